/*
 * Backs a drop-down list of plain strings, reusing each recycled row through the holder kept in
 * its tag and restyling it on every getView. The selected row gets the highlight text color on the
 * check background, and other rows get the unselected color on white. setSelectedPosition updates
 * the shared index and calls notifyDataSetChanged so all visible rows restyle together.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;

import java.util.List;

public class ListDropDownAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;

    public ListDropDownAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Begins on the first row. -1 skips both styling branches, so a recycled row keeps its
     * previous colors.
     */
    private int selectedPosition = 0;

    // 把选中项传过来的方法
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // items must not be null, because getCount and updateView read it directly.
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, and getItem returns null, so callers read the string from
        // their own list.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_default_drop_down, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }

        updateView(i, viewHolder);

        return view;
    }

    private void updateView(int i, ViewHolder viewHolder) {
        viewHolder.mText.setText(items.get(i));
        // 设置 选中 与不选中 不同的背景颜色
        if (selectedPosition != -1) {
            if (selectedPosition == i) {
                viewHolder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_selected));// 字色
                viewHolder.mText.setBackgroundResource(R.color.check_bg);
            } else {
                viewHolder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
                viewHolder.mText.setBackgroundResource(R.color.white);
            }
        }
    }

    static class ViewHolder {
        @BindView(R.id.text)
        TextView mText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
