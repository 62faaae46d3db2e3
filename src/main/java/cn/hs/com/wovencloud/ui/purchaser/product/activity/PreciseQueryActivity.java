/*
 * Acts as a filter screen launched for a result, keyed on the "label_child_sys_id" extra. Without
 * that id it opens the product-category screen and closes itself. With the id it hosts a
 * MoreAttributeFragment for that category in R.id.frameLayout. When the fragment reports its
 * chosen values, they are packed into a result Intent together with the category id, returned as
 * RESULT_OK, and the activity finishes.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.fragment.MoreAttributeFragment;
import cn.hs.com.wovencloud.ui.supplier.setting.db.sort.ProductSortActivity;

public class PreciseQueryActivity extends BaseSwipeBackActivity  {

    public static final int SCREEN_REQUEST_CODE = 1314;

    @Override
    protected int initContentView() {
        return R.layout.activity_precise_qurey;
    }


    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    @Override
    protected void setToolBar(boolean isShowBack, String title) {
        // The title passed in by the caller is ignored, so the toolbar always reads "筛选".
        super.setToolBar(isShowBack, "筛选");
    }


    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {

        final String labelChildSysId = getIntent().getStringExtra("label_child_sys_id");

        // An empty or missing id takes this branch. The activity finishes without calling
        // setResult, so Android reports RESULT_CANCELED with no data to whoever started it.
        if (TextUtils.isEmpty(labelChildSysId)) {
            /**
             * 商品分类
             */
            startActivity(new Intent(this, ProductSortActivity.class));
            finish();
        } else {
            MoreAttributeFragment fragment = new MoreAttributeFragment();
            fragment.setCategoryId(labelChildSysId);
            getSupportFragmentManager().beginTransaction().
                    replace(R.id.frameLayout, fragment)
                    .commit();
            // The listener is attached right after commit. commit is asynchronous, so it is in
            // place before the fragment can run and deliver values.
            fragment.setOnDataTransmissionListener(new MoreAttributeFragment.DataTransmissionListener() {
                @Override
                public void onDataTransmit(String screeningValue, String typeTagValue, String minPriceValue, String maxPriceValue) {
                    // The five extras pair the fragment's four values with the category id under
                    // fixed keys. The screen that started this activity reads these keys back from
                    // the result.
                    Intent dataIntent = new Intent();
                    Bundle dataBundle = new Bundle();
                    dataBundle.putString("search_data_from_screening", screeningValue);
                    dataBundle.putString("search_product_id", labelChildSysId);
                    dataBundle.putString("search_type_tag", typeTagValue);
                    dataBundle.putString("search_data_from_minPrice", minPriceValue);
                    dataBundle.putString("search_data_from_maxPrice", maxPriceValue);
                    dataIntent.putExtras(dataBundle);
                    setResult(RESULT_OK, dataIntent);
                    finish();
                }
            });
        }
    }
}
