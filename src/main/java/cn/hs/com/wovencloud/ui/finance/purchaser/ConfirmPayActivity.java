/*
 * Lets a purchaser choose a payment method. Setup fills a fixed list of four method names, and
 * tapping layout_pay opens a dialog that lists them through a BankPopAdapter. Picking the fourth
 * entry opens UploadVoucherActivity, while any other entry marks that row selected and opens
 * PayResultActivity.
 */
package cn.hs.com.wovencloud.ui.finance.purchaser;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.ui.finance.adapter.BankPopAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购商确认付款
 */
public class ConfirmPayActivity extends BaseActivity {
    /**
     * The order matters: the item handler treats index 3, the fourth name added, as offline
     * remittance with a voucher upload.
     */
    private List<String> bankNames = new ArrayList<>();
    private BankPopAdapter bankAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comfirm_pay;
    }

    @Override
    public void initListener() {
        setTitle("确认付款");
        bankNames.add("微信支付");
        bankNames.add("支付宝支付");
        bankNames.add("银联转账");
        bankNames.add("线下汇款(上传付款凭证)");
    }

    AlertDialog payDialog;

    /**
     * Each call builds a new dialog and a new adapter over the same bankNames, and payDialog keeps
     * the latest dialog.
     */
    public void registerHomeWatcher() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.create();
        // 获取布局
        View hContentView = LayoutInflater.from(this).inflate(R.layout.pop_bank_pay, null);
        // 设置布局
        builder.setView(hContentView);
        payDialog = builder.show();
        final RecyclerView bankList = (RecyclerView) hContentView.findViewById(R.id.rv_bank);
        bankAdapter = new BankPopAdapter(ConfirmPayActivity.this, bankNames);
        bankList.setLayoutManager(new LinearLayoutManager(this));
        bankList.setAdapter(bankAdapter);
        bankAdapter.setOnItemClickListener(new BankPopAdapter.BankPopItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Index 3 matches the fourth name added in initListener, so reordering bankNames
                // changes which choice uploads a voucher.
                if (3 == position) { //线下汇款
                    startActivity(new Intent(ConfirmPayActivity.this, UploadVoucherActivity.class));
                } else {
                    // The selection mark is set only for the online methods, before moving to the
                    // result screen.
                    bankAdapter.setSelectedPosition(position);
                    startActivity(new Intent(ConfirmPayActivity.this, PayResultActivity.class));
                }
            }
        });
    }

    /**
     * Both ids reach this handler, but only layout_pay has a case; tv_pay falls through the
     * switch.
     */
    @OnClick({R.id.layout_pay, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_pay:
                registerHomeWatcher();
                break;
        }
    }
}
