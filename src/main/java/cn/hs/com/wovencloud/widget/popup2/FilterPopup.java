/*
 * Shows a list of string options on a translucent overlay, with the list sliding down from the
 * top; touching outside dismisses it. The list is built in createContentView and tagged
 * "filter_list", and the constructor finds it by that tag on getRootView() and attaches an adapter
 * that draws the selected position in red. A row click highlights that row, then passes position
 * and text to the filter listener and the text to the sort listener; either listener may be null.
 */
package cn.hs.com.wovencloud.widget.popup2;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.framework.widget.popwindow.base.BasePopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉筛选弹窗：在锚点下方列出选项，选中项高亮，点击回调位置和文字
 */
public class FilterPopup extends BasePopup {

    /**
     * Starts as an empty list. A list passed to the constructor is assigned without copying, and
     * both the adapter and the click handler use it.
     */
    private List<String> options = new ArrayList<>();
    private ListView listView;
    private OptionAdapter adapter;
    /**
     * The row drawn in red. It starts at the first option before any click.
     */
    private int selectedPosition = 0;
    private OnFilterSelectedListener onFilterSelectedListener;
    private OnSortSelectListener onSortSelectListener;

    public FilterPopup(Activity activity, List<String> options) {
        super(activity);
        setDismissWhenTouchOutside(true);
        if (options != null) {
            this.options = options;
        }
        // Relies on the view built in createContentView, the only place the "filter_list" tag is
        // set.
        listView = (ListView) getRootView().findViewWithTag("filter_list");
        adapter = new OptionAdapter(activity, this.options);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click both highlights and notifies. Calling setSelectedPosition alone never
                // notifies.
                setSelectedPosition(position);
                String option = FilterPopup.this.options.get(position);
                if (onFilterSelectedListener != null) {
                    onFilterSelectedListener.onFilterSelected(position, option);
                }
                if (onSortSelectListener != null) {
                    onSortSelectListener.onSortSelected(option);
                }
            }
        });
    }

    @Override
    public View createContentView() {
        // 半透明背景 + 顶部白色列表
        FrameLayout root = new FrameLayout(getContext());
        // Black at alpha 0x66 dims the screen behind the list.
        root.setBackgroundColor(0x66000000);
        ListView list = new ListView(getContext());
        list.setTag("filter_list");
        list.setBackgroundColor(Color.WHITE);
        root.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public View createBackgroundView() {
        // The whole root, including the dimmed area, serves as the background view.
        return getRootView();
    }

    @Override
    public View getAnimaView() {
        // The show animation targets the list, not the dimmed root.
        return getRootView().findViewWithTag("filter_list");
    }

    @Override
    protected Animation createShowAnimation() {
        // Moves from one full own-height above (-1 relative to self) to its laid-out place over
        // 250 ms, so the list drops in from the top.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(250);
        return animation;
    }

    public void show(View anchor) {
        showPopupWindow(anchor);
    }

    public boolean isPopupShowing() {
        return isShowing();
    }

    /**
     * 设置选中项（只改显示，不回调）
     */
    public void setSelectedPosition(int position) {
        // Any int is stored without a bounds check. A position outside the list matches no row, so
        // nothing is highlighted.
        selectedPosition = position;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnFilterSelectedListener(OnFilterSelectedListener listener) {
        this.onFilterSelectedListener = listener;
    }

    public void setOnSortSelectListener(OnSortSelectListener listener) {
        this.onSortSelectListener = listener;
    }

    private class OptionAdapter extends ArrayAdapter<String> {

        OptionAdapter(Activity activity, List<String> options) {
            super(activity, android.R.layout.simple_list_item_1, options);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses ArrayAdapter's text row and only restyles it. The colour is chosen on every
            // bind, so recycled rows never keep an old highlight.
            TextView view = (TextView) super.getView(position, convertView, parent);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            view.setTextColor(position == selectedPosition ? Color.parseColor("#FB4846") : Color.parseColor("#333333"));
            return view;
        }
    }

    public interface OnFilterSelectedListener {

        void onFilterSelected(int position, String item);
    }

    public interface OnSortSelectListener {

        void onSortSelected(String sortBy);
    }
}
