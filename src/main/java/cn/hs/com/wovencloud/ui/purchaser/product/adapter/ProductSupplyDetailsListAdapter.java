/*
 * Lists the goods of one supply record. Each row shows the picture, name, goods number, sales,
 * price, minimum order and wish-list state. bindDetail supplies the record and its goods list and
 * captures the current activity as context, which every bind and click then relies on.
 * setDisplayMode can hide the enquiry and wish buttons. Each row has three click handlers. The row
 * itself opens CommodityDetailActivity. The enquiry button opens a chat after a chain of account
 * checks. The wish button posts an add-to-wish-list request and updates the row on success.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.data.model.SupplyDetail;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.CommodityDetailActivity;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.app.framework.http.callback.JsonCallback;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 供需详情商品列表
 */

public class ProductSupplyDetailsListAdapter extends RecyclerView.Adapter {
    private List<SupplyDetail.SupplyGoodsInfo> supplyGoods;
    private SupplyDetail                       detail;
    private Context                            context;
    /**
     * Set by setDisplayMode. In onBindViewHolder only the value "1" has any effect, and then only
     * together with readOnlyFlag.
     */
    private String                             mode;
    private int                                readOnlyFlag;
    /**
     * Optional value passed to the detail screen as the "isform" extra. The no-argument
     * constructor leaves it empty, and an empty value means the extra is left out.
     */
    private String                             formSource = "";

    public ProductSupplyDetailsListAdapter(String formSource) {
        this.formSource = formSource;
    }

    public ProductSupplyDetailsListAdapter() {
    }

    /**
     * Sets detail, supplyGoods and context, which the bind code and the listeners all dereference.
     * Until this is called, supplyGoods is null and getItemCount returns 0, so no rows are bound.
     */
    public void bindDetail(SupplyDetail detail) {
        this.detail = detail;
        supplyGoods = detail.getSupply_goods_info();
        context = Core.getInstance().getActivity();
        notifyDataSetChanged();
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProductViewHolder viewHolder;

        LayoutInflater inflater = LayoutInflater.from(Core.getInstance().getContext());
        View view = inflater.inflate(R.layout.supply_product_details_list_item, parent, false);
        viewHolder = new ProductViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Because getItemCount follows supplyGoods.size(), a bind only happens when the list has
        // entries.
        if (supplyGoods != null && supplyGoods.size() > 0) {
            ProductViewHolder realHolder = (ProductViewHolder) holder;

            ImageLoader.getInstance().loadImage(
                    context,
                    realHolder.ivSupplyProductLogo,
                    supplyGoods.get(position).getGoods_pic_url());
            //商品标题
            realHolder.tvSupplyProductTitle.setText(
                    supplyGoods.get(position).getGoods_name());

            //商品编号
            String productNo = context.getString(R.string.string_value_product_detail_good_no, supplyGoods.get(position).getGoods_no());
            realHolder.tvSupplyGoodsNo.setText(productNo);

            //商品销量
            String sales = "销量 : " + supplyGoods.get(position).getGrand_number() + supplyGoods.get(position).getUnit_name();
            // Sales and minimum order are built by plain concatenation of the count and the unit
            // name with no space between them. For example, a count of 120 with unit "kg" reads
            // "销量 : 120kg".
            realHolder.tvSupplyMonthlySales.setText(sales);

            //商品价格
            String price = context.getString(R.string.string_value_goods_price, supplyGoods.get(position).getMin_price());
            realHolder.tvSupplyProductPrice.setText(price);
            //商品起订量
            realHolder.tvMinOrder.setText("起订量 : " + supplyGoods.get(position).getMoq() + supplyGoods.get(position).getUnit_name());

            //是否在心愿单
            if (supplyGoods.get(position).getIn_inquiry().equals("1")) {
                // Only the exact string "1" counts as already in the wish list; any other value
                // shows the add label.
                realHolder.tvAddWishText.setText("已加入心愿单");
            } else {
                realHolder.tvAddWishText.setText("加入心愿单");
            }

            // The buttons change only when mode is "1". In that mode a readOnlyFlag of 1 hides
            // both buttons and turns off their clicks, and any other flag shows them again. With
            // an empty mode or any other mode, visibility stays as the recycled view left it.
            if (!TextUtils.isEmpty(mode)) {
                if (mode.equals("1")) {
                    if (readOnlyFlag == 1) {
                        //隐藏两个按钮
                        realHolder.rlAddToWishList.setVisibility(View.INVISIBLE);
                        realHolder.rlAddToWishList.setClickable(false);
                        realHolder.rlEnquiryPrice.setVisibility(View.INVISIBLE);
                        realHolder.rlEnquiryPrice.setClickable(false);
                    } else {
                        realHolder.rlAddToWishList.setVisibility(View.VISIBLE);
                        realHolder.rlEnquiryPrice.setVisibility(View.VISIBLE);
                    }
                }
            }
            // New listeners are attached on every bind, replacing those of a recycled view. Each
            // listener captures this row's position and the current list.
            realHolder.rlEnquiryPrice.setOnClickListener(new EnquiryClickListener(supplyGoods, position));
            realHolder.rlAddToWishList.setOnClickListener(new WishClickListener(supplyGoods, position, realHolder.tvAddWishText, realHolder.rlAddToWishList));
            realHolder.item.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    // Opens the goods detail screen for this row's seller id and goods id. The
                    // unit name passed along comes from the record in detail, not from the row's
                    // own goods entry.
                    Intent intent = new Intent(Core.getInstance().getActivity(), CommodityDetailActivity.class);
                    intent.putExtra("sellerId", supplyGoods.get(position).getSeller_id());
                    intent.putExtra("goodId", supplyGoods.get(position).getGoods_id());
                    if (!TextUtils.isEmpty(formSource)) {
                        intent.putExtra("isform", formSource);
                    }
                    intent.putExtra("value_column_unit_display", detail.getUnit_name());
                    Core.getInstance().getActivity().startActivity(intent);


                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Zero until bindDetail supplies a list.
        if (supplyGoods != null) {
            return supplyGoods.size();
        } else {
            return 0;
        }
    }

    /**
     * Row views, bound by ButterKnife in the constructor.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        LinearLayout item;
        @BindView(R.id.ivSupplyProductLogo)
        ImageView    ivSupplyProductLogo;
        @BindView(R.id.tvSupplyProductTitle)
        TextView     tvSupplyProductTitle;
        @BindView(R.id.tvSupplyGoodsNo)
        TextView     tvSupplyGoodsNo;
        @BindView(R.id.tvSupplyMonthlySales)
        TextView     tvSupplyMonthlySales;
        @BindView(R.id.tvSupplyProductPrice)
        TextView     tvSupplyProductPrice;
        @BindView(R.id.rlEnquiryPrice)
        LinearLayout rlEnquiryPrice;
        @BindView(R.id.rlAddToWishList)
        LinearLayout rlAddToWishList;
        @BindView(R.id.tvAddWishText)
        TextView     tvAddWishText;
        @BindView(R.id.tv_min_order)
        TextView     tvMinOrder;

        public ProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Handles the enquiry button. The checks run in order, and the first one that matches ends the
     * click with a message. They test whether the record belongs to the current user, the goods'
     * seller is the current seller, is_public is 0, status is 1, the account state equals a
     * specific value, or the auth state is anything other than "1". Only when every check passes
     * does it open a chat about the goods.
     */
    private class EnquiryClickListener extends SafeClickListener {
        private List<SupplyDetail.SupplyGoodsInfo> goodsList;
        private int                                position;

        public EnquiryClickListener(List<SupplyDetail.SupplyGoodsInfo> goodsList, int position) {
            this.goodsList = goodsList;
            this.position = position;
        }

        @Override
        public void onSafeClick(View view) {
            if (detail.getUser_id().equals(PreferenceHelper.getInstance(Core.getInstance().getActivity()).getString(ParamKeys.USER_ID))) {
                ToastUtils2.showToast(Core.getInstance().getString(R.string.enquiry_error));
            } else if (supplyGoods.get(position).getSeller_id().equals(
                    PreferenceHelper.getInstance(Core.getInstance().getActivity()).getString(ParamKeys.SELLER_ID))) {
                ToastUtils2.showToast(Core.getInstance().getString(R.string.enquiry_error));
            } else if (supplyGoods.get(position).getIs_public() == 0) {
                ToastUtils2.showToast("该产品已经下架");

            } else if (supplyGoods.get(position).getStatus() == 1) {
                ToastUtils2.showToast("该产品已停售");
            } else if (PreferenceHelper.getInstance(context).getString(ParamKeys.ACCOUNT_STATE).equals("4294967298")) {
                ToastUtils2.showKickedDialog(new WeakReference<Activity>((Activity) context));
            } else if (!PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString(ParamKeys.AUTH_STATE).equals("1")) {
                ToastUtils2.showAuthTip(new WeakReference<Activity>(Core.getInstance().getActivity()));
            } else {
                // The chat uses the row's seller as customer_id, the record's owner as
                // customer_user_id, and type "0".
                InquiryParams params = new InquiryParams();
                params.setCustomer_id(goodsList.get(position).getSeller_id());
                params.setCustomer_user_id(detail.getUser_id());
                params.setType("0");
                params.setGoods_id(goodsList.get(position).getGoods_id());

                IMHelper.getInstance().openChatFromOrder(params);

            }
        }
    }

    /**
     * Stores the mode and flag, then redraws every row so onBindViewHolder applies the new button
     * visibility.
     */
    public void setDisplayMode(String mode, int readOnlyFlag) {
        this.mode = mode;
        this.readOnlyFlag = readOnlyFlag;
        notifyDataSetChanged();
    }

    /**
     * Handles the wish button. It runs the same ownership, account-state and auth checks as the
     * enquiry handler, but not the is_public and status checks.
     */
    private class WishClickListener extends SafeClickListener {
        private List<SupplyDetail.SupplyGoodsInfo> goodsList;
        private int                                position;
        /**
         * The row's label and button are kept so the response callback updates the same views the
         * listener was created for.
         */
        private TextView                           wishText;
        private LinearLayout                       wishLayout;

        public WishClickListener(List<SupplyDetail.SupplyGoodsInfo> goodsList, int position, TextView tvAddWishText, LinearLayout rlAddToWishList) {
            this.goodsList = goodsList;
            this.position = position;
            this.wishText = tvAddWishText;
            this.wishLayout = rlAddToWishList;
        }

        @Override
        public void onSafeClick(View view) {
            if (detail.getUser_id().equals(PreferenceHelper.getInstance(Core.getInstance().getActivity()).getString(ParamKeys.USER_ID))) {
                ToastUtils2.showToast(Core.getInstance().getString(R.string.wish_error));
            } else if (supplyGoods.get(position).getSeller_id().equals(
                    PreferenceHelper.getInstance(Core.getInstance().getActivity()).getString(ParamKeys.SELLER_ID))) {
                ToastUtils2.showToast(Core.getInstance().getString(R.string.wish_error));
            } else if (PreferenceHelper.getInstance(context).getString(ParamKeys.ACCOUNT_STATE).equals("4294967298")) {
                ToastUtils2.showKickedDialog(new WeakReference<Activity>((Activity) context));
            } else if (!PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString(ParamKeys.AUTH_STATE).equals("1")) {
                ToastUtils2.showAuthTip(new WeakReference<Activity>(Core.getInstance().getActivity()));

            } else if (!supplyGoods.get(position).getIn_inquiry().equals("1")) {
                // Goods not yet in the wish list are posted with the seller id, the goods id and
                // type 0. The JsonCallback is constructed with the context activity.
                ApiRequests.postRequest(ApiManager.getInstance().getApiUrl())
                        .params(ParamKeys.PARAM_SELLER_ID, goodsList.get(position).getSeller_id())
                        .params(ParamKeys.PARAM_GOODS_ID, goodsList.get(position).getGoods_id())
                        .params(ParamKeys.PARAM_TYPE, 0)
                        .execute(new JsonCallback<BaseResponse>((Activity) context) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                        int returnState = baseResponse.getReturnState();
                        // Only a return state of 1 counts as success. On success the label
                        // switches to the added text and the button is disabled, so this row
                        // cannot post the same goods again.
                        if (returnState == 1) {
                            wishText.setText("已加入心愿单");
                            wishLayout.setClickable(false);
                            wishLayout.setEnabled(false);

                            Toaster.showSeekBar(ProductSupplyDetailsListAdapter.this.context, "加入成功！");
                        } else {
                            ToastUtils2.showToast("加入心愿单失败");
                        }

                    }
                });
            } else {
                wishText.setClickable(false);
                wishText.setEnabled(false);
            }
        }
    }
}
