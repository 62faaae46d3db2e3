/*
 * Popup panel that lists brand values with check boxes, tracks which ones are checked and reports
 * the result through OnResultCallback. The constructor inflates the layout. bindData then copies
 * check flags from the initial selection onto the source list, builds or refills the BrandAdapter,
 * and links its selection events to setupSelectData, which keeps checkedValues in step. OK and
 * back share one click listener. OK reports the source list plus the checked values joined by
 * commas; back reports null and an empty string. setOnMeanCallBack must be called before either
 * button is clicked.
 */
package cn.hs.com.wovencloud.widget.sidelayout.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.entity.AttrData.AttrSpec.Brand;
import cn.hs.com.wovencloud.widget.sidelayout.adapter.BrandAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RightSidesAttrChildLay extends FrameLayout {

    private Context context;
    private ImageView backImage;
    private TextView okText;
    private ListView listView;
    private BrandAdapter adapter;

    /**
     * The constructor replaces this with its source list. OK hands back that whole list, check
     * flags included, not only the checked subset.
     */
    private List<Brand> selectedValues = new ArrayList<>();
    /**
     * Checked items collected from the adapter. The list is rebuilt through a HashSet, so its
     * order is not kept.
     */
    private List<Brand> checkedValues;

    /**
     * 外部回调, 用于事件传递
     */
    private OnResultCallback callback;

    /**
     * 构造函数
     *
     * @param c      上下文
     * @param vals   传入的数据源
     * @param checkd 初始选中的项目
     */
    public RightSidesAttrChildLay(Context c, List<Brand> vals, List<Brand> checkd) {
        super(c);
        context = c;
        this.selectedValues = vals;
        checkedValues = new ArrayList<>();
        init(vals, checkd);
    }

    /**
     * The views are looked up after inflating into this layout. bindData runs last because it uses
     * listView.
     */
    private void init(List<Brand> vals, List<Brand> checkds) {
        View.inflate(getContext(), R.layout.include_right_sideslip_child_layout, this);
        listView = (ListView) findViewById(R.id.select_brand_list);
        backImage = (ImageView) findViewById(R.id.select_brand_back_im);
        okText = (TextView) findViewById(R.id.select_brand_ok_tv);
        backImage.setOnClickListener(clickListener);
        okText.setOnClickListener(clickListener);
        bindData(vals, checkds);
    }

    /**
     * 绑定数据
     */
    private void bindData(List<Brand> vals, List<Brand> checkds) {
        // A null or empty source binds nothing: no adapter is set and no selection listener is
        // registered.
        if (vals != null && vals.size() > 0) {
            for (int i = 0; i < vals.size(); i++) {
                // An item takes the check flag of each initial entry whose getV() equals its own,
                // so with duplicate entries the last match wins. Items with no match keep their
                // current flag. With no initial entries at all, every item is unchecked.
                if (checkds != null && checkds.size() > 0) {
                    for (int j = 0; j < checkds.size(); j++) {
                        // 设置选中
                        if (vals.get(i).getV().equals(checkds.get(j).getV())) {
                            vals.get(i).setCheck(checkds.get(j).isCheck());
                        }
                    }
                } else
                    vals.get(i).setCheck(false);
            }
            // Cleared before the scan so the list reflects only this binding's flags.
            checkedValues.clear();
            setupSelectData(vals);
            if (adapter == null) {
                adapter = new BrandAdapter(context, vals);
            } else {
                adapter.clearItems();
                adapter.addItems(vals);
            }
            listView.setAdapter(adapter);
            // 点击 ListView 时的变化
            adapter.setSelectionListener(new BrandAdapter.OnSelectionChangedListener() {
                @Override
                public void onSelectionChanged() {
                    setupSelectData(adapter.getItems());
                }
            });
        }
    }

    /**
     * 同步已选中的数据
     */
    private void setupSelectData(List<Brand> data) {
        // Adds each checked item and removes each unchecked one. remove matches by Brand's equals.
        // Repeated adds of the same item are collapsed by removeDuplicates at the end.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isCheck()) {
                checkedValues.add(data.get(i));
            } else {
                checkedValues.remove(data.get(i));
            }
        }
        checkedValues = removeDuplicates(checkedValues);
    }

    /**
     * 除去 List 里的重复值
     */
    public List<Brand> removeDuplicates(List<Brand> oldList) {
        // 去除重复, 放入 Set 中
        Set<Brand> removed = new HashSet<Brand>(oldList);
        // Empties and refills the same list, so the caller's reference now holds the distinct
        // items in HashSet order. Sameness comes from Brand's equals and hashCode.
        oldList.clear();
        oldList.addAll(removed);
        return oldList;
    }

    /**
     * 接口回调
     */
    public interface OnResultCallback {
        /**
         * close is true from both buttons. On back, data is null and resulted is empty.
         */
        void onResult(boolean close, List<Brand> data, String resulted);
    }

    /**
     * 连接 List 字符串
     */
    private String joinValues(List<Brand> data) {
        // Joins the getV() values with commas and no trailing comma. Values a, b, c give "a,b,c";
        // one item gives "a"; null or empty data give "".
        String resultStr;
        StringBuilder b = new StringBuilder();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (data.size() == 1)
                    b.append(data.get(i).getV());
                else {
                    if (i == (data.size() - 1))
                        b.append(data.get(i).getV());
                    else
                        b.append(data.get(i).getV() + ",");
                }
            }
            resultStr = b.toString();
        } else
            resultStr = "";
        return resultStr;
    }

    public void setOnMeanCallBack(OnResultCallback c) {
        callback = c;
    }

    private ThrottledClickListener clickListener = new ThrottledClickListener() {

        @Override
        protected void onViewClick(View v) {
            switch (v.getId()) {
                // OK: checkedValues is deduplicated again and then joined, while the full
                // selectedValues list goes out as data.
                case R.id.select_brand_ok_tv:
                    // 确认
                    callback.onResult(true, selectedValues, joinValues(removeDuplicates(checkedValues)));
                    break;
                // Back: in RightSidesAttrLay, null data skips the update and only closes the
                // popup.
                case R.id.select_brand_back_im:
                    // 取消
                    callback.onResult(true, null, "");
                    break;
            }
        }
    };

}
