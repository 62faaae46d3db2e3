/*
 * Lets a user apply to join a company by scanning its QR code. A scan tap first goes through the
 * runtime-permission dispatcher for camera and storage, then opens CaptureActivity for a result.
 * onActivityResult validates the returned code, and loadCompanyInfo splits it into sellerId and
 * userId, swaps the scan area for the company area and fetches the seller's logo and name for
 * display. A join tap then passes sellerId and userId to PersonInfoFillInActivity and closes this
 * screen. sellerId and userId are set only by loadCompanyInfo, so they hold values only after a
 * valid scan.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.SellerDetail;
import cn.hs.com.wovencloud.util.StringUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.zxinglib.activity.CaptureActivity;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.utils.image.ImageLoader;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import pub.devrel.easypermissions.AppSettingsDialog;

/**
 * 申请加入公司
 */
@RuntimePermissions
public class CompanyApplyJoinActivity extends BaseSwipeBackActivity {

    /**
     * Tags the CaptureActivity request so onActivityResult can tell the scan result apart from
     * other results.
     */
    private static final int REQUEST_CODE_SCAN = 1028;
    /**
     * Passed to the app-settings dialog as its request code.
     */
    public static final int REQUEST_CODE_SETTINGS = 101;
    public static final int REQUEST_CODE_CAMERA = 111;
    public static final int REQUEST_CODE_STORAGE = 112;

    @BindView(R.id.tvScanToJoinCompany)
    TextView tvScanToJoinCompany;
    @BindView(R.id.llScanArea)
    LinearLayout llScanArea;
    @BindView(R.id.llAddCompanyArea)
    LinearLayout llAddCompanyArea;
    @BindView(R.id.ivScanCompanyLogo)
    CircleView ivScanCompanyLogo;
    @BindView(R.id.tvScanCompanyName)
    TextView tvScanCompanyName;
    @BindView(R.id.tvJoinCompany)
    TextView tvJoinCompany;

    /**
     * Parsed from the scanned code in loadCompanyInfo and forwarded to the info-fill screen.
     */
    private String sellerId;
    private String userId;
    /**
     * Filled from the first seller-detail entry returned by the server.
     */
    private String sellerName;
    private String logoUrl;

    @Override
    protected int initContentView() {
        return R.layout.activity_company_apply_join;

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }


    @Override
    protected void setToolBar(boolean hasBelowLine, String centerTitle) {
        // The incoming centerTitle is discarded; this screen always shows the fixed title.
        super.setToolBar(hasBelowLine, "申请加入公司");
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // Both buttons share one listener class, and onSafeClick dispatches on the clicked view's
        // id.
        tvScanToJoinCompany.setOnClickListener(new JoinClickListener());
        tvJoinCompany.setOnClickListener(new JoinClickListener());
    }

    private class JoinClickListener extends SafeClickListener {
        @Override
        protected void onSafeClick(View v) {
            // Ids other than the two buttons fall through and do nothing.
            switch (v.getId()) {
                case R.id.tvScanToJoinCompany:
                    // The clicked view is handed to the permission dispatcher so it can reach
                    // launchScanner once the permissions are granted.
                    CompanyApplyJoinPermissionsDispatcher.showWithPermissionCheck(CompanyApplyJoinActivity.this, v);
                    break;
                case R.id.tvJoinCompany:
                    goToPersonInfoFill();
                    break;
            }
        }
    }

    private void launchScanner(View view) {
        // Only the scan button's id starts the scanner; any other view is ignored.
        switch (view.getId()) {
            case R.id.tvScanToJoinCompany:
                startActivityForResult(new Intent(getApplication(), CaptureActivity.class), REQUEST_CODE_SCAN);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results tagged REQUEST_CODE_SCAN that carry an Intent are handled, and the result
        // code is not checked.
        if (requestCode == REQUEST_CODE_SCAN && null != data) {
            Bundle bundle = data.getExtras();
            // A result with no extras returns silently, without a toast.
            if (null == bundle) {
                return;
            }
            String resultString = data.getStringExtra("qrcode_result");
            // A missing or empty code string shows the invalid-scan toast and stops.
            if (TextUtils.isEmpty(resultString)) {
                ToastUtils2.show("扫描的二维码无效，请重新扫描");
                return;
            } else {
                String resultString2 = data.getStringExtra("qrcode_result");
                Bitmap resultbitmap2 = data.getParcelableExtra("qrcode_bitmap");
                if (!TextUtils.isEmpty(resultString2)) {
                    // The code must pass StringUtils.isValidCompanyCode before loadCompanyInfo
                    // splits it; any other QR content only shows a toast.
                    if (StringUtils.isValidCompanyCode(resultString2)) {
                        loadCompanyInfo(resultString2);
                    } else {
                        ToastUtils2.show("请您扫描有效的公司二维码哦");
                    }
                } else if (resultbitmap2 == null) {
                    ToastUtils2.show("扫描的二维码无效，请重新扫描");
                }
            }
        }
    }

    private void loadCompanyInfo(String resultString) {
        LogUtils.info("解析结果: " + resultString);
        // Splits on commas, with the first part as the seller id and the second as the user id;
        // for example, "S1,U9" gives sellerId "S1" and userId "U9". This relies on the validated
        // code having at least two parts.
        String[] companyStr = resultString.split(",");
        sellerId = companyStr[0];
        userId = companyStr[1];
        // The UI switches to the company area before the request returns, so the join button is
        // shown even if the lookup fails.
        tvScanToJoinCompany.setVisibility(View.GONE);
        llScanArea.setVisibility(View.GONE);
        tvJoinCompany.setVisibility(View.VISIBLE);
        llAddCompanyArea.setVisibility(View.VISIBLE);
        //通过二维码扫描获取到卖家，先查询出公司详细信息，并进行显示。
        com.lzy.okgo.request.PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getToken())
                .params(ParamKeys.SELLER_ID, sellerId);
        // The response is parsed as a list of SellerDetail. onFailure and onError are empty, so a
        // failed lookup leaves the logo and name unset without any message.
        request.execute(new JsonCallback<List<SellerDetail>>(CompanyApplyJoinActivity.this) {
            @Override
            protected void onFailure(int errorCode, String message, Call call) {
            }

            @Override
            protected void onSuccess(List<SellerDetail> data, Call call) {
                // Only the first entry is used; a null or empty list leaves the company views as
                // they were.
                if (data != null && data.size() > 0) {
                    logoUrl = data.get(0).getSmall_logo_url();
                    sellerName = data.get(0).getSeller_name();
                    //加载数据
                    ImageLoader.getInstance().load(CompanyApplyJoinActivity.this, ivScanCompanyLogo, logoUrl);
                    tvScanCompanyName.setText(sellerName);
                }
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
            }
        });
    }

    private void goToPersonInfoFill() {
        Bundle bundle = new Bundle();
        // The keys "seller_id" and "user_id" are what the next screen receives in its extras.
        bundle.putString("seller_id", sellerId);
        bundle.putString("user_id", userId);
        Intent intent = new Intent(CompanyApplyJoinActivity.this, PersonInfoFillInActivity.class).putExtras(bundle);
        startActivity(intent);
        // finish removes this screen, so going back from the info-fill screen does not return
        // here.
        finish();
    }


    /**
     * Runs once camera and both storage permissions are granted, and forwards the original view so
     * launchScanner can check its id.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onScanPermitted(View view) {
        launchScanner(view);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to the dispatcher is what triggers the granted, denied or
        // never-ask-again callbacks below.
        CompanyApplyJoinPermissionsDispatcher.onRequestPermissionsResult(CompanyApplyJoinActivity.this, requestCode, grantResults);
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationale(final PermissionRequest request) {
        // Called when the user has refused before; the dialog explains why camera and storage are
        // needed.
        showRationaleDialog("使用此功能需要打开相机和存储权限", request);
    }

    private void showRationaleDialog(String message, final PermissionRequest request) {
        // Because the dialog cannot be cancelled, the user must pick a button: proceed asks for
        // the permissions again, and cancel ends the request as denied.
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

    /**
     * A denial does nothing, so the scanner simply does not open.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onCameraDenied() {
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onCameraNeverAskAgain() {
        // After "never ask again", the only way forward is the system settings screen offered by
        // this dialog. Its result comes back under REQUEST_CODE_SETTINGS, which onActivityResult
        // here does not act on.
        new AppSettingsDialog.Builder(this, "当前App需要申请相机及存储权限,需要打开设置页面么?")
                .setTitle("权限申请")
                .setPositiveButton("确认")
                .setNegativeButton("取消", null)
                .setRequestCode(REQUEST_CODE_SETTINGS)
                .build()
                .show();
    }
}
