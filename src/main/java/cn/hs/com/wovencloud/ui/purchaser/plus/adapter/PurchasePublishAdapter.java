/*
 * Drives a nine-section expandable form for publishing a purchase request. Each group header shows
 * one of three things: a summary of the current choice, an inline quantity and unit input, or an
 * add-photo button. Each group has one child editor below its header. The radio editors, the
 * description box and the quantity and unit inputs write straight into the shared
 * PublishRequest.RequestInfo given to the constructor. Most radio choices are also mirrored into a
 * ProductDetail form and into the header's GroupItem, then notifyDataSetChanged redraws the
 * headers with the new summary. The host calls setCategory to enable the unit picker and
 * setPhotoPaths to feed the photo grid.
 */
package cn.hs.com.wovencloud.ui.purchaser.plus.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.local.model.GroupItem;
import cn.hs.com.wovencloud.data.local.model.ProductDetail;
import cn.hs.com.wovencloud.data.request.PublishRequest;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.MyRadioGroup;
import cn.hs.com.wovencloud.widget.expandablelist.FloatingGroupExpandableListView;
import cn.hs.com.wovencloud.widget.sidelayout.model.LabelGroup;
import cn.hs.com.wovencloud.widget.spinnableview.MemorySpinner;

import com.app.framework.widget.filter.EmojiInputFilter;
import com.app.framework.widget.watcher.SimpleTextWatcher;
import com.app.framework.widget.photoPicker.PhotoPickerActivity;
import com.app.framework.widget.photoPicker.manager.PhotoPickerManager;
import com.app.framework.widget.popwindow.PopupMenu;
import com.app.framework.widget.popwindow.SelectAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles the header's add-photo click itself through View.OnClickListener. Group positions double
 * as section identifiers, so the groups list passed in must be ordered to match the GROUP_
 * constants below.
 */
public class PurchasePublishAdapter extends BaseExpandableListAdapter implements View.OnClickListener {
    /**
     * Section keys are the group positions themselves. getChildType returns the same numbers, so
     * getChildView can switch directly on these constants.
     */
    private final static int GROUP_TYPE = 0;
    private final static int GROUP_CATEGORY = 1;
    private final static int GROUP_DESC = 2;
    private final static int GROUP_PHOTO = 3;
    private final static int GROUP_MOQ = 4;
    private final static int GROUP_VALIDATE = 5;
    private final static int GROUP_DELIVERY = 6;
    private final static int GROUP_PAYMENT = 7;
    private final static int GROUP_ADDRESS = 8;
    /**
     * Header models whose interval, arrow, display-result and result fields decide how
     * getGroupView draws each header. Child binders and radio listeners change these fields, and
     * the change shows after the next redraw.
     */
    private List<GroupItem> groups;
    /**
     * Used to expand or collapse groups, both from header taps and from the payment listener when
     * a rank 2 option is chosen.
     */
    private FloatingGroupExpandableListView listView;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Category id to display name. In the category header the values are joined for the summary
     * text and the keys become the sub-category id.
     */
    private HashMap<String, String> selectedCategories;
    private String categoryTitle;
    private PublishRequest purchaseModel;
    /**
     * Receives the values edited in this form: request type, validity, payment type and days,
     * destination, delivery time, quantity, unit, description and category ids.
     */
    private PublishRequest.RequestInfo purchaseItem;
    private PublishRequest.RequestPicInfo purchaseExtra;
    /**
     * Mirror of the chosen options. Each option object below is created once and mutated in place,
     * so form keeps pointing at the latest choice even when setType and the other setters are
     * called again with the same object.
     */
    private ProductDetail form = new ProductDetail();
    private ProductDetail.Type typeOption = new ProductDetail.Type();
    private ProductDetail.Validate validateOption = new ProductDetail.Validate();
    private ProductDetail.Delivery deliveryOption = new ProductDetail.Delivery();
    private ProductDetail.Payment paymentOption = new ProductDetail.Payment();
    private ProductDetail.Address addressOption = new ProductDetail.Address();
    /**
     * Unit options taken from the chosen category spec. These fields are null until setCategory
     * runs; the unit click listener checks unitNames for that case.
     */
    private List<LabelGroup.LabelItem.LabelSubItem> units;
    private LabelGroup.LabelItem categorySpec;
    private ArrayList<String> unitNames;
    /**
     * Each flag turns true the first time the user changes that radio group. The type, validity
     * and payment binders read their flag: while it is false they apply a default button, and once
     * it is true they re-check the saved option's button id.
     */
    private boolean typeSelected = false;
    private boolean validateSelected = false;
    private boolean deliverySelected = false;
    private boolean paymentSelected = false;
    private boolean addressSelected = false;
    private PurchasePhotoAdapter photoAdapter;
    /**
     * Backing list for the photo grid, set by setPhotoPaths and null until then.
     */
    private ArrayList<String> photoPaths;
    private String sysAliasId;
    private OnTextSelectListener textListener;
    /**
     * Text for the header's unit label. It starts empty, so the label stays blank until
     * setCategory or a popup choice sets it.
     */
    private String unitName = "";

    /**
     * Stores references to the groups, categories and request objects, so edits made here are
     * visible to the caller holding the same objects. The inflater comes from the given context,
     * which onClick later also casts to Activity.
     */
    public PurchasePublishAdapter(Context context, List<GroupItem> groups, HashMap<String, String> selectedCategories, String categoryName, PublishRequest purchaseModel,
                                  PublishRequest.RequestInfo purchaseItem, PublishRequest.RequestPicInfo purchaseExtra, FloatingGroupExpandableListView listView) {
        this.groups = groups;
        this.listView = listView;
        this.context = context;
        this.selectedCategories = selectedCategories;
        this.categoryTitle = categoryName;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.purchaseModel = purchaseModel;
        this.purchaseItem = purchaseItem;
        this.purchaseExtra = purchaseExtra;
    }

    /**
     * Stores the title and asks the list to redraw every group.
     */
    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
        notifyDataSetChanged();
    }

    /**
     * Returns the most recent photo grid adapter. It is replaced on each photo child bind and each
     * setPhotoPaths call, and is null before either runs.
     */
    public PurchasePhotoAdapter getPhotoAdapter() {
        return photoAdapter;
    }

    public void setTextListener(OnTextSelectListener listener) {
        this.textListener = listener;
    }

    /**
     * One header per GroupItem. Positions past 8 have no constant of their own and get child type
     * 0, the type editor.
     */
    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    /**
     * The position serves as the id, which fits hasStableIds returning false.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Builds a header row in one of three modes. A summary line is shown when the GroupItem asks
     * to display a result. Otherwise the MOQ group shows its quantity and unit inputs, the photo
     * group shows its add-photo strip, and the other groups show only the title and arrow.
     */
    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.item_group_list_publish_needs, parent, false);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Views are looked up again on every bind rather than only when the holder is created, so
        // the holder just carries this call's references.
        holder.itemView = convertView;
        holder.flagView = (TextView) convertView.findViewById(R.id.list_group_item_flag);
        holder.textView = (TextView) convertView.findViewById(R.id.list_group_item_text);
        holder.arrowImage = (ImageView) convertView.findViewById(R.id.list_group_expanded_image);
        holder.resultView = (TextView) convertView.findViewById(R.id.tvGroupResult);
        holder.purchaseNumArea = (LinearLayout) convertView.findViewById(R.id.llPurchaseNumArea);
        holder.purchaseNumInput = (EditText) convertView.findViewById(R.id.etInputPurchaseNum);
        holder.unitSpinner = (MemorySpinner) convertView.findViewById(R.id.msDropdownUnit);
        holder.unitText = (TextView) convertView.findViewById(R.id.tvDropdownUnit);
        holder.photoArea = (LinearLayout) convertView.findViewById(R.id.llPurchasePhotoArea);
        holder.addPhotoButton = (ImageView) convertView.findViewById(R.id.ivPopupAddPhoto);
        // The interval flag hides the flag view with INVISIBLE rather than GONE, so the header
        // keeps its layout and the title stays aligned.
        holder.flagView.setVisibility(groups.get(groupPosition).isInterval() ? View.VISIBLE : View.INVISIBLE);
        holder.textView.setText(groups.get(groupPosition).getGroupTitle());
        holder.arrowImage.setVisibility(groups.get(groupPosition).isShowArrow() ? View.VISIBLE : View.GONE);
        // The arrow points up while the group is expanded and down while it is collapsed.
        int resResult;
        if (isExpanded) {
            resResult = R.drawable.icon_arrow_up_dark;
        } else {
            resResult = R.drawable.icon_arrow_down_dark;
        }
        holder.arrowImage.setImageResource(resResult);
        if (groups.get(groupPosition).isDisplayResult()) {
            holder.resultView.setVisibility(View.VISIBLE);
            holder.photoArea.setVisibility(View.GONE);
            holder.purchaseNumArea.setVisibility(View.GONE);
            // Builds the category summary. Each map entry appends its name and a comma and
            // overwrites the sub-category id, so the last entry iterated decides the id. With
            // {a=Cotton, b=Silk} the text becomes "Cotton,Silk" once the trailing comma is cut, in
            // whatever order the HashMap iterates.
            if (groupPosition == GROUP_CATEGORY) {
                convertView.setClickable(false);
                StringBuilder resultStr = new StringBuilder();
                for (Map.Entry<String, String> entry : selectedCategories.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    resultStr.append(value).append(",");
                    purchaseItem.setScate_sys_alias_id(key.toString());
                }
                // An empty map appends no comma, so the summary falls back to an empty string
                // instead of calling substring on it.
                holder.resultView.setText(resultStr.toString().contains(",") ? resultStr.toString().substring(0, resultStr.toString().lastIndexOf(",")) : "");
                holder.arrowImage.setVisibility(View.VISIBLE);
                holder.arrowImage.setImageResource(R.drawable.icon_more_popup);
                // The parent category id comes from setCategory and stays null until that has run.
                purchaseItem.setCate_sys_alias_id(sysAliasId);
            } else {
                // The delivery, payment and address binders may not have set a result yet, so an
                // empty or null result is shown as an empty string.
                if (groupPosition == GROUP_DELIVERY || groupPosition == GROUP_PAYMENT || groupPosition == GROUP_ADDRESS) {
                    holder.resultView.setText(TextUtils.isEmpty(groups.get(groupPosition).getGroupResult()) ? "" : groups.get(groupPosition).getGroupResult());
                } else {
                    holder.resultView.setText(groups.get(groupPosition).getGroupResult());
                }

                // The description header does not react to taps. Every other summary header
                // toggles its group using the isExpanded value captured at bind time, which is
                // refreshed because each expand or collapse redraws the header.
                if (groupPosition == GROUP_DESC) {
                    convertView.setClickable(false);
                } else {
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!isExpanded) {
                                listView.expandGroup(groupPosition);
                            } else {
                                listView.collapseGroup(groupPosition);
                            }
                        }
                    });
                }
            }
        } else {
            holder.resultView.setVisibility(View.GONE);
            // The MOQ header hosts the quantity box and unit label. The unit listener is given the
            // unit lists as they are now, so it picks up setCategory's lists only after the redraw
            // that setCategory requests.
            if (groupPosition == GROUP_MOQ) {
                holder.purchaseNumArea.setVisibility(View.VISIBLE);
                holder.photoArea.setVisibility(View.GONE);
                holder.unitText.setOnClickListener(new UnitSelectListener(groupPosition, unitNames, units));
                holder.unitText.setText(unitName);
                // A new watcher is attached on each bind, and then the box is reset from
                // purchaseItem, where 0 shows as an empty box. setText fires the watchers, which
                // write the same value back, so an empty box keeps moq at 0.
                holder.purchaseNumInput.addTextChangedListener(new MoqWatcher(holder.purchaseNumInput));
                holder.purchaseNumInput.setText(purchaseItem.getMoq() == 0 ? "" : purchaseItem.getMoq() + "");
            } else if (groupPosition == GROUP_PHOTO) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isExpanded) {
                            listView.expandGroup(groupPosition);
                        } else {
                            listView.collapseGroup(groupPosition);
                        }
                    }
                });
                holder.purchaseNumArea.setVisibility(View.GONE);
                holder.photoArea.setVisibility(View.VISIBLE);
                // The adapter itself handles the add-photo click, and onClick routes it by view
                // id.
                holder.addPhotoButton.setOnClickListener(this);
            } else {
                holder.photoArea.setVisibility(View.GONE);
                holder.purchaseNumArea.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Every group has one child editor view.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    /**
     * Child content is built from adapter state rather than from a data item, so there is no
     * object to return.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Gives each section its own view type, so a recycled child is offered back only to the same
     * section. GROUP_TYPE and any position outside 1 to 8 get type 0.
     */
    @Override
    public int getChildType(int groupPosition, int childPosition) {
        int value = 0;
        switch (groupPosition) {
            case GROUP_CATEGORY:
                value = 1;
                break;
            case GROUP_DESC:
                value = 2;
                break;
            case GROUP_PHOTO:
                value = 3;
                break;
            case GROUP_MOQ:
                value = 4;
                break;
            case GROUP_VALIDATE:
                value = 5;
                break;
            case GROUP_DELIVERY:
                value = 6;
                break;
            case GROUP_PAYMENT:
                value = 7;
                break;
            case GROUP_ADDRESS:
                value = 8;
                break;
        }
        return value;
    }

    /**
     * Must exceed the largest value getChildType returns, which is 8, hence 9 types.
     */
    @Override
    public int getChildTypeCount() {
        return 9;
    }

    /**
     * Inflates or reuses the editor for the group's section and restores it from the saved option
     * state. It then attaches a listener that writes changes back to form, to the GroupItem and to
     * purchaseItem. The category and MOQ cases bind nothing and return convertView as received.
     */
    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View contentView;
        Object tagObj;
        // A recycled view is only reused when its holder's class name matches the expected one
        switch (getChildType(groupPosition, childPosition)) {
            case GROUP_TYPE:
                TypeHolder typeHolder;
                if (convertView == null || (convertView != null && !convertView.getTag().getClass().getSimpleName().equals("ChildViewHolder_Type"))) {
                    typeHolder = new TypeHolder();
                    convertView = inflater.inflate(R.layout.fragment_purchase_publish_content_type, null);
                    convertView.setTag(typeHolder);
                } else {
                    tagObj = convertView.getTag();
                    typeHolder = (TypeHolder) tagObj;
                }
                // Binding the type editor also sets its header to show a flag, an arrow and a
                // result, so the summary appears on the next header redraw.
                typeHolder.radioGroup = (MyRadioGroup) convertView.findViewById(R.id.rgPurchaseType);
                groups.get(0).setInterval(true);
                groups.get(0).setShowArrow(true);
                groups.get(0).setDisplayResult(true);
                // Before any user choice, the custom button is checked by default. Its tag is
                // parsed as an integer rank and sent as the request type; a tag of "3" gives rank
                // 3 and request_type 3. A tag that is not a number makes parseInt throw.
                if (!typeSelected) {
                    RadioButton checkedBtn = (RadioButton) convertView.findViewById(R.id.tvCheckCustomBtn);
                    typeHolder.radioGroup.check(checkedBtn.getId());
                    String checkedName = checkedBtn.getText().toString();
                    int checkedCode = typeHolder.radioGroup.getCheckedRadioButtonId();
                    typeOption.setCode(checkedCode);
                    typeOption.setRank(Integer.parseInt(checkedBtn.getTag().toString()));
                    typeOption.setText(checkedName);
                    form.setType(typeOption);
                    groups.get(0).setGroupResult(typeOption.getText());
                    purchaseItem.setRequest_type(typeOption.getRank());
                } else {
                    typeHolder.radioGroup.check(typeOption.getCode());
                    form.setType(typeOption);
                    groups.get(0).setGroupResult(typeOption.getText());
                }
                // The listener captures contentView to find the checked button inside this row.
                contentView = convertView;
                // The listener is installed after the default check, so applying the default does
                // not set typeSelected.
                typeHolder.radioGroup.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(MyRadioGroup group, @IdRes int checkedId) {
                        // State changes only on the callback for the id that is now checked. The
                        // redraw and the request-type write run on every callback, so any other
                        // callback just resends the last saved rank.
                        if (checkedId == group.getCheckedRadioButtonId()) {
                            typeSelected = true;
                            RadioButton checkedBtn = (RadioButton) contentView.findViewById(group.getCheckedRadioButtonId());
                            typeOption.setCode(checkedBtn.getId());
                            typeOption.setRank(Integer.parseInt(checkedBtn.getTag().toString()));
                            typeOption.setText(checkedBtn.getText().toString());
                            form.setType(typeOption);
                            groups.get(GROUP_TYPE).setInterval(true);
                            groups.get(GROUP_TYPE).setShowArrow(true);
                            groups.get(GROUP_TYPE).setDisplayResult(true);
                            groups.get(GROUP_TYPE).setGroupResult(typeOption.getText());
                        }
                        // Redraws the headers so the type summary shows the new choice.
                        notifyDataSetChanged();
                        purchaseItem.setRequest_type(typeOption.getRank());
                    }
                });
                break;
            case GROUP_CATEGORY:
                break;
            case GROUP_DESC:
                DescHolder descHolder;
                // Each bind gives the description editor a new counting watcher and an emoji
                // filter.
                if (convertView == null || (convertView != null && !convertView.getTag().getClass().getSimpleName().equals("ChildViewHolder_Desc"))) {
                    descHolder = new DescHolder();
                    convertView = inflater.inflate(R.layout.fragment_purchase_publish_content_desc, null);
                    convertView.setTag(descHolder);
                } else {
                    tagObj = convertView.getTag();
                    descHolder = (DescHolder) tagObj;
                }
                descHolder.descInput = (EditText) convertView.findViewById(R.id.etDesc);
                descHolder.countText = (TextView) convertView.findViewById(R.id.tv_num);
                descHolder.descInput.addTextChangedListener(new DescTextWatcher(descHolder.descInput, descHolder.countText));
                // setFilters replaces the whole filter array, so only the emoji filter stays on
                // the box and the watcher's 500 limit is what caps the length.
                descHolder.descInput.setFilters(new InputFilter[]{new EmojiInputFilter()});
                break;
            case GROUP_PHOTO:
                PhotoHolder photoHolder;
                if (convertView == null || (convertView != null && !convertView.getTag().getClass().getSimpleName().equals("ChildViewHolder_AddPhoto"))) {
                    photoHolder = new PhotoHolder();
                    convertView = inflater.inflate(R.layout.fragment_purchase_publish_content_photo, null);
                    convertView.setTag(photoHolder);
                } else {
                    tagObj = convertView.getTag();
                    photoHolder = (PhotoHolder) tagObj;
                }
                // The grid shows three photos per row and gets a new adapter over photoPaths on
                // every bind. That adapter is the one getPhotoAdapter returns afterwards.
                photoHolder.photoList = (RecyclerView) convertView.findViewById(R.id.rvPhotoList);
                photoHolder.photoList.setLayoutManager(new GridLayoutManager(context, 3));
                photoAdapter = new PurchasePhotoAdapter(context, photoPaths, listView);
                photoHolder.photoList.setAdapter(photoAdapter);
                break;
            case GROUP_MOQ:
                break;
            case GROUP_VALIDATE:
                ValidateHolder validateHolder;
                if (convertView == null || (convertView != null && !convertView.getTag().getClass().getSimpleName().equals("ChildViewHolder_Validate"))) {
                    validateHolder = new ValidateHolder();
                    convertView = inflater.inflate(R.layout.fragment_purchase_publish_content_validate, null);
                    convertView.setTag(validateHolder);
                } else {
                    tagObj = convertView.getTag();
                    validateHolder = (ValidateHolder) tagObj;
                }
                // Follows the same pattern as the type editor. tvCheck1Btn is the default, and the
                // tag rank of the checked button is stored as validity_day.
                validateHolder.radioGroup = (MyRadioGroup) convertView.findViewById(R.id.rgPurchaseValidate);
                groups.get(5).setInterval(true);
                groups.get(5).setShowArrow(true);
                groups.get(5).setDisplayResult(true);
                if (!validateSelected) {
                    RadioButton checkedBtn = (RadioButton) convertView.findViewById(R.id.tvCheck1Btn);
                    validateHolder.radioGroup.check(checkedBtn.getId());
                    String checkedName = checkedBtn.getText().toString();
                    int checkedCode = validateHolder.radioGroup.getCheckedRadioButtonId();
                    validateOption.setCode(checkedCode);
                    validateOption.setRank(Integer.parseInt(checkedBtn.getTag().toString()));
                    validateOption.setText(checkedName);
                    form.setValidate(validateOption);
                    groups.get(5).setGroupResult(validateOption.getText());
                    purchaseItem.setValidity_day(validateOption.getRank());
                } else {
                    validateHolder.radioGroup.check(validateOption.getCode());
                    form.setValidate(validateOption);
                    groups.get(5).setGroupResult(validateOption.getText());
                }
                contentView = convertView;
                // A user pick marks validation as selected, stores the new button's id, rank and
                // text, refreshes the header summary and resends validity_day.
                validateHolder.radioGroup.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(MyRadioGroup group, @IdRes int checkedId) {
                        if (checkedId == group.getCheckedRadioButtonId()) {
                            validateSelected = true;
                            RadioButton checkedBtn = (RadioButton) contentView.findViewById(group.getCheckedRadioButtonId());
                            validateOption.setCode(checkedBtn.getId());
                            validateOption.setRank(Integer.parseInt(checkedBtn.getTag().toString()));
                            validateOption.setText(checkedBtn.getText().toString());
                            form.setValidate(validateOption);
                            groups.get(GROUP_VALIDATE).setInterval(true);
                            groups.get(GROUP_VALIDATE).setShowArrow(true);
                            groups.get(GROUP_VALIDATE).setDisplayResult(true);
                            groups.get(GROUP_VALIDATE).setGroupResult(validateOption.getText());
                        }
                        notifyDataSetChanged();
                        purchaseItem.setValidity_day(validateOption.getRank());
                    }
                });
                break;
            case GROUP_DELIVERY:
                DeliveryHolder dealHolder;
                if (convertView == null || (convertView != null && !convertView.getTag().getClass().getSimpleName().equals("ChildViewHolder_Delivery"))) {
                    dealHolder = new DeliveryHolder();
                    convertView = inflater.inflate(R.layout.fragment_purchase_publish_content_deal, null);
                    convertView.setTag(dealHolder);
                } else {
                    tagObj = convertView.getTag();
                    dealHolder = (DeliveryHolder) tagObj;
                }
                // Delivery applies no default. Its binder only sets the header flags and installs
                // the listener.
                bindDeliveryHolder(dealHolder, convertView);
                break;
            case GROUP_PAYMENT:
                PaymentHolder paymentHolder;
                if (convertView == null || (convertView != null && !convertView.getTag().getClass().getSimpleName().equals("ChildViewHolder_Payment"))) {
                    paymentHolder = new PaymentHolder();
                    convertView = inflater.inflate(R.layout.fragment_purchase_publish_content_payment, null);
                    convertView.setTag(paymentHolder);
                } else {
                    tagObj = convertView.getTag();
                    paymentHolder = (PaymentHolder) tagObj;
                }
                bindPaymentHolder(paymentHolder, convertView);
                break;
            case GROUP_ADDRESS:
                AddressHolder addressHolder;
                if (convertView == null || (convertView != null && !convertView.getTag().getClass().getSimpleName().equals("ChildViewHolder_Address"))) {
                    addressHolder = new AddressHolder();
                    convertView = inflater.inflate(R.layout.fragment_purchase_publish_content_address, null);
                    convertView.setTag(addressHolder);
                } else {
                    tagObj = convertView.getTag();
                    addressHolder = (AddressHolder) tagObj;
                }
                bindAddressHolder(addressHolder, convertView);
                break;
        }
        return convertView;
    }

    /**
     * Sets the address header to show an arrow and a result with no flag, and installs a listener.
     * No default is applied, so purchaseItem gets a destination only after the user taps an
     * option.
     */
    private void bindAddressHolder(AddressHolder addressHolder, final View view) {
        addressHolder.radioGroup = (MyRadioGroup) view.findViewById(R.id.rgPurchaseAddress);
        groups.get(8).setInterval(false);
        groups.get(8).setShowArrow(true);
        groups.get(8).setDisplayResult(true);
        addressHolder.radioGroup.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, @IdRes int checkedId) {
                // The text of the checked button, not a rank, becomes the destination address sent
                // in the request.
                if (checkedId == group.getCheckedRadioButtonId()) {
                    addressSelected = true;
                    RadioButton checkedBtn = (RadioButton) view.findViewById(group.getCheckedRadioButtonId());
                    addressOption.setCode(checkedBtn.getId());
                    addressOption.setText(checkedBtn.getText().toString());
                    form.setAddress(addressOption);
                    groups.get(GROUP_ADDRESS).setInterval(false);
                    groups.get(GROUP_ADDRESS).setShowArrow(true);
                    groups.get(GROUP_ADDRESS).setDisplayResult(true);
                    groups.get(GROUP_ADDRESS).setGroupResult(addressOption.getText());
                }
                notifyDataSetChanged();
                purchaseItem.setDestin_addr(addressOption.getText());
            }
        });
    }

    /**
     * Binds the payment editor. Its extra area with a days box is visible only for the option with
     * rank 2, and the days value goes into purchaseItem's validity_num.
     */
    private void bindPaymentHolder(final PaymentHolder paymentHolder, final View view) {
        paymentHolder.radioGroup = (MyRadioGroup) view.findViewById(R.id.rgPurchasePayment);
        paymentHolder.areaLayout = (RelativeLayout) view.findViewById(R.id.llPaymentArea);
        paymentHolder.daysInput = (EditText) view.findViewById(R.id.etValidateDays);
        groups.get(7).setInterval(false);
        groups.get(7).setShowArrow(true);
        groups.get(7).setDisplayResult(true);
        // The watcher is attached before setText, so the initial value is written back to
        // purchaseItem at once. That value is "1" when validity_num is still 0, giving
        // validity_num 1.
        paymentHolder.daysInput.addTextChangedListener(new ValidityDaysWatcher(paymentHolder.daysInput));
        paymentHolder.daysInput.setText(purchaseItem.getValidity_num() == 0 ? "1" : purchaseItem.getValidity_num() + "");
        // With no user choice, the cash button supplies the text and rank. The code, however, is
        // whatever id the group already reports as checked, not the cash button's own id.
        if (!paymentSelected) {
            RadioButton checkedBtn = (RadioButton) view.findViewById(R.id.tvCheckCashBtn);
            String checkedName = checkedBtn.getText().toString();
            int checkedCode = paymentHolder.radioGroup.getCheckedRadioButtonId();
            paymentOption.setCode(checkedCode);
            paymentOption.setRank(Integer.parseInt(checkedBtn.getTag().toString()));
            paymentOption.setText(checkedName);
            // Hiding with INVISIBLE rather than GONE keeps the area's space, so the child keeps
            // its height when switching between options.
            if (Integer.parseInt(checkedBtn.getTag().toString()) == 2) {
                paymentHolder.areaLayout.setVisibility(View.VISIBLE);
            } else {
                paymentHolder.areaLayout.setVisibility(View.INVISIBLE);
            }
            form.setPayment(paymentOption);
            // For rank 2, the days box text is parsed into validity_num; on first bind that text
            // is "1". Other ranks set only the payment type.
            if (paymentOption.getRank() == 2) {
                purchaseItem.setPayment_type(paymentOption.getRank());
                purchaseItem.setValidity_num(Integer.parseInt(paymentHolder.daysInput.getText().toString()));
            } else {
                purchaseItem.setPayment_type(paymentOption.getRank());
            }
        } else {
            // Restores the user's saved payment choice. The days area is shown or hidden by the
            // saved rank, and the header summary is set from the saved text.
            paymentHolder.radioGroup.check(paymentOption.getCode());
            form.setPayment(paymentOption);
            groups.get(7).setGroupResult(paymentOption.getText());
            if (paymentOption.getRank() == 2) {
                view.findViewById(R.id.llPaymentArea).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.llPaymentArea).setVisibility(View.INVISIBLE);
            }
        }

        // A user pick marks payment as selected, stores the new button's id, rank and text, and
        // refreshes the header summary before the payment type and days are written.
        paymentHolder.radioGroup.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, @IdRes int checkedId) {
                if (checkedId == group.getCheckedRadioButtonId()) {
                    paymentSelected = true;
                    RadioButton checkedBtn = (RadioButton) view.findViewById(group.getCheckedRadioButtonId());
                    paymentOption.setCode(checkedBtn.getId());
                    paymentOption.setRank(Integer.parseInt(checkedBtn.getTag().toString()));
                    paymentOption.setText(checkedBtn.getText().toString());
                    form.setPayment(paymentOption);
                    groups.get(GROUP_PAYMENT).setInterval(false);
                    groups.get(GROUP_PAYMENT).setShowArrow(true);
                    groups.get(GROUP_PAYMENT).setDisplayResult(true);
                    groups.get(GROUP_PAYMENT).setGroupResult(paymentOption.getText());
                }
                notifyDataSetChanged();
                // After a rank 2 choice, an empty days box is sent as 0 and the payment group is
                // expanded so the days box is on screen. Other ranks leave validity_num as it was.
                if (paymentOption.getRank() == 2) {
                    purchaseItem.setPayment_type(paymentOption.getRank());
                    String days = paymentHolder.daysInput.getText().toString();
                    purchaseItem.setValidity_num(days.length() > 0 ? Integer.parseInt(days) : 0);
                    listView.expandGroup(GROUP_PAYMENT);
                } else {
                    purchaseItem.setPayment_type(paymentOption.getRank());
                }
            }
        });
    }

    /**
     * Installs the delivery listener. The checked button's rank is sent as a string delivery time,
     * so rank 3 becomes "3".
     */
    private void bindDeliveryHolder(DeliveryHolder dealHolder, final View view) {
        dealHolder.radioGroup = (MyRadioGroup) view.findViewById(R.id.rgPurchaseDeal);
        groups.get(6).setInterval(false);
        groups.get(6).setShowArrow(true);
        groups.get(6).setDisplayResult(true);
        dealHolder.radioGroup.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, @IdRes int checkedId) {
                if (checkedId == group.getCheckedRadioButtonId()) {
                    deliverySelected = true;
                    RadioButton checkedBtn = (RadioButton) view.findViewById(group.getCheckedRadioButtonId());
                    deliveryOption.setCode(checkedBtn.getId());
                    deliveryOption.setRank(Integer.parseInt(checkedBtn.getTag().toString()));
                    deliveryOption.setText(checkedBtn.getText().toString());
                    form.setDelivery(deliveryOption);
                    groups.get(GROUP_DELIVERY).setInterval(false);
                    groups.get(GROUP_DELIVERY).setShowArrow(true);
                    groups.get(GROUP_DELIVERY).setDisplayResult(true);
                    groups.get(GROUP_DELIVERY).setGroupResult(deliveryOption.getText());
                }
                notifyDataSetChanged();
                purchaseItem.setDelivery_time(deliveryOption.getRank() + "");
            }
        });
    }

    /**
     * Children hold their own inputs, so taps go to those widgets rather than selecting the child
     * row.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions and can shift, so the list must not treat them as stable.
        return false;
    }

    /**
     * Handles only the add-photo button. Below nine photos, or with no adapter or photo list yet,
     * it offers camera or album in a popup; otherwise it shows a nine-photo limit toast.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivPopupAddPhoto:
                if (photoAdapter == null || photoAdapter.getPhotos() == null || photoAdapter.getPhotos().size() < 9) {
                    new PopupMenu(new String[]{"拍照", "从手机相册中选择"}, new SelectAdapter.OnSelectListener() {

                        @Override
                        public void onSelect(int position, String name) {
                            // Item 1 picks from the album, any other item uses the camera
                            if (position == 1) {
                                Intent intent = new Intent(context, PhotoPickerActivity.class);
                                if (null != photoAdapter) {
                                    // The picker limit is whatever remains of nine: with 4 photos
                                    // already chosen, 5 more are allowed. With no adapter yet, the
                                    // full 9 is allowed. The result comes back to the hosting
                                    // Activity under request code 49, so the context must be an
                                    // Activity.
                                    intent.putExtra("max", 9 - photoAdapter.getPhotos().size());
                                } else {
                                    intent.putExtra("max", 9);
                                }
                                ((Activity) context).startActivityForResult(intent, 49);
                            } else {
                                // The camera path goes through the shared PhotoPickerManager
                                // instance.
                                PhotoPickerManager.getInstance().takePhoto(1);
                            }
                        }
                    }).show(view);
                } else {
                    ToastUtils2.show("最多选择9张图片");
                }
                break;
        }
    }

    /**
     * Stores the chosen categories and spec, builds the unit picker lists from the spec's
     * sub-items, and defaults the unit to the first entry. unitNames collects each sub-item's
     * option id and unitIds its option name, and that option name is parsed as the numeric unit
     * id.
     */
    public void setCategory(HashMap<String, String> categories, String sysAliasId, LabelGroup.LabelItem spec) {
        this.selectedCategories = categories;
        this.sysAliasId = sysAliasId;
        this.categorySpec = spec;
        this.units = categorySpec.getSubItems();
        this.unitNames = new ArrayList<>();
        List<String> unitIds = new ArrayList<>();
        if (null != units) {
            for (LabelGroup.LabelItem.LabelSubItem subItem : units) {
                unitNames.add(subItem.getOptionId());
                unitIds.add(subItem.getOptionName());
            }
        }
        unitName = unitNames.get(0);
        purchaseItem.setUnit_id(Integer.parseInt(unitIds.get(0)));
        purchaseItem.setUnit_name(unitName);
        // Redraws so the category summary and the MOQ header's unit label pick up the new values
        // and the fresh unit listener.
        notifyDataSetChanged();
    }

    /**
     * Keeps the list reference and swaps in a new grid adapter over it. If the photo child is then
     * rebound by the redraw, getChildView creates another adapter over the same list.
     */
    public void setPhotoPaths(ArrayList<String> photoPaths) {
        this.photoPaths = photoPaths;
        photoAdapter = new PurchasePhotoAdapter(context, this.photoPaths, listView);
        photoAdapter.notifyDataSetChanged();
        notifyDataSetChanged();
    }

    /**
     * Callback type for reporting a chosen text value for a target view; setTextListener stores
     * it.
     */
    public interface OnTextSelectListener {
        void onItemSelected(TextView target, String value);
    }

    /**
     * References to one header row's views, filled again on every getGroupView call.
     */
    private class GroupViewHolder {
        View itemView;
        TextView flagView;
        TextView textView;
        ImageView arrowImage;
        TextView resultView;
        LinearLayout purchaseNumArea;
        EditText purchaseNumInput;
        MemorySpinner unitSpinner;
        TextView unitText;
        LinearLayout photoArea;
        ImageView addPhotoButton;
    }

    /**
     * Child holders keep only the widgets each section binds. getChildView inspects their simple
     * class names when deciding whether to reuse a view.
     */
    private class TypeHolder {
        MyRadioGroup radioGroup;
    }

    private class DescHolder {
        EditText descInput;
        TextView countText;
    }

    private class PhotoHolder {
        RecyclerView photoList;
    }

    private class DeliveryHolder {
        MyRadioGroup radioGroup;
    }

    private class ValidateHolder {
        MyRadioGroup radioGroup;
    }

    /**
     * The payment row needs the days box and its surrounding area as well as the radio group, so
     * visibility can follow the rank.
     */
    private class PaymentHolder {
        EditText daysInput;
        RelativeLayout areaLayout;
        MyRadioGroup radioGroup;
    }

    private class AddressHolder {
        MyRadioGroup radioGroup;
    }

    /**
     * Opens a popup of unit names when the unit label is tapped. On a pick it stores the name,
     * then looks up the sub-item with that option id and sets the numeric unit id from its option
     * name. The lists are captured when the header is bound, so a listener made before setCategory
     * holds null.
     */
    private class UnitSelectListener implements View.OnClickListener {
        private List<String> unitNames;
        private List<LabelGroup.LabelItem.LabelSubItem> units;
        private int position;

        public UnitSelectListener(int position, List<String> unitNames, List<LabelGroup.LabelItem.LabelSubItem> units) {
            this.position = position;
            this.units = units;
            this.unitNames = unitNames;
        }

        @Override
        public void onClick(View view) {
            // Null or empty names mean no category has been chosen yet, so a toast asks the user
            // to choose one first.
            if (null != unitNames && unitNames.size() > 0) {
                String[] unitValues = unitNames.toArray(new String[unitNames.size()]);
                new PopupMenu(unitValues, new SelectAdapter.OnSelectListener() {
                    @Override
                    public void onSelect(int position, String name) {
                        unitName = name;
                        purchaseItem.setUnit_name(name);
                        // Every matching sub-item overwrites the id, so with duplicate option ids
                        // the last match wins.
                        for (LabelGroup.LabelItem.LabelSubItem subItem : units) {
                            if (name.equals(subItem.getOptionId())) {
                                purchaseItem.setUnit_id(Integer.parseInt(subItem.getOptionName()));
                            }
                        }
                        // Redraws so the MOQ header shows the newly chosen unit name.
                        notifyDataSetChanged();
                    }
                }).show(view);
            } else {
                ToastUtils2.show("请先选择产品分类");
            }
        }
    }

    /**
     * Copies the quantity box into purchaseItem's moq after each edit, with an empty box meaning
     * 0; "250" sets moq to 250. The box must hold digits that fit an int, because parseInt throws
     * otherwise.
     */
    private class MoqWatcher extends SimpleTextWatcher {
        private EditText editText;

        public MoqWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            purchaseItem.setMoq(Integer.parseInt(s.toString().equals("") ? "0" : s.toString()));
        }
    }

    /**
     * Updates the character count on each edit and keeps the description to 500 characters by
     * removing the character just typed. It then stores the text, or an empty string, as the
     * request description.
     */
    private class DescTextWatcher implements TextWatcher {
        private EditText editText;
        private TextView countView;
        private CharSequence lastText;
        private int selStart;
        private int selEnd;
        int maxLength = 500;

        public DescTextWatcher(EditText editText, TextView countView) {
            this.editText = editText;
            this.countView = countView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Stores the current text so afterTextChanged can compare its length with maxLength.
            lastText = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The count label is formatted from a string resource with the current length. An
            // empty box overwrites it below with "0/500".
            String countStr = context.getString(R.string.string_value_count_edit, s.length() + "");
            countView.setText(countStr);
            selStart = editText.getSelectionStart();
            selEnd = editText.getSelectionEnd();
            // Drop the character just typed once the limit is exceeded
            if (lastText.length() > maxLength) {
                // With the cursor at 501 after typing past the limit, delete(500, 501) removes
                // that character. setText then re-enters this watcher with the shortened text
                // before the cursor is placed again.
                s.delete(selStart - 1, selEnd);
                int tempSelection = selStart;
                editText.setText(s);
                editText.setSelection(tempSelection);
            }
            if (TextUtils.isEmpty(s.toString())) {
                purchaseItem.setDescrption("");
                countView.setText("0/500");
            } else {
                purchaseItem.setDescrption(s.toString());
            }

        }
    }

    /**
     * Writes the payment days box into validity_num after each edit, using 0 when the box is
     * empty; "30" gives 30. Like the quantity box, it must hold digits that fit an int.
     */
    private class ValidityDaysWatcher extends SimpleTextWatcher {
        private EditText editText;

        public ValidityDaysWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            if (s.length() > 0) {
                purchaseItem.setValidity_num(Integer.parseInt(s.toString()));
            } else {
                purchaseItem.setValidity_num(0);
            }
        }
    }
}
