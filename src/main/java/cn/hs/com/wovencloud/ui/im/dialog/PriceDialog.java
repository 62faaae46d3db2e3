/*
 * Dialog showing two price lines for a goods item, with the data taken from either a standard
 * goods item or a cart SKU. The constructor only stores both sources; onCreate, which runs when
 * the dialog is first shown, inflates the layout and formats the lines.
 */
package cn.hs.com.wovencloud.ui.im.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.im.cart.CartGoodsUnit;
import cn.hs.com.wovencloud.ui.im.cart.CartListResponse;

public class PriceDialog extends Dialog {
    /**
     * Positional format: %1$s is the new price and %2$s its time, so 12 and t give "售价 : $ 12
     * t".
     */
    private String priceFormat = "售价 : $ %1$s   %2$s";
    /**
     * %1$s is the order price, %2$s the stock and %3$s the order time; the stock is followed
     * directly by a fixed unit character.
     */
    private String dealFormat = "成交价 : $ %1$s  %2$s双 %3$s";
    private CartGoodsUnit.StdGoodsItem priceInfo;
    private CartListResponse.CartGoods.CartGoodsSku dealInfo;

    public PriceDialog(Context context, CartGoodsUnit.StdGoodsItem price, CartListResponse.CartGoods.CartGoodsSku deal) {
        super(context, R.style.dialog);
        priceInfo = price;
        dealInfo = deal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_ark_price);

        TextView tv1 = (TextView) findViewById(R.id.tv1);
        TextView tv2 = (TextView) findViewById(R.id.tv2);

        // Both sources are optional; when neither is given, the views keep their layout text.
        if (null != priceInfo) {
            tv1.setText(String.format(priceFormat, priceInfo.getPrice_new(), priceInfo.getPrice_time()));
            tv2.setText(String.format(dealFormat, priceInfo.getOrder_price(), priceInfo.getStock(), priceInfo.getOrder_time()));
        }

        // Checked after priceInfo, so when both are given the SKU values overwrite the ones just
        // written.
        if (null != dealInfo) {
            tv1.setText(String.format(priceFormat, dealInfo.getPrice_new(), dealInfo.getPrice_time()));
            tv2.setText(String.format(dealFormat, dealInfo.getOrder_price(), dealInfo.getStock(), dealInfo.getOrder_time()));
        }

    }
}
