/*
 * Lists banks to pick from in a vertical list. Three fixed names fill bankList, which BankAdapter
 * renders, and tapping any row opens AddBankThressActivity whatever its position. The title bar's
 * right text opens AccountActivity.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.ui.finance.adapter.BankAdapter;
import cn.hs.com.wovencloud.ui.finance.purchaser.AccountActivity;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SelectBankActivity extends BaseActivity {
    @BindView(R.id.bank_rv)
    XRecyclerView bankRv;
    private BankAdapter bankAdapter;
    /**
     * Filled in initListener. If that ran again on the same instance, the names would be appended
     * a second time.
     */
    private List<String> bankList=new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_bank;
    }

    @Override
    public void initListener() {
        setTitle("选择银行卡");
        titleBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(),AccountActivity.class));
            }
        });
        bankList.add("建设银行");
        bankList.add("义乌银行");
        bankList.add("交通银行");
        // RecyclerView shows no rows without a layout manager, so one is attached alongside the
        // adapter.
        bankRv.setLayoutManager(new LinearLayoutManager(getContext2()));
        bankAdapter=new BankAdapter(this,bankList);
        bankRv.setAdapter(bankAdapter);
        bankAdapter.setOnItemClickListener(new BankAdapter.OnBankClickListener() {
            @Override
            public void onItemClick(int position) {
                // position is ignored, so every row leads to the same screen with no extra data.
                Intent intent=new Intent(SelectBankActivity.this,AddBankThressActivity.class);
                startActivity(intent);
            }
        });

    }
}
