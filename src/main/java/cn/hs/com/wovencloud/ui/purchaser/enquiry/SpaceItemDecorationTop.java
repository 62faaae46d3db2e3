/*
 * Adds a top gap above every list item except the first, so spacing appears only between items;
 * with spacing 10, item 0 gets 0 and item 1 gets 10.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecorationTop extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpaceItemDecorationTop(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildPosition(view) != 0) {
            outRect.top = spacing;
        }
    }
}
