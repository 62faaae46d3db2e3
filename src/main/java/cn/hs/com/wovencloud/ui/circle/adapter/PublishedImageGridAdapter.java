/*
 * Backs a grid of picked local images followed by a "+" cell for adding more. Each image is a map
 * whose "path" entry is a local file path. The grid shows one cell per map and, while under
 * maxCount, one trailing add cell. A delete button removes the file from disk and the map from the
 * shared list, then refreshes the grid.
 */
package cn.hs.com.wovencloud.ui.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import cn.hs.com.wovencloud.R;

import com.app.framework.utils.image.ImageLoader;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;
import java.util.Map;

public class PublishedImageGridAdapter extends BaseAdapter {

    /**
     * Cell limit that includes the add cell; once the images plus the add cell would reach it, the
     * add cell is dropped.
     */
    private int maxCount = 10;
    private LayoutInflater inflater;
    private List<Map<String, String>> images;
    private Context context;

    public PublishedImageGridAdapter(List<Map<String, String>> images, Context context) {
        this.images = images;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public int getCount() {
        // Example with maxCount 10: 8 images give 9 cells (8 images plus the add cell). 9 images
        // would give 10, which hits the limit, so only the 9 images show. A null list gives 1
        // cell, the add cell alone.
        int count = images == null ? 1 : images.size() + 1;
        return count >= maxCount ? images.size() : count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setImages(List<Map<String, String>> images) {
        // Replaces the list reference; getImages and clearImages then work on this same list.
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageGridViewHolder holder ;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_published_grida, parent, false);
            holder = new ImageGridViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ImageGridViewHolder) convertView.getTag();
        }

        // Positions below the list size are image cells, and the position equal to images.size()
        // is the add cell.
        if (images != null && position < images.size()) {
            //显示已加载图片
            final File file = new File(images.get(position).get("path"));
            ImageLoader.getInstance().displayLocalImage(context, holder.imageView, images.get(position).get("path"));
            holder.deleteButton.setVisibility(View.VISIBLE);
            // The listener captures this bind's position. After a removal, notifyDataSetChanged
            // rebinds every cell, so later clicks use updated positions.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only an existing file is deleted, but the map entry is removed either way.
                    if (file.exists()) { // 如果文件存在
                        file.delete(); // 删除文件
                    }
                    images.remove(position);
                    notifyDataSetChanged();
                }
            });
        } else if (images == null || position == images.size()) { //显示“+”按钮
            // The add cell loads the add icon with Glide, stretches it with FIT_XY and hides the
            // delete button.
            Glide.with(context)
                    .load(R.mipmap.image_add)
                    .into(holder.imageView);
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.deleteButton.setVisibility(View.GONE);
        }
        return convertView;
    }

    public List<Map<String, String>> getImages() {
        return images;
    }

    public void clearImages() {
        // Empties the list in place, so the list given to the constructor or setImages is cleared
        // too.
        images.clear();
        notifyDataSetChanged();
    }

    /**
     * Looks up the image and delete button once per inflated cell; the holder is stored as the
     * cell's tag.
     */
    public class ImageGridViewHolder {

        public final ImageView imageView;
        public final Button deleteButton;
        public final View root;

        public ImageGridViewHolder(View root) {
            imageView = (ImageView) root.findViewById(R.id.iv_image);
            deleteButton = (Button) root.findViewById(R.id.bt_del);
            this.root = root;
        }

    }
}
