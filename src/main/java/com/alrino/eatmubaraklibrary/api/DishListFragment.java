/*
 * Shows one category's dishes for a branch in a vertical list and keeps the cart held in AppState
 * in step with what the user picks. onCreate reads the category and branch from the arguments set
 * by newInstance. onCreateView then either reuses dish sections cached in
 * AppState.sectionsByCategory or asks AddressApi for them, and onResult parses and caches them
 * before giving the first section's dishes to DishAdapter. Adapter callbacks and the two dialogs
 * write per-dish maps, keyed by dish id, into AppState.dishesByVendor and
 * AppState.quantitiesByVendor and report selected counts back to the adapter. onItemRemoved and
 * onCountUpdated also post a BusEvent carrying the cart's visibility and total quantity.
 */
package com.alrino.eatmubaraklibrary.api;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.alrino.eatmubaraklibrary.R;
import com.alrino.eatmubaraklibrary.avi.AVLoadingIndicatorView;
import com.alrino.eatmubaraklibrary.model.order.DishOptions;
import com.alrino.eatmubaraklibrary.model.order.DishResponse;
import com.alrino.eatmubaraklibrary.model.order.DishSubOptions;
import com.alrino.eatmubaraklibrary.model.order.Dishes;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class DishListFragment extends Fragment implements
        DishAdapter.DishActionListener, AddressApi.ApiCallback,
        DeductionDialog.DeductionListener, DishOptionsDialog.OnDishOptionsConfirmedListener {

    /**
     * Bundle keys shared by newInstance and onCreate. They are instance fields, so newInstance
     * reads them through the instance it has just built.
     */
    private final String categoryKey = "DISH_CATEGORY";
    private final String branchKey = "BRANCH_ID";
    /**
     * Serves as the cache key in AppState.sectionsByCategory and is also parsed with
     * Integer.parseInt for the request, so it must be numeric text.
     */
    private String dishCategory;

    private String branchId;
    private RecyclerView recyclerView;
    private AddressApi loader;
    private AVLoadingIndicatorView progressView;
    /**
     * Dishes of the category's first sub-section. Positions reported by the adapter index into
     * this list, so it must be set before any adapter callback arrives.
     */
    private ArrayList<Dishes> dishes;
    private DishAdapter adapter;

    /**
     * The adapter starts empty; dishes arrive later through setDishes, from the cache or from
     * onResult.
     */
    private void setupAdapter() {
        adapter = new DishAdapter(getActivity());
        adapter.setDishActionListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void bindViews(View x) {
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView = x.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(llm);
        progressView = x.findViewById(R.id.login_progress);
    }

    private void showLoading(boolean flag) {
        if (flag) {
            progressView.show();
        } else {
            progressView.hide();
        }
    }

    /**
     * Builds the fragment with its arguments; onCreate requires them, so the fragment must be
     * created here rather than with the bare constructor.
     */
    public static DishListFragment newInstance(String category, String branchId) {
        DishListFragment dishListFragment = new DishListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(dishListFragment.categoryKey, category);
        bundle.putString(dishListFragment.branchKey, branchId);
        dishListFragment.setArguments(bundle);
        return dishListFragment;
    }

    private void showTakeawayConflictDialog()
    {
        AlertDialog.Builder builder;
        // Theme_Material_Dialog_Alert exists only from Lollipop on, so older devices get the
        // default dialog theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(getActivity());
        }
        builder.setTitle("Alert").setMessage("You cannot add take-away and eatmubarak_widget_delivery items together in cart. Please add either all take-away items or eatmubarak_widget_delivery items to proceed.").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    @Override
    public void onItemRemoved(int position) {
        // Round-trips the adapter's dish through a Gson JSON tree and DishParser to get the Dishes
        // object used below.
        Gson gson = new Gson();
        JsonElement obj = gson.toJsonTree(dishes.get(position));
        DishParser dishParser = new DishParser();
        Dishes dish = dishParser.parseDish(obj.getAsJsonObject());

        if (AppState.quantitiesByVendor.size() > 0
                && !dish.getSpecial_delivery_type().equalsIgnoreCase(AppState.userRole) )
        {
            showTakeawayConflictDialog();
            return;
        }
        AppState.userRole = dish.getSpecial_delivery_type();

        if(dish.getDishOptions().size() == 0) {
            adapter.updateSelectedCount(-1);

        }else
        {
            DishOptionsDialog optionsDialog = new DishOptionsDialog(getActivity(), dish);
            optionsDialog.setListener(this);
            optionsDialog.showDialog();
        }

        // Posted right away, even while the options dialog is still open, so the total shown is
        // the cart as it stands before any confirmation.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (AppState.quantitiesByVendor.size() > 0) {
            map.put("Visibility", "VISIBLE");
            map.put("Quantity", String.valueOf(WidgetUtils.sumNestedCounts(AppState.quantitiesByVendor)));
            EventBusHolder.getBus().post(new BusEvent(map));
        } else {
            map.put("Visibility", "GONE");
            map.put("Quantity", "0");
            EventBusHolder.getBus().post(new BusEvent(map));
        }
    }

    @Override
    public void onResult(int key, Object data) {
        if(getActivity() == null)
            return;

        switch (key) {
            // The status is compared as text with "200". The parsed sections are cached under the
            // category, so this category is not requested again, and only section 0 is shown. An
            // empty section list makes get(0) throw and lands in the catch.
            case 21:
                try {
                    DishResponse response = (DishResponse) data;
                    if (response.getResponse().getStatus().equalsIgnoreCase("200")) {
                        Gson gson = new Gson();
                        JsonElement obj = gson.toJsonTree(response.getResponse().getData().getDishSubSections());
                        DishParser p = new DishParser();
                        AppState.sectionsByCategory.put(dishCategory, p.parseDishSubSections(obj));
                        dishes = AppState.sectionsByCategory.get(dishCategory).get(0).getDishs();
                        adapter.setDishes(dishes);
                        if (getActivity() != null) {
                            showLoading(false);
                        }
                    } else {
                        showLoading(false);
                        Toast.makeText(getActivity(), "Unable to process data.", Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "Unable to process data.", Toast.LENGTH_SHORT).show();
                    // After the toast, the failure is rethrown as an IllegalArgumentException, so
                    // it reaches whoever called onResult.
                    throw new IllegalArgumentException("Request Key"+key+"\n"+e.getMessage());
                }
                break;
            case 0:
                try {
                    // For key 0 the data must be a String message; any other type fails the cast
                    // and goes to the catch.
                    Toast.makeText(getActivity(), (String) data, Toast.LENGTH_SHORT).show();
                }catch (Exception e)
                {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "Unable to process data.", Toast.LENGTH_SHORT).show();
                    throw new IllegalArgumentException("Request Key"+key+"\n"+e.getMessage());
                }
                break;
        }
    }


    @Override
    public void onCountUpdated(int position, String quantity) {
        Gson gson = new Gson();
        JsonElement obj = gson.toJsonTree(dishes.get(position));
        DishParser dishParser = new DishParser();
        Dishes dish = dishParser.parseDish(obj.getAsJsonObject());

        if(dish.getDishOptions().size() ==0)
        {
            if(!quantity.equalsIgnoreCase("0")) {

                LinkedHashMap<String, Dishes>dishHmap= new LinkedHashMap<>();
                LinkedHashMap<String, Integer> dishcounts = new LinkedHashMap<>();
                ArrayList<DishOptions> dishOptions = new ArrayList<>();
                DishOptions options = new DishOptions();
                options.setDishSubOptions(new ArrayList<DishSubOptions>());
                // Empties the stored copy's options so it matches the single "Simple" entry.
                dish.setDishOptions(dishOptions);
                dishHmap.put("Simple", dish);
                dishcounts.put("Simple", Integer.parseInt(quantity));
                AppState.dishesByVendor.put(dish.getId(), dishHmap);
                AppState.quantitiesByVendor.put(dish.getId(), dishcounts);
            }else
            {
                AppState.quantitiesByVendor.remove(dish.getId());
                AppState.dishesByVendor.remove(dish.getId());
            }
        }else
        {
            if(!quantity.equalsIgnoreCase("0")) {
                // A put on a key that already exists only replaces its value, so the keySet can be
                // walked while the counts are updated.
                for (String uniqueDish : AppState.quantitiesByVendor.get(dish.getId()).keySet()) {
                    int count = AppState.quantitiesByVendor.get(dish.getId()).get(uniqueDish);
                    if (Integer.parseInt(quantity) < count)
                        AppState.quantitiesByVendor.get(dish.getId()).put(uniqueDish, count - 1);
                }
            }else
            {
                AppState.quantitiesByVendor.remove(dish.getId());
                AppState.dishesByVendor.remove(dish.getId());
            }
        }

        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (AppState.quantitiesByVendor.size() > 0) {
            map.put("Visibility", "VISIBLE");
            map.put("Quantity", String.valueOf(WidgetUtils.sumNestedCounts(AppState.quantitiesByVendor)));
            EventBusHolder.getBus().post(new BusEvent(map));
        } else {
            map.put("Visibility", "GONE");
            map.put("Quantity", "0");
            EventBusHolder.getBus().post(new BusEvent(map));
        }
    }

    @Override
    public void onCustomizeRequested(String id, String dishName) {
        DeductionDialog deductionDialog = new DeductionDialog(getActivity(), id, dishName);
        deductionDialog.setListener(this);
        deductionDialog.show();
    }

    @Override
    public void onDishOrdered(boolean remove, Dishes dish, int quantity) {
        if(remove)
        {
            return;
        }

        // key made of the dish id followed by every chosen option:sub-option pair
        String dishChoiceId = dish.getId()+"-";
        for(DishOptions options: dish.getDishOptions())
        {
            for(DishSubOptions subOptions : options.getDishSubOptions()) {
                dishChoiceId = TextUtils.concat(dishChoiceId, options.getId(), ":", subOptions.getId()).toString();
            }
            dishChoiceId = TextUtils.concat(dishChoiceId, "||").toString();
        }

        // This is the dish's first variant: fresh maps are created and the selected count equals
        // the ordered quantity.
        if(!AppState.quantitiesByVendor.containsKey(dish.getId()))
        {
            LinkedHashMap<String, Integer> dishcounts = new LinkedHashMap<>();
            LinkedHashMap<String, Dishes> dishesMap = new LinkedHashMap<>();
            dishesMap.put(dishChoiceId, dish);
            dishcounts.put(dishChoiceId, quantity);
            AppState.dishesByVendor.put(dish.getId(), dishesMap);
            AppState.quantitiesByVendor.put(dish.getId(), dishcounts);
            int totalQuantity = quantity;
            adapter.updateSelectedCount(totalQuantity);
        }else
        {
            // A new variant stores its dish, while a known one adds to its count, so 2 already
            // held plus 3 ordered gives 5. The adapter then receives the sum over all of this
            // dish's variants, so {a:5, b:1} gives 6.
            if(!AppState.quantitiesByVendor.get(dish.getId()).containsKey(dishChoiceId))
            {
                AppState.dishesByVendor.get(dish.getId()).put(dishChoiceId, dish);
            }else
            {
                quantity = AppState.quantitiesByVendor.get(dish.getId()).get(dishChoiceId)+ quantity;
            }
            AppState.quantitiesByVendor.get(dish.getId()).put(dishChoiceId, quantity);
            int total = 0;
            for(String uniqueDish : AppState.quantitiesByVendor.get(dish.getId()).keySet())
            {
                total = total + AppState.quantitiesByVendor.get(dish.getId()).get(uniqueDish);
            }

            adapter.updateSelectedCount(total);
        }
    }

    @Override
    public void onDeductionUpdated(int updatedCount) {
        adapter.updateSelectedCount(updatedCount);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dishCategory = getArguments().getString(categoryKey);
        branchId = getArguments().getString(branchKey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.eatmubarak_widget_fragment_order_swipe, container, false);
        bindViews(view);
        loader = new AddressApi();
        loader.setListener(this);
        setupAdapter();
        if(!AppState.sectionsByCategory.containsKey(dishCategory)) {
            loader.getDishes(Integer.parseInt(dishCategory), Integer.parseInt(branchId), AppState.paymentMethod);
            showLoading(true);
        }else {
            dishes = AppState.sectionsByCategory.get(dishCategory).get(0).getDishs();
            adapter.setDishes(dishes);
            showLoading(false);
        }
        return view;
    }
}
