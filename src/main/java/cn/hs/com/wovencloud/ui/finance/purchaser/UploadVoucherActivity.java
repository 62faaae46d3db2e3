/*
 * Shows a read-only payment voucher for a bill passed in the intent. initUiAndListener reads the
 * Bill, builds one image item per visit-type entry from its voucher URL, and fills in the amount,
 * memo and pay date. getDefaultIconId then attaches a vertical list with a PayProofAdapter. The
 * list shows those images, or is hidden when there are none.
 */
package cn.hs.com.wovencloud.ui.finance.purchaser;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.model.Bill;
import cn.hs.com.wovencloud.data.model.StringHolder;
import cn.hs.com.wovencloud.ui.finance.adapter.UploadVoucherAdapter;
import cn.hs.com.wovencloud.ui.pay.alipay.adapter.PayProofAdapter;
import cn.hs.com.wovencloud.widget.photo.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class UploadVoucherActivity extends BaseSwipeBackActivity {

    @BindView(R.id.ivProofDemoPic)
    ImageView ivProofDemoPic;
    @BindView(R.id.rvUploadPayListView)
    RecyclerView rvUploadPayListView;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvPayTime)
    TextView tvPayTime;

    @Override
    protected boolean isSetFilters() {
        return false;
    }

    protected UploadVoucherAdapter voucherAdapter;

    @BindView(R.id.layoutHis)
    RelativeLayout layoutHis;

    private PayProofAdapter proofAdapter;
    private Bill billDetail;

    @Override
    protected void setToolBar(boolean updateTitle, String title) {
        // Ignores the title passed in and always uses the fixed voucher title.
        super.setToolBar(updateTitle, "付款凭证");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_upload_voucher;
    }

    private ArrayList<ImageItem> imageItems = new ArrayList<>();
    private List<String> proofPaths = new ArrayList<>();
    private List<StringHolder> voucherList = new ArrayList<>();
    protected Context context = this;

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // The "BillDetailsBean" extra is dereferenced straight away, so the screen needs it to be
        // present.
        billDetail = (Bill) getIntent().getSerializableExtra("BillDetailsBean");

        // Image order matches the order of the visit-type entries on the bill.
        for (int i = 0; i < billDetail.getVisit_type_info().size(); i++) {
            ImageItem imageItem = new ImageItem(billDetail.getVisit_type_info().get(i).getVoucher_url());
            imageItems.add(imageItem);
        }

        tvMoney.setText("¥ " + billDetail.getTotal_amount());
        tvRemark.setText(billDetail.getMemo());
        tvPayTime.setText(billDetail.getPay_date());
        getDefaultIconId();
    }

    /**
     * Builds the adapter before checking for images, so the list always has an adapter even when
     * it ends up hidden.
     */
    private void getDefaultIconId() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvUploadPayListView.setLayoutManager(layoutManager);
        proofAdapter = new PayProofAdapter(this, 1);
        rvUploadPayListView.setAdapter(proofAdapter);

        // Data is handed over only when at least one image exists; with none, the list is hidden
        // and setData is never called.
        if (imageItems != null && imageItems.size() > 0) {
            rvUploadPayListView.setVisibility(View.VISIBLE);
            proofAdapter.setData(imageItems, rvUploadPayListView, ivProofDemoPic);
        } else rvUploadPayListView.setVisibility(View.GONE);

    }


}
