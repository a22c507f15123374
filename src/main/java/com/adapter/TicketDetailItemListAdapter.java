/*
 * Binds ticket payment history entries into a RecyclerView, one row per entry, all inflated from
 * the same layout. getItemViewType marks entries whose type is "Header" in any letter case as
 * header rows. onBindViewHolder shows a header's class, price and quantity exactly as given. Every
 * other row is drawn grey and gets "Rs. " before its price. A null or empty field becomes empty
 * text, so recycled rows never keep old values.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.models.getMyTickets.TicketPaymentHistory;

import java.util.List;

import pk.jalnonix.R;

public class TicketDetailItemListAdapter extends RecyclerView.Adapter<TicketDetailItemListAdapter.SubActivityViewHolder> {
    /**
     * View type values returned by getItemViewType. Only these two are ever produced.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_FOOD_LIST = 1;

    private Context mContext = null;
    private final LayoutInflater inflater;
    private final List<TicketPaymentHistory> ticketList ;
    private final int NEWS_DETAIL = 100;

    public TicketDetailItemListAdapter(Context context, List<TicketPaymentHistory> typeList) {
        this.mContext = context;
        inflater = LayoutInflater.from(this.mContext);
        this.ticketList = typeList;
    }

    @Override
    public SubActivityViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Both view types use this layout, and only the binding in onBindViewHolder tells them
        // apart.
        View view = inflater.inflate(R.layout.row_food_ticket_item, viewGroup, false);

        return new SubActivityViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final SubActivityViewHolder subActivityViewHolder, int position) {

        final TicketPaymentHistory item = ticketList.get(position);
        final int itemViewType = getItemViewType(position);

        // Header rows never set a text colour and keep the layout's colour. The grey set in the
        // other branch cannot leak into them, because RecyclerView only reuses a holder for rows
        // of the same view type.
        if (itemViewType == TYPE_HEADER) {
            if (item != null) {
                if (item.getTicket_class() != null && !item.getTicket_class().equals("")) {
                    subActivityViewHolder.tvItemName.setText(
                            item.getTicket_class());
                } else {
                    subActivityViewHolder.tvItemName.setText("");
                }
                if (item.getTicket_price() != null && !item.getTicket_price().equals("")) {
                    subActivityViewHolder.tvPrice.setText(
                            item.getTicket_price());
                } else {
                    subActivityViewHolder.tvPrice.setText("");
                }
                if (item.getTicket_quantity() != null && !item.getTicket_quantity().equals("")) {
                    subActivityViewHolder.tvQuantity.setText(
                            item.getTicket_quantity());
                } else {
                    subActivityViewHolder.tvQuantity.setText("");
                }

            }
        } else {

            if (item != null) {
                subActivityViewHolder.tvItemName.setTextColor(mContext.getResources().getColor(R.color.gray_bg));
                subActivityViewHolder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.gray_bg));
                subActivityViewHolder.tvQuantity.setTextColor(mContext.getResources().getColor(R.color.gray_bg));

                if (item.getTicket_class() != null && !item.getTicket_class().equals("")) {
                    subActivityViewHolder.tvItemName.setText(item.getTicket_class());
                } else {
                    subActivityViewHolder.tvItemName.setText("");
                }
                if (item.getTicket_price() != null && !item.getTicket_price().equals("")) {
                    // A price of "500" shows as "Rs. 500" on a normal row, while a header shows
                    // "500" unchanged.
                    subActivityViewHolder.tvPrice.setText("Rs. " + item.getTicket_price());
                } else {
                    subActivityViewHolder.tvPrice.setText("");
                }
                if (item.getTicket_quantity() != null && !item.getTicket_quantity().equals("")) {
                    subActivityViewHolder.tvQuantity.setText(item.getTicket_quantity());
                } else {
                    subActivityViewHolder.tvQuantity.setText("");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return ticketList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Rows default to the list type, so an entry with a null type is drawn as a normal grey
        // row.
        int viewType = TYPE_FOOD_LIST;

        if (ticketList != null) {
            if (ticketList.get(position).getType() != null) {
                // Matching ignores case, so "header" and "HEADER" both make a header row.
                if (ticketList.get(position).getType().equalsIgnoreCase("Header")) {
                    viewType = TYPE_HEADER;
                }
            }
        }
        return viewType;
    }

    class SubActivityViewHolder extends RecyclerView.ViewHolder {

        TextView tvItemName;
        TextView tvQuantity;
        TextView tvPrice;
        public SubActivityViewHolder(View itemView) {

            super(itemView);
            tvItemName = (TextView) itemView.findViewById(R.id.tv_item_name);
            tvQuantity = (TextView) itemView.findViewById(R.id.tv_quantity);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }


    /**
     * Loads imagePath into imageView with Glide unless the path is the empty string. A null path
     * throws at the equals call.
     */
    private void loadUserImage(ImageView imageView, String imagePath) {
        if (!imagePath.equals("")) {
            Glide.with(mContext)
                    .load(imagePath)
                    .into(imageView);
        }
    }

}
