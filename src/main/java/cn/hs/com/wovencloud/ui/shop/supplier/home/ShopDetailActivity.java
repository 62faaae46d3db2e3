/*
 * Shows a shop's business details from a ShopInfo passed in the launching Intent.
 * initUiAndListener reads that extra, attaches a header click listener to each of the four
 * collapsible sections, then fills the text views and the third-party platform list. Each section
 * has a boolean flag that ExpandClickListener flips together with the visibility of that section's
 * body view. The platform list is shown through the inner adapter over the ShopInfo's vendor shop
 * list, and it is hidden when that list is null or empty.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.base.me.manager.FullyLinearLayoutManager;
import cn.hs.com.wovencloud.data.model.ShopInfo;
import cn.hs.com.wovencloud.util.StringUtils;
import cn.hs.com.wovencloud.widget.RecyclerScrollView;

import java.util.List;

/**
 * 店铺详情
 */

public class ShopDetailActivity extends BaseSwipeBackActivity {

    /**
     * Set once in initUiAndListener from the "shop_detail_bean" extra. getDefaultIconId reads it
     * without a null check, so the launching Intent must carry that extra.
     */
    private ShopInfo shopDetail;

    /**
     * The four section headers; tapping one toggles the body view of its section.
     */
    @BindView(R.id.llExpandShopIntro)
    LinearLayout llExpandShopIntro;
    @BindView(R.id.llExpandShopAddr)
    LinearLayout llExpandShopAddr;
    @BindView(R.id.llExpandShopManager)
    LinearLayout llExpandShopManager;
    @BindView(R.id.llExpandShopThirdPlatform)
    LinearLayout llExpandShopThirdPlatform;
    /**
     * Expansion state per section, where true means the body view is visible. Each starts true, so
     * the first tap on a header hides its body and the next tap shows it again.
     */
    private boolean introExpanded = true;
    private boolean addrExpanded = true;
    private boolean managerExpanded = true;
    private boolean platformExpanded = true;
    @BindView(R.id.tvShopOwner)
    TextView tvShopOwner;
    @BindView(R.id.tvShopManageMode)
    TextView tvShopManageMode;
    @BindView(R.id.tvShopIntroduction)
    TextView tvShopIntroduction;
    @BindView(R.id.tvShopManageSize)
    TextView tvShopManageSize;
    @BindView(R.id.tvShopAddress)
    TextView tvShopAddress;
    @BindView(R.id.tvShopMobileNo)
    TextView tvShopMobileNo;
    @BindView(R.id.tvShopEmail)
    TextView tvShopEmail;
    @BindView(R.id.tvShopContact)
    TextView tvShopContact;
    @BindView(R.id.tvShopManager)
    TextView tvShopManager;
    @BindView(R.id.rvShopThirdPlatform)
    RecyclerView rvShopThirdPlatform;
    @BindView(R.id.rcvShopScrollView)
    RecyclerScrollView rcvShopScrollView;

    /**
     * Ignores the title argument and always shows the fixed shop-info title.
     */
    @Override
    protected void setToolBar(boolean hasExpandBar, String title) {
        super.setToolBar(hasExpandBar, "店铺经营信息");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_shop_detail;
    }

    /**
     * The bean must be read before getDefaultIconId, which dereferences it. The click listeners
     * can be attached first because they only fire on later user taps.
     */
    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {

        shopDetail = (ShopInfo) getIntent().getSerializableExtra("shop_detail_bean");

        bindClickListeners();

        getDefaultIconId();

    }

    /**
     * Copies ShopInfo fields into the bound text views and then either sets up or hides the
     * platform list.
     */
    private void getDefaultIconId() {

        tvShopOwner.setText(shopDetail.getShop_name());//店铺名称
        tvShopManageMode.setText(shopDetail.getSeller_type_name());//经营模式
        tvShopIntroduction.setText(shopDetail.getShop_description());//店铺介绍
        tvShopManageSize.setText(shopDetail.getTeam_type_name());//经营规模
        // The address is the two parts joined with no separator, so parts "A" and "B" display as
        // "AB".
        tvShopAddress.setText(shopDetail.getAddress_part1() + shopDetail.getAddress_part2());//地址
        tvShopMobileNo.setText(shopDetail.getTel_no());//手机号
        tvShopEmail.setText(shopDetail.getEmail_address());//邮箱
        tvShopContact.setText(StringUtils.formatName(shopDetail.getUser_name()));//联系人
        tvShopManager.setText(shopDetail.getSale_channels_name());//是否线上线下运营

        // The null check comes first so size() is never called on null. An empty list is treated
        // the same as null and hides the RecyclerView.
        if (null != shopDetail.getVendor_shop()
                && shopDetail.getVendor_shop().size() > 0) {
            rvShopThirdPlatform.setVisibility(View.VISIBLE);
            // Vertical and not reversed, so platforms appear top to bottom in list order.
            FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            rvShopThirdPlatform.setLayoutManager(linearLayoutManager);
            ShopDetailAdapter shopDetailAdapter = new ShopDetailAdapter(mContext, shopDetail.getVendor_shop());
            rvShopThirdPlatform.setAdapter(shopDetailAdapter);
        } else {
            rvShopThirdPlatform.setVisibility(View.GONE);
        }

    }

    /**
     * Four separate listener instances that hold no state of their own. Each one reads and writes
     * the activity's flags and picks its section by the clicked view's id.
     */
    private void bindClickListeners() {
        llExpandShopIntro.setOnClickListener(new ExpandClickListener());
        llExpandShopAddr.setOnClickListener(new ExpandClickListener());
        llExpandShopManager.setOnClickListener(new ExpandClickListener());
        llExpandShopThirdPlatform.setOnClickListener(new ExpandClickListener());
    }

    /**
     * Binds each VendorShop to one row of item_shop_detail_platform_layout, showing the shop's
     * name and URL.
     */
    private class ShopDetailAdapter extends RecyclerView.Adapter<ShopDetailAdapter.ViewHolder> {

        private Context context;
        private List<ShopInfo.VendorShop> vendorShops;

        public ShopDetailAdapter(Context context, List<ShopInfo.VendorShop> vendorShops) {
            this.context = context;
            this.vendorShops = vendorShops;
        }

        @Override
        public ShopDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ShopDetailAdapter.ViewHolder holder = new ShopDetailAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shop_detail_platform_layout, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(ShopDetailAdapter.ViewHolder holder, int position) {
            holder.nameView.setText(vendorShops.get(position).getVendor_shop_name());
            holder.urlView.setText(vendorShops.get(position).getVendor_shop_url());
        }

        /**
         * A null list yields 0 rows instead of throwing; otherwise the row count is the list size.
         */
        @Override
        public int getItemCount() {
            if (vendorShops != null && vendorShops.size() > 0)
                return vendorShops.size();
            return 0;
        }

        /**
         * Looks up the two text views once per row view so that onBindViewHolder only sets text.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            private TextView urlView;
            private TextView nameView;

            public ViewHolder(View itemView) {
                super(itemView);
                urlView = (TextView) itemView.findViewById(R.id.tvShopPlatformUrl);
                nameView = (TextView) itemView.findViewById(R.id.tvShopPlatformName);
            }
        }
    }

    /**
     * Each case flips one flag and sets its body view to GONE if it was expanded, or VISIBLE if it
     * was collapsed. Ids other than the four headers fall through with no effect.
     */
    private class ExpandClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.llExpandShopIntro:

                    if (introExpanded) {
                        introExpanded = false;
                        tvShopIntroduction.setVisibility(View.GONE);
                    } else {
                        introExpanded = true;
                        tvShopIntroduction.setVisibility(View.VISIBLE);
                    }

                    break;
                case R.id.llExpandShopAddr:

                    if (addrExpanded) {
                        addrExpanded = false;
                        tvShopAddress.setVisibility(View.GONE);
                    } else {
                        addrExpanded = true;
                        tvShopAddress.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.llExpandShopManager:

                    if (managerExpanded) {
                        managerExpanded = false;
                        tvShopManager.setVisibility(View.GONE);
                    } else {
                        managerExpanded = true;
                        tvShopManager.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.llExpandShopThirdPlatform:

                    // For this section only, the enclosing scroll view is also scrolled to the
                    // bottom after the list is hidden and after it is shown.
                    if (platformExpanded) {
                        platformExpanded = false;
                        rvShopThirdPlatform.setVisibility(View.GONE);
                        rcvShopScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    } else {
                        platformExpanded = true;
                        rvShopThirdPlatform.setVisibility(View.VISIBLE);
                        rcvShopScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                    break;
            }

        }
    }
}
