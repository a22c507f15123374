/*
 * Shows bus schedules in a RecyclerView, one row per schedule with departure time, seat class and
 * fare. Each row's view holder sends a click on the row to the listener given at construction,
 * which receives the schedule at the clicked position. Binding reads only the list passed to the
 * constructor, and that list also sets the item count.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnevan.BusScheduleFragment;

import java.util.List;

import pk.jalnonix.R;

public class BusScheduleAdapter extends RecyclerView.Adapter<BusScheduleAdapter.SubActivityViewHolder> {

    private final List<com.models.GetBusSchedulesReponse.Datum> data;
    private LayoutInflater inflater = null;
    private final ItemClickListner listner;
    private final BusScheduleFragment fragment;

    public BusScheduleAdapter(BusScheduleFragment fragment, Context context, List<com.models.GetBusSchedulesReponse.Datum> data, ItemClickListner listner) {
        // The inflater stays null without a context, so a context must be supplied before any row
        // is created.
        if (context != null)
            inflater = LayoutInflater.from(context);
        this.fragment = fragment;
        this.data = data;
        this.listner = listner;
    }

    @Override
    public SubActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_bus_schedule, parent, false);
        SubActivityViewHolder holder = new SubActivityViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SubActivityViewHolder holder, int position) {

        com.models.GetBusSchedulesReponse.Datum obj = data.get(position);
        holder.time.setText(obj.getDeparture_time().toString());
        // A schedule with exactly one seat class shows that class's name and fare. Zero or several
        // seat classes both show Multiple in both columns.
        if (obj.getSeatClass().size() == 1) {
            holder.type.setText(obj.getSeatClass().get(0).getName().toString());
            // A non-empty display fare wins over the numeric fare. For example, an empty display
            // fare with a fare of 1200 shows 1200.
            if (obj.getSeatClass().get(0).getDisplay_fair()!=null && !obj.getSeatClass().get(0).getDisplay_fair().equals(""))
                holder.fare.setText(obj.getSeatClass().get(0).getDisplay_fair().toString());
            else
                holder.fare.setText(obj.getSeatClass().get(0).getFare().toString());
        } else {
            holder.type.setText("Multiple");
            holder.fare.setText("Multiple");
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface ItemClickListner {
        void onItemClick(com.models.GetBusSchedulesReponse.Datum value);
    }

    class SubActivityViewHolder extends RecyclerView.ViewHolder {
        TextView time, type, fare;

        public SubActivityViewHolder(View itemView) {
            super(itemView);

            time = (TextView) itemView.findViewById(R.id.time);
            type = (TextView) itemView.findViewById(R.id.type);
            fare = (TextView) itemView.findViewById(R.id.fare);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so the click reports the schedule
                    // currently shown in this row.
                    int pos = getPosition();
                    listner.onItemClick(data.get(pos));
                }
            });
        }
    }

}
