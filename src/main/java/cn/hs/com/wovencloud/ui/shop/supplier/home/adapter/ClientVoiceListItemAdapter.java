/*
 * Shows a shop's customer comments in a RecyclerView, one row per
 * AspirationPage.AspirationComment: avatar, name, time, a horizontal star list, a like control, a
 * three-column picture grid, the comment text and an optional owner reply. setVoices replaces the
 * list and appendVoices extends it, each followed by a full refresh; bindItem then fills every
 * part of a row from the item at that position. A like tap checks the stored account and
 * certification status, then posts a toggle. Only on success does it update the row's views and
 * the item's is_like and like_count, so a later rebind shows the new state. Picture taps open a
 * pager over all of that comment's images, and the other listener classes open supply details or
 * start an inquiry chat for message items.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BooleanCallback;
import cn.hs.com.wovencloud.base.config.OwnershipChecker;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.data.model.AspirationPage;
import cn.hs.com.wovencloud.data.model.MessageListWithAuth;
import cn.hs.com.wovencloud.data.model.PagedMessageList;
import cn.hs.com.wovencloud.data.model.SupplyDetail;
import cn.hs.com.wovencloud.ui.circle.activity.ImagePagerActivity;
import cn.hs.com.wovencloud.ui.circle.model2.LikeResponse;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.Product2SupplyDetailsActivity;
import cn.hs.com.wovencloud.ui.shop.supplier.voice.adapter.HeartVoiceAdapter;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CircleView;

import com.app.framework.base.AppContext;
import com.app.framework.http.callback.BaseJsonCallback;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 功能：供应端供应店铺客户心声
 */
public class ClientVoiceListItemAdapter extends RecyclerView.Adapter<ClientVoiceListItemAdapter.ViewHolder> {

    /**
     * Used to inflate rows, load images, read preferences and start activities. The request
     * callbacks cast it to Activity, so like and inquiry requests need the adapter to be built
     * with an Activity.
     */
    private Context context;
    /**
     * One formatter both parses and formats with the pattern yyyy-MM-dd HH:mm. parse reads only
     * from the start of the string, so any text after the minutes, such as seconds, is dropped
     * from the shown time.
     */
    private SimpleDateFormat dateFormat;

    @SuppressLint("SimpleDateFormat")
    public ClientVoiceListItemAdapter(Context context, int callSource) {
        this.context = context;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    /**
     * Holds the rows shown. setVoices replaces this reference with the caller's own list, so later
     * appendVoices calls add into the caller's list.
     */
    private List<AspirationPage.AspirationComment> voices = new ArrayList<>();

    @Override
    public int getItemCount() {
        // A null list, which setVoices may store, counts as zero rows.
        return voices != null && voices.size() > 0 ? voices.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the parent for layout params but not attached, since RecyclerView
        // attaches them itself.
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.adapter_shop_client_voice_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    /**
     * Every part of the row is set again on each bind because holders are reused for other
     * positions; a view left unset would keep the previous item's content.
     */
    private void bindItem(ViewHolder holder, final int position) {
        ImageLoader.getInstance().loadAvatar(context, holder.ivAvatarIcon, voices.get(position).getLogo_url());
        holder.tvSupplierPublishName.setText(voices.get(position).getUser_name());
        setupHeartVoiceList(holder, position);
        try {
            // Parsing and reformatting with the same pattern normalizes the stored time. If
            // parsing fails, the exception is only logged and the text view keeps what it showed
            // before.
            holder.tvSupplierPublishTime.setText(dateFormat.format(dateFormat.parse(voices.get(position).getCreate_time())));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // is_like "1" means liked and gives the red icon and like colour; any other value gives
        // the grey icon and the lighter text colour.
        holder.ivShopVoiceLike.setImageResource(voices.get(position).getIs_like().equals("1") ?
                R.drawable.icon_praise_red : R.drawable.icon_praise_grey);
        // A count of "7" is shown as 7, while an empty count or "0" shows the label "赞" instead of
        // a number.
        holder.tvShopVoiceLike.setText(!TextUtils.isEmpty(voices.get(position).getLike_count()) &&
                !voices.get(position).getLike_count().equals("0") ? voices.get(position).getLike_count() : "赞");
        holder.tvShopVoiceLike.setTextColor(ContextCompat.getColor(context, voices.get(position).getIs_like().equals("1") ?
                R.color.text_voice_like : R.color.text_lighter_color));
        // A new listener on each bind captures this row's icon, count view and item, so a tap acts
        // on the item now shown in the holder.
        holder.llSkip2LikeVoice.setOnClickListener(new LikeClickListener(holder.ivShopVoiceLike,
                holder.tvShopVoiceLike, voices.get(position)));
        setupPicList(holder, voices.get(position));

        holder.tvClientVoiceMsgTitle.setText(voices.get(position).getAspirations_text());

        // The reply block is shown only when the reply text is non-empty. Otherwise it is hidden
        // with GONE, so it takes no space in a reused row.
        if (!TextUtils.isEmpty(voices.get(position).getComment_text())) {
            holder.rlReplyArea.setVisibility(View.VISIBLE);
            // The reply gets a fixed owner-reply prefix, and its time goes through the same parse
            // and format as the publish time.
            holder.tvShopMasterReply.setText("店主【回复】：" + voices.get(position).getComment_text());
            try {
                holder.tvShopMasterReplyTime.setText(dateFormat.format(
                        dateFormat.parse(voices.get(position).getComment_time())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            holder.rlReplyArea.setVisibility(View.GONE);
        }
    }

    private void setupHeartVoiceList(ViewHolder holder, int position) {
        // A fresh horizontal layout manager and HeartVoiceAdapter are set on every bind, so the
        // star row shows this item's aspirations_star value and not a recycled one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rvHeartVoiceRankList.setLayoutManager(layoutManager);
        HeartVoiceAdapter adapter = new HeartVoiceAdapter(context,
                voices.get(position).getAspirations_star());
        holder.rvHeartVoiceRankList.setAdapter(adapter);
    }

    private void setupPicList(ViewHolder holder, AspirationPage.AspirationComment voice) {
        // A null item, a null image list or an empty one all hide the grid. Otherwise the grid is
        // shown with three columns and a fresh adapter over that item's images.
        if (voice != null && voice.getImg_info() != null && voice.getImg_info().size() > 0) {
            holder.mPicRecyclerView.setVisibility(View.VISIBLE);
            // The grid's layout manager is built from the application context given by
            // AppContext.get(), not from the adapter's context.
            GridLayoutManager manager = new GridLayoutManager(AppContext.get(), 3);
            holder.mPicRecyclerView.setLayoutManager(manager);
            PicGridViewAdapter purchasePicAdapter =
                    new PicGridViewAdapter(voice.getImg_info());
            holder.mPicRecyclerView.setAdapter(purchasePicAdapter);
        } else {
            holder.mPicRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the whole list and redraws every row; passing null leaves zero rows.
     */
    public void setVoices(List<AspirationPage.AspirationComment> voices) {
        this.voices = voices;
        notifyDataSetChanged();
    }

    public void appendVoices(List<AspirationPage.AspirationComment> newVoices) {
        // A null or empty batch is ignored with no refresh. Otherwise it is added at the end and
        // all rows are redrawn, not just the new ones.
        if (newVoices != null && newVoices.size() > 0) {
            voices.addAll(newVoices);
            notifyDataSetChanged();
        }
    }

    /**
     * Row holder whose fields ButterKnife.bind fills in the constructor from the matching ids.
     * Each id must therefore exist in adapter_shop_client_voice_list_item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llSupplierArea)
        LinearLayout llSupplierArea;
        @BindView(R.id.rvHeartVoiceRankList)
        RecyclerView rvHeartVoiceRankList;
        @BindView(R.id.ivAvatarIcon)
        CircleView ivAvatarIcon;
        @BindView(R.id.tvSupplierPublishName)
        TextView tvSupplierPublishName;
        @BindView(R.id.tvSupplierPublishTime)
        TextView tvSupplierPublishTime;
        @BindView(R.id.llSkip2LikeVoice)
        LinearLayout llSkip2LikeVoice;
        @BindView(R.id.ivShopVoiceLike)
        ImageView ivShopVoiceLike;
        @BindView(R.id.tvShopVoiceLike)
        TextView tvShopVoiceLike;
        @BindView(R.id.rvPurchasePicGridView)
        RecyclerView mPicRecyclerView;
        @BindView(R.id.tvClientVoiceMsgTitle)
        TextView tvClientVoiceMsgTitle;
        @BindView(R.id.tvShopMasterReply)
        TextView tvShopMasterReply;
        @BindView(R.id.tvShopMasterReplyTime)
        TextView tvShopMasterReplyTime;
        @BindView(R.id.rlReplyArea)
        RelativeLayout rlReplyArea;
        @BindView(R.id.llClick2DetailArea)
        LinearLayout llClick2DetailArea;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Opens the supply details screen for one message item, passing the supply id and seller id
     * from its detail_url in a Bundle. The position is fixed when the listener is made, so the
     * list must still hold that index at tap time.
     */
    private class VoiceDetailClickListener extends SafeClickListener {

        private int position;
        private List<cn.hs.com.wovencloud.data.model.MessageItem> items;

        public VoiceDetailClickListener(int position, List<cn.hs.com.wovencloud.data.model.MessageItem> items) {
            this.position = position;
            this.items = items;
        }

        @Override
        protected void onSafeClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putString(ParamKeys.EXTRA_SUPPLY_ID, items.get(position).getDetail_url().getSupply_id());
            bundle.putString(ParamKeys.EXTRA_SELLER_ID, items.get(position).getDetail_url().getSeller_id());
            context.startActivity(new Intent(context, Product2SupplyDetailsActivity.class).putExtras(bundle));
        }
    }

    /**
     * Starts an inquiry chat about the supply behind one message item, after an ownership check
     * with the detail's seller id and user id.
     */
    private class VoiceEnquiryClickListener extends SafeClickListener {

        private int position;
        private List<cn.hs.com.wovencloud.data.model.MessageItem> items;

        public VoiceEnquiryClickListener(int position, List<cn.hs.com.wovencloud.data.model.MessageItem> items) {
            this.position = position;
            this.items = items;
        }

        @Override
        public void onSafeClick(View v) {
            OwnershipChecker.checkCompanyOwnership(items.get(position).getDetail_url().getSeller_id(),
                    items.get(position).getDetail_url().getUser_id(), R.string.enquiry_error1, new BooleanCallback() {
                        @Override
                        public void onResult(Boolean passed) {
                            // Checks run in this order. If the stored account status matches one
                            // fixed value, the account tip is shown and nothing else happens.
                            // Otherwise only certification status "1" goes on to the request, and
                            // any other value shows the certification tip.
                            if (PreferenceHelper.getInstance(context).getString(ParamKeys.KEY_ACCOUNT_STATUS).equals("4294967298")) {
                                ToastUtils2.showAccountStatusTip(context);
                            } else {
                                String certStatus = PreferenceHelper.getInstance(Core.getInstance().getContext()).getString(ParamKeys.KEY_CERT_STATUS);
                                if (certStatus.equals("1")) {
                                    // The chat parameters need the supply number and supply id
                                    // from the server's detail response, so the chat opens only
                                    // inside onResponseSuccess.
                                    ApiRequests.postRequest(ApiManager.getInstance().getSupplyInfoUrl())
                                            .params(ParamKeys.SELLER_ID, items.get(position).getDetail_url().getSeller_id())
                                            .params(ParamKeys.SUPPLY_ID, items.get(position).getDetail_url().getSupply_id())
                                            .execute(new JsonCallback<SupplyDetail>((Activity) context) {
                                                @Override
                                                protected void onResponseError(int code, String msg, Call call) {

                                                }

                                                @Override
                                                protected void onResponseSuccess(SupplyDetail supplyDetail, Call call) {
                                                    String customerId = items.get(position).getDetail_url().getSeller_id();
                                                    String customerUserId = items.get(position).getDetail_url().getUser_id();
                                                    String msgTitle = items.get(position).getMsg_title();
                                                    String orderNo = supplyDetail.getSupply_no();
                                                    // Sets a shared static tab index on Core before
                                                    // opening the chat; the order enquiry path does not
                                                    // set it.
                                                    Core.payTabIndex = 1;
                                                    InquiryParams inquiryParams = new InquiryParams();
                                                    inquiryParams.setCustomer_id(customerId);
                                                    inquiryParams.setCustomer_user_id(customerUserId);
                                                    inquiryParams.setOrderNo(orderNo);
                                                    inquiryParams.setMsgTitle(msgTitle);
                                                    // Type is fixed at "1", and ReqOrSupId takes the
                                                    // supply id from the response, not from the message
                                                    // item.
                                                    inquiryParams.setType("1");
                                                    inquiryParams.setReqOrSupId(supplyDetail.getSupply_id());
                                                    IMHelper.getInstance().openChatFromOrder(inquiryParams);
                                                }

                                                @Override
                                                protected void onRequestError(Call call, Response response, Exception e) {

                                                }

                                                @Override
                                                protected boolean isShowProgress() {
                                                    return false;
                                                }
                                            });
                                } else {
                                    ToastUtils2.showCertificationTip(context);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Opens supply details for a MessageListWithAuth.MessageDetail item in the same way as
     * VoiceDetailClickListener, putting the supply id and seller id from detail_url into the
     * Bundle.
     */
    private class OrderDetailClickListener extends SafeClickListener {

        private int position;
        private List<MessageListWithAuth.MessageDetail> items;

        public OrderDetailClickListener(int position, List<MessageListWithAuth.MessageDetail> items) {
            this.position = position;
            this.items = items;
        }

        @Override
        protected void onSafeClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putString(ParamKeys.EXTRA_SUPPLY_ID, items.get(position).getDetail_url().getSupply_id());
            bundle.putString(ParamKeys.EXTRA_SELLER_ID, items.get(position).getDetail_url().getSeller_id());
            context.startActivity(new Intent(context, Product2SupplyDetailsActivity.class).putExtras(bundle));
        }
    }

    /**
     * Starts an inquiry chat for a MessageDetail item. Unlike the voice version, the ownership
     * check uses the item's own user id instead of detail_url's, and the rest runs only when the
     * check passes.
     */
    private class OrderEnquiryClickListener extends SafeClickListener {

        private int position;
        private List<MessageListWithAuth.MessageDetail> items;

        public OrderEnquiryClickListener(int position, List<MessageListWithAuth.MessageDetail> items) {
            this.position = position;
            this.items = items;
        }

        @Override
        public void onSafeClick(View v) {
            OwnershipChecker.checkCompanyOwnership(items.get(position).getDetail_url().getSeller_id(),
                    items.get(position).getUser_id(), R.string.enquiry_error1, new BooleanCallback() {
                        @Override
                        public void onResult(Boolean passed) {
                            // When passed is false, nothing further happens here.
                            if (passed) {
                                if (PreferenceHelper.getInstance(context).getString(ParamKeys.KEY_ACCOUNT_STATUS).equals("4294967298")) {
                                    ToastUtils2.showAccountStatusTip(context);
                                } else {
                                    String certStatus = PreferenceHelper.getInstance(Core.getInstance().getContext()).getString(ParamKeys.KEY_CERT_STATUS);
                                    if (certStatus.equals("1")) {
                                        ApiRequests.postRequest(ApiManager.getInstance().getSupplyInfoUrl())
                                                .params(ParamKeys.SELLER_ID, items.get(position).getDetail_url().getSeller_id())
                                                .params(ParamKeys.SUPPLY_ID, items.get(position).getDetail_url().getSupply_id())
                                                .execute(new JsonCallback<SupplyDetail>((Activity) context) {
                                                    @Override
                                                    protected void onResponseError(int code, String msg, Call call) {

                                                    }

                                                    @Override
                                                    protected void onResponseSuccess(SupplyDetail supplyDetail, Call call) {
                                                        // The chat's customer ids come from detail_url,
                                                        // while the ownership check used the item's
                                                        // top-level user id.
                                                        String customerId = items.get(position).getDetail_url().getSeller_id();
                                                        String customerUserId = items.get(position).getDetail_url().getUser_id();
                                                        String msgTitle = items.get(position).getMsg_title();
                                                        String orderNo = supplyDetail.getSupply_no();
                                                        InquiryParams inquiryParams = new InquiryParams();
                                                        inquiryParams.setCustomer_id(customerId);
                                                        inquiryParams.setCustomer_user_id(customerUserId);
                                                        inquiryParams.setOrderNo(orderNo);
                                                        inquiryParams.setMsgTitle(msgTitle);
                                                        inquiryParams.setType("1");
                                                        inquiryParams.setReqOrSupId(supplyDetail.getSupply_id());
                                                        IMHelper.getInstance().openChatFromOrder(inquiryParams);
                                                    }

                                                    @Override
                                                    protected void onRequestError(Call call, Response response, Exception e) {

                                                    }

                                                    @Override
                                                    protected boolean isShowProgress() {
                                                        return false;
                                                    }
                                                });
                                    } else {
                                        ToastUtils2.showCertificationTip(context);
                                    }
                                }
                            }
                        }
                    });
        }
    }


    /**
     * Handles a tap on a row's like area. It holds the row's icon, count view and item, so
     * updateLikeState can change all three.
     */
    private class LikeClickListener implements View.OnClickListener {

        public ImageView likeIcon;
        private AspirationPage.AspirationComment voice;
        private TextView likeCountView;
        /**
         * Read again from the item's is_like on every click. Only a successful request changes
         * the item, so a failed one leaves the next click to send the same toggle again.
         */
        private boolean liked;

        public LikeClickListener(ImageView likeIcon, TextView likeCountView,
                                 AspirationPage.AspirationComment voice) {
            this.voice = voice;
            this.likeIcon = likeIcon;
            this.liked = voice.getIs_like().equals("1");
            this.likeCountView = likeCountView;
        }

        @Override
        public void onClick(View v) {
            // Only the like area's id is handled, and that is the view bindItem sets this listener
            // on.
            switch (v.getId()) {
                case R.id.llSkip2LikeVoice:
                    // The like flag preference is cleared on every tap, before any of the checks
                    // below.
                    PreferenceHelper.getInstance(context).putBoolean(ParamKeys.KEY_LIKE_FLAG, false);
                    // Account status is checked before certification status; either check failing
                    // shows a tip and sends no request.
                    if (PreferenceHelper.getInstance(context).getString(ParamKeys.KEY_ACCOUNT_STATUS).equals("4294967298")) {
                        ToastUtils2.showAccountStatusTip(context);
                    } else {
                        String isCertAuth = PreferenceHelper.getInstance(context).getString(ParamKeys.KEY_CERT_STATUS);
                        if (isCertAuth.equals("1")) {
                            liked = voice.getIs_like().equals("1");
                            if (this.liked) {
                                liked = false;
                                updateLikeState(likeIcon, likeCountView, voice, true);
                            } else {
                                liked = true;
                                updateLikeState(likeIcon, likeCountView, voice, false);
                            }
                            // The animation starts as soon as the request is sent, before the
                            // server answers, so it plays even if the request fails.
                            likeIcon.startAnimation(AnimationUtils.loadAnimation(context,
                                    R.anim.dianzan_anim));
                        } else {
                            ToastUtils2.showCertificationTip(context);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Sends the like toggle request; {@code liked} is true when the item was liked before the click,
     * in which case the view switches to the un-liked state.
     */
    @SuppressLint("SetTextI18n")
    private void updateLikeState(final ImageView likeIcon,
                                 final TextView likeCountView,
                                 final AspirationPage.AspirationComment voice,
                                 final boolean liked) {
        // The request carries only the item's seller id and aspirations id. onSuccess does not
        // read the reply body; it works out the new state from the item's is_like and like_count.
        ApiRequests.postRequest(ApiManager.getInstance().getAspirationLikeUrl())
                .params(ParamKeys.SELLER_ID, voice.getSeller_id())
                .params(ParamKeys.ASPIRATIONS_ID, voice.getAspirations_id())
                .execute(new BaseJsonCallback<LikeResponse>((Activity) context) {
                    // Each display is computed from the item's is_like and like_count, which are
                    // then updated to the new state, so a rebound row shows what the server holds.
                    @Override
                    public void onSuccess(LikeResponse s, Call call, Response response) {
                        // Switching to un-liked. If the item is liked with count "5", the view
                        // shows 4. A count of "1" shows "赞". If it is un-liked, its count is
                        // shown again.
                        if (liked) {
                            if (voice.getIs_like().equals("1")) {
                                likeCountView.setText(
                                        voice.getLike_count().equals("1")
                                                ? "赞" : (Integer.valueOf(voice.getLike_count()) - 1) + "");
                                // The item's count is lowered together with the view, so a count
                                // of "1" becomes "0" on the item while the view shows "赞".
                                voice.setLike_count((Integer.valueOf(voice.getLike_count()) - 1) + "");
                            } else {
                                likeCountView.setText(TextUtils.isEmpty(voice.getLike_count()) || voice.getLike_count().equals("0")
                                        ? "赞" : Integer.valueOf(voice.getLike_count()) + "");
                            }
                            likeIcon.setImageResource(R.drawable.icon_praise_grey);
                            likeCountView.setTextColor(ContextCompat.getColor(context, R.color.text_lighter_color));
                            // is_like is written last, after the views, so the checks above still
                            // see the state from before this reply.
                            voice.setIs_like("0");
                        } else {
                            // Switching to liked. If the item is un-liked with count "5", the
                            // view shows 6. If it is liked, its count is shown again.
                            if (voice.getIs_like().equals("0")) {
                                likeCountView.setText((TextUtils.isEmpty(voice.getLike_count())
                                        ? 1 : Integer.valueOf(voice.getLike_count()) + 1) + "");
                                // An empty count is treated as 0, so the first like stores "1".
                                // The view text and the stored count are computed the same way.
                                voice.setLike_count((TextUtils.isEmpty(voice.getLike_count())
                                        ? 1 : Integer.valueOf(voice.getLike_count()) + 1) + "");
                            } else {
                                likeCountView.setText(Integer.valueOf(voice.getLike_count())
                                        + "");
                            }
                            likeIcon.setImageResource(R.drawable.icon_praise_red);
                            likeCountView.setTextColor(ContextCompat.getColor(context, R.color.text_voice_like));
                            voice.setIs_like("1");
                        }
                    }

                    @Override
                    protected boolean isShowProgress() {
                        return false;
                    }
                });
    }

    /**
     * Adapter for one comment's picture grid. It uses the image list passed in directly, and a
     * null list gives zero cells.
     */
    public class PicGridViewAdapter extends RecyclerView.Adapter<PicGridViewAdapter.PicViewHolder> {

        private List<AspirationPage.AspirationComment.CommentImage> pics = new ArrayList<>();

        public PicGridViewAdapter(List<AspirationPage.AspirationComment.CommentImage> picList) {
            this.pics = picList;
        }

        @Override
        public PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Cells are inflated with the application context from AppContext.get(), while images
            // load and the pager opens with the outer adapter's context.
            return new PicViewHolder(LayoutInflater.from(AppContext.get())
                    .inflate(R.layout.item_shop_pic_grid_view, parent, false));
        }

        @Override
        public void onBindViewHolder(PicViewHolder holder, final int position) {
            ImageLoader.getInstance().loadImage(context, holder.mPurchasePic, pics.get(position).getImg_url());
            holder.mPurchasePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped cell's measured size goes to the pager together with all picture
                    // URLs in list order and the tapped index. Tapping picture 3 of 5 opens the
                    // pager at index 2.
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(),
                            v.getMeasuredHeight());
                    List<String> picUrls = new ArrayList<>();
                    for (AspirationPage.AspirationComment.CommentImage thumbnail :
                            pics) {
                        picUrls.add(thumbnail.getImg_url());
                    }
                    ImagePagerActivity.startImagePagerActivity(context, picUrls, position, imageSize);
                }
            });
        }

        @Override
        public int getItemCount() {
            return pics != null && pics.size() > 0 ? pics.size() : 0;
        }

        /**
         * Picture cell holder; ButterKnife.bind binds its image view from ivPurchasePic in the
         * cell layout.
         */
        public class PicViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.ivPurchasePic)
            ImageView mPurchasePic;

            public PicViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
