/*
 * Lists image paths in an AdapterView; each cell shows the image and a remove button. The
 * constructor keeps the caller's list itself, and getImages returns that same list. addImages,
 * addImage and the remove button change it in place and then call notifyDataSetChanged, so the
 * caller sees every change.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;

import com.app.framework.utils.image.ImageLoader;

import java.util.ArrayList;

public class RImageAdapter extends BaseAdapter {
    /**
     * The empty list made here is replaced by the constructor argument, so a null argument makes
     * addImage and addImages throw.
     */
    ArrayList<String> images = new ArrayList<>();

    public RImageAdapter(ArrayList<String> images){
        this.images = images;
    }

    public void addImages(ArrayList<String> strings){
        images.addAll(strings);
        notifyDataSetChanged();
    }

    public void addImage(String path){
        images.add(path);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as no images.
        return images==null?0:images.size();
    }

    public ArrayList<String> getImages(){
        return images;
    }

    @Override
    public Object getItem(int position) {
        // Items are not exposed through getItem; callers read the paths through getImages.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated without a parent, so the row layout's own root layout params are not
            // applied.
            convertView = View.inflate(parent.getContext(), R.layout.publish_body_image_item, null);
            viewHolder = new ViewHolder(convertView);
            // The holder travels with the view as its tag, so a recycled convertView skips the
            // view lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ImageLoader.getInstance().loadImage(Core.getInstance().getCurrentActivity(), viewHolder.bodyIV, images.get(position));
        // The listener is set again on every getView, so a recycled cell removes the position it
        // now shows, not the one it showed first.
        viewHolder.bodyRemoveIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by index; for example, with three paths, tapping the second cell's
                // button leaves the first and third, and the refresh re-binds them at positions 0
                // and 1.
                images.remove(position);
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.bodyIV)
        ImageView bodyIV;
        @BindView(R.id.bodyRemoveIV)
        ImageView bodyRemoveIV;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
