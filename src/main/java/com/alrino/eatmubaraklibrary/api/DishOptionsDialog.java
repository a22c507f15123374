/*
 * A dialog for choosing a dish's options that keeps a running total and quantity and hands the
 * configured dish to a listener. dish.getDishOptions() stays the full catalogue, while dishOptions
 * mirrors it with only the user's chosen sub-options; an empty sub-option list means nothing is
 * chosen. Tapping an option (onChangeRequested) opens SubOptionDialog with sub-options narrowed to
 * those linked to the choices in its parent option. The result (onSelectionResult) records the
 * price, marks the option chosen, clears now-orphaned child choices and re-checks required
 * options. Quantity stays 0 until every required option is met, and the shown total is the sum of
 * selectedPrices times quantity. showDialog must run before any callback, since it creates the
 * views and dialog they use.
 */
package com.alrino.eatmubaraklibrary.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.alrino.eatmubaraklibrary.R;
import com.alrino.eatmubaraklibrary.model.order.DishOptions;
import com.alrino.eatmubaraklibrary.model.order.DishSubOptions;
import com.alrino.eatmubaraklibrary.model.order.Dishes;
import com.alrino.eatmubaraklibrary.utilities.WidgetValueSelector;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class DishOptionsDialog implements
        View.OnClickListener,
        DishOptionAdapter.DishOptionListener,
        SubOptionDialog.OnSubOptionSelectedListener,
        WidgetValueSelector.OnCountListener{

    /**
     * On Add, this dish's price, discount price, tax and options are overwritten with the
     * selections.
     */
    private Dishes dish;
    private Activity activity;
    public interface OnDishOptionsConfirmedListener{
        void onDishOrdered(boolean isCancelled,Dishes dish, int itemCount);
    }
    private OnDishOptionsConfirmedListener listener;
    private DishOptionAdapter adapter;
    private ArrayList<DishOptions> dishOptions = new ArrayList<>();
    private TextView totalPriceView;
    /**
     * Keyed by option id; each value is the price of that option's first chosen sub-option. Key
     * "-1" holds the flat dish price when the base price is "0.0".
     */
    private LinkedHashMap<String, Float> selectedPrices = new LinkedHashMap<>();
    /**
     * The first confirmed selection of an option appends its option id here.
     */
    private ArrayList<String> selectedOptionIds = new ArrayList<>();
    /**
     * A value of 0 means the required options are not yet all met; it becomes 1 once they are.
     */
    private int quantity = 0;
    private AlertDialog dialog;
    private WidgetValueSelector countSelector;
    /**
     * The options are parsed from a Gson tree of the dish's options, and their sub-options are
     * then emptied. dishOptions therefore starts as every option with nothing chosen.
     */
    public DishOptionsDialog(Activity activity, Dishes dish){
        this.activity = activity;
        this.dish = dish;
        Gson gson = new Gson();
        JsonElement dishOptionsJson = gson.toJsonTree(dish.getDishOptions());
        this.dishOptions = new DishParser().parseDishOptionsList(dishOptionsJson);
        clearSubOptions();
    }


    /**
     * Returns the entries whose linked_suboption matches subOptionId, ignoring case, and leaves
     * the input list unchanged. For example, sizes linked to "7" and "9" filtered by "7" keep only
     * the first.
     */
    private ArrayList<DishSubOptions> getSubOptionsLinkedTo(ArrayList<DishSubOptions> subOptions, String subOptionId){
        ArrayList<DishSubOptions> linkedSubOptions = new ArrayList<>();
        for (DishSubOptions subOption : subOptions){
            if(subOption.getLinked_suboption().equalsIgnoreCase(subOptionId)){
                linkedSubOptions.add(subOption);
            }
        }
        return linkedSubOptions;
    }
    /**
     * An option with linked_option above 0 keeps its choice only while the sub-option its first
     * choice links to is chosen in some option not already marked orphan. Options are checked in
     * list order, so a grandchild is caught only when its parent comes earlier in the list. Linked
     * options with no choice also land in orphans and are reset the same way.
     */
    private void removeOrphanedOptions(ArrayList<DishOptions> dishOptions){
        ArrayList<DishOptions> orphans =
                new ArrayList<>();
        for(DishOptions dishOption : dishOptions){
            // A linked_option of 0 or less marks a top-level option, which never becomes orphaned;
            // a non-numeric value throws.
            if(Integer.parseInt(dishOption.getLinked_option())<=0){
                continue;
            }
            boolean parentExists = false;
            if(dishOption.getDishSubOptions().size()>0)
            {
                //check its parent exists
                for (DishOptions dishOption2 : dishOptions){
                    if(dishOption2.getDishSubOptions().size()>0)
                    {
                       //then get suboption and its linked suboption
                       for (DishSubOptions parentSubOption : dishOption2.getDishSubOptions()){
                           if(parentSubOption.getId().equalsIgnoreCase(dishOption.getDishSubOptions().get(0).getLinked_suboption())){
                               parentExists = true;
                                   //a parent that is itself orphaned does not count
                                   for(DishOptions orphan : orphans){
                                       if(dishOption2.getDishSubOptions().size()>0 && orphan.getDishSubOptions().size()>0 &&
                                       orphan.getDishSubOptions().get(0).getId().equalsIgnoreCase(dishOption2.getDishSubOptions().get(0).getId())){
                                           parentExists = false;
                                           break;
                                       }
                                   }
                               break;
                           }
                       }
                    }
                }
            }
            if(!parentExists){
                orphans.add(dishOption);
            }
        }
        // Each orphan loses its choice, price and chosen mark. If a required option is now unmet,
        // the quantity drops back to 0.
        for(DishOptions orphan : orphans){
            orphan.setDishSubOptions(new ArrayList<>());
            if(selectedPrices.containsKey(orphan.getId())){
                selectedPrices.remove(orphan.getId());
            }
            if(selectedOptionIds.contains(orphan.getId())){
                selectedOptionIds.remove(orphan.getId());
            }
            if(!hasAllRequiredOptions()){
                quantity = 0;
                countSelector.setCount(quantity);
            }
            totalPriceView.setText(getSelectedTotal()*quantity +"");
        }

    }
    /**
     * Changes the given list in place and returns that same list.
     */
    private ArrayList<DishSubOptions> removeSubOptionsNotLinkedTo(ArrayList<DishSubOptions> subOptions, String subOptionId){
        ArrayList<DishSubOptions> rejected = new ArrayList<>();
        for (DishSubOptions subOption : subOptions){
            if(!subOption.getLinked_suboption().equalsIgnoreCase(subOptionId)){
                rejected.add(subOption);
            }
        }
        subOptions.removeAll(rejected);
        return subOptions;
    }
    /**
     * Each option gets an empty sub-option list; the remove and add put it back at the same index,
     * so list order is kept.
     */
    private void clearSubOptions(){
        for (int i = 0; i < dishOptions.size(); i++){
            DishOptions option = dishOptions.get(i);
            option.setDishSubOptions(new ArrayList<>());
            dishOptions.remove(i);
            dishOptions.add(i,option);
        }
    }

    /**
     * Returns a parsed copy of the matching catalogue entry, or an empty DishOptions when no id
     * matches.
     */
    private DishOptions findDishOptionById(String id){
        //iterate the dish options and return a parsed copy of the one with the id

        for (DishOptions option : dish.getDishOptions()){
            if(option.getId().equalsIgnoreCase(id)){
                Gson gson = new Gson();
                JsonObject object = (JsonObject) gson.toJsonTree(option);
                return new DishParser().parseDishOptions(object);
            }
        }
        return new DishOptions();
    }
    /**
     * Adds the tax of the first chosen sub-option of each option to the dish's current tax. For
     * example, a dish tax of "5.0" plus choices taxed 2.0 and 1.5 becomes "8.5". Each call adds
     * onto the value already stored.
     */
    private void updateTaxPrice(){
        float tax = 0;
        for(DishOptions option : dishOptions){
            if(option.getDishSubOptions().size()>0){
                tax += Float.parseFloat(option.getDishSubOptions().get(0).getTaxPrice());
            }
        }
        tax+=Float.parseFloat(dish.getTaxPrice());
        dish.setTaxPrice(tax+"");
    }

    /**
     * Narrows a child option's catalogue sub-options to those linked to its parent's choices. It
     * then returns the id of the parent choice that the first remaining sub-option links to. It
     * returns "" when the parent has no choice or no match is found.
     */
    private String getLinkedSubOptionId(String parentOptionId){
        DishOptions option = new DishOptions();
        //check if it has child, then suboption of parent should match the linked suboption of child
        Gson gson = new Gson();
        for(DishOptions o : dish.getDishOptions()){
            if(parentOptionId.equalsIgnoreCase(o.getId())){
                JsonObject object = (JsonObject) gson.toJsonTree(o);
                option = new DishParser().parseDishOptions(object);
                break;
            }
        }
        boolean allow = true;
        if(Integer.parseInt(option.getLinked_option())>0)
        {
            //iterate through the selected options
            for (DishOptions selectedOption : dishOptions){
                if (option.getLinked_option().equalsIgnoreCase(selectedOption.getId())){
                    //nothing has been selected in the linked option yet
                    if(selectedOption.getDishSubOptions().size()==0){
                        allow = false;
                    }
                    else{
                        //iterate the sub options of selected option
                        ArrayList<DishSubOptions> finalSubOptions =
                                new ArrayList<>();
                        for(DishSubOptions subOption : selectedOption.getDishSubOptions()){
                            //add linked sub options of sub options in parent
                            finalSubOptions.addAll(getSubOptionsLinkedTo(option.getDishSubOptions(),
                                    subOption.getId()));
                        }
                        option.setDishSubOptions(finalSubOptions);

                    }
                }

            }
        }

        if(allow && option.getDishSubOptions().size()>0){
            //find the first suboption's linked id among the parent suboptions
            String parentId = option.getLinked_option();
            for (DishOptions parentOption : dishOptions){
                if(parentOption.getId().equalsIgnoreCase(parentId) &&
                        parentOption.getDishSubOptions().size()>0){
                    for (DishSubOptions parentSubOption : parentOption.getDishSubOptions()){
                        if(parentSubOption.getId().equalsIgnoreCase(option.getDishSubOptions().get(0).getLinked_suboption())){
                            //return the suboption's id
                            return parentSubOption.getId();
                        }
                    }
                }
            }
        }
        return "";

    }
    /**
     * Options are required when their flag is "1". An unchosen required top-level option fails the
     * check. An unchosen required child fails only when the catalogue has sub-options linked to
     * its parent's choice; for example, a parent choice "Large" with child sub-options linked only
     * to "Small" leaves the child not required.
     */
    private boolean hasAllRequiredOptions(){
        for(DishOptions option : dishOptions){
            if(option.getRequired().equalsIgnoreCase("1")
            ){
                //check if the option is selected
                if(!selectedOptionIds.contains(option.getId())){
                    //get the child and parent
                    if(Integer.parseInt(option.getLinked_option())>0)
                    {
                        //check if the child's linked suboption is selected in this option
                        String linkedSubOptionId = getLinkedSubOptionId(option.getId());
                        // Either the parent has no choice yet or none of the child's sub-options
                        // fit it, so the child cannot be chosen and is skipped.
                        if(TextUtils.isEmpty(linkedSubOptionId)){
                            continue;

                        }
                        //still required only if it has sub options linked to the selected parent sub option
                            if(removeSubOptionsNotLinkedTo(findDishOptionById(option.getId()).
                                    getDishSubOptions(),linkedSubOptionId).size()>0){
                                return false;
                            }


                        continue;

                    }
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * Sums every stored price, including the flat price under "-1" when present.
     */
    private float getSelectedTotal(){
        float total = 0;
        for(String key : selectedPrices.keySet()){
            total += selectedPrices.get(key);
        }
        return total;
    }
    public void showDialog(){
        View v = LayoutInflater.from(activity).inflate(R.layout.eatmubarak_widget_dialog_order_options,null);
        TextView itemName = v.findViewById(R.id.text_item_name);
        TextView itemPrice = v.findViewById(R.id.text_price);
        totalPriceView = v.findViewById(R.id.text_total_price);
        Button cancelButton = v.findViewById(R.id.btn_cancel);
        Button addButton = v.findViewById(R.id.btn_add);
        countSelector = v.findViewById(R.id.widgetValueSelector);
        countSelector.setOnCountListener(this);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = v.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new DishOptionAdapter(activity, dish.getDishOptions(), dishOptions);
        adapter.setOptionListener(this);
        recyclerView.setAdapter(adapter);
        itemName.setText(dish.getName());
        // Prices are compared as the string "0.0". A zero base price means a flat price, which
        // goes into the total under "-1" and starts the quantity at 1.
        if(!dish.getDiscountPrice().equalsIgnoreCase("0.0")){
            if(dish.getBaseprice().equalsIgnoreCase("0.0")){
                itemPrice.setText("Rs. "+dish.getDiscountPrice());
                selectedPrices.put("-1",Float.parseFloat(dish.getDiscountPrice()));
                quantity = 1;
                countSelector.setCount(1);
            }
            else{
                // A non-zero base price means the price depends on the options, so it is shown as
                // a "from" price and the quantity stays 0.
                itemPrice.setText("from Rs. "+dish.getDiscountPrice());
            }
        }
        else{
            if(dish.getBaseprice().equalsIgnoreCase("0.0")){
                itemPrice.setText("Rs. "+dish.getPrice());
                selectedPrices.put("-1",Float.parseFloat(dish.getPrice()));
                quantity = 1;
                countSelector.setCount(1);
            }
            else{
                itemPrice.setText("from Rs. "+dish.getBaseprice());
            }
        }
        // Shows the flat price, or 0 when nothing is chosen yet.
        totalPriceView.setText(getSelectedTotal()+"");
        cancelButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
       dialog = new AlertDialog.Builder(activity).setView(v).create();
        dialog.show();
    }

    public void setListener(OnDishOptionsConfirmedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCountTyped(String count) {
        // Integer.parseInt throws if the typed text is not a whole number.
        this.quantity = Integer.parseInt(count);
        totalPriceView.setText(getSelectedTotal()*quantity+"");
    }

    @Override
    public void onCountStepped(boolean swipeRight) {
        //is quantity 0
        if(quantity==0){
            Toast.makeText(activity,"Select required options.",Toast.LENGTH_SHORT).show();
            return;
        }
            if(swipeRight){
                //inc
                countSelector.increment();

            }
            else{
                //dec
                if(quantity>1)
                    countSelector.decrement();
            }


    }

    @Override
    public void onSelectionResult(boolean isCancelled, String dishOptionsId, ArrayList<DishSubOptions> selectedSubOptions) {
        // A cancelled pick changes nothing and only shows the main dialog again.
        if(!isCancelled){
            // Only the first chosen sub-option's price counts, even for a multi-select option.
            selectedPrices.put(dishOptionsId,Float.parseFloat(selectedSubOptions.get(0).getPrice()));
            totalPriceView.setText(getSelectedTotal()*quantity+"");
            if(!selectedOptionIds.contains(dishOptionsId)){
                selectedOptionIds.add(dishOptionsId);
            }
            //update the dishoptions array
            for (DishOptions option : dishOptions){
                //update the dishoption with user's selected suboption
                if(dishOptionsId.equalsIgnoreCase(option.getId())){
                    option.setDishSubOptions(selectedSubOptions);
                    break;
                }
            }
            // A changed parent choice can orphan child choices that linked to the old one, so they
            // are cleared here.
            removeOrphanedOptions(dishOptions);

            // The first time every required option is met, the quantity is raised from 0 to 1.
            // Lowering it is left to removeOrphanedOptions.
            if(hasAllRequiredOptions()){
                if(quantity==0){
                    quantity = 1;
                    countSelector.setCount(quantity);
                }
            }
            adapter.updateOptions(dish.getDishOptions(), dishOptions);
        }
        // The main dialog was dismissed in onChangeRequested, so it is shown again on both the
        // confirm and the cancel path.
        dialog.show();
    }

    /**
     * Works on an option parsed from a Gson tree of the catalogue entry, so narrowing its
     * sub-options here leaves the catalogue list as it was.
     */
    @Override
    public void onChangeRequested(String dishOptionId) {
        Gson gson = new Gson();
        DishOptions option = new DishOptions();

        for(DishOptions o : dish.getDishOptions()){
            if(dishOptionId.equalsIgnoreCase(o.getId())){
                JsonObject object = (JsonObject) gson.toJsonTree(o);
                option = new DishParser().parseDishOptions(object);
                break;
            }
        }
        //check if the linked option has a selection
        String parentOptionTitle = "";
        boolean allow = true;
        // For a child option, an unchosen parent blocks the pick with a toast naming the parent.
        // Otherwise only sub-options linked to one of the parent's choices are offered.
        if(Integer.parseInt(option.getLinked_option())>0)
        {
            //get the suboptions of linked option
            for(DishOptions selectedOption : dishOptions){
                if(option.getLinked_option().equalsIgnoreCase(selectedOption.getId())){
                    if(selectedOption.getDishSubOptions().size()==0){
                        allow = false;
                        parentOptionTitle = selectedOption.getName();
                    }
                    else{
                        //get the childoption suboptions
                        ArrayList<DishSubOptions> finalSubOptions =
                                new ArrayList<>();
                        for(DishSubOptions subOption : selectedOption.getDishSubOptions()){
                            //add linked sub options of sub options in parent
                            finalSubOptions.addAll(getSubOptionsLinkedTo(option.getDishSubOptions(),
                                    subOption.getId()));
                        }
                        option.setDishSubOptions(finalSubOptions);

                    }

                }
            }
        }

        if(allow)
        {
            SubOptionDialog subOptionDialog = new SubOptionDialog(activity, option);
            subOptionDialog.setListener(this);
            // The main dialog is hidden while the sub-option dialog is open and is shown again in
            // onSelectionResult.
            dialog.dismiss();
            subOptionDialog.showDialog();
        }
        else{
            Toast.makeText(activity,"First Select "+parentOptionTitle,Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_add) {
                //first check if its required has been satisfied
                if(!hasAllRequiredOptions()){
                    Toast.makeText(activity,"Select required options.",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The price becomes the per-unit total of the choices; the quantity goes to the
                // listener separately. The discount price is replaced only when it was not "0.0".
                dish.setPrice(getSelectedTotal()+"");
                if(!dish.getDiscountPrice().equalsIgnoreCase("0.0")){
                    dish.setDiscountPrice(getSelectedTotal()+"");
                }
                updateTaxPrice();
                // The dish now carries only the chosen sub-options for each option.
                dish.setDishOptions(dishOptions);
                if(listener!=null)
                    listener.onDishOrdered(false, dish, quantity);
        }
        else if (id == R.id.btn_cancel) {
                if(listener!=null)
                    listener.onDishOrdered(true, null, 0);
        }
        else {
            // Any other view leaves the dialog open.
            return;
        }
        dialog.dismiss();
    }
}
