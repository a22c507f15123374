/*
 * Binds seat entries into a RecyclerView, one row per seat, all inflated from the same layout.
 * getItemViewType marks seats whose cellType is "Header" in any letter case as header rows. Header
 * rows show the seat name and fare unchanged. Every other row is drawn grey and has "Rs. " put
 * before its fare. A null or empty field becomes empty text, so recycled rows never keep a
 * previous seat's values.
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
import com.models.GetBusSeatsResponse.SeatData;

import java.util.List;

import pk.jalnonix.R;

public class TikcetsItemInCartListAdapter extends RecyclerView.Adapter<TikcetsItemInCartListAdapter.SubActivityViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_FOOD_LIST = 1;

    private Context mContext = null;
    private final LayoutInflater inflater;
    private List<SeatData> ticketList = null;
    private final int NEWS_DETAIL = 100;
    boolean isPopulateInvoice = false;

    public TikcetsItemInCartListAdapter(Context context, List<SeatData> typeList) {
        this.mContext = context;
        inflater = LayoutInflater.from(this.mContext);
        this.ticketList = typeList;
    }

    @Override
    public SubActivityViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Header and normal rows share this layout, and only onBindViewHolder tells them apart.
        View view = inflater.inflate(R.layout.row_ticket_item_invoice_screen, viewGroup, false);

        return new SubActivityViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final SubActivityViewHolder subActivityViewHolder, int position) {

        final SeatData item = ticketList.get(position);
        final int itemViewType = getItemViewType(position);

        // Header rows never set a text colour. Grey from normal rows cannot reach them, because
        // RecyclerView reuses a holder only for rows of the same view type.
        if (itemViewType == TYPE_HEADER) {
            if (item != null) {
                if (item.getSeat_name() != null && !item.getSeat_name().equals("")) {
                    subActivityViewHolder.tvItemName.setText(
                            item.getSeat_name());
                } else {
                    subActivityViewHolder.tvItemName.setText("");
                }
                if (item.getFare() != null && !item.getFare().equals("")) {
                    subActivityViewHolder.tvPrice.setText(
                            item.getFare());
                } else {
                    subActivityViewHolder.tvPrice.setText("");
                }
            }
        } else {

            if (item != null) {
                subActivityViewHolder.tvItemName.setTextColor(mContext.getResources().getColor(R.color.gray_bg));
                subActivityViewHolder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.gray_bg));

                if (item.getSeat_name() != null && !item.getSeat_name().equals("")) {
                    subActivityViewHolder.tvItemName.setText(item.getSeat_name());
                } else {
                    subActivityViewHolder.tvItemName.setText("");
                }
                if (item.getFare() != null && !item.getFare().equals("")) {
                    // A fare of "1200" shows as "Rs. 1200" on a normal row.
                    subActivityViewHolder.tvPrice.setText("Rs. " + item.getFare());
                } else {
                    subActivityViewHolder.tvPrice.setText("");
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
        // A null cellType leaves the default, so that seat is drawn as a normal grey row.
        int viewType = TYPE_FOOD_LIST;

        if (ticketList != null) {
            if (ticketList.get(position).getCellType() != null) {
                if (ticketList.get(position).getCellType().equalsIgnoreCase("Header")) {
                    viewType = TYPE_HEADER;
                }
            }
        }
        return viewType;
    }

    class SubActivityViewHolder extends RecyclerView.ViewHolder {

        TextView tvItemName;
        TextView tvPrice;

        public SubActivityViewHolder(View itemView) {

            super(itemView);
            tvItemName = (TextView) itemView.findViewById(R.id.tv_item_name);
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
