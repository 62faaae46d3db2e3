/*
 * Shows a bottom sheet that lists stock quotes and sends the checked ones as an inquiry-stock
 * request. show inflates the layout, binds the quotes through WishAddStockDialogAdapter and opens
 * the sheet, and the confirm button gathers the checked quotes. Each checked quote becomes a
 * StdGoodsRef holding only its std goods id for the request, and is also converted into a SkuInfo
 * for the callback. The sheet closes and the callback fires only when the server returns state 1.
 */
package cn.hs.com.wovencloud.ui.im.stock;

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
import cn.hs.com.wovencloud.ui.im.cart.GoodsCartPage;
import cn.hs.com.wovencloud.ui.purchaser.setting.dialog.WishAddStockDialogAdapter;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.CartQuote;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.StdGoodsRef;

import com.app.framework.common.AppContextHolder;
import com.app.framework.http.callback.HttpCallback;
import com.app.framework.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class StockInquiryDialog {
    private List<CartQuote> stocks;
    private GoodsCartPage.GoodsItem inquiry;
    private String userId;
    private StockCallback callback;
    public StockInquiryDialog(List<CartQuote> stocks, GoodsCartPage.GoodsItem inquiry,String userId, StockCallback callback){
        this.stocks=stocks;
        this.inquiry=inquiry;
        this.userId=userId;
        this.callback=callback;
    }

    /**
     * The given activity serves as the context for inflating the layout, for the layout manager
     * and for the sheet.
     */
    public void show(Activity source){
        View view = LayoutInflater.from(source).inflate(R.layout.wish_add_stock_dialog_item,null);
        RecyclerView stockList = view.findViewById(R.id.wishAddStockEditRV);
        TextView confirmButton = view.findViewById(R.id.wishAddStockConfirm);

        stockList.setItemAnimator(new DefaultItemAnimator());
        stockList.setLayoutManager(new LinearLayoutManager(source, LinearLayoutManager.VERTICAL,false));

        WishAddStockDialogAdapter adapter=new WishAddStockDialogAdapter(stocks);

        stockList.setAdapter(adapter);

        BottomSheetDialog dialog=new BottomSheetDialog(source);
        dialog.setContentView(view);
        dialog.show();

        // The listener is set after show; it reads the adapter's checked items at click time, not
        // at open time.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<CartQuote> selectedStocks=adapter.getCheckedItems();
                // If nothing is checked, the sheet closes without sending a request or calling the
                // callback.
                if (selectedStocks.size()==0){
                    dialog.dismiss();
                    return;
                }
                List<StdGoodsRef> requestItems=new ArrayList<>();
                // Final so that the anonymous response handler can pass it to the callback.
                final  List<GoodsCartPage.GoodsItem.SkuInfo> selectedStocks2=new ArrayList<>();
                // Both lists are filled in the order of the checked quotes, so two checked quotes
                // give two refs and two SkuInfo objects.
                for (int i=0;i<selectedStocks.size();i++){
                    StdGoodsRef obj=new StdGoodsRef();
                    obj.setStd_goods_id(selectedStocks.get(i).getStd_goods_id());
                    requestItems.add(obj);
                    // 经 JSON 转换为 SkuInfo
                    selectedStocks2.add(AppContextHolder.fromJson(AppContextHolder.toJson(selectedStocks.get(i)), GoodsCartPage.GoodsItem.SkuInfo.class));
                }
                // Sends the target user, the inquiry id and the goods id from the inquiry item,
                // along with the refs serialized to JSON.
                ApiRequests.postRequest(ApiManager.getInstance().getInquiryStockUrl())
                        .params(ParamKeys.TARGET_USER_ID, userId)
                        .params(ParamKeys.INQUIRY_ID,inquiry.getInquiry_id())
                        .params(ParamKeys.GOODS_ID,inquiry.getGoods_id())
                        .params(ParamKeys.STD_GOODS_LIST, AppContextHolder.toJson(requestItems))
                        .execute(new HttpCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                            @Override
                            public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                                // Return state 1 counts as success. Any other state only logs the
                                // return data and leaves the sheet open so the user can confirm
                                // again.
                                if (baseResponse.getReturnState()==1){
                                    dialog.dismiss();
                                    // The callback gets the locally converted selection, not data
                                    // from the server response.
                                    callback.onStocksSelected(selectedStocks2);
                                    }else {
                                    LogUtils.print(baseResponse.getReturnData().toString());
                                }
                            }
                        });
            }
        });
    }
}
