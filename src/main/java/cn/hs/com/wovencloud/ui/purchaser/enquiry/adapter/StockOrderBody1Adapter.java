/*
 * Shows the SKU rows for one goods entry in a seller's stock-order cart, with one row per
 * GoodsSkuInfo, inside a vlayout DelegateAdapter chain. The StockOrderBodyAdapter passed in draws
 * the goods header. This adapter calls that adapter's finish() when the last SKU is deleted or the
 * goods is moved to the wish list, so both adapters empty together. The selectable flag switches
 * rows between read-only counts and editable quantities. Typed quantities are written straight
 * back into the shared item list. Row actions post delete or wish-list requests, or open an
 * inquiry chat through IMHelper.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.SellerCart;
import cn.hs.com.wovencloud.ui.purchaser.setting.dialog.WishDialog;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.dialog.ConfirmDialog;
import cn.hs.com.wovencloud.widget.dialog.DialogManager;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.http.callback.JsonCallback;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.utils.PreferenceHelper;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class StockOrderBody1Adapter extends DelegateAdapter.Adapter<StockOrderBody1Adapter.ViewHolder> {
    private static final String TAG = "StockOrderBody1Adapter";
    /**
     * The rows in display order. Both getters return this same list, and clearItems sets it to
     * null, which getItemCount counts as zero rows.
     */
    private List<SellerCart.SellerGoodsInfo.GoodsSkuInfo> items;
    private LayoutHelper layoutHelper;
    //出厂规格信息和数量
    private SellerCart.SellerGoodsInfo enquiryGoods;
    //商家信息
    private SellerCart enquiryData;
    private StockOrderBodyAdapter bodyAdapter;
    /**
     * The edit-mode flag. While it is true, quantity edit boxes and remove areas are shown and the
     * footer of the last row is hidden.
     */
    private Boolean selectable = false;

    /**
     * 初始化
     *
     * @param layoutHelper 对应布局类型
     * @param items        静默数据
     */
    public StockOrderBody1Adapter(LayoutHelper layoutHelper, List<SellerCart.SellerGoodsInfo.GoodsSkuInfo> items, SellerCart.SellerGoodsInfo enquiryGoods, SellerCart enquiryData, StockOrderBodyAdapter bodyAdapter) {
        this.layoutHelper = layoutHelper;
        this.items = items;
        // Copies each SKU's goods_qty into oldCount before any edit, so oldCount keeps the loaded
        // quantity while the count watcher overwrites goods_qty. A null list fails here with a
        // NullPointerException.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setOldCount(items.get(i).getGoods_qty());
        }
        this.enquiryGoods = enquiryGoods;
        this.enquiryData = enquiryData;
        this.bodyAdapter = bodyAdapter;
    }

    public List<SellerCart.SellerGoodsInfo.GoodsSkuInfo> getItems() {
        return items;
    }

    //是否处于编辑状态
    public boolean isSelectable() {
        return selectable;
    }

    //编辑
    public void setSelectable(Boolean selectable) {
        this.selectable = selectable;
        // Rebinds every row so the visibility rules in onBindViewHolder follow the new mode.
        notifyDataSetChanged();
    }

    //获取itemlist
    public List<SellerCart.SellerGoodsInfo.GoodsSkuInfo> getItemList() {
        return items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_order_body1_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A recycled holder still carries the watcher from its previous position in its tag.
        // Removing it first stops the setText calls below from writing into that old row's item,
        // and stops one box from updating two positions.
        holder.countEdit.removeTextChangedListener((TextWatcher) holder.countEdit.getTag());
        // std_unit1 is a format string that is filled with this SKU's unit name for the section
        // header.
        String unitName = String.format(Core.getInstance().getString(R.string.std_unit1), items.get(position).getUnit_name());
        holder.stdHeadText.setText(unitName + "");
        // The header shows only on the first row and the footer only on the last, so the rows read
        // as one block. With a single item, both show on the same row.
        holder.sttLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.footLayout.setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
        //显示货物单价
        holder.moneyText.setText(items.get(position).getPrice() + "");
        //显示货物数量
        holder.countText.setText(items.get(position).getGoods_qty() + "");
        // This text is set before the new watcher is attached, so it does not write back into the
        // item.
        holder.countEdit.setText(items.get(position).getGoods_qty() + "");
        //设置货物名称
        holder.stdText.setText(items.get(position).getGoods_sku_name());
        //设置编辑区域显示
        holder.countText.setVisibility(selectable ? View.INVISIBLE : View.VISIBLE);
        holder.countEdit.setVisibility(selectable ? View.VISIBLE : View.INVISIBLE);
        holder.headRemoveLayout.setVisibility(selectable ? View.VISIBLE : View.INVISIBLE);
        // In edit mode the last row's footer, which holds the inquiry and wish-list actions, is
        // hidden again, overriding the earlier footer rule.
        if (position == this.getItemCount() - 1) {
            holder.footLayout.setVisibility(selectable ? View.GONE : View.VISIBLE);
        }

        holder.bodyRemoveLayout.setVisibility(selectable ? View.VISIBLE : View.INVISIBLE);
        // Writes the typed count into the item at the bound position. An empty box stores 0, so
        // clearing the field gives a quantity of 0 rather than keeping the old value.
        TextWatcher countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    items.get(position).setGoods_qty(0);
                } else {
                    items.get(position).setGoods_qty(Integer.parseInt(s.toString()));
                }
            }
        };
        holder.countEdit.addTextChangedListener(countWatcher);
        // Stored in the tag so the next bind of this holder can detach it.
        holder.countEdit.setTag(countWatcher);
        //删除选项
        holder.removeIcon.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The listener is set on every bind, but deletion only proceeds in edit mode.
                if (selectable) {
                    DialogManager.getInstance().showConfirmDialog("删除规格", "你确定要删除此规格?", new ConfirmDialog.OnConfirmClickListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                // The item is captured before the request, so the success callback
                                // removes that object by reference, whatever position it holds
                                // when the reply arrives.
                                final SellerCart.SellerGoodsInfo.GoodsSkuInfo item = items.get(position);
                                // optype "1" deletes a single SKU by its std_goods_id. The
                                // parent's remove icon uses "2" with the goods id.
                                ApiRequests.postRequest(ApiManager.getInstance().getDeleteCartGoodsUrl())
                                        .params(ParamKeys.CART_UUID, enquiryData.getCart_uuid())
                                        .params(ParamKeys.COMPANY_ID, PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString(ParamKeys.SELLER_ID))
                                        .params(ParamKeys.SELLER_ID, enquiryData.getSeller_id())
                                        .params(ParamKeys.STD_GOODS_ID, items.get(position).getStd_goods_id())
                                        .params("optype", "1")
                                        .execute(new JsonCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                                            @Override
                                            public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                                                if (baseResponse.getReturnState() == 1) {
                                                    // When the deleted SKU is the only one left, the
                                                    // parent is finished so the goods header disappears
                                                    // as well. The item is still removed afterwards,
                                                    // leaving an empty list.
                                                    if (items.size() == 1) {
                                                        bodyAdapter.finish();
                                                    }
                                                    items.remove(item);
                                                    notifyDataSetChanged();

                                                } else {
                                                    // A non-success state is only logged, so the row
                                                    // stays and no message is shown.
                                                    LogUtils.print(baseResponse.getReturnData().toString());
                                                }
                                            }
                                        });
                                // The dialog closes as soon as the request is sent, not when the
                                // reply arrives.
                                dialog.dismiss();
                            }
                        }
                    });
                }
            }
        });
        //添加备选
        holder.addText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Adds the whole goods to the wish list by goods_id, with the seller id as the
                // company id, rather than a single SKU.
                ApiRequests.postRequest(ApiManager.getInstance().getAddWishListUrl())
                        .params(ParamKeys.COMPANY_ID, enquiryData.getSeller_id())
                        .params(ParamKeys.GOODS_ID, enquiryGoods.getGoods_id())
                        .execute(new JsonCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                            @Override
                            public void onSuccess(BaseResponse baseResponse, Call call, Response response) {

                                if (baseResponse.getReturnState() == 1) {
                                    Toaster.showSeekBar(Core.getInstance().getCurrentContext(), "成功加入心愿单");
                                    // On success the goods leaves the cart view. The parent is
                                    // finished and every SKU row is cleared, so both adapters
                                    // report zero rows.
                                    bodyAdapter.finish();
                                    items.clear();
                                    bodyAdapter.notifyDataSetChanged();
                                    notifyDataSetChanged();
                                } else {
                                    LogUtils.print(baseResponse.getReturnData().toString());
                                }
                            }
                        });
            }
        });

        //询价
        holder.inquiryText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // On confirm, this opens an IM chat about the goods with the seller as customer,
                // role 0 and type "0".
                ToastUtils2.showDialog("询价", "进货单询价，该数据将会被清除", new ConfirmDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            InquiryParams inquiryParams = new InquiryParams();
                            inquiryParams.setRole(0);
                            inquiryParams.setType("0");
                            inquiryParams.setCustomer_id(enquiryData.getSeller_id());
                            inquiryParams.setGoods_id(enquiryGoods.getGoods_id());
                            IMHelper.getInstance().openChatFromOrder(inquiryParams);
                            dialog.dismiss();
                        }
                    }
                });
            }
        });
        // A price_statu of 1 shows a down arrow and 3 shows an up arrow. Any other value,
        // including 2, shows nothing.
        String stateStr1 = items.get(position).getPrice_statu() == 1 ? "↓" : (items.get(position).getPrice_statu() == 3 ? "↑" : "");
        holder.priceStateText.setText(stateStr1 + "");
        //价格状态不为2时只显示数量，不可编辑
        if (selectable && items.get(position).getPrice_statu() != 2) {
            holder.countEdit.setVisibility(View.GONE);
            holder.countText.setVisibility(View.VISIBLE);
        }

        holder.countText.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // For a row whose price state is not 2, tapping the count opens WishDialog with
                // the old price, the new price and the update time. Confirming opens the same
                // inquiry chat as the footer action. Rows with state 2 do nothing on this tap.
                if (items.get(position).getPrice_statu() != 2) {
                    new WishDialog(items.get(position).getPrice().toString(), items.get(position).getPrice_new().toString(), items.get(position).getUpdate_price_time(), Core.getInstance().getCurrentActivity(), new WishDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                InquiryParams inquiryParams = new InquiryParams();
                                inquiryParams.setType("0");
                                inquiryParams.setRole(0);
                                inquiryParams.setCustomer_id(enquiryData.getSeller_id());
                                inquiryParams.setGoods_id(enquiryGoods.getGoods_id());
                                IMHelper.getInstance().openChatFromOrder(inquiryParams);
                            }
                        }
                    }).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // clearItems sets the list to null, and this counts that as zero rows.
        return items == null ? 0 : items.size();
    }

    /**
     * Called by the parent adapter after a successful whole-goods delete. Once the list is null
     * the count is zero, so no row binds against it.
     */
    public void clearItems() {
        items = null;
        notifyDataSetChanged();
    }

    /**
     * Holds the row views, which are looked up once per inflated layout. Each row has header, body
     * and footer sections whose visibility onBindViewHolder sets per position and mode.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout sttLayout;   //区域头
        private EditText countEdit;        //数量编辑区域
        private RelativeLayout headRemoveLayout;   //删除规格的布局区域
        private TextView stdText;    //规格
        private TextView moneyText;   //货物单价
        private TextView countText;   //货物数量
        private RelativeLayout bodyRemoveLayout;  //删除规格单项布局
        private LinearLayout footLayout;     //区域尾
        private TextView inquiryText;        //询价
        private TextView addText;            //添加备选
        private ImageView removeIcon;        //删除规格
        private TextView priceStateText;     //单价状态
        private TextView stdHeadText;


        public ViewHolder(View itemView) {
            super(itemView);
            sttLayout = itemView.findViewById(R.id.stockOrderSttLL);
            headRemoveLayout = itemView.findViewById(R.id.stockOrderHeadRemoveIconRV);
            stdText = itemView.findViewById(R.id.stockOrderStdTV);
            moneyText = itemView.findViewById(R.id.stockOrderMoneyTV);
            countText = itemView.findViewById(R.id.stockOrderCountTV);
            countEdit = itemView.findViewById(R.id.stockOrderCountET);
            bodyRemoveLayout = itemView.findViewById(R.id.stockOrderBodyRemoveIconRV);
            footLayout = itemView.findViewById(R.id.stockFootLL);
            inquiryText = itemView.findViewById(R.id.stockInquiryTV);
            addText = itemView.findViewById(R.id.stockAddTV);
            removeIcon = itemView.findViewById(R.id.stockOrderBodyRmoveIV);
            priceStateText = itemView.findViewById(R.id.priceStateTV);
            stdHeadText = itemView.findViewById(R.id.stdHeadTV);
        }
    }
}
