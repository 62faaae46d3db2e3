/*
 * Shows a bottom sheet describing one goods item: it inflates the dialog layout, writes the goods
 * name and item number into it, and displays it over the given activity.
 */
package cn.hs.com.wovencloud.ui.im.dialog;

import android.app.Activity;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.im.cart.ArkGoods;

public class ArkDialogHelper {
    /**
     * Needs a non-null info, since its name and number are read before the dialog is built; each
     * call creates and shows a new dialog.
     */
    public void showArkDialog(Activity activity, ArkGoods.GoodsDetail info, final View.OnClickListener onClickListener) {
        //初始化View
        View contentView = LayoutInflater.from(activity).inflate(R.layout.im_ark_dialog, null);
        final RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.imArkDialogRV);
        final TextView confirmBtn = (TextView) contentView.findViewById(R.id.imArkDialogAffrimTV);
        final TextView identifyTV = (TextView) contentView.findViewById(R.id.imArkDialogNumberTV);
        final ImageView imageIV = (ImageView) contentView.findViewById(R.id.imArkDialogIV);
        final TextView titleTV = (TextView) contentView.findViewById(R.id.imArkDialogTitleTV);

        titleTV.setText(info.getGoods_name());
        // The item number is prefixed with a fixed label, so a number A1 shows as 货号:A1.
        identifyTV.setText("货号:" + info.getGoods_no());

        // Content is set before show, so the sheet opens with its views already filled.
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(contentView);
        dialog.show();
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
