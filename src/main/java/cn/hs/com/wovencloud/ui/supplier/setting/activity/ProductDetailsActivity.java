/*
 * Shows one supplier product's details. Setup reads the goods id and number from the launching
 * Intent and posts a detail request. A successful reply rebuilds a vlayout DelegateAdapter stack
 * of section adapters from the returned GoodsDetail and stores that object in productDetails,
 * which both bottom buttons need before they act. One button confirms and posts a stop-sell
 * request; the other chooses editing, making private or taking back from the product's publish
 * status, and a success reply closes the screen. The video pager held by the first section adapter
 * follows the activity's resume, stop and destroy calls.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.supplier.setting.model.GoodsDetail;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.ProductDetailsAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.ProductDetailsBodyMoreAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.ProductDetailsBodySTDAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.ProductDetailsHeadAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.ProductDetailsOneAdapter;
import cn.hs.com.wovencloud.widget.dialog.ConfirmDialog;
import cn.hs.com.wovencloud.widget.dialog.DialogManager;
import cn.hs.com.wovencloud.widget.view.VodPlayerHelper;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.base.AppContext;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.http.callback.BaseCallback;
import com.app.framework.http.callback.DialogCallback;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.widget.titleBarView.TitleBarPosition;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ProductDetailsActivity extends BaseActivity {
    @BindView(R.id.productDetailsRV)
    RecyclerView productDetailsRV;
    /**
     * First section adapter; it stays null until the first detail reply, so every lifecycle method
     * checks it before touching its video pager.
     */
    private ProductDetailsOneAdapter oneAdapter;
    /**
     * Root adapter of the RecyclerView; it is created in initListener and emptied and refilled by
     * each detail reply.
     */
    private DelegateAdapter delegateAdapter;
    @BindView(R.id.productDetailsJoinTV)
    TextView productDetailsJoinTV;
    //更改可见性
    @BindView(R.id.productDetailsEnquiryTV)
    TextView productDetailsEnquiryTV;
    /**
     * Id read from the Intent; it is sent with the detail request and handed to the data editor
     * opened from the title bar.
     */
    private String goodsId;

    private VodPlayerHelper loadingView;
    /**
     * Starts as the Intent's extra and is overwritten by the reply's goods_no, so once loaded the
     * editor receives the server's value.
     */
    private String goodsNo;
    /**
     * Stays null until the detail reply arrives; ButtonClickListener drops every click while it is
     * null.
     */
    private GoodsDetail productDetails;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_details;
    }

    /**
     * Extras are read and the adapter is attached before registerHomeWatcher runs, because the
     * request sends goodsId and its callback clears and fills delegateAdapter.
     */
    @Override
    public void initListener() {
        super.initListener();
        loadingView = new VodPlayerHelper();
        setTitle("产品详情");
        goodsId = getIntent().getStringExtra(ParamKeys.GOODS_ID);
        goodsNo=getIntent().getStringExtra(ParamKeys.GOODS_NO);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext2());
        productDetailsRV.setLayoutManager(layoutManager);
        // Item change animations run for 1000 ms.
        productDetailsRV.getItemAnimator().setChangeDuration(1000);
        // The false flag means sub-adapters do not share view types, so each section adapter's
        // item types stay separate.
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        productDetailsRV.setAdapter(delegateAdapter);
        // Both buttons share one listener class, which dispatches on the clicked view's id.
        productDetailsJoinTV.setOnClickListener(new ButtonClickListener());
        productDetailsEnquiryTV.setOnClickListener(new ButtonClickListener());
        // Starts the detail request that fills the list and productDetails.
        registerHomeWatcher();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes playback only when the detail has loaded and the first section actually holds a
        // pager.
        if (oneAdapter != null && oneAdapter.getVodViewPager() != null)
            oneAdapter.getVodViewPager().resume();
    }

    @Override
    protected void onDestroy() {
        // The pager is released before super.onDestroy so the player is freed while the activity
        // still exists.
        if (oneAdapter != null && oneAdapter.getVodViewPager() != null)
            oneAdapter.getVodViewPager().release();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback pauses once the activity is no longer visible and resumes in onResume.
        if (oneAdapter != null && oneAdapter.getVodViewPager() != null)
            oneAdapter.getVodViewPager().pause();
    }

    /**
     * Handles both bottom buttons; each action that changes the product waits for the user to
     * confirm in a dialog.
     */
    public class ButtonClickListener extends SafeClickListener {
        @Override
        protected void onViewClick(View v) {
            // Clicks that arrive before the detail reply, or after a failed request, do nothing.
            if (productDetails == null) {
                return;
            }
            switch (v.getId()) {
                case R.id.productDetailsJoinTV:
                    ProductDetailsActivity.this.showLongToast("停售");
                    // Status 1 stops here with only a log line, after the toast above has already
                    // been shown.
                    if (productDetails.getStatus() == 1) {
                        LogUtils.print("已停售商品无法此操作");
                        return;
                    }
                    DialogManager.getInstance().showConfirmDialog("停售产品", "是否停售该产品?",
                            new ConfirmDialog.OnConfirmClickListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        dialog.dismiss();
                                        // Sent only after the user confirms; the seller id comes
                                        // from preferences and the goods id from the loaded
                                        // detail.
                                        ApiRequests.postRequest(ApiManager.getInstance().getStopSellUrl())
                                                .params(ParamKeys.SELLER_ID, "" + PreferenceHelper.getInstance(getContext2())
                                                        .getString(ParamKeys.SELLER_ID))
                                                .params(ParamKeys.GOODS_ID, productDetails.getGoods_id())
                                                .execute(new BaseCallback<BaseResponse>() {
                                                    @Override
                                                    public void onSuccess(BaseResponse response, Call call, okhttp3.Response rawResponse) {
                                                        // A return state of 1 counts as success and closes
                                                        // the screen; any other value is only logged.
                                                        if (response.getReturnState() == 1) {
                                                            ProductDetailsActivity.this.showToast("停售成功");
                                                            ProductDetailsActivity.this.finish();
                                                        } else {
                                                            LogUtils.print("" + response.getReturnData());
                                                        }
                                                    }

                                                });
                                    }
                                }
                            });
                    break;
                case R.id.productDetailsEnquiryTV:
                    ProductDetailsActivity.this.showLongToast("私有");
                    // Branches on publish status. -1 opens the editor, 1 asks to make the product
                    // private, and 0 and 2 both ask to take it back with the same request. Any
                    // other value does nothing.
                    switch (productDetails.getIs_publish()) {
                        case -1:
                            // Launched from the app's current activity with request code 110, so
                            // that activity receives the result. The goods id travels as an extra.
                            AppContext.getInstance().getCurrentActivity().startActivityForResult(new Intent(AppContext.getInstance().getCurrentActivity(),
                                    ProductEditActivity.class).putExtras(new Bundle())
                                    .putExtra(ParamKeys.GOODS_ID, productDetails.getGoods_id()), 110);
                            break;
                        case 1:
                            DialogManager.getInstance().showConfirmDialog("私有产品", "是否私有产品", new ConfirmDialog.OnConfirmClickListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        // Sends user id and seller id from preferences plus the
                                        // goods id, with visible set to "1" and type 0.
                                        ApiRequests.postRequest(ApiManager.getInstance().getPrivateGoodsUrl()).
                                                params(ParamKeys.PARAM_USER_ID,
                                                        PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString(ParamKeys.USER_ID))
                                                .params(ParamKeys.PARAM_SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity())
                                                        .getString(ParamKeys.SELLER_ID))
                                                .params(ParamKeys.GOODS_ID, productDetails.getGoods_id())
                                                .params(ParamKeys.PARAM_VISIBLE, 1 + "")
                                                .params(ParamKeys.PARAM_TYPE, 0)
                                                .execute(new BaseCallback<BaseResponse>() {
                                                    @Override
                                                    public void onSuccess(BaseResponse response, Call call, okhttp3.Response rawResponse) {
                                                        if (response.getReturnState() == 1) {
                                                            LogUtils.print("成功私有产品");
                                                            ProductDetailsActivity.this.finish();
                                                        } else {
                                                            LogUtils.print(response.getReturnData().toString());
                                                        }
                                                    }
                                                });
                                        // Unlike the other branches, the dialog is dismissed after
                                        // the request is queued, not before.
                                        dialog.dismiss();
                                    }
                                }
                            });
                            break;
                        case 0:
                            DialogManager.getInstance().showConfirmDialog("取回产品", "是否取回产品", new ConfirmDialog.OnConfirmClickListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        dialog.dismiss();
                                        // The take-back request sends only the goods id, and its
                                        // DialogCallback is bound to the current activity.
                                        ApiRequests.postRequest(ApiManager.getInstance().getTakeBackGoodsUrl()).params(ParamKeys.GOODS_ID, productDetails.getGoods_id())
                                                .execute(new DialogCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                                                    @Override
                                                    public void onSuccess(BaseResponse response, Call call, okhttp3.Response rawResponse) {
                                                        if (response.getReturnState() == 1) {
                                                            LogUtils.print("已取回产品");
                                                            ProductDetailsActivity.this.finish();
                                                        } else {
                                                            LogUtils.print(response.getReturnData().toString());
                                                        }
                                                    }
                                                });
                                    }
                                }
                            });
                            break;
                        // Same take-back request and handling as case 0.
                        case 2:
                            DialogManager.getInstance().showConfirmDialog("取回产品", "是否取回产品", new ConfirmDialog.OnConfirmClickListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        dialog.dismiss();
                                        ApiRequests.postRequest(ApiManager.getInstance().getTakeBackGoodsUrl()).params(ParamKeys.GOODS_ID, productDetails.getGoods_id())
                                                .execute(new DialogCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                                                    @Override
                                                    public void onSuccess(BaseResponse response, Call call, okhttp3.Response rawResponse) {
                                                        if (response.getReturnState() == 1) {
                                                            LogUtils.print("已取回产品");
                                                            ProductDetailsActivity.this.finish();
                                                        } else {
                                                            LogUtils.print(response.getReturnData().toString());
                                                        }
                                                    }
                                                });
                                    }
                                }
                            });
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Only the right-hand title item acts here. Its "edit" text is set only when the reply's
     * publish status is -1.
     */
    @Override
    public void onTitleBarClick(View v, TitleBarPosition position) {
        super.onTitleBarClick(v, position);
        if (position == TitleBarPosition.right) {
           Intent intent=new Intent(this, ProductDataEditNewActivity.class);
            intent.putExtra(ParamKeys.GOODS_ID, goodsId);
            // The goods number is added only when non-empty. It may still be the Intent's value if
            // the reply has not arrived.
            if(!TextUtils.isEmpty(goodsNo)){
                intent.putExtra(ParamKeys.GOODS_NO, goodsNo);
            }
            startActivity(intent);
        }
    }

    /**
     * Posts the goods detail request with the stored seller id and goodsId. On success it rebuilds
     * the section list and the enquiry button's label. The failure and error handlers are empty,
     * so the list stays empty and productDetails stays null.
     */
    private void registerHomeWatcher() {
        ApiRequests.postRequest(ApiManager.getInstance().getGoodsDetailUrl())
                .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(getContext2()).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.GOODS_ID, goodsId)
                .execute(new JsonCallback<GoodsDetail>(getActivity()) {

                    @Override
                    protected void onSuccess(GoodsDetail result, Call call) {
                        List<GoodsDetail.AttrItem> attrList;
                        // Clearing first keeps a repeated reply from stacking a second copy of
                        // every section.
                        delegateAdapter.clear();//清空adapter
                        delegateAdapter.notifyDataSetChanged();
                        // Stored before the adapters are built, so the buttons act on the same
                        // object the list shows.
                        productDetails = result;
                        oneAdapter = new ProductDetailsOneAdapter(new LinearLayoutHelper(), result,
                                ProductDetailsActivity.this);
                        delegateAdapter.addAdapter(oneAdapter);
                        goodsNo=result.getGoods_no();
                        ProductDetailsHeadAdapter stdHeadAdapter = new ProductDetailsHeadAdapter(new LinearLayoutHelper(), "规格");
                        ProductDetailsBodySTDAdapter stdAdapter = new ProductDetailsBodySTDAdapter(new LinearLayoutHelper(),
                                result.getStd_list(), result);
                        // The spec header holds a reference to its body adapter; both are added in
                        // header-then-body order.
                        stdHeadAdapter.setStdAdapter(stdAdapter);
                        delegateAdapter.addAdapter(stdHeadAdapter);
                        delegateAdapter.addAdapter(stdAdapter);
                        // The "more attributes" header and body are added only when the reply's
                        // attribute list is non-empty. The final order is first section, spec
                        // header, spec body, optional attribute header and body, then the details
                        // adapter.
                        if ((attrList = result.getAttr_list()).size() != 0) {
                            //更多属性
                            ProductDetailsHeadAdapter moreAttrHead = new ProductDetailsHeadAdapter(new LinearLayoutHelper(), "更多属性");
                            ProductDetailsBodyMoreAdapter moreAdapter = new ProductDetailsBodyMoreAdapter(new LinearLayoutHelper(), attrList);
                            moreAttrHead.setMoreAdapter(moreAdapter);
                            delegateAdapter.addAdapter(moreAttrHead);
                            delegateAdapter.addAdapter(moreAdapter);
                        }
                        delegateAdapter.addAdapter(new ProductDetailsAdapter(new LinearLayoutHelper(),
                                result, ProductDetailsActivity.this));
                        //设置是否可见
                        productDetailsEnquiryTV.setText(productDetails.getIs_visible()==1?"私有":"公开");
                        switch (result.getIs_publish()) {
                            case -1:
                                productDetailsEnquiryTV.setText("公开");
                                getTitleBar().setRightText("编辑");
                                break;
                            case 0:
                                productDetailsEnquiryTV.setText("取回");
                                break;
                            case 1:
                                productDetailsEnquiryTV.setText("私有");
                                break;
                            case 2:
                                productDetailsEnquiryTV.setText("取回");
                                break;
                        }
                    }

                    @Override
                    protected void onFailure(int errorCode, String errorMsg, Call call) {
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                    }
                });
    }



}
