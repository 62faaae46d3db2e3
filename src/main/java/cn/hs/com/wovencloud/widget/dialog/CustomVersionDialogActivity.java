/*
 * Customises the framework's version-update activity: it registers itself as the download,
 * commit-click and dismiss listener, picks one of two custom prompt layouts or the inherited
 * prompt, and can draw its own download progress dialog. The public static flags are shared by
 * every instance and are read at the moment each dialog is built. The downloadRequested flag links
 * the update buttons to onDialogDismiss: a dismiss caused by choosing to update returns quietly,
 * while any other dismiss reaches exitAndKillProcess, which only ends the app when
 * killProcessOnExit is set.
 */
package cn.hs.com.wovencloud.widget.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;

import com.app.framework.base.ActivityStack;
import com.app.framework.version.core.VersionDialogActivity;
import com.app.framework.version.listener.ApkDownloadListener;
import com.app.framework.version.listener.CommitClickListener;
import com.app.framework.version.listener.DialogDismissListener;
import com.app.framework.version.widget.CustomLayoutDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.statistics.common.MLog;

import java.io.File;

public class CustomVersionDialogActivity extends VersionDialogActivity implements ApkDownloadListener, CommitClickListener, DialogDismissListener {

    /**
     * 更新提示框的样式：1、2 为自定义布局，其他值使用默认提示框
     */
    public static int updateDialogStyle = 3;
    /**
     * 是否使用自定义的下载进度框的UI
     */
    public static boolean useCustomDownloadDialog = false;
    /**
     * 下载完成或提示框关闭后是否退出应用并结束进程
     */
    public static boolean killProcessOnExit = false;
    /**
     * 强制更新等级（为3时隐藏“以后再说”按钮且提示框不可取消）
     */
    public static int forceUpdateLevel = 2;

    View downloadView;

    /**
     * Set by an update button just before it dismisses the prompt and cleared by the dismiss
     * callback, so one update click suppresses exactly one exit.
     */
    private boolean downloadRequested;

    private ApplicationInfo appInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置回调接口，监听文件下载、确认按钮点击、提示框关闭
        setApkDownloadListener((ApkDownloadListener) this);
        setCommitClickListener((CommitClickListener) this);
        setDialogDismissListener((DialogDismissListener) this);
    }

    @Override
    public void onDownloadSuccess(File file) {
        // With killProcessOnExit false this call does nothing and only the log line runs.
        exitAndKillProcess();
        Log.e("CustomVersionDialogActivity", "文件下载成功回调");
    }

    @Override
    public void onDownloadFailed() {

    }

    @Override
    public void onDownloadProgress(int i) {

    }

    @Override
    public void onCommitClick() {
        Log.e("CustomVersionDialogActivity", "确认按钮点击回调");
    }

    /**
     * 显示后台返回的数据在提示框中
     */
    @Override
    public void showVersionDialog() {
        // Example: with the default value 3 neither custom branch matches, so the inherited prompt
        // is shown; 1 gives the single-layout dialog and 2 the titled two-button one.
        if (updateDialogStyle == 1) {
            showOneButtonDialog();
        } else if (updateDialogStyle == 2) {
            showTwoButtonDialog();
        } else {
            //走默认的
            super.showVersionDialog();
        }
    }

    /**
     * 使用 custom_dialog_one_layout 布局的提示框
     */
    private void showOneButtonDialog() {
        //把自定义弹出框的界面设置进去，修改下面这行代码中的 "one" 就可以换成自己设计好了的xml文件了
        versionDialog = new CustomLayoutDialog(CustomVersionDialogActivity.this, R.style.BaseDialog, R.layout.custom_dialog_one_layout);
        // Every dismiss of this dialog goes through onDialogDismiss, and all but the update
        // button's go on to exitAndKillProcess.
        versionDialog.setOnDismissListener(CustomVersionDialogActivity.this);
        TextView tvCancel = (TextView) versionDialog.findViewById(R.id.tv_cancel);
        TextView tvUpdate = (TextView) versionDialog.findViewById(R.id.tv_update);
        //设置点击事件
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomVersionDialogActivity.this.versionDialog.dismiss();
                // Cancelling dismisses without setting downloadRequested, so onDialogDismiss
                // treats it as leaving and calls exitAndKillProcess.
                finish();
            }
        });
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before dismiss so that onDialogDismiss sees it and skips the
                // exit.
                downloadRequested = true;
                CustomVersionDialogActivity.this.versionDialog.dismiss();
                CustomVersionDialogActivity.super.startDownload();
            }
        });
        //弹出框显示
        versionDialog.show();
    }

    /**
     * 显示两个按钮的弹出框
     */
    private void showTwoButtonDialog() {
        versionDialog = new CustomLayoutDialog(CustomVersionDialogActivity.this, R.style.BaseDialog, R.layout.custom_dialog_two_layout);

        //获取控件
        TextView tvTitle = (TextView) versionDialog.findViewById(R.id.tv_title);
        TextView tvMsg = (TextView) versionDialog.findViewById(R.id.tv_msg);
        Button btnUpdate = (Button) versionDialog.findViewById(R.id.btn_update);
        Button btnUpdateLater = (Button) versionDialog.findViewById(R.id.btn_update_later);
        // At level 3 the user cannot postpone: the later button is hidden and the dialog cannot be
        // cancelled, leaving the update button as the only way out.
        if (forceUpdateLevel == 3) {
            btnUpdateLater.setVisibility(View.GONE);

            versionDialog.setCancelable(false);
        }
        versionDialog.show();
        //注册监听，注意，调用的是这个VersionDialogActivity里面的监听的
        versionDialog.setOnDismissListener(CustomVersionDialogActivity.this);
        //设置标题
        tvTitle.setText(getVersionTitle());
        //设置弹出框的提示
        tvMsg.setText(getVersionMessage());
        getVersionParams();

        //设置点击事件
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadRequested = true;
                CustomVersionDialogActivity.this.versionDialog.dismiss();
                CustomVersionDialogActivity.super.startDownload();
            }
        });

        btnUpdateLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Postponing dismisses without setting the flag, so this path also ends in
                // exitAndKillProcess.
                CustomVersionDialogActivity.this.versionDialog.dismiss();
            }
        });
        //显示弹出框
        versionDialog.show();
    }

    @Override
    public void showFailDialog() {
        super.showFailDialog();
        Toast.makeText(this, "重写此方法使用自定义失败加载框", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingDialog(int progress) {
        // With the custom UI on, the progress dialog is built on the first call and reused; each
        // later call only updates the bar and the label and shows it again.
        if (!useCustomDownloadDialog) {
            super.showLoadingDialog(progress);
        } else {
            if (loadingDialog == null) {
                downloadView = LayoutInflater.from(this).inflate(R.layout.custom_download_layout, null);
                loadingDialog = new AlertDialog.Builder(this).setTitle("").setView(downloadView).create();
                // Back-key and outside-tap cancels are both off, so this dialog stays up for the
                // whole download.
                loadingDialog.setCancelable(false);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CustomVersionDialogActivity.this.finish();
                    }
                });
            }
            // Example: progress 42 sets the bar to 42 and fills the versionchecklib_progress
            // format string with 42 for the label.
            ProgressBar pb = (ProgressBar) downloadView.findViewById(R.id.pb);
            TextView tvProgress = (TextView) downloadView.findViewById(R.id.tv_progress);

            tvProgress.setText(String.format(getString(R.string.versionchecklib_progress), progress));
            pb.setProgress(progress);
            loadingDialog.show();
        }
    }

    @Override
    public void onDialogDismiss(DialogInterface dialog) {
        Log.e("CustomVersionDialogActivity", "dialog dismiss 回调");
        // Resetting the flag keeps the dismiss of a later prompt from being mistaken for another
        // update click.
        if (downloadRequested) {
            downloadRequested = false;
            return;
        }
        exitAndKillProcess();
    }

    /**
     * Acts only when killProcessOnExit is set: it finishes every tracked activity, lets the app
     * and the analytics SDK shut down, and only then kills this process by its own pid.
     */
    private void exitAndKillProcess() {
        if (killProcessOnExit) {
            ActivityStack.getInstance().finishAllActivities();
            Core.getInstance().exitApp();
            MobclickAgent.onKillProcess(Core.getInstance().getAppContext());
            int pid = android.os.Process.myPid();
            MLog.e("pid:---->" + pid);
            android.os.Process.killProcess(pid);
            MLog.e("after kill--->" + pid);
        }
    }
}
