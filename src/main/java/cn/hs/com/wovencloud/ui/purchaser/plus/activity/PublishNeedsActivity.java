/*
 * Drives the screen where a buyer fills in and publishes a purchase request. On start it builds
 * nine form groups and asks the server for first-level categories to fill a right-side drawer. It
 * hands the shared groupList, requestDetail and purchaseRequest objects to PurchasePublishAdapter,
 * which shows the form. Picked photos come back through onActivityResult into imagePaths, which
 * the adapter shows, and into pictureList, which holds local paths to upload. The save-draft and
 * publish buttons check requestDetail, upload any pictures first, then post everything through
 * postRequest, whose reply decides the next screen.
 */
package cn.hs.com.wovencloud.ui.purchaser.plus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ImageUploader;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.RequestBean;
import cn.hs.com.wovencloud.data.model.SellerTypeResponse;
import cn.hs.com.wovencloud.data.request.PublishRequest;
import cn.hs.com.wovencloud.data.local.model.GroupItem;
import cn.hs.com.wovencloud.ui.purchaser.plus.adapter.PurchasePublishAdapter;
import cn.hs.com.wovencloud.util.DateUtils2;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.expandablelist.ExpandableListAdapterWrapper;
import cn.hs.com.wovencloud.widget.expandablelist.FloatingGroupExpandableListView;
import cn.hs.com.wovencloud.widget.picker.DatePicker;
import cn.hs.com.wovencloud.widget.sidelayout.model.LabelGroup;
import cn.hs.com.wovencloud.widget.sidelayout.ui.RightSideslipLay;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.framework.common.AppContextHolder;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.photoPicker.PhotoPickerActivity;
import com.app.framework.widget.photoPicker.manager.PhotoPickerManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Des:发布采购需求
 */
public class PublishNeedsActivity extends BaseSwipeBackActivity {
    private static final String TAG = PublishNeedsActivity.class.getSimpleName();
    /**
     * 发布采购需求类型 0 保存到草稿  1 直接发布到市场需求
     */
    private static final int SAVE_DRAFT_TYPE = 0;
    private static final int IMMEDIATE_RELEASE_TYPE = 1;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.ivLeftHorizonalIcon)
    ImageView ivFinishView;
    @BindView(R.id.fgelvPurchaseList)
    FloatingGroupExpandableListView fgelvPurchaseList;
    @BindView(R.id.nav_view)
    LinearLayout navigationView;
    /**
     * Filled from the category response in loadCategories and handed to the drawer.
     */
    private List<SellerTypeResponse.LabelGroup> cateList;
    /**
     * Built only after the category request succeeds, so it is null until then.
     */
    private RightSideslipLay cateSideslipLay;
    /**
     * Last category item read from the drawer when it closes; passed to the adapter together with
     * cateKey.
     */
    private LabelGroup.LabelItem cateData;
    private String cateKey;
    private String selectedDate;
    /**
     * Nine entries from initGroups; entry i has position i and title groupTitles[i], and the same
     * index is used by the expandGroup and collapseGroup calls.
     */
    private List<GroupItem> groupList = new ArrayList<>();
    /**
     * The adapter receives this map at construction; each drawer close replaces the field with the
     * drawer's own map.
     */
    private HashMap<String, String> singleSelectedCate = new HashMap<>();
    private PurchasePublishAdapter purchaseAdapter;
    /**
     * Local photo paths shown by the adapter; results only append to it, so each result adds to
     * the photos already picked.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();

    // 分组标题
    private final String[] groupTitles = {"求购类型", "产品分类", "详细描述", "添加图片", "采购数量", "有效期", "交货周期", "付款方式", "收货地址"};
    /**
     * Both request objects are shared with the adapter; postRequest serializes requestDetail as
     * request_info and reads the checked fields from it.
     */
    private PublishRequest purchaseRequest = new PublishRequest();
    private PublishRequest.RequestInfo requestDetail = new PublishRequest.RequestInfo();
    /**
     * Reused for each picture entry created in onActivityResult, so it holds the last one added.
     */
    private PublishRequest.RequestPicInfo currentImage;
    /**
     * One entry per picked photo, with image_url set to the local path; uploadImagesAndSubmit
     * turns these paths into the files to upload.
     */
    private List<PublishRequest.RequestPicInfo> pictureList = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_publish_needs_new;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    /**
     * Ignores the title passed by the caller and always shows 发布求购.
     */
    @Override
    protected void setToolBar(boolean isInitial, String who) {
        super.setToolBar(isInitial, "发布求购");
    }

    @Override
    protected boolean isNeedFinish() {
        return false;
    }

    /**
     * Tapping the back icon asks for confirmation: cancel only dismisses the dialog, while confirm
     * dismisses it and finishes the activity without saving anything.
     */
    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        ivFinishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SweetAlertDialog(PublishNeedsActivity.this, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText("提示")
                        .setCancelText("　　取消　　")
                        .setConfirmText("　　放弃　　")
                        .setContentText("是否放弃修改？")
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                dialog.dismiss();   //对话框消失
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                dialog.dismiss();
                                finish();
                            }
                        })
                        .show();
            }
        });
        // Builds the form only after the back listener is set.
        initData();
    }

    /**
     * The two request codes are checked independently, and a result that matches neither leaves
     * both lists untouched. Group 3 is the 添加图片 group, which is expanded so the new photos show.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two sources feed the same lists: imagePaths keeps growing across results. Both branches
        // below also append the new paths to pictureList.
        ArrayList<String> photoPaths = new ArrayList<>();
        //是否是来自于相机拍照的图片
        if (requestCode == 49 && resultCode == PhotoPickerActivity.SELECT_PHOTO_RESULT) {
            // This branch reads the whole list of selected paths from the result extras.
            photoPaths = (ArrayList<String>) data.getExtras().getSerializable(PhotoPickerActivity.KEY_SELECTED_PHOTOS);
            Log.i(TAG, "onActivityResult: " + photoPaths);
            assert photoPaths != null;
            imagePaths.addAll(photoPaths);

            for (int i = 0; i < photoPaths.size(); i++) {
                currentImage = new PublishRequest.RequestPicInfo();
                currentImage.setImage_url(photoPaths.get(i));
                pictureList.add(currentImage);
            }
            LogUtils.debug("debug-----> 拍照后: " + imagePaths);
            // The adapter gets the same growing list, so it shows every photo picked so far.
            purchaseAdapter.setPhotoPaths(imagePaths);
            fgelvPurchaseList.expandGroup(3);
        }

        //相册
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // This branch adds exactly one path, the picker manager's current photo path, and
            // reads nothing from the intent.
            photoPaths.add(PhotoPickerManager.getInstance().getCurrentPhotoPath());
            imagePaths.addAll(photoPaths);
            for (int i = 0; i < photoPaths.size(); i++) {
                currentImage = new PublishRequest.RequestPicInfo();
                currentImage.setImage_url(photoPaths.get(i));
                pictureList.add(currentImage);
            }
            LogUtils.debug("debug-----> 相册: " + imagePaths);
            purchaseAdapter.setPhotoPaths(imagePaths);
            fgelvPurchaseList.expandGroup(3);
        }
    }

    //批量上传图片 并提交请求
    private void uploadImagesAndSubmit(List<PublishRequest.RequestPicInfo> pictureList, final int type) {
        //上传图片
        List<File> files = new ArrayList<>();
        // Each entry's image_url still holds a local path here, so it becomes a File to upload;
        // files follow the order of pictureList.
        for (int i = 0; i < pictureList.size(); i++) {
            files.add(new File(pictureList.get(i).getImage_url()));
        }

        // The callback receives the uploaded keys. Both branches end in postRequest, because
        // submitRequest only forwards to it, so type changes only what happens after the server
        // replies.
        ImageUploader.getInstance().upload(new ImageUploader.UploadCallback() {
            @Override
            public void onUploaded(List<String> keys) {
                //保存图片、请求信息
                if (type == SAVE_DRAFT_TYPE) {
                    postRequest(type, keys);
                } else {
                    submitRequest(type, keys);
                }
            }
        }, files);
    }

    /**
     * initGroups must fill groupList before setupAdapter hands it to the adapter. loadCategories
     * only starts a request, and its drawer-close callback uses the purchaseAdapter that
     * setupAdapter creates right after.
     */
    private void initData() {
        initGroups();
        loadCategories();
        setupAdapter();
    }

    private void setupAdapter() {
        purchaseAdapter = new PurchasePublishAdapter(this, groupList, singleSelectedCate, selectedDate, purchaseRequest, requestDetail, currentImage, fgelvPurchaseList);
        ExpandableListAdapterWrapper purchaseAdapterWrapper = new ExpandableListAdapterWrapper(purchaseAdapter);
        fgelvPurchaseList.setAdapter(purchaseAdapterWrapper);
        // Each group except 1 is expanded, and groups 3 and 4 are collapsed again on every pass.
        // With nine groups, the list opens with 0, 2 and 5 to 8 expanded and 1, 3 and 4 collapsed.
        for (int i = 0; i < purchaseAdapterWrapper.getGroupCount(); i++) {
            if (1 != i) {
                fgelvPurchaseList.expandGroup(i);
                fgelvPurchaseList.collapseGroup(3);
                fgelvPurchaseList.collapseGroup(4);
                if (i == 2) {
                    // The group click listener set after the loop replaces the null set here.
                    fgelvPurchaseList.setOnItemClickListener(null);
                    fgelvPurchaseList.setOnGroupClickListener(null);
                }
            }
        }

        // Returning true consumes the click, so tapping group 1 (产品分类) opens the category drawer
        // instead of toggling it; any other group returns false and expands or collapses as usual.
        fgelvPurchaseList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long id) {
                boolean isOpenCatePanel = true;//区分点击分类其他item   判断是否打开侧滑
                if (i == 1) {
                    openCategoryPanel();
                } else {
                    isOpenCatePanel = false;
                }
                return isOpenCatePanel;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.ivLeftHorizonalIcon, R.id.tvSaveDraft, R.id.tvImmediatelyRelease})
    void click(View view) {
        // The back icon id also reaches this switch, but it falls to default and does nothing
        // here.
        switch (view.getId()) {
            case R.id.tvSaveDraft: //保存草稿
                // The checks run in order and stop at the first failure with a toast: a category
                // from either alias id, a description, moq above 0, validity_day above 0, then a
                // unit name. For example, with moq 0 and everything before it filled, the toast
                // says 请输入采购数量 and nothing is sent.
                if (TextUtils.isEmpty(requestDetail.getCate_sys_alias_id()) && TextUtils.isEmpty(requestDetail.getScate_sys_alias_id())) {
                    ToastUtils2.show("请选择产品分类");
                } else if (TextUtils.isEmpty(requestDetail.getDescrption())) {
                    ToastUtils2.show("请详细描述你要采购的产品信息");
                } else if (requestDetail.getMoq() <= 0) {
                    ToastUtils2.show("请输入采购数量");
                } else if (requestDetail.getValidity_day() <= 0) {
                    ToastUtils2.show("请选择求购有效期限");
                } else if (TextUtils.isEmpty(requestDetail.getUnit_name())) {
                    ToastUtils2.show("请选择采购单位");
                } else {
                    // With pictures, the post waits for the upload callback; without them, it is
                    // sent at once with null keys.
                    if (pictureList != null && pictureList.size() > 0) {
                        uploadImagesAndSubmit(pictureList, SAVE_DRAFT_TYPE);
                    } else {
                        postRequest(SAVE_DRAFT_TYPE, null);
                    }
                }
                break;
            case R.id.tvImmediatelyRelease: //立即发布
                if (TextUtils.isEmpty(requestDetail.getCate_sys_alias_id()) && TextUtils.isEmpty(requestDetail.getScate_sys_alias_id())) {
                    ToastUtils2.show("请选择产品分类");
                } else if (TextUtils.isEmpty(requestDetail.getDescrption())) {
                    ToastUtils2.show("请详细描述你要采购的产品信息");
                } else if (requestDetail.getMoq() <= 0) {
                    ToastUtils2.show("请输入采购数量");
                } else if (requestDetail.getValidity_day() <= 0) {
                    ToastUtils2.show("请选择求购有效期限");
                } else if (TextUtils.isEmpty(requestDetail.getUnit_name())) {
                    ToastUtils2.show("请选择采购单位");
                } else if (requestDetail.getPayment_type() == 2 && requestDetail.getValidity_num() == 0) { //账期天数不能为空
                    ToastUtils2.show("请选择账期天数");
                } else {
                    if (pictureList != null && pictureList.size() > 0) {
                        uploadImagesAndSubmit(pictureList, IMMEDIATE_RELEASE_TYPE);
                    } else {
                        submitRequest(IMMEDIATE_RELEASE_TYPE, null);
                    }
                }
                break;
            default:
                break;
        }
    }

    //求购信息
    private void submitRequest(final int type, List<String> keys) {
        // Publishing posts the same data as a draft, and only the handling of the reply differs by
        // type.
        postRequest(type, keys);
    }

    private void postRequest(final int type, List<String> keys) {
        // The user id and token come from preferences and go along with requestDetail as JSON;
        // when keys is null or empty, picData stays null.
        String requestData = AppContextHolder.toJson(requestDetail, PublishRequest.RequestInfo.class);
        String picData = null;

        // Uploaded keys go into a separate list, so pictureList keeps the local paths, with fixed
        // literal name and tip values.
        if (keys != null && keys.size() > 0) {
            List<PublishRequest.RequestPicInfo> uploadedPics = new ArrayList<>();
            // One picture entry per key, in key order; for example, two keys give a two-element
            // JSON array.
            for (String key : keys) {
                PublishRequest.RequestPicInfo picInfo = new PublishRequest.RequestPicInfo();
                picInfo.setImage_url(key);
                picInfo.setImage_name("image_name");
                picInfo.setImage_tips("image_tip");
                uploadedPics.add(picInfo);
            }
            picData = AppContextHolder.toJson(uploadedPics);
        }

        LogUtils.debug("DDD-->  request_info : " + requestData + "  request_pic_info" + picData);
        ApiRequests.post(ApiManager.getInstance().getPublishPurchaseUrl())
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID))
                .params(ParamKeys.TOKEN, PreferenceHelper.getInstance(this).getString(ParamKeys.TOKEN))
                .params("request_info", requestData)
                .params("request_pic_info", pictureList == null ? "" : picData)
                .execute(new JsonCallback<RequestBean>(this) {
                    @Override
                    protected void onFailed(int errorCode, String errMsg, Call call) {
                    }

                    @Override
                    protected void onResult(RequestBean requestBean, Call call) {
                        // A draft opens PurchaseSaveDraftActivity with release_success false and
                        // closes this screen; a publish passes the response bean to
                        // VisibleContactActivity and leaves this screen open.
                        if (type == SAVE_DRAFT_TYPE) { //保存草稿
                            startActivity(new Intent(PublishNeedsActivity.this,
                                    PurchaseSaveDraftActivity.class).putExtra("release_success", false));
                            finish();
                        } else { //直接求购
                            Bundle args = new Bundle();
                            args.putSerializable("request_bean", requestBean);
                            startActivity(new Intent(PublishNeedsActivity.this, VisibleContactActivity.class)
                                    .putExtras(args));
                        }
                    }

                    @Override
                    protected void onException(Call call, Response response, Exception e) {
                    }

                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }
                });
    }

    //加载分类
    private void loadCategories() {
        // Category level 1 and the flag are sent as fixed values; on success the drawer is built
        // from the response and added to navigationView.
        ApiRequests.post(ApiManager.getInstance().getCategoryUrl())
                .params(ParamKeys.CATE_FLAG, "16777216")
                .params(ParamKeys.CATE_LEVEL, "1")
                .execute(new JsonCallback<SellerTypeResponse>(this) {
                    @Override
                    protected void onFailed(int errorCode, String errMsg, Call call) {
                    }

                    @Override
                    protected void onResult(SellerTypeResponse responseBean, Call call) {
                        cateList = responseBean.getCate_info();
                        // Locking the END drawer closed stops the user from swiping it open, while
                        // openCategoryDrawer can still open it from code, as DrawerLayout allows
                        // that in this lock mode.
                        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
                        cateSideslipLay = new RightSideslipLay(PublishNeedsActivity.this, cateList, true);
                        navigationView.addView(cateSideslipLay);
                        cateSideslipLay.setCloseMenuCallBack(new RightSideslipLay.CloseMenuCallBack() {
                            @Override
                            public void close() {
                                // The adapter is updated only when the drawer returns a selection
                                // map plus both a key and an item; otherwise the adapter keeps its
                                // previous category. The field is overwritten either way, and the
                                // drawer closes in every case.
                                singleSelectedCate = cateSideslipLay.getSingleSelectedCate();
                                if (singleSelectedCate != null) {
                                    cateKey = cateSideslipLay.getCateKey();
                                    cateData = cateSideslipLay.getCateData();
                                    if (cateKey != null && cateData != null) {
                                        purchaseAdapter.setCategory(singleSelectedCate, cateKey, cateData);
                                    }
                                }
                                closeDrawer();
                            }
                        });
                    }

                    @Override
                    protected void onException(Call call, Response response, Exception e) {
                    }

                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }
                });
    }

    /**
     * Limits the choice to the range from today to January 1 of next year, starting on today. The
     * picked parts are joined with dashes into selectedDate and shown through the adapter's
     * setCategoryTitle.
     */
    private void showDatePicker() {
        final int year = DateUtils2.getCurrentYear(); //获取系统的日期
        final int month = DateUtils2.getCurrentMonth();
        final int day = DateUtils2.getCurrentDay();

        final DatePicker datePicker = new DatePicker(this);
        datePicker.setCanLoop(false);
        datePicker.setWheelModeEnable(true);
        datePicker.setTopPadding(15);
        datePicker.setRangeStart(year, month, day); // 起始日期
        datePicker.setRangeEnd(year + 1, 1, 1); // 终止日期
        datePicker.setSelectedItem(year, month, day);
        datePicker.setResetWhileWheel(true);

        datePicker.setOnDatePickListener(new DatePicker.OnDatePickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {

                selectedDate = year + "-" + month + "-" + day;
                purchaseAdapter.setCategoryTitle(selectedDate);
            }
        });

        // While the wheels turn, the title shows the date built from the moving wheel's value and
        // the other two wheels' current selections.
        datePicker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                datePicker.setTitleText(year + "-" + datePicker.getSelectedMonth() + "-" + datePicker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                datePicker.setTitleText(datePicker.getSelectedYear() + "-" + month + "-" + datePicker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                datePicker.setTitleText(datePicker.getSelectedYear() + "-" + datePicker.getSelectedMonth() + "-" + day);
            }
        });

        datePicker.show();
    }

    private void openCategoryPanel() {
        openCategoryDrawer();
    }

    /**
     * Builds one GroupItem per title. Interval is set for indices 0, 1, 2, 4 and 5, the result
     * text is hidden for 2, 3 and 4, and the arrow is shown for 0 and 5 to 8. The bound 9 must
     * match groupTitles, since groupTitles[i] is read for each i.
     */
    private void initGroups() {
        for (int i = 0; i < 9; i++) {
            GroupItem group = new GroupItem();
            group.setPosition(i);
            if (i == 0 || i == 1 || i == 2 || i == 4 || i == 5) {
                group.setInterval(true);
            } else {
                group.setInterval(false);
            }
            group.setGroupTitle(groupTitles[i]);
            if (i == 2 || i == 3 || i == 4) {
                group.setDisplayResult(false);
            } else {
                group.setDisplayResult(true);
            }

            if (i == 0 || i == 5 || i == 6 || i == 7 || i == 8) {
                group.setShowArrow(true);
            } else {
                group.setShowArrow(false);
            }

            groupList.add(group);
        }
    }

    //关闭侧边栏
    public void closeDrawer() {
        // Called from the drawer's close callback after each selection.
        drawer.closeDrawer(Gravity.END);
    }

    public void openCategoryDrawer() {
        drawer.openDrawer(Gravity.END);
    }
}
