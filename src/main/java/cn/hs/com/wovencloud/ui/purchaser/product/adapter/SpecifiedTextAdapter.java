/*
 * Shows a list of strings as rows inflated from the search_specified_item layout, with each string
 * set on the row's text view. getView uses the view-holder pattern: a new row keeps its TextView
 * in the view's tag, and a recycled row reuses it.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;

import java.util.ArrayList;

public class SpecifiedTextAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<String> items = new ArrayList<>();

	public SpecifiedTextAdapter(Context context, ArrayList<String> mItems) {
		this.context = context;
		// The given list is kept by reference in place of the empty default, so later changes
		// appear after notification; a null list makes getCount throw.
		this.items = mItems;
	}


	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextHolder holder;
		if (convertView == null) {
			holder = new TextHolder();
			convertView = View.inflate(context, R.layout.search_specified_item, null);
			holder.textView = (TextView) convertView.findViewById(R.id.text);
			convertView.setTag(holder);
		} else {
			holder = (TextHolder) convertView.getTag();
		}
		holder.textView.setText(items.get(position));
		return convertView;
	}

	public class TextHolder {
		TextView textView;
	}
}
