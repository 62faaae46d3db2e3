/*
 * Shows one wish-list goods item passed in by intent, loads its spec rows into a list that does
 * not scroll, and lets the user restore specs or add edited quantities to the stock order.
 * initListener reads the GOODS_INFO and SELLER_ID extras into wishItem and sourceId, which every
 * later request uses, so initData depends on it having run. initData fills the header and calls
 * registerHomeWatcher, which fetches the detail and builds stockAdapter; the add button later
 * reads the user's quantities back from that adapter. The restore button fetches quotes for a
 * WishAddStockDialog, whose callback reloads the detail.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.base.me.manager.CustomLinearLayoutManager;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.purchaser.setting.adapter.WishAddStockAdapter;
import cn.hs.com.wovencloud.ui.purchaser.setting.dialog.WishAddStockDialog;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.CartItem;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.CartQuote;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.QuoteGoods;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.SellerGoods;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.GoodsItem;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.dialog.ConfirmDialog;
import cn.hs.com.wovencloud.widget.dialog.DialogManager;

import com.app.framework.common.AppContextHolder;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 心愿单进货
 */

public class WishAddToStockActivity extends BaseActivity {

    /**
     * Filled in by WishAddToStockActivity_ViewBinding from the layout ids, and set back to null by
     * its unbind.
     */
    @BindView(R.id.wishStockIV)
    ImageView wishStockIV;
    @BindView(R.id.wishStockTitleTV)
    TextView wishStockTitleTV;
    @BindView(R.id.wishStockNumberTV)
    TextView wishStockNumberTV;
    @BindView(R.id.wishListStockMoneyTV)
    TextView wishListStockMoneyTV;

    /**
     * Holds the spec rows; its layout manager refuses vertical scrolling, so the list never
     * scrolls on its own.
     */
    @BindView(R.id.wishStockRV)
    RecyclerView wishStockRV;

    @BindView(R.id.wishStockRegainLL)
    LinearLayout wishStockRegainLL;

    @BindView(R.id.wishStockAddLL)
    LinearLayout wishStockAddLL;

    /**
     * Null until the first detail response arrives, and the add button sends nothing while it is
     * null. Each reload replaces it with a new adapter, so quantities edited in the old one are
     * dropped.
     */
    private WishAddStockAdapter stockAdapter;

    /**
     * Read from the launching intent in initListener. If the GOODS_INFO extra is absent this is
     * null, and the first getter call in initData throws.
     */
    private SellerGoods.GoodsInfo wishItem;
    /**
     * Seller id from the intent; sent as SOURCE_ID to the restore and add endpoints and passed
     * into the adapter and the dialog.
     */
    private String sourceId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wish_add_to_stock;
    }

    @Override
    public void initListener() {
        setTitle("进货");
        wishItem = (SellerGoods.GoodsInfo) getIntent().getSerializableExtra(ParamKeys.GOODS_INFO);
        sourceId = getIntent().getStringExtra(ParamKeys.SELLER_ID);

        // The anonymous subclass only changes canScrollVertically; the other layout behaviour
        // comes from CustomLinearLayoutManager.
        wishStockRV.setLayoutManager(new CustomLinearLayoutManager(getContext2()) {
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // The header is filled once from the intent's goods info and is not refreshed by later
        // detail loads.
        ImageLoader.getInstance().loadImage(this, wishStockIV, wishItem.getGoods_pic_url());
        wishStockTitleTV.setText(wishItem.getGoods_name());
        wishStockNumberTV.setText("货号：" + wishItem.getGoods_no());
        wishListStockMoneyTV.setText("¥" + wishItem.getPrice());

        // First load of the spec rows; it is what creates stockAdapter.
        registerHomeWatcher();

        wishStockRegainLL.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSingleClick(View v) {
                showLongToast("恢复规格");
                // Sends sourceId with the wish item's inquiry and goods ids, and on success hands
                // the returned quote list to a WishAddStockDialog. Errors and failures leave the
                // screen unchanged.
                ApiRequests.postRequest(ApiManager.getInstance().getRestoreSpecUrl())
                        .params(ParamKeys.SOURCE_ID, sourceId)
                        .params(ParamKeys.INQUIRY_ID, wishItem.getInquiry_id())
                        .params(ParamKeys.GOODS_ID, wishItem.getGoods_id())
                        .execute(new JsonCallback<List<CartQuote>>(getActivity()) {
                            @Override
                            protected void onSuccess(List<CartQuote> quote, Call call) {
                                // The dialog gets the same wishItem and sourceId; its listener
                                // calls registerHomeWatcher so the list is rebuilt from the server
                                // after the dialog's action.
                                new WishAddStockDialog(quote, wishItem, sourceId, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //进货后回调刷新数据
                                        registerHomeWatcher();
                                    }
                                }).show(getActivity());

                            }

                            @Override
                            protected void onError(Call call, Response de, Exception e) {

                            }

                            @Override
                            protected void onFail(int code, String msg, Call call) {

                            }
                        });
            }
        });

        wishStockAddLL.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSingleClick(View v) {
                showLongToast("加入进货单");
                // Before the first detail response there is no adapter, so the click only shows
                // the toast.
                if (stockAdapter != null) {
                    // Reads the rows back from the adapter, including the quantities the user
                    // typed in.
                    List<CartItem> mData = stockAdapter.getItems();
                    List<GoodsItem> mList = new ArrayList<>();
                    Boolean isNoSub = false;
                    // Rows with zero quantity are skipped. Among the rest, only price_statu 0 and 2
                    // rows are sent; any other status sets isNoSub. Example: quantities 0/5/3 with
                    // statuses 2/2/1 give one item (qty 5) and isNoSub true.
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getCart_qty() != 0) {
                            if (mData.get(i).getPrice_statu() == 2 || mData.get(i).getPrice_statu() == 0) {
                                GoodsItem mm = new GoodsItem();
                                mm.setStd_goods_id(mData.get(i).getStd_goods_id());
                                mm.setGoods_qty(mData.get(i).getCart_qty());
                                mm.setPrice(mData.get(i).getPrice());
                                mList.add(mm);
                            } else {
                                isNoSub = true;
                            }
                        }
                    }
                    // mList is empty when every row has zero quantity or every edited row has a
                    // disallowed status; then only a toast appears and nothing is sent.
                    if (mList.size() == 0) {
                        ToastUtils2.showShort("未编辑可供货数");
                    } else {
                        // If any edited row was excluded, the user must confirm first, and only
                        // the status 0 and 2 rows go to the valid-stock endpoint. Otherwise the same
                        // list goes straight to the regular add endpoint.
                        if (isNoSub) {
                            //弹出提示框
                            DialogManager.getInstance().showConfirmDialog("加入进货单", "价格已调整的规格不能加入进货单", new ConfirmDialog.OnConfirmClickListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirmed) {
                                    // On confirm, posts the USER_ID preference, the SELLER_ID
                                    // preference as company id, sourceId, the goods id and mList
                                    // as JSON to the valid-stock endpoint. Cancelling sends
                                    // nothing.
                                    if (confirmed) {
                                        //确定,添加购物车
                                        ApiRequests.postRequest(ApiManager.getInstance().getAddValidToStockUrl())
                                                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.USER_ID))
                                                .params(ParamKeys.COMPANY_ID, PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.SELLER_ID))
                                                .params(ParamKeys.SOURCE_ID, sourceId)
                                                .params(ParamKeys.GOODS_ID, wishItem.getGoods_id())
                                                .params(ParamKeys.GOODS_LIST, AppContextHolder.toJson(mList))
                                                .execute(new com.app.framework.http.callback.JsonCallback<BaseResponse>(getActivity()) {
                                                    // This callback is the framework JsonCallback, so
                                                    // onSuccess also receives the raw Response, and no
                                                    // error or failure handlers are overridden here.
                                                    @Override
                                                    public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                                                        // Return state 1 means the add succeeded and the
                                                        // screen closes; any other state shows the returned
                                                        // data's text and keeps the screen open.
                                                        if (baseResponse.getReturnState() == 1) {
                                                            showLongToast("成功加入进货单");
                                                            finish();
                                                        } else {
                                                            showToast(baseResponse.getReturnData().toString());
                                                        }
                                                    }
                                                });
                                    }
                                    // Runs whether or not the user confirmed, and before the add
                                    // request has answered.
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            //直接加入
                            //添加购物车
                            ApiRequests.postRequest(ApiManager.getInstance().getAddToStockUrl())
                                    .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.USER_ID))
                                    .params(ParamKeys.COMPANY_ID, PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.SELLER_ID))
                                    .params(ParamKeys.SOURCE_ID, sourceId)
                                    .params(ParamKeys.GOODS_ID, wishItem.getGoods_id())
                                    .params(ParamKeys.GOODS_LIST, AppContextHolder.toJson(mList))
                                    .execute(new com.app.framework.http.callback.JsonCallback<BaseResponse>(getActivity()) {
                                        // Same outcome handling as the confirmed branch: state 1
                                        // closes the screen, anything else shows the returned
                                        // data.
                                        @Override
                                        public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                                            if (baseResponse.getReturnState() == 1) {
                                                showLongToast("成功加入进货单");
                                                finish();
                                            } else {
                                                showToast(baseResponse.getReturnData().toString());
                                            }
                                        }
                                    });
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns false to the base activity's keyboard hook.
     */
    @Override
    public boolean isTouchToHideKeyboard() {
        return false;
    }

    //加载历史数据
    private void registerHomeWatcher() {
        // Posts the SELLER_ID preference and the wish item's inquiry id to the wish-stock detail
        // endpoint. Called on entry and from the restore dialog's callback; errors and failures
        // keep the current list.
        ApiRequests.postRequest(ApiManager.getInstance().getWishStockDetailUrl())
                .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(getContext2()).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.INQUIRY_ID, wishItem.getInquiry_id())
                .execute(new JsonCallback<QuoteGoods>(getActivity()) {
                    @Override
                    protected void onSuccess(QuoteGoods data, Call call) {
                        // A fresh adapter is built from the response's goods data and spec list
                        // each time, and setting it makes the add button read these new rows.
                        stockAdapter = new WishAddStockAdapter(data, data.getStd_goods_info(), sourceId, wishItem.getGoods_id());
                        wishStockRV.setAdapter(stockAdapter);
                    }

                    @Override
                    protected void onError(Call call, Response de, Exception e) {

                    }

                    @Override
                    protected void onFail(int code, String msg, Call call) {

                    }
                });
    }
}
