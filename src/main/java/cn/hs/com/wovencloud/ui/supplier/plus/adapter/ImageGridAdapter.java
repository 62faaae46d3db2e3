/*
 * Shows a list of image addresses as a grid, one picture per row, and reuses row views by keeping
 * an ImageHolder in each view's tag. Tapping any picture opens LookPictureActivity with the whole
 * list, not only the picture that was tapped. That activity is launched from whichever activity
 * Core reports as current.
 */
package cn.hs.com.wovencloud.ui.supplier.plus.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.widget.lookpicture.LookPictureActivity;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

    private List<String> images;

    public ImageGridAdapter(List<String> images) {
        this.images=images;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be created before any images are known.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageHolder holder;
        // Only new rows inflate the layout and look up the ImageView; recycled rows take the
        // holder back from the tag and skip both steps.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.supply_my_image_item, null);
            holder = new ImageHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ImageHolder) convertView.getTag();
        }

        ImageLoader.getInstance().loadImage(Core.getInstance().getCurrentActivity(), holder.imageView,images.get(position));

        // The listener is replaced on every bind rather than added, so a recycled view never
        // carries more than one handler.
        holder.imageView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                Intent intent = new Intent(Core.getInstance().getCurrentActivity(), LookPictureActivity.class);
                intent.putStringArrayListExtra(ParamKeys.IMAGE_LIST, (ArrayList<String>) images);
                Core.getInstance().getCurrentActivity().startActivity(intent);
            }
        });

        return convertView;
    }

    public class ImageHolder{
        private ImageView imageView;

        public ImageHolder(View convertView){
            imageView = (ImageView)convertView.findViewById(R.id.supplyMyImageIV);
        }
    }
}
