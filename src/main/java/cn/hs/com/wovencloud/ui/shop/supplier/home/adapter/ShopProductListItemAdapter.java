/*
 * Shows a shop's products in a RecyclerView, one row per product with title, number, price, sales,
 * stock or order quantity, cover image, hot tag and publish date. setData replaces the stored list
 * and appendData adds to it, each followed by notifyDataSetChanged. onBindViewHolder hands every
 * row to fillItem, which formats resource strings and attaches two click listeners holding that
 * row's item. Tapping the row opens CommodityDetailActivity with the item. Tapping the enquiry
 * button runs an ownership check, then a login check and an authentication check from stored
 * preferences, and only then opens an IM chat about the goods.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BooleanCallback;
import cn.hs.com.wovencloud.base.config.OwnershipChecker;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.data.model.ProductListResponse2;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.CommodityDetailActivity;
import cn.hs.com.wovencloud.util.StringUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.SlantedTextView;

import com.app.framework.base.AppContext;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ShopProductListItemAdapter extends
        RecyclerView.Adapter<ShopProductListItemAdapter.ViewHolder> {

    /**
     * Starts as an empty list so getItemCount and appendData work before setData. setData then
     * stores the list that data.getData() returns.
     */
    private List<ProductListResponse2.ProductItem> items = new ArrayList<>();
    private Context context;
    private SimpleDateFormat dateFormat;


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.stvIsHotTag)
        SlantedTextView stvIsHotTag;
        @BindView(R.id.rlListItemArea)
        RelativeLayout rlListItemArea;
        @BindView(R.id.product_title)
        TextView product_title;
        @BindView(R.id.product_order)
        TextView product_order;
        @BindView(R.id.product_price)
        TextView product_price;

        @BindView(R.id.product_sale)
        TextView product_sale;
        @BindView(R.id.product_amount)
        TextView product_amount;

        // 询价
        @BindView(R.id.tvEnquiryPrice)
        TextView tvEnquiryPrice;
        //显示图片
        @BindView(R.id.product_cover_small)
        ImageView product_cover_small;

        @BindView(R.id.product_pub_time)
        TextView product_pub_time;

        @BindView(R.id.llPubTimeArea)
        LinearLayout llPubTimeArea;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @SuppressLint("SimpleDateFormat")
    public ShopProductListItemAdapter(Context context, int goodsType) {
        this.context = context;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        fillItem(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list, which setData stores if the response data is null, counts as zero rows.
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(
                R.layout.adapter_shop_product_list_item, parent, false));
    }

    private void fillItem(ViewHolder holder, int position) {
        // RecyclerView passes a position below getItemCount, so the lookup stays in range.
        ProductListResponse2.ProductItem item = items.get(position);
        String title = context
                .getString(R.string.string_product_title, item.getGoods_name());
        String order = context
                .getString(R.string.string_product_order, item.getGoods_no());
        String price = context
                .getString(R.string.string_product_price, item.getPrice());
        String sale = context
                .getString(R.string.string_product_sale, item.getGrand_number());
        // When is_not_normal_goods equals "1" the quantity shown is getStock(), otherwise
        // getMoq(); an empty or null unit name becomes an empty string.
        String amount = context
                .getString(R.string.string_product_amount,
                        item.getIs_not_normal_goods().equals("1") ? "" : "",
                        item.getIs_not_normal_goods().equals("1") ? item.getStock()
                                : item.getMoq(),
                        TextUtils.isEmpty(item.getUnit_name()) ? "" : item.getUnit_name());

        holder.product_title.setText(title);
        holder.product_sale.setText(sale);
        holder.product_amount.setText(amount);
        // Glide is given the application context, so the load is not tied to an activity's
        // lifecycle.
        Glide.with(AppContext.get()).load(item.getImage_url()).into(holder.product_cover_small);
        // The hot tag shows only when is_hot equals "1". Both branches set visibility because
        // recycled holders keep the last row's state.
        holder.stvIsHotTag.setVisibility((!items.get(position).getIs_hot().equals("1")) ? (View.GONE) : (View.VISIBLE));
        holder.product_order.setText(order);
        SpannableStringBuilder style = new SpannableStringBuilder(price);
        // The second argument true makes 14 a size in dp. The span starts at 0 and ends one past
        // the last '.' in the raw price. For a raw price "12.50" the end is 3, so the first three
        // characters of the formatted price text get the 14dp size.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(14, true);
        // With an empty raw price no span is added, and the text keeps the size set in the layout.
        if (!StringUtils.isEmpty(item.getPrice())) {
            style.setSpan(span, 0, item.getPrice().lastIndexOf(".") + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.product_price.setText(style);
        // New listeners are made on every bind so a recycled holder never keeps the previous row's
        // item.
        holder.rlListItemArea.setOnClickListener(new DetailClickListener(position, items.get(position)));
        holder.tvEnquiryPrice.setOnClickListener(new EnquiryClickListener(position, items.get(position)));
        // Without a create time the date area becomes INVISIBLE, so it keeps its space in the row,
        // while the date text itself becomes GONE.
        if (!TextUtils.isEmpty(items.get(position).getCreate_time())) {
            holder.llPubTimeArea.setVisibility(View.VISIBLE);
            holder.product_pub_time.setVisibility(View.VISIBLE);
            // parse reads only the leading year-month-day and ignores any time that follows;
            // format then writes back just the date.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                holder.product_pub_time
                        .setText(sdf.format(sdf.parse(items.get(position).getCreate_time())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            holder.llPubTimeArea.setVisibility(View.INVISIBLE);
            holder.product_pub_time.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the detail screen for the item captured when the row was bound.
     */
    private class DetailClickListener extends SafeClickListener {

        private int position;
        private ProductListResponse2.ProductItem item;

        public DetailClickListener(int position, ProductListResponse2.ProductItem item) {
            super();
            this.position = position;
            this.item = item;
        }

        @Override
        public void onSafeClick(View v) {

            Bundle bundle = new Bundle();
            // The whole item goes in as a Serializable under PRODUCT_ITEM, and its unit name goes
            // in separately as a string extra.
            bundle.putSerializable(ParamKeys.PRODUCT_ITEM, item);
            context.startActivity(new Intent(context, CommodityDetailActivity.class)
                    .putExtras(bundle).putExtra("value_column_unit_display",
                            item.getUnit_name()));
        }
    }

    private class EnquiryClickListener extends SafeClickListener {

        private int position;
        private ProductListResponse2.ProductItem item;

        public EnquiryClickListener(int position, ProductListResponse2.ProductItem item) {
            super();
            this.position = position;
            this.item = item;
        }

        @Override
        public void onSafeClick(View v) {
            // The checker gets the seller id and the enquiry_error string resource. Everything
            // after this runs only if the callback reports true.
            OwnershipChecker.checkCompanyOwnership(item.getSeller_id(),
                    null, R.string.enquiry_error, new BooleanCallback() {
                        @Override
                        public void onResult(Boolean isValid) {
                            if (isValid) {
                                // An empty stored USER_ID counts as not logged in, so the login
                                // tip is shown and no chat opens.
                                if (PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID)
                                        .equals("")) {
                                    ToastUtils2.showLoginTip(context);
                                    return;
                                }

                                // Only a stored AUTH_STATE of "1" passes; any other value shows
                                // the authentication tip.
                                if (!PreferenceHelper.getInstance(context)
                                        .getString(ParamKeys.AUTH_STATE).equals("1")) {
                                    ToastUtils2.showAuthTip(context);
                                    return;
                                }

                                // The seller becomes the chat's customer id, with type "0" and the
                                // goods id turned into a string.
                                InquiryParams inquiryParams = new InquiryParams();
                                inquiryParams.setCustomer_id(item.getSeller_id());
                                inquiryParams.setType("0");
                                inquiryParams.setGoods_id(item.getGoods_id() + "");
                                IMHelper.getInstance().openChatFromOrder(inquiryParams);
                            }
                        }
                    });
        }
    }

    public void setData(ProductListResponse2 data) {
        // Replaces the stored list and redraws every row.
        items = data.getData();
        notifyDataSetChanged();
    }

    public void appendData(ProductListResponse2 data) {
        // Adds to whatever list is stored at this point, which after setData is the one
        // data.getData() returned then.
        items.addAll(data.getData());
        notifyDataSetChanged();
    }
}
