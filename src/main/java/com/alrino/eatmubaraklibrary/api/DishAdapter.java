/*
 * Fills a RecyclerView with dish rows: name, description, take-away icon, price or discount text,
 * and a count selector seeded from AppState.quantitiesByVendor. setDishes replaces the list and
 * redraws it, while onCreateViewHolder and onBindViewHolder hand off to createHolder and
 * bindHolder. Count changes go out through DishActionListener. The selector stepped last is kept
 * so that updateSelectedCount can act on it later. The step callback calls the listener without a
 * null check, so setDishActionListener must be called before any stepping.
 */
package com.alrino.eatmubaraklibrary.api;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrino.eatmubaraklibrary.R;
import com.alrino.eatmubaraklibrary.model.order.Dishes;
import com.alrino.eatmubaraklibrary.utilities.WidgetValueSelector;

import java.util.ArrayList;

public class DishAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private ArrayList<Dishes> dishes = new ArrayList<>();
    private LayoutInflater inflater;
    private DishActionListener listener;
    /**
     * Selector of the row stepped last. It stays null until the first step, and while it is null
     * updateSelectedCount does nothing.
     */
    private WidgetValueSelector widgetSelector;

    public DishAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }


    public DishViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.eatmubarak_widget_adapter_order_swipe, parent, false);
        return new DishViewHolder(view);
    }

    /**
     * A value of -1 calls increment on that selector; any other value, 0 included, goes to
     * setCount.
     */
    public void updateSelectedCount(int value) {
        if (widgetSelector != null)
            if (value == -1)
                widgetSelector.increment();
            else
                widgetSelector.setCount(value);
    }

    public void setDishActionListener(DishActionListener dishActionListener) {
        this.listener = dishActionListener;
    }

    public void bindHolder(final DishViewHolder holder, final int position) {
        final Dishes dish = dishes.get(position);
        holder.nameText.setText(dish.getName());
        holder.descriptionText.setText(dish.getDesc());
        // An empty description hides its view, and nothing in bindHolder makes it visible again;
        // getItemViewType explains why a row keeps such state.
        if (holder.descriptionText.getText().toString().equalsIgnoreCase(""))
            holder.descriptionText.setVisibility(View.GONE);
        // Only a CUSTOMER type, in any case, shows the take-away icon, and the value must not be
        // null.
        if (dish.getSpecial_delivery_type().equalsIgnoreCase("CUSTOMER")){
            holder.takeAwayIcon.setVisibility(View.VISIBLE);
        }
        holder.priceText.setText(dish.getPrice());
        // The selector shows the sum of all quantities stored for this dish id, so entries 2 and 1
        // give 3. Without an entry the selector keeps its current count.
        if (AppState.quantitiesByVendor.containsKey(dish.getId())) {
            int total = 0;
            for (String orderList : AppState.quantitiesByVendor.get(dish.getId()).keySet())
                total += AppState.quantitiesByVendor.get(dish.getId()).get(orderList);

            holder.countSelector.setCount(total);
        }

        // Without options, a discount other than "0.0" is shown as "Rs. <discount>" and the plain
        // price is struck through. Otherwise the price alone gets the "Rs. " prefix.
        if (dish.getDishOptions().size() == 0) {
            holder.customizationText.setText("");
            if (!dish.getDiscountPrice().equalsIgnoreCase("0.0")) {
                holder.discountText.setVisibility(View.VISIBLE);
                holder.discountText.setText("Rs. " + dish.getDiscountPrice());
                holder.priceText.setPaintFlags(holder.priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.priceText.setText(dish.getPrice());
            } else
                holder.priceText.setText("Rs. " + dish.getPrice());
        } else {
            // With options, a base price other than "0.0" turns the discount into a "from" price:
            // discount 200.0 and base 250.0 show "from Rs. 200.0" over a struck 250.0.
            if (!dish.getDiscountPrice().equalsIgnoreCase("0.0")) {
                if (!dish.getBaseprice().equalsIgnoreCase("0.0")) {
                    holder.discountText.setText("from Rs. " + dish.getDiscountPrice());
                    holder.priceText.setText(dish.getBaseprice());
                } else {
                    holder.discountText.setText("Rs. " + dish.getDiscountPrice());
                    holder.priceText.setText(dish.getPrice());
                }
                holder.discountText.setVisibility(View.VISIBLE);
                holder.priceText.setPaintFlags(holder.priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            } else {
                if (!dish.getBaseprice().equalsIgnoreCase("0.0"))
                    holder.priceText.setText("from Rs. " + dish.getBaseprice());
                else
                    holder.priceText.setText("Rs. " + dish.getPrice());
            }
        }

        holder.countSelector.setOnCountListener(new WidgetValueSelector.OnCountListener() {
            @Override
            public void onCountTyped(String value) {
                if (listener != null)
                    listener.onCountUpdated(position, value);
            }

            @Override
            public void onCountStepped(boolean up) {
                widgetSelector = holder.countSelector;
                if (up) {
                    listener.onItemRemoved(position);

                } else {
                    // Stepping down asks the listener to choose an entry when AppState holds more
                    // than one for this dish, and just decrements when it holds one. The dish must
                    // have an entry, since get returns null otherwise.
                    if (AppState.quantitiesByVendor.get(dish.getId()).size() > 1)
                        listener.onCustomizeRequested(dish.getId(), dish.getName());
                    else
                        holder.countSelector.decrement();
                }
            }
        });
    }


    /**
     * An empty list is ignored and the rows already shown stay. Otherwise the contents are copied
     * into the adapter's list and every row is redrawn.
     */
    public void setDishes(ArrayList<Dishes> dishes) {
        if (dishes.size() == 0)
            return;
        this.dishes.clear();
        this.dishes.addAll(dishes);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dishes.size();
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same position. The
     * visibility and strike-through set in bindHolder therefore carry over only to that position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DishViewHolder viewHolder = (DishViewHolder) holder;
        bindHolder(viewHolder, position);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public class DishViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText, priceText, discountText, customizationText, descriptionText;
        private LinearLayout parentLayout;
        private WidgetValueSelector countSelector;
        private ImageView takeAwayIcon;

        private DishViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.item_name_txt);
            priceText = (TextView) itemView.findViewById(R.id.item_price_txt);
            discountText = (TextView) itemView.findViewById(R.id.item_discount_txt);
            descriptionText = (TextView) itemView.findViewById(R.id.item_descp);
            customizationText = (TextView) itemView.findViewById(R.id.customization_text);
            parentLayout = (LinearLayout) itemView.findViewById(R.id.parent_layout);
            countSelector = (WidgetValueSelector) itemView.findViewById(R.id.widgetValueSelector);
            takeAwayIcon = itemView.findViewById(R.id.icon_takeAway);
        }
    }

    public interface DishActionListener {
        void onItemRemoved(int position);

        void onCustomizeRequested(String itemId, String name);

        void onCountUpdated(int position, String count);
    }
}
