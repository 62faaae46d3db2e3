/*
 * Runs a cash-out screen. Tapping either bank row opens SelectMineBankActivity for a result, and
 * tapping tv_ti_cash shows a confirm dialog whose confirm button opens TicashProcessActivity. When
 * the picker answers request 101 with result code 11, the myBank row is hidden and layoutBank is
 * shown in its place. The views and clicks are wired by TiCashActivity_ViewBinding, so the
 * @BindView fields are usable only after binding.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;

public class TiCashActivity extends BaseActivity {
    @BindView(R.id.layout_bank)
    RelativeLayout layoutBank;
    /**
     * Request code for both bank-picker launches; onActivityResult compares against the literal
     * 101, so changing only this field stops the result from being recognized.
     */
    private final int requestCode = 101;
    @BindView(R.id.layout_select_back)
    LinearLayout myBank;
    AlertDialog alertDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_cash;
    }

    @Override
    public void initListener() {
        setTitle("提现");
    }

    /**
     * Inflates pop_ti_cashl and shows a new dialog on each call, storing it in alertDialog so both
     * button listeners can dismiss it; confirm dismisses first, then starts TicashProcessActivity.
     */
    public void registerHomeWatcher() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.create();
        View view = LayoutInflater.from(this).inflate(R.layout.pop_ti_cashl, null);
        builder.setView(view);
        alertDialog = builder.show();
        //取消
        TextView tv_clear = (TextView) view.findViewById(R.id.tv_clear);
        //确定
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                startActivity(new Intent(TiCashActivity.this, TicashProcessActivity.class));
            }
        });
    }


    /**
     * Both bank rows start the same picker with extra ticash=1, so either tap ends in the same
     * result handling.
     */
    @OnClick({R.id.layout_bank, R.id.layout_select_back, R.id.tv_ti_cash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_bank:
                startActivityForResult(new Intent(TiCashActivity.this, SelectMineBankActivity.class).putExtra("ticash", 1), requestCode);

                break;
            case R.id.layout_select_back:
                startActivityForResult(new Intent(TiCashActivity.this, SelectMineBankActivity.class).putExtra("ticash", 1), requestCode);
                break;
            case R.id.tv_ti_cash:
                registerHomeWatcher();

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both codes must match: a return of result 11 for request 101 swaps the rows, while any
        // other result code, such as a cancelled pick, leaves the layout unchanged.
        if (101 == requestCode && 11 == resultCode) {
            myBank.setVisibility(View.GONE);
            layoutBank.setVisibility(View.VISIBLE);

        }
    }
}
