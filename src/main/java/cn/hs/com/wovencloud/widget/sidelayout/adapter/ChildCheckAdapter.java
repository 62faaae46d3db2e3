/*
 * Shows one group's child labels as checkboxes and reports choices in one of two ways, fixed at
 * construction. With multiSelect set, a tap forwards the single tapped item to the click listener.
 * Otherwise, each check change updates the item's flag and a selection list shared with the
 * caller, then passes the deduplicated list to the checked listener. Each row's position travels
 * in the checkbox tag so that the single shared change listener can find its item.
 */
package cn.hs.com.wovencloud.widget.sidelayout.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.sidelayout.model.LabelGroup;
import cn.hs.com.wovencloud.widget.sidelayout.ui.ThrottledClickListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChildCheckAdapter extends BaseListAdapter<LabelGroup.LabelItem> {

	private OnChildClickListener childClickListener;
	private OnChildCheckedListener changeListener;
	private OnChildListChangedListener listListener;
	/**
	 * The constructor replaces this initial list with its argument, so changes made here are
	 * visible to whoever passed it in.
	 */
	private List<LabelGroup.LabelItem> selectedList = new ArrayList<>();
	private boolean multiSelect;

	public ChildCheckAdapter(Context context, List<LabelGroup.LabelItem> items, List<LabelGroup.LabelItem> selected, boolean multiSelect) {
		super(context, items);
		this.selectedList = selected;
		this.multiSelect = multiSelect;
	}

	public void setSelectedList(List<LabelGroup.LabelItem> list) {
		selectedList = list;
	}

	@Override
	public int getLayoutId() {
		return R.layout.tv_right_sideslip_child_layout;
	}

	@Override
	public View bindView(final int position, View convertView, ViewHolder holder) {
		final CheckBox checkBox = (CheckBox) holder.findView(R.id.item_frameRb);
		final LabelGroup.LabelItem item = getItems().get(position);
		checkBox.setText(item.getValueName());
		// The tag is set before setChecked so that a change listener left from an earlier binding
		// of this recycled box reads the new position if it fires.
		checkBox.setTag(position);
		checkBox.setChecked(item.isChecked());
		// On a freshly inflated box the listener is attached only after the state is restored, so
		// restoring the state does not report a change.
		checkBox.setOnCheckedChangeListener(checkListener);
		return convertView;
	}

	/**
	 * 去重
	 */
	public List<LabelGroup.LabelItem> distinctValues(List<LabelGroup.LabelItem> list) {
		// Removes duplicates in place through a HashSet, so order is lost and equality follows
		// LabelItem's equals and hashCode.
		Set<LabelGroup.LabelItem> labelItems = new HashSet<LabelGroup.LabelItem>(list);
		list.clear();
		list.addAll(labelItems);
		return list;
	}

	private CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			final int position = (Integer) buttonView.getTag();
			final LabelGroup.LabelItem item = getItems().get(position);
			// In this mode a change only installs a throttled click handler on the box and leaves
			// the selection list untouched. The handler acts on later clicks.
			if (multiSelect) {
				buttonView.setOnClickListener(new ThrottledClickListener() {
					@Override
					protected void onViewClick(View sender) {
						notifyDataSetChanged();
						childClickListener.onChildClick(item);
					}
				});
			} else {
				if (isChecked) {
					item.setChecked(true);
					// The item is added without a contains check and may appear twice, but the
					// distinctValues call below removes the duplicate before reporting.
					selectedList.add(item);
				} else {
					item.setChecked(false);
					selectedList.remove(item);
				}
				notifyDataSetChanged();
				changeListener.onChildChecked(distinctValues(selectedList), item);
			}
		}
	};

	public void setChildClickListener(OnChildClickListener listener) {
		this.childClickListener = listener;
	}

	public void setChangeListener(OnChildCheckedListener listener) {
		this.changeListener = listener;
	}

	public void setListListener(OnChildListChangedListener listListener) {
		this.listListener = listListener;
	}

	public interface OnChildListChangedListener {
		void onListChanged(List<LabelGroup.LabelItem> selectedItems);
	}

	public interface OnChildClickListener {
		void onChildClick(LabelGroup.LabelItem labelItem);
	}

	public interface OnChildCheckedListener {
		void onChildChecked(List<LabelGroup.LabelItem> selectedItems, LabelGroup.LabelItem labelItem);
	}
}
