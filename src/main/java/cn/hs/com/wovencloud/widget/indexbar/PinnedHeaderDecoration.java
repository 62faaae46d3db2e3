/*
 * Keeps the nearest header row drawn at the top of a RecyclerView while the list scrolls. Header
 * rows are view types registered with a PinnedHeaderListener, which can still reject particular
 * positions. onDrawOver searches back from the first visible item for a header, then creates and
 * binds a private view holder for it. It measures that holder to the list width and draws it over
 * the list, and the next header entering that area pushes it upward. A data observer on the
 * adapter clears the cached bound position on every change, so the holder is rebound.
 */
package cn.hs.com.wovencloud.widget.indexbar;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * 悬停头部：注册为头部的 viewType 项滚出顶部后仍画在列表顶端，下一个头部到达时把它推上去
 */
public class PinnedHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Maps each view type to its listener. A type with no entry is never pinned.
     */
    private final SparseArray<PinnedHeaderListener> pinnedTypes = new SparseArray<>();
    /**
     * Holder kept off screen and reused across frames. headerType and headerPosition record what
     * it was created and bound for, and a headerPosition of -1 forces a rebind.
     */
    private RecyclerView.ViewHolder headerHolder;
    private int headerType = -1;
    private int headerPosition = -1;
    /**
     * Adapter the observer is attached to, kept so the observer can be detached when the
     * RecyclerView gets another adapter.
     */
    private RecyclerView.Adapter observedAdapter;
    /**
     * Every callback only resets headerPosition, so the next draw rebinds even when the header
     * stays at the same position.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            headerPosition = -1;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            headerPosition = -1;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            headerPosition = -1;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            headerPosition = -1;
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            headerPosition = -1;
        }
    };

    /**
     * Registering the same viewType again replaces its listener.
     */
    public void registerPinnedHeaderType(int viewType, PinnedHeaderListener listener) {
        pinnedTypes.put(viewType, listener);
    }

    private boolean isPinned(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Rejects -1 (no position) and positions past the item count, both of which can occur
        // while layout is changing.
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
            return false;
        }
        PinnedHeaderListener listener = pinnedTypes.get(adapter.getItemViewType(position));
        return listener != null && listener.isPinnedHeader(parent, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0 || parent.getAdapter() == null) {
            return;
        }
        // Adapter position of the topmost attached child. If it is -1, the loop below does not run
        // and nothing is drawn.
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        int position = first;
        // Walks back to the closest header at or above the first visible item. With first = 7 and
        // headers at 0 and 5, position ends at 5.
        while (position >= 0 && !isPinned(parent, position)) {
            position--;
        }
        if (position < 0) {
            return;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        // When the adapter changes, moves the observer to the new adapter and clears the bound
        // position.
        if (adapter != observedAdapter) {
            if (observedAdapter != null) {
                observedAdapter.unregisterAdapterDataObserver(dataObserver);
            }
            adapter.registerAdapterDataObserver(dataObserver);
            observedAdapter = adapter;
            headerPosition = -1;
        }
        int type = adapter.getItemViewType(position);
        // A new holder is created only when the header's view type changes. Otherwise the existing
        // holder is reused.
        if (headerHolder == null || headerType != type) {
            headerHolder = adapter.createViewHolder(parent, type);
            headerType = type;
            headerPosition = -1;
        }
        if (headerPosition != position) {
            adapter.bindViewHolder(headerHolder, position);
            headerPosition = position;
        }
        View header = headerHolder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        // Uses the header's fixed layout height if it has one. Otherwise the header picks its own
        // height.
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        // Measure and layout are done by hand because this view is never added to the
        // RecyclerView.
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

        int top = parent.getPaddingTop();
        // 下一个头部顶上来时推走当前头部
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isPinned(parent, parent.getChildAdapterPosition(child))) {
                // Only the first header below the top child matters. If it overlaps the pinned
                // header, the pinned header moves up by the overlap. With a 40 px header, no top
                // padding and the next header's top at 25, top becomes -15.
                if (child.getTop() < top + header.getMeasuredHeight()) {
                    top = child.getTop() - header.getMeasuredHeight();
                }
                break;
            }
        }
        c.save();
        // Shifts the canvas so the header starts inside the left padding at the computed top. save
        // and restore keep this shift away from later drawing.
        c.translate(parent.getPaddingLeft(), top);
        header.draw(c);
        c.restore();
    }

    public interface PinnedHeaderListener {

        /**
         * Lets a registered type decline pinning at particular positions.
         */
        boolean isPinnedHeader(RecyclerView parent, int position);
    }
}
