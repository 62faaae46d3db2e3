/*
 * Lists circle articles, each row with a day and month header and a nested RecyclerView.
 * setArticles swaps in a new list and refreshes. For every bound row, getView then builds a fresh
 * CircleArticleDayAdapter over the whole current list. Header visibility depends on whether the
 * next article has the same day and month.
 */
package cn.hs.com.wovencloud.ui.circle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.manager.CustomLinearLayoutManager;
import cn.hs.com.wovencloud.ui.circle.model.CircleArticle;

import java.util.List;

public class CircleDayGroupAdapter extends BaseAdapter {

    private Context context;
    /**
     * Null until setArticles is called; getCount treats null as empty.
     */
    private List<CircleArticle> articles;
    private CircleArticleDayAdapter dayAdapter;


    public CircleDayGroupAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return (articles != null && articles.size() > 0) ? articles.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DayGroupViewHolder holder;

        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_circle_article_mine_layout, parent, false);
            holder = new DayGroupViewHolder();
            holder.articleList = (RecyclerView) convertView.findViewById(R.id.rvDayCircleArticleList);
            holder.dayTv = (TextView) convertView.findViewById(R.id.tvCircleDay);
            holder.monthTv = (TextView) convertView.findViewById(R.id.tvCircleMonth);
            convertView.setTag(holder);

            // The vertical layout manager is set once per inflated row, and recycled rows keep it.
            CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(context, CustomLinearLayoutManager.VERTICAL, false);
            holder.articleList.setLayoutManager(linearLayoutManager);
            // Created for each bound row, and it shares the current articles reference.
            // dayAdapter holds the last adapter created.
            dayAdapter = new CircleArticleDayAdapter(context, articles);
            holder.articleList.setAdapter(dayAdapter);
        } else {
            holder = (DayGroupViewHolder) convertView.getTag();
            // Recycled rows also get a new adapter, so the nested list always reflects the current
            // articles reference.
            dayAdapter = new CircleArticleDayAdapter(context, articles);
            holder.articleList.setAdapter(dayAdapter);
        }

        //与下一条动态日期相同时隐藏日期
        if (position > 0 && position < articles.size() - 1 && articles.get(position).getArticleDay().equals(articles.get(position + 1).getArticleDay())) {
            holder.dayTv.setVisibility(View.INVISIBLE);
            holder.monthTv.setVisibility(View.INVISIBLE);
        } else {
            holder.dayTv.setVisibility(View.VISIBLE);
            holder.monthTv.setVisibility(View.VISIBLE);
            holder.dayTv.setText(articles.get(position).getArticleDay());
            holder.monthTv.setText(articles.get(position).getArticleMonth());
        }
        //与下一条动态月份和日期都相同时隐藏日期
        if (position > 0 && position < articles.size() - 1 && articles.get(position).getArticleMonth().equals(articles.get(position + 1).getArticleMonth())
                && articles.get(position).getArticleDay().equals(articles.get(position + 1).getArticleDay())) {
            holder.dayTv.setVisibility(View.INVISIBLE);
            holder.monthTv.setVisibility(View.INVISIBLE);
        } else {
            holder.dayTv.setVisibility(View.VISIBLE);
            holder.monthTv.setVisibility(View.VISIBLE);
            holder.dayTv.setText(articles.get(position).getArticleDay());
            holder.monthTv.setText(articles.get(position).getArticleMonth());
        }

        bindDay(holder, position);
        return convertView;
    }

    private void bindDay(DayGroupViewHolder holder, int position) {

    }

    /**
     * Stores the caller's list and calls notifyDataSetChanged, so every visible row rebinds with a
     * new nested adapter.
     */
    public void setArticles(List<CircleArticle> articles) {
        this.articles = articles;
        notifyDataSetChanged();
    }

    /**
     * Kept in the row's tag; its fields are found once by findViewById when the row is inflated.
     */
    public static class DayGroupViewHolder {
        RecyclerView articleList;
        TextView dayTv;
        TextView monthTv;
    }

}
