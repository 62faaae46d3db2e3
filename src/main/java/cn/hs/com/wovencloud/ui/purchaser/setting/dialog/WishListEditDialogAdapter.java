/*
 * Lists the specifications of a wish entry, each row with a remove icon. Tapping the icon asks for
 * confirmation through DialogManager. On confirm it posts a request with the stored seller id, the
 * inquiry id from the GoodsInfo given to the constructor and the quote's std goods id. Only a
 * response whose return state is 1 removes the quote and redraws the rows; any other state is
 * logged and the row stays. getItems hands back the list this adapter edits, so the caller sees
 * those removals.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.dialog;

import android.app.Dialog;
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
import cn.hs.com.wovencloud.ui.purchaser.setting.model.CartQuote;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.SellerGoods;
import cn.hs.com.wovencloud.widget.dialog.ConfirmDialog;
import cn.hs.com.wovencloud.widget.dialog.DialogManager;

import com.app.framework.http.callback.JsonCallback;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.log.LogUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class WishListEditDialogAdapter extends RecyclerView.Adapter<WishListEditDialogAdapter.ViewHolder> {

    private List<CartQuote> items;
    /**
     * Used only for its inquiry id when building the request.
     */
    private SellerGoods.GoodsInfo listener;

    public WishListEditDialogAdapter(List<CartQuote> items, SellerGoods.GoodsInfo listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Returns the adapter's own list rather than a copy, so removals made here appear through the
     * caller's reference too.
     */
    public List<CartQuote> getItems() {
        return items;
    }

    @Override
    public ViewHolder
    onCreateViewHolder(ViewGroup parent, final int position) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.popupwindow_wish_list_edit_item, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.nameText.setText(items.get(position).getGoods_sku_name());
        // Each bind sets a new listener on the icon, replacing the one left by the row's previous
        // position.
        holder.removeIcon.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // The quote is fetched when the icon is tapped and kept in item, so the request
                // and the later removal both act on that same quote even if the list shifts before
                // the response.
                final CartQuote item = items.get(position);
                DialogManager.getInstance().showConfirmDialog(
                        "删除规格",
                        "是否删除 " + item.getGoods_sku_name(),
                        new ConfirmDialog.OnConfirmClickListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    // The account id parameter is filled from the preference
                                    // stored under the seller id key.
                                    ApiRequests.postRequest(
                                            ApiManager.getInstance().getWishStdOperateUrl()
                                    )
                                            .params(ParamKeys.ACCOUNT_ID, PreferenceHelper.getInstance(Core.getInstance().getContext()).getString(ParamKeys.SELLER_ID))
                                            .params(ParamKeys.INQUIRY_ID, listener.getInquiry_id())
                                            .params(ParamKeys.STD_GOODS_ID, item.getStd_goods_id())
                                            .params("optype", "1")
                                            .execute(new JsonCallback<BaseResponse>(Core.getInstance().getContext()) {
                                                @Override
                                                public void onSuccess(BaseResponse response, Call call, Response response1) {
                                                    // Only a return state of 1 leads to removal; any
                                                    // other value keeps the row.
                                                    if (response.getReturnState() == 1) {
                                                        // Removed by object rather than by position, so a
                                                        // position that changed since the tap cannot remove
                                                        // a different quote.
                                                        items.remove(item);
                                                        // A full refresh rebinds every row, so each delete
                                                        // listener captures its row's new item after the
                                                        // shift.
                                                        notifyDataSetChanged();
                                                    } else {
                                                        LogUtils.log(response.getReturnData().toString());
                                                    }
                                                }
                                            });
                                }
                                // Runs for both answers and right after the request is queued, so
                                // the confirm dialog closes without waiting for the response.
                                dialog.dismiss();
                            }
                        });
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private ImageView removeIcon;

        public ViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.wishListEditStdTV);
            removeIcon = (ImageView) view.findViewById(R.id.wishListEditStdRemoveIV);
        }
    }
}
