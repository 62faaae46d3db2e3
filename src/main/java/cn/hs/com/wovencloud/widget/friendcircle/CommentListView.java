package cn.hs.com.wovencloud.widget.friendcircle;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.hs.com.wovencloud.ui.circle.model.CircleComment;
import cn.hs.com.wovencloud.ui.circle.model.CircleUser;
import cn.hs.com.wovencloud.ui.circle.model2.CircleArticleSummary;
import cn.hs.com.wovencloud.ui.circle.model2.CircleFeedItem;
import cn.hs.com.wovencloud.widget.friendcircle.utils.UrlUtils;

/**
 * 评论回复列表：每行“名字 回复 名字: 内容”，点击、长按回调行号
 */
public class CommentListView extends LinearLayout {

    private static final int NAME_COLOR = Color.parseColor("#576B95");

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public CommentListView(Context context) {
        this(context, null);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void setData(Context context, CircleComment discuss, List<CircleComment> comments,
                        CircleArticleSummary header, CircleFeedItem headerBack) {
        removeAllViews();
        if (comments == null) {
            return;
        }
        for (int i = 0; i < comments.size(); i++) {
            addView(createItem(context, comments.get(i), i),
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private View createItem(Context context, CircleComment comment, final int position) {
        TextView item = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        item.setPadding(0, padding, 0, padding);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        item.setTextColor(Color.parseColor("#333333"));
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendName(builder, comment.getUser());
        CircleUser toReplyUser = comment.getToReplyUser();
        if (toReplyUser != null) {
            builder.append(" 回复 ");
            appendName(builder, toReplyUser);
        }
        builder.append(": ");
        builder.append(UrlUtils.getInstance().formatUrlString(context, comment.getContent()));
        item.setText(builder);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        item.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(position);
                    return true;
                }
                return false;
            }
        });
        return item;
    }

    private void appendName(SpannableStringBuilder builder, CircleUser user) {
        String name = user == null || user.getName() == null ? "" : user.getName();
        int start = builder.length();
        builder.append(name);
        builder.setSpan(new ForegroundColorSpan(NAME_COLOR), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface OnItemClickListener {

        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {

        void onItemLongClick(int position);
    }
}
