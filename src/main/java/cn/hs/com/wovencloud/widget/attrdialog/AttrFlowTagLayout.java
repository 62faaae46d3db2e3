/*
 * Arranges child views left to right and wraps them onto a new row when the next one would cross
 * the width, creating one child per adapter item and tracking which tags are chosen. An adapter
 * given to setAdapter is only observed: children are built when the adapter reports a change,
 * which clears the one-time selection notice and rebuilds every tag with fresh click handlers.
 * Clicks are routed by checkMode. MODE_NONE forwards them to the click listener. Single and multi
 * modes update checkedStates, each child's selected state and its TagItem tag, then report
 * positions to the select listener. In single mode, layout also reports a TagItem already marked
 * selected, once per data change.
 */
package cn.hs.com.wovencloud.widget.attrdialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.tag.model.TagItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AttrFlowTagLayout extends ViewGroup {

    /**
     * Selection modes passed to setTagCheckedMode; any other value makes clicks do nothing, since
     * onClick handles only these three.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;
    private static final String TAG = AttrFlowTagLayout.class.getSimpleName();

    ListAdapter adapter;
    /**
     * Built during layout in single mode as a one-entry list holding the child index of the last
     * selected TagItem.
     */
    private List<Integer> selectedPositions;
    OnTagClickListener tagClickListener;
    OnTagSelectListener tagSelectListener;
    /**
     * 适配数据观察监听器
     */
    DataObserver observer;
    /**
     * 是否已经通知选择改变
     */
    private boolean selectNotified = false;
    private int checkMode = MODE_NONE;

    /**
     * 保留已经选中的tag
     */
    private SparseBooleanArray checkedStates = new SparseBooleanArray();

    // 缺省为0
    private int selectedIndex = 0;

    public AttrFlowTagLayout(Context context) {
        super(context);
    }

    public AttrFlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AttrFlowTagLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Calling super first sets a default size; with no children the loop below never runs, so
        // that size stands.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int width = 0;
        int height = 0;
        int cWidth = 0;
        int cHeight = 0;

        int count = getChildCount();

        // Example with sizeWidth 300 and children whose margin-inclusive sizes are 120x40, 120x40
        // and 100x40. The first two share a row (cWidth 240). The third overflows, so width
        // becomes 240, height 40 and a new row of 100 starts. At the last child, height becomes 80
        // and width stays 240.
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // 测量子View的宽和高
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // The cast requires every child's layout params to be MarginLayoutParams; rebuildTags
            // and generateLayoutParams both supply them.
            MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
            int childRealWidth = childWidth + layoutParams.leftMargin + layoutParams.rightMargin;
            int childRealHeight = childHeight + layoutParams.topMargin + layoutParams.bottomMargin;
            // 如果超出边界换行显示
            if (cWidth + childRealWidth > sizeWidth) {
                // 取最大宽度当成该viewgroup宽度
                width = Math.max(cWidth, childRealWidth);
                cWidth = childRealWidth;
                height += cHeight;
                cHeight = childRealHeight;
            } else {
                cWidth += childRealWidth;
                cHeight = Math.max(cHeight, childRealHeight);
            }

            // 最后一个viewgroup
            if (i == count - 1) {
                width = Math.max(cWidth, width);
                height += cHeight;
            }
            // 最后的viewgroup宽度应该取最大值,和用户宽度,高度测量值.
            setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width,
                    modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height);
        }

    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 上一个左上角位置l
        int currentLeft = 0;
        // 上一个左上角位置t
        int currentTop = 0;
        // 当前行的最大高度
        int rowHeight = 0;

        // Rows wrap against this view's current width and start at its left edge, with no padding
        // applied.
        int parentWidth = getWidth();
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            // GONE children get no position and do not advance the row.
            if (child.getVisibility() == View.GONE) {
                continue;
            }

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
            // 如果新的viewgroup会超出边界
            if (currentLeft + childWidth + layoutParams.rightMargin + layoutParams.leftMargin > parentWidth) {
                currentTop = currentTop + rowHeight;
                currentLeft = 0;
                rowHeight = 0;
            }

            child.layout(currentLeft + layoutParams.leftMargin, currentTop + layoutParams.topMargin,
                    currentLeft + childWidth + layoutParams.leftMargin, currentTop + childHeight
                            + layoutParams.topMargin);

            currentLeft += childWidth + layoutParams.leftMargin + layoutParams.rightMargin;
            rowHeight = Math.max(rowHeight, childHeight + layoutParams.topMargin + layoutParams.bottomMargin);

            // Tags must be TagItem or null here; any other tag type throws ClassCastException.
            TagItem label = (TagItem) child.getTag();
            if (label != null) {
                // 设置选中
                child.setSelected(label.isSelect());
                // 未勾选的标签不做额外样式处理
                if (!label.isChecked() && (TextView) child.findViewById(R.id.tv_tag) != null) {
                }
                // selectedIndex ends up as the index of the last selected child in layout order.
                if (label.isSelect()) {
                    selectedIndex = i;
                    if (checkMode == MODE_SINGLE) {
                        selectedPositions = new ArrayList<>();
                        selectedPositions.add(selectedIndex);
                        // selectNotified makes this fire once per data change even though layout
                        // can run many times; DataObserver.onChanged clears it.
                        if (tagSelectListener != null && !this.selectNotified) {
                            try {
                                tagSelectListener.onTagSelect(AttrFlowTagLayout.this, selectedPositions);
                                this.selectNotified = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * view根据设计自己定义Lable的位置
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    /**
     * 重新构建Tags
     */
    private void rebuildTags() {
        // Each rebuild discards all children and resets every position in checkedStates to false,
        // whatever the TagItem selected flags say.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // 默认反选
            checkedStates.put(i, false);
            // Captured copy of the loop index so each click handler reports its own position.
            final int position = i;
            View child = adapter.getView(i, null, this);
            addView(child, new MarginLayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
            child.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (checkMode == MODE_NONE) {
                        if (tagClickListener != null) {
                            tagClickListener.onTagClick(AttrFlowTagLayout.this, view, position);
                        }
                    } else if (checkMode == MODE_SINGLE) {
                        // In single mode each child's tag is used without a null check, so every
                        // child needs a TagItem tag.
                        TagItem label = (TagItem) view.getTag();
                        // 如果position已经选中了
                        if (checkedStates.get(position)) {
                            checkedStates.put(position, false);
                            view.setSelected(false);
                            label.setSelect(false);
                            if (tagSelectListener != null) {
                                try {
                                    tagSelectListener.onTagSelect(AttrFlowTagLayout.this, new ArrayList<>());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // 全部反选
                            for (int i = 0; i < adapter.getCount(); i++) {
                                checkedStates.put(i, false);
                                AttrFlowTagLayout.this.getChildAt(i).setSelected(false);
                                TagItem tag = (TagItem) AttrFlowTagLayout.this.getChildAt(i).getTag();
                                tag.setSelect(false);
                            }
                            // 选中当前view
                            checkedStates.put(position, true);
                            view.setSelected(true);
                            label.setSelect(true);
                            if (tagSelectListener != null) {
                                // Arrays.asList gives a fixed-size one-element list.
                                tagSelectListener.onTagSelect(AttrFlowTagLayout.this, Arrays.asList(position));
                            }
                        }
                    } else if (checkMode == MODE_MULTI) {
                        if (checkedStates.get(position)) {
                            checkedStates.put(position, false);
                            view.setSelected(false);
                        } else {
                            checkedStates.put(position, true);
                            view.setSelected(true);
                        }
                        TagItem label = (TagItem) view.getTag();
                        if (label != null) {
                            label.setSelect(checkedStates.get(position));
                        }
                        if (tagSelectListener != null) {
                            // Example: with positions 0 and 3 checked, clicking position 1 reports
                            // [0, 1, 3], since the list is collected in ascending position order.
                            List<Integer> selectList = new ArrayList<Integer>();
                            for (int i = 0; i < adapter.getCount(); i++) {
                                if (checkedStates.get(i)) {
                                    selectList.add(i);
                                }
                            }
                            tagSelectListener.onTagSelect(AttrFlowTagLayout.this, selectList);
                        }
                    }
                }
            });
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.tagClickListener = listener;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        this.tagSelectListener = listener;
    }

    public void setAdapter(ListAdapter adapter) {
        // Detaches the old observer so a replaced adapter no longer triggers rebuilds here.
        if (this.adapter != null && observer != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        // No children are created here; they appear only after the new adapter calls
        // notifyDataSetChanged, which reaches DataObserver.onChanged.
        removeAllViews();
        this.adapter = adapter;
        if (this.adapter != null) {
            observer = new DataObserver();
            this.adapter.registerDataSetObserver(observer);
        }
    }

    public int getmTagCheckMode() {
        return checkMode;
    }

    public void setTagCheckedMode(int mode) {
        checkMode = mode;
    }

    /**
     * Bridges adapter change notifications to rebuildTags; invalidation does nothing beyond the
     * base class.
     */
    class DataObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            super.onChanged();
            selectNotified = false;
            rebuildTags();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    }
}
