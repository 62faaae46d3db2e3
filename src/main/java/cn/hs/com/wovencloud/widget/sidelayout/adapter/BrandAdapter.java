/*
 * Lists brands as tappable rows whose check mark shows only while the brand is checked. The
 * checked brands are tracked in a separate list capped at nine distinct entries, and a registered
 * listener is told after each accepted toggle.
 */
package cn.hs.com.wovencloud.widget.sidelayout.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.entity.AttrData.AttrSpec.Brand;
import cn.hs.com.wovencloud.widget.sidelayout.ui.ThrottledClickListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BrandAdapter extends BaseListAdapter<Brand> {
	private List<Brand> selectedBrands = new ArrayList<Brand>();
	public OnSelectionChangedListener selectionListener;

	public BrandAdapter(Context context, List<Brand> items) {
		super(context, items);

	}

	@Override
	public int getLayoutId() {
		return R.layout.item_right_sideslip_child_layout;
	}

	@Override
	public View bindView(final int position, View convertView, ViewHolder holder) {
		TextView brandName = (TextView) holder.findView(R.id.brand_list_Tv);
		CheckBox checkBox = (CheckBox) holder.findView(R.id.select_brand_cb);
		LinearLayout layout = (LinearLayout) holder.findView(R.id.select_brand_lay);
		final Brand brand = getItems().get(position);
		// The checkbox is hidden when the brand is off instead of being shown unchecked, so its
		// visibility and checked state always change together.
		checkBox.setVisibility(brand.isCheck() ? View.VISIBLE : View.GONE);
		brandName.setText(brand.getV());
		checkBox.setChecked(brand.isCheck());
		// A new listener is set on every bind so that it captures the brand now at this position
		// of a recycled row.
		layout.setOnClickListener(new ThrottledClickListener() {

			@Override
			protected void onViewClick(View sender) {
				// The brand's flag is flipped and redrawn before the limit is checked, so a
				// rejected selection is drawn briefly and then reverted.
				boolean isCheck = true;
				if (!brand.isCheck()) {
					isCheck = true;
				} else {
					isCheck = false;
				}
				brand.setCheck(isCheck);
				notifyDataSetChanged();
				if (isCheck) {
					// at most 9 brands can be selected
					if (distinctBrands(getSelectedBrands()).size() >= 9) {
						// With nine distinct brands already selected, a tenth tap is undone here
						// and the selection listener is not called.
						brand.setCheck(false);
						notifyDataSetChanged();
						return;
					}
					distinctBrands(getSelectedBrands()).add(brand);
				} else {
					distinctBrands(getSelectedBrands()).remove(brand);
				}
				// Reached only for accepted toggles, and called directly, so a listener must be
				// registered through setSelectionListener before any tap.
				selectionListener.onSelectionChanged();
			}

		});
		return convertView;
	}

	/**
	 * Removes duplicates in place through a HashSet, so it depends on Brand's equals and hashCode
	 * and does not keep order. It returns the same list object, which is why the add and remove
	 * calls above change selectedBrands itself.
	 */
	public List<Brand> distinctBrands(List<Brand> brandList) {
		Set<Brand> labelItems = new HashSet<Brand>(brandList);
		brandList.clear();
		brandList.addAll(labelItems);
		return brandList;
	}

	public List<Brand> getSelectedBrands() {
		return selectedBrands;
	}

	public void setSelectionListener(OnSelectionChangedListener listener) {
		this.selectionListener = listener;
	}

	public boolean isBlankText(String text) {
		return TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim()) || "null".equals(text);
	}

	public interface OnSelectionChangedListener {
		void onSelectionChanged();
	}

}
