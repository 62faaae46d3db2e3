/*
 * Shows a list of messages as one vlayout section and routes a tap on each row by its detail view
 * id. refreshItems fills the shared items list, which getItemCount and onBindViewHolder read by
 * position. Binding sets the time, title and digest and installs a click listener on the row. Most
 * view ids open a screen through an Intent built from the row's detail fields. 1301 instead runs
 * two chained HTTP requests, fetches the group's members and inserts an enquiry message into the
 * RongIM group conversation before opening it. The callbacks read items at the bound position when
 * they fire, so the list must still hold that row then.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.data.model.GroupMembersInfo;
import cn.hs.com.wovencloud.ui.im.base.ConversationActivity;
import cn.hs.com.wovencloud.ui.im.message.MLEnquiryMessage;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.GoodsData;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.MsgListData;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.FlashDetailActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.Product2SupplyDetailsActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.PurchaseOrderDetailAdjustActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.PurchasingMineDetailsActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.OfferManageDetailsActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.SupplyDetailsActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.SupplyOrderDetailAdjustActivity;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.base.ActivityStack;
import com.app.framework.base.AppContext;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.base.AppContext;
import com.app.framework.utils.DeviceUtils;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.app.AppInfoUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MsgListAdapter extends DelegateAdapter.Adapter<MsgListAdapter.ViewHolder> {
    /**
     * Returned unchanged by onCreateLayoutHelper, so the DelegateAdapter places this section with
     * it.
     */
    private LayoutHelper layoutHelper;
    /**
     * Cast to Activity for both HTTP callbacks of the 1301 flow, and used to start the 1701
     * screen, so it must be an Activity or the casts throw ClassCastException.
     */
    private Context context;

    public MsgListAdapter(LayoutHelper layoutHelper, Context context) {
        this.layoutHelper = layoutHelper;
        this.context = context;
    }

    /**
     * Owned by the adapter and changed only in place by refreshItems. It is never reassigned, so
     * it is never null.
     */
    private List<MsgListData.Item> items = new ArrayList<>();

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context rather than the stored one, with attachToRoot false
        // so RecyclerView attaches the row.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_list_item, parent, false));
        return holder;
    }


    /**
     * Fills a recycled holder from items at position and replaces its click listener. position
     * must lie within items.
     */
    public void onBindViewHolder(MsgListAdapter.ViewHolder holder, final int position) {
        holder.msgListTimeTV.setText(items.get(position).getCreate_time());

        // The title is inserted into a string resource, and the app-wide context from Core formats
        // it rather than the adapter's context.
        String strNormal = Core.getInstance().getContext().getString(R.string.string_value_msg_title, items.get(position).getMsg_title());
        int mFlag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(strNormal);
        // Sets 13dp text on everything up to and including the last full-width colon. For a
        // formatted string of two characters, a colon and the title, lastIndexOf returns 2 and the
        // span covers 0 to 3. With no colon, lastIndexOf gives -1 and the span is empty.
        spanBuilder.setSpan(new AbsoluteSizeSpan(13, true), 0, strNormal.lastIndexOf("：") + 1, mFlag);
        holder.msgListTopTV.setText(spanBuilder);

        holder.msgListButtomTV.setText(items.get(position).getMsg_digest());

        // getDetail_url must be non-null for every item. The id is read once here and captured by
        // the listener, while the other detail fields are read again at tap time.
        final int viewId = items.get(position).getDetail_url().getView_id();
        // Both branches set visibility because holders are reused; without the GONE branch, a row
        // recycled from a 1301 message would keep showing the reception label.
        if (viewId == 1301) {
            holder.msgReceptionTV.setVisibility(View.VISIBLE);
        }else {
            holder.msgReceptionTV.setVisibility(View.GONE);
        }
        // A new listener replaces the previous one on each bind. The id checks below are separate
        // ifs, but the ids are distinct, so a tap runs at most one branch, and an id that matches
        // none does nothing.
        holder.itemClickLL.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // 1301 starts a chain: a group enquiry request, then a goods-detail request, then
                // the message insert. Each step runs only from the previous step's success
                // callback.
                if (viewId == 1301) {
                    // Posts the stored token, the user id, and the seller id as the company id,
                    // along with the row's customer id, customer user id and group id.
                    ApiRequests.postSimpleRequest(ApiManager.getInstance().getGroupEnquiryUrl())
                            .params(ParamKeys.TOKEN, com.app.framework.utils.PreferenceHelper.getInstance(Core.getInstance().getContext()).getString(ParamKeys.TOKEN)).params(ParamKeys.LOGIN_USER_ID, com.app.framework.utils.PreferenceHelper.getInstance(Core.getInstance().getContext()).getString(ParamKeys.USER_ID)).params(ParamKeys.COMPANY_ID, com.app.framework.utils.PreferenceHelper.getInstance(Core.getInstance().getContext()).getString(ParamKeys.SELLER_ID)).params(ParamKeys.CUSTOMER_ID, items.get(position).getCustomer_id())
                            .params(ParamKeys.CUSTOMER_USER_ID, items.get(position).getCustomer_user_id())
                            .params("group_id", items.get(position).getDetail_url().getGroup_id())
                            .execute(new com.app.framework.http.callback.BaseCallback<BaseResponse>((Activity) context) {
                                @Override
                                public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                                    // Only a return state of 1 continues to the goods-detail
                                    // request; any other value shows the response's return data as
                                    // a toast.
                                    if (baseResponse.getReturnState() == 1) {
                                        // Fetches the goods named by the row's seller and goods
                                        // ids, sending session, version, device, role and type
                                        // fields taken from preferences and app info.
                                        ApiRequests.postSimpleRequest(ApiManager.getInstance().getGoodsDetailUrl())
                                                .params(ParamKeys.TOKEN, PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString(ParamKeys.TOKEN))
                                                .params(ParamKeys.LOGIN_USER_ID, PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString(ParamKeys.USER_ID))
                                                .params(ParamKeys.SESSION_ID, PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString(ParamKeys.SESSION_ID))
                                                .params(ParamKeys.VERSION_NAME, AppInfoUtils.getInstance().getVersionName(AppContext.getInstance().getContext()))
                                                .params(ParamKeys.VERSION_CODE, AppInfoUtils.getInstance().getVersionCode(AppContext.getInstance().getContext()) + "")
                                                .params(ParamKeys.DEVICE_ID, DeviceUtils.getDeviceId(AppContext.getInstance()))
                                                .params(ParamKeys.COMPANY_ID, PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString(ParamKeys.SELLER_ID))
                                                .params(ParamKeys.USER_ROLE, PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString(ParamKeys.USER_ROLE))
                                                .params(ParamKeys.USER_TYPE, PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString(ParamKeys.USER_TYPE))
                                                .params(ParamKeys.SELLER_ID, items.get(position).getDetail_url().getSeller_id())
                                                .params(ParamKeys.GOODS_ID, items.get(position).getDetail_url().getGoods_id())
                                                .execute(new cn.hs.com.wovencloud.data.api.JsonCallback<GoodsData>((Activity) context) {
                                                    @Override
                                                    protected void onFailure(int i, String msg, Call call) {

                                                    }

                                                    // Builds the enquiry message from the returned goods
                                                    // and the row's group id, then hands it to
                                                    // insertEnquiryMessage.
                                                    @Override
                                                    protected void onSuccess(final GoodsData goodsData, Call call) {
                                                        //发送询价
                                                        String seller_id = goodsData.getSeller_id();
                                                        // Image, name, number and goods id come from the
                                                        // goods response, not from the row.
                                                        String seller_goods_img = goodsData.getImage_url();
                                                        String seller_goods_name = goodsData.getGoods_name();
                                                        String seller_goods_no = goodsData.getGoods_no();
                                                        String goods_id = goodsData.getGoods_id();
                                                        // The group id is split on underscores: order_id is
                                                        // the third-from-last segment and user_id the
                                                        // second-from-last. For g_55_77_x the split has four
                                                        // parts, giving order_id 55 and user_id 77. A group
                                                        // id with fewer than three segments throws
                                                        // ArrayIndexOutOfBoundsException.
                                                        String[] split = items.get(position).getDetail_url().getGroup_id().split("_");
                                                        String order_id = items.get(position).getDetail_url().getGroup_id().split("_")[split.length - 3];
                                                        String user_id = items.get(position).getDetail_url().getGroup_id().split("_")[split.length - 2];
                                                        // The literal "2" and the empty string are passed as
                                                        // they stand, and a missing or empty pre_count is
                                                        // sent as "0".
                                                        MLEnquiryMessage enquiry_message = MLEnquiryMessage.build(items.get(position).getDetail_url().getGroup_id(), seller_id, seller_goods_img,
                                                                seller_goods_name, seller_goods_no, goods_id, order_id, user_id, "2", "", TextUtils.isEmpty(items.get(position).getDetail_url().getPre_count()) ? "0" : items.get(position).getDetail_url().getPre_count());
                                                        insertEnquiryMessage(items.get(position).getDetail_url().getGroup_id(), items.get(position).getCustomer_user_id(), enquiry_message);
                                                    }

                                                    @Override
                                                    protected void onError(Call call, Response response, Exception e) {

                                                    }
                                                });

                                    } else {
                                        ToastUtils2.show(baseResponse.getReturnData().toString());
                                    }
                                }

                            });
                }
                // The non-short-circuit | gives the same result as || here, since neither
                // comparison has side effects. The screen gets seller, user, message and order
                // ids, with is_from_adjust set to false.
                if (viewId == 1401 | viewId == 1402) {
                    //跳转议价单信息
                    Intent intent = new Intent(Core.getInstance().getCurrentActivity(), SupplyOrderDetailAdjustActivity.class);
                    intent.putExtra(ParamKeys.SELLER_ID, items.get(position).getDetail_url().getSeller_id());
                    intent.putExtra(ParamKeys.USER_ID, items.get(position).getDetail_url().getUser_id());
                    intent.putExtra(ParamKeys.MSG_ID,items.get(position).getMsg_id());
                    intent.putExtra(ParamKeys.ORDER_ID, items.get(position).getDetail_url().getOrder_id());
                    intent.putExtra("is_from_adjust", false);
                    // Starts from the activity that Core reports as current, not from the
                    // adapter's context.
                    Core.getInstance().getCurrentActivity().startActivity(intent);
                }
                if (viewId == 1403 | viewId == 1404) {
                    //跳转调价单信息
                    Intent intent = new Intent(Core.getInstance().getCurrentActivity(), PurchaseOrderDetailAdjustActivity.class);
                    // This screen receives only the message and order ids.
                    intent.putExtra(ParamKeys.MSG_ID,items.get(position).getMsg_id());
                    intent.putExtra(ParamKeys.ORDER_ID, items.get(position).getDetail_url().getOrder_id());
                    Core.getInstance().getCurrentActivity().startActivity(intent);
                }
                if (viewId == 1202) {
                    //供应商供应详情
                    Intent intent = new Intent(Core.getInstance().getCurrentActivity(), SupplyDetailsActivity.class);
                    // 1202 and 1201 send the same seller and supply ids under the SUPPLY_ keys and
                    // differ only in the screen they open.
                    intent.putExtra(ParamKeys.SUPPLY_SELLER_ID, items.get(position).getDetail_url().getSeller_id());
                    intent.putExtra(ParamKeys.SUPPLY_ID, items.get(position).getDetail_url().getSupply_id());
                    Core.getInstance().getCurrentActivity().startActivity(intent);
                }
                if (viewId == 1201) {
                    Intent intent = new Intent(Core.getInstance().getCurrentActivity(), Product2SupplyDetailsActivity.class);
                    intent.putExtra(ParamKeys.SUPPLY_SELLER_ID, items.get(position).getDetail_url().getSeller_id());
                    intent.putExtra(ParamKeys.SUPPLY_ID, items.get(position).getDetail_url().getSupply_id());
                    Core.getInstance().getCurrentActivity().startActivity(intent);
                }
                if (viewId == 1103 | viewId == 1102) {
                    //我的求购详情
                    Intent intent = new Intent(Core.getInstance().getCurrentActivity(), PurchasingMineDetailsActivity.class);
                    // 1103 and 1102 share this branch; the screen receives seller and request ids,
                    // as 1101 does.
                    intent.putExtra(ParamKeys.SELLER_ID, items.get(position).getDetail_url().getSeller_id());
                    intent.putExtra(ParamKeys.REQUEST_ID, items.get(position).getDetail_url().getRequest_id());
                    Core.getInstance().getCurrentActivity().startActivity(intent);
                }
                if (viewId == 1101) {
                    //跳转到报价管理详情
                    Intent intent = new Intent(Core.getInstance().getCurrentActivity(), OfferManageDetailsActivity.class);
                    intent.putExtra(ParamKeys.REQUEST_ID, items.get(position).getDetail_url().getRequest_id());
                    intent.putExtra(ParamKeys.SELLER_ID, items.get(position).getDetail_url().getSeller_id());
                    Core.getInstance().getCurrentActivity().startActivity(intent);
                }
                if (viewId == 1701) {
                    //到快闪活动详情
                    Intent intent = new Intent(Core.getInstance().getCurrentActivity(), FlashDetailActivity.class);
                    intent.putExtra("seller_id", items.get(position).getDetail_url().getAgent_seller_id());
                    intent.putExtra("agent_seller_id", items.get(position).getDetail_url().getAgent_seller_id());
                    // These extras use literal keys, apart from SUPPLY_ID.
                    intent.putExtra("activity_id", items.get(position).getDetail_url().getActivity_id());
                    intent.putExtra("period_id", items.get(position).getDetail_url().getPeriod_id());
                    intent.putExtra("goods_id", items.get(position).getDetail_url().getGoods_id());
                    intent.putExtra("customer_id", items.get(position).getDetail_url().getCustomer_id());
                    intent.putExtra(ParamKeys.SUPPLY_ID, items.get(position).getDetail_url().getSupply_id());
                    // Unlike the other branches, this one starts from the adapter's stored
                    // context.
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Fetches the members of group_id. For each member whose is_purchaser is 1, it inserts message
     * as an incoming group message, and on success it reopens the conversation. That gives one
     * insert per purchaser, and none when the group has no purchaser.
     */
    private void insertEnquiryMessage(final String group_id, String customer_user_id, final MLEnquiryMessage message) {
        ApiRequests.postRequest(ApiManager.getInstance().getGroupMembersUrl())
                .params("group_id", group_id)
                .execute(new cn.hs.com.wovencloud.data.api.JsonCallback<GroupMembersInfo>(Core.getInstance().getCurrentActivity()) {

                    @Override
                    protected void onFailure(int i, String msg, Call call) {

                    }

                    @Override
                    protected void onSuccess(final GroupMembersInfo groupMembers, Call call) {
                        // getUser_info must be non-null. The continue skips each member that is
                        // not a purchaser.
                        for (int i = 0; i < groupMembers.getUser_info().size(); i++) {
                            if (groupMembers.getUser_info().get(i).getIs_purchaser() != 1) {
                                continue;
                            }
                            // Skips the insert when RongIM.getInstance() or its client is null, so
                            // no message is inserted and no conversation opens.
                            if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
                                // Copies i into an effectively final local, because the anonymous
                                // callback cannot capture the changing loop variable. The callback
                                // uses it to pick the member whose user name titles the
                                // conversation.
                                final int finalI = i;
                                // The sender is message.getCustomerUserId(), and the conversation
                                // target is the group id.
                                RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.GROUP,
                                        group_id, message.getCustomerUserId(), null, message, new RongIMClient.ResultCallback() {
                                            @Override
                                            public void onSuccess(Object o) {
                                                Log.e("ContentValues", "onSuccess: 接收成功");
                                                // Closes ConversationActivity through ActivityStack,
                                                // then starts the group conversation from Core's
                                                // current activity.
                                                ActivityStack.getInstance().finishActivity(ConversationActivity.class);
                                                RongIM.getInstance().startConversation(Core.getInstance().getCurrentActivity(), Conversation.ConversationType.GROUP,
                                                        group_id, groupMembers.getUser_info().get(finalI).getUser_name());
                                            }

                                            @Override
                                            public void onError(RongIMClient.ErrorCode errorCode) {
                                                Log.e("ContentValues", "onError: 接收失败");
                                            }
                                        });
                            }
                        }

                    }

                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {

                    }
                });

    }


    @Override
    public int getItemCount() {
        // items is never null, so this is simply its size.
        return items == null ? 0 : items.size();
    }

    /**
     * REFRESH replaces the contents; any other type appends, as when loading a further page. With
     * 10 rows, appending 5 gives 15, while REFRESH with 5 gives 5. A null list throws from addAll.
     */
    public void refreshItems(List<MsgListData.Item> items, int refreshType) {
        if (refreshType == LoadType.REFRESH) {
            this.items.clear();
        }
        this.items.addAll(items);
        // Rebinds every row, because no finer-grained change events are computed.
        notifyDataSetChanged();
    }

    /**
     * The annotated fields are package-private so the binding class can assign them;
     * ButterKnife.bind fills them from itemView in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.msgListTimeTV)
        TextView msgListTimeTV;
        @BindView(R.id.msgListTopTV)
        TextView msgListTopTV;
        @BindView(R.id.msgListButtomTV)
        TextView msgListButtomTV;
        @BindView(R.id.itemClickLL)
        LinearLayout itemClickLL;
        @BindView(R.id.msgReceptionTV)
        TextView msgReceptionTV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
