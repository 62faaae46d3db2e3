/*
 * Collects a buyer's purchase request and submits it either as a draft or as a published request.
 * Each setup method attaches a listener that writes the chosen value into purchaseRequest, which
 * is the payload that gets sent. The same listener mirrors the choice into requestDraft and a
 * summary TextView. Categories are fetched once at startup and shown in a right-side drawer;
 * closing that drawer fills the category ids and the unit list used by the unit dropdown. Photos
 * arrive through onActivityResult into imagePaths and imageInfos. On submit, the click handler
 * validates purchaseRequest, uploads the local files, then submitRequest posts the JSON and opens
 * the next screen.
 */
package cn.hs.com.wovencloud.ui.purchaser.plus.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ImageUploader;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.request.PublishRequest;
import cn.hs.com.wovencloud.data.model.RequestBean;
import cn.hs.com.wovencloud.data.model.SellerTypeResponse;
import cn.hs.com.wovencloud.data.local.model.ProductDetail;
import cn.hs.com.wovencloud.ui.purchaser.plus.adapter.PurchasePhotoAdapter;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.MyRadioGroup;
import cn.hs.com.wovencloud.widget.sidelayout.model.LabelGroup;
import cn.hs.com.wovencloud.widget.sidelayout.ui.RightSideslipLay;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.app.framework.common.AppContextHolder;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.filter.EmojiInputFilter;
import com.app.framework.widget.watcher.SimpleTextWatcher;
import com.app.framework.widget.photoPicker.PhotoPickerActivity;
import com.app.framework.widget.photoPicker.manager.PhotoPickerManager;
import com.app.framework.widget.popwindow.PopupMenu;
import com.app.framework.widget.popwindow.SelectAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import pub.devrel.easypermissions.AppSettingsDialog;

@RuntimePermissions
public class PublishNeedsNewActivity extends BaseSwipeBackActivity {

    /**
     * Right-side drawer that hosts the category menu. Once categories load, its lock mode is
     * locked closed, so only openDrawer and closeDrawer move it.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;

    /**
     * Shows the chosen unit. Its text stays empty until a category has been chosen in the drawer,
     * and the click handler uses that empty text to refuse opening the unit popup.
     */
    @BindView(R.id.tvDropdownUnit)
    TextView tvDropdownUnit;

    /**
     * Quantity field. Its watcher parses the text into purchaseRequest's moq, and an empty field
     * sets moq to 0.
     */
    @BindView(R.id.etInputPurchaseNum)
    EditText etInputPurchaseNum;

    /**
     * Payment-term day count. Its watcher parses the text into validity_num, and the field is only
     * visible when the payment option with rank 2 is chosen.
     */
    @BindView(R.id.etValidateDays)
    EditText etValidateDays;

    /**
     * Description field. DescriptionWatcher caps it at 500 characters and copies its text into
     * purchaseRequest.
     */
    @BindView(R.id.etDesc)
    EditText etDesc;

    /**
     * Each of these radio groups reads its choice from the checked button's id, text and numeric
     * tag, so every button needs a tag that parses as an int.
     */
    @BindView(R.id.rgPurchaseType)
    MyRadioGroup rgPurchaseType;

    @BindView(R.id.rgPurchaseValidate)
    MyRadioGroup rgPurchaseValidate;

    @BindView(R.id.rgPurchaseDeal)
    MyRadioGroup rgPurchaseDeal;

    @BindView(R.id.rgPurchasePayment)
    MyRadioGroup rgPurchasePayment;

    @BindView(R.id.rgPurchaseAddress)
    MyRadioGroup rgPurchaseAddress;

    /**
     * Holds the payment-term day field. It uses INVISIBLE rather than GONE, so it keeps its layout
     * space while hidden.
     */
    @BindView(R.id.llPaymentArea)
    RelativeLayout llPaymentArea;

    @BindView(R.id.tvCheckCustomBtn)
    RadioButton tvCheckCustomBtn;

    @BindView(R.id.tvCheckPaymentsBtn)
    RadioButton tvCheckPaymentsBtn;

    /**
     * Photo grid with three columns, filled by photoAdapter.
     */
    @BindView(R.id.rvPhotoList)
    RecyclerView rvPhotoList;

    /**
     * The click listener set in initUiAndListener has an empty body; the back confirmation comes
     * from setNavBackListener instead.
     */
    @BindView(R.id.ivLeftHorizonalIcon)
    ImageView ivFinishView;

    /**
     * Empty until the category request succeeds; the RightSideslipLay menu is then added here.
     */
    @BindView(R.id.nav_view)
    LinearLayout navigationView;

    /**
     * Scrolled to the bottom when the address section is expanded, so the newly shown options come
     * into view.
     */
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.ivPopupAddPhoto)
    ImageView ivPopupAddPhoto;

    /**
     * Section bodies that the header clicks toggle between GONE and VISIBLE, each tracked by its
     * own collapsed flag.
     */
    @BindView(R.id.fragment_purchase_type_item)
    RelativeLayout fragment_purchase_type_item;

    @BindView(R.id.fragment_purchase_validate_item)
    LinearLayout fragment_purchase_validate_item;

    @BindView(R.id.fragment_purchase_delivery_item)
    LinearLayout fragment_purchase_delivery_item;

    @BindView(R.id.fragment_purchase_payment_item)
    RelativeLayout fragment_purchase_payment_item;

    @BindView(R.id.fragment_purchase_addr_item)
    LinearLayout fragment_purchase_addr_item;

    @BindView(R.id.fragment_purchase_desc_item)
    RelativeLayout fragment_purchase_desc_item;

    /**
     * Starts GONE in setupPhotoList and is made visible again after photos come back from the
     * camera or the album.
     */
    @BindView(R.id.fragment_purchase_photo_item)
    LinearLayout fragment_purchase_photo_item;


    /*下拉箭头 begin*/
    @BindView(R.id.list_group_expanded_image0)
    ImageView list_group_expanded_image0;

    /**
     * These arrows switch between down (collapsed) and up (expanded) icons together with their
     * sections.
     */
    @BindView(R.id.list_group_expanded_image2)
    ImageView list_group_expanded_image2;

    @BindView(R.id.list_group_expanded_image5)
    ImageView list_group_expanded_image5;

    @BindView(R.id.list_group_expanded_image6)
    ImageView list_group_expanded_image6;

    @BindView(R.id.list_group_expanded_image7)
    ImageView list_group_expanded_image7;

    @BindView(R.id.list_group_expanded_image8)
    ImageView list_group_expanded_image8;
    /*下拉箭头 end*/


    /*配置项列表内容 begin*/
    @BindView(R.id.tvGroupResult0)
    TextView tvGroupResult0;

    /**
     * Shows the category name taken from the drawer selection when the drawer menu closes.
     */
    @BindView(R.id.tvGroupResult1)
    TextView tvGroupResult1;

    @BindView(R.id.tvGroupResult5)
    TextView tvGroupResult5;

    @BindView(R.id.tvGroupResult6)
    TextView tvGroupResult6;

    /**
     * Payment summary, set to either "账期 N天" or "现金" by the payment listeners.
     */
    @BindView(R.id.tvGroupResult7)
    TextView tvGroupResult7;

    @BindView(R.id.tvGroupResult8)
    TextView tvGroupResult8;
    /*配置项列表内容 end*/

    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * The action code is passed through uploadImagesAndSubmit to submitRequest. There it picks the
     * screen to open after a successful post: the draft screen for 0, the contact screen for 1.
     */
    private static final int ACTION_SAVE_DRAFT = 0;

    private static final int ACTION_PUBLISH = 1;
    /*草稿配置项*/
    private ProductDetail requestDraft = new ProductDetail();

    /*请求类型本地*/
    private ProductDetail.Type typeOption = new ProductDetail.Type();

    /*发布截至日期本地*/
    private ProductDetail.Validate validateOption = new ProductDetail.Validate();
    /*交货时间本地*/
    private ProductDetail.Delivery deliveryOption = new ProductDetail.Delivery();
    /*付款方式本地*/
    private ProductDetail.Payment paymentOption = new ProductDetail.Payment();
    /*工厂地址*/
    private ProductDetail.Address addressOption = new ProductDetail.Address();

    /**
     * Category item returned by sideMenu.getCateData() each time the drawer menu closes. It may be
     * null if nothing was picked.
     */
    private LabelGroup.LabelItem selectedCate;

    private List<SellerTypeResponse.LabelGroup> cateList;

    /**
     * Null until loadCategories succeeds. It is created again on each success, and only its close
     * callback reads it.
     */
    private RightSideslipLay sideMenu;

    private PurchasePhotoAdapter photoAdapter;

    /**
     * Payload serialized as request_info in submitRequest. The submit checks read this object
     * rather than the widgets, so every widget must write into it through its listener.
     */
    private PublishRequest.RequestInfo purchaseRequest = new PublishRequest.RequestInfo();

    /*产品数量单位*/
    private List<LabelGroup.LabelItem.LabelSubItem> unitList;

    /**
     * Popup labels for the unit dropdown, rebuilt on every category selection. It is null before
     * the first selection, which is why the dropdown click first checks for non-empty unit text.
     */
    private ArrayList<String> unitNames;

    /**
     * One entry per picked local file, appended in onActivityResult. Its image_url values are
     * device paths that uploadImagesAndSubmit turns into Files for upload.
     */
    private List<PublishRequest.RequestPicInfo> imageInfos = new ArrayList<>();

    /**
     * Scratch holder that is reassigned for each picked photo before being added to imageInfos.
     */
    private PublishRequest.RequestPicInfo pickedImage;

    /**
     * List of paths handed to the adapter. Once the adapter already has photos, it is replaced by
     * whatever getPhotos returns before new paths are appended. The 9-photo check in the add-photo
     * click counts this list.
     */
    private List<String> imagePaths = new ArrayList<>();
    /*收起状态 true 隐藏*/
    private boolean typeCollapsed = false;

    /**
     * Each of these flags is true while its section is hidden. photoCollapsed is also reset to
     * false whenever new photos arrive.
     */
    private boolean photoCollapsed = false;

    private boolean validateCollapsed = false;

    private boolean deliveryCollapsed = false;

    private boolean paymentCollapsed = false;

    private boolean addressCollapsed = false;

    /*单位选择框的内容*/
    private String unitName = "";


    @Override
    protected int initContentView() {
        return R.layout.activity_publish_needs_new_new;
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
     * Ignores the title argument and always passes the fixed screen title to the base class.
     */
    @Override
    protected void setToolBar(boolean finish, String title) {
        super.setToolBar(finish, "发布求购");
    }

    @Override
    protected boolean isNeedFinish() {
        return false;
    }

    /**
     * Wires the back confirmation, then builds every section through initAll.
     */
    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        ivFinishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Back navigation never closes the screen directly. It shows a confirm dialog where cancel
        // only dismisses it and confirm dismisses it and then calls finish().
        setNavBackListener(new NavBackListener() {
            @Override
            public void onNavBack() {
                new SweetAlertDialog(PublishNeedsNewActivity.this, 0)
                        .setTitleText("提示")
                        .setCancelText("　　取消　　")
                        .setConfirmText("　　放弃　　")
                        .setContentText("是否放弃修改？")
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                finish();
                            }
                        })
                        .show();
            }
        });
        initAll();
    }

    /**
     * Single handler for the section headers, the add-photo icon, the unit dropdown and both
     * submit buttons. The two submit cases run the same checks in the same order, and only publish
     * adds the payment-term check.
     */
    @OnClick({R.id.list_group_item0, R.id.list_group_item1, R.id.list_group_item3,
            R.id.ivPopupAddPhoto, R.id.tvDropdownUnit, R.id.list_group_item5,
            R.id.list_group_item6, R.id.list_group_item7, R.id.list_group_item8,
            R.id.tvSaveDraft, R.id.tvImmediatelyRelease})
    void click(View view) {
        switch (view.getId()) {
            case R.id.list_group_item0://请求类型
                // Toggles the type section. For example, the first tap sets typeCollapsed to true,
                // hides the body and shows the down arrow; a second tap restores it.
                if (!typeCollapsed) {
                    typeCollapsed = true;
                    fragment_purchase_type_item.setVisibility(View.GONE);
                    list_group_expanded_image0.setBackgroundResource(R.drawable.icon_arrow_down_dark);
                } else {
                    typeCollapsed = false;
                    fragment_purchase_type_item.setVisibility(View.VISIBLE);
                    list_group_expanded_image0.setBackgroundResource(R.drawable.icon_arrow_up_dark);
                }
                break;
            case R.id.list_group_item1:
                // Opens the category drawer. Before the category request succeeds, navigationView
                // is still empty.
                openDrawer();
                break;
            case R.id.list_group_item3:
                // With no photos, the photo section stays hidden and photoCollapsed is left
                // unchanged, so the next toggle after photos arrive still starts from the current
                // flag.
                if (photoAdapter.getItemCount() == 0) {
                    fragment_purchase_photo_item.setVisibility(View.GONE);//没有图片时隐藏图片区域
                    return;
                }
                if (!photoCollapsed) {
                    photoCollapsed = true;
                    fragment_purchase_photo_item.setVisibility(View.GONE);
                } else {
                    photoCollapsed = false;
                    fragment_purchase_photo_item.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ivPopupAddPhoto:
                LogUtils.log("上传了 " + photoAdapter.getItemCount() + "图片");
                // The limit counts imagePaths. At 9 or more it only shows a toast; otherwise it
                // calls the permission helper instead of calling showPhotoPicker directly.
                if (imagePaths != null && imagePaths.size() >= 9) {
                    ToastUtils2.show("最多只能选择9张图片");
                } else {
                    PublishNeedsNewPermissionHelper.handleTakePhoto(this, view);
                }
                break;
            case R.id.tvDropdownUnit://单位选择
                // Non-empty unit text means a category has been chosen, so unitNames has been
                // built by the drawer close callback.
                if (!TextUtils.isEmpty(tvDropdownUnit.getText().toString())) {
                    String[] names = unitNames.toArray(new String[unitNames.size()]);
                    new PopupMenu(names, new SelectAdapter.OnSelectListener() {
                        @Override
                        public void onSelect(int position, String name) {
                            // The chosen name is matched against unitList by option name, and if
                            // several items share a name the last one wins. Picking "无" matches no
                            // item with that name unless one exists, so the unit id and name set
                            // in loadCategories stay. Integer.parseInt needs a numeric option id.
                            for (LabelGroup.LabelItem.LabelSubItem subItem : unitList) {
                                if (name.equals(subItem.getOptionName())) {
                                    purchaseRequest.setUnit_id(Integer.parseInt(subItem.getOptionId()));
                                    purchaseRequest.setUnit_name(subItem.getOptionName());
                                }
                            }
                            tvDropdownUnit.setText(name);
                        }
                    }).show(view);
                } else {
                    ToastUtils2.show("请先选择产品分类");
                }
                break;
            case R.id.list_group_item5://有效期限
                // Same toggle pattern as the type section, applied to the validity section.
                if (!validateCollapsed) {
                    validateCollapsed = true;
                    fragment_purchase_validate_item.setVisibility(View.GONE);
                    list_group_expanded_image5.setBackgroundResource(R.drawable.icon_arrow_down_dark);
                } else {
                    validateCollapsed = false;
                    fragment_purchase_validate_item.setVisibility(View.VISIBLE);
                    list_group_expanded_image5.setBackgroundResource(R.drawable.icon_arrow_up_dark);
                }
                break;
            case R.id.list_group_item6://交货时间
                if (!deliveryCollapsed) {
                    deliveryCollapsed = true;
                    fragment_purchase_delivery_item.setVisibility(View.GONE);
                    list_group_expanded_image6.setBackgroundResource(R.drawable.icon_arrow_down_dark);
                } else {
                    deliveryCollapsed = false;
                    fragment_purchase_delivery_item.setVisibility(View.VISIBLE);
                    list_group_expanded_image6.setBackgroundResource(R.drawable.icon_arrow_up_dark);
                }
                break;
            case R.id.list_group_item7://付款方式
                if (!paymentCollapsed) {
                    paymentCollapsed = true;
                    fragment_purchase_payment_item.setVisibility(View.GONE);
                    list_group_expanded_image7.setBackgroundResource(R.drawable.icon_arrow_down_dark);
                } else {
                    paymentCollapsed = false;
                    fragment_purchase_payment_item.setVisibility(View.VISIBLE);
                    list_group_expanded_image7.setBackgroundResource(R.drawable.icon_arrow_up_dark);
                }
                break;
            case R.id.list_group_item8://工厂地址
                if (!addressCollapsed) {
                    addressCollapsed = true;
                    fragment_purchase_addr_item.setVisibility(View.GONE);
                    list_group_expanded_image8.setBackgroundResource(R.drawable.icon_arrow_down_dark);
                } else {
                    addressCollapsed = false;
                    fragment_purchase_addr_item.setVisibility(View.VISIBLE);
                    list_group_expanded_image8.setBackgroundResource(R.drawable.icon_arrow_up_dark);
                    // The scroll is posted so it runs after the section becomes VISIBLE and is
                    // laid out; that way fullScroll reaches the new bottom.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                }
                break;
            case R.id.tvSaveDraft://存草稿
                // The category check passes if either the main or the secondary category id is
                // set.
                if (TextUtils.isEmpty(purchaseRequest.getCate_sys_alias_id()) && TextUtils.isEmpty(purchaseRequest.getScate_sys_alias_id())) {
                    ToastUtils2.show("请选择产品分类");
                    return;
                }
                if (TextUtils.isEmpty(purchaseRequest.getDescrption())) {
                    ToastUtils2.show("请详细描述你要采购的产品信息");
                    return;
                }
                // Photos are optional: 0 photos passes, 1 or 2 are rejected, and 3 to 9 pass. For
                // example, 2 photos show the "at least 3" toast and stop here.
                if (!(photoAdapter.getPhotos() == null) && !(photoAdapter.getPhotos().size() <= 0) && photoAdapter.getPhotos().size() < 3) {
                    ToastUtils2.show("请至少选择3张图片");
                    return;
                }
                if (!(photoAdapter.getPhotos() == null) && !(photoAdapter.getPhotos().size() <= 0) && photoAdapter.getPhotos().size() > 9) {
                    ToastUtils2.show("最多只能选择9张图片");
                    return;
                }

                // moq is 0 when the quantity field is empty, so an empty field is rejected here.
                if (purchaseRequest.getMoq() <= 0) {
                    ToastUtils2.show("请输入采购数量");
                    return;
                }

                // validity_day starts from the tag of the default validity button set in
                // setupValidateViews, and later from whichever validity button is chosen.
                if (purchaseRequest.getValidity_day() <= 0) {
                    ToastUtils2.show("请选择求购有效期限");
                    return;
                }

                // Categories whose first unit has an empty id or name set unit_name to null in
                // loadCategories, so they stop here with the unit toast.
                if (TextUtils.isEmpty(purchaseRequest.getUnit_name())) {
                    ToastUtils2.show("请选择采购单位");
                    return;
                }

                // The draft path skips the payment-term check that publish performs.
                uploadImagesAndSubmit(imageInfos, ACTION_SAVE_DRAFT);
                break;
            case R.id.tvImmediatelyRelease:
                if (TextUtils.isEmpty(purchaseRequest.getCate_sys_alias_id()) && TextUtils.isEmpty(purchaseRequest.getScate_sys_alias_id())) {
                    ToastUtils2.show("请选择产品分类");
                    return;
                }
                if (TextUtils.isEmpty(purchaseRequest.getDescrption())) {
                    ToastUtils2.show("请详细描述你要采购的产品信息");
                    return;
                }
                if (!(photoAdapter.getPhotos() == null) && !(photoAdapter.getPhotos().size() <= 0) && photoAdapter.getPhotos().size() < 3) {
                    ToastUtils2.show("请至少选择3张图片");
                    return;
                }
                if (!(photoAdapter.getPhotos() == null) && !(photoAdapter.getPhotos().size() <= 0) && photoAdapter.getPhotos().size() > 9) {
                    ToastUtils2.show("最多只能选择9张图片");
                    return;
                }

                if (purchaseRequest.getMoq() <= 0) {
                    ToastUtils2.show("请输入采购数量");
                    return;
                }

                if (purchaseRequest.getValidity_day() <= 0) {
                    ToastUtils2.show("请选择求购有效期限");
                    return;
                }

                if (TextUtils.isEmpty(purchaseRequest.getUnit_name())) {
                    ToastUtils2.show("请选择采购单位");
                    return;
                }

                // Only publish checks the term days. For payment_type 2 with an empty day field,
                // validity_num is 0 and the request is refused.
                if (purchaseRequest.getPayment_type() == 2) {
                    if (purchaseRequest.getValidity_num() == 0) {
                        ToastUtils2.show("请选择账期天数");
                        return;
                    }
                }

                uploadImagesAndSubmit(imageInfos, ACTION_PUBLISH);
                break;
            default:
                break;
        }
    }

    /**
     * 草稿   发布按钮都走了这里
     *
     * @param infos   上传的全部图片集合
     * @param action 0 存草稿  1发布
     */
    private void uploadImagesAndSubmit(List<PublishRequest.RequestPicInfo> infos, int action) {
        // Builds one File per imageInfos entry from its local image_url path, keeping the same
        // order. Both submit buttons pass imageInfos here.
        List<File> files = new ArrayList<>();
        LogUtils.log("iamge: " + AppContextHolder.toJson(infos));
        for (int index = 0; index < infos.size(); index++) {
            files.add(new File(infos.get(index).getImage_url()));
        }
        // The uploader shows progress and reports the uploaded URLs. Draft calls submitRequest
        // directly, and publish goes through onImagesUploaded, which forwards the same arguments,
        // so both end in submitRequest.
        ImageUploader.getInstance().setShowProgress(true).upload(new ImageUploader.UploadCallback() {
            @Override
            public void onUploaded(List<String> uploadedUrls) {
                if (action == ACTION_SAVE_DRAFT) {
                    submitRequest(action, uploadedUrls);
                } else {
                    onImagesUploaded(action, uploadedUrls);
                }
            }
        }, files);
    }


    private void initAll() {
        initViews();
    }

    /**
     * Type and validity defaults are written into purchaseRequest here, so those checks can pass
     * without any user tap. loadCategories is asynchronous and finishes later.
     */
    private void initViews() {
        setupTypeViews();
        loadCategories();
        setupDescriptionInput();
        setupPhotoList();
        setupPurchaseNumInput();
        setupValidateViews();
        setupDeliveryViews();
        setupPaymentViews();
        setupAddressViews();
    }


    /*付款方式*/
    private void setupPaymentViews() {
        // Hidden until the payment option with rank 2 is chosen.
        llPaymentArea.setVisibility(View.INVISIBLE);
        rgPurchasePayment.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, @IdRes int checkedId) {
                // The option fields are updated only for the button that is actually checked. The
                // code below runs on every callback using paymentOption's current rank.
                if (checkedId == group.getCheckedRadioButtonId()) {
                    RadioButton radioButton = (RadioButton) rgPurchasePayment.findViewById(group.getCheckedRadioButtonId());
                    paymentOption.setCode(radioButton.getId());
                    paymentOption.setRank(Integer.parseInt(radioButton.getTag().toString()));
                    paymentOption.setText(radioButton.getText().toString());
                    requestDraft.setPayment(paymentOption);
                }

                // For rank 2, the day field shows and is reset to "1", and its watcher then sets
                // validity_num to 1. The summary then reads "账期 1天". For any other rank the
                // summary shows "现金", and validity_num keeps its last value.
                if (paymentOption.getRank() == 2) {
                    llPaymentArea.setVisibility(View.VISIBLE);
                    etValidateDays.setText("" + 1);
                    purchaseRequest.setPayment_type(paymentOption.getRank());
                    tvGroupResult7.setText("账期 " + etValidateDays.getText() + "天");
                } else {
                    llPaymentArea.setVisibility(View.INVISIBLE);
                    purchaseRequest.setPayment_type(paymentOption.getRank());
                    tvGroupResult7.setText("现金");
                }
            }
        });

        // Keeps validity_num and the payment summary in step with the day field.
        etValidateDays.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Integer.parseInt needs the field to hold digits within int range.
                if (s.length() > 0) {
                    tvGroupResult7.setText("账期 " + etValidateDays.getText() + "天");
                    purchaseRequest.setValidity_num(Integer.parseInt(s.toString()));
                } else {
                    // An empty field sets validity_num to 0, which the publish check rejects when
                    // the payment type is 2.
                    purchaseRequest.setValidity_num(0);
                    tvGroupResult7.setText("账期 " + etValidateDays.getText() + "天");
                }
            }
        });
    }

    //工厂地址
    private void setupAddressViews() {
        // Copies the chosen address text into destin_addr and the summary view; the address option
        // has no numeric tag.
        rgPurchaseAddress.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, @IdRes int checkedId) {
                if (checkedId == group.getCheckedRadioButtonId()) {
                    RadioButton radioButton = (RadioButton) rgPurchaseAddress.findViewById(group.getCheckedRadioButtonId());
                    addressOption.setCode(radioButton.getId());
                    addressOption.setText(radioButton.getText().toString());
                    requestDraft.setAddress(addressOption);

                    tvGroupResult8.setText(radioButton.getText().toString());
                }
                purchaseRequest.setDestin_addr(addressOption.getText() + "");
            }
        });
    }

    /*交货时间*/
    private void setupDeliveryViews() {
        // delivery_time is sent as the chosen button's tag rank converted to a string, not as its
        // text.
        rgPurchaseDeal.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, @IdRes int checkedId) {
                if (checkedId == group.getCheckedRadioButtonId()) {
                    RadioButton radioButton = (RadioButton) rgPurchaseDeal.findViewById(group.getCheckedRadioButtonId());
                    deliveryOption.setCode(radioButton.getId());
                    deliveryOption.setRank(Integer.parseInt(radioButton.getTag().toString()));
                    deliveryOption.setText(radioButton.getText().toString());
                    requestDraft.setDelivery(deliveryOption);

                    tvGroupResult6.setText(radioButton.getText().toString());
                }
                purchaseRequest.setDelivery_time(deliveryOption.getRank() + "");
            }
        });
    }

    //点选长期有效
    private void setupValidateViews() {
        // The default button is checked before the listener is attached, so no callback fires for
        // it; its code, rank and text are copied into validateOption and purchaseRequest by hand.
        RadioButton defaultBtn = (RadioButton) findViewById(R.id.tvCheckLongBtn);
        rgPurchaseValidate.check(defaultBtn.getId());
        String type = defaultBtn.getText().toString();
        int code = rgPurchaseValidate.getCheckedRadioButtonId();
        validateOption.setCode(code);
        validateOption.setRank(Integer.parseInt(defaultBtn.getTag().toString()));
        validateOption.setText(type);
        requestDraft.setValidate(validateOption);

        purchaseRequest.setValidity_day(validateOption.getRank());
        tvGroupResult5.setText(validateOption.getText());
        rgPurchaseValidate.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, @IdRes int checkedId) {
                if (checkedId == group.getCheckedRadioButtonId()) {
                    RadioButton radioButton = (RadioButton) rgPurchaseValidate.findViewById(group.getCheckedRadioButtonId());
                    validateOption.setCode(radioButton.getId());
                    validateOption.setRank(Integer.parseInt(radioButton.getTag().toString()));
                    validateOption.setText(radioButton.getText().toString());
                    requestDraft.setValidate(validateOption);

                    tvGroupResult5.setText(radioButton.getText().toString());
                }
                purchaseRequest.setValidity_day(validateOption.getRank());
            }
        });
    }

    //采购数量
    private void setupPurchaseNumInput() {
        // Empty text sets moq to 0; otherwise the text is parsed, which needs digits within int
        // range.
        etInputPurchaseNum.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (s.toString().length() == 0) {
                    purchaseRequest.setMoq(0);
                } else {
                    purchaseRequest.setMoq(Integer.parseInt(s.toString()));
                }
            }
        });
    }

    //详情监听--默认最多可以还输入500
    private void setupDescriptionInput() {
        // setFilters replaces the field's filter array with only the emoji filter; the
        // 500-character cap is enforced by DescriptionWatcher instead.
        etDesc.addTextChangedListener(new DescriptionWatcher(etDesc, tvNum));
        InputFilter[] filters = {new EmojiInputFilter()};
        etDesc.setFilters(filters);
    }

    /*图片列表，每行3张*/
    private void setupPhotoList() {
        // The adapter starts with a null list and receives the photo section view, and the section
        // stays hidden until the first photos come back.
        fragment_purchase_photo_item.setVisibility(View.GONE);
        rvPhotoList.setLayoutManager(new GridLayoutManager(mContext, 3));
        photoAdapter = new PurchasePhotoAdapter(this, null, fragment_purchase_photo_item);
        rvPhotoList.setAdapter(photoAdapter);
    }

    //点选客户定制
    private void setupTypeViews() {
        // Same default-then-listener order as setupValidateViews, here pre-selecting the custom
        // type button and writing its rank into request_type.
        RadioButton defaultBtn = (RadioButton) findViewById(R.id.tvCheckCustomBtn);
        rgPurchaseType.check(defaultBtn.getId());
        String type = defaultBtn.getText().toString();
        int code = rgPurchaseType.getCheckedRadioButtonId();
        typeOption.setCode(code);
        typeOption.setRank(Integer.parseInt(defaultBtn.getTag().toString()));
        typeOption.setText(type);
        requestDraft.setType(typeOption);

        purchaseRequest.setRequest_type(typeOption.getRank());
        tvGroupResult0.setText(typeOption.getText());
        rgPurchaseType.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, @IdRes int checkedId) {
                if (checkedId == group.getCheckedRadioButtonId()) {
                    RadioButton radioButton = (RadioButton) rgPurchaseType.findViewById(group.getCheckedRadioButtonId());
                    typeOption.setCode(radioButton.getId());
                    typeOption.setRank(Integer.parseInt(radioButton.getTag().toString()));
                    typeOption.setText(radioButton.getText().toString());
                    requestDraft.setType(typeOption);

                    tvGroupResult0.setText(radioButton.getText().toString());
                }
                purchaseRequest.setRequest_type(typeOption.getRank());
            }
        });
    }


    /**
     * Publish-path hook that only forwards to submitRequest.
     */
    private void onImagesUploaded(int action, List<String> uploadedUrls) {
        submitRequest(action, uploadedUrls);
    }

    //组装参数 去请求页面  最后回来了，这里会跳
    private void submitRequest(final int action, List<String> uploadedUrls) {
        // The uploaded URLs go into a separate list, so imageInfos keeps the local paths it held
        // before and a later submit can upload them again. If no URL came back, imageInfo
        // stays null and request_pic_info is sent as null.
        String requestInfo = AppContextHolder.toJsonWithType(purchaseRequest, PublishRequest.RequestInfo.class);
        // uploadedInfos describes the server copies; imageInfos still describes the files on the
        // device.
        List<PublishRequest.RequestPicInfo> uploadedInfos = new ArrayList<>();
        // Remains null when no URLs came back.
        String imageInfo = null;
        if (uploadedUrls != null && uploadedUrls.size() > 0) {
            for (String s : uploadedUrls
                    ) {
                PublishRequest.RequestPicInfo requestPicInfo = new PublishRequest.RequestPicInfo();
                requestPicInfo.setImage_url(s);
                // Every uploaded image gets the same fixed name and tip strings.
                requestPicInfo.setImage_name("image_name");
                requestPicInfo.setImage_tips("image_tip");

                uploadedInfos.add(requestPicInfo);
            }

             imageInfo = JSONObject.toJSONString(uploadedInfos);
        }

        LogUtils.log("DDD-->   request_pic_info" + imageInfo);
        // Login token and user id are read from preferences on each submit and sent with the
        // request and photo JSON.
        ApiRequests.postRequest(ApiManager.getInstance().getPublishRequestUrl())
                .params(ParamKeys.LOGIN_TOKEN, PreferenceHelper.getInstance(this).getString(ParamKeys.LOGIN_TOKEN))
                .params(ParamKeys.LOGIN_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID))
                .params("request_info", requestInfo)
                .params("request_pic_info", imageInfos == null ? null : imageInfo)
                .execute(new JsonCallback<RequestBean>(this) {
                    // A draft opens PurchaseSaveDraftActivity with release_success false; a
                    // publish passes the response bean to VisibleContactActivity. Both paths then
                    // finish this screen.
                    @Override
                    protected void onSuccess(RequestBean result, Call call) {
                        if (action == ACTION_SAVE_DRAFT) {
                            PublishNeedsNewActivity.this.startActivity(new Intent(PublishNeedsNewActivity.this, PurchaseSaveDraftActivity.class).putExtra("release_success", false));
                            PublishNeedsNewActivity.this.finish();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("request_bean", result);
                            PublishNeedsNewActivity.this.startActivity(new Intent(PublishNeedsNewActivity.this, VisibleContactActivity.class).putExtras(bundle));
                            PublishNeedsNewActivity.this.finish();
                        }

                    }

                    @Override
                    protected void onError(int code, String msg, Call call) {
                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e) {
                    }

                });
    }

    /**
     * Fetches the first-level category list with fixed type and level parameters, without a
     * loading indicator. The drawer menu is built only when the request succeeds.
     */
    private void loadCategories() {
        ApiRequests.postRequest(ApiManager.getInstance().getCategoryListUrl())
                .params(ParamKeys.CATE_TYPE, "16777216")
                .params(ParamKeys.CATE_LEVEL, "1")
                .execute(new JsonCallback<SellerTypeResponse>(this) {
                    @Override
                    protected void onSuccess(SellerTypeResponse result, Call call) {
                        cateList = result.getCate_info();
                        // Locking the drawer closed stops edge swipes from opening it, so the
                        // category header click is the only way in.
                        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
                        sideMenu = new RightSideslipLay(PublishNeedsNewActivity.this, cateList, true);
                        navigationView.addView(sideMenu);
                        sideMenu.setCloseMenuCallBack(new RightSideslipLay.CloseMenuCallBack() {

                            @Override
                            public void close() {
                                // Runs each time the menu closes, whether or not a category was
                                // picked; with no pick, purchaseRequest keeps its earlier category
                                // and unit.
                                selectedCate = sideMenu.getCateData();
                                if (selectedCate != null) {
                                    tvGroupResult1.setText(selectedCate.getValueName());
                                    purchaseRequest.setCate_sys_alias_id(selectedCate.getValueId());

                                    StringBuilder stringBuilder = new StringBuilder();
                                    // Each entry overwrites scate_sys_alias_id, so only the key
                                    // iterated last is kept.
                                    for (Map.Entry<String, String> entry : sideMenu.getSingleSelectedCate().entrySet()) {
                                        stringBuilder.append(entry.getValue()).append(",");
                                        purchaseRequest.setScate_sys_alias_id(entry.getKey().toString());

                                    }


                                    // Units come from the chosen category. If the list is null or
                                    // empty, unitNames becomes empty and the dropdown text and
                                    // unit fields keep their previous values.
                                    unitList = selectedCate.getSubItems();//单位list

                                    unitNames = new ArrayList<>();
                                    if (unitList != null && !unitList.isEmpty()) {
                                        unitName = unitList.get(0).getOptionName();//默认单位
                                        // Only the first unit is tested. If its id or name is
                                        // empty, the dropdown shows "无" with unit_id 0 and a null
                                        // unit_name, and that null name fails the submit check.
                                        if (TextUtils.isEmpty(unitList.get(0).getOptionId()) || TextUtils.isEmpty(unitList.get(0).getOptionName())) {//单位的键或值为空时显示“无”
                                            purchaseRequest.setUnit_id(0);
                                            purchaseRequest.setUnit_name(null);
                                            unitNames.add("无");
                                            tvDropdownUnit.setText("无");
                                        } else {
                                            /*有单位的分支*/
                                            for (LabelGroup.LabelItem.LabelSubItem subItem : unitList) {
                                                unitNames.add(subItem.getOptionName());
                                            }

                                            // The first unit becomes the default, and parseInt
                                            // needs its option id to be numeric.
                                            purchaseRequest.setUnit_id(Integer.parseInt(unitList.get(0).getOptionId()));
                                            purchaseRequest.setUnit_name(unitList.get(0).getOptionName());
                                            tvDropdownUnit.setText(unitName);//显示默认单位
                                        }
                                    }
                                }
                                // Closes the drawer in every case, including when no category was
                                // chosen.
                                closeDrawer();
                            }
                        });
                    }

                    @Override
                    protected void onError(int code, String msg, Call call) {

                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e) {

                    }

                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }
                });
    }

    /**
     * Handles both photo sources the same way: the new paths are appended to imagePaths and
     * imageInfos, the adapter is refreshed and the section is expanded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> photos = new ArrayList<>();
        // 49 is the request code passed to startActivityForResult in showPhotoPicker, and the
        // picker answers with its own RESULT_CODE.
        if (requestCode == 49 && resultCode == PhotoPickerActivity.RESULT_CODE) {
            photos = (ArrayList<String>) data.getExtras().getSerializable(PhotoPickerActivity.EXTRA_PHOTOS);//返回值
            // When the adapter already has photos, their list becomes the base before the new
            // picks are appended. For example, 2 shown plus 3 picked gives 5 paths, and imageInfos
            // grows by the same 3.
            if (photoAdapter.getPhotos() != null && photoAdapter.getPhotos().size() > 0) {
                imagePaths = photoAdapter.getPhotos();//旧的集合
            }
            assert photos != null;
            imagePaths.addAll(photos);//加入相册选择的图片
            for (int i = 0; i < photos.size(); i++) {
                pickedImage = new PublishRequest.RequestPicInfo();
                pickedImage.setImage_url(photos.get(i));
                pickedImage.setImage_name("image_name");
                pickedImage.setImage_tips("image_tips");
                imageInfos.add(pickedImage);
            }
            LogUtils.log("debug-----> 相册: " + imagePaths);
            photoAdapter.updatePhotosWithBeans(imagePaths, fragment_purchase_photo_item, imageInfos);


            fragment_purchase_photo_item.setVisibility(View.VISIBLE);
            photoCollapsed = false;
        }

        // Request code 1 is the value passed to takePhoto(1). The captured file path is read from
        // PhotoPickerManager rather than from the result Intent.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String cameraPath = PhotoPickerManager.getInstance().getPhotoPath();//拍照后的图片
            photos.add(cameraPath);
            if (photoAdapter.getPhotos() != null && photoAdapter.getPhotos().size() > 0) {
                imagePaths = photoAdapter.getPhotos();
            }
            imagePaths.addAll(photos);
            for (int i = 0; i < photos.size(); i++) {
                pickedImage = new PublishRequest.RequestPicInfo();
                pickedImage.setImage_url(photos.get(i));
                pickedImage.setImage_name("image_name");
                pickedImage.setImage_tips("image_tips");
                imageInfos.add(pickedImage);
            }

            LogUtils.log("debug-----> 拍照后: " + imagePaths);
            photoAdapter.updatePhotosWithBeans(imagePaths, fragment_purchase_photo_item, imageInfos);
            fragment_purchase_photo_item.setVisibility(View.VISIBLE);
            photoCollapsed = false;
        }
    }

    /**
     * Both drawer methods use Gravity.END, the side the category menu is attached to.
     */
    public void closeDrawer() {
        drawer.closeDrawer(Gravity.END);
    }


    public void openDrawer() {
        drawer.openDrawer(Gravity.END);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs when the camera and storage permissions are granted. It offers camera or album;
     * position 1 is the album. The album is limited to 9 minus the current count, so with 4 photos
     * it allows 5 more.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showPhotoPicker(View view) {
        if (photoAdapter.getItemCount() <= 9) {
            String[] itemText = new String[]{"拍照", "从手机相册中选择"};
            new PopupMenu(itemText, new SelectAdapter.OnSelectListener() {
                @Override
                public void onSelect(int position, String name) {
                    if (position == 1) {  //  从手机相册中选择
                        Intent intent = new Intent(mContext, PhotoPickerActivity.class).putExtra("max", (9 - photoAdapter.getItemCount()));
                        ((Activity) mContext).startActivityForResult(intent, 49);
                    } else {
                        PhotoPickerManager.getInstance().takePhoto(1);
                    }
                }
            }).show(view);


        } else {
            ToastUtils2.show("最多只能选择9张图片");
        }
    }

    /**
     * Forwards the grant results to the helper, which routes them to the annotated methods below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PublishNeedsNewPermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }


    /**
     * Called when the system wants a rationale shown before asking again for the permissions.
     */
    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showCameraRationale(PermissionRequest request) {
        showRationaleDialog("使用此功能需要打开照相机的权限", request);
    }


    /**
     * The dialog cannot be dismissed by tapping outside, so the request always ends in proceed or
     * cancel.
     */
    private void showRationaleDialog(String message, PermissionRequest request) {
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
     * When permission is refused with never-ask-again, offers to open the app settings with
     * request code 101; the denial method below shows the same dialog.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onCameraDenied() {
        new AppSettingsDialog.Builder(this, "当前App需要申请相机及存储权限,需要打开设置页面么?")
                .setTitle("权限申请")
                .setPositiveButton("确认")
                .setNegativeButton("取消", null)
                .setRequestCode(101)
                .build()
                .show();
    }


    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onCameraNeverAskAgain() {
        new AppSettingsDialog.Builder(this, "当前App需要申请相机及存储权限,需要打开设置页面么?")
                .setTitle("权限申请")
                .setPositiveButton("确认")
                .setNegativeButton("取消", null)
                .setRequestCode(101)
                .build()
                .show();
    }

    /**
     * Keeps the character counter up to date, caps the description at maxLength characters and
     * copies the text into purchaseRequest.
     */
    private class DescriptionWatcher implements TextWatcher {
        /**
         * Sequence seen in the last onTextChanged; afterTextChanged reads its length to detect
         * overflow.
         */
        private CharSequence lastText;
        int maxLength = 500;
        private TextView counterView;
        private EditText editText;
        private int selectionStart;
        private int selectionEnd;

        public DescriptionWatcher(EditText editText, TextView counterView) {
            this.editText = editText;
            this.counterView = counterView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            lastText = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The counter shows the current length through a string resource, except for empty
            // text, which is overwritten below with "0/500".
            String countText = mContext.getString(R.string.string_value_count_edit, "" + s.length());
            counterView.setText(countText);

            selectionStart = editText.getSelectionStart();
            selectionEnd = editText.getSelectionEnd();
            // On overflow, it deletes from one before the cursor to the selection end, writes the
            // text back and restores the cursor. For example, typing a 501st character at index 10
            // leaves the cursor at 11; delete(10,11) removes it, and setText calls this watcher
            // again with 500 characters.
            if (lastText.length() > maxLength) {
                s.delete(selectionStart - 1, selectionEnd);
                int tempSelection = selectionStart;
                editText.setText(s);
                editText.setSelection(tempSelection);//恢复光标位置
            }

            // Empty text stores an empty description, which the description check at submit then
            // rejects.
            if (TextUtils.isEmpty(s.toString())) {
                purchaseRequest.setDescrption("");
                counterView.setText("0/500");
            } else {
                purchaseRequest.setDescrption(s.toString());
            }
        }

    }

}
