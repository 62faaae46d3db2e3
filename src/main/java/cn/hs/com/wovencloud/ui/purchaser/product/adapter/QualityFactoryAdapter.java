/*
 * Shows one row per seller in a RecyclerView list of "quality factory" sellers. onCreateViewHolder
 * inflates quality_item and binds its views through ButterKnife. onBindViewHolder fills the row
 * with distance, trimmed address, logo, category names, seller name and auth badges, and sets a
 * click handler that opens the shop home page. The list and context passed to the constructor are
 * held for the adapter's lifetime, and rows are read from the list by position at bind time.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.content.Context;
import android.content.Intent;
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
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.SellerPage;
import cn.hs.com.wovencloud.ui.shop.supplier.home.ShopHomePageSActivity;
import cn.hs.com.wovencloud.widget.CircleView;

import com.app.framework.utils.image.ImageLoader;

import java.util.List;

/**
 * 优质工厂Adapter
 */
public class QualityFactoryAdapter extends RecyclerView.Adapter<QualityFactoryAdapter.ViewHolder> {
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding is delegated to bindItem so that the row logic sits in one public method.
        bindItem(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }


    /**
     * Non-static inner class, so each holder keeps a reference to the adapter. The ButterKnife
     * binding fills the annotated fields when the holder is constructed.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivAvatarIcon)
        CircleView ivAvatarIcon;
        @BindView(R.id.tvSupplierPublishName)
        TextView tvSupplierPublishName;
        @BindView(R.id.tvSupplierAliasName)
        TextView tvSupplierAliasName;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.tvDistance)
        TextView tvDistance;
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
        @BindView(R.id.rlEnterpriseArea)
        LinearLayout rlEnterpriseArea;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One field shared by every bind call and overwritten for each row. The click listener
     * therefore captures a local copy rather than reading this field later.
     */
    private SellerPage.SellerInfo currentSeller = null;

    private Context context;
    private List<SellerPage.SellerInfo> sellers;

    /**
     * The list is stored by reference, so later changes to it show up only after the caller
     * notifies the adapter.
     */
    public QualityFactoryAdapter(Context context, List<SellerPage.SellerInfo> sellers) {
        this.sellers = sellers;
        this.context = context;
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false lets the row take layout params from
        // the RecyclerView without being added to it twice.
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.quality_item, parent, false);

        ViewHolder holder = new ViewHolder(v);

        return holder;
    }

    public void bindItem(ViewHolder holder, int position) {
        currentSeller = sellers.get(position);

        holder.tvDistance.setText(currentSeller.getDistance());
        // Drops the first 8 characters of address_part1 and appends address_part2. For example,
        // "ABCDEFGHxyz" plus "12" gives "xyz12". address_part1 must be at least 8 characters long,
        // or substring throws.
        holder.tvAddress.setText(currentSeller.getAddress_part1().substring(8, currentSeller.getAddress_part1().length()) + currentSeller.getAddress_part2());

        ImageLoader.getInstance().loadImage(context, holder.ivAvatarIcon, currentSeller.getSmall_logo_url());

        // Joins category names with a trailing comma, then trims the last character. ["A", "B"]
        // builds "A,B," and shows "A,B". A null or empty list hides the label instead.
        if (currentSeller.getCate_sys_info() != null && currentSeller.getCate_sys_info().size() > 0) {
            String cateNames = "";
            for (int i = 0; i < currentSeller.getCate_sys_info().size(); i++) {
                cateNames += currentSeller.getCate_sys_info().get(i).getCate_name() + ",";
            }
            holder.tvSupplierAliasName.setVisibility(View.VISIBLE);
            holder.tvSupplierAliasName.setText("经营品类: " + cateNames.substring(0, cateNames.length() - 1));
        } else {
            holder.tvSupplierAliasName.setVisibility(View.GONE);
        }

        // 点击时使用本行绑定的卖家
        final SellerPage.SellerInfo seller = currentSeller;
        // Opens the shop page only when is_shop_close is exactly "0". Any other value, or an empty
        // one, leaves the click with no effect. The context comes from Core rather than the
        // adapter's own context.
        holder.rlEnterpriseArea.setOnClickListener(new com.app.framework.listener.SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                //店铺休息情况查看
                if (!TextUtils.isEmpty(seller.getIs_shop_close()) && seller.getIs_shop_close().equals("0")) {
                    Intent i = new Intent(Core.getInstance().getCurrentContext(), ShopHomePageSActivity.class);
                    i.putExtra(ParamKeys.KEY_SELLER_ID, seller.getSeller_id());

                    Core.getInstance().getCurrentContext().startActivity(i);
                }
            }
        });

        holder.tvSupplierPublishName.setText(currentSeller.getSeller_name());

        // A null auth list shows only ivNoZhen. Any non-null list hides ivNoZhen, even an
        // empty one. Codes 16 and 32 both show ivName, 2 and 4 both show ivCompany, and unlisted
        // codes show nothing.
        holder.ivNoZhen.setVisibility(View.VISIBLE);
        // Every badge is reset before the auth list is applied, because a recycled holder still
        // shows the previous seller's badges.
        holder.ivWx.setVisibility(View.GONE);
        holder.ivShop.setVisibility(View.GONE);
        holder.ivName.setVisibility(View.GONE);
        holder.ivCompany.setVisibility(View.GONE);
        if (currentSeller.getAuth_type_info() != null) {
            holder.ivNoZhen.setVisibility(View.GONE);

            for (int i = 0; i < currentSeller.getAuth_type_info().size(); i++) {
                // The chain checks each entry on its own, so a seller with several auth codes can
                // show several badges at once. Duplicate codes simply set the same view visible
                // again.
                if ("256".equals(currentSeller.getAuth_type_info().get(i).getAuth_type())) {
                    holder.ivWx.setVisibility(View.VISIBLE);
                } else if ("64".equals(currentSeller.getAuth_type_info().get(i).getAuth_type())) {
                    holder.ivShop.setVisibility(View.VISIBLE);
                } else if ("16".equals(currentSeller.getAuth_type_info().get(i).getAuth_type())) {
                    holder.ivName.setVisibility(View.VISIBLE);
                } else if ("32".equals(currentSeller.getAuth_type_info().get(i).getAuth_type())) {
                    holder.ivName.setVisibility(View.VISIBLE);
                } else if ("2".equals(currentSeller.getAuth_type_info().get(i).getAuth_type())) {
                    holder.ivCompany.setVisibility(View.VISIBLE);
                } else if ("4".equals(currentSeller.getAuth_type_info().get(i).getAuth_type())) {
                    holder.ivCompany.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return sellers == null ? 0 : sellers.size();
    }
}
