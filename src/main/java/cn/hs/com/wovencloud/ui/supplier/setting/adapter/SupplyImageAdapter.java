/*
 * Shows a list of image URLs. Tapping an image opens LookPictureActivity with the tapped position
 * and the whole URL list. The context is optional. If none is given, it is taken from the parent
 * the first time getView runs and then kept for later image loads and launches.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.widget.lookpicture.LookPictureActivity;

import com.app.framework.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SupplyImageAdapter extends BaseAdapter {

    private List<String> images;
    private Context context;

    /**
     * Leaves context null; getView fills it from the parent view.
     */
    public SupplyImageAdapter(ArrayList<String> images) {
        this.images = images;
    }

    public SupplyImageAdapter(ArrayList<String> images, Context context) {
        this.images = images;
        this.context = context;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.supply_my_image_item, null);
            holder = new ImageHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }
        // The parent's context is captured only once and reused after that.
        if (context == null) {
            context = parent.getContext();
        }

        ImageLoader.getInstance().loadImage(context, holder.imageView, images.get(position));
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LookPictureActivity.class);
                intent.putExtra("position", position);
                // The cast holds because both constructors accept only an ArrayList, and images is
                // assigned nowhere else.
                intent.putStringArrayListExtra(ParamKeys.IMAGE_LIST, (ArrayList<String>) images);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    public class ImageHolder {
        private ImageView imageView;

        public ImageHolder(View view) {
            imageView = (ImageView) view.findViewById(R.id.supplyMyImageIV);
        }
    }
}
