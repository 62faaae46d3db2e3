/*
 * Lists a shop's goods as vlayout rows, each showing image, name, goods number, lowest price and a
 * push marker. Each row also has a push button that opens IMPushGoodsActivity with that goods
 * record. The adapter owns its list: callers feed pages through updateGoods, which clears the list
 * on a refresh load and appends otherwise. The filterMode set beforehand with setFilterMode
 * decides whether each page is kept whole or cut down to hot goods. The layout helper passed at
 * construction is handed back unchanged to the vlayout delegate.
 */
package cn.hs.com.wovencloud.ui.im.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.im.activity.IMPushGoodsActivity;
import cn.hs.com.wovencloud.ui.im.cart.ArkGoods;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IMArkGoodsAdapter extends DelegateAdapter.Adapter {
    private com.alibaba.android.vlayout.LayoutHelper layoutHelper;
    /**
     * Starts empty and is never replaced, only cleared and appended to, so the reference returned
     * by getGoods stays the live backing list.
     */
    private List<ArkGoods.GoodsDetail> goods = new ArrayList<>();
    /**
     * 0 by default, meaning no filtering; 1 keeps only goods whose is_hot is 1.
     */
    private int filterMode;

    public IMArkGoodsAdapter(com.alibaba.android.vlayout.LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
    }

    @Override
    public com.alibaba.android.vlayout.LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_ark_goods_item, parent, false));
    }

    /**
     * Reads the record at position on every bind. push_status must be non-null: "0" hides the push
     * icon and any other value shows it. Price and goods number are concatenated onto an empty
     * string to become text, so a null shows as "null".
     */
    public void bindItem(ViewHolder holder, int position) {
        holder.pushIcon.setVisibility(goods.get(position).getPush_status().equals("0") ? View.GONE : View.VISIBLE);
        holder.priceText.setText("" + goods.get(position).getLow_price());
        holder.numberText.setText("" + goods.get(position).getGoods_no());
        holder.titleText.setText(goods.get(position).getGoods_name());
        // Images load against whichever activity Core reports as current, not the parent view's
        // context.
        ImageLoader.getInstance().loadImage(Core.getInstance().getCurrentActivity(), holder.goodsImage, goods.get(position).getImage_url());
        holder.pushText.setOnClickListener(new SafeClickListener() {

            @Override
            public void onSafeClick(View v) {
                Intent intent = new Intent(Core.getInstance().getCurrentActivity(), IMPushGoodsActivity.class);
                Bundle bundle = new Bundle();
                // The record goes into the bundle as Serializable, so the GoodsDetail instance
                // must implement Serializable or this cast throws ClassCastException at click
                // time.
                bundle.putSerializable(ParamKeys.EXTRA_DATA, (Serializable) goods.get(position));
                intent.putExtras(bundle);
                Core.getInstance().getCurrentActivity().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods == null ? 0 : goods.size();
    }

    /**
     * With action equal to LoadType.REFRESH the old items are dropped first; any other action
     * appends. The incoming list must not be null. Example: holding 10 items with filterMode 1, an
     * appended page of 4 where two have is_hot 1 leaves 12 items.
     */
    public void updateGoods(List<ArkGoods.GoodsDetail> goods, int action) {
        if (action == LoadType.REFRESH) this.goods.clear();
        // filter mode 1 keeps only hot goods
        if (filterMode == 1) {
            List<ArkGoods.GoodsDetail> hotGoodsList = new ArrayList<>();
            for (int i = 0; i < goods.size(); i++) {
                if (goods.get(i).getIs_hot() == 1) {
                    hotGoodsList.add(goods.get(i));
                }
            }
            this.goods.addAll(hotGoodsList);
        }else {
            this.goods.addAll(goods);
        }
        notifyDataSetChanged();
    }

    /**
     * Only affects later updateGoods calls; items already held are not re-filtered.
     */
    public void setFilterMode(int filterMode){
        this.filterMode = filterMode;
    }

    /**
     * Returns the backing list itself, so changes made through it bypass notifyDataSetChanged.
     */
    public List<ArkGoods.GoodsDetail> getGoods() {
        return goods;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView goodsImage;
        private TextView titleText;
        private TextView numberText;
        private TextView priceText;
        private TextView pushText;
        private ImageView pushIcon;
        private LinearLayout itemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            pushIcon = (ImageView) itemView.findViewById(R.id.imArkGoodsPushIV);
            pushText = (TextView) itemView.findViewById(R.id.imArkGoodsPushTV);
            priceText = (TextView) itemView.findViewById(R.id.imArkGoodsPriceTV);
            numberText = (TextView) itemView.findViewById(R.id.imArkGoodsNumbeTV);
            titleText = (TextView) itemView.findViewById(R.id.imArkGoodsTitleTV);
            goodsImage = (ImageView) itemView.findViewById(R.id.imArkGoodsIV);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.item);
        }
    }

}
