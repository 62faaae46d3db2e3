/*
 * Settings screen for a single chat contact, passed in through the intent as a SellerInfo2. It
 * shows the contact's logo and name, lets the user star or unstar the contact on the server, and
 * clears the local private chat history. The star request goes to the purchaser or supplier
 * endpoint according to Core.payTabIndex, with a flag of "1" or "0" from the switch. Clearing
 * history uses a conversation id that getConversationId builds from the stored environment code
 * and the contact's user id.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.supplier.setting.model.SellerInfo2;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.http.callback.JsonCallback;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.kyleduo.switchbutton.SwitchButton;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Function: 星标联系人设置
 */
public class StarContactSettingActivity extends BaseSwipeBackActivity {

    @BindView(R.id.cvContactLogo)
    CircleView cvContactLogo;
    @BindView(R.id.tvContactName)
    TextView tvContactName;
    @BindView(R.id.tvClickClearRecord)
    TextView tvClickClearRecord;
    @BindView(R.id.sbSettingStar)
    SwitchButton sbSettingStar;

    @Override
    protected int initContentView() {
        return R.layout.activity_star_contact_setting;
    }

    @Override
    protected void setToolBar(boolean isImmersive, String title) {
        super.setToolBar(isImmersive, "资料设置");
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {

        // The "star_contact" extra must be present, since its logo, name, supplier id and user id
        // are all read from it below.
        final SellerInfo2 contact = (SellerInfo2) getIntent().getSerializableExtra("star_contact");

        // Logo
        ImageLoader.getInstance().loadImage(this, cvContactLogo, contact.getLogo_url());
        tvContactName.setText(contact.getName());
        sbSettingStar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                final String starFlag;
                String seUrl = "";
                // Switched on sends flag "1", switched off sends "0"; payTabIndex 1 picks the
                // purchaser star URL and 0 the supplier star URL.
                if (isChecked) {
                    if (Core.payTabIndex == 1) {
                        starFlag = "1";
                        seUrl = ApiManager.getInstance().getPurchaserStarContactUrl();
                    } else if (Core.payTabIndex == 0) {
                        starFlag = "1";
                        seUrl = ApiManager.getInstance().getSupplierStarContactUrl();
                    } else {
                        starFlag = "";
                    }
                } else {
                    if (Core.payTabIndex == 1) {
                        starFlag = "0";
                        seUrl = ApiManager.getInstance().getPurchaserStarContactUrl();
                    } else if (Core.payTabIndex == 0) {
                        starFlag = "0";
                        seUrl = ApiManager.getInstance().getSupplierStarContactUrl();
                    } else {
                        starFlag = "";
                    }
                }
                // Only a success callback is overridden, so the outcome is reported to the user
                // only when a response is parsed.
                ApiRequests.post(seUrl).params("owner_supplier_id", contact.getOwner_supplier_id()).params("is_good_contacts", starFlag).execute(new JsonCallback<BaseResponse>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                        // A return state of 1 counts as success, and the toast text follows the
                        // flag that was sent; any other state shows the response's toString as an
                        // error.
                        if (baseResponse.getReturnState() == 1) {
                            if (starFlag.equals("1")) {
                                Toaster.showSuccess(StarContactSettingActivity.this.getActivity(), "设置星标成功");
                            } else {
                                Toaster.showSuccess(StarContactSettingActivity.this.getActivity(), "取消星标成功");
                            }
                        } else {
                            ToastUtils2.showError(baseResponse.toString());
                        }
                    }
                });
            }
        });

        // 点击清除聊天记录
        tvClickClearRecord.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // clearMessages returns false when nothing was removed, which shows the "no chat"
                // info toast instead.
                if (RongIM.getInstance().getRongIMClient().clearMessages(Conversation.ConversationType.PRIVATE, getConversationId(contact.getUser_id()))) {
                    Toaster.showAlert(StarContactSettingActivity.this, "聊天删除中...");
                    // The alert stays up for 800 ms, then the success toast is shown and the alert
                    // is dismissed on the UI thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toaster.showSuccess(StarContactSettingActivity.this, "删除成功！");
                                    Toaster.dismissAlert();
                                }
                            });
                        }
                    }, 800);
                } else {
                    ToastUtils2.showInfo("暂无聊天信息");
                }
            }
        });
    }


    private String getConversationId(String userId) {
        String environment = PreferenceHelper.getInstance(Core.getInstance().getGlobalContext()).getString(ParamKeys.ENV_CODE, ParamKeys.DEFAULT_ENV_CODE);
        // The stored code must be numeric; parseInt throws NumberFormatException otherwise.
        int env = Integer.parseInt(environment);
        // Codes up to 1000 give "dev_", 5000 and above give "prod_", anything between embeds the
        // code, e.g. "3000" gives "test_3000_" followed by the user id.
        String result = env <= 1000 ? "dev_" : env >= 5000 ? "prod_" : "test_" + environment + "_";
        return result + userId;
    }
}
