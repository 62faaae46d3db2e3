/*
 * Shows cash-out records in an XRecyclerView backed by TicashRecordAdapter and filled from the
 * in-memory items list. Tapping any row opens TicashDetailActivity, and the title bar's right text
 * opens AccountActivity.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.ui.finance.adapter.TicashRecordAdapter;
import cn.hs.com.wovencloud.ui.finance.purchaser.AccountActivity;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TiCashRecordActivity extends BaseActivity {
    @BindView(R.id.record_rv)
    XRecyclerView recordRv;
    private List<String> items = new ArrayList<>();
    private TicashRecordAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_cash_record;
    }

    @Override
    public void initListener() {
        setTitle("提现记录");
        titleBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), AccountActivity.class));
            }
        });
        // The items list is filled only here, with three identical entries, before the adapter
        // that renders them is created.
        items.add("处理中");
        items.add("处理中");
        items.add("处理中");
        recordRv.setLayoutManager(new LinearLayoutManager(getContext2()));
        adapter=new TicashRecordAdapter(this,items);
        recordRv.setAdapter(adapter);
        // The clicked index i is not used, so every row opens the same detail screen with no
        // record data passed along.
        adapter.setOnItemClickListener(new TicashRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                startActivity(new Intent(TiCashRecordActivity.this,TicashDetailActivity.class));

            }
        });

    }
}
