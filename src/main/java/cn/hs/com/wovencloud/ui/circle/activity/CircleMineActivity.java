/*
 * Shows the user's own circle menu, a column of rows that each open another circle screen.
 * initUiAndListener gives all seven rows a click listener of the same class. It then shows or
 * hides the four management rows from a stored boolean preference, which counts as false when
 * absent. CircleMenuClickListener dispatches on the clicked view's id, so a new row needs a bound
 * field, a listener and a case there.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ParamKeys;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;

/**
 * Fields are filled by CircleMineActivity_ViewBinding; they are null before binding and after
 * unbind.
 */
public class CircleMineActivity extends BaseSwipeBackActivity {

    @BindView(R.id.llLookMyCircle)
    LinearLayout llLookMyCircle;
    @BindView(R.id.llReceiveResponse)
    LinearLayout llReceiveResponse;
    @BindView(R.id.llMineHomePage)
    LinearLayout llMineHomePage;
    @BindView(R.id.llGroupManager)
    LinearLayout llGroupManager;
    @BindView(R.id.llReceiveReport)
    LinearLayout llReceiveReport;
    @BindView(R.id.llAnnouncement)
    LinearLayout llAnnouncement;
    @BindView(R.id.llSkip2PromoteCircle)
    LinearLayout llSkip2PromoteCircle;

    @Override
    protected int initContentView() {
        return R.layout.activity_circle_mine;
    }

    @Override
    protected void setToolBar(boolean isSelect, String title) {
        // The caller's title is ignored and replaced with this screen's fixed title.
        super.setToolBar(isSelect, "我的圈子");

    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // Listeners go on every row, including management rows that may be hidden next; a GONE
        // view takes no touches, so the listener needs no extra check.
        initClickListeners();

        if(PreferenceHelper.getInstance(this).getBoolean(ParamKeys.IS_CIRCLE_MANAGER,false)){//管理相关入口仅在该标志为 true 时显示
            llGroupManager.setVisibility(View.VISIBLE);
            llReceiveReport.setVisibility(View.VISIBLE);
            llAnnouncement.setVisibility(View.VISIBLE);
            llSkip2PromoteCircle.setVisibility(View.VISIBLE);
        }else {
            llGroupManager.setVisibility(View.GONE);
            llReceiveReport.setVisibility(View.GONE);
            llAnnouncement.setVisibility(View.GONE);
            llSkip2PromoteCircle.setVisibility(View.GONE);
        }
    }

    private void initClickListeners() {
        // Every row gets its own instance of the same class; which screen opens is decided later
        // from the clicked view's id.
        llLookMyCircle.setOnClickListener(new CircleMenuClickListener());
        llReceiveResponse.setOnClickListener(new CircleMenuClickListener());
        llMineHomePage.setOnClickListener(new CircleMenuClickListener());
        llGroupManager.setOnClickListener(new CircleMenuClickListener());
        llReceiveReport.setOnClickListener(new CircleMenuClickListener());
        llAnnouncement.setOnClickListener(new CircleMenuClickListener());
        llSkip2PromoteCircle.setOnClickListener(new CircleMenuClickListener());
    }

    /**
     * Non-static inner class, so it can start activities with the enclosing activity as the Intent
     * context.
     */
    private class CircleMenuClickListener extends SafeClickListener {

        @Override
        protected void onSafeClick(View v) {
            // An id with no case falls through and does nothing, so a row wired above but missing
            // here is silently inert.
            switch (v.getId()) {
                case R.id.llLookMyCircle:
                    startActivity(new Intent(CircleMineActivity.this, BusinessCircleActivity.class));
                    break;
                case R.id.llReceiveResponse:
                    startActivity(new Intent(CircleMineActivity.this, CircleResponseActivity.class));
                    break;
                case R.id.llMineHomePage:
                    // Only this row passes an extra, is_look_self_page set to true; the receiving
                    // screen must read it under the same key.
                    startActivity(new Intent(CircleMineActivity.this, CircleHomePageNewActivity.class)
                            .putExtra("is_look_self_page", true));
                    break;
                case R.id.llGroupManager:
                    startActivity(new Intent(CircleMineActivity.this, CircleGroupManagerActivity.class));
                    break;
                case R.id.llReceiveReport:
                    startActivity(new Intent(CircleMineActivity.this, CircleReportActivity.class));
                    break;
                case R.id.llAnnouncement:
                    startActivity(new Intent(CircleMineActivity.this, PublishAnnouncementActivity.class));
                    break;
                case R.id.llSkip2PromoteCircle:
                    startActivity(new Intent(CircleMineActivity.this, CircleShareActivity.class));
                    break;

            }
        }
    }
}
