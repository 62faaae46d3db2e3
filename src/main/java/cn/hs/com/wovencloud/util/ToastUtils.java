package cn.hs.com.wovencloud.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.support.annotation.CheckResult;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;

/**
 * Covers inflating toast_layout with a null parent: a toast view has no parent to inflate into.
 */
@SuppressLint("InflateParams")
public class ToastUtils {
    private static final String fontFamily = "sans-serif-condensed";
    /**
     * One Toast shared by every buildToast call. Each call replaces its view and duration, so a
     * Toast returned earlier changes too. It keeps only the application Context.
     */
    private static Toast customToast;
    /**
     * Shared by the updating methods. After creation only its text changes, so its duration stays
     * that of the first call. It keeps only the application Context.
     */
    private static Toast simpleToast;
    /**
     * Zero until the first prompt, so the first confirmExit call always prompts.
     */
    private static long lastExitPromptTime;
    private static
    @ColorInt
    final int textColor = Color.parseColor("#FFFFFF");
    private static
    @ColorInt
    final int errorColor = Color.parseColor("#FD4C5B");
    private static
    @ColorInt
    final int infoColor = Color.parseColor("#3F51B5");
    private static
    @ColorInt
    final int successColor = Color.parseColor("#388E3C");
    private static
    @ColorInt
    final int warningColor = Color.parseColor("#FFA900");


    /**
     * Shows a toast with the untinted frame and no icon, for the short duration, using the
     * application context.
     */
    public static void show2(@android.support.annotation.NonNull String message) {
        createToast(Core.getInstance().getAppContext(), message, Toast.LENGTH_SHORT, null, false).show();
    }

    public static void show(@android.support.annotation.NonNull String message) {
        show2(message);
    }

    public static void showWithIcon(@android.support.annotation.NonNull String message, Drawable icon) {
        createToast(Core.getInstance().getAppContext(), message, Toast.LENGTH_SHORT, icon, true).show();
    }

    public static void showWithDuration(@android.support.annotation.NonNull String message, int duration) {
        createToast(Core.getInstance().getAppContext(), message, duration, null, false).show();
    }

    public static void showWithIconAndDuration(@android.support.annotation.NonNull String message, int duration, Drawable icon) {
        createToast(Core.getInstance().getAppContext(), message, duration, icon, true).show();
    }

    /**
     * Uses the application context. The other createToast overloads take a Context explicitly.
     */
    public static Toast createToast(@android.support.annotation.NonNull String message, int duration, Drawable icon, boolean withIcon) {
        return createToastWithColor(Core.getInstance().getAppContext(), message, icon, textColor, duration, withIcon);
    }


    /* show warning message */
    public static void showWarning(@android.support.annotation.NonNull String message) {
        // Goes through the Context overload with withIcon set to true, so the warning icon is
        // always shown.
        createWarning(Core.getInstance().getAppContext(), message, Toast.LENGTH_SHORT, true).show();
    }

    public static void showWarning(@android.support.annotation.NonNull String message, int duration) {
        createWarning(Core.getInstance().getAppContext(), message, duration, true).show();
    }


    /**
     * The icon drawable is loaded on every call, even when withIcon is false and the icon is not
     * shown.
     */
    public static Toast createWarning(@android.support.annotation.NonNull String message, int duration, boolean withIcon) {
        return buildToast(Core.getInstance().getAppContext(), message, getDrawableCompat(Core.getInstance().getAppContext(), R.drawable.ic_error_outline_white_48dp), textColor, warningColor, duration, withIcon, true);
    }


    public static Toast createInfo(@android.support.annotation.NonNull String message, int duration, boolean withIcon) {
        return buildToast(Core.getInstance().getAppContext(), message, getDrawableCompat(Core.getInstance().getAppContext(), R.drawable.ic_info_outline_white_48dp), textColor, infoColor, duration, withIcon, true);
    }

    /* show info message */
    public static void showInfo(@android.support.annotation.NonNull String message) {
        createInfo(Core.getInstance().getAppContext(), message, Toast.LENGTH_SHORT, true).show();
    }

    public static void showInfo(@android.support.annotation.NonNull String message, int duration) {
        createInfo(Core.getInstance().getAppContext(), message, duration, true).show();
    }


    public static Toast createSuccess(@android.support.annotation.NonNull String message, int duration, boolean withIcon) {
        return buildToast(Core.getInstance().getAppContext(), message, getDrawableCompat(Core.getInstance().getAppContext(), R.drawable.ic_check_white_48dp), textColor, successColor, duration, withIcon, true);
    }


    /* show success message */
    public static void showSuccess(@android.support.annotation.NonNull String message) {
        createSuccess(Core.getInstance().getAppContext(), message, Toast.LENGTH_SHORT, true).show();
    }

    public static void showSuccess(@android.support.annotation.NonNull String message, int duration) {
        createSuccess(Core.getInstance().getAppContext(), message, duration, true).show();
    }


    public static Toast createError(@android.support.annotation.NonNull String message, int duration, boolean withIcon) {
        return buildToast(Core.getInstance().getAppContext(), message, getDrawableCompat(Core.getInstance().getAppContext(), R.drawable.ic_clear_white_48dp), textColor, errorColor, duration, withIcon, true);
    }

    /* show error message */
    public static void showError(@android.support.annotation.NonNull String message) {
        createError(Core.getInstance().getAppContext(), message, Toast.LENGTH_SHORT, true).show();
    }

    public static void showError(@android.support.annotation.NonNull String message, int duration) {
        createError(Core.getInstance().getAppContext(), message, duration, true).show();
    }



    // 自定义的 toast 效果
    @CheckResult
    public static Toast createToast(@android.support.annotation.NonNull Context context, @android.support.annotation.NonNull String message) {
        return createToast(context, message, Toast.LENGTH_SHORT, null, false);
    }

    @CheckResult
    public static Toast createToast(@android.support.annotation.NonNull Context context, @android.support.annotation.NonNull String message, Drawable icon) {
        return createToast(context, message, Toast.LENGTH_SHORT, icon, true);
    }

    @CheckResult
    public static Toast createToast(@android.support.annotation.NonNull Context context, @android.support.annotation.NonNull String message, int duration) {
        return createToast(context, message, duration, null, false);
    }

    @CheckResult
    public static Toast createToast(@android.support.annotation.NonNull Context context, @android.support.annotation.NonNull String message, int duration, Drawable icon) {
        return createToast(context, message, duration, icon, true);
    }

    @CheckResult
    public static Toast createToast(@android.support.annotation.NonNull Context context, @android.support.annotation.NonNull String message, int duration, Drawable icon, boolean withIcon) {
        return createToastWithColor(context, message, icon, textColor, duration, withIcon);
    }


    /**
     * create a  warning toast
     *
     * @param context {@link Context} to use
     * @param message to display
     */
    @CheckResult
    public static Toast createWarning(@android.support.annotation.NonNull Context context, @android.support.annotation.NonNull String message) {
        return createWarning(context, message, Toast.LENGTH_SHORT, true);
    }

    /**
     * create a  warning toast
     *
     * @param context  {@link Context} to use
     * @param message  to display
     * @param duration of the Toast
     */
    @CheckResult
    public static Toast createWarning(@android.support.annotation.NonNull Context context, @android.support.annotation.NonNull String message, int duration) {
        return createWarning(context, message, duration, true);
    }


    /**
     * create a  warning toast
     *
     * @param context  {@link Context} to use
     * @param message  to display
     * @param duration of the Toast
     * @param withIcon whether to show icon in the toast
     */

    @CheckResult
    public static Toast createWarning(@android.support.annotation.NonNull Context context, @android.support.annotation.NonNull String message, int duration, boolean withIcon) {
        return buildToast(context, message, getDrawableCompat(context, R.drawable.ic_error_outline_white_48dp), textColor, warningColor, duration, withIcon, true);
    }


    /**
     * create a  info toast
     *
     * @param context {@link Context} to use
     * @param message to display
     */
    @CheckResult
    public static Toast createInfo(@android.support.annotation.NonNull Context context, @android.support.annotation.NonNull String message) {
        return createInfo(context, message, Toast.LENGTH_SHORT, true);
    }

    /**
     * create a  info toast
     *
     * @param context  {@link Context} to use
     * @param message  to display
     * @param duration of the Toast
     */
    @CheckResult
    public static Toast createInfo(@android.support.annotation.NonNull Context context, @android.support.annotation.NonNull String message, int duration) {
        return createInfo(context, message, duration, true);
    }


    /**
     * create a  info toast
     *
     * @param context  {@link Context} to use
     * @param message  to display
     * @param duration of the Toast
     * @param withIcon whether to show icon in the toast
     */

    @CheckResult
    public static Toast createInfo(@android.support.annotation.NonNull Context context, @android.support.annotation.NonNull String message, int duration, boolean withIcon) {
        return buildToast(context, message, getDrawableCompat(context, R.drawable.ic_info_outline_white_48dp), textColor, infoColor, duration, withIcon, true);
    }



    /**
     * create a  success toast
     *
     * @param context {@link Context} to use
     * @param message to display
     */
    @CheckResult
    public static Toast createSuccess(@android.support.annotation.NonNull Context context, @android.support.annotation.NonNull String message) {
        return createSuccess(context, message, Toast.LENGTH_SHORT, true);
    }

    /**
     * create a  success toast
     *
     * @param context  {@link Context} to use
     * @param message  to display
     * @param duration of the Toast
     */
    @CheckResult
    public static Toast createSuccess(@android.support.annotation.NonNull Context context, @android.support.annotation.NonNull String message, int duration) {
        return createSuccess(context, message, duration, true);
    }


    /**
     * create a  success toast
     *
     * @param context  {@link Context} to use
     * @param message  to display
     * @param duration of the Toast
     * @param withIcon whether to show icon in the toast
     */
    @CheckResult
    public static Toast createSuccess(@android.support.annotation.NonNull Context context, @android.support.annotation.NonNull String message, int duration, boolean withIcon) {
        return buildToast(context, message, getDrawableCompat(context, R.drawable.ic_check_white_48dp), textColor, successColor, duration, withIcon, true);
    }



    /**
     * create a  error toast
     *
     * @param context {@link Context} to use
     * @param message to display
     */
    @CheckResult
    public static Toast createError(@android.support.annotation.NonNull Context context, @android.support.annotation.NonNull String message) {
        return createError(context, message, Toast.LENGTH_SHORT, true);
    }

    /**
     * create a  error toast
     *
     * @param context  {@link Context} to use
     * @param message  to display
     * @param duration of the Toast
     */
    @CheckResult
    public static Toast createError(@android.support.annotation.NonNull Context context, @android.support.annotation.NonNull String message, int duration) {
        return createError(context, message, duration, true);
    }


    /**
     * create a  error toast
     *
     * @param context  {@link Context} to use
     * @param message  to display
     * @param duration of the Toast
     * @param withIcon whether to show icon in the toast
     */
    @CheckResult
    public static Toast createError(@android.support.annotation.NonNull Context context, @android.support.annotation.NonNull String message, int duration, boolean withIcon) {
        return buildToast(context, message, getDrawableCompat(context, R.drawable.ic_clear_white_48dp), textColor, errorColor, duration, withIcon, true);
    }


    /**
     * create a custom {@link Toast} with the untinted toast frame as background
     *
     * @param context  {@link Context} to use
     * @param message  to display
     * @param icon     {@link Drawable} to show on the {@link Toast}
     * @param color    text color
     * @param duration of the Toast
     * @param withIcon whether to show icon in the Toast
     */
    @CheckResult
    public static Toast createToastWithColor(@android.support.annotation.NonNull Context context, @android.support.annotation.NonNull String message, Drawable icon, @ColorInt int color, int duration, boolean withIcon) {
        // The -1 background is never read, because tintFrame is false and the frame keeps its own
        // colours.
        return buildToast(context, message, icon, color, -1, duration, withIcon, false);
    }

    @CheckResult
    public static Toast buildToast(@android.support.annotation.NonNull Context context, @android.support.annotation.NonNull String message, @DrawableRes int iconRes, @ColorInt int color,
                                   @ColorInt int backgroundColor, int duration, boolean withIcon, boolean tintFrame) {
        return buildToast(context, message, getDrawableCompat(context, iconRes), color, backgroundColor, duration, withIcon, tintFrame);
    }

    @CheckResult
    public static Toast buildToast(@android.support.annotation.NonNull Context context, @android.support.annotation.NonNull String message, Drawable icon, @ColorInt int color,
                                   @ColorInt int backgroundColor, int duration, boolean withIcon, boolean tintFrame) {
        // Created once. Later calls reuse it, whatever Context they pass.
        if (customToast == null) {
            customToast = new Toast(context.getApplicationContext());
        }
        // The layout is inflated anew on each call, so no view state carries over from an earlier
        // message.
        View layout = ((LayoutInflater) context.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.toast_layout, null);

        ImageView toastIcon = (ImageView) layout.findViewById(R.id.toast_icon);
        TextView toastTextView = (TextView) layout.findViewById(R.id.toast_text);
        Drawable drawableFrame;

        // Only a tinted frame uses backgroundColor; the untinted frame ignores it.
        if (tintFrame) {
            drawableFrame = tintToastFrame(context, backgroundColor);
        } else {
            drawableFrame = getDrawableCompat(context, R.drawable.toast_frame);
        }
        setBackgroundCompat(layout, drawableFrame);


        if (withIcon) {
            // If withIcon is true, icon must not be null. The exception is thrown before
            // customToast is given the new view, so the shared toast keeps its previous content.
            if (icon == null)
                throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
            // The icon is set as the ImageView's background, not its image, so it is stretched to
            // the view's bounds.
            setBackgroundCompat(toastIcon, icon);
        } else {
            // GONE rather than INVISIBLE, so the hidden icon takes no space in the layout.
            toastIcon.setVisibility(View.GONE);
        }

        toastTextView.setTextColor(color);
        toastTextView.setText(message);
        toastTextView.setTypeface(Typeface.create(fontFamily, Typeface.NORMAL));


        // View and duration are set on the shared toast only at the end, after every check has
        // passed.
        customToast.setView(layout);
        customToast.setDuration(duration);

        return customToast;
    }


    /**
     * SRC_IN keeps the frame's alpha, and so its shape, and paints every visible pixel in
     * tintColor. The cast throws ClassCastException if toast_frame is not a nine-patch.
     */
    public static final Drawable tintToastFrame(@android.support.annotation.NonNull Context context, @ColorInt int tintColor) {
        NinePatchDrawable drawable = (NinePatchDrawable) getDrawableCompat(context, R.drawable.toast_frame);
        drawable.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN));
        return drawable;
    }


    @SuppressWarnings("ConstantConditions")
    public static final void setBackgroundCompat(@android.support.annotation.NonNull View view, Drawable drawable) {
        // setBackground exists only from API 16. Older versions have just the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }


    public static final Drawable getDrawableCompat(@android.support.annotation.NonNull Context context, @DrawableRes int res) {
        // Context.getDrawable exists from API 21. Before that, Resources.getDrawable is used,
        // which loads without the context's theme.
        if (Build.VERSION.SDK_INT >= 21) {
            return context.getDrawable(res);
        } else {
            //noinspection deprecation
            return context.getResources().getDrawable(res);
        }
    }


    // 常用
    /**
     * 显示消息
     *
     * @param context
     * @param text
     * @param isLong  是否长消息
     */
    public static void showToast(Context context, String text,
                                 boolean isLong) {
        if (isLong) {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the application context, so it can be called without an Activity.
     */
    public static void showShort(String text) {
        Toast.makeText(Core.getInstance().getAppContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int res) {
        // res is a string resource id, resolved with the application context.
        Toast.makeText(Core.getInstance().getAppContext(), Core.getInstance().getAppContext().getString(res), Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String text) {
        Toast.makeText(Core.getInstance().getAppContext(), text, Toast.LENGTH_LONG).show();
    }

    public static void showLong(int res) {
        Toast.makeText(Core.getInstance().getAppContext(), Core.getInstance().getAppContext().getString(res), Toast.LENGTH_LONG).show();
    }

    /**
     * Reuses simpleToast, so rapid calls replace the text in place instead of queuing one toast
     * after another.
     */
    public static void showLongUpdating(String text) {
        if (null == simpleToast) {
            simpleToast = Toast.makeText(Core.getInstance().getAppContext(), text, Toast.LENGTH_LONG);
        } else {
            // Only the text changes. A toast first created by showUpdating keeps that call's
            // duration, not LENGTH_LONG.
            simpleToast.setText(text);
        }

        simpleToast.show();
    }

    public static void showLongUpdating(int res) {
        if (null == simpleToast) {
            simpleToast = Toast.makeText(Core.getInstance().getAppContext(), Core.getInstance().getAppContext().getString(res), Toast.LENGTH_LONG);
        } else {
            simpleToast.setText(Core.getInstance().getAppContext().getString(res));
        }

        simpleToast.show();
    }

    public static void showUpdatingRes(Context context, int res, int duration) {
        showUpdating(context, context.getString(res), duration);
    }

    /**
     * duration takes effect only when simpleToast is first created; later calls ignore it.
     */
    public static void showUpdating(Context context, String text, int duration) {
        if (null == simpleToast) {
            simpleToast = Toast.makeText(context.getApplicationContext(), text, duration);
        } else {
            simpleToast.setText(text);
        }

        simpleToast.show();
    }

    /**
     * 再按一次退出程序
     */
    public static boolean confirmExit() {
        // Returns true only when called within 2000 ms of the last prompt. Example: prompt at t,
        // next call at t+1500 gives true; a call at t+2500 prompts again and gives false. The time
        // is not reset on true, so more calls inside the window also return true.
        if ((System.currentTimeMillis() - lastExitPromptTime) > 2000) {
            ToastUtils.show2("再按一次退出");
            lastExitPromptTime = System.currentTimeMillis();

            return false;
        }

        return true;
    }
}
