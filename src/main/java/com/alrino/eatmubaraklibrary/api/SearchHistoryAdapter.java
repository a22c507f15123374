/*
 * Shows past search queries, each with an image that Picasso loads from the URL stored for that
 * query, and reports taps by list position. The constructor copies the map's keys into queries in
 * the map's insertion order, so position n is the n-th key. getItemCount reads the map's size, so
 * the map must not gain or lose entries after construction or positions and keys fall out of step.
 */
package com.alrino.eatmubaraklibrary.api;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.alrino.eatmubaraklibrary.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SearchHistoryAdapter extends RecyclerView.Adapter {

    private LinkedHashMap<String, String> urlsByQuery = new LinkedHashMap<>();
    private ArrayList<String> queries = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity activity;
    private HistoryClickListener listener;

    public interface HistoryClickListener {
        void onHistoryClick(int position);
    }

    /**
     * The map is held by reference, while its keys are copied only once, here.
     */
    public SearchHistoryAdapter(Activity activity, LinkedHashMap<String, String> urlsByQuery) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.urlsByQuery = urlsByQuery;

        queries.addAll(urlsByQuery.keySet());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHistoryViewHolder(parent, viewType);
    }

    public void setListener(HistoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHistory((HistoryViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return urlsByQuery.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same row.
        return position;
    }

    public HistoryViewHolder createHistoryViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.eatmubarak_widget_adapter_search_history, parent, false);
        HistoryViewHolder viewHolder = new HistoryViewHolder(view);
        return viewHolder;
    }

    public void bindHistory(final HistoryViewHolder holder, final int position) {
        holder.historyText.setText(queries.get(position));

        // Resizes to 130 pixels wide with height 0, which Picasso reads as keeping the aspect
        // ratio. The placeholder shows both while loading and on failure.
        Picasso
                .with(activity)
                .load(urlsByQuery.get(queries.get(position)))
                .placeholder(R.drawable.eatmubarak_widget_placeholder)
                .error(R.drawable.eatmubarak_widget_placeholder)
                .resize(130, 0)
                .into(holder.historyImage);

        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the position captured at bind time, which indexes the same key order
                    // as queries.
                    listener.onHistoryClick(position);
                }
            }
        });
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        private TextView historyText;
        private ImageView historyImage;
        private LinearLayout parentLayout;

        private HistoryViewHolder(View view) {
            super(view);
            historyText = (TextView) view.findViewById(R.id.text_history);
            historyImage = (ImageView) view.findViewById(R.id.image_restaurant);
            parentLayout = (LinearLayout) view.findViewById(R.id.parent_layout);
        }
    }
}
