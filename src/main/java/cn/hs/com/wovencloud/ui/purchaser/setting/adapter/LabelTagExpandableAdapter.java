/*
 * Shows supplier label groups as an expandable list, where each group expands into one row of
 * selectable tags: a leading "全部" (select all) tag at position 0, then each child label at
 * position j+1. setData builds the tag texts, the per-tag boolean flags and the selection map from
 * the group list, pre-selecting tags that match saved categories. When the user taps tags,
 * TagSelectionListener reconciles the "全部" tag with the child tags and writes the result back into
 * selectedIndex. It then refreshes the list and reports the whole map to the registered listener.
 * The selection map, the flags and the tag texts are all keyed by group position and are reset
 * together by setData.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.local.category.CategoryBean;
import cn.hs.com.wovencloud.data.model.SellerTypeResponse;

import com.app.framework.common.AppContextHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @描述 供应类型二级标签
 */
public class LabelTagExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Receives the full selection map after every tag change; it may be null, in which case
     * changes are only kept locally.
     */
    private OnTagSelectionChangedListener listener;
    private List<SellerTypeResponse.LabelGroup> mGroupData;
    /**
     * Inside each group's list, index 0 holds "全部" and child label j sits at index j + 1, so
     * positions here match the flow layout's tag positions.
     */
    private List<List<String>> mChildData = new ArrayList<>();//每组的子标签名称集合
    private List<CategoryBean.ParentCategory> mBeanList;

    //selectedIndex用于存放选中的位置
    @SuppressLint("UseSparseArrays")
    private final Map<Integer, Set<Integer>> selectedIndex = new HashMap<>();
    /**
     * Scratch set that setData replaces for each group before filling it; its last value stays in
     * the field afterwards.
     */
    private Set<Integer> indexSet;
    private List<Set<Integer>> sets = new ArrayList<>();//每组选中子标签的数量
    /**
     * One list of flags per group, parallel to the tag positions. Flag 0 records whether "全部" was
     * on before the latest tap, and onSelected compares it with the new selection to tell which
     * tag the user toggled.
     */
    private List<List<Boolean>> selSupplyTagList = new ArrayList<>();

    /**
     * Must run before the list is shown, since getChildrenCount and the view methods read
     * mGroupData without a null check. Also marks matched child labels by calling setChoices(true)
     * on the caller's group objects; it never clears a choice already set.
     */
    public void setData(List<SellerTypeResponse.LabelGroup> groupData, List<CategoryBean.ParentCategory> tagBeans) {
        selectedIndex.clear();
        mChildData.clear();
        selSupplyTagList.clear();
        sets.clear();
        mGroupData = groupData;
        mBeanList = tagBeans;
        for (int i = 0; i < mGroupData.size(); i++) {//一级标签
            List<String> data = new ArrayList<>();//二级标签数据
            Set<Integer> intSet = new HashSet<>();//二级标签的选中数量
            List<Boolean> selectedItem = new ArrayList<>();
            indexSet = new HashSet<>();
            data.add("全部");
            boolean isAllSelect = false;
            if (tagBeans != null && tagBeans.size() > 0) {
                for (int k = 0; k < tagBeans.size(); k++) {
                    // "全部" is pre-selected when a saved category has this group's id and the same
                    // number of sub-categories as the group has children; only the counts are
                    // compared, not the sub-category ids.
                    if (mGroupData.get(i).getLabel_sys_id().equals(tagBeans.get(k).getCate_id())
                            && mGroupData.get(i).getChild_label_info().size() == tagBeans.get(k).getSub_cate_info().size()) {
                        indexSet.add(0);
                        isAllSelect = true;
                    }
                }
            }
            selectedItem.add(isAllSelect);
            int mCount = 0;
            for (int j = 0; j < mGroupData.get(i).getChild_label_info().size(); j++) {//二级标签数据
                data.add(mGroupData.get(i).getChild_label_info().get(j).getLabel_name());//二级标签集合数据
                if (tagBeans != null && tagBeans.size() > 0) {
                    for (int k = 0; k < tagBeans.size(); k++) {
                        if (tagBeans.get(k).getCate_id().equals(mGroupData.get(i).getLabel_sys_id())) {
                            for (int a = 0; a < tagBeans.get(k).getSub_cate_info().size(); a++) {
                                // A child label counts as chosen when any saved sub-category of
                                // the matching category carries its id.
                                if (tagBeans.get(k).getSub_cate_info().get(a).getCate_id().equals(mGroupData.get(i).getChild_label_info().get(j).getLabel_sys_id())) {
                                    mGroupData.get(i).getChild_label_info().get(j).setChoices(true);
                                }
                            }
                        }
                    }
                }
                if (mGroupData.get(i).getChild_label_info().get(j).getChoices()) {
                    mCount++;
                    // Offset by one because position 0 is taken by "全部"; child 2 becomes tag 3.
                    indexSet.add(j + 1);
                    isAllSelect = true;
                }
                selectedItem.add(isAllSelect);
            }
            intSet.add(mCount);
            mChildData.add(data);
            sets.add(intSet);
            selSupplyTagList.add(selectedItem);

            // Only groups with at least one selected tag get a map entry, which keeps the
            // null-for-empty rule above.
            if (indexSet != null && indexSet.size() > 0) {//二级标签选中集合不为空
                selectedIndex.put(i, indexSet);//将选中标签集合加入map集合中
            }
        }
        Log.e("toJSONString: ", AppContextHolder.toJson(selectedIndex));
        Log.e("selSupplyTagList", AppContextHolder.toJson(selSupplyTagList));
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {//一级标签
        return mGroupData == null ? 0 : mGroupData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {//二级标签
        // Each group has a single child row that holds all of its tags in one flow layout. A group
        // whose child list is null has no row to expand.
        return mGroupData.get(groupPosition).getChild_label_info() == null ? 0 : 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {//一级标签control
        GroupViewHolder mGroupViewHolder;
        // Reuses the recycled group view and its holder when one is passed in, so findViewById
        // runs only on first inflation.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.choices_type_head_item, null);
            mGroupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(mGroupViewHolder);
        } else {
            mGroupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        mGroupViewHolder.frameText.setText(mGroupData.get(groupPosition).getLabel_name());
        // The arrow on the right side of the header follows the expanded state on every bind,
        // since recycled views keep the previous drawable.
        if (isExpanded) {//判断是否展开
            mGroupViewHolder.selectText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up_prodcatelist, 0);
        } else {
            mGroupViewHolder.selectText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_prodcatelist, 0);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {//二级标签选项control
        ChildViewHolder mChildViewHolder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.select_type_body_item, null);
            mChildViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(mChildViewHolder);
        } else {
            mChildViewHolder = (ChildViewHolder) convertView.getTag();
        }
        Log.e("getChildView : ", AppContextHolder.toJson(selSupplyTagList.get(groupPosition)));
        // A fresh TagAdapter is built on every bind over this group's tag texts, so a recycled
        // child view never shows another group's tags.
        TagAdapter<String> mAdapter = new TagAdapter<String>(mChildData.get(groupPosition)) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView mTextView = (TextView) LayoutInflater.from(Core.getInstance().getCurrentActivity()).inflate(R.layout.tv, parent, false);
                mTextView.setText(s);
                return mTextView;
            }
        };
        mChildViewHolder.tagLayout.setAdapter(mAdapter);
        // Restores this group's saved selection; for a group with no entry the value passed is
        // null.
        mAdapter.setSelectedList(selectedIndex.get(groupPosition));//获取已选中的所有标签
        // The listener is tied to the group position of this bind, so taps update that group's
        // entry in selectedIndex.
        mChildViewHolder.tagLayout.setOnSelectListener(new TagSelectionListener(mChildViewHolder.tagLayout, groupPosition, mGroupData));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable because taps are handled by the tags inside the flow layout.
        return false;
    }

    private class GroupViewHolder {
        TextView frameText, selectText;

        GroupViewHolder(View view) {
            frameText = (TextView) view.findViewById(R.id.item_frameTv);
            selectText = (TextView) view.findViewById(R.id.item_selectTv);
        }
    }

    private class ChildViewHolder {
        TagFlowLayout tagLayout;

        ChildViewHolder(View view) {
            tagLayout = (TagFlowLayout) view.findViewById(R.id.id_tagflowlayout);
        }
    }

    /**
     * Handles tag taps for one group and turns raw flow-layout selections into a consistent "全部"
     * state.
     */
    private class TagSelectionListener implements TagFlowLayout.OnSelectListener {
        private int groupIndex;
        private TagFlowLayout tagLayout;
        private List<SellerTypeResponse.LabelGroup> labelList;

        public TagSelectionListener(TagFlowLayout tagLayout, int groupIndex, List<SellerTypeResponse.LabelGroup> list) {
            this.groupIndex = groupIndex;
            this.tagLayout = tagLayout;
            this.labelList = list;
        }

        @Override
        public void onSelected(Set<Integer> selectedList) {
            //selectedList 里放着group下被选中的子序号
            selectedIndex.put(groupIndex, selectedList);//将group下被选中的子序号加入集合中
            // For a group with n children, selectAll and selTrue hold 0..n and selFalse holds the
            // positions left unselected. With 3 children and tags {0,1,3} selected, selectAll is
            // {0,1,2,3} and selFalse is {2}.
            Set<Integer> selectAll = new HashSet<>();
            List<Integer> selTrue = new ArrayList<>();
            List<Integer> selFalse = new ArrayList<>();
            for (int i = 0; i <= mGroupData.get(groupIndex).getChild_label_info().size(); i++) {
                selectAll.add(i);
                selTrue.add(i);
                if (!selectedList.contains(i)) {
                    selFalse.add(i);
                }
            }
            // "全部" was just tapped on: every flag is set, and the stored selection becomes every
            // tag.
            if (selectedList.contains(0) && !selSupplyTagList.get(groupIndex).get(0)) {//选中全部选项
                for (int i = 0; i < selTrue.size(); i++) {
                    selSupplyTagList.get(groupIndex).set(selTrue.get(i), true);
                }
                //全部选中，将全部选中的标签集合加入集合中
                selectedIndex.put(groupIndex, selectAll);
                // Rebinding the child view pushes the adjusted set back into the flow layout, so
                // the screen matches selectedIndex.
                notifyDataSetChanged();
            } else if (selSupplyTagList.get(groupIndex).get(0) && !selectedList.contains(0)
                    && selectedList.size() + 1 == selectAll.size()) {//取消选中全部选项
                // "全部" was on, it is now off, and all n children are still selected, so the user
                // unticked "全部". Every flag is cleared, and because the loop removes every
                // position the group is stored with an empty set.
                for (int i = 0; i < selTrue.size(); i++) {
                    selSupplyTagList.get(groupIndex).set(i, false);//将取消选中的标签item设为false
                    selectAll.remove(i);//将取消选中的标签集合移除
                    selectedIndex.put(groupIndex, selectAll);//将真正选中的标签集合加入集合中
                }
                notifyDataSetChanged();
            } else if (!selSupplyTagList.get(groupIndex).get(0) && selectedList.size() + 1 == selTrue.size()
                    && !selectedList.contains(0) && selFalse.contains(0) && selFalse.size() == 1) {
                // All n children are selected but "全部" is not, so the last missing child was just
                // ticked: flag 0 is set and the whole group, "全部" included, is stored as selected.
                selSupplyTagList.get(groupIndex).set(0, true);//将全部选中的标签item设为true
                selectedIndex.put(groupIndex, selectAll);//将全部选中的标签集合加入集合中
                notifyDataSetChanged();
            } else if (selSupplyTagList.get(groupIndex).get(0) && selFalse.size() == 1 && !selFalse.contains(0)) {
                // "全部" was on and exactly one child is now unselected, so the user unticked that
                // child. With 3 children and {0,1,3} selected, index is 2: flags 2 and 0 are
                // cleared and the stored set becomes {1,3}.
                int index = 0;
                for (int i = 0; i < selTrue.size(); i++) {
                    if (!selectedList.contains(i)) {
                        index = i;
                    }
                }
                selSupplyTagList.get(groupIndex).set(selTrue.get(index), false);
                selSupplyTagList.get(groupIndex).set(0, false);
                selectAll.remove(index);
                selectAll.remove(0);
                selectedIndex.put(groupIndex, selectAll);
                notifyDataSetChanged();
            }

            // The listener gets the live map, so later taps keep changing the same object it was
            // handed.
            if (listener != null) {
                listener.onSelectionChanged(selectedIndex, labelList);
            }
        }
    }

    //标签选中后回调监听
    public void setSelectionListener(OnTagSelectionChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Called after each tag change with the map of group positions to selected tag positions,
     * where position 0 means "全部", and with the group list.
     */
    public interface OnTagSelectionChangedListener {
        void onSelectionChanged(Map<Integer, Set<Integer>> sellectedMap, List<SellerTypeResponse.LabelGroup> labelList);
    }
}
