/*
 * Lets a supplier enter offer quantities for one item received in the intent and push that offer
 * to the purchaser. initListener reads the item, fills the header views and calls
 * registerHomeWatcher, which fetches the item's quote data and only then creates the list adapter.
 * The confirm button gathers every row with a positive quantity into an offer list and posts it.
 * When the reply's state is 1, it reads quote_id, sends it with the item through IMHelper and
 * closes this screen and IMArkGoodsActivity. Seller and user ids all come from stored preferences.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.im.cart.ArkGoods;
import cn.hs.com.wovencloud.ui.im.cart.CartGoodsUnit;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.im.dialog.goods.GoodsOffer;
import cn.hs.com.wovencloud.ui.im.dialog.adapter.IMArkDialogAdapter;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.base.ActivityStack;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.http.callback.ResponseCallback;
import com.app.framework.common.AppContextHolder;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.utils.PreferenceHelper;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class IMPushGoodsActivity extends BaseActivity {
    //展示的商品
    private RecyclerView goodsRecyclerView;
    //接收到的商品
    private ArkGoods.GoodsDetail goods;
    /**
     * Created only when the quote request succeeds and null until then; the confirm handler checks
     * for that.
     */
    private IMArkDialogAdapter dialogAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.push_goods;
    }

    @Override
    public void initListener() {
        super.initListener();
        setTitle("推送");
        // The intent must carry a GoodsDetail under EXTRA_DATA. The header, the quote request and
        // the offers all read goods, so it has to be set here before registerHomeWatcher runs.
        goods = (ArkGoods.GoodsDetail) this.getIntent().getSerializableExtra(ParamKeys.EXTRA_DATA);
        goodsRecyclerView = (RecyclerView) findViewById(R.id.imArkDialogRV);
        TextView affirmTV = (TextView) findViewById(R.id.imArkDialogAffrimTV);
        TextView imArkDialogNumberTV = (TextView) findViewById(R.id.imArkDialogNumberTV);
        ImageView imArkDialogIV = (ImageView) findViewById(R.id.imArkDialogIV);
        TextView itemArkDialogTitleTV = (TextView) findViewById(R.id.imArkDialogTitleTV);
        itemArkDialogTitleTV.setText(goods.getGoods_name());
        ImageLoader.getInstance().display(this, imArkDialogIV, goods.getImage_url());
        imArkDialogNumberTV.setText("货号:" + goods.getGoods_no());
        // The layout manager is set now; the adapter arrives later from registerHomeWatcher.
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        //互动详情推送按钮
        registerHomeWatcher();
        affirmTV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // A tap before the quote data arrives, or after that request failed, does nothing.
                if (dialogAdapter == null) {
                    return;
                }
                List<CartGoodsUnit.StdGoodsItem> data = dialogAdapter.getItems();
                List<GoodsOffer> offers = new ArrayList<>();
                // Builds one GoodsOffer for each row with cart_qty above zero, holding the item's
                // goods id, the row's std_goods_id, and its quantity and price as strings. For
                // rows with quantities 3, 0 and 2, two offers are built.
                for (int i = 0; i < data.size(); i++) {
                    GoodsOffer std_goods_id = new GoodsOffer();
                    //报价库存大于零
                    if (data.get(i).getCart_qty() > 0) {
                        std_goods_id.setGoods_id(goods.getGoods_id());
                        std_goods_id.setOffer_qty(data.get(i).getCart_qty() + "");
                        std_goods_id.setPrice(data.get(i).getPrice() + "");
                        std_goods_id.setStd_goods_id(data.get(i).getStd_goods_id());
                        offers.add(std_goods_id);
                    }
                }
                Log.i(logTag, "onClick: " + AppContextHolder.toJson(offers));
                //判断集合是否为空，为空则不传，全部为空也不传
                if (offers.size() == 0) {
                    ToastUtils2.showShort("请输入可供数量");
                } else {
                    // SELLER_ID is the supplier's own seller id, and the targets are the
                    // purchaser's user and seller ids, all read from preferences through the app
                    // context.
                    PostRequest imSupplierClaimed = ApiRequests.postRequest(ApiManager.getInstance().getImSupplierClaimUrl()).params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_supplier_seller_id"));
                    imSupplierClaimed.params(ParamKeys.TARGET_USER_ID, PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_purchaser_user_id"))
                            .params(ParamKeys.TARGET_SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_purchaser_seller_id"));
                    imSupplierClaimed.params(ParamKeys.GOODS_ID, goods.getGoods_id());
                    imSupplierClaimed.params(ParamKeys.QUOTE_TYPE, "0");
                    // The offers are sent as one JSON string under OFFER_LIST.
                    imSupplierClaimed.params(ParamKeys.OFFER_LIST, AppContextHolder.toJson(offers));
                    // The callback is bound to the activity that Core reports as current.
                    imSupplierClaimed.execute(new ResponseCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                        @Override
                        public void onSuccess(BaseResponse baseResponse, Call call, Response response) {

                            // Return state 1 is the only success case; any other state logs
                            // returnData and keeps the screen open.
                            if (baseResponse.getReturnState() == 1) {
                                try {
                                    // returnData is turned back into text and parsed, so quote_id
                                    // must be present. If it is missing, the JSONException is only
                                    // printed and both screens stay open.
                                    JSONObject returnData = new JSONObject(baseResponse.getReturnData().toString());
                                    String quote_id = returnData.get("quote_id").toString();
                                    //发送云信消息:报价单内容和采购商id
                                    IMHelper.getInstance().sendClaimOrderMessage(quote_id, goods);
                                    //推送成功后关闭商品页和当前页
                                    ActivityStack.getInstance().finishActivity(IMArkGoodsActivity.class);
                                    finish();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                LogUtils.log(baseResponse.getReturnData().toString());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 网络请求接口获取当前GoodsID商品的实际报价
     */
    public void registerHomeWatcher() {
        // Posts the supplier seller id, the item's goods id and the purchaser's seller and user
        // ids. On success it wraps the response in a new IMArkDialogAdapter and attaches it to the
        // list. Errors and exceptions are ignored, so dialogAdapter stays null and the confirm
        // button keeps doing nothing.
        ApiRequests.postRequest(ApiManager.getInstance().getImGoodsQuoteUrl()).params(ParamKeys.SUPPLIER_SELLER_ID, PreferenceHelper.getInstance(getActivity()).getString("im_supplier_seller_id"))
                .params(ParamKeys.GOODS_ID, goods.getGoods_id())
                .params(ParamKeys.TARGET_SELLER_ID, PreferenceHelper.getInstance(getActivity()).getString("im_purchaser_seller_id"))
                .params(ParamKeys.TARGET_USER_ID, PreferenceHelper.getInstance(getActivity()).getString("im_purchaser_user_id"))
                .execute(new JsonCallback<CartGoodsUnit>(getActivity()) {
                    @Override
                    protected void onSuccess(CartGoodsUnit cartGoodsUnit, Call call) {
                        dialogAdapter = new IMArkDialogAdapter(cartGoodsUnit);
                        goodsRecyclerView.setAdapter(dialogAdapter);
                    }

                    @Override
                    protected void onError(int errorCode, String reasoin, Call call) {

                    }

                    @Override
                    protected void onException(Call call, okhttp3.Response response, Exception e) {
                    }
                });
    }
}
