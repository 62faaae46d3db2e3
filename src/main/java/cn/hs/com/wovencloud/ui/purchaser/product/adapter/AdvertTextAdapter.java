/*
 * Feeds an ad looper with single-line text ads from AdItem. The looper counts and fetches items
 * through getCount and getItemAt, inflates a row with getItemView, then bindItemView fills the
 * tag, content and timeline; tapping the row shows the item's content in a toast.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.local.AdItem;

import com.app.framework.widget.adlooper.AdLooperAdapter;

import java.util.List;

public class AdvertTextAdapter implements AdLooperAdapter {

    private Context context;
    private List<AdItem> ads;

    public AdvertTextAdapter(Context context, List<AdItem> ads) {
        this.context = context;
        this.ads = ads;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the looper sees zero rows.
        return ads != null ? ads.size() : 0;
    }

    @Override
    public Object getItemAt(int position) {
        return getItem(position);
    }

    public AdItem getItem(int pos){
        return ads.get(pos);
    }

    @Override
    public View getItemView() {
        View view = LayoutInflater.from(context).inflate(R.layout.advert_jzy, null);
        return view;
    }

    @Override
    public void bindItemView(View view, Object data) {
        // Items must be AdItem instances, or this cast throws.
        bindView(view, (AdItem)data);
    }

    public void bindView(View view, final AdItem item){
        TextView tv_sub_title = (TextView)view.findViewById(R.id.tag);
        // An empty or null tag hides the tag view with GONE, so it takes no space; a non-empty tag
        // sets it back to VISIBLE, which matters when a view is rebound.
        if (!TextUtils.isEmpty(item.getTag())){
            tv_sub_title.setVisibility(View.VISIBLE);
            tv_sub_title.setText(item.getTag());
        }else {
            tv_sub_title.setVisibility(View.GONE);
        }
        TextView tv_title = (TextView)view.findViewById(R.id.content);
        TextView timeTextView = (TextView) view.findViewById(R.id.timeline);
        tv_title.setText(item.getContent());
        timeTextView.setText(item.getTimeline());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The duration literal 1 equals Toast.LENGTH_LONG.
                Toast.makeText(context,item.getContent(),1).show();
            }
        });
    }
}
