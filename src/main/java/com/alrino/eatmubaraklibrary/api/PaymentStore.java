package com.alrino.eatmubaraklibrary.api;

import com.alrino.eatmubaraklibrary.R;

import java.util.LinkedHashMap;

/**
 * Payment sources outside the widget, keyed by the payment source id the token response sends in
 * payment_methods. An order from such a source is paid in the host app, so the cart shows the
 * source instead of its own payment options. The type codes and labels match the ones
 * OrderDetailFragment shows.
 */
public final class PaymentStore {

    /** Source id -> payment_type sent with the order. */
    public static final LinkedHashMap<Integer, String> paymentSourceTypes = new LinkedHashMap<>();
    /** Source id -> logo. */
    public static final LinkedHashMap<Integer, Integer> paymentSourceIcons = new LinkedHashMap<>();
    /** Source id -> label. */
    public static final LinkedHashMap<Integer, String> paymentSourceNames = new LinkedHashMap<>();

    static {
        add(1, "ALFA", "Alfa", R.drawable.eatmubarak_widget_logo_alfa);
        add(2, "FONEPAY", "FonePay", R.drawable.eatmubarak_widget_logo_fonepay);
        add(3, "JALNONIX", "Easy Tickets", R.drawable.eatmubarak_widget_logo_easyticket);
        add(4, "MYABLFONEPAY", "myABL FonePay", R.drawable.eatmubarak_widget_logo_myabl);
        add(5, "NAYAPAY", "NayaPay", R.drawable.eatmubarak_widget_logo_nayapay);
        add(6, "DIGISILKAPP", "DigiSilk", R.drawable.eatmubarak_widget_logo_silk);
    }

    private PaymentStore() {
    }

    private static void add(int id, String type, String name, int icon) {
        paymentSourceTypes.put(id, type);
        paymentSourceNames.put(id, name);
        paymentSourceIcons.put(id, icon);
    }
}
