/*
 * Shows one enquiry goods row with image, name and number, plus controls that act on a companion
 * IMEnquiryBodyStdAdapter holding that goods' SKU lines. The push control turns the SKU quantities
 * into an offer list and posts a quote. On success it sends a claim-order message into the chat
 * group whose id is stored in preferences. The arrow toggles the SKU list open or closed, and the
 * remove control deletes the enquiry on the server and then hides both this row and the SKU rows.
 * setStdAdapter must be called before the first bind, since binding reads the companion's
 * visibility.
 */
package cn.hs.com.wovencloud.ui.im.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.data.model.QuoteRef;
import cn.hs.com.wovencloud.ui.im.cart.CartListResponse;
import cn.hs.com.wovencloud.ui.im.dialog.goods.GoodsOffer;
import cn.hs.com.wovencloud.ui.im.message.MLClaimOrderMessage;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.http.callback.ResponseCallback;
import com.app.framework.common.AppContextHolder;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.utils.PreferenceHelper;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IMEnquiryBodyAdapter extends DelegateAdapter.Adapter {
    private static final String TAG = IMEnquiryBodyAdapter.class.getSimpleName();

    private LayoutHelper layoutHelper;
    private CartListResponse.CartGoods enquiryItem;
    private Context context;
    /**
     * Companion adapter for the SKU rows, set through setStdAdapter. It supplies quantities and
     * prices for the quote, and its visibility drives the arrow.
     */
    private IMEnquiryBodyStdAdapter stdAdapter;
    /**
     * Once true, the row count drops to zero. It is set by a successful remove or by hide() and
     * never reset.
     */
    private Boolean removed = false;

    public IMEnquiryBodyAdapter(Context context, LayoutHelper layoutHelper, CartListResponse.CartGoods enquiryItem) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.enquiryItem = enquiryItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_enquiry_body_item, parent, false));
    }

    public void bindItem(ViewHolder holder, int position) {
        ImageLoader.getInstance().loadImage(context, holder.goodsImage, enquiryItem.getImage_url());
        holder.titleText.setText(enquiryItem.getGoods_name());
        holder.numberText.setText("" + enquiryItem.getGoods_no());
        holder.pushText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Builds one GoodsOffer per SKU row with a positive quantity and leaves out rows
                // at zero. Example: quantities 2, 0 and 5 give two offers, carrying the first and
                // third rows' quantity, price and std_goods_id.
                List<GoodsOffer> offers = new ArrayList<>();
                for (int i = 0; i < stdAdapter.getItems().size(); i++) {
                    GoodsOffer item = new GoodsOffer();
                    if (stdAdapter.getItems().get(i).getGoods_qty() > 0) {
                        item.setGoods_id(enquiryItem.getGoods_id());
                        item.setOffer_qty("" + stdAdapter.getItems().get(i).getGoods_qty());
                        item.setPrice("" + stdAdapter.getItems().get(i).getPrice());
                        item.setStd_goods_id(stdAdapter.getItems().get(i).getStd_goods_id());
                        offers.add(item);
                    }
                }


                // With no positive quantity a toast is shown and nothing is posted.
                if (offers.size() == 0) {
                    ToastUtils2.show("");
                } else {
                    // The quote is posted with the logged-in seller id as account id, the supplier
                    // and purchaser ids from preferences, quote flag 1 and the offers serialized
                    // to JSON.
                    ApiRequests.post(ApiManager.getInstance().getSubmitQuoteUrl())
                            .params(ParamKeys.ACCOUNT_ID, PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString(ParamKeys.SELLER_ID))
                            .params(ParamKeys.SUPPLIER_SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString("im_supplier_seller_id"))
                            .params(ParamKeys.PURCHASER_SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString("im_purchaser_seller_id"))
                            .params(ParamKeys.PURCHASER_USER_ID, PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString("im_purchaser_user_id"))
                            .params(ParamKeys.GOODS_ID, enquiryItem.getGoods_id())
                            .params(ParamKeys.QUOTE_FLAG, 1)
                            .params(ParamKeys.OFFER_LIST, AppContextHolder.toJson(offers))
                            .execute(new JsonCallback<QuoteRef>(Core.getInstance().getCurrentActivity()) {
                                @Override
                                protected void onFailure(int code, String message, Call call) {
                                }

                                @Override
                                protected void onSuccess(QuoteRef response, Call call) {
                                    // The new quote id from the response is packed into an
                                    // MLClaimOrderMessage together with the goods details and both
                                    // parties' ids.
                                    String goodsName = enquiryItem.getGoods_name();
                                    String quoteId = response.getQuote_id();
                                    String sid = PreferenceHelper.getInstance(Core.getInstance().getActivityContext()).getString(ParamKeys.USER_ID);
                                    String supplierId = PreferenceHelper.getInstance(Core.getInstance().getActivityContext()).getString("im_supplier_seller_id");
                                    String groupId = PreferenceHelper.getInstance(Core.getInstance().getActivityContext()).getString("group_id");
                                    String uid = PreferenceHelper.getInstance(Core.getInstance().getMainContext()).getString("im_purchaser_user_id");
                                    String purchaserId = PreferenceHelper.getInstance(Core.getInstance().getMainContext()).getString("im_purchaser_seller_id");
                                    LogUtils.debug("debug---> 采: " + sid
                                            + " sellerId: " + supplierId
                                            + "" + uid
                                            + " sellerId: " + purchaserId);

                                    MLClaimOrderMessage message = MLClaimOrderMessage.create(
                                            sid, supplierId,
                                            enquiryItem.getImage_url(),
                                            goodsName,
                                            enquiryItem.getGoods_no(),
                                            enquiryItem.getGoods_id(),
                                            uid,
                                            purchaserId,
                                            "1",
                                            quoteId);

                                    // The message is sent only when RongIM and its client are
                                    // available; otherwise the quote stays posted with no chat
                                    // message.
                                    if (RongIM.getInstance() == null || RongIM.getInstance().getRongIMClient() == null) {

                                    } else {
                                        Conversation.ConversationType cType = Conversation.ConversationType.GROUP;

                                        // Opens the group conversation first, then sends the claim
                                        // message into that same group; the send result is only
                                        // logged.
                                        RongIM.getInstance().startConversation(Core.getInstance().getActivityContext(), cType, groupId, "");


                                        RongIM.getInstance()
                                                .sendMessage(cType, groupId, message, null, null, new RongIMClient.SendMessageCallback() {
                                                    @Override
                                                    public void onSuccess(Integer o) {
                                                        logSuccess(o);
                                                    }

                                                    @Override
                                                    public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                                                        Log.d(TAG, "onError: " + integer);

                                                    }

                                                    public void logSuccess(Integer i) {
                                                        Log.d(TAG, "onSuccess: " + i);

                                                    }
                                                });

                                    }

                                }

                                @Override
                                protected void onRequestError(Call call, Response response, Exception e) {

                                }
                            });
                }

            }
        });

        // The arrow follows the companion's visibility: the down-arrow drawable while open, the
        // up-arrow while closed.
        holder.openIcon.setImageResource(stdAdapter.isVisible() ? R.drawable.arrow_down_prodcatelist : R.drawable.arrow_up_prodcatelist);
        holder.openIcon.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Toggling and notifying both adapters redraws the SKU rows and rebinds this row,
                // so the arrow image flips.
                stdAdapter.toggleVisible();
                stdAdapter.notifyDataSetChanged();
                notifyDataSetChanged();
            }
        });
        holder.removeIcon.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Removal identifies the enquiry by its inquiry id and by the purchaser's seller
                // and user ids from preferences.
                ApiRequests.post(ApiManager.getInstance().getRemoveInquiryUrl())
                        .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString("im_purchaser_seller_id"))
                        .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(Core.getInstance().getActivityContext()).getString("im_purchaser_user_id"))
                        .params(ParamKeys.INQUIRY_ID, enquiryItem.getInquiry_id())
                        .execute(new ResponseCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                            @Override
                            public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                                // Return state 1 means success. The SKU rows are hidden first,
                                // then removed is set and this row notified, so both parts
                                // disappear together. Any other state shows the server's return
                                // data as a toast.
                                if (baseResponse.getReturnState() == 1) {
                                    stdAdapter.hide();
                                    stdAdapter.notifyDataSetChanged();
                                    removed = true;
                                    notifyDataSetChanged();
                                } else {
                                    ToastUtils2.show(baseResponse.getReturnData().toString());
                                }
                            }
                        });
            }
        });
    }

    @Override
    public int getItemCount() {
        // Either one row or none, depending on removed.
        return removed ? 0 : 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView goodsImage;
        private TextView titleText;
        private TextView numberText;
        private TextView pushText;
        private ImageView openIcon;
        private ImageView removeIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            goodsImage = (ImageView) itemView.findViewById(R.id.imEnquiryBodyIv);
            titleText = (TextView) itemView.findViewById(R.id.imEnquiryBodyTitleTV);
            numberText = (TextView) itemView.findViewById(R.id.imEnquiryBodyNumberTV);
            pushText = (TextView) itemView.findViewById(R.id.imEnquiryBodyPushTV);
            openIcon = (ImageView) itemView.findViewById(R.id.imEnquiryBodyOpenIV);
            removeIcon = (ImageView) itemView.findViewById(R.id.imEnquiryBodyRemoveIV);
        }
    }

    /**
     * Must be called before binding, since bindItem and every click handler dereference the
     * companion.
     */
    public void setStdAdapter(IMEnquiryBodyStdAdapter stdAdapter) {
        this.stdAdapter = stdAdapter;
    }

    /**
     * Hides this row without calling the server and leaves the companion adapter's rows as they
     * are.
     */
    public void hide() {
        removed = true;
        notifyDataSetChanged();
    }

}
