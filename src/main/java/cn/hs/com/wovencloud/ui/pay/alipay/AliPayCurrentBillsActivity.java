/*
 * Lists the Alipay bills between the stored supplier and purchaser in a paged pull-to-refresh
 * list, and lets managers open a confirm screen for one bill. initUiAndListener sets up the right
 * toolbar action, configures the XRecyclerView and starts a refresh. loadBills posts ids from
 * preferences with the page index and size. A refresh resets to page 1 and stores the reply's time
 * limit, while a load-more sends that time limit and appends the results. Each successful reply
 * also saves the manager flag, which showAmountConfirm checks before it opens
 * AliPayAmountConfirmActivity.
 */
package cn.hs.com.wovencloud.ui.pay.alipay;

import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BillItem;
import cn.hs.com.wovencloud.data.model.ManagerLimit;
import cn.hs.com.wovencloud.ui.pay.alipay.util.AliPayInstallChecker;
import cn.hs.com.wovencloud.ui.pay.alipay.adapter.CurrentBillsAdapter;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.SpacesItemDecoration;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.utils.ScreenUtils2;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.xrecyclerview.XRecyclerView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 支付宝当前的账单界面
 */

public class AliPayCurrentBillsActivity extends BaseSwipeBackActivity {

    @BindView(R.id.xrvCurrentBillsList)
    XRecyclerView xrvCurrentBillsList;
    @BindView(R.id.rlUnInstalledAli)
    RelativeLayout rlUnInstalledAli;
    @BindView(R.id.tvCheckResultHint)
    TextView tvCheckResultHint;//用于显示没有安装支付宝的警告用语
    private CurrentBillsAdapter billsAdapter;

    /**
     * Set only from refresh replies and sent back as TIME_LIMIT on each load-more; it stays null
     * until a refresh succeeds.
     */
    private String timeLimit = null;
    /**
     * Rebuilt by loadBills on every request: null for a refresh, and a fresh set holding only
     * TIME_LIMIT for a load-more.
     */
    private com.lzy.okgo.model.HttpParams httpParams = new com.lzy.okgo.model.HttpParams();

    @Override
    protected boolean isSetFilters() {
        return false;
    }

    private SoundPool soundPool;//声音播放池
    private int startSoundId;//开始发声资源标记
    private int endSoundId;//发声结束的主键

    @Override
    protected void setToolBar(boolean showBack, String title, String rightTitle) {
        // Both title arguments are replaced by fixed texts for the toolbar title and its right
        // action.
        super.setToolBar(showBack, "往来", "支付宝对账");
    }

    @Override
    protected String isSHowRightTitle() {
        return "支付宝对账";
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_ali_pay_current_bills;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // The right toolbar action opens Alipay through AliPayNativeActivity when the app is
        // installed, and otherwise reveals the rlUnInstalledAli warning panel.
        setOnClickRightListener(new RightClickListener() {
            @Override
            public void onRightClick() {
                //检查安装了支付宝没
                if (AliPayInstallChecker.isInstalled(Core.getInstance().getAppContext())) {
                    Core.getInstance().getCurrentActivity().startActivity(new Intent(Core.getInstance().getCurrentActivity(), AliPayNativeActivity.class).putExtra("payali_target_link", "alipayqr://platformapi/startapp?saId=20000168"));
                } else {
                    //直接在这里弹出提示，并进行消失操作
                    rlUnInstalledAli.setVisibility(View.VISIBLE);
                    // Tapping the panel hides it again; each failed check sets a new listener,
                    // which replaces the earlier one.
                    rlUnInstalledAli.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            v.setVisibility(View.GONE);
                        }
                    });
                    tvCheckResultHint.setText("未找到支付宝APP,请安装支付宝");
                }
            }

            @Override
            public void onRightForbiddenClick() {

            }

        });

        // Overriding generateDefaultLayoutParams makes each row fill the list's width and wrap its
        // height, instead of wrapping in both directions.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrvCurrentBillsList.setLayoutManager(linearLayoutManager);
        xrvCurrentBillsList.addItemDecoration(new SpacesItemDecoration(0, ScreenUtils2.dp2px(5.0F), 0, 0));
        xrvCurrentBillsList.setRefreshProgressStyle(22);
        xrvCurrentBillsList.setLoadingMoreProgressStyle(7);
        xrvCurrentBillsList.setArrowImageView(R.drawable.iconfont_downgrey);
        xrvCurrentBillsList.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xrvCurrentBillsList.getDefaultFootView().setLoadingDoneHint("我是有底线的");
        xrvCurrentBillsList.setLimitNumberToCallLoadMore(2);
        // Both pull-down and scroll-to-end go through loadBills, which tells them apart by
        // LoadType.
        xrvCurrentBillsList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadBills(LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                loadBills(LoadType.LOAD_MORE);
            }
        });

        // Starts a refresh at once, so the first page is requested through the same onRefresh path
        // as a user pull.
        xrvCurrentBillsList.refresh();//开始自动刷新

        // onSucceed uses billsAdapter, so the adapter must be assigned before any reply is
        // delivered.
        billsAdapter = new CurrentBillsAdapter();
        xrvCurrentBillsList.setAdapter(billsAdapter);

        //设置回调监听
        billsAdapter.setOnToastConfirmListener(new CurrentBillsAdapter.ToastConfirmListener() {
            @Override
            public void onConfirm(BillItem billItem) {
                showAmountConfirm(billItem);
            }
        });

    }

    private void getDefaultIconId() {
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        startSoundId = soundPool.load(this, R.raw.button_voice, 1);
        endSoundId = soundPool.load(this, R.raw.button_voice_end_01, 1);
    }

    /**
     * 展示给用户账目确认的界面
     */
    private void showAmountConfirm(BillItem billItem) {
        //判断权限问题
        if (PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getInt(ParamKeys.IS_MANAGER, 0) == 0) {
            ToastUtils2.show("该操作权限仅对管理员开放");
        } else {//打开账目确认界面
            Intent intent = new Intent(this, AliPayAmountConfirmActivity.class);
            intent.putExtra("current_bills_bean", billItem);
            startActivity(intent);
            // Sets the enter and exit animations for the transition just started, so it has to
            // come after startActivity.
            overridePendingTransition(R.anim.pop_up_anim, R.anim.pop_no_anim);
        }
    }

    /**
     * Requests one page of bills. mPageIndex and mPageSize are inherited. A load-more advances the
     * index first and steps it back on failure, so a retry asks for the same page. Example: after
     * pages 1 and 2 have loaded, a failed request for page 3 restores mPageIndex to 2, and the
     * next load-more asks for page 3 again.
     */
    private void loadBills(final int loadType) {
        if (loadType == LoadType.REFRESH) {
            mPageIndex = 1;
            // A refresh sends no TIME_LIMIT; the value in its reply is kept in timeLimit for the
            // load-more requests that follow.
            httpParams = null;
        } else {
            mPageIndex++;
            httpParams = new com.lzy.okgo.model.HttpParams();
            httpParams.put(ParamKeys.TIME_LIMIT, timeLimit);
        }

        ApiRequests.postRequest(ApiManager.getInstance().getCurrentBillsUrl())
            .params(ParamKeys.USER_KEY, PreferenceHelper.getInstance(AliPayCurrentBillsActivity.this).getString(ParamKeys.USER_ID))
            .params(ParamKeys.SUPPLIER_SELLER_ID, PreferenceHelper.getInstance(AliPayCurrentBillsActivity.this).getString("im_supplier_seller_id"))
            .params(ParamKeys.PURCHASER_SELLER_ID, PreferenceHelper.getInstance(AliPayCurrentBillsActivity.this).getString("im_purchaser_seller_id"))
            .params(ParamKeys.PURCHASER_USER_ID, PreferenceHelper.getInstance(AliPayCurrentBillsActivity.this).getString("im_purchaser_user_id"))
            .params(httpParams).params(ParamKeys.PAGE_INDEX, mPageIndex)
            .params(ParamKeys.PAGE_SIZE, mPageSize)
            .execute(new JsonCallback<ManagerLimit>(AliPayCurrentBillsActivity.this) {
                @Override
                protected void onFailed(int numCode, String msg, Call call) {
                    // Every outcome has to end the matching indicator, or the list keeps showing
                    // its refresh or load-more spinner.
                    if (loadType == LoadType.REFRESH) {
                        xrvCurrentBillsList.refreshComplete();
                    } else {
                        mPageIndex--;
                        xrvCurrentBillsList.loadMoreComplete();
                    }
                }

                @Override
                protected boolean isShowLoading() {
                    return false;
                }

                @Override
                protected void onSucceed(ManagerLimit data, Call call) {
                    // Saved on every page reply, so the permission check in showAmountConfirm
                    // follows the latest load.
                    PreferenceHelper.getInstance(AliPayCurrentBillsActivity.this).put(ParamKeys.IS_MANAGER, data.getIs_manager());//确定用户的权限问题

                    if (loadType == LoadType.REFRESH) {
                        // Only refresh replies update timeLimit, so every following load-more page
                        // reuses the value from the latest refresh.
                        timeLimit = data.getTime_limit();
                        // A refresh replaces the adapter's bills, while a load-more appends to
                        // them.
                        billsAdapter.setBills(data.getData());
                        xrvCurrentBillsList.refreshComplete();
                    } else {
                        billsAdapter.appendBills(data.getData());
                        xrvCurrentBillsList.loadMoreComplete();
                    }

                }

                // Network and parsing errors get the same page rollback as failed replies.
                @Override
                protected void onError(Call call, Response response, Exception e) {
                    if (loadType == LoadType.REFRESH) {
                        xrvCurrentBillsList.refreshComplete();
                    } else {
                        mPageIndex--;
                        xrvCurrentBillsList.loadMoreComplete();
                    }
                }
            });
    }

}
