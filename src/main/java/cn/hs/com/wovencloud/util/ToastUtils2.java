/*
 * Shows app-wide feedback: short toasts, account and verification status prompts, confirm and menu
 * dialogs, price history and phone dialogs. Every text prompt goes through the private toast
 * method, which posts to the main thread when called from another thread. Most named prompt
 * methods are aliases that pick one of the fixed tip strings. Methods taking a Context fall back
 * to a toast when it is not an Activity that is still running, while the WeakReference methods do
 * nothing once the activity is gone or finishing. Button choices reach callers as LoginCallback
 * calls or as ItemClickListener positions that differ from dialog to dialog.
 */
package cn.hs.com.wovencloud.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.InquiryResponse;
import cn.hs.com.wovencloud.data.model.QuoteGoods;
import cn.hs.com.wovencloud.ui.circle.model.CircleComment;
import cn.hs.com.wovencloud.ui.circle.model2.CircleFeedItem;
import cn.hs.com.wovencloud.ui.common.account.LoginActivity;
import cn.hs.com.wovencloud.widget.dialog.ConfirmDialog;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.framework.base.AppContext;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.listener.ItemClickListener;

import java.lang.ref.WeakReference;

/**
 * 全局提示：文字提示、账号/认证状态提示、确认框与菜单框。
 * 文字提示可在任意线程调用；弹框需要 Activity，拿不到 Activity 时改为文字提示。
 */
public class ToastUtils2 {

    // 客服电话（占位号码）
    private static final String SERVICE_PHONE = "400-000-0000";

    /**
     * Fixed tip texts shared by the toast and dialog variants, so a status shows the same wording
     * whichever alias is called.
     */
    private static final String TIP_GUEST = "您当前是游客身份，请先登录";
    private static final String TIP_ACCOUNT_STATE = "您的账号状态异常，暂时无法使用此功能";
    private static final String TIP_UNVERIFIED = "您的企业尚未认证，认证通过后才能使用此功能";
    private static final String TIP_AUDIT = "您的认证资料正在审核中，审核通过后才能使用此功能";
    private static final String TIP_NO_PERMISSION = "您没有权限进行此操作";
    private static final String TIP_NO_COMPANY = "您还没有加入公司，请先创建或加入公司";
    private static final String TIP_JOIN_CIRCLE = "您还不是该圈子成员，加入圈子后才能操作";

    /**
     * Created when the class loads and bound to the main looper; toast posts to it from other
     * threads so that the Toast is made on the UI thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 加入圈子、登录等确认框的回调
     */
    public static abstract class LoginCallback {
        /**
         * Both callbacks do nothing by default, so a caller overrides only the button it cares
         * about.
         */
        public void onConfirm() {
        }

        public void onCancel() {
        }
    }

    // ---------- 文字提示 ----------

    public static void show(String msg) {
        // All the short text methods below make the same call under different names, with no
        // change in duration or look, so an error toast looks the same as a success toast.
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void showMessage(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void showError(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void showErrorToast(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void showWarning(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void showTip(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void showInfo(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void showSuccess(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    /**
     * 空文字不提示；非主线程时转到主线程
     */
    private static void toast(final String msg, final int duration) {
        // Null or empty text is dropped silently; whitespace-only text is still shown.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // The application context is used so that no Activity is needed to show a toast.
        final Context context = AppContext.getAppContext();
        // On the main thread the toast is shown at once; on any other thread it is posted and
        // appears after the caller returns, in posting order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, duration).show();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, duration).show();
                }
            });
        }
    }

    // ---------- 游客（未登录）：弹框引导登录 ----------

    public static void showAccountTypeTip(Context context) {
        // Every guest alias, including the WeakReference one, shows the same login dialog through
        // showGuestDialog.
        showGuestDialog(context);
    }

    public static void showLoginTip(Context context) {
        showGuestDialog(context);
    }

    public static void showGuestTip(Context context) {
        showGuestDialog(context);
    }

    public static void showTouristTip(Context context) {
        showGuestDialog(context);
    }

    public static void showTouristDialog(Context context) {
        showGuestDialog(context);
    }

    public static void showLoginRequired(Context context) {
        showGuestDialog(context);
    }

    public static void showLoginDialog(Context context) {
        showGuestDialog(context);
    }

    public static void showAccountTip(Context context) {
        showGuestDialog(context);
    }

    public static void showAccountPrompt(Context context) {
        showGuestDialog(context);
    }

    public static void showAccountTipRef(WeakReference<Activity> ref) {
        // A cleared reference gives null, which showGuestDialog turns into a plain toast.
        showGuestDialog(ref.get());
    }

    public static void promptGuest(Context context) {
        showGuestDialog(context);
    }

    public static void showRoleTip(Context context) {
        showGuestDialog(context);
    }

    public static void showAccountTypeToast(Context context) {
        showGuestDialog(context);
    }

    public static void showAccountTypeDialog(Context context) {
        showGuestDialog(context);
    }

    public static void showAccountFlagTip(Context context) {
        showGuestDialog(context);
    }

    public static void showRegisterRequired(Context context) {
        showGuestDialog(context);
    }

    public static void showUserTypeTip(Context context) {
        showGuestDialog(context);
    }

    public static void showUserTypeLimitDialog(Context context) {
        showGuestDialog(context);
    }

    /**
     * 游客提示框，“去登录”打开登录页
     */
    private static void showGuestDialog(final Context context) {
        // A non-Activity context (null included) or a finishing Activity cannot host a dialog, so
        // the same tip is shown as a toast with no login action.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            showToast(TIP_GUEST);
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(TIP_GUEST)
                .setNegativeButton("取消", null)
                .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the login screen from the dialog's own Activity; the current
                        // screen is not finished.
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                })
                .show();
    }

    // ---------- 账号状态异常 ----------

    public static void showAccountStatusTip(Context context) {
        // These toast aliases ignore the context argument; only the two dialog variants below use
        // it.
        showToast(TIP_ACCOUNT_STATE);
    }

    public static void showAccountStateTip(Context context) {
        showToast(TIP_ACCOUNT_STATE);
    }

    public static void showStateTip(Context context) {
        showToast(TIP_ACCOUNT_STATE);
    }

    public static void promptAccountState(Context context) {
        showToast(TIP_ACCOUNT_STATE);
    }

    public static void showAccountLimitTip(Context context) {
        showToast(TIP_ACCOUNT_STATE);
    }

    public static void showRestrictedToast(Context context) {
        showToast(TIP_ACCOUNT_STATE);
    }

    /**
     * The dialog variants go through showMessageDialog, which falls back to the same toast when no
     * usable Activity is given.
     */
    public static void showUserStateDialog(Context context) {
        showMessageDialog(context, TIP_ACCOUNT_STATE);
    }

    public static void showOfflineDialog(Context context) {
        showMessageDialog(context, TIP_ACCOUNT_STATE);
    }

    // ---------- 企业未认证 ----------

    public static void showAuthTip(Context context) {
        showToast(TIP_UNVERIFIED);
    }

    /**
     * The reference is never read, so a cleared reference still shows the toast.
     */
    public static void showAuthTip(WeakReference<Activity> ref) {
        showToast(TIP_UNVERIFIED);
    }

    public static void showVerifyTip(Context context) {
        showToast(TIP_UNVERIFIED);
    }

    public static void showAuthPrompt(Context context) {
        showToast(TIP_UNVERIFIED);
    }

    public static void showAuthTipRef(WeakReference<Activity> ref) {
        showToast(TIP_UNVERIFIED);
    }

    public static void showVerifyRequired(Context context) {
        showToast(TIP_UNVERIFIED);
    }

    public static void showUnverifiedTip(Context context) {
        showToast(TIP_UNVERIFIED);
    }

    public static void showCertifyTip(Context context) {
        showToast(TIP_UNVERIFIED);
    }

    public static void showCertificationTip(Context context) {
        showToast(TIP_UNVERIFIED);
    }

    public static void showAuthStatusTip(Context context) {
        showToast(TIP_UNVERIFIED);
    }

    public static void showNotVerified(Context context) {
        showToast(TIP_UNVERIFIED);
    }

    public static void showVerifyToast(Context context) {
        showToast(TIP_UNVERIFIED);
    }

    public static void showUnverifiedToast(Context context) {
        showToast(TIP_UNVERIFIED);
    }

    public static void showUnauthorizedTip(Context context) {
        showToast(TIP_UNVERIFIED);
    }

    public static void showAuthRequired(Context context) {
        showToast(TIP_UNVERIFIED);
    }

    public static void promptUnverified(Context context) {
        showToast(TIP_UNVERIFIED);
    }

    public static void promptVerification(Context context) {
        showToast(TIP_UNVERIFIED);
    }

    public static void showIdentityTip(Context context) {
        showToast(TIP_UNVERIFIED);
    }

    /**
     * Same text as the toast aliases above, shown as a dialog with one dismiss button when the
     * context is a running Activity.
     */
    public static void showAuthDialog(Context context) {
        showMessageDialog(context, TIP_UNVERIFIED);
    }

    public static void showAuthRequiredDialog(Context context) {
        showMessageDialog(context, TIP_UNVERIFIED);
    }

    public static void showVerifyDialog(Context context) {
        showMessageDialog(context, TIP_UNVERIFIED);
    }

    // ---------- 审核中 ----------

    public static void showAuditStateTip(Context context) {
        showToast(TIP_AUDIT);
    }

    public static void showAuditTip(Context context) {
        showToast(TIP_AUDIT);
    }

    public static void showNotApprovedDialog(Context context) {
        showMessageDialog(context, TIP_AUDIT);
    }

    // ---------- 权限、公司 ----------

    public static void showNoPermission(Context context) {
        showToast(TIP_NO_PERMISSION);
    }

    public static void showNoPermissionTip(Context context) {
        showToast(TIP_NO_PERMISSION);
    }

    public static void showRoleLimitDialog(Context context) {
        showMessageDialog(context, TIP_NO_PERMISSION);
    }

    public static void showNoCompanyTip(Context context) {
        showToast(TIP_NO_COMPANY);
    }

    /**
     * Shows fixed text; the reference is not read.
     */
    public static void showNoPhoneTip(WeakReference<Activity> ref) {
        showToast("对方暂未留下联系电话");
    }

    /**
     * 只有“知道了”按钮的提示框；拿不到 Activity 时改为文字提示
     */
    private static void showMessageDialog(Context context, String message) {
        // Uses the same Activity check as showGuestDialog; the dialog has a single button with no
        // listener, which only closes it.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            showToast(message);
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("知道了", null)
                .show();
    }

    // ---------- 加入圈子、登录确认 ----------

    public static void showJoinCircleDialog(Context context, LoginCallback callback) {
        // All five join-circle methods show the same dialog; this class does no joining itself, so
        // the LoginCallback's onConfirm must do it.
        showCallbackDialog(context, TIP_JOIN_CIRCLE, "加入圈子", callback);
    }

    public static void showJoinCircle(Context context, LoginCallback callback) {
        showCallbackDialog(context, TIP_JOIN_CIRCLE, "加入圈子", callback);
    }

    public static void showJoinCirclePrompt(Context context, LoginCallback callback) {
        showCallbackDialog(context, TIP_JOIN_CIRCLE, "加入圈子", callback);
    }

    public static void showJoinCircleTip(Context context, LoginCallback callback) {
        showCallbackDialog(context, TIP_JOIN_CIRCLE, "加入圈子", callback);
    }

    public static void showJoinDialog(Context context, LoginCallback callback) {
        showCallbackDialog(context, TIP_JOIN_CIRCLE, "加入圈子", callback);
    }

    public static void showLoginDialog(Context context, LoginCallback callback) {
        // Unlike showLoginDialog(Context), this overload does not open the login page itself; the
        // callback's onConfirm must do it.
        showCallbackDialog(context, TIP_GUEST, "去登录", callback);
    }

    private static void showCallbackDialog(Context context, String message, String confirmText, final LoginCallback callback) {
        // Without a usable Activity only the message toast appears and the callback is never
        // called, so callers must not wait on it.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            showToast(message);
            return;
        }
        // Back presses and outside touches cannot close this dialog, so closing it always goes
        // through one of the two buttons and its callback method.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A null callback is allowed; the buttons then only close the dialog.
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                })
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }
                })
                .show();
    }

    // ---------- 确认框 ----------

    /**
     * 确认框（ConfirmDialog），确定时由 listener 决定是否关闭
     */
    public static void showConfirmDialog(Context context, String title, String content, ConfirmDialog.OnConfirmClickListener listener) {
        // Unlike the AlertDialog helpers, this one does not check the Activity, so the caller must
        // pass a context that can show a window.
        ConfirmDialog dialog = new ConfirmDialog(context, R.style.dialog, content, listener);
        dialog.setTitleText(title);
        dialog.show();
    }

    /**
     * 在当前页面显示确认框
     */
    public static void showConfirmDialog(String title, String content, ConfirmDialog.OnConfirmClickListener listener) {
        // Uses whatever context AppContext reports as current, so the dialog appears on the screen
        // on top at the moment of the call.
        showConfirmDialog(AppContext.getApp().getCurrentContext(), title, content, listener);
    }

    public static void showDialog(String title, String content, ConfirmDialog.OnConfirmClickListener listener) {
        showConfirmDialog(title, content, listener);
    }

    /**
     * 确认框：确定回调位置 0，取消回调位置 1；按钮文字为空时用“确定”“取消”
     */
    public static void showConfirmDialog(WeakReference<Activity> ref, String title, String content,
                                         String confirmText, String cancelText, final ItemClickListener listener) {
        // A cleared or finishing Activity means no dialog and no callback at all.
        Activity activity = ref.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(TextUtils.isEmpty(title) ? "提示" : title)
                .setMessage(content)
                .setNegativeButton(TextUtils.isEmpty(cancelText) ? "取消" : cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener must not be null; it gets null data with position 1 on
                        // cancel and 0 on confirm.
                        listener.onItemClick(null, 1);
                    }
                })
                .setPositiveButton(TextUtils.isEmpty(confirmText) ? "确定" : confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onItemClick(null, 0);
                    }
                })
                .show();
    }

    /**
     * 付款确认框：显示金额、备注和说明；确定回调位置 0
     */
    public static void showConfirmDialog(Activity activity, String payAmount, String payRemark, String content, ItemClickListener listener) {
        // Builds three lines, e.g. amount 100.00 and remark 定金 give "付款金额：100.00", then "备注：定金",
        // then the content; a null value shows as the text "null".
        String message = "付款金额：" + payAmount + "\n备注：" + payRemark + "\n" + content;
        showConfirmDialog(new WeakReference<Activity>(activity), "确认付款信息", message, "确认", "取消", listener);
    }

    /**
     * 对话框：按钮回调的位置是 DialogInterface.BUTTON_POSITIVE / BUTTON_NEGATIVE
     */
    public static void showDialog(WeakReference<Activity> ref, String title, String content,
                                  String cancelText, String confirmText, final ItemClickListener listener) {
        Activity activity = ref.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Passes the raw button constant, so confirm arrives as
                // DialogInterface.BUTTON_POSITIVE (-1) and cancel as BUTTON_NEGATIVE (-2), not 0
                // and 1 as in showConfirmDialog.
                listener.onItemClick(null, which);
            }
        };
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(cancelText, click)
                .setPositiveButton(confirmText, click)
                .show();
    }

    /**
     * SweetAlert 样式的对话框，alertType 为其类型；cancelText 为空时不显示取消按钮
     */
    public static void showDialog(WeakReference<Activity> ref, String title, String content, String cancelText,
                                  String confirmText, int alertType, SweetAlertDialog.OnSweetClickListener listener) {
        Activity activity = ref.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Only the confirm button gets the caller's listener; the cancel button, when shown, gets
        // no listener here.
        SweetAlertDialog dialog = new SweetAlertDialog(activity, alertType)
                .setTitleText(title)
                .setContentText(content)
                .setConfirmText(confirmText)
                .setConfirmClickListener(listener);
        if (!TextUtils.isEmpty(cancelText)) {
            dialog.setCancelText(cancelText);
        }
        // Not cancelable, so the dialog closes only through its buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 推送切换公司的提示框：确定回调位置 0，取消回调位置 1
     */
    public static void showTipDialog(WeakReference<Activity> ref, ItemClickListener listener, String tip) {
        // Adds a second line to the tip asking whether to switch to that company, with the buttons
        // labelled switch and cancel.
        showConfirmDialog(ref, "提示", tip + "\n是否切换到该公司查看？", "切换", "取消", listener);
    }

    public static void showTipDialog(Context context, ItemClickListener listener, String tip) {
        // A non-Activity context is replaced by the app's current Activity; if that is null too,
        // the weak reference is empty and no dialog appears.
        Activity activity = context instanceof Activity ? (Activity) context : AppContext.getApp().getCurrentActivity();
        showTipDialog(new WeakReference<Activity>(activity), listener, tip);
    }

    /**
     * 推送消息要求切换身份：userType 1 为采购商，2 为供应商；确定回调位置 0
     */
    public static void showRoleDialog(WeakReference<Activity> ref, ItemClickListener listener, int userType) {
        // Any userType other than 1, not only 2, is shown as the supplier role.
        String role = userType == 1 ? "采购商" : "供应商";
        showConfirmDialog(ref, "提示", "该消息需要切换为" + role + "身份查看，是否切换？", "切换", "取消", listener);
    }

    public static void showAddCompanyDialog(WeakReference<Activity> ref, ItemClickListener listener) {
        // Confirm, at position 0, is labelled as creating a company; the listener must start that
        // flow.
        showConfirmDialog(ref, "提示", TIP_NO_COMPANY, "创建公司", "取消", listener);
    }

    /**
     * 被挤下线：只有一个按钮，回调位置 0
     */
    public static void showKickedOfflineDialog(WeakReference<Activity> ref, final ItemClickListener listener) {
        Activity activity = ref.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The only way out is the single button, which reports position 0 to the listener.
        new AlertDialog.Builder(activity)
                .setTitle("下线通知")
                .setMessage("您的账号已在其他设备登录，请重新登录")
                .setCancelable(false)
                .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onItemClick(null, 0);
                    }
                })
                .show();
    }

    /**
     * 被挤下线：确定后打开登录页并关闭当前页
     */
    public static void showKickedDialog(WeakReference<Activity> ref) {
        final Activity activity = ref.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("下线通知")
                .setMessage("您的账号已在其他设备登录，请重新登录")
                .setCancelable(false)
                .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Starts the login screen first, then finishes only the current activity;
                        // other activities in the back stack stay.
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        activity.finish();
                    }
                })
                .show();
    }

    /**
     * 发布成功后的分享框：选“分享到朋友圈”回调位置 0，“不分享”回调 DialogInterface.BUTTON_POSITIVE
     */
    public static void showShareDialog(WeakReference<Activity> ref, final ItemClickListener listener) {
        Activity activity = ref.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // List rows report their index, so the single share row gives 0, while the button
                // gives BUTTON_POSITIVE (-1); the listener must tell them apart by value.
                listener.onItemClick(null, which);
            }
        };
        new AlertDialog.Builder(activity)
                .setTitle("发布成功")
                .setItems(new String[]{"分享到微信朋友圈"}, click)
                .setCancelable(false)
                .setPositiveButton("不分享", click)
                .show();
    }

    // ---------- 菜单 ----------

    /**
     * 圈文菜单：0 收藏/取消收藏，1 关注/取消关注，2 举报（自己的圈文为删除）
     */
    public static void showArticleMenu(WeakReference<Activity> ref, int position, boolean collected, boolean attention,
                                       boolean isOwnArticle, final CircleFeedItem article, final ItemClickListener listener) {
        Activity activity = ref.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Positions follow this array order, so the listener receives 0, 1 or 2 together with the
        // article.
        String[] items = new String[]{
                collected ? "取消收藏" : "收藏",
                attention ? "取消关注" : "关注",
                isOwnArticle ? "删除" : "举报"
        };
        showMenu(activity, items, article, listener);
    }

    /**
     * 讨论菜单：0 回复，1 点赞/取消点赞，2 举报（自己的讨论为删除）
     */
    public static void showDiscussMenu(WeakReference<Activity> ref, boolean liked, final CircleComment discuss, final ItemClickListener listener) {
        Activity activity = ref.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Ownership is decided by whether the stored USER_ID preference equals the id from
        // discuss.getToReplyUser().
        boolean isOwn = PreferenceHelper.getInstance(activity).getString(ParamKeys.USER_ID)
                .equals(discuss.getToReplyUser().getId());
        String[] items = new String[]{"回复", liked ? "取消点赞" : "点赞", isOwn ? "删除" : "举报"};
        showMenu(activity, items, discuss, listener);
    }

    private static void showMenu(Activity activity, String[] items, final Object data, final ItemClickListener listener) {
        new AlertDialog.Builder(activity)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The data object given to showMenu is passed back with the row index; the
                        // cancel button has no listener and reports nothing.
                        listener.onItemClick(data, which);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    // ---------- 价格走势 ----------

    public static void showPriceTrend(WeakReference<Activity> ref, QuoteGoods.QuoteGoodsInfo.QuoteStdGoods item) {
        // Both overloads pass their goods' fields in the same order (original, adjusted, quoted
        // and order price, each with its time); a cleared reference is caught by the Activity
        // check of the private overload.
        showPriceTrend(ref.get(), item.getGoods_sku_name(), item.getPrice(), item.getPrice_time(),
                item.getPrice_new(), item.getUpdate_price_time(), item.getQuot_price(), item.getQuot_price_time(),
                item.getOrder_price(), item.getOrder_time());
    }

    public static void showPriceTrend(WeakReference<Activity> ref, InquiryResponse.InquiryGoodsInfo.InquiryStdGoods item) {
        showPriceTrend(ref.get(), item.getGoods_sku_name(), item.getPrice(), item.getPrice_time(),
                item.getPrice_new(), item.getUpdate_price_time(), item.getQuot_price(), item.getQuot_price_time(),
                item.getOrder_price(), item.getOrder_time());
    }

    /**
     * 按时间先后列出原价、调价、报价、成交价，没有的项不列出
     */
    private static void showPriceTrend(Activity activity, String skuName, String price, String priceTime,
                                       String newPrice, String newPriceTime, String quotePrice, String quoteTime,
                                       String orderPrice, String orderTime) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Lines are added in this fixed order whatever their times are; appendPrice skips any
        // missing price.
        StringBuilder sb = new StringBuilder();
        appendPrice(sb, "原价", price, priceTime);
        appendPrice(sb, "调价", newPrice, newPriceTime);
        appendPrice(sb, "报价", quotePrice, quoteTime);
        appendPrice(sb, "成交价", orderPrice, orderTime);
        // trim removes the trailing newline of the last entry; with no prices at all a no-record
        // message is shown, and an empty SKU name falls back to a generic title.
        new AlertDialog.Builder(activity)
                .setTitle(TextUtils.isEmpty(skuName) ? "价格走势" : skuName)
                .setMessage(sb.length() == 0 ? "暂无价格记录" : sb.toString().trim())
                .setPositiveButton("知道了", null)
                .show();
    }

    private static void appendPrice(StringBuilder sb, String label, String price, String time) {
        if (TextUtils.isEmpty(price)) {
            return;
        }
        // E.g. label 原价 with price "12.5" and no time gives "原价：¥12.5" and a newline; when a time
        // is given it follows after two spaces.
        sb.append(label).append("：¥").append(price);
        if (!TextUtils.isEmpty(time)) {
            sb.append("  ").append(time);
        }
        sb.append('\n');
    }

    // ---------- 电话 ----------

    /**
     * 直接拨打电话（调用方已取得 CALL_PHONE 权限）
     */
    public static void dialPhone(Context context, String phone) {
        // An empty number shows a toast instead of starting a call.
        if (TextUtils.isEmpty(phone)) {
            showToast("电话号码为空");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        // NEW_TASK lets a non-Activity context, such as the application context, start the call.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // ACTION_CALL places the call without the dialer asking first, and startActivity throws
        // SecurityException when CALL_PHONE is not granted.
        context.startActivity(intent);
    }

    /**
     * 确认后拨打客服电话
     */
    public static void callServicePhone(WeakReference<Activity> ref) {
        final Activity activity = ref.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("联系客服")
                .setMessage(SERVICE_PHONE)
                .setNegativeButton("取消", null)
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This dialog is the user's only confirmation, because dialPhone places
                        // the call directly.
                        dialPhone(activity, SERVICE_PHONE);
                    }
                })
                .show();
    }
}
