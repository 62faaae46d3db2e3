/*
 * Finds child views by id and casts them unchecked to the caller's type. findCachedView also
 * remembers each lookup in a SparseArray kept in the parent view's tag, so repeated lookups skip
 * findViewById.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.share;

import android.util.SparseArray;
import android.view.View;

public class ViewFinder {
    @SuppressWarnings("unchecked")
    public static <T extends View> T findCachedView(View parentView, int id) {
        // The parent's tag must be unused or already hold this cache; any other tag object makes
        // this cast fail.
        SparseArray<View> viewSparseArray = (SparseArray<View>) parentView.getTag();

        if (viewSparseArray == null) {
            viewSparseArray = new SparseArray<>();
            parentView.setTag(viewSparseArray);
        }

        View childView = viewSparseArray.get(id);
        // A null result is stored too but reads back as null, so a missing id is searched for
        // again on every call.
        if (childView == null) {
            childView = parentView.findViewById(id);
            viewSparseArray.put(id, childView);
        }

        return (T) childView;
    }

    public static <T extends View> T findView(View parentView, int id) {
        View childView = parentView.findViewById(id);
        return (T) childView;
    }

    /**
     * 查找视图；listener 不为 null 时同时设置点击事件
     */
    public static <T extends View> T findView(View parentView, int id, View.OnClickListener listener) {
        T childView = findView(parentView, id);
        if (childView != null && listener != null) {
            childView.setOnClickListener(listener);
        }
        return childView;
    }
}
