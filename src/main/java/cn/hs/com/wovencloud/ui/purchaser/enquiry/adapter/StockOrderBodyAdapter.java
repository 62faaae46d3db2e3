/*
 * Shows the single header row for one goods in a seller's stock-order cart, with its picture, name
 * and item number, above the SKU rows of a StockOrderBody1Adapter. Once finished is set, either by
 * this row's remove icon or by finish() called from the SKU adapter, the row count drops to zero
 * and the listener from setListen is notified. The SKU adapter must be attached with
 * setBody1Adapter, and a listener with setListen, before these paths run, because both are used
 * without null checks.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.SellerCart;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.http.callback.JsonCallback;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;

import okhttp3.Call;
import okhttp3.Response;

public class StockOrderBodyAdapter extends DelegateAdapter.Adapter<StockOrderBodyAdapter.ViewHolder> {

    private LayoutHelper layoutHelper;
    //出厂信息
    private SellerCart.SellerGoodsInfo enquiryGoods;
    //供应商信息
    private SellerCart enquiryData;
    //是否展开选项
    private Boolean expanded = false;
    //删除规格状态
    private Boolean finished = false;

    /**
     * Set through setBody1Adapter. Its items are cleared after a successful whole-goods delete.
     */
    private StockOrderBody1Adapter bodyAdapter1;

    /**
     * Receives the clicked remove icon after this adapter deletes the goods, and null when
     * finish() is called. It must therefore handle a null view.
     */
    private android.view.View.OnClickListener listener;

    /**
     * 初始化
     * @param layoutHelper 对应布局类型
     * @param enquiryGoods 静默数据
     */
    public StockOrderBodyAdapter(LayoutHelper layoutHelper, SellerCart.SellerGoodsInfo enquiryGoods, SellerCart enquiryData) {
        this.layoutHelper = layoutHelper;
        this.enquiryGoods = enquiryGoods;
        this.enquiryData = enquiryData;
    }

    public void toggleExpanded() {
        // Only flips the flag. The remove icon's visibility changes on the next bind, so the
        // caller has to refresh the adapter.
        expanded = !expanded;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stock_order_body_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every bind shows the same goods, since this adapter has at most one row.
        ImageLoader.getInstance().loadImage(Core.getInstance().getCurrentActivity(), holder.imageView, enquiryGoods.getGoods_pic_url());
        holder.titleText.setText(enquiryGoods.getGoods_name());
        holder.numberText.setText("货号：" + enquiryGoods.getGoods_no());
        holder.removeProductIcon.setVisibility(expanded ? View.VISIBLE : View.GONE);
        holder.removeProductIcon.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(final View v) {
                // optype "2" with the goods id sent as STD_GOODS_ID removes the whole goods from
                // the cart. The per-SKU delete in StockOrderBody1Adapter uses "1".
                ApiRequests.postRequest(ApiManager.getInstance().getDeleteCartGoodsUrl())
                        .params(ParamKeys.CART_UUID, enquiryData.getCart_uuid())
                        .params(ParamKeys.COMPANY_ID, PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString(ParamKeys.SELLER_ID))
                        .params(ParamKeys.SELLER_ID, enquiryData.getSeller_id())
                        .params(ParamKeys.STD_GOODS_ID, enquiryGoods.getGoods_id())
                        .params("optype", "2")
                        .execute(new JsonCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                            @Override
                            public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                                if (baseResponse.getReturnState() == 1) {
                                    // Empties the SKU rows before hiding this header, so both
                                    // adapters report zero rows after the refresh.
                                    bodyAdapter1.clearItems();
                                    finished = true;
                                    listener.onClick(v);
                                    notifyDataSetChanged();
                                } else {
                                    // A failure is only logged, and both the header and the SKU
                                    // rows stay.
                                    LogUtils.print(baseResponse.getReturnData().toString());
                                }
                            }
                        });
            }
        });
    }

    public Boolean isFinished(){
        return finished;
    }

    @Override
    public int getItemCount() {
        // Returns zero rows once finished or when no goods was given, and exactly one row
        // otherwise.
        return finished || enquiryGoods == null ? 0 : 1;
    }

    //删除
    public void finish(){
        // StockOrderBody1Adapter calls this when its last SKU is deleted or the goods moves to the
        // wish list. The listener then gets null as the view.
        finished = true;
        listener.onClick(null);
        notifyDataSetChanged();
    }

    //适配器3
    public void setBody1Adapter(StockOrderBody1Adapter bodyAdapter1){
        this.bodyAdapter1 = bodyAdapter1;
    }

    //获取适配器3
    public StockOrderBody1Adapter getBody1Adapter(){
        return bodyAdapter1;
    }

    public void setListen(android.view.View.OnClickListener listener) {
        this.listener = listener;
    }
    /**
     * Looks up the picture, title, number and remove-icon views once per inflated header row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView titleText;
        private TextView numberText;
        private ImageView removeProductIcon;


        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.stockOrderIV);
            titleText = itemView.findViewById(R.id.stockOrderTitleTV);
            numberText = itemView.findViewById(R.id.stockOrderNumberTV);
            removeProductIcon = itemView.findViewById(R.id.stockOrderRemoveProductIV);
        }
    }
}
