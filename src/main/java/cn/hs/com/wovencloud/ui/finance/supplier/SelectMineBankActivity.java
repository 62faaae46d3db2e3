/*
 * Shows the user's bank cards in one of two modes chosen by the "ticash" extra. In the default
 * mode a tap opens BankInfoActivity; with any nonzero value a tap returns result code 11 to the
 * caller and closes this screen. Three fixed names fill the list rendered by SelectBankAdapter,
 * and the title bar's add text opens AddBankActivity.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.ui.finance.adapter.SelectBankAdapter;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SelectMineBankActivity extends BaseActivity {
    @BindView(R.id.bank_rv)
    XRecyclerView bankRv;
    private SelectBankAdapter bankAdapter;
    private List<String> bankList = new ArrayList<>();

    /**
     * Read in initListener before the item listener is set, so each tap sees the mode this screen
     * was started with.
     */
    private int fromTiCash = 0;//0正常模式  1提现进入

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_mine_bank;
    }

    @Override
    public void initListener() {
        setTitle("选择银行卡", "添加");
        titleBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), AddBankActivity.class));
            }
        });
        fromTiCash = getIntent().getIntExtra("ticash", 0);
        bankList.add("建设银行");
        bankList.add("义乌银行");
        bankList.add("交通银行");
        bankRv.setLayoutManager(new LinearLayoutManager(getContext2()));
        bankAdapter = new SelectBankAdapter(this, bankList);
        bankRv.setAdapter(bankAdapter);
        bankAdapter.setOnItemClickListener(new SelectBankAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (fromTiCash == 0) {
                    startActivity(new Intent(SelectMineBankActivity.this, BankInfoActivity.class));
                } else {
                    Intent intent = new Intent();
                    // The result Intent carries no extras and position is unused, so the caller
                    // receives only code 11, not which card was picked.
                    setResult(11, intent);
                    finish();
                }
            }
        });

    }
}
