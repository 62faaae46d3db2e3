/*
 * Shows a bottom sheet that lists the given CartQuote items in a RecyclerView and has a confirm
 * button. On confirm, each item the adapter reports as checked becomes a StdGoodsRef that carries
 * only its std goods id. That list is sent as JSON, together with the cart id, inquiry id and
 * goods id, in a single POST. If the server returns state 1, the sheet closes and the caller's
 * confirm listener runs; any other state shows the returned data as a toast. If nothing is
 * checked, confirm only closes the sheet and sends no request.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.dialog;

import android.app.Activity;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.CartQuote;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.SellerGoods;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.StdGoodsRef;

import com.app.framework.http.callback.ResponseCallback;
import com.app.framework.common.AppContextHolder;
import cn.hs.com.wovencloud.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class WishAddStockDialog {

    private List<CartQuote> items;
    private SellerGoods.GoodsInfo goodsInfo;
    private String cartId;
    /**
     * Runs only after a successful post, and receives the clicked confirm view, not the dialog.
     */
    private View.OnClickListener confirmListener;

    public WishAddStockDialog(List<CartQuote> items, SellerGoods.GoodsInfo goodsInfo, String cartId,
                              View.OnClickListener _confirmListener) {
        this.items = items;
        this.goodsInfo = goodsInfo;
        this.cartId = cartId;
        this.confirmListener = _confirmListener;
    }

    public void show(Activity act) {

        View contentView = LayoutInflater.from(act).inflate(R.layout.wish_add_stock_dialog_item, null);

        final RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.wishAddStockEditRV);
        TextView tvConfirm = (TextView) contentView.findViewById(R.id.wishAddStockConfirm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(act, LinearLayoutManager.VERTICAL, false));
        // The adapter owns the checked state, and confirm reads it back through getCheckedItems at
        // click time.
        final WishAddStockDialogAdapter adapter = new WishAddStockDialogAdapter(items);
        recyclerView.setAdapter(adapter);

        //show
        final BottomSheetDialog dialog = new BottomSheetDialog(act);
        dialog.setContentView(contentView);
        dialog.show();

        // The anonymous listener captures the final dialog and adapter, so the selection it sends
        // is the one at the moment of the click.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                final List<CartQuote> checkedList = adapter.getCheckedItems();
                // An empty selection closes the sheet without a network call, so the confirm
                // listener does not run either.
                if (checkedList.size() == 0) {
                    dialog.dismiss();
                    return;
                }

                // Builds one ref per checked quote; for example, three checked quotes give a
                // three-element list holding only their std goods ids.
                List<StdGoodsRef> list = new ArrayList<>();
                for (int i = 0; i < checkedList.size(); i++) {
                    StdGoodsRef stdGoodsRef = new StdGoodsRef();
                    stdGoodsRef.setStd_goods_id(checkedList.get(i).getStd_goods_id());
                    list.add(stdGoodsRef);
                }
                // goodsInfo must be non-null here, because its inquiry id and goods id are read
                // for the request parameters.
                ApiRequests.postRequest(ApiManager.getInstance().getWishAddStockUrl()).
                        params(ParamKeys.CART_ID, cartId).
                        params(ParamKeys.INQUIRY_ID, goodsInfo.getInquiry_id()).
                        params(ParamKeys.GOODS_ID, goodsInfo.getGoods_id()).
                        params(ParamKeys.STD_GOODS_LIST, AppContextHolder.toJson(list)).
                        execute(new ResponseCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                        // Only return state 1 closes the sheet. Every other state shows
                        // getReturnData().toString() and leaves the sheet open so the user can
                        // retry.
                        if (baseResponse.getReturnState() == 1) {
                            dialog.dismiss();
                            confirmListener.onClick(view);
                        } else {
                            ToastUtils.show(baseResponse.getReturnData().toString());
                        }
                    }
                });
            }
        });
    }
}
