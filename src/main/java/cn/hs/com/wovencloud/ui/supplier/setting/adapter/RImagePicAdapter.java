/*
 * Shows the detail pictures of a goods item in a RecyclerView, each loaded at full screen width
 * with a remove button. replaceItems swaps the contents and sets a mode, where 1 hides the remove
 * buttons. Removing a picture renumbers the sort field of the pictures that remain to 0 through
 * n-1. For example, removing index 1 from sorts 0, 1, 2 leaves the former third picture with sort
 * 1.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.shop.util.AppUtil;
import cn.hs.com.wovencloud.ui.supplier.setting.model2.GoodsDetailPic;

import com.app.framework.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RImagePicAdapter extends RecyclerView.Adapter {

    /**
     * After construction this is the caller's list object. replaceItems clears and refills that
     * same object, and getItems returns it.
     */
    List<GoodsDetailPic> items = new ArrayList<GoodsDetailPic>();
    private LayoutInflater inflater;
    /**
     * When this is 1, bindItem hides the remove button; any other value leaves the button's
     * visibility as it is.
     */
    private int readOnlyMode = 0;
    private Context context;

    public RImagePicAdapter(ArrayList<GoodsDetailPic> list, Context context) {
        this.items = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The old contents are cleared before the new ones are added, and the mode is set before the
     * refresh, so every row is re-bound under the new mode.
     */
    public void replaceItems(List<GoodsDetailPic> goodsDetailPicList, int motd) {
        items.clear();
        readOnlyMode = motd;
        items.addAll(goodsDetailPicList);
        notifyDataSetChanged();
    }

    public List<GoodsDetailPic> getItems() {
        return items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = inflateViewHolder(parent, viewType);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.publish_mage_detail_item, parent, false));
    }

    public void bindItem(final ViewHolder holder, final int position) {
        // The image is requested at the device screen width, which matches rows that span the
        // screen.
        ImageLoader.getInstance().loadImageWithWidth(context, holder.bodyIV, items.get(position).getImage_url(), AppUtil.getScreenWidth(context));
        if (1 == readOnlyMode ) {
            holder.bodyRemoveIV.setVisibility(View.GONE);
        }
        // The position is captured at bind time. The full refresh after a removal re-binds every
        // row, so the listeners never keep a stale index.
        holder.bodyRemoveIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                items.remove(position);
                // Renumber the remaining pictures so their sort order stays contiguous
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).sort = i;
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Every item reports the same id, so the RecyclerView cannot tell rows apart by id.
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * The class is not static, so each holder keeps a reference to the adapter that created it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bodyIV)
        ImageView bodyIV;
        @BindView(R.id.bodyRemoveIV)
        ImageView bodyRemoveIV;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public interface OnRightClickListener {
        void onRightClick(int position);
    }

    private OnRightClickListener rightClickListener;

    public void setRightClickListener(OnRightClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }
}
