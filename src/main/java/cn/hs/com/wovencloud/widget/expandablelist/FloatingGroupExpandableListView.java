package cn.hs.com.wovencloud.widget.expandablelist;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 分组标题悬浮的 ExpandableListView：当前分组的标题停在顶部，下一分组到达时被推上去
 */
public class FloatingGroupExpandableListView extends ExpandableListView {

    private ExpandableListAdapter adapter;
    private View floatingGroupView;
    private int floatingGroupPosition = -1;

    public FloatingGroupExpandableListView(Context context) {
        super(context);
    }

    public FloatingGroupExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingGroupExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter;
        floatingGroupView = null;
        floatingGroupPosition = -1;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (adapter == null || getChildCount() == 0) {
            return;
        }
        int firstPosition = getFirstVisiblePosition();
        long packed = getExpandableListPosition(firstPosition);
        int group = getPackedPositionGroup(packed);
        // 第一项就是展开分组的标题且未滚出时不需要悬浮
        if (group < 0 || !isGroupExpanded(group)
                || (getPackedPositionType(packed) == PACKED_POSITION_TYPE_GROUP && getChildAt(0).getTop() >= getPaddingTop())) {
            return;
        }
        floatingGroupView = adapter.getGroupView(group, true, floatingGroupPosition == group ? floatingGroupView : null, this);
        floatingGroupPosition = group;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        floatingGroupView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = floatingGroupView.getMeasuredHeight();
        floatingGroupView.layout(0, 0, width, height);

        int top = getPaddingTop();
        // 下一个分组标题顶上来时推走悬浮标题
        for (int i = 1; i < getChildCount(); i++) {
            long next = getExpandableListPosition(firstPosition + i);
            if (getPackedPositionType(next) == PACKED_POSITION_TYPE_GROUP) {
                View child = getChildAt(i);
                if (child.getTop() < top + height) {
                    top = child.getTop() - height;
                }
                break;
            }
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), top);
        floatingGroupView.draw(canvas);
        canvas.restore();
    }
}
