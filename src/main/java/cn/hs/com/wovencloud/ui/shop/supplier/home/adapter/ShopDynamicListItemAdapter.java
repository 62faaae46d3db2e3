/*
 * Shows a shop's supply posts as a scrolling list, one row per SupplyPage item, with alias,
 * publish time, status label, title, description, counts and an optional picture. setData replaces
 * the item list and appendData adds a further page, and both redraw the whole list. Each bind
 * gives the row two click listeners that keep the row position and the item list. The enquiry
 * listener checks ownership, account and auth state, fetches the supply detail and opens a chat
 * built from it, and the row-area listener opens the supply detail screen. The shop's ShopDetail
 * supplies the user id used as the chat partner for every row.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import cn.hs.com.wovencloud.base.BooleanCallback;
import cn.hs.com.wovencloud.base.config.OwnershipChecker;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.data.model.PagedMessageList;
import cn.hs.com.wovencloud.data.model.ShopDetail;
import cn.hs.com.wovencloud.data.model.SupplyDetail;
import cn.hs.com.wovencloud.data.model.SupplyPage;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.Product2SupplyDetailsActivity;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.base.AppContext;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ShopDynamicListItemAdapter extends RecyclerView.Adapter<ShopDynamicListItemAdapter.ViewHolder> {

    /**
     * Used to inflate rows, load images and start screens. The enquiry request casts it to
     * Activity, so the adapter must be given an Activity if enquiries can be clicked.
     */
    private Context context;
    /**
     * Shop whose user id is passed to the ownership check and set as the chat partner's user id in
     * every enquiry.
     */
    private ShopDetail homeInfo;
    /**
     * One instance is shared by every bind to both parse and format the create time.
     * SimpleDateFormat is not thread-safe, so its calls must stay on the thread that binds rows.
     */
    private SimpleDateFormat timeFormat;

    /**
     * Starts empty so appendData works before any setData. setData later replaces this reference
     * with the list from the response.
     */
    private List<SupplyPage.SupplyItem> supplyItems = new ArrayList<>();

    @SuppressLint("SimpleDateFormat")
    public ShopDynamicListItemAdapter(Context context, ShopDetail homeInfo) {
        this.context = context;
        this.homeInfo = homeInfo;
        timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_shop_dynamic_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Fills one row from supplyItems.get(position), and a null list leaves the row untouched.
     * Views that can be hidden are set on both branches, because holders are reused and would
     * otherwise keep the previous row's visibility.
     */
    private void bindItem(ViewHolder holder, int position) {
        if (supplyItems != null) {
            // An empty alias hides the alias view, and any other value shows it with that text.
            if (!supplyItems.get(position).getCate_sys_alias_name().equals("")) {
                holder.tvSupplierAliasName.setVisibility(View.VISIBLE);
                holder.tvSupplierAliasName.setText(supplyItems.get(position).getCate_sys_alias_name());
            }else {
                holder.tvSupplierAliasName.setVisibility(View.GONE);
            }

            // Parsing and then formatting with the same pattern rewrites the stored time as
            // year-month-day hour:minute. DateFormat.parse ignores text after the parsed prefix,
            // so a value that also carries seconds is cut to minutes. A value that does not match
            // throws ParseException, which is printed, and the time text is left unchanged.
            try {
                holder.tvSupplierPublishTime.setText(timeFormat.format(timeFormat.parse(supplyItems.get(position).getCreate_time())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // An empty label, which comes from any status other than 4 or 8, hides the status
            // view.
            String label = toStatusLabel(supplyItems.get(position).getChecked_status());
            holder.ivPurchaseProgress.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
            holder.ivPurchaseProgress.setText(label);

            // The title is shown after a fixed Chinese prefix that means supply, followed by a
            // colon.
            holder.tvSupplierMsgTitle.setText(("供应："+supplyItems.get(position).getSupply_title()));
            holder.tvSupplierMsgDesc.setText(supplyItems.get(position).getDescrption());
            holder.tvBrowserAmount.setText(supplyItems.get(position).getBrowse_count());
            holder.tvFavoriteAmounts.setText(supplyItems.get(position).getFollow_count());
            // Both listeners keep this position and the list reference current at bind time.
            // notifyDataSetChanged rebinds visible rows, which gives them new listeners.
            holder.tvEnquiryPrice.setOnClickListener(new EnquiryClickListener(position, supplyItems));
            holder.llSupplierArea.setOnClickListener(new SupplyClickListener(position, supplyItems));
            // Rows without an image URL hide the picture. Otherwise ImageLoader loads the URL into
            // iv_pic.
            if (TextUtils.isEmpty(supplyItems.get(position).getImage_url())){
                holder.iv_pic.setVisibility(View.GONE);
            }else {
                holder.iv_pic.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImage(context, holder.iv_pic, supplyItems.get(position).getImage_url());
            }
        }
    }
    /**
     * Maps checked_status to a display label: "4" gives the in-progress label, "8" the completed
     * label, and every other value an empty string.
     */
    private String toStatusLabel(String checked_status) {
        String label = "";
        switch (checked_status) {
            case "4":
                label = "进行中";
                break;
            case "8":
                label = "已完成";
                break;
            default:
                label = ("");
                break;
        }
        return label;
    }

    private void bindPicList(ViewHolder holder, String picUrl) {
        if (TextUtils.isEmpty(picUrl)) {
            holder.mPicRecyclerView.setVisibility(View.GONE);
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(AppContext.getContext(), 1);
            holder.mPicRecyclerView.setLayoutManager(gridLayoutManager);
            PicGridViewAdapter picAdapter = new PicGridViewAdapter(picUrl);
            holder.mPicRecyclerView.setAdapter(picAdapter);
        }
    }

    private class SupplyDetailClickListener extends SafeClickListener {
        private int position;
        private List<cn.hs.com.wovencloud.data.model.MessageItem> items;

        public SupplyDetailClickListener(int position, List<cn.hs.com.wovencloud.data.model.MessageItem> items) {
            this.position = position;
            this.items = items;
        }

        @Override
        protected void onSafeClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putString(ParamKeys.SUPPLY_ID, items.get(position).getDetail_url().getSupply_id());
            bundle.putString(ParamKeys.SELLER_ID, items.get(position).getDetail_url().getSeller_id());
            context.startActivity(new Intent(context, Product2SupplyDetailsActivity.class).putExtras(bundle));
        }
    }

    /*单个item点询价处理*/
    private class EnquiryFromDetailListener extends SafeClickListener {
        private int position;
        private List<cn.hs.com.wovencloud.data.model.MessageItem> items;

        public EnquiryFromDetailListener(int position, List<cn.hs.com.wovencloud.data.model.MessageItem> items) {
            this.position = position;
            this.items = items;
        }

        @Override
        public void onSafeClick(View v) {
            OwnershipChecker.checkOwnership(items.get(position).getDetail_url().getSeller_id(), items.get(position).getDetail_url().getUser_id(), R.string.enquiry_error1, new BooleanCallback() {
                @Override
                public void onResult(Boolean flag) {
                    if (PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID).equals("4294967298")) {
                        ToastUtils2.showAccountStatusTip(context);
                        return;
                    }
                    if (!PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString(ParamKeys.AUTH_STATUS).equals("1")) {
                        ToastUtils2.showAuthStatusTip(context);
                        return;
                    }

                    ApiRequests.post(ApiManager.getInstance().getSupplyDetailUrl())
                            .params(ParamKeys.PARAM_SELLER_ID, items.get(position).getDetail_url().getSeller_id())
                            .params(ParamKeys.PARAM_SUPPLY_ID, items.get(position).getDetail_url().getSupply_id()).execute(new JsonCallback<SupplyDetail>((Activity) context) {
                        @Override
                        protected void onFailed(int retFlag, String error, Call call) {
                        }

                        @Override
                        protected void onSuccess(SupplyDetail backData, Call call) {
                            String target_id = items.get(position).getDetail_url().getSeller_id();
                            String target_user_id = items.get(position).getDetail_url().getUser_id();
                            String apply_title = items.get(position).getMsg_title();
                            String reqOrSupNo = backData.getSupply_no();
                            Core.payTabIndex = 1;


                            InquiryParams params = new InquiryParams();
                            params.setCustomer_id(target_id);
                            params.setCustomer_user_id(target_user_id);
                            params.setOrderNo(reqOrSupNo);
                            params.setMsgTitle(apply_title);
                            params.setType("1");
                            params.setReqOrSupId(backData.getSupply_id());
                            IMHelper.getInstance().openChatFromOrder(params);
                        }

                        @Override
                        protected void onError(Call call, Response response, Exception error) {
                        }

                        @Override
                        protected boolean isShowLoading() {
                            return false;
                        }
                    });
                }
            });
        }
    }
    /**
     * Enquiry button handler for one supply row. It acts on the item at the position captured when
     * the row was bound.
     */
    private class EnquiryClickListener extends SafeClickListener {
        private int position;
        private List<SupplyPage.SupplyItem> items;

        public EnquiryClickListener(int position, List<SupplyPage.SupplyItem> items) {
            this.position = position;
            this.items = items;
        }

        @Override
        public void onSafeClick(View v) {
            // Passes the item's seller id, the shop's user id and the error text resource to the
            // ownership check. The callback continues only when flag is true.
            OwnershipChecker.checkOwnership(items.get(position).getSeller_id(), homeInfo.getUser_id(), R.string.enquiry_error1, new BooleanCallback() {
                @Override
                public void onResult(Boolean flag) {
                    if (flag) {
                        // Two gates run in order before any request. A stored user id equal to the
                        // fixed value shown gets the account-status tip, and an auth status other
                        // than "1" gets the auth-status tip. Either one ends the click with no
                        // request.
                        if (PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID).equals("4294967298")) {
                            ToastUtils2.showAccountStatusTip(context);
                            return;
                        }
                        if (!PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString(ParamKeys.AUTH_STATUS).equals("1")) {
                            ToastUtils2.showAuthStatusTip(context);
                            return;
                        }

                        // Posts for the supply detail with the item's seller and supply ids. The
                        // callback is built with context cast to Activity, which throws
                        // ClassCastException for any other context.
                        ApiRequests.post(ApiManager.getInstance().getSupplyDetailUrl())
                                .params(ParamKeys.PARAM_SELLER_ID, items.get(position).getSeller_id())
                                .params(ParamKeys.PARAM_SUPPLY_ID, items.get(position).getSupply_id()).execute(new JsonCallback<SupplyDetail>((Activity) context) {
                            @Override
                            protected void onFailed(int retFlag, String error, Call call) {
                            }

                            @Override
                            protected void onSuccess(SupplyDetail backData, Call call) {
                                // The chat parameters draw on two sources. The seller id, title
                                // and shop user id come from the list row, while the supply number
                                // and supply id come from the server reply, and type is set to
                                // "1".
                                String target_id = items.get(position).getSeller_id();
                                String target_user_id = homeInfo.getUser_id();
                                String apply_title = items.get(position).getSupply_title();
                                String reqOrSupNo = backData.getSupply_no();
                                InquiryParams params = new InquiryParams();
                                params.setCustomer_id(target_id);
                                params.setCustomer_user_id(target_user_id);
                                params.setOrderNo(reqOrSupNo);
                                params.setMsgTitle(apply_title);
                                params.setType("1");
                                params.setReqOrSupId(backData.getSupply_id());
                                // Hands the finished parameters to the shared IM helper to open
                                // the chat.
                                IMHelper.getInstance().openChatFromOrder(params);
                            }

                            @Override
                            protected void onError(Call call, Response response, Exception error) {
                            }

                            @Override
                            protected boolean isShowLoading() {
                                return false;
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Row-area handler that opens the supply detail screen with the item's supply id and seller id
     * in the extras bundle.
     */
    private class SupplyClickListener extends SafeClickListener {

        private int position;
        private List<SupplyPage.SupplyItem> items;

        public SupplyClickListener(int position, List<SupplyPage.SupplyItem> items) {
            this.position = position;
            this.items = items;
        }

        @Override
        protected void onSafeClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putString(ParamKeys.SUPPLY_ID, items.get(position).getSupply_id());
            bundle.putString(ParamKeys.SELLER_ID, items.get(position).getSeller_id());
            context.startActivity(new Intent(context, Product2SupplyDetailsActivity.class).putExtras(bundle));
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both count as zero rows.
        return (supplyItems != null && supplyItems.size() > 0) ? supplyItems.size() : 0;
    }

    /**
     * 设置数据
     *
     * @param resp 访问服务器所获取的数据
     */
    public void setData(SupplyPage resp) {
        // Stores the response's list by reference and redraws every row. A null list yields zero
        // rows.
        supplyItems = resp.getData();
        notifyDataSetChanged();
    }

    /**
     * 加载更多内容
     *
     * @param resp 追加的数据
     */
    public void appendData(SupplyPage resp) {
        // Adds the next page to the end of the current list, so that list must be non-null and
        // accept addAll. The full redraw then rebinds every row.
        supplyItems.addAll(resp.getData());
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields through the generated
     * ViewHolder_ViewBinding, so the fields must stay package-visible and match the layout's view
     * types.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llSupplierArea)
        LinearLayout llSupplierArea;
        @BindView(R.id.rvPurchasePicGridView)
        RecyclerView mPicRecyclerView;
        @BindView(R.id.ivPurchaseProgress)
        TextView ivPurchaseProgress;
        @BindView(R.id.tvSupplierPublishTime)
        TextView tvSupplierPublishTime;
        @BindView(R.id.tvSupplierAliasName)
        TextView tvSupplierAliasName;
        @BindView(R.id.tvSupplierMsgTitle)
        TextView tvSupplierMsgTitle;
        @BindView(R.id.tvSupplierMsgDesc)
        TextView tvSupplierMsgDesc;
        @BindView(R.id.tvBrowserAmount)
        TextView tvBrowserAmount;
        @BindView(R.id.tvFavoriteAmounts)
        TextView tvFavoriteAmounts;
        @BindView(R.id.tvEnquiryPrice)
        TextView tvEnquiryPrice;
        @BindView(R.id.llClick2DetailArea)
        LinearLayout llClick2DetailArea;
        @BindView(R.id.iv_pic)
        ImageView iv_pic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Adapter for a one-cell grid that shows a single picture. getItemCount is fixed at 1, and
     * each bind loads picUrl into that cell's image view.
     */
    public class PicGridViewAdapter extends RecyclerView.Adapter<PicGridViewAdapter.PicViewHolder> {

        private String picUrl;

        public PicGridViewAdapter(String picUrl) {
            this.picUrl = picUrl;
        }

        @Override
        public PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with the application context, not the adapter's context.
            return new PicViewHolder(LayoutInflater.from(AppContext.getContext()).inflate(R.layout.item_purchase_pic_grid_view, parent, false));
        }

        @Override
        public void onBindViewHolder(PicViewHolder holder, int position) {
            ImageLoader.getInstance().loadImage(context, holder.mPurchasePic, picUrl);
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        /**
         * Its image field is filled by the generated PicViewHolder_ViewBinding when
         * ButterKnife.bind runs in the constructor.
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
