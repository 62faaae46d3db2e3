/*
 * Renders the SKU rows of one wished goods item inside a vlayout DelegateAdapter, one row per
 * entry of goodsList, with a head block on the first row and a foot block on the last. Each bind
 * links the row's quantity field back to its SkuInfo through a TextWatcher, so typed quantities
 * live in the list itself. The remove icon, the two foot actions and the count view each open a
 * dialog or post a request, and on success change goodsList and call notifyDataSetChanged.
 * bodyAdapter is told when the last SKU is removed, and the activity is asked to clear empty
 * adapters after each removal.
 */
package cn.hs.com.wovencloud.ui.im.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiCallback;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.im.cart.GoodsCartPage;
import cn.hs.com.wovencloud.ui.im.activity.IMStockListActivity;
import cn.hs.com.wovencloud.ui.im.activity.IMWishListActivity;
import cn.hs.com.wovencloud.ui.im.stock.StockCallback;
import cn.hs.com.wovencloud.ui.im.stock.StockInquiryDialog;
import cn.hs.com.wovencloud.ui.purchaser.setting.dialog.WishDialog;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.CartQuote;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.GoodsItem;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.dialog.ConfirmDialog;
import cn.hs.com.wovencloud.widget.dialog.DialogManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.common.AppContextHolder;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IMWishBodyStdAdapter extends DelegateAdapter.Adapter<IMWishBodyStdAdapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    /**
     * Held by reference, not copied, so removals and additions made here also change the caller's
     * list, and the caller's own changes show up here on the next bind.
     */
    private List<GoodsCartPage.GoodsItem.SkuInfo> goodsList;
    private GoodsCartPage.GoodsItem inquiry;
    /**
     * Rows are shown only while this is true; toggleVisible flips it.
     */
    private Boolean visible = true;
    /**
     * Supplies isEditMode, which only decides whether the remove icon shows and responds;
     * clearEmptyAdapters is also called on it after a removal.
     */
    private IMWishListActivity activity;
    /**
     * Set through setEditing and read only by the right foot action, where it blocks adding to the
     * stock list; it is a separate flag from activity.isEditMode().
     */
    private boolean editing = false;
    /**
     * Told to hide its items once the last SKU of this list is removed.
     */
    private IMWishBodyAdapter bodyAdapter;

    /**
     * Stores the arguments without checks; inquiry supplies the unit name, inquiry id and goods id
     * that every row and request uses.
     */
    public IMWishBodyStdAdapter(LayoutHelper layoutHelper, GoodsCartPage.GoodsItem inquiry, List<GoodsCartPage.GoodsItem.SkuInfo> goodsList, IMWishListActivity activity, IMWishBodyAdapter bodyAdapter) {
        this.layoutHelper = layoutHelper;
        this.activity = activity;
        this.goodsList = goodsList;
        this.inquiry = inquiry;
        this.bodyAdapter = bodyAdapter;
    }

    /**
     * No rebind follows; the flag is read at click time by the right foot action, so a new value
     * applies from the next click.
     */
    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout; the head and foot blocks sit in each row and are
        // shown or hidden by position.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_wish_body_std_item, parent, false));
    }

    /**
     * Every listener below captures position at bind time and reads goodsList.get(position) when
     * it fires, so after goodsList changes, the notifyDataSetChanged calls are what give each row
     * listeners for its new index.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The unit name is filled into the std_unit3 format string; a null unit name becomes the
        // text null through the + "" concatenation.
        holder.stdView.setText(String.format(Core.getInstance().getString(R.string.std_unit3), inquiry.getUnit_name() + ""));
        // With three SKUs, row 0 shows the head and row 2 the foot; a single SKU shows both on its
        // one row.
        holder.headLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.footLayout.setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
        // The tag holds the watcher of a previous bind, so a recycled view no longer updates the old item
        holder.countEdit.removeTextChangedListener((TextWatcher) holder.countEdit.getTag());
        // Price status decides both the row's count control and its arrow: 0 and 2 get the
        // editable field, any other value gets the read-only count view.
        final int price_statu = goodsList.get(position).getPrice_statu();
        Log.e("onBindViewHolder: ", AppContextHolder.toJson(activity.isEditMode()) + goodsList.get(position).getPrice_statu());
        // Both branches pick the same count control; edit mode only changes the remove icon, which
        // is INVISIBLE rather than GONE outside edit mode, so it still keeps its space.
        if (activity.isEditMode()) {
            holder.removeIcon.setVisibility(View.VISIBLE);
            if (price_statu == 2 || price_statu == 0) {
                holder.countEdit.setVisibility(View.VISIBLE);
                holder.countView.setVisibility(View.GONE);
            } else {
                holder.countEdit.setVisibility(View.GONE);
                holder.countView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.removeIcon.setVisibility(View.INVISIBLE);
            if (price_statu == 2 || price_statu == 0) {
                holder.countEdit.setVisibility(View.VISIBLE);
                holder.countView.setVisibility(View.GONE);
            } else {
                holder.countEdit.setVisibility(View.GONE);
                holder.countView.setVisibility(View.VISIBLE);
            }
        }
        // These setText calls run after the old watcher is removed and before the new one is
        // added, so filling the field does not write back into any item. A quantity of zero or
        // less shows as an empty field with hint 0.
        if (goodsList.get(position).getGoods_qty() > 0) {
            holder.countEdit.setText(goodsList.get(position).getGoods_qty() + "");
            holder.countView.setText(goodsList.get(position).getGoods_qty() + "");
        } else {
            holder.countEdit.setText("");
            holder.countEdit.setHint("0");
            holder.countView.setText("");
            holder.countView.setHint("0");
        }
        holder.skuNameView.setText(goodsList.get(position).getGoods_sku_name());
        holder.priceView.setText(goodsList.get(position).getPrice());
        // Writes each edit straight into this row's SkuInfo, so the right foot action reads typed
        // quantities from goodsList; an empty field stores 0, which that action skips.
        TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() != 0) {
                    goodsList.get(position).setGoods_qty(Integer.parseInt(s.toString()));
                } else
                    goodsList.get(position).setGoods_qty(Integer.parseInt("0"));

            }
        };
        // The tag keeps this watcher so the next bind of this holder can detach it.
        holder.countEdit.addTextChangedListener(priceWatcher);
        holder.countEdit.setTag(priceWatcher);
        // Deletion needs activity edit mode at click time as well as a confirmed dialog.
        holder.removeIcon.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (activity.isEditMode()) {
                    DialogManager.getInstance().showConfirmDialog("删除规格", "是否删除" + goodsList.get(position).getGoods_sku_name(), new ConfirmDialog.OnConfirmClickListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                // The item is captured before the request so the reply removes it
                                // by identity, not by an index that may have shifted by then.
                                final GoodsCartPage.GoodsItem.SkuInfo clickedSku = goodsList.get(position);
                                // The seller id preference is read twice, for PURCHASER_SELLER_ID
                                // and for SELLER_ID, from the same key.
                                ApiRequests.postRequest(ApiManager.getInstance().getDeleteWishStdUrl())
                                        .params(ParamKeys.PURCHASER_USER_ID, PreferenceHelper.getInstance(Core.getInstance().getContext()).getString("im_purchaser_user_id"))
                                        .params(ParamKeys.PURCHASER_SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getContext()).getString("im_purchaser_seller_id"))
                                        .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString("im_purchaser_seller_id"))
                                        .params(ParamKeys.INQUIRY_ID, inquiry.getInquiry_id())
                                        .params(ParamKeys.STD_GOODS_ID, goodsList.get(position).getStd_goods_id())
                                        .params("optype", "1")
                                        .execute(new com.app.framework.http.callback.JsonCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                                            @Override
                                            public void onSuccess(BaseResponse data, Call call, Response response) {
                                                // Only return state 1 changes the list; any other
                                                // state just logs the returned data and the row
                                                // stays.
                                                if (data.getReturnState() == 1) {
                                                    goodsList.remove(clickedSku);
                                                    if (goodsList.size() == 0) {
                                                        // Emptying the list hides bodyAdapter's items, while
                                                        // clearEmptyAdapters runs after every successful
                                                        // removal, empty or not.
                                                        bodyAdapter.hideItems();
                                                    }
                                                    notifyDataSetChanged();
                                                    activity.clearEmptyAdapters();
                                                } else {
                                                    LogUtils.log(data.getReturnData().toString());
                                                }
                                            }
                                        });
                                // The dialog closes as soon as the request is sent, before any
                                // reply, and only in the confirm case.
                                dialog.dismiss();
                            }
                        }
                    });

                }
            }
        });
        // Fetches the supplier's quotes for this inquiry's goods and lets the user pick SKUs in
        // StockInquiryDialog; the failure and error callbacks are empty, so nothing is shown then.
        holder.leftView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                ApiRequests.postRequest(ApiManager.getInstance().getWishStdQuoteUrl())
                        .params(ParamKeys.SUPPLIER_SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getContext()).getString("im_supplier_seller_id"))
                        .params(ParamKeys.INQUIRY_ID, inquiry.getInquiry_id())
                        .params(ParamKeys.GOODS_ID, inquiry.getGoods_id())
                        .execute(new ApiCallback<List<CartQuote>>(Core.getInstance().getCurrentActivity()) {
                            @Override
                            protected void onSuccess(List<CartQuote> data, Call call) {
                                new StockInquiryDialog(data, inquiry, PreferenceHelper.getInstance(Core.getInstance().getContext()).getString("im_supplier_seller_id"), new StockCallback() {
                                    @Override
                                    public void onStocksSelected(List<GoodsCartPage.GoodsItem.SkuInfo> data) {
                                        // Picked SKUs are appended at the end as given, with no
                                        // check against rows already listed, and then every row is
                                        // rebound.
                                        goodsList.addAll(data);
                                        notifyDataSetChanged();
                                    }
                                }).show(Core.getInstance().getCurrentActivity());
                            }

                            @Override
                            protected void onFailure(Call call, Response response, Exception e) {
                            }

                            @Override
                            protected void onError(int errorCode, String msg, Call call) {
                            }
                        });


            }
        });


        holder.rightView.setOnClickListener(new SafeClickListener() {

            @Override
            public void onSafeClick(View v) {
                // Scans every SKU of the inquiry, not just this row. Only nonzero quantities at
                // status 0 or 2 are sent. A nonzero quantity at any other status sets has. Example: qty
                // 3 at status 2, qty 5 at status 1 and qty 0 at status 3 send one item and raise
                // the confirm dialog.
                List<GoodsItem> list = new ArrayList<>();
                Boolean has = false;
                for (int i = 0; i < goodsList.size(); i++) {
                    if (goodsList.get(i).getGoods_qty() != 0) {
                        if (goodsList.get(i).getPrice_statu() == 2 || goodsList.get(i).getPrice_statu() == 0) {
                            GoodsItem item = new GoodsItem();
                            item.setStd_goods_id(goodsList.get(i).getStd_goods_id());
                            item.setGoods_qty(goodsList.get(i).getGoods_qty());
                            item.setPrice(goodsList.get(i).getPrice());
                            list.add(item);
                        } else {
                            has = true;
                        }
                    }
                }
                // The editing flag is checked before the list, so while editing the toast shows
                // even when quantities were entered. An empty list also covers the case where
                // every nonzero quantity is at another status, for example qty 5 at status 1
                // alone, where has is true but only the quantity toast appears.
                if (editing) {
                    ToastUtils2.showToast("产品处于编辑中无法加入进货单");
                } else if (list.size() == 0) {
                    ToastUtils2.showToast("请输入进货数");
                } else {
                    // Items at other statuses are never sent. The user is only asked to confirm
                    // sending the status 0 and 2 ones, and cancelling just closes the dialog.
                    if (has) {
                        DialogManager.getInstance().showConfirmDialog("加入进货单", "价格已调整的规格不能加入进货单", new ConfirmDialog.OnConfirmClickListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    // On return state 1 the current activity opens the stock list
                                    // screen; any other state only logs the returned data.
                                    ApiRequests.postRequest(ApiManager.getInstance().getAddStockListUrl())
                                            .params(ParamKeys.PURCHASER_USER_ID, PreferenceHelper.getInstance(Core.getInstance().getContext()).getString("im_purchaser_user_id"))
                                            .params(ParamKeys.PURCHASER_SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getContext()).getString("im_purchaser_seller_id"))
                                            .params(ParamKeys.SUPPLIER_SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getContext()).getString("im_supplier_seller_id"))
                                            .params(ParamKeys.GOODS_ID, inquiry.getGoods_id())
                                            .params(ParamKeys.STOCK_TYPE, 0)
                                            .params(ParamKeys.GOODS_LIST, AppContextHolder.toJson(list))
                                            .execute(new com.app.framework.http.callback.JsonCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                                                @Override
                                                public void onSuccess(BaseResponse data, Call call, Response response) {
                                                    if (data.getReturnState() == 1) {
                                                        Core.getInstance().getCurrentActivity().startActivity(new Intent(Core.getInstance().getCurrentActivity(), IMStockListActivity.class));
                                                    } else {
                                                        LogUtils.log(data.getReturnData().toString());
                                                    }
                                                }
                                            });
                                }
                                // Runs on cancel too, unlike the delete dialog; on confirm it
                                // closes right after sending, before any reply.
                                dialog.dismiss();
                            }
                        });
                    } else {
                        // Same request as the confirmed path, sent directly when every entered
                        // quantity is at status 0 or 2.
                        ApiRequests.postRequest(ApiManager.getInstance().getAddStockListUrl())
                                .params(ParamKeys.PURCHASER_USER_ID, PreferenceHelper.getInstance(Core.getInstance().getContext()).getString("im_purchaser_user_id"))
                                .params(ParamKeys.PURCHASER_SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getContext()).getString("im_purchaser_seller_id"))
                                .params(ParamKeys.SUPPLIER_SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getContext()).getString("im_supplier_seller_id"))
                                .params(ParamKeys.GOODS_ID, inquiry.getGoods_id())
                                .params(ParamKeys.STOCK_TYPE, 0)
                                .params(ParamKeys.GOODS_LIST, AppContextHolder.toJson(list))
                                .execute(new com.app.framework.http.callback.JsonCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                                    @Override
                                    public void onSuccess(BaseResponse data, Call call, Response response) {
                                        if (data.getReturnState() == 1) {
                                            Core.getInstance().getCurrentActivity().startActivity(new Intent(Core.getInstance().getCurrentActivity(), IMStockListActivity.class));
                                        } else {
                                            LogUtils.log(data.getReturnData().toString());
                                        }
                                    }
                                });
                    }
                }
            }
        });

        // Price status 1 marks a price drop, 3 a price rise
        String symbol = "";
        // Statuses 0 and 2 get no arrow, so stateView is blank for them.
        if (price_statu == 1) {
            symbol = "↓";
        } else if (price_statu == 3) {
            symbol = "↑";
        }
        // Makes the same count control choice as above from the same status, so the result does
        // not change.
        if (price_statu == 2 || price_statu == 0) {
            holder.countEdit.setVisibility(View.VISIBLE);
            holder.countView.setVisibility(View.GONE);
        } else {
            holder.countEdit.setVisibility(View.GONE);
            holder.countView.setVisibility(View.VISIBLE);
        }
        holder.stateView.setText(symbol);
        // The count view only shows at statuses other than 0 and 2, so the check against 2 lets
        // every status that reaches this click open WishDialog with the old price, new price and
        // update time.
        holder.countView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (price_statu != 2) {
                    WishDialog wishDialog = new WishDialog(goodsList.get(position).getPrice() + "", goodsList.get(position).getPrice_new() + "", goodsList.get(position).getUpdate_price_time() + "", Core.getInstance().getCurrentActivity(), new WishDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean isConfirm) {
                            // Only a confirm closes the dialog here and opens a chat with the
                            // stored supplier seller about this inquiry's goods.
                            if (isConfirm) {
                                dialog.dismiss();
                                InquiryParams param = new InquiryParams();
                                param.setType("0");
                                param.setRole(0);
                                param.setCustomer_id(PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString("im_supplier_seller_id"));
                                param.setGoods_id(inquiry.getGoods_id());
                                IMHelper.getInstance().openChatFromOrder(param);
                            }
                        }
                    });
                    wishDialog.show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 while hidden or after clearGoods; for example 4 SKUs toggled hidden count as 0
        // rows.
        return (visible && goodsList != null) ? goodsList.size() : 0;
    }

    /**
     * Flipping does not notify, so the row count changes on screen only after something calls
     * notifyDataSetChanged.
     */
    public void toggleVisible() {
        visible = !visible;
    }

    public Boolean getVisible() {
        return visible;
    }

    /**
     * Drops the list reference rather than emptying it, so the caller's list keeps its items while
     * this adapter shows none.
     */
    public void clearGoods() {
        goodsList = null;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row views once per inflated row; which of them show is decided on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout headLayout;
        private LinearLayout footLayout;
        private TextView skuNameView;
        private TextView priceView;
        private TextView countView;
        private TextView stateView;
        private EditText countEdit;
        private ImageView removeIcon;
        private TextView leftView;
        private TextView rightView;
        private TextView stdView;

        public ViewHolder(View itemView) {
            super(itemView);

            headLayout = itemView.findViewById(R.id.imWishBodyStdHeadLL);
            footLayout = itemView.findViewById(R.id.imWishBodStdFootLL);
            skuNameView = itemView.findViewById(R.id.imWishBodyStdTV);
            stdView = itemView.findViewById(R.id.stdTV);
            priceView = itemView.findViewById(R.id.imWishBodyPriceTV);
            countView = itemView.findViewById(R.id.imWishBodyCountTV);
            countEdit = itemView.findViewById(R.id.imWishBodyCountEV);
            removeIcon = itemView.findViewById(R.id.imWishRemoveStdIV);
            leftView = itemView.findViewById(R.id.imWishLeftTV);
            rightView = itemView.findViewById(R.id.imWishRightTV);
            stateView = itemView.findViewById(R.id.stateTV);
        }
    }
}
