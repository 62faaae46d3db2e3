/*
 * Shows cash-out progress, setting a fixed expected-time text in tvGetime. The finish button opens
 * a dialog built from pop_order_detail, and both of its buttons only dismiss it. tvGetime is bound
 * by TicashProcessActivity_ViewBinding and must be bound before initListener sets its text.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;

public class TicashProcessActivity extends BaseActivity {
    @BindView(R.id.tv_get_time)
    TextView tvGetime;
    AlertDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_process;
    }

    @Override
    public void initListener() {
        setTitle("详情");
        tvGetime.setText("预计4-17 10:30前");
    }

    /**
     * Each call inflates a fresh view and stores the shown dialog in the field, which both button
     * listeners read at click time.
     */
    public void registerHomeWatcher() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.create();
        View view = LayoutInflater.from(this).inflate(R.layout.pop_order_detail, null);
        builder.setView(view);
        dialog = builder.show();
        //取消
        TextView tv_clear = (TextView) view.findViewById(R.id.tv_clear);
        //确定
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Confirm behaves like cancel here: it only closes the dialog.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @OnClick(R.id.tv_finish)
    public void onViewClicked() {
        registerHomeWatcher();
    }
}
