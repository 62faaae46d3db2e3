/*
 * Shows the given CartQuote items in a bottom sheet, with an adapter that also receives the goods
 * info, and a confirm button that only closes the sheet. The sheet can be dismissed by the button
 * or any other way. On dismissal, if the adapter's item list exists and has become empty, the
 * caller's empty listener runs with a null view, so the caller can react to every item having been
 * removed.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.CartQuote;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.SellerGoods;

import java.util.List;

public class WishListEditDialog {

    private List<CartQuote> items;
    private SellerGoods.GoodsInfo goodsInfo;

    public WishListEditDialog(List<CartQuote> items, SellerGoods.GoodsInfo goodsInfo) {
        this.items = items;
        this.goodsInfo = goodsInfo;
    }

    /**
     * emptyListener may be null; in that case dismissal has no further effect.
     */
    public void show(Activity act, final View.OnClickListener emptyListener) {
        View contentView = LayoutInflater.from(act).inflate(R.layout.popupwindow_wish_list_edit, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.popupwindowWishListEditRV);
        TextView tvConfirm = (TextView) contentView.findViewById(R.id.wishListEditConfirm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(act, LinearLayoutManager.VERTICAL, false));
        final WishListEditDialogAdapter adapter = new WishListEditDialogAdapter(items, goodsInfo);
        recyclerView.setAdapter(adapter);

        final BottomSheetDialog dialog = new BottomSheetDialog(act);
        dialog.setContentView(contentView);
        dialog.show();

        // Every way of closing the sheet ends up here, whether the confirm button, the back key or
        // a swipe, so the empty check always runs.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // A null item list does not count as empty; only a non-null list of size 0 fires
                // the callback.
                if (adapter != null && adapter.getItems() != null && adapter.getItems().size() == 0 && emptyListener != null)
                    emptyListener.onClick(null);
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing here triggers the dismiss listener above, which is where the
                // empty-list callback is decided.
                dialog.dismiss();
            }
        });
    }
}
