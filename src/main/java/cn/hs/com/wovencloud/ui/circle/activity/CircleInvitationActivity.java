/*
 * Shows an address book contact chosen elsewhere and sends the server an invitation for that
 * contact to join the current circle. The contact arrives as a serialized intent extra when the UI
 * is set up, and the same object later supplies the phone and name sent with the request. If the
 * reply carries a non-empty agent seller id, the activity returns RESULT_OK to its caller and
 * closes; any other outcome leaves it open.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.circle.model2.AgentInfo;
import cn.hs.com.wovencloud.util.addressbook.AddressBookContact;

import com.app.framework.utils.PreferenceHelper;

import okhttp3.Call;
import okhttp3.Response;

public class CircleInvitationActivity extends BaseSwipeBackActivity {
    @BindView(R.id.tvInvitedPhone)
    TextView tvInvitedPhone;
    @BindView(R.id.tvInvitedName)
    TextView tvInvitedName;
    @BindView(R.id.tvCircleTheme)
    TextView tvCircleTheme;
    private AddressBookContact contactInfo;

    @Override
    protected int initContentView() {
        return R.layout.activity_circle_invitation;
    }

    /**
     * The title handed in by the base class is ignored and replaced by a fixed one.
     */
    @Override
    protected void setToolBar(boolean isShowBack, String title) {
        super.setToolBar(isShowBack, "邀请加入");
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // The starting intent must put an AddressBookContact under "contact_info". It is kept in a
        // field because the click handler reads it again.
        contactInfo = (AddressBookContact) getIntent().getSerializableExtra("contact_info");
        // Falls back to a built-in theme name when preferences hold no circle theme.
        tvCircleTheme.setText(PreferenceHelper.getInstance(this).getString(ParamKeys.CIRCLE_THEME, "针织汇"));
        tvInvitedPhone.setText(contactInfo.getNumber());
        tvInvitedName.setText(contactInfo.getName());
    }

    @OnClick({R.id.btnLogin})
    void click(View v) {
        switch (v.getId()) {
            case R.id.btnLogin:
                // The circle id comes from preferences and the user id from ApiManager. The
                // invitee's phone and name come from the contact read at setup.
                ApiRequests.postRequest(ApiManager.getInstance().getInviteUrl())
                        .params(ParamKeys.CIRCLE_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.CIRCLE_ID))
                        .params(ParamKeys.USER_ID, ApiManager.getInstance().getUserId())
                        .params(ParamKeys.INVITED_PHONE, contactInfo.getNumber())
                        .params(ParamKeys.INVITED_NAME, contactInfo.getName())
                        .execute(new JsonCallback<AgentInfo>(this) {
                            @Override
                            protected void onSuccess(AgentInfo agentInfo, Call call) {
                                // Success needs both a parsed body and a non-empty agent seller
                                // id; an empty id keeps the screen open even though the request
                                // itself succeeded.
                                if (agentInfo != null && !TextUtils.isEmpty(agentInfo.getAgent_seller_id())) {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }

                            @Override
                            protected boolean isShowLoading() {
                                return false;
                            }

                            @Override
                            protected void onNetworkError(Call call, Response response, Exception e) {

                            }

                            @Override
                            protected void onServerError(int code, String msg, Call call) {

                            }
                        });
                break;
        }
    }
}
