/*
 * Turns one PluginItem into a chat panel entry whose icon and title come from the item and whose
 * click is routed by the item's code. Most codes simply open the item's target activity on Core's
 * current activity. The order history codes, the Alipay pay and collection codes and the common
 * collection code get their own branches. Paying the seller first fetches a pay link from the
 * server, then posts a payment confirmation message into the group conversation and opens the
 * target with that link. Seller, user and group ids are read from PreferenceHelper rather than
 * passed in.
 */
package cn.hs.com.wovencloud.ui.im.extension;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.PayLink;
import cn.hs.com.wovencloud.ui.im.activity.IMOrderHistoryActivity;
import cn.hs.com.wovencloud.ui.im.base.ConversationActivity;
import cn.hs.com.wovencloud.ui.im.message.MLPayFastComfirmMessage;
import cn.hs.com.wovencloud.ui.pay.alipay.util.AliPayInstallChecker;
import cn.hs.com.wovencloud.ui.pay.alipay.AliPayCommonCodeActivity;
import cn.hs.com.wovencloud.ui.pay.alipay.guide.supplier.Guide2PayCodeSupplierActivity;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.utils.PreferenceHelper;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import okhttp3.Call;
import okhttp3.Response;

public class MenuItemPlugin implements IPluginModule {

    private Uri uri;
    /**
     * Set once by the constructor; this plugin's icon, title and click behaviour all follow from
     * it.
     */
    private PluginItem item;

    public MenuItemPlugin(PluginItem item) {
        this.item = item;
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return item.getIcon();
    }

    @Override
    public String obtainTitle(Context context) {
        return item.getTitle();
    }

    @Override
    public void onClick(final Fragment currentFragment, RongExtension extension) {
        // Codes are those assigned in ImExtensionModule; any code without its own case falls to
        // default and opens item.getTarget().
        switch (item.getCode()) {
            // 2002 and 2005, the buyer and supplier history entries, both open
            // IMOrderHistoryActivity and ignore the item's own target.
            case 2002:
                Core.getInstance().getCurrentActivity().startActivity(new Intent(Core.getInstance().getCurrentActivity(), IMOrderHistoryActivity.class));
                break;
            case 2005:
                Core.getInstance().getCurrentActivity().startActivity(new Intent(Core.getInstance().getCurrentActivity(), IMOrderHistoryActivity.class));
                break;
            case 2101://向卖家付款
                // The pay link is only requested when Alipay is installed; otherwise
                // ConversationActivity shows a hint whose click listener hides the clicked view.
                // The cast requires the fragment's activity to be a ConversationActivity.
                if (AliPayInstallChecker.isInstalled(Core.getInstance().getContext())) {
                    requestPayLink(currentFragment);
                } else {
                    ((ConversationActivity) currentFragment.getActivity()).showUnInstalledHint(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            v.setVisibility(View.GONE);
                        }
                    }, "未找到支付宝APP,请安装支付宝");
                }
                break;
            case 2201:
                if (AliPayInstallChecker.isInstalled(Core.getInstance().getContext())) {
                    // Opens the target with a fixed Alipay scheme link under the
                    // payali_target_link extra, the same key requestPayLink uses for the fetched
                    // link.
                    Core.getInstance().getCurrentActivity().startActivity(new Intent(Core.getInstance().getCurrentActivity(), item.getTarget()).putExtra("payali_target_link"
                            , "alipayqr://platformapi/startapp?saId=20000123"));
                } else {
                    ((ConversationActivity) currentFragment.getActivity()).showUnInstalledHint(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            v.setVisibility(View.GONE);
                        }
                    }, "未找到支付宝APP,请安装支付宝");
                }
                break;
            case 2204://常用收款码
                // The first visit shows the guide screen with a fade transition; every later visit
                // goes straight to AliPayCommonCodeActivity rather than the item's target.
                if (checkFirstCommonCodeVisit(Core.getInstance().getContext())) {
                    Core.getInstance().getCurrentActivity().startActivity(new Intent(Core.getInstance().getCurrentActivity(), Guide2PayCodeSupplierActivity.class));
                    Core.getInstance().getCurrentActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else {
                    Core.getInstance().getCurrentActivity().startActivity(new Intent(Core.getInstance().getCurrentActivity(), AliPayCommonCodeActivity.class));
                }

                break;
            default:
                Core.getInstance().getCurrentActivity().startActivity(new Intent(Core.getInstance().getCurrentActivity(), item.getTarget()));
                break;
        }
    }

    /**
     * 首次进入常用收款码页面，需要进入引导页
     */
    private boolean checkFirstCommonCodeVisit(Context context){
        boolean result = false;
        // The counter is stored under app_reg_pay_s_common_tag and defaults to 0. With nothing
        // stored, the first call reads 0, stores 1 and returns true. Later calls read 1 and return
        // false, so the counter never grows past 1.
        int visitCount = PreferenceHelper.getInstance(context).getInt("app_reg_pay_s_common_tag", 0);

        if(visitCount == 0){
            PreferenceHelper.getInstance(context).putInt("app_reg_pay_s_common_tag",visitCount + 1);
            result = true;
        }else {
            result = false;
        }
        return result;
    }

    private void requestPayLink(final Fragment currentFragment) {
        // Posts the seller id saved under im_supplier_seller_id to the pay link endpoint, with the
        // current activity handed to JsonCallback.
        ApiRequests.postRequest(ApiManager.getInstance().getPayLinkUrl())
                .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_supplier_seller_id"))
                .execute(new JsonCallback<PayLink>(Core.getInstance().getCurrentActivity()) {
                    @Override
                    protected boolean isShowDialog() {
                        return false;
                    }

                    @Override
                    protected void onSuccess(PayLink payLink, Call call) {
                        // A missing response or empty link is treated as a seller without Alipay
                        // bound, so the hint is shown and no message is sent.
                        if (payLink == null || TextUtils.isEmpty(payLink.getPay_link())) {
                            ((ConversationActivity) currentFragment.getActivity()).showUnInstalledHint(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    v.setVisibility(View.GONE);
                                }
                            }, "请联系卖家,卖家还未绑定支付宝");
                        } else {
                            // The confirmation message is sent before the payment screen opens,
                            // and the screen receives the fetched link in the payali_target_link
                            // extra.
                            sendPayConfirmMessage(payLink);
                            Core.getInstance().getCurrentActivity().startActivity(new Intent(Core.getInstance().getCurrentActivity(), item.getTarget()).putExtra("payali_target_link"
                                    , payLink.getPay_link()));
                        }
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg, Call call) {
                        // Error code -1 is handled as the same unbound-seller case; any other
                        // failure shows the server message as a toast.
                        if (errorCode == -1) {
                            ((ConversationActivity) currentFragment.getActivity()).showUnInstalledHint(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    v.setVisibility(View.GONE);
                                }
                            }, "请联系卖家,卖家还未绑定支付宝");
                        } else {
                            ToastUtils2.showToast(msg);
                        }

                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {

                    }

                });
    }

    private static final String LOG_TAG = "MyPlugin";

    /**
     * 在群组会话中发送付款确认消息
     */
    private void sendPayConfirmMessage(PayLink payLink) {
        // All ids in the message come from preferences; only the pay id is taken from the server
        // response.
        String supplierUserId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_supplier_user_id");
        String supplierSellerId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_supplier_seller_id");
        String payerId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString(ParamKeys.USER_ID);
        String purchaserSellerId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_purchaser_seller_id");
        String payStatus = "";
        // Saved choice 0 picks the first status text, and any other value, including the default
        // -1, picks the second.
        if (PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getInt(ParamKeys.CHOOSE_TYPE, -1) == 0) {
            payStatus = "请求卖家确认收款";
        } else {
            payStatus = "买家已付款";
        }
        String payId = payLink.getPay_id();
        String groupId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("group_id");
        // The message carries a fixed payment category label along with the supplier, payer and
        // purchaser ids and the pay id.
        MLPayFastComfirmMessage myMessage = MLPayFastComfirmMessage.build(supplierUserId, supplierSellerId, payStatus, "货款", payerId, purchaserSellerId, payId);

        // Sending is skipped silently when the IM kit or its client is not available.
        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
            Conversation.ConversationType type = Conversation.ConversationType.GROUP;
            // The message goes to the group conversation stored under group_id, and both outcomes
            // are only logged under LOG_TAG.
            RongIM.getInstance().sendMessage(type, groupId, myMessage,
                    null, null, new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onSuccess(Integer integer) {
                            Log.d(LOG_TAG, "onSuccess: " + integer);
                        }

                        @Override
                        public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                            Log.d(LOG_TAG, "onError: " + integer);

                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
