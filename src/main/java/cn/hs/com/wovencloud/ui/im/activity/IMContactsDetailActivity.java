/*
 * Shows a contact's avatar and name on a profile screen with a fixed title, filled from one of two
 * intent extras. A non-empty "userInfo" string triggers a POST to the user-info endpoint, and the
 * UserProfile response supplies the logo URL and alias. Otherwise a serialized SellerContact under
 * "employeeInfoBean" is shown directly, with no request. Network failures and request errors are
 * ignored, leaving the views as the layout set them. The class also holds a two-step seller
 * request chain and a mapping from company size codes to labels.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.SellerContact;
import cn.hs.com.wovencloud.data.model.SellerTypeResponse;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.SellerDetail;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.UserProfile;
import cn.hs.com.wovencloud.widget.CircleView;

import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IMContactsDetailActivity extends BaseSwipeBackActivity {

    @BindView(R.id.ivUserAvatar)
    CircleView ivUserAvatar;
    @BindView(R.id.tvContactName)
    TextView tvContactName;

    @Override
    protected int initContentView() {
        return R.layout.activity_contacts_detail;
    }

    @Override
    protected void setToolBar(boolean hasToolBar, String toolBarTitle) {
        // The caller's title argument is dropped; the fixed string is always passed to the base
        // toolbar setup.
        super.setToolBar(hasToolBar, "个人资料");
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    String userInfoId;
    /**
     * Holds the "userInfo" extra; getStringExtra yields null when it is missing, and
     * TextUtils.isEmpty treats that like an empty string.
     */
    private String userInfo;
    private SellerContact employeeInfo;

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {

        userInfo = getIntent().getStringExtra("userInfo");

        // The cast throws ClassCastException if the extra exists but holds another Serializable
        // type. A missing extra gives null, and then neither branch below fills the views.
        employeeInfo = (SellerContact) getIntent().getSerializableExtra("employeeInfoBean");

        // userInfo takes priority when both extras are present. In the employee branch the avatar is
        // loaded only when a logo URL exists, while the name is always shown.
        if (!TextUtils.isEmpty(userInfo)) {
            getDefaultIconId();
        } else if (employeeInfo != null) {
            if (!TextUtils.isEmpty(employeeInfo.getLogo_url())) {
                ImageLoader.getInstance().displayImage(this, ivUserAvatar, employeeInfo.getLogo_url());
            }
            tvContactName.setText(employeeInfo.getName());
        }
    }

    private void getDefaultIconId() {
        // Queries by the userInfo value together with the account saved in preferences, using
        // STORED_ACCOUNT_DEFAULT when no account has been stored.
        PostRequest postRequest = ApiRequests.postSimpleRequest(ApiManager.getInstance().getUserInfoUrl())
                .params(ParamKeys.QUERY_USER, userInfo)
                .params(ParamKeys.STORED_ACCOUNT, PreferenceHelper.getInstance(Core.getInstance().getAppContext())
                        .getString(ParamKeys.ACCOUNT, ParamKeys.STORED_ACCOUNT_DEFAULT));
        postRequest.execute(new JsonCallback<UserProfile>(this) {
            @Override
            protected void onSuccess(UserProfile responseData, Call call) {

                // Unlike the employee branch, the logo URL is passed to the image loader without
                // an emptiness check.
                ImageLoader.getInstance().displayImage(IMContactsDetailActivity.this, ivUserAvatar, responseData.getLogo_url());
                tvContactName.setText(responseData.getUser_alias_name());
            }

            // Empty failure and error handlers mean that an unreachable server or an error code
            // simply leaves the avatar and name unchanged.
            @Override
            protected void onFailure(int errorCode, String message, Call call) {
            }

            @Override
            protected boolean isShowProgress() {
                return false;
            }

            @Override
            protected void onRequestError(Call call, Response response, Exception e) {
            }
        });
    }

    /**
     * Runs two requests in sequence: the seller detail list first, then the seller type list only
     * after the first succeeds, so showSellerTypes receives both results together. If either step
     * fails, nothing further happens.
     */
    private void loadSellerTypes() {
        ApiRequests.postRequest(ApiManager.getInstance().getSellerDetailListUrl())
                .execute(new JsonCallback<List<SellerDetail>>(this) {
                    @Override
                    protected void onFailure(int errorCode, String message, Call call) {
                    }

                    @Override
                    protected boolean isShowProgress() {
                        return false;
                    }

                    // The list parameter is final so the nested callback below can still read it
                    // when the second response arrives.
                    @Override
                    protected void onSuccess(final List<SellerDetail> sellerDetailBeans, Call call) {

                        // Page size and index are sent as string values, and only page index 1 is
                        // requested.
                        PostRequest postRequest = ApiRequests.postRequest(ApiManager.getInstance().getSellerTypeUrl())
                                .params(ParamKeys.PAGE_SIZE, "16777216")
                                .params(ParamKeys.PAGE_INDEX, "1");
                        postRequest.execute(new JsonCallback<SellerTypeResponse>(IMContactsDetailActivity.this) {
                            @Override
                            protected void onSuccess(SellerTypeResponse result, Call call) {
                                List<SellerTypeResponse.SellerTypeInfo> sellerTypes = result.getSeller_type_info();
                                showSellerTypes(sellerDetailBeans, sellerTypes);
                            }

                            @Override
                            protected void onFailure(int errorCode, String message, Call call) {
                            }

                            @Override
                            protected void onRequestError(Call call, Response response, Exception e) {
                            }

                            @Override
                            protected boolean isShowProgress() {
                                return false;
                            }
                        });
                    }

                    @Override
                    protected void onRequestError(Call call, Response response, Exception e) {

                    }
                });
    }

    private void showSellerTypes(List<SellerDetail> sellerDetails, List<SellerTypeResponse.SellerTypeInfo> sellerTypes) {
    }

    /**
     * Maps size codes 1 to 4 to their headcount labels; for example, 3 gives "51-300人企业". A code
     * of 0, a negative code or any code above 4 falls to the default, which is the same label as
     * code 1.
     */
    private String getCompanySizeText(int record) {
        String companySize = "1-10人企业";
        switch (record) {
            case (1):
                companySize = "1-10人企业";
                break;
            case (2):
                companySize = "11-50人企业";
                break;
            case (3):
                companySize = "51-300人企业";
                break;
            case (4):
                companySize = "300人以上企业";
                break;
            default:
                companySize = "1-10人企业";
        }
        return companySize;
    }


}
