/*
 * Shows articles with their circle name, description and a grid of picture URLs. The constructor
 * flattens every article's pictures into photoUrls up front, one entry per article in the same
 * order, so bindItem can look a row up by position. getItemCount always returns 1, so only
 * position 0 is ever bound.
 */
package cn.hs.com.wovencloud.ui.circle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.circle.model2.ArticlePage;
import cn.hs.com.wovencloud.widget.friendcircle.ExpandTextView;
import cn.hs.com.wovencloud.widget.friendcircle.NineGridJZYLayout;

import java.util.ArrayList;
import java.util.List;

public class CircleArticleDayItemAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ArticlePage.Article> items;

    public CircleArticleDayItemAdapter(Context context, List<ArticlePage.Article> items) {
        this.context = context;
        this.items = items;
        // Gives photoUrls exactly one entry per article, keeping its indexes aligned with items.
        // An article whose resource or picture list is null or empty gets an empty list. For
        // example, articles with 2, 0 and 3 pictures give lists of sizes 2, 0 and 3.
        for (int i = 0; i < this.items.size(); i++) {
            // A new list is created for each article, so entries never share storage even though
            // the field is reused.
            currentPhotoUrls = new ArrayList<>();
            if (this.items.get(i) != null
                    && this.items.get(i).getResource() != null
                    && this.items.get(i).getResource().getPicTypeList() != null && this.items.get(i).getResource().getPicTypeList().size() > 0) {
                for (int j = 0; j < this.items.get(i).getResource().getPicTypeList().size(); j++) {
                    currentPhotoUrls.add(this.items.get(i).getResource().getPicTypeList().get(j).getResource_url());
                }
            }
            photoUrls.add(currentPhotoUrls);
        }

    }

    private List<String> currentPhotoUrls;
    /**
     * Java initialises this field before the constructor body runs, despite the declaration order,
     * so the loop can add to it.
     */
    private List<List<String>> photoUrls = new ArrayList<>();

    @Override
    public int getItemCount() {
        // Fixed at one row, whatever the number of articles passed in.
        return 1;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public DayItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_circle_mine_day_layout, parent, false);
        DayItemViewHolder holder = new DayItemViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((DayItemViewHolder) holder, position);
    }

    public void bindItem(final DayItemViewHolder holder, final int position) {

        holder.contentTv.setText(items.get(position).getDescrption());
        holder.tvCircleName.setText(items.get(position).getCircle_name());
        // An empty picture list hides the grid, so a recycled holder never keeps another article's
        // images.
        if (photoUrls != null && photoUrls.size() > 0 && photoUrls.get(position) != null && photoUrls.get(position).size() > 0) {
            holder.nglImageView.setVisibility(View.VISIBLE);
            holder.nglImageView.setIsShowAll(false);
            holder.nglImageView.setUrlList(photoUrls.get(position));
        } else {
            holder.nglImageView.setVisibility(View.GONE);
        }

    }

    public class DayItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvCircleName)
        TextView tvCircleName;
        @BindView(R.id.contentTv)
        ExpandTextView contentTv;
        @BindView(R.id.nglImageView)
        NineGridJZYLayout nglImageView;

        public DayItemViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields through the matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
