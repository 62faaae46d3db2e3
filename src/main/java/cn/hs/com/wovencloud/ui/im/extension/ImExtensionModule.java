/*
 * Supplies the plugin entries shown in the chat input panel. The constructor builds two fixed
 * lists of PluginItem entries, one for the buyer role and one for the supplier role. Each entry
 * pairs an icon, a title, a target activity and an integer code. Every call to getPluginModules
 * returns a new list that starts with the image and camera plugins. It then wraps each item of the
 * current role's list in a MenuItemPlugin, whose click handling switches on the item code.
 */
package cn.hs.com.wovencloud.ui.im.extension;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.im.activity.IMArkGoodsActivity;
import cn.hs.com.wovencloud.ui.im.activity.IMEnquiryActivity;
import cn.hs.com.wovencloud.ui.im.activity.IMPurchaseActivity;
import cn.hs.com.wovencloud.ui.im.activity.IMStockListActivity;
import cn.hs.com.wovencloud.ui.im.activity.IMSupplyActivity;
import cn.hs.com.wovencloud.ui.im.activity.IMWishListActivity;
import cn.hs.com.wovencloud.ui.pay.alipay.AliPayCommonCodeActivity;
import cn.hs.com.wovencloud.ui.pay.alipay.AliPayCurrentBillsActivity;
import cn.hs.com.wovencloud.ui.pay.alipay.AliPayNativeActivity;
import cn.hs.com.wovencloud.ui.pay.alipay.AliPayProofActivity;
import cn.hs.com.wovencloud.ui.pay.alipay.AliPayRecordActivity;
import cn.hs.com.wovencloud.ui.pay.alipay.AliPaySendCodeActivity;

import com.app.framework.utils.PreferenceHelper;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class ImExtensionModule extends DefaultExtensionModule {
    private static final String TAG = ImExtensionModule.class.getSimpleName();

    /**
     * Built once in the constructor; the Drawables inside are shared by every MenuItemPlugin
     * created on later calls.
     */
    private List<PluginItem> buyerItems;
    private List<PluginItem> supplierItems;
    /**
     * Set on each getPluginModules call to buyerItems, supplierItems or null; it refers to one of
     * the two lists rather than a copy of it.
     */
    private List<PluginItem> activeItems;
    private List<PluginItem> unusedItems;

    public ImExtensionModule() {
        buyerItems = new ArrayList();
        supplierItems = new ArrayList();
        unusedItems = new ArrayList();
        // Codes 2101, 2002, 2201, 2204 and 2005 get their own branches in MenuItemPlugin, and the
        // other codes just open the target class; two items, one in each list, carry code 2006.
        buyerItems.add(new PluginItem(Core.getInstance().getResources().getDrawable(R.drawable.my_xinyuan),
                "心愿单", IMWishListActivity.class, 2000));
        buyerItems.add(new PluginItem(Core.getInstance().getResources().getDrawable(R.drawable.icon_jinhuodan_grey)
                , "进货单", IMStockListActivity.class, 2001));
        buyerItems.add(new PluginItem(Core.getInstance().getResources().getDrawable(R.drawable.icon_chat_dark_r)
                , "我的求购", IMPurchaseActivity.class, 2006));
        // This entry's target is IMStockListActivity, but code 2002 makes MenuItemPlugin open
        // IMOrderHistoryActivity instead.
        buyerItems.add(new PluginItem(Core.getInstance().getResources().getDrawable(R.drawable.icon_history_dark_r)
                , "历史订单", IMStockListActivity.class, 2002));

        // 支付宝部分
        buyerItems.add(new PluginItem(Core.getInstance().getResources().getDrawable(R.drawable.icon_pay_xiangmaij_r)
                , "向卖家付款", AliPayNativeActivity.class, 2101));
        buyerItems.add(new PluginItem(Core.getInstance().getResources().getDrawable(R.drawable.icon_pay_fukuan_r)
                , "付款记录", AliPayRecordActivity.class, 2102));
        buyerItems.add(new PluginItem(Core.getInstance().getResources().getDrawable(R.drawable.icon_pay_upload_proof)
                , "上传凭证", AliPayProofActivity.class, 2103));

        // Supplier entries, used when the saved choice or the pay tab index is 1.
        supplierItems.add(new PluginItem(Core.getInstance().getResources().getDrawable(R.drawable.icon_dollor_dark)
                , "询价商品", IMEnquiryActivity.class, 2003));
        supplierItems.add(new PluginItem(Core.getInstance().getResources().getDrawable(R.drawable.icon_category_dark)
                , "商品柜", IMArkGoodsActivity.class, 2004));
        // 支付宝部分
        supplierItems.add(new PluginItem(Core.getInstance().getResources().getDrawable(R.drawable.icon_shezhe_grey_pay),
                "收款设置", AliPayNativeActivity.class, 2201));
        supplierItems.add(new PluginItem(Core.getInstance().getResources().getDrawable(R.drawable.icon_shezhe_grey_send_sendpay),
                "发送收款码", AliPaySendCodeActivity.class, 2202));
        supplierItems.add(new PluginItem(Core.getInstance().getResources().getDrawable(R.drawable.icon_shezhe_grey_current_bills),
                "往来", AliPayCurrentBillsActivity.class, 2203));
        supplierItems.add(new PluginItem(Core.getInstance().getResources().getDrawable(R.drawable.icon_shezhe_grey_common_code),
                "常用收款码", AliPayCommonCodeActivity.class, 2204));

        supplierItems.add(new PluginItem(Core.getInstance().getResources().getDrawable(R.drawable.icon_s_r_mine_dark)
                , "我的供应", IMSupplyActivity.class, 2006));
        // As with 2002, code 2005 opens IMOrderHistoryActivity instead of this target.
        supplierItems.add(new PluginItem(Core.getInstance().getResources().getDrawable(R.drawable.icon_history_dark)
                , "历史订单", IMStockListActivity.class, 2005));
    }

    /**
     * These lifecycle hooks only delegate to DefaultExtensionModule and add no behaviour.
     */
    @Override
    public void onInit(String appkey) {
        super.onInit(appkey);
    }

    @Override
    public void onDisconnect() {
        super.onDisconnect();
    }

    @Override
    public void onConnect(String token) {
        super.onConnect(token);
    }

    @Override
    public void onAttachedToExtension(RongExtension extension) {
        super.onAttachedToExtension(extension);
    }

    @Override
    public void onDetachedFromExtension() {
        super.onDetachedFromExtension();
    }

    @Override
    public void onReceivedMessage(Message message) {
        super.onReceivedMessage(message);
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // The conversation type is not consulted; every conversation gets the image and camera
        // plugins first, in that order.
        List<IPluginModule> pluginModules = new ArrayList<>();
        pluginModules.add(new ImagePlugin());
        pluginModules.add(new CameraPlugin());
        // The saved role choice defaults to -1 when nothing is stored, which matches no branch
        // unless Core.payTabIndex does.
        int chooseType = PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getInt(ParamKeys.CHOOSE_TYPE, -1);
        // Each test checks the saved choice or the pay tab index, and the first true branch wins.
        // With chooseType 0 and payTabIndex 1, this first test is already true, so the supplier
        // list is used. Value 3 and any other value leave no role items.
        if (chooseType == 1 || Core.payTabIndex == 1) {
            activeItems = supplierItems;
        } else if (chooseType == 0 || Core.payTabIndex == 0) {
            activeItems = buyerItems;
        } else if (chooseType == 3 || Core.payTabIndex == 3) {
            activeItems = null;
        } else {
            activeItems = null;
        }
        // When no role matched, only the image and camera plugins are returned.
        if (activeItems != null) {
            for (int i = 0; i < activeItems.size(); i++) {
                // A new MenuItemPlugin wraps each item on every call, in list order, so the panel
                // shows items in the order the constructor added them.
                pluginModules.add(new MenuItemPlugin(activeItems.get(i)));
            }
        }

        return pluginModules;
    }
}
