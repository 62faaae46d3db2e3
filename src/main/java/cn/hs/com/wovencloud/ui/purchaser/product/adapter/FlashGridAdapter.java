/*
 * Shows a flash-sale activity as a header with a countdown above a two-column grid of its goods;
 * only the row at position 0 gets content, and later rows just hide their header. The countdown
 * length comes from the first item: the time to its end when its state is "1", otherwise the time
 * to its start, both measured from that item's now_time. Each timer that starts is stored on its
 * holder and listed in timedHolders, so recycling, rebinding or cancelCountdown can stop it. The
 * host learns that a countdown ended through OnCountdownFinishListener.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.model.FlashSaleItem;
import cn.hs.com.wovencloud.util.DateUtils2;

import java.util.ArrayList;
import java.util.List;

public class FlashGridAdapter extends RecyclerView.Adapter<FlashGridAdapter.ViewHolder> {
    private Context context;
    private List<FlashSaleItem> items;
    private String activityTitle;
    /**
     * The timer most recently started by any holder. startCountdown sets it, and onFinish and
     * cancelCountdown read it.
     */
    CountDownTimer countDownTimer;
    /**
     * Milliseconds for the next timer, written by bindGrid just before startCountdown reads it.
     */
    long remainingTime=0l;
    /**
     * Holders that have a running timer, so cancelCountdown can stop all of them.
     */
    private final List<ViewHolder> timedHolders = new ArrayList<>();

    public FlashGridAdapter(Context context, List<FlashSaleItem> items, String activityTitle) {
        this.context = context;
        // Keeps the caller's list itself, and the child grid receives that same list.
        this.items = items;
        this.activityTitle = activityTitle;
    }

    @Override
    public FlashGridAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_flash_parent_item_grid, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final FlashGridAdapter.ViewHolder holder, final int position) {
        bindGrid(holder, position);
    }

    private void bindGrid(final ViewHolder holder, final int position) {
        // Two columns, with vertical scrolling turned off so the nested grid leaves scrolling to
        // its parent.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        holder.mStorageItemRecyclerView.setLayoutManager(layoutManager);
        if (items != null && items.size() > 0) {
            if (position == 0) {
                holder.rlStorageHeader.setVisibility(View.VISIBLE);
                holder.mStorageItemRecyclerView.setVisibility(View.VISIBLE);
                holder.tvActivityTitle.setText(activityTitle);
                if ("1".equals(items.get(0).getState())) {
                    holder.textEnd.setText("距结束");
                    //结束时间
                    remainingTime = DateUtils2.getMillisDiff(items.get(0).getEnd_time(),items.get(0).getNow_time());
                } else {
                    holder.textEnd.setText("距开始");
                    //开始时间
                    remainingTime = DateUtils2.getMillisDiff(items.get(0).getStart_time(),items.get(0).getNow_time());
                }

                //剩余时间 毫秒
                if (remainingTime > 0){
                    // A zero or negative difference starts no timer, so the digit views keep their
                    // layout text. A holder bound again stops its own earlier timer; the timer of a
                    // holder that is recycled (also one a measuring layout manager bound) stops in
                    // onViewRecycled.
                    stopCountdown(holder);
                    startCountdown(holder);
                    holder.countDownTimer = countDownTimer;
                    timedHolders.add(holder);
                }
                // A new child adapter over the whole list is built on every bind of position 0.
                FalshChildAdapter childAdapter = new FalshChildAdapter(context, items);
                holder.mStorageItemRecyclerView.setAdapter(childAdapter);
            } else {
                // Rows after the first only hide their header; their grid keeps any adapter an
                // earlier bind gave it.
                holder.rlStorageHeader.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Starts a ticker that fires about every second for remainingTime and stores it in the
     * countDownTimer field; the caller then copies it onto the holder.
     */
    public void startCountdown(final ViewHolder holder) {
        countDownTimer = new CountDownTimer(remainingTime, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 90,061,000 ms gives day 1, hour 1, minute 1, second 1. Days are
                // folded into the hours, so the hour view reads 25.
                long day = millisUntilFinished / (1000 * 60 * 60 * 24);
                long hour = (millisUntilFinished - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);

                long minute = (millisUntilFinished - day* (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60);
                long second = (millisUntilFinished - day* (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;
                hour += day * 24;

                // Hours, minutes and seconds under 10 each get a leading zero. For 3,725,000 ms
                // the views read 01, 02 and 05; hours of 10 or more are shown as they are.
                if (hour < 10) {
                    holder.tvHour.setText("0" + hour);
                   if (minute<10){
                       holder.tvFen.setText("0"+minute);
                       if (second<10){
                           holder.tvMiao.setText("0"+second);
                       }else {
                           holder.tvMiao.setText(second +"");
                       }
                   }else {
                       holder.tvFen.setText(minute + "");
                       if (second<10){
                           holder.tvMiao.setText("0"+second);
                       }else {
                           holder.tvMiao.setText(second +"");
                       }
                   }

                } else {
                    holder.tvHour.setText(hour + "");
                    if (minute<10){
                        holder.tvFen.setText("0"+minute);
                        if (second<10){
                            holder.tvMiao.setText("0"+second);
                        }else {
                            holder.tvMiao.setText(second +"");
                        }
                    }else {
                        holder.tvFen.setText(minute + "");
                        if (second<10){
                            holder.tvMiao.setText("0"+second);
                        }else {
                            holder.tvMiao.setText(second +"");
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                holder.tvHour.setText("00");
                holder.tvFen.setText("00");
                holder.tvMiao.setText("00");
                // The check reads the adapter field, not this holder's timer, and then clears it.
                // So only the first finish while the field is set reaches the listener.
                if (countDownTimer!=null){
                    countDownTimer.cancel();
                    countDownTimer=null;
                    countdownFinishListener.onCountdownFinish();
                }
            }

        }.start();
    }

    /**
     * Loops over a copy because stopCountdown removes each holder from timedHolders.
     */
    public void cancelCountdown(){
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
        for (ViewHolder holder : new ArrayList<>(timedHolders)) {
            stopCountdown(holder);
        }
    }

    /**
     * Stops a timer before its views are reused for another row.
     */
    @Override
    public void onViewRecycled(ViewHolder holder) {
        stopCountdown(holder);
    }

    /**
     * When the holder has no timer, only the list removal runs, and removing a holder that is not
     * listed changes nothing.
     */
    private void stopCountdown(ViewHolder holder) {
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
            holder.countDownTimer = null;
        }
        timedHolders.remove(holder);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rvStorageItemRecommend)
        RecyclerView mStorageItemRecyclerView;
        @BindView(R.id.rlStorageHeader)
        RelativeLayout rlStorageHeader;
        @BindView(R.id.tv_hour)
        TextView tvHour;
        @BindView(R.id.tv_fen)
        TextView tvFen;
        @BindView(R.id.tv_miao)
        TextView tvMiao;
        @BindView(R.id.tvEnd)
        TextView textEnd;
        @BindView(R.id.tvActivityTitle)
        TextView tvActivityTitle;
        /**
         * The timer writing into this holder's digit views, or null when none is running.
         */
        CountDownTimer countDownTimer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Called when the latest timer finishes.
     */
    private OnCountdownFinishListener countdownFinishListener;

    public OnCountdownFinishListener getCountdownFinishListener() {
        return countdownFinishListener;
    }

    public void setCountdownFinishListener(OnCountdownFinishListener countdownFinishListener) {
        this.countdownFinishListener = countdownFinishListener;
    }

    public interface OnCountdownFinishListener {
        void onCountdownFinish();
    }
}
