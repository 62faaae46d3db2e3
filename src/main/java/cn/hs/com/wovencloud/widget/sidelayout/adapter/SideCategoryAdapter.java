/*
 * Builds a collapsible filter panel in which each row is a label group with a title, a summary
 * text and a grid of its children served by a nested ChildCheckAdapter. Tapping a row's header
 * flips the group's open flag and redraws, and bindView then fills the grid with either all of its
 * children or none. Choices made in the nested grid come back through callbacks created on each
 * bind. These update the group's summary and selected values, then reach the listeners registered
 * here as maps from value id to value name. The outer listeners are called without checks, so they
 * must be set before the user chooses anything.
 */
package cn.hs.com.wovencloud.widget.sidelayout.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.sidelayout.model.LabelGroup;
import cn.hs.com.wovencloud.widget.sidelayout.ui.AutoMeasureHeightGridView;
import cn.hs.com.wovencloud.widget.sidelayout.ui.ThrottledClickListener;

import com.app.framework.common.AppContextHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SideCategoryAdapter extends BaseListAdapter<LabelGroup> {

	private static final String TAG = SideCategoryAdapter.class.getSimpleName();
	public OnValuesChangedListener categoryListener;
	public OnItemSelectedListener itemListener;
	public OnListSelectedListener listListener;
	private boolean multiSelect;

	public SideCategoryAdapter(Context context, List<LabelGroup> items, boolean multiSelect) {
		super(context, items);
		this.multiSelect = multiSelect;
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_right_sideslip_lay;
	}

	@Override
	public View bindView(final int position, View convertView, ViewHolder holder) {
		TextView tvParents = (TextView) holder.findView(R.id.item_frameTv);
		TextView tvShow = (TextView) holder.findView(R.id.item_selectTv);
		LinearLayout layout = (LinearLayout) holder.findView(R.id.item_select_lay);
		AutoMeasureHeightGridView gvSelect = (AutoMeasureHeightGridView) holder.findView(R.id.item_selectGv);
		// The grid always stays visible, and collapsing works by giving it an empty list instead
		// of hiding it.
		gvSelect.setVisibility(View.VISIBLE);
		LabelGroup labelGroup = getItems().get(position);
		tvParents.setText(labelGroup.getLabel_name());
		tvShow.setText(labelGroup.getShowStr());
		// A group with no child list hides its whole row.
		if (labelGroup.getChild_label_info() != null) {
			convertView.setVisibility(View.VISIBLE);
			List<LabelGroup.LabelItem> list;
			if (labelGroup.isOpen()) {
				tvShow.setTag(gvSelect);
				tvShow.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up_prodcatelist, 0);
				list = labelGroup.getChild_label_info();
				// The grid is stored in the header layout's tag and the row position in the grid's
				// tag, which lets clickListener get from the tapped view back to the group.
				fillLv2CateViews(tvShow, labelGroup, list, gvSelect, position);
				layout.setTag(gvSelect);
			} else {
				// collapsed: show no children
				list = labelGroup.getChild_label_info().subList(0, 0);
				// subList(0, 0) is an empty view of the children, and passing it still clears the
				// reused grid adapter and rebinds its callbacks to this group.
				fillLv2CateViews(tvShow, labelGroup, list, gvSelect, position);
				tvShow.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_prodcatelist, 0);
				layout.setTag(gvSelect);
				tvShow.setVisibility(View.VISIBLE);
			}
			layout.setOnClickListener(clickListener);
		} else {
			convertView.setVisibility(View.GONE);
		}
		gvSelect.setTag(position);
		return convertView;
	}

	private void fillLv2CateViews(TextView tvShow, final LabelGroup labelGroup, List<LabelGroup.LabelItem> list, final AutoMeasureHeightGridView gvSelect, final int position) {

		ChildCheckAdapter lv2CateAdapter = null;
		// The group gets a selection list before the child adapter takes a reference to it, so
		// both hold the same list object.
		if (labelGroup.getSelectVals() == null) {
			labelGroup.setSelectVals(new ArrayList<LabelGroup.LabelItem>());
		}
		// A recycled row already has a grid adapter, which is reused by pointing it at this
		// group's selection list and replacing its items. BaseListAdapter copies those items.
		if (gvSelect.getAdapter() == null) {
			lv2CateAdapter = new ChildCheckAdapter(context, list, labelGroup.getSelectVals(), multiSelect);
			gvSelect.setAdapter(lv2CateAdapter);

		} else {
			lv2CateAdapter = (ChildCheckAdapter) gvSelect.getAdapter();
			labelGroup.setSelectVals(labelGroup.getSelectVals());
			lv2CateAdapter.setSelectedList(labelGroup.getSelectVals());
			lv2CateAdapter.replaceItems(list);
		}
		// The callbacks are replaced on every bind so they capture the group now at this row.
		lv2CateAdapter.setChildClickListener(new ChildCheckAdapter.OnChildClickListener() {

			@Override
			public void onChildClick(final LabelGroup.LabelItem labelItem) {

				// Each child anywhere in the panel whose name matches sets this group's summary to
				// that name, which is the same value assigned after the loop. For example, tapping
				// "Red" gives a summary of "Red" whether or not any child matches.
				for (int i = 0; i < getItems().size(); i++) {
					if (getItems().get(i).getChild_label_info() == null) {
						continue;
					}
					for (int j = 0; j < getItems().get(i).getChild_label_info().size(); j++) {
						if (labelItem.getValueName().equals(getItems().get(i).getChild_label_info().get(j).getValueName())) {
							labelGroup.setShowStr(labelItem.getValueName());
							notifyDataSetChanged();
						}
					}
				}

				labelGroup.setShowStr(labelItem.getValueName());
				notifyDataSetChanged();
				Log.e(TAG, "fillLv2CateViews: " + AppContextHolder.format(labelGroup.getShowStr()));
				notifyDataSetChanged();
				// toSingleMap builds a one-entry map, so a value with id "7" and name "Red" is
				// sent as {7=Red}.
				itemListener.onItemSelected(toSingleMap(labelItem), labelItem.getValueId(), labelItem);
			}

		});
		lv2CateAdapter.setChangeListener(new ChildCheckAdapter.OnChildCheckedListener() {

			@Override
			public void onChildChecked(List<LabelGroup.LabelItem> labelList, LabelGroup.LabelItem labelItem) {
				// labelList has already been deduplicated by the child adapter, and storing it
				// makes the group's selection list that same object.
				labelGroup.setShowStr(joinNames(labelList));
				labelGroup.setSelectVals(labelList);
				notifyDataSetChanged();
				categoryListener.onChanged(toMapList(distinctValues(labelGroup.getSelectVals())), labelGroup.getLabel_sys_id());
			}
		});
		lv2CateAdapter.setListListener(new ChildCheckAdapter.OnChildListChangedListener() {

			@Override
			public void onListChanged(List<LabelGroup.LabelItem> list) {
				labelGroup.setSelectVals(list);
				labelGroup.setShowStr(joinNames(list));
				listListener.onSelect(list);
			}
		});
	}

	/**
	 * 去重
	 */
	public List<LabelGroup.LabelItem> distinctValues(List<LabelGroup.LabelItem> list) {
		Set<LabelGroup.LabelItem> labelItems = new HashSet<LabelGroup.LabelItem>(list);
		list.clear();
		list.addAll(labelItems);
		return list;
	}

	/**
	 * Removes duplicate strings in place through a HashSet, returning the same list with its order
	 * not kept.
	 */
	public List<String> distinctStrings(List<String> list) {
		Set<String> strings = new HashSet<String>(list);
		list.clear();
		list.addAll(strings);
		return list;
	}

	/**
	 * Joins value names with commas and no spaces. ["Red", "Blue"] gives "Red,Blue", a single item
	 * gives its name alone, and both an empty list and null give "".
	 */
	private String joinNames(List<LabelGroup.LabelItem> labelList) {
		String showStr;
		StringBuilder sb = new StringBuilder();
		if (labelList != null) {
			for (int i = 0; i < labelList.size(); i++) {
				if (labelList.size() == 1) {
					sb.append(labelList.get(i).getValueName());
				} else {
					if (i == labelList.size() - 1) {
						sb.append(labelList.get(i).getValueName());
					} else {
						sb.append(labelList.get(i).getValueName()).append(",");
					}
				}

			}
			showStr = new String(sb);
		} else {
			showStr = "";
		}
		return showStr;
	}

	/**
	 * Builds one single-entry map per label, in list order, so repeated labels stay as separate
	 * maps. A null input gives null instead of an empty list.
	 */
	public List<HashMap<String, String>> toMapList(List<LabelGroup.LabelItem> labels) {
		List<HashMap<String, String>> list = new ArrayList<>();
		if (labels != null) {
			for (int i = 0; i < labels.size(); i++) {
				HashMap<String, String> map = new HashMap<>();
				map.put(labels.get(i).getValueId(), labels.get(i).getValueName());
				list.add(map);
			}
		} else {
			list = null;
		}
		return list;
	}

	public HashMap<String, String> toSingleMap(LabelGroup.LabelItem label) {
		HashMap<String, String> map = new HashMap<>();
		map.put(label.getValueId(), label.getValueName());
		return map;
	}

	ThrottledClickListener clickListener = new ThrottledClickListener() {
		@Override
		protected void onViewClick(View sender) {
			// Only the header layout's id is handled. Its tag must be the grid set in bindView,
			// and the grid's tag must be the row position.
			switch (sender.getId()) {
			case R.id.item_select_lay:
				AutoMeasureHeightGridView gv = (AutoMeasureHeightGridView) sender.getTag();
				int position = (Integer) gv.getTag();
				LabelGroup cateInfo = items.get(position);
				// The open flag is toggled and the list redrawn, so the row rebinds with either
				// its full child list or an empty one.
				cateInfo.setOpen(!cateInfo.isOpen());
				notifyDataSetChanged();
			}
		}
	};

	public void setCategoryListener(OnValuesChangedListener categoryListener) {
		this.categoryListener = categoryListener;
	}

	public void setItemListener(OnItemSelectedListener itemListener) {
		this.itemListener = itemListener;
	}

	public void setListListener(OnListSelectedListener listener) {
		this.listListener = listener;
	}

	public interface OnValuesChangedListener {
		void onChanged(List<HashMap<String, String>> selectNames, String groupId);
	}

	public interface OnItemSelectedListener {
		void onItemSelected(HashMap<String, String> selectValue, String valueId, LabelGroup.LabelItem labelItem);
	}

	public interface OnListSelectedListener {
		void onSelect(List<LabelGroup.LabelItem> labels);
	}
}
