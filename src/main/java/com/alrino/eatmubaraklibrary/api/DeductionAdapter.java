/*
 * Lists the chosen variants of one dish from the cart, with price, options and an editable count.
 * The constructor copies the ids, counts and Dishes for the given key out of AppState into its own
 * maps. Entries added to AppState later therefore do not appear, and counts typed here change only
 * the local map. Each bind fills a recycled row and attaches a new count listener tied to that
 * row's choice id.
 */
package com.alrino.eatmubaraklibrary.api;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrino.eatmubaraklibrary.R;
import com.alrino.eatmubaraklibrary.model.order.DishOptions;
import com.alrino.eatmubaraklibrary.model.order.DishSubOptions;
import com.alrino.eatmubaraklibrary.model.order.Dishes;
import com.alrino.eatmubaraklibrary.utilities.WidgetValueSelector;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * One row per chosen variant of a dish in the cart (the entries of AppState.quantitiesByVendor
 * under the dish key), with its options and a count the user can step. A changed count is only
 * reported to the listener; the caller decides whether to store it.
 */
public class DeductionAdapter extends RecyclerView.Adapter<DeductionAdapter.DeductionViewHolder> {

    /**
     * Receives the row's choice id and the count the user typed.
     */
    public interface CountChangeListener {
        void onCountChanged(String id, int count);
    }

    private final LayoutInflater inflater;
    /**
     * Row order follows the insertion order of the AppState map for the key.
     */
    private final ArrayList<String> choiceIds = new ArrayList<>();
    private final LinkedHashMap<String, Dishes> dishes = new LinkedHashMap<>();
    private final LinkedHashMap<String, Integer> counts = new LinkedHashMap<>();
    private CountChangeListener listener;

    /**
     * The key must be present in both AppState.quantitiesByVendor and AppState.dishesByVendor; if
     * it is missing from either, the constructor fails with a NullPointerException.
     */
    public DeductionAdapter(Activity activity, String key) {
        this.inflater = LayoutInflater.from(activity);
        LinkedHashMap<String, Integer> quantities = AppState.quantitiesByVendor.get(key);
        for (String choiceId : quantities.keySet()) {
            choiceIds.add(choiceId);
            counts.put(choiceId, quantities.get(choiceId));
            dishes.put(choiceId, AppState.dishesByVendor.get(key).get(choiceId));
        }
    }

    public void setListener(CountChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public DeductionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeductionViewHolder(inflater.inflate(R.layout.eatmubarak_widget_adapter_cart, parent, false));
    }

    @Override
    public void onBindViewHolder(final DeductionViewHolder holder, int position) {
        final String choiceId = choiceIds.get(position);
        final Dishes dish = dishes.get(choiceId);
        // A discount price of exactly "0.0" means there is no discount, so the regular price is
        // used; any other text, even "0", is taken as the price.
        final String unitPrice = !dish.getDiscountPrice().equalsIgnoreCase("0.0") ? dish.getDiscountPrice() : dish.getPrice();

        holder.nameView.setText(dish.getName());
        holder.priceView.setText("x Rs. " + unitPrice);
        // Detaches the listener left from the row this holder showed before, so if setCount
        // reports a count it does not reach the earlier row's callback.
        holder.selector.setOnCountListener(null);
        holder.selector.setCount(counts.get(choiceId));
        // The line total is the count times the unit price as a float: 3 with "250.0" shows
        // "750.0".
        holder.totalView.setText(String.valueOf(counts.get(choiceId) * Float.parseFloat(unitPrice)));

        // Options without sub-options are skipped. Each other option becomes one line of the form
        // "Name: sub, sub".
        String detail = "";
        for (DishOptions option : dish.getDishOptions()) {
            if (option.getDishSubOptions().size() == 0) {
                continue;
            }
            detail = TextUtils.concat(detail, option.getName(), ": ").toString();
            for (DishSubOptions subOption : option.getDishSubOptions()) {
                detail = TextUtils.concat(detail, subOption.getName(), ", ").toString();
            }
            // Drops the ", " after the last sub-option and ends the option's line.
            detail = TextUtils.concat(detail.substring(0, detail.length() - 2), "\n").toString();
        }
        if (!detail.isEmpty()) {
            // Removes the final newline. Size [Large] with Extras [Cheese, Olives] gives "Size:
            // Large\nExtras: Cheese, Olives".
            holder.detailView.setText(detail.substring(0, detail.length() - 1));
            holder.detailView.setVisibility(View.VISIBLE);
        } else {
            // Hidden explicitly because a recycled holder can still show an earlier row's details.
            holder.detailView.setVisibility(View.GONE);
        }

        holder.selector.setOnCountListener(new WidgetValueSelector.OnCountListener() {
            @Override
            public void onCountTyped(String quantity) {
                // The typed text must be an integer string; anything else throws a
                // NumberFormatException here.
                int count = Integer.parseInt(quantity);
                // Updates the local count, so a later rebind of this row shows the typed value.
                counts.put(choiceId, count);
                holder.totalView.setText(String.valueOf(count * Float.parseFloat(unitPrice)));
                if (listener != null) {
                    listener.onCountChanged(choiceId, count);
                }
            }

            @Override
            public void onCountStepped(boolean increased) {
                // Stepping only moves the selector. This adapter's count and its listener are
                // updated only through onCountTyped.
                if (increased) {
                    holder.selector.increment();
                } else {
                    holder.selector.decrement();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return choiceIds.size();
    }

    static class DeductionViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView, detailView, priceView, totalView;
        private final WidgetValueSelector selector;

        DeductionViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.text_item_name);
            detailView = view.findViewById(R.id.text_detail);
            priceView = view.findViewById(R.id.text_price);
            totalView = view.findViewById(R.id.text_total_price);
            selector = view.findViewById(R.id.widgetValueSelector);
        }
    }
}
