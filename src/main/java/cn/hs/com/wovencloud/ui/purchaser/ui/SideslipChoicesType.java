/*
 * Builds a side panel entirely in code: a scrolling column of category groups, each a title plus a
 * three-column grid of tappable labels, above a reset and a confirm button. Tapping a label flips
 * the choice flag stored on that LabelItem, so the selection lives in the label objects passed in,
 * not in the view. Reset clears every flag and redraws each grid. Confirm walks all groups in
 * order and sends the chosen ids and names through the callback as two comma-joined strings.
 */
package cn.hs.com.wovencloud.ui.purchaser.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.model.SellerTypeResponse;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.ItemCallback;
import cn.hs.com.wovencloud.widget.sidelayout.ui.AutoMeasureHeightGridView;

import java.util.List;

/**
 * 侧滑选择主营产品（多选）：按一级分类分组显示二级分类，点“确定”回调
 * String[]{逗号分隔的 label_sys_id, 逗号分隔的名称}，未选时两项均为空串。
 */
public class SideslipChoicesType extends LinearLayout {

    /**
     * Shared with the caller: choice flags are written straight into these objects, so a caller
     * reusing the list sees the earlier selection on the next panel.
     */
    private List<SellerTypeResponse.LabelGroup> labelGroups;
    private ItemCallback<String[]> callback;
    /**
     * Holds title TextViews and grids in alternating order; reset() relies on telling them apart
     * by type.
     */
    private LinearLayout groupContainer;

    public SideslipChoicesType(Context context, List<SellerTypeResponse.LabelGroup> labelGroups, ItemCallback<String[]> callback) {
        super(context);
        this.labelGroups = labelGroups;
        this.callback = callback;
        // The whole view tree is built here, so the list and callback must be ready before
        // construction; changing them later does not rebuild it.
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ScrollView scrollView = new ScrollView(getContext());
        groupContainer = new LinearLayout(getContext());
        groupContainer.setOrientation(VERTICAL);
        groupContainer.setPadding(dp(12), dp(12), dp(12), dp(12));
        scrollView.addView(groupContainer, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 lets the scroll area take all space left above the buttons, so
        // the buttons stay on screen however many groups there are.
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // A null list gives an empty panel; confirm then reports two empty strings.
        if (labelGroups != null) {
            for (SellerTypeResponse.LabelGroup group : labelGroups) {
                addGroup(group);
            }
        }

        LinearLayout bottomArea = new LinearLayout(getContext());
        bottomArea.setOrientation(HORIZONTAL);
        TextView resetView = createButton("重置", R.color.text_common_color, R.color.white);
        TextView confirmView = createButton("确定", R.color.white, R.color.red_7);
        // Width 0 with equal weights splits the row evenly between the two buttons, each 48dp
        // high.
        bottomArea.addView(resetView, new LayoutParams(0, dp(48), 1));
        bottomArea.addView(confirmView, new LayoutParams(0, dp(48), 1));
        addView(bottomArea, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        resetView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });
        confirmView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The position argument is always 0 here; the result is the String[] from
                    // getSelected().
                    callback.onItem(getSelected(), 0);
                }
            }
        });
    }

    /**
     * Adds a title and a grid to groupContainer in that order, so groups appear in list order.
     */
    private void addGroup(SellerTypeResponse.LabelGroup group) {
        TextView titleView = new TextView(getContext());
        titleView.setText(group.getLabel_name());
        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_common_color));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setPadding(0, dp(10), 0, dp(6));
        groupContainer.addView(titleView);

        AutoMeasureHeightGridView gridView = new AutoMeasureHeightGridView(getContext());
        gridView.setNumColumns(3);
        gridView.setHorizontalSpacing(dp(8));
        gridView.setVerticalSpacing(dp(8));
        gridView.setSelector(android.R.color.transparent);
        // The adapter works on the group's own child list, so toggling an item changes the shared
        // LabelItem directly.
        final LabelAdapter adapter = new LabelAdapter(group.getChild_label_info());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SellerTypeResponse.LabelGroup.LabelItem item = adapter.getItem(position);
                // A null choice counts as not chosen, so the first tap on a fresh item sets it to
                // true.
                item.setChoices(!isChosen(item));
                // Only this grid is redrawn; other groups are not affected by a tap here.
                adapter.notifyDataSetChanged();
            }
        });
        groupContainer.addView(gridView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    //清空所有已选
    private void reset() {
        // Flags are cleared first, then each grid is redrawn so its colours match the cleared
        // state.
        if (labelGroups == null) return;
        for (SellerTypeResponse.LabelGroup group : labelGroups) {
            if (group.getChild_label_info() == null) continue;
            for (SellerTypeResponse.LabelGroup.LabelItem item : group.getChild_label_info()) {
                item.setChoices(false);
            }
        }
        for (int i = 0; i < groupContainer.getChildCount(); i++) {
            View child = groupContainer.getChildAt(i);
            // Title TextViews fail this test and are skipped, leaving only the grids.
            if (child instanceof GridView) {
                ((BaseAdapter) ((GridView) child).getAdapter()).notifyDataSetChanged();
            }
        }
    }

    //已选的 id 和名称，逗号分隔
    private String[] getSelected() {
        // Each chosen item adds a leading comma, and substring(1) drops the first one; ids "3" and
        // "7" build ",3,7" and return "3,7".
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        if (labelGroups != null) {
            for (SellerTypeResponse.LabelGroup group : labelGroups) {
                if (group.getChild_label_info() == null) continue;
                for (SellerTypeResponse.LabelGroup.LabelItem item : group.getChild_label_info()) {
                    if (isChosen(item)) {
                        // Order follows group order, then item order within a group; an id in two
                        // groups appears twice.
                        ids.append(",").append(item.getLabel_sys_id());
                        names.append(",").append(item.getLabel_name());
                    }
                }
            }
        }
        // With nothing chosen both builders are empty and both results are "" rather than null.
        return new String[]{ids.length() > 0 ? ids.substring(1) : "", names.length() > 0 ? names.substring(1) : ""};
    }

    private boolean isChosen(SellerTypeResponse.LabelGroup.LabelItem item) {
        // Guards against a null Boolean before unboxing it.
        return item.getChoices() != null && item.getChoices();
    }

    private TextView createButton(String text, int textColor, int backgroundColor) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(ContextCompat.getColor(getContext(), textColor));
        button.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
        return button;
    }

    private int dp(float value) {
        // Converts dp to pixels and drops any fraction: at density 1.75, dp(10) gives 17.5,
        // returned as 17.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 二级分类标签
     */
    private class LabelAdapter extends BaseAdapter {
        /**
         * May be null, which getCount reports as 0, so the grid never asks getItem for a position.
         */
        private List<SellerTypeResponse.LabelGroup.LabelItem> items;

        LabelAdapter(List<SellerTypeResponse.LabelGroup.LabelItem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public SellerTypeResponse.LabelGroup.LabelItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views keep their old text and colours, which is why every field below is
            // set on each bind; only the fixed setup is skipped for reused views.
            TextView labelView = (TextView) convertView;
            if (labelView == null) {
                labelView = new TextView(parent.getContext());
                labelView.setGravity(Gravity.CENTER);
                labelView.setSingleLine(true);
                labelView.setEllipsize(TextUtils.TruncateAt.END);
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                labelView.setPadding(dp(4), dp(8), dp(4), dp(8));
            }
            SellerTypeResponse.LabelGroup.LabelItem item = getItem(position);
            labelView.setText(item.getLabel_name());
            boolean chosen = isChosen(item);
            // Chosen labels show white text on red_7; unchosen ones use text_xx_color on
            // text_common_hint.
            labelView.setTextColor(ContextCompat.getColor(parent.getContext(), chosen ? R.color.white : R.color.text_xx_color));
            labelView.setBackgroundColor(ContextCompat.getColor(parent.getContext(), chosen ? R.color.red_7 : R.color.text_common_hint));
            return labelView;
        }
    }
}
