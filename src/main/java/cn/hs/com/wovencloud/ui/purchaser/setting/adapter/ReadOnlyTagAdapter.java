/*
 * Feeds an expandable list with a read-only view of category tags. One of two setters stores
 * either a list of category nodes or a list of parent categories, and records which of the two
 * lists the adapter shows. The setter also copies each entry's sub-category alias names into a
 * matching list of name lists. The group and child methods then read only from the chosen list.
 * Each group row shows the entry's alias name with an up or down arrow, and its single child row
 * lays out all sub-category names in a flow layout as disabled tags.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.local.category.CategoryBean;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/** 不可编辑的状态适配器(只读状态) **/
public class ReadOnlyTagAdapter extends BaseExpandableListAdapter {
    /**
     * Set by whichever setter ran last. Every count and view method branches on it, so it must
     * agree with the list that setter filled.
     */
    private boolean showCates; //一级标签列表显示还是二级标签列表显示
    private List<CategoryBean.CategoryNode> cateGroups; //一级标签列表
    private List<CategoryBean.ParentCategory> subCateGroups; //二级标签列表
    // 保存一级标签的名称集合
    private List<List<String>> firstNames = new ArrayList<>();
    // 保存二级标签的名称集合
    private List<List<String>> secondNames = new ArrayList<>();



    /**
     * Precondition: data must not be null, since its size is read right away. Rebuilds firstNames
     * so that index i holds the names for cateGroups entry i. The parent-category list and
     * secondNames are left untouched.
     */
    public void setCateGroups(List<CategoryBean.CategoryNode> data,boolean is) {
        cateGroups = data;
        showCates = is;
        firstNames.clear();
        for (int i = 0; i < cateGroups.size(); i++) {
            // 保存二级标签的名称
            List<String> tags = new ArrayList<>();
            // The null check sits in the loop condition, so an entry with no sub-category info
            // still adds an empty list and keeps the indices aligned.
            for (int k = 0; cateGroups.get(i).getSub_cate_info() != null && k < cateGroups.get(i).getSub_cate_info().size(); k++) {
                tags.add(cateGroups.get(i).getSub_cate_info().get(k).getCate_sys_name_alias());
            }
            firstNames.add(tags);
        }
        notifyDataSetChanged();
    }

    /**
     * Works like setCateGroups but fills secondNames from the parent-category list. Passing false
     * as the flag makes the count and view methods use this list.
     */
    public void setSubCateGroups(List<CategoryBean.ParentCategory> data,boolean is) {
        subCateGroups = data;
        showCates = is;
        secondNames.clear();
        for (int i = 0; i < subCateGroups.size(); i++) {
            // 保存二级标签的名称
            List<String> tags = new ArrayList<>();
            for (int k = 0; subCateGroups.get(i).getSub_cate_info() != null && k < subCateGroups.get(i).getSub_cate_info().size(); k++) {
                tags.add(subCateGroups.get(i).getSub_cate_info().get(k).getCate_sys_name_alias());
            }
            secondNames.add(tags);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        int count = 0;
        if (showCates){
            count = cateGroups == null ? 0 : cateGroups.size();
        }else{
            count = subCateGroups == null ? 0 : subCateGroups.size();
        }
        return count;
    }

    /**
     * A group has one child, the row holding all its tags, or none when its sub-category info is
     * null. For example, an entry with five sub-categories still reports 1.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        int count = 0;
        if (showCates){
            count = cateGroups.get(groupPosition).getSub_cate_info() == null ? 0 : 1;
        }else {
            count = subCateGroups.get(groupPosition).getSub_cate_info() == null ? 0 : 1;
        }
        return count;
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
        // Rows are recycled: a view is inflated and its holder stored as the tag only when
        // convertView is null; otherwise the stored holder is reused.
        ReadOnlyGroupHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.choices_type_head_item, null);
            viewHolder = new ReadOnlyGroupHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ReadOnlyGroupHolder) convertView.getTag();
        }
        // 大标题
        if (showCates){
            viewHolder.titleText.setText(cateGroups.get(groupPosition).getCate_sys_name_alias());
        }else {
            viewHolder.titleText.setText(subCateGroups.get(groupPosition).getCate_sys_name_alias());
        }

        // 是否展开
        if (isExpanded) {
            viewHolder.arrowText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up_prodcatelist, 0);
        } else {
            viewHolder.arrowText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_prodcatelist, 0);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ReadOnlyChildHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.select_type_body_item, null);
            viewHolder = new ReadOnlyChildHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ReadOnlyChildHolder) convertView.getTag();
        }
        // A new tag adapter is built on every bind, picking the name list by the same flag as the
        // group count, so a recycled row shows the current group's names.
        TagAdapter<String> adapter = new TagAdapter<String>(showCates ? firstNames.get(groupPosition) : secondNames.get(groupPosition)) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(Core.getInstance().getCurrentContext()).inflate(R.layout.tv,
                        parent, false);
                tv.setText(s);
                tv.setBackgroundResource(R.drawable.checked_bg);
                tv.setTextColor(ContextCompat.getColor(Core.getInstance().getAppContext(), R.color.colorPrimary));
                //只读状态不响应点击事件
                tv.setClickable(false);
                tv.setFocusable(false);
                tv.setEnabled(false);
                return tv;
            }

        };
        viewHolder.tagFlowLayout.setAdapter(adapter);
        return convertView;
    }
    /**
     * Returning false keeps the list from treating the tag row as a selectable item.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }


    /**
     * Caches the title and arrow text views of a group row so recycled rows skip the view lookups.
     */
    private class ReadOnlyGroupHolder {
        TextView titleText;
        TextView arrowText;
        ReadOnlyGroupHolder(View itemView) {
            titleText = (TextView) itemView.findViewById(R.id.item_frameTv);
            arrowText = (TextView) itemView.findViewById(R.id.item_selectTv);
        }
    }


    private class ReadOnlyChildHolder {
        TagFlowLayout tagFlowLayout;

        ReadOnlyChildHolder(View itemView) {
            tagFlowLayout = (TagFlowLayout) itemView.findViewById(R.id.id_tagflowlayout);
        }
    }

}
