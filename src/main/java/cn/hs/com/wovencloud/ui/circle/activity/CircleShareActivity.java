/*
 * Screen for sharing the current circle, either to WeChat or to phone contacts. It shows a search
 * field and a common-contacts list, and opens a WeChat share board. A pick on that board builds an
 * invitation link from the stored user and circle ids and hands it to ShareManager. The contacts
 * row goes through the generated CircleShareActivityPermissionsDispatcher. That dispatcher runs
 * getDefaultIconId once READ_CONTACTS and GET_ACCOUNTS are granted, and otherwise calls the
 * rationale, denied or never-ask handler. It depends on onRequestPermissionsResult passing the
 * system's answer back to it. setupShare must run before click, since the WeChat branch opens the
 * shareAction that setupShare creates.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.circle.adapter.CommonContactAdapter;
import cn.hs.com.wovencloud.ui.purchaser.product.share.ShareUrls;
import cn.hs.com.wovencloud.ui.supplier.setting.share.ShareManager;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.app.framework.utils.PreferenceHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.ref.WeakReference;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import pub.devrel.easypermissions.AppSettingsDialog;

@RuntimePermissions
public class CircleShareActivity extends BaseSwipeBackActivity {
    /**
     * Share board offering only WEIXIN and WEIXIN_CIRCLE; built in setupShare and opened from
     * click.
     */
    private ShareAction shareAction;
    /**
     * Set in setupShare; click treats a non-null value as the sign that shareAction has been
     * built.
     */
    private ShareResultListener shareResultListener;
    /**
     * Does the actual webpage share; its first argument is the scene code chosen in the board
     * callback.
     */
    private ShareManager shareHelper;
    @BindView(R.id.seekEV)
    EditText seekEV;

    @BindView(R.id.rvCommonContactList)
    RecyclerView rvCommonContactList;

    @Override
    protected int initContentView() {
        return R.layout.activity_circle_share;
    }

    @Override
    protected void setToolBar(boolean back, String centerTitle) {
        // The passed centerTitle is ignored, so the toolbar always shows the fixed circle-share
        // title.
        super.setToolBar(back, "分享圈子");
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        seekEV.setHint("搜索");
        // Runs before any row can be tapped, so the share board exists by the time click opens it.
        setupShare();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvCommonContactList.setLayoutManager(layoutManager);
        CommonContactAdapter commonContactAdapter = new CommonContactAdapter(this);
        rvCommonContactList.setAdapter(commonContactAdapter);
    }

    @OnClick({R.id.llShare2WeChat, R.id.llShare2Contacts})
    void click(View view) {
        switch (view.getId()) {
            case R.id.llShare2WeChat:
                // Before setupShare has run, a tap on the WeChat row does nothing instead of
                // touching a null shareAction.
                if (shareResultListener != null) {
                    ShareBoardConfig shareBoardConfig = new ShareBoardConfig();
                    // Places the board in the center of the screen.
                    shareBoardConfig.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
                    shareAction.open(shareBoardConfig);
                }
                break;
            case R.id.llShare2Contacts:
                // If both contacts permissions are already held, the dispatcher calls
                // getDefaultIconId at once; otherwise it requests them, and shows the rationale
                // first when the system asks for one.
                CircleShareActivityPermissionsDispatcher.getDefaultIconIdWithCheck(this);
                break;
        }
    }

    private void setupShare() {
        shareHelper = new ShareManager();
        shareResultListener = new ShareResultListener(this);
        // The board click callback does the sharing itself through shareHelper, using the platform
        // the user picked.
        shareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                StringBuilder sb = new StringBuilder();
                // The query string is appended straight after circleInvitationUrl, and the one
                // stored USER_ID fills login_user_id, user_id and invitation_user_id. With seller
                // s5, user u1 and circle c9 the tail reads
                // agent_seller_id=s5&login_user_id=u1&user_id=u1&invitation_user_id=u1&share_type=2&circle_id=c9.
                sb.append(ShareUrls.circleInvitationUrl)
                        .append("agent_seller_id=")
                        .append(ApiManager.getInstance().getAgentSellerId())
                        .append("&login_user_id=")
                        .append(PreferenceHelper.getInstance(CircleShareActivity.this).getString(ParamKeys.USER_ID))
                        .append("&user_id=")
                        .append(PreferenceHelper.getInstance(CircleShareActivity.this).getString(ParamKeys.USER_ID))
                        .append("&invitation_user_id=")
                        .append(PreferenceHelper.getInstance(CircleShareActivity.this).getString(ParamKeys.USER_ID))
                        .append("&share_type=2")
                        .append("&circle_id=")
                        .append(PreferenceHelper.getInstance(CircleShareActivity.this).getString(ParamKeys.CIRCLE_ID))
                ;

                // When no circle name is stored, the fallback name is used. The title wraps the
                // name in '#', so a name A gives 分享#A#.
                String CIRCLE_NAME = PreferenceHelper.getInstance(CircleShareActivity.this).getString(ParamKeys.CIRCLE_NAME, "针织汇");
                String title = "分享#" + CIRCLE_NAME + "#";
                String content = "我是圈主邀请你加入" + CIRCLE_NAME;
                // 0: 微信好友, 1: 朋友圈
                if (share_media == SHARE_MEDIA.WEIXIN) {
                    shareHelper.shareWebpage(0, title, content, sb.toString());
                } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    shareHelper.shareWebpage(1, title, content, sb.toString());
                }
            }
        });
    }

    /**
     * Share outcome callbacks; activityRef is read only in onStart, while the toasts use the
     * enclosing activity directly.
     */
    private class ShareResultListener implements UMShareListener {
        private WeakReference<CircleShareActivity> activityRef;

        private ShareResultListener(CircleShareActivity shareActivity) {
            this.activityRef = new WeakReference(shareActivity);
        }

        public void onStart(SHARE_MEDIA platform) {
            // Asks UMShareAPI for the platform's user info with a listener that ignores every
            // outcome.
            UMShareAPI.get(activityRef.get()).getPlatformInfo(activityRef.get(), platform, new UMAuthListener() {
                public void onStart(SHARE_MEDIA platform) {
                }

                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                }

                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                }

                public void onCancel(SHARE_MEDIA platform, int action) {
                }
            });
        }

        public void onResult(SHARE_MEDIA platform) {
            // Matches by enum name. A WEIXIN_FAVORITE result shows the saved toast, and every
            // other platform shows the shared toast.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toaster.showSeekBar(CircleShareActivity.this, "收藏成功啦");
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
                }
                Toaster.showSeekBar(CircleShareActivity.this, "分享成功啦");
            }
        }

        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Logs the message only when a throwable is present and the platform is none of the
            // listed ones.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE && t != null) {
                com.umeng.socialize.utils.Log.i("throw", "throw:" + t.getMessage());
            }

        }

        public void onCancel(SHARE_MEDIA platform) {
        }
    }

    /**
     * Runs only once both permissions are granted, and then opens the contact list screen.
     */
    @NeedsPermission({Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS})
    void getDefaultIconId() {
        startActivity(new Intent(this, ContactListActivity.class));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system's answer on to the dispatcher, which then calls getDefaultIconId or
        // the denied or never-ask handler. Without this call, granting the permissions would not
        // continue to the contact list.
        CircleShareActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale({Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS})
    void requestContactsPermission(PermissionRequest request) {
        // Shown before the system prompt; the user's choice in the dialog decides whether the
        // request goes ahead.
        showRationaleDialog("使用此功能需要打开存储权限和通讯录权限", request);
    }

    @OnPermissionDenied({Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS})
    void showDeniedDialog() {
        // Offers the app settings screen through the EasyPermissions dialog, tagged with request
        // code 102.
        new AppSettingsDialog.Builder(this, "当前App需要申请存储权限和通讯录权限,需要打开设置页面么?").setTitle("权限申请").setPositiveButton("确认").setNegativeButton("取消", null).setRequestCode(102).build().show();
    }

    @OnNeverAskAgain({Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS})
    void showNeverAskDialog() {
        new AppSettingsDialog.Builder(this, "当前App需要申请存储权限和通讯录权限,需要打开设置页面么?").setTitle("权限申请")
                .setPositiveButton("确认")
                .setNegativeButton("取消", null)
                .setRequestCode(102)
                .build()
                .show();
    }

    private void showRationaleDialog(String message, final PermissionRequest request) {
        // Cannot be dismissed, so the user must choose. proceed lets the dispatcher show the
        // system prompt, and cancel ends the request as denied.
        new AlertDialog.Builder(this)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage(message)
                .show();
    }
}
