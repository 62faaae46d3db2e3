/*
 * Renders one seller's wish-list goods as a section of a vlayout DelegateAdapter. The seller's
 * logo and name sit above the first row, and each goods row offers actions that depend on the
 * current screen's mode. In normal mode a row offers adding to stock, which opens
 * WishAddToStockActivity, and an inquiry chat with the seller. In edit mode it offers editing the
 * inquiry's standard goods and removing the goods. Both edit-mode actions post to the server and,
 * on success, drop the goods from goodsList and refresh the whole adapter.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.data.model.CateGoodsGroup;
import cn.hs.com.wovencloud.ui.im.base.ConversationActivity;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.CommodityDetailActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.WishAddToStockActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.WishListActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.dialog.WishListEditDialog;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.SellerGoods;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.StdGoodsInfoResult;
import cn.hs.com.wovencloud.widget.dialog.ConfirmDialog;
import cn.hs.com.wovencloud.widget.dialog.DialogManager;

import com.app.framework.base.ActivityStack;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.utils.log.LogUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class WishListBodyAdapter extends DelegateAdapter.Adapter<WishListBodyAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * goodsList is the live list that the edit and delete actions shrink; getItemCount follows its
     * size.
     */
    private List<SellerGoods.GoodsInfo> goodsList;
    private SellerGoods sellerInfo;
    private String sellerId;

    /**
     * The layoutHelper is handed back unchanged to vlayout; sellerInfo fills the header and the
     * chat target, while sellerId goes into the add-to-stock and detail intents.
     */
    public WishListBodyAdapter(Context context, LayoutHelper layoutHelper, List<SellerGoods.GoodsInfo> goodsList, String sellerId, SellerGoods sellerInfo) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.goodsList = goodsList;
        this.sellerId = sellerId;
        this.sellerInfo = sellerInfo;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public WishListBodyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WishListBodyAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wish_list_body_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final WishListBodyAdapter.ViewHolder holder, final int position) {
        // Only position 0 carries the header, so the seller appears once at the top of the
        // section.
        if (position == 0) {
            holder.headLayout.setVisibility(View.VISIBLE);
            // Header image and name are read from sellerInfo, so it must be non-null whenever the
            // list has rows.
            ImageLoader.getInstance().load(context, holder.userIcon, sellerInfo.getSeller_logo_url());
            holder.username.setText(sellerInfo.getSeller_name());
        } else {
            holder.headLayout.setVisibility(View.GONE);
        }
        // goodsInfo is final so the click listeners below act on the goods bound now; the inquiry
        // and detail listeners read goodsList at position when clicked instead.
        final SellerGoods.GoodsInfo goodsInfo = goodsList.get(position);

        // Goods images go through loadWithDefault on the current activity, unlike the header logo,
        // which is loaded with the adapter's context.
        ImageLoader.getInstance().loadWithDefault(Core.getInstance().getCurrentActivity(), holder.pic, goodsInfo.getGoods_pic_url());
        holder.titleTV.setText(goodsInfo.getGoods_name());
        // Goods number and price are prefixed with 货号: and ¥, so price 25 shows ¥25.
        holder.numberTV.setText("货号:" + goodsInfo.getGoods_no());
        holder.moneyTV.setText("¥" + goodsInfo.getPrice());

        holder.addLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                LogUtils.debug("进货");
                // The goods go in a Bundle as a Serializable under WISH_GOODS_INFO and the seller
                // id as a plain extra, and the activity is started from the current activity
                // rather than the application context.
                Intent intent = new Intent(Core.getInstance(), WishAddToStockActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(ParamKeys.WISH_GOODS_INFO, goodsInfo);
                intent.putExtra(ParamKeys.SELLER_ID, sellerId);
                intent.putExtras(bundle);
                Core.getInstance().getCurrentActivity().startActivity(intent);
            }
        });
        holder.inquiryLayout.setOnClickListener(new SafeClickListener() {
                                                    @Override
                                                    public void onSafeClick(View view) {
                                                        // ActivityStack is asked to finish
                                                        // ConversationActivity before a chat about this
                                                        // goods is opened with role 0, type 0 and the
                                                        // seller's id as customer.
                                                        ActivityStack.getInstance().finishActivity(ConversationActivity.class);
                                                        InquiryParams params = new InquiryParams();
                                                        params.setRole(0);
                                                        params.setType("0");
                                                        params.setCustomer_id(sellerInfo.getSeller_id());
                                                        params.setGoods_id(goodsList.get(position).getGoods_id());
                                                        IMHelper.getInstance().openChatFromOrder(params);
                                                    }
                                                }
        );
        // The current activity must be a WishListActivity or this cast throws;
        // registerHomeWatcher() returning true selects edit mode, which shows edit and remove and
        // hides inquiry and add, and false shows the reverse.
        if (((WishListActivity) Core.getInstance().getCurrentActivity()).registerHomeWatcher()) {
            holder.addEditStdLayout.setVisibility(View.VISIBLE);
            holder.inquiryRemoveLayout.setVisibility(View.VISIBLE);
            holder.inquiryLayout.setVisibility(View.GONE);
            holder.addLayout.setVisibility(View.GONE);
        } else {
            holder.addEditStdLayout.setVisibility(View.GONE);
            holder.inquiryRemoveLayout.setVisibility(View.GONE);
            holder.inquiryLayout.setVisibility(View.VISIBLE);
            holder.addLayout.setVisibility(View.VISIBLE);
        }

        holder.addEditStdLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // The seller id here comes from stored preferences, not from the adapter's
                // sellerId field, and is sent with the goods' inquiry id to fetch the inquiry
                // detail.
                ApiRequests.postRequest(ApiManager.getInstance().getInquiryDetailUrl())
                        .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString(ParamKeys.SELLER_ID))
                        .params(ParamKeys.INQUIRY_ID, goodsInfo.getInquiry_id())
                        .execute(new JsonCallback<StdGoodsInfoResult>(Core.getInstance().getCurrentActivity()) {
                            @Override
                            protected void onSuccess(StdGoodsInfoResult stdGoodsInfoResult, Call call) {
                                // The dialog gets the fetched standard goods info plus the row's
                                // goods; its click removes the goods at the bound position and
                                // redraws every row.
                                new WishListEditDialog(stdGoodsInfoResult.getStd_goods_info(), goodsInfo).show(Core.getInstance().getCurrentActivity(), new SafeClickListener() {
                                    @Override
                                    public void onSafeClick(View view) {
                                        goodsList.remove(position);
                                        notifyDataSetChanged();
                                    }
                                });
                            }

                            // Failures and exceptions get no handling here, so the row stays and
                            // no dialog appears.
                            @Override
                            protected void onFail(int state, String errmsg, Call call) {

                            }

                            @Override
                            protected void onException(Call call, Response response, Exception e) {

                            }
                        });

            }
        });

        holder.inquiryRemoveLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Nothing is sent until the confirm dialog reports a confirm click; the dialog is
                // dismissed before the request starts.
                DialogManager.getInstance().showConfirmDialog("删除心愿单产品", "你确定删除此产品?", new ConfirmDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirmClicked) {
                        if (confirmClicked) {
                            dialog.dismiss();
                            // The delete request carries the stored seller id, the inquiry and
                            // goods ids and optype 2, and uses the framework's JsonCallback, whose
                            // onSuccess also receives the raw response.
                            ApiRequests.postRequest(ApiManager.getInstance().getInquiryDeleteUrl())
                                    .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString(ParamKeys.SELLER_ID))
                                    .params(ParamKeys.INQUIRY_ID, goodsInfo.getInquiry_id())
                                    .params(ParamKeys.GOODS_ID, goodsInfo.getGoods_id())
                                    .params("optype", "2")
                                    .execute(new com.app.framework.http.callback.JsonCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                                        @Override
                                        public void onSuccess(BaseResponse response, Call call, okhttp3.Response response2) {
                                            // Only return state 1 counts as deleted; the goods are
                                            // then removed by object, so the matching entry goes
                                            // even if rows shifted since binding, and any other
                                            // state just logs the return data.
                                            if (response.getReturnState() == 1) {
                                                goodsList.remove(goodsInfo);
                                                notifyDataSetChanged();
                                            } else {
                                                LogUtils.error(response.getReturnData().toString());
                                            }

                                        }
                                    });
                        }
                    }
                });

            }
        });
        holder.itemClickLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                Intent goods = new Intent(Core.getInstance().getCurrentActivity(), CommodityDetailActivity.class);
                // The detail screen receives a new GoodsStockInfo holding only the goods id and
                // the adapter's sellerId, under the key goods_info.
                CateGoodsGroup.CateGoodsInfo.GoodsStockInfo goods_info = new CateGoodsGroup.CateGoodsInfo.GoodsStockInfo();
                goods_info.setGoods_id(goodsList.get(position).getGoods_id());
                goods_info.setSeller_id(sellerId);
                Bundle goodsBundle = new Bundle();
                goodsBundle.putSerializable("goods_info", goods_info);
                goods.putExtras(goodsBundle);
                Core.getInstance().getCurrentActivity().startActivity(goods);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return goodsList == null ? 0 : goodsList.size();
    }

    /**
     * Views are looked up once per holder by id; the header views exist in every row but are shown
     * only in the first.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView pic;
        private TextView titleTV;
        private TextView numberTV;
        private TextView moneyTV;
        private LinearLayout addLayout;
        private LinearLayout inquiryLayout;
        private LinearLayout addEditStdLayout;
        private LinearLayout inquiryRemoveLayout;
        private ImageView userIcon;
        private TextView username;
        private LinearLayout headLayout;
        private LinearLayout itemClickLayout;//点击跳转

        public ViewHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.wishListIV);
            titleTV = (TextView) itemView.findViewById(R.id.wishListTitleTV);
            numberTV = (TextView) itemView.findViewById(R.id.wishListNumberTV);
            moneyTV = (TextView) itemView.findViewById(R.id.wishListMoneyIV);
            addLayout = (LinearLayout) itemView.findViewById(R.id.wishListAddLL);
            inquiryLayout = (LinearLayout) itemView.findViewById(R.id.wishListInquiryLL);
            addEditStdLayout = (LinearLayout) itemView.findViewById(R.id.wishListAddEditStdLL);
            inquiryRemoveLayout = (LinearLayout) itemView.findViewById(R.id.wishListInquiryRemoveLL);
            userIcon = (ImageView) itemView.findViewById(R.id.wishListUserIconIV);
            username = (TextView) itemView.findViewById(R.id.wishListUsernameTV);
            headLayout = (LinearLayout) itemView.findViewById(R.id.wishHeadLL);
            itemClickLayout = (LinearLayout) itemView.findViewById(R.id.wishListItemClickLL);
        }
    }
}
