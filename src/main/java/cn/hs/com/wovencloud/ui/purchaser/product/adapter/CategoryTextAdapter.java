/*
 * Shows a list of strings as rows inflated from the search_needs_category_item layout, with each
 * string set on the row's text view. getView follows the view-holder pattern: a new row stores its
 * TextView in the view's tag, and a recycled row reads it back instead of searching again.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryTextAdapter extends BaseAdapter {

	private Context context;
	private List<String> items=new ArrayList<>();

	public CategoryTextAdapter(Context context,List<String> mItems) {
		this.context = context;
		// The caller's list is kept by reference, replacing the empty default, so later changes to
		// it show once the adapter is notified; a null list makes getCount throw.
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
			convertView = View.inflate(context, R.layout.search_needs_category_item, null);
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
