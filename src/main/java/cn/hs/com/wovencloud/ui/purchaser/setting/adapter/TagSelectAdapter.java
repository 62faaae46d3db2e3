/*
 * Drives an expandable list where each label group shows one row of selectable tags, with an added
 * "全部" tag at position 0 standing for the whole group. setData takes the label groups and the
 * already chosen category nodes, then marks matching child labels as chosen. It also builds
 * per-group tag names, checked flags and the starting selection map. getChildView binds each
 * group's flow layout to its names and to its selection from that map, and attaches a
 * TagSelectListener. On each click the listener rewrites the group's map entry to keep the "全部"
 * tag and the children in step, refreshes the list, and reports the map to the registered
 * SelectionListener.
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

public class TagSelectAdapter extends BaseExpandableListAdapter {
    private List<SellerTypeResponse.LabelGroup> labelGroups;
    /**
     * Reassigned to a new set for each group inside setData and stored into selectionMap, so after
     * setData it refers to the last group's set.
     */
    private Set<Integer> selectedIndices;
    // 保存二级标签的名称集合
    private List<List<String>> tagNames = new ArrayList<>();

    /**
     * Maps a group position to the selected tag positions in that group, where 0 is the "全部" tag
     * and child k sits at k + 1. A group with nothing selected has no entry.
     */
    @SuppressLint("UseSparseArrays")
    private final Map<Integer, Set<Integer>> selectionMap = new HashMap<>();
    // 每组已选中的二级标签数量
    private  List<Set<Integer>> countsPerGroup= new ArrayList<>();
    //获取所有状态标签 包括主标签和子标签的状态
    private List<List<Boolean>> checkedFlags = new ArrayList<>();
    private SelectionListener selectionListener;
    private List<CategoryBean.CategoryNode> cateFilters;

    public interface SelectionListener {
        void onSelectionChanged(Map<Integer, Set<Integer>> map, List<SellerTypeResponse.LabelGroup> beans);
    }

    /**
     * Precondition: data must not be null and each group's child label list must be non-null. All
     * derived state is cleared first so that indices match the new data after a reload.
     */
    public void setData(List<SellerTypeResponse.LabelGroup> data, List<CategoryBean.CategoryNode> beans) {
        selectionMap.clear();
        tagNames.clear();
        countsPerGroup.clear();
        checkedFlags.clear();
        labelGroups = data;
        cateFilters = beans;
        for (int i = 0; i < labelGroups.size(); i++) {
            // 保存二级标签的名称
            List<String> tags = new ArrayList<>();
            //选中的条数
            Set<Integer> counts = new HashSet<>();
            //判断二级标签是否被选中
            List<Boolean> checked = new ArrayList<>();
            selectedIndices = new HashSet<>();
            boolean isCheck = false;
            tags.add("全部");
            //一级状态判断
            if (beans != null && beans.size() > 0){
                for (int k = 0;k<beans.size();k++){
                    if (labelGroups.get(i).getLabel_sys_id().equals(beans.get(k).getCate_id())){
                        // The "全部" tag starts selected when the chosen node for this group has as
                        // many sub-categories as the group has child labels. For example, 4 chosen
                        // of 4 children selects position 0.
                        if (labelGroups.get(i).getChild_label_info().size() == beans.get(k).getSub_cate_info().size()){  //一级标签选中
                            selectedIndices.add(0);
                            isCheck = true;
                        }
                    }
                }
            }
            checked.add(isCheck);
            int j = 0; //记录选中的条数
            //循环2级标签
            for (int k = 0; k < labelGroups.get(i).getChild_label_info().size(); k++) {
                tags.add(labelGroups.get(i).getChild_label_info().get(k).getLabel_name());
                if (beans != null && beans.size() > 0){
                    for (int m = 0;m<beans.size();m++){
                        // A child label whose id appears among the chosen node's sub-categories is
                        // flagged as chosen on the label object itself, so the flag stays on that
                        // object after setData returns.
                        if (beans.get(m).getCate_id().equals(labelGroups.get(i).getLabel_sys_id())){  //一级标签
                            for (int n = 0;n<beans.get(m).getSub_cate_info().size();n++){ //循环二级标签
                                if (beans.get(m).getSub_cate_info().get(n).getCate_id().equals(labelGroups.get(i).getChild_label_info().get(k).getLabel_sys_id())){
                                    labelGroups.get(i).getChild_label_info().get(k).setChoices(true);
                                }
                            }
                        }
                    }
                }
                // 保存被选中的子项位置
                if (labelGroups.get(i).getChild_label_info().get(k).getChoices()){
                    j++; //统计选中的条数
                    selectedIndices.add(k + 1); //由于多添加了一个子元素因此要+1后面的都要加一
                    isCheck = true;
                }
                checked.add(isCheck);
            }
            // counts holds only the single total j for this group.
            counts.add(j);

            tagNames.add(tags);
            countsPerGroup.add(counts);
            checkedFlags.add(checked);
            // 初始化默认选中的项
            if (selectedIndices != null && selectedIndices.size() > 0){
                selectionMap.put(i, selectedIndices);
            }

        }
        Log.e("selSupplyTagList", AppContextHolder.format(checkedFlags));
        notifyDataSetChanged();

    }

    /**
     * Adds up the sizes of the per-group sets. setData puts one value in each set, so the result
     * equals the number of groups loaded.
     */
    public int countChildren() {
        int s = 0;
        for (int ii = 0; ii < countsPerGroup.size(); ii++) {
            for (int jj = 0; jj < countsPerGroup.get(ii).size(); jj++) {
                s++;
            }
        }
        return s;
    }


    @Override
    public int getGroupCount() {
        return labelGroups == null ? 0 : labelGroups.size();
    }

    /**
     * A group has one child row holding all its tags, or none when its child label list is null.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return labelGroups.get(groupPosition).getChild_label_info() == null ? 0 : 1;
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.choices_type_head_item, null);
            viewHolder = new GroupViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        // 大标题
        viewHolder.frameText.setText(labelGroups.get(groupPosition).getLabel_name());
        // 是否展开
        if (isExpanded) {
            viewHolder.selectText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up_prodcatelist, 0);
        } else {
            viewHolder.selectText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_prodcatelist, 0);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.select_type_body_item, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        Log.e("getChildView : ",AppContextHolder.format(checkedFlags.get(groupPosition)));
        // A group's tag list is its child names preceded by "全部", so tag positions line up with
        // the indices used in selectionMap.
        TagAdapter<String> adapter = new TagAdapter<String>(tagNames.get(groupPosition)) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(Core.getInstance().getCurrentContext()).inflate(R.layout.tv,
                        parent, false);
                tv.setText(s);
                return tv;
            }
        };


        holder.tagFlowLayout.setAdapter(adapter);
        // Restores the stored selection, which is null for a group with no map entry.
        adapter.setSelectedList(selectionMap.get(groupPosition));
        // A fresh listener bound to this group position replaces any listener left on a recycled
        // row.
        holder.tagFlowLayout.setOnSelectListener(new TagSelectListener(holder.tagFlowLayout, groupPosition,labelGroups));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
    private class TagSelectListener  implements TagFlowLayout.OnSelectListener {
        private TagFlowLayout tagLayout;
        private int position;
        private List<SellerTypeResponse.LabelGroup> labels;

        public TagSelectListener(TagFlowLayout flowLayout, int position,List<SellerTypeResponse.LabelGroup> list) {
            this.position = position;
            this.tagLayout = flowLayout;
            this.labels = list;
        }


        @Override
        public void onSelected(Set<Integer> selectPosSet) {
            //打印选中的位置
            Log.e("debug---->-onSelected ", AppContextHolder.format(selectPosSet));

            //存储点击的位置
            selectionMap.put(position, selectPosSet);
            //allset 包含所有位置(含“全部”)
            Set<Integer> allset = new HashSet<>();
            List<Integer> containset = new ArrayList<>();
            List<Integer>  noList = new ArrayList<>(); //记录未选中的索引
            // Loops up to the size inclusive because positions run from 0 ("全部") to n. With 3
            // children, allset and containset become 0..3, and noList holds the positions not
            // selected.
            for (int i = 0; i <= labelGroups.get(position).getChild_label_info().size(); i++) {
                allset.add(i);
                containset.add(i);
                if (!selectPosSet.contains(i)){
                    noList.add(i);
                }
            }
            //点击全部(位置0)且之前未选中全部 -> 全部选中
            if (selectPosSet.contains(0) && !checkedFlags.get(position).get(0)) {
                for (int cc = 0; cc < containset.size(); cc++) {
                    checkedFlags.get(position).set(containset.get(cc), true);
                }
                selectionMap.put(position, allset);
                // Rebinding the child rows makes the layout show the rewritten selection, because
                // getChildView reads it from selectionMap.
                notifyDataSetChanged();

            } else if (checkedFlags.get(position).get(0) && (!selectPosSet.contains(0)) && ((selectPosSet.size() + 1) == allset.size())) {      //取消“全部”时取消所有选中
                //这里取消后要移除选中的
                for (int cc = 0; cc < containset.size(); cc++) {
                    // Case: "全部" deselected while every child is still selected. With 3 children
                    // the set is {1,2,3}, so 3 + 1 equals 4. Every flag is cleared and every
                    // position removed, leaving an empty selection.
                    checkedFlags.get(position).set(cc, false);
                    allset.remove(cc);
                    selectionMap.put(position, allset);
                }
                notifyDataSetChanged();

            } else if (!checkedFlags.get(position).get(0) && (selectPosSet.size() + 1 == containset.size()) && !selectPosSet.contains(0)) {
                // Case: "全部" not checked and every child now selected, e.g. {1,2,3} of 3, so
                // noList is just {0}. The "全部" flag is set and the whole group is selected.
                if (noList.contains(0) && noList.size() == 1 ){
                    //未选中的索引里只有’全部‘标签 -> 自动选中’全部‘标签
                    checkedFlags.get(position).set(0, true);
                    selectionMap.put(position, allset);
                    notifyDataSetChanged();
                }

            } else if (checkedFlags.get(position).get(0) && noList.size() == 1 && (!noList.contains(0))) {
                //取消某个子标签时同时取消“全部”
                int mm = 0;
                // Case: "全部" checked and exactly one child deselected, e.g. {0,1,3} of 3 leaves
                // noList as {2}. The loop finds that position, the code clears its flag and the
                // "全部" flag, and the stored selection becomes {1,3}.
                for (int i = 0; i < containset.size(); i++) {
                    if (!selectPosSet.contains(i)) {
                        mm = i;
                    }
                }
                checkedFlags.get(position).set(containset.get(mm), false);
                checkedFlags.get(position).set(0, false);
                allset.remove(mm);
                allset.remove(0);
                selectionMap.put(position, allset);
                notifyDataSetChanged();
            }

            // Fires after every click, whichever case ran, passing the shared map itself and the
            // label groups given when the listener was made.
            if (selectionListener != null) {
                selectionListener.onSelectionChanged(selectionMap,labels);
            }

        }

    }

    public void setSelectionListener(SelectionListener l) {
        selectionListener = l;
    }

    /**
     * Caches the title and arrow text views of a group row so recycled rows skip the view lookups.
     */
    private class GroupViewHolder {
        TextView frameText;
        TextView selectText;

        GroupViewHolder(View itemView) {
            frameText = (TextView) itemView.findViewById(R.id.item_frameTv);
            selectText = (TextView) itemView.findViewById(R.id.item_selectTv);
        }
    }

    private class ChildViewHolder {
        TagFlowLayout tagFlowLayout;

        ChildViewHolder(View itemView) {
            tagFlowLayout = (TagFlowLayout) itemView.findViewById(R.id.id_tagflowlayout);

        }
    }
}
