/*
 * Base activity for the app's screens. onCreate sets the theme, runs a pre-create hook, and then
 * either sends the user to MainActivity when Core.currentTab is -1 or inflates the subclass
 * layout, adds an emoji filter to every EditText, and sets up the status bar. Each instance is
 * added to ActivityStack on create and removed on destroy. Resume and pause are reported to JPush.
 * Subclasses change this behaviour by overriding the boolean hooks and setStatusBar.
 */
package cn.hs.com.wovencloud.base.me.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.MainActivity;
import cn.jpush.android.api.JPushInterface;

import com.app.framework.base.ActivityStack;
import com.app.framework.utils.StatusBarUtils;
import com.app.framework.utils.ThemeUtils;
import com.app.framework.utils.ThemeUtils;
import com.app.framework.utils.ThemeUtils;
import com.app.framework.widget.filter.EmojiInputFilter;

public abstract class RootBaseActivity extends AppCompatActivity {

    protected Context mContext;

    /**
     * Controller 初始化
     *
     * @return 布局文件
     */
    protected abstract int initContentView();

    /**
     * 初始化和业务逻辑
     */
    protected abstract void initUiAndListener(Bundle savedInstanceState);

    /**
     * Runs after the theme is set but before super.onCreate, so setup that must come before the
     * superclass goes here; empty by default.
     */
    protected void setBeforeOnCreateView() {
    }


    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    protected boolean isApplyStatusBarColor() {
        return false;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and before any view is inflated, or the new
        // theme will not take effect.
        applyTheme();
        setBeforeOnCreateView();
        super.onCreate(savedInstanceState);
        if (isFixScrollProblem())
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mContext = this;
        // In the redirect case no layout is set, but the activity is still pushed onto
        // ActivityStack, and onDestroy removes it after finish.
        if (Core.currentTab == -1) {
            protectApp();
        } else {
            setContentView(initContentView());
            // Runs after setContentView, so the decor view already holds the inflated EditTexts;
            // views added later do not get the filter.
            if (isSetFilters()) {
                applyInputFiltersToWindow(this);
            }

            applyStatusBarTranslucency(isApplyStatusBarTranslucency());
            applyStatusBarColor(isApplyStatusBarColor());
        }
        ActivityStack.getInstance().addActivity(this);
    }

    protected boolean isFixScrollProblem() {
        return false;
    }


    protected boolean isSetFilters() {
        return true;
    }

    /**
     * 给窗口及所有的子View设置过滤器
     */
    private void applyInputFiltersToWindow(Activity activity) {
        applyInputFiltersToView(activity.getWindow().getDecorView());
    }

    /**
     * 利用递归跟新输入框的过滤器
     */
    private void applyInputFiltersToView(View view) {
        // 使用自定义的过滤器
        InputFilter[] filter = new InputFilter[1];
        // setFilters replaces any existing filters on the EditText, so filters declared in XML,
        // such as maxLength, are dropped.
        filter[0] = new EmojiInputFilter();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof EditText) {
                    ((EditText) child).setFilters(filter);
                }
                // Recurses into every child, so an EditText nested in a LinearLayout inside the
                // decor view is still reached; leaf views simply end the recursion.
                applyInputFiltersToView(child);
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        //统计时长
        JPushInterface.onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();

        JPushInterface.onPause(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        ActivityStack.getInstance().removeActivity(this);
    }

    private void applyStatusBarColor(boolean applyStatusBarColor) {
        // When false, falls back to setStatusBar, which subclasses may override.
        if (applyStatusBarColor)
            StatusBarUtils.setColor(this, ThemeUtils.getThemeColor(this), 0);
        else
            setStatusBar();
    }


    protected void setStatusBar() {
        StatusBarUtils.setTranslucentForImageView((Activity) this, (View) null);
    }

    private void applyStatusBarTranslucency(boolean applyTranslucent) {
        // FLAG_TRANSLUCENT_STATUS exists only from API 19, so on older devices this does nothing.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            WindowManager.LayoutParams localLayoutParams = window.getAttributes();

            if (applyTranslucent) {
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
            } else {
                // ANDing with the complement clears only the translucent bit and keeps every other
                // window flag.
                localLayoutParams.flags = (~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS & localLayoutParams.flags);
            }
            window.setAttributes(localLayoutParams);
        }
    }


    private void applyTheme() {
        int theme = 0;
        try {
            // Reads the theme declared for this activity in the manifest; if the lookup fails, the
            // default theme is kept.
            theme = getPackageManager().getActivityInfo(getComponentName(), 0).theme;
        } catch (PackageManager.NameNotFoundException ignored) {
            return;
        }
        // The launch theme is kept as is; any other activity gets themes[index][night ? 1 : 0], so
        // index 2 in night mode selects themes[2][1].
        if (theme != R.style.AppThemeLaunch) {
            setTheme(ThemeUtils.themes[ThemeUtils.getThemeIndex(this)][ThemeUtils
                    .isNightMode(this) ? 1 : 0]);
        } else {
            setTheme(theme);
        }
    }


    protected void protectApp() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP closes any activities above an existing MainActivity in the task, and finish
        // then removes this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

}
