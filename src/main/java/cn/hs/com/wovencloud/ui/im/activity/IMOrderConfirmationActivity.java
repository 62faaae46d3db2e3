/*
 * Shows an order's receiver, goods and summary so the order can be confirmed, then posts the
 * confirmation. At start the order number and customer id are read from the confirm-order message
 * in the launch intent and sent to the order detail endpoint. The reply is kept in orderInfo and
 * written into three groups of views in turn. orderInfo is the one piece of shared state: it stays
 * null until the detail arrives, and the copy and confirm actions return early while it is null.
 * Each goods row holds a nested list whose own adapter shows that item's attributes.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.base.me.manager.CustomLinearLayoutManager;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.im.adapter.IMMoreAttrAdapter;
import cn.hs.com.wovencloud.ui.im.message.MLConfirmOrderMessage;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.OrderDetail;
import cn.hs.com.wovencloud.util.ToastUtils2;
import android.support.v7.widget.DividerItemDecoration;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.app.framework.utils.image.ImageLoader;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IMOrderConfirmationActivity extends BaseSwipeBackActivity {


    @BindView(R.id.llSkip2SelectAddress)
    RelativeLayout llSkip2SelectAddress;

    @BindView(R.id.tvReceiveUserName)
    TextView tvReceiveUserName;
    @BindView(R.id.tvReceiveGoodsAddress)
    TextView tvReceiveGoodsAddress;
    @BindView(R.id.tvReceiveContact)
    TextView tvReceiveContact;
    @BindView(R.id.tvReceiveRemark)
    TextView tvReceiveRemark;
    @BindView(R.id.rvGoodsModelListView)
    RecyclerView rvGoodsModelListView;

    @BindView(R.id.orderNumberTV)
    TextView orderNumberTV;
    @BindView(R.id.orderMoneyTV)
    TextView orderMoneyTV;
    @BindView(R.id.orderQuantityTV)
    TextView orderQuantityTV;
    @BindView(R.id.orderStartTime)
    TextView orderStartTime;
    /**
     * Order detail from the server. The fill methods dereference it without a null check, so they
     * run only from the detail request's success callback.
     */
    private OrderDetail orderInfo;
    @BindView(R.id.tvOrderConfirmBtn)
    TextView tvOrderConfirmBtn;

    @Override
    protected int initContentView() {
        return R.layout.activity_im_order_confirmation;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    @Override
    protected void setToolBar(boolean hasBack, String title) {
        // The title argument is discarded, so this screen always shows its fixed confirm-order
        // title.
        super.setToolBar(hasBack, "确认订单信息");
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {

        // The only setup step is the detail request; the views are filled only if it succeeds.
        getDefaultIconId();
    }

    /**
     * Posts the order number, an optional order id and the buyer id to the order detail endpoint,
     * and on success stores the result and fills the screen.
     */
    private void getDefaultIconId() {
        // Precondition: the launch intent must carry this message, because it is dereferenced on
        // the next lines.
        MLConfirmOrderMessage confirmOrderMessage = getIntent().getParcelableExtra(ParamKeys.CONFIRM_ORDER_MESSAGE);
        HttpParams httpParams = new HttpParams();
        httpParams.put(ParamKeys.ORDER_NO, confirmOrderMessage.getOrderNo());
        // ORDER_ID is optional. TextUtils.isEmpty is true for both a missing extra and a
        // zero-length one, so in either case the parameter is left out.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(ParamKeys.ORDER_ID))) {
            httpParams.put(ParamKeys.ORDER_ID, getIntent().getStringExtra(ParamKeys.ORDER_ID));
        }
        httpParams.put(ParamKeys.BUYER_ID, confirmOrderMessage.getCustomerId());

        PostRequest postRequest = ApiRequests.postRequest(ApiManager.getInstance().getOrderDetailUrl()).params(httpParams);
        postRequest.execute(new JsonCallback<OrderDetail>(this){
            @Override
            protected void onSuccess(OrderDetail orderInfo, Call call) {
                // The detail is stored before filling because every fill method reads the field
                // instead of taking it as an argument.
                IMOrderConfirmationActivity.this.orderInfo = orderInfo;
                showOrderInfo();
            }

            // Neither error path sets orderInfo, so after a failed load the copy and confirm
            // actions stay inert.
            @Override
            protected void onError(Call call, Response response, Exception e) {

            }

            @Override
            protected void onFailure(int status, String msg, Call call) {

            }
        });
    }

    private void showOrderInfo() {
        fillReceiverInfo();

        setupGoodsList();

        fillOrderSummary();
    }


    private void fillOrderSummary() {
        this.orderNumberTV.setText(this.orderInfo.getOrder_no());
        this.orderMoneyTV.setText(this.orderInfo.getAmount());
        this.orderQuantityTV.setText(this.orderInfo.getGoods_number());
        this.orderStartTime.setText(orderInfo.getCreate_time());
    }


    /**
     * Both views share one handler, which dispatches on view id. Each branch reads orderInfo, so a
     * tap before the detail has loaded does nothing.
     */
    @OnClick({R.id.orderNumberCopyTV, R.id.tvOrderConfirmBtn})
    void click(View v) {
        switch (v.getId()) {
            case R.id.orderNumberCopyTV://订单号复制到粘贴板
                if (orderInfo == null) {
                    break;
                }
                // setText replaces the clipboard's current content with the order number.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(orderInfo.getOrder_no());
                ToastUtils2.showMessage("复制成功");
                break;
            case R.id.tvOrderConfirmBtn:
                submitConfirmation();
                break;
        }
    }


    /**
     * Sends the seller, user and order ids from the loaded detail, with STATUS 2, to the
     * confirm-order endpoint. Only a reply whose return state is 1 closes the screen.
     */
    private void submitConfirmation() {
        if (orderInfo == null) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        String url = ApiManager.getInstance().getConfirmOrderUrl();
        httpParams.put(ParamKeys.SELLER_ID, orderInfo.getSeller_id());
        httpParams.put(ParamKeys.USER_ID, orderInfo.getUser_id());
        httpParams.put(ParamKeys.ORDER_ID, orderInfo.getOrder_id());
        httpParams.put(ParamKeys.STATUS, 2);

        PostRequest postRequest = ApiRequests.postRequest(url).params(httpParams);

        // This callback type comes from the framework package, not the app's data.api JsonCallback
        // used for the detail request, and its onSuccess also receives the raw response.
        postRequest.execute(new com.app.framework.http.callback.JsonCallback<BaseResponse>(getActivity()) {
            @Override
            public void onSuccess(BaseResponse response, Call call, Response raw) {
                // Any other return state counts as a failure. For example, state 0 keeps the
                // screen open and shows getReturnData() as error text.
                if (response.getReturnState() == 1) {
                    Toaster.showSuccess(IMOrderConfirmationActivity.this, "确认订单成功");
                    // The screen closes only after the server has accepted the confirmation.
                    finish();
                } else {
                    ToastUtils2.showError(response.getReturnData().toString());
                }

            }
        });

    }


    /**
     * Address part 1 goes to the address view and part 2 to the remark view.
     */
    private void fillReceiverInfo() {
        tvReceiveUserName.setText(orderInfo.getDeliver_name());
        tvReceiveContact.setText(orderInfo.getContact_mobile());
        tvReceiveGoodsAddress.setText(orderInfo.getAddress_part1());
        tvReceiveRemark.setText(orderInfo.getAddress_part2());
    }

    //设置商品列表
    private void setupGoodsList() {
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvGoodsModelListView.setLayoutManager(layoutManager);
        // 1 is DividerItemDecoration.VERTICAL, which draws lines between vertically stacked rows.
        rvGoodsModelListView.addItemDecoration(new DividerItemDecoration(this, 1));
        // The adapter keeps this list reference; a null goods list shows zero rows.
        MoreGoodsAdapter adapter = new MoreGoodsAdapter(orderInfo.getGoods_info());
        rvGoodsModelListView.setAdapter(adapter);
    }

    /**
     * An inner, non-static class so it can use the enclosing activity as its context and call
     * getString.
     */
    public class MoreGoodsAdapter extends RecyclerView.Adapter<MoreGoodsAdapter.ViewHolder> {
        private List<OrderDetail.EnquiryDetail> goodsList;

        public MoreGoodsAdapter(List<OrderDetail.EnquiryDetail> goodsList) {
            this.goodsList = goodsList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateItemView(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            bindItemView(holder, position);
        }

        public ViewHolder inflateItemView(ViewGroup parent, int viewType) {
            // The item layout must contain the four ids that ViewHolder binds, or the holder's
            // constructor throws.
            View inflate = LayoutInflater.from(IMOrderConfirmationActivity.this).inflate(R.layout.item_list_order_more_attr, parent, false);
            return new MoreGoodsAdapter.ViewHolder(inflate);
        }


        /**
         * Runs on every bind, including when a recycled holder is reused for another position, so
         * each call sets all of the row's views from the item at that position.
         */
        public void bindItemView(ViewHolder holder, final int position) {

            ImageLoader.getInstance().loadImage(IMOrderConfirmationActivity.this, holder.ivProductLogo, goodsList.get(position).getGoods_pic_url());

            // The goods number fills the format argument of this string resource.
            String orderNo = getString(R.string.string_product_order_no_value, goodsList.get(position).getGoods_no());
            holder.tvGoodsOrderNo.setText(orderNo);
            holder.tvGoodsOrderTitle.setText(goodsList.get(position).getGoods_name());

            // The nested attribute list is set up again on each bind with that item's attributes.
            bindAttrList(holder.rvMoreModelListView, goodsList.get(position).getGoods_std_info());
        }


        /**
         * The parameter name shadows the activity's goods list field. Inside this method it refers
         * to the row's nested list, not the outer one.
         */
        private void bindAttrList(RecyclerView rvGoodsModelListView, List<OrderDetail.EnquiryDetail.EnquiryAttr> goodsSkuInfo) {
            //商品属性列表
            CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(IMOrderConfirmationActivity.this, LinearLayoutManager.VERTICAL, false);
            rvGoodsModelListView.setLayoutManager(layoutManager);
            rvGoodsModelListView.addItemDecoration(new DividerItemDecoration(IMOrderConfirmationActivity.this, 1));
            IMMoreAttrAdapter attrAdapter = new IMMoreAttrAdapter(IMOrderConfirmationActivity.this, goodsSkuInfo);
            rvGoodsModelListView.setAdapter(attrAdapter);
        }

        @Override
        public int getItemCount() {
            // A null goods list counts as empty instead of throwing.
            return null != goodsList ? goodsList.size() : 0;
        }

        /**
         * Holds the views of one goods row.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.ivProductLogo)
            ImageView ivProductLogo;
            @BindView(R.id.tvGoodsOrderNo)
            TextView tvGoodsOrderNo;
            @BindView(R.id.tvGoodsOrderTitle)
            TextView tvGoodsOrderTitle;
            @BindView(R.id.rvMoreModelListView)
            RecyclerView rvMoreModelListView;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the four @BindView fields from this row's view through the matching
                // _ViewBinding class.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
