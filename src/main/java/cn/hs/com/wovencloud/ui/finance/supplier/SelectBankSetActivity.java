/*
 * Offers ways to reset the payment password through a bank card. Three fixed card labels fill a
 * list, and tapping any of them opens SelectIDsetActivity with "isID" set to 1, so it asks for a
 * card number. The change tap opens the method chooser and the bank-layout tap opens
 * AddBankActivity; both close this screen.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.ui.finance.adapter.BankSetAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectBankSetActivity extends BaseActivity {
    @BindView(R.id.bank_rv)
    RecyclerView bankRv;
    private BankSetAdapter bankSetAdapter;
    /**
     * Holds three entries, two of them identical text. The adapter shows each as its own row.
     */
    private List<String> bankList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_bank_set;
    }

    @Override
    public void initListener() {
        setTitle("选择重置方式");
        bankList.add("中国建设银行 储蓄卡(尾号1234)");
        bankList.add("中国建设银行 储蓄卡(尾号1234)");
        bankList.add("中国交通银行 储蓄卡(尾号1234)");
        bankSetAdapter = new BankSetAdapter(this, bankList);
        bankRv.setLayoutManager(new LinearLayoutManager(getContext2()));
        bankRv.setAdapter(bankSetAdapter);
        bankSetAdapter.setOnItemClickListener(new BankSetAdapter.BankSetItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // isID 1 is the value SelectIDsetActivity checks to switch its prompt and hint
                // from ID card to bank card.
                startActivity(new Intent(SelectBankSetActivity.this, SelectIDsetActivity.class).putExtra("isID", 1));
            }
        });
    }

    @OnClick({R.id.tv_change, R.id.layout_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change:
                startActivity(new Intent(this, SelectSetActivity.class));
                // finish removes this screen from the back stack, so going back from the next
                // screen skips it.
                finish();
                break;
            case R.id.layout_bank:
                startActivity(new Intent(this, AddBankActivity.class));
                finish();
                break;
        }
    }
}
