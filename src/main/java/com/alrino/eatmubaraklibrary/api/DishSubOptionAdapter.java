/*
 * Lists the sub-options of one dish option and tracks which ones the user picks. A tap on a row
 * toggles check marks. When multiselect is "1", each position can be checked or unchecked up to
 * max_multi_select_count. Otherwise a tap moves the single check mark and stores the pick under
 * key 0. collectSelectedSubOptions reads the picks back in insertion order.
 */
package com.alrino.eatmubaraklibrary.api;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrino.eatmubaraklibrary.R;
import com.alrino.eatmubaraklibrary.model.order.DishOptions;
import com.alrino.eatmubaraklibrary.model.order.DishSubOptions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

public class DishSubOptionAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private LayoutInflater inflater;
    private DishOptions dishOptions;
    /**
     * Picks are keyed by row position in multi-select, or by 0 in single-select so that each tap
     * replaces the last one. Insertion order is kept.
     */
    private LinkedHashMap<Integer, DishSubOptions> selectedSubOptions = new LinkedHashMap<>();
    /**
     * Parsed once at construction, so max_multi_select_count must be numeric text. A value of 0
     * lifts the cap.
     */
    private int maxSelectCount;

    public DishSubOptionAdapter(Activity activity, DishOptions dishOptions) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.dishOptions = dishOptions;
        maxSelectCount = Integer.parseInt(dishOptions.getMax_multi_select_count());
    }

    public SubOptionViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.eatmubarak_widget_adapter_order_sub_option, parent, false);
        return new SubOptionViewHolder(view);
    }

    /**
     * Every returned sub-option carries the summed price and tax of all picks. For example, picks
     * at 50.0 and 30.0 both come back with price "80.0". The sums are written onto copies, so the
     * listed sub-options keep their own prices.
     */
    public ArrayList<DishSubOptions> collectSelectedSubOptions() {
        ArrayList<DishSubOptions> listSelectedOptions = new ArrayList<>();
        Set<Integer> linkedSubOptions = selectedSubOptions.keySet();
        // Price and tax strings are parsed as floats, so each must be numeric text. With no picks,
        // both loops do nothing and an empty list is returned.
        float sumPrice = 0, sumTax = 0;
        for (int i : linkedSubOptions) {
            sumPrice = sumPrice + Float.parseFloat(selectedSubOptions.get(i).getPrice());
            sumTax = sumTax + Float.parseFloat(selectedSubOptions.get(i).getTaxPrice());
        }

        for (int i : linkedSubOptions) {
            // The copy is made by serialising to JSON and parsing back, so the setters below touch
            // only the copy.
            DishSubOptions picked = new Gson().fromJson(new Gson().toJson(selectedSubOptions.get(i)), DishSubOptions.class);
            picked.setPrice(String.valueOf(sumPrice));
            picked.setTaxPrice(String.valueOf(sumTax));
            listSelectedOptions.add(picked);
        }
        return listSelectedOptions;
    }

    /**
     * This belongs to this adapter instance only. It holds the check mark
     * of the last single-select pick.
     */
    private ImageView lastCheckedImage;

    public void bindHolder(SubOptionViewHolder holder, final int position) {

        final DishSubOptions subOption = dishOptions.getDishSubOptions().get(position);
        holder.nameText.setText(subOption.getName());

        // Only a price other than "0.0" is shown, wrapped as "(Rs. 50.0)"; otherwise the price
        // view is hidden.
        if (!subOption.getPrice().equalsIgnoreCase("0.0"))
            holder.priceText.setText("(Rs. " + subOption.getPrice() + ")");
        else
            holder.priceText.setVisibility(View.GONE);

        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In multi-select, any check-mark state other than INVISIBLE counts as checked,
                // and a tap on such a row hides the mark and drops this position's pick.
                if (dishOptions.getMultiselect().equalsIgnoreCase("1")) {
                    if (holder.checkImage.getVisibility() != View.INVISIBLE) {
                        holder.checkImage.setVisibility(View.INVISIBLE);
                        selectedSubOptions.remove(position);
                    } else {
                        // With maxSelectCount 2 and two picks already held, a third tap shows a
                        // toast and leaves the row unchecked.
                        if (selectedSubOptions.size() >= maxSelectCount && maxSelectCount != 0)
                            Toast.makeText(activity, "You can select only " + String.valueOf(maxSelectCount) + " options", Toast.LENGTH_SHORT).show();
                        else {
                            holder.checkImage.setVisibility(View.VISIBLE);
                            selectedSubOptions.put(position, subOption);
                        }
                    }
                } else {
                    // Single-select hides the previous mark, shows this one and overwrites key 0,
                    // so only one pick is held.
                    if (lastCheckedImage != null)
                        lastCheckedImage.setVisibility(View.INVISIBLE);

                    lastCheckedImage = holder.checkImage;
                    lastCheckedImage.setVisibility(View.VISIBLE);
                    selectedSubOptions.put(0, subOption);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return dishOptions.getDishSubOptions().size();
    }

    /**
     * Each position is its own view type, so a holder, and the check mark state in it, stays tied
     * to one row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SubOptionViewHolder viewHolder = (SubOptionViewHolder) holder;
        bindHolder(viewHolder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public class SubOptionViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText, priceText;
        private RelativeLayout parentLayout;
        private ImageView checkImage;

        private SubOptionViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.text_sub_option);
            priceText = (TextView) itemView.findViewById(R.id.text_option_price);
            checkImage = (ImageView) itemView.findViewById(R.id.image_check);
            parentLayout = (RelativeLayout) itemView.findViewById(R.id.parent_layout);
        }
    }
}
