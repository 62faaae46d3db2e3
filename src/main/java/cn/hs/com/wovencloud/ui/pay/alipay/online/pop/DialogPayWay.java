/*
 * Shows a payment-way dialog that back presses and outside touches cannot close, and reports the
 * pick back to the caller's views. newInstance records the label currently shown in the caller's
 * TextView. It also wraps the caller's listener in one that rewrites that TextView and its icon.
 * onActivityCreated fills the list and seeds the adapter with the recorded label. On a pick the
 * dialog stores it, runs the wrapped listener and dismisses itself.
 */
package cn.hs.com.wovencloud.ui.pay.alipay.online.pop;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.pay.alipay.online.adapter.RVOrderPayAdapter;
import cn.hs.com.wovencloud.ui.pay.alipay.online.bean.PayWay;
import cn.hs.com.wovencloud.widget.circledialog.BaseCircleDialog;

/**
 * 选择支付方式
 */

public class DialogPayWay extends BaseCircleDialog {

    /**
     * Static, so every instance shares it: each newInstance call overwrites it, and the list built
     * in onActivityCreated reads whatever value was set last.
     */
    private static String payWayName;
    private OnPayWaySelectedListener selectedPayWayListener;
    private PayWayListener selectedListener;
    private PayWay selectedPayWay;

    public DialogPayWay() {
    }

    public static DialogPayWay newInstance(Context context, final TextView tvPayWay, final ImageView iVPayWay,
                                           final PayWayListener payWayListener) {
        payWayName = tvPayWay.getText().toString();
        DialogPayWay dialogPayWay = new DialogPayWay();
        // Neither the back key nor a touch outside closes the dialog; it dismisses itself after a
        // pick in the list.
        dialogPayWay.setCanceledBack(false);
        dialogPayWay.setCanceledOnTouchOutside(false);
        dialogPayWay.setOnSelectedPayWayListener(new OnPayWaySelectedListener() {
            @Override
            public void onPayWaySelected(PayWay payWay) {
                tvPayWay.setText(payWay.getPayName());
                payWayName = payWay.getPayName();
                // Two fixed names pick their own icons and any other name gets the third; e.g. a
                // way named 微信支付 shows the wechat drawable.
                if (payWayName.equals("支付宝支付")) {
                    iVPayWay.setImageResource(R.drawable.icon_pay_zhifubao);
                } else if (payWayName.equals("微信支付")) {
                    iVPayWay.setImageResource(R.drawable.wechat);
                } else {
                    iVPayWay.setImageResource(R.drawable.icon_pay_xianxia);
                }

                // The caller's listener may be null; the label and icon are updated either way.
                if (payWayListener != null) {
                    payWayListener.onPayWaySelected(payWay);
                }
            }
        });
        return dialogPayWay;
    }

    public void setSelectedListener(PayWayListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_choose_pay_way, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after createView has inflated the layout, so the list can be looked up in it here.
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.rvPayParkSpaceList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        RVOrderPayAdapter rvOrderPayAdapter = new RVOrderPayAdapter(getContext(), payWayName);
        recyclerView.setAdapter(rvOrderPayAdapter);

        rvOrderPayAdapter.setCheckPayWayListener(new RVOrderPayAdapter.CheckPayWayListener() {
            @Override
            public void onPayWaySelected(PayWay payWay) {
                // The pick is stored before the listener runs, so a listener that calls
                // getSelectedPayWay already sees it.
                selectedPayWay = payWay;
                if (selectedPayWayListener != null) {
                    selectedPayWayListener.onPayWaySelected(payWay);
                }

                // Dismissing after every pick makes the dialog single-choice; getSelectedPayWay
                // stays null until then.
                dismiss();
            }
        });

    }

    /**
     * 拿到选中结果
     *
     * @return payWay
     */
    public PayWay getSelectedPayWay() {
        return selectedPayWay;
    }


    public interface PayWayListener {
        void onPayWaySelected(PayWay payWay);
    }

    public void setOnSelectedPayWayListener(OnPayWaySelectedListener selectedPayWayListener) {
        this.selectedPayWayListener = selectedPayWayListener;
    }

    public interface OnPayWaySelectedListener {
        void onPayWaySelected(PayWay payWay);
    }
}
