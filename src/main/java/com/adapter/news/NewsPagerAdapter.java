/*
 * Supplies ViewPager pages from a list of News items, each page an inflated news_pager layout
 * showing the item's image, tag, date, title and comment count. instantiateItem builds a page,
 * adds it to the container and returns the view itself as the page key. isViewFromObject matches
 * that key by equality, and destroyItem removes it. Tapping a page opens NewsDetail for a result
 * with that News item. getItemPosition returns POSITION_NONE for every page, so each
 * notifyDataSetChanged makes the pager discard and rebuild every live page.
 */
package com.adapter.news;

import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.models.getNewsListing.News;

import java.util.List;

import pk.jalnonix.R;
import pk.jalnonix.activities.news.NewsActivity;
import pk.jalnonix.activities.news.NewsDetail;

public class NewsPagerAdapter extends PagerAdapter {

    private List<News> newsList;
    private NewsActivity activity;
    private final int NEWS_DETAIL=100;
    LayoutInflater inflater;
    /**
     * This bottom padding, in pixels, is applied to every page's container layout.
     */
    int newsContainerHeight;

    public NewsPagerAdapter(NewsActivity activity, List<News> newsList, int newsContainerHeight)
    {
        this.newsList=newsList;
        this.activity=activity;
        this.newsContainerHeight=newsContainerHeight;
        inflater=activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        return newsList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View view = inflater.inflate(R.layout.news_pager, container, false);
        ImageView newsImage = (ImageView) view.findViewById(R.id.image);
        TextView newsDetail = (TextView) view.findViewById(R.id.newsDetail);
        TextView date = (TextView) view.findViewById(R.id.date);
        TextView commentCount = (TextView) view.findViewById(R.id.commentCount);
        TextView newsTitle = (TextView) view.findViewById(R.id.newsTitle);
        TextView newsCategory = (TextView) view.findViewById(R.id.newsCategory);
        RelativeLayout container_layout = (RelativeLayout) view.findViewById(R.id.container);
        container_layout.setPadding(0,0,0,newsContainerHeight);
        Glide.with(activity).load(newsList.get(position).getImageUrl()).into(newsImage);
        newsCategory.setText(newsList.get(position).getTag());
        date.setText(newsList.get(position).getDate());
        newsTitle.setText(newsList.get(position).getTitle());
        commentCount.setText(newsList.get(position).getNoOfComments());
        container.addView(view, 0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, NewsDetail.class);
                // This is the position captured when the page was built. Pages are rebuilt on each
                // data change, so it matches the list as of the last rebuild.
                intent.putExtra("news",(Parcelable) newsList.get(position));
                activity.startActivityForResult(intent,NEWS_DETAIL);
            }
        });
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Both arguments are ignored and a full refresh runs instead. For example, changing one item's
     * comment count still recreates every instantiated page.
     */
    public void notifyDataSetChanged(News news,int position)
    {
        notifyDataSetChanged();
    }

    /**
     * Returning null here, and doing nothing in restoreState, means no adapter state survives
     * recreation; pages are rebuilt from the current list.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
