/*
 * Shows one image row per StringHolder, loading each row's image from the holder's value through
 * the app's ImageLoader, and passes row clicks to an optional listener by adapter position. The
 * RecyclerView callbacks route through inflateViewHolder and bindItem, and each ViewHolder finds
 * its ImageView once, when it is created.
 */
package cn.hs.com.wovencloud.ui.finance.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.model.StringHolder;

import com.app.framework.utils.image.ImageLoader;

import java.util.List;

public class UploadVoucherAdapter extends RecyclerView.Adapter<UploadVoucherAdapter.ViewHolder> {

    private Context context;
    private List<StringHolder> items;
    private Intent intent;
    private OnItemClickListener listener;

    public UploadVoucherAdapter(Context context, List<StringHolder> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context, not the stored one, and attachToRoot is
        // false so that RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upload_voucher, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(final ViewHolder holder, int position) {
        ImageLoader.getInstance().load(context, holder.photoView, items.get(position).getValue());
        // The click reads getAdapterPosition when tapped, so it reports the row's current place;
        // while no listener is set, taps are ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so bindItem, which reads items without a null check, is not
        // reached for it.
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView photoView;

        public ViewHolder(View view) {
            super(view);
            photoView = (ImageView) view.findViewById(R.id.iv_photo);
        }
    }
}
