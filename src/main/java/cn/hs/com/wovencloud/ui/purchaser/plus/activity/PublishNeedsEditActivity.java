/*
 * Edits an existing purchase request that arrives as a serialized RequestDetail in the launching
 * intent. populateForm copies that detail into the form widgets and into a RequestInfo mirror.
 * From then on the radio, text and drawer listeners keep the mirror in step with each edit, while
 * the detail stays as the baseline to compare against. The save-draft and release buttons validate
 * the mirror and upload the pictures picked in this session. The result is then compared with the
 * baseline, and the code either posts the mirror to the update or publish endpoint or, in some
 * unchanged cases, only opens the next screen. Camera and gallery picks go through the
 * runtime-permission callbacks and return in onActivityResult with request codes 1 and 49.
 */
package cn.hs.com.wovencloud.ui.purchaser.plus.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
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
import cn.hs.com.wovencloud.data.request.PublishRequest.RequestInfo;
import cn.hs.com.wovencloud.data.request.PublishRequest.RequestPicInfo;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.data.model.RequestBean;
import cn.hs.com.wovencloud.data.model.RequestDetail;
import cn.hs.com.wovencloud.data.model.SellerTypeResponse;
import cn.hs.com.wovencloud.ui.purchaser.plus.adapter.PurchasePhotoAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.GoodsDictUtils;
import cn.hs.com.wovencloud.ui.supplier.setting.db.SupplierSettingDbUtil;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.MyRadioGroup;
import cn.hs.com.wovencloud.widget.sidelayout.model.LabelGroup.LabelItem;
import cn.hs.com.wovencloud.widget.sidelayout.model.LabelGroup.LabelItem.LabelSubItem;
import cn.hs.com.wovencloud.widget.sidelayout.ui.RightSideslipLay;

import com.app.framework.http.callback.ResponseCallback;
import com.app.framework.common.AppContextHolder;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.photoPicker.PhotoPickerActivity;
import com.app.framework.widget.photoPicker.manager.PhotoPickerManager;
import com.app.framework.widget.popwindow.PopupMenu;
import com.app.framework.widget.popwindow.SelectAdapter;
import com.app.framework.widget.watcher.SimpleTextWatcher;
import com.app.framework.widget.filter.EmojiInputFilter;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.ArrayList;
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

@RuntimePermissions
public class PublishNeedsEditActivity extends BaseSwipeBackActivity implements MyRadioGroup.OnCheckedChangeListener {

    /**
     * Tag for the Log.i calls in submitRequest.
     */
    private static final String TAG = PublishNeedsEditActivity.class.getSimpleName();

    /**
     * Action codes that the two submit buttons pass through uploadAndSubmit into submitRequest.
     * They choose the branches taken after upload and which screen opens after a successful
     * request: the draft screen for 0, the contact screen for 1.
     */
    private static final int TYPE_SAVE_DRAFT = 0;
    private static final int TYPE_RELEASE = 1;

    /**
     * Views bound by ButterKnife. The tvGroupResult text views show each section's current choice.
     * The fragment_* containers hold the collapsible option groups that click and onCheckedChanged
     * hide and show.
     */
    @BindView(R.id.etDesc)
    EditText etDesc;
    @BindView(R.id.tvCheckCustomBtn)
    RadioButton tvCheckCustomBtn;
    @BindView(R.id.rgPurchaseType)
    MyRadioGroup rgPurchaseType;
    @BindView(R.id.rvPhotoList)
    RecyclerView rvPhotoList;
    @BindView(R.id.rgPurchaseValidate)
    MyRadioGroup rgPurchaseValidate;
    @BindView(R.id.rgPurchaseDeal)
    MyRadioGroup rgPurchaseDeal;
    @BindView(R.id.rgPurchasePayment)
    MyRadioGroup rgPurchasePayment;
    @BindView(R.id.rgPurchaseAddress)
    MyRadioGroup rgPurchaseAddress;
    @BindView(R.id.etInputPurchaseNum)
    EditText etInputPurchaseNum;
    @BindView(R.id.tvGroupResult1)
    TextView tvGroupResult1;
    @BindView(R.id.tvGroupResult0)
    TextView tvGroupResult0;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tvGroupResult5)
    TextView tvGroupResult5;
    @BindView(R.id.tvGroupResult6)
    TextView tvGroupResult6;
    @BindView(R.id.tvGroupResult7)
    TextView tvGroupResult7;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    LinearLayout navigationView;
    @BindView(R.id.fragment_purchase_type_item)
    RelativeLayout fragment_purchase_type_item;
    @BindView(R.id.list_group_expanded_image0)
    ImageView list_group_expanded_image0;
    @BindView(R.id.fragment_purchase_desc_item)
    RelativeLayout fragment_purchase_desc_item;
    @BindView(R.id.list_group_expanded_image2)
    ImageView list_group_expanded_image2;
    @BindView(R.id.fragment_purchase_photo_item)
    LinearLayout fragment_purchase_photo_item;
    @BindView(R.id.fragment_purchase_validate_item)
    LinearLayout fragment_purchase_validate_item;
    @BindView(R.id.list_group_expanded_image5)
    ImageView list_group_expanded_image5;
    @BindView(R.id.fragment_purchase_delivery_item)
    LinearLayout fragment_purchase_delivery_item;
    @BindView(R.id.list_group_expanded_image6)
    ImageView list_group_expanded_image6;
    @BindView(R.id.list_group_expanded_image7)
    ImageView list_group_expanded_image7;
    @BindView(R.id.fragment_purchase_payment_item)
    RelativeLayout fragment_purchase_payment_item;
    @BindView(R.id.fragment_purchase_addr_item)
    LinearLayout fragment_purchase_addr_item;
    @BindView(R.id.llPaymentArea)
    RelativeLayout llPaymentArea;
    @BindView(R.id.list_group_expanded_image8)
    ImageView list_group_expanded_image8;
    @BindView(R.id.etValidateDays)
    EditText etValidateDays;
    @BindView(R.id.ivPopupAddPhoto)
    ImageView ivPopupAddPhoto;
    @BindView(R.id.tvGroupResult8)
    TextView tvGroupResult8;
    @BindView(R.id.tvDropdownUnit)
    TextView tvDropdownUnit;
    @BindView(R.id.scrollView)
    ScrollView scrollView;


    /**
     * The request as loaded. It is the baseline for isUnchanged and hasSamePictures and the source
     * of request_id for the publish call and the contact screen. populateForm replaces its picture
     * list with an empty one when it is null.
     */
    private RequestDetail needsBean;
    /**
     * Scratch reference reused while building picture entries; each pass assigns a new instance
     * before storing it in a list, so the lists never share entries.
     */
    private RequestPicInfo imageItem;

    private PurchasePhotoAdapter photoAdapter;
    /**
     * Mirror of the form that is sent to the server. populateForm fills it from needsBean and the
     * listeners update it afterwards, so validation and isUnchanged read it rather than the
     * widgets, apart from the release description check.
     */
    private RequestInfo request = new RequestInfo();
    /**
     * Pictures picked in this session: local file paths to upload. submitRequest builds its own
     * list from uploaded URLs plus the original pictures and leaves this one as it is.
     */
    private List<RequestPicInfo> imageItems = new ArrayList<>();
    /**
     * Each original URL wrapped with placeholder name and tips. The photo adapter also receives
     * this list, and submitRequest appends copies of its entries after any newly uploaded URLs.
     */
    private List<RequestPicInfo> initialImageItems = new ArrayList<>();  // 编辑前已有的图片
    /**
     * Paths or URLs shown by the photo adapter: original URLs first, then picked local paths.
     * onActivityResult may swap this reference for the adapter's own photo list before appending.
     * The add-photo button checks its size against 9.
     */
    private List<String> imageUrls = new ArrayList<>();

    /**
     * A true flag means the matching section was last hidden and its arrow shows the down icon;
     * false means the section was last shown. click toggles the flags, and onCheckedChanged sets
     * them to true when it collapses a section.
     */
    private boolean typeExpanded = false;
    private boolean descExpanded = false;
    private boolean photoExpanded = false;
    private boolean validateExpanded = false;
    private boolean deliveryExpanded = false;
    private boolean paymentExpanded = false;
    private boolean addrExpanded = false;
    /**
     * Read from the intent extra is_skip_from_my_purchase. When true, submitRequest posts to the
     * update endpoint and unchanged submissions still call the server. When false, submitRequest
     * uses the publish endpoint.
     */
    private boolean skipFromMyPurchase = false;

    /**
     * Category groups returned by loadCategories and handed to the side panel.
     */
    private List<SellerTypeResponse.LabelGroup> cateList;
    /**
     * Sub items of the category last chosen in the drawer. The unit popup searches them to map a
     * picked name back to its id.
     */
    private List<LabelItem.LabelSubItem> subCategories;
    /**
     * Option ids of subCategories, shown in the unit popup. It stays null until a category is
     * chosen in the drawer, and while null the unit button opens the drawer instead of the popup.
     */
    private ArrayList<String> unitNames;
    /**
     * Last value read from the side panel when it closes; may be null, in which case the previous
     * category is kept.
     */
    private LabelItem cateData;
    /**
     * Created only after the category request succeeds, so before that the drawer has no panel to
     * show.
     */
    private RightSideslipLay sideslipLayout;


    @Override
    protected int initContentView() {
        return R.layout.activity_publish_needs_edit_text;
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
    protected void setToolBar(boolean showNavigationIcon, String title) {
        // Ignores the title argument and always shows the fixed edit title.
        super.setToolBar(showNavigationIcon, "编辑求购");
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {

        // Defaults to false when the extra is absent.
        skipFromMyPurchase = getIntent().getBooleanExtra("is_skip_from_my_purchase", false);
        // The detail must be present in the extras under ParamKeys.REQUEST_BEAN, because
        // populateForm reads its fields directly.
        needsBean = (RequestDetail) getIntent().getExtras().getSerializable(ParamKeys.REQUEST_BEAN);
        populateForm();
    }


    /**
     * Copies each field of needsBean into both the widgets and request, then starts the category
     * download. Each radio group is checked before its listener is attached, so the initial
     * selection never reaches onCheckedChanged and request keeps the loaded values.
     */
    @SuppressLint("SetTextI18n")
    private void populateForm() {

        tvGroupResult0.setText(getTypeName(needsBean.getRequest_type()));
        rgPurchaseType.setCheckWithoutNotif(getRadioId(needsBean.getRequest_type(), 0));
        request.setRequest_type(needsBean.getRequest_type());
        // The category name comes from the local supplier-settings database through getCateName,
        // not from the server.
        tvGroupResult1.setText(getCateName(needsBean.getCate_sys_alias_id()));
        rgPurchaseType.setOnCheckedChangeListener(this);
        request.setCate_sys_alias_id(needsBean.getCate_sys_alias_id());
        etDesc.setText(needsBean.getDescrption());
        // Emoji input is filtered out of the description through EmojiInputFilter.
        etDesc.setFilters(new InputFilter[]{new EmojiInputFilter()});
        request.setDescrption(needsBean.getDescrption());

        // Seeds the counter; for example, a 42-character description shows 42/500. After this,
        // DescriptionCounterWatcher keeps both the counter and request.descrption current.
        tvNum.setText(needsBean.getDescrption().length() + "/500");
        etDesc.addTextChangedListener(new DescriptionCounterWatcher(etDesc, tvNum));

        // 初始化图片地址
        if (needsBean.getRequest_pic_info() == null) {
            needsBean.setRequest_pic_info(new ArrayList<RequestDetail.RequestPicInfo>());
        }
        // Each original picture is shown through imageUrls and kept as an already uploaded entry
        // in initialImageItems. None of them goes into imageItems, so uploadAndSubmit does not
        // upload them again.
        for (RequestDetail.RequestPicInfo picInfo : needsBean.getRequest_pic_info()) {
            imageUrls.add(picInfo.getImage_url());

            imageItem = new RequestPicInfo();
            imageItem.setImage_url(picInfo.getImage_url());
            imageItem.setImage_tips("image_tips");
            imageItem.setImage_name("image_name");

            initialImageItems.add(imageItem);
        }

        // The picture section starts hidden when the loaded request had no pictures.
        if (needsBean.getRequest_pic_info() == null || (needsBean.getRequest_pic_info() != null && needsBean.getRequest_pic_info().size() == 0)) {
            fragment_purchase_photo_item.setVisibility(View.GONE);
        } else {
            fragment_purchase_photo_item.setVisibility(View.VISIBLE);
        }

        rvPhotoList.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The adapter gets the imageUrls list object and the original entries. Its getPhotos later
        // supplies the count used by the submit checks and by isUnchanged.
        photoAdapter = new PurchasePhotoAdapter(this, imageUrls, fragment_purchase_photo_item,initialImageItems);
        rvPhotoList.setAdapter(photoAdapter);


        // The watcher is attached after setText, so loading the value does not fire it;
        // request.moq is set explicitly below instead.
        etInputPurchaseNum.setText(needsBean.getMoq() + "");
        // Empty text stores 0, which the submit checks reject; any other text is parsed as an int.
        etInputPurchaseNum.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (editable.toString().length() == 0) {
                    request.setMoq(0);
                } else {
                    request.setMoq(Integer.parseInt(editable.toString()));
                }
            }
        });
        request.setMoq(needsBean.getMoq());
        tvDropdownUnit.setText(needsBean.getUnit_name());
        request.setUnit_id(needsBean.getUnit_id());
        request.setUnit_name(needsBean.getUnit_name());

        // Validity and delivery share the GoodsDictUtils text lookup and the same radio code
        // table, flags 5 and 6 in getRadioId. For example, a stored validity_day of 3 checks
        // tvCheck7Btn.
        tvGroupResult5.setText(GoodsDictUtils.deliveryTimeText("" + needsBean.getValidity_day()));
        rgPurchaseValidate.setCheckWithoutNotif(getRadioId(needsBean.getValidity_day(), 5));
        rgPurchaseValidate.setOnCheckedChangeListener(this);
        request.setValidity_day(needsBean.getValidity_day());
        tvGroupResult6.setText(GoodsDictUtils.deliveryTimeText("" + needsBean.getDelivery_time()));
        rgPurchaseDeal.setCheckWithoutNotif(getRadioId(needsBean.getDelivery_time(), 6));
        rgPurchaseDeal.setOnCheckedChangeListener(this);
        // delivery_time is kept as a string in request. isUnchanged compares it with the baseline
        // number converted to a string in the same way.
        request.setDelivery_time("" + needsBean.getDelivery_time());

        rgPurchasePayment.setCheckWithoutNotif(getRadioId(needsBean.getPayment_type(), 7));
        rgPurchasePayment.setOnCheckedChangeListener(this);
        request.setPayment_type(needsBean.getPayment_type());

        // Payment type 2 shows the days field with the stored validity_num and a summary; for
        // example, a stored 30 shows the type text followed by 30天. Every other type hides the
        // days area with INVISIBLE, so the area still takes up its space.
        if (needsBean.getPayment_type() == 2) {
            tvGroupResult7.setText(GoodsDictUtils.paymentTypeText("" + needsBean.getPayment_type()) + needsBean.getValidity_num() + "天");
            etValidateDays.setText(needsBean.getValidity_num() + "");
            request.setValidity_num(needsBean.getValidity_num());
            // In this watcher empty text stores 0, whereas the watcher added in onCheckedChanged
            // stores 1 for empty text.
            etValidateDays.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    super.afterTextChanged(editable);
                    tvGroupResult7.setText(GoodsDictUtils.paymentTypeText("" + needsBean.getPayment_type()) + editable.toString() + "天");
                    if (editable.toString().length() == 0) {
                        request.setValidity_num(0);
                    } else {
                        request.setValidity_num(Integer.parseInt(etValidateDays.getText().toString()));
                    }
                }
            });
        } else {
            llPaymentArea.setVisibility(View.INVISIBLE);
            tvGroupResult7.setText(GoodsDictUtils.paymentTypeText("" + needsBean.getPayment_type()));
        }
        tvGroupResult8.setText(needsBean.getDestin_addr());
        // Addresses without a matching button map to 0 in getDestinRadioId.
        rgPurchaseAddress.setCheckWithoutNotif(getDestinRadioId(needsBean.getDestin_addr()));
        rgPurchaseAddress.setOnCheckedChangeListener(this);
        request.setDestin_addr(needsBean.getDestin_addr());
        // Started last, after all fields and listeners are in place.
        loadCategories();
    }

    /**
     * Fetches the category tree for the side drawer with a fixed role flag, page 1 and no loading
     * indicator. The failure and error callbacks do nothing, so in those cases the drawer stays
     * empty and unitNames stays null.
     */
    private void loadCategories() {
        ApiRequests.postRequest(ApiManager.getInstance().getCateUrl())
                .params(ParamKeys.ROLE_FLAG, "16777216")
                .params(ParamKeys.PAGE_INDEX, "1")
                .execute(new JsonCallback<SellerTypeResponse>(this) {

                    @Override
                    protected boolean shouldShowLoading() {
                        return false;
                    }

                    @Override
                    protected void onFailure(int code, String message, Call call) {
                    }

                    @Override
                    protected void onSuccess(SellerTypeResponse body, Call call) {
                        cateList = body.getCate_info();
                        // Locking the end drawer closed stops swipe gestures from opening it.
                        // openCategoryDrawer can still open it programmatically, which
                        // DrawerLayout allows in this mode.
                        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
                        sideslipLayout = new RightSideslipLay(PublishNeedsEditActivity.this, cateList, true);
                        navigationView.addView(sideslipLayout);
                        // Runs when the side panel closes. It copies the chosen category into the
                        // summary and request, rebuilds unitNames from the sub items' option ids,
                        // then closes the drawer. A null selection leaves the previous category
                        // and unit list unchanged.
                        sideslipLayout.setCloseMenuCallBack(new RightSideslipLay.CloseMenuCallBack() {

                            @Override
                            public void close() {
                                cateData = sideslipLayout.getCateData();
                                if (cateData != null) {
                                    tvGroupResult1.setText(cateData.getValueName());
                                    request.setCate_sys_alias_id(cateData.getValueId());
                                    subCategories = cateData.getSubItems();
                                    // A category with no sub items produces an empty unit list.
                                    // The popup then has no entries, and the drawer is not
                                    // reopened because unitNames is no longer null.
                                    unitNames = new ArrayList<>();

                                    if (subCategories != null) {
                                        for (LabelSubItem subItem : subCategories) {
                                            unitNames.add(subItem.getOptionId());
                                        }
                                    }
                                }
                                getDefaultIconId();

                            }
                        });
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                    }
                });

    }

    /**
     * One handler for all the section headers, the add-photo icon, the unit dropdown and the two
     * submit buttons.
     */
    @OnClick({R.id.list_group_item0, R.id.list_group_item1, R.id.list_group_item2, R.id.list_group_item3, R.id.ivPopupAddPhoto,
            R.id.list_group_item5, R.id.list_group_item6, R.id.list_group_item7, R.id.list_group_item8, R.id.tvSaveDraft,
            R.id.tvImmediatelyRelease, R.id.tvDropdownUnit})
    void click(View view) {
        switch (view.getId()) {
            // Header clicks toggle their section: the first click hides it and sets the flag, and
            // the next click shows it again with the up arrow.
            case R.id.list_group_item0:
                if (!typeExpanded) {
                    typeExpanded = true;
                    fragment_purchase_type_item.setVisibility(View.GONE);
                    list_group_expanded_image0.setBackgroundResource(R.drawable.icon_arrow_down_dark);
                } else {
                    typeExpanded = false;
                    fragment_purchase_type_item.setVisibility(View.VISIBLE);
                    list_group_expanded_image0.setBackgroundResource(R.drawable.icon_arrow_up_dark);
                }
                break;
            case R.id.list_group_item1:
                // The category header opens the side drawer instead of toggling a section.
                openCategoryDrawer();
                break;
            case R.id.list_group_item2:
                if (!descExpanded) {
                    descExpanded = true;
                    fragment_purchase_desc_item.setVisibility(View.GONE);
                    list_group_expanded_image2.setBackgroundResource(R.drawable.icon_arrow_down_dark);
                } else {
                    descExpanded = false;
                    fragment_purchase_desc_item.setVisibility(View.VISIBLE);
                    list_group_expanded_image2.setBackgroundResource(R.drawable.icon_arrow_up_dark);
                }
                break;
            case R.id.list_group_item3:
                // The photo header toggles only when the loaded request had pictures; otherwise it
                // keeps the section hidden. This is judged by the original list in needsBean, not
                // by the adapter's current photos.
                if (needsBean.getRequest_pic_info() == null || (needsBean.getRequest_pic_info() != null && needsBean.getRequest_pic_info().size() == 0)) {
                    fragment_purchase_photo_item.setVisibility(View.GONE);
                } else {
                    if (!photoExpanded) {
                        photoExpanded = true;
                        fragment_purchase_photo_item.setVisibility(View.GONE);
                    } else {
                        photoExpanded = false;
                        fragment_purchase_photo_item.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.ivPopupAddPhoto:
                // Nine shown pictures is the cap. Below it, the clicked view goes to
                // PublishNeedsEditPermissionHelper for the camera and storage permission flow.
                if (imageUrls == null || imageUrls.size() < 9) {
                    PublishNeedsEditPermissionHelper.handleTakePhoto(this, view);
                } else {
                    ToastUtils2.show("最多只能选择9张图片");
                }
                break;
            case R.id.tvDropdownUnit:
                // An empty unit label means no unit is set yet, so the user is told to choose a
                // category first. If a label exists but no category was picked in the drawer this
                // session, the drawer opens instead of the popup.
                if (TextUtils.isEmpty(tvDropdownUnit.getText().toString())) {
                    ToastUtils2.show("请先选择产品分类");
                } else {
                    if (unitNames == null) {
                        openCategoryDrawer();
                    } else {
                        // PopupMenu takes an array, so the unit names are copied into one of the
                        // list's size.
                        String[] names = unitNames.toArray(new String[unitNames.size()]);
                        PopupMenu popupMenu = new PopupMenu(names,
                                new SelectAdapter.OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String packageName) {
                                        // The popup shows option ids, so the chosen text is
                                        // matched against each sub item's option id. The match
                                        // supplies unit_name from that option id and unit_id
                                        // parsed from its option name; with no match, only the
                                        // label changes.
                                        for (LabelSubItem subItem : subCategories) {
                                            if (packageName.equals(subItem.getOptionId())) {
                                                request.setUnit_id(Integer.parseInt(subItem.getOptionName()));
                                                request.setUnit_name(subItem.getOptionId());
                                            }
                                        }
                                        tvDropdownUnit.setText(packageName);
                                    }

                                });
                        popupMenu.show(view);
                    }
                }
                break;
            case R.id.list_group_item5:
                if (!validateExpanded) {
                    validateExpanded = true;
                    fragment_purchase_validate_item.setVisibility(View.GONE);
                    list_group_expanded_image5.setBackgroundResource(R.drawable.icon_arrow_down_dark);
                } else {
                    validateExpanded = false;
                    fragment_purchase_validate_item.setVisibility(View.VISIBLE);
                    list_group_expanded_image5.setBackgroundResource(R.drawable.icon_arrow_up_dark);
                }
                break;
            case R.id.list_group_item6:
                if (!deliveryExpanded) {
                    deliveryExpanded = true;
                    fragment_purchase_delivery_item.setVisibility(View.GONE);
                    list_group_expanded_image6.setBackgroundResource(R.drawable.icon_arrow_down_dark);
                } else {
                    deliveryExpanded = false;
                    fragment_purchase_delivery_item.setVisibility(View.VISIBLE);
                    list_group_expanded_image6.setBackgroundResource(R.drawable.icon_arrow_up_dark);
                }
                break;
            case R.id.list_group_item7:
                if (!paymentExpanded) {
                    paymentExpanded = true;
                    fragment_purchase_payment_item.setVisibility(View.GONE);
                    list_group_expanded_image7.setBackgroundResource(R.drawable.icon_arrow_down_dark);
                } else {
                    paymentExpanded = false;
                    fragment_purchase_payment_item.setVisibility(View.VISIBLE);
                    list_group_expanded_image7.setBackgroundResource(R.drawable.icon_arrow_up_dark);
                }
                break;
            case R.id.list_group_item8:
                if (!addrExpanded) {
                    addrExpanded = true;
                    fragment_purchase_addr_item.setVisibility(View.GONE);
                    list_group_expanded_image8.setBackgroundResource(R.drawable.icon_arrow_down_dark);
                } else {
                    addrExpanded = false;
                    fragment_purchase_addr_item.setVisibility(View.VISIBLE);
                    list_group_expanded_image8.setBackgroundResource(R.drawable.icon_arrow_up_dark);
                    // Posting defers the scroll until after this click has been handled, so it
                    // runs once the address section has been made visible again.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                }
                break;
            case R.id.tvSaveDraft:
                // The category check passes when either the main or the sub category id is set.
                if (!(!TextUtils.isEmpty(request.getCate_sys_alias_id()) || !TextUtils.isEmpty(request.getScate_sys_alias_id()))) {
                    ToastUtils2.show("请选择产品分类");
                } else if (TextUtils.isEmpty(request.getDescrption())) {
                    ToastUtils2.show("请详细描述你要采购的产品信息");
                } else if (photoAdapter != null && photoAdapter.getPhotos() != null && photoAdapter.getPhotos().size() > 0 && photoAdapter.getPhotos().size() < 3) {
                    ToastUtils2.show("请至少选择3张图片");
                } else if (photoAdapter != null && photoAdapter.getPhotos() != null && photoAdapter.getPhotos().size() > 0 && photoAdapter.getPhotos().size() > 9) {
                    ToastUtils2.show("最多只能选择9张图片");
                } else if (request.getMoq() <= 0) {
                    ToastUtils2.show("请输入采购数量");
                } else if (request.getValidity_day() <= 0) {
                    ToastUtils2.show("请选择求购有效期限");
                } else if (TextUtils.isEmpty(request.getUnit_name())) {
                    ToastUtils2.show("请选择采购单位");
                } else {
                    // Only imageItems, the pictures picked this session, go to upload; the
                    // original pictures stay in initialImageItems.
                    uploadAndSubmit(imageItems, TYPE_SAVE_DRAFT);
                }
                break;
            case R.id.tvImmediatelyRelease:
                if (!(!TextUtils.isEmpty(request.getCate_sys_alias_id()) || !TextUtils.isEmpty(request.getScate_sys_alias_id()))) {
                    ToastUtils2.show("请选择产品分类");
                } else if (TextUtils.isEmpty(etDesc.getText().toString())) {
                    ToastUtils2.show("请详细描述你要采购的产品信息");
                } else if (photoAdapter != null && photoAdapter.getPhotos() != null && photoAdapter.getPhotos().size() > 0 && photoAdapter.getPhotos().size() < 3) {
                    ToastUtils2.show("请至少选择3张图片");
                } else if (photoAdapter != null && photoAdapter.getPhotos() != null && photoAdapter.getPhotos().size() > 0 && photoAdapter.getPhotos().size() > 9) {
                    ToastUtils2.show("最多只能选择9张图片");
                } else if (request.getMoq() <= 0) {
                    ToastUtils2.show("请输入采购数量");
                } else if (request.getValidity_day() <= 0) {
                    ToastUtils2.show("请选择求购有效期限");
                } else if (TextUtils.isEmpty(request.getUnit_name())) {
                    ToastUtils2.show("请选择采购单位");
                } else {
                    uploadAndSubmit(imageItems, TYPE_RELEASE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Turns each picked local path into a File and hands them all to ImageUploader. In the success
     * callback, type, skipFromMyPurchase and isUnchanged decide whether to call the server or only
     * navigate. The callback's urls are what submitRequest puts ahead of the original pictures.
     */
    private void uploadAndSubmit(List<RequestPicInfo> values, final int type) {
        List<File> files = new ArrayList<>();
        if (values != null && values.size() > 0) {
            for (int i = 0; i < values.size(); i++) {
                files.add(new File(values.get(i).getImage_url()));
            }
        }
        ImageUploader.getInstance().upload(new ImageUploader.UploadCallback() {
            @Override
            public void onUploadSuccess(List<String> urls) {
                // For a draft, a changed request, or any request opened from my purchases, is
                // sent. An unchanged request opened elsewhere only opens the draft screen with
                // release_success false and closes this one.
                if (type == TYPE_SAVE_DRAFT) {
                    // 保存草稿
                    if (!isUnchanged(urls)) {
                        submitRequest(type, urls, skipFromMyPurchase);
                    } else {
                        if (skipFromMyPurchase) {
                            // 从我的求购跳转过来，仍需调用接口
                            submitRequest(type, urls, skipFromMyPurchase);
                        } else {
                            // 不是从我的求购那跳过来的
                            startActivity(new Intent(PublishNeedsEditActivity.this, PurchaseSaveDraftActivity.class)
                                    .putExtra("release_success", false));
                            finish();
                        }
                    }
                } else {
                    // 提交
                    if (isUnchanged(urls)) {
                        // 数据未修改
                        if (skipFromMyPurchase) {
                            // 需要调用修改接口
                            submitAfterUpload(type, null, skipFromMyPurchase);

                        } else {
                            // This path does not call finish, so this screen stays on the back
                            // stack under the contact screen.
                            startActivity(new Intent(PublishNeedsEditActivity.this, VisibleContactActivity.class).putExtra(ParamKeys.REQUEST_ID, needsBean.getRequest_id()));
                        }
                    } else {
                        // 数据已修改
                        submitAfterUpload(type, urls, skipFromMyPurchase);
                    }
                }
            }
        }, files);
    }

    /**
     * True only when every mirrored field equals the baseline, the adapter shows as many photos as
     * the request originally had, and hasSamePictures accepts urls. For example, changing moq from
     * 100 to 200 makes that comparison, and therefore the whole result, false.
     */
    private boolean isUnchanged(List<String> urls) {
        if (request.getRequest_type() == needsBean.getRequest_type() &&
                request.getCate_sys_alias_id().equals(needsBean.getCate_sys_alias_id()) &&
                request.getDescrption().equals(needsBean.getDescrption()) &&
                request.getMoq() == needsBean.getMoq() &&
                request.getUnit_id() == needsBean.getUnit_id() &&
                request.getValidity_day() == needsBean.getValidity_day() &&
                request.getDelivery_time().equals("" + needsBean.getDelivery_time()) &&
                request.getValidity_num() == needsBean.getValidity_num() &&
                request.getPayment_type() == needsBean.getPayment_type() &&
                request.getDestin_addr().equals(needsBean.getDestin_addr()) &&
                needsBean.getRequest_pic_info().size() == photoAdapter.getPhotos().size() && hasSamePictures(urls)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Compares every original URL with every uploaded URL and returns false at the first unequal
     * pair. It is therefore true only when urls is empty, the original list is empty, or every
     * entry equals every original URL. For example, originals [a] with urls [a, b] fail at b.
     */
    private boolean hasSamePictures(List<String> urls) {
        for (int i = 0; i < needsBean.getRequest_pic_info().size(); i++) {
            for (int j = 0; j < urls.size(); j++) {
                if (!needsBean.getRequest_pic_info().get(i).getImage_url().equals(urls.get(j))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Forwards its arguments to submitRequest unchanged.
     */
    private void submitAfterUpload(final int type, List<String> value, boolean isSkipFromMyPurchase) {
        submitRequest(type, value, isSkipFromMyPurchase);
    }

    /**
     * @param type                 TYPE_SAVE_DRAFT-0 TYPE_RELEASE-1
     * @param skipFromMyPurchase   true 从我的求购走的这一步 false 没有
     * @param urlList              上传成功之后，得到的图片url地址
     */
    private void submitRequest(final int type, List<String> urlList, boolean skipFromMyPurchase) {
        // The whole mirror is serialized once. Only the update endpoint sends it as a single JSON
        // string; the publish branch sends the fields one by one.
        Log.i(TAG, "saveDraft: " + skipFromMyPurchase);
        String requestInfoJson = AppContextHolder.toJson(request, RequestInfo.class);
        String picInfosJson;

        // Uploaded URLs come first, followed by copies of the original pictures. imageItems here
        // is a local list, so the field keeps the local paths used for upload.
        List<RequestPicInfo> imageItems = new ArrayList<>();
        // For example, two uploaded URLs and three originals give five entries, uploaded ones
        // first. New entries get the placeholder name image_name and tips image_tip, while copies
        // keep the originals' placeholders.
        if (urlList != null && urlList.size() > 0) {
            imageItems.clear();
            for (String newUrl : urlList) {
                RequestPicInfo picInfo = new RequestPicInfo();
                picInfo.setImage_url(newUrl);
                picInfo.setImage_name("image_name");
                picInfo.setImage_tips("image_tip");
                imageItems.add(picInfo);
            }
            if (initialImageItems != null && initialImageItems.size() > 0) {
                for (int i = 0; i < initialImageItems.size(); i++) {
                    RequestPicInfo picInfo = new RequestPicInfo();
                    picInfo.setImage_url(initialImageItems.get(i).getImage_url());
                    picInfo.setImage_name(initialImageItems.get(i).getImage_name());
                    picInfo.setImage_tips(initialImageItems.get(i).getImage_tips());
                    imageItems.add(picInfo);
                }
            }
            picInfosJson = AppContextHolder.listToJson(imageItems);
        } else {
            // Without new URLs, the list holds only copies of the originals. If there are no
            // originals either, picInfosJson stays null and the list stays empty.
            if (initialImageItems != null && initialImageItems.size() > 0) {
                for (int i = 0; i < initialImageItems.size(); i++) {
                    RequestPicInfo picInfo = new RequestPicInfo();
                    picInfo.setImage_url(initialImageItems.get(i).getImage_url());
                    picInfo.setImage_name(initialImageItems.get(i).getImage_name());
                    picInfo.setImage_tips(initialImageItems.get(i).getImage_tips());
                    imageItems.add(picInfo);
                }
                picInfosJson = AppContextHolder.listToJson(imageItems);
            } else {
                picInfosJson = null;
            }
        }

        // Opened from my purchases: the request JSON goes to the update endpoint together with the
        // user id and token read from preferences.
        if (skipFromMyPurchase) {
            Log.i(TAG, "saveDraft: " + requestInfoJson);
            Log.i(TAG, "saveDraft: " + picInfosJson);
            Log.i(TAG, "saveDraft: " + AppContextHolder.listToJson(imageItems));
            ApiRequests.postRequest(ApiManager.getInstance().getUpdateRequestUrl())
                    .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(PublishNeedsEditActivity.this).getString(ParamKeys.USER_ID))
                    .params(ParamKeys.TOKEN, PreferenceHelper.getInstance(PublishNeedsEditActivity.this).getString(ParamKeys.TOKEN))
                    //需求信息 JSON字符串
                    .params("request_info", requestInfoJson != null ? requestInfoJson : null)
                    //图片信息 JSON字符串
                    .params("request_pic_info", !(imageItems == null || imageItems.size() == 0) ? picInfosJson : "-1")
                    .execute(new JsonCallback<RequestBean>(PublishNeedsEditActivity.this) {
                        @Override
                        protected boolean shouldShowLoading() {
                            return false;
                        }

                        @Override
                        protected void onFailure(int code, String message, Call call) {

                        }

                        @Override
                        protected void onSuccess(RequestBean body, Call call) {
                            // A draft opens the draft screen; a release passes the returned
                            // RequestBean to the contact screen under request_bean. Both then
                            // close this activity.
                            if (type == TYPE_SAVE_DRAFT) {
                                // 保存草稿
                                startActivity(new Intent(PublishNeedsEditActivity.this, PurchaseSaveDraftActivity.class)
                                        .putExtra("release_success", false));
                                finish();
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("request_bean", body);
                                startActivity(new Intent(PublishNeedsEditActivity.this, VisibleContactActivity.class).putExtras(bundle));
                                finish();
                            }

                        }

                        @Override
                        protected void onError(Call call, Response response, Exception e) {

                        }
                    });

        } else {
            LogUtils.debug("DDD-->   getPayment_type" + request.getPayment_type() + request.getValidity_num());
            HttpParams params = null;
            // Only non-cash payment types get a validity_num parameter, and a stored 0 is sent as
            // 1. For example, payment 2 with the days field emptied through the populateForm
            // watcher holds 0 and sends 1. For payment type 1, the params argument passed below is
            // null.
            if (request.getPayment_type() != 1) { // 非现金
                params = new HttpParams();
                params.put("validity_num", request.getValidity_num() == 0 ? 1 : request.getValidity_num());
            }
            // Otherwise each field goes to the publish endpoint as its own parameter, together
            // with the role flag and the existing request id.
            ApiRequests.postRequest(ApiManager.getInstance().getPublishRequestUrl())
                    //用户登录标志
                    .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(PublishNeedsEditActivity.this).getString(ParamKeys.USER_ID))
                    //用户登录令牌
                    .params(ParamKeys.TOKEN, PreferenceHelper.getInstance(PublishNeedsEditActivity.this).getString(ParamKeys.TOKEN))
                    //身份标识
                    .params(ParamKeys.ROLE_FLAG, PreferenceHelper.getInstance(PublishNeedsEditActivity.this).getString(ParamKeys.ROLE_FLAG))
                    //需求ID
                    .params(ParamKeys.REQUEST_ID, needsBean.getRequest_id())
                    //一级分类
                    .params("cate_sys_alias_id", request.getCate_sys_alias_id())
                    //二级分类
                    .params("scate_sys_alias_id", request.getScate_sys_alias_id())
                    //求购类型：1-订做,2-现货,4-加工,8-库存
                    .params("request_type", request.getRequest_type())
                    //描述
                    .params("descrption", request.getDescrption())
                    //有效期限
                    .params("validity_day", request.getValidity_day())
                    //付款方式
                    .params("payment_type", request.getPayment_type())
                    //账期天数，非现金方式时才传
                    .params(request.getPayment_type() == 1 ? params = null : params)
                    //起购量
                    .params("moq", request.getMoq())
                    //计量单位
                    .params("unit_id", request.getUnit_id())
                    .params("unit_name", request.getUnit_name())
                    //收货地址
                    .params("destin_addr", request.getDestin_addr())
                    //交货期限
                    .params("delivery_time", request.getDelivery_time())
                    //图片信息
                    .params("request_pic_info", (imageItems == null || imageItems.size() == 0) ? "-1" : picInfosJson)
                    .execute(new ResponseCallback<BaseResponse>(this) {

                        // Only returnState 1 counts as success. A draft then opens the draft
                        // screen and a release opens the contact screen for the existing request
                        // id, and both finish. Any other state shows returnData as a toast.
                        @Override
                        public void onSuccess(BaseResponse result, Call call, Response response) {
                            if (result.getReturnState() == 1) {
                                if (type == TYPE_SAVE_DRAFT) {
                                    // 保存草稿
                                    startActivity(new Intent(PublishNeedsEditActivity.this, PurchaseSaveDraftActivity.class)
                                            .putExtra("release_success", false));
                                    finish();
                                } else {
                                    startActivity(new Intent(PublishNeedsEditActivity.this, VisibleContactActivity.class).putExtra(ParamKeys.REQUEST_ID, needsBean.getRequest_id()));
                                    finish();
                                }

                            } else {
                                ToastUtils2.show(result.getReturnData().toString());
                            }
                        }
                    });
        }
    }

    /**
     * Handles the two picture sources started from showPhotoChooser: request code 49 from the
     * gallery picker and 1 from the camera. Both append the new local paths to the shown list and,
     * wrapped with placeholder name and tips, to imageItems for upload. Both then refresh the
     * adapter and show the photo section.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> list = new ArrayList<>();

        //选择手机相册图片
        if (requestCode == 49 && resultCode == PhotoPickerActivity.RESULT_PICKED) {
            // The picker returns its chosen paths as a serializable list under
            // EXTRA_SELECTED_PHOTOS.
            list = (List<String>) data.getExtras().getSerializable(PhotoPickerActivity.EXTRA_SELECTED_PHOTOS);
            // When the adapter already holds photos, imageUrls is pointed at the adapter's list,
            // so the new paths are appended after whatever the adapter currently shows.
            if (photoAdapter.getPhotos() != null && photoAdapter.getPhotos().size() > 0) {
                imageUrls = photoAdapter.getPhotos();
            }
            assert list != null;
            imageUrls.addAll(list);
            for (int i = 0; i < list.size(); i++) {
                imageItem = new RequestPicInfo();
                imageItem.setImage_url(list.get(i));
                imageItem.setImage_name("image_name");
                imageItem.setImage_tips("image_tips");
                imageItems.add(imageItem);
            }
            LogUtils.debug("debug-----> 相册: " + imageUrls);
            photoAdapter.updatePhotos(imageUrls, fragment_purchase_photo_item);
            fragment_purchase_photo_item.setVisibility(View.VISIBLE);
        }

        //拍照后返回
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The camera result carries no path in data, so the path is read back from
            // PhotoPickerManager, which took the photo with request code 1.
            list.add(PhotoPickerManager.getInstance().getCameraPhotoPath());
            if (photoAdapter.getPhotos() != null && photoAdapter.getPhotos().size() > 0) {
                imageUrls = photoAdapter.getPhotos();
            }
            imageUrls.addAll(list);
            for (int i = 0; i < list.size(); i++) {
                imageItem = new RequestPicInfo();
                imageItem.setImage_url(list.get(i));
                imageItem.setImage_name("image_name");
                imageItem.setImage_tips("image_tips");
                imageItems.add(imageItem);
            }

            LogUtils.debug("debug-----> 拍照后: " + imageUrls);
            photoAdapter.updatePhotos(imageUrls, fragment_purchase_photo_item);
            fragment_purchase_photo_item.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Looks up the category name by alias id in the local settings database, logging the id first.
     */
    private String getCateName(String cateId) {
        LogUtils.debug("cateId:" + cateId);
        return SupplierSettingDbUtil.getInstance().getCateAliasName(cateId);
    }

    /**
     * Maps request type codes 1, 2, 4 and 8 to their display labels. Any other code gets the label
     * for 1, which matches getRadioId's default button for the type group.
     */
    private String getTypeName(int type) {
        String typeName;
        switch (type) {
            case 1:
                typeName = "订做";
                break;
            case 2:
                typeName = "现货";
                break;
            case 4:
                typeName = "加工";
                break;
            case 8:
                typeName = "库存";
                break;
            default:
                typeName = "订做";
                break;
        }
        return typeName;
    }

    /**
     * Maps a stored code to a radio button id in the group named by rdGroupFlag: 0 for request
     * type, 5 for validity, 6 for delivery and 7 for payment. The same code means different
     * buttons in different groups; for example, 4 gives tvCheckProcessBtn for flag 0 but
     * tvCheck15Btn for flag 5. Codes without a button, and unknown flags, give 0, except in flag
     * 0, where they keep the custom button.
     */
    private int getRadioId(int checkStatus, int rdGroupFlag) {
        int radioId = R.id.tvCheckCustomBtn;
        if (rdGroupFlag == 0) {
            //求购类型
            switch (checkStatus) {
                case 2:
                    radioId = R.id.tvCheckSpotBtn;
                    break;
                case 4:
                    radioId = R.id.tvCheckProcessBtn;
                    break;
                case 8:
                    radioId = R.id.tvCheckStorageBtn;
                    break;
            }
        } else if (rdGroupFlag == 7) {
            //请选择结算方式
            switch (checkStatus) {
                case 1:
                    radioId = R.id.tvCheckCashBtn;
                    break;
                case 2:
                    radioId = R.id.tvCheckPaymentsBtn;
                    break;
                default:
                    radioId = 0;
                    break;
            }
        } else if (rdGroupFlag == 5 || rdGroupFlag == 6) {
            //有效期限、交货期限
            switch (checkStatus) {
                case 1:
                    radioId = R.id.tvCheck1Btn;
                    break;
                case 2:
                    radioId = R.id.tvCheck3Btn;
                    break;
                case 3:
                    radioId = R.id.tvCheck7Btn;
                    break;
                case 4:
                    radioId = R.id.tvCheck15Btn;
                    break;
                case 5:
                    radioId = R.id.tvCheck30Btn;
                    break;
                case 6:
                    radioId = R.id.tvCheck60Btn;
                    break;
                case 7:
                    radioId = R.id.tvCheck90Btn;
                    break;
                case 20:
                    radioId = R.id.tvCheckLongBtn;
                    break;
                default:
                    radioId = 0;
                    break;
            }
        } else {
            radioId = 0;
        }
        return radioId;
    }

    /**
     * The stored address is the radio button's label, which is how onCheckedChanged saves it, so a
     * string switch maps it back to the button; any other text gives 0.
     */
    private int getDestinRadioId(String desc) {
        int radioId = 0;
        switch (desc) {
            case "义乌":
                radioId = R.id.tvCheckYiWuBtn;
                break;
            case "东阳":
                radioId = R.id.tvCheckDongYangBtn;
                break;
            case "金华":
                radioId = R.id.tvCheckJinHuaBtn;
                break;
            case "永康":
                radioId = R.id.tvCheckYongKangBtn;
                break;
            case "天台":
                radioId = R.id.tvCheckTianTaiBtn;
                break;
            case "东北":
                radioId = R.id.tvCheckDongBeiBtn;
                break;
            case "深圳":
                radioId = R.id.tvCheckShenZhenBtn;
                break;
            case "其他":
                radioId = R.id.tvCheckQiTaBtn;
                break;
            case "海宁":
                radioId = R.id.tvCheckHaiNinBtn;
                break;
            case "郑州":
                radioId = R.id.tvCheckZhenZhouBtn;
                break;
            case "诸暨":
                radioId = R.id.tvCheckZhuJiBtn;
                break;
            default:
                radioId = 0;
                break;
        }
        return radioId;
    }

    //关闭类别的抽屉
    public void getDefaultIconId() {
        // Closes the end-side category drawer; the side panel's close callback calls it after
        // copying the selection.
        drawer.closeDrawer(GravityCompat.END);

    }

    //打开类别的抽屉
    public void openCategoryDrawer() {
        // Used by the category header and by the unit dropdown when no category has been picked in
        // the drawer yet.
        drawer.openDrawer(GravityCompat.END);
    }

    /**
     * Most buttons carry their code in the tag. The tag is parsed into request for type, validity
     * and payment and stored as text for delivery time, while the address group stores the button
     * label. After a choice, most sections collapse and set their flag; the payment section
     * collapses only for cash.
     */
    @Override
    public void onCheckedChanged(MyRadioGroup radioGroup, int checkedId) {
        RadioButton radioButton;
        switch (radioGroup.getId()) {
            case R.id.rgPurchaseType:
                //求购类型
                if (checkedId == radioGroup.getCheckedRadioButtonId()) {
                    radioButton = (RadioButton) fragment_purchase_type_item.findViewById(radioGroup.getCheckedRadioButtonId());
                    tvGroupResult0.setText(radioButton.getText().toString());
                    request.setRequest_type(Integer.parseInt(radioButton.getTag().toString()));
                }
                fragment_purchase_type_item.setVisibility(View.GONE);
                list_group_expanded_image0.setBackgroundResource(R.drawable.icon_arrow_down_dark);
                typeExpanded = true;
                break;

            case R.id.rgPurchaseValidate:
                //有效期限
                if (checkedId == radioGroup.getCheckedRadioButtonId()) {
                    radioButton = (RadioButton) fragment_purchase_validate_item.findViewById(radioGroup.getCheckedRadioButtonId());
                    tvGroupResult5.setText(radioButton.getText().toString());
                    //设置时间
                    request.setValidity_day(Integer.parseInt(radioButton.getTag().toString()));
                }
                fragment_purchase_validate_item.setVisibility(View.GONE);
                list_group_expanded_image5.setBackgroundResource(R.drawable.icon_arrow_down_dark);
                validateExpanded = true;
                break;
            case R.id.rgPurchaseDeal:
                //付货商品期限
                if (checkedId == radioGroup.getCheckedRadioButtonId()) {
                    radioButton = (RadioButton) fragment_purchase_delivery_item.findViewById(radioGroup.getCheckedRadioButtonId());
                    tvGroupResult6.setText(radioButton.getText().toString());
                    request.setDelivery_time(radioButton.getTag().toString());
                }
                fragment_purchase_delivery_item.setVisibility(View.GONE);
                list_group_expanded_image6.setBackgroundResource(R.drawable.icon_arrow_down_dark);
                deliveryExpanded = true;
                break;

            case R.id.rgPurchasePayment:
                if (checkedId == radioGroup.getCheckedRadioButtonId()) {
                    radioButton = (RadioButton) fragment_purchase_payment_item.findViewById(radioGroup.getCheckedRadioButtonId());
                    EditText validateDays = (EditText) fragment_purchase_payment_item.findViewById(R.id.etValidateDays);
                    // A new watcher is attached each time a payment button is checked.
                    validateDays.addTextChangedListener(new SimpleTextWatcher() {
                        @Override
                        public void afterTextChanged(Editable editable) {
                            super.afterTextChanged(editable);
                            tvGroupResult7.setText(GoodsDictUtils.paymentTypeText("" + request.getPayment_type()) + editable.toString() + "天");
                            // In this watcher, empty days count as 1.
                            request.setValidity_num(TextUtils.isEmpty(validateDays.getText().toString()) ? 1 : Integer.parseInt(validateDays.getText().toString()));
                        }
                    });
                    // Tag 1 is cash: the days area is hidden, validity_num is reset to 0 and the
                    // section collapses. Any other tag keeps the section open for entering days
                    // and shows the summary with the entered days or 1; for example, an empty
                    // field gives the button text followed by 1天.
                    if (radioButton.getTag().toString().equals("1")) {
                        llPaymentArea.setVisibility(View.INVISIBLE);
                        request.setPayment_type(Integer.parseInt(radioButton.getTag().toString()));
                        fragment_purchase_payment_item.setVisibility(View.GONE);
                        request.setValidity_num(0);
                        list_group_expanded_image7.setBackgroundResource(R.drawable.icon_arrow_down_dark);
                        paymentExpanded = true;
                        tvGroupResult7.setText(radioButton.getText().toString());
                    } else {
                        llPaymentArea.setVisibility(View.VISIBLE);
                        request.setPayment_type(Integer.parseInt(radioButton.getTag().toString()));
                        request.setValidity_num(TextUtils.isEmpty(validateDays.getText().toString()) ? 1 : Integer.parseInt(validateDays.getText().toString()));
                        tvGroupResult7.setText(radioButton.getText().toString() + (TextUtils.isEmpty(validateDays.getText().toString()) ? 1 : validateDays.getText()) + "天");
                    }
                }
                break;

            case R.id.rgPurchaseAddress:
                if (checkedId == radioGroup.getCheckedRadioButtonId()) {
                    radioButton = (RadioButton) fragment_purchase_addr_item.findViewById(radioGroup.getCheckedRadioButtonId());
                    tvGroupResult8.setText(radioButton.getText().toString());
                    // The label itself, not a code, is stored as destin_addr.
                    request.setDestin_addr(radioButton.getText().toString());
                }
                fragment_purchase_addr_item.setVisibility(View.GONE);
                list_group_expanded_image8.setBackgroundResource(R.drawable.icon_arrow_down_dark);
                addrExpanded = true;

                break;

        }
    }

    /**
     * Runs once camera and storage permissions are granted. It offers camera or gallery, and the
     * gallery picker is limited to the remaining room; for example, 4 items allow 5 more. Position
     * 1 is the gallery entry and any other position is the camera.
     */
    @NeedsPermission({Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showPhotoChooser(View view) {
        if (photoAdapter != null) {
            if (photoAdapter.getItemCount() <= 9) {
                PopupMenu popupMenu = new PopupMenu(new String[]{"拍照", "从手机相册中选择"}, new SelectAdapter.OnSelectListener() {
                    @Override
                    public void onSelect(int position, String item) {
                        if (position == 1) {
                            //当从相册添加时
                            Intent intent = new Intent(mContext, PhotoPickerActivity.class)
                                    .putExtra("max", 9 - photoAdapter.getItemCount());
                            ((Activity) mContext).startActivityForResult(intent, 49);
                        } else {
                            // Request code 1 is the code onActivityResult checks for the camera
                            // result.
                            PhotoPickerManager.getInstance().takePhoto(1);
                        }
                    }
                });
                popupMenu.show(view);
            } else {
                ToastUtils2.show("最多只能选择9张图片");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the request code and grant results to PublishNeedsEditPermissionHelper.
        PublishNeedsEditPermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }


    /**
     * Shown before the permissions are requested again; the dialog below cannot be cancelled from
     * outside, so the user must either proceed with or cancel the pending request.
     */
    @OnShowRationale({Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showCameraRationale(PermissionRequest request) {
        showRationaleDialog("使用此功能需要打开照相机的权限", request);
    }

    /**
     * Denial and never-ask-again show the same EasyPermissions settings prompt with request code
     * 101.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onCameraPermissionDenied() {
        new AppSettingsDialog.Builder(this, "当前App需要申请相机及存储权限,需要打开设置页面么?")
                .setTitle("权限申请").setPositiveButton("确认").setNegativeButton("取消", null).setRequestCode(101).build().show();
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onCameraNeverAskAgain() {
        new AppSettingsDialog.Builder(this, "当前App需要申请相机及存储权限,需要打开设置页面么?")
                .setTitle("权限申请").setPositiveButton("确认").setNegativeButton("取消", null).setRequestCode(101).build().show();
    }

    /**
     * Positive answers the pending permission request with proceed and negative with cancel.
     */
    private void showRationaleDialog(String message, final PermissionRequest request) {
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

    // 需求描述编辑框监听
    private class DescriptionCounterWatcher implements TextWatcher {
        /**
         * Holds the text seen in onTextChanged so afterTextChanged can test its length against
         * maxLength.
         */
        private CharSequence temp;
        private int selectionStart;
        private int selectionEnd;
        /**
         * Matches the /500 suffix used for the counter in populateForm.
         */
        int maxLength = 500;
        private EditText editText;
        private TextView countView;

        public DescriptionCounterWatcher(EditText _text, TextView _countTextView) {
            editText = _text;
            countView = _countTextView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The count label comes from a string resource filled with the current length.
            String countText = mContext.getString(R.string.string_value_count_edit, s.length() + "");
            countView.setText(countText);
            selectionStart = editText.getSelectionStart();
            selectionEnd = editText.getSelectionEnd();
            // Over the limit, the character just before the cursor is removed; for example, 501
            // characters with the cursor at 200 deletes the range 199 to 200 and leaves 500.
            // setText then notifies this watcher again with the shorter text, and setSelection
            // puts the cursor back at the old start index.
            if (temp.length() > maxLength) {
                s.delete(selectionStart - 1, selectionEnd);
                int temp = selectionStart;
                editText.setText(s);
                editText.setSelection(temp);
            }

            //根据文本内容更新请求中的描述
            if (TextUtils.isEmpty(s.toString())) {
                request.setDescrption("");
                countView.setText("0/500");
            } else {
                request.setDescrption(s.toString());
            }
        }
    }

}
