/*
 * Activity screen for adding a product. Choosing a category in a popup loads that category's
 * standards and its required and optional attributes from the local database. Product and detail
 * pictures, standards and extra attributes are gathered from picker and child screens, and their
 * results come back through onActivityResult. The standard price list arrives separately through
 * onEventMainThread. When the right title-bar action is pressed, the form is checked, the product
 * images are uploaded and submitGoods posts the request. After a successful post, a dialog either
 * opens ProductEditActivity or returns RESULT_OK to the caller, and in both cases the screen
 * finishes.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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
import cn.hs.com.wovencloud.data.api.ApiManager2;
import cn.hs.com.wovencloud.data.api.ImageUploader;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.RImageAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.RImagePicAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.SupplyRequisiteAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.db.SupplierSettingDbUtil;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelAliasAttr;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelAliasStd;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelItem;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelItemAliasAttr;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelItemAliasStd;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelSysData;
import cn.hs.com.wovencloud.ui.supplier.setting.model.LabelInfo;
import cn.hs.com.wovencloud.ui.supplier.setting.model2.GoodsAttrInfo;
import cn.hs.com.wovencloud.ui.supplier.setting.model2.GoodsDetailPic;
import cn.hs.com.wovencloud.ui.supplier.setting.model2.GoodsEditInfo;
import cn.hs.com.wovencloud.ui.supplier.setting.model2.GoodsIdResult;
import cn.hs.com.wovencloud.ui.supplier.setting.pop.ProductTypePop;
import cn.hs.com.wovencloud.ui.supplier.setting.pop.TypeSelectListener;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.dialog.ConfirmDialog;
import cn.hs.com.wovencloud.widget.dialog.DialogManager;

import com.app.framework.event.EventMessage;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.common.AppContextHolder;
import com.app.framework.widget.listView.NoScrollGridView;
import com.app.framework.widget.listView.NoScrollListView;
import com.app.framework.widget.photoPicker.PhotoPickerActivity;
import com.app.framework.widget.photoPicker.manager.PhotoPickerManager;
import com.app.framework.widget.popwindow.PopupMenu;
import com.app.framework.widget.popwindow.SelectAdapter;
import com.app.framework.widget.watcher.LimitTextWatcher;
import com.app.framework.widget.titleBarView.TitleBarPosition;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * <p>产品保存页面</p>
 **/

public class ProductSaveActivity extends BaseActivity {
    @BindView(R.id.publishHeadIV)
    ImageView publishHeadIV;
    @BindView(R.id.productTypeTV)
    TextView productTypeTV;
    @BindView(R.id.productSiziTV)
    TextView productSiziTV;
    @BindView(R.id.productStandardLL)
    LinearLayout productStandardLL;
    @BindView(R.id.productNameET)
    EditText productNameET;
    @BindView(R.id.productGoodsNumberET)
    EditText productGoodsNumberET;
    @BindView(R.id.productMoreLL)
    LinearLayout productMoreLL;
    @BindView(R.id.productTypeLL)
    LinearLayout productTypeLL;

    @BindView(R.id.productDescriptionET)
    EditText productDescriptionET;

    @BindView(R.id.addIMG)
    ImageView addIMG;
    /**
     * Despite its name, this RecyclerView shows the detail pictures through detailPicAdapter; the
     * product pictures go to productEditGV below.
     */
    @BindView(R.id.productImgGV)
    RecyclerView productImgGV;
    @BindView(R.id.productRequisiteLV)
    NoScrollListView productRequisiteLV;
    /**
     * Grid of product pictures backed by imageAdapter; on submit the first uploaded picture
     * becomes the main image.
     */
    @BindView(R.id.productEditGV)
    NoScrollGridView productEditGV;

    /**
     * Read from the database once in initListener and handed to the category popup when it is
     * first built, so later database changes are not seen by the popup.
     */
    private List<LabelInfo> categoryList;
    @BindView(R.id.productStandardTV)
    TextView productStandardTV;
    @BindView(R.id.productMoreTV)
    TextView productMoreTV;
    // 类目POPUP
    private ProductTypePop categoryPopup;
    /**
     * These three caller-supplied values are never used here; they are only forwarded unchanged to
     * ProductEditActivity or back to the caller in the result intent.
     */
    private List<Integer> positionList;
    private Integer positionConfirm;
    private Integer position;

    /**
     * Adapter for the required-attribute rows; the submit check reads the values from its items.
     */
    private SupplyRequisiteAdapter requisiteAdapter;
    /**
     * Rebuilt per category in loadRequiredAttrs with one entry per required attribute; submitGoods
     * reads value and key_label_sys_id from these entries.
     */
    private List<LabelItemAliasAttr> requiredAttrs;
    /**
     * Created anew on each submit press, then filled by onTitleBarClick (detail pics), the upload
     * callback (product pics) and submitGoods (everything else).
     */
    private GoodsEditInfo goodsRequest;
    private RImageAdapter imageAdapter;
    private RImagePicAdapter detailPicAdapter;
    private String picPath;

    /**
     * Replaced each time a category is chosen; passed with labelSysList to the standard screen.
     */
    private List<LabelAliasStd> standardAliasList = new ArrayList<>();
    /**
     * Holds one LabelItem per standard alias of the current category; loadStandards only appends,
     * so the category callback must clear it first.
     */
    private List<LabelItem> labelSysList = new ArrayList<>();
    /**
     * Selections returned by the standard screen and handed back when it is reopened; oneList and
     * twoList are reset on category change.
     */
    List<LabelItemAliasStd> oneList, twoList, labelList;
    /**
     * moreList, moreTitleList, moreTypeList and moreKeyList are index-aligned: entry i of each
     * describes the same optional attribute, as built in loadRequiredAttrs.
     */
    private List<List<LabelItemAliasAttr>> moreList;
    private List<String> moreTitleList;
    private List<Long> moreTypeList;
    private List<Long> moreKeyList;
    /**
     * Request codes for the more-attribute and standard screens; the picture flows use the literal
     * codes 1103, 1 and 202 instead.
     */
    private int moreRequestCode = 1100;
    private int standardRequestCode = 1102;

    /**
     * Returned by the more-attribute screen and sent back to it on reopen; nulled on category
     * change.
     */
    private List<String> textList;
    /**
     * Collects "name/" for each standard name; cleared on category change, and loadStandards drops
     * the trailing slash when showing it.
     */
    private StringBuffer standardBuilder = new StringBuffer();
    /**
     * Set from the chosen category; submission is refused while it is empty.
     */
    private String cateSysAliasId;
    /**
     * Returned by the more-attribute screen; when its attr_sys_list has entries, submitGoods uses
     * that map as the request's attribute map.
     */
    private GoodsEditInfo addGoods;
    /**
     * Set only by onEventMainThread and reset to null on category change; a null value blocks
     * submission with "规格为空".
     */
    private ArrayList<JSONObject> standardPriceList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_save;
    }

    @Override
    public void initListener() {
        super.initListener();
        // The right-hand title action set here is the one onTitleBarClick reacts to for
        // submission.
        setTitle("添加产品", "提交");
        Intent intent = getIntent();
        // Unchecked cast; it stays null when the caller passed no list, and is forwarded as is.
        // The two int positions default to -1 when absent.
        positionList = (List<Integer>) intent.getSerializableExtra("position_list");
        positionConfirm = intent.getIntExtra("position_confirm", -1);
        position = intent.getIntExtra("position", -1);
        // Categories must be loaded before the first category click, since the popup is built from
        // categoryList.
        loadCategories();
        moreList = new ArrayList<>();
        requiredAttrs = new ArrayList<>();
        moreTitleList = new ArrayList<>();
        moreTypeList = new ArrayList<>();
        moreKeyList = new ArrayList<>();
        requisiteAdapter = new SupplyRequisiteAdapter();
        productRequisiteLV.setAdapter(requisiteAdapter);
        imageAdapter = new RImageAdapter(new ArrayList<String>());
        productEditGV.setAdapter(imageAdapter);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        productImgGV.setLayoutManager(layoutManager);
        detailPicAdapter = new RImagePicAdapter(new ArrayList<GoodsDetailPic>(), this);
        productImgGV.setAdapter(detailPicAdapter);
        // Each text field gets its own LimitTextWatcher limit: 60 for the name, 30 for the goods
        // number and 1000 for the description.
        productNameET.addTextChangedListener(new LimitTextWatcher(60));
        productGoodsNumberET.addTextChangedListener(new LimitTextWatcher(30));
        productDescriptionET.addTextChangedListener(new LimitTextWatcher(1000));
        // All five clickable views share ClickListener, which branches on the view id.
        publishHeadIV.setOnClickListener(new ClickListener());
        addIMG.setOnClickListener(new ClickListener());
        productStandardLL.setOnClickListener(new ClickListener());
        productMoreLL.setOnClickListener(new ClickListener());
        productTypeLL.setOnClickListener(new ClickListener());
    }



    @Override
    public void onTitleBarClick(View v, TitleBarPosition position) {
        // Checks run in a fixed order: product images, detail images, required attributes, name,
        // goods number, category and standards. The first failure shows a toast and stops, and
        // nothing is uploaded unless every check passes.
        if (TitleBarPosition.right == position) {
                goodsRequest = new GoodsEditInfo();
                final List<File> imageFiles = new ArrayList<>();
                // Local picture paths are turned into Files here, but they are only uploaded after
                // the remaining checks succeed.
                for (int i = 0; i < imageAdapter.getImages().size(); i++) {
                    imageFiles.add(new File(imageAdapter.getImages().get(i)));
                }
                if (imageFiles.size() == 0) {
                    ToastUtils2.show("产品图片为空");
                } else if (detailPicAdapter.getItems().size() == 0) {
                    ToastUtils2.show("详情图片为空");
                } else {
                    // Detail pictures are already remote URLs, so only image_url and sort are
                    // copied into the request and they are not uploaded.
                    goodsRequest.goods_detail_pic_list = new ArrayList<GoodsDetailPic>();
                    for (int i = 0; i < detailPicAdapter.getItems().size(); i++) {
                        GoodsDetailPic goodsDetailPic = new GoodsDetailPic();
                        goodsDetailPic.image_url = detailPicAdapter.getItems().get(i).getImage_url();
                        goodsDetailPic.sort = detailPicAdapter.getItems().get(i).sort;
                        goodsRequest.goods_detail_pic_list.add(goodsDetailPic);
                    }
                    List<LabelItemAliasAttr> attrAliases = requisiteAdapter.getItems();
                    Boolean isEmpty = false;
                    String emptyName = "";
                    if (attrAliases != null) {
                        // The loop does not break, so when several required values are blank the
                        // toast names the last one; with A and C blank it shows "C为空".
                        for (int i = 0; i < attrAliases.size(); i++) {
                            if (TextUtils.isEmpty(attrAliases.get(i).value)) {
                                isEmpty = true;
                                emptyName = attrAliases.get(i).name;
                            }
                        }
                    }

                    if (isEmpty) {
                        ToastUtils2.show(emptyName + "为空");
                    } else {
                        String goodsName = productNameET.getText().toString().trim();
                        String goodsNo = productGoodsNumberET.getText().toString().trim();
                        String cateSysId = cateSysAliasId;
                        String remark = productDescriptionET.getText().toString().trim();
                        if (TextUtils.isEmpty(goodsName)) {
                            ToastUtils2.show("产品名称为空");
                        } else if (TextUtils.isEmpty(goodsNo)) {
                            ToastUtils2.show("货号为空");
                        } else {
                            // An empty description does not block submission; this branch does
                            // nothing.
                            if (TextUtils.isEmpty(remark)) {

                            }
                            if (TextUtils.isEmpty(cateSysId)) {
                                ToastUtils2.show("未选择类目");
                            } else if (standardPriceList == null) {
                                ToastUtils2.show("规格为空");
                            } else {
                                // The upload is asynchronous, and submitGoods runs only from the
                                // success callback, so the goods request never goes out before the
                                // product images have URLs.
                                ImageUploader.getInstance().upload(new ImageUploader.UploadCallback() {
                                    @Override
                                    public void onUploadSuccess(List<String> images) {
                                        // URLs are taken in the returned order and index 0 is
                                        // flagged as main; for three images the flags are "1",
                                        // "0", "0".
                                        goodsRequest.goods_pic_list = new ArrayList<>();
                                        for (int i = 0; i < images.size(); i++) {
                                            GoodsDetailPic goodsDetailPic = new GoodsDetailPic();
                                            goodsDetailPic.image_url = images.get(i);
                                            if (i == 0) {
                                                goodsDetailPic.is_main_image = "1";
                                            } else {
                                                goodsDetailPic.is_main_image = "0";
                                            }
                                            goodsRequest.goods_pic_list.add(goodsDetailPic);
                                        }
                                        // submitGoods reads the text fields again at this moment,
                                        // so edits made during the upload are what get sent.
                                        submitGoods();
                                    }
                                }, imageFiles);
                            }
                        }
                    }
                }
        }
    }

    private void loadCategories() {
        categoryList = SupplierSettingDbUtil.getInstance().getCateAliases();
    }

    /**
     * Fills goodsRequest from the current form and the state gathered from child screens, then
     * posts it with addGoods. Both successful outcomes of the follow-up dialog end this activity.
     */
    private void submitGoods() {
        String goodsName = productNameET.getText().toString().trim();
        String goodsNo = productGoodsNumberET.getText().toString().trim();
        String remark = productDescriptionET.getText().toString().trim();
        // The request starts with an empty attribute map, and it is replaced below by the map from
        // the more-attribute screen when that map has entries.
        goodsRequest.attr_sys_list = new HashMap<>();
        goodsRequest.goods_name = goodsName;
        goodsRequest.goods_no = goodsNo;
        // The price list is copied into a fresh list rather than shared with standardPriceList.
        goodsRequest.goods_std_price_list = new ArrayList<JSONObject>();
        if (standardPriceList != null) {
            goodsRequest.goods_std_price_list.addAll(standardPriceList);
        }
        goodsRequest.cate_sys_alias_id = cateSysAliasId;
        goodsRequest.goods_detail_desc = remark;
        List<GoodsAttrInfo> attrInfos = new ArrayList<>();
        // This is an assignment, not a copy: the required attributes put below go into addGoods'
        // own map object too.
        if (addGoods != null && addGoods.attr_sys_list.size() > 0) {
            goodsRequest.attr_sys_list = addGoods.attr_sys_list;
        }
        if (requiredAttrs != null) {
            for (int i = 0; i < requiredAttrs.size(); i++) {
                LabelItemAliasAttr aliasAttr = requiredAttrs.get(i);
                HashMap<String, GoodsAttrInfo> goodsAttrMap = new HashMap<>();
                GoodsAttrInfo aliasAttr1 = new GoodsAttrInfo();
                // Only input_type 3 carries its typed value; every other required attribute is put
                // with an empty GoodsAttrInfo. Its key is the attribute's sys id, so a key already
                // supplied by the more-attribute screen is overwritten.
                if (aliasAttr.input_type == 3) {
                    aliasAttr1.input_type = "3";
                    aliasAttr1.goods_attr_item_value = aliasAttr.value;
                }
                goodsRequest.attr_sys_list.put(aliasAttr.key_label_sys_id + "", aliasAttr1);
            }
        }
        Log.d("dev", "submitData: " + AppContextHolder.toJson(goodsRequest.attr_sys_list));
        Log.d("dev", "submitData: " + AppContextHolder.toJson(goodsRequest));
        ApiManager2.getInstance().addGoods(new JsonCallback<GoodsIdResult>(getActivity()) {
            @Override
            protected void onSuccess(final GoodsIdResult result, Call call) {
                // Confirming opens ProductEditActivity with the new goods id, the forwarded
                // positions and is_from_save_confirm true. Declining sets RESULT_OK with the
                // positions and is_from_edit_confirm false. Either branch then dismisses the
                // dialog and finishes.
                DialogManager.getInstance().showConfirmDialog("发布", "是否选择公开当前产品？公开后他人可在你的店铺中找到该产品。", new ConfirmDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(Dialog confirmDialog, boolean isConfirm) {
                        Intent intent = new Intent();
                        if (isConfirm) {
                            intent.setClass(getContext2(), ProductEditActivity.class);
                            Bundle bundle = new Bundle();
                            intent.putExtra(ParamKeys.GOODS_ID, result.getGoods_id());
                            intent.putExtras(bundle);
                            intent.putExtra("position_list", (Serializable) positionList);
                            intent.putExtra("position_confirm", positionConfirm);
                            intent.putExtra("position", position);
                            intent.putExtra("is_from_save_confirm", true);
                            startActivity(intent);
                        } else {
                            intent.putExtra("position_list", (Serializable) positionList);
                            intent.putExtra("position_confirm", positionConfirm);
                            intent.putExtra("position", position);
                            intent.putExtra("is_from_edit_confirm", false);
                            setResult(RESULT_OK, intent);
                        }
                        confirmDialog.dismiss();
                        finish();

                    }
                });
            }

            // These three overrides only delegate to JsonCallback, so failures get its default
            // handling.
            @Override
            protected void onFailure(int code, String message, Call call) {
                super.onFailure(code, message, call);
            }

            @Override
            protected void onError(Call call, Response response, Exception error) {
                super.onError(call, response, error);
            }

            @Override
            public void onErrorResponse(Call call, Response response, Exception e) {
                super.onErrorResponse(call, response, e);
            }
        }, goodsRequest);
    }

    /**
     * Only delegates to the base class; back-key handling is unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Rebuilds the attribute state for a category. Each attribute marked is_required == 1 becomes
     * one entry in requiredAttrs. Every other attribute appends its title, input type, key and
     * item list to the four index-aligned more-lists. For attributes [color required, material,
     * season] this gives one required row and two more-entries.
     */
    private void loadRequiredAttrs(String cateId) {
        // All five lists are cleared first because they are reused across category changes and
        // entries are only appended below.
        moreList.clear();
        moreTitleList.clear();
        requiredAttrs.clear();
        moreTypeList.clear();
        moreKeyList.clear();
        List<LabelAliasAttr> labelAttrs = SupplierSettingDbUtil.getInstance().getLabelAttrsByCate(cateId);
        for (int i = 0; i < labelAttrs.size(); i++) {
            if (labelAttrs.get(i).is_required == 1) {
                List<LabelItemAliasAttr> requiredAttrSub = SupplierSettingDbUtil.getInstance().getLabelItemAliasesBySysAndCate(labelAttrs.get(i).label_sys_id + "", cateId);
                LabelItemAliasAttr labelItemAlias = new LabelItemAliasAttr();
                // When the attribute has no item aliases, a blank LabelItemAliasAttr is used and
                // it gets no hint. Otherwise the first item alias is reused and its item's label
                // name becomes the hint.
                if (requiredAttrSub.size() > 0) {
                    labelItemAlias = requiredAttrSub.get(0);
                    String hint = SupplierSettingDbUtil.getInstance().getLabelName(labelItemAlias.label_item_id + "");
                    labelItemAlias.hint = hint;
                }
                labelItemAlias.name = SupplierSettingDbUtil.getInstance().getLabelName(labelAttrs.get(i).label_id + "");
                labelItemAlias.input_type = labelAttrs.get(i).input_type;
                labelItemAlias.key_label_sys_id = labelAttrs.get(i).label_sys_id;
                requiredAttrs.add(labelItemAlias);
            } else {
                String name = SupplierSettingDbUtil.getInstance().getLabelName(labelAttrs.get(i).label_id + "");
                moreTitleList.add(name);
                moreTypeList.add(labelAttrs.get(i).input_type);
                moreKeyList.add(labelAttrs.get(i).label_sys_id);
                List<LabelItemAliasAttr> items = SupplierSettingDbUtil.getInstance().getLabelItemAliasesBySysAndCate(labelAttrs.get(i).label_sys_id + "", cateId);
                for (int j = 0; j < items.size(); j++) {
                    LabelItemAliasAttr itemAliasAttr = items.get(j);
                    itemAliasAttr.name = SupplierSettingDbUtil.getInstance().getLabelName(itemAliasAttr.label_item_id + "");

                }
                moreList.add(items);

            }
        }
        // The more-attributes row is shown only when the category has at least one optional
        // attribute.
        if (moreList.size() == 0 || moreTitleList.size() == 0) {
            productMoreLL.setVisibility(View.GONE);
        } else {
            productMoreLL.setVisibility(View.VISIBLE);
        }
        requisiteAdapter.setItems(requiredAttrs);
        requisiteAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces standardAliasList and appends the matching LabelItem for each alias to
     * labelSysList. Non-empty names are joined as "name/" in standardBuilder, so two standards
     * named 颜色 and 尺码 give "颜色/尺码/".
     */
    private void loadStandards(String cateId) {
        standardAliasList = SupplierSettingDbUtil.getInstance().getLabelStds(cateId);
        if (standardAliasList.size() > 0) {
            for (int i = 0; i < standardAliasList.size(); i++) {
                LabelItem labelSys = SupplierSettingDbUtil.getInstance().getLabelSys(standardAliasList.get(i).label_id + "");
                labelSysList.add(labelSys);
            }

            for (int i = 0; i < labelSysList.size(); i++) {
                if (!TextUtils.isEmpty(labelSysList.get(i).label_name)) {
                    standardBuilder.append(labelSysList.get(i).label_name).append("/");
                }
            }
        }
        // With no standards the row is left as the category callback set it, which is hidden.
        if (labelSysList.size() < 1) {

        } else {

            // Dropping the last character removes the trailing slash, turning "颜色/尺码/" into
            // "颜色/尺码".
            productStandardTV.setText(standardBuilder.toString().substring(0, standardBuilder.toString().length() - 1));
            productStandardLL.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are told apart by request code: 1103 album, 1 camera, 202 detail pictures,
        // standardRequestCode standards and moreRequestCode extra attributes.
        super.onActivityResult(requestCode, resultCode, data);
        // 本地图片选择
        if (requestCode == 1103 && resultCode == PhotoPickerActivity.RESULT_SELECTED) {
            // Album picks are appended to the product pictures already shown.
            ArrayList<String> mImagePaths = (ArrayList<String>) data.getExtras().getSerializable(PhotoPickerActivity.EXTRA_SELECTED_PATHS);
            Log.i(logTag, "onActivityResult: " + mImagePaths.toString());
            imageAdapter.addImages(mImagePaths);
        }
        //相机选择
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The camera result path is read from PhotoPickerManager, not from the returned
            // intent, and it is added only when non-empty.
            picPath = PhotoPickerManager.getInstance().getSelectedPath();
            if (!TextUtils.isEmpty(picPath)) {
                imageAdapter.addImage(picPath);
            }
        }
        if (requestCode == 202 && resultCode == RESULT_OK) {

            // The detail screen returns the whole edited list, which replaces the current items.
            List<GoodsDetailPic> picList = (List<GoodsDetailPic>) data.getExtras().getSerializable("picList");
            detailPicAdapter.replaceItems(picList, 0);
        }
        if (requestCode == standardRequestCode && resultCode == RESULT_OK) {
            // The previous selections are cleared before the returned ones are read.
            oneList = null;
            twoList = null;
            Bundle bundle = data.getExtras();
            oneList = (List<LabelItemAliasStd>) bundle.getSerializable("oneList");
            twoList = (List<LabelItemAliasStd>) bundle.getSerializable("twoList");
            labelList = (List<LabelItemAliasStd>) bundle.getSerializable("labelList");
            String sb = data.getStringExtra("sb");
            // "sb" is the summary text prepared by the standard screen.
            productSiziTV.setText(sb + "");
        }
        if (requestCode == moreRequestCode && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            // The returned moreList replaces the one built from the database, so reopening the
            // screen shows the edited values.
            addGoods = (GoodsEditInfo) extras.getSerializable("addGoods");
            moreList = (List<List<LabelItemAliasAttr>>) extras.getSerializable("moreList");
            textList = (List<String>) extras.getSerializable("textList");
            Log.i(logTag, "onActivityResult: " + AppContextHolder.toJson(textList));
            Log.i(logTag, "onActivityResult: " + addGoods.toJSONString());
            String sb = extras.getString("sb");
            // Shows the summary text returned by the more-attribute screen.
            productMoreTV.setText(sb + "");
        }

    }

    /**
     * Handles clicks for the five views registered in initListener; each case either opens a child
     * screen or a popup.
     */
    public class ClickListener extends SafeClickListener {
        @Override
        protected void onClick7(final View v) {
            switch (v.getId()) {
                // The current detail pictures are sent only when there are some, so the detail
                // screen can edit them.
                case R.id.addIMG://添加详情图
                    final Intent intent = new Intent(ProductSaveActivity.this, ProductSaveImgActivity.class);
                    if (detailPicAdapter.getItems().size() > 0) {
                        intent.putExtra("picList", (Serializable) detailPicAdapter.getItems());
                    }
                    startActivityForResult(intent, 202);

                    break;
                case R.id.publishHeadIV://添加产品图片
                    // The picture menu appears only after permission request 1001 is granted, and
                    // only while fewer than 9 product pictures are chosen.
                    requestPermissions(1001, new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            if (imageAdapter.getImages().size() >= 9) {
                                ToastUtils2.show("最多选择9张");
                            } else {
                                new PopupMenu(new String[]{"相机", "从相册中获取"}, new SelectAdapter.OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        // Menu index 1 opens the album with room left: with 4
                                        // pictures chosen, max is 5. Index 0 opens the camera, and
                                        // the 1 passed to openPicker pairs with the requestCode ==
                                        // 1 branch in onActivityResult.
                                        if (position == 1) {
                                            Intent intent = new Intent(getActivity(), PhotoPickerActivity.class);
                                            intent.putExtra("max", 9 - imageAdapter.getImages().size());
                                            startActivityForResult(intent, 1103);
                                        } else {
                                            PhotoPickerManager.getInstance().openPicker(1);
                                        }
                                    }
                                }).show(v);
                            }

                        }
                    });
                    break;
                case R.id.productTypeLL:
                    showLongToast("类目");
                    // The popup is built on first use and reused afterwards.
                    if (categoryPopup != null) {
                        categoryPopup.showAt(v, 0);
                    } else {
                        categoryPopup = new ProductTypePop(categoryList, new TypeSelectListener() {
                            @Override
                            public void onTypeSelected(List<LabelInfo> list, int position) {
                                // A new category invalidates everything derived from the old one,
                                // so the more-attribute result, prices, standard names and labels
                                // are reset before new data loads. labelSysList must be empty
                                // before loadStandards appends to it.
                                addGoods = null;
                                standardPriceList = null;
                                standardBuilder.delete(0, standardBuilder.length());
                                labelSysList.clear();

                                StringBuffer sb = new StringBuffer();
                                // position counts the selected levels, so the path text uses
                                // list[0] to list[position-1] and the leaf is list[position-1];
                                // for position 3 the id comes from list.get(2).
                                for (int i = 0; i < position; i++) {
                                    sb.append(list.get(i).cate_sys_name_alias + " ");
                                }
                                productTypeTV.setText(sb.toString() + "");
                                productStandardLL.setVisibility(View.GONE);
                                productMoreLL.setVisibility(View.GONE);
                                String cate_sys_alias_id = list.get(position - 1).label_sys_id + "";
                                cateSysAliasId = cate_sys_alias_id;
                                Log.d("dev", "cate_sys_alias_id" + cateSysAliasId);
                                loadStandards(cate_sys_alias_id);
                                loadRequiredAttrs(cate_sys_alias_id);
                                twoList = null;
                                oneList = null;
                                textList=null;
                            }
                        });
                        categoryPopup.showAt(v, 0);

                    }
                    break;
                case R.id.productStandardLL:
                    showLongToast("颜色尺码");
                    // The standard screen receives the category's standard labels and aliases,
                    // along with the previous selections.
                    LabelSysData labelSysData = new LabelSysData();
                    labelSysData.label_sys = labelSysList;
                    labelSysData.label_sys_alias_std = standardAliasList;
                    Intent standardIntent = new Intent(getActivity(), ProductStandardActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(LoadType.LABEL_SYS_DATA, labelSysData);
                    bundle.putSerializable("onewList", (Serializable) oneList);
                    bundle.putSerializable("twoList", (Serializable) twoList);
                    bundle.putSerializable("labelList", (Serializable) labelList);
                    Log.i(logTag, "onViewClicked: "+ AppContextHolder.toJson(textList));
                    standardIntent.putExtras(bundle);
                    startActivityForResult(standardIntent, standardRequestCode);
                    break;
                case R.id.productMoreLL:
                    showLongToast("更多属性");
                    // The more-attribute screen receives the index-aligned optional-attribute
                    // lists and the previous text entries.
                    Intent moreIntent = new Intent(getActivity(), ProductMoreActivity.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("textList", (Serializable) textList);
                    bundle2.putSerializable("moreTitleList", (Serializable) moreTitleList);
                    bundle2.putSerializable("moreList", (Serializable) moreList);
                    bundle2.putSerializable("moreTypeList", (Serializable) moreTypeList);
                    bundle2.putSerializable("moreKeyList", (Serializable) moreKeyList);
                    moreIntent.putExtras(bundle2);
                    startActivityForResult(moreIntent, moreRequestCode);
                    break;
            }
        }
    }

    @Override
    public void onEventMainThread(EventMessage event) {
        // Any incoming event's result is stored as the standard price list, and this list is what
        // lets the "规格为空" check pass.
        standardPriceList = (ArrayList<JSONObject>) event.getResult();
    }

}
