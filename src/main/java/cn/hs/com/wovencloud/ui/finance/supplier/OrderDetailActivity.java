/*
 * Shows an order detail screen whose attribute list is filled with four identical fixed labels.
 * Tapping tv_hexiao calls registerHomeWatcher, which shows a dialog inflated from
 * pop_order_detail. In that dialog, the clear and confirm buttons both just dismiss it. The title
 * bar's right text opens AccountActivity, the same screen MyFinanceActivity opens from its title
 * bar.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.ui.finance.adapter.OrdertailAdapter;
import cn.hs.com.wovencloud.ui.finance.purchaser.AccountActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.rc_attribute)
    RecyclerView rcAttribute;
    /**
     * Stored so the button listeners can dismiss the dialog; each registerHomeWatcher call
     * replaces it with the newest one.
     */
    AlertDialog dialog;
    private OrdertailAdapter attributeAdapter;
    private List<String> attributes = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initListener() {
        setTitle("订单详情");
        titleBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), AccountActivity.class));
            }
        });
        attributes.add("均码,粉色");
        attributes.add("均码,粉色");
        attributes.add("均码,粉色");
        attributes.add("均码,粉色");

        rcAttribute.setLayoutManager(new LinearLayoutManager(getContext2()));
        attributeAdapter = new OrdertailAdapter(this, attributes);
        rcAttribute.setAdapter(attributeAdapter);
    }

    /**
     * Builds a new dialog on every call, so another tap on tv_hexiao opens another dialog and the
     * field then points to the newest.
     */
    public void registerHomeWatcher() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.create();
        View layout = LayoutInflater.from(this).inflate(R.layout.pop_order_detail, null);
        builder.setView(layout);
        dialog = builder.show();
        TextView tvClear = (TextView) layout.findViewById(R.id.tv_clear);
        TextView tvConfirm = (TextView) layout.findViewById(R.id.tv_confirm);
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear closes the dialog just as confirm does, and neither reads anything from
                // the layout.
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @OnClick(R.id.tv_hexiao)
    public void onViewClicked() {
        registerHomeWatcher();
    }
}
