/*
 * Collects a new product's name, item number, description, photos, category, required attributes,
 * specification prices and extra attributes, then uploads the photos and posts the product.
 * Picking a category in the popup resets earlier choices and fills the required-attribute list
 * from the local supplier-settings database. It shows the specification row only when that
 * category has standard labels. The specification and extra-attribute screens are started for a
 * result and hand back label lists, summary text and a GoodsEditInfo through onActivityResult,
 * while the price rows arrive separately as an event. Tapping the title bar's right button checks
 * photos and attributes and uploads the images, and only the upload callback calls submitProduct,
 * which fills goodsModel and, on success, opens the edit screen for the returned goods id.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ApiManager2;
import cn.hs.com.wovencloud.data.api.ImageUploader;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.RImageAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.SupplyRequisiteAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.db.SupplierSettingDbUtil;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelAliasAttr;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelAliasStd;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelItem;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelItemAliasAttr;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelItemAliasStd;
import cn.hs.com.wovencloud.ui.supplier.setting.model.LabelInfo;
import cn.hs.com.wovencloud.ui.supplier.setting.model2.GoodsAddResult;
import cn.hs.com.wovencloud.ui.supplier.setting.model2.GoodsDetailPic;
import cn.hs.com.wovencloud.ui.supplier.setting.model2.GoodsEditInfo;
import cn.hs.com.wovencloud.ui.supplier.setting.pop.ProductTypePop;
import cn.hs.com.wovencloud.ui.supplier.setting.pop.TypeSelectListener;
import cn.hs.com.wovencloud.widget.dialog.ConfirmDialog;
import cn.hs.com.wovencloud.widget.dialog.DialogManager;

import com.app.framework.event.EventMessage;
import com.app.framework.common.AppContextHolder;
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

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class ProductSaveNewActivity extends BaseActivity {


    @BindView(R.id.productNameET)
    EditText productNameET;
    @BindView(R.id.productGoodsNumberET)
    EditText productGoodsNumberET;
    @BindView(R.id.productTypeLL)
    LinearLayout productTypeLL;
    @BindView(R.id.productStandardLL)
    LinearLayout productStandardLL;
    @BindView(R.id.productMoreLL)
    LinearLayout productMoreLL;
    @BindView(R.id.productDescriptionET)
    EditText productDescriptionET;
    @BindView(R.id.productTypeTV)
    TextView productTypeTV;
    @BindView(R.id.productStandardTV)
    TextView productStandardTV;

    /**
     * Sent to the specification screen and replaced by what it returns. Both lists are set to null
     * whenever a category is picked, so a new category starts with no specification choices.
     */
    List<LabelItemAliasStd> oneList;//sku基础属性（一级）
    List<LabelItemAliasStd> twoList;//sku基础属性（二级）

    /**
     * Set only from the specification screen's result and sent back to it on the next visit.
     * Unlike oneList and twoList, it is not cleared when the category changes.
     */
    List<LabelItemAliasStd> labelList;//sku属性

    @BindView(R.id.productRequisiteLV)
    NoScrollListView productRequisiteLV;
    @BindView(R.id.productSiziTV)
    TextView productSiziTV;
    @BindView(R.id.productMoreTV)
    TextView productMoreTV;
    @BindView(R.id.productEditGV)
    NoScrollGridView productEditGV;

    /**
     * Loaded once in initListener and used as the data of the category popup.
     */
    private List<LabelInfo> categoryList;
    private SupplyRequisiteAdapter requisiteAdapter;
    /**
     * Created anew on each submit tap. The upload callback sets its pictures before submitProduct
     * fills the other fields, so submitProduct must not run before that tap.
     */
    private GoodsEditInfo goodsModel;
    private RImageAdapter imageAdapter;
    /**
     * Extra attributes returned by ProductMoreActivity. It is reset to null on every category
     * pick.
     */
    private GoodsEditInfo addGoods;

    /**
     * Price rows received through onEventMainThread. Null means none were supplied, and a category
     * pick resets it to null.
     */
    private ArrayList<JSONObject> standardPriceList;
    private String photoPath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_save_one;
    }

    private List<LabelAliasStd> labelEntries = new ArrayList<>();
    private List<LabelItem> selectedAttrs = new ArrayList<>();
    private String cateId;


    /**
     * Request codes for the two child screens. The gallery picker uses the literal 1103 and the
     * camera uses 1, and onActivityResult matches on these same values.
     */
    private int moreRequestCode = 1100;
    private int standardRequestCode = 1102;
    /**
     * Emptied on each category pick.
     */
    private StringBuffer categoryNames = new StringBuffer();

    /**
     * Sets the title with a submit action on the right and loads the categories. The image adapter
     * starts empty, so submitting is refused until at least one photo is added.
     */
    @Override
    public void initListener() {
        super.initListener();
        setTitle("产品存档", "提交");
        registerHomeWatcher();
        requisiteAdapter = new SupplyRequisiteAdapter();
        productRequisiteLV.setAdapter(requisiteAdapter);
        imageAdapter = new RImageAdapter(new ArrayList<>());
        productEditGV.setAdapter(imageAdapter);
    }

    @Override
    public void onTitleBarClick(View v, TitleBarPosition viewPos) {
        if (TitleBarPosition.right == viewPos) {
            goodsModel = new GoodsEditInfo();

            List<File> files = new ArrayList<>();
            for (int i = 0; i < imageAdapter.getImages().size(); i++) {
                files.add(new File(imageAdapter.getImages().get(i)));
            }
            if (files.size() == 0) {
                showToast("产品图片空");
                return;
            }

            List<LabelItemAliasAttr> attrs = requisiteAdapter.getItems();

            Boolean isNullAttr = false;
            String nullAttrName = "";
            if (attrs != null) {
                // The loop does not stop at the first empty value. When several rows are empty,
                // the toast names the last one found.
                for (int i = 0; i < attrs.size(); i++) {
                    if (TextUtils.isEmpty(attrs.get(i).value)) {
                        isNullAttr = true;
                        nullAttrName = attrs.get(i).name;
                    }
                }
            }

            if (isNullAttr) {
                showLongToast(nullAttrName + "为空");
            } else {
                // The upload runs asynchronously. submitProduct is called from the callback so
                // that goods_pic_list is already set. The first returned URL is marked as the main
                // image with "1" and the rest with "0", so three pictures give 1, 0, 0.
                ImageUploader.getInstance().upload(new ImageUploader.UploadCallback() {
                    @Override
                    public void onUploaded(List<String> pics) {
                        goodsModel.goods_pic_list = new ArrayList<>();
                        for (int i = 0; i < pics.size(); i++) {
                            GoodsDetailPic pic = new GoodsDetailPic();
                            pic.image_url = pics.get(i);
                            if (i == 0) {
                                pic.is_main_image = "1";
                            } else {
                                pic.is_main_image = "0";
                            }
                            goodsModel.goods_pic_list.add(pic);
                        }
                        submitProduct();
                    }
                }, files);
            }
        }
    }


    /**
     * Reads the category aliases from the local supplier-settings database into categoryList.
     */
    private void registerHomeWatcher() {
        categoryList = SupplierSettingDbUtil.getInstance().getCateAliases();
    }

    @OnClick({R.id.publishHeadIV, R.id.productTypeLL, R.id.productMoreLL, R.id.productStandardLL})
    public void onViewClicked(View view) {
        final PopupMenu popupMenu;
        switch (view.getId()) {
            case R.id.publishHeadIV:
                showLongToast("照相");
                popupMenu = new PopupMenu(new String[]{"相机", "从相册中获取"}, new SelectAdapter.OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {

                        // Position 1 opens the gallery picker with request code 1103. Any other
                        // position opens the camera with request code 1. The camera result is read
                        // back from PhotoPickerManager in onActivityResult.
                        if (position == 1) {
                            Intent intent = new Intent(getActivity(), PhotoPickerActivity.class);
                            startActivityForResult(intent, 1103);
                        } else {
                            PhotoPickerManager.getInstance().openCamera(1);
                        }
                    }
                });
                popupMenu.show(view);
                break;
            case R.id.productTypeLL:
                showLongToast("类目");
                ProductTypePop typePop = new ProductTypePop(categoryList, new TypeSelectListener() {

                    @Override
                    public void onSelect(List<LabelInfo> labelInfos, int position) {

                        addGoods = null;
                        standardPriceList = null;
                        categoryNames.delete(0, categoryNames.length());
                        selectedAttrs.clear();//清空属性值
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < position; i++) {
                            sb.append(labelInfos.get(i).cate_sys_name_alias + " ");
                        }

                        productTypeTV.setText("" + sb.toString());

                        // Both rows are hidden first. updateStandardVisibility may show the
                        // specification row again, and loadPropertyItems always shows the
                        // extra-attributes row again.
                        productStandardLL.setVisibility(View.GONE);
                        productMoreLL.setVisibility(View.GONE);
                        cateId = labelInfos.get(position - 1).label_sys_id + "";

                        //判断如果是有sku的话就显示sku按钮
                        updateStandardVisibility(cateId);

                        loadPropertyItems(cateId);
                        //清空在新sku界面中使用的属性值
                        twoList = null;
                        oneList = null;

                    }
                });
                typePop.show(view, 0);
                break;
            case R.id.productStandardLL:
                // The specification screen is driven by cateId, so a category must be picked
                // first.
                if (cateId == null) {
                    showToast("未选择类目");
                } else {
                    showLongToast("规格");

                    Intent intent = new Intent(getActivity(), ProductStdActivity.class);
                    Bundle bundle = new Bundle();

                    intent.putExtra(ParamKeys.CATE_ID, cateId);
                    // These lists may still be null here, for example right after a category pick.
                    bundle.putSerializable("onewList", (Serializable) oneList);//SKU基础信息（一级）
                    bundle.putSerializable("twoList", (Serializable) twoList);//SKU基础信息（二级）

                    bundle.putSerializable("labelList", (Serializable) labelList);//SKU标签值
                    intent.putExtras(bundle);

                    startActivityForResult(intent, standardRequestCode);
                }
                break;
            case R.id.productMoreLL:
                showLongToast("更多属性");

                Intent intent = new Intent(getActivity(), ProductMoreActivity.class);
                Bundle bundle = new Bundle();


                intent.putExtra(ParamKeys.CATE_ID, cateId);


                intent.putExtras(bundle);
                startActivityForResult(intent, moreRequestCode);
                break;
        }
    }

    /**
     * The name and item number are required. Price rows are required only while the specification
     * row is visible. On success a confirm dialog is shown, and whatever the value of confirm, its
     * handler opens ProductEditActivity with the new goods id and finishes this screen.
     */
    private void submitProduct() {

        String goodsName = productNameET.getText().toString().trim();
        String goodsNo = productGoodsNumberET.getText().toString().trim();
        String detailDesc = productDescriptionET.getText().toString().trim();


        if (TextUtils.isEmpty(goodsName)) {
            showToast("产品名称为空");
        } else if (TextUtils.isEmpty(goodsNo)) {
            showToast("货号为空");
        } else {
            // an empty description only shows a hint, it does not stop the submit
            if (TextUtils.isEmpty(detailDesc)) {
                showToast("产品描述空");
            }
            // When the category has no standard labels the row is hidden, so a missing price list
            // is accepted and an empty list is sent.
            if (standardPriceList == null && productStandardLL.getVisibility() == View.VISIBLE) {
                showToast("颜色/尺码 为空");
            } else {

                goodsModel.attr_sys_list = new HashMap<>();
                goodsModel.goods_name = goodsName;
                goodsModel.goods_no = goodsNo;
                // A fresh list is filled from standardPriceList rather than storing that list
                // itself in goodsModel.
                goodsModel.goods_std_price_list = new ArrayList<JSONObject>();
                if (standardPriceList != null) {
                    goodsModel.goods_std_price_list.addAll(standardPriceList);
                }
                goodsModel.cate_sys_alias_id = cateId;
                goodsModel.goods_detail_desc = detailDesc;

                // The empty map set above is kept unless the extra-attributes screen returned at
                // least one entry.
                if (addGoods != null && addGoods.attr_sys_list.size() > 0) {
                    goodsModel.attr_sys_list = addGoods.attr_sys_list;
                }

                Log.i(logTag, "submitData: " + AppContextHolder.toJson(goodsModel.attr_sys_list));
                Log.i(logTag, "submitData: " + AppContextHolder.toJson(goodsModel));

                ApiManager2.getInstance().addGoods(new JsonCallback<GoodsAddResult>(getActivity()) {
                    @Override
                    protected void onBusinessError(int code, String msg, Call call) {
                        super.onBusinessError(code, msg, call);
                    }

                    @Override
                    protected void onSuccess(final GoodsAddResult result, Call call) {


                        DialogManager.getInstance().showConfirmDialog("发布", "是否选择公开当前产品？公开后他人可在你的店铺中找到该产品。", new ConfirmDialog.OnConfirmClickListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                Intent intent = new Intent(ProductSaveNewActivity.this.getContext2(), ProductEditActivity.class);
                                Bundle bundle = new Bundle();
                                intent.putExtra(ParamKeys.GOODS_ID, result.getGoods_id());
                                intent.putExtras(bundle);


                                startActivity(intent);
                                // Finishing here means going back from the edit screen does not
                                // return to this filled form.
                                finish();
                                dialog.dismiss();
                            }
                        });

                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e) {
                        super.onFailure(call, response, e);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                }, goodsModel);
            }
        }


    }

    /**
     * One list instance is reused: it is cleared on each load and handed to the adapter. Submit
     * reads the rows back through requisiteAdapter.getItems().
     */
    List<LabelItemAliasAttr> propertyItems = new ArrayList<>();

    /**
     * For each required attribute of the category, it takes the first stored alias item if there
     * is one and uses that item's label name as the hint. Otherwise it uses a blank item with no
     * hint. Name, input type and key id always come from the attribute itself. For example, two
     * required attributes, one without alias items, give two rows, and only the first has a hint.
     */
    private void loadPropertyItems(String cateIdTwo) {

        propertyItems.clear();
        List<LabelAliasAttr> labelAttrs = SupplierSettingDbUtil.getInstance().getRequiredLabelAttrs(cateIdTwo);
        for (int i = 0; i < labelAttrs.size(); i++) {
            List<LabelItemAliasAttr> propertyItemAliasAttrs = SupplierSettingDbUtil.getInstance().getLabelItemAliases(labelAttrs.get(i).label_sys_id + "");
            LabelItemAliasAttr propertyItem = new LabelItemAliasAttr();
            if (propertyItemAliasAttrs.size() > 0) {
                propertyItem = propertyItemAliasAttrs.get(0);
                propertyItem.hint = SupplierSettingDbUtil.getInstance().getLabelName(propertyItem.label_item_id + "");
            }
            propertyItem.name = SupplierSettingDbUtil.getInstance().getLabelName(labelAttrs.get(i).label_id + "");
            propertyItem.input_type = labelAttrs.get(i).input_type;
            propertyItem.key_label_sys_id = labelAttrs.get(i).label_sys_id;


            propertyItems.add(propertyItem);
        }

        // Shown for every category, even one with no required attributes.
        productMoreLL.setVisibility(View.VISIBLE);
        requisiteAdapter.setItems(propertyItems);
        requisiteAdapter.notifyDataSetChanged();
    }


    /**
     * Shows the specification row only when the category has at least one standard label entry in
     * the local database.
     */
    private void updateStandardVisibility(String cateId) {
        List<LabelAliasStd> stds = SupplierSettingDbUtil.getInstance().getLabelStds(cateId);

        if (stds.size() > 0) {
            productStandardLL.setVisibility(View.VISIBLE);
        } else {
            productStandardLL.setVisibility(View.GONE);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1103 && resultCode == PhotoPickerActivity.RESULT_SELECTED) {
            ArrayList<String> pics = (ArrayList<String>) data.getExtras().getSerializable(PhotoPickerActivity.KEY_SELECTED_PHOTOS);
            Log.i(logTag, "onActivityResult: " + pics.toString());
            imageAdapter.addImages(pics);
        }

        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            photoPath = PhotoPickerManager.getInstance().getPhotoPath();
            if (!TextUtils.isEmpty(photoPath)) {
                imageAdapter.addImage(photoPath);
            }
        }

        if (requestCode == standardRequestCode && resultCode == Activity.RESULT_OK) {
            // If the result lacks a key, the field ends up null instead of keeping the old list.
            oneList = null;
            twoList = null;
            Bundle bundle = data.getExtras();
            oneList = (List<LabelItemAliasStd>) bundle.getSerializable("oneList");
            twoList = (List<LabelItemAliasStd>) bundle.getSerializable("twoList");

            labelList = (List<LabelItemAliasStd>) bundle.getSerializable("labelList");

            String strTxt = data.getStringExtra("sb");

            productSiziTV.setText("" + strTxt);
        }

        if (requestCode == moreRequestCode && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            addGoods = (GoodsEditInfo) bundle.getSerializable("addGoods");

            Log.i(logTag, "onActivityResult: " + addGoods.toJSONString());

            String strTxt = bundle.getString("sb");

            productMoreTV.setText("" + strTxt);
        }
    }


    @Override
    public void onEventMainThread(EventMessage event) {
        standardPriceList = (ArrayList<JSONObject>) event.getResult();
    }


}
