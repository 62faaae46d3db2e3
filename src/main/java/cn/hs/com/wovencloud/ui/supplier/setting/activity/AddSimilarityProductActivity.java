/*
 * Drives a screen that copies an existing product into a new product listing. It fetches the
 * source goods over the network and fills the form with its name, number, description, images,
 * category and attributes. It then loads the category's spec labels and attributes from the local
 * label database. Sub-screens for specs, extra attributes, photos and detail pictures return
 * results through onActivityResult, and spec prices arrive through an event. The title-bar submit
 * button checks the form, uploads any local images, builds a GoodsEditInfo and posts it as a new
 * goods record. A change of category through the popup clears the spec and attribute state and
 * rebuilds it for the new category.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.base.PermissionCallback;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.base.me.manager.FullyLinearLayoutManager;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiManager2;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ImageUploader;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.supplier.setting.model.GoodsDetail;
import cn.hs.com.wovencloud.ui.supplier.setting.model.GoodsInfo;
import cn.hs.com.wovencloud.ui.supplier.setting.model.LabelInfo;
import cn.hs.com.wovencloud.ui.supplier.setting.model2.AttrItemInfo;
import cn.hs.com.wovencloud.ui.supplier.setting.model2.GoodsAddResult;
import cn.hs.com.wovencloud.ui.supplier.setting.model2.GoodsAttrInfo;
import cn.hs.com.wovencloud.ui.supplier.setting.model2.GoodsDetailPic;
import cn.hs.com.wovencloud.ui.supplier.setting.model2.GoodsEditInfo;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.RImageAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.RImagePicAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.SupplyRequisiteAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelAliasAttr;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelAliasStd;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelItem;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelItemAliasAttr;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelItemAliasStd;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelSysData;
import cn.hs.com.wovencloud.ui.supplier.setting.db.SupplierSettingDbUtil;
import cn.hs.com.wovencloud.ui.supplier.setting.pop.ProductTypePop;
import cn.hs.com.wovencloud.ui.supplier.setting.pop.TypeSelectListener;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.dialog.ConfirmDialog;
import cn.hs.com.wovencloud.widget.dialog.DialogManager;

import com.app.framework.base.ActivityStack;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.event.EventMessage;
import com.app.framework.common.AppContextHolder;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.watcher.LimitTextWatcher;
import com.app.framework.widget.listView.NoScrollGridView;
import com.app.framework.widget.listView.NoScrollListView;
import com.app.framework.widget.photoPicker.PhotoPickerActivity;
import com.app.framework.widget.photoPicker.manager.PhotoPickerManager;
import com.app.framework.widget.popwindow.PopupMenu;
import com.app.framework.widget.popwindow.SelectAdapter;
import com.app.framework.widget.titleBarView.TitleBarPosition;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Nearly all state lives in fields shared by the network callbacks, the sub-screen results and the
 * submit path, so the order in which these fill them matters.
 */
public class AddSimilarityProductActivity extends BaseActivity {
    @BindView(R.id.publishHeadIV)
    ImageView publishHeadIV;
    @BindView(R.id.productNameET)
    EditText productNameET;
    @BindView(R.id.productGoodsNumberET)
    EditText productGoodsNumberET;
    @BindView(R.id.productDescriptionET)
    EditText productDescriptionET;
    @BindView(R.id.productRequisiteLV)
    NoScrollListView productRequisiteLV;
    @BindView(R.id.productTypeTV)
    TextView productTypeTV;
    @BindView(R.id.productTypeLL)
    LinearLayout productTypeLL;
    @BindView(R.id.productStandardTV)
    TextView productStandardTV;
    @BindView(R.id.productStandardLL)
    LinearLayout productStandardLL;
    @BindView(R.id.productSiziTV)
    TextView productSiziTV;
    @BindView(R.id.productMoreTV)
    TextView productMoreTV;
    @BindView(R.id.productMoreLL)
    LinearLayout productMoreLL;
    @BindView(R.id.productEditGV)
    NoScrollGridView productEditGV;
    @BindView(R.id.addIMG)
    ImageView addIMG;
    @BindView(R.id.productImgGV)
    RecyclerView productImgGV;

    /**
     * Built on the first category tap and reused afterwards, so the popup keeps its list and
     * selection between openings.
     */
    private ProductTypePop categoryPopup;
    private List<LabelInfo> categoryList;
    private List<LabelAliasStd> standardLabelList = new ArrayList<>();
    private List<LabelItem> labelNameList = new ArrayList<>();
    private SupplyRequisiteAdapter requisiteAdapter;
    /**
     * Stays null until the event handler stores spec prices; submit refuses to continue while it
     * is null, and a category change or a fresh goods load resets it to null.
     */
    private ArrayList<JSONObject> standardPriceList;
    /**
     * Holds one entry per required attribute of the current category, shown in the required list,
     * and each entry's value is checked before submit.
     */
    private List<LabelItemAliasAttr> requiredAttrList;
    private StringBuffer standardNames = new StringBuffer();
    private String categoryId;
    /**
     * Request body for the add call; it is recreated when the source goods loads and starts out
     * with that goods' attributes.
     */
    private GoodsEditInfo submitModel;
    /**
     * Request code for the extra-attributes screen; onActivityResult matches on it to read that
     * screen's result.
     */
    private int moreRequestCode = 1100;
    private int standardRequestCode = 1102;
    /**
     * The spec screen returns these three lists; they are stored so the same choices can be sent
     * back when that screen is opened again.
     */
    List<LabelItemAliasStd> sizeOneList;
    List<LabelItemAliasStd> sizeTwoList;
    List<LabelItemAliasStd> sizeLabelList;
    /**
     * Kept index-aligned with moreTitleList, moreTypeList and moreKeyList: position i in each of
     * the four lists describes the same optional attribute.
     */
    private List<List<LabelItemAliasAttr>> moreAttrList;
    private List<String> moreTitleList;
    /**
     * Extra-attribute result returned by the more-attributes screen; when set with a non-empty
     * attr_sys_list it replaces the attribute map carried over from the source goods.
     */
    private GoodsEditInfo addGoods;
    /**
     * One text slot per category attribute, holding any existing text value; it is passed to and
     * replaced by the more-attributes screen.
     */
    private List<String> textList;
    private List<Long> moreTypeList;
    private List<Long> moreKeyList;
    private RImageAdapter imageAdapter;
    private String capturedImagePath;//拍摄的图片
    private RImagePicAdapter imagePicAdapter;

    /**
     * Filled on each submit with the images that are already remote URLs; the upload callback
     * reads it later, so it is a field and not a local.
     */
    List<String> imageUrls = new ArrayList<>();
    /**
     * Number of the goods being copied; submit refuses a goods number equal to it.
     */
    private String originalGoodsNo;
    private GoodsInfo goodsDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_save;
    }

    /**
     * Sets up adapters, input limits and click handlers before the goods request is sent. The
     * lists the response callback writes to must already exist when that callback runs.
     */
    @Override
    public void initListener() {
        super.initListener();
        setTitle("添加相似产品", "提交");
        // Reads the category tree from the database first, so the category popup has data whenever
        // it is opened.
        loadCategories();
        originalGoodsNo = getIntent().getStringExtra(ParamKeys.GOODS_NO);
        moreAttrList = new ArrayList<>();
        requiredAttrList = new ArrayList<>();
        moreTitleList = new ArrayList<>();
        moreTypeList = new ArrayList<>();
        moreKeyList = new ArrayList<>();
        requisiteAdapter = new SupplyRequisiteAdapter();
        productRequisiteLV.setAdapter(requisiteAdapter);

        imageAdapter = new RImageAdapter(new ArrayList<String>());
        productEditGV.setAdapter(imageAdapter);

        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        productImgGV.setLayoutManager(layoutManager);
        imagePicAdapter = new RImagePicAdapter(new ArrayList<GoodsDetailPic>(), this);
        productImgGV.setAdapter(imagePicAdapter);


        // Caps input length at 60, 30 and 1000 for name, goods number and description.
        productNameET.addTextChangedListener(new LimitTextWatcher(60));
        productGoodsNumberET.addTextChangedListener(new LimitTextWatcher(30));
        productDescriptionET.addTextChangedListener(new LimitTextWatcher(1000));

        publishHeadIV.setOnClickListener(new ViewClickListener());
        productStandardLL.setOnClickListener(new ViewClickListener());
        productMoreLL.setOnClickListener(new ViewClickListener());
        productTypeLL.setOnClickListener(new ViewClickListener());
        addIMG.setOnClickListener(new ViewClickListener());

        // The goods id comes from the launching intent; everything shown about the source product
        // follows from this request's response.
        loadGoodsDetail(getIntent().getStringExtra(ParamKeys.GOODS_ID));
    }

    /**
     * Posts the stored login token and the goods id, then rebuilds the form from the returned
     * GoodsInfo. Failure and error callbacks do nothing, so the form stays blank on a failed load.
     */
    private void loadGoodsDetail(String goodsId) {
        ApiRequests.<GoodsInfo>postRequest(ApiManager.getInstance().getGoodsInfoUrl())
                .params(
                        ParamKeys.TOKEN, PreferenceHelper.getInstance(getContext2()).getString(ParamKeys.TOKEN, ""))
                .params(ParamKeys.GOODS_ID, goodsId)
                .execute(new JsonCallback<GoodsInfo>(getActivity()) {
                    @Override
                    protected void onSuccess(GoodsInfo result, Call call) {
                        // Resets the same state a category change resets, so the copied goods
                        // starts from a clean spec and attribute selection.
                        submitModel = new GoodsEditInfo();
                        goodsDetail = result;
                        addGoods = null;
                        standardPriceList = null;
                        standardNames.delete(0, standardNames.length());
                        labelNameList.clear();
                        StringBuffer typeAll = new StringBuffer();
                        // The appended text is always empty, so this clears the category label;
                        // registerHomeWatcher later sets it to the goods' category name.
                        productTypeTV.setText("" + typeAll.toString());
                        productStandardLL.setVisibility(View.GONE);
                        productMoreLL.setVisibility(View.GONE);

                        String cId = goodsDetail.getCate_sys_alias_id();
                        categoryId = cId;
                        // Spec labels load before attributes, and both take the source goods'
                        // category id.
                        loadStandardLabels(cId);
                        loadAttrs(cId);
                        // Must run after loadAttrs, because it flags options inside moreAttrList,
                        // which loadAttrs has just rebuilt for this category.
                        registerHomeWatcher();
                        sizeTwoList = null;
                        sizeOneList = null;
                        // Starts from a copy of the detail pictures and then writes each picture
                        // at the index given by its sort value, so the list ends up ordered by
                        // sort. For example, pictures with sorts 1 and 0 come out with the sort-0
                        // picture first. Each sort value must be a valid index, 0 to size minus 1.
                        List<GoodsDetailPic> picInfos = new ArrayList<>();
                        picInfos.addAll(result.getGoods_detail_pics());
                        for (int j = 0; j < result.getGoods_detail_pics().size(); j++) {
                            picInfos.set(result.getGoods_detail_pics().get(j).getSort(), new GoodsDetailPic(result.getGoods_detail_pics().get(j).getImage_url(), result.getGoods_detail_pics().get(j).getSort()));
                        }
                        // Replaces the detail-picture list with the reordered copy.
                        imagePicAdapter.replaceItems(picInfos, 0);
                        productNameET.setText(result.getGoods_name());
                        productGoodsNumberET.setText(result.getGoods_no());
                        productDescriptionET.setText(result.getGoods_detail_desc() + "");
                    }

                    @Override
                    protected void onFailure(int code, String msg, Call call) {

                    }

                    @Override
                    protected void onRequestError(Call call, Response response, Exception e) {

                    }
                });
    }

    /**
     * Copies the source goods' gallery images and attributes into the form and into
     * submitModel.attr_sys_list, keyed by attribute id. It also marks the matching options in
     * moreAttrList so the more-attributes screen opens with them preselected.
     */
    private void registerHomeWatcher() {
        // When the goods has no attribute list, gallery images and the category label are left
        // unset as well, because all of that work sits inside this null check.
        List<GoodsDetail.AttrItem> attrItems = goodsDetail.getAttr_list();
        if (attrItems != null) {
            for (int i = 0; i < goodsDetail.getGoods_pics_list().size(); i++) {
                imageAdapter.addImage(goodsDetail.getGoods_pics_list().get(i).getImage_url());
            }
            productTypeTV.setText(goodsDetail.getCate_sys_name_alias());
            // The map is only created when there is at least one attribute; with none it stays as
            // it was, and submitData creates it if still null.
            if (attrItems.size() > 0) {
                submitModel.attr_sys_list = new HashMap<>();
            }
            for (int k = 0; k < attrItems.size(); k++) {
                GoodsAttrInfo atrAttrInfo = new GoodsAttrInfo();
                // Input type 3 carries one text value, read from the first option's text; it is
                // stored only when that text is non-empty.
                if (attrItems.get(k).getAttr_input_type() == 3) {
                    atrAttrInfo.input_type = "" + attrItems.get(k).getAttr_input_type();
                    atrAttrInfo.goods_attr_item_value = attrItems.get(k).getAttr_item_list().get(0).getAttr_item_text_value();
                    if (!TextUtils.isEmpty(atrAttrInfo.goods_attr_item_value)) {
                        submitModel.attr_sys_list.put("" + attrItems.get(k).getAttr_id(), atrAttrInfo);
                    }
                } else {
                    atrAttrInfo.input_type = "" + attrItems.get(k).getAttr_input_type();
                    atrAttrInfo.attr_item_info = new ArrayList<>();

                    // For other input types, each chosen option becomes an AttrItemInfo holding
                    // its item id; an attribute with no options is not added to the map.
                    List<GoodsDetail.AttrItem.AttrOption> attrOptions = attrItems.get(k).getAttr_item_list();
                    if (attrOptions.size() > 0) {
                        for (int j = 0; j < attrOptions.size(); j++) {
                            AttrItemInfo itemInfo = new AttrItemInfo();
                            itemInfo.attr_item_cate_id = "" + attrOptions.get(j).getAttr_item_id();
                            atrAttrInfo.attr_item_info.add(itemInfo);
                            //查找并设置标记
                            for (int a = 0; a < moreAttrList.size(); a++) {
                                // Compares each option id with every loaded optional item's
                                // label_sys_item_id as strings, and sets tag on matches so they
                                // show as chosen.
                                for (int b = 0; b < moreAttrList.get(a).size(); b++) {
                                    if (("" + moreAttrList.get(a).get(b).label_sys_item_id).equals(attrOptions.get(j).getAttr_item_id())) {
                                        moreAttrList.get(a).get(b).tag = true;
                                    }
                                }
                            }
                        }
                        submitModel.attr_sys_list.put("" + attrItems.get(k).getAttr_id(), atrAttrInfo);
                    }
                }

            }
        }
        Log.i(logTag, "initMoreVlaue: " + AppContextHolder.toJson(submitModel));
    }

    @Override
    public void onTitleBarClick(View v, TitleBarPosition action) {
        // Only the right-hand title button, the submit action, is handled here.
        if (TitleBarPosition.right == action) {
            //图片
            imageUrls.clear();
            // Splits gallery entries by whether the path contains "http": those are kept as
            // existing URLs, all others are treated as local files that must be uploaded first.
            List<File> imageFiles = new ArrayList<>();
            for (int a = 0; a < imageAdapter.getImages().size(); a++) {//剔除掉网络图片
                if (imageAdapter.getImages().get(a).contains("http")) {
                    imageUrls.add(imageAdapter.getImages().get(a));
                } else {
                    imageFiles.add(new File(imageAdapter.getImages().get(a)));
                }
            }
            // Checks run in a fixed order and the first failure shows a toast and stops: images,
            // required attributes, name, goods number, category, unchanged goods number, spec
            // prices, detail pictures.
            if (imageFiles.size() == 0 && imageUrls.size() == 0) {
                ToastUtils2.showToast("图片为空");
                return;
            } else {
                // Walks every required attribute; if several are empty, the toast names the last
                // empty one found.
                Boolean tag = false;
                String tagPrompt = "";
                List<LabelItemAliasAttr> requisiteSetMap = requisiteAdapter.getItems();
                if (requisiteSetMap != null) {
                    for (int j = 0; j < requisiteSetMap.size(); j++) {
                        if (TextUtils.isEmpty(requisiteSetMap.get(j).value)) {
                            tag = true;
                            tagPrompt = requisiteSetMap.get(j).name;
                        }
                    }
                }
                if (tag) {
                    ToastUtils2.showToast(tagPrompt + "为空");
                    return;
                }
                String name = productNameET.getText().toString().trim();
                String no = productGoodsNumberET.getText().toString().trim();
                String describe = productDescriptionET.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils2.showToast("产品名称为空");
                    return;
                } else if (TextUtils.isEmpty(no)) {
                    ToastUtils2.showToast("货号为空");
                    return;
                } else if (TextUtils.isEmpty(describe)) {
                }
                // A goods number equal to the source goods' number is rejected, so the copy cannot
                // repeat it.
                if (TextUtils.isEmpty(categoryId)) {
                    ToastUtils2.showToast("未选择类目");
                    return;
                } else if (!TextUtils.isEmpty(no) && no.equals(originalGoodsNo)) {
                    ToastUtils2.showToast("请修改产品货号，避免重复添加商品");
                    return;
                } else if (standardPriceList == null) {
                    ToastUtils2.showToast("规格为空");
                    return;
                } else if (imagePicAdapter.getItems().size() == 0) {
                    ToastUtils2.showToast("详情图片为空");
                    return;
                }
                // Copies each detail picture's URL and sort into the request in the adapter's
                // current order.
                submitModel.goods_detail_pic_list = new ArrayList<>();//详情图
                for (int i = 0; i < imagePicAdapter.getItems().size(); i++) {
                    GoodsDetailPic datail = new GoodsDetailPic();
                    datail.image_url = imagePicAdapter.getItems().get(i).getImage_url();
                    datail.sort = imagePicAdapter.getItems().get(i).sort;
                    submitModel.goods_detail_pic_list.add(datail);
                }

                // With nothing to upload, only existing URLs are sent, and the first one is
                // flagged as main image "1" while the rest get "0".
                if (imageFiles == null || imageFiles.size() == 0) {
                    submitModel.goods_pic_list = new ArrayList<>();
                    for (int i = 0; i < imageUrls.size(); i++) {
                        GoodsDetailPic datail = new GoodsDetailPic();
                        datail.image_url = imageUrls.get(i);
                        if (i == 0) {
                            datail.is_main_image = "1";
                        } else {
                            datail.is_main_image = "0";
                        }
                        submitModel.goods_pic_list.add(datail);
                    }
                    submitData();
                } else {
                    // Local files are uploaded first; submitData runs only inside the callback,
                    // once the upload result has been added to goods_pic_list.
                    ImageUploader.getInstance().uploadImages(new ImageUploader.UploadCallback() {
                        @Override
                        public void onUploaded(List<String> result) {
                            // Existing URLs go first, so when there is at least one URL the first
                            // URL remains the main image.
                            submitModel.goods_pic_list = new ArrayList<>();
                            for (int i = 0; i < imageUrls.size(); i++) {
                                GoodsDetailPic datail = new GoodsDetailPic();
                                datail.image_url = imageUrls.get(i);
                                if (i == 0) {
                                    datail.is_main_image = "1";
                                } else {
                                    datail.is_main_image = "0";
                                }
                                submitModel.goods_pic_list.add(datail);
                            }
                            if (result != null && result.size() > 0) {
                                for (int j = 0; j < result.size(); j++) {
                                    GoodsDetailPic datail = new GoodsDetailPic();
                                    datail.image_url = result.get(j);
                                    // An uploaded image is main only when it is first and there
                                    // are no existing URLs. With 2 URLs and 1 file, URL 0 gets
                                    // "1", URL 1 and the upload get "0". With 0 URLs and 2 files,
                                    // the first upload gets "1".
                                    if (j == 0 && imageUrls.size() == 0) {
                                        datail.is_main_image = "1";
                                    } else {
                                        datail.is_main_image = "0";
                                    }
                                    submitModel.goods_pic_list.add(datail);
                                }
                            }
                            submitData();
                        }
                    }, imageFiles);
                }


            }


        }
    }

    /**
     * Loads the category alias tree from the local database for the category popup.
     */
    private void loadCategories() {
        categoryList = SupplierSettingDbUtil.getInstance().getCateAliases();
    }


    /**
     * Fills the rest of submitModel from the form and current selections, then posts it as a new
     * goods. It is called only after the checks and any upload in onTitleBarClick have completed.
     */
    private void submitData() {
        String productName = productNameET.getText().toString().trim();
        String productNo = productGoodsNumberET.getText().toString().trim();
        String productDescription = productDescriptionET.getText().toString().trim();

        // Guards against the case where the source goods had no attributes and the more-attributes
        // screen was never used.
        if (submitModel.attr_sys_list == null) {
            submitModel.attr_sys_list = new HashMap<>();
        }
        submitModel.goods_name = productName;
        submitModel.goods_no = productNo;

        // Starts a fresh spec-price list on every call, so a repeated submit does not duplicate
        // prices.
        submitModel.goods_std_price_list = new ArrayList<>();//规格价格
        if (standardPriceList != null) {
            submitModel.goods_std_price_list.addAll(standardPriceList);
        }
        submitModel.cate_sys_alias_id = categoryId;
        submitModel.goods_detail_desc = productDescription;
        List<GoodsAttrInfo> requisiteInfo = new ArrayList<>();
        // Selections made on the more-attributes screen take precedence and replace the whole map
        // built from the source goods.
        if (addGoods != null && addGoods.attr_sys_list.size() > 0) {
            submitModel.attr_sys_list = addGoods.attr_sys_list;
        }
        // Required attributes are written last under their key_label_sys_id, so they overwrite any
        // entry already under the same key. Type 3 entries carry the typed value; other types are
        // put with an empty GoodsAttrInfo.
        if (requiredAttrList != null) {
            for (int i = 0; i < requiredAttrList.size(); i++) {
                LabelItemAliasAttr labelItemAlias = requiredAttrList.get(i);
                Map<String, String> multipleValueArray = new HashMap<>();
                GoodsAttrInfo atrAttrInfo = new GoodsAttrInfo();
                if (labelItemAlias.input_type == 3) {
                    atrAttrInfo.input_type = "3";
                    atrAttrInfo.goods_attr_item_value = labelItemAlias.value;
                }
                submitModel.attr_sys_list.put("" + labelItemAlias.key_label_sys_id, atrAttrInfo);
            }
        }
        Log.i(logTag, "submitData: " + AppContextHolder.toJson(submitModel.attr_sys_list));
        Log.i(logTag, "submitData: " + AppContextHolder.toJson(submitModel));


        // On success, the confirm dialog decides only whether the edit screen opens for the new
        // goods id.
        ApiManager2.getInstance().addGoods(new JsonCallback<GoodsAddResult>(getActivity()) {
            @Override
            protected void onSuccess(GoodsAddResult result, Call call) {
                DialogManager.getInstance().showConfirmDialog(AddSimilarityProductActivity.this,
                        "发布", "是否选择公开当前产品？公开后他人可在你的店铺中找到该产品。"
                        , new ConfirmDialog.OnConfirmClickListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                // Whatever the choice, the dialog is dismissed, any
                                // ProductDataEditNewActivity on the activity stack is finished,
                                // and this screen closes.
                                if (confirm) {
                                    Intent intent = new Intent(getContext2(), ProductEditActivity.class);
                                    Bundle bundle = new Bundle();
                                    intent.putExtra(ParamKeys.GOODS_ID, result.getGoods_id());
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                                dialog.dismiss();
                                ActivityStack.getInstance().finishActivity(ProductDataEditNewActivity.class);
                                AddSimilarityProductActivity.this.finish();
                            }
                        }
                );

            }

            @Override
            protected void onFailure(int code, String msg, Call call) {

            }

            @Override
            protected void onRequestError(Call call, Response response, Exception e) {

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        }, submitModel);
    }

    /**
     * Rebuilds the required list and the four parallel optional-attribute lists for a category
     * from the local database, then shows or hides the extra-attributes row. The caller must
     * already have set goodsDetail for existing text values to be filled in.
     */
    private void loadAttrs(String cId) {
        // textList is created if null but not cleared, so a rebuild appends one slot per attribute
        // to whatever is already there.
        if (textList == null) {
            textList = new ArrayList<>();
        }
        // Clears the lists so results from a previous category do not mix with the new one.
        moreAttrList.clear();
        moreTitleList.clear();
        requiredAttrList.clear();
        moreTypeList.clear();
        moreKeyList.clear();
        List<LabelAliasAttr> attrs = SupplierSettingDbUtil.getInstance().getLabelAttrsByCate(cId);
        for (int i = 0; i < attrs.size(); i++) {
            textList.add("");
            // For a type 3 attribute, the slot is filled with the text of the source goods
            // attribute whose id matches label_sys_id, so the text shows again when the
            // more-attributes screen opens.
            if (attrs.get(i).input_type == 3 && goodsDetail != null) {
                for (int j = 0; j < goodsDetail.getAttr_list().size(); j++) {
                    if (goodsDetail.getAttr_list().get(j).getAttr_id().equals("" + attrs.get(i).label_sys_id)) {
                        textList.set(i, goodsDetail.getAttr_list().get(j).getAttr_item_list().get(0).getAttr_item_text_value());
                    }
                }
            }
            // Required attributes use the first item alias of the attribute, with its label name
            // as hint. If there is none, a blank alias is used, so every required attribute still
            // gets a row.
            if (attrs.get(i).is_required == 1) {
                List<LabelItemAliasAttr> requiredAliases = SupplierSettingDbUtil.getInstance().getLabelItemAliasesBySysAndCate("" + attrs.get(i).label_sys_id, cId);
                LabelItemAliasAttr liAlias = new LabelItemAliasAttr();

                if (requiredAliases.size() > 0) {
                    liAlias = requiredAliases.get(0);
                    String hint = SupplierSettingDbUtil.getInstance().getLabelName("" + liAlias.label_item_id);
                    liAlias.hint = hint;
                }
                // The row name, input type and key are set on whichever alias object was picked;
                // submitData later uses key_label_sys_id as the map key.
                String requiredName = SupplierSettingDbUtil.getInstance().getLabelName("" + attrs.get(i).label_id);
                liAlias.name = requiredName;
                liAlias.input_type = attrs.get(i).input_type;
                liAlias.key_label_sys_id = attrs.get(i).label_sys_id;
                requiredAttrList.add(liAlias);

            } else {
                // Non-required attributes append to all four parallel lists together, which keeps
                // their indexes aligned.
                String moreName = SupplierSettingDbUtil.getInstance().getLabelName("" + attrs.get(i).label_id);
                moreTitleList.add(moreName);
                moreTypeList.add(attrs.get(i).input_type);
                moreKeyList.add(attrs.get(i).label_sys_id);
                // Each optional item gets its display name from the label table before the list is
                // stored.
                List<LabelItemAliasAttr> itemAliases = SupplierSettingDbUtil.getInstance().getLabelItemAliasesBySysAndCate("" + attrs.get(i).label_sys_id, cId);
                for (int j = 0; j < itemAliases.size(); j++) {
                    LabelItemAliasAttr liAlias = itemAliases.get(j);
                    String name = SupplierSettingDbUtil.getInstance().getLabelName("" + liAlias.label_item_id);
                    liAlias.name = name;
                }
                moreAttrList.add(itemAliases);
            }
        }
        // The row is hidden unless at least one optional attribute exists.
        if (moreAttrList.size() == 0 || moreTitleList.size() == 0) {
            productMoreLL.setVisibility(View.GONE);
        } else {
            productMoreLL.setVisibility(View.VISIBLE);
        }
        requisiteAdapter.setItems(requiredAttrList);
        requisiteAdapter.notifyDataSetChanged();
    }

    /**
     * Loads the category's spec labels, resolves each one's label record and joins their names
     * with "/", so labels A and B show as "A/B". The row becomes visible only when at least one
     * label was found.
     */
    private void loadStandardLabels(String cId) {
        // Callers must clear labelNameList and standardNames first, because this method only
        // appends to them.
        standardLabelList = SupplierSettingDbUtil.getInstance().getLabelStds(cId);
        if (standardLabelList.size() > 0) {
            for (int j = 0; j < standardLabelList.size(); j++) {
                LabelItem labelSys = SupplierSettingDbUtil.getInstance().getLabelSys(standardLabelList.get(j).label_id + "");
                labelNameList.add(labelSys);
            }
            // The "/" separator is added only once the buffer is non-empty, so the joined text
            // never begins with a separator.
            for (int k = 0; k < labelNameList.size(); k++) {
                if (TextUtils.isEmpty(standardNames.toString())) {
                    standardNames.append(labelNameList.get(k).label_name);
                } else {
                    standardNames.append("/" + labelNameList.get(k).label_name);
                }
            }
        }
        if (labelNameList.size() >= 1) {
            productStandardTV.setText(standardNames.toString());
            productStandardLL.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Routes sub-screen results by request code: 1103 album picker, 1 camera, 202 detail pictures,
     * standardRequestCode specs, moreRequestCode extra attributes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album picks are appended to the gallery; the picker was limited to the number of free
        // slots out of 9.
        if (requestCode == 1103 && resultCode == PhotoPickerActivity.RESULT_PICKED) {
            Bundle bundle = data.getExtras();
            ArrayList<String> mImagePaths = (ArrayList<String>) bundle.getSerializable(PhotoPickerActivity.EXTRA_PICKED_PATHS);
            Log.i(logTag, "onActivityResult: " + mImagePaths.toString());
            imageAdapter.addImages(mImagePaths);
        }

        // Request code 1 matches takePhoto(1) in the click handler; the photo path comes from the
        // manager and is added only if non-empty.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            capturedImagePath = PhotoPickerManager.getInstance().getPhotoPath();
            if (!TextUtils.isEmpty(capturedImagePath)) {
                imageAdapter.addImage(capturedImagePath);
            }

        }
        // The detail-picture editor returns the full list, so it replaces the current list instead
        // of appending to it.
        if (requestCode == 200 + 2 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            List<GoodsDetailPic> picInfos = (List<GoodsDetailPic>) bundle.getSerializable("picList");
            imagePicAdapter.replaceItems(picInfos, 0);
        }
        // Stores the spec screen's lists so they can be sent back later, and shows the summary
        // text it returned.
        if (requestCode == standardRequestCode && resultCode == RESULT_OK) {
            sizeOneList = null;
            sizeTwoList = null;
            Bundle bundle = data.getExtras();
            sizeOneList = (List<LabelItemAliasStd>) bundle.getSerializable("oneList");
            sizeTwoList = (List<LabelItemAliasStd>) bundle.getSerializable("twoList");
            sizeLabelList = (List<LabelItemAliasStd>) bundle.getSerializable("labelList");
            String sb = data.getStringExtra("sb");
            productSiziTV.setText("" + sb);
        }
        // Replaces addGoods, the optional item lists and the text slots with what the
        // more-attributes screen returned, and shows its summary text.
        if (requestCode == moreRequestCode && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            addGoods = (GoodsEditInfo) bundle.getSerializable("addGoods");
            moreAttrList = (List<List<LabelItemAliasAttr>>) bundle.getSerializable("moreList");
            textList = (List<String>) bundle.getSerializable("textList");
            Log.i(logTag, "onActivityResult: " + AppContextHolder.toJson(textList));
            Log.i(logTag, "onActivityResult: " + addGoods.toJSONString());
            String sb = bundle.getString("sb");
            productMoreTV.setText("" + sb);
        }
    }

    /**
     * Takes the spec price list from the event result. The result must be an ArrayList of
     * JSONObject for the cast to succeed, and each event overwrites any earlier list.
     */
    @Override
    public void onEventMainThread(EventMessage event) {
        standardPriceList = (ArrayList<JSONObject>) event.getResult();
    }

    /**
     * Handles the screen's clickable rows. It extends SafeClickListener, so clicks go through
     * onSafeClick.
     */
    public class ViewClickListener extends SafeClickListener {

        @Override
        protected void onSafeClick(View v) {
            // Dispatches on the clicked view's id; each case opens a picker, popup or sub-screen
            // whose result returns through onActivityResult or a callback.
            switch (v.getId()) {
                case R.id.publishHeadIV:
                    showLongToast("照相");
                    // Photo selection runs only after permission request 1001 is granted, and then
                    // only while fewer than 9 gallery images exist.
                    requestPermissions(1001, new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            if (imageAdapter.getImages().size() >= 9) {
                                ToastUtils2.showToast("最多选择9张");
                                return;
                            }
                            new PopupMenu(new String[]{"相机", "从相册中获取"}, new SelectAdapter.OnSelectListener() {
                                @Override
                                public void onSelect(int position, String selectValue) {
                                    // Menu item 1 opens the album picker for up to the remaining
                                    // slots, for example 6 when 3 images exist. Any other item
                                    // opens the camera.
                                    if (position == 1) {
                                        Intent intent = new Intent(getActivity(), PhotoPickerActivity.class);
                                        intent.putExtra("max", 9 - imageAdapter.getImages().size());
                                        startActivityForResult(intent, 1103);
                                    } else {
                                        PhotoPickerManager.getInstance().takePhoto(1);
                                    }
                                }
                            }).show(v);
                        }
                    });
                    break;
                case R.id.productTypeLL:
                    showLongToast("类目");
                    // After the first tap, the existing popup is shown again with its list and
                    // state unchanged.
                    if (categoryPopup != null) {
                        categoryPopup.show(v, 0);
                        break;
                    }
                    // Choosing a category clears the spec, price and attribute state and rebuilds
                    // it for the new category id.
                    categoryPopup = new ProductTypePop(categoryList, new TypeSelectListener() {
                        @Override
                        public void onSelect(List<LabelInfo> list, int selectPosition) {
                            addGoods = null;
                            standardPriceList = null;
                            standardNames.delete(0, standardNames.length());
                            labelNameList.clear();
                            StringBuffer typeAll = new StringBuffer();
                            // selectPosition is the number of levels chosen. With 2, the label
                            // joins the names of entries 0 and 1, each followed by a space, and
                            // the id is taken from entry 1.
                            for (int j = 0; j < selectPosition; j++) {
                                typeAll.append(list.get(j).cate_sys_name_alias + " ");
                            }
                            productTypeTV.setText("" + typeAll.toString());
                            productStandardLL.setVisibility(View.GONE);
                            productMoreLL.setVisibility(View.GONE);

                            // The deepest chosen level, at selectPosition minus 1, supplies the
                            // category id used for all loads.
                            String cId = list.get(selectPosition - 1).label_sys_id + "";
                            categoryId = cId;
                            loadStandardLabels(cId);
                            loadAttrs(cId);
                            sizeTwoList = null;
                            sizeOneList = null;
                            textList = null;
                        }
                    });
                    categoryPopup.show(v, 0);
                    break;
                case R.id.productStandardLL:
                    showLongToast("颜色尺码");
                    // Packs the label records, spec aliases and any earlier spec choices for the
                    // spec screen, whose result returns under standardRequestCode.
                    LabelSysData sysData = new LabelSysData();
                    sysData.label_sys = labelNameList;
                    sysData.label_sys_alias_std = standardLabelList;
                    Intent intent = new Intent(getActivity(), ProductStandardActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(LoadType.LABEL_SYS_DATA, sysData);
                    bundle.putSerializable("onewList", (Serializable) sizeOneList);
                    bundle.putSerializable("twoList", (Serializable) sizeTwoList);
                    bundle.putSerializable("labelList", (Serializable) sizeLabelList);
                    Log.i(logTag, "onViewClicked: " + AppContextHolder.toJson(textList));
                    intent.putExtras(bundle);
                    startActivityForResult(intent, standardRequestCode);
                    break;
                case R.id.productMoreLL:
                    showLongToast("更多属性");
                    // Sends the four parallel optional-attribute lists and the text slots. The
                    // more-attributes screen relies on them sharing the same indexes.
                    intent = new Intent(getActivity(), ProductMoreActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable("textList", (Serializable) textList);
                    bundle.putSerializable("moreTitleList", (Serializable) moreTitleList);
                    bundle.putSerializable("moreList", (Serializable) moreAttrList);
                    bundle.putSerializable("moreTypeList", (Serializable) moreTypeList);
                    bundle.putSerializable("moreKeyList", (Serializable) moreKeyList);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, moreRequestCode);
                    break;
                // Opens the detail-picture editor with the current pictures, if any; its result
                // returns on request code 202.
                case R.id.addIMG:
                    Intent strPhoto = new Intent(AddSimilarityProductActivity.this, ProductSaveImgActivity.class);
                    if (imagePicAdapter.getItems().size() > 0) {
                        strPhoto.putExtra("picList", (Serializable) imagePicAdapter.getItems());
                    }
                    startActivityForResult(strPhoto, 200 + 2);
                    break;
            }
        }
    }
}
