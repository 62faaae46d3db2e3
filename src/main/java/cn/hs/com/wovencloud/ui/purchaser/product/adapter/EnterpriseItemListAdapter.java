/*
 * Shows up to four seller entries, each with a logo and a name, and opens the seller's shop page
 * when a row is tapped. getItemCount caps the list at four, so later entries are never bound. A
 * tap on a shop whose close flag is "0" first builds a PurchaseRequest carrying the 1-based row
 * position and the seller's name, id and logo. It then starts ShopHomePageSActivity from the
 * current activity held by Core.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.SellerPage;
import cn.hs.com.wovencloud.ui.PurchaseRequest;
import cn.hs.com.wovencloud.ui.shop.supplier.home.ShopHomePageSActivity;
import cn.hs.com.wovencloud.widget.CircleView;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;

import java.util.List;

public class EnterpriseItemListAdapter extends RecyclerView.Adapter<EnterpriseItemListAdapter.ViewHolder> {
    private Context context;
    private List<SellerPage.SellerInfo> items;

    public EnterpriseItemListAdapter(Context context, List<SellerPage.SellerInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_quality_enterprise_child_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * The position is captured when the row is bound, so the click handler reads whatever item
     * sits at that index in the list when the tap happens.
     */
    private void bindItem(ViewHolder holder, final int position) {
        ImageLoader.getInstance().displayImage(context, holder.tvEnterpriseLogo, items.get(position).getSmall_logo_url());
        holder.tvEnterpriseName.setText(items.get(position).getSeller_name());
        holder.rlEnterpriseArea.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Only open shops that are not closed
                if (!TextUtils.isEmpty(items.get(position).getIs_shop_close()) &&
                        items.get(position).getIs_shop_close().equals("0")){
                    // The slot title is the fixed label joined with the 1-based position. For
                    // index 2, the title ends in 3 and the position argument is "3".
                    new PurchaseRequest(context, 1,"24",
                            "优质工厂"+(position+1),items.get(position).getSeller_name(),
                            (position+1)+"","",items.get(position).getSeller_id(),items.get(position).getSmall_logo_url());
                    // Both the intent and startActivity use the activity Core currently holds, not
                    // the adapter's own context.
                    Intent i = new Intent(Core.getInstance().getCurrentActivity(), ShopHomePageSActivity.class);
                    i.putExtra(ParamKeys.SHOP_SELLER_ID,items.get(position).getSeller_id());
                    Core.getInstance().getCurrentActivity().startActivity(i);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is capped at four. A null or empty list gives 0, 2 items give 2, and 7 items
        // give 4, so the starting value of 4 is always overwritten.
        int count = 4;
        if(items !=null && items.size() >0 && items.size() <4){
            count = items.size();
        }else if(items!=null && items.size()>=4){
            count = 4;
        }else{
            count = 0;
        }
        return count;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvEnterpriseLogo)
        CircleView tvEnterpriseLogo;
        @BindView(R.id.tvEnterpriseName)
        TextView tvEnterpriseName;
        @BindView(R.id.rlEnterpriseArea)
        RelativeLayout rlEnterpriseArea;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
