/*
 * Shows one header row for a seller in a purchase cart, with the seller's logo and name and an
 * edit/done switch that puts the seller's goods into quantity-editing mode. Callers register the
 * seller's body adapters, detail adapters and goods ids with this header; the list at index i of
 * the detail adapters must pair with goodsIds at index i and with bodyAdapters at index i.
 * Pressing done gathers every changed SKU quantity from the detail adapters and posts it to the
 * edit-cart endpoint. Only after the server accepts it does the editing mode flip back and the
 * registered click listener run. checkAll hides the header once every body adapter reports
 * finished, and the count and total getters then report zero.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.SellerCart;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.OrderGoods;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.http.callback.JsonCallback;
import com.app.framework.common.AppContextHolder;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.utils.log.LogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 采购单商家头部，支持编辑商品数量
 */
public class StockOrderHeadAdapter extends DelegateAdapter.Adapter {
    private LayoutHelper layoutHelper;
    private Context context;
    private SellerCart enquiry;

    /**
     * 点击事件
     */
    public View.OnClickListener clickListener;

    /**
     * 判断是否处于编辑模式
     */
    private Boolean editing = false;

    /**
     * bodyAdapter列表
     */
    private List<StockOrderBodyAdapter> bodyAdapters = new ArrayList<>();
    /**
     * 判断是否完成
     */
    private Boolean allChecked = false;

    /**
     * 详情adapter列表
     */
    private List<StockOrderBody1Adapter> detailAdapters;

    /**
     * 与详情adapter一一对应的goods_id
     */
    private List<String> goodsIds;

    /**
     * A value of 0 hides the top divider line in bindViewHolder; any other value shows it.
     */
    private int showEdit;

    /**
     * @param context    上下文
     * @param showEdit   为0时隐藏顶部分割线
     */
    public StockOrderHeadAdapter(Context context, LayoutHelper layoutHelper, SellerCart enquiry, int showEdit) {
        this.layoutHelper = layoutHelper;
        this.context = context;
        this.enquiry = enquiry;
        detailAdapters = new ArrayList<>();
        goodsIds = new ArrayList<>();
        this.showEdit = showEdit;
    }

    /**
     * 向bodyAdapter列表中添加adapter
     */
    public void addBodyAdapter(StockOrderBodyAdapter adapter) {
        bodyAdapters.add(adapter);
    }

    /**
     * 检查商家下货单是否全部完成
     */
    public void checkAll() {
        // Starts true and is cleared by any unfinished body adapter, so an empty bodyAdapters list
        // counts as all finished and hides the header.
        allChecked = true;
        for (int i = 0; i < bodyAdapters.size(); i++) {
            if (!bodyAdapters.get(i).isFinished())
                allChecked = false;
        }
        // Refreshes the header because getItemCount depends on allChecked.
        notifyDataSetChanged();
    }

    /**
     * 判断商家全部完成
     */
    public Boolean isAllChecked() {
        return allChecked;
    }

    /**
     * 获取所有bodyAdapter
     */
    public List<StockOrderBodyAdapter> getBodyAdapters() {
        return bodyAdapters;
    }

    /**
     * 向detailAdapter中添加adapter
     */
    public void addDetailAdapter(StockOrderBody1Adapter adapter) {
        detailAdapters.add(adapter);
    }

    /**
     * 获取布局
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * 编辑状态与浏览模式转换
     */
    public void toggleEditing() {
        editing = !editing;
        // Loops over the detail adapters and also indexes bodyAdapters with the same i, so
        // bodyAdapters must hold at least as many entries as detailAdapters.
        for (int i = 0; i < detailAdapters.size(); i++) {
            detailAdapters.get(i).setSelectable(editing);
            bodyAdapters.get(i).toggleExpanded();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * 创建viewHolder 设置xml并进行findViewById
     */
    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_order_head_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    /**
     * 填充布局数据
     */
    public void bindViewHolder(final ViewHolder holder, final int position) {
        // Any nonzero showEdit shows the divider; 0 removes it with GONE so it takes no space.
        holder.topLineView.setVisibility(showEdit != 0 ? View.VISIBLE : View.GONE);

        ImageLoader.getInstance().loadLogo(context, holder.avatarView, enquiry.getSeller_logo_url());
        holder.nameView.setText(enquiry.getSeller_name());

        holder.editView.setText(!editing ? "编辑" : "完成");

        if (!editing) {
            //如果非编辑
            holder.editFinishView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_edite_purple));
            holder.editView.setTextColor(context.getResources().getColor(R.color.black1));
        } else {
            holder.editFinishView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_check_purple));
            holder.editView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }
        //点击编辑或完成后触发
        holder.editLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(final View view) {
                // In editing mode the press means done: the changes are gathered and sent. In
                // browsing mode the press only switches on editing.
                if (editing) {
                    //首先拼接提交数据数组
                    List<OrderGoods> goodsList = new ArrayList<>();
                    for (int i = 0; i < detailAdapters.size(); i++) {
                        //每一个详情adapter下的所有子项
                        List<SellerCart.SellerGoodsInfo.GoodsSkuInfo> items = detailAdapters.get(i).getItems();
                        for (int j = 0; j < items.size(); j++) {
                            OrderGoods orderGoods = new OrderGoods();
                            // Checks every SKU, changed or not. One quantity of 0 or less cancels
                            // the whole submit and leaves the adapter in editing mode.
                            if (items.get(j).getGoods_qty() <= 0) {
                                ToastUtils2.showShort("编辑数量不能为0");
                                return;
                            }
                            // Only SKUs whose quantity differs from the quantity they were loaded
                            // with are sent.
                            if (items.get(j).getGoods_qty() != items.get(j).getOldCount()) {
                                orderGoods.setPrice(items.get(j).getPrice());
                                orderGoods.setSub_id(items.get(j).getSub_id());
                                // Takes the goods id by the detail adapter's index, so addGoodsId
                                // must be called in the same order as addDetailAdapter.
                                orderGoods.setGoods_id(goodsIds.get(i));
                                orderGoods.setStd_goods_id(items.get(j).getStd_goods_id());
                                orderGoods.setQty_per_case("1");
                                orderGoods.setUnit_name(items.get(j).getUnit_name());
                                orderGoods.setUnit_id(items.get(j).getUnit_id());
                                // Amount is price times quantity, cut to 2 decimals without
                                // rounding up. For example, 12.345 × 3 = 37.035 gives 37.03.
                                orderGoods.setAmount(items.get(j).getPrice().multiply(new BigDecimal(items.get(j).getGoods_qty())).setScale(2, BigDecimal.ROUND_DOWN));
                                orderGoods.setGoods_qty(items.get(j).getGoods_qty());
                                goodsList.add(orderGoods);
                            }
                        }
                    }
                    // With nothing changed, no request is made. The listener is notified and
                    // editing is switched off locally. setOnClick must have been called first,
                    // because clickListener is used here.
                    if (goodsList.size() == 0) {
                        clickListener.onClick(view);
                        toggleEditing();
                        return;
                    }
                    Log.i("StockStdEditBean", "onClick: " + AppContextHolder.toJson(goodsList));
                    // Sends the stored seller id as the account id, with this cart's uuid, the
                    // seller id and the changed goods as JSON.
                    ApiRequests.post(ApiManager.getInstance().editCartGoodsUrl())
                            .params(ParamKeys.ACCOUNT_ID, PreferenceHelper.getInstance(Core.getInstance()).getString(ParamKeys.SELLER_ID))
                            .params(ParamKeys.CART_UUID, enquiry.getCart_uuid())
                            .params(ParamKeys.SELLER_ID, enquiry.getSeller_id())
                            .params(ParamKeys.GOODS_JSON, AppContextHolder.toJson(goodsList))
                            .execute(new JsonCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                                @Override
                                public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                                    // A return state of 1 is treated as success. Any other state
                                    // is only logged, and the adapter stays in editing mode so the
                                    // user can retry.
                                    if (baseResponse.getReturnState() == 1) {
                                        toggleEditing();
                                        clickListener.onClick(view);
                                    } else {
                                        LogUtils.log(baseResponse.getReturnData().toString());
                                    }
                                }

                            });


                } else {
                    toggleEditing();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // The header takes one row until checkAll finds every body adapter finished. After that it
        // takes none.
        return allChecked ? 0 : 1;
    }

    /**
     * Each id must be added in step with its detail adapter so the two lists keep the same
     * indices.
     */
    public void addGoodsId(String goodsId) {
        goodsIds.add(goodsId);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarView;
        private TextView nameView;
        private TextView editView;
        private View topLineView;
        private RelativeLayout editLayout;
        private ImageView editFinishView;

        public ViewHolder(View view) {
            super(view);
            avatarView = (ImageView) view.findViewById(R.id.stockOrderUserIconIV);
            nameView = (TextView) view.findViewById(R.id.stockOrderUsernameTV);
            editView = (TextView) view.findViewById(R.id.stockOrderEditTV);
            topLineView = view.findViewById(R.id.topLine);
            editFinishView = (ImageView) view.findViewById(R.id.iv_edit_finish);
            editLayout = (RelativeLayout) view.findViewById(R.id.layout_edit);
        }
    }

    public void setOnClick(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 获取goods_id数量
     */
    public int getGoodsCount() {
        // Returns one count per registered goods id, or 0 once the seller is all finished.
        if (allChecked)
            return 0;
        return goodsIds.size();
    }

    /**
     * Sums price × quantity over every SKU of every detail adapter, without the 2-decimal cut used
     * when submitting. Detail adapters with null items are skipped, and the result is 0 when all
     * are finished.
     */
    public BigDecimal getTotalAmount() {
        BigDecimal result;
        if (allChecked) {
            result = new BigDecimal("0");
        } else {
            result = new BigDecimal("0");
            for (int i = 0; i < detailAdapters.size(); i++) {
                List<SellerCart.SellerGoodsInfo.GoodsSkuInfo> items = detailAdapters.get(i).getItems();
                if (items != null) {
                    for (int j = 0; j < items.size(); j++) {
                        result = result.add(items.get(j).getPrice().multiply(new BigDecimal(items.get(j).getGoods_qty())));
                    }
                }
            }
        }
        return result;
    }
}
