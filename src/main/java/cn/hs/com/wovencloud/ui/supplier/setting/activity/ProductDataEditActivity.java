/*
 * Shows an existing product for editing and sends the edited product back to the server. On setup
 * it requests the product by the goods id from the launching intent, then fills the form and image
 * grid from the reply. It also reads the category's spec labels and optional attribute labels from
 * the local label database, which decide whether the spec and "more" rows are shown. Tapping those
 * rows or the image button opens other screens for a result; onActivityResult keeps their
 * selections in fields, and an event handler keeps a JSON list. On submit, text fields are
 * checked, local images are uploaded first, and then all fields and picture URLs are posted in one
 * request.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ImageUploader;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.supplier.setting.model.GoodsInfo;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.RemoveImageAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.ProductRequisiteAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.model2.GoodsDetailPic;
import cn.hs.com.wovencloud.ui.supplier.setting.model2.GoodsEditInfo;
import cn.hs.com.wovencloud.ui.supplier.setting.db.SupplierSettingDbUtil;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelAliasAttr;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelAliasStd;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelItem;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelItemAliasAttr;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelItemAliasStd;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelSysData;
import cn.hs.com.wovencloud.widget.dialog.ConfirmDialog;
import cn.hs.com.wovencloud.widget.dialog.DialogManager;

import com.app.framework.common.AppContextHolder;
import com.app.framework.event.EventMessage;
import com.app.framework.http.callback.ResultCallback;
import com.app.framework.listener.SafeClickListener;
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

public class ProductDataEditActivity extends BaseActivity
{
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
    @BindView(R.id.productEditGV)
    NoScrollGridView productEditRV;
    @BindView(R.id.publishHeadIV)
    ImageView publishHeadIV;

    /**
     * Not set or used anywhere in this class; productRequisiteLV has no adapter here.
     */
    private ProductRequisiteAdapter attrAdapter;

    private RemoveImageAdapter imageAdapter;
    /**
     * Rebuilt on each successful upload from the returned URLs, then sent as the pictures
     * parameter.
     */
    private ArrayList<GoodsDetailPic> imageItems = new ArrayList<>();

    private ArrayList<String> pathList = new ArrayList<>();
    private List<LabelItem> labelSysList = new ArrayList<>();
    private List<LabelAliasStd> labelAliasList = new ArrayList<>();
    /**
     * moreList, moreTitleList, moreTypeList and moreKeyList are parallel: index i in each
     * describes the same optional attribute, and all four are passed together to
     * ProductMoreActivity.
     */
    private List<List<LabelItemAliasAttr>> moreList = new ArrayList<>();
    private List<String> moreTitleList = new ArrayList<>();
    private List<Long> moreTypeList = new ArrayList<>();
    private List<Long> moreKeyList = new ArrayList<>();
    /**
     * Filled only from the result of ProductMoreActivity; while it is null, submitProduct sends no
     * attribute list.
     */
    private GoodsEditInfo addGoods;
    /**
     * Set only by onEventMainThread; sent as the JSON list parameter when non-empty.
     */
    private ArrayList<JSONObject> jsonList;

    /**
     * Request codes that onActivityResult compares against; the album picker uses 1103 and the
     * camera uses 1 as literals.
     */
    private int moreRequestCode = 1100;
    private int standardRequestCode = 1102;
    /**
     * Selections returned by ProductStandardActivity, kept so the next launch of that screen can
     * be given them again.
     */
    List<LabelItemAliasStd> oneList;
    List<LabelItemAliasStd> twoList;
    List<LabelItemAliasStd> labelList;

    private GoodsInfo goodsDetail;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_product_save;
    }


    /**
     * Starts the detail request before imageAdapter is created, while fillGoodsDetail writes to
     * imageAdapter; this works only if the reply is delivered after this method returns.
     */
    @Override
    public void initListener()
    {
        setTitle("产品编辑", "添加相似");
        registerHomeWatcher();
        onLoadData();
        imageAdapter = new RemoveImageAdapter();
        productEditRV.setAdapter(imageAdapter);
    }

    /**
     * Attaches one shared click handler to the type, spec, more and image views; the type row has
     * no case in that handler, so taps on it do nothing.
     */
    @Override
    public void onLoadData()
    {
        super.onLoadData();

        productTypeLL.setOnClickListener(new ActionClickListener());
        productStandardLL.setOnClickListener(new ActionClickListener());
        productMoreLL.setOnClickListener(new ActionClickListener());
        publishHeadIV.setOnClickListener(new ActionClickListener());
    }


    /**
     * The right title button opens AddSimilarityProductActivity for the same goods id this screen
     * was started with.
     */
    @Override
    public void onTitleBarClick(View view, TitleBarPosition titleBarButton)
    {
        if (TitleBarPosition.right == titleBarButton)
        {
            startActivity(new Intent(ProductDataEditActivity.this, AddSimilarityProductActivity.class).putExtra(ParamKeys.GOODS_ID, getIntent().getStringExtra(ParamKeys.GOODS_ID)));
        }
    }

    /**
     * Despite its name, this only starts the product detail request using the goods id extra.
     */
    private void registerHomeWatcher()
    {
        fetchGoodsDetail(getIntent().getStringExtra(ParamKeys.GOODS_ID));
    }


    /**
     * Posts the user id stored in preferences, which defaults to an empty string, along with the
     * goods id. On success it keeps the parsed product and fills the form. Both error callbacks
     * are empty, so a failed request leaves the form blank with no message.
     */
    private void fetchGoodsDetail(String goodsId)
    {
        ApiRequests.postRequest(ApiManager.getInstance().getGoodsDetailUrl())
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(getContext2()).getString(ParamKeys.USER_ID, ""))
                .params(ParamKeys.GOODS_ID, goodsId)
                .execute(new JsonCallback<GoodsInfo>(getActivity())
                {
                    @Override
                    protected void onDataSuccess(GoodsInfo keyParams, Call call)
                    {
                        goodsDetail = keyParams;
                        fillGoodsDetail();
                    }

                    @Override
                    protected void onDataError(int returnStatue, String returnData, Call call)
                    {
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e)
                    {
                    }
                });
    }

    /**
     * Requires goodsDetail to be set. Existing pictures are shown as not removable, and both label
     * lookups use the product's category alias id.
     */
    private void fillGoodsDetail()
    {
        imageAdapter.addImages(goodsDetail.getGoods_pics_list(), goodsDetail.getGoods_id());
        imageAdapter.setRemovable(false);
        productNameET.setText(goodsDetail.getGoods_name());
        productGoodsNumberET.setText(goodsDetail.getGoods_no());
        productTypeTV.setText(goodsDetail.getCate_sys_name_alias());
        productDescriptionET.setText(goodsDetail.getGoods_detail_desc());

        // 尺寸
        List<GoodsInfo.StdSku> skuList = goodsDetail.getStd_list();
        // A null spec list leaves the size text untouched. A non-empty list makes the spec row
        // visible and joins each item's value with no separator, so items "S" and "M" give "SM".
        if (skuList != null)
        {
            if (skuList.size() > 0)
            {
                productStandardLL.setVisibility(View.VISIBLE);
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < skuList.size(); i++)
            {
                sb.append(skuList.get(i).getArray_std_item());
            }
            productSiziTV.setText(sb.toString());
        }

        // Both loads read the local database synchronously on the main thread, using the category
        // from the reply.
        loadStandardLabels(goodsDetail.getCate_sys_alias_id());

        loadMoreAttributes(goodsDetail.getCate_sys_alias_id());
    }


    /**
     * Builds the spec row text from the category's standard labels. Each label id is resolved to a
     * LabelItem and appended to labelSysList, which is not cleared first.
     */
    private void loadStandardLabels(String categoryAliasId)
    {
        StringBuffer sb = new StringBuffer();
        labelAliasList = SupplierSettingDbUtil.getInstance().getLabelStds(categoryAliasId);
        if (labelAliasList.size() > 0)
        {
            for (int i = 0; i < labelAliasList.size(); i++)
            {
                LabelItem labelSysBean = SupplierSettingDbUtil.getInstance().getLabelSys(labelAliasList.get(i).label_id + "");
                labelSysList.add(labelSysBean);
            }
            // Only labels named "颜色" or "尺寸" count, joined by "/" in list order. For labels [颜色,
            // 材质, 尺寸] the text is "颜色/尺寸". If neither name appears, the row keeps its earlier
            // visibility.
            Boolean isChange = false;
            for (int i = 0; i < labelSysList.size(); i++)
            {
                // Calls equals on label_name, so a null name or a null lookup result throws here.
                if (!labelSysList.get(i).label_name.equals("颜色"))
                {
                    if (!labelSysList.get(i).label_name.equals("尺寸"))
                    {
                        continue;
                    }
                }
                if (TextUtils.isEmpty(sb.toString()))
                {
                    sb.append(labelSysList.get(i).label_name);
                } else
                {
                    sb.append("/" + labelSysList.get(i).label_name);
                }
                isChange = true;
            }
            if (isChange)
            {
                productStandardTV.setText(sb.toString());
                productStandardLL.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Collects the category's optional attributes for ProductMoreActivity. moreList and
     * moreTitleList are cleared here, but moreTypeList and moreKeyList are only appended to.
     */
    private void loadMoreAttributes(String cate_id)
    {
        moreList.clear();
        moreTitleList.clear();

        List<LabelAliasAttr> attrList = SupplierSettingDbUtil.getInstance().getLabelAttrsByCate(cate_id);
        for (int i = 0; i < attrList.size(); i++)
        {
            // Required attributes (is_required == 1) are skipped, so only optional ones reach the
            // "more" screen.
            if (attrList.get(i).is_required == 1)
            {
                continue;
            }
            String titleString = SupplierSettingDbUtil.getInstance().getLabelName(attrList.get(i).label_id + "");
            moreTitleList.add(titleString);
            moreTypeList.add(attrList.get(i).input_type);
            moreKeyList.add(attrList.get(i).label_sys_id);

            // Each item alias object from the database gets its display name set in place before
            // the list is stored.
            List<LabelItemAliasAttr> entityList = SupplierSettingDbUtil.getInstance().getLabelItemAliases(attrList.get(i).label_sys_id + "");
            for (int j = 0; j < entityList.size(); j++)
            {
                LabelItemAliasAttr labelAliasAttr = entityList.get(j);
                labelAliasAttr.name = SupplierSettingDbUtil.getInstance().getLabelName(labelAliasAttr.label_item_id + "");
            }
            moreList.add(entityList);
        }
        // The row is hidden when no optional attribute exists, so it cannot be tapped to open an
        // empty screen.
        if (moreList.size() != 0 && moreTitleList.size() != 0)
        {
            productMoreLL.setVisibility(View.VISIBLE);
        } else
        {
            productMoreLL.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the edit request in stages. Name, item number and description are trimmed and must be
     * non-empty, otherwise a toast is shown and nothing is sent. Attribute and JSON lists are
     * added only when present. Images are uploaded before the post is made.
     */
    private void submitProduct()
    {
        final HttpParams params = new HttpParams();
        params.put(ParamKeys.USER_ID, PreferenceHelper.getInstance(getContext2()).getString(ParamKeys.USER_ID));
        params.put(ParamKeys.GOODS_ID, getIntent().getStringExtra(ParamKeys.GOODS_ID));
        String titleString = productNameET.getText().toString().trim();
        String numberStr = productGoodsNumberET.getText().toString().trim();
        String desc = productDescriptionET.getText().toString().trim();
        if (TextUtils.isEmpty(titleString))
        {
            showToast("产品名称为空");
            return;
        }
        if (TextUtils.isEmpty(numberStr))
        {
            showToast("货号为空");
            return;
        }
        if (TextUtils.isEmpty(desc))
        {
            showToast("产品描述空");
            return;
        }
        params.put(ParamKeys.GOODS_NO, numberStr);
        params.put(ParamKeys.GOODS_NAME, titleString);
        params.put(ParamKeys.GOODS_DETAIL_DESC, desc);

        if (null != addGoods && addGoods.attr_sys_list.size() > 0)
        {
            params.put(ParamKeys.ATTR_SYS_LIST, AppContextHolder.toJson(addGoods.attr_sys_list));
        }
        if (null != jsonList && jsonList.size() > 0)
        {
            params.put(ParamKeys.JSON_LIST, jsonList.toString());
        }

        // A picture whose URL does not contain "http" is treated as a local file path and queued
        // for upload. Pictures already on the server are not re-sent in this request.
        List<GoodsInfo.GoodsPic> pics = imageAdapter.getPics();
        List<File> files = new ArrayList<>();
        Boolean isUpHead = false;
        for (int i = 0; i < pics.size(); i++)
        {
            if (!pics.get(i).getImage_url().contains("http"))
            {
                files.add(new File(pics.get(i).getImage_url()));
            }
            // Remembers whether any current picture, local or remote, is already flagged as the
            // main image.
            if (pics.get(i).getIs_main_image().equals("1"))
            {
                isUpHead = true;
            }
        }
        // Copied to a final local so the anonymous upload callback can read it.
        final Boolean hasMainImage = isUpHead;
        ImageUploader.getInstance().upload(new ImageUploader.UploadCallback()
        {
            @Override
            public void onSuccess(List<String> images)
            {
                imageItems.clear();
                for (int i = 0; i < images.size(); i++)
                {
                    GoodsDetailPic image = new GoodsDetailPic();
                    image.image_url = images.get(i);
                    // Only the first uploaded URL can become the main image, and only if no
                    // existing picture was main. Example: a remote picture with flag "0" plus one
                    // new local file gives hasMainImage false, so the uploaded URL gets
                    // is_main_image "1".
                    if (i == 0)
                    {
                        if (!hasMainImage)
                        {
                            image.is_main_image = "1";
                        } else
                        {
                            image.is_main_image = "0";
                        }
                    } else
                    {
                        image.is_main_image = "0";
                    }
                    imageItems.add(image);
                }
                if (imageItems.size() > 0)
                {
                    params.put(ParamKeys.GOODS_PICS_LIST, AppContextHolder.toJson(imageItems));
                }
                Log.i(logTag, "succeed: " + imageItems.toString());
                Log.i(logTag, "succeed: " + AppContextHolder.toJson(imageItems));
                Log.i(logTag, "succeed: " + params.toString());

                // The post is sent from inside the upload success callback, so it waits for every
                // file to be uploaded. No failure path is handled here, so a failed upload sends
                // nothing.
                postProduct(params);
            }
        }, files);

    }


    /**
     * A return state of 1 counts as success and asks whether to leave. Confirming dismisses the
     * dialog and finishes this screen; declining keeps the user here. Any other state shows the
     * server's return data as a toast.
     */
    private void postProduct(HttpParams params)
    {
        ApiRequests.postRequest(ApiManager.getInstance().getEditGoodsUrl())
                .params(params).execute(new ResultCallback<BaseResponse>()
        {
            @Override
            public void onSuccess(BaseResponse baseResponse, Call call, Response response)
            {
                if (baseResponse.getReturnState() == 1)
                {
                    DialogManager.getInstance().showConfirmDialog("编辑商品成功", "是否跳转至我的产品?", new ConfirmDialog.OnConfirmClickListener()
                    {

                        @Override
                        public void onClick(Dialog dialog, boolean confirm)
                        {
                            if (confirm)
                            {
                                dialog.dismiss();
                                finish();
                            }
                        }
                    });
                } else
                {
                    showToast("" + baseResponse.getReturnData());
                }
            }
        });
    }


    /**
     * Dispatches on the request code and result code. Each branch stores or shows what the
     * launched screen returned.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Album picks come back under 1103 with the picker's own result code. Each selected path
        // is added to the grid as a new image.
        if (requestCode == 1103 && resultCode == PhotoPickerActivity.RESULT_CODE)
        {
            ArrayList<String> list = (ArrayList<String>) data.getExtras().getSerializable(PhotoPickerActivity.EXTRA_SELECTED_PHOTOS);

            if (list != null)
            {
                for (int i = 0; i < list.size(); i++)
                {
                    imageAdapter.addImage(list.get(i));
                }
            }
        }
        // The camera was started with request code 1; the photo path is read back from
        // PhotoPickerManager instead of from the intent.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK)
        {
            String picPath = PhotoPickerManager.getInstance().getPhotoPath();
            imageAdapter.addImage(picPath);
        }

        // The "sb" extra is shown as the size text, and the three lists are kept for the next
        // launch of the spec screen. Appending "" turns a missing extra into the text "null".
        if (requestCode == standardRequestCode && resultCode == Activity.RESULT_OK)
        {

            String s = data.getStringExtra("sb");
            productSiziTV.setText(s + "");
            oneList = null;
            twoList = null;
            Bundle bundle = data.getExtras();
            oneList = (List<LabelItemAliasStd>) bundle.getSerializable("oneList");
            twoList = (List<LabelItemAliasStd>) bundle.getSerializable("twoList");
            labelList = (List<LabelItemAliasStd>) bundle.getSerializable("labelList");
        }

        // The returned GoodsEditInfo replaces any earlier one and supplies the attribute list sent
        // on submit.
        if (requestCode == moreRequestCode && resultCode == Activity.RESULT_OK)
        {
            Bundle bundle = data.getExtras();
            addGoods = (GoodsEditInfo) bundle.getSerializable("addGoods");
            Log.i(logTag, "onActivityResult: " + AppContextHolder.toJson(addGoods.attr_sys_list));
            String s = bundle.getString("sb");
            productMoreTV.setText(s + "");
        }
    }

    /**
     * Any event received here replaces jsonList, with an unchecked cast of its result.
     */
    @Override
    public void onEventMainThread(EventMessage eventCenter)
    {
        jsonList = (ArrayList<JSONObject>) eventCenter.getResult();
    }

    /**
     * One listener serves every clickable view; it branches on the clicked view's id.
     */
    public class ActionClickListener extends SafeClickListener
    {

        @Override
        protected void onSafeClick(View v)
        {
            switch (v.getId())
            {
                case R.id.productStandardLL:
                    showLongToast("颜色尺码");
                    LabelSysData labelSysData = new LabelSysData();
                    labelSysData.label_sys = labelSysList;
                    labelSysData.label_sys_alias_std = labelAliasList;
                    Intent intentt = new Intent(getActivity(), ProductStandardActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(LoadType.LABEL_SYS_DATA, labelSysData);
                    // Hands the earlier spec selections back so ProductStandardActivity can
                    // restore them; all three may be null before the first result.
                    bundle.putSerializable("onewList", (Serializable) oneList);
                    bundle.putSerializable("twoList", (Serializable) twoList);
                    bundle.putSerializable("labelList", (Serializable) labelList);
                    intentt.putExtras(bundle);
                    startActivityForResult(intentt, standardRequestCode);
                    break;
                case R.id.productMoreLL:
                    showLongToast("更多属性");
                    Intent intent = new Intent(getActivity(), ProductMoreActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("moreTitleList", (Serializable) moreTitleList);
                    bundle1.putSerializable("moreList", (Serializable) moreList);
                    bundle1.putSerializable("moreTypeList", (Serializable) moreTypeList);
                    bundle1.putSerializable("moreKeyList", (Serializable) moreKeyList);
                    intent.putExtras(bundle1);
                    startActivityForResult(intent, moreRequestCode);
                    break;
                case R.id.publishHeadIV:
                    showLongToast("照相");
                    new PopupMenu(new String[]{"相机", "从相册中获取"}, new SelectAdapter.OnSelectListener()
                    {
                        @Override
                        public void onSelect(int position, String data)
                        {
                            // Position 1 is the album entry and opens the multi-select picker;
                            // position 0 takes a photo with request code 1.
                            if (position == 1)
                            {
                                Intent intent = new Intent(getActivity(), PhotoPickerActivity.class);
                                startActivityForResult(intent, 1103);
                            } else
                            {
                                PhotoPickerManager.getInstance().takePhoto(1);
                            }
                        }
                    }).show(v);
                    break;
                default:
                    break;
            }
        }
    }
}
