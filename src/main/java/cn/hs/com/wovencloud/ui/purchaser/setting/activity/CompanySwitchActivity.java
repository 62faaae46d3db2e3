/*
 * Shows the signed-in user's companies in two lists and lets the user scan a company QR code to
 * ask to join a company. Each onResume fetches the company list. setupCompanyLists then splits
 * that list by check status into the two lists and rebuilds their adapters. Scanning first passes
 * a camera and storage permission check. The scan result then comes back in onActivityResult, is
 * split into a seller id and a user id, and the seller's details are fetched to switch the screen
 * from list mode into join mode. The join button hands the stored ids to PersonInfoFillInActivity
 * and closes this screen.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.base.me.manager.CustomLinearLayoutManager;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.setting.adapter.CompanyAdapter;
import cn.hs.com.wovencloud.ui.purchaser.setting.adapter.CompanyUnCertifyAdapter;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.SellerBrief;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.SellerDetail;
import cn.hs.com.wovencloud.util.StringUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.zxinglib.activity.CaptureActivity;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.widget.listener.ItemClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import pub.devrel.easypermissions.AppSettingsDialog;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * description：公司切换页
 */
@RuntimePermissions
public class CompanySwitchActivity extends BaseSwipeBackActivity {

    @BindView(R.id.tvMyCompany)
    TextView tvMyCompany;
    @BindView(R.id.rvMyCompanyList)
    RecyclerView rvMyCompanyList;
    @BindView(R.id.tvUnCertifyCompany)
    TextView tvUnCertifyCompany;
    @BindView(R.id.rvMyUnCertifyCompanyList)
    RecyclerView rvMyUnCertifyCompanyList;
    @BindView(R.id.ivSwitchOption)
    ImageView ivSwitchOption;
    @BindView(R.id.tvScanJoinCompany)
    TextView tvScanJoinCompany;
    @BindView(R.id.tvJoinCompany)
    TextView tvJoinCompany;
    @BindView(R.id.llCompanyArea)
    LinearLayout llCompanyArea;
    @BindView(R.id.llAddCompanyArea)
    LinearLayout llAddCompanyArea;
    @BindView(R.id.ivScanCompanyLogo)
    ImageView ivScanCompanyLogo;
    @BindView(R.id.tvScanCompanyName)
    TextView tvScanCompanyName;
    public static final int REQUEST_CODE_SWITCH = 0x6f;
    public static final int REQUEST_CODE_JOIN = 0x70;
    /**
     * Passed to startActivityForResult in startScanner and checked in onActivityResult, so results
     * coming back under other codes are ignored.
     */
    private static final int REQUEST_CODE_SCAN = 1028;
    /**
     * Set by fetchSellerInfo from the last parsed scan and read by joinCompany; stays null until a
     * scan result has been parsed.
     */
    private String sellerId;
    private String userId;
    private String smallLogoUrl;
    private String sellerName;
    /**
     * Holds the last list returned by the server; each successful load replaces it rather than
     * merging into it.
     */
    private List<SellerBrief> companyList;
    /**
     * Both lists are cleared and refilled in place on each refresh, and the adapters built in
     * setupCompanyLists hold these same instances.
     */
    private List<SellerBrief> myCompanies = new ArrayList<>();
    private List<SellerBrief> unCertifyCompanies = new ArrayList<>();
    /**
     * Read from the launching intent only inside setupCompanyLists, so it stays false until the
     * first company load succeeds; the plus-button dialog uses it to decide whether to close this
     * screen.
     */
    private boolean isFromGuide;

    @Override
    protected int initContentView() {
        return R.layout.activity_switch_company;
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
    protected void setToolBar(boolean isShowBacking, String title) {
        super.setToolBar(isShowBacking, "切换公司");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, rather than once at creation, refreshes both lists each time the user
        // comes back to this screen, for example after creating a company.
        loadMyCompanies();
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // Puts the screen in list mode: the scan and plus actions are shown, the join button is
        // hidden, the company lists are shown and the scanned-company panel is hidden.
        // fetchSellerInfo flips each of these to enter join mode.
        ivSwitchOption.setVisibility(View.VISIBLE);
        ivSwitchOption.setImageResource(R.drawable.icon_plus_nav);
        tvScanJoinCompany.setVisibility(View.VISIBLE);
        tvJoinCompany.setVisibility(View.GONE);
        llCompanyArea.setVisibility(View.VISIBLE);
        llAddCompanyArea.setVisibility(View.GONE);
        // Each view gets its own handler instance; onSafeClick tells the views apart by their id.
        tvScanJoinCompany.setOnClickListener(new CompanySwitchClickHandler());
        ivSwitchOption.setOnClickListener(new CompanySwitchClickHandler());
        tvJoinCompany.setOnClickListener(new CompanySwitchClickHandler());
    }

    /**
     * description: 加载所有已有的公司列表
     */
    private void loadMyCompanies() {
        // Posts the stored user id. On success the result is kept in companyList and the lists are
        // rebuilt. Request and business errors are ignored, so the lists already on screen stay as
        // they were.
        ApiRequests
                .create(ApiManager.getInstance().getMyCompaniesUrl())
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(CompanySwitchActivity.this).getString(ParamKeys.USER_ID))
                .execute(new JsonCallback<List<SellerBrief>>(CompanySwitchActivity.this) {
                    @Override
                    protected void onDataReceived(List<SellerBrief> sellerBriefs, Call call) {
                        companyList = sellerBriefs;
                        setupCompanyLists(companyList);
                    }

                    @Override
                    protected void onRequestError(Call call, Response response, Exception e) {

                    }

                    @Override
                    protected void onBusinessError(int businessCode, String businessMsg, Call call) {

                    }
                });
    }

    /**
     * description: 刷新公司列表数据
     */
    private void setupCompanyLists(List<SellerBrief> sellerBriefs) {
        // The guide flag is re-read on every refresh. A screen opened from the guide therefore
        // shows the add-company dialog after each successful load, which includes each resume.
        // Choosing the first option opens CompanyCreateActivity; other options do nothing here.
        isFromGuide = getIntent().getBooleanExtra("isFromGuide", false);
        if (isFromGuide) {
            ToastUtils2.showAddCompanyDialog(new WeakReference<Activity>(CompanySwitchActivity.this), new ItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    if (position == 0) {
                        startActivity(new Intent(CompanySwitchActivity.this, CompanyCreateActivity.class));
                    }
                }
            });
        }

        // Clearing first keeps a refresh from appending duplicates to the previous contents.
        unCertifyCompanies.clear();
        myCompanies.clear();

        // Status "0" goes into both lists, "1" only into myCompanies and "2" only into
        // unCertifyCompanies; any other status is dropped. For example, statuses 0, 1, 2, 3 give
        // myCompanies 0 and 1 and unCertifyCompanies 0 and 2.
        for (int i = 0; i < sellerBriefs.size(); i++) {
            if (sellerBriefs.get(i).getCheck_status().equals("0") || sellerBriefs.get(i).getCheck_status().equals("2")) {
                unCertifyCompanies.add(sellerBriefs.get(i));
            }
            if (sellerBriefs.get(i).getCheck_status().equals("0") || sellerBriefs.get(i).getCheck_status().equals("1")) {
                myCompanies.add(sellerBriefs.get(i));
            }
        }

        // An empty list hides both its header and its RecyclerView instead of showing an empty
        // section.
        if (myCompanies == null || (myCompanies != null && myCompanies.size() == 0)) {
            tvMyCompany.setVisibility(View.GONE);
            rvMyCompanyList.setVisibility(View.GONE);
        } else {
            tvMyCompany.setVisibility(View.VISIBLE);
            rvMyCompanyList.setVisibility(View.VISIBLE);
        }

        if (unCertifyCompanies == null || (unCertifyCompanies != null && unCertifyCompanies.size() == 0)) {
            tvUnCertifyCompany.setVisibility(View.GONE);
            rvMyUnCertifyCompanyList.setVisibility(View.GONE);
        } else {
            tvUnCertifyCompany.setVisibility(View.VISIBLE);
            rvMyUnCertifyCompanyList.setVisibility(View.VISIBLE);
        }

        // New adapters and layout managers are created on every refresh. Scrolling is turned off
        // on each manager, so neither list scrolls on its own.
        CompanyAdapter companyAdapter = new CompanyAdapter(new WeakReference<>(this), myCompanies);
        CustomLinearLayoutManager companyLayoutManager = new CustomLinearLayoutManager(this);
        companyLayoutManager.setScrollEnabled(false);
        rvMyCompanyList.setLayoutManager(companyLayoutManager);
        rvMyCompanyList.setAdapter(companyAdapter);

        CompanyUnCertifyAdapter companyUnCertifyAdapter = new CompanyUnCertifyAdapter(new WeakReference<>(this), unCertifyCompanies);
        CustomLinearLayoutManager unCertifyLayoutManager = new CustomLinearLayoutManager(this);
        unCertifyLayoutManager.setScrollEnabled(false);
        rvMyUnCertifyCompanyList.setLayoutManager(unCertifyLayoutManager);
        rvMyUnCertifyCompanyList.setAdapter(companyUnCertifyAdapter);
    }

    /**
     * description: 解析扫码二维码结果
     */
    private void fetchSellerInfo(String callbackResult) {
        LogUtils.debug("解析结果: " + callbackResult);
        // Expects the scanned text to hold the seller id and the user id as its first two
        // comma-separated fields; for example "A,B" gives sellerId A and userId B. Both ids are
        // stored before the request is sent, so joinCompany can use them later.
        String[] resultElement = callbackResult.split(",");
        sellerId = resultElement[0];
        userId = resultElement[1];

        ApiRequests
                .create(ApiManager.getInstance().getSellerInfoUrl())
                .params(ParamKeys.SELLER_ID, sellerId)
                .execute(new JsonCallback<List<SellerDetail>>(this) {
                    @Override
                    protected void onDataReceived(List<SellerDetail> sellerDetails, Call call) {
                        // Only the first detail is used; a null or empty result leaves the screen
                        // in list mode.
                        if (sellerDetails != null && sellerDetails.size() > 0) {
                            smallLogoUrl = sellerDetails.get(0).getSmall_logo_url();
                            sellerName = sellerDetails.get(0).getSeller_name();
                            ImageLoader.getInstance().loadImage(CompanySwitchActivity.this, ivScanCompanyLogo, smallLogoUrl);
                            tvScanCompanyName.setText(sellerName);

                            // Switches to join mode: the scanned company's logo and name are
                            // shown, and the join button replaces the scan and plus actions.
                            tvScanJoinCompany.setVisibility(View.GONE);
                            ivSwitchOption.setVisibility(View.GONE);
                            tvJoinCompany.setVisibility(View.VISIBLE);

                            llCompanyArea.setVisibility(View.GONE);
                            llAddCompanyArea.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void onRequestError(Call call, Response response, Exception e) {

                    }

                    @Override
                    protected void onBusinessError(int businessCode, String businessMsg, Call call) {

                    }
                });
    }

    /**
     * description: 加入扫码二维码扫描的公司
     */
    private void joinCompany() {
        // Reads the ids stored by fetchSellerInfo; the join button only becomes visible after that
        // fetch succeeds. finish() removes this screen, so pressing Back on the form does not
        // return here.
        Bundle bundle = new Bundle();
        bundle.putString("seller_id", sellerId);
        bundle.putString("user_id", userId);
        startActivity(new Intent(this, PersonInfoFillInActivity.class).putExtras(bundle));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only scanner results that carry extras are handled. A non-empty qrcode_result is checked
        // with StringUtils.isValidCompanyQrCode before the seller is looked up, and a result
        // without text gets a toast asking the user to scan again.
        if (requestCode == REQUEST_CODE_SCAN && data != null && data.getExtras() != null) {
            Bitmap bitmap;
            if (!TextUtils.isEmpty(data.getStringExtra("qrcode_result"))) {
                String scanResult = data.getStringExtra("qrcode_result");
                bitmap = data.getParcelableExtra("qrcode_bitmap");
                //得到扫描的资讯:
                if (!TextUtils.isEmpty(scanResult)) { //扫描的结果
                    if (StringUtils.isValidCompanyQrCode(scanResult)) {
                        fetchSellerInfo(scanResult);
                    } else {
                        ToastUtils2.showToast("请您扫描有效的公司二维码哦");
                    }
                } else if (bitmap == null) {
                    ToastUtils2.showToast("扫描的二维码无效，请重新扫描");
                }
            } else {
                ToastUtils2.showToast("扫描的二维码无效，请重新扫描");
            }
        }
    }

    /**
     * One handler type serves the scan text, the plus icon and the join button, and picks the
     * action by view id.
     */
    public class CompanySwitchClickHandler extends SafeClickListener {

        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.tvScanJoinCompany:
                    // Goes through the permissions dispatcher, which calls startScanner only once
                    // the camera permission and both storage permissions are granted.
                    CompanySwitchActivityPermissionsDispatcher.startScannerWithCheck(CompanySwitchActivity.this, v);
                    break;

                case R.id.ivSwitchOption:
                    ToastUtils2.showAddCompanyDialog(new WeakReference<Activity>(CompanySwitchActivity.this), new ItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            if (position == 0) {
                                CompanySwitchActivity.this.startActivity(new Intent(CompanySwitchActivity.this, CompanyCreateActivity.class));
                                // When this screen was opened from the guide, it is closed after
                                // the create screen starts. isFromGuide is only set after a
                                // company load, so a tap made before that leaves the screen open.
                                if (isFromGuide) {
                                    CompanySwitchActivity.this.finish();
                                }
                            }
                        }
                    });
                    break;

                case R.id.tvJoinCompany:
                    joinCompany();
                    break;
            }
        }
    }

    /**
     * Runs only when all three permissions are granted; the scanned text comes back through
     * onActivityResult under REQUEST_CODE_SCAN.
     */
    @NeedsPermission({android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void startScanner(View v) {
        Intent intent = new Intent(getApplication(), CaptureActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the grant results lets the dispatcher call startScanner or one of the denial
        // handlers below; without this call the scan would not start after the system prompt.
        CompanySwitchActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale({android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showCameraRationale(PermissionRequest request) {
        // Shown before the permissions are requested again; the user's choice in
        // showRationaleDialog either continues the request or drops it.
        showRationaleDialog("使用此功能需要打开照相机和存储权限", request);
    }

    /**
     * The denied handler and the never-ask-again handler show the same dialog, which offers to
     * open the app's settings page, with request code 101.
     */
    @OnPermissionDenied({android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void getDefaultIconId() {

        new AppSettingsDialog.Builder(this, "当前App需要申请相机和存储权限,需要打开设置页面么?")
                .setTitle("权限申请")
                .setPositiveButton("确认")
                .setNegativeButton("取消", null)
                .setRequestCode(101)
                .build()
                .show();
    }

    @OnNeverAskAgain({android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onCameraPermissionDenied() {

        new AppSettingsDialog.Builder(this, "当前App需要申请相机和存储权限,需要打开设置页面么?")
                .setTitle("权限申请")
                .setPositiveButton("确认")
                .setNegativeButton("取消", null)
                .setRequestCode(101)
                .build()
                .show();
    }

    /**
     * The dialog cannot be dismissed with Back or by tapping outside it, so the request always
     * ends in proceed() or cancel(). The message string passed in is shown as is.
     */
    private void showRationaleDialog(String messageResId, final PermissionRequest request) {
        new AlertDialog.Builder(this).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(@NonNull DialogInterface dialog, int which) {
                request.proceed();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(@NonNull DialogInterface dialog, int which) {
                request.cancel();
            }
        }).setCancelable(false).setMessage(messageResId).show();
    }
}
