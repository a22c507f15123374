/*
 * Lists the food items of a cart in a RecyclerView. Entries typed Header are shown plainly, and
 * the rest are shown as gray food rows with a Rs. price. The view type comes from each item's type
 * string. The row layout is chosen once for the whole list by the flag given at construction: the
 * cart layout when true, the ticket layout otherwise.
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
import com.models.foodcartNew.FoodCartItemNew;

import java.util.List;

import pk.jalnonix.R;

public class FoodItemInCartListAdapter extends RecyclerView.Adapter<FoodItemInCartListAdapter.SubActivityViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_FOOD_LIST = 1;
    private final int NEWS_DETAIL = 100;
    private Context mContext = null;
    boolean isPopulateInvoice = false;
    private final LayoutInflater inflater;
    private final List<FoodCartItemNew> foods;

    public FoodItemInCartListAdapter(Context context, List<FoodCartItemNew> foods, boolean isPopulate) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
        this.foods = foods;
        // When true, every row, header or not, uses row_food_cart_item. When false, every row uses
        // row_food_ticket_item.
        this.isPopulateInvoice = isPopulate;
    }

    @Override
    public SubActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (isPopulateInvoice)
            view = inflater.inflate(R.layout.row_food_cart_item, parent, false);
        else
            view = inflater.inflate(R.layout.row_food_ticket_item, parent, false);

        SubActivityViewHolder holder = new SubActivityViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SubActivityViewHolder holder, int position) {
        FoodCartItemNew current = foods.get(position);


        // RecyclerView keeps recycled holders per view type, so a header holder never inherits the
        // gray colour set on food rows below.
        if (getItemViewType(position) == TYPE_HEADER) {
            if (current != null) {
                // Null or empty fields are written as empty text so that a recycled row does not
                // keep the previous item's value.
                if (current.getName() != null && !current.getName().equals("")) {
                    holder.tvItemName.setText(current.getName());
                } else {
                    holder.tvItemName.setText("");
                }
                if (current.getPrice() != null && !current.getPrice().equals("")) {
                    holder.tvPrice.setText(current.getPrice());
                } else {
                    holder.tvPrice.setText("");
                }
                if (current.getQuantity() != null && !current.getQuantity().equals("")) {
                    holder.tvQuantity.setText(current.getQuantity());
                } else {
                    holder.tvQuantity.setText("");
                }
            }
        } else {
            if (current != null) {
                // Gray is applied on every bind, so food rows look the same whether freshly
                // created or recycled.
                holder.tvItemName.setTextColor(mContext.getResources().getColor(R.color.gray_bg));
                holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.gray_bg));
                holder.tvQuantity.setTextColor(mContext.getResources().getColor(R.color.gray_bg));

                if (current.getName() != null && !current.getName().equals("")) {
                    holder.tvItemName.setText(current.getName());
                } else {
                    holder.tvItemName.setText("");
                }
                if (current.getPrice() != null && !current.getPrice().equals("")) {

                    // Food rows prefix the price, so a price of 250 shows Rs. 250. Header rows
                    // show the price text unchanged.
                    holder.tvPrice.setText("Rs. " + current.getPrice());

                } else {
                    holder.tvPrice.setText("");
                }
                if (current.getQuantity() != null && !current.getQuantity().equals("")) {
                    holder.tvQuantity.setText(current.getQuantity());
                } else {
                    holder.tvQuantity.setText("");
                }


            }
        }

    }

    @Override
    public int getItemCount() {
        // The count follows the list given at construction, which must be non-null.
        return foods.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The match ignores case, so HEADER or header also count. A null type makes a food row.
        if (foods != null && foods.get(position).getType() != null && foods.get(position).getType().equalsIgnoreCase("Header")) {
            return TYPE_HEADER;
        } else {
            return TYPE_FOOD_LIST;
        }
    }

    class SubActivityViewHolder extends RecyclerView.ViewHolder {

        TextView tvItemName, tvQuantity, tvPrice;

        public SubActivityViewHolder(View itemView) {
            super(itemView);

            tvItemName = (TextView) itemView.findViewById(R.id.tv_item_name);
            tvQuantity = (TextView) itemView.findViewById(R.id.tv_quantity);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
        }

    }


    /**
     * Loads imageUrl into imageView with Glide unless it is empty. imageUrl must be non-null.
     */
    private void loadUserImage(ImageView imageView, String imageUrl) {
        if (!imageUrl.equals("")) {
            Glide.with(mContext)
                    .load(imageUrl)
                    .into(imageView);
        }
    }

}
