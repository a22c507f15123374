/*
 * Shows buses as a grid of cards in a RecyclerView, each with a logo, a name and an optional
 * discount caption. Binding loads the logo with Glide and installs a click listener that hands the
 * bound bus to the listener given at construction. The same list supplies the rows, the count and
 * the clicked items.
 */
package com.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.models.GetBusesResponse.Datum;

import java.util.List;

import pk.jalnonix.R;

public class BusesAdapter extends RecyclerView.Adapter<BusesAdapter.SubActivityViewHolder> {

    private final LayoutInflater inflater;
    private final List<Datum> data;
    private final OnItemCheckListener onItemClick;
    private final Activity activity;

    public BusesAdapter(Activity activity, List<Datum> data, OnItemCheckListener onClick) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.data = data;
        this.onItemClick = onClick;
    }

    @Override
    public SubActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.bus_grid_item, parent, false);
        SubActivityViewHolder viewHolder = new SubActivityViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SubActivityViewHolder holder, final int position) {
        final Datum model = data.get(position);

        // getLogo must be non-null here. An empty or malformed logo URL skips the Glide request
        // entirely.
        if (!model.getLogo().equalsIgnoreCase("")) {
            if (URLUtil.isValidUrl(model.getLogo())) {

                // Glide shows the placeholder while loading and then cross-fades to the logo. The
                // request is tied to the activity's lifecycle.
                Glide.with(activity)
                        .load(model.getLogo())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.et_place_holder)).
                        transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.movieImage);
            }

        }
        // This listener replaces the one the view holder set on the same view in its constructor.
        // It reports the item at the position captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(data.get(position));
            }
        });

        holder.tvBusName.setText(model.getName());
        // A null caption hides the view with GONE so the card collapses around it. An empty
        // caption still leaves the view visible.
        if(model.getDiscount_caption()!=null)
        {
            holder.tvDiscount.setVisibility(View.VISIBLE);
            holder.tvDiscount.setText(model.getDiscount_caption());
        }else
        {
            holder.tvDiscount.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemCheckListener {
        void onItemClick(Datum item);
    }

    /**
     * Holds the three views of one grid card so that binding does not look them up again.
     */
    class SubActivityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView movieImage;
        TextView tvBusName, tvDiscount;

        SubActivityViewHolder(View itemView) {
            super(itemView);
            movieImage = (ImageView) itemView.findViewById(R.id.movieImage);
            tvBusName = (TextView) itemView.findViewById(R.id.busText);
            tvDiscount = (TextView) itemView.findViewById(R.id.tvDiscount);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            getAdapterPosition();
        }
    }

}
