/*
 * Shows an old price struck through, the current price and the time of adjustment, with two
 * buttons that report the choice to a listener. The constructor takes the three strings, and
 * updateTitles writes them into the views once onCreate has inflated the layout and bound the
 * fields through ButterKnife. The left button reports false and closes the dialog; the right one
 * reports true and leaves the dialog open.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.CartItem;

public class WishDialog extends Dialog {
    @BindView(R.id.titleOneTV)
    TextView titleOneTV;
    @BindView(R.id.titleTwoTV)
    TextView titleTwoTV;
    @BindView(R.id.titleThreeTV)
    TextView titleThreeTV;

    @BindView(R.id.leftTV)
    TextView leftTV;
    @BindView(R.id.RightTV)
    TextView RightTV;

    private CartItem info;
    private OnDialogClickListener listener;

    private String price;

    private String currentPrice;

    private String adjustTime;


    public WishDialog(String price,String currentPrice,String adjustTime,Context context, OnDialogClickListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
        this.price = price;
        this.currentPrice = currentPrice;
        this.adjustTime = adjustTime;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wish_dialog);
        // Binding must happen before updateTitles, since the view fields are null until then.
        ButterKnife.bind(this);

        // setFlags replaces the paint's whole flag set with the strike-through flag, which draws
        // the line through the old price.
        titleOneTV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        updateTitles();
    }




    public void updateTitles() {
        // Values are joined as text, so a price of "12.5" shows as 12.5元 and a null value shows as
        // null元.
        titleOneTV.setText(price+"元");
        titleTwoTV.setText("现价 : "+currentPrice+"元");
        titleThreeTV.setText("调价时间 : "+adjustTime);
    }



    @OnClick({ R.id.leftTV, R.id.RightTV })
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.leftTV:
                if (listener != null) {
                    listener.onClick(WishDialog.this, false);
                }
                dismiss();
                break;
            case R.id.RightTV:
                if (listener != null) {
                    listener.onClick(WishDialog.this, true);
                }
                // No dismiss here, so the dialog stays open unless the listener closes the dialog
                // it receives.
                break;
        }
    }

    public interface OnDialogClickListener {
        void onClick(Dialog dialog, boolean confirm);
    }

}
