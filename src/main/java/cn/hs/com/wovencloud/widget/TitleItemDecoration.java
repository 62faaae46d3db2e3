/*
 * Draws alphabetical group headers for a contact list in a RecyclerView, using the letter each
 * ContactEntity reports. getItemOffsets reserves titleHeight above the first item of each group,
 * and onDraw paints a header in that gap for every visible group start. onDrawOver paints a sticky
 * header for the first visible item at the top, pushed upward as the next group's header arrives.
 * All three read the same list by position, so it must match the adapter's data.
 */
package cn.hs.com.wovencloud.widget;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import java.util.List;

import cn.hs.com.wovencloud.data.local.entity.ContactEntity;

/**
 * 联系人列表的字母分组标题：每组第一项上方画出字母，顶部悬停当前组的字母
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Read by adapter position on every layout and draw, so it must stay in the same order and
     * size as the adapter's items.
     */
    private final List<ContactEntity> data;
    private final Paint bgPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int titleHeight;
    private final int textLeft;

    public TitleItemDecoration(Activity activity, List<ContactEntity> data) {
        this.data = data;
        float density = activity.getResources().getDisplayMetrics().density;
        titleHeight = (int) (28 * density);
        textLeft = (int) (15 * density);
        bgPaint.setColor(Color.parseColor("#F2F2F2"));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, activity.getResources().getDisplayMetrics()));
    }

    private String letterAt(int position) {
        // Out-of-range positions, including NO_POSITION (-1) for a view being removed, give null,
        // and no header is drawn.
        if (position < 0 || position >= data.size()) {
            return null;
        }
        return data.get(position).getLetters();
    }

    private boolean isGroupFirst(int position) {
        String letter = letterAt(position);
        // A group starts at position 0 or wherever the letter differs from the previous item's.
        // Items with a null letter never start a group.
        return letter != null && (position == 0 || !TextUtils.equals(letter, letterAt(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (isGroupFirst(position)) {
            // Only the top is offset; items that do not start a group leave outRect as it is.
            outRect.set(0, titleHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isGroupFirst(position)) {
                // The header fills the gap reserved above the child, so its top is the child's top
                // minus titleHeight.
                drawTitle(c, left, right, child.getTop() - titleHeight, letterAt(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        String letter = letterAt(position);
        if (letter == null) {
            return;
        }
        int top = parent.getPaddingTop();
        // 下一组标题顶上来时把当前标题推上去
        if (isGroupFirst(position + 1) && first.getBottom() < titleHeight) {
            top = first.getBottom() - titleHeight;
        }
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top, letter);
    }

    private void drawTitle(Canvas c, int left, int right, int top, String letter) {
        c.drawRect(left, top, right, top + titleHeight, bgPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent from the row's middle
        // centers the glyphs vertically.
        float baseline = top + titleHeight / 2f - (fm.ascent + fm.descent) / 2;
        c.drawText(letter, left + textLeft, baseline, textPaint);
    }
}
