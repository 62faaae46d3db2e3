/*
 * Shows a small menu popup that closes on an outside touch, with two items that react to taps.
 * createContentView inflates popup_type_menu into menuView, which getAnimaView and initListeners
 * both read. The constructor wires tx_1 and tx_2 to this class only if menuView is already set. In
 * onClick, tx_1 starts CompanyProductActivity and tx_2 only writes a log line.
 */
package cn.hs.com.wovencloud.widget.popup2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.CompanyProductActivity;

import com.app.framework.utils.log.LogUtils;
import com.app.framework.widget.popwindow.base.BasePopup;

public class TypeMenuPopup extends BasePopup implements View.OnClickListener{
    private View menuView;
    private Activity activity;

    public TypeMenuPopup(Activity activity) {
        super(activity, -2, -2);
        this.setDismissWhenTouchOutside(true);

        this.activity = activity;
        // Runs after super(...); if menuView is still null at this point, neither item gets a
        // listener and onClick never runs.
        initListeners();
    }

    @Override
    protected Animation createShowAnimation() {
        return this.getDefaultAnimation();
    }

    @Override
    public View createBackgroundView() {
        return null;
    }

    @Override
    @SuppressLint("InflateParams")
    public View createContentView() {
        // The parent is null, so the root layout params of popup_type_menu are dropped by this
        // inflate; that is why the lint warning is suppressed.
        this.menuView = LayoutInflater.from(this.getContext()).inflate(R.layout.popup_type_menu,null);
        return this.menuView;
    }

    @Override
    public View getAnimaView() {
        // Needs createContentView to have run first, otherwise menuView is null and this throws.
        return this.menuView.findViewById(R.id.popup_anima);
    }

    private void initListeners() {
        if (menuView != null) {
            this.menuView.findViewById(R.id.tx_1).setOnClickListener(this);
            this.menuView.findViewById(R.id.tx_2).setOnClickListener(this);

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tx_1:
                LogUtils.log("产品");
                // Launches from the activity passed to the constructor, which is why that activity
                // is kept in a field.
                activity.startActivity(new Intent(activity, CompanyProductActivity.class));
                break;

            case R.id.tx_2:
                LogUtils.log("供应");
                break;

            default:
                break;
        }
    }
}
