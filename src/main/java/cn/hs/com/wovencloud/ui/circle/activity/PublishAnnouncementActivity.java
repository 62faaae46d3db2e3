/*
 * Screen for writing and posting an announcement. When the toolbar's right button is tapped, the
 * field's text is checked and, if it is non-empty, sent as a POST together with the user id and
 * the stored token. A successful response opens BusinessCircleActivity and closes this screen.
 * Failures leave the screen and the typed text as they are.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.circle.model2.PlacardDetail;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.watcher.LimitTextWatcher;

import okhttp3.Call;
import okhttp3.Response;

public class PublishAnnouncementActivity extends BaseSwipeBackActivity {
    /**
     * Holds the text read from the field at the last send tap; it is not updated while the user
     * types.
     */
    private String announcement;

    @BindView(R.id.etPublishAnnounce)
    EditText etPublishAnnounce;

    @Override
    protected int initContentView() {
        return R.layout.activity_publish_announcement;
    }

    @Override
    protected void setToolBar(boolean isBack, String title, String rightTitle) {
        // The title arguments passed in are ignored, and fixed strings are forwarded instead; the
        // right label is the same string that isSHowRightTitle returns.
        super.setToolBar(isBack, "\u53d1\u5e03\u516c\u544a", "\u53d1\u9001");
    }

    @Override
    protected String isSHowRightTitle() {
        return "\u53d1\u9001";
    }

    @Override
    protected boolean isSetFilters() {
        return false;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // Attaches a LimitTextWatcher built with 240 to the announcement field.
        etPublishAnnounce.addTextChangedListener(new LimitTextWatcher(240));
        setOnClickRightListener(new BaseSwipeBackActivity.RightClickListener() {
            @Override
            public void onRightClick() {
                announcement = etPublishAnnounce.getText().toString();
                // TextUtils.isEmpty is true only for null or a zero-length string, so text made
                // only of spaces passes this check and is posted.
                if (TextUtils.isEmpty(announcement)) {
                    ToastUtils2.showToast("\u8bf7\u8f93\u5165\u516c\u544a\u5185\u5bb9");
                } else {
                    submitAnnouncement(announcement);
                }
            }

            @Override
            public void onRightForbiddenClick() {

            }
        });
    }

    /**
     * Sends the text under CONTENT, with the user id taken from ApiManager and the token from
     * preferences; the parameter carries the announcement text.
     */
    private void submitAnnouncement(String place) {
        ApiRequests.post(ApiManager.getInstance().getPublishAnnouncementUrl())
                .params(ParamKeys.USER_ID, ApiManager.getInstance().getUserId())
                .params(ParamKeys.TOKEN, PreferenceHelper.getInstance(this).getString(ParamKeys.TOKEN))
                .params(ParamKeys.CONTENT, place)
                .execute(new JsonCallback<PlacardDetail>(this) {
                    // The failure and error handlers are empty, so after a failed post nothing
                    // happens here and the screen stays open for another try.
                    @Override
                    protected void onFailure(int code, String msg, Call call) {

                    }

                    @Override
                    protected void onSuccess(PlacardDetail dataInfo, Call call) {
                        // Starting the circle screen before finish() leaves the user on
                        // BusinessCircleActivity rather than on whatever screen opened this one.
                        PublishAnnouncementActivity.this.startActivity(new Intent(PublishAnnouncementActivity.this, BusinessCircleActivity.class));
                        finish();
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                    }
                });

    }

}
