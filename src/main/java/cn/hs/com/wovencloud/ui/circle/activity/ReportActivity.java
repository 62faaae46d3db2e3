/*
 * Report screen for circle content. The user picks one of three reasons: two fixed texts or a
 * free-text "other". The report is sent against whichever item the launching intent carried. The
 * checkbox listeners keep the choice single and write the fixed reason into the shared reason
 * field, while the text watcher strips spaces and ties the "other" box to whether any text is
 * present. On submit, click settles reason, rejects an empty one and picks the target by a fixed
 * order of the four extras. reportByType then posts to the matching endpoint, and each success
 * shows a toast and finishes the screen.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.circle.model.CircleComment;
import cn.hs.com.wovencloud.ui.circle.model2.CircleArticleSummary;
import cn.hs.com.wovencloud.ui.circle.model2.CircleFeedItem;
import cn.hs.com.wovencloud.ui.circle.model2.DiscussRef;
import cn.hs.com.wovencloud.ui.circle.model2.ReplyRef;
import cn.hs.com.wovencloud.ui.circle.model2.ReportResultBean;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.ACheckBox;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.filter.EmojiInputFilter;

import okhttp3.Call;
import okhttp3.Response;

public class ReportActivity extends BaseSwipeBackActivity {

    @BindView(R.id.etEditOtherContent)
    EditText etEditOtherContent;
    @BindView(R.id.acbCheckUnHealth)
    ACheckBox acbCheckUnHealth;
    @BindView(R.id.acbCheckRuMa)
    ACheckBox acbCheckRuMa;
    @BindView(R.id.acbCheckOther)
    ACheckBox acbCheckOther;
    /**
     * The text sent as the report reason. The first two checkboxes set it; any uncheck or choosing
     * "other" resets it to null; at submit it is filled from the edit text when "other" is
     * checked.
     */
    private String reason;

    /**
     * The four items come from the intent extras "circle_detail_bean", "discuss_item",
     * "reply_item" and "article_circle". Any of them may be null, and the first non-null one in
     * that order decides what is reported.
     */
    private CircleArticleSummary circleDetailBean;
    private CircleComment discussItem;
    private CircleComment replyItem;
    private CircleFeedItem articleCircle;

    /**
     * These are the values reportByType switches on. Its cases use the literals 0 to 3, so
     * changing a value here would stop it matching.
     */
    private static int TYPE_CIRCLE_DETAIL = 0;
    private static int TYPE_DISCUSS = 1;
    private static int TYPE_REPLY = 2;
    private static int TYPE_ARTICLE = 3;

    @Override
    protected void setToolBar(boolean isShowBack, String titleDate) {
        super.setToolBar(isShowBack, "举报");
    }

    @Override
    protected boolean isSetFilters() {
        return false;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_discuss_repost;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        circleDetailBean = (CircleArticleSummary) getIntent().getSerializableExtra("circle_detail_bean");
        discussItem = (CircleComment) getIntent().getSerializableExtra("discuss_item");
        replyItem = (CircleComment) getIntent().getSerializableExtra("reply_item");

        articleCircle = (CircleFeedItem) getIntent().getSerializableExtra("article_circle");

        // Choosing a fixed reason clears the other two boxes and disables the edit text, so no
        // free text can be typed while a fixed reason is selected.
        acbCheckUnHealth.setOnCheckedChangeListener(new ACheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ACheckBox aCheckBox, boolean isChecked) {
                if (isChecked) {
                    acbCheckRuMa.setChecked(false);
                    acbCheckOther.setChecked(false);
                    reason = "内容不健康";
                    etEditOtherContent.setEnabled(false);
                    etEditOtherContent.setFocusable(false);
                    etEditOtherContent.setFocusableInTouchMode(false);
                } else {
                    // Unchecking drops the reason, so submitting with nothing checked leads to the
                    // "tick an option" toast.
                    reason = null;
                }
            }
        });
        acbCheckRuMa.setOnCheckedChangeListener(new ACheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ACheckBox aCheckBox, boolean isChecked) {
                if (isChecked) {
                    acbCheckUnHealth.setChecked(false);
                    acbCheckOther.setChecked(false);
                    reason = "辱骂他人";
                    etEditOtherContent.setEnabled(false);
                    etEditOtherContent.setFocusable(false);
                    etEditOtherContent.setFocusableInTouchMode(false);
                } else {
                    reason = null;
                }
            }
        });
        acbCheckOther.setOnCheckedChangeListener(new ACheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ACheckBox aCheckBox, boolean isChecked) {
                if (isChecked) {
                    acbCheckUnHealth.setChecked(false);
                    acbCheckRuMa.setChecked(false);
                    // reason stays null while "other" is checked; click copies the typed text into
                    // it only at submit time.
                    reason = null;
                    etEditOtherContent.setEnabled(true);
                    etEditOtherContent.setFocusable(true);
                    etEditOtherContent.setFocusableInTouchMode(true);
                } else {
                    reason = null;
                }
            }
        });
        // setFilters replaces any filters set earlier, so the emoji filter is the only one on this
        // field.
        etEditOtherContent.setFilters(new InputFilter[]{new EmojiInputFilter()});
        etEditOtherContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removes every space: "a b c" splits into "a", "b", "c" and is set back as "abc".
                // setText runs this watcher again, which then finds no space and stops. The caret
                // is put at start, the index where the change began.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    String str1 = "";
                    for (int i = 0; i < str.length; i++) {
                        str1 += str[i];
                    }
                    etEditOtherContent.setText(str1);
                    etEditOtherContent.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Any text marks "other" and clears the fixed reasons; emptying the text leaves
                // all three boxes unchecked.
                if (s.length() > 0) {
                    acbCheckUnHealth.setChecked(false);
                    acbCheckRuMa.setChecked(false);
                    acbCheckOther.setChecked(true);
                } else {
                    acbCheckUnHealth.setChecked(false);
                    acbCheckRuMa.setChecked(false);
                    acbCheckOther.setChecked(false);
                }
            }
        });
    }

    @OnClick({R.id.rlCheckUnHealthWay, R.id.rlCheckRuMaWay, R.id.rlCheckOtherWay, R.id.tvGoToRepost})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tvGoToRepost:
                // With "other" checked, the reason is the typed text, so empty text gives the
                // "fill in the content" toast instead of a request.
                if (acbCheckOther.isChecked()) {
                    reason = etEditOtherContent.getText().toString();
                }
                if (TextUtils.isEmpty(reason)) {
                    if (!acbCheckOther.isChecked()) {
                        ToastUtils2.showToast("请勾选举报选项");
                    } else {
                        ToastUtils2.showToast("请填写举报内容");
                    }
                    return;
                }
                // Only the first non-null item is reported. If none of the four extras was given,
                // the tap passes validation but sends nothing.
                if (circleDetailBean != null) {
                    reportByType(TYPE_CIRCLE_DETAIL);
                } else if (discussItem != null) {
                    reportByType(TYPE_DISCUSS);
                } else if (replyItem != null) {
                    reportByType(TYPE_REPLY);
                } else if (articleCircle != null) {
                    reportByType(TYPE_ARTICLE);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Maps a TYPE_ code to its request; any value outside 0 to 3 does nothing.
     */
    private void reportByType(int type) {
        switch (type) {
            case 0:
                reportCircleDetail();
                break;
            case 1:
                reportDiscuss();
                break;
            case 2:
                reportReply();
                break;
            case 3:
                getDefaultIconId();
                break;
        }
    }


    /**
     * 举报文章
     */
    private void getDefaultIconId() {
        // Reports the "article_circle" item through the same report-article URL that
        // reportCircleDetail uses. It sends the common and stored params, the article's user id
        // and article id, and the reason.
        ApiRequests.postRequest(ApiManager.getInstance().getReportArticleUrl())
                .params(ParamKeys.COMMON_PARAM, ApiManager.getInstance().getCommonParam())
                .params(ParamKeys.STORED_PARAM, PreferenceHelper.getInstance(this).getString(ParamKeys.STORED_PARAM))
                .params(ParamKeys.ARTICLE_USER_ID, articleCircle.getUser_id())
                .params(ParamKeys.ARTICLE_ID, articleCircle.getArticle_id())
                .params(ParamKeys.REPORT_REASON, reason)
                .execute(new JsonCallback<ReportResultBean>(this) {

                    @Override
                    protected void onSuccess(ReportResultBean result, Call request) {
                        // Only success gives feedback, with the toast and the closed screen;
                        // onFailure and onError are empty, so on failure the user stays here with
                        // nothing shown.
                        Toaster.showSeekBar(ReportActivity.this, "举报成功");
                        finish();
                    }

                    @Override
                    protected void onFailure(int errCode, String errMsg, Call request) {

                    }

                    @Override
                    protected void onError(Call request, Response response, Exception e) {

                    }
                });
    }

    /**
     * 举报回复
     */
    private void reportReply() {
        // A reply report sends the reply author's id, taken through getUser, together with the
        // reply id.
        ApiRequests.postRequest(ApiManager.getInstance().getReportReplyUrl())
                .params(ParamKeys.COMMON_PARAM, ApiManager.getInstance().getCommonParam())
                .params(ParamKeys.STORED_PARAM, PreferenceHelper.getInstance(this).getString(ParamKeys.STORED_PARAM))
                .params(ParamKeys.REPLY_USER_ID, replyItem.getUser().getId())
                .params(ParamKeys.REPLY_ID, replyItem.getReply_id())
                .params(ParamKeys.REPORT_REASON, reason)
                .execute(new JsonCallback<ReplyRef>(this) {
                    @Override
                    protected void onSuccess(ReplyRef result, Call request) {
                        Toaster.showSeekBar(ReportActivity.this, "举报成功");
                        finish();
                    }

                    @Override
                    protected void onFailure(int errCode, String errMsg, Call request) {

                    }

                    // Returns false from useDefaultHandling, unlike the two article requests,
                    // which keep JsonCallback's own choice.
                    @Override
                    protected boolean useDefaultHandling() {
                        return false;
                    }

                    @Override
                    protected void onError(Call request, Response response, Exception e) {

                    }
                });
    }

    /**
     * 举报圈子详情
     */
    private void reportCircleDetail() {
        ApiRequests.postRequest(ApiManager.getInstance().getReportArticleUrl())
                .params(ParamKeys.COMMON_PARAM, ApiManager.getInstance().getCommonParam())
                .params(ParamKeys.STORED_PARAM, PreferenceHelper.getInstance(this).getString(ParamKeys.STORED_PARAM))
                .params(ParamKeys.ARTICLE_USER_ID, circleDetailBean.getUser_id())
                .params(ParamKeys.ARTICLE_ID, circleDetailBean.getArticle_id())
                .params(ParamKeys.REPORT_REASON, reason)
                .execute(new JsonCallback<ReportResultBean>(this) {

                    @Override
                    protected void onSuccess(ReportResultBean result, Call request) {
                        Toaster.showSeekBar(ReportActivity.this, "举报成功");
                        finish();
                    }

                    @Override
                    protected void onFailure(int errCode, String errMsg, Call request) {

                    }

                    @Override
                    protected void onError(Call request, Response response, Exception e) {

                    }
                });
    }



    /**
     * 举报评论
     */
    private void reportDiscuss() {
        // The discuss author's id comes from getToReplyUser, not getUser as in reportReply.
        ApiRequests.postRequest(ApiManager.getInstance().getReportDiscussUrl())
                .params(ParamKeys.COMMON_PARAM, ApiManager.getInstance().getCommonParam())
                .params(ParamKeys.STORED_PARAM, PreferenceHelper.getInstance(this).getString(ParamKeys.STORED_PARAM))
                .params(ParamKeys.DISCUSS_USER_ID, discussItem.getToReplyUser().getId())
                .params(ParamKeys.DISCUSS_ID, discussItem.getDiscuss_id())
                .params(ParamKeys.REPORT_REASON, reason)
                .execute(new JsonCallback<DiscussRef>(this) {
                    @Override
                    protected void onSuccess(DiscussRef result, Call request) {
                        Toaster.showSeekBar(ReportActivity.this, "举报成功");
                        finish();
                    }

                    @Override
                    protected void onFailure(int errCode, String errMsg, Call request) {

                    }

                    @Override
                    protected boolean useDefaultHandling() {
                        return false;
                    }

                    @Override
                    protected void onError(Call request, Response response, Exception e) {

                    }
                });
    }
}
