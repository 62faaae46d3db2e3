/*
 * Builds a fresh rounded TextView for each TagItem in a tag-flow layout. It is styled with state
 * lists, so changing only the view's selected state switches between red text with a red border
 * and dark text with a grey border. Each view holds its TagItem as its tag and starts selected
 * according to isSelect, so code that handles a click can get the item back from the view.
 */
package cn.hs.com.wovencloud.widget.sidelayout.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import cn.hs.com.wovencloud.widget.tag.model.TagItem;

/**
 * 流式标签的适配器：每个标签是一个圆角文字，选中时红框红字；View 的 tag 即 TagItem
 */
public class SideTagAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Held as given, not copied. A null list counts as empty in getCount.
     */
    private final List<TagItem> items;

    public SideTagAdapter(Context context, List<TagItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public TagItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tag = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        int h = (int) (12 * density);
        int v = (int) (5 * density);
        tag.setPadding(h, v, h, v);
        tag.setGravity(Gravity.CENTER);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tag.setText(items.get(position).getText());
        // The selected state comes first in each state list because the first matching entry wins
        // and the empty state set matches anything.
        tag.setTextColor(new android.content.res.ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{Color.parseColor("#FB4846"), Color.parseColor("#333333")}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, roundRect(density, Color.parseColor("#FB4846")));
        background.addState(new int[]{}, roundRect(density, Color.parseColor("#F2F2F2")));
        // Both drawables have a white fill and differ only in stroke colour.
        tag.setBackgroundDrawable(background);
        tag.setTag(items.get(position));
        // The selected state is read from the model at bind time. Later changes to the view are
        // not written back to the TagItem here.
        tag.setSelected(items.get(position).isSelect());
        return tag;
    }

    private GradientDrawable roundRect(float density, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(3 * density);
        // The stroke is 1dp truncated to whole pixels, for example 1 px at density 1.5. Corners
        // are 3dp.
        drawable.setStroke((int) density, strokeColor);
        return drawable;
    }
}
