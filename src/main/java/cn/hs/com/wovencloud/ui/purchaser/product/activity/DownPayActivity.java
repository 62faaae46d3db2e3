/*
 * Shows the offline bank-transfer screen: it reads one of three payment payloads from the
 * launching intent, lists a single bank name, and passes the payload on to the proof-upload screen
 * when the add-proof text is tapped. initListener fills the payload fields and the price before
 * any click can use them. Whatever was read is forwarded unchanged; payloads that were not chosen
 * stay null, or an empty list for payResponseList. When the proof screen returns under request
 * code 606, this screen sets result 66 and finishes.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.model.BaseResponse2;
import cn.hs.com.wovencloud.data.model.SettleBill;
import cn.hs.com.wovencloud.ui.pay.alipay.AliPayProofActivity;
import cn.hs.com.wovencloud.ui.pay.alipay.online.AliPayOnlineActivity;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.OrderListResponse;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.DownPayAdapter;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 线下汇款
 */

public class DownPayActivity extends BaseActivity {


    @BindView(R.id.bank_rv)
    XRecyclerView bankRv;
    @BindView(R.id.tv_add_pinzheng)
    TextView tvAddPinzheng;
    private DownPayAdapter adapter;
    private List<String> bankNames = new ArrayList<>();
    private String payPrice;
    /**
     * Set only when the intent carries a non-empty "pay_info_bean" list; otherwise it stays null
     * and is forwarded as null.
     */
    private List<BaseResponse2> payInfoList;
    OrderListResponse.EnquiryOrder.EnquiryOrderInfo orderPayInfo = null;
    /**
     * Starts empty and is replaced only when neither other key applies; a missing "payResponse"
     * extra then leaves it null.
     */
    private List<SettleBill> payResponseList= new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_down_pay;
    }

    @Override
    public void initListener() {
        setTitle("线下汇款");

        // A non-empty list wins. An empty list falls through to the order bean, and then to
        // "payResponse". Example: an empty "pay_info_bean" plus an order bean sets orderPayInfo
        // and leaves payInfoList null.
        if (getIntent().getSerializableExtra("pay_info_bean") != null && (((List<BaseResponse2>) getIntent().getSerializableExtra("pay_info_bean")).size() > 0)) {
            payInfoList = (List<BaseResponse2>) getIntent().getSerializableExtra("pay_info_bean");
        } else if (getIntent().getSerializableExtra("pay_info_orderBean") != null) {
            orderPayInfo = (OrderListResponse.EnquiryOrder.EnquiryOrderInfo) getIntent().getSerializableExtra("pay_info_orderBean");
        }else {
            payResponseList= (List<SettleBill>) getIntent().getSerializableExtra("payResponse");
        }
        // Read whichever payload branch was taken.
        payPrice = getIntent().getStringExtra("pay_price");
        bankNames.add("浙江稠州商业银行股份有限公司义乌荷叶塘小微企业专营支行");
        bankRv.setLayoutManager(new LinearLayoutManager(getContext2()));
        // The adapter gets the one-element bankNames list filled just above.
        adapter = new DownPayAdapter(this, bankNames);
        bankRv.setAdapter(adapter);
        // The list is filled locally, so the refresh and load-more states are ended straight away.
        bankRv.refreshComplete();
        bankRv.loadMoreComplete();


    }


    @OnClick(R.id.tv_add_pinzheng)
    public void onViewClicked() {
        Intent intent = new Intent(this, AliPayProofActivity.class);
        // All three payload keys are always sent, even the ones that are null or empty, so the
        // proof screen sees the same choice this screen received.
        intent.putExtra("pay_info_bean", (Serializable) payInfoList);
        intent.putExtra("pay_info_orderBean", orderPayInfo);
        intent.putExtra("pay_price", payPrice);
        intent.putExtra("payResponse",(Serializable)payResponseList);
        intent.putExtra("is_from_im",false);
        // 606 must match the check in onActivityResult.
        startActivityForResult(intent, 606);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("dev", "resultCode" + resultCode + "requestCode" + requestCode);
        // resultCode is not checked, so leaving the proof screen by any route also closes this
        // screen with result 66.
        if (requestCode == 606) {
            setResult(66, new Intent(this, AliPayOnlineActivity.class));
            finish();
        }
    }
}
