/*
 * Lists purchase requests inside the chat screens and lets the user push one of them into the
 * current group conversation. Rows come from loadItems, which either replaces or extends the list.
 * Each bind fills the text fields, decides whether to show the image and the validity date, and
 * picks a status label with its background. The push button posts the row's request together with
 * IDs read from PreferenceHelper at click time, and on success sends a supply-demand message to
 * the stored group and closes screens. A row click opens the request's detail screen.
 */
package cn.hs.com.wovencloud.ui.im.adapter;

import android.app.Activity;
import android.content.Intent;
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
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.PurchasingMineDetailsActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.RequestPage;
import cn.hs.com.wovencloud.ui.shop.util.AppUtil;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.view.RightArrowsView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.base.ActivityStack;
import com.app.framework.base.AppContext;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.http.callback.JsonCallback;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IMPurchaseAdapter extends DelegateAdapter.Adapter<IMPurchaseAdapter.ViewHolder> {

    private LayoutHelper layoutHelper;

    /**
     * Created here and never reassigned, so loadItems changes it in place and the null check in
     * getItemCount does not trigger.
     */
    private List<RequestPage.RequestSummary> items = new ArrayList<>();

    public IMPurchaseAdapter(LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public IMPurchaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_purchase_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final IMPurchaseAdapter.ViewHolder holder, final int position) {
        // position is final and captured by both click listeners below, so they use this row's
        // index as it was at bind time.
        holder.timeText.setText(AppUtil.nullToEmpty(items.get(position).getCheck_time()));
        holder.typeArrows.setText(items.get(position).getCate_sys_alias_name());
        holder.typeTitle.setText(items.get(position).getRequest_title());
        holder.describeText.setText(items.get(position).getDescrption());
        ImageLoader.getInstance().loadImage(Core.getInstance().getCurrentActivity(),holder.image, items.get(position).getImage_url());
        /*判断购买图片是否为默认化*/
        if (TextUtils.isEmpty(items.get(position).getImage_url())){
            holder.image.setVisibility(View.GONE);
        }else if (items.get(position).getImage_url().equals("https://p.mall.example/z_images/")||items.get(position).getImage_url().equals("http://www.mall.example/z_images/")){
            holder.image.setVisibility(View.GONE);
        }else {
            holder.image.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(Core.getInstance().getCurrentActivity(),holder.image, items.get(position).getImage_url());
        }
        // Only the text before the first space is shown, so a value "a b" displays as "a"; an
        // empty value hides the field instead.
        if (TextUtils.isEmpty(AppUtil.nullToEmpty(items.get(position).getValidity_time()))){
            holder.numberText.setVisibility(View.GONE);
        }else {
            holder.numberText.setText(AppUtil.nullToEmpty(items.get(position).getValidity_time()).split(" ")[0]);
            holder.numberText.setVisibility(View.VISIBLE);
        }
        // getCheckedStatusText also sets the label's background, which is why it takes this holder
        // and not just the status code.
        holder.publishStateText.setText(getCheckedStatusText(holder, items.get(position).getChecked_status()));
        holder.pushText.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                // The request combines this row's request id with three IDs stored in preferences
                // under the im_ keys.
                ApiRequests.postRequest(ApiManager.getInstance().getPushPurchaseRequestUrl())
                        .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString("im_purchaser_user_id"))
                        .params(ParamKeys.PURCHASER_SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString("im_purchaser_seller_id"))
                        .params(ParamKeys.REQUEST_ID, items.get(position).getRequest_id())
                        .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString("im_supplier_seller_id"))
                        .execute(new JsonCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                            @Override
                            public void onSuccess(BaseResponse s, Call call, Response response) {
                                // A return state of 1 means success. On success the conversation
                                // screen is finished first. The message is then built from this
                                // row and the stored IDs, sent to the group whose id is stored
                                // under group_id, and the activity current at that moment is
                                // finished too. Any other state shows the server's return data as
                                // a toast.
                                if (s.getReturnState() == 1) {
                                    ActivityStack.getInstance().finishActivity(ConversationActivity.class);
                                    String ownerId = PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString("im_supplier_seller_id");//卖家ID
                                    String sellerId = items.get(position).getSeller_id();//采家ID
                                    String imSupplyDemandId = PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString("im_purchaser_seller_id");//卖家求购所有者id

                                    cn.hs.com.wovencloud.ui.im.message.MLSupplyDemandMessage message = cn.hs.com.wovencloud.ui.im.message.MLSupplyDemandMessage.createMessage(items.get(position).getRequest_title(), items.get(position).getRequest_no(),
                                            ownerId, imSupplyDemandId, sellerId, "2", items.get(position).getRequest_id(), "1");
                                    IMHelper.getInstance().sendMessageToGroup(Core.getInstance().getCurrentActivity(), message, PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString("group_id"));
                                    Core.getInstance().getCurrentActivity().finish();
                                } else {
                                    ToastUtils2.showToast(s.getReturnData().toString());
                                }
                            }
                        });

            }
        });

        holder.itemClick.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                // The detail screen is started from whichever activity is current at click time,
                // with this row's seller and request IDs.
                Activity activity = Core.getInstance().getCurrentActivity();
                Intent detailIt = new Intent(activity, PurchasingMineDetailsActivity.class);
                // ENTRY_TYPE carries the side the home stored (USER_ROLE), -1 when none is stored.
                detailIt.putExtra(ParamKeys.SELLER_ID, items.get(position).getSeller_id());
                detailIt.putExtra(ParamKeys.REQUEST_ID, items.get(position).getRequest_id());
                detailIt.putExtra(ParamKeys.ENTRY_TYPE, PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getInt(ParamKeys.USER_ROLE, -1));
                activity.startActivity(detailIt);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView timeText;
        private RightArrowsView typeArrows;
        private TextView typeTitle;
        private ImageView image;
        private TextView describeText;
        private TextView pushText;
        private LinearLayout itemClick;
        private TextView publishStateText;
        private TextView numberText;

        /**
         * Looks up all nine views once per holder; findViewById gives null for any id missing from
         * the purchase item layout.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.purchaseMyIV);
            timeText = (TextView) itemView.findViewById(R.id.purchaseMyTimeTV);
            publishStateText = (TextView) itemView.findViewById(R.id.purchaseMyPublishStateTV);
            typeArrows = (RightArrowsView) itemView.findViewById(R.id.purchaseMyTypeTV);
            typeTitle = (TextView) itemView.findViewById(R.id.purchaseMyTypeTileTV);
            describeText = (TextView) itemView.findViewById(R.id.purchaseMyDescribeTV);
            pushText = (TextView) itemView.findViewById(R.id.pushTV);
            itemClick = (LinearLayout) itemView.findViewById(R.id.itemClickLL);
            numberText = (TextView) itemView.findViewById(R.id.purchaseMyNumberTV);
        }
    }

    /**
     * A REFRESH load clears the list before appending, so it replaces the contents; any other load
     * type appends after the existing rows. The given records are copied into the adapter's own
     * list, not kept, and the argument must be non-null.
     */
    public void loadItems(List<RequestPage.RequestSummary> items, int loadType) {
        if (loadType == LoadType.REFRESH) {
            this.items.clear();
        }
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    /**
     * 审核状态
     */
    public String getCheckedStatusText(IMPurchaseAdapter.ViewHolder viewHolder, String pid) {
        // Maps the checked status codes 0, 1, 2, 4 and 8 to their labels and flag backgrounds. Any
        // other code returns the draft label and leaves the background unchanged. pid must be
        // non-null because equals is called on it.
        String checkedStatusText = null;
        if (pid.equals("0")) {
            viewHolder.publishStateText.setBackgroundResource(R.drawable.icon_tag_flag_yellow);
            checkedStatusText = "未发布";
        } else if (pid.equals("1")) {
            viewHolder.publishStateText.setBackgroundResource(R.drawable.icon_tag_flag_red);
            checkedStatusText = "已驳回";
        } else if (pid.equals("2")) {
            viewHolder.publishStateText.setBackgroundResource(R.drawable.icon_tag_flag_green);
            checkedStatusText = "审核中";
        } else if (pid.equals("4")) {
            viewHolder.publishStateText.setBackgroundResource(R.drawable.icon_tag_left_top_pink);
            checkedStatusText = "已发布";
        } else if (pid.equals("8")) {
            viewHolder.publishStateText.setBackgroundResource(R.drawable.icon_tag_flag_pink);
            checkedStatusText = "已结束";
        } else {
            checkedStatusText = "草稿";
        }
        return checkedStatusText;
    }
}
