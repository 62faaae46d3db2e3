/*
 * Shows one product's spec rows from a chat message and lets the user act on them, in one of three
 * modes read from the launching intent. Mode 0 loads an inquiry into StdAdapter, whose rows edit
 * price and stock in place. claimOrder then posts those rows to the re-save quote endpoint and
 * sends a claim message to the stored group chat. Mode 1 shows a quote read-only in
 * StdQuoteAdapter, and any other mode adds a quantity input per row; these quote rows feed
 * submitWishList and addToStockList. Every action reads the adapter's live list, so typed edits
 * reach the request without a separate save step.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.base.me.manager.CustomLinearLayoutManager;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.data.model.InquiryResponse;
import cn.hs.com.wovencloud.data.model.QuoteGoods;
import cn.hs.com.wovencloud.data.model.QuoteRef;
import cn.hs.com.wovencloud.ui.im.message.MLClaimOrderMessage;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.alibaba.fastjson.JSONObject;
import com.app.framework.common.AppContextHolder;
import com.app.framework.http.callback.ResponseCallback;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.widget.watcher.SimpleTextWatcher;
import com.app.framework.widget.watcher.SimpleTextWatcher;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IMModifyPriceActivity extends BaseSwipeBackActivity {

    private static final String logTag = IMModifyPriceActivity.class.getSimpleName();
    @BindView(R.id.tvEnquiryMessageTitle)
    TextView tvEnquiryMessageTitle;
    @BindView(R.id.tvEnquiryMessageOrderNo)
    TextView tvEnquiryMessageOrderNo;
    @BindView(R.id.ivProductLogo)
    ImageView ivProductLogo;
    @BindView(R.id.tvEnquiryPreNum)
    TextView tvEnquiryPreNum;
    @BindView(R.id.rvModifyListView)
    RecyclerView rvModifyListView;
    @BindView(R.id.llLookDetailArea)
    LinearLayout llLookDetailArea;
    @BindView(R.id.tvUpdateToWishList)
    TextView tvUpdateToWishList;
    @BindView(R.id.tvConfirmReSave)
    TextView tvConfirmReSave;
    @BindView(R.id.rvLookQuoteListView)
    RecyclerView rvLookQuoteListView;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    /**
     * Only one of the two adapters is created per screen: stdAdapter in mode 0, stdQuoteAdapter in
     * every other mode. The other one stays null.
     */
    private StdQuoteAdapter stdQuoteAdapter;
    private StdAdapter stdAdapter;
    /**
     * Set by the mode 0 inquiry load and read by claimOrder for the goods id, unit and goods name.
     */
    private InquiryResponse inquiryResponse;
    private String sellerId;
    private String customId;
    private String customUserId;
    private String goodsId;
    private String logoUrl;
    private String title;
    private String orderNo;
    private String preCount;
    /**
     * Screen mode from the is_from_look_detail extra, default 0. 0 edits an inquiry, 1 views a
     * quote read-only, and any other value views a quote with quantity entry.
     */
    private int mode;
    @BindView(R.id.tvAddToStockList)
    TextView tvAddToStockList;
    @BindView(R.id.view_replace)
    View view_replace;
    private String quoteId;
    private String userId;
    /**
     * Set by the quote loads in the modes other than 0; submitWishList takes its goods and unit
     * fields from it.
     */
    private QuoteGoods quoteResponse;
    /**
     * Both lists are the adapters' own lists, fetched again at the start of each submit, so they
     * reflect deletions and typed edits.
     */
    private List<InquiryResponse.InquiryGoodsInfo.InquiryStdGoods> stdGoodsList;
    private List<QuoteGoods.QuoteGoodsInfo.QuoteStdGoods> quoteGoodsList;

    /**
     * Notified after a row is removed from StdAdapter; stays null unless setDeleteItemListener is
     * called.
     */
    private OnItemDeleteListener deleteItemListener;
    /**
     * Shared by claimOrder and submitWishList; each clears it before filling, so rows from an
     * earlier attempt are not sent again.
     */
    private List<OfferItem> offerItems = new ArrayList<>();
    /**
     * Filled only by addToStockList, with the rows that carry a typed quantity.
     */
    private List<SubmitGoodsItem> submitItems = new ArrayList<>();


    @Override
    protected int initContentView() {
        return R.layout.activity_immodify_price;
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
    protected void setToolBar(boolean isShowBack, String titleString) {
        // Reads the extra itself instead of relying on the mode field, so the title does not
        // depend on initUiAndListener having run first. 0 gives the modify-price title and any
        // other value the view-quote title.
        mode = getIntent().getIntExtra("is_from_look_detail", 0);

        if (mode == 0)
            super.setToolBar(isShowBack, "修改价格");
        else
            super.setToolBar(isShowBack, "查看报价");
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // The mode picks the visible views, the extra-key prefix (modify_, sender_ or receiver_)
        // and which adapter to create. The adapter must exist before loadPriceData runs, because
        // the load callbacks write into it.
        mode = getIntent().getIntExtra("is_from_look_detail", 0);
        // Mode 0 shows the editable list and the confirm button; the quote list and the quantity
        // header stay hidden.
        if (mode == 0) {
            llLookDetailArea.setVisibility(View.GONE);
            rvLookQuoteListView.setVisibility(View.GONE);
            tvNum.setVisibility(View.GONE);
            tvConfirmReSave.setVisibility(View.VISIBLE);
            rvModifyListView.setVisibility(View.VISIBLE);
            view_replace.setVisibility(View.VISIBLE);
            logoUrl = getIntent().getExtras().getString("modify_logo");
            title = getIntent().getExtras().getString("modify_title");
            orderNo = getIntent().getExtras().getString("modify_order_no");
            customUserId = getIntent().getExtras().getString("modify_custom_user_id");
            customId = getIntent().getExtras().getString("modify_custom_id");
            quoteId = getIntent().getExtras().getString("modify_quote_id");
            goodsId = getIntent().getExtras().getString("modify_goods_id");
            sellerId = getIntent().getExtras().getString("modify_seller_id");
            preCount = getIntent().getExtras().getString("modify_pre_count");

            ImageLoader.getInstance().loadImage(this, ivProductLogo, logoUrl);
            tvEnquiryMessageTitle.setText(title);
            tvEnquiryMessageOrderNo.setText(orderNo);
            String preNum = mContext.getString(R.string.string_value_enquiry_preNum, preCount);
            tvEnquiryPreNum.setText(preNum);

            stdAdapter = new StdAdapter();
            // Short remove animation for the row delete in StdAdapter: 100 ms instead of the
            // animator default.
            DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
            itemAnimator.setRemoveDuration(100);
            rvModifyListView.setItemAnimator(itemAnimator);

            rvModifyListView.setLayoutManager(new CustomLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rvModifyListView.setAdapter(stdAdapter);

        } else if (mode == 1) {
            // Mode 1 shows only the quote list; the detail area, quantity header and confirm
            // button are hidden.
            llLookDetailArea.setVisibility(View.GONE);
            rvLookQuoteListView.setVisibility(View.VISIBLE);
            tvNum.setVisibility(View.GONE);
            tvConfirmReSave.setVisibility(View.GONE);
            rvModifyListView.setVisibility(View.GONE);
            userId = getIntent().getExtras().getString("sender_user_id");
            logoUrl = getIntent().getExtras().getString("sender_logo");
            title = getIntent().getExtras().getString("sender_title");
            orderNo = getIntent().getExtras().getString("sender_order_no");
            customUserId = getIntent().getExtras().getString("sender_custom_user_id");
            customId = getIntent().getExtras().getString("sender_custom_id");
            goodsId = getIntent().getExtras().getString("sender_goods_id");
            sellerId = getIntent().getExtras().getString("sender_seller_id");
            quoteId = getIntent().getExtras().getString("sender_quote_id");

            ImageLoader.getInstance().loadImage(this, ivProductLogo, logoUrl);
            tvEnquiryMessageTitle.setText(title);
            // Adds the 货号 prefix only when the order number lacks it. So "A100" shows as
            // "货号：A100", while a value already containing 货号 is shown unchanged.
            tvEnquiryMessageOrderNo.setText(orderNo.contains("货号") ? orderNo : "货号：" + orderNo);

            // Mode 1 hides the per-row quantity input.
            stdQuoteAdapter = new StdQuoteAdapter(1);

            rvLookQuoteListView.setLayoutManager(new CustomLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rvLookQuoteListView.setAdapter(stdQuoteAdapter);

        } else {
            // The remaining mode shows the quote list with the quantity header; whether the detail
            // area shows depends on the check below.
            tvNum.setVisibility(View.VISIBLE);
            rvLookQuoteListView.setVisibility(View.VISIBLE);
            tvConfirmReSave.setVisibility(View.GONE);
            rvModifyListView.setVisibility(View.GONE);

            userId = getIntent().getExtras().getString("receiver_user_id");
            logoUrl = getIntent().getExtras().getString("receiver_logo");
            title = getIntent().getExtras().getString("receiver_title");
            orderNo = getIntent().getExtras().getString("receiver_order_no");
            customUserId = getIntent().getExtras().getString("receiver_custom_user_id");
            customId = getIntent().getExtras().getString("receiver_custom_id");
            goodsId = getIntent().getExtras().getString("receiver_goods_id");
            sellerId = getIntent().getExtras().getString("receiver_seller_id");
            quoteId = getIntent().getExtras().getString("receiver_quote_id");

            // The detail area is hidden only for the chat's supplier (chat role 1) looking at a
            // quote from their own stored supplier seller id. With no stored role the default -1
            // counts as not the supplier, so the area shows.
            String sellerIdLocal = PreferenceHelper.getInstance(this).getString("im_supplier_seller_id");
            boolean isInterSelf = sellerIdLocal.equals(sellerId);
            boolean isBuyerIdentity = PreferenceHelper.getInstance(this).getInt(ParamKeys.USER_IDENTITY, -1) == 1;
            if (isBuyerIdentity) {
                if (isInterSelf) {
                    llLookDetailArea.setVisibility(View.GONE);
                } else {
                    llLookDetailArea.setVisibility(View.VISIBLE);
                }
            } else {
                llLookDetailArea.setVisibility(View.VISIBLE);
            }
            ImageLoader.getInstance().loadImage(this, ivProductLogo, logoUrl);
            tvEnquiryMessageTitle.setText(title);
            tvEnquiryMessageOrderNo.setText(orderNo.contains("货号") ? orderNo : "货号：" + orderNo);

            // Mode 2, like any other value except 1, keeps the quantity input that addToStockList
            // reads.
            stdQuoteAdapter = new StdQuoteAdapter(2);

            rvLookQuoteListView.setLayoutManager(new CustomLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rvLookQuoteListView.setAdapter(stdQuoteAdapter);
        }

        // Runs for every mode, after the adapter for that mode has been set.
        loadPriceData(mode);
    }

    /**
     * Issues one request per call, chosen by type. 0 fetches inquiry goods info with query type
     * "2" and fills stdAdapter. 1 fetches quote goods info with query type "2" as the logged-in
     * supplier. Any other value fetches quote goods info with query type "1" using the user and
     * seller ids from the intent. The callbacks fill the views and adapters only once the response
     * arrives.
     */
    private void loadPriceData(int type) {
        // Mode 0 fills params1 and params4; the two quote branches fill params1 to params3.
        HttpParams params1 = new HttpParams();
        HttpParams params2 = new HttpParams();
        HttpParams params3 = new HttpParams();
        HttpParams params4 = new HttpParams();

        if (type == 0) {
//                询价信息
            params1.put(ParamKeys.PURCHASER_SELLER_ID, sellerId);
            params4.put(ParamKeys.GOODS_ID, goodsId);
            ApiRequests.postRequest(ApiManager.getInstance().getInquiryGoodsInfoUrl())
                    .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(this).getString("im_purchaser_user_id"))
                    .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(this).getString("im_purchaser_seller_id"))
                    .params(params1)
                    .params(params4)
                    .params(ParamKeys.QUERY_TYPE, "2")
                    .execute(new JsonCallback<InquiryResponse>(this) {
                        @Override
                        protected void onSuccess(InquiryResponse response, Call call) {
                            // Kept even when the goods info is null, since claimOrder reads it
                            // later.
                            inquiryResponse = response;
                            // With goods info present, the unit label uses its unit name and the
                            // adapter takes its std rows. Without it, the label falls back to
                            // fixed text and the list keeps what it had.
                            if (response.getInquiry_goods_info() != null) {
                                String unit = getString(R.string.im_string_value_modify_price_unit, response.getInquiry_goods_info().getUnit_name());
                                tvUnit.setText(unit);
                                stdAdapter.setInquiryInfo(response.getInquiry_goods_info());
                            } else {
                                tvUnit.setText("可供数");
                            }
                        }

                        @Override
                        protected void onError(Call call, Response response, Exception e) {

                        }

                        @Override
                        protected void onReturnError(int resultCode, String msg, Call call) {
                            // Result code 1 empties the list: setInquiryInfo(null) nulls the rows,
                            // and getItemCount then reports 0.
                            if (resultCode == 1)
                                stdAdapter.setInquiryInfo(null);
                        }
                    });
        } else if (type == 1) {
//                查看报价
            params1.put(ParamKeys.PURCHASER_SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_purchaser_seller_id"));
            params2.put(ParamKeys.PURCHASER_USER_ID, PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_purchaser_user_id"));
            params3.put(ParamKeys.QUOTE_ID, quoteId);

            // The login ids come from stored preferences, while USER_ID is the sender's id from
            // the intent; SELLER_ID repeats the stored supplier seller id.
            ApiRequests.postRequest(ApiManager.getInstance().getQuoteGoodsInfoUrl())
                    .params(ParamKeys.LOGIN_USER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID))
                    .params(ParamKeys.LOGIN_SELLER_ID, PreferenceHelper.getInstance(this).getString("im_supplier_seller_id"))
                    .params(ParamKeys.USER_ID, userId)
                    .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(this).getString("im_supplier_seller_id"))
                    .params(params1)
                    .params(params2)
                    .params(params3)
                    .params(ParamKeys.QUERY_TYPE, "2")
                    .execute(new JsonCallback<QuoteGoods>(this) {
                        @Override
                        protected void onSuccess(QuoteGoods response, Call call) {

                            quoteResponse = response;
                            if (response.getQuote_goods_info() != null) {

                                String unitName = response.getQuote_goods_info().getUnit_name();
                                // This branch builds the unit label from literal text rather than
                                // the string resource the other two branches use.
                                tvUnit.setText("可供数" + "(" + unitName + ")");
                                // setQuoteInfo is reached only with non-null info, since it reads
                                // the rows without a null check.
                                stdQuoteAdapter.setQuoteInfo(response.getQuote_goods_info());

                            }
                        }

                        @Override
                        protected void onError(Call call, Response response, Exception e) {

                        }

                        @Override
                        protected void onReturnError(int resultCode, String msg, Call call) {

                        }
                    });

        } else {
            params3.put(ParamKeys.QUOTE_ID, quoteId);
            params1.put(ParamKeys.PURCHASER_SELLER_ID, PreferenceHelper.getInstance(this).getString("im_purchaser_seller_id"));
            params2.put(ParamKeys.PURCHASER_USER_ID, PreferenceHelper.getInstance(this).getString("im_purchaser_user_id"));

            // Here USER_ID and SELLER_ID are the receiver values from the intent, and the query
            // type is "1" instead of "2".
            ApiRequests.postRequest(ApiManager.getInstance().getQuoteGoodsInfoUrl())
                    .params(ParamKeys.USER_ID, userId)
                    .params(ParamKeys.SELLER_ID, sellerId)
                    .params(params1)
                    .params(params2)
                    .params(params3)
                    .params(ParamKeys.QUERY_TYPE, "1")
                    .execute(new JsonCallback<QuoteGoods>(IMModifyPriceActivity.this) {
                        @Override
                        protected void onSuccess(QuoteGoods response, Call call) {

                            quoteResponse = response;
                            if (response.getQuote_goods_info() != null) {
                                String unit = getString(R.string.im_string_value_modify_price_unit, response.getQuote_goods_info().getUnit_name());
                                tvUnit.setText(unit);
                                stdQuoteAdapter.setQuoteInfo(response.getQuote_goods_info());
                            }
                        }

                        @Override
                        protected void onError(Call call, Response response, Exception e) {

                        }

                        @Override
                        protected void onReturnError(int resultCode, String msg, Call call) {

                        }
                    });
        }
    }

    @OnClick({R.id.tvConfirmReSave, R.id.tvUpdateToWishList, R.id.tvAddToStockList})
    void click(View view) {
        // Maps each button to its action. The confirm action reads stdAdapter and the other two
        // read stdQuoteAdapter, so each depends on the mode that created its adapter.
        switch (view.getId()) {
//            修改报价
            case R.id.tvConfirmReSave:
                claimOrder();
                break;
//            报价心愿单
            case R.id.tvUpdateToWishList:
                submitWishList(1);
                break;
//            报价添加至进货单
            case R.id.tvAddToStockList:
                addToStockList();
                break;
        }
    }

    /**
     * Sends the quote rows that have a typed quantity to the stock list and, on a success return
     * state, opens IMStockListActivity. It first counts the rows whose quantity is "0". If every
     * row has "0", or there are no rows at all, it only shows a toast.
     */
    private void addToStockList() {
        submitItems.clear();
        int currentStrockNum = 0;
        quoteGoodsList = stdQuoteAdapter.getGoodsList();
        if (quoteGoodsList != null && quoteGoodsList.size() > 0) {
            for (int k = 0; k < quoteGoodsList.size(); k += 1) {
                // The test compares text: only the exact "0" that binding and an emptied field
                // store counts as no quantity. Example: quantities "0", "3", "0" give
                // currentStrockNum 2 out of 3, so the request goes ahead with one item of quantity
                // "3".
                if (quoteGoodsList.get(k).getModify_count().equals("0")) {
                    currentStrockNum += 1;
                }
            }
            if (currentStrockNum == quoteGoodsList.size()) {
                ToastUtils2.showToast("请输入产品数量");
                return;
            } else {
                for (int c = 0; c < quoteGoodsList.size(); c += 1) {
                    if (!quoteGoodsList.get(c).getModify_count().equals("0")) {
                        SubmitGoodsItem item = new SubmitGoodsItem();
                        // The price sent is the quoted row price; only the quantity comes from
                        // user input.
                        item.setPrice(quoteGoodsList.get(c).getPrice());
                        item.setStd_goods_id(quoteGoodsList.get(c).getStd_goods_id());
                        item.setGoods_qty(quoteGoodsList.get(c).getModify_count());
                        submitItems.add(item);
                    }
                }
                // GOODS_INFO is the fastjson text of submitItems, a JSON array with one object per
                // selected row. OPERATION_FLAG is 0 here, where claimOrder sends 1.
                PostRequest request = ApiRequests.postSimpleRequest(ApiManager.getInstance().getAddStockListUrl());
                request.params(ParamKeys.LOGIN_USER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID))
                        .params(ParamKeys.LOGIN_SELLER_ID, PreferenceHelper.getInstance(this).getString("im_purchaser_seller_id"))
                        .params(ParamKeys.PURCHASER_SELLER_ID, customId)
                        .params(ParamKeys.GOODS_ID, goodsId)
                        .params(ParamKeys.OPERATION_FLAG, 0)
                        .params(ParamKeys.GOODS_INFO, JSONObject.toJSONString(submitItems));
                LogUtils.debug("DEBUG---> " + request.getParams().toString());
                request.execute(new ResponseCallback<BaseResponse>(this) {
                    @Override
                    public void onSuccess(BaseResponse response, Call call, Response response1) {
                        // A return state of 1 opens the stock list; any other state shows the
                        // returned data as a toast.
                        if (response.getReturnState() == 1) {
                            Intent intent = new Intent(mContext, IMStockListActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtils2.showToast(response.getReturnData().toString());
                        }
                    }
                });
            }
        } else {
            // Reached when the adapter has no rows or its list was never set.
            ToastUtils2.showToast("该产品无法加入进货单");
            return;
        }
    }

    /**
     * Sends every quote row, typed quantity or not, to the wish list update endpoint, then opens
     * IMWishListActivity on a return state of 1. The quantity sent per row is its stock value, not
     * the typed count. Goods and unit ids come from quoteResponse, which must already hold a
     * loaded quote. The only caller passes optype 1.
     */
    private void submitWishList(int optype) {
        offerItems.clear();
        quoteGoodsList = stdQuoteAdapter.getGoodsList();
        if (quoteGoodsList != null) {
            for (int i = 0; i < quoteGoodsList.size(); i += 1) {
                OfferItem item = new OfferItem();
                item.setGoods_id(quoteResponse.getQuote_goods_info().getGoods_id());
                item.setStd_goods_id(quoteGoodsList.get(i).getStd_goods_id());
                item.setUnit_id(quoteResponse.getQuote_goods_info().getUnit_id());
                item.setUnit_name(quoteResponse.getQuote_goods_info().getUnit_name());
                item.setOffer_qty(quoteGoodsList.get(i).getStock());
                item.setPrice(quoteGoodsList.get(i).getPrice());
                offerItems.add(item);
            }
        }
        // No rows, or no list yet, stops here with a toast and no request.
        if (offerItems.size() == 0) {
            ToastUtils2.showToast("请选择产品规格");
            return;
        } else {
            ApiRequests.postRequest(ApiManager.getInstance().getUpdateWishListUrl())
                    .params(ParamKeys.LOGIN_USER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID))
                    .params(ParamKeys.LOGIN_SELLER_ID, PreferenceHelper.getInstance(this).getString("im_purchaser_seller_id"))
                    .params(ParamKeys.PURCHASER_SELLER_ID, customId)
                    .params(ParamKeys.QUOTE_ID, quoteId)
                    .params(ParamKeys.GOODS_ID, goodsId)
                    .params("optype", optype)
                    .params(ParamKeys.GOODS_INFO, AppContextHolder.toJson(offerItems))
                    .execute(new ResponseCallback<BaseResponse>(this) {
                        @Override
                        public void onSuccess(BaseResponse response, Call call, Response response1) {
                            if (response.getReturnState() == 1) {
                                Intent intent = new Intent(mContext, IMWishListActivity.class);
                                startActivity(intent);
                            } else {
                                ToastUtils2.showToast(response.getReturnData().toString());
                            }
                        }
                    });
        }
    }

    /**
     * Re-saves the edited inquiry as a quote and announces it in the group chat. Rows still in
     * StdAdapter after deletions become offers. Each carries the price and stock the user last
     * typed, or the loaded values for fields left untouched. inquiryResponse must hold loaded
     * goods info. On a successful response, the new quote id becomes the reference of a claim
     * message sent to the stored group conversation.
     */
    private void claimOrder() {
        offerItems.clear();
        stdGoodsList = stdAdapter.getGoodsList();
        if (stdGoodsList != null) {
            for (int i = 0; i < stdGoodsList.size(); i += 1) {
                OfferItem offerItem = new OfferItem();
                offerItem.setGoods_id(inquiryResponse.getInquiry_goods_info().getGoods_id());
                offerItem.setStd_goods_id(stdGoodsList.get(i).getStd_goods_id());
                offerItem.setUnit_id(inquiryResponse.getInquiry_goods_info().getUnit_id());
                offerItem.setUnit_name(inquiryResponse.getInquiry_goods_info().getUnit_name());
                offerItem.setOffer_qty(stdGoodsList.get(i).getStock());
                offerItem.setPrice(stdGoodsList.get(i).getPrice());
                offerItems.add(offerItem);
            }
        }
        if (offerItems.size() == 0) {
            ToastUtils2.showToast("请选择产品规格");
            return;
        } else {
            // OPERATION_FLAG is 1 here, where addToStockList sends 0.
            ApiRequests.postRequest(ApiManager.getInstance().getResaveQuoteUrl())
                    .params(ParamKeys.LOGIN_USER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID))
                    .params(ParamKeys.LOGIN_SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString("im_supplier_seller_id"))
                    .params(ParamKeys.PURCHASER_SELLER_ID, PreferenceHelper.getInstance(this).getString("im_purchaser_seller_id"))
                    .params(ParamKeys.PURCHASER_USER_ID, PreferenceHelper.getInstance(this).getString("im_purchaser_user_id"))
                    .params(ParamKeys.GOODS_ID, goodsId)
                    .params(ParamKeys.OPERATION_FLAG, 1)
                    .params(ParamKeys.GOODS_INFO, offerItems != null ? AppContextHolder.toJson(offerItems) : null)
                    .execute(new JsonCallback<QuoteRef>(this) {
                        @Override
                        protected void onSuccess(QuoteRef response, Call call) {
                            // This local title, the goods name from the inquiry, hides the title
                            // field read from the intent, so the message carries the goods name.
                            String title = inquiryResponse.getInquiry_goods_info().getGoods_name();
                            String refId = response.getQuote_id();
                            // The sender ids and the group id are read through the conversation
                            // context, the counterpart's purchaser ids through the app context.
                            String user_id = PreferenceHelper.getInstance(Core.getInstance().getConversationContext()).getString(ParamKeys.USER_ID);
                            String seller_id = PreferenceHelper.getInstance(Core.getInstance().getConversationContext()).getString(ParamKeys.SELLER_ID);
                            String group_id = PreferenceHelper.getInstance(Core.getInstance().getConversationContext()).getString("group_id");

                            String csUserId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_purchaser_user_id");
                            String csSellerid = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_purchaser_seller_id");
                            Log.e("debug---> ", "采: " + user_id + " sellerId: " + seller_id +
                                    " 供 " + csUserId + " sellerId: " + csSellerid);
                            // The message bundles both parties' ids, the logo, goods name, order
                            // number and goods id, the fixed value "1", and the new quote id as
                            // its reference.
                            MLClaimOrderMessage mlClaimOrderMessage = MLClaimOrderMessage.create(user_id,
                                    seller_id, logoUrl, title, orderNo, inquiryResponse.getInquiry_goods_info().getGoods_id(),
                                    csUserId, csSellerid, "1", refId);
                            // Without a live IM instance and client, the quote is still saved on
                            // the server but no message is sent.
                            if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
                                Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
                                // Opens the group conversation screen, then sends the message to
                                // the same group id; the send callback only logs the outcome.
                                RongIM.getInstance().startConversation(Core.getInstance().getConversationContext(), conversationType, group_id, "");
                                RongIM.getInstance().sendMessage(conversationType, group_id, mlClaimOrderMessage, null, null, new RongIMClient.SendMessageCallback() {
                                    @Override
                                    public void onSuccess(Integer integer) {
                                        Log.d(logTag, "onSuccess: " + integer);
                                    }

                                    @Override
                                    public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                                        Log.d(logTag, "onError: " + integer);
                                    }
                                });
                            }
                        }

                        @Override
                        protected void onError(Call call, Response response, Exception e) {

                        }

                        @Override
                        protected void onReturnError(int resultCode, String msg, Call call) {

                        }
                    });
        }
    }


    /**
     * Returns whatever setDeleteItemListener stored, or null if it was never called.
     */
    public IMModifyPriceActivity.OnItemDeleteListener getDefaultIconId() {
        return deleteItemListener;
    }

    public void setDeleteItemListener(IMModifyPriceActivity.OnItemDeleteListener deleteItemListener) {
        this.deleteItemListener = deleteItemListener;
    }

    /**
     * A resourceId of 0 removes all compound drawables. Otherwise the drawable goes on the right
     * at its minimum size. setCompoundDrawables draws with the bounds already set on the drawable,
     * so without setBounds it would have zero size.
     */
    public void setRightDrawable(TextView btReturnObject, int resourceId) {
        if (resourceId == 0) {
            // 表示不使用任何drawable
            btReturnObject.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable rightDrawable = getResources().getDrawable(resourceId);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(),
                    rightDrawable.getMinimumHeight());
            btReturnObject.setCompoundDrawables(null, null, rightDrawable, null);
        }
    }

    /**
     * Lists the quote's spec rows straight from the list held by quoteInfo, so row edits change
     * the response objects themselves. The list stays null, and the adapter empty, until
     * setQuoteInfo is called.
     */
    public class StdQuoteAdapter extends RecyclerView.Adapter<StdQuoteAdapter.ViewHolder> {

        private List<QuoteGoods.QuoteGoodsInfo.QuoteStdGoods> goodsList;
        private QuoteGoods.QuoteGoodsInfo quoteInfo;
        /**
         * Its own mode, separate from the activity's: 1 hides the quantity input, and any other
         * value shows it and tracks the typed count.
         */
        private int mode;

        /**
         * Returns the live list, not a copy; callers read the quantities typed into it.
         */
        public List<QuoteGoods.QuoteGoodsInfo.QuoteStdGoods> getGoodsList() {
            return goodsList;
        }

        public StdQuoteAdapter(int mode) {
            super();
            this.mode = mode;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(IMModifyPriceActivity.this).inflate(R.layout.im_look_product_amend_price_item, parent, false);
            return new StdQuoteAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

            holder.tvLookModel.setText(goodsList.get(position).getGoods_sku_name());
            holder.tvLookAmount.setText(goodsList.get(position).getPrice());
            // Same status coding as the inquiry rows. A null or empty status leaves the indicator
            // as the holder last had it.
            if (!TextUtils.isEmpty(goodsList.get(position).getPrice_statu())) {
                if (goodsList.get(position).getPrice_statu().equals("3")) {
                    holder.tvDisplayPrice_Cai.setBackgroundResource(R.drawable.icon_arrow_im_up);
                } else if (goodsList.get(position).getPrice_statu().equals("1")) {
                    holder.tvDisplayPrice_Cai.setBackgroundResource(R.drawable.icon_arrow_im_down);
                } else {
                    holder.tvDisplayPrice_Cai.setVisibility(View.INVISIBLE);
                    holder.tvDisplayPrice_Cai.setClickable(false);
                }
            }

            // The listener keeps this row's goods object so a click can show its price trend.
            holder.tvDisplayPrice_Cai.setOnClickListener(new IMModifyPriceActivity.QuotePriceClickListener(position, goodsList.get(position)));

            holder.tvLookStock.setText(goodsList.get(position).getStock());

            if (mode != 1) {
                holder.etLookNum.setHint("0");
                // Each bind resets the stored quantity to "0" and shows "0" as the hint, so a row
                // counts as empty until its watcher sees typed text.
                goodsList.get(position).setModify_count("0");
                // A recycled holder still carries the watcher of its previous row, so it is
                // removed before this row's watcher is added.
                holder.etLookNum.removeTextChangedListener((TextWatcher) holder.etLookNum.getTag());
                TextWatcher countWatcher = new SimpleTextWatcher(6) {
                    @Override
                    public void afterTextChanged(Editable s) {
                        Log.e(logTag, "afterTextChanged: " + s.toString());
                        // Typed text is stored as is, e.g. "12". Clearing the field stores "0", so
                        // addToStockList skips the row.
                        if (s.length() > 0) {
                            goodsList.get(position).setModify_count(s.toString());
                        } else {
                            goodsList.get(position).setModify_count("0");
                        }
                    }
                };
                holder.etLookNum.addTextChangedListener(countWatcher);
                // The tag holds the watcher so the next bind of this holder can detach it.
                holder.etLookNum.setTag(countWatcher);
            } else {
                holder.etLookNum.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // A null list, before any data arrives, reports zero rows.
            return goodsList != null ? goodsList.size() : 0;
        }

        /**
         * Takes the rows from the given info without copying and redraws the whole list; the info
         * must not be null.
         */
        public void setQuoteInfo(QuoteGoods.QuoteGoodsInfo quoteInfo) {
            this.quoteInfo = quoteInfo;
            this.goodsList = quoteInfo.getStd_goods_info();
            notifyDataSetChanged();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvLookModel)
            TextView tvLookModel;
            @BindView(R.id.tvLookAmount)
            TextView tvLookAmount;
            @BindView(R.id.tvDisplayPrice_Cai)
            TextView tvDisplayPrice_Cai;
            @BindView(R.id.tvLookStock)
            TextView tvLookStock;
            @BindView(R.id.etLookNum)
            EditText etLookNum;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * On click, shows the price trend of one quote row through ToastUtils2, unless its status is
     * "2".
     */
    private class QuotePriceClickListener extends SafeClickListener {

        private QuoteGoods.QuoteGoodsInfo.QuoteStdGoods quoteItem;

        public QuotePriceClickListener(int position, QuoteGoods.QuoteGoodsInfo.QuoteStdGoods quoteItem) {
            this.quoteItem = quoteItem;
        }

        @Override
        protected void onSafeClick(View v) {
            if (!quoteItem.getPrice_statu().equals("2")) {
                ToastUtils2.showPriceTrend(new WeakReference<Activity>(Core.getInstance().getCurrentActivity()), quoteItem);
            }
        }
    }


    /**
     * Edits inquiry spec rows in place. The price and stock inputs write into the row objects of
     * the inquiry response, and the delete icon removes the row from that same list, which
     * claimOrder later reads.
     */
    public class StdAdapter extends RecyclerView.Adapter<StdAdapter.ViewHolder> {

        private List<InquiryResponse.InquiryGoodsInfo.InquiryStdGoods> goodsList;
        private InquiryResponse.InquiryGoodsInfo inquiryInfo;


        public List<InquiryResponse.InquiryGoodsInfo.InquiryStdGoods> getGoodsList() {
            return goodsList;
        }

        @Override
        public StdAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(IMModifyPriceActivity.this).inflate(R.layout.im_product_amend_price_item, parent, false);
            return new StdAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

            // Snapshot of this row at bind time, built only to hand to the delete listener; later
            // edits do not change it.
            final OfferItem offerItem = new OfferItem();

            // The tags hold the watchers attached by this holder's previous bind. A fresh holder
            // has no tag, and removing null detaches nothing.
            holder.etModifyAmount.removeTextChangedListener((TextWatcher) holder.etModifyAmount.getTag());
            holder.etModifyPrice.removeTextChangedListener((TextWatcher) holder.etModifyPrice.getTag());
            // The goods and unit fields fall back to "" when no inquiry info has been set.
            offerItem.setGoods_id(inquiryInfo != null ? inquiryInfo.getGoods_id() : "");
            offerItem.setStd_goods_id(goodsList.get(position).getStd_goods_id());
            offerItem.setOffer_qty(goodsList.get(position).getStock());
            offerItem.setPrice(goodsList.get(position).getPrice());
            offerItem.setUnit_id(inquiryInfo != null ? inquiryInfo.getUnit_id() : "");
            offerItem.setUnit_name(inquiryInfo != null ? inquiryInfo.getUnit_name() : "");
            holder.tvIMModel.setText(goodsList.get(position).getGoods_sku_name());
            // The loaded price and stock are shown as hints, not text, so an untouched field
            // leaves the row's loaded value in place for claimOrder.
            holder.etModifyPrice.setHint(goodsList.get(position).getPrice());
//           3 提价，1 降价，其余不显示
            if (goodsList.get(position).getPrice_statu().equals("3")) {
                holder.tvDisplayPrice.setBackgroundResource(R.drawable.icon_arrow_im_up);
            } else if (goodsList.get(position).getPrice_statu().equals("1")) {
                holder.tvDisplayPrice.setBackgroundResource(R.drawable.icon_arrow_im_down);
            } else {
                holder.tvDisplayPrice.setVisibility(View.INVISIBLE);
                holder.tvDisplayPrice.setClickable(false);
            }
            holder.tvDisplayPrice.setOnClickListener(new InquiryPriceClickListener(position, goodsList.get(position)));


            holder.etModifyAmount.setHint(goodsList.get(position).getStock());
            TextWatcher priceWatcher = new SimpleTextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    // Typed price replaces the row price: with hint "12.5", typing "13" makes the
                    // row send "13". Clearing the field stores "" rather than the loaded price.
                    if (s.length() > 0) {
                        goodsList.get(position).setPrice(s.toString());
                    } else {
                        goodsList.get(position).setPrice("");
                    }
                }
            };
            holder.etModifyPrice.addTextChangedListener(priceWatcher);
            holder.etModifyPrice.setTag(priceWatcher);

            TextWatcher stockWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Same rule for stock: typed text replaces it, and an emptied field stores "".
                    if (s.length() > 0) {
                        goodsList.get(position).setStock(s.toString());
                    } else {
                        goodsList.get(position).setStock("");
                    }
                }
            };
            holder.etModifyAmount.addTextChangedListener(stockWatcher);
            holder.etModifyAmount.setTag(stockWatcher);

            holder.ivEnquiryDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the row from the shared list, so it is gone from claimOrder's offers
                    // too.
                    goodsList.remove(position);
                    notifyItemRemoved(position);
                    // Rebinding every remaining row renews the positions captured by their
                    // watchers and listeners. Rows after the removed index shift down by one.
                    notifyItemRangeChanged(0, goodsList.size());
                    // The listener gets the bind-time snapshot and the position captured at bind.
                    if (deleteItemListener != null) {
                        deleteItemListener.onItemDelete(offerItem, position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return goodsList != null ? goodsList.size() : 0;
        }

        /**
         * Null info clears the rows, which the mode 0 error path relies on; otherwise the list is
         * taken without copying.
         */
        public void setInquiryInfo(InquiryResponse.InquiryGoodsInfo inquiryInfo) {
            this.inquiryInfo = inquiryInfo;
            this.goodsList = inquiryInfo != null ? inquiryInfo.getStd_goods_info() : null;
            notifyDataSetChanged();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.ivEnquiryDelete)
            ImageView ivEnquiryDelete;
            @BindView(R.id.tvIMModel)
            TextView tvIMModel;
            @BindView(R.id.tvDisplayPrice)
            TextView tvDisplayPrice;
            @BindView(R.id.etModifyAmount)
            EditText etModifyAmount;
            @BindView(R.id.etModifyPrice)
            EditText etModifyPrice;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


    /**
     * Inquiry-row counterpart of QuotePriceClickListener: shows the price trend unless the status
     * is "2".
     */
    private class InquiryPriceClickListener extends SafeClickListener {

        private InquiryResponse.InquiryGoodsInfo.InquiryStdGoods inquiryItem;

        public InquiryPriceClickListener(int position, InquiryResponse.InquiryGoodsInfo.InquiryStdGoods inquiryItem) {
            this.inquiryItem = inquiryItem;
        }

        @Override
        protected void onSafeClick(View v) {
            if (!inquiryItem.getPrice_statu().equals("2")) {
                ToastUtils2.showPriceTrend(new WeakReference<Activity>(Core.getInstance().getCurrentActivity()), inquiryItem);
            }
        }
    }


    /**
     * One offered spec row. claimOrder and submitWishList send lists of these as GOODS_INFO, and
     * StdAdapter hands one to the delete listener. All values are kept as strings.
     */
    public static class OfferItem implements Serializable {

        private String goods_id;

        private String std_goods_id;

        private String unit_id;

        private String unit_name;

        private String price;

        /**
         * Both senders fill this from the row's stock value.
         */
        private String offer_qty;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getStd_goods_id() {
            return std_goods_id;
        }

        public void setStd_goods_id(String std_goods_id) {
            this.std_goods_id = std_goods_id;
        }

        public String getUnit_id() {
            return unit_id;
        }

        public void setUnit_id(String unit_id) {
            this.unit_id = unit_id;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOffer_qty() {
            return offer_qty;
        }

        public void setOffer_qty(String offer_qty) {
            this.offer_qty = offer_qty;
        }
    }

    /**
     * One row of the stock list request; goods_qty is the quantity typed in the quote list.
     */
    public static class SubmitGoodsItem implements Serializable {
        private String price;
        private String std_goods_id;
        private String goods_qty;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStd_goods_id() {
            return std_goods_id;
        }

        public void setStd_goods_id(String std_goods_id) {
            this.std_goods_id = std_goods_id;
        }

        public String getGoods_qty() {
            return goods_qty;
        }

        public void setGoods_qty(String goods_qty) {
            this.goods_qty = goods_qty;
        }
    }

    /**
     * Called by StdAdapter after a row has been removed from its list and the list has been
     * notified.
     */
    public interface OnItemDeleteListener {
        void onItemDelete(OfferItem item, int index);
    }
}
