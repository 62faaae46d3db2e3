/*
 * Fills one shared row layout from one of three feed lists, chosen by listType: 0 uses needsItems,
 * 1 uses offerItems and any other value uses enquiryItems, both in getItemCount and in bindItem. A
 * set method replaces a list and resets its has-more flag. An append method adds a page unless
 * that list has been told its last page is "0". Each set and append call also stores the listType
 * it is given and calls notifyDataSetChanged. Binding writes avatar, names, time, status label,
 * auth badges, counts and an optional picture into the ViewHolder, and attaches new click
 * listeners that hold the row's position and list. Those listeners either open
 * OfferManageDetailsActivity with the row's request and seller ids, or post for a RequestDetail
 * and then open a chat through IMHelper.
 */
package cn.hs.com.wovencloud.ui.supplier.customer.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.data.model.FeedPage;
import cn.hs.com.wovencloud.data.model.FeedPage.FeedItem;
import cn.hs.com.wovencloud.data.model.FeedPageAlt;
import cn.hs.com.wovencloud.data.model.FeedPageAlt.FeedItemAlt;
import cn.hs.com.wovencloud.data.model.FeedPageLegacy;
import cn.hs.com.wovencloud.data.model.FeedPageLegacy.FeedItemLegacy;
import cn.hs.com.wovencloud.ui.PurchaseRequest;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.OfferManageDetailsActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.model.RequestDetail;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.SlantedTextView;

import com.app.framework.base.AppContext;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 功能描述：列表适配器，按列表类型展示三种数据
 */
public class NeedsListItemAdapter extends RecyclerView.Adapter{
    private FeedPageLegacy offerResponse;
    private FeedPage needsResponse;
    private FeedPageAlt enquiryResponse;
    private FeedPageLegacy offerMoreResponse;
    private FeedPage needsMoreResponse;
    private FeedPageAlt enquiryMoreResponse;

    /**
     * One list per feed type. All three stay in memory, and listType alone decides which one
     * getItemCount and the binders read. Each starts empty, so the adapter reports 0 rows before
     * any set call.
     */
    private List<FeedItemLegacy> offerItems = new ArrayList<>();
    private List<FeedItemAlt> enquiryItems = new ArrayList<>();
    private List<FeedItem> needsItems = new ArrayList<>();
    /**
     * NeedsItemClickListener also reads this at click time. Its value when the row is tapped, not
     * when the row was bound, picks the code passed to PurchaseRequest.
     */
    private int listType;            // 列表类型
    private Context context;
    /**
     * Last-page markers from the append calls; each is only compared with "0" inside the append
     * method that stores it.
     */
    private String needsLastPage, offerLastPage, enquiryLastPage;

    /**
     * These flags start true and are set back to true by the matching set call. Once a list reports
     * last page "0", every later append for that list is dropped until that list is set again.
     */
    private boolean needsHasMore = true;
    private boolean offerHasMore = true;
    private boolean enquiryHasMore = true;
    /**
     * One pattern serves both to parse the server time and to print it, so the shown text has the
     * same layout. Anything after the minutes is cut off.
     */
    private SimpleDateFormat dateFormat;

    /**
     * The lint check flags a SimpleDateFormat built without a Locale; this one uses the default
     * locale. The context must be an Activity if the contact buttons are used, because those
     * listeners cast it.
     */
    @SuppressLint("SimpleDateFormat")
    public NeedsListItemAdapter(Context context, int listType) {
        this.listType = listType;
        this.context = context;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row, whatever the list, uses the same layout and ViewHolder.
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        bindItem((ViewHolder) holder, position);
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching to RecyclerView.
        View convertView = LayoutInflater.from(context).inflate(R.layout.adapter_needs_list_item, parent, false);
        return new ViewHolder(convertView);
    }

    public void bindItem(final ViewHolder holder, int position) {
        // Uses the same choice of list as getItemCount, so position is counted against the same
        // list that gets bound.
        if (listType == 0) {
            bindNeedsItem(holder, position);
        } else if (listType == 1) {
            bindOfferItem(holder, position);
        } else {
            bindEnquiryItem(holder, position);
        }
    }

    private void bindEnquiryItem(final ViewHolder holder, final int position) {
        if (enquiryItems != null) {
            // Each view this method touches is set on every bind, in both branches where there is
            // a choice. Rows are recycled and would otherwise keep the previous item's values.
            ImageLoader.getInstance().load(context, holder.ivAvatarIcon, enquiryItems.get(position).getUser_logo_url());
            holder.tvSupplierPublishName.setText(enquiryItems.get(position).getUser_name());
            // An empty alias hides the alias view. Both branches set visibility, so a recycled row
            // that showed an alias does not keep it.
            if(!enquiryItems.get(position).getCate_sys_alias_name().equals("")){
                holder.tvSupplierAliasName.setVisibility(View.VISIBLE);
                holder.tvSupplierAliasName.setText(enquiryItems.get(position).getCate_sys_alias_name());
            }else{
                holder.tvSupplierAliasName.setVisibility(View.GONE);
            }

            try {
                // A null create_time gives an empty time text. Otherwise the text is parsed and
                // printed with the same pattern. parse reads from the start and ignores trailing
                // text, so seconds after the minutes are dropped. On ParseException only the stack
                // trace is printed, and the view keeps whatever text it had.
                if(enquiryItems.get(position).getCreate_time()!=null){
                    holder.tvSupplierPublishTime.setText(dateFormat.format(dateFormat.parse(enquiryItems.get(position).getCreate_time())));
                }else{
                    holder.tvSupplierPublishTime.setText("");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Reset first so badges from the item this row showed before are cleared; the loop
            // below only ever turns badges on.
            resetAuthBadges(holder);
            // A non-null list hides the not-verified mark, then each entry can turn on one badge:
            // "256" turns on ivWx, "64" ivShop, "16" or "32" ivName, and "2" or "4" ivCompany.
            // Other values turn on nothing. Several badges can show at once; for example, entries
            // "64" and "2" show both ivShop and ivCompany.
            if (enquiryItems.get(position).getAuth_type_info() != null) {
                holder.ivNoZhen.setVisibility(View.GONE);
                for(int i = 0;i<enquiryItems.get(position).getAuth_type_info().size();i++){
                    if ("256".equals(enquiryItems.get(position).getAuth_type_info().get(i).getAuth_type())) {
                        holder.ivWx.setVisibility(View.VISIBLE);
                    } else if ("64".equals(enquiryItems.get(position).getAuth_type_info().get(i).getAuth_type())) {
                        holder.ivShop.setVisibility(View.VISIBLE);
                    } else if ("16".equals(enquiryItems.get(position).getAuth_type_info().get(i).getAuth_type()) ||
                            "32".equals(enquiryItems.get(position).getAuth_type_info().get(i).getAuth_type())) {
                        holder.ivName.setVisibility(View.VISIBLE);
                    } else if ("2".equals(enquiryItems.get(position).getAuth_type_info().get(i).getAuth_type()) ||
                            "4".equals(enquiryItems.get(position).getAuth_type_info().get(i).getAuth_type())) {
                        holder.ivCompany.setVisibility(View.VISIBLE);
                    }
                }
            }
            // statusText turns the checked status into a label, and an empty label hides the
            // status view. So only statuses "4" and "8" make it visible.
            String checkedStatus = statusText(enquiryItems.get(position).getChecked_status());
            holder.ivPurchaseProgress.setVisibility(TextUtils.isEmpty(checkedStatus)?View.GONE:View.VISIBLE);
            holder.ivPurchaseProgress.setText(checkedStatus);
            holder.tvSupplierMsgTitle.setText(enquiryItems.get(position).getMsg_title());
            holder.tvSupplierMsgDesc.setText(enquiryItems.get(position).getMsg_digest());
            holder.tvBrowserAmount.setText(enquiryItems.get(position).getBrowse_count());
            holder.tvFavoriteAmounts.setText(enquiryItems.get(position).getQuotet_count());
            // New listeners are made on every bind so they hold this row's current position.
            // setOnClickListener replaces the listener left over from the row's previous item.
            holder.tvReceiveOrder.setOnClickListener(new EnquiryReceiveOrderListener(position, enquiryItems));
            holder.tvContactPurchaser.setOnClickListener(new EnquiryContactListener(position, enquiryItems));
            holder.llNeedsArea.setOnClickListener(new EnquiryItemClickListener(position, enquiryItems));
            // loadPicture sets iv_pic's visibility as well as loading the image.
            loadPicture(holder, enquiryItems.get(position).getMsg_pic_url());
        }
    }

    /**
     * Shows the not-verified mark and hides every auth badge, before a row sets its own badges.
     */
    private void resetAuthBadges(ViewHolder holder) {
        holder.ivNoZhen.setVisibility(View.VISIBLE);
        holder.ivWx.setVisibility(View.GONE);
        holder.ivShop.setVisibility(View.GONE);
        holder.ivName.setVisibility(View.GONE);
        holder.ivCompany.setVisibility(View.GONE);
    }

    /**
     * Same steps as bindEnquiryItem, with the status label set before the badges.
     */
    private void bindOfferItem(final ViewHolder holder, int position) {
        if (offerItems != null) {
            ImageLoader.getInstance().load(context, holder.ivAvatarIcon, offerItems.get(position).getUser_logo_url());
            holder.tvSupplierPublishName.setText(offerItems.get(position).getUser_name());
            if(!offerItems.get(position).getCate_sys_alias_name().equals("")){
                holder.tvSupplierAliasName.setVisibility(View.VISIBLE);
                holder.tvSupplierAliasName.setText(offerItems.get(position).getCate_sys_alias_name());
            }else{
                holder.tvSupplierAliasName.setVisibility(View.GONE);
            }
            try {
                // Parsed and printed with dateFormat as in bindEnquiryItem; on ParseException the
                // previous text stays.
                holder.tvSupplierPublishTime.setText(dateFormat.format(dateFormat.parse(offerItems.get(position).getCreate_time())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String checkedStatus = statusText(offerItems.get(position).getChecked_status());
            holder.ivPurchaseProgress.setVisibility(TextUtils.isEmpty(checkedStatus)?View.GONE:View.VISIBLE);
            holder.ivPurchaseProgress.setText(checkedStatus);
            resetAuthBadges(holder);
            // Here the badges need a list that is non-null and non-empty. An empty list leaves
            // ivNoZhen visible from the reset.
            if (offerItems.get(position).getAuth_type_info()!=null&&offerItems.get(position).getAuth_type_info().size() != 0) {
                holder.ivNoZhen.setVisibility(View.GONE);
                for(int i = 0;i<offerItems.get(position).getAuth_type_info().size();i++){
                    if ("256".equals(offerItems.get(position).getAuth_type_info().get(i).getAuth_type())) {
                        holder.ivWx.setVisibility(View.VISIBLE);
                    } else if ("64".equals(offerItems.get(position).getAuth_type_info().get(i).getAuth_type())) {
                        holder.ivShop.setVisibility(View.VISIBLE);
                    } else if ("16".equals(offerItems.get(position).getAuth_type_info().get(i).getAuth_type()) ||
                            "32".equals(offerItems.get(position).getAuth_type_info().get(i).getAuth_type())) {
                        holder.ivName.setVisibility(View.VISIBLE);
                    } else if ("2".equals(offerItems.get(position).getAuth_type_info().get(i).getAuth_type()) ||
                            "4".equals(offerItems.get(position).getAuth_type_info().get(i).getAuth_type())) {
                        holder.ivCompany.setVisibility(View.VISIBLE);
                    }
                }
            }
            holder.tvSupplierMsgTitle.setText(offerItems.get(position).getMsg_title());
            holder.tvSupplierMsgDesc.setText(offerItems.get(position).getMsg_digest());
            holder.tvBrowserAmount.setText(offerItems.get(position).getBrowse_count());
            holder.tvFavoriteAmounts.setText(offerItems.get(position).getQuotet_count());
            // The listeners get offerItems itself, so a click reads whatever that list holds at
            // the captured position.
            holder.tvReceiveOrder.setOnClickListener(new OfferReceiveOrderListener(position, offerItems));
            holder.tvContactPurchaser.setOnClickListener(new OfferContactListener(position, offerItems));
            holder.llNeedsArea.setOnClickListener(new OfferItemClickListener(position, offerItems));
            loadPicture(holder, offerItems.get(position).getMsg_pic_url());
        }
    }

    /**
     * Same steps as the other two binders, plus the recommend tag; only needs rows set that tag.
     */
    private void bindNeedsItem(final ViewHolder holder, int position) {
        if (needsItems != null) {
            ImageLoader.getInstance().load(context, holder.ivAvatarIcon, needsItems.get(position).getUser_logo_url());
            holder.tvSupplierPublishName.setText(needsItems.get(position).getUser_name());
            if(!needsItems.get(position).getCate_sys_alias_name().equals("")){
                holder.tvSupplierAliasName.setVisibility(View.VISIBLE);
                holder.tvSupplierAliasName.setText(needsItems.get(position).getCate_sys_alias_name());
            }else{
                holder.tvSupplierAliasName.setVisibility(View.GONE);
            }
            try {
                holder.tvSupplierPublishTime.setText(dateFormat.format(dateFormat.parse(needsItems.get(position).getCreate_time())));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Only "1" shows the tag; null, empty or any other value hides it. For example, "0"
            // gives GONE.
            if(TextUtils.isEmpty(needsItems.get(position).getIs_recommend())){
                holder.stvRecommendTag.setVisibility(View.GONE);
            }else{
                holder.stvRecommendTag.setVisibility(needsItems.get(position).getIs_recommend().equals("1") ? View.VISIBLE : View.GONE);
            }


            resetAuthBadges(holder);
            // Same badge rules as the other binders: a non-empty list hides ivNoZhen, then each
            // known auth type turns its own badge on.
            if (needsItems.get(position).getAuth_type_info()!=null&&needsItems.get(position).getAuth_type_info().size() != 0) {
                holder.ivNoZhen.setVisibility(View.GONE);
                for(int i = 0;i<needsItems.get(position).getAuth_type_info().size();i++){
                    if ("256".equals(needsItems.get(position).getAuth_type_info().get(i).getAuth_type())) {
                        holder.ivWx.setVisibility(View.VISIBLE);
                    } else if ("64".equals(needsItems.get(position).getAuth_type_info().get(i).getAuth_type())) {
                        holder.ivShop.setVisibility(View.VISIBLE);
                    } else if ("16".equals(needsItems.get(position).getAuth_type_info().get(i).getAuth_type()) ||
                            "32".equals(needsItems.get(position).getAuth_type_info().get(i).getAuth_type())) {
                        holder.ivName.setVisibility(View.VISIBLE);
                    } else if ("2".equals(needsItems.get(position).getAuth_type_info().get(i).getAuth_type()) ||
                            "4".equals(needsItems.get(position).getAuth_type_info().get(i).getAuth_type())) {
                        holder.ivCompany.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Same status rule as the other binders: "8" shows the view with its label, while "2"
            // gives an empty label and hides it.
            String checkedStatus = statusText(needsItems.get(position).getChecked_status());
            holder.ivPurchaseProgress.setVisibility(TextUtils.isEmpty(checkedStatus)?View.GONE:View.VISIBLE);
            holder.ivPurchaseProgress.setText(checkedStatus);
            holder.tvSupplierMsgTitle.setText(needsItems.get(position).getMsg_title());
            holder.tvSupplierMsgDesc.setText(needsItems.get(position).getMsg_digest());
            holder.tvBrowserAmount.setText(needsItems.get(position).getBrowse_count());
            holder.tvFavoriteAmounts.setText(needsItems.get(position).getQuotet_count());
            // For needs rows, NeedsItemClickListener on llNeedsArea also builds a PurchaseRequest
            // before it opens the detail screen; rows of the other two lists only open the screen.
            holder.tvReceiveOrder.setOnClickListener(new NeedsReceiveOrderListener(position, needsItems));
            holder.tvContactPurchaser.setOnClickListener(new NeedsContactListener(position, needsItems));
            holder.llNeedsArea.setOnClickListener(new NeedsItemClickListener(position, needsItems));
            loadPicture(holder, needsItems.get(position).getMsg_pic_url());
        }
    }


    /**
     * Statuses other than "4" and "8" fall through the switch and return the empty string. The
     * binders use that empty string to hide the status view.
     */
    private String statusText(String checkedStatus) {

        String statusText = "";
        switch (checkedStatus) {
            case "4":
                statusText = "进行中";
                break;
            case "8":
                statusText = "已完成";
                break;
        }
        return statusText;
    }


    /**
     * A null or empty URL hides iv_pic and loads nothing. The two fixed URLs below are matched
     * with equals, so a URL that adds a file name after either directory is loaded. Each branch
     * sets visibility, so a recycled row does not keep the previous item's picture state.
     */
    private void loadPicture(ViewHolder holder, String pic_url) {
        if (TextUtils.isEmpty(pic_url)){
            holder.iv_pic.setVisibility(View.GONE);
        }else{
            // 仅有图片目录而无文件名时不显示
            if(pic_url.equals("https://p.supplier-portal.example/z_images/")||pic_url.equals("http://www.supplier-portal.example/z_images/")){
                holder.iv_pic.setVisibility(View.GONE);
            }else{
                holder.iv_pic.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadPicture(context, holder.iv_pic, pic_url);
            }

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows, so no binder runs against it.
        if (listType == 0) {
            return (needsItems != null && needsItems.size() > 0 ? needsItems.size() : 0);
        } else if (listType == 1){
            return (offerItems != null && offerItems.size() > 0 ? offerItems.size() : 0);
        }else {
            return (enquiryItems != null && enquiryItems.size() > 0 ? enquiryItems.size() : 0);
        }
    }

    /**
     * 刷新报价列表数据
     */
    public void setOfferData(FeedPageLegacy offerResponse, int listType) {
        // listType takes the value given, even if it is not 1, and that value then decides which
        // list is shown. offerResponse must not be null. Resetting offerHasMore lets later appends
        // add pages again after an earlier append reported last page "0".
        this.listType = listType;
        this.offerResponse = offerResponse;
        offerHasMore = true;
        // The list returned by getData becomes offerItems, and later appendOfferData calls add to
        // that same list object.
        offerItems = this.offerResponse.getData();
        notifyDataSetChanged();
    }

    /**
     * 刷新询价列表数据
     */
    public void setEnquiryData(FeedPageAlt enquiryResponse, int listType) {
        // Works like setOfferData, for the enquiry list. notifyDataSetChanged redraws all rows
        // because the whole list may have changed.
        this.listType = listType;
        this.enquiryResponse = enquiryResponse;
        enquiryHasMore = true;
        enquiryItems = this.enquiryResponse.getData();
        notifyDataSetChanged();
    }

    /**
     * 刷新求购列表数据
     */
    public void setNeedsData(FeedPage needsResponse, int listType) {
        // needsResponse must not be null; its getData result becomes needsItems.
        this.listType = listType;
        this.needsResponse = needsResponse;
        needsHasMore = true;
        needsItems = this.needsResponse.getData();
        notifyDataSetChanged();
    }

    /**
     * 追加询价列表数据
     */
    public void appendEnquiryData(FeedPageAlt enquiryMoreResponse, int listType, int lastPage) {
        this.listType = listType;
        this.enquiryMoreResponse = enquiryMoreResponse;
        // Unlike the other two append methods, lastPage arrives as an int and is turned into text
        // before the "0" check. For example, lastPage 3 gives "3", and the page is added if
        // enquiryHasMore is still true. lastPage 0 gives "0", clears the flag and adds nothing.
        // notifyDataSetChanged runs in both cases.
        enquiryLastPage = lastPage + "";
        if (enquiryLastPage.equals("0") || !enquiryHasMore) {
            enquiryHasMore = false;
        } else {
            // The page's getData must not return null, since addAll throws NullPointerException
            // for a null collection.
            enquiryItems.addAll(this.enquiryMoreResponse.getData());
        }
        notifyDataSetChanged();
    }

    /**
     * 追加报价列表数据
     */
    public void appendOfferData(FeedPageLegacy offerMoreResponse, int listType, String lastPage) {
        this.listType = listType;
        this.offerMoreResponse = offerMoreResponse;
        offerLastPage = lastPage;
        // Once offerHasMore is false, data passed in later is not added until setOfferData runs.
        if (offerLastPage.equals("0") || !offerHasMore) {
            offerHasMore = false;
        } else {
            // addAll puts the page after the rows already shown, so existing positions keep their
            // items.
            offerItems.addAll(this.offerMoreResponse.getData());
        }
        notifyDataSetChanged();
    }

    /**
     * 追加求购列表数据
     */
    public void appendNeedsData(FeedPage needsMoreResponse, int listType, String lastPage) {
        this.listType = listType;
        this.needsMoreResponse = needsMoreResponse;
        needsLastPage = lastPage;
        // Once needsHasMore is false, data passed in later is not added until setNeedsData runs.
        if (needsLastPage.equals("0") || !needsHasMore) {
            needsHasMore = false;
        } else {
            needsItems.addAll(this.needsMoreResponse.getData());
        }
        // Runs even when nothing was added.
        notifyDataSetChanged();
    }

    /**
     * 点击求购条目，打开详情界面
     */
    private class NeedsItemClickListener extends SafeClickListener {
        /**
         * Holds the row's position and the list it was bound with; both are read only when the row
         * is tapped.
         */
        private int position;
        private List<FeedItem> items;

        public NeedsItemClickListener(int position, List<FeedItem> items) {
            this.position = position;
            this.items = items;
        }

        @Override
        public void onSafeClick(View view) {
            // Each listType value 0, 1 or 2 passes its own code string, and any other value skips
            // PurchaseRequest and only opens the detail screen. The label is "求购产品" plus (position
            // + 1), so position 0 gives "求购产品1"; without the parentheses it would give "求购产品01".
            // position + 1 + "" adds first and then turns 1 into "1".
            switch (listType) {
                case 0:
                    // The PurchaseRequest object is not kept; only its constructor runs.
                    new PurchaseRequest(context, 2, "20",
                            "求购产品" + (position + 1),
                            items.get(position).getMsg_title(),
                            position + 1 + "",
                            items.get(position).getDetail_url().getRequest_id(),
                            items.get(position).getDetail_url().getSeller_id(),items.get(position).getMsg_pic_url());
                    break;
                case 1:
                    new PurchaseRequest(context, 2, "21",
                            "求购产品" + (position + 1),
                            items.get(position).getMsg_title(),
                            position + 1 + "",
                            items.get(position).getDetail_url().getRequest_id(),
                            items.get(position).getDetail_url().getSeller_id(),items.get(position).getMsg_pic_url());
                    break;
                case 2:
                    new PurchaseRequest(context, 2, "22",
                            "求购产品" + (position + 1),
                            items.get(position).getMsg_title(),
                            position + 1 + "",
                            items.get(position).getDetail_url().getRequest_id(),
                            items.get(position).getDetail_url().getSeller_id(),items.get(position).getMsg_pic_url());
                    break;
                default:
                    break;

            }
            // Every item click, whatever listType holds, ends by opening
            // OfferManageDetailsActivity with the request id, the seller id and the
            // skip_tag_from_customer flag.
            Bundle bundle = new Bundle();
            bundle.putString(ParamKeys.REQUEST_ID, items.get(position).getDetail_url().getRequest_id());
            bundle.putString(ParamKeys.SELLER_ID, items.get(position).getDetail_url().getSeller_id());
            bundle.putBoolean("skip_tag_from_customer", true);
            context.startActivity(new Intent(context, OfferManageDetailsActivity.class).putExtras(bundle));
        }
    }

    /**
     * 点击询价条目，打开详情界面
     */
    private class EnquiryItemClickListener extends SafeClickListener {
        private int position;
        private List<FeedItemAlt> items;
        public EnquiryItemClickListener(int position, List<FeedItemAlt> items) {
            this.position = position;
            this.items = items;

        }

        @Override
        public void onSafeClick(View view) {
            // Same three extras and same target as the needs item click, without a
            // PurchaseRequest.
            Bundle bundle = new Bundle();
            bundle.putString(ParamKeys.REQUEST_ID, items.get(position).getDetail_url().getRequest_id());
            bundle.putString(ParamKeys.SELLER_ID, items.get(position).getDetail_url().getSeller_id());
            bundle.putBoolean("skip_tag_from_customer", true);
            context.startActivity(new Intent(context, OfferManageDetailsActivity.class).putExtras(bundle));
        }
    }

    /**
     * 点击报价条目，打开详情界面
     */
    private class OfferItemClickListener extends SafeClickListener {
        private int position;
        private List<FeedItemLegacy> items;

        public OfferItemClickListener(int position, List<FeedItemLegacy> items) {
            this.position = position;
            this.items = items;
        }

        @Override
        public void onSafeClick(View view) {
            // Identical to EnquiryItemClickListener, for offer items.
            Bundle bundle = new Bundle();
            bundle.putString(ParamKeys.REQUEST_ID, items.get(position).getDetail_url().getRequest_id());
            bundle.putString(ParamKeys.SELLER_ID, items.get(position).getDetail_url().getSeller_id());
            bundle.putBoolean("skip_tag_from_customer", true);
            context.startActivity(new Intent(context, OfferManageDetailsActivity.class).putExtras(bundle));

        }
    }

    /**
     * 联系发布者：获取RequestDetail后进入聊天界面
     */
    private class EnquiryContactListener extends SafeClickListener {
        /**
         * Holds position and list so the ids can be read again inside the request callback.
         */
        private int position;
        private List<FeedItemAlt> items;
        public EnquiryContactListener(int position, List<FeedItemAlt> items) {
            this.position = position;
            this.items = items;

        }
        @Override
        public void onSafeClick(View view) {
            // There are three outcomes. If the row's seller id equals the stored USER_ID, a toast
            // shows and no request is sent. If the stored USER_ID equals the fixed value below,
            // the login dialog opens instead. For any other user, a request for the detail is
            // posted. The checks run in this order, so the own-post toast wins over the login
            // dialog.
            if (items.get(position).getDetail_url().getSeller_id().equals(PreferenceHelper.getInstance(Core.getInstance().getContext()).getString(ParamKeys.USER_ID))){
                ToastUtils2.showToast(Core.getInstance().getString(R.string.enquiry_error1));
            } else if (PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID).equals("4294967298")) {
                ToastUtils2.showLoginDialog(context);
            } else {
                // The POST carries the row's seller and request ids, and onSuccess receives the
                // response as a RequestDetail.
                ApiRequests.postRequest(ApiManager.getInstance().getBaseUrl())
                        .params(ParamKeys.SELLER_ID, items.get(position).getDetail_url().getSeller_id())
                        .params(ParamKeys.REQUEST_ID, items.get(position).getDetail_url().getRequest_id())
                        .execute(new JsonCallback<RequestDetail>((Activity) context){
                            // onFailure and onError have empty bodies, so the chat opens only on
                            // success.
                            @Override
                            protected void onFailure(int code, String message, Call call) {

                            }

                            @Override
                            protected void onSuccess(RequestDetail requestDetail, Call call) {
                                // The customer ids come from the list item, while the title, order
                                // number and request id come from the fetched RequestDetail. Type
                                // "2" and role 1 are fixed.
                                String customerId = items.get(position).getDetail_url().getSeller_id();
                                String customerUserId = items.get(position).getDetail_url().getUser_id();
                                InquiryParams params = new InquiryParams();
                                params.setCustomer_id(customerId);
                                params.setCustomer_user_id(customerUserId);
                                params.setType("2");
                                params.setRole(1);
                                params.setMsgTitle(requestDetail.getRequest_title());
                                params.setOrderNo(requestDetail.getRequest_no());
                                params.setReqOrSupId(requestDetail.getRequest_id());
                                IMHelper.getInstance().openChatFromOrder(params);
                            }

                            @Override
                            protected void onError(Call call, Response response, Exception e) {

                            }

                            @Override
                            protected boolean isShowLoading() {
                                return false;
                            }
                        });
            }
        }
    }

    /**
     * 联系发布者：获取RequestDetail后进入聊天界面
     */
    private class OfferContactListener extends SafeClickListener {
        private int position;
        private List<FeedItemLegacy> items;

        public OfferContactListener(int position, List<FeedItemLegacy> items) {
            this.position = position;
            this.items = items;
        }

        @Override
        public void onSafeClick(View view) {
            // This follows the same own-post and tourist checks as the enquiry contact handler.
            if (items.get(position).getDetail_url().getSeller_id().equals(PreferenceHelper.getInstance(Core.getInstance().getContext()).getString(ParamKeys.USER_ID))){
                ToastUtils2.showToast(Core.getInstance().getString(R.string.enquiry_error1));
            } else if (PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID).equals("4294967298")) {
                ToastUtils2.showLoginDialog(context);
            } else {
                ApiRequests.postRequest(ApiManager.getInstance().getBaseUrl())
                        .params(ParamKeys.SELLER_ID, items.get(position).getDetail_url().getSeller_id())
                        .params(ParamKeys.REQUEST_ID, items.get(position).getDetail_url().getRequest_id())
                        .execute(new JsonCallback<RequestDetail>((Activity) context) {
                            @Override
                            protected void onFailure(int code, String message, Call call) {

                            }

                            @Override
                            protected void onSuccess(RequestDetail requestDetail, Call call) {
                                // The ids are read from the captured list when the callback runs,
                                // after the request finishes.
                                String customerId = items.get(position).getDetail_url().getSeller_id();
                                String customerUserId = items.get(position).getDetail_url().getUser_id();

                                // Core.payTabIndex is static shared state, and it is written here
                                // before openChatFromOrder is called.
                                Core.payTabIndex = 2;

                                InquiryParams params = new InquiryParams();
                                params.setCustomer_id(customerId);
                                params.setCustomer_user_id(customerUserId);
                                params.setType("2");
                                params.setRole(1);
                                params.setMsgTitle(requestDetail.getRequest_title());
                                params.setOrderNo(requestDetail.getRequest_no());
                                params.setReqOrSupId(requestDetail.getRequest_id());
                                IMHelper.getInstance().openChatFromOrder(params);
                            }

                            @Override
                            protected void onError(Call call, Response response, Exception e) {

                            }

                            @Override
                            protected boolean isShowLoading() {
                                return false;
                            }
                        });
            }
        }
    }

    /**
     * 打开RequestDetail界面
     */
    private class EnquiryReceiveOrderListener extends SafeClickListener {
        private int position;
        private List<FeedItemAlt> items;

        public EnquiryReceiveOrderListener(int position, List<FeedItemAlt> items) {
            this.position = position;
            this.items = items;
        }

        @Override
        public void onSafeClick(View view) {
            // For enquiry and offer rows, tvReceiveOrder opens the same screen with the same
            // extras as tapping llNeedsArea. For needs rows, only the area tap also builds a
            // PurchaseRequest.
            Bundle bundle = new Bundle();
            bundle.putString(ParamKeys.REQUEST_ID, items.get(position).getDetail_url().getRequest_id());
            bundle.putString(ParamKeys.SELLER_ID, items.get(position).getDetail_url().getSeller_id());
            bundle.putBoolean("skip_tag_from_customer", true);
            context.startActivity(new Intent(context, OfferManageDetailsActivity.class).putExtras(bundle));
        }
    }

    /**
     * 打开RequestDetail界面
     */
    private class OfferReceiveOrderListener extends SafeClickListener {
        private int position;
        private List<FeedItemLegacy> items;

        public OfferReceiveOrderListener(int position, List<FeedItemLegacy> items) {
            this.position = position;
            this.items = items;
        }

        @Override
        public void onSafeClick(View view) {
            Bundle bundle = new Bundle();
            bundle.putString(ParamKeys.REQUEST_ID, items.get(position).getDetail_url().getRequest_id());
            bundle.putString(ParamKeys.SELLER_ID, items.get(position).getDetail_url().getSeller_id());
            bundle.putBoolean("skip_tag_from_customer", true);
            context.startActivity(new Intent(context, OfferManageDetailsActivity.class).putExtras(bundle));
        }
    }

    /**
     * 打开RequestDetail界面
     */
    private class NeedsReceiveOrderListener extends SafeClickListener {
        private int position;
        private List<FeedItem> items;

        public NeedsReceiveOrderListener(int position, List<FeedItem> items) {
            this.position = position;
            this.items = items;
        }

        @Override
        public void onSafeClick(View view) {
            // Same extras as NeedsItemClickListener, without the PurchaseRequest step.
            Bundle bundle = new Bundle();
            bundle.putString(ParamKeys.REQUEST_ID, items.get(position).getDetail_url().getRequest_id());
            bundle.putString(ParamKeys.SELLER_ID, items.get(position).getDetail_url().getSeller_id());
            bundle.putBoolean("skip_tag_from_customer", true);
            context.startActivity(new Intent(context, OfferManageDetailsActivity.class).putExtras(bundle));
        }
    }

    /**
     * 联系发布者：获取RequestDetail后进入聊天界面
     */
    private class NeedsContactListener extends SafeClickListener {
        private int position;
        private List<FeedItem> items;

        public NeedsContactListener(int position, List<FeedItem> items) {
            this.position = position;
            this.items = items;
        }

        @Override
        public void onSafeClick(View view) {
            // This follows the same own-post and tourist checks as the other contact handlers,
            // without setting payTabIndex.
            if (items.get(position).getDetail_url().getSeller_id().equals(PreferenceHelper.getInstance(Core.getInstance().getContext()).getString(ParamKeys.USER_ID))){
                ToastUtils2.showToast(Core.getInstance().getString(R.string.enquiry_error1));
            } else if (PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID).equals("4294967298")) {
                ToastUtils2.showLoginDialog(context);
            } else {
                // Same checks, request and success handling as EnquiryContactListener.
                ApiRequests.postRequest(ApiManager.getInstance().getBaseUrl())
                        .params(ParamKeys.SELLER_ID, items.get(position).getDetail_url().getSeller_id())
                        .params(ParamKeys.REQUEST_ID, items.get(position).getDetail_url().getRequest_id())
                        .execute(new JsonCallback<RequestDetail>((Activity) context){
                            @Override
                            protected void onFailure(int code, String message, Call call) {

                            }

                            @Override
                            protected void onSuccess(RequestDetail requestDetail, Call call) {
                                String customerId = items.get(position).getDetail_url().getSeller_id();
                                String customerUserId = items.get(position).getDetail_url().getUser_id();
                                InquiryParams params = new InquiryParams();
                                params.setCustomer_id(customerId);
                                params.setCustomer_user_id(customerUserId);
                                params.setType("2");
                                params.setRole(1);
                                params.setMsgTitle(requestDetail.getRequest_title());
                                params.setOrderNo(requestDetail.getRequest_no());
                                params.setReqOrSupId(requestDetail.getRequest_id());
                                IMHelper.getInstance().openChatFromOrder(params);
                            }

                            @Override
                            protected void onError(Call call, Response response, Exception e) {

                            }

                            @Override
                            protected boolean isShowLoading() {
                                return false;
                            }
                        });
            }
        }
    }

    /**
     * The fields are package-visible so the ButterKnife binder class
     * NeedsListItemAdapter$ViewHolder_ViewBinding can assign them. Every annotated id must be
     * found in the row view passed in.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.stvRecommendTag)
        SlantedTextView stvRecommendTag;
        @BindView(R.id.llNeedsArea)
        LinearLayout llNeedsArea;
        @BindView(R.id.rvPurchasePicGridView)
        RecyclerView mPicRecyclerView;
        @BindView(R.id.tvReceiveOrder)
        TextView tvReceiveOrder;
        /**
         * Holds the status label text produced by statusText.
         */
        @BindView(R.id.ivPurchaseProgress)
        TextView ivPurchaseProgress;
        @BindView(R.id.ivAvatarIcon)
        ImageView ivAvatarIcon;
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
        @BindView(R.id.tvContactPurchaser)
        TextView tvContactPurchaser;

        @BindView(R.id.ivNoZhen)
        ImageView ivNoZhen;//没有认证
        @BindView(R.id.ivName)
        ImageView ivName;//姓名认证
        @BindView(R.id.ivShop)
        ImageView ivShop;//商铺认证
        @BindView(R.id.ivWx)
        ImageView ivWx;//微信认证
        @BindView(R.id.ivCompany)
        ImageView ivCompany;//企业认证

        @BindView(R.id.iv_pic)
        ImageView iv_pic;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every field at construction, before any bind call. The Unbinder that bind
            // returns is not kept, so the fields stay set for the holder's whole life.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 图片展示适配器
     */
    public class PicGridViewAdapter extends RecyclerView.Adapter{

        /**
         * The single picture this adapter shows: getItemCount is fixed at 1 and every position
         * loads this URL. As a non-static inner class, the adapter needs an outer adapter instance
         * and uses that adapter's context to load the image.
         */
        private String picUrl;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createPicHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindPicItem((PicViewHolder) holder, position);
        }

        /**
         * picUrl is fixed for the adapter's life, so showing another picture needs a new adapter.
         */
        public PicGridViewAdapter(String picUrl) {
            this.picUrl = picUrl;
        }

        public PicViewHolder createPicHolder(ViewGroup parent, int viewType) {
            // Inflates through the application context from AppContext rather than the adapter's
            // context; the image load below still uses the adapter's context.
            View convertView = LayoutInflater.from(AppContext.getInstance()).inflate(R.layout.item_purchase_pic_grid_view, parent, false);
            return new PicViewHolder(convertView);
        }

        public void bindPicItem(PicViewHolder holder, int picPosition) {
            // picPosition is not used; with one item, the only position is 0.
            ImageLoader.getInstance().loadPicture(context, holder.mPurchasePic, picUrl);
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        /**
         * Its field is filled by the PicViewHolder binder class when ButterKnife.bind runs in the
         * constructor.
         */
        public class PicViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.ivPurchasePic)
            ImageView mPurchasePic;

            public PicViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

        }

    }

}
