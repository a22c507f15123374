/*
 * Lists a dish's picked options and reports a tap on a row as a change request for that option's
 * id. The full option list and the picked list each pass through a Gson JSON tree and DishParser
 * before use. filterLinkedOptions then drops picked options that depend on a linked option with no
 * matching picks. Each row shows its picked sub-option names and first price, or Required or
 * Optional when nothing is picked yet, and a row whose linked option is still empty loses its
 * label. updateOptions repeats the constructor's steps and redraws every row.
 */
package com.alrino.eatmubaraklibrary.api;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.alrino.eatmubaraklibrary.R;
import com.alrino.eatmubaraklibrary.model.order.DishOptions;
import com.alrino.eatmubaraklibrary.model.order.DishSubOptions;

import java.util.ArrayList;

public class DishOptionAdapter extends RecyclerView.Adapter {
    private Activity activity;

    /**
     * Full option list after parsing. filterLinkedOptions looks up each option's own sub-options
     * here.
     */
    private ArrayList<DishOptions> options = new ArrayList<>();
    /**
     * Rows that are shown: the picked options kept by filterLinkedOptions.
     */
    private ArrayList<DishOptions> visibleOptions = new ArrayList<>();
    private LayoutInflater inflater;
    private DishOptionListener listener;

    public DishOptionAdapter(Activity activity, ArrayList<DishOptions> allOptions, ArrayList<DishOptions> selectedOptions) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);

        JsonElement dishOptionsElement = new Gson().toJsonTree(allOptions);
        options = new DishParser().parseDishOptionsList(dishOptionsElement);
        visibleOptions.addAll(filterLinkedOptions(selectedOptions));
    }

    /**
     * Keeps each parsed pick unless it links to another picked option whose picks are empty, or
     * none of whose picks is named as linked_suboption by this option's full sub-options. For
     * example, if option 7 links to option 3 and option 3 has picks A and B, option 7 stays only
     * when the full option 7 has a sub-option whose linked_suboption is A or B.
     */
    private ArrayList<DishOptions> filterLinkedOptions(ArrayList<DishOptions> selectedOptions) {
        JsonElement dishOptionsElement = new Gson().toJsonTree(selectedOptions);
        ArrayList<DishOptions> myOptions = new DishParser().parseDishOptionsList(dishOptionsElement);
        ArrayList<DishOptions> removeFromList = new ArrayList<>();
        for (DishOptions selectedOption : myOptions) {
            // Only a positive linked_option is checked. The value must be numeric text, since
            // parseInt throws otherwise. A linked id that is not among the picks removes nothing.
            if (Integer.parseInt(selectedOption.getLinked_option()) > 0) {

                for (DishOptions option : selectedOptions) {
                    if (option.getId().equalsIgnoreCase(selectedOption.getLinked_option())) {
                        if (option.getDishSubOptions().size() == 0) {
                            removeFromList.add(selectedOption);
                            break;
                        }
                        for (DishOptions orignalOption : options) {
                            if (orignalOption.getId().equalsIgnoreCase(selectedOption.getId())) {
                                boolean isLinked = false;
                                for (DishSubOptions subOption : option.getDishSubOptions()) {
                                    if (hasLinkedSuboption(orignalOption.getDishSubOptions(), subOption.getId())) {
                                        isLinked = true;
                                        break;
                                    }
                                }
                                if (!isLinked)
                                    removeFromList.add(selectedOption);
                                // Only the first full option with a matching id is used.
                                break;
                            }
                        }

                    }
                }
            }
        }
        myOptions.removeAll(removeFromList);
        return myOptions;
    }

    /**
     * Returns true when any sub-option's linked_suboption equals id, ignoring case. Every entry is
     * visited even after a match, and an empty list gives false.
     */
    private boolean hasLinkedSuboption(ArrayList<DishSubOptions> subOptions, String id) {
        boolean isLinked = false;
        for (DishSubOptions subOption : subOptions)
            if (subOption.getLinked_suboption().equalsIgnoreCase(id))
                isLinked = true;
        return isLinked;
    }

    public DishOptionViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.eatmubarak_widget_adapter_order_option, parent, false);
        return new DishOptionViewHolder(view);
    }

    public void setOptionListener(DishOptionListener listener) {
        this.listener = listener;
    }

    public void bindHolder(DishOptionViewHolder holder, final int position) {

        final DishOptions option = visibleOptions.get(position);

        holder.subOptionText.setText(option.getName());
        // Picked names are joined with ", " and the trailing separator is cut off, so picks Rice
        // and Raita read "Rice, Raita". The label becomes Change, and only the first pick's price
        // is shown, with the price hidden when it is "0.0".
        if (option.getDishSubOptions().size() > 0) {
            String selectedSubOptionName = "";
            for (DishSubOptions subOption : option.getDishSubOptions()) {
                CharSequence name = TextUtils.concat(selectedSubOptionName, subOption.getName(), ", ");
                selectedSubOptionName = name.toString();
            }
            holder.labelText.setText("Change");
            holder.selectText.setText(selectedSubOptionName.substring(0, selectedSubOptionName.length() - 2));
            holder.selectText.setTextColor(holder.priceText.getTextColors());
            if (!option.getDishSubOptions().get(0).getPrice().equalsIgnoreCase("0.0")) {
                holder.priceText.setText(option.getDishSubOptions().get(0).getPrice());
                holder.priceLayout.setVisibility(View.VISIBLE);
            } else
                holder.priceLayout.setVisibility(View.GONE);
        } else {
            // With no picks, the row shows Required when required is "1" and Optional for any
            // other value. It also puts back the layout's label text and hides the price.
            if (option.getRequired().equalsIgnoreCase("1")) {
                holder.selectText.setText("Required");
                holder.selectText.setTextColor(0xFFC51313);
            } else {
                holder.selectText.setText("Optional");
                holder.selectText.setTextColor(0xFFF3B64F);
            }
            holder.labelText.setText(holder.defaultLabelText);
            holder.priceLayout.setVisibility(View.GONE);
        }

        // A row counts as blocked when its linked option is among the shown rows with no picks. A
        // blocked row hides its label and gives both texts the price text's colours. Any other row
        // shows the label and gives the name a fixed colour.
        boolean isVisible = true;
        if (Integer.parseInt(option.getLinked_option()) > 0) {
            for (DishOptions selectedOption : visibleOptions) {
                if (option.getLinked_option().equalsIgnoreCase(selectedOption.getId())) {
                    if (selectedOption.getDishSubOptions().size() == 0)
                        isVisible = false;
                }
            }
        }
        if (!isVisible) {
            holder.labelText.setVisibility(View.GONE);
            holder.subOptionText.setTextColor(holder.priceText.getTextColors());
            holder.selectText.setTextColor(holder.priceText.getTextColors());
        } else {
            holder.labelText.setVisibility(View.VISIBLE);
            holder.subOptionText.setTextColor(0xFF000000);
        }

        // The tap reports only the option id, and nothing happens without a listener.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onChangeRequested(option.getId());
            }
        });
    }

    /**
     * Same parse-and-filter steps as the constructor, followed by a full redraw.
     */
    public void updateOptions(ArrayList<DishOptions> allOptions, ArrayList<DishOptions> selectedOptions) {
        JsonElement dishOptionsElement = new Gson().toJsonTree(allOptions);
        options = new DishParser().parseDishOptionsList(dishOptionsElement);
        visibleOptions.clear();
        visibleOptions.addAll(filterLinkedOptions(selectedOptions));
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return visibleOptions.size();
    }

    /**
     * Position as view type keeps each row in its own holder, so label and colour changes do not
     * leak to other rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DishOptionViewHolder viewHolder = (DishOptionViewHolder) holder;
        bindHolder(viewHolder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public class DishOptionViewHolder extends RecyclerView.ViewHolder {
        private TextView subOptionText, labelText, selectText, priceText;
        /**
         * Label text read from the inflated layout, kept so that a row with no picks can restore
         * it after Change was shown.
         */
        private CharSequence defaultLabelText;
        private RelativeLayout priceLayout;
        private LinearLayout parentLayout;

        private DishOptionViewHolder(View itemView) {
            super(itemView);
            subOptionText = (TextView) itemView.findViewById(R.id.text_sub_option);
            labelText = (TextView) itemView.findViewById(R.id.text_label);
            defaultLabelText = labelText.getText();
            selectText = (TextView) itemView.findViewById(R.id.text_select_option);
            priceText = (TextView) itemView.findViewById(R.id.text_additional_price);
            priceLayout = (RelativeLayout) itemView.findViewById(R.id.layout_additional_price);
            parentLayout = (LinearLayout) itemView.findViewById(R.id.parent_layout);
        }
    }

    public interface DishOptionListener {
        void onChangeRequested(String id);
    }
}
