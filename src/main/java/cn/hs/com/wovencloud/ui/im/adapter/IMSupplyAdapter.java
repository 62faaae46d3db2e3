/*
 * Lists supply items in a vlayout section and lets the user push one of them into the current
 * chat. Each row shows an optional picture, the creation time, category, title, description, a
 * status tag and an optional validity value. Tapping a row opens SupplyDetailsActivity with the
 * item and its ids. The push button posts the supply together with chat party ids kept in
 * preferences. On success it closes the conversation screen, sends a supply/demand message to the
 * stored group id and finishes the current activity. Pages of items arrive through addSupplyItems,
 * where a refresh clears the list before appending.
 */
package cn.hs.com.wovencloud.ui.im.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.im.base.ConversationActivity;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.im.message.MLSupplyDemandMessage;
import cn.hs.com.wovencloud.ui.supplier.setting.model.SupplyList;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.SupplyDetailsActivity;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.view.RightArrowsView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.base.ActivityStack;
import com.app.framework.base.AppContext;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.http.callback.JsonCallback;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IMSupplyAdapter extends DelegateAdapter.Adapter {

    /**
     * Returned unchanged from onCreateLayoutHelper so the DelegateAdapter lays out this section
     * with it.
     */
    private LayoutHelper layoutHelper;
    /**
     * Used only to load row images.
     */
    private Context context;
    /**
     * Created empty in the constructor and only cleared or appended to afterwards, so it is never
     * null here.
     */
    private List<SupplyList.SupplyItem> supplyItems;

    public IMSupplyAdapter(Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.supplyItems = new ArrayList<>();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_supply_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;

        final SupplyList.SupplyItem supplyItem = supplyItems.get(position);

        //是否有图片
        if (TextUtils.isEmpty(supplyItem.getImage_url())) {
            viewHolder.imageView.setVisibility(View.GONE);
        } else {
            // Besides an empty URL, two specific URL strings are also treated as having no
            // picture, and the image view is hidden for them.
            if (supplyItem.getImage_url().equals("https://p.mall.example/z_images/") || supplyItem.getImage_url().equals("http://www.mall.example/z_images/")) {
                viewHolder.imageView.setVisibility(View.GONE);
            } else {
                viewHolder.imageView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImage(context, viewHolder.imageView, supplyItems.get(position).getImage_url());
            }
        }

        viewHolder.timeView.setText("" + supplyItem.getCreate_time());//发布时间
        viewHolder.typeView.setText(supplyItem.getCate_sys_alias_name());//分类名称
        viewHolder.titleView.setText(supplyItem.getSupply_title());//商品名称
        viewHolder.describeView.setText(supplyItem.getDescrption());//商品说明
        // getStatusText sets the tag's background on this holder as a side effect and returns the
        // label.
        viewHolder.statusView.setText(getStatusText(viewHolder, supplyItem.getChecked_status()));

        // An empty validity value hides the view. Otherwise only the text before the first space
        // is shown: "a b" shows "a", and a value without a space is shown whole.
        if (TextUtils.isEmpty(supplyItems.get(position).getValidity_time())) {
            viewHolder.numberView.setVisibility(View.GONE);
        } else {
            viewHolder.numberView.setText(supplyItems.get(position).getValidity_time().split(" ")[0]);//截取时间字段
            viewHolder.numberView.setVisibility(View.VISIBLE);
        }

        //点击进入详情
        viewHolder.clickLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {

                // The intent carries the serialized item plus its supply and seller ids. It is
                // started from the current activity rather than from the context it was built
                // with.
                Intent intent = new Intent(Core.getInstance().getContext(), SupplyDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(ParamKeys.SUPPLY_ITEM, supplyItem);
                bundle.putString(ParamKeys.SUPPLY_ID, supplyItem.getSupply_id());
                bundle.putString(ParamKeys.SUPPLY_SELLER_ID, supplyItem.getSeller_id());
                // The user role is read from preferences; -1 is passed when none is stored.
                bundle.putInt(ParamKeys.USER_TYPE, PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getInt(ParamKeys.USER_ROLE, -1));
                intent.putExtras(bundle);
                Core.getInstance().getCurrentActivity().startActivity(intent);
            }
        });


        viewHolder.pushView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {

                // The push names four parties: the purchaser's user id, the supplier's seller id
                // and the purchaser's seller id, all from preferences, plus the supply id of the
                // row at the bound position.
                ApiRequests.postRequest(ApiManager.getInstance().getPushSupplyUrl())
                        .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(AppContext.getApp().getContext()).getString("im_purchaser_user_id"))//用户ID
                        .params(ParamKeys.SUPPLIER_SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString("im_supplier_seller_id"))//供应方卖家id
                        .params(ParamKeys.SUPPLY_DEMAND_ID, supplyItems.get(position).getSupply_id())//供应需求ID
                        .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString("im_purchaser_seller_id"))//采购方卖家ID
                        .execute(new JsonCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                            @Override
                            public void onSuccess(BaseResponse baseResponse, Call call, Response response) {

                                // Only return state 1 is success. The conversation screen is
                                // finished first, then the message is sent to the stored group,
                                // and finally the current activity is closed.
                                if (baseResponse.getReturnState() == 1) {

                                    ActivityStack.getInstance().finishActivity(ConversationActivity.class);

                                    // These are the same preference keys used for the request
                                    // above, so the message names the same supplier and purchaser
                                    // as the server call.
                                    String supplierSellerId = PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString("im_supplier_seller_id");
                                    String supplyItemPurchaseId = supplyItems.get(position).getSeller_id();
                                    String purchaseSellId = PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString("im_purchaser_seller_id");
                                    //发送供需推送消息
                                    MLSupplyDemandMessage message = MLSupplyDemandMessage.createMessage(supplyItems.get(position).getSupply_title(),
                                            supplyItems.get(position).getSupply_no(), supplierSellerId, purchaseSellId, supplyItemPurchaseId, "1", supplyItems.get(position).getSupply_id(), "1");

                                    IMHelper.getInstance().sendMessageToGroup(Core.getInstance().getCurrentActivity(), message, PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString("group_id"));

                                    Core.getInstance().getCurrentActivity().finish();

                                } else {

                                    // On failure the returned data is shown as a toast and no
                                    // screen is closed.
                                    ToastUtils2.showToast(baseResponse.getReturnData().toString());
                                }
                            }
                        });

            }
        });

    }

    @Override
    public int getItemCount() {
        return supplyItems == null ? 0 : supplyItems.size();
    }

    /**
     * With REFRESH the old rows are dropped before appending; any other type appends. For example,
     * with 10 rows, a refresh with 5 leaves 5, while a further load with 5 leaves 15.
     */
    public void addSupplyItems(List<SupplyList.SupplyItem> supplyItems, int type) {

        if (type == LoadType.REFRESH) {
            this.supplyItems.clear();
        }

        this.supplyItems.addAll(supplyItems);
        notifyDataSetChanged();
    }

    //审核状态 0:未发布，1:已驳回，2:审核中，4:已发布，8:已结束，其他:草稿
    public String getStatusText(ViewHolder holder, String status) {

        // Maps the status code to a label and tag background: 0, 1, 2, 4 and 8 each have their
        // own; any other code is labelled draft. The status must be non-null because equals is
        // called on it.
        String statusText;

        if (status.equals("0")) {
            holder.statusView.setBackgroundResource(R.drawable.icon_tag_flag_yellow);
            statusText = "未发布";
        } else if (status.equals("1")) {
            holder.statusView.setBackgroundResource(R.drawable.icon_tag_flag_red);
            statusText = "已驳回";
        } else if (status.equals("2")) {
            holder.statusView.setBackgroundResource(R.drawable.icon_tag_flag_green);
            statusText = "审核中";
        } else if (status.equals("4")) {
            holder.statusView.setBackgroundResource(R.drawable.icon_tag_left_top_pink);//左上
            statusText = "已发布";
        } else if (status.equals("8")) {
            holder.statusView.setBackgroundResource(R.drawable.icon_tag_flag_pink);
            statusText = "已结束";
        } else {

            // No background is set in this branch, so the tag keeps whatever background the view
            // already has.
            statusText = "草稿";
        }

        return statusText;
    }

    /**
     * Holds the row's views, looked up once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView timeView;
        private TextView statusView;
        private RightArrowsView typeView;
        private TextView titleView;
        private TextView describeView;
        private TextView pushView;
        private LinearLayout clickLayout;
        private TextView numberView;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.supplyMyIV);
            timeView = (TextView) itemView.findViewById(R.id.supplyMyTimeTV);
            statusView = (TextView) itemView.findViewById(R.id.supplyMyPublishStateTV);
            typeView = (RightArrowsView) itemView.findViewById(R.id.supplyMyTypeTV);
            titleView = (TextView) itemView.findViewById(R.id.supplyMyTypeTileTV);
            describeView = (TextView) itemView.findViewById(R.id.supplyMyDescribeTV);
            pushView = (TextView) itemView.findViewById(R.id.pushTV);
            clickLayout = (LinearLayout) itemView.findViewById(R.id.itemClickLL);
            numberView = (TextView) itemView.findViewById(R.id.supllyMyNumberTV);
        }
    }
}
