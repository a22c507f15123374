/*
 * Groups the string constants used for analytics events and logs events through the
 * FirebaseAnalytics instance that Navigator supplies. The first helper wraps a name and a content
 * type into a Bundle under Firebase's standard item_name and content_type keys; the second passes
 * a caller-built Bundle through unchanged. In both, the action argument becomes the event name.
 */
package com.talmetec;

import android.os.Bundle;

import pk.jalnonix.Navigator;

public class FirebaseUtils {

    /**
     * Interface fields are implicitly public, static and final, so these act as plain string
     * constants read without an instance.
     */
    public interface FirebaseNames {
        String REGISTER = "registered";
        String LOGIN = "loggedin";
    }

    /**
     * Lowercase, underscore-separated values, so they can be passed as event names to logEvent.
     */
    public interface FirebaseActions {
        String BANK_DETAILS_ADDED = "bank_details_added";
        String PHONE_VERIFIED = "phone_verified";
        String GOOGLE = "google_login";
        String FACEBOOK = "facebook_login";
        String REGISTER = "register";
        String SIGNUP = "signup";
        String SKIP = "skip";
        String ADVERTISING_DIALOG_ACTION = "advertising_dialog_action";
        String MOVIE_DETAIL = "movie_detail";
        String MOVIE_TIMING = "movie_timing";
        String MOVIE_TICKET_COUNT = "movie_ticket_count";
        String BUS_DATE = "bus_date";
        String BUS_TIMING = "bus_timing";
        String BUS_TIME_QTY_AMOUNT = "bus_time_qty_amount";
        String REVIEWED = "review";
        String TRAILER = "trailer";
        String TICKET_PURCHASED = "ticket_purchased";
        String ORDER_BUS_PROCEED = "order_bus_proceed";
        String SEATING_BUS_PROCEED = "seating_bus_proceed";
        String SEATING_MOVIE_EVENT_PROCEED = "seating_movie_event_proceed";
        String ORDER_MOVIE_EVENT_PROCEED = "order_movie_event_proceed";
        String MOVIE_AMOUNT_AND_NO_OF_TICKETS = "movie_amount_and_no_of_tickets";
        String MOVIE_AMOUNT = "movie_amount";
        String OFFER_INVOICE = "offer_invoice";
        String MOVIE_REVIEWS = "movie_reviews";
        String BUS_SEAT_QTY = "bus_seat_qty";
        String BUS_DEP_ARVL_DATE = "bus_dep_arvl_date";
        String SEND_OTP_PHONE_VERIFICATION = "send_otp_phone_verification";
        String MOVIE_TIME = "movie_time";
        String BUS_TIME = "bus_time";
        String BUS_DEPARTURE = "bus_departure";
        String BUS_ARRIVAL = "bus_arrival";
        String BUS_SEAT_AMOUNT = "bus_seat_amount";
    }

    public interface FirebaseTypes {
        String BUTTON = "button";
        String MOVIE = "movie";
        String USER = "user";
    }


    /**
     * Some values match FirebaseActions values, e.g. REGISTER is "register" in both, so callers
     * must pick the interface by meaning, not by string.
     */
    public interface FirebaseContents {
        String TICKET_PURCHASED = "ticket_purchased";
        String PURCHASED_DETAIL = "purchase_detail";
        String ALL_LOGIN = "all_login";
        String LOGIN = "login";
        String REGISTER = "register";
        String RATE = "rate";
        String MOVIE_ORDER_DETAIL = "movie_order_detail";
        String BUS_ORDER_DETAIL = "bus_order_detail";
        String MOVIE_PURCHASE = "movie_purchase";
        String BUS_PURCHASE = "bus_purchase";
        String MOVIE = "movie";
        String EVENT_PURCHASE = "event_purchase";
        String EVENT = "event";
        String HOLD_TICKETS = "hold_tickets_with_invoice";
        String ACTION ="action";
        String BUS = "bus";
        String BUS_SCHEDUALE = "bus_schedual";
    }

    /**
     * Example: action "movie_detail", type "movie", name "X" logs event movie_detail with
     * item_name X and content_type movie. Arguments go in unchecked, so a null name or type is
     * stored as a null value.
     */
    public static void addToFirebaseAnalyticsContentType(String action, String type, String name ){
        Bundle params = new Bundle();
        params.putString("item_name", name);
        params.putString("content_type", type);
        Navigator.getFirebaseAnalyticsInstance().logEvent(action, params);
    }

    /**
     * The Bundle is passed as given, so the caller chooses every parameter key.
     */
    public static void addToFirebaseAnalyticsContentType(String action,Bundle params ){
        Navigator.getFirebaseAnalyticsInstance().logEvent(action, params);
    }

}
