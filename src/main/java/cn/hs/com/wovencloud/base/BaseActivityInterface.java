/*
 * Declares the contract for a base page: setup hooks for creation, views, listeners and the title
 * bar, and title text variants for the left, centre and right slots using text or a drawable. It
 * also covers title-bar clicks by position, short and long toasts, back-key handling and going
 * home. Extending View.OnClickListener makes every implementer its own click handler.
 */
package cn.hs.com.wovencloud.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.app.framework.widget.titleBarView.TitleBarPosition;

/**
 * BaseActivity 的界面与标题栏操作
 */
public interface BaseActivityInterface extends View.OnClickListener {

    void beforeCreate(Bundle savedInstanceState);

    void initView();

    void initListener();

    void initTitleBar();

    void onTitleBack();

    void setTitle(String cText);

    void setTitle(String cText, int rDrawable);

    void setTitle(String cText, String rText);

    void setTitle(String lText, String cText, String rText);

    void setTitle(String lText, String cText, int rDrawable);

    void onTitleBarClick(View view, TitleBarPosition action);

    void showToast(String msg);

    void showLongToast(String msg);

    void handleBack(int keyCode, KeyEvent event);

    void goHome();
}
