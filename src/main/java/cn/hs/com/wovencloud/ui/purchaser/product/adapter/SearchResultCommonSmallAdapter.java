/*
 * Shows product search results as one-column rows in a RecyclerView. loadData fills or extends the
 * item list. onBindViewHolder writes title, goods number, price, sales, amount, cover image and an
 * optional check-time date into each row and attaches two listeners. Tapping the row opens
 * CommodityDetailActivity. Tapping the enquiry text goes straight to an ownership check, and if
 * that passes and the account is allowed and verified, it opens an enquiry chat with the seller.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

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
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.base.config.OwnershipChecker;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.data.model.ProductListResponse;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.CommodityDetailActivity;
import cn.hs.com.wovencloud.util.StringUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.base.AppContext;
import com.app.framework.utils.PreferenceHelper;
import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Description: 搜索结果主页商品板块small显示模式
 */
public class SearchResultCommonSmallAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Only loadData changes this list here; getItems exposes the same instance.
     */
    private List<ProductListResponse.ProductItem> items = new ArrayList<>();

    public SearchResultCommonSmallAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context with attachToRoot false; every row uses the same
        // layout regardless of viewType.
        RecyclerView.ViewHolder holder = new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_purchase_product_small_common, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder viewHolder = (ProductViewHolder) holder;

        ProductListResponse.ProductItem item = items.get(position);
        String orderProduct = context.getString(R.string.string_product_title, item.getGoods_name());
        String orderNum = context.getString(R.string.string_product_order, item.getGoods_no());
        String orderPrice = context.getString(R.string.string_product_price, item.getPrice());
        String orderSale = context.getString(R.string.string_product_sale, item.getGrand_number());
        String orderAmount;

        // A value of "1" labels the figure 库存量 and shows the stock; any other value labels it 起订量
        // and shows the minimum order. The unit name is appended only when present, with no space.
        if (item.getIs_not_normal_goods().equals("1")) {
            orderAmount = "库存量" + item.getStock();
        } else {
            orderAmount = "起订量" + item.getMoq();
        }
        if (TextUtils.isEmpty(item.getUnit_name())) {
            viewHolder.product_amount.setText(orderAmount);
        } else {
            viewHolder.product_amount.setText(orderAmount + item.getUnit_name());
        }

        viewHolder.product_title.setText(orderProduct);
        viewHolder.product_sale.setText(orderSale);
        Glide.with(AppContext.getContext()).load(item.getImage_url()).into(viewHolder.product_cover_small);
        viewHolder.product_order.setText(orderNum);

        SpannableStringBuilder priceBuilder = new SpannableStringBuilder(orderPrice);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14, true);
        // An empty price or one of the three listed zero spellings shows 面议, and an invalid price
        // clears the text.
        if (!StringUtils.isInvalid(item.getPrice())) {
            if (TextUtils.isEmpty(item.getPrice())) {
                viewHolder.product_price.setText("面议");
            } else if (item.getPrice().equals("0.00") || item.getPrice().equals("0.0") || item.getPrice().equals("0")) {
                viewHolder.product_price.setText("面议");
            } else {
                // The 14dp span covers the formatted text from 0 through the index of the raw
                // price's last dot. For example, "8.5" gives end 2, and a price with no dot gives
                // an empty span.
                priceBuilder.setSpan(sizeSpan, 0, item.getPrice().lastIndexOf(".") + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                viewHolder.product_price.setText(priceBuilder);
            }
        } else {
            viewHolder.product_price.setText("");
        }

        // Both listeners keep the item from this bind; they are replaced on every bind because
        // holders are recycled.
        viewHolder.rlListItemArea.setOnClickListener(new ItemClickListener(position, items.get(position)));
        viewHolder.tvEnquiryPrice.setOnClickListener(new EnquiryClickListener(position, items.get(position)));

        // An empty or missing check time hides the date. The area goes INVISIBLE and keeps its
        // space in the layout, while the text goes GONE.
        if (!TextUtils.isEmpty(items.get(position).getCheck_time())) {
            viewHolder.llPubTimeArea.setVisibility(View.VISIBLE);
            viewHolder.product_pub_time.setVisibility(View.VISIBLE);
            // Parsing and reformatting with the same pattern keeps only the leading date, because
            // parse reads from the start and ignores trailing text such as a time of day. Lenient
            // parsing rolls out-of-range fields over, so month 13 becomes January of the next
            // year. A ParseException is only printed, and the text view keeps what it held before.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = dateFormat.parse(items.get(position).getCheck_time());
                String datestr = dateFormat.format(date);
                viewHolder.product_pub_time.setText(datestr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            viewHolder.llPubTimeArea.setVisibility(View.INVISIBLE);
            viewHolder.product_pub_time.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Starts at 0 because items is created empty.
        return null == items ? 0 : items.size();
    }

    /**
     * REFRESH clears the list before adding, and other types append. The full notify rebinds every
     * visible row.
     */
    public void loadData(ProductListResponse response, int type) {
        if (type == LoadType.REFRESH) {
            items.clear();
        }
        items.addAll(response.getData());
        notifyDataSetChanged();
    }

    public List<ProductListResponse.ProductItem> getItems() {
        return items;
    }


    /**
     * Fields are filled by ButterKnife.bind in the constructor; the returned Unbinder is dropped.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.product_cover_small)
        ImageView product_cover_small;
        @BindView(R.id.tvEnquiryPrice)
        TextView tvEnquiryPrice;
        @BindView(R.id.rlListItemArea)
        RelativeLayout rlListItemArea;

        @BindView(R.id.product_pub_time)
        TextView product_pub_time;

        @BindView(R.id.llPubTimeArea)
        LinearLayout llPubTimeArea;

        public ProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Unlike the big-card adapter there is no overlay step: a tap calls the ownership check right
     * away.
     */
    private class EnquiryClickListener extends SafeClickListener {

        private ProductListResponse.ProductItem item;

        public EnquiryClickListener(int position, ProductListResponse.ProductItem item) {
            this.position = position;
            this.item = item;
        }

        private int position;

        @Override
        public void onSafeClick(View v) {
            // The chat opens only when OwnershipChecker reports true for the seller id.
            // R.string.enquiry_error is passed along to it, and a false result ends the flow here.
            OwnershipChecker.checkCompanyOwnership(item.getSeller_id(), null, R.string.enquiry_error, new BooleanCallback() {
                @Override
                public void onResult(Boolean aBoolean) {
                    if (aBoolean) {
                        // A stored user ID equal to this fixed value gets an account-type toast.
                        // Otherwise a verify status of "1" is required, and any other status shows
                        // a verification toast.
                        if (PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID).equals("4294967298")) {
                            ToastUtils2.showAccountTypeToast(context);
                        } else {
                            if (PreferenceHelper.getInstance(context).getString(ParamKeys.VERIFY_STATUS).equals("1")) {
                                // Only customer_id, type "0" and the goods id as a string are set
                                // before IMHelper opens the chat.
                                InquiryParams inquiryParams = new InquiryParams();
                                inquiryParams.setCustomer_id(item.getSeller_id());
                                inquiryParams.setType("0");
                                inquiryParams.setGoods_id(item.getGoods_id() + "");
                                IMHelper.getInstance().openChatFromOrder(inquiryParams);
                            } else {
                                ToastUtils2.showVerifyToast(context);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Passes the item as a Serializable extra, plus the amount label and unit computed with the
     * same rule as onBindViewHolder.
     */
    private class ItemClickListener extends SafeClickListener {

        private ProductListResponse.ProductItem item;
        private int position;

        public ItemClickListener(int position, ProductListResponse.ProductItem item) {
            this.position = position;
            this.item = item;
        }

        @Override
        public void onSafeClick(View view) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(ParamKeys.PRODUCT_INFO, item);
            bundle.putString("value_column_display", item.getIs_not_normal_goods().equals("1") ? "库存量" : "起订量");
            bundle.putString("value_column_unit_display", TextUtils.isEmpty(item.getUnit_name()) ? "" : item.getUnit_name());
            context.startActivity(new Intent(context, CommodityDetailActivity.class).putExtras(bundle));
        }
    }
}
