/*
 * Binds each OrderDetails to a row. The details text is split on "~" into the dish name and its
 * options, the quantity is shown as "n x", and the price as "Rs. " followed by the value.
 */
package com.alrino.eatmubaraklibrary.api;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrino.eatmubaraklibrary.R;
import com.alrino.eatmubaraklibrary.model.order.OrderDetails;

import java.util.ArrayList;

/**
 * The lines of a placed order: dish name, chosen options, quantity and line total. The options are
 * the part of details after "~", written one option per line.
 */
public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.LineViewHolder> {

    private final ArrayList<OrderDetails> lines;

    public OrderDetailsAdapter(ArrayList<OrderDetails> lines) {
        // A null list is shown as empty instead of failing in getItemCount.
        this.lines = lines != null ? lines : new ArrayList<OrderDetails>();
    }

    @Override
    public LineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.eatmubarak_widget_adapter_order_detail, parent, false);
        return new LineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LineViewHolder holder, int position) {
        OrderDetails line = lines.get(position);
        String details = line.getDetails() != null ? line.getDetails() : "";
        // "Burger~Size: Large~Extra: Cheese" gives the name "Burger" and two option lines. Empty
        // or null details give a single empty part, so the name is blank and the options are
        // hidden.
        String[] parts = details.split("~");
        holder.nameView.setText(parts[0]);
        // split drops trailing empty parts, so "Burger~" yields one part and hides the options.
        if (parts.length > 1) {
            StringBuilder options = new StringBuilder();
            for (int i = 1; i < parts.length; i++) {
                if (options.length() > 0) options.append('\n');
                options.append(parts[i]);
            }
            holder.detailView.setText(options);
            holder.detailView.setVisibility(View.VISIBLE);
        } else {
            // Visibility is set in both branches because holders are recycled.
            holder.detailView.setVisibility(View.GONE);
        }
        holder.quantityView.setText(line.getQuantity() + " x");
        holder.priceView.setText("Rs. " + line.getPrice());
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }

    static class LineViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView, detailView, quantityView, priceView;

        LineViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.text_item_name);
            detailView = view.findViewById(R.id.text_detail);
            quantityView = view.findViewById(R.id.text_quantity);
            priceView = view.findViewById(R.id.text_price);
        }
    }
}
