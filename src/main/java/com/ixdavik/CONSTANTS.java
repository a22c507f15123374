/*
 * Holds app-wide string and number constants: account and key values, a REST base URL with two
 * controller URLs built from it, a policy link, a canned completeOrder JSON reply, and nested
 * interfaces for arithmetic action names and preference keys.
 */
package com.ixdavik;

public final class CONSTANTS {

    public static final String COMPANY_ACCOUNT = "SAMPLE_COMPANY";
    public static final String APPLICATION_KEY = "12345";
    public static final String APP_ID = "1";
    public static final String API_KEY = "YOUR_API_KEY";
    public static final String BASE_URL = "https://api.sample.example/rest/";
    /**
     * Built by appending a path segment to BASE_URL when the class loads, so changing BASE_URL
     * moves both controller URLs.
     */
    public static final String BASE_API_URL_JALNONIX_CONTROLLER = BASE_URL+"lnmlEticket/";
    public static final String BASE_API_URL_FINJA_CONTROLLER = BASE_URL+"finpay/";
    public static final String PRIVACY_POLICY = "https://www.sample.example/docs/privacyPolicy";
    public static final String THIRDPARTY_COMPLETE_ORDER = "{\"apiRespCode\":\"11\",\"code\":\"11\",\"msg\":\"Success.\",\"isDownloadSimSim\":\"\",\"walletBalance\":\"2464\",\"mobile_msg\":\"\",\"data\":{\"thirdpartytcketinfo\":{\"order_id\":\"914\",\"transaction_id\":\"820401131\",\"total_paid\":\"3640\",\"company\":\"\",\"transactionCode\":\"820401131\",\"heading_1\":\"Thank You!\",\"heading_2\":\"Your Transaction was successful\",\"biller_company\":\"PTCL\",\"service\":\"POSTPAID\"}},\"apiName\":\"completeOrder\"}";
    /**
     * Not final, unlike the fields above, so any code can reassign it at run time.
     */
    public static int APP_LINK_PATH_LENGTH = 6;


    //ARITHMETIC ACTIONS
    public interface ARITHMETIC_ACTIONS{
        String ADD = "add";
        String SUBTRACT = "subtract";
    }

    public interface PREF_KEYS {
         String HBL_ACCOUNT = "hbl_account";
         String HBL_CNIC = "hbl_cnic";
    }


    //GOOGLE PLAY STORE FINJA PACK NAME
    public static String FINJA_PACKAGE = "com.finja.simsim";
}
