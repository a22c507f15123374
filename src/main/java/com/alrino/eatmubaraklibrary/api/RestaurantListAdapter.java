/*
 * Renders each restaurant as a RecyclerView card showing its name, cuisines, rating badge,
 * distance, address, promotions, average price and logo, followed by an open or closed and
 * delivery status. The status is worked out from branch timings against ServerClock time and the
 * user's location in AppState. bindRestaurant first picks the branch to show: the only one, or the
 * nearest by haversine distance. It fills the fixed fields, then passes that branch index to
 * updateBranchStatus. updateBranchStatus sets the status text and, only when the branch counts as
 * open and is not temporarily closed for delivery, installs the listener that reports the response
 * and branch index to the RestaurantClickListener. canDeliverTo and the radius loops use one rule:
 * a branch delivers when one of its radii is larger than the user's distance.
 */
package com.alrino.eatmubaraklibrary.api;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrino.eatmubaraklibrary.R;
import com.alrino.eatmubaraklibrary.model.category.Promotions;
import com.alrino.eatmubaraklibrary.model.category.RestaurantBranchDeliveryRadiuses;
import com.alrino.eatmubaraklibrary.model.category.RestaurantBranchTimings;
import com.alrino.eatmubaraklibrary.model.category.RestaurantBranches;
import com.alrino.eatmubaraklibrary.model.category.TypeResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

public class RestaurantListAdapter extends RecyclerView.Adapter {

    private ArrayList<TypeResponse> restaurants = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity activity;
    private RestaurantClickListener listener;
    /**
     * Maps a rating rounded up to a whole number (0.0 to 5.0) onto a badge background. The keys
     * are Doubles so they match Math.ceil results exactly, e.g. 3.2 gives 4.0, which is light
     * green.
     */
    private LinkedHashMap<Double, Integer> ratingColors = new LinkedHashMap<>();

    public interface RestaurantClickListener {
        /**
         * branchCode is the index of the chosen branch within response.getRestaurantBranches(), as
         * passed from branchPosition.
         */
        void onRestaurantClick(TypeResponse response, int branchCode);
    }

    public RestaurantListAdapter(Activity activity, ArrayList<TypeResponse> restaurants) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        // The caller's list is held by reference, so getItemCount and bindRestaurant see whatever
        // it holds at the moment they run.
        this.restaurants = restaurants;

        // Key 0.0 is only reached by ratings that parse to zero without reading exactly "0.0",
        // such as "0". A "0.0" text is shown as NEW before the map is consulted.
        ratingColors.put(0.0, R.drawable.eatmubarak_widget_bg_review_red);
        ratingColors.put(1.0, R.drawable.eatmubarak_widget_bg_review_red);
        ratingColors.put(2.0, R.drawable.eatmubarak_widget_bg_review_orange);
        ratingColors.put(3.0, R.drawable.eatmubarak_widget_bg_review_yellow);
        ratingColors.put(4.0, R.drawable.eatmubarak_widget_bg_review_light_green);
        ratingColors.put(5.0, R.drawable.eatmubarak_widget_bg_review_green);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRestaurantViewHolder(parent, viewType);
    }

    public void setListener(RestaurantClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRestaurant((RestaurantViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return restaurants.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position. Holder state such as orderable and the first-row margins therefore stays with
        // that row.
        return position;
    }

    public RestaurantViewHolder createRestaurantViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent lets the
        // layout's params resolve against it.
        View view = inflater.inflate(R.layout.eatmubarak_widget_adapter_restaurant_list, parent, false);
        RestaurantViewHolder viewHolder = new RestaurantViewHolder(view);
        return viewHolder;
    }

    public void bindRestaurant(final RestaurantViewHolder holder, final int position) {
        final TypeResponse response = restaurants.get(position);
        holder.title.setText(response.getName());

        // Joins cuisine names with ", ", so Chinese and Thai give "Chinese, Thai". The list must
        // hold at least one cuisine because the first entry is read unconditionally.
        CharSequence cuisines = response.getCuisines().get(0).getName();
        for (int i = 1; i < response.getCuisines().size(); i++) {
            cuisines = TextUtils.concat(cuisines, ", ", response.getCuisines().get(i).getName());
        }

        // Only filled in the multi-branch path; the single-branch path computes its own distance.
        Double minDistance = 0.0;
        final int branchPosition;
        // A single branch is shown directly; otherwise the nearest branch is chosen below.
        if (response.getRestaurantBranches().size() == 1) {
            branchPosition = 0;
            RestaurantBranches branch = response.getRestaurantBranches().get(branchPosition);
            String rating = branch.getOverallRating();

            // A rating text of exactly "0.0" means no reviews yet and is shown as a grey NEW
            // badge.
            if (rating.equalsIgnoreCase("0.0")) {
                holder.rating.setText("NEW");
                holder.rating.setBackgroundResource(R.drawable.eatmubarak_widget_bg_review_grey);
            }
            else {
                holder.rating.setText(rating);
                // Rounds up to a badge bucket: "3.2" becomes 4.0 (light green) and "4.01" becomes
                // 5.0 (green). Ratings must lie between 0 and 5 so the ceiling has a key in
                // ratingColors.
                holder.rating.setBackgroundResource(ratingColors.get(Math.ceil(Double.parseDouble(rating))));
            }

            // Distance from the user's stored location to the branch, printed with one decimal, so
            // 2.36 shows as "2.4 Km".
            Double distance = WidgetUtils.haversineDistance(AppState.latitude, AppState.longitude, Double.parseDouble(branch.getLat()), Double.parseDouble(branch.getLng()));
            holder.distance.setText(TextUtils.concat(String.format("%.1f", distance), " Km"));
            holder.distanceLayout.setVisibility(View.VISIBLE);

            holder.address.setText(TextUtils.concat(branch.getArea(), ", ", branch.getCity()));

            // Builds one line per promotion as "title desc" followed by a newline, so two
            // promotions give "A x\nB y" once the last newline is removed. The offer flag and text
            // are only made visible here.
            if (branch.getPromotions().size() > 0) {
                String promotions = "";
                for (Promotions promotion : branch.getPromotions()) {
                    promotions = TextUtils.concat(promotions, promotion.getTitle(), " ", promotion.getDesc(), "\n").toString();
                }
                // The loop ran at least once, so the string ends in "\n". Dropping its last
                // character leaves the lines without a trailing break.
                promotions = promotions.substring(0, promotions.length() - 1);
                holder.promotionText.setText(promotions);
                holder.offerFlag.setVisibility(View.VISIBLE);
                holder.promotionText.setVisibility(View.VISIBLE);
            }
        }
        else {
            // Takes branch 0 as the nearest, then scans the rest. The strict comparison keeps the
            // earlier branch on a tie, so distances 3.0, 1.5 and 1.5 pick index 1.
            minDistance = WidgetUtils.haversineDistance(AppState.latitude, AppState.longitude, Double.parseDouble(response.getRestaurantBranches().get(0).getLat()), Double.parseDouble(response.getRestaurantBranches().get(0).getLng()));
            RestaurantBranches branch = response.getRestaurantBranches().get(0);
            int pos = 0;

            for (int i = 1; i < response.getRestaurantBranches().size(); i++) {
                RestaurantBranches testBranch = response.getRestaurantBranches().get(i);
                Double distance = WidgetUtils.haversineDistance(AppState.latitude, AppState.longitude, Double.parseDouble(testBranch.getLat()), Double.parseDouble(testBranch.getLng()));
                if (minDistance > distance) {
                    minDistance = distance;
                    branch = testBranch;
                    pos = i;
                }
            }

            // Final so the click listener can capture it. It indexes the chosen branch for
            // updateBranchStatus and for the callback.
            branchPosition = pos;

            String rating = branch.getOverallRating();

            if (rating.equalsIgnoreCase("0.0")) {
                holder.rating.setText("NEW");
                holder.rating.setBackgroundResource(R.drawable.eatmubarak_widget_bg_review_grey);
            }
            else {
                holder.rating.setText(rating);
                // Same rounded-up badge lookup as the single-branch case, applied to the nearest
                // branch.
                holder.rating.setBackgroundResource(ratingColors.get(Math.ceil(Double.parseDouble(rating))));
            }

            // Reuses the minimum found in the scan rather than measuring the chosen branch again.
            holder.distance.setText(TextUtils.concat(String.format("%.1f", minDistance), " Km"));
            holder.distanceLayout.setVisibility(View.VISIBLE);

            holder.address.setText(TextUtils.concat(branch.getArea(), ", ", branch.getCity()));

            // Same promotion text building as the single-branch case, for the nearest branch.
            if (branch.getPromotions().size() > 0) {
                String promotions = "";
                for (Promotions promotion : branch.getPromotions()) {
                    promotions = TextUtils.concat(promotions, promotion.getTitle(), " ", promotion.getDesc(), "\n").toString();
                }
                promotions = promotions.substring(0, promotions.length() - 1);
                holder.promotionText.setText(promotions);
                holder.offerFlag.setVisibility(View.VISIBLE);
                holder.promotionText.setVisibility(View.VISIBLE);

            }
        }


        holder.cuisine.setText(cuisines);
        // The average price text is inserted as given, e.g. "500" gives "Rs. 500 for two
        // (approx)".
        holder.avgPrice.setText(TextUtils.concat("Rs. ", response.getAvgPrice(), " for two (approx)"));

        WidgetUtils.loadTypeLogo(activity, response, holder.image);

        // Replaced by an ordering listener in updateBranchStatus when the branch is open
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Returns false so the touch still reaches click handling; the press animation is visual
        // only.
        holder.parentLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                WidgetUtils.animatePress(holder.parentLayout, event);
                return false;
            }
        });

        // Runs after the empty click listener is set, so an open branch's ordering listener
        // replaces it rather than the reverse.
        updateBranchStatus(holder, response, branchPosition);

        // Only the first row gets these margins: 12dp on the sides and top and 6dp at the bottom,
        // converted to pixels for the device. Other rows keep the layout's own params.
        if (position == 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(WidgetUtils.dpToPx(activity, 12), WidgetUtils.dpToPx(activity, 12), WidgetUtils.dpToPx(activity, 12), WidgetUtils.dpToPx(activity, 6));
            holder.parentLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Sets the status text, colour and delivery details for one branch from today's timing. It
     * calls canDeliverTo and reads AppState for distances, and is the only place the ordering
     * click listener is attached.
     */
    private void updateBranchStatus(RestaurantViewHolder holder, TypeResponse response, int branchPosition) {
        RestaurantBranches branch = response.getRestaurantBranches().get(branchPosition);

        Calendar calendar = Calendar.getInstance(Locale.US);
        // Day and time come from ServerClock rather than from the device's own clock.
        calendar.setTime(ServerClock.getServerTime());

        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). The first timing whose days text
        // equals that number is used, e.g. "3" on a Tuesday. With no match nothing below runs and
        // the status views keep their layout defaults.
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        RestaurantBranchTimings timing = null;

        for (RestaurantBranchTimings rbt : branch.getRestaurantBranchTimings()) {
            if (rbt.getDays().equalsIgnoreCase(String.valueOf(day))) {
                timing = rbt;
                break;
            }
        }

        if (timing != null) {
            // An opening hour equal to the dinner closing hour marks the day as closed, but only
            // when the pre-order flag is "0". Any other flag value goes on to the time check
            // below.
            if (timing.getOpeningHour().equalsIgnoreCase(timing.getDinnerClosingHour()) && branch.getIsPreOrderOnly().equalsIgnoreCase("0")) {
                holder.openStatus.setText("Closed Today");
                holder.openStatus.setTextColor(0xFFCC001E);
                if (branch.getIsdelivery().equalsIgnoreCase("1")) {
                    // Closed but within delivery range: shows the closed-ordering notice and still
                    // fills in minimum order and delivery time.
                    if (canDeliverTo(branch)) {
                        holder.orderClosed.setVisibility(View.VISIBLE);
                        holder.orderLayout.setVisibility(View.GONE);
                        ArrayList<RestaurantBranchDeliveryRadiuses> sortedRadius = WidgetUtils.sortByRadius(branch.getRestaurantBranchDeliveryRadiuses());
                        Double distance = WidgetUtils.haversineDistance(AppState.latitude, AppState.longitude, Double.parseDouble(branch.getLat()), Double.parseDouble(branch.getLng()));
                        // Every radius larger than the distance overwrites the texts, so the last
                        // matching entry in sortByRadius's order wins.
                        for (RestaurantBranchDeliveryRadiuses radius : sortedRadius) {
                            Double maxRadius = Double.parseDouble(radius.getRadius());
                            if (maxRadius > distance) {
                                holder.minOrder.setText(TextUtils.concat("Min order : Rs. ", radius.getMinOrder()));
                                holder.deliveryTime.setText(radius.getMaxDeliveryTime() + " mins");
                            }
                        }
                    }
                    else {
                        // orderable is only ever set to false, and the ordering listener checks it
                        // at click time.
                        holder.orderable = false;
                        holder.otherText.setText("Doesn't Deliver To Your Location");
                        holder.otherText.setVisibility(View.VISIBLE);
                        holder.deliveryLayout.setVisibility(View.GONE);
                    }
                }
                else {
                    holder.orderable = false;
                    holder.otherText.setText("Online Ordering Coming Soon!");
                    holder.otherText.setVisibility(View.VISIBLE);
                    holder.deliveryLayout.setVisibility(View.GONE);
                }
            }
            else {
                Date currentTime = calendar.getTime();
                // Hour strings are parsed against today's date in "hh:mm a" form, so they must
                // read like "11:30 AM". Any mismatch throws ParseException and leaves the status
                // unset.
                String testDateNumber = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(currentTime);
                SimpleDateFormat timeFormatter = new SimpleDateFormat("yyyy/MM/dd hh:mm a", Locale.US);

                try {
                    Date openingTime = timeFormatter.parse(testDateNumber + " " + timing.getOpeningHour());
                    Date closingTime = timeFormatter.parse(testDateNumber + " " + timing.getClosingHour());

                    Date dinnerOpeningTime = timeFormatter.parse(testDateNumber + " " + timing.getDinnerOpeningHour());
                    Date dinnerClosingTime = timeFormatter.parse(testDateNumber + " " + timing.getDinnerClosingHour());

                    // Dinner shift runs past midnight
                    if (dinnerOpeningTime.after(dinnerClosingTime)) {
                        // Example: dinner runs from 07:00 PM to 02:00 AM. Closing is first moved
                        // to 02:00 AM tomorrow, which suits a check made in the evening.
                        Calendar c = Calendar.getInstance(Locale.US);
                        c.setTime(dinnerClosingTime);
                        c.add(Calendar.DATE, 1);
                        dinnerClosingTime = c.getTime();

                        // If the time is still before today's 02:00 AM, e.g. 01:00 AM, the window
                        // is shifted back instead to run from yesterday 07:00 PM to today 02:00
                        // AM, so the after-midnight part counts as open.
                        if (currentTime.before(dinnerClosingTime) && currentTime.before(timeFormatter.parse(testDateNumber + " " + timing.getDinnerClosingHour()))) {
                            dinnerClosingTime = timeFormatter.parse(testDateNumber + " " + timing.getDinnerClosingHour());
                            c = Calendar.getInstance(Locale.US);
                            c.setTime(dinnerOpeningTime);
                            c.add(Calendar.DATE, -1);
                            dinnerOpeningTime = c.getTime();
                        }
                    }

                    // Formatting and reparsing drops seconds and milliseconds, so comparisons are
                    // made to the minute. With strict after and before, exactly 11:00 AM against
                    // an 11:00 AM opening is not yet open.
                    Date testTime = timeFormatter.parse(timeFormatter.format(currentTime));

                    // Open when inside the lunch or dinner window, and always for a pre-order-only
                    // branch.
                    if ((testTime.after(openingTime) && testTime.before(closingTime)) ||
                            (testTime.after(dinnerOpeningTime) && testTime.before(dinnerClosingTime)) ||
                            branch.getIsPreOrderOnly().equalsIgnoreCase("1")) {
                        if (branch.getIsdelivery().equalsIgnoreCase("1")) {
                            if (canDeliverTo(branch)) {
                                ArrayList<RestaurantBranchDeliveryRadiuses> sortedRadius = WidgetUtils.sortByRadius(branch.getRestaurantBranchDeliveryRadiuses());
                                Double distance = WidgetUtils.haversineDistance(AppState.latitude, AppState.longitude, Double.parseDouble(branch.getLat()), Double.parseDouble(branch.getLng()));
                                for (RestaurantBranchDeliveryRadiuses radius : sortedRadius) {
                                    Double maxRadius = Double.parseDouble(radius.getRadius());
                                    if (maxRadius > distance) {
                                        holder.minOrder.setText(TextUtils.concat("Min order : Rs. ", radius.getMinOrder()));
                                        holder.deliveryTime.setText(radius.getMaxDeliveryTime() + " mins");
                                    }
                                }
                            }
                            else {
                                holder.orderable = false;
                                holder.otherText.setText("Doesn't Deliver To Your Location");
                                holder.otherText.setVisibility(View.VISIBLE);
                                holder.deliveryLayout.setVisibility(View.GONE);
                            }
                        }
                        else {
                            holder.orderable = false;
                            holder.otherText.setText("Online Ordering Coming Soon!");
                            holder.otherText.setVisibility(View.VISIBLE);
                            holder.deliveryLayout.setVisibility(View.GONE);
                        }

                        // A closed day reaches this point only when the pre-order flag isn't "0".
                        // Returning here skips the ordering listener, so the row stays
                        // unclickable.
                        if (timing.getOpeningHour().equalsIgnoreCase(timing.getDinnerClosingHour())) {
                            holder.openStatus.setText("Closed Today");
                            holder.openStatus.setTextColor(0xFFCC001E);
                            return;
                        }

                        // Temporary closure changes the status only for delivery branches. A
                        // non-delivery branch still reads Open Now, but its orderable flag and the
                        // listener's own check block the callback.
                        if (branch.getIsTemporaryClosed().equalsIgnoreCase("1") && branch.getIsdelivery().equalsIgnoreCase("1")) {
                            holder.openStatus.setText("Temporarily Closed");
                            holder.openStatus.setTextColor(0xFFCC001E);
                            holder.orderClosed.setVisibility(View.VISIBLE);
                            holder.orderLayout.setVisibility(View.GONE);
                        }
                        else {
                            holder.openStatus.setText("Open Now");
                            // Replaces the empty listener set in bindRestaurant.
                            holder.parentLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener != null) {
                                        // Re-reads the flags when clicked: a listener must be set,
                                        // and the branch must be neither temporarily closed nor
                                        // marked unorderable, for the callback to fire.
                                        if (!response.getRestaurantBranches().get(branchPosition).getIsTemporaryClosed().equalsIgnoreCase("1")) {
                                            if (holder.orderable) {
                                                listener.onRestaurantClick(response, branchPosition);
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }
                    else {
                        // Amber text marks a branch that is closed now but opens later today.
                        holder.openStatus.setTextColor(0xFFF3B64F);
                        // Between lunch close and dinner close the next opening is dinner; before
                        // lunch or after dinner it is the lunch opening. For example, with lunch
                        // closing at 03:00 PM and dinner opening at 07:00 PM, 05:00 PM shows
                        // "Opens at 07:00 PM".
                        if (testTime.after(closingTime) && testTime.before(dinnerClosingTime)) {
                            holder.openStatus.setText("Opens at " + timing.getDinnerOpeningHour());
                        }
                        else {
                            holder.openStatus.setText("Opens at " + timing.getOpeningHour());
                        }
                        // Delivery details are shown even while closed, with the closed-ordering
                        // notice in place of the order area.
                        if (branch.getIsdelivery().equalsIgnoreCase("1")) {
                            if (canDeliverTo(branch)) {
                                holder.orderClosed.setVisibility(View.VISIBLE);
                                holder.orderLayout.setVisibility(View.GONE);
                                ArrayList<RestaurantBranchDeliveryRadiuses> sortedRadius = WidgetUtils.sortByRadius(branch.getRestaurantBranchDeliveryRadiuses());
                                Double distance = WidgetUtils.haversineDistance(AppState.latitude, AppState.longitude, Double.parseDouble(branch.getLat()), Double.parseDouble(branch.getLng()));
                                for (RestaurantBranchDeliveryRadiuses radius : sortedRadius) {
                                    Double maxRadius = Double.parseDouble(radius.getRadius());
                                    if (maxRadius > distance) {
                                        holder.minOrder.setText(TextUtils.concat("Min order : Rs. ", radius.getMinOrder()));
                                        holder.deliveryTime.setText(radius.getMaxDeliveryTime() + " mins");
                                    }
                                }
                            }
                            else {
                                holder.orderable = false;
                                holder.otherText.setText("Doesn't Deliver To Your Location");
                                holder.otherText.setVisibility(View.VISIBLE);
                                holder.deliveryLayout.setVisibility(View.GONE);
                            }
                        }
                        else {
                            holder.orderable = false;
                            holder.otherText.setText("Online Ordering Coming Soon!");
                            holder.otherText.setVisibility(View.VISIBLE);
                            holder.deliveryLayout.setVisibility(View.GONE);
                        }
                    }
                } catch (ParseException e) {
                    // On a parse failure the stack trace is printed and the row keeps the status
                    // it already had.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * True when any delivery radius is larger than the user's distance to the branch, and false
     * when there are no radii. Sorting changes only the loop order, not the answer.
     */
    private boolean canDeliverTo(RestaurantBranches branch) {
        ArrayList<RestaurantBranchDeliveryRadiuses> sortedRadius = WidgetUtils.sortByRadius(branch.getRestaurantBranchDeliveryRadiuses());
        Double distance = WidgetUtils.haversineDistance(AppState.latitude, AppState.longitude, Double.parseDouble(branch.getLat()), Double.parseDouble(branch.getLng()));
        for (RestaurantBranchDeliveryRadiuses radius : sortedRadius) {
            Double maxRadius = Double.parseDouble(radius.getRadius());
            if (maxRadius > distance) {
                return true;
            }
        }

        return false;
    }

    /**
     * Looks up each child view once when the holder is created, so binding only sets values.
     */
    public class RestaurantViewHolder extends RecyclerView.ViewHolder {

        private TextView title, cuisine, avgPrice, distance, minOrder, rating, address, openStatus, orderClosed, promotionText, outlet, orderLabel, deliveryTime, otherText;
        private ImageView offerFlag, arrowImage, image;
        private LinearLayout parentLayout, distanceLayout, outletLayout;
        private RelativeLayout deliveryLayout, orderLayout;

        /**
         * Starts true for each new holder and is only cleared by updateBranchStatus.
         */
        private boolean orderable = true;

        private RestaurantViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.text_title);
            cuisine = (TextView) view.findViewById(R.id.text_cuisine);
            avgPrice = (TextView) view.findViewById(R.id.text_avg_price);
            minOrder = (TextView) view.findViewById(R.id.text_min_order);
            distance = (TextView) view.findViewById(R.id.text_distance);
            rating = (TextView) view.findViewById(R.id.text_rating);
            outlet = (TextView) view.findViewById(R.id.text_outlet);
            orderLabel = (TextView) view.findViewById(R.id.text_order);
            promotionText = (TextView) view.findViewById(R.id.text_promotion);
            deliveryTime = (TextView) view.findViewById(R.id.text_delivery_time);
            address = (TextView) view.findViewById(R.id.text_address);
            otherText = (TextView) view.findViewById(R.id.text_other);
            openStatus = (TextView) view.findViewById(R.id.text_open);
            orderClosed = (TextView) view.findViewById(R.id.text_order_close);
            image = (ImageView) view.findViewById(R.id.image_restaurant);
            offerFlag = (ImageView) view.findViewById(R.id.flag_offer);
            arrowImage = (ImageView) view.findViewById(R.id.image_arrow);
            distanceLayout = (LinearLayout) view.findViewById(R.id.layout_distance);
            outletLayout = (LinearLayout) view.findViewById(R.id.layout_outlet);
            deliveryLayout = (RelativeLayout) view.findViewById(R.id.layout_delivery);
            orderLayout = (RelativeLayout) view.findViewById(R.id.layout_order);
            parentLayout = (LinearLayout) view.findViewById(R.id.parent_layout);
        }
    }
}
