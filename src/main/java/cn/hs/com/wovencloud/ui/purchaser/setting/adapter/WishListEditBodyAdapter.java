/*
 * Lists a seller's wish-list goods as rows inside a vlayout DelegateAdapter, one row per goods
 * item. The first row also shows a header with the seller's avatar and name. Each row's add button
 * asks the server for cart quotes on the item's inquiry and opens WishListEditDialog with the
 * result. The other button confirms, then asks the server to remove the goods and drops it from
 * the shared list on success.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.purchaser.setting.dialog.WishListEditDialog;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.CartQuote;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.SellerGoods;
import cn.hs.com.wovencloud.widget.dialog.ConfirmDialog;
import cn.hs.com.wovencloud.widget.dialog.DialogManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.http.callback.ResponseCallback;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.utils.log.LogUtils;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 心愿单 body 适配器
 */
public class WishListEditBodyAdapter extends DelegateAdapter.Adapter {
    /**
     * Supplies the seller avatar and name shown in the header of the first row.
     */
    private SellerGoods wishList;
    /**
     * The caller's own list is kept, so a removal here also changes the list the caller holds.
     */
    List<SellerGoods.GoodsInfo> wishItems;
    private Context context;
    private LayoutHelper layoutHelper;

    public WishListEditBodyAdapter(Context context, LayoutHelper layoutHelper, List<SellerGoods.GoodsInfo> wishItems, SellerGoods wishList) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.wishItems = wishItems;
        this.wishList = wishList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper passed in by the caller, which decides how vlayout places these rows.
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView productImage;
        private TextView titleText;
        private TextView numberText;
        private TextView priceText;
        private LinearLayout addButton;
        private LinearLayout inquiryButton;
        private LinearLayout headerLayout;
        private ImageView userIcon;
        private TextView usernameText;

        public ViewHolder(View view) {
            super(view);
            productImage = (ImageView) view.findViewById(R.id.wishListIV);
            titleText = (TextView) view.findViewById(R.id.wishListTitleTV);
            numberText = (TextView) view.findViewById(R.id.wishListNumberTV);
            priceText = (TextView) view.findViewById(R.id.wishListMoneyIV);
            addButton = (LinearLayout) view.findViewById(R.id.wishListAddLL);
            inquiryButton = (LinearLayout) view.findViewById(R.id.wishListInquiryLL);
            headerLayout = (LinearLayout) view.findViewById(R.id.wishHeadLL);
            userIcon = (ImageView) view.findViewById(R.id.wishListUserIconIV);
            usernameText = (TextView) view.findViewById(R.id.wishListUsernameTV);
        }
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wish_list_edit_body_item, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    /**
     * Binds row data and wires both buttons to the goods item at this position at bind time,
     * captured as final for the click callbacks.
     */
    public void bindItem(final ViewHolder holder, final int position) {
        //主要处理header显示相关
        if (position == 0) {
            //有header显示
            holder.headerLayout.setVisibility(View.VISIBLE);
        } else {
            // The header has to be hidden explicitly because a recycled row may come from position
            // 0 with its header still visible.
            holder.headerLayout.setVisibility(View.GONE);
        }

        //处理有body显示
        ImageLoader.getInstance().loadAvatar(context, holder.userIcon, wishList.getSeller_logo_url());
        // Every row gets the seller avatar and name, though only the row at position 0 shows them.
        holder.usernameText.setText(wishList.getSeller_name());
        final SellerGoods.GoodsInfo goods = wishItems.get(position);
        ImageLoader.getInstance().loadImage(context, holder.productImage, goods.getGoods_pic_url());
        holder.titleText.setText(goods.getGoods_name());
        holder.numberText.setText("货号:" + goods.getGoods_no());
        holder.priceText.setText(goods.getPrice() + "");
        holder.addButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Sends the stored user id together with the goods item's inquiry id to the
                // cart-quote endpoint.
                PostRequest postRequest = ApiRequests.postRequest(ApiManager.getInstance().getCartQuoteUrl())
                        .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString(ParamKeys.USER_ID))
                        .params(ParamKeys.INQUIRY_ID, goods.getInquiry_id());
                postRequest.execute(new JsonCallback<List<CartQuote>>(Core.getInstance().getCurrentActivity()) {
                    @Override
                    protected void onFailure(int errorCode, String msg, Call call) {
                    }

                    @Override
                    protected void onSuccess(List<CartQuote> list, Call call) {
                        // The dialog is built from the returned quotes and the goods item, with a
                        // click handler that does nothing.
                        new WishListEditDialog(list, goods).show(Core.getInstance().getCurrentActivity(), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                    }
                });
            }
        });

        holder.inquiryButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Nothing is sent unless the user confirms in this dialog.
                DialogManager.getInstance().showConfirmDialog("删除心愿单产品", "你确定删除此产品?", new ConfirmDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(final Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                            // Sends user id, inquiry id and goods id with optype "2" to the
                            // wish-list edit endpoint.
                            PostRequest postRequest = ApiRequests.postRequest(ApiManager.getInstance().getWishListEditUrl())
                                    .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString(ParamKeys.USER_ID))
                                    .params(ParamKeys.INQUIRY_ID, goods.getInquiry_id())
                                    .params(ParamKeys.GOODS_ID, goods.getGoods_id())
                                    .params("optype", "2");
                            postRequest.execute(new ResponseCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                                @Override
                                public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                                    if (baseResponse.getReturnState() == 1) {
                                        // The row is removed by its goods item, not by position.
                                        // notifyDataSetChanged rebinds every row, so the remaining
                                        // rows pick up their shifted positions and the header
                                        // moves to the new first row.
                                        wishItems.remove(goods);
                                        notifyDataSetChanged();
                                    } else {
                                        // Any return state other than 1 leaves the list as it is
                                        // and only logs the returned data.
                                        LogUtils.log(baseResponse.getReturnData().toString());
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields no rows, but bindItem still assumes a non-null list once rows exist.
        return wishItems == null ? 0 : wishItems.size();
    }
}
