/*
 * List adapter that shows one row per ticket payment history entry, with quantity, unit price,
 * total, fee and paid amount copied straight from the model and not formatted. Rows are recycled
 * through a holder stored in each view's tag, and the Activity supplies the layout inflater.
 */
package com.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.models.getMyTickets.TicketPaymentHistory;

import java.util.List;

import pk.jalnonix.R;

public class TicketDetailsAdapter extends BaseAdapter {
    private Activity acticvity;
    private List<TicketPaymentHistory> data;

    public TicketDetailsAdapter(Activity acticvity, List<TicketPaymentHistory> data) {
        this.acticvity = acticvity;
        this.data = data;
    }


    public int getCount() {
        return data.size();
    }

    @Override

    public Object getItem(int position) {
        return data.get(position);
    }

    @Override

    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // recycle
        if (convertView != null) {
            // A reused row already carries its holder in the tag, so findViewById runs only when a
            // row is first inflated.
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = acticvity.getLayoutInflater().inflate(R.layout.row_ticket_details, parent, false);
            holder = new ViewHolder();
            holder.ticketsQuan = (TextView) convertView.findViewById(R.id.ticketsQuan);
            holder.unit = (TextView) convertView.findViewById(R.id.unit);
            holder.total = (TextView) convertView.findViewById(R.id.total);
            holder.fee = (TextView) convertView.findViewById(R.id.fee);
            holder.paid = (TextView) convertView.findViewById(R.id.paid);
            convertView.setTag(holder);
        }
        // All five fields are set on every bind, so a recycled row shows only the current entry's
        // values.
        holder.ticketsQuan.setText(data.get(position).getTicket_quantity());
        holder.unit.setText(data.get(position).getTicket_price());
        holder.total.setText(data.get(position).getTotal_price());
        holder.fee.setText(data.get(position).getFee());
        holder.paid.setText(data.get(position).getTotal_paid());

        return convertView;
    }

    static class ViewHolder {
        TextView ticketsQuan;
        TextView unit;
        TextView total;
        TextView fee;
        TextView paid;
    }
}
