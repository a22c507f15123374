/*
 * Shows the cart as a RecyclerView list built from AppState.dishesByVendor and
 * AppState.quantitiesByVendor, two nested maps keyed first by an outer key and then by an inner
 * key. The constructor flattens them once into itemKeys plus three lookup maps that share the same
 * row keys, so later changes to AppState do not add or drop rows. bindItem fills each row and
 * attaches a count listener. That listener writes new quantities back to AppState and to the local
 * quantities map, then reports through the optional Listener.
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

public class CartAdapter extends RecyclerView.Adapter
{
   private Activity activity;
   private LayoutInflater inflater;

   /**
    * Gives the row order for positions; it is copied from dishesByKey's insertion order, which
    * follows the iteration order of AppState.dishesByVendor.
    */
   private ArrayList<String>itemKeys = new ArrayList<>();
   private LinkedHashMap<String,Dishes>dishesByKey = new LinkedHashMap<>();
   private LinkedHashMap<String,String>categoryByKey = new LinkedHashMap<>();
   private LinkedHashMap<String,Integer>quantities = new LinkedHashMap<>();

   private Listener listener;

   public CartAdapter(Activity activity)
   {
      this.activity = activity;

      inflater = LayoutInflater.from(this.activity);

      buildItems();
   }

   private void buildItems()
   {
      // An outer entry with more than one inner entry yields one row per inner key. An outer entry
      // with exactly one yields a single row keyed by the outer key, and an empty inner map yields
      // none. All three maps share one key space, so a row key seen twice keeps the later dish,
      // quantity and category.
      for(String categoryId : AppState.dishesByVendor.keySet())
        for(String id : AppState.dishesByVendor.get(categoryId).keySet())
        {
           if(AppState.dishesByVendor.get(categoryId).size() > 1)
           {
              dishesByKey.put(id, AppState.dishesByVendor.get(categoryId).get(id));
              quantities.put(id, AppState.quantitiesByVendor.get(categoryId).get(id));
              categoryByKey.put(id, categoryId);
           }
           else
           {
              dishesByKey.put(categoryId, AppState.dishesByVendor.get(categoryId).get(id));
              quantities.put(categoryId, AppState.quantitiesByVendor.get(categoryId).get(id));
              categoryByKey.put(categoryId, categoryId);
           }

        }
      itemKeys.addAll(dishesByKey.keySet());
   }

   public class CartViewHolder extends RecyclerView.ViewHolder
   {
      private TextView nameView,detailView,priceView,totalView;
      private WidgetValueSelector selector;

      private CartViewHolder(View view)
      {
         super(view);

         nameView = (TextView)view.findViewById(R.id.text_item_name);
         detailView = (TextView)view.findViewById(R.id.text_detail);
         priceView = (TextView)view.findViewById(R.id.text_price);
         totalView = (TextView)view.findViewById(R.id.text_total_price);
         selector = (WidgetValueSelector) view.findViewById(R.id.widgetValueSelector);

      }
   }

   /**
    * The view type is ignored; every row inflates the same cart layout.
    */
   public CartViewHolder createItemHolder(ViewGroup parent, int type)
   {
      View view = inflater.inflate(R.layout.eatmubarak_widget_adapter_cart,parent,false);

      return new CartViewHolder(view);
   }

   public interface Listener
   {
      void onItemUpdated();
      void onItemRemoved();
   }

   public void setListener(Listener listener)
   {
      this.listener = listener;
   }

   public void bindItem(final CartViewHolder holder, final int position)
   {
      final Dishes dish = dishesByKey.get(itemKeys.get(position));
      holder.nameView.setText(dish.getName());

      holder.selector.setCount(quantities.get(itemKeys.get(position)));
      float total = 0;
      // Any discount price string other than "0.0" replaces the list price for both the unit label
      // and the total; for example, a count of 3 at "120.5" gives 361.5.
      if(!dish.getDiscountPrice().equalsIgnoreCase("0.0"))
      {
         holder.priceView.setText("x Rs. " + dish.getDiscountPrice());
         total = holder.selector.getCount() * Float.parseFloat(dish.getDiscountPrice());
      }
      else
      {
         holder.priceView.setText("x Rs. " + dish.getPrice());
         total = holder.selector.getCount() * Float.parseFloat(dish.getPrice());
      }
      // one line per option: "Option: sub1, sub2"
      String detail = "";
      // For an option Size with sub-options Large and Extra, the loop appends "Size: Large, Extra,
      // ", drops the last two characters and adds a newline, giving "Size: Large, Extra\n".
      // Options with no sub-options add nothing.
      for(DishOptions dishOptions : dish.getDishOptions())
      {
         if(dishOptions.getDishSubOptions().size() > 0)
            detail = TextUtils.concat(detail,dishOptions.getName(),": ").toString();
         for(DishSubOptions subOptions : dishOptions.getDishSubOptions())
            detail = TextUtils.concat(detail,subOptions.getName(),", ").toString();

         if(dishOptions.getDishSubOptions().size() > 0)
            detail = TextUtils.concat(detail.substring(0,detail.length()-2),"\n").toString();
      }
      // The final newline is cut before display; when no option has sub-options, the detail view's
      // text and visibility are left as they were.
      if(!detail.equalsIgnoreCase(""))
      {
         holder.detailView.setText(detail.substring(0, detail.length() - 1));
         holder.detailView.setVisibility(View.VISIBLE);
      }
      holder.totalView.setText(String.valueOf(total));
      holder.selector.setOnCountListener(new WidgetValueSelector.OnCountListener() {
         @Override
         public void onCountTyped(String value) {
            float total = 0;
            // A typed zero deletes from AppState only the composite-key entry when the dish ID
            // maps to more than one inner entry, and the whole dish ID otherwise. onItemRemoved
            // fires, and then onItemUpdated fires too, since that later call sits outside this
            // branch.
            if(value.equalsIgnoreCase("0"))
            {
               if(AppState.quantitiesByVendor.get(dish.getId()).size() > 1)
               {
                  // The composite key joins the dish ID and a dash, then for every option each
                  // "optionId:subOptionId" with no separator, followed by "||". Dish 7 with option
                  // 2 holding sub-options 5 and 9 gives "7-2:52:9||".
                  String key = dish.getId() + "-";
                  for(DishOptions dishOptions : dish.getDishOptions())
                  {
                     for(DishSubOptions dishSubOptions : dishOptions.getDishSubOptions())
                        key = TextUtils.concat(key, dishOptions.getId(), ":", dishSubOptions.getId()).toString();
                     key = TextUtils.concat(key, "||").toString();
                  }

                  AppState.quantitiesByVendor.get(dish.getId()).remove(key);
                  AppState.dishesByVendor.get(dish.getId()).remove(key);
               }
               else
               {
                  AppState.quantitiesByVendor.remove(dish.getId());
                  AppState.dishesByVendor.remove(dish.getId());
               }

               if(listener != null)
                  listener.onItemRemoved();
            }
            else
            {
               // Integer.parseInt throws NumberFormatException on text that is not a whole number.
               if(!dish.getDiscountPrice().equalsIgnoreCase("0.0"))
                  total = Integer.parseInt(value) * Float.parseFloat(dish.getDiscountPrice());
               else
                  total = Integer.parseInt(value) * Float.parseFloat(dish.getPrice());

               holder.totalView.setText(String.valueOf(total));

               if(dish.getDishOptions().size() > 0)
               {
                  String key = dish.getId()+ "-";
                  for(DishOptions dishOptions : dish.getDishOptions())
                  {
                     for(DishSubOptions dishSubOptions : dishOptions.getDishSubOptions())
                        key = TextUtils.concat(key, dishOptions.getId(), ":", dishSubOptions.getId()).toString();
                     key = TextUtils.concat(key, "||").toString();
                  }
                  // Here the local quantities map is written under the composite key rather than
                  // under the row key from itemKeys.
                  quantities.put(key, Integer.parseInt(value));
                  AppState.quantitiesByVendor.get(dish.getId()).put(key, Integer.parseInt(value));
               }
               else
               {
                  // Dishes without options are stored under the fixed key "Simple" in AppState,
                  // and under the row key locally.
                  quantities.put(itemKeys.get(position), Integer.parseInt(value));
                  AppState.quantitiesByVendor.get(dish.getId()).put("Simple", Integer.parseInt(value));
               }
            }

            if(listener != null)
               listener.onItemUpdated();
         }

         @Override
         public void onCountStepped(boolean added) {
            // Arrow taps are passed back to the selector's own increment or decrement.
            if(added)
               holder.selector.increment();
            else
               holder.selector.decrement();
         }
      });
   }

   @Override
   public int getItemCount()
   {
      return itemKeys.size();
   }

   @Override
   public int getItemViewType(int position)
   {
      // Returning the position gives every row its own view type, so RecyclerView only reuses a
      // holder for the same position.
      return position;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      bindItem((CartViewHolder)holder,position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return createItemHolder(parent,viewType);
   }
}
