/*
 * Renders the left-hand category column from CateSection items through BaseQuickAdapter and shows
 * each item's title. The row at selectedPosition gets a grey background and the primary text
 * color, and other rows get white and dark grey. setSelectedPosition only stores the index and
 * does not refresh, so the caller must notify the adapter before rows restyle.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.purchaser.product.model.CateSection;

import com.app.framework.base.AppContext;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LeftCateAdapter extends BaseQuickAdapter<CateSection, LeftCateAdapter.CateViewHolder> {
    /**
     * Starts at adapter position 1, so the second row is styled as selected before any call to
     * setSelectedPosition.
     */
    private int selectedPosition = 1;

    public LeftCateAdapter(List<CateSection> list) {
        super(R.layout.item_main_left, list);
    }

    @Override
    protected void convert(final CateViewHolder helper, CateSection item) {

        // Compared with the holder's adapter position, which is the same numbering
        // setSelectedPosition receives.
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setVisible(R.id.item_main_left_bg,true);
            helper.convertView.setBackgroundColor(Color.parseColor("#F2F2F2"));
            helper.setTextColor(R.id.item_main_left_type, ContextCompat.getColor(AppContext.getContext(), R.color.colorPrimary));
            helper.setVisible(R.id.item_main_left_bg,false);
        }else {
            helper.convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            helper.setTextColor(R.id.item_main_left_type, Color.parseColor("#343434"));
            helper.setVisible(R.id.item_main_left_bg,false);
        }
        helper.setText(R.id.item_main_left_type, item.getTitle());
    }

    public class CateViewHolder extends BaseViewHolder {

        public CateViewHolder(View view) {
            super(view);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
