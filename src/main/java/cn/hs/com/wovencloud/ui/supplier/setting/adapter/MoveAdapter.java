/*
 * Shows a list of goods detail pictures, each with a remove icon whose click is reported, with the
 * row position, to a registered RightClickListener. Items can be appended one at a time or in
 * bulk, and each change refreshes the whole list. getItems returns the held list itself, not a
 * copy.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.shop.util.AppUtil;
import cn.hs.com.wovencloud.ui.supplier.setting.model2.GoodsDetailPic;

import com.app.framework.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

// 图片列表适配器
public class MoveAdapter extends RecyclerView.Adapter<MoveAdapter.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * The constructor replaces this default with the caller's list, so both share one list; a null
     * argument makes getItemCount return 0.
     */
    List<GoodsDetailPic> items = new ArrayList<>();
    private Context context;
    private RightClickListener removeListener;

    /**
     * When this is 1, binding hides the remove icon.
     */
    private int mode = 0;
    private int state = 0;

    public MoveAdapter(List<GoodsDetailPic> items, Context context) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void addAll(List<GoodsDetailPic> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void addItem(GoodsDetailPic item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public List<GoodsDetailPic> getItems() {
        return items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_img_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The URL is stored as a tag and read back before loading; a null URL leaves the tag null,
        // so the row keeps the default icon set next.
        holder.bodyIV.setTag(R.id.ll_item, items.get(position).getImage_url());
        holder.bodyIV.setImageResource(R.drawable.icon_default);
        if (holder.bodyIV.getTag(R.id.ll_item) != null && holder.bodyIV.getTag(R.id.ll_item).equals(items.get(position).getImage_url())) {
            // Passes the screen width to the image loader as an extra argument.
            ImageLoader.getInstance().loadImage(context, holder.bodyIV, items.get(position).getImage_url(), AppUtil.getScreenWidth(context));
        }

        if (1 == mode) {
            holder.bodyRemoveIV.setVisibility(View.GONE);
        }

        holder.bodyRemoveIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (removeListener != null) {
                    // Reports the bound position and an empty string; the listener decides what to
                    // remove.
                    removeListener.onRemove(position, "");
                }
            }
        });
    }

    // 设置右侧点击的回掉接口
    public void setRightClickListener(RightClickListener flbackListener) {
        removeListener = flbackListener;
    }

    public interface RightClickListener {
        // 右侧按钮点击时要执行的回调方法
        void onRemove(int position, String obj);
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind through the matching view binding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_item)
        RelativeLayout ll_item;

        @BindView(R.id.bodyIV)
        ImageView bodyIV;

        @BindView(R.id.bodyRemoveIV)
        ImageView bodyRemoveIV;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setState(int state) {
        this.state = state;
    }
}
