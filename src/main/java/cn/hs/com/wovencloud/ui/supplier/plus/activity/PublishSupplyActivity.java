/*
 * Builds one scrolling form for three cases: publishing a new supply listing, editing an existing
 * one, or publishing an existing one again. It then submits the form to the server, either as a
 * new listing or as the set of fields that changed. A DelegateAdapter on a VirtualLayoutManager
 * stacks one head adapter per field, plus option grids, a product list, an image grid and a bottom
 * bar. Each head adapter is built around one PublishHeadItem, and submitSupply reads the values
 * back through the adapters' getters. With no supply item in the intent the form is built at once
 * from defaults. Otherwise the adapters are built only after the detail request returns and
 * fillEditItems has copied server values into the items.
 */
package cn.hs.com.wovencloud.ui.supplier.plus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ImageUploader;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.purchaser.plus.activity.VisibleContactActivity;
import cn.hs.com.wovencloud.ui.supplier.plus.bean.SupplyInfo;
import cn.hs.com.wovencloud.ui.supplier.plus.model.ProductCategoryData;
import cn.hs.com.wovencloud.ui.supplier.plus.model.ProductListResponse;
import cn.hs.com.wovencloud.ui.supplier.plus.model.PublishHeadItem;
import cn.hs.com.wovencloud.ui.supplier.plus.model.PublishPresenter;
import cn.hs.com.wovencloud.ui.supplier.plus.model.SupplyBean;
import cn.hs.com.wovencloud.ui.supplier.plus.model.SupplyDetail;
import cn.hs.com.wovencloud.ui.supplier.plus.adapter.PublishBodyAdapter;
import cn.hs.com.wovencloud.ui.supplier.plus.adapter.PublishBodyImageAdapter;
import cn.hs.com.wovencloud.ui.supplier.plus.adapter.PublishBodyProductAdapter;
import cn.hs.com.wovencloud.ui.supplier.plus.adapter.PublishBottomAdapter;
import cn.hs.com.wovencloud.ui.supplier.plus.adapter.PublishHeadAdapter;
import cn.hs.com.wovencloud.ui.supplier.plus.adapter.PublishListener;
import cn.hs.com.wovencloud.ui.supplier.setting.model.SupplyList;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.SupplyMyActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.db.SupplierSettingDbUtil;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.base.ActivityStack;
import com.app.framework.common.AppContextHolder;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.photoPicker.PhotoPickerActivity;
import com.app.framework.widget.photoPicker.manager.PhotoPickerManager;
import com.app.framework.widget.titleBarView.TitleBarPosition;
import com.app.framework.widget.titleBarView.TitleBarListener;
import com.lzy.okgo.model.HttpParams;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PublishSupplyActivity extends BaseActivity implements PublishListener {
    /**
     * Public; filled from server URLs when editing and from picker or camera results, so
     * getImagePaths returns a mixed list that submitSupply splits into kept URLs and files to
     * upload.
     */
    public PublishBodyImageAdapter imageAdapter;
    @BindView(R.id.publishSupplyRV)
    RecyclerView publishSupplyRV;
    /**
     * Created in initLayoutManager before any sub-adapter exists; initAdapters appends to it in
     * on-screen order, so it must be set before initAdapters runs.
     */
    private DelegateAdapter delegateAdapter;

    // head内容及取值
    private PublishHeadItem categoryItem;
    /**
     * Together with categoryItem, one item per form field, recreated by initDefaultItems;
     * initAdapters passes these objects to the head adapters, which is why fillEditItems fills
     * them before calling initAdapters.
     */
    private PublishHeadItem supplyTypeItem;
    private PublishHeadItem productItem;
    private PublishHeadItem descriptionItem;
    private PublishHeadItem imageItem;
    private PublishHeadItem sourceItem;
    private PublishHeadItem moqItem;
    private PublishHeadItem validityItem;
    private PublishHeadItem contactItem;
    private PublishHeadItem paymentItem;

    // headAdapter
    private PublishHeadAdapter categoryHeadAdapter;
    /**
     * Together with categoryHeadAdapter, one head adapter per field; submitSupply reads field
     * values through these adapters rather than from the item fields.
     */
    private PublishHeadAdapter supplyTypeHeadAdapter;
    private PublishHeadAdapter productHeadAdapter;
    private PublishHeadAdapter descriptionHeadAdapter;
    private PublishHeadAdapter imageHeadAdapter;
    private PublishHeadAdapter sourceHeadAdapter;
    private PublishHeadAdapter moqHeadAdapter;
    private PublishHeadAdapter validityHeadAdapter;
    private PublishHeadAdapter contactHeadAdapter;
    private PublishHeadAdapter paymentHeadAdapter;

    /**
     * Grid helpers that set the column count and percentage widths of the option grids;
     * initAdapters assigns the counts.
     */
    private GridLayoutHelper statusLayoutHelper;
    private GridLayoutHelper regionLayoutHelper;
    private GridLayoutHelper validityLayoutHelper;
    private GridLayoutHelper paymentLayoutHelper;

    private PublishBottomAdapter bottomAdapter;
    private PublishBodyProductAdapter productAdapter;

    private PublishBodyAdapter statusBodyAdapter;
    private PublishBodyAdapter regionBodyAdapter;
    private PublishBodyAdapter paymentBodyAdapter;
    private PublishBodyAdapter validityBodyAdapter;
    private PublishPresenter presenter;

    /**
     * The list item passed under SUPPLY_ITEM; null means a brand-new listing. When editing, it is
     * also the baseline submitSupply compares fields against so that only changes are sent.
     */
    private SupplyList.SupplyItem supplyInfo;
    /**
     * Read from ACTION_EXTRA only when supplyInfo is set; non-empty means publish again through
     * the add URL, empty means edit in place through the edit URL.
     */
    private String supplyId;
    // 编辑详情
    private SupplyDetail supplyDetail;

    /**
     * Option text shown in the grids, and also the keys that toSupplyTypeCode and toDisplayText
     * map to and from server codes, so renaming one needs a matching change there. The first
     * status, validity and payment entries are the defaults set in initDefaultItems.
     */
    private String[] statusOptions = new String[]{"现货", "新品", "清仓", "促销", "急售"};
    private String[] regionOptions = new String[]{"义乌", "东阳", "诸暨", "金华", "永康", "东北", "深圳", "其他"};
    private String[] validityOptions = new String[]{"长期有效", "3个月内", "2个月内", "30天内", "15天内", "7天内", "3天内", "当天"};
    private String[] paymentOptions = new String[]{"现金", "账期", "平台担保"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_supply;
    }

    /**
     * Sets up the layout manager first because both branches later add sub-adapters to
     * delegateAdapter. Without a supply item the form is built synchronously from defaults. With
     * one, the title depends on whether a supply id came along, and adapter creation waits for
     * loadSupplyDetail's success callback. The title bar's left button leads to the same discard
     * dialog as the back key.
     */
    @Override
    public void initListener() {
        super.initListener();
        initLayoutManager();
        // Only the presence of this Serializable extra decides between the new path and the edit
        // or republish path.
        supplyInfo = (SupplyList.SupplyItem) getIntent().getSerializableExtra(ParamKeys.SUPPLY_ITEM);
        if (supplyInfo == null) {
            initDefaultItems();
            initAdapters();
            setTitle("发布供应");
            publishSupplyRV.setAdapter(delegateAdapter);
        } else {
            supplyId = getIntent().getStringExtra(ParamKeys.ACTION_EXTRA);
            if (TextUtils.isEmpty(supplyId)) {
                setTitle("编辑供应");
            } else {
                setTitle("重新发布");
            }
            loadSupplyDetail();
        }
        getTitleBar().setListener(new TitleBarListener() {
            @Override
            public void onClick(View view, TitleBarPosition where) {
                if (where == TitleBarPosition.left) {
                    showDiscardDialog();
                }
            }
        });
    }

    /**
     * Replaces all ten fields with new items carrying type codes 1 to 10 in declaration order.
     * Category, supply type, description, validity and payment are marked required. Choice fields
     * start on their first option text, and text fields start empty.
     */
    private void initDefaultItems() {
        categoryItem = new PublishHeadItem();
        supplyTypeItem = new PublishHeadItem();
        productItem = new PublishHeadItem();
        descriptionItem = new PublishHeadItem();
        imageItem = new PublishHeadItem();
        sourceItem = new PublishHeadItem();
        moqItem = new PublishHeadItem();
        validityItem = new PublishHeadItem();
        contactItem = new PublishHeadItem();
        paymentItem = new PublishHeadItem();

        categoryItem.isRequired = true;
        categoryItem.title = "产品分类";
        categoryItem.content = "";
        categoryItem.type = 1;

        supplyTypeItem.isRequired = true;
        supplyTypeItem.title = "供货类型";
        supplyTypeItem.content = "现货";
        supplyTypeItem.type = 2;

        productItem.isRequired = false;
        productItem.title = "供货产品";
        productItem.content = "";
        productItem.type = 3;

        descriptionItem.isRequired = true;
        descriptionItem.title = "详细描述";
        descriptionItem.content = "";
        descriptionItem.type = 4;

        imageItem.isRequired = false;
        imageItem.title = "添加图片";
        imageItem.content = "";
        imageItem.type = 5;

        sourceItem.isRequired = false;
        sourceItem.title = "货源地";
        sourceItem.content = "";
        sourceItem.type = 6;

        moqItem.isRequired = false;
        moqItem.title = "起订量";
        moqItem.content = "";
        moqItem.type = 7;

        validityItem.isRequired = true;
        validityItem.title = "有效期";
        validityItem.content = "长期有效";
        validityItem.type = 8;

        contactItem.isRequired = false;
        contactItem.title = "可见联系人";
        contactItem.content = "对平台公开";
        contactItem.type = 9;

        paymentItem.isRequired = true;
        paymentItem.title = "收款方式";
        paymentItem.content = "现金";
        paymentItem.type = 10;
    }

    /**
     * Overwrites the fresh defaults with the loaded detail, then builds the adapters through
     * fillEditAdapters. Choice fields get display text from toDisplayText with group 1 for supply
     * type, 2 for validity and 3 for payment. Description and minimum order go into editTxt, the
     * typed-text slot that submitSupply reads. The category label comes from a local database
     * lookup on the alias id.
     */
    private void fillEditItems() {
        categoryItem.content = SupplierSettingDbUtil.getInstance().getCateAliasName(supplyDetail.getCate_sys_alias_id());
        categoryItem.cate_sys_alias_id = supplyDetail.getCate_sys_alias_id();
        supplyTypeItem.content = toDisplayText(supplyDetail.getSupply_type(), 1);
        descriptionItem.editTxt = supplyDetail.getDescrption();
        sourceItem.content = supplyDetail.getSoure_addr();
        moqItem.editTxt = supplyDetail.getMoq();
        validityItem.content = toDisplayText(supplyDetail.getValidity_day(), 2);
        paymentItem.content = toDisplayText(supplyDetail.getReceipt_type(), 3);
        moqItem.editTxt = supplyDetail.getMoq();
        fillEditAdapters();
    }

    /**
     * Builds the adapters around the filled items, then seeds their selections. These are a unit
     * made from the detail's unit id and name, a category carrying only the alias id as its label
     * id, and the loaded goods marked selected. The loaded image URLs are added too, and
     * submitSupply later treats them as already uploaded. The non-null category set here is what
     * lets an unchanged edit pass submitSupply's category check.
     */
    private void fillEditAdapters() {
        initAdapters();
        ProductCategoryData.CateInfo.LabelInfo.UnitInfo selectedUnit = new ProductCategoryData.CateInfo.LabelInfo.UnitInfo();
        selectedUnit.setUnit_id(supplyDetail.getUnit_id());
        selectedUnit.setUnit_name(supplyDetail.getUnit_name());
        moqHeadAdapter.setSelectedUnit(selectedUnit);
        publishSupplyRV.setAdapter(delegateAdapter);
        ProductCategoryData.CateInfo.LabelInfo selectedCategory = new ProductCategoryData.CateInfo.LabelInfo();
        selectedCategory.setLabel_sys_id(supplyDetail.getCate_sys_alias_id());
        categoryHeadAdapter.setSelectedCategory(selectedCategory);
        List<ProductListResponse.ProductItem> productCaches = new ArrayList<>();
        for (int i = 0; i < supplyDetail.getSupply_goods_info().size(); i++) {
            SupplyDetail.ProductListResponse goodsItem = supplyDetail.getSupply_goods_info().get(i);
            ProductListResponse.ProductItem cacheItem = new ProductListResponse.ProductItem();
            cacheItem.setImage_url(goodsItem.getGoods_pic_url());
            cacheItem.setGoods_name(goodsItem.getGoods_name());
            cacheItem.setGoods_no(goodsItem.getGoods_no());
            cacheItem.setGoods_id(goodsItem.getGoods_id());
            cacheItem.setIs_selected(1);
            productCaches.add(cacheItem);
        }
        for (int i = 0; i < supplyDetail.getSupply_pic_info().size(); i++) {
            imageAdapter.addImage(supplyDetail.getSupply_pic_info().get(i).getImage_url());
        }
        productAdapter.setProducts(productCaches);
        notifyAllAdapters();
    }

    /**
     * Rebinds every sub-adapter and then the combined adapter after the bulk changes made while
     * filling edit data.
     */
    private void notifyAllAdapters() {
        productAdapter.notifyDataSetChanged();
        categoryHeadAdapter.notifyDataSetChanged();
        supplyTypeHeadAdapter.notifyDataSetChanged();
        productHeadAdapter.notifyDataSetChanged();
        descriptionHeadAdapter.notifyDataSetChanged();
        imageHeadAdapter.notifyDataSetChanged();
        sourceHeadAdapter.notifyDataSetChanged();
        moqHeadAdapter.notifyDataSetChanged();
        validityHeadAdapter.notifyDataSetChanged();
        contactHeadAdapter.notifyDataSetChanged();
        paymentHeadAdapter.notifyDataSetChanged();
        productAdapter.notifyDataSetChanged();
        statusBodyAdapter.notifyDataSetChanged();
        regionBodyAdapter.notifyDataSetChanged();
        paymentBodyAdapter.notifyDataSetChanged();
        validityBodyAdapter.notifyDataSetChanged();
        imageAdapter.notifyDataSetChanged();
        productAdapter.notifyDataSetChanged();
        bottomAdapter.notifyDataSetChanged();
        delegateAdapter.notifyDataSetChanged();
    }

    // 加载供应详情
    private void loadSupplyDetail() {
        // Requests the full detail for the passed list item by its supply and seller ids. On
        // success the detail is stored first, because fillEditItems and later submitSupply read
        // supplyDetail; then the items are reset to defaults and filled.
        ApiRequests.postRequest(ApiManager.getInstance().getSupplyDetailUrl())
                .params(ParamKeys.SUPPLY_ID, supplyInfo.getSupply_id())
                .params(ParamKeys.SELLER_ID, supplyInfo.getSeller_id())
                .execute(new JsonCallback<SupplyDetail>(getActivity()) {
                    @Override
                    protected void onFailed(int code, String msg, Call call) {

                    }

                    @Override
                    protected void onSuccess(SupplyDetail data, Call call) {
                        supplyDetail = data;
                        initDefaultItems();
                        fillEditItems();
                        // Runs after filling, so the hook receives the loaded category alias id.
                        onCategoryLoaded(supplyDetail.getCate_sys_alias_id());
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {

                    }
                });
    }

    /**
     * Attaches the VirtualLayoutManager to the list and wraps it in the DelegateAdapter; the
     * list's adapter itself is set later, once sub-adapters have been added.
     */
    private void initLayoutManager() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext2());
        publishSupplyRV.setLayoutManager(virtualLayoutManager);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
    }

    /**
     * Creates every sub-adapter and appends them to delegateAdapter; the addAdapter order is the
     * on-screen order. That order is category, supply type with its grid, products, description,
     * images, source with its region grid, minimum order, validity with its grid, payment with its
     * grid, and the bottom bar. Each option grid is linked both ways with its head adapter and
     * item. Each path calls this once.
     */
    private void initAdapters() {
        // 初始化头布局adapter
        float weights[] = {25.0f, 25.0f, 25.0f, 25.0f};
        // Each head gets its own LinearLayoutHelper, giving one row per field.
        categoryHeadAdapter = new PublishHeadAdapter(new LinearLayoutHelper(), categoryItem);
        supplyTypeHeadAdapter = new PublishHeadAdapter(new LinearLayoutHelper(), supplyTypeItem);
        productHeadAdapter = new PublishHeadAdapter(new LinearLayoutHelper(), productItem);
        descriptionHeadAdapter = new PublishHeadAdapter(new LinearLayoutHelper(), descriptionItem);
        imageHeadAdapter = new PublishHeadAdapter(new LinearLayoutHelper(), imageItem);
        sourceHeadAdapter = new PublishHeadAdapter(new LinearLayoutHelper(), sourceItem);
        moqHeadAdapter = new PublishHeadAdapter(new LinearLayoutHelper(), moqItem);
        validityHeadAdapter = new PublishHeadAdapter(new LinearLayoutHelper(), validityItem);
        contactHeadAdapter = new PublishHeadAdapter(new LinearLayoutHelper(), contactItem);
        paymentHeadAdapter = new PublishHeadAdapter(new LinearLayoutHelper(), paymentItem);

        // 初始化body adapter
        statusLayoutHelper = new GridLayoutHelper(5);
        // Five equal 20 percent columns hold the five status options. Region and validity share
        // the four 25 percent weights, and their eight options each fill two rows.
        statusLayoutHelper.setWeights(new float[]{20.0f, 20.0f, 20.0f, 20.0f, 20.0f});
        regionLayoutHelper = new GridLayoutHelper(4);
        regionLayoutHelper.setWeights(weights);
        validityLayoutHelper = new GridLayoutHelper(4);
        validityLayoutHelper.setWeights(weights);
        paymentLayoutHelper = new GridLayoutHelper(3);
        paymentLayoutHelper.setWeights(new float[]{33.33f, 33.33f, 33.33f});

        statusBodyAdapter = new PublishBodyAdapter(statusLayoutHelper, statusOptions);
        regionBodyAdapter = new PublishBodyAdapter(regionLayoutHelper, regionOptions);
        validityBodyAdapter = new PublishBodyAdapter(validityLayoutHelper, validityOptions);
        // The image grid reuses the three-column helper with 33.33 percent weights, while the
        // payment grid gets a fresh three-column helper without weights.
        imageAdapter = new PublishBodyImageAdapter(this, paymentLayoutHelper, new ArrayList<String>());
        paymentBodyAdapter = new PublishBodyAdapter(new GridLayoutHelper(3), paymentOptions);
        bottomAdapter = new PublishBottomAdapter(new LinearLayoutHelper(), this);
        productAdapter = new PublishBodyProductAdapter(this, new LinearLayoutHelper());

        delegateAdapter.addAdapter(categoryHeadAdapter);
        // The category head is given the minimum-order head, which also holds the selected unit
        // that submitSupply reads.
        categoryHeadAdapter.bindUnitAdapter(moqHeadAdapter);
        delegateAdapter.addAdapter(supplyTypeHeadAdapter);
        delegateAdapter.addAdapter(statusBodyAdapter);
        statusBodyAdapter.setHeadAdapter(supplyTypeHeadAdapter, supplyTypeItem);
        supplyTypeHeadAdapter.attach(statusBodyAdapter, this);
        delegateAdapter.addAdapter(productHeadAdapter);
        delegateAdapter.addAdapter(productAdapter);
        delegateAdapter.addAdapter(descriptionHeadAdapter);
        delegateAdapter.addAdapter(imageHeadAdapter);
        delegateAdapter.addAdapter(imageAdapter);
        delegateAdapter.addAdapter(sourceHeadAdapter);
        delegateAdapter.addAdapter(regionBodyAdapter);
        regionBodyAdapter.setHeadAdapter(sourceHeadAdapter, sourceItem);
        sourceHeadAdapter.attach(regionBodyAdapter, this);
        delegateAdapter.addAdapter(moqHeadAdapter);
        delegateAdapter.addAdapter(validityHeadAdapter);
        delegateAdapter.addAdapter(validityBodyAdapter);
        validityHeadAdapter.attach(validityBodyAdapter, this);
        validityBodyAdapter.setHeadAdapter(validityHeadAdapter, validityItem);
        delegateAdapter.addAdapter(paymentHeadAdapter);
        delegateAdapter.addAdapter(paymentBodyAdapter);
        paymentHeadAdapter.attach(paymentBodyAdapter, this);
        paymentBodyAdapter.setHeadAdapter(paymentHeadAdapter, paymentItem);
        delegateAdapter.addAdapter(bottomAdapter);
    }

    /**
     * The right title-bar button only rebinds the whole list.
     */
    @Override
    public void onTitleBarClick(View view, TitleBarPosition where) {
        super.onTitleBarClick(view, where);
        if (where == TitleBarPosition.right) {
            delegateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only rebinds the whole list.
     */
    public void registerHomeWatcher() {
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * Handles three results. Code 1103 with the picker's RESULT_PHOTOS appends the returned path
     * list. Code 1 with RESULT_OK appends the camera capture path from PhotoPickerManager. Code
     * 1104 with RESULT_OK takes the product list returned under data. Image paths added here are
     * local files, so submitSupply will upload them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 当多选像返回时
        if (requestCode == 1103 && resultCode == PhotoPickerActivity.RESULT_PHOTOS) {
            //加载图片
            ArrayList<String> arrayList = (ArrayList<String>) data.getExtras().getSerializable(PhotoPickerActivity.KEY_PHOTOS);
            imageAdapter.addImages(arrayList);
            imageAdapter.notifyDataSetChanged();
            delegateAdapter.notifyDataSetChanged();
        }
        // 当拍照返回时
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String photo_file = PhotoPickerManager.getInstance().getCapturePath();
            imageAdapter.addImage(photo_file);
            imageAdapter.notifyDataSetChanged();
        }
        // 从添加产品返回
        if (requestCode == 1104 && resultCode == RESULT_OK) {
            // Replaces rather than merges, since openAddProduct sent the current selection along;
            // the description head is rebound as well.
            List<ProductListResponse.ProductItem> productCaches = (List<ProductListResponse.ProductItem>) data.getExtras().getSerializable("data");
            productAdapter.setProducts(productCaches);
            productAdapter.notifyDataSetChanged();
            refreshDescriptionAdapter();
            delegateAdapter.notifyDataSetChanged();
        }
    }

    // 发布/保存草稿
    @Override
    public void onPublish(Boolean isPublish) {
        // Both this listener call and the butterknife click handler end in submitSupply; true
        // publishes, false saves a draft.
        if (isPublish) {
            submitSupply(isPublish);
        } else {
            submitSupply(isPublish);
        }
    }

    // butterKnife手动注解点击事件
    @OnClick({R.id.bottom_save, R.id.bottom_publish})
    void click(View view) {
        // Save passes false and publish passes true, matching onPublish.
        switch (view.getId()) {
            case R.id.bottom_save:
                submitSupply(false);
                break;
            case R.id.bottom_publish:
                submitSupply(true);
                break;
        }
    }

    // 提交供应
    private void submitSupply(final Boolean isPublish) {
        // Validates, then builds the request in one of two shapes. A new listing or a republish
        // gets a full SUPPLY_INFO JSON; an edit gets only the changed fields plus ids. Images are
        // handled last, because local files must be uploaded and their URLs added before
        // postSupply can run.
        final HttpParams httpParams = new HttpParams();
        // For a new listing this stays null until the user picks a category, which the first check
        // rejects.
        ProductCategoryData.CateInfo.LabelInfo category = categoryHeadAdapter.getSelectedCategory();
        PublishHeadItem supplyTypeHeadItem = supplyTypeHeadAdapter.getHeadItem();
        List<ProductListResponse.ProductItem> productList = productAdapter.getProducts();
        PublishHeadItem descriptionHeadItem = descriptionHeadAdapter.getHeadItem();
        ArrayList<String> images = imageAdapter.getImagePaths();
        PublishHeadItem sourceHeadItem = sourceHeadAdapter.getHeadItem();
        PublishHeadItem moqHeadItem = moqHeadAdapter.getHeadItem();
        PublishHeadItem validityHeaditem = validityHeadAdapter.getHeadItem();
        PublishHeadItem paymentHeadItem = paymentHeadAdapter.getHeadItem();

        if (category == null) {
            ToastUtils2.show("请选择产品分类");
            return;
        }
        if (TextUtils.isEmpty(descriptionHeadItem.editTxt)) {
            ToastUtils2.show("请详细描述你要供应的产品信息");
            return;
        }
        // Zero images are allowed and three or more pass, but one or two are rejected; for
        // example, two picked photos show the toast and nothing is sent.
        if (images.size() >= 1 && images.size() < 3) {
            ToastUtils2.show("请至少选择3张图片");
            return;
        }
        //添加商品列表
        if (productList != null) {
            // Each selected product becomes a GoodsInfo with its id, image URL and an offer
            // quantity of "0", and all are sent as one JSON array. When no products remain and the
            // loaded detail had goods, -1 is sent under the same key instead.
            if (productList.size() > 0) {
                List<SupplyInfo.GoodsInfo> goodsInfos = new ArrayList<>();
                for (int i = 0; i < productList.size(); i++) {
                    SupplyInfo.GoodsInfo goodsInfo = new SupplyInfo.GoodsInfo();
                    goodsInfo.setGoods_id(productList.get(i).getGoods_id());
                    goodsInfo.setGoods_pic_url(productList.get(i).getImage_url());
                    goodsInfo.setOffer_qty("0");
                    goodsInfos.add(goodsInfo);
                }
                httpParams.put(ParamKeys.SUPPLY_GOODS_INFO, AppContextHolder.toJson(goodsInfos));
            } else {
                if (supplyInfo != null && supplyDetail.getSupply_goods_info().size() > 0) {
                    httpParams.put(ParamKeys.SUPPLY_GOODS_INFO, -1);
                }
            }
        } else {
            if (supplyInfo != null && supplyDetail.getSupply_goods_info().size() > 0) {
                httpParams.put(ParamKeys.SUPPLY_GOODS_INFO, -1);
            }
        }
        // 发布新供应或重新发布
        if (supplyInfo == null | !TextUtils.isEmpty(supplyId)) {
            // Supply type, validity and payment codes all come from toSupplyTypeCode, which covers
            // all three option sets. The minimum order is included only when text is present, is
            // not "0" and a unit is chosen; for example, "500" with no unit sends no minimum order
            // at all.
            SupplyInfo.SupplyDetail detail = new SupplyInfo.SupplyDetail();
            detail.setCate_sys_alias_id(category.getLabel_sys_id());
            detail.setSupply_type(toSupplyTypeCode(supplyTypeHeadItem.content));
            detail.setValidity_day(toSupplyTypeCode(validityHeaditem.content));
            detail.setReceipt_type(toSupplyTypeCode(paymentHeadItem.content));
            detail.setDescrption(descriptionHeadItem.editTxt);
            detail.setSoure_addr(sourceHeadItem.content);
            if (moqHeadItem.editTxt != null && !moqHeadItem.editTxt.equals("0")) {
                if(moqHeadAdapter.getSelectedUnit()!=null){
                    detail.setMoq(moqHeadItem.editTxt);
                    detail.setUnit_id(moqHeadAdapter.getSelectedUnit().getUnit_id());
                    detail.setUnit_name(moqHeadAdapter.getSelectedUnit().getUnit_name());
                }
            }
            httpParams.put(ParamKeys.SUPPLY_INFO, detail.toJSONString());
        } else {
            // 编辑供应时，起订量为0或未选择单位则清空单位
            if (moqHeadItem.editTxt != null) {
                // For an edit the minimum order is sent whenever it has text. With "0", or with no
                // unit chosen, the unit is reset to id 0 and an empty name; for example, "0" sends
                // moq "0" and unit id 0.
                if (!moqHeadItem.editTxt.equals("0")) {
                    if(moqHeadAdapter.getSelectedUnit()!=null){
                        httpParams.put(ParamKeys.MOQ, moqHeadItem.editTxt);
                        httpParams.put(ParamKeys.UNIT_ID, moqHeadAdapter.getSelectedUnit().getUnit_id());
                        httpParams.put(ParamKeys.UNIT_NAME, moqHeadAdapter.getSelectedUnit().getUnit_name());
                    }else{
                        httpParams.put(ParamKeys.MOQ, moqHeadItem.editTxt);
                        httpParams.put(ParamKeys.UNIT_ID, 0);
                        httpParams.put(ParamKeys.UNIT_NAME, "");
                    }
                } else {
                    httpParams.put(ParamKeys.MOQ, moqHeadItem.editTxt);
                    httpParams.put(ParamKeys.UNIT_ID, 0);
                    httpParams.put(ParamKeys.UNIT_NAME, "");
                }
            }
            // Each field below is compared with the list item passed in, not the loaded detail,
            // and is sent only when different; for example, an unchanged category adds no
            // CATE_SYS_ALIAS_ID. The source uses TextUtils.equals, so a null on either side is
            // compared without throwing.
            if (!category.getLabel_sys_id().equals(supplyInfo.getCate_sys_alias_id())) {
                httpParams.put(ParamKeys.CATE_SYS_ALIAS_ID, category.getLabel_sys_id());
            }
            if (!toSupplyTypeCode(supplyTypeHeadItem.content).equals(supplyInfo.getSupply_type())) {
                httpParams.put(ParamKeys.SUPPLY_TYPE, toSupplyTypeCode(supplyTypeHeadItem.content));
            }
            if (!toSupplyTypeCode(validityHeaditem.content).equals(supplyInfo.getValidity_day())) {
                httpParams.put(ParamKeys.VALIDITY_DAY, toSupplyTypeCode(validityHeaditem.content));
            }
            if (!toSupplyTypeCode(paymentHeadItem.content).equals(supplyInfo.getReceipt_type())) {
                httpParams.put("receipt_type", toSupplyTypeCode(paymentHeadItem.content));
            }
            if (!descriptionHeadItem.editTxt.equals(supplyInfo.getDescrption())) {
                httpParams.put(ParamKeys.DESCRIPTION, descriptionHeadItem.editTxt);
            }
            if (!TextUtils.equals(sourceHeadItem.content, supplyInfo.getSoure_addr())) {
                httpParams.put(ParamKeys.SOURCE_ADDR, sourceHeadItem.content);
            }
            // The ids identifying the listing are always sent for an edit.
            httpParams.put(ParamKeys.SUPPLY_ID, supplyInfo.getSupply_id());
            httpParams.put(ParamKeys.SELLER_ID, supplyInfo.getSeller_id());
        }
        // Both shapes carry the logged-in seller and user ids from preferences.
        httpParams.put(ParamKeys.LOGIN_SELLER_ID, PreferenceHelper.getInstance(getContext2()).getString(ParamKeys.SELLER_ID));
        httpParams.put(ParamKeys.LOGIN_USER_ID, PreferenceHelper.getInstance(getContext2()).getString(ParamKeys.USER_ID));
        // 过滤已上传的图片
        if (images != null) {
            // Splits the paths. Those containing one of the four platform host names are already
            // uploaded and kept as PicInfo URLs in list order. Everything else is taken as a local
            // file path to upload.
            if (images.size() > 0) {
                final List<SupplyInfo.PicInfo> picInfos = new ArrayList<>();
                final List<File> files_upload = new ArrayList<>();
                for (int i = 0; i < images.size(); i++) {
                    if (images.get(i).contains("p.weaveshop.example") ||
                            images.get(i).contains("www.weaveshop.example") ||
                            images.get(i).contains("app.weaveshop.example") ||
                            images.get(i).contains("dp.weaveshop.example")) {
                        SupplyInfo.PicInfo picInfo = new SupplyInfo.PicInfo();
                        picInfo.setImage_url(images.get(i));
                        picInfos.add(picInfo);
                    } else {
                        files_upload.add(new File(images.get(i)));
                    }
                }
                // With nothing to upload, a new listing or republish always sends the kept URL
                // list. An edit sends it only when the count differs from the loaded detail; for
                // example, going from 4 images to 3 sends the 3 URLs, while keeping all 4 sends no
                // image field.
                if (files_upload.size() == 0) {
                    if (supplyInfo == null | !TextUtils.isEmpty(supplyId)) {
                        httpParams.put(ParamKeys.SUPPLY_PIC_INFO, AppContextHolder.toJson(picInfos));
                    }
                    // 图片数量有变化时提交图片列表
                    if (supplyDetail.getSupply_pic_info().size() != images.size()) {
                        httpParams.put(ParamKeys.SUPPLY_PIC_INFO, AppContextHolder.toJson(picInfos));
                    }
                    postSupply(httpParams, isPublish);
                } else {
                    // The upload runs first and postSupply is called from its success callback, so
                    // the request waits for the upload. Uploaded URLs are appended after the kept
                    // ones, which puts existing images first.
                    ImageUploader.getInstance().upload(new ImageUploader.UploadCallback() {
                        @Override
                        public void onSuccess(List<String> urls) {
                            for (int i = 0; i < urls.size(); i++) {
                                SupplyInfo.PicInfo picInfo = new SupplyInfo.PicInfo();
                                picInfo.setImage_url(urls.get(i));
                                picInfos.add(picInfo);
                            }
                            httpParams.put(ParamKeys.SUPPLY_PIC_INFO, AppContextHolder.toJson(picInfos));
                            postSupply(httpParams, isPublish);
                        }
                    }, files_upload);
                }
            } else {
                // An emptied image list on an edit whose detail had pictures sends -1 under
                // SUPPLY_PIC_INFO; otherwise no image field is sent.
                if (supplyInfo != null && supplyDetail.getSupply_pic_info().size() > 0) {
                    httpParams.put(ParamKeys.SUPPLY_PIC_INFO, -1);
                }
                //请求添加供应
                postSupply(httpParams, isPublish);
            }
        } else {
            if (supplyInfo != null && supplyDetail.getSupply_pic_info().size() > 0) {
                httpParams.put(ParamKeys.SUPPLY_PIC_INFO, -1);
            }
            postSupply(httpParams, isPublish);
        }
    }

    /**
     * Uses the same mode test as submitSupply to post to the add URL for a new listing or
     * republish, and to the edit URL otherwise. On success, publishing opens the visible-contact
     * screen and saving opens the draft screen; either way a SupplyBean goes under BEAN and this
     * screen closes.
     */
    private void postSupply(HttpParams params, final Boolean isPublish) {
        //请求添加供应
        Log.i(TAG, "supplyAdd: " + AppContextHolder.toJson(params));
        if (supplyInfo == null | !TextUtils.isEmpty(supplyId)) {
            // 添加供应
            ApiRequests.postRequest(ApiManager.getInstance().getAddSupplyUrl())
                    .params(params)
                    .execute(new JsonCallback<SupplyBean>(getActivity()) {
                        @Override
                        protected void onFailed(int code, String msg, Call call) {

                        }

                        @Override
                        protected void onSuccess(SupplyBean data, Call call) {
                            // 跳转逻辑
                            Bundle bundle = new Bundle();
                            // The add response's own SupplyBean is forwarded to the next screen.
                            bundle.putSerializable(ParamKeys.BEAN, data);
                            if (isPublish) {
                                Intent intent = new Intent(getActivity(), VisibleContactActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), PublishSaveDraftActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                            finish();
                        }

                        @Override
                        protected void onError(Call call, Response response, Exception e) {

                        }
                    });
        } else {
            // 编辑供应
            ApiRequests.postRequest(ApiManager.getInstance().getEditSupplyUrl())
                    .params(params)
                    .execute((new com.app.framework.http.callback.JsonCallback<BaseResponse>(getActivity()) {
                        // Uses the framework JsonCallback, where a return state of 1 means the
                        // edit was accepted; any other state shows returnData as a toast and keeps
                        // the screen open. On success the forwarded SupplyBean is rebuilt from the
                        // list item, and SupplyMyActivity is also finished from the activity
                        // stack.
                        @Override
                        public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                            if (baseResponse.getReturnState() == 1) {
                                showLongToast("编辑成功");
                                SupplyBean data = new SupplyBean();
                                data.setSeller_id(supplyInfo.getSeller_id());
                                data.setSupply_id(supplyInfo.getSupply_id());
                                data.setSupply_no(supplyInfo.getSupply_no());
                                data.setSupply_title(supplyInfo.getSupply_title());
                                Bundle bundle = new Bundle();
                                bundle.putSerializable(ParamKeys.BEAN, data);
                                if (isPublish) {
                                    Intent intent = new Intent(getActivity(), VisibleContactActivity.class);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getActivity(), PublishSaveDraftActivity.class);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                                ActivityStack.getInstance().finishActivity(SupplyMyActivity.class);
                                finish();
                            } else {
                                showToast(baseResponse.getReturnData().toString());
                            }
                        }
                    }));
        }
    }

    // 由文本转编码
    public String toSupplyTypeCode(String string) {
        // Maps option text from all three groups to server codes. Codes overlap across groups: "1"
        // stands for "现货", "当天" and "现金", so the reverse mapping needs the group number. Status
        // codes are 1, 2, 4, 8 and 16. Validity runs 1 to 7 from "当天" up to "3个月内", with "长期有效" as
        // "20". Payment uses 1, 2 and 4. Unknown text returns "", and a null argument throws.
        if (string.equals("现货")) {
            return "1";
        } else if (string.equals("新品")) {
            return "2";
        } else if (string.equals("清仓")) {
            return "4";
        } else if (string.equals("促销")) {
            return "8";
        } else if (string.equals("急售")) {
            return "16";
        } else if (string.equals("当天")) {
            return "1";
        } else if (string.equals("3天内")) {
            return "2";
        } else if (string.equals("7天内")) {
            return "3";
        } else if (string.equals("15天内")) {
            return "4";
        } else if (string.equals("30天内")) {
            return "5";
        } else if (string.equals("2个月内")) {
            return "6";
        } else if (string.equals("3个月内")) {
            return "7";
        } else if (string.equals("长期有效")) {
            return "20";
        } else if (string.equals("现金")) {
            return "1";
        } else if (string.equals("账期")) {
            return "2";
        } else if (string.equals("平台担保")) {
            return "4";
        } else {
            return "";
        }
    }

    // 由编码转文本
    public String toDisplayText(String code, int match) {
        // Reverses toSupplyTypeCode within one group: match 1 is supply type, 2 is validity and 3
        // is payment. For example, code "4" gives "清仓" with match 1, "15天内" with match 2 and
        // "平台担保" with match 3. An unknown code or group falls through to "", and code must not be
        // null because equals is called on it.
        if (match == 1) {
            if (code.equals("1")) {
                return "现货";
            } else if (code.equals("2")) {
                return "新品";
            } else if (code.equals("4")) {
                return "清仓";
            } else if (code.equals("8")) {
                return "促销";
            } else if (code.equals("16")) {
                return "急售";
            }
        }
        if (match == 2) {
            if (code.equals("1")) {
                return "当天";
            } else if (code.equals("2")) {
                return "3天内";
            } else if (code.equals("3")) {
                return "7天内";
            } else if (code.equals("4")) {
                return "15天内";
            } else if (code.equals("5")) {
                return "30天内";
            } else if (code.equals("6")) {
                return "2个月内";
            } else if (code.equals("7")) {
                return "3个月内";
            } else if (code.equals("20")) {
                return "长期有效";
            }
        }
        if (match == 3) {
            if (code.equals("1")) {
                return "现金";
            } else if (code.equals("2")) {
                return "账期";
            } else if (code.equals("4")) {
                return "平台担保";
            }
        }
        return "";
    }

    /**
     * 打开添加商品页面，带上已选择的商品
     */
    public void openAddProduct() {
        // Passes the current selection under BEAN and starts the product screen with request code
        // 1104. It starts it from whichever activity Core reports as current, so the result
        // reaches this onActivityResult only when that activity is this screen.
        Intent intent = new Intent(Core.getInstance(), PublishAddProductActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ParamKeys.BEAN, (Serializable) productAdapter.getProducts());
        intent.putExtras(bundle);
        Core.getInstance().getCurrentActivity().startActivityForResult(intent, 1104);
    }

    /**
     * 更新产品描述布局
     */
    public void refreshDescriptionAdapter() {
        // Rebinds only the description head; onActivityResult calls it after the product list is
        // replaced.
        descriptionHeadAdapter.notifyDataSetChanged();
    }

    public void scrollToLastItem() {
        // Scrolls to the last position of the combined list, which belongs to bottomAdapter
        // because it is added last.
        publishSupplyRV.scrollToPosition(delegateAdapter.getItemCount() - 1);
    }

    /**
     * Called by loadSupplyDetail with the loaded alias id once the form is filled.
     */
    public void onCategoryLoaded(String cate_sys_alias_id) {
    }

    // 监听用户按键事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the discard dialog and returns false without calling super, so the
        // activity's default back handling does not run. Closing then goes through the dialog's
        // confirm button. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDiscardDialog();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    // 显示放弃修改对话框
    public void showDiscardDialog() {
        // Cancel only dismisses the dialog; confirm dismisses it and finishes the screen without
        // submitting, so any unsaved entries are dropped.
        new SweetAlertDialog(getActivity(), 0)
                .setTitleText("提示")
                .setCancelText("　　取消　　")
                .setConfirmText("　　放弃　　")
                .setContentText("是否放弃修改？")
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        finish();
                    }
                })
                .show();
    }
}
