/*
 * Shared constants: the preferences name, three relative service endpoint paths, two OTP-named
 * string values, and a date pattern with milliseconds and a numeric zone offset.
 */
package pk.jalnonix.utils;

public class Constants {
    public static final String PREFS = "JalnoNix";
    public static final String GET_CATEGORIES = "finpay/getExternalCategories";
    public static final String GET_MORE_TABS_DATA = "LnmlEticket/getMoreTabdata";
    public static final String GET_HOLD_FOOD_INFO = "LnmlEticket/holdfoodinfo";

    public static final String OTP_RELEASE = "gqidkj/u15m";
    public static final String OTP_DEBUG = "EXgeAxf0LcD";
    public static final String DATE_FORMAT_PATTERN= "yyyy-MM-dd'T'HH:mm:ss.SSSZ";


}
