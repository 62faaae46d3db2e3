/*
 * Renders a product's header block as one row in a vlayout DelegateAdapter, filling title, item
 * number, category alias, creation time, minimum price, sales and view counts and description from
 * a single GoodsDetail. The constructors scan the picture list for the first picture flagged as
 * main and keep its URL. Each ViewHolder, being an inner class, reads the outer goods to hand
 * every picture URL to a VodViewPager and stores that pager in the outer field. getVodViewPager
 * therefore returns null until the RecyclerView has created the holder.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.shop.util.AppUtil;
import cn.hs.com.wovencloud.ui.supplier.setting.model.GoodsDetail;
import cn.hs.com.wovencloud.widget.view.VodPlayerAdapter;
import cn.hs.com.wovencloud.widget.view.VodViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailsOneAdapter extends DelegateAdapter.Adapter {

    private VodPlayerAdapter vodPlayerAdapter;
    String videoUrl = "http://player.alicdn.com/video/aliyunmedia.mp4";
    private LayoutHelper layoutHelper;
    private GoodsDetail goods;
    /**
     * URL of the first picture whose is_main_image value equals "1"; stays null when no picture
     * carries that flag.
     */
    private String mainImageUrl;
    /**
     * Null when the two-argument constructor is used; onBindViewHolder then falls back to the item
     * view's context.
     */
    private Context context;


    /**
     * Requires goods, its picture list and each is_main_image value read before a match to be
     * non-null, since size and equals are called on them. The loop stops at the first match, so
     * with two flagged pictures the earlier one wins.
     */
    public ProductDetailsOneAdapter(LayoutHelper layoutHelper, GoodsDetail goods) {
        this.layoutHelper = layoutHelper;
        this.goods = goods;
        List<GoodsDetail.GoodsPic> goods_pics_list = goods.getGoods_pics_list();
        for (int i = 0; i < goods_pics_list.size(); i++) {
            if (goods_pics_list.get(i).getIs_main_image().equals("1")){
                mainImageUrl=goods_pics_list.get(i).getImage_url();
                break;
            }
        }
    }

    /**
     * Same scan as the two-argument constructor; the context given here takes precedence over the
     * item view's context when binding.
     */
    public ProductDetailsOneAdapter(LayoutHelper layoutHelper, GoodsDetail goods,Context context) {
        this.layoutHelper = layoutHelper;
        this.goods = goods;
        this.context=context;
        List<GoodsDetail.GoodsPic> goods_pics_list = goods.getGoods_pics_list();
        for (int i = 0; i < goods_pics_list.size(); i++) {
            if (goods_pics_list.get(i).getIs_main_image().equals("1")){
                mainImageUrl=goods_pics_list.get(i).getImage_url();
                break;
            }
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_details_one_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.titleText.setText(goods.getGoods_name());
        holder.numberText.setText("货号:" + goods.getGoods_no());
        holder.typeText.setText(goods.getCate_sys_name_alias());
        holder.timeText.setText(goods.getCreate_time());
        // A null or empty minimum price shows the fixed fallback label instead of a ¥ amount.
        if (!TextUtils.isEmpty(goods.getMin_price())) {
            holder.minPriceText.setText("¥ " + goods.getMin_price());
        } else {
            holder.minPriceText.setText("价格:面议");
        }

        // The sales line is a four-character prefix, then the count, then the unit name, so a
        // count of 120 with unit pc ends in "120pc". The start offset 4 passed to createStyledText
        // equals that prefix length, and the end offset is one less than the text length.
        // getGoods_grand_info must be non-null here.
        String txt = "销量: " + goods.getGoods_grand_info().getGrand_number() + goods.getUnit_qty_name();
        Context context = this.context != null ? this.context : holder.itemView.getContext();
        SpannableString value = AppUtil.createStyledText(context, txt, 4, txt.length() - 1, 11, R.color.colorPrimary);

        holder.grandNumberText.setText(value);
        // The empty-string concatenation turns the view count into the String argument for the
        // resource's format placeholder.
        String browser = context.getString(R.string.string_browser_value, "" + goods.getGoods_grand_info().getGrand_count());
        holder.browserAmountText.setText(browser);
        holder.descText.setText(goods.getGoods_detail_desc());
        // Both views are only ever hidden here, so an empty description leaves the section and its
        // title gone.
        if (TextUtils.isEmpty(goods.getGoods_detail_desc())){
            holder.descText.setVisibility(View.GONE);
            holder.descTitleText.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // The whole header is a single row.
        return 1;
    }

    /**
     * Written from inside ViewHolder's constructor, so it refers to the pager of the most recently
     * created holder.
     */
    private VodViewPager vodViewPager;

    /**
     * Non-static so its constructor can read the outer goods and assign the outer vodViewPager.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView coverImage;
        private TextView titleText;
        private TextView numberText;
        private TextView typeText;
        private TextView timeText;
        TextView grandNumberText, browserAmountText;
        TextView minPriceText;
        TextView descText,descTitleText;

        private Banner banner;


        public ViewHolder(View itemView) {
            super(itemView);
            coverImage = (ImageView) itemView.findViewById(R.id.produceDetailsOneIV);
            titleText = (TextView) itemView.findViewById(R.id.produceDetailsTitleOneTV);
            numberText = (TextView) itemView.findViewById(R.id.produceDetailsNumberOneTV);
            grandNumberText = (TextView) itemView.findViewById(R.id.tvGrandNumber);
            browserAmountText = (TextView) itemView.findViewById(R.id.tvBrowserAmount);
            typeText = (TextView) itemView.findViewById(R.id.produceDetailsTypeOneTV);
            timeText = (TextView) itemView.findViewById(R.id.produceDetailsTimeOneTV);
            minPriceText = (TextView) itemView.findViewById(R.id.tvMinPrice);
            descText = (TextView) itemView.findViewById(R.id.tvGoodDetailDesc);
            descTitleText= (TextView) itemView.findViewById(R.id.tvDescTitle);
            banner = (Banner) itemView.findViewById(R.id.banner);
            vodViewPager = (VodViewPager) itemView.findViewById(R.id.vp);
            List<String> urls = new ArrayList<>();
            // Every picture, main or not, is passed to the pager in list order.
            if (goods != null) {
                for (int i = 0; i < goods.getGoods_pics_list().size(); i++) {

                    urls.add(goods.getGoods_pics_list().get(i).getImage_url());
                }
            }

            vodViewPager.setImageUrl(urls);
            vodViewPager.setupAdapter();

        }
    }

    /**
     * Null until onCreateViewHolder has run at least once.
     */
    public VodViewPager getVodViewPager() {
        return vodViewPager;
    }
}
