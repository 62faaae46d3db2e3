/*
 * Generic list adapter that keeps its own copy of the items, recycles row views through a holder
 * stored in the view tag, and leaves the layout and per-row binding to subclasses through
 * getLayoutId and bindView. Every mutator ends with notifyDataSetChanged so the list view redraws.
 */
package cn.hs.com.wovencloud.widget.sidelayout.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

	protected Context context;
	protected List<T> items;

	public BaseListAdapter(Context context) {
		this(context, null);
	}

	public BaseListAdapter(Context context, List<T> items) {
		this.context = context;
		// Copying means later changes to the caller's list are not seen here, and a null argument
		// becomes an empty list so getCount works from the start.
		this.items = items == null ? new ArrayList<T>() : new ArrayList<T>(items);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		// Positions at or past the end give null instead of throwing, but a negative position
		// still reaches List.get and throws.
		return position >= items.size() ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void addItems(List<T> list) {
		items.addAll(list);
		notifyDataSetChanged();
	}

	public void addItem(T item) {
		items.add(item);
		notifyDataSetChanged();
	}

	public void removeItem(T item) {
		items.remove(item);
		notifyDataSetChanged();
	}

	public void removeItemAt(int position) {
		items.remove(position);
		notifyDataSetChanged();
	}

	public void replaceItems(List<T> list) {
		items.clear();
		items.addAll(list);
		notifyDataSetChanged();
	}

	public void clearItems() {
		items.clear();
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row is inflated only when no recycled view is offered, and its holder is kept in the
		// view tag so the cast below finds it on reuse.
		if (convertView == null) {
			convertView = View.inflate(context, getLayoutId(), null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		return bindView(position, convertView, holder);
	}

	public List<T> getItems() {
		return items;
	}

	public class ViewHolder {

		private View root;
		private SparseArray<View> views = new SparseArray<View>();

		public ViewHolder(View view) {
			this.root = view;
		}

		@SuppressWarnings("unchecked")
		public <T extends View> T findView(int id) {
			View v = views.get(id);
			if (v == null) {
				views.put(id, v = root.findViewById(id));
			}
			return (T) v;
		}

	}

	public abstract int getLayoutId();

	public abstract View bindView(int position, View convertView, ViewHolder holder);
}
