/*
 * Shows News items in a RecyclerView using the row_news layout and opens a detail screen when a
 * row is tapped. Each holder caches five views, and onBindViewHolder fills them from the News at
 * that position, sending the cover image through loadUserImage. A tap puts that News item into an
 * Intent under the key "news" as a Parcelable. It then starts NewsDetail for a result, so the
 * hosting Activity receives the outcome with request code 100.
 */
package com.adapter.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.models.getNewsListing.News;

import java.util.List;

import pk.jalnonix.R;
import pk.jalnonix.activities.news.NewsDetail;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.SubActivityViewHolder>{

    private final LayoutInflater inflater;
    private final List<News> news;
    private final Activity activity;
    /**
     * This request code is returned to the hosting activity's result callback, where it marks a
     * result as coming from a detail launch.
     */
    private final int NEWS_DETAIL=100;

    public NewsListAdapter(Activity activity, List<News> news) {
        inflater = LayoutInflater.from(activity);
        this.activity=activity;
        this.news=news;
    }

    @Override
    public SubActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_news, parent, false);
        SubActivityViewHolder holder = new SubActivityViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SubActivityViewHolder holder, int position) {

        News newsData= news.get(position);
        holder.commentCount.setText(newsData.getNoOfComments());
        holder.newsCategory.setText(newsData.getTag());
        // The cover URL must not be null, since equals is called on it. An empty string loads
        // nothing and clears the ImageView.
        loadUserImage(holder.newsImage,newsData.getCoverImage());
        holder.newsTitle.setText(newsData.getTitle());
        holder.date.setText(newsData.getDate());
    }

    @Override
    public int getItemCount() {
        return news.size();
    }

    class SubActivityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView newsImage;
        TextView commentCount;
        TextView date;
        TextView newsTitle;
        TextView newsCategory;

        public SubActivityViewHolder(View itemView) {
            super(itemView);
            newsImage = (ImageView) itemView.findViewById(R.id.newsImage);
            date = (TextView) itemView.findViewById(R.id.date);
            commentCount = (TextView) itemView.findViewById(R.id.commentCount);
            newsTitle = (TextView) itemView.findViewById(R.id.newsTitle);
            newsCategory = (TextView) itemView.findViewById(R.id.newsCategory);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            int position = getPosition();
            Intent intent = new Intent(activity, NewsDetail.class);
            // The cast succeeds only if News implements Parcelable; otherwise it throws
            // ClassCastException at tap time. The position is read when the row is tapped, not
            // when it was bound.
            intent.putExtra("news",(Parcelable) news.get(getPosition()));
            activity.startActivityForResult(intent,NEWS_DETAIL);
        }
    }

    /**
     * An empty URL leaves the image blank rather than showing a placeholder, and a non-empty URL
     * is loaded with no placeholder or crop options.
     */
    private void loadUserImage(ImageView newsImage, String newsImageUrl){
        if(!newsImageUrl.equals("")){
            Glide.with(activity)
                    .load(newsImageUrl)
                    .into(newsImage);
        } else {
            Glide.with(activity).clear(newsImage);
            newsImage.setImageDrawable(null);
        }
    }

}
