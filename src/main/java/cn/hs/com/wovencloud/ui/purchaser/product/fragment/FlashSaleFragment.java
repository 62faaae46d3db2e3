/*
 * Shows a paged list of flash-sale goods, either the running sale (saleType 0) or the upcoming one
 * (saleType 1), with a countdown to its end or its start. Callers pass the seller, activity, type
 * and refresh layout through loadData or loadPage. loadList posts these with pageIndex and
 * pageSize, and onSuccess merges the page into the list for that type, hands it to
 * FalshSaleAdapter and starts the countdown from the response's times. The timer is cancelled on
 * pause, stop and destroy, and onResume reloads page 1 once loadData has supplied a refresh
 * layout.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseFragment;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.model.FalshSaleBean;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.FlashSaleActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.FalshSaleAdapter;
import cn.hs.com.wovencloud.util.DateUtils2;
import cn.hs.com.wovencloud.widget.smartrefresh.SmartRefreshLayout;

import com.dou361.dialogui.DialogUIUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FlashSaleFragment extends BaseFragment {
    @BindView(R.id.rvFlashSale)
    RecyclerView rvFlashSale;
     /**
      * Each request asks for pageSize items. pageIndex is 1-based, and 1 marks a refresh that
      * replaces the list rather than appending to it.
      */
     public  int pageSize=8;
     public   int pageIndex = 1;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_fen)
    TextView tvFen;
    @BindView(R.id.tv_miao)
    TextView tvMiao;
    @BindView(R.id.textEnd)
    TextView textEnd;
    @BindView(R.id.tvAD)
    TextView tvAD;
    private SmartRefreshLayout smartRefreshLayout;
    CountDownTimer countDownTimer;
    private int saleType = 0;//热门0  即将1
    /**
     * Items are accumulated per type, so paging one type never mixes in items of the other;
     * onSuccess hands the adapter the full list for the current type.
     */
    private List<FalshSaleBean.GoodsItem> madRushList = new ArrayList<>();
    private List<FalshSaleBean.GoodsItem> soonRushList = new ArrayList<>();
    @BindView(R.id.layoutHidde)
    RelativeLayout layoutHidde;
    @BindView(R.id.tvRush)
    TextView tvRush;
    FalshSaleAdapter adapter = null;
    /**
     * Milliseconds left until the sale ends (type 0) or starts (type 1); set in onSuccess and used
     * as the timer's total length.
     */
    long remainMillis = 0;
    private String sellerId = "";
    private String activityId = "";
    /**
     * One dialog view, with its icon and text, is built in onPause2 and reused for every subscribe
     * or cancel message.
     */
    View dialogView;
    Dialog dialog;
    ImageView dialogIcon;
    TextView dialogText;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_flash_sale;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // All view setup lives in onPause2; initData just runs it.
        onPause2();

    }

    @Override
    public void onPause2() {
        super.onPause2();
        // Nested scrolling is off, so the list scrolls with its parent; each run creates a fresh
        // adapter that replaces any earlier one.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvFlashSale.setLayoutManager(manager);
        rvFlashSale.setNestedScrollingEnabled(false);
        adapter = new FalshSaleAdapter(getActivity());
        rvFlashSale.setAdapter(adapter);
        Log.d("flashsale", "falshSaleAdapter"+adapter);
        // saleType is read here, at setup time, to pick the banner text; later changes through
        // loadData or loadPage do not rerun this.
        if (saleType == 0) {
            tvAD.setText("·限时抢购 低价疯抢·");
        } else {
            tvAD.setText("·设置提醒 好货不错过·");
        }
         dialogView = View.inflate(getActivity(), R.layout.custom_dialog_layout, null);
         dialogIcon = (ImageView) dialogView.findViewById(R.id.iv_1);
         dialogText = (TextView) dialogView.findViewById(R.id.tv_1);

        // The change listener is attached only for the upcoming list, and only if saleType is
        // already 1 when this runs.
        if (1 == saleType) {//即将秒杀
            adapter.setChangeListener(new FalshSaleAdapter.OnChangeListener() {
                @Override
                public void onChanged(int currentType) {
                    // A subscribe or cancel reloads the list from page 1 and calls
                    // resetSoonRushPageIndex on the host activity. currentType 0 selects the
                    // success icon and message; any other value selects the cancel ones.
                    pageIndex=1;
                    loadList();
                    Log.d("flashsale", "刷新此处");
                     if (currentType == 0) {
                        dialogIcon.setImageResource(R.drawable.tongzhi);
                        dialogText.setText("预购成功,开抢时会发通知提醒你呦!");
                    } else {
                        dialogIcon.setImageResource(R.drawable.cancel_t);
                        dialogText.setText("已取消预购,开抢后将无法提醒!");
                    }
                    ((FlashSaleActivity) getActivity()).resetSoonRushPageIndex();
                    // The dialog is created on the first change and shown again on later ones;
                    // because it wraps the same dialogView, the icon and text set above change
                    // what it displays.
                    if (dialog == null) {
                        dialog = DialogUIUtils.showCustomAlert(getActivity(), dialogView, Gravity.CENTER, true, true).show();
                    }
                    dialog.show();

                }
            });
        }
    }

    /**
     * Stores the refresh layout, which onSuccess uses without a null check, so this must run
     * before any response to loadList arrives.
     */
    public void loadData(SmartRefreshLayout smartRefreshLayout, ImageView ivPlus, int rushType, String sellerId, String activityId) {
        this.smartRefreshLayout = smartRefreshLayout;
        this.saleType = rushType;
        this.activityId = activityId;
        this.sellerId = sellerId;
        loadList();
    }

    @Override
    public void onShow() {

    }

    /**
     * Unlike loadData, this sets an explicit page, so a caller can request page 2 onward for
     * load-more or page 1 for a refresh.
     */
    public void loadPage(int type, int pageIndex, String sellerId, String activityId) {
        this.saleType = type;
        this.pageIndex = pageIndex;
        this.activityId = activityId;
        this.sellerId = sellerId;
        loadList();
    }

    public void loadList() {
        Log.d("flashsale", "currentIndex"+saleType);
        // saleType 0 posts to the running-sale URL; any other value posts to the upcoming-sale
        // URL.
        String url = (saleType == 0) ? ApiManager.getInstance().getMadRushListUrl() : ApiManager.getInstance().getSoonRushListUrl();
        ApiRequests.postRequest(url)
                .params("seller_id", sellerId)
                .params("activity_id", activityId)
                .params("pagesize", pageSize)
                .params("pageindex", pageIndex)
                .execute(new JsonCallback<FalshSaleBean>(getActivity()) {
                    @Override
                    protected void onSuccess(final FalshSaleBean bean, Call call ) {
                        Log.d("flashsale", "bean"+bean);
                        // An empty first page shows the placeholder layout and turns off
                        // load-more; an empty later page leaves the list as it is.
                        if ((bean.getData() == null || bean.getData().size() == 0) && 1 == pageIndex) {
                            layoutHidde.setVisibility(View.VISIBLE);
                            rvFlashSale.setVisibility(View.GONE);
                            smartRefreshLayout.setEnableLoadMore(false);
                        }
                        // A non-empty page shows the list and re-enables load-more. On page 1 the
                        // type's list is cleared before adding; on later pages the items are
                        // appended. Example with pageSize 8: page 1 returns 8 items, page 2
                        // returns 3, and the adapter then receives all 11.
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            layoutHidde.setVisibility(View.GONE);
                            rvFlashSale.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setEnableLoadMore(true);
                            int size = bean.getData().size();
                            if (saleType == 0) {//热门
                                if (size > 0) {
                                    if (1 == pageIndex) {
                                        madRushList.clear();
                                        madRushList.addAll(bean.getData());
                                    } else {
                                        madRushList.addAll(bean.getData());
                                    }
                                } else if (1 == pageIndex) {
                                    layoutHidde.setVisibility(View.VISIBLE);
                                    rvFlashSale.setVisibility(View.GONE);
                                    smartRefreshLayout.setEnableLoadMore(false);
                                    madRushList.clear();
                                }

                                Log.d("flashsale", "falsh"+adapter);
                                adapter.setData(madRushList, pageIndex,saleType, bean);
                            } else {
                                if (size > 0) {
                                    if (1 == pageIndex) {
                                        soonRushList.clear();
                                        soonRushList.addAll(bean.getData());
                                    } else {
                                        soonRushList.addAll(bean.getData());
                                    }
                                    Log.d("flashsale", "falsh1"+adapter);
                                } else if (1 == pageIndex) {
                                    layoutHidde.setVisibility(View.VISIBLE);
                                    rvFlashSale.setVisibility(View.GONE);
                                    smartRefreshLayout.setEnableLoadMore(false);
                                    soonRushList.clear();
                                }
                            adapter.setData(soonRushList, pageIndex,saleType, bean);
                            }
                            // The countdown target depends on the type: end_time for the running
                            // sale and start_time for the upcoming one, each measured against the
                            // response's now_time rather than the device clock.
                            if (saleType == 0) {//热门
                                textEnd.setText("距结束");
                                remainMillis= DateUtils2.getMillisDiff(bean.getBase_data().getEnd_time(), bean.getBase_data().getNow_time());
                            } else {
                                textEnd.setText("距开始");
                                remainMillis= DateUtils2.getMillisDiff(bean.getBase_data().getStart_time(), bean.getBase_data().getNow_time());
                            }
                            // The timer restarts on every successful non-empty page, load-more
                            // pages included; a zero or negative remainder leaves the display and
                            // any running timer untouched.
                            if (size > 0 && remainMillis > 0) {
                                startCountDown(bean);

                            }
                        } else {//数据为空
                            // With no items, tvRush gets a waiting message that depends on the
                            // type.
                            if (1 == saleType) {//即将
                                tvRush.setText("活动筹备中,敬请期待!");
                            } else {//热门
                                tvRush.setText("疯抢即将开始,敬请期待!");
                            }
                        }


                        // The page number tells which gesture is pending: page 1 ends the
                        // pull-to-refresh, and later pages end the load-more.
                        if (smartRefreshLayout != null && 1 == pageIndex) {
                            smartRefreshLayout.finishRefresh();
                        } else if (smartRefreshLayout != null && 1 < pageIndex) {
                            smartRefreshLayout.finishLoadMore();
                        }
                    }

                    // Errors reach only the log; lists stay as they were and the refresh or
                    // load-more ends, the next load-more asking for the failed page again.
                    @Override
                    protected void onError(int code, String errorMsg, Call call) {
                        Log.d("flashsale", "bean"+errorMsg);
                        if (smartRefreshLayout != null && 1 == pageIndex) {
                            smartRefreshLayout.finishRefresh();
                        } else if (smartRefreshLayout != null && 1 < pageIndex) {
                            smartRefreshLayout.finishLoadMore();
                            ((FlashSaleActivity) getActivity()).undoPageIndex(saleType);
                        }
                    }

                    // Transport failures are handled the same way as the errors above, but without
                    // logging.
                    @Override
                    protected void onFailure(Call call, Response response, Exception e) {
                        if (smartRefreshLayout != null && 1 == pageIndex) {
                            smartRefreshLayout.finishRefresh();
                        } else if (smartRefreshLayout != null && 1 < pageIndex) {
                            smartRefreshLayout.finishLoadMore();
                            ((FlashSaleActivity) getActivity()).undoPageIndex(saleType);
                        }
                    }
                });
    }



    @Override
    public void onResume() {
        super.onResume();
        // A non-null layout means loadData has already run, so returning to the fragment refreshes
        // page 1, which can restart the countdown that onPause cancelled.
        if(smartRefreshLayout!=null){
            pageIndex=1;
            loadList();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void startCountDown(final FalshSaleBean bean) {
        // a running timer would otherwise be lost and keep ticking
        if(countDownTimer!=null) {
            countDownTimer.cancel();
        }

        // Ticks every 1000 ms over remainMillis in total; each tick takes the time left from
        // CountDownTimer itself, not from remainMillis.
        countDownTimer = new CountDownTimer(remainMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Days are folded into the hours. Example: 93,784,000 ms gives 1 day, 2 h, 3 m, 4 s
                // and shows 26:03:04.
                long days = millisUntilFinished / (1000 * 60 * 60 * 24);
                long h = (millisUntilFinished - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long m = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - h * (1000 * 60 * 60)) / (1000 * 60);
                long s = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - h * (1000 * 60 * 60) - m * (1000 * 60)) / (1000);
                h += days * 24;
                // Each part below 10 gets a leading zero. Example: 5 h 7 m 42 s shows 05, 07 and
                // 42. With days folded in, the hour field can grow past two digits, as in 100.
                if (h < 10) {
                    tvHour.setText("0" + h);
                    if (m < 10) {
                        tvFen.setText("0" + m);
                        if (s < 10) {
                            tvMiao.setText("0" + s);
                        } else {
                            tvMiao.setText("" + s);
                        }
                    } else {
                        tvFen.setText("" + m);
                        if (s < 10) {
                            tvMiao.setText("0" + s);
                        } else {
                            tvMiao.setText("" + s);
                        }
                    }
                } else {
                    tvHour.setText("" + h);
                    if (m < 10) {
                        tvFen.setText("0" + m);
                        if (s < 10) {
                            tvMiao.setText("0" + s);
                        } else {
                            tvMiao.setText("" + s);
                        }
                    } else {
                        tvFen.setText("" + m);
                        if (s < 10) {
                            tvMiao.setText("0" + s);
                        } else {
                            tvMiao.setText("" + s);
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                tvHour.setText("00");
                tvFen.setText("00");
                tvMiao.setText("00");
                // When time runs out, the list is reloaded from page 1, and the timer reference is
                // dropped so that a later startCountDown does not cancel a finished timer.
                pageIndex=1;
                loadList();
                if(countDownTimer!=null) {
                    countDownTimer.cancel();
                    countDownTimer=null;
                }

            }
        };
        countDownTimer.start();
    }
    @Override
    public void onPause() {
        super.onPause();
        // The timer stops whenever the fragment pauses, so ticks do not write to the views while
        // it is not in front; the reload in onResume can bring it back.
        if(countDownTimer!=null) {
            countDownTimer.cancel();
            countDownTimer=null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // The null check makes this a no-op when onPause has already cancelled the timer.
        if(countDownTimer!=null) {
            countDownTimer.cancel();
            countDownTimer=null;
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // A response that arrives after onStop can start a new timer, so the timer is cancelled
        // once more here.
        if(countDownTimer!=null) {
            countDownTimer.cancel();
            countDownTimer=null;
        }
    }
}
