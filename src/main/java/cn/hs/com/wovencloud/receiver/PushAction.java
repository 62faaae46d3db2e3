/*
 * Turns a tapped push notification into navigation. Each constructor reads the JSON in the
 * intent's extras bundle, parses it into one payload shape, and routes it to a detail screen
 * started from Core's current activity. Routing depends on the payload's message user type. Type 0
 * opens the page at once. Types 1 and 2 go through a dispatch method that compares the type with
 * the role stored in preferences, then either opens the page or first shows a role dialog. The
 * order and notice constructors also check the stored seller id: an empty one sends the user to
 * login, and a different one offers a server-side seller switch.
 */
package cn.hs.com.wovencloud.receiver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.entity.MsgInformBean;
import cn.hs.com.wovencloud.data.local.entity.MsgInformBeanDao;
import cn.hs.com.wovencloud.data.model.DetailPushMessage;
import cn.hs.com.wovencloud.data.model.OrderPushMessage;
import cn.hs.com.wovencloud.data.model.PushEnvelope;
import cn.hs.com.wovencloud.data.model.PushNoticeBean;
import cn.hs.com.wovencloud.ui.common.account.LoginActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.CommodityDetailActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.FlashDetailActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.Product2SupplyDetailsActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.PurchaseOrderDetailAdjustActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.PurchasingMineDetailsActivity;
import cn.hs.com.wovencloud.ui.shop.supplier.home.ShopHomePageSActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.OfferManageDetailsActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.SupplyDetailsActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.SupplyOrderDetailAdjustActivity;
import cn.hs.com.wovencloud.util.ToastUtils2;
import com.app.framework.utils.log.LogUtils;

import com.app.framework.base.ApiResult;
import com.app.framework.common.AppContextHolder;
import com.app.framework.base.AppContext;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.widget.listener.ItemClickListener;

import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Does all its work inside the constructors. Building an instance parses the push and then
 * launches a screen or shows a dialog, so callers have nothing further to call. Four constructor
 * overloads accept four payload shapes, and they are told apart only by their parameter lists.
 */
public class PushAction {

    /**
     * Set only by the envelope constructor, from the envelope's detail_url, and read by
     * openOrderPage. openOrderPage is reached only from that constructor's paths, including its
     * dialog and network callbacks. The field is therefore always assigned before it is read.
     */
    private PushDetail pushDetail;
    /**
     * Log tag for the LogUtils.log calls in the flash-sale constructor.
     */
    private static final String TAG = "PushAction";

    //跳转到订单页
    public PushAction(Intent intent, Context context, MsgInformBeanDao msgInformBeanDao) {

        // Handles order and requirement pushes wrapped in a PushEnvelope. Nothing happens when the
        // intent has no extras or when the extras string is empty. The DAO is passed through so
        // that openOrderPage can adjust the unread counters.
        Bundle bundle = intent.getExtras();
        String bundleString;
        String alertString;
        PushEnvelope pushEnvelope;
        // Stays empty unless the view id matches one of the cases below. It is the text shown in
        // the seller-switch dialog.
        String tip = "";

        if (bundle != null) {
            // The custom payload JSON travels under the EXTRA key. The notification text is read
            // separately from the ALERT key and is only logged and reused as dialog text.
            bundleString = bundle.getString("cn.jpush.android.EXTRA");
            alertString = bundle.getString("cn.jpush.android.ALERT");
            Log.e("PushAction: ", AppContextHolder.formatJson(alertString));
            if (!TextUtils.isEmpty(bundleString)) {
                pushEnvelope = AppContextHolder.fromJson(bundleString, PushEnvelope.class);
                // detail_url is itself a JSON string, so the payload is decoded twice: first into
                // the envelope, then into PushDetail. The result is kept in the field for
                // openOrderPage.
                pushDetail = AppContextHolder.fromJson(pushEnvelope.getDetail_url(), PushDetail.class);
                //消息来源：
                int viewId = pushDetail.getView_id();
                String orderId = pushDetail.getOrder_id();
                // Builds the dialog text. View ids 1401 to 1404 get a fixed new-order notice with
                // the order id appended, so id 1403 with order id A1 gives a notice ending in A1.
                // Ids 1101 to 1103 reuse the notification alert. Any other id leaves tip empty.
                switch (viewId) {
                    case 1401:
                    case 1402:
                    case 1403:
                    case 1404:
                        tip = "下单通知：您收到一笔新的订单\r\n订单编号：" + orderId;
                        break;
                    case 1101:
                    case 1102:
                    case 1103:
                        String title = alertString;
                        tip = title;
                        break;
                }
                // An empty stored seller id is treated as logged out. If the current activity
                // exists and is not the login screen, preferences are cleared, login is started
                // and the current activity is finished. On the login screen only a message is
                // shown. With no current activity nothing happens.
                if (TextUtils.isEmpty(PreferenceHelper.getInstance(context).getString(ParamKeys.SELLER_ID))) {
                    if (Core.getInstance().getCurrentActivity() != null) {
                        if (Core.getInstance().getCurrentActivity() instanceof LoginActivity) {
                            LogUtils.showMessage("请先进行登录");
                        } else {
                            Intent intent2 = new Intent(Core.getInstance().getCurrentActivity(), LoginActivity.class);
                            PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).clear();
                            Core.getInstance().getCurrentActivity().startActivity(intent2);
                            Core.getInstance().getCurrentActivity().finish();
                        }
                    }
                } else {
                    // Reached only when a seller id is stored. The envelope's seller is compared
                    // with it, and a match routes straight away by messageUserType. Type values
                    // other than 0, 1 and 2 fall through with no action.
                    if (pushEnvelope.getSeller_id().equals(PreferenceHelper.getInstance(context).getString(ParamKeys.SELLER_ID))) {
                        switch (pushEnvelope.getMessageUserType()) {
                            case 0:

                                // Type 0 skips the role comparison. It stores the push's seller as
                                // the current one before opening the page.
                                PreferenceHelper.getInstance(context).putString(ParamKeys.SELLER_ID, pushEnvelope.getSeller_id());
                                PreferenceHelper.getInstance(context).putString(ParamKeys.SELLER_ID, pushEnvelope.getSeller_id());

                                // isJpush is false on this direct path. Only confirmation in the
                                // role dialog passes true.
                                openOrderPage(pushEnvelope, msgInformBeanDao, false);

                                break;
                            case 1:

                                // Types 1 and 2 hand the routing to dispatchOrderByUserType, which
                                // checks them against the stored role.
                                dispatchOrderByUserType(1, context, pushEnvelope, msgInformBeanDao);

                                break;
                            case 2:

                                dispatchOrderByUserType(2, context, pushEnvelope, msgInformBeanDao);

                                break;
                        }
                    } else {

                        // The push belongs to another seller. A dialog on the current activity
                        // shows tip, and only position 0 goes on. Nothing is changed locally until
                        // the server call succeeds.
                        ToastUtils2.showTipDialog(new WeakReference<Activity>(Core.getInstance().getCurrentActivity()), new ItemClickListener() {
                            @Override
                            public void onItemClick(Object object, int position) {

                                if (position == 0) {

                                    // Posts a seller-switch request with the stored current user
                                    // id and the envelope's seller id. The progress flag is turned
                                    // off for this request.
                                    ApiRequests
                                            .postRequest(ApiManager.getInstance().getChangeSellerUrl())
                                            .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(AppContext.getContext()).getString(ParamKeys.CURRENT_USER_ID) + "")
                                            .params(ParamKeys.SELLER_ID, pushEnvelope.getSeller_id())
                                            .execute(new JsonCallback<List<ApiResult>>(Core.getInstance().getCurrentActivity()) {
                                                @Override
                                                protected void onSuccess(List<ApiResult> list, Call call) {

                                                    // On success the same messageUserType routing as in
                                                    // the matching-seller branch runs. The page
                                                    // therefore opens only after the server accepted the
                                                    // switch.
                                                    switch (pushEnvelope.getMessageUserType()) {
                                                        case 0:

                                                            PreferenceHelper.getInstance(context).putString(ParamKeys.SELLER_ID, pushEnvelope.getSeller_id());
                                                            PreferenceHelper.getInstance(context).putString(ParamKeys.SELLER_ID, pushEnvelope.getSeller_id());

                                                            openOrderPage(pushEnvelope, msgInformBeanDao, false);
                                                            break;
                                                        case 1:

                                                            dispatchOrderByUserType(1, context, pushEnvelope, msgInformBeanDao);

                                                            break;
                                                        case 2:

                                                            dispatchOrderByUserType(2, context, pushEnvelope, msgInformBeanDao);

                                                            break;
                                                    }
                                                }

                                                @Override
                                                protected boolean isShowProgress() {
                                                    return false;
                                                }

                                                @Override
                                                protected void onFailure(int code, String message, Call call) {

                                                }

                                                @Override
                                                protected void onRequestError(Call call, Response response, Exception e) {

                                                }
                                            });

                                }

                            }
                        }, tip);
                    }
                }
            }
        }
    }

    /**
     * Opens the screen for pushDetail's view id, then lowers the unread counter for the envelope's
     * user and seller. The counter row is looked up first with unique() on user id and seller id,
     * which gives null when no row matches. The launches are separate if blocks, but each view id
     * matches at most one. An id with no branch here, such as 1203, opens nothing, yet the counter
     * update still runs.
     */
    private void openOrderPage(PushEnvelope pushEnvelope, MsgInformBeanDao msgInformBeanDao, boolean isJpush) {

        //修改未读消息条数
        MsgInformBean msgInformBean = msgInformBeanDao.queryBuilder().where(MsgInformBeanDao.Properties.UserId.eq(pushEnvelope.getUser_id()), MsgInformBeanDao.Properties.SellerId.eq(pushEnvelope.getSeller_id())).unique();
        //做跳转
        int viewId = pushDetail.getView_id();
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // View ids 1401 and 1402 open the supplier-side order detail with the seller, user and
        // order ids. Both is_from flags other than the push flag are fixed to false.
        if (viewId == 1402 | viewId == 1401) {
            Intent i = new Intent(Core.getInstance().getCurrentActivity(), SupplyOrderDetailAdjustActivity.class);
            i.putExtra(ParamKeys.SELLER_ID, pushDetail.getSeller_id());
            i.putExtra(ParamKeys.USER_ID, pushDetail.getUser_id());
            i.putExtra(ParamKeys.ORDER_ID, pushDetail.getOrder_id());
            // The view id goes in as an int extra here, while openDetailPage passes it as a
            // String. A receiving screen has to read the type its sender used.
            i.putExtra(ParamKeys.VIEW_ID, viewId);
            i.putExtra("is_from_adjust", false);
            i.putExtra("is_from_rc_im", false);
            i.putExtra("is_from_jpush_tag", isJpush);
            Core.getInstance().getCurrentActivity().startActivity(i);
        }
        // View ids 1403 and 1404 open the purchaser-side order detail, which receives only the
        // order id, the view id and the push flag.
        if (viewId == 1404 | viewId == 1403) {
            Intent i = new Intent(Core.getInstance().getContext(), PurchaseOrderDetailAdjustActivity.class);
            i.putExtra(ParamKeys.ORDER_ID, pushDetail.getOrder_id());
            i.putExtra(ParamKeys.VIEW_ID, viewId);
            i.putExtra("is_from_jpush_tag", isJpush);
            Core.getInstance().getCurrentActivity().startActivity(i);
        }
        // View ids 1202 and 1201 both send the supply seller id and supply id, but they open
        // different detail screens.
        if (viewId == 1202) {
            Intent i = new Intent(Core.getInstance().getCurrentActivity(), SupplyDetailsActivity.class).putExtra("is_from_jpush_tag", isJpush);
            i.putExtra(ParamKeys.SUPPLY_SELLER_ID, pushDetail.getSeller_id());
            i.putExtra(ParamKeys.SUPPLY_ID, pushDetail.getSupply_id());
            i.putExtra(ParamKeys.VIEW_ID, viewId);
            Core.getInstance().getCurrentActivity().startActivity(i);
        }
        if (viewId == 1201) {
            Intent i = new Intent(Core.getInstance().getCurrentActivity(), Product2SupplyDetailsActivity.class).putExtra("is_from_jpush_tag", isJpush);
            i.putExtra(ParamKeys.SUPPLY_SELLER_ID, pushDetail.getSeller_id());
            i.putExtra(ParamKeys.SUPPLY_ID, pushDetail.getSupply_id());
            i.putExtra(ParamKeys.VIEW_ID, viewId);
            Core.getInstance().getCurrentActivity().startActivity(i);
        }
        // View ids 1102 and 1103 open the purchasing detail, keyed by seller id and request id.
        if (viewId == 1103 | viewId == 1102) {
            Intent i = new Intent(Core.getInstance().getCurrentActivity(), PurchasingMineDetailsActivity.class).putExtra("is_from_jpush_tag", isJpush);
            i.putExtra(ParamKeys.SELLER_ID, pushDetail.getSeller_id());
            i.putExtra(ParamKeys.REQUEST_ID, pushDetail.getRequest_id());
            i.putExtra(ParamKeys.VIEW_ID, viewId);
            Core.getInstance().getCurrentActivity().startActivity(i);
        }
        // View id 1101 opens offer management with the same request and seller keys.
        if (viewId == 1101) {
            Intent i = new Intent(Core.getInstance().getCurrentActivity(), OfferManageDetailsActivity.class).putExtra("is_from_jpush_tag", isJpush);
            i.putExtra(ParamKeys.REQUEST_ID, pushDetail.getRequest_id());
            i.putExtra(ParamKeys.SELLER_ID, pushDetail.getSeller_id());
            i.putExtra(ParamKeys.VIEW_ID, viewId);
            Core.getInstance().getCurrentActivity().startActivity(i);
        }
        // Lowers by one the counter for the message's side. Type 1 lowers the purchase count and
        // type 2 the supply count, so a purchase count of 3 becomes 2. For type 0 neither count
        // changes, but the row is still written back.
        if (msgInformBean != null && pushEnvelope != null) {
            int msgNumbers = 0;
            if (pushEnvelope.getMessageUserType() == 1) {
                msgNumbers = msgInformBean.getPurchaseMsgCount();
                msgInformBean.setPurchaseMsgCount(msgNumbers - 1);
            } else if (pushEnvelope.getMessageUserType() == 2) {
                msgNumbers = msgInformBean.getSupplyMsgCount();
                msgInformBean.setSupplyMsgCount(msgNumbers - 1);
            }
            msgInformBeanDao.update(msgInformBean);
        }
    }

    //分发消息类型，判断是作为采购商登录还是销售商登录
    private void dispatchOrderByUserType(int userTypeInMessage, Context context, PushEnvelope pushEnvelope, MsgInformBeanDao msgInformBeanDao) {

        // Reads the stored role, which defaults to -1 when none is saved. Message type 1 pairs
        // with role 0 and type 2 with role 1. A matching pair opens the page directly. A crossed
        // pair (type 1 with role 1, or type 2 with role 0) shows the role dialog. Any other role,
        // including the default -1, does nothing.
        int userTypeInPreference = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getInt(ParamKeys.USER_ROLE, -1);

        if (userTypeInMessage == 1 && userTypeInPreference == 0
                || userTypeInMessage == 2 && userTypeInPreference == 1) {

            // The push's seller becomes the stored seller before navigation, the same as on the
            // type 0 path.
            PreferenceHelper.getInstance(context).putString(ParamKeys.SELLER_ID, pushEnvelope.getSeller_id());
            PreferenceHelper.getInstance(context).putString(ParamKeys.SELLER_ID, pushEnvelope.getSeller_id());

            openOrderPage(pushEnvelope, msgInformBeanDao, false);
        } else if (userTypeInMessage == 1 && userTypeInPreference == 1
                || userTypeInMessage == 2 && userTypeInPreference == 0) {

            // The dialog is given the message's user type. Choosing position 0 stores the seller
            // and opens the page with isJpush true, unlike the direct path above.
            ToastUtils2.showRoleDialog(new WeakReference<Activity>(Core.getInstance().getCurrentActivity()), new ItemClickListener() {
                @Override
                public void onItemClick(Object object, int position) {

                    if (position == 0) {

                        PreferenceHelper.getInstance(context).putString(ParamKeys.SELLER_ID, pushEnvelope.getSeller_id());
                        PreferenceHelper.getInstance(context).putString(ParamKeys.SELLER_ID, pushEnvelope.getSeller_id());

                        openOrderPage(pushEnvelope, msgInformBeanDao, true);
                    }
                }
            }, userTypeInMessage);
        }
    }

    /**
     * Handles payloads parsed straight from the extras into an OrderPushMessage. Here detail_url
     * is an object with typed getters rather than a JSON string. This path has no login check and
     * no server seller switch.
     */
    public PushAction(Intent intent, Context context, OrderPushMessage pushMessage) {

        Bundle bundle = intent.getExtras();
        String bundleString;
        OrderPushMessage orderPushMessage;
        if (bundle != null) {
            bundleString = bundle.getString("cn.jpush.android.EXTRA");
            Log.e("PushAction: ", AppContextHolder.formatJson(bundleString));
            if (!TextUtils.isEmpty(bundleString)) {
                orderPushMessage = AppContextHolder.fromJson(bundleString, OrderPushMessage.class);

                Intent intent1 = new Intent();
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // A stored seller that differs from the push triggers no dialog here. The else
                // branch repeats the same messageUserType routing as the matching branch.
                if (orderPushMessage.getDetail_url().getSeller_id().equals(PreferenceHelper.getInstance(context).getString(ParamKeys.SELLER_ID))) {

                    switch (orderPushMessage.getMessageUserType()) {
                        case 0:

                            // Type 0 stores the payload's seller and opens the detail page without
                            // a role check.
                            PreferenceHelper.getInstance(context).putString(ParamKeys.SELLER_ID, orderPushMessage.getDetail_url().getSeller_id());
                            PreferenceHelper.getInstance(context).putString(ParamKeys.SELLER_ID, orderPushMessage.getDetail_url().getSeller_id());

                            openDetailPage(orderPushMessage, false);

                            break;
                        case 1:

                            dispatchDetailByUserType(1, context, orderPushMessage);

                            break;
                        case 2:

                            dispatchDetailByUserType(2, context, orderPushMessage);

                            break;
                    }
                } else {

                    switch (orderPushMessage.getMessageUserType()) {
                        case 0:

                            PreferenceHelper.getInstance(context).putString(ParamKeys.SELLER_ID, orderPushMessage.getDetail_url().getSeller_id());
                            PreferenceHelper.getInstance(context).putString(ParamKeys.SELLER_ID, orderPushMessage.getDetail_url().getSeller_id());

                            openDetailPage(orderPushMessage, false);

                            break;
                        case 1:

                            dispatchDetailByUserType(1, context, orderPushMessage);

                            break;
                        case 2:

                            dispatchDetailByUserType(2, context, orderPushMessage);

                            break;
                    }
                }
            }
        }
    }

    //分发消息类型，判断是作为采购商登录还是销售商登录
    private void dispatchDetailByUserType(int userTypeInMessage, Context context, OrderPushMessage orderPushMessage) {

        // Uses the same role pairing as dispatchOrderByUserType, with -1 when no role is stored.
        // On the direct path the seller id is stored only when the payload has one. The dialog
        // path stores it unconditionally before opening the page with isJpush true.
        int userTypeInPreference = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getInt(ParamKeys.USER_ROLE, -1);

        if (userTypeInMessage == 1 && userTypeInPreference == 0
                || userTypeInMessage == 2 && userTypeInPreference == 1) {

            //这里跳转

            if (orderPushMessage.getDetail_url().getSeller_id() != null) {

                PreferenceHelper.getInstance(context).putString(ParamKeys.SELLER_ID, orderPushMessage.getDetail_url().getSeller_id());
                PreferenceHelper.getInstance(context).putString(ParamKeys.SELLER_ID, orderPushMessage.getDetail_url().getSeller_id());
            }

            openDetailPage(orderPushMessage, false);

        } else if (userTypeInMessage == 1 && userTypeInPreference == 1
                || userTypeInMessage == 2 && userTypeInPreference == 0) {

            //弹窗

            ToastUtils2.showRoleDialog(new WeakReference<Activity>(Core.getInstance().getCurrentActivity()), new ItemClickListener() {
                @Override
                public void onItemClick(Object object, int position) {

                    if (position == 0) {

                        PreferenceHelper.getInstance(context).putString(ParamKeys.SELLER_ID, orderPushMessage.getDetail_url().getSeller_id());
                        PreferenceHelper.getInstance(context).putString(ParamKeys.SELLER_ID, orderPushMessage.getDetail_url().getSeller_id());

                        //这里跳转
                        openDetailPage(orderPushMessage, true);
                    }
                }
            }, userTypeInMessage);
        }

    }

    //跳转到详情页
    private void openDetailPage(OrderPushMessage orderPushMessage, boolean isJpush) {

        // View ids here are Strings from the payload, compared with equals and passed on as a
        // String VIEW_ID extra. The push flag uses the key is_from_jpush_sub_tag, not the
        // is_from_jpush_tag used by the order and notice pages. An id other than 1104, 1501, 1203
        // or 1701 opens nothing.
        String viewId = orderPushMessage.getDetail_url().getView_id();

        Intent intentTranslucent = new Intent();
        intentTranslucent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentTranslucent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // View id 1104 opens offer management, keyed by request id and seller id.
        if (viewId.equals("1104")) {

            String requestId = orderPushMessage.getDetail_url().getRequest_id();
            String sellerId = orderPushMessage.getDetail_url().getSeller_id();
            Intent intent = new Intent(Core.getInstance().getCurrentActivity(), OfferManageDetailsActivity.class).putExtra("is_from_jpush_sub_tag", isJpush);
            intent.putExtra(ParamKeys.SELLER_ID, sellerId);
            intent.putExtra(ParamKeys.REQUEST_ID, requestId);
            intent.putExtra(ParamKeys.VIEW_ID, viewId);
            Core.getInstance().getCurrentActivity().startActivity(intent);
        }
        // View id 1501 opens the commodity detail. Its ids go under the literal keys sellerId and
        // goodId instead of ParamKeys constants, so the receiving screen must use those exact
        // strings.
        if (viewId.equals("1501")) {
            String goodsId = orderPushMessage.getDetail_url().getGoods_id();
            String sellerId = orderPushMessage.getDetail_url().getSeller_id();
            Intent intent = new Intent(Core.getInstance().getCurrentActivity(), CommodityDetailActivity.class).putExtra("is_from_jpush_sub_tag", isJpush);
            intent.putExtra("sellerId", sellerId);
            intent.putExtra("goodId", goodsId);
            intent.putExtra(ParamKeys.VIEW_ID, viewId);
            Core.getInstance().getCurrentActivity().startActivity(intent);
        }
        // View id 1203 opens the product-to-supply detail. The supply ids are put in a separate
        // Bundle and merged with putExtras, which gives the same extras as putting them one by
        // one.
        if (viewId.equals("1203")) {
            String supplyId = orderPushMessage.getDetail_url().getSupply_id();
            String sellerId = orderPushMessage.getDetail_url().getSeller_id();
            Bundle bundle = new Bundle();
            bundle.putString(ParamKeys.SUPPLY_ID, supplyId);
            bundle.putString(ParamKeys.SUPPLY_SELLER_ID, sellerId);
            Intent intent = new Intent(Core.getInstance().getCurrentActivity(), Product2SupplyDetailsActivity.class).putExtra("is_from_jpush_sub_tag", isJpush);
            intent.putExtras(bundle);
            intent.putExtra(ParamKeys.VIEW_ID, viewId);
            Core.getInstance().getCurrentActivity().startActivity(intent);
        }

        //秒杀
        if (viewId.equals("1701")) {
            // The flash-sale screen gets the push's seller id as both seller_id and
            // agent_seller_id, plus the activity, period, goods and customer ids. No view id or
            // push flag is passed.
            Intent intent = new Intent(Core.getInstance().getCurrentActivity(), FlashDetailActivity.class);

            intent.putExtra("seller_id", orderPushMessage.getDetail_url().getSeller_id());
            intent.putExtra("agent_seller_id", orderPushMessage.getDetail_url().getSeller_id());
            intent.putExtra("activity_id", orderPushMessage.getDetail_url().getActivity_id());
            intent.putExtra("period_id", orderPushMessage.getDetail_url().getPeriod_id());
            intent.putExtra("goods_id", orderPushMessage.getDetail_url().getGoods_id());
            intent.putExtra("customer_id", orderPushMessage.getDetail_url().getCustomer_id());

            Core.getInstance().getCurrentActivity().startActivity(intent);
        }
    }

    //分发消息类型，判断是作为采购商登录还是销售商登录
    private void dispatchFlashByUserType(int userTypeInMessage, Context context, DetailPushMessage detailPushMessage) {

        // Mirrors dispatchDetailByUserType for DetailPushMessage and opens the flash-sale page
        // instead. It is called only from the flash constructor. Stored role -1, or a role other
        // than 0 and 1, leads to no action.
        int userTypeInPreference = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getInt(ParamKeys.USER_ROLE, -1);

        if (userTypeInMessage == 1 && userTypeInPreference == 0
                || userTypeInMessage == 2 && userTypeInPreference == 1) {

            //这里跳转

            if (detailPushMessage.getSeller_id() != null) {

                PreferenceHelper.getInstance(context).putString(ParamKeys.SELLER_ID, detailPushMessage.getSeller_id());
                PreferenceHelper.getInstance(context).putString(ParamKeys.SELLER_ID, detailPushMessage.getSeller_id());
            }

            openFlashDetail(detailPushMessage, false);

        } else if (userTypeInMessage == 1 && userTypeInPreference == 1
                || userTypeInMessage == 2 && userTypeInPreference == 0) {

            //弹窗

            ToastUtils2.showRoleDialog(new WeakReference<Activity>(Core.getInstance().getCurrentActivity()), new ItemClickListener() {
                @Override
                public void onItemClick(Object object, int position) {

                    if (position == 0) {

                        PreferenceHelper.getInstance(context).putString(ParamKeys.SELLER_ID, detailPushMessage.getSeller_id());
                        PreferenceHelper.getInstance(context).putString(ParamKeys.SELLER_ID, detailPushMessage.getSeller_id());

                        //这里跳转
                        openFlashDetail(detailPushMessage, true);
                    }
                }
            }, userTypeInMessage);
        }

    }

    /**
     * Handles flash-sale pushes using an envelope the caller has already parsed. The extras string
     * is only checked for being non-empty and logged. The DetailPushMessage is decoded from the
     * envelope's detail_url, not from the extras.
     */
    public PushAction(Intent intent, Context context, PushEnvelope pushEnvelope, int type) {

        Bundle bundle = intent.getExtras();
        String bundleString;
        DetailPushMessage sellerOrderPushMessage;
        if (bundle != null) {
            bundleString = bundle.getString("cn.jpush.android.EXTRA");
            Log.e("PushAction: ", AppContextHolder.formatJson(bundleString));
            if (!TextUtils.isEmpty(bundleString)) {
                sellerOrderPushMessage = AppContextHolder.fromJson(pushEnvelope.getDetail_url(), DetailPushMessage.class);
                LogUtils.log(TAG, "转义之后的json" + sellerOrderPushMessage);

                Intent intent1 = new Intent();
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // Type 0 stores the seller and opens the flash page directly. Types 1 and 2 go
                // through the role check. There is no login or seller-match check on this path.
                switch (pushEnvelope.getMessageUserType()) {
                    case 0:

                        PreferenceHelper.getInstance(context).putString(ParamKeys.SELLER_ID, sellerOrderPushMessage.getSeller_id());
                        PreferenceHelper.getInstance(context).putString(ParamKeys.SELLER_ID, sellerOrderPushMessage.getSeller_id());

                        openFlashDetail(sellerOrderPushMessage, false);
                        break;
                    case 1:

                        dispatchFlashByUserType(1, context, sellerOrderPushMessage);
                        LogUtils.log(TAG, "转义之后的json" + sellerOrderPushMessage);
                        break;
                    case 2:

                        dispatchFlashByUserType(2, context, sellerOrderPushMessage);

                        break;
                }


            }
        }
    }

    //进入秒杀详情页
    private void openFlashDetail(DetailPushMessage sellerOrderPushMessage, boolean isJpush) {

        // Only view id 1701 opens anything. It builds the same flash-sale intent as the 1701
        // branch of openDetailPage, taking the fields from the DetailPushMessage.
        String viewId = sellerOrderPushMessage.getView_id();

        Intent intentTranslucent = new Intent();
        intentTranslucent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentTranslucent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (viewId.equals("1701")) {
            Intent intent = new Intent(Core.getInstance().getCurrentActivity(), FlashDetailActivity.class);

            intent.putExtra("seller_id", sellerOrderPushMessage.getSeller_id());
            intent.putExtra("agent_seller_id", sellerOrderPushMessage.getSeller_id());
            intent.putExtra("activity_id", sellerOrderPushMessage.getActivity_id());
            intent.putExtra("period_id", sellerOrderPushMessage.getPeriod_id());
            intent.putExtra("goods_id", sellerOrderPushMessage.getGoods_id());
            intent.putExtra("customer_id", sellerOrderPushMessage.getCustomer_id());

            Core.getInstance().getCurrentActivity().startActivity(intent);
        }
    }

    /**
     * Handles shop notices parsed directly from the extras into PushNoticeBean, with the alert
     * text as the dialog tip. It follows the envelope constructor's flow: a login check on an
     * empty stored seller, direct routing when the sellers match, and a server seller switch
     * confirmed by dialog when they differ.
     */
    public PushAction(Intent intent, Context context) {

        Bundle bundle = intent.getExtras();
        String bundleString;
        String tip;
        PushNoticeBean pushNoticeBean;
        if (bundle != null) {
            bundleString = bundle.getString("cn.jpush.android.EXTRA");
            tip = bundle.getString("cn.jpush.android.ALERT");
            Log.e("PushAction: ", AppContextHolder.formatJson(bundleString));
            if (!TextUtils.isEmpty(bundleString)) {
                pushNoticeBean = AppContextHolder.fromJson(bundleString, PushNoticeBean.class);

                Intent intentTranslucent = new Intent();
                intentTranslucent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentTranslucent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                if (TextUtils.isEmpty(PreferenceHelper.getInstance(context).getString(ParamKeys.SELLER_ID))) {
                    if (Core.getInstance().getCurrentActivity() != null) {
                        if (Core.getInstance().getCurrentActivity() instanceof LoginActivity) {
                            LogUtils.showMessage("请先进行登录");
                        } else {
                            Intent intent2 = new Intent(Core.getInstance().getCurrentActivity(), LoginActivity.class);
                            PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).clear();
                            Core.getInstance().getCurrentActivity().startActivity(intent2);
                            Core.getInstance().getCurrentActivity().finish();
                        }
                    }
                } else {
                    // The bean's seller is compared with the stored one. Type values other than 0,
                    // 1 and 2 do nothing.
                    if (pushNoticeBean.getSeller_id().equals(PreferenceHelper.getInstance(context).getString(ParamKeys.SELLER_ID))) {

                        switch (pushNoticeBean.getMessageUserType()) {
                            case 0:

                                PreferenceHelper.getInstance(context).putString(ParamKeys.SELLER_ID, pushNoticeBean.getSeller_id());
                                PreferenceHelper.getInstance(context).putString(ParamKeys.SELLER_ID, pushNoticeBean.getSeller_id());

                                // openShopHomePage sets is_from_look_mine from the bean's own
                                // messageUserType, so a type 0 notice opens the shop page with
                                // that flag false.
                                openShopHomePage(0, pushNoticeBean, false);

                                break;
                            case 1:

                                dispatchNoticeByUserType(1, context, pushNoticeBean);

                                break;
                            case 2:

                                dispatchNoticeByUserType(2, context, pushNoticeBean);

                                break;
                        }

                    } else {
                        //这里弹出提示框
                        ToastUtils2.showTipDialog(Core.getInstance().getAppContext(), new ItemClickListener() {
                            @Override
                            public void onItemClick(Object object, int position) {

                                if (position == 0) {

                                    // Posts the switch with the stored current user id and the
                                    // bean's seller id. On success it routes the same way as the
                                    // matching-seller branch, so the shop page opens only after
                                    // the server accepted the switch.
                                    ApiRequests
                                            .postRequest(ApiManager.getInstance().getChangeSellerUrl())
                                            .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(AppContext.getContext()).getString(ParamKeys.CURRENT_USER_ID) + "")
                                            .params(ParamKeys.SELLER_ID, pushNoticeBean.getSeller_id())
                                            .execute(new JsonCallback<List<ApiResult>>(Core.getInstance().getCurrentActivity()) {
                                                @Override
                                                protected void onSuccess(List<ApiResult> list, Call call) {

                                                    switch (pushNoticeBean.getMessageUserType()) {
                                                        case 0:

                                                            PreferenceHelper.getInstance(context).putString(ParamKeys.SELLER_ID, pushNoticeBean.getSeller_id());
                                                            PreferenceHelper.getInstance(context).putString(ParamKeys.SELLER_ID, pushNoticeBean.getSeller_id());


                                                            openShopHomePage(0, pushNoticeBean, false);
                                                            break;
                                                        case 1:

                                                            dispatchNoticeByUserType(1, context, pushNoticeBean);
                                                            break;
                                                        case 2:

                                                            dispatchNoticeByUserType(2, context, pushNoticeBean);

                                                            break;
                                                    }

                                                }

                                                @Override
                                                protected boolean isShowProgress() {
                                                    return false;
                                                }

                                                @Override
                                                protected void onFailure(int code, String message, Call call) {

                                                }

                                                @Override
                                                protected void onRequestError(Call call, Response response, Exception e) {

                                                }
                                            });


                                }

                            }
                        }, tip);

                    }
                }
            }

        }
    }

    //分发消息类型，判断是作为采购商登录还是销售商登录
    private void dispatchNoticeByUserType(int userTypeInMessage, Context context, PushNoticeBean pushNoticeBean) {

        // Uses the same role pairing as the other dispatch methods. Unlike
        // dispatchDetailByUserType, the direct path stores the seller id without a null check. The
        // message's user type is passed on to openShopHomePage.
        int userTypeInPreference = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getInt(ParamKeys.USER_ROLE, -1);

        if (userTypeInMessage == 1 && userTypeInPreference == 0
                || userTypeInMessage == 2 && userTypeInPreference == 1) {

            //这里跳转

            PreferenceHelper.getInstance(context).putString(ParamKeys.SELLER_ID, pushNoticeBean.getSeller_id());
            PreferenceHelper.getInstance(context).putString(ParamKeys.SELLER_ID, pushNoticeBean.getSeller_id());

            openShopHomePage(userTypeInMessage, pushNoticeBean, false);

        } else if (userTypeInMessage == 1 && userTypeInPreference == 1
                || userTypeInMessage == 2 && userTypeInPreference == 0) {

            //弹窗

            ToastUtils2.showRoleDialog(new WeakReference<Activity>(Core.getInstance().getCurrentActivity()), new ItemClickListener() {
                @Override
                public void onItemClick(Object object, int position) {

                    if (position == 0) {

                        // Choosing position 0 stores the seller and opens the shop page with
                        // isJpush true.
                        PreferenceHelper.getInstance(context).putString(ParamKeys.SELLER_ID, pushNoticeBean.getSeller_id());
                        PreferenceHelper.getInstance(context).putString(ParamKeys.SELLER_ID, pushNoticeBean.getSeller_id());

                        //这里跳转
                        openShopHomePage(userTypeInMessage, pushNoticeBean, true);
                    }
                }
            }, userTypeInMessage);
        }

    }

    //open店铺首页
    private void openShopHomePage(int userTypeInMessage, PushNoticeBean pushNoticeBean, boolean isJpush) {


        Intent intentTranslucent = new Intent();
        intentTranslucent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentTranslucent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Opens the seller's shop home page. is_from_look_mine is true only when the bean's
        // messageUserType is 2, so a type 1 notice opens it with false.
        Intent intent = new Intent(Core.getInstance().getCurrentActivity(), ShopHomePageSActivity.class);
        intent.putExtra(ParamKeys.SELLER_ID, pushNoticeBean.getSeller_id());
        intent.putExtra("is_from_jpush_tag", isJpush);
        intent.putExtra("is_from_look_mine", pushNoticeBean.getMessageUserType() == 2 ? true : false);
        Core.getInstance().getCurrentActivity().startActivity(intent);
    }

}
