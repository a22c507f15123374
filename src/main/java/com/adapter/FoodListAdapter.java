/*
 * Lists food items in a RecyclerView with plus and minus buttons that edit each item's quantity.
 * Every change updates both the shown quantity and the item's stored quantity, marks whether the
 * item is in the cart, and reports the new quantity to the hosting activity's recalculateCart with
 * add or subtract. The in-cart flag controls whether the minus button and the quantity are
 * visible. notifyDataSetChanged rebinds the rows whenever that flag may change.
 */
package com.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.models.FoodResponse.Datum;

import java.util.List;

import pk.jalnonix.R;
import pk.jalnonix.activities.FoodListingActivity;

public class FoodListAdapter extends RecyclerView.Adapter<FoodListAdapter.SubActivityViewHolder> {
    private final int NEWS_DETAIL = 100;

    private final FoodListingActivity activity;
    private final LayoutInflater inflater;
    private final List<Datum> foods;
    boolean isFirstTime;

    public FoodListAdapter(FoodListingActivity activity, List<Datum> foods) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.foods = foods;
    }

    @Override
    public SubActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_food, parent, false);
        SubActivityViewHolder holder = new SubActivityViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final SubActivityViewHolder holder, final int position) {
        Datum current = foods.get(position);
        holder.food_category.setText(current.getName());
        // getDesc must be non-null. An empty description removes the line with GONE, so the row
        // shrinks.
        if (current.getDesc().equalsIgnoreCase(""))
            holder.food_desc.setVisibility(View.GONE);
        else {
            holder.food_desc.setVisibility(View.VISIBLE);
            holder.food_desc.setText(current.getDesc());
        }
        loadUserImage(holder.foodImage, current.getLogo());
        holder.food_price.setText("Price: Rs. " + current.getPrice());
        holder.quantity.setText(current.getQuantity());

        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The limit is on the length of the shown text. Quantity 99 has two characters and
                // becomes 100, while 100 has three and only shows the exceeded_limit toast, so 100
                // is the highest quantity reached.
                if (holder.quantity.getText().length() > 2) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.exceeded_limit), Toast.LENGTH_SHORT).show();
                } else {
                    if (holder.quantity.getText().length() <= 2) {
                        // The stored quantity must parse as an int, or Integer.valueOf throws
                        // NumberFormatException.
                        int count = Integer.valueOf(foods.get(position).getQuantity());
                        count = count + 1;
                        holder.quantity.setText(String.valueOf(count));
                        foods.get(position).setQuantity(String.valueOf(count));
                        foods.get(position).isItemAdded = true;
                        activity.recalculateCart("add", foods.get(position), holder.quantity.getText().toString());
                        // Rebinding makes the minus button and the quantity visible once the item
                        // counts as added.
                        notifyDataSetChanged();
                    }
                }

            }
        });
        holder.minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Nothing happens at zero, so the quantity cannot go negative through this button.
                if (Integer.valueOf(holder.quantity.getText().toString()) > 0) {
                    // The decrement starts from the stored quantity, which the add and minus
                    // handlers keep equal to the shown text.
                    int count = Integer.valueOf(foods.get(position).getQuantity()) - 1;
                    holder.quantity.setText(String.valueOf(count));
                    foods.get(position).setQuantity(String.valueOf(count));
                    activity.recalculateCart("subtract", foods.get(position), holder.quantity.getText().toString());
                    // Rebinding when the count reaches zero hides the minus button and the
                    // quantity again. Other decrements need no rebind, since the shown text was
                    // already updated.
                    if (Integer.valueOf(holder.quantity.getText().toString()) == 0) {
                        foods.get(position).isItemAdded = false;
                        notifyDataSetChanged();
                    }

                }
            }
        });

        if (foods.get(position).isItemAdded) {
            holder.minus.setVisibility(View.VISIBLE);
            holder.quantity.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps these views' space in the layout.
            holder.minus.setVisibility(View.INVISIBLE);
            holder.quantity.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return foods.size();
    }

    class SubActivityViewHolder extends RecyclerView.ViewHolder {
        ImageView foodImage;
        TextView food_category, food_desc, food_price, quantity;
        ImageButton add, minus;

        public SubActivityViewHolder(View itemView) {
            super(itemView);

            foodImage = (ImageView) itemView.findViewById(R.id.food_image);
            food_category = (TextView) itemView.findViewById(R.id.food_category);
            food_desc = (TextView) itemView.findViewById(R.id.food_desc);
            food_price = (TextView) itemView.findViewById(R.id.food_price);
            quantity = (TextView) itemView.findViewById(R.id.quantity);
            add = (ImageButton) itemView.findViewById(R.id.add);
            minus = (ImageButton) itemView.findViewById(R.id.minus);
        }

    }

    private void loadUserImage(ImageView imageView, String imageUrl) {
        // imageUrl must not be null. An empty string skips loading and clears the image.
        if (!imageUrl.equals("")) {
            Glide.with(activity)
                    .load(imageUrl)
                    .into(imageView);
        } else {
            // Clearing cancels any Glide load still pending for a recycled view, so an earlier
            // row's image cannot arrive after this row is bound.
            Glide.with(activity).clear(imageView);
            imageView.setImageDrawable(null);
        }
    }

}
