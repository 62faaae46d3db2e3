/*
 * Renders a feed of purchase-need items as a RecyclerView list. Each row shows the poster's
 * avatar, name, category alias, publish time, title, digest, counters, a status label and one
 * picture. setResponse installs the first page, and appendPage or appendData add later pages to
 * the same item list, each followed by a full refresh. Tapping a row opens the offer details
 * screen. The contact button fetches the request details from the server and then opens an IM chat
 * with the poster.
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
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.Product2SupplyDetailsActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.OfferManageDetailsActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.model.RequestDetail;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CircleView;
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
 * Description：搜索需求列表adapter
 * <br/>
 */
public class SearchNeedsListItemAdapter extends RecyclerView.Adapter<SearchNeedsListItemAdapter.ViewHolder>
{

    private Context context;
    /**
     * Used both to parse create_time and to format it again, so the stored string and the shown
     * text share the pattern yyyy-MM-dd HH:mm.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Rows are read from this list; setResponse replaces it and the append methods add to it in
     * place.
     */
    private List<FeedPage.FeedItem> items = new ArrayList<>();
    /**
     * Last page passed to appendPage or appendData; it is read only inside those two methods.
     */
    private FeedPage pageResponse;
    /**
     * getItemCount reports the size of this response's data.
     */
    private FeedPage response; // 第一次拿到数据
    /**
     * Page label from the last appendPage call; the value "0" ends paging.
     */
    private String pageNo;
    /**
     * Starts true and turns false when paging stops. Only setResponse resets it; until then,
     * appendPage drops every later page.
     */
    private boolean hasMore = true;

    /**
     * The context is used for inflation, image loading and starting activities; the contact
     * button's callback casts it to Activity, so it must be one.
     */
    @SuppressLint("SimpleDateFormat")
    public SearchNeedsListItemAdapter(Context context)
    {
        this.context = context;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createItemView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        bindItem(holder, position);
    }

    /**
     * Holds one row's views; ButterKnife fills the annotated fields through the generated binding,
     * which assigns them directly, so they cannot be private.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Kept so fillItem can attach the whole-row click listener.
         */
        public View rootView;
        @BindView(R.id.stvRecommendTag)
        SlantedTextView stvRecommendTag;
        @BindView(R.id.llNeedsArea)
        LinearLayout llNeedsArea;
        @BindView(R.id.rvPurchasePicGridView)
        RecyclerView mPicRecyclerView;
        @BindView(R.id.tvReceiveOrder)
        TextView tvReceiveOrder;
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
        @BindView(R.id.tvContactPurchaser)
        TextView tvContactPurchaser;
        @BindView(R.id.ivPurchasePicGridView)
        ImageView ivPurchasePicGridView;

        public ViewHolder(View view)
        {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
        }
    }

    public ViewHolder createItemView(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row its layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout
                .adapter_search_needs_list_item, parent, false));
    }

    public void bindItem(ViewHolder holder, int position)
    {
        fillItem(holder, position);
    }

    /**
     * Description：绑定数据
     * <br/>
     *
     * @param holder
     */
    private void fillItem(ViewHolder holder, int position)
    {
        if (items != null)
        {
            ImageLoader.getInstance().loadAvatar(Core.getInstance().getContext(), holder.ivAvatarIcon, items.get(position).getUser_logo_url());
            holder.tvSupplierPublishName.setText(items.get(position).getUser_name());
            // equals is called on the alias itself, so a null alias throws; only a non-empty alias
            // makes the view visible.
            if (!items.get(position).getCate_sys_alias_name().equals(""))
            {
                holder.tvSupplierAliasName.setVisibility(View.VISIBLE);
                holder.tvSupplierAliasName.setText(items.get(position).getCate_sys_alias_name());
            } else
            {
                holder.tvSupplierAliasName.setVisibility(View.GONE);
            }
            try
            {
                // Parsing and then formatting rewrites the stored string in the same pattern; on a
                // ParseException only the stack trace is printed and the view's text is not
                // updated.
                holder.tvSupplierPublishTime.setText(dateFormat.format(dateFormat.parse(items.get(position)
                        .getCreate_time())));
            } catch (ParseException e)
            {
                e.printStackTrace();
            }
            // 热门推荐标签标志
            if (TextUtils.isEmpty(items.get(position).getIs_recommend()))
            {
                holder.stvRecommendTag.setVisibility(View.GONE);
            } else
            {
                // Only the exact value "1" shows the tag; an empty value or any other value hides
                // it.
                holder.stvRecommendTag.setVisibility(items.get(position).getIs_recommend().equals("1") ? View
                        .VISIBLE : View.GONE);
            }
            holder.tvSupplierMsgTitle.setText(items.get(position).getMsg_title());
            holder.tvSupplierMsgDesc.setText(items.get(position).getMsg_digest());

            holder.tvBrowserAmount.setText(items.get(position).getBrowse_count());
            holder.tvFavoriteAmounts.setText(items.get(position).getQuotet_count());

            // statusText returns an empty string for unknown codes, and that empty string hides
            // the progress label below.
            String statusStr = statusText(items.get(position).getChecked_status());

            holder.ivPurchaseProgress.setVisibility(TextUtils.isEmpty(statusStr) ? View.GONE : View.VISIBLE);
            holder.ivPurchaseProgress.setText(statusStr);

            // The receive-order view is hidden on every row of this list.
            holder.tvReceiveOrder.setVisibility(View.GONE);

            // A new listener is made on every bind and replaces the old one. It captures the
            // position and the list object held at this moment.
            holder.tvContactPurchaser.setOnClickListener(new
                    ContactPurchaserClickListener(position, items));

            holder.rootView.setOnClickListener(new OfferDetailsClickListener(position, items));

            bindPicture(holder, items.get(position).getMsg_pic_url());

        }

    }

    @Override
    public int getItemCount()
    {
        // Returns 0 until setResponse has been given a response with non-empty data, so fillItem
        // never runs before that.
        if (response != null && response.getData() != null && response.getData().size() > 0)
        {
            return response.getData().size();
        } else
        {
            return 0;
        }
    }

    /**
     * 设置response
     *
     * @param response
     */
    public void setResponse(FeedPage response)
    {
        // response must be non-null. The previous list is replaced, not merged, and hasMore is
        // set back to true.
        this.response = response;
        this.hasMore = true;
        // items now refers to the list returned here, so later appends add to that same list
        // object.
        this.items = this.response.getData();
        notifyDataSetChanged();
    }

    /**
     * 添加更多
     *
     * @param response
     */
    public void appendPage(FeedPage response, String page)
    {
        this.pageResponse = response;
        this.pageNo = page;
        // page must be non-null. Example: appendPage(r, "2") while hasMore is true adds r's items.
        // appendPage(r, "0") adds nothing and sets hasMore to false, and from then on every call
        // adds nothing until setResponse.
        if (!this.pageNo.equals("0") && hasMore)
        {
            items.addAll(this.pageResponse.getData());
        } else
        {
            hasMore = false;
        }
        // The list is refreshed even when nothing was added.
        notifyDataSetChanged();
    }

    /**
     * 添加更多
     *
     * @param response
     */
    public void appendData(FeedPage response)
    {
        this.pageResponse = response;
        // Unlike appendPage, this adds the page whatever the hasMore flag or page number; response
        // and its data must be non-null.
        items.addAll(this.pageResponse.getData());
        notifyDataSetChanged();
    }

    /**
     * 数据状态
     *
     * @param s
     * @return
     */
    private String statusText(String s)
    {
        String status;
        // s must be non-null, since a switch on a null String throws NullPointerException. "4" and
        // "8" map to the two labels, and any other code maps to an empty string.
        switch (s)
        {
            // 8表示已完成
            case "4":
                status = "进行中";
                break;
            case "8":
                status = "已完成";
                break;
            default:
                status = "";
                break;
        }
        return status;
    }

    /**
     * 图片
     */
    private void bindPicture(ViewHolder holder, String purchasePicUrl)
    {

        // Both branches set visibility, so a recycled row never keeps the previous item's
        // visibility. A null or empty URL, or one equal to the bare prefix, hides the image; any
        // other URL shows the view and loads into it.
        if (TextUtils.isEmpty(purchasePicUrl))
        {
            holder.ivPurchasePicGridView.setVisibility(View.GONE);
        } else
        {
            // 只有图片前缀、没有文件名时不显示
            if (purchasePicUrl.equals("https://p.images.example/z_images/"))
            {
                holder.ivPurchasePicGridView.setVisibility(View.GONE);
            } else
            {
                holder.ivPurchasePicGridView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImage(context, holder.ivPurchasePicGridView, purchasePicUrl);
            }
        }
    }


    /**
     * 点击联系采购商（IM）
     */
    private class ContactPurchaserClickListener implements View.OnClickListener
    {

        private int position;
        private List<FeedPage.FeedItem> items;

        public ContactPurchaserClickListener(int position, List<FeedPage.FeedItem> items)
        {
            this.position = position;
            this.items = items;
        }

        @Override
        public void onClick(View v)
        {
            // When the stored user id equals this fixed value, a login prompt is shown and no
            // request is sent; getString must return non-null here because equals is called on its
            // result.
            if (PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID).equals("4294967298"))
            {
                ToastUtils2.showLoginTip(context);
            } else
            {
                // Posts the seller id and request id taken from the item's detail_url to the
                // request-detail endpoint; the callback's constructor needs context to be an
                // Activity.
                ApiRequests.postRequest(ApiManager.getInstance()
                        .getRequestDetailUrl()).params(ParamKeys.SELLER_ID, items.get(position)
                        .getDetail_url().getSeller_id()).params(ParamKeys.REQUEST_ID, items.get(position)
                        .getDetail_url().getRequest_id()).execute(new JsonCallback<RequestDetail>((Activity
                        ) context)
                {

                    // The chat opens only from onSuccess; the failure and error hooks do nothing
                    // here.
                    @Override
                    protected void onFailure(int code, String message, Call call)
                    {

                    }

                    @Override
                    protected void onSuccess(RequestDetail requestDetail, Call call)
                    {
                        // The chat's customer ids come from the list item, while the title, order
                        // number and request id come from the fetched detail.
                        String sc_id = items.get(position).getDetail_url().getSeller_id();
                        String p_id = items.get(position).getDetail_url().getUser_id();

                        // Sets a static tab index shared across the app before the chat opens.
                        Core.payTabIndex = 2;

                        InquiryParams inquiryParams = new InquiryParams();
                        inquiryParams.setCustomer_id(sc_id);
                        inquiryParams.setCustomer_user_id(p_id);
                        inquiryParams.setType("2");
                        inquiryParams.setMsgTitle(requestDetail.getRequest_title());
                        inquiryParams.setOrderNo(requestDetail.getRequest_no());
                        inquiryParams.setReqOrSupId(requestDetail.getRequest_id());

                        IMHelper.getInstance().openChatFromOrder(inquiryParams);
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e)
                    {

                    }

                    @Override
                    protected boolean showLoading()
                    {
                        return false;
                    }
                });
            }

        }
    }

    /**
     * 报价管理详情
     */
    private class OfferDetailsClickListener extends SafeClickListener
    {
        private int position;
        private List<FeedPage.FeedItem> items;

        public OfferDetailsClickListener(int position, List<FeedPage.FeedItem> items)
        {
            this.position = position;
            this.items = items;
        }

        @Override
        protected void onViewClick(View v)
        {
            Bundle bundle = new Bundle();
            bundle.putString(ParamKeys.REQUEST_ID, items.get(position).getDetail_url
                    ().getRequest_id());
            bundle.putString(ParamKeys.SELLER_ID, items.get(position).getDetail_url()
                    .getSeller_id());

            bundle.putBoolean("skip_tag_from_customer", true);
            context.startActivity(new Intent(context,
                    OfferManageDetailsActivity.class).putExtras(bundle));
        }
    }

    /**
     * 产品详情
     */
    private class ProductDetailsClickListener implements View.OnClickListener
    {
        private int position;
        private List<FeedPage.FeedItem> items;

        public ProductDetailsClickListener(int position, List<FeedPage.FeedItem> items)
        {
            this.position = position;
            this.items = items;
        }

        @Override
        public void onClick(View v)
        {
            Bundle bundle = new Bundle();
            bundle.putString(ParamKeys.PRODUCT_REQUEST_ID, items.get(position).getDetail_url().getRequest_id());
            bundle.putString(ParamKeys.PRODUCT_SELLER_ID, items.get(position).getDetail_url()
                    .getSeller_id());

            bundle.putBoolean("skip_tag_from_customer", true);
            context.startActivity(new Intent(context, Product2SupplyDetailsActivity.class).putExtras(bundle));
        }
    }

    /**
     * 发布照片
     */
    public class PicGridViewAdapter extends RecyclerView.Adapter<PicGridViewAdapter.PicViewHolder>
    {

        private String imageUrl;

        public PicGridViewAdapter(String url)
        {
            this.imageUrl = url;
        }

        @Override
        public void onBindViewHolder(PicViewHolder holder, int position)
        {
            bindPic(holder, position);
        }

        @Override
        public PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            return createPicView(parent, viewType);
        }

        public class PicViewHolder extends RecyclerView.ViewHolder
        {
            @BindView(R.id.ivPurchasePic)
            ImageView mPurchasePic;

            public PicViewHolder(View view)
            {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        public PicViewHolder createPicView(ViewGroup parent, int viewType)
        {
            // Inflates with the application context from AppContext, while bindPic loads the image
            // with the outer adapter's context.
            return new PicViewHolder(LayoutInflater.from(AppContext.getContext()).inflate(R.layout
                    .item_purchase_pic_grid_view, parent, false));
        }

        public void bindPic(PicViewHolder holder, int position)
        {
            ImageLoader.getInstance().loadImage(context, holder.mPurchasePic, imageUrl);
        }

        @Override
        public int getItemCount()
        {
            // Fixed at one cell, whatever the URL.
            return 1;
        }
    }

}
