/*
 * Shows a seller's company profile for the IM screens. On setup it reads a seller id, a user id
 * and an is_skip_from_purchase flag from the launching Intent. It posts the ids to one of two
 * seller-info endpoints and fills the bound views from the SellerInfo2 it gets back. The same flag
 * later decides which chat role is stored before a group conversation is opened. The click
 * handlers for the logo row, the shop row and the send button are attached only inside
 * showCompanyInfo, so they do nothing until a response has arrived.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.PlatformShopListActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.model.SellerInfo2;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CircleView;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.io.Serializable;

import okhttp3.Call;
import okhttp3.Response;

public class IMDetailInfoActivity extends BaseSwipeBackActivity {

    /**
     * The field tvCompanyName is bound to the view id tvCompanySellerName, and tvCompanySellerName
     * is bound to the id tvCompanyName; the binding class uses the same pairing, so change both
     * places together.
     */
    @BindView(R.id.ivCompanyLogo)
    CircleView ivCompanyLogo;
    @BindView(R.id.tvCompanySellerName)
    TextView tvCompanyName;
    @BindView(R.id.tvIndustryName)
    TextView tvIndustryName;
    @BindView(R.id.tvCompanyType)
    TextView tvCompanyType;
    @BindView(R.id.tvCompanySize)
    TextView tvCompanySize;
    @BindView(R.id.tvCompanyAddress)
    TextView tvCompanyAddress;
    @BindView(R.id.tvCompanyPhone)
    TextView tvCompanyPhone;
    @BindView(R.id.tvCompanyEmail)
    TextView tvCompanyEmail;
    @BindView(R.id.tvCompanyLegalPerson)
    TextView tvCompanyLegalPerson;
    @BindView(R.id.tvManagementChannel)
    TextView tvManagementChannel;
    @BindView(R.id.llPlatformShop)
    LinearLayout llPlatformShop;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanySellerName;
    @BindView(R.id.tvSendMessage)
    TextView tvSendMessage;
    @BindView(R.id.llCompanyLogo)
    LinearLayout llCompanyLogo;

    /**
     * Read from the Intent in getDefaultIconId and used again by the send-message click: true
     * selects the purchase-side endpoint and chat role 0, false selects the default endpoint and
     * chat role 1.
     */
    boolean skipFromPurchase;

    @Override
    protected int initContentView() {
        return R.layout.activity_company_info;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void setToolBar(boolean isShowLeftButton, String title) {
        // The title argument passed in by the base class is ignored, and a fixed string is always
        // shown instead.
        super.setToolBar(isShowLeftButton, "详细资料");
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // Setup is only the network load; the views keep their layout defaults until the response
        // arrives.
        getDefaultIconId();
    }

    /**
     * The flag picks between two URLs, and both get the same SELLER_ID and USER_ID params.
     * getStringExtra returns null for a missing extra, and that null is passed on as the param
     * value. A success hands the parsed SellerInfo2 to showCompanyInfo.
     */
    private void getDefaultIconId() {
        skipFromPurchase = getIntent().getBooleanExtra("is_skip_from_purchase", false);
        String sellerId = getIntent().getStringExtra("company_seller_id");
        String userId = getIntent().getStringExtra("company_user_id");
        ApiRequests.postRequest(skipFromPurchase ? ApiManager.getInstance().getSellerInfoFromPurchaseUrl() : ApiManager.getInstance().getSellerInfoUrl())
                .params(ParamKeys.SELLER_ID, sellerId)
                .params(ParamKeys.USER_ID, userId)
                .execute(new JsonCallback<SellerInfo2>(getActivity()) {

                    @Override
                    protected boolean isShowLoading() {
                        // No loading indicator is shown for this request.
                        return false;
                    }

                    @Override
                    protected void onSuccess(SellerInfo2 sellerInfo2, Call call) {
                        showCompanyInfo(sellerInfo2);
                    }

                    // Errors and server failures are dropped here, so the views keep their
                    // defaults and showCompanyInfo never attaches the click listeners.
                    @Override
                    protected void onError(Call call, Response response, Exception e) {

                    }

                    @Override
                    protected void onFail(int code, String msg, Call call) {

                    }
                });
    }

    /**
     * Fills each text view from sellerInfo and then attaches three click handlers. Each handler
     * captures sellerInfo, so later clicks act on this response.
     */
    private void showCompanyInfo(SellerInfo2 sellerInfo) {
        ImageLoader.getInstance().displayImage(this, ivCompanyLogo, sellerInfo.getLogo_url());
        tvCompanyName.setText(sellerInfo.getName());

        tvCompanySellerName.setText(sellerInfo.getSeller_name());

        // Formatted fields pass the value as the argument of a string resource. When the value is
        // empty or null the text is cleared afterwards, so a null alias shows "" rather than the
        // resource text with the value filled in.
        String industry = getString(R.string.string_industry_name_value, sellerInfo.getCate_sys_name_alias());
        tvIndustryName.setText(industry);
        if (TextUtils.isEmpty(sellerInfo.getCate_sys_name_alias())) {
            tvIndustryName.setText("");
        }


        String company_type = TextUtils.isEmpty(sellerInfo.getSeller_type_name()) ? "" : sellerInfo.getSeller_type_name();
        tvCompanyType.setText(company_type);
        if (TextUtils.isEmpty(sellerInfo.getSeller_type_name())) {
            tvCompanyType.setText("");
        }

        // Team size is set directly with no template; an empty or null value ends up as "" the
        // same way.
        tvCompanySize.setText(sellerInfo.getTeam_type_name());
        if (TextUtils.isEmpty(sellerInfo.getTeam_type_name())) {
            tvCompanySize.setText("");
        }


        String company_address = getString(R.string.string_company_address_value, sellerInfo.getAddress());
        tvCompanyAddress.setText(company_address);
        if (TextUtils.isEmpty(sellerInfo.getAddress())) {
            tvCompanyAddress.setText("");
        }


        String sale_channels_name = getString(R.string.string_management_channel_value, sellerInfo.getSale_channels_name());
        tvManagementChannel.setText(sale_channels_name);
        if (TextUtils.isEmpty(sellerInfo.getSale_channels_name())) {
            tvManagementChannel.setText("");
        }


        // Opens StarContactSettingActivity with the whole SellerInfo2 under the "star_contact"
        // extra.
        llCompanyLogo.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                Intent intent = new Intent(IMDetailInfoActivity.this, StarContactSettingActivity.class);
                intent.putExtra("star_contact", sellerInfo);
                startActivity(intent);
            }
        });

        llPlatformShop.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {

                // Only a non-null, non-empty shop list opens the list screen; otherwise a toast is
                // shown. The list is cast to Serializable for the extra, and the cast throws
                // ClassCastException if the list's runtime type is not Serializable.
                if (sellerInfo.getVendor_shop_info() != null && sellerInfo.getVendor_shop_info().size() != 0) {
                    Intent intent = new Intent(IMDetailInfoActivity.this, PlatformShopListActivity.class);
                    intent.putExtra("vendor_shop", (Serializable) sellerInfo.getVendor_shop_info());
                    startActivity(intent);

                } else {
                    ToastUtils2.showShort("没有更多店铺");
                }

            }
        });

        tvSendMessage.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // IM_CHAT_ROLE is written before the conversation opens: 1 when not coming from
                // purchase, 0 when coming from purchase.
                if (!skipFromPurchase) {
                    PreferenceHelper.getInstance(IMDetailInfoActivity.this).putInt(ParamKeys.IM_CHAT_ROLE, 1);
                } else {
                    PreferenceHelper.getInstance(IMDetailInfoActivity.this).putInt(ParamKeys.IM_CHAT_ROLE, 0);
                }
                String targetId = sellerInfo.getGroup_id();
                // If RongIM or its client is unavailable, the click only writes the role.
                // Otherwise it starts a GROUP conversation with the seller's group id as the
                // target and the seller name as the title.
                if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
                    Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
                    RongIM.getInstance().startConversation(IMDetailInfoActivity.this, conversationType, targetId, sellerInfo.getSeller_name());
                }
            }
        });
    }


}
