/*
 * Shows image paths as thumbnails, each with a remove button that deletes its path and redraws the
 * list. The list is the caller's own ArrayList, held by reference. As a result, additions made
 * through addImage or addImages and removals made here are visible through getImagePaths and to
 * the caller.
 */
package cn.hs.com.wovencloud.ui.supplier.plus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.hs.com.wovencloud.R;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.utils.image.ImageLoader;

import java.util.ArrayList;

public class PublishBodyImageAdapter extends DelegateAdapter.Adapter {

    /**
     * Held by reference from the constructor. It may be null, in which case getItemCount reports
     * 0.
     */
    private ArrayList<String> imagePaths;
    private Context context;
    private LayoutHelper layoutHelper;

    public PublishBodyImageAdapter(Context context, LayoutHelper layoutHelper, ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    public ArrayList<String> getImagePaths() {
        return imagePaths;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Neither add method notifies the adapter, so the caller must refresh it afterwards for new
     * images to appear.
     */
    public void addImage(String path) {
        imagePaths.add(path);
    }

    public void addImages(ArrayList<String> paths) {
        imagePaths.addAll(paths);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent,int viewType){
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.publish_body_image_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder)holder,position);
    }

    public void bindItem(final ViewHolder holder,final int position){
        ImageLoader.getInstance().loadImage(context, holder.imageView, imagePaths.get(position));

        holder.removeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index captured when this row was bound, and notifyDataSetChanged
                // then rebinds every row so each captured index matches the shorter list. Removing
                // index 1 from [a, b, c] leaves [a, c], and the row showing c is rebound with
                // index 1.
                imagePaths.remove(position);

                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return imagePaths == null ? 0 : imagePaths.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private ImageView removeView;

        public ViewHolder(View view) {
            super(view);

            imageView = (ImageView) view.findViewById(R.id.bodyIV);
            removeView = (ImageView) view.findViewById(R.id.bodyRemoveIV);
        }
    }
}
