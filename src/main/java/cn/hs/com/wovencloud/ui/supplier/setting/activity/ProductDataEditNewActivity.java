/*
 * Loads one product's details by the goods id passed in the intent, fills the edit form with them,
 * and sends the edited form back when the user leaves through the title-bar back action. The
 * detail request's success handler stores the response. bindGoodsDetail then fills the views and
 * reads local label tables to build the spec and optional-attribute lists. Clicks on the spec,
 * more-options and photo views start other screens for a result, and onActivityResult and the
 * event callback keep what comes back in fields. On back, submitGoodsInfo uploads local image
 * files first and posts the edit request only from the upload callback.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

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
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.base.me.manager.FullyLinearLayoutManager;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ImageUploader;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.supplier.setting.model.GoodsDetail;
import cn.hs.com.wovencloud.ui.supplier.setting.model.GoodsInfo;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.ProductDetailsMoreAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.RImagePicAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.RemoveImageAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.model2.GoodsDetailPic;
import cn.hs.com.wovencloud.ui.supplier.setting.model2.GoodsEditInfo;
import cn.hs.com.wovencloud.ui.supplier.setting.db.SupplierSettingDbUtil;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelAliasAttr;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelAliasStd;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelItem;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelItemAliasAttr;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelItemAliasStd;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelSysData;

import com.app.framework.base.ActivityStack;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.http.callback.ResponseCallback;
import com.app.framework.event.EventMessage;
import com.app.framework.common.AppContextHolder;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.listView.NoScrollGridView;
import com.app.framework.widget.listView.NoScrollListView;
import com.app.framework.widget.photoPicker.PhotoPickerActivity;
import com.app.framework.widget.photoPicker.manager.PhotoPickerManager;
import com.app.framework.widget.popwindow.PopupMenu;
import com.app.framework.widget.popwindow.SelectAdapter;
import com.app.framework.widget.titleBarView.TitleBarPosition;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 产品信息编辑新界面
 **/
public class ProductDataEditNewActivity extends BaseActivity {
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
    @BindView(R.id.productRequisiteLV)
    NoScrollListView productRequisiteLV;
    @BindView(R.id.productSiziTV)
    TextView productSiziTV;
    @BindView(R.id.productMoreTV)
    TextView productMoreTV;
    /**
     * Named productEditRV but bound to the grid with id productEditGV; it shows the main product
     * pictures through removeAdapter.
     */
    @BindView(R.id.productEditGV)
    NoScrollGridView productEditRV;
    @BindView(R.id.publishHeadIV)
    ImageView publishHeadIV;
    /**
     * Shows the detail pictures through picAdapter, laid out by a FullyLinearLayoutManager.
     */
    @BindView(R.id.productImgGV)
    RecyclerView productImgGV;

    /**
     * Null until the detail request succeeds; onTitleBack uses that null to close without
     * submitting.
     */
    private GoodsInfo goodsDetail;
    /**
     * Goods number from the loaded detail; preferred over the intent extra when opening the
     * similar-product screen.
     */
    private String goodsNo;
    /**
     * Set only from the ProductMoreActivity result; its attr_sys_list is sent as ATTR_LIST when
     * non-empty.
     */
    private GoodsEditInfo addGoodsInfo;
    /**
     * Set by onEventMainThread from the event's result and sent in its toString form.
     */
    private ArrayList<JSONObject> selectedExtras;

    /**
     * Rebuilt from the upload result each time the upload in submitGoodsInfo succeeds.
     */
    private ArrayList<GoodsDetailPic> picList = new ArrayList<>();
    private RImagePicAdapter picAdapter;//图片Adapter
    private RemoveImageAdapter removeAdapter;
    /**
     * labelList, oneList and twoList hold the spec selections returned by ProductStandardActivity
     * and are handed back to it when the spec row is opened again.
     */
    private List<LabelItemAliasStd> labelList = new ArrayList<>();
    List<LabelItemAliasStd> oneList;
    List<LabelItemAliasStd> twoList;
    /**
     * Appended to by loadSpecLabels, one LabelItem per alias record, and passed with aliasRecords
     * to the spec screen.
     */
    private List<LabelItem> labelRecords = new ArrayList<>();
    private List<LabelAliasStd> aliasRecords = new ArrayList<>();
    /**
     * loadRuleItems appends to these four lists in step, one entry per non-required attribute, so
     * index i in each describes the same attribute.
     */
    private List<List<LabelItemAliasAttr>> ruleItems = new ArrayList<>();
    private List<String> ruleNames = new ArrayList<>();
    private List<Long> ruleInputTypes = new ArrayList<>();
    private List<Long> ruleLabelSysIds = new ArrayList<>();
    private ProductDetailsMoreAdapter attrAdapter;

    /**
     * Request codes for the more-options and spec screens; the album picker uses the literal 1103
     * and the camera branch checks 1.
     */
    private int requestAddGoods = 1100;
    private int requestStandard = 1102;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_save_new;
    }


    @Override
    public void initListener() {
        setTitle("产品编辑", "相似产品");
        // Only starts the goods-detail request; the form is filled later, when the response
        // arrives.
        registerHomeWatcher();

        productTypeLL.setOnClickListener(new ProductClickListener());
        productStandardLL.setOnClickListener(new ProductClickListener());
        productMoreLL.setOnClickListener(new ProductClickListener());
        publishHeadIV.setOnClickListener(new ProductClickListener());

        // Holds the main product pictures; new photos from the picker are added to it.
        removeAdapter = new RemoveImageAdapter();
        productEditRV.setAdapter(removeAdapter);

        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        productImgGV.setLayoutManager(linearLayoutManager);
        // Starts empty; bindGoodsDetail replaces its items once the detail arrives.
        picAdapter = new RImagePicAdapter(new ArrayList<>(), this);
        productImgGV.setAdapter(picAdapter);
    }

    /**
     * 标题栏点击事件
     */
    @Override
    public void onTitleBarClick(View view, TitleBarPosition item) {
        // The right title-bar item opens the similar-product screen with the goods id and, when
        // loaded, this screen's goods number, otherwise the number from the intent.
        if (TitleBarPosition.right == item) {
            startActivity(new Intent(this, AddSimilarityProductActivity.class)
                    .putExtra(ParamKeys.GOODS_ID, getIntent().getStringExtra(ParamKeys.GOODS_ID))
                    .putExtra(ParamKeys.GOODS_NO, TextUtils.isEmpty(goodsNo) ? getIntent().getStringExtra(ParamKeys.GOODS_NO) : goodsNo));
        }
    }

    /**
     * 返回时保存：标题栏右边是相似产品，编辑由返回键提交，成功后关闭本页
     */
    @Override
    protected boolean shouldInterceptBack() {
        return true;
    }

    @Override
    public void onTitleBack() {
        // Before the detail has loaded there is nothing to save, so the screen just closes.
        if (goodsDetail == null) {
            finish();
            return;
        }
        // finish is called only from sendEditRequest after a return state of 1, so a rejected save
        // keeps the screen open.
        submitGoodsInfo();
    }

    /**
     * 载入产品详情
     */
    private void registerHomeWatcher() {
        requestGoodsDetail(getIntent().getStringExtra(ParamKeys.GOODS_ID));
    }

    /**
     * 请求产品详情
     */
    private void requestGoodsDetail(String goodsId) {
        // When the request does not succeed nothing is bound and the form stays empty; onError
        // shows the message.
        ApiRequests.postRequest(ApiManager.getInstance().getGoodsDetailUrl())
                .params(ParamKeys.TOKEN, PreferenceHelper.getInstance(getContext2()).getString(ParamKeys.TOKEN, ""))
                .params(ParamKeys.GOODS_ID, goodsId)
                .execute(new JsonCallback<GoodsInfo>(getActivity()) {
                    @Override
                    protected void onError(int errorCode, String errorMsg, Call call) {
                        super.onError(errorCode, errorMsg, call);
                    }

                    @Override
                    protected void onSuccess(GoodsInfo data, Call call) {
                        // Stored before binding because bindGoodsDetail, onTitleBack and the spec
                        // click all read it.
                        goodsDetail = data;
                        goodsNo = goodsDetail.getGoods_no();
                        bindGoodsDetail();
                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e) {

                    }
                });
    }

    /**
     * 绑定产品详情
     */
    private void bindGoodsDetail() {
        //商品Pics
        removeAdapter.setRemovable(false);
        // Main pictures are shown here with removal turned off and are tagged with the goods id.
        removeAdapter.addImages(goodsDetail.getGoods_pics_list(), goodsDetail.getGoods_id());


        //产品图片集Pics
        List<GoodsDetailPic> picItems = new ArrayList<>();
        // Each detail picture is rewritten into the slot named by its sort value, so sorts must
        // run 0..n-1; e.g. pictures A (sort 1) and B (sort 0) arrive as [A, B] and end as [B',
        // A'].
        picItems.addAll(goodsDetail.getGoods_detail_pics());
        for (int i = 0; i < goodsDetail.getGoods_detail_pics().size(); i++) {
            picItems.set(goodsDetail.getGoods_detail_pics().get(i).getSort(), new GoodsDetailPic(goodsDetail.getGoods_detail_pics().get(i).getImage_url(), goodsDetail.getGoods_detail_pics().get(i).getSort()));
        }
        picAdapter.replaceItems(picItems, 1);


        //信息
        productNameET.setText(goodsDetail.getGoods_name());
        productGoodsNumberET.setText(goodsDetail.getGoods_no());
        productTypeTV.setText(goodsDetail.getCate_sys_name_alias());
        productDescriptionET.setText(goodsDetail.getGoods_detail_desc());
        // The attribute list from the detail feeds the required-attributes list view.
        List<GoodsDetail.AttrItem> attr_list = goodsDetail.getAttr_list();
        attrAdapter = new ProductDetailsMoreAdapter();
        attrAdapter.setItems(attr_list);
        productRequisiteLV.setAdapter(attrAdapter);

        //规格
        List<GoodsInfo.StdSku> std_list = goodsDetail.getStd_list();
        StringBuilder sb = new StringBuilder();
        if (std_list != null) {
            // The spec row is made visible only when the detail has at least one spec; nothing
            // here hides it again.
            if (std_list.size() > 0) {
                productStandardLL.setVisibility(View.VISIBLE);
            }
            for (int j = 0; j < std_list.size(); j++) {
                sb.append(std_list.get(j).getArray_std_item());
            }
        }

        //载入规格标签
        loadSpecLabels(goodsDetail.getCate_sys_alias_id());
        //判断是否有产品属性（“更多产品选项”文本框的显示）
        loadRuleItems(goodsDetail.getCate_sys_alias_id());
    }

    /**
     * 载入规格标签
     */
    private void loadSpecLabels(String cate_sys_alias_id) {
        Boolean hasSpec = false;
        StringBuffer sb = new StringBuffer();

        // Spec aliases for the category come from the local database; each one's label is looked
        // up by label_id in the loop below.
        this.aliasRecords = SupplierSettingDbUtil.getInstance().getLabelStds(cate_sys_alias_id);

        if (this.aliasRecords.size() > 0) {
            for (int i = 0; i < this.aliasRecords.size(); i++) {
                LabelItem labelItem = SupplierSettingDbUtil.getInstance().getLabelSys(this.aliasRecords.get(i).label_id + "");
                this.labelRecords.add(labelItem);
            }
            for (int i = 0; i < this.labelRecords.size(); i++) {
                // Joins the names of color (颜色) and size (尺寸) labels with '/', e.g. color then
                // size gives 颜色/尺寸.
                if (this.labelRecords.get(i).label_name.equals("颜色") || this.labelRecords.get(i).label_name.equals("尺寸")) {
                    if (TextUtils.isEmpty(sb.toString())) {
                        sb.append(this.labelRecords.get(i).label_name);
                    } else {
                        sb.append("/" + this.labelRecords.get(i).label_name);
                    }
                    hasSpec = true;
                }
            }
            if (hasSpec) {
            }
        }
    }

    /**
     * 载入属性规则项
     */
    private void loadRuleItems(String cate_sys_alias_id) {
        // Rebuilds the optional-attribute names and items for the category from the local
        // database.
        ruleItems.clear();
        ruleNames.clear();
        List<LabelAliasAttr> labelAliasAttrs = SupplierSettingDbUtil.getInstance().getLabelAttrsByCate(cate_sys_alias_id);
        for (int i = 0; i < labelAliasAttrs.size(); i++) {
            // Attributes with is_required equal to 1 are skipped; every other one becomes a rule
            // with its name, input type, label_sys_id and item list.
            if (labelAliasAttrs.get(i).is_required != 1) {
                String label_item_id = SupplierSettingDbUtil.getInstance().getLabelName(labelAliasAttrs.get(i).label_id + "");
                ruleNames.add(label_item_id);
                ruleInputTypes.add(labelAliasAttrs.get(i).input_type);
                ruleLabelSysIds.add(labelAliasAttrs.get(i).label_sys_id);
                List<LabelItemAliasAttr> aliases = SupplierSettingDbUtil.getInstance().getLabelItemAliases(labelAliasAttrs.get(i).label_sys_id + "");
                for (int j = 0; j < aliases.size(); j++) {
                    LabelItemAliasAttr item = aliases.get(j);
                    // Each item gets its display name looked up from its label_item_id.
                    item.name = SupplierSettingDbUtil.getInstance().getLabelName(item.label_item_id + "");
                }
                ruleItems.add(aliases);
            }
        }

        // The more-options row is shown only when at least one optional attribute was found,
        // otherwise it is removed from layout.
        if (!(ruleItems.size() == 0 || ruleNames.size() == 0)) {
            productMoreLL.setVisibility(View.VISIBLE);
        } else {
            productMoreLL.setVisibility(View.GONE);
        }
    }

    /**
     * 提交产品信息
     */
    private void submitGoodsInfo() {
        // Final so the upload callback below can add the picture list before sending.
        final HttpParams params = new HttpParams();

        params.put(ParamKeys.TOKEN, PreferenceHelper.getInstance(getContext2()).getString(ParamKeys.TOKEN));
        params.put(ParamKeys.GOODS_ID, getIntent().getStringExtra(ParamKeys.GOODS_ID));

        final String goodsName = productNameET.getText().toString().trim();
        final String goodsNumber = productGoodsNumberET.getText().toString().trim();
        final String goodsDes = productDescriptionET.getText().toString().trim();

        params.put(ParamKeys.GOODS_NUMBER, goodsNumber);
        params.put(ParamKeys.GOODS_NAME, goodsName);
        params.put(ParamKeys.GOODS_DESC, goodsDes);

        //属性
        if (addGoodsInfo != null) {
            // Attributes are sent as JSON only when the more-options screen returned at least one.
            if (addGoodsInfo.attr_sys_list.size() > 0) {
                params.put(ParamKeys.ATTR_LIST, AppContextHolder.toJson(addGoodsInfo.attr_sys_list));
            }
        }
        if (selectedExtras != null && selectedExtras.size() > 0) {
            params.put(ParamKeys.SELECTED_EXTRAS, selectedExtras.toString());
        }
        //存储File
        final List<GoodsInfo.GoodsPic> pics = removeAdapter.getPics();
        List<File> files = new ArrayList<>();
        Boolean has_main_image = false;
        for (int i = 0; i < pics.size(); i++) {
            // Paths without "http" are taken as local files to upload; remote urls are left as
            // they are.
            if (!pics.get(i).getImage_url().contains("http")) {
                files.add(new File(pics.get(i).getImage_url()));
            }
            // Records whether one of the current pictures is already the main image.
            if (pics.get(i).getIs_main_image().equals("1")) {
                has_main_image = true;
            }
        }
        //上传图片
        final Boolean finalHas_main_image = has_main_image;
        // The edit request is posted only from the upload success callback, so nothing is sent
        // until uploading finishes.
        ImageUploader.getInstance().upload(new ImageUploader.UploadCallback() {
            @Override
            public void onUploadSuccess(List<String> result) {
                picList.clear();
                for (int i = 0; i < result.size(); i++) {
                    final GoodsDetailPic detailPic = new GoodsDetailPic();
                    detailPic.image_url = result.get(i);
                    // Only the first uploaded url can become main, and only when no current
                    // picture is main; e.g. no main image and two uploads give flags "1", "0".
                    if (i == 0) {
                        if (!finalHas_main_image) {
                            detailPic.is_main_image = "1";
                        } else {
                            detailPic.is_main_image = "0";
                        }
                    } else {
                        detailPic.is_main_image = "0";
                    }
                    picList.add(detailPic);
                }

                // PIC_LIST carries only the newly uploaded urls and is left out when there are
                // none.
                if (picList.size() > 0) {
                    params.put(ParamKeys.PIC_LIST, AppContextHolder.toJson(picList));
                }
                sendEditRequest(params);
            }
        }, files);
    }

    /**
     * 请求修改产品信息
     */
    private void sendEditRequest(HttpParams params) {
        Log.i(logTag, "editGoodsInfo");
        ApiRequests.postRequest(ApiManager.getInstance().getEditGoodsUrl())
                .params(params)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                        // Return state 1 finishes ProductDetailsActivity through ActivityStack and
                        // then this screen; any other state shows the return data as a toast.
                        if (baseResponse.getReturnState() == 1) {
                            ActivityStack.getInstance().finishActivity(ProductDetailsActivity.class);
                            finish();
                        } else {
                            showToast(baseResponse.getReturnData() + "");
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1103 is the album picker started from the photo menu; each returned path is appended to
        // the main pictures.
        if (requestCode == 1103 && resultCode == PhotoPickerActivity.RESULT_CODE) {
            final ArrayList<String> photoPath = (ArrayList<String>) data.getExtras().getSerializable(PhotoPickerActivity.KEY_RESULT);
            if (null != photoPath) {
                for (int i = 0; i < photoPath.size(); i++) {
                    removeAdapter.addImage(photoPath.get(i));
                }
            }
        }
        //相机返回的照片
        if (1 == requestCode) {
            // For request code 1 the photo path is read from PhotoPickerManager rather than from
            // the returned intent.
            String photoPath = PhotoPickerManager.getInstance().getPhotoPath();
            removeAdapter.addImage(photoPath);
        }
        //规格标签
        if (requestCode == requestStandard && resultCode == -1) {
            oneList = null;
            twoList = null;
            Bundle extras = data.getExtras();
            oneList = (List<LabelItemAliasStd>) extras.getSerializable("oneList");
            twoList = (List<LabelItemAliasStd>) extras.getSerializable("twoList");
            labelList = (List<LabelItemAliasStd>) extras.getSerializable("labelList");
            data.getStringExtra("sb");
        }
        //选择属性
        if (requestCode == requestAddGoods && resultCode == -1) {
            Bundle extras = data.getExtras();
            addGoodsInfo = (GoodsEditInfo) extras.getSerializable("addGoods");
            Log.i(logTag, "onActivityResult: " + AppContextHolder.toJson(addGoodsInfo.attr_sys_list));
            String sb = extras.getString("sb");
            productMoreTV.setText(sb + "");
        }
    }

    @Override
    public void onEventMainThread(EventMessage event) {
        // Replaces the selected extras with the event's result; submit sends them only when
        // non-empty.
        this.selectedExtras = (ArrayList<JSONObject>) event.getResult();
    }

    /**
     * One listener class serves the photo, spec and more-options views, told apart by view id.
     */
    public class ProductClickListener extends SafeClickListener {

        @Override
        protected void onViewClick(View view) {
            switch (view.getId()) {
                case R.id.publishHeadIV://拍照
                    showLongToast("照相");
                    new PopupMenu(new String[]{"相机", "从相册中获取"}, new SelectAdapter.OnSelectListener() {
                        @Override
                        public void onSelect(int position, String selectValue) {
                            // Position 1 opens the album picker for code 1103; position 0 only
                            // sets the picker's maximum count to 1.
                            if (1 == position) {
                                Intent in = new Intent(getActivity(), PhotoPickerActivity.class);
                                startActivityForResult(in, 1103);
                            } else {
                                PhotoPickerManager.getInstance().setMaxCount(1);
                            }
                        }
                    }).show(view);
                    break;
                //规格
                case R.id.productStandardLL:
                    showLongToast("规格");
                    Intent intent = new Intent(getActivity(), ProductStandardActivity.class);

                    // Bundles the label and alias records from loadSpecLabels so the spec screen
                    // can show the category's labels.
                    LabelSysData labelSysData = new LabelSysData();
                    labelSysData.label_sys = labelRecords;
                    labelSysData.label_sys_alias_std = aliasRecords;
                    intent.putExtra(ParamKeys.ENTRY_MODE, "1");
                    Bundle bundle = new Bundle();
                    intent.putExtra(ParamKeys.TOKEN, PreferenceHelper.getInstance(getContext2()).getString(ParamKeys.TOKEN));
                    intent.putExtra(ParamKeys.GOODS_ID, getIntent().getStringExtra(ParamKeys.GOODS_ID));
                    bundle.putSerializable("onewList", (Serializable) oneList);
                    bundle.putSerializable("twoList", (Serializable) twoList);
                    bundle.putSerializable("labelList", (Serializable) labelList);
                    bundle.putSerializable(LoadType.LABEL_DATA, labelSysData);
                    // goodsDetail is dereferenced here, so the detail must be loaded; the spec row
                    // is made visible only in bindGoodsDetail.
                    bundle.putSerializable(ParamKeys.STD_LIST, (Serializable) goodsDetail.getStd_list());

                    intent.putExtras(bundle);
                    startActivityForResult(intent, requestStandard);
                    break;
                //更多属性
                case R.id.productMoreLL:
                    // The four lists built in loadRuleItems. The result comes back under
                    // requestAddGoods.
                    Intent moreIntent = new Intent(getActivity(), ProductMoreActivity.class);
                    Bundle moreBundle = new Bundle();
                    moreBundle.putSerializable("moreTitleList", (Serializable) ruleNames);
                    moreBundle.putSerializable("moreList", (Serializable) ruleItems);
                    moreBundle.putSerializable("moreTypeList", (Serializable) ruleInputTypes);
                    moreBundle.putSerializable("moreKeyList", (Serializable) ruleLabelSysIds);
                    moreIntent.putExtras(moreBundle);
                    startActivityForResult(moreIntent, requestAddGoods);
                    break;
                default:
                    break;
            }
        }
    }
}
