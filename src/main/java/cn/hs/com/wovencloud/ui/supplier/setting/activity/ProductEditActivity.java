/*
 * Lets a supplier fill in price and quantity rows for a product's SKUs and publish the product.
 * initData takes the starting rows, list positions and product id from the launching intent and
 * shows the rows through a ProductEditAdapter inside a vlayout DelegateAdapter.
 * registerHomeWatcher then fetches the goods detail and swaps in the server's rows and unit name.
 * The type menu, the batch-setting popups and the sampling switch change shared state
 * (productType, the adapter rows, supportSampling), which submitProduct sends to the publish
 * endpoint. Going back, or submitting successfully without the save-confirm flag, hands the caller
 * back the position or position list it passed in.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.SpacesItemDecoration;
import cn.hs.com.wovencloud.ui.supplier.plus.activity.PublishAddProductActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.ProductEditAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.model.GoodsDetail2;
import cn.hs.com.wovencloud.ui.supplier.setting.model.ProductListResponse;
import cn.hs.com.wovencloud.ui.supplier.setting.pop.BatchSettingPop;
import cn.hs.com.wovencloud.ui.supplier.setting.pop.OnBatchSettingListener;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.MyRadioGroup;
import cn.hs.com.wovencloud.widget.SwitchButton;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.common.AppContextHolder;
import com.app.framework.http.callback.ResultCallback;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.utils.ScreenUtils2;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.popwindow.SelectAdapter;
import com.app.framework.widget.popwindow.PopupMenu;
import com.app.framework.widget.titleBarView.TitleBarPosition;
import com.lzy.okgo.request.PostRequest;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ProductEditActivity extends BaseActivity {
    @BindView(R.id.productBatchSettingLL)
    LinearLayout productBatchSettingLL;
    @BindView(R.id.productEditRV)
    RecyclerView productEditRV;
    @BindView(R.id.productEditTypeTV)
    TextView productEditTypeTV;
    @BindView(R.id.productEditRL)
    RelativeLayout productEditRL;
    @BindView(R.id.productUnitTV)
    TextView productUnitTV;
    @BindView(R.id.productSupplyNumber)
    TextView productSupplyNumber;
    @BindView(R.id.productTV)
    TextView productTV;
    @BindView(R.id.sbIsEnableExample)
    SwitchButton switchButton;
    @BindView(R.id.mgrSupplyType)
    MyRadioGroup mgrSupplyType;
    @BindView(R.id.tvCheckKuCunBtn)
    RadioButton tvCheckKuCunBtn;
    @BindView(R.id.tvCheckTongHuoBtn)
    RadioButton tvCheckTongHuoBtn;
    private DelegateAdapter delegateAdapter;
    private ProductEditAdapter productEditAdapter;
    private List<ProductListResponse.GoodsStdGroup.StdSku> stdList;

    /**
     * Product type sent as PRODUCT_TYPE and passed to the adapter as its default. It holds the
     * picked menu index as text ("0", "1" or "2") and starts at "0", the first menu entry.
     */
    private String productType = "0";

    /**
     * Row position handed in by the caller. It is returned as "position", or as "position_confirm"
     * when a non-empty position list was also passed.
     */
    private int position;
    /**
     * Positions handed in by the caller. When this list is non-empty it is returned under
     * "position_list" and the single position moves to "position_confirm".
     */
    private List<Integer> positionList;
    /**
     * Set from the "is_from_save_confirm" extra; it decides which result intent submitProduct
     * builds on success.
     */
    private boolean fromSaveConfirm = false;

    private String productId;

    /**
     * Goods detail loaded by registerHomeWatcher. It stays null until that request succeeds, so
     * the type menu leaves the unit label unchanged before then.
     */
    private GoodsDetail2 productInfo;
    /**
     * Sent as "support_sampling": 1 while the switch is on, otherwise 0. Only the switch listener
     * changes it.
     */
    private int supportSampling = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_edit;
    }

    @Override
    public void initListener() {
        super.initListener();

        setTitle("产品发布", "批量设置");

        // delegateAdapter is created here but only filled and attached in initData, so
        // initListener has to run before initData.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext2());
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        productEditRV.setLayoutManager(layoutManager);
        productEditRV.addItemDecoration(new SpacesItemDecoration(0, ScreenUtils2.dp2px(1.0F), 0, 0));

        initSupplyControls();
    }


    private void initSupplyControls() {
        // Preselects tvCheckKuCunBtn before the change listener is attached, so this first check
        // is not logged.
        mgrSupplyType.check(tvCheckKuCunBtn.getId());

        String checkText = tvCheckKuCunBtn.getText().toString();
        int checkId = mgrSupplyType.getCheckedRadioButtonId();

        // Logs the text of the newly checked supply type
        mgrSupplyType.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, @IdRes int checkedId) {
                if (checkedId == group.getCheckedRadioButtonId()) {
                    LogUtils.log(((RadioButton) mgrSupplyType.findViewById(group.getCheckedRadioButtonId())).getText().toString());
                }
            }
        });
        // setChecked(true) and toggle() both run before the listener below is attached, so neither
        // call changes supportSampling, which keeps its initial 0.
        switchButton.setChecked(true);
        switchButton.toggle();//switch state
        switchButton.setShadowEffect(true);//enable shadow effect

        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    supportSampling = 1;
                } else {
                    supportSampling = 0;
                }

            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        // Rows from the caller are shown at once; registerHomeWatcher later replaces them with the
        // server's std_list.
        stdList = (List<ProductListResponse.GoodsStdGroup.StdSku>) getIntent().getSerializableExtra("bean");
        position = getIntent().getExtras().getInt(ParamKeys.POSITION);
        positionList = (List<Integer>) getIntent().getExtras().getSerializable("position_list");

        fromSaveConfirm = getIntent().getBooleanExtra("is_from_save_confirm", false);

        productId = getIntent().getStringExtra(ParamKeys.GOODS_ID);
        productEditAdapter = new ProductEditAdapter(new LinearLayoutHelper(), stdList);
        productEditAdapter.setDefaultValue(productType);
        delegateAdapter.addAdapter(productEditAdapter);

        productEditRV.setAdapter(delegateAdapter);

        // Publishing starts only from this button. submitProduct first checks that at least one
        // row is valid.
        productTV.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                submitProduct();
            }
        });

        // This call requests the goods detail for productId. It must come after productId is read
        // and the adapter is created, because its success callback writes into productEditAdapter.
        registerHomeWatcher();

    }

    @Override
    protected boolean shouldInterceptBack() {
        return true;
    }

    @Override
    public void onTitleBack() {
        // onTitleBack and onKeyDown build the same result. With a non-empty positionList the
        // caller gets "position_list" plus "position_confirm", otherwise only "position". Both set
        // "is_from_edit_confirm" to false because nothing was published.
        super.onTitleBack();

        Intent intent = new Intent();

        if (positionList != null && positionList.size() > 0) {
            intent.putExtra("position_list", (Serializable) positionList);
            intent.putExtra("position_confirm", position);
        } else {
            intent.putExtra("position", position);
        }
        Log.e("onKeyDown: ", AppContextHolder.toJson(positionList));
        intent.putExtra("is_from_edit_confirm", false);

        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.productEditRL, R.id.productBatchSettingLL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.productEditRL:
                showLongToast("通过类型");
                // The menu order fixes productType: the first entry maps to "0", the second to "1"
                // and the third to "2".
                String[] items = {"通货", "库存", "其他"};
                PopupMenu switchMenu = new PopupMenu(items, new SelectAdapter.OnSelectListener() {
                    @Override
                    public void onSelect(int po, String title) {
                        if (productInfo != null && po == 0) {
                            productUnitTV.setText("起订量(" + productInfo.getUnit_qty_name() + ")");
                        } else if (productInfo != null) {
                            productUnitTV.setText("可供量(" + productInfo.getUnit_qty_name() + ")");
                        }

                        productEditTypeTV.setText(title);
                        productType = po + "";
                        productEditAdapter.setDefaultValue(productType);
                    }
                });
                switchMenu.show(view);
                break;
            case R.id.productBatchSettingLL:
                showLongToast("批量设置");
                BatchSettingPop batchSettingPop = new BatchSettingPop();
                batchSettingPop.init();
                batchSettingPop.setOnBatchSettingListener(new OnBatchSettingListener() {
                    @Override
                    public void onBatchSetting(String price, String min, String max) {
                        // Writes the popup's price, min and max into every row, redraws the list,
                        // and then passes productType to the adapter again.
                        productEditAdapter.applyToAllItems(price, min, max);
                        productEditAdapter.notifyDataSetChanged();
                        productEditAdapter.setDefaultValue(productType);
                    }
                });
                batchSettingPop.show(view);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the down event of the back key. Returning true stops the default back
        // handling, so the result intent built below is the one the caller receives.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            Intent intent = new Intent();

            if (positionList != null && positionList.size() > 0) {
                intent.putExtra("position_list", (Serializable) positionList);
                intent.putExtra("position_confirm", position);
            } else {
                intent.putExtra("position", position);
            }
            Log.e("onKeyDown: ", AppContextHolder.toJson(positionList));

            intent.putExtra("is_from_edit_confirm", false);
            setResult(RESULT_OK, intent);
            finish();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onTitleBarClick(View view, TitleBarPosition item) {
        super.onTitleBarClick(view, item);
        if (item == TitleBarPosition.right) {
            BatchSettingPop batchSettingPop = new BatchSettingPop();
            batchSettingPop.init();
            batchSettingPop.setOnBatchSettingListener(new OnBatchSettingListener() {
                @Override
                public void onBatchSetting(String price, String min, String max) {
                    // Same batch write as the batch-setting row, but productType is not passed to
                    // the adapter again afterwards.
                    productEditAdapter.applyToAllItems(price, min, max);
                    productEditAdapter.notifyDataSetChanged();
                }
            });
            batchSettingPop.show(view);
        }
    }

    private void submitProduct() {

        // getValidItems decides which rows count. With none, the user is asked to fill in price
        // and minimum quantity, and nothing is sent.
        if (productEditAdapter.getValidItems().size() == 0) {
            ToastUtils2.showToast("请完整填写价格与起订量");
            return;
        }


        // The stored SELLER_ID is sent as both supplier and seller id. PUBLISH_STATE is always "1".
        // Only the valid rows are serialized into STD_LIST.
        PostRequest productRequest = ApiRequests.postRequest(ApiManager.getInstance().publishProductUrl())
                .params(ParamKeys.ACCOUNT, PreferenceHelper.getInstance(getContext2()).getString(ParamKeys.PREF_ACCOUNT))
                .params(ParamKeys.SUPPLIER_ID, PreferenceHelper.getInstance(getContext2()).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(getContext2()).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.PRODUCT_ID, productId)
                .params(ParamKeys.PUBLISH_STATE, "1")
                .params("support_sampling", supportSampling + "")
                .params(ParamKeys.PRODUCT_TYPE, productType)
                .params(ParamKeys.STD_LIST, AppContextHolder.toJson(productEditAdapter.getValidItems()));

        Log.d("bao", AppContextHolder.toJson(productEditAdapter.getValidItems()));

        productRequest.execute(new ResultCallback<BaseResponse>() {
            @Override
            public void onResult(BaseResponse result, Call call, Response response) {

                // A return state of 1 means success. Any other value shows the server's return
                // data in a toast and keeps the screen open.
                if (result.getReturnState() == 1) {
                    Toaster.showSeekBar(ProductEditActivity.this, "成功申请公开产品");

                    Intent intent = new Intent();

                    // Without the save-confirm flag, the caller gets the positions back with
                    // "is_from_edit_confirm" set to true. With it, the intent is addressed to
                    // PublishAddProductActivity and carries the positions and
                    // "is_from_save_confirm" set to true. finish() runs in both cases.
                    if (!fromSaveConfirm) {
                        if (positionList != null && positionList.size() > 0) {
                            intent.putExtra("position_list", (Serializable) positionList);
                            intent.putExtra("position_confirm", position);
                        } else {
                            intent.putExtra("position", position);
                        }
                        intent.putExtra("is_from_edit_confirm", true);
                        setResult(RESULT_OK, intent);
                    } else {
                        intent.setClass(ProductEditActivity.this, PublishAddProductActivity.class);
                        if (positionList != null && positionList.size() > 0) {
                            intent.putExtra("position_list", (Serializable) positionList);
                            intent.putExtra("position_confirm", position);
                        } else {
                            intent.putExtra("position", position);
                        }

                        intent.putExtra("is_from_save_confirm", true);

                    }

                    finish();

                } else {
                    ToastUtils2.showToast(result.getReturnData().toString());
                }


            }
        });
    }


    public void registerHomeWatcher() {
        // STORE_ID is filled from the stored SELLER_ID, the same value submitProduct sends as both
        // supplier and seller id.
        PostRequest productRequest = ApiRequests.postRequest(ApiManager.getInstance().goodsDetailUrl())
                .params(ParamKeys.STORE_ID, PreferenceHelper.getInstance(getContext2()).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.PRODUCT_ID, productId);

        productRequest.execute(new JsonCallback<GoodsDetail2>(getActivity()) {
            @Override
            protected void onSuccess(final GoodsDetail2 std, Call call) {

                // On success the detail becomes productInfo, its std_list replaces the adapter
                // rows, and both unit labels take the fetched unit name.
                productInfo = std;
                stdList = std.getStd_list();

                productUnitTV.setText("起订量(" + productInfo.getUnit_qty_name() + ")");
                productSupplyNumber.setText("供货量(" + productInfo.getUnit_qty_name() + ")");

                productEditAdapter.setItems(stdList);
                productEditAdapter.notifyDataSetChanged();

            }

            @Override
            protected void onError(int errorId, String msg, Call call) {

            }

            @Override
            protected void onFailure(Call call, Response response, Exception e) {

            }
        });

    }
}
