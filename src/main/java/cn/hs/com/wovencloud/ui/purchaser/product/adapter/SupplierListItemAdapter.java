/*
 * Feeds one RecyclerView with rows of posted messages, choosing among three lists by the type
 * field: list zero, list one and the supplier list. Callers first fill a list with the matching
 * set method and then add pages with the matching append method; each of these also sets type and
 * calls notifyDataSetChanged. getItemCount and onBindViewHolder read only the list that type
 * selects. Every row uses one layout. The binders fill in text, badges and pictures, and attach
 * click listeners that open a shop page, start an enquiry chat or open the supply detail screen.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BooleanCallback;
import cn.hs.com.wovencloud.base.config.OwnershipChecker;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiManager2;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.data.model.PagedMessageList;
import cn.hs.com.wovencloud.data.model.MessageItem;
import cn.hs.com.wovencloud.data.model.MessageListWithAuth;
import cn.hs.com.wovencloud.data.model.SupplyDetail;
import cn.hs.com.wovencloud.ui.PurchaseRequest;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.Product2SupplyDetailsActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.UserProfile;
import cn.hs.com.wovencloud.ui.shop.supplier.home.ShopHomePageSActivity;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.wovencloud.widget.SlantedTextView;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.base.AppContext;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.utils.PreferenceHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * All three lists and their paging flags live side by side. Switching type only changes which list
 * is counted and bound, so a list keeps its rows while another one is shown.
 */
public class SupplierListItemAdapter extends RecyclerView.Adapter<SupplierListItemAdapter.ViewHolder>{

    /*
    * Selects the list that is shown:
    * 0 uses listZeroItems, 1 uses listOneItems, 2 uses supplierItems
    * */
    private int type;
    /**
     * Used to inflate rows, load images and start activities. The enquiry listeners cast it to
     * Activity, so an adapter whose rows can be enquired on must be built with an Activity.
     */
    private Context context;
    /**
     * One formatter with the pattern yyyy-MM-dd HH:mm, used both to parse the create_time strings
     * and to print them again.
     */
    private SimpleDateFormat sdf;
    /**
     * The last response passed to setListZero; the rows themselves are its data list, held in
     * listZeroItems.
     */
    private MessageListWithAuth listZeroResponse;
    /**
     * The last page response passed to appendListZero. Its data is appended to listZeroItems while
     * paging is still open.
     */
    private MessageListWithAuth pageZeroResponse;
    private MessageListWithAuth listOneResponse;
    private MessageListWithAuth pageOneResponse;
    /**
     * Starts empty, so type 0 counts zero rows until setListZero is called.
     */
    private List<MessageListWithAuth.MessageDetail> listZeroItems = new ArrayList<>();
    private List<MessageListWithAuth.MessageDetail> listOneItems = new ArrayList<>();
    /**
     * The last PagedMessageList given to setSupplierList; supplierItems is its data list.
     */
    private PagedMessageList supplierResponse;
    private PagedMessageList supplierPageResponse;
    private List<MessageItem> supplierItems = new ArrayList<>();
    /**
     * The last flag string handed to the matching append method; the value "0" ends paging for
     * that list.
     */
    private String pageZeroFlag;
    private String pageOneFlag;
    private String supplierPageFlag;
    /**
     * Each flag starts true and turns false the first time its append method sees flag "0".
     * The matching set call sets it back to true.
     */
    private boolean getZeroHasMoreData = true;
    private boolean getOneHasMoreData = true;
    private boolean getSupplierHasMoreData = true;

    /**
     * SimpleDateFormat built without a Locale triggers a lint warning, which SuppressLint
     * silences; the formatter then uses the device's default locale.
     */
    @SuppressLint("SimpleDateFormat")
    public SupplierListItemAdapter(Context context,int type){
        this.type = type;
        this.context = context;
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    /**
     * Every type inflates the same layout. Passing attachToRoot false lets the RecyclerView add
     * the row itself, while the parent still supplies the layout params.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_purchase_list_item, parent, false));
    }

    /**
     * Dispatches on the current type. An unknown type binds nothing, which matches getItemCount
     * returning 0 for it, so no rows are requested in that case.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        switch (type){
            case 0:
                bindFirstListItem(holder,position);
                break;
            case 1:
                bindPurchaseListItem(holder,position);
                break;
            case 2:
                bindSupplierListItem(holder,position);
                break;
            default:
                break;
        }
    }

    /**
     * Binds a supplier row from supplierItems. Each visible element is set on every bind because
     * RecyclerView reuses holders, and a value left over from an earlier row would otherwise stay
     * on screen. The recommend tag is always hidden for this type.
     */
    private void bindSupplierListItem(ViewHolder holder, int position) {
        if(supplierItems != null && supplierItems.size() >0 ){
            ImageLoader.getInstance().loadAvatar(context,holder.ivAvatarIcon,supplierItems.get(position).getUser_logo_url());
            holder.tvSupplierPublishName.setText(supplierItems.get(position).getUser_name());
            holder.stvRecommendTag.setVisibility(View.GONE);

            if(!supplierItems.get(position).getCate_sys_alias_name().equals("")){
                holder.tvSupplierAliasName.setVisibility(View.VISIBLE);
                holder.tvSupplierAliasName.setText(supplierItems.get(position).getCate_sys_alias_name());
            }else{
                holder.tvSupplierAliasName.setVisibility(View.GONE);
            }

            try {
                if(supplierItems.get(position).getCreate_time()!=null){
                    // Parsing and then formatting with the same pattern normalises the shown time.
                    // parse reads from the start of the string and ignores trailing text, so a
                    // value that also carries seconds is shown only down to the minutes. A value
                    // that does not match throws ParseException, and the time view is left
                    // unchanged.
                    holder.tvSupplierPublishTime.setText(sdf.format(sdf.parse(supplierItems.get(position).getCreate_time())));
                }else {
                    holder.tvSupplierPublishTime.setText("");
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // statusLabel maps the checked status to a label, and an empty label hides the
            // progress view. As a result, only the statuses "4" and "8" show a label.
            String status = statusLabel(supplierItems.get(position).getChecked_status());
            holder.ivPurchaseProgress.setVisibility(TextUtils.isEmpty(status) ? View.GONE : View.VISIBLE);
            holder.ivPurchaseProgress.setText(status);
            // Badges are reset to the not-verified state first, because the loop below only ever
            // turns badges on.
            resetAuthBadges(holder);
            // Any non-null auth list hides the not-verified mark. Each entry then turns on at most
            // one badge, and several entries can show several badges. Example: entries "64" and
            // "2" show ivShop and ivCompany, while an entry with any other code shows nothing.
            if(supplierItems.get(position).getAuth_type_info() != null){
                holder.ivNoZhen.setVisibility(View.GONE);
                for(int i=0; i<supplierItems.get(position).getAuth_type_info().size();i++){
                    if("256".equals(supplierItems.get(position).getAuth_type_info().get(i).getAuth_type())){
                        holder.ivWx.setVisibility(View.VISIBLE);
                    }else if("64".equals(supplierItems.get(position).getAuth_type_info().get(i).getAuth_type())){
                        holder.ivShop.setVisibility(View.VISIBLE);
                    }else if("16".equals(supplierItems.get(position).getAuth_type_info().get(i).getAuth_type()) || "32".equals(supplierItems.get(position).getAuth_type_info().get(i).getAuth_type())){
                        holder.ivName.setVisibility(View.VISIBLE);
                    }else if("2".equals(supplierItems.get(position).getAuth_type_info().get(i).getAuth_type()) || "4".equals(supplierItems.get(position).getAuth_type_info().get(i).getAuth_type())){
                        holder.ivCompany.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The title, the digest and the two counts are copied straight from the item, with no
            // empty check.
            holder.tvSupplierMsgTitle.setText(supplierItems.get(position).getMsg_title());
            holder.tvSupplierMsgDesc.setText(supplierItems.get(position).getMsg_digest());
            holder.tvBrowserAmount.setText(supplierItems.get(position).getBrowse_count());
            holder.tvFavoriteAmounts.setText(supplierItems.get(position).getFollow_count());
            // Fresh listeners are attached on every bind, each holding this row's position and the
            // list in use now, so a recycled holder never acts for its earlier row.
            holder.ivAvatarIcon.setOnClickListener(new AvatarClickListener(position,supplierItems));
            holder.tvEnquiryPrice.setOnClickListener(new EnquiryClickListener(position,supplierItems));
            holder.llSupplierArea.setOnClickListener(new SupplierAreaClickListener(position,supplierItems));

            // the bare image folder URLs mean that no picture was uploaded
            String pic = supplierItems.get(position).getMsg_pic_url();
            // Only a non-empty URL that is not one of those two folder URLs is loaded. The view is
            // hidden in every other case, so recycled rows drop their old pictures.
            if (TextUtils.isEmpty(pic)){
                holder.iv_pic.setVisibility(View.GONE);
            }else {
                if (pic.equals("https://p.marketplace.example/z_images/") || pic.equals("http://www.marketplace.example/z_images/")){
                    holder.iv_pic.setVisibility(View.GONE);
                }else {
                    holder.iv_pic.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().loadImage(context,holder.iv_pic,supplierItems.get(position).getMsg_pic_url());
                }
            }

        }
    }

    /**
     * Binds from listOneItems for type 1. As in the type 0 binder, a null or empty is_recommend
     * hides the tag.
     */
    private void bindPurchaseListItem(final ViewHolder holder,final int position) {
        // Only a null list is checked here. An empty list never reaches this point, because
        // getItemCount returns 0 for it.
        if(listOneItems != null){
            // The avatar loads through ImageLoader.loadAvatar and the picture through loadImage,
            // both using the adapter's context.
            ImageLoader.getInstance().loadAvatar(context,holder.ivAvatarIcon,listOneItems.get(position).getUser_logo_url());
            holder.tvSupplierPublishName.setText(listOneItems.get(position).getUser_name());

            if (TextUtils.isEmpty(listOneItems.get(position).getIs_recommend())){
                holder.stvRecommendTag.setVisibility(View.GONE);
            }else {
                holder.stvRecommendTag.setVisibility(listOneItems.get(position).getIs_recommend().equals("1") ? View.VISIBLE : View.GONE);
            }
            resetAuthBadges(holder);
            // Because of the reset above, ivNoZhen stays visible when the auth list is null or
            // empty. Otherwise the badges follow the same code-to-view mapping as the supplier
            // binder.
            if(listOneItems.get(position).getAuth_type_info() !=null &&
                    listOneItems.get(position).getAuth_type_info().size() != 0){
                holder.ivNoZhen.setVisibility(View.GONE);
                for(int i=0; i<listOneItems.get(position).getAuth_type_info().size();i++){
                    if("256".equals(listOneItems.get(position).getAuth_type_info().get(i).getAuth_type())){
                        holder.ivWx.setVisibility(View.VISIBLE);
                    }else if("64".equals(listOneItems.get(position).getAuth_type_info().get(i).getAuth_type())){
                        holder.ivShop.setVisibility(View.VISIBLE);
                    }else if("16".equals(listOneItems.get(position).getAuth_type_info().get(i).getAuth_type()) || "32".equals(listOneItems.get(position).getAuth_type_info().get(i).getAuth_type())){
                        holder.ivName.setVisibility(View.VISIBLE);
                    }else if("2".equals(listOneItems.get(position).getAuth_type_info().get(i).getAuth_type()) || "4".equals(listOneItems.get(position).getAuth_type_info().get(i).getAuth_type())){
                        holder.ivCompany.setVisibility(View.VISIBLE);
                    }
                }
            }

            if(!listOneItems.get(position).getCate_sys_alias_name().equals("")){
                holder.tvSupplierAliasName.setVisibility(View.VISIBLE);
                holder.tvSupplierAliasName.setText(listOneItems.get(position).getCate_sys_alias_name());
            }else{
                holder.tvSupplierAliasName.setVisibility(View.GONE);
            }

            try {
                // A null create_time blanks the field, as in the supplier binder, and only
                // ParseException is caught.
                if(listOneItems.get(position).getCreate_time()!=null){
                    holder.tvSupplierPublishTime.setText(sdf.format(sdf.parse(listOneItems.get(position).getCreate_time())));
                }else {
                    holder.tvSupplierPublishTime.setText("");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String status = statusLabel(listOneItems.get(position).getChecked_status());
            holder.ivPurchaseProgress.setVisibility(TextUtils.isEmpty(status) ? View.GONE : View.VISIBLE);
            holder.ivPurchaseProgress.setText(status);
            holder.tvSupplierMsgTitle.setText(listOneItems.get(position).getMsg_title());
            holder.tvSupplierMsgDesc.setText(listOneItems.get(position).getMsg_digest());
            holder.tvBrowserAmount.setText(listOneItems.get(position).getBrowse_count());
            holder.tvFavoriteAmounts.setText(listOneItems.get(position).getFollow_count());
            // Type 1 rows use the Purchase listener variants, which take MessageDetail items
            // instead of MessageItem.
            holder.ivAvatarIcon.setOnClickListener(new PurchaseAvatarClickListener(position,listOneItems));
            holder.tvEnquiryPrice.setOnClickListener(new PurchaseEnquiryClickListener(position,listOneItems));
            holder.llSupplierArea.setOnClickListener(new PurchaseSupplierAreaClickListener(position,listOneItems));
            // Unlike the supplier binder, this binder loads any non-empty picture URL.
            if (TextUtils.isEmpty(listOneItems.get(position).getMsg_pic_url())){
                holder.iv_pic.setVisibility(View.GONE);
            }else {
                holder.iv_pic.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImage(context,holder.iv_pic,listOneItems.get(position).getMsg_pic_url());
            }
        }
    }

    /**
     * Binds a type 0 row from listZeroItems. It binds the same fields with the same listeners as
     * the type 1 binder; only the recommend-tag test and the order of the steps differ.
     */
    private void bindFirstListItem(final ViewHolder holder, final int position) {
        if(listZeroItems != null){
            ImageLoader.getInstance().loadAvatar(context,holder.ivAvatarIcon,listZeroItems.get(position).getUser_logo_url());
            holder.tvSupplierPublishName.setText(listZeroItems.get(position).getUser_name());

            // A null is_recommend hides the tag, as in the type 1 binder.
            holder.stvRecommendTag.setVisibility("1".equals(listZeroItems.get(position).getIs_recommend()) ? View.VISIBLE : View.GONE);
            if(!listZeroItems.get(position).getCate_sys_alias_name().equals("")){
                holder.tvSupplierAliasName.setVisibility(View.VISIBLE);
                holder.tvSupplierAliasName.setText(listZeroItems.get(position).getCate_sys_alias_name());
            }else{
                holder.tvSupplierAliasName.setVisibility(View.GONE);
            }

            try {
                if(listZeroItems.get(position).getCreate_time()!=null){
                    holder.tvSupplierPublishTime.setText(sdf.format(sdf.parse(listZeroItems.get(position).getCreate_time())));
                }else {
                    holder.tvSupplierPublishTime.setText("");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Here the status is set before the badges, but each step sets only its own views, so
            // the order does not change the result.
            String status = statusLabel(listZeroItems.get(position).getChecked_status());
            holder.ivPurchaseProgress.setVisibility(TextUtils.isEmpty(status) ? View.GONE : View.VISIBLE);
            holder.ivPurchaseProgress.setText(status);


            //验证
            resetAuthBadges(holder);
            if(listZeroItems.get(position).getAuth_type_info() != null && listZeroItems.get(position).getAuth_type_info().size() !=0){
                holder.ivNoZhen.setVisibility(View.GONE);
                for(int i=0; i<listZeroItems.get(position).getAuth_type_info().size();i++){
                    if("256".equals(listZeroItems.get(position).getAuth_type_info().get(i).getAuth_type())){
                        holder.ivWx.setVisibility(View.VISIBLE);
                    }else if("64".equals(listZeroItems.get(position).getAuth_type_info().get(i).getAuth_type())){
                        holder.ivShop.setVisibility(View.VISIBLE);
                    }else if("16".equals(listZeroItems.get(position).getAuth_type_info().get(i).getAuth_type()) || "32".equals(listZeroItems.get(position).getAuth_type_info().get(i).getAuth_type())){
                        holder.ivName.setVisibility(View.VISIBLE);
                    }else if("2".equals(listZeroItems.get(position).getAuth_type_info().get(i).getAuth_type()) || "4".equals(listZeroItems.get(position).getAuth_type_info().get(i).getAuth_type())){
                        holder.ivCompany.setVisibility(View.VISIBLE);
                    }
                }
            }
            holder.tvSupplierMsgTitle.setText(listZeroItems.get(position).getMsg_title());
            holder.tvSupplierMsgDesc.setText(listZeroItems.get(position).getMsg_digest());
            holder.tvBrowserAmount.setText(listZeroItems.get(position).getBrowse_count());
            holder.tvFavoriteAmounts.setText(listZeroItems.get(position).getFollow_count());
            // Type 0 shares the Purchase listeners with type 1. PurchaseSupplierAreaClickListener
            // tells the two types apart by reading type at click time.
            holder.ivAvatarIcon.setOnClickListener(new PurchaseAvatarClickListener(position,listZeroItems));
            holder.tvEnquiryPrice.setOnClickListener(new PurchaseEnquiryClickListener(position,listZeroItems));
            holder.llSupplierArea.setOnClickListener(new PurchaseSupplierAreaClickListener(position,listZeroItems));
            if (TextUtils.isEmpty(listZeroItems.get(position).getMsg_pic_url())){
                holder.iv_pic.setVisibility(View.GONE);
            }else {
                holder.iv_pic.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImage(context,holder.iv_pic,listZeroItems.get(position).getMsg_pic_url());
            }
        }
    }

    /**
     * Returns "进行中" for "4", "已完成" for "8", and an empty string for any other value; for example,
     * "16" returns "". status must be non-null, since a switch on a String throws
     * NullPointerException for null.
     */
    private String statusLabel(String status) {
        String text = "";
        switch(status){
            case "4":
                text = "进行中";
                break;
            case "8":
                text = "已完成";
                break;
        }
        return text;
    }

    /**
     * Shows the not-verified mark and hides every auth badge, before a row sets its own badges.
     */
    private void resetAuthBadges(ViewHolder holder) {
        // Runs before the auth loop in every binder, so badges from a previous row never remain
        // after a holder is recycled.
        holder.ivNoZhen.setVisibility(View.VISIBLE);
        holder.ivWx.setVisibility(View.GONE);
        holder.ivShop.setVisibility(View.GONE);
        holder.ivName.setVisibility(View.GONE);
        holder.ivCompany.setVisibility(View.GONE);
    }

    /**
     * Shows the message picture in the nested grid. An empty URL hides the grid. Otherwise a new
     * layout manager and a new single-cell PicGridViewAdapter are created and installed on each
     * call.
     */
    private void bindPicGrid(ViewHolder holder, String url){
        if(TextUtils.isEmpty(url)){
            holder.mPicRecyclerView.setVisibility(View.GONE);
        }else {
            // A span count of 1 gives a single column, matching the adapter's one cell.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(AppContext.getContext(),1);
            holder.mPicRecyclerView.setLayoutManager(gridLayoutManager);
            PicGridViewAdapter adapter = new PicGridViewAdapter(url);
            holder.mPicRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * Returns the size of the list chosen by type, or 0 for a null list or an unknown type.
     * onBindViewHolder relies on this count so that it never asks for a position outside that
     * list.
     */
    @Override
    public int getItemCount() {
        int realItemCount = 0;
        switch(type){
            case 0:
                if(listZeroItems != null && listZeroItems.size() >0){
                    realItemCount = listZeroItems.size();
                }
                break;
            case 1:
                if(listOneItems != null && listOneItems.size()>0){
                    realItemCount = listOneItems.size();
                }
                break;
            case 2:
                if(supplierItems != null && supplierItems.size()>0){
                    realItemCount = supplierItems.size();
                }
                break;
            default:
                break;
        }
        return realItemCount;
    }

    /**
     * The views are filled by ButterKnife.bind through the generated
     * SupplierListItemAdapter$ViewHolder_ViewBinding. The fields stay package-private because that
     * binding class assigns them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llSupplierArea)
        LinearLayout llSupplierArea;
        @BindView(R.id.rvPurchasePicGridView)
        RecyclerView mPicRecyclerView;
        @BindView(R.id.stvRecommendTag)
        SlantedTextView stvRecommendTag;
        @BindView(R.id.ivPurchaseProgress)
        TextView ivPurchaseProgress;
        @BindView(R.id.ivAvatarIcon)
        CircleView ivAvatarIcon;
        @BindView(R.id.tvSupplierPublishName)
        TextView tvSupplierPublishName;
        @BindView(R.id.tvSupplierPublishTime)
        TextView tvSupplierPublishTime;
        @BindView(R.id.tvSupplierAliasName)
        TextView tvSupplierAliasName;
        @BindView(R.id.tvSupplierMsgTitle)
        TextView tvSupplierMsgTitle;
        @BindView(R.id.tvSupplierMsgDesc)
        TextView tvSupplierMsgDesc;
        @BindView(R.id.tvBrowserAmount)
        TextView tvBrowserAmount;
        @BindView(R.id.tvFavoriteAmounts)
        TextView tvFavoriteAmounts;
        @BindView(R.id.tvEnquiryPrice)
        TextView tvEnquiryPrice;
        @BindView(R.id.llClick2DetailArea)
        LinearLayout llClick2DetailArea;
        @BindView(R.id.ivNoZhen)
        ImageView ivNoZhen;
        @BindView(R.id.ivName)
        ImageView ivName;
        @BindView(R.id.ivShop)
        ImageView ivShop;
        @BindView(R.id.ivWx)
        ImageView ivWx;
        @BindView(R.id.ivCompany)
        ImageView ivCompany;
        @BindView(R.id.iv_pic)
        ImageView iv_pic;
        public ViewHolder(View itemView) {
            super(itemView);
            // Must run in the constructor, so that all fields are set before the first
            // onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Stores the response's data list object itself, so appendListZero later adds into that same
     * object. A null getData() shows zero items, but a following append would throw
     * NullPointerException. getZeroHasMoreData is reset to true here.
     */
    public void setListZero(MessageListWithAuth messageListWithAuth,int type){
        this.type = type;
        listZeroResponse = messageListWithAuth;
        listZeroItems = listZeroResponse.getData();
        getZeroHasMoreData = true;
        // A full refresh; it is also needed when type changed, since every row must then be
        // rebound from the other list.
        notifyDataSetChanged();
    }

    /**
     * Same as setListZero for list 1; getOneHasMoreData is reset to true.
     */
    public void setListOne(MessageListWithAuth messageListWithAuth,int type){
        this.type = type;
        listOneResponse = messageListWithAuth;
        listOneItems = listOneResponse.getData();
        getOneHasMoreData = true;
        notifyDataSetChanged();
    }

    /**
     * Same as setListZero for the supplier list; getSupplierHasMoreData is reset to true.
     */
    public void setSupplierList(PagedMessageList pagedMessageList, int type){
        this.type = type;
        supplierResponse = pagedMessageList;
        supplierItems = supplierResponse.getData();
        getSupplierHasMoreData = true;
        notifyDataSetChanged();
    }

    /**
     * Adds a page to list zero unless paging is closed. Trace: after setListZero, an append with
     * flag "2" adds its rows. An append with "0" adds nothing and closes paging, and a later
     * append with "3" is also ignored until setListZero runs again. The list is refreshed every
     * time.
     */
    public void appendListZero(MessageListWithAuth messageListWithAuth,int type,String flag){
        this.type = type;
        pageZeroResponse = messageListWithAuth;
        pageZeroFlag = flag;
        // flag must be non-null, since equals is called on it.
        if(!pageZeroFlag.equals("0") && getZeroHasMoreData){
            listZeroItems.addAll(pageZeroResponse.getData());
        }else{
            getZeroHasMoreData = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Applies the same paging rule as appendListZero to listOneItems and getOneHasMoreData.
     */
    public void appendListOne(MessageListWithAuth messageListWithAuth,int type,String flag){
        this.type = type;
        pageOneResponse = messageListWithAuth;
        //获取page查询标志
        pageOneFlag = flag;
        if(!pageOneFlag.equals("0") && getOneHasMoreData){
            listOneItems.addAll(pageOneResponse.getData());
        }else{
            getOneHasMoreData = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Takes the flag as an int and turns it into a string, so 0 closes paging exactly like the
     * string "0" in the other append methods.
     */
    public void appendSupplierList(PagedMessageList pagedMessageList,int type,int flag){
        this.type = type;
        supplierPageResponse = pagedMessageList;
        supplierPageFlag = flag+"";
        if(!supplierPageFlag.equals("0") && getSupplierHasMoreData){
            // Appends into the list object that setSupplierList stored, so the rows of the first
            // page stay in front.
            supplierItems.addAll(supplierPageResponse.getData());
        }else{
            getSupplierHasMoreData = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Asks the server for the profile of user_id and, on success, opens the shop home page for
     * seller_id. That seller_id comes from the clicked item rather than from the profile. Failures
     * and errors are ignored, so a failed request simply opens nothing.
     */
    private void openShopPage(final String seller_id,String user_id){
        // The JsonCallback is built with the current activity from Core, and isShowLoading
        // returning false keeps the request from showing a loading indicator.
        ApiManager2.getInstance().requestUserInfoById(new JsonCallback<UserProfile>(Core.getInstance().getCurrentActivity()) {
            @Override
            protected boolean isShowLoading() {
                return false;
            }

            @Override
            protected void onResponseSuccess(UserProfile userProfile, Call call) {
                // A profile without a seller id opens nothing and leaves the stored shop flag
                // untouched.
                if(!TextUtils.isEmpty(userProfile.getSeller_id())){
                    // The open state is written to preferences first and read back on the next
                    // line, so SHOP_OPEN always reflects the last profile fetched here. Example:
                    // is_shop_close "0" stores true and the shop page opens, while "1" stores
                    // false and nothing opens.
                    PreferenceHelper.getInstance(Core.getInstance().getAppContext()).putBoolean(ParamKeys.SHOP_OPEN,
                            userProfile.getIs_shop_close().equals("0"));
                    if(PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getBoolean(ParamKeys.SHOP_OPEN, false)){
                        // The Intent carries only SELLER_ID.
                        Intent intent = new Intent(context,ShopHomePageSActivity.class);
                        intent.putExtra(ParamKeys.SELLER_ID,seller_id);
                        context.startActivity(intent);
                    }
                }
            }

            @Override
            protected void onResponseFail(int resultCode, String msg, Call call) {

            }

            @Override
            protected void onRequestError(Call call, Response response, Exception e) {

            }
        },user_id);
    }

    /**
     * Takes the item out of the list when the listener is built, at bind time, and opens that
     * user's shop when the avatar is clicked.
     */
    private class AvatarClickListener extends SafeClickListener {
        public AvatarClickListener(int position, List<MessageItem> listData) {
            // The item is fixed at this point, so a click after the list changes still opens the
            // shop of the row as it was bound.
            item = listData.get(position);
        }
        private MessageItem item;

        @Override
        protected void onSafeClick(View view) {
            // The id test admits only ivAvatarIcon, which is the one view this listener is
            // attached to in the binders above.
            switch(view.getId()){
                case R.id.ivAvatarIcon:
                    openShopPage(item.getDetail_url().getSeller_id(),item.getDetail_url().getUser_id());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Works like AvatarClickListener, but for the MessageDetail rows of types 0 and 1.
     */
    private class PurchaseAvatarClickListener extends SafeClickListener {
        public PurchaseAvatarClickListener(int position, List<MessageListWithAuth.MessageDetail> listData) {
            item = listData.get(position);
        }
        private MessageListWithAuth.MessageDetail item;

        @Override
        protected void onSafeClick(View view) {
            switch(view.getId()){
                case R.id.ivAvatarIcon:
                    openShopPage(item.getDetail_url().getSeller_id(),item.getDetail_url().getUser_id());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Starts an enquiry on a supplier row. The flow runs the ownership check, then the account and
     * verification checks, then a POST to the supply enquiry URL, and finally opens the chat.
     */
    private class EnquiryClickListener extends SafeClickListener {
        private List<MessageItem> items;
        private int position;

        public EnquiryClickListener(int position, List<MessageItem> items) {
            // The listener keeps the list and position instead of the item, so a click reads
            // whatever sits at that position in that list object; appends do not move existing
            // positions.
            this.position = position;
            this.items = items;
        }

        @Override
        public void onSafeClick(View v) {
            // The account and verification checks run only when the callback's flag is true.
            OwnershipChecker.checkCompanyOwnership(items.get(position)
                    .getDetail_url().getSeller_id(), items.get(position)
                    .getDetail_url().getUser_id(), R.string.enquiry_error1,  new BooleanCallback() {
                @Override
                public void onResult(Boolean flag) {
                    if (!flag) return;
                    // If the stored USER_ID equals this fixed value, the user gets the
                    // account-type tip and no enquiry is made. If VERIFY_STATUS is anything other
                    // than "1", the user gets the unverified tip instead.
                    if (PreferenceHelper.getInstance(context).getString(
                            ParamKeys.USER_ID).equals("4294967298")) {
                        ToastUtils2.showAccountTypeTip(context);
                        return;
                    }else if (!PreferenceHelper
                            .getInstance(Core.getInstance().getContext())
                            .getString(ParamKeys.VERIFY_STATUS).equals("1")) {
                        ToastUtils2.showUnverifiedTip(context);
                        return;
                    }
                    // Sends the item's seller id and supply id as POST params. No loading
                    // indicator is shown and failures are ignored.
                    ApiRequests.postRequest(ApiManager.getInstance()
                            .getSupplyEnquiryUrl())
                            .params(ParamKeys.SELLER_ID,
                                    items.get(position)
                                            .getDetail_url()
                                            .getSeller_id()).params(
                            ParamKeys.SUPPLY_ID,
                            items.get(position)
                                    .getDetail_url()
                                    .getSupply_id()).execute(new JsonCallback<SupplyDetail>((Activity) context) {
                        @Override
                        protected boolean isShowLoading() {
                            return false;
                        }

                        // On success the chat is opened with the item's seller id, user id and
                        // title, plus the supply number and supply id from the response. Both
                        // enquiry listeners put type "1" into InquiryParams.
                        @Override
                        protected void onResponseSuccess(SupplyDetail response,
                                         Call call) {
                            //highlight  chat order params Start
                            final String customer_id = items.get(position).getDetail_url().getSeller_id();
                            final String customer_user_id = items.get(position).getDetail_url().getUser_id();
                            final String msgTitle = items.get(position).getMsg_title();
                            final String orderNo = response.getSupply_no();
                            // Only this variant sets Core.payTabIndex to 1 before opening the
                            // chat; the MessageDetail variant leaves it alone.
                            Core.payTabIndex = 1;
                            InquiryParams inquiryParams = new InquiryParams();
                            inquiryParams.setCustomer_id(customer_id);
                            inquiryParams.setCustomer_user_id(customer_user_id);
                            inquiryParams.setOrderNo(orderNo);
                            inquiryParams.setMsgTitle(msgTitle);
                            inquiryParams.setType("1");
                            inquiryParams.setReqOrSupId(response.getSupply_id());

                            IMHelper.getInstance().openChatFromOrder(inquiryParams);

                        }

                        @Override
                        protected void onResponseFail(int resultCode, String msg,
                                         Call call) {

                        }

                        @Override
                        protected void onRequestError(Call call, Response response,
                                         Exception e) {

                        }
                    });
                }

            });
        }
    }

    /**
     * Handles enquiries for rows of types 0 and 1 with the same steps as EnquiryClickListener,
     * with two differences. The ownership check gets the item's own user id instead of the one in
     * detail_url, and this variant does not set Core.payTabIndex.
     */
    private class PurchaseEnquiryClickListener extends SafeClickListener {
        private List<MessageListWithAuth.MessageDetail> items;
        private int position;

        public PurchaseEnquiryClickListener(int position, List<MessageListWithAuth.MessageDetail> items) {
            this.position = position;
            this.items = items;
        }

        @Override
        public void onSafeClick(View v) {
            OwnershipChecker.checkCompanyOwnership(items.get(position)
                    .getDetail_url().getSeller_id(), items.get(position)
                    .getUser_id(), R.string.enquiry_error1, new BooleanCallback() {

                @Override
                public void onResult(Boolean flag) {
                    // The whole flow sits inside this test, so a false flag does nothing.
                    if (flag) {
                        if (PreferenceHelper.getInstance(context).getString(
                                ParamKeys.USER_ID).equals("4294967298")) {
                            ToastUtils2.showAccountTypeTip(context);
                            return;
                        }else if (!PreferenceHelper
                                .getInstance(Core.getInstance().getContext())
                                .getString(ParamKeys.VERIFY_STATUS).equals("1")) {
                            ToastUtils2.showUnverifiedTip(context);
                            return;
                        }

                        ApiRequests.postRequest(ApiManager.getInstance()
                                .getSupplyEnquiryUrl())
                                .params(ParamKeys.SELLER_ID,
                                        items.get(position)
                                                .getDetail_url()
                                                .getSeller_id()).params(
                                ParamKeys.SUPPLY_ID,
                                items.get(position)
                                        .getDetail_url()
                                        .getSupply_id()).execute(new JsonCallback<SupplyDetail>((Activity) context) {
                            @Override
                            protected boolean isShowLoading() {
                                return false;
                            }

                            @Override
                            protected void onResponseSuccess(SupplyDetail response,
                                             Call call) {
                                //highlight  chat order params Start
                                final String customer_id = items.get(position).getDetail_url().getSeller_id();
                                final String customer_user_id = items.get(position).getDetail_url().getUser_id();
                                final String msgTitle = items.get(position).getMsg_title();
                                final String orderNo = response.getSupply_no();
                                InquiryParams inquiryParams = new InquiryParams();
                                inquiryParams.setCustomer_id(customer_id);
                                inquiryParams.setCustomer_user_id(customer_user_id);
                                inquiryParams.setOrderNo(orderNo);
                                inquiryParams.setMsgTitle(msgTitle);
                                inquiryParams.setType("1");
                                inquiryParams.setReqOrSupId(response.getSupply_id());
                                IMHelper.getInstance().openChatFromOrder(inquiryParams);
                                //highlight  chat order params END
                            }

                            @Override
                            protected void onResponseFail(int resultCode, String msg,
                                             Call call) {

                            }

                            @Override
                            protected void onRequestError(Call call, Response response,
                                             Exception e) {

                            }
                        });
                    }
                }

            });
        }
    }

    /**
     * Opens Product2SupplyDetailsActivity for a supplier row, passing the supply id and seller id
     * from detail_url in a Bundle. Like the enquiry listener, it looks the item up at click time.
     */
    private class SupplierAreaClickListener extends SafeClickListener {
        private List<MessageItem> items;
        private int position;

        public SupplierAreaClickListener(int position, List<MessageItem> items) {
            this.position = position;
            this.items = items;
        }

        @Override
        protected void onSafeClick(View view) {
            Bundle bundle = new Bundle();
            bundle.putString(ParamKeys.SUPPLY_DETAIL_ID,items.get(position).getDetail_url().getSupply_id()); //供应单Id
            bundle.putString(ParamKeys.SUPPLY_DETAIL_SELLER_ID,items.get(position).getDetail_url().getSeller_id()); //Seller_id，商家ID
            context.startActivity(new Intent(context, Product2SupplyDetailsActivity.class).putExtras(bundle));
        }
    }

    /**
     * For rows of types 0 and 1, it builds a PurchaseRequest for the click and then opens the same
     * detail screen as SupplierAreaClickListener.
     */
    private class PurchaseSupplierAreaClickListener extends SafeClickListener {
        private List<MessageListWithAuth.MessageDetail> items;
        private int position;

        public PurchaseSupplierAreaClickListener(int position, List<MessageListWithAuth.MessageDetail> items) {
            this.position = position;
            this.items = items;
        }

        @Override
        protected void onSafeClick(View view) {
            // Reads the adapter's type at click time, not at bind time, to pick the code "10",
            // "11" or "12". The label and index are 1-based, so position 0 gives "供应产品1" and "1".
            // An unknown type builds no PurchaseRequest.
            switch(type){
                case 0:
                    new PurchaseRequest(context,1,"10","供应产品"+(position+1),items.get(position).getMsg_title(),(position+1)+"",items.get(position).getDetail_url().getSupply_id(),items.get(position).getDetail_url().getSeller_id(),items.get(position).getMsg_pic_url());
                    break;
                case 1:
                    new PurchaseRequest(context,1,"11","供应产品"+(position+1),items.get(position).getMsg_title(),(position+1)+"",items.get(position).getDetail_url().getSupply_id(),items.get(position).getDetail_url().getSeller_id(),items.get(position).getMsg_pic_url());
                    break;
                case 2:
                    new PurchaseRequest(context,1,"12","供应产品"+(position+1),items.get(position).getMsg_title(),(position+1)+"",items.get(position).getDetail_url().getSupply_id(),items.get(position).getDetail_url().getSeller_id(),items.get(position).getMsg_pic_url());
                    break;
                default:
                    break;
            }
            // The Bundle is built after the switch, so the detail screen opens for every type,
            // including one that built no PurchaseRequest.
            Bundle bundle = new Bundle();
            bundle.putString(ParamKeys.SUPPLY_DETAIL_ID,items.get(position).getDetail_url().getSupply_id()); //供应单Id
            bundle.putString(ParamKeys.SUPPLY_DETAIL_SELLER_ID,items.get(position).getDetail_url().getSeller_id()); //Seller_id，商家ID
            context.startActivity(new Intent(context, Product2SupplyDetailsActivity.class).putExtras(bundle));
        }
    }

    /**
     * A non-static inner adapter that always shows one cell holding picUrl. It loads images with
     * the outer adapter's context, so it needs an enclosing SupplierListItemAdapter instance.
     */
    public class PicGridViewAdapter extends RecyclerView.Adapter<PicGridViewAdapter.PicViewHolder>{

        private String picUrl;

        public PicGridViewAdapter(String url){
            picUrl = url;
        }

        @Override
        public PicGridViewAdapter.PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates from the application context rather than the outer context; attachToRoot is
            // false, so the grid adds the cell itself.
            return new PicViewHolder(LayoutInflater.from(AppContext.getContext()).inflate(R.layout.item_purchase_pic_grid_view,parent,false));
        }

        @Override
        public void onBindViewHolder(PicViewHolder holder, final int position) {
                // The same picUrl is loaded into the single cell using the outer context.
                ImageLoader.getInstance().loadImage(context,holder.mPurchasePic,picUrl);
        }

        @Override
        public int getItemCount() {
            // Fixed at one, so only position 0 is ever bound and the position argument goes
            // unused.
            return 1;
        }

        public class PicViewHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.ivPurchasePic)
            ImageView mPurchasePic;
            public PicViewHolder(View itemView) {
                super(itemView);
                // ButterKnife.bind fills mPurchasePic through the generated PicViewHolder binding
                // before any bind call reads it.
                ButterKnife.bind(this,itemView);
            }
        }
    }
}
