/*
 * Supplies one thumbnail cell for each item in the SimpleAdapter's data. getView ignores both
 * convertView and the data, and inflates item_circle_thumb_grid_view anew on every call.
 */
package cn.hs.com.wovencloud.ui.circle.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import cn.hs.com.wovencloud.R;

import java.util.List;
import java.util.Map;

public class CircleThumbGridAdapter extends SimpleAdapter  {
    Context context=null;
    public CircleThumbGridAdapter(Context context,
                                  List<? extends Map<String, ?>> data, int resource, String[] from,
                                  int[] to) {
        super(context, data, resource, from, to);
        this.context=context;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating with a null parent means the layout root's own layout parameters are dropped.
        convertView=LayoutInflater.from(context).inflate(R.layout.item_circle_thumb_grid_view, null);
        ImageView ivThumb=(ImageView) convertView.findViewById(R.id.ivThumb);

        return convertView;
    }



}
