/*
 * Shows past orders as rows of restaurant name, address, logo, dish names, total, order time and a
 * status badge, and reports taps by row position through OnOrderClickListener. The given orders
 * are copied into the adapter's own list, and updateOrders replaces them and redraws every row.
 * The badge status is the highest status code found in the order's logs. It is turned into text
 * through statusNames, except for two special cases of status 2.
 */
package com.alrino.eatmubaraklibrary.api;

import android.app.Activity;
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
import com.alrino.eatmubaraklibrary.model.order.OrderData;
import com.alrino.eatmubaraklibrary.model.order.OrderDetails;
import com.alrino.eatmubaraklibrary.model.order.Orderlogs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

public class OrderAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private ArrayList<OrderData> orders = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Status codes 0 to 4 mapped to the badge text; the map is filled once in the constructor.
     */
    private LinkedHashMap<Integer, String> statusNames = new LinkedHashMap<>();
    private OnOrderClickListener listener;

    public OrderAdapter(Activity activity, ArrayList<OrderData> orders) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.orders.addAll(orders);
        initStatusNames();
    }

    private void initStatusNames() {
        statusNames.put(0, "PENDING");
        statusNames.put(1, "CONFIRMED");
        statusNames.put(2, "ENROUTE");
        statusNames.put(3, "DELIVERED");
        statusNames.put(4, "REJECTED");
    }


    public OrderViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.eatmubarak_widget_adapter_order_list, parent, false);
        return new OrderViewHolder(view);
    }

    public void setOrderClickListener(OnOrderClickListener listener) {
        this.listener = listener;
    }

    public void bindHolder(final OrderViewHolder holder, final int position) {

        final OrderData order = orders.get(position);
        // The click reports the position bound here, and nothing happens without a listener.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onOrderClick(position);
            }
        });
        // Builds "name, name, " from each detail. When a detail contains "~", only the part before
        // the first "~" is kept, so "Biryani~large" contributes "Biryani".
        String dishName = "";
        for (OrderDetails orderDetails : order.getOrderDetails()) {
            CharSequence dName;
            if (orderDetails.getDetails().contains("~"))
                dName = TextUtils.concat(dishName, orderDetails.getDetails().split("~")[0], ", ");
            else
                dName = TextUtils.concat(dishName, orderDetails.getDetails(), ", ");

            dishName = dName.toString();
        }

        // Drops the trailing ", ". With no details the string is empty, substring(0, -2) throws,
        // and the caught exception clears the view's text.
        try {
            holder.itemsView.setText(dishName.substring(0, dishName.length() - 2));
        } catch (Exception e) {
            holder.itemsView.setText("");
            e.printStackTrace();
        }

        // Order time is parsed as "yyyy-MM-dd HH:mm:ss" and shown as a date line over an "h:mm a"
        // time line, all with Locale.US. A ParseException prints its trace and leaves the date
        // view unchanged.
        SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.US);
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat outputFormat = new SimpleDateFormat("d MMMM, yyyy", Locale.US);
        try {
            Date dt = inputFormat.parse(order.getOrdertime());
            Calendar cal = Calendar.getInstance(Locale.US);
            cal.setTime(dt);
            // Five hours are added before formatting, which can roll the date: a 21:00 time shows
            // as 2:00 AM on the next day.
            cal.add(Calendar.HOUR, 5);
            holder.dateView.setText(outputFormat.format(cal.getTime()) + "\n" + timeFormat.format(cal.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The status is the largest orderStatus over the logs, starting from 0, so logs 0, 1 and 3
        // give 3 and no logs give 0, shown as PENDING. Each value must be numeric text.
        int status = 0;
        for (Orderlogs orderLogs : order.getOrderlogs()) {
            if (Integer.parseInt(orderLogs.getOrderStatus()) > status)
                status = Integer.parseInt(orderLogs.getOrderStatus());
        }

        // Status 3 takes the _green background, 4 the _red one, and any other status the plain
        // one, each with its own text colour.
        if (status == 3) {
            holder.statusView.setBackgroundResource(R.drawable.eatmubarak_widget_bg_order_status_green);
            holder.statusView.setTextColor(0xFF1B9B53);
        } else if (status == 4) {
            holder.statusView.setBackgroundResource(R.drawable.eatmubarak_widget_bg_order_status_red);
            holder.statusView.setTextColor(0xFFCC001E);
        } else {
            holder.statusView.setBackgroundResource(R.drawable.eatmubarak_widget_bg_order_status);
            holder.statusView.setTextColor(0xFFE18645);
        }
        // Status 2 reads PICK-UP when the delivery type is "2", and otherwise CONFIRMED when the
        // branch stage type is "1". All other cases use statusNames, which has no entry for a
        // status above 4, so such a badge gets null text.
        if (order.getDeliveryType().equalsIgnoreCase("2") && status == 2)
            holder.statusView.setText("PICK-UP");
        else if (order.getRestaurantBranch().getStage_type().equalsIgnoreCase("1") && status == 2)
            holder.statusView.setText("CONFIRMED");
        else
            holder.statusView.setText(statusNames.get(status));
        holder.totalView.setText(order.getTotalprice());
        holder.titleView.setText(order.getRestaurantBranch().getName());
        // The address is joined as "house, street, area, city." with a closing full stop.
        holder.addressView.setText(TextUtils.concat
                (order.getRestaurantBranch().getHouseNum()
                        , ", ", order.getRestaurantBranch().getStreet(), ", ", order.getRestaurantBranch().getArea()
                        , ", ", order.getRestaurantBranch().getCity(), "."));

        WidgetUtils.loadOrderLogo(activity, order, holder.restaurantImage);
    }

    /**
     * An empty list clears every row, since the contents are replaced unconditionally.
     */
    public void updateOrders(ArrayList<OrderData> orders) {
        this.orders.clear();
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Position as view type, so each row keeps its own holder.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OrderViewHolder viewHolder = (OrderViewHolder) holder;
        bindHolder(viewHolder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout parentLayout;
        private TextView titleView, statusView, addressView, itemsView, totalView, dateView;
        private ImageView restaurantImage;

        private OrderViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.text_title);
            statusView = (TextView) itemView.findViewById(R.id.text_status);
            addressView = (TextView) itemView.findViewById(R.id.text_address);
            itemsView = (TextView) itemView.findViewById(R.id.text_item);
            totalView = (TextView) itemView.findViewById(R.id.text_total);
            dateView = (TextView) itemView.findViewById(R.id.text_date);
            parentLayout = itemView.findViewById(R.id.parent_layout);
            restaurantImage = itemView.findViewById(R.id.image_restaurant);
        }
    }

    public interface OnOrderClickListener {
        void onOrderClick(int position);
    }
}
