/*
 * Lists saved delivery addresses in a RecyclerView and, when the delivery check is on, marks each
 * row deliverable or not from the restaurant's delivery radius bands. The caller's deliveryDetails
 * map carries the reference "LAT" and "LNG" in, and the adapter writes the chosen row's delivery
 * terms back into it. inflateViewHolder parses the reference point and sorts the bands, and
 * bindAddress measures each address against them. Deliverable rows report taps to the listener;
 * other rows are greyed and ignore taps. Long presses reach the listener on every row.
 */
package com.alrino.eatmubaraklibrary.api;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrino.eatmubaraklibrary.R;
import com.alrino.eatmubaraklibrary.model.address.AddressData;
import com.alrino.eatmubaraklibrary.model.category.RestaurantBranchDeliveryRadiuses;
import com.alrino.eatmubaraklibrary.model.category.RestaurantBranches;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class AddressAdapter extends RecyclerView.Adapter {

    /**
     * Callbacks receive the adapter position the row was bound at.
     */
    public static interface AddressClickListener {
        public void onAddressSelected(int position);
        public void onAddressLongPressed(int position);
    }

    private AddressClickListener listener;
    private boolean deliveryCheckEnabled;
    /**
     * Reference point for the distance check, parsed from deliveryDetails each time a holder is
     * created.
     */
    private double lat = 0.0, lng = 0.0;
    private ArrayList<AddressData> addresses = new ArrayList<>();
    /**
     * The bind loop takes the first band in this list whose radius exceeds the distance, so the
     * order produced by sortByRadius decides which terms apply.
     */
    private ArrayList<RestaurantBranchDeliveryRadiuses> deliveryRadiuses;
    /**
     * The constructor replaces this with the caller's map, so selections are written into a map
     * the caller also holds.
     */
    private HashMap<String, String> deliveryDetails = new LinkedHashMap<>();
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Must be set before the RecyclerView creates holders when the delivery check is on, because
     * inflateViewHolder reads its radius bands.
     */
    public RestaurantBranches restaurantBranches;

    /**
     * The original text colours and error visibility are captured at inflation so that a
     * deliverable row can restore them after greying.
     */
    public class AddressViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout parentLayout;
        private TextView houseNumText;
        private TextView areaText;
        private TextView cityText;
        private TextView errorText;
        private ImageView checkImage;
        private ColorStateList houseNumColors, areaColors, cityColors;
        private int errorVisibility;

        private AddressViewHolder(View itemView) {
            super(itemView);
            houseNumText = itemView.findViewById(R.id.text_house_num);
            areaText = itemView.findViewById(R.id.text_area);
            cityText = itemView.findViewById(R.id.text_city);
            errorText = itemView.findViewById(R.id.text_error);
            parentLayout = itemView.findViewById(R.id.parent_layout);
            checkImage = itemView.findViewById(R.id.image_check);
            houseNumColors = houseNumText.getTextColors();
            areaColors = areaText.getTextColors();
            cityColors = cityText.getTextColors();
            errorVisibility = errorText.getVisibility();
        }
    }

    /**
     * The addresses are added into the adapter's own list, so later changes to the caller's list
     * show only after replaceAddresses. With checkAddress true, deliveryDetails must hold numeric
     * "LAT" and "LNG" strings, or Double.parseDouble throws when a holder is created.
     */
    public AddressAdapter(Activity activity, ArrayList<AddressData> addresses, boolean checkAddress, HashMap<String, String> deliveryDetails) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.addresses.addAll(addresses);
        this.deliveryCheckEnabled = checkAddress;
        this.deliveryDetails = deliveryDetails;
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup, viewType);
    }

    /**
     * Each position is its own view type, so this parsing and sorting runs about once per row
     * rather than once per adapter.
     */
    public AddressViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.eatmubarak_widget_adapter_address_list, viewGroup,false);
        AddressViewHolder viewHolder = new AddressViewHolder(view);
        if (deliveryCheckEnabled) {
            lat = Double.parseDouble(deliveryDetails.get("LAT"));
            lng = Double.parseDouble(deliveryDetails.get("LNG"));
            deliveryRadiuses = WidgetUtils.sortByRadius(restaurantBranches.getRestaurantBranchDeliveryRadiuses());
        }
        return viewHolder;
    }

    public void setListener(AddressClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        bindAddress((AddressViewHolder) viewHolder, position);
    }

    /**
     * Returning the position makes every row its own view type, so a holder only ever serves one
     * position. The grey colours and error label set in bindAddress are reset when the row is
     * deliverable again.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * A house number of "12" and a street of "Main St" give "12, Main St". When getAddressText is
     * set it fills the second line and the city line is hidden; otherwise the area and "city,
     * state, country" are shown. deliveryAddress is the multi-line text stored when the row is
     * picked.
     */
    public void bindAddress(AddressViewHolder holder, int position) {
        final AddressData address = this.addresses.get(position);
        final int pos = position;
        String addressText = TextUtils.concat(address.getHouseNum(), ", ", address.getStreet()).toString();
        holder.houseNumText.setText(addressText);
        final String deliveryAddress;
        if (address.getAddressText() != null) {
            holder.areaText.setText(address.getAddressText());
            deliveryAddress = TextUtils.concat(addressText, "\n", address.getAddressText()).toString();
            holder.cityText.setVisibility(View.GONE);
        } else {
            holder.areaText.setText(TextUtils.concat(address.getArea()));
            holder.cityText.setText(TextUtils.concat(address.getCity(), ", ", address.getState(),  ", ", address.getCountry()));
            deliveryAddress = TextUtils.concat(addressText, ", ", address.getArea(), "\n", address.getCity(), ", ", address.getState(),  ", ", address.getCountry()).toString();
        }
        if (deliveryCheckEnabled) {
            boolean deliveryAvailabe = false;
            // Latitude and longitude are stored as strings on the address, so a non-numeric value
            // throws here. The distance is compared directly against each band's radius string.
            double distance = WidgetUtils.haversineDistance(Double.parseDouble(address.getLat()), Double.parseDouble(address.getLong_()), this.lat, this.lng);

            String deliveryTime = "";
            String deliveryCharge = "";
            String minOrder = "";
            // the first radius band that covers the address decides the delivery terms
            for (RestaurantBranchDeliveryRadiuses restaurantBranchDeliveryRadiuses :
                    deliveryRadiuses) {
                // The comparison is strict. With a band radius of "5" and a distance of exactly
                // 5.0, that band does not cover the address and the loop moves on to the next
                // band.
                if (Float.parseFloat(restaurantBranchDeliveryRadiuses.getRadius()) > distance) {
                    deliveryAvailabe = true;
                    deliveryTime = restaurantBranchDeliveryRadiuses.getMaxDeliveryTime();
                    deliveryCharge = restaurantBranchDeliveryRadiuses.getDeliveryCharges();
                    minOrder = restaurantBranchDeliveryRadiuses.getMinOrder();
                    break;
                }
            }
            // Copied into final locals so the anonymous click listener can capture them.
            if (deliveryAvailabe) {
                final String deliveryTime1 = deliveryTime;
                final String deliveryCharge1 = deliveryCharge;
                final String minOrder1 = minOrder;
                holder.houseNumText.setTextColor(holder.houseNumColors);
                holder.areaText.setTextColor(holder.areaColors);
                holder.cityText.setTextColor(holder.cityColors);
                holder.errorText.setVisibility(holder.errorVisibility);
                holder.parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The map is written only on a tap, so the terms of the last tapped
                        // deliverable row stay in it.
                        deliveryDetails.put("DELIVERY_TIME", deliveryTime1);
                        deliveryDetails.put("DELIVERY_CHARGE", deliveryCharge1);
                        deliveryDetails.put("MIN_ORDER", minOrder1);
                        deliveryDetails.put("DELIVERY_ADDRESS", deliveryAddress);
                        deliveryDetails.put("DELIVERY_ADDRESS_ID", address.getId());
                        if (listener != null) {
                            listener.onAddressSelected(pos);
                        }
                    }
                });
            } else {
                // Removing the click listener makes an out-of-range row unselectable. 0xFFBDBDBD
                // is an opaque grey.
                holder.parentLayout.setOnClickListener(null);
                holder.houseNumText.setTextColor(0xFFBDBDBD);
                holder.areaText.setTextColor(0xFFBDBDBD);
                holder.cityText.setTextColor(0xFFBDBDBD);
                holder.errorText.setVisibility(View.VISIBLE);
            }
        }
        // Returning true consumes the long press, so a normal click is not also delivered.
        holder.parentLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null) {
                    listener.onAddressLongPressed(pos);
                }
                return true;
            }
        });
    }

    /**
     * notifyDataSetChanged rebinds every visible row against the new list.
     */
    public void replaceAddresses(ArrayList<AddressData> addresses) {
        this.addresses.clear();
        this.addresses.addAll(addresses);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }
}
