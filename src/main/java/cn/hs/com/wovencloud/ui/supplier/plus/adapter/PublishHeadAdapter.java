/*
 * Renders one header row of the product publish form, and the row's look and behaviour depend on
 * headItem.type. Some types show an arrow with text, type 3 adds products, type 5 adds images,
 * type 4 is a multi-line details editor, and type 7 is a text field with a unit label and picker.
 * Tapping a type 1 row loads the category list once and shows a category popup. The chosen
 * category becomes that row's text, and its units are handed to a second PublishHeadAdapter linked
 * through bindUnitAdapter. When a body adapter is attached, tapping any other row toggles it and
 * calls back into PublishSupplyActivity. Text the user types is written straight back into
 * headItem.editTxt.
 */
package cn.hs.com.wovencloud.ui.supplier.plus.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.PermissionCallback;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.supplier.plus.model.ProductCategoryData;
import cn.hs.com.wovencloud.ui.supplier.plus.model.ProductCategoryData.CateInfo.LabelInfo;
import cn.hs.com.wovencloud.ui.supplier.plus.model.ProductCategoryData.CateInfo.LabelInfo.UnitInfo;
import cn.hs.com.wovencloud.ui.supplier.plus.model.PublishHeadItem;
import cn.hs.com.wovencloud.ui.supplier.plus.activity.PublishSupplyActivity;
import cn.hs.com.wovencloud.ui.supplier.plus.pop.OnCategorySelectListener;
import cn.hs.com.wovencloud.ui.supplier.plus.pop.PublishCategoryPopWindow;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.widget.filter.EmojiInputFilter;
import com.app.framework.widget.watcher.SimpleTextWatcher;
import com.app.framework.widget.photoPicker.PhotoPickerActivity;
import com.app.framework.widget.photoPicker.manager.PhotoPickerManager;
import com.app.framework.widget.popwindow.PopupMenu;
import com.app.framework.widget.popwindow.SelectAdapter;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商品发布 顶部构造器
 */

public class PublishHeadAdapter extends DelegateAdapter.Adapter {


    private Activity activity;
    private LayoutHelper layoutHelper;

    private PublishHeadItem headItem;
    /**
     * This is the body section this header expands or collapses. While it is null, the arrow image
     * is not set and taps on rows other than type 1 do nothing.
     */
    private PublishBodyAdapter bodyAdapter;

    // 服务器拿到的商品分类的数据
    private ProductCategoryData categoryData;
    // 商品分类
    private LabelInfo selectedCategory;
    // 选择的单位
    private UnitInfo selectedUnit;
    // 单位列表
    private List<UnitInfo> unitList;
    /**
     * The sibling header (the unit row) that receives the chosen category's units. It is set by
     * bindUnitAdapter, and showCategoryPopup uses it without a null check, so bindUnitAdapter has
     * to run before a category is picked.
     */
    private PublishHeadAdapter unitHeadAdapter;

    public void attach(PublishBodyAdapter bodyAdapter,Activity activity){
        this.bodyAdapter=bodyAdapter;
        this.activity=activity;
    }

    public void setHeadItem(PublishHeadItem headItem){
        this.headItem=headItem;
    }
    public PublishHeadItem getHeadItem(){
        return headItem;
    }


    public LabelInfo getSelectedCategory() {
        return selectedCategory;
    }

    public void setSelectedCategory(LabelInfo selectedCategory) {
        this.selectedCategory = selectedCategory;
    }

    public UnitInfo getSelectedUnit() {
        return selectedUnit;
    }

    public void setSelectedUnit(UnitInfo selectedUnit) {
        this.selectedUnit = selectedUnit;
    }



    /**
     * Only the layout helper and the item are set here. bodyAdapter, activity and unitHeadAdapter
     * stay null until attach and bindUnitAdapter are called.
     */
    public PublishHeadAdapter(LayoutHelper layoutHelper,PublishHeadItem headItem){
        this.layoutHelper=layoutHelper;
        this.headItem=headItem;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent,viewType);
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.publish_head_item,parent,false);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }


    @Override
    public int getItemCount() {
        // Always exactly one row, built from headItem.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    /**
     * Runs again on every notifyDataSetChanged. That rebind is how category, unit and expand
     * changes reach the screen.
     */
    public void bindViewHolder(final ViewHolder holder, int position) {

        // 是否必填符号
        if(headItem.isRequired){
            holder.asteriskText.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE keeps the space the asterisk takes up, so the title does not shift between
            // required and optional rows.
            holder.asteriskText.setVisibility(View.INVISIBLE);

        }
        // 标题
        holder.titleText.setText(headItem.title);
        // 内容
        holder.contentText.setText(headItem.content);

        // 箭头方向
        if(bodyAdapter!=null){
            // A down arrow shows while the body is expanded and an up arrow while it is collapsed.
            // The flag is read again on each bind.
            holder.arrowIcon.setImageResource(bodyAdapter.isExpanded()? R.drawable.arrow_down_prodcatelist:R.drawable.arrow_up_prodcatelist);
        }


        // 按条目类型显示对应的控件
        switch (headItem.type){
            case 1:
                holder.arrowIcon.setVisibility(View.VISIBLE);
                holder.contentText.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.arrowIcon.setVisibility(View.VISIBLE);
                holder.contentText.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.addButton.setVisibility(View.VISIBLE);
                holder.hintText.setVisibility(View.VISIBLE);
                holder.hintText.setHint("点击+号添加产品");
                bindAddProductClick(holder);
                break;
            case 4:
                holder.detailsEdit.setVisibility(View.VISIBLE);
                holder.detailsEdit.setInputType(InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
                holder.detailsEdit.setSingleLine(false);
                // The previous watcher is kept in the view tag and removed before setText. This
                // keeps the restored text from firing it and stops watchers from piling up across
                // rebinds.
                holder.detailsEdit.removeTextChangedListener((TextWatcher)holder.detailsEdit.getTag());
                // The concatenation turns editTxt into a String for setText; a null value becomes
                // the text "null".
                holder.detailsEdit.setText(headItem.editTxt+"");

                TextWatcher contentTextWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each edit is copied into headItem.editTxt, so the entered text lives in
                        // the item and survives the view being recycled.
                        headItem.editTxt=s.toString();
                    }
                };
                holder.detailsEdit.setTag(contentTextWatcher);
                holder.detailsEdit.addTextChangedListener(contentTextWatcher);
                break;
            case 5:
                holder.addButton.setVisibility(View.VISIBLE);
                holder.hintText.setVisibility(View.VISIBLE);
                holder.hintText.setHint("点击+添加图片,最多9张");
                bindAddImageClick(holder);
                break;
            case 6:
                holder.arrowIcon.setVisibility(View.VISIBLE);
                holder.contentText.setVisibility(View.VISIBLE);
                break;
            case 7:
                holder.unitText.setVisibility(View.VISIBLE);
                holder.unitEdit.setVisibility(View.VISIBLE);
                // This uses the same tag-based watcher swap as the details editor in type 4.
                holder.unitEdit.removeTextChangedListener((TextWatcher)holder.unitEdit.getTag());

                // Without a selected unit, the label keeps its old text and gets no click handler.
                // The picker can only be reached after setUnitInfo or an earlier unit pick.
                if(selectedUnit!=null){
                    holder.unitText.setText(selectedUnit.getUnit_name()+"");

                    holder.unitText.setOnClickListener(new SafeClickListener() {
                        @Override
                        public void onSafeClick(View v) {
                            // unitList is still null if neither setUnitInfo nor setUnitList has
                            // run; in that case the tap does nothing.
                            if(unitList!=null){
                                // Names are copied in list order, so the menu index maps straight
                                // back to the list. For example, picking the second entry selects
                                // unitList.get(1).
                                String[]items=new String[unitList.size()];
                                for(int i=0;i<unitList.size();i++){
                                    items[i]=unitList.get(i).getUnit_name();
                                }
                                PopupMenu unitMenu=new PopupMenu(items,new SelectAdapter.OnSelectListener() {
                                    @Override
                                    public void onSelect(int index, String item) {
                                        selectedUnit=unitList.get(index);
                                        // The rebind redraws the unit label from the new
                                        // selectedUnit.
                                        notifyDataSetChanged();
                                    }
                                });
                                unitMenu.show(v);
                            }

                        }
                    });
                }

                // This field shares editTxt with the details editor, because each row's item holds
                // only one edited text.
                holder.unitEdit.setText(headItem.editTxt+"");

                TextWatcher unitTextWatcher = new SimpleTextWatcher(){
                    @Override
                    public void afterTextChanged(Editable s) {
                        super.afterTextChanged(s);
                        headItem.editTxt=s.toString();
                    }
                };
                holder.unitEdit.setTag(unitTextWatcher);
                holder.unitEdit.addTextChangedListener(unitTextWatcher);

                break;
            case 8:
                holder.arrowIcon.setVisibility(View.VISIBLE);
                holder.contentText.setVisibility(View.VISIBLE);
                break;
            case 9:
                holder.arrowIcon.setVisibility(View.VISIBLE);
                holder.contentText.setVisibility(View.VISIBLE);
                break;
            case 10:
                holder.arrowIcon.setVisibility(View.VISIBLE);
                holder.contentText.setVisibility(View.VISIBLE);
                break;
            default:
                break;

        }

        // This is set on every bind and replaces the previous handler.
        holder.rowLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // 类型1为商品分类，点击弹出分类选择
                if(headItem.type==1){
                    showCategoryPicker(holder,v);
                }else{
                    Log.i("进入", "forbidClick: 触发");
                    if(bodyAdapter!=null){
                        Log.i("forbidClick", "forbidClick: ");
                        // The activity given to attach is cast to PublishSupplyActivity here, so
                        // attach must receive that activity type. Type 8 also scrolls to the last
                        // item after the toggle.
                        bodyAdapter.toggleExpanded();
                        ((PublishSupplyActivity)activity).registerHomeWatcher();

                        if(headItem.type==8){
                            ((PublishSupplyActivity)activity).scrollToLastItem();
                        }
                    }
                }
            }
        });

    }


    /**
     * After the first successful load, categoryData is cached, so later taps open the popup at
     * once without another request.
     */
    private void showCategoryPicker(ViewHolder holder,View root){

        if(categoryData==null){
            // 没有拿到数据
            loadCategoryData(root,holder);
        }else{
            // 显示分类列表
            showCategoryPopup(root,holder,categoryData);
        }
    }

    private void loadCategoryData(final View root, final ViewHolder holder){
        ApiRequests.postRequest(ApiManager.getInstance().getCategoryUrl())
                .params(ParamKeys.PAGE_NUM,"1")
                .params(ParamKeys.PAGE_SIZE, 16777216).execute(new JsonCallback<ProductCategoryData>(Core.getInstance().getCurrentActivity()){
            // On failure nothing is shown and categoryData stays null, so the next tap sends the
            // request again.
            @Override
            protected void onFail(int code, String msg, Call call) {

            }

            @Override
            protected void onResult(ProductCategoryData data, Call call) {
                // The data is cached before the popup opens, so this popup and any later taps use
                // the same data.
                categoryData=data;
                showCategoryPopup(root,holder,data);
            }

            @Override
            protected void onRequestError(Call call, Response response, Exception exception) {

            }
        });
    }


    /**
     * A selection updates, in order, this row's text, selectedCategory, and the unit row; then
     * both adapters are rebound. The unit row gets the category's first unit as its default plus
     * the full list, so each category is expected to carry at least one unit.
     */
    private void showCategoryPopup(View root, final ViewHolder holder, ProductCategoryData categoryData){
        PublishCategoryPopWindow categoryPopup=new PublishCategoryPopWindow(categoryData, new OnCategorySelectListener() {
            @Override
            public void onCategorySelected(LabelInfo info) {
                headItem.content=info.getLabel_name();
                selectedCategory=info;
                unitHeadAdapter.setUnitInfo(selectedCategory.getUnit_info().get(0),selectedCategory.getUnit_info());
                unitHeadAdapter.notifyDataSetChanged();
                notifyDataSetChanged();
            }
        });
        // create builds the popup content before show anchors the popup to the tapped row.
        categoryPopup.create();
        categoryPopup.show(root);
    }


    /**
     * The add-product picker belongs to the current activity, which must be a
     * PublishSupplyActivity.
     */
    private void bindAddProductClick(ViewHolder holder) {

        holder.addButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                //弹出选择商品
                ((PublishSupplyActivity) Core.getInstance().getCurrentActivity()).openAddProduct();
            }
        });
    }

    private void bindAddImageClick(final ViewHolder holder) {
        holder.addButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(final View v) {
                // The activity is read from Core at tap time rather than from the attached field,
                // and is cast so its image adapter can be reached.
                final PublishSupplyActivity activity = (PublishSupplyActivity) Core.getInstance().getCurrentActivity();
                // The choice menu appears only after the permission request with code 1001 reports
                // that access was granted.
                activity.requestPermissions(1001, new PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        // The limit is 9 images in total, and the gallery is told how many remain.
                        // For example, with 4 images already added it receives max 5.
                        int nowImageCount=activity.imageAdapter.getImagePaths().size();
                        if(nowImageCount>=9){
                            ToastUtils2.showToast("最多选择9张图片");
                        }else{
                            String[] items = {"拍照", "从相册中取"};
                            PopupMenu addImageMenu = new PopupMenu(items, new SelectAdapter.OnSelectListener() {
                                @Override
                                public void onSelect(int index, String item) {
                                    // Index 1 is the second menu entry (the album), opened for
                                    // result with code 1103 from the current activity. Index 0
                                    // opens the camera.
                                    if (index == 1) {
                                        Intent intent = new Intent(Core.getInstance(), PhotoPickerActivity.class);
                                        intent.putExtra("max",9-nowImageCount);
                                        Core.getInstance().getCurrentActivity().startActivityForResult(intent, 1103);
                                    } else {
                                        PhotoPickerManager.getInstance().openCamera(1);

                                    }
                                }
                            });
                            addImageMenu.show(v);
                        }

                    }
                });

            }
        });
    }




    public class ViewHolder extends RecyclerView.ViewHolder{

        private View root;
        private TextView asteriskText;
        private TextView titleText;
        private TextView contentText;
        private ImageView addButton;
        private ImageView arrowIcon;
        private TextView unitText;
        private EditText unitEdit;
        private EditText detailsEdit;
        private TextView hintText;

        private RelativeLayout rowLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            root=itemView;
            asteriskText = (TextView)itemView.findViewById(R.id.asteriskTV);
            titleText = (TextView)itemView.findViewById(R.id.publishHeadTitleTV);
            contentText = (TextView)itemView.findViewById(R.id.publishHeadContentTV);
            addButton = (ImageView)itemView.findViewById(R.id.publishHeadIV);
            arrowIcon = (ImageView)itemView.findViewById(R.id.publishHeadOneIV);
            unitText = (TextView)itemView.findViewById(R.id.publishHeadUnitTV);
            detailsEdit=(EditText)itemView.findViewById(R.id.detailsEt);
            unitEdit = (EditText)itemView.findViewById(R.id.publishHeadUnitET);
            hintText = (TextView)itemView.findViewById(R.id.publishHeadHintTV);
            rowLayout = (RelativeLayout) itemView.findViewById(R.id.publishHeadRV);

            // The emoji filter is installed once when the holder is created, and only on the
            // details editor, not on the unit field.
            detailsEdit.setFilters(new InputFilter[]{new EmojiInputFilter()});

        }

    }


    /**
     * Stores the unit row's adapter for any header type, but only a type 1 header reloads
     * categories here. It looks for the child label whose label_sys_id equals
     * headItem.cate_sys_alias_id; if found, that label becomes selectedCategory and its units go
     * to the unit row. An empty id or no match leaves selectedCategory null and the unit row
     * untouched.
     */
    public void bindUnitAdapter(final PublishHeadAdapter adapter){
        this.unitHeadAdapter =adapter;
        if(headItem.type==1){
            // 根据已选分类找出对应的单位列表
            ApiRequests.postRequest(ApiManager.getInstance().getCategoryUrl())
                    .params(ParamKeys.PAGE_NUM,"1")
                    .params(ParamKeys.PAGE_SIZE, 16777216).execute(new JsonCallback<ProductCategoryData>(Core.getInstance().getCurrentActivity()){
                @Override
                protected void onFail(int code, String msg, Call call) {
                }
                @Override
                protected void onResult(ProductCategoryData data, Call call) {
                    categoryData=data;
                    // The selection is reset, so an earlier choice does not survive a reload that
                    // finds no match.
                    selectedCategory=null;
                    if(!TextUtils.isEmpty(headItem.cate_sys_alias_id)){
                        // The inner loop keeps the last match within a category, and the outer
                        // loop stops after the first category that held one. For example, a match
                        // at category 0, label 2 ends the search after category 0.
                        for(int i=0;i<categoryData.getCate_info().size();i++){
                            for(int j=0;j<categoryData.getCate_info().get(i).getChild_label_info().size();j++){
                                if(headItem.cate_sys_alias_id.equals(categoryData.getCate_info().get(i).getChild_label_info().get(j).getLabel_sys_id())){
                                    selectedCategory=categoryData.getCate_info().get(i).getChild_label_info().get(j);
                                }
                            }

                            if(selectedCategory!=null){
                                break;
                            }
                        }

                    }

                    if(selectedCategory!=null){
                        // Only the list is passed, not a default unit, so the unit row keeps
                        // whatever selectedUnit it already had.
                        adapter.setUnitList(selectedCategory.getUnit_info());
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                protected void onRequestError(Call call, Response response, Exception exception) {
                }
            });
        }


    }

    /**
     * Sets both the default unit and the list. It is used when the user picks a category, so the
     * unit label and picker appear on the next bind.
     */
    public void setUnitInfo(UnitInfo unit,List<UnitInfo> units){
        this.selectedUnit=unit;
        this.unitList=units;
    }

    /**
     * Replaces only the list and leaves selectedUnit as it is.
     */
    public void setUnitList(List<UnitInfo> units){
        this.unitList=units;
    }


}
