/*
 * Prepares and sends one payment request. buildParams fills the shared params map and hands it to
 * sendRequest. sendRequest computes a keyed SHA-256 HMAC over the sorted values into secureHash
 * and starts an AsyncTask. On a worker thread, the task wraps the params and hash in a SOAP
 * envelope and POSTs it. Back on the main thread, it passes the raw response text to the listener
 * with status code 30. Because buildParams sends at once, setListener must be called first; params
 * and secureHash are instance state read by the inner task.
 */
package com.alrino.eatmubaraklibrary.api;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class JazzCashPayment {

    /**
     * Filled by buildParams and read by StatusRequestTask; replaced on each buildParams call.
     */
    private Map<String, String> params;

    /**
     * Must be set before the task starts, since the envelope reads it from this field.
     */
    private String secureHash;

    private PaymentListener listener;


    public JazzCashPayment() {
    }

    public interface PaymentListener {
        public void onResult(int statusCode, Object result);
    }


    /**
     * The hash is computed before execute, so the background thread sees it already set; the empty
     * String array becomes the task's params.
     */
    private void sendRequest(Map<String, String> params) {
        secureHash = this.computeSecureHash(params);
        StatusRequestTask statusRequestTask = new StatusRequestTask();
        statusRequestTask.execute(new String[0]);
    }


    /**
     * Builds a prefix from SdkInitializer.decode, then adds "&" and each value in key order.
     * Example: pp_Amount=100 and pp_Language=EN give prefix&100&EN, since pp_Amount sorts first.
     * The map's own order does not matter because the keys are sorted.
     */
    private String computeSecureHash(Map<String, String> fields) {

        List<String> fieldNames = new ArrayList<>(fields.keySet());
        Collections.sort(fieldNames);

        // Values are appended in sorted key order
        String result = SdkInitializer.decode("316FEF5ACF61AF78DAEC995CD91031B4");
        Iterator itr = fieldNames.iterator();
        while (itr.hasNext()) {
            String fieldName = (String) itr.next();
            result = TextUtils.concat(result, "&", fields.get(fieldName)).toString();
        }


        String encoded;
        try {
            // The text is re-encoded as ISO-8859-1 for the MAC input, so any character outside
            // Latin-1 becomes '?' before hashing.
            byte[] msgBE = result.getBytes("UTF-8");

            String utf8 = new String(msgBE, "UTF-8");
            byte[] isoBE = utf8.getBytes("ISO-8859-1");


            // The HMAC key comes from the same decode call as the prefix.
            String hmacKey = SdkInitializer.decode("316FEF5ACF61AF78DAEC995CD91031B4");
            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret_key = new SecretKeySpec(hmacKey.getBytes("UTF-8"), "HmacSHA256");
            sha256_HMAC.init(secret_key);
            encoded = toHex(sha256_HMAC.doFinal(isoBE));
            return encoded;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        // Any encoding, algorithm or key failure is printed and an empty hash is returned instead
        // of an exception.
        return "";
    }

    /**
     * Writes each byte as two lowercase hex digits, high nibble first; a 32-byte HMAC gives 64
     * characters.
     */
    public static String toHex(byte[] bytes) {
        final char[] hexArray = "0123456789abcdef".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF turns signed bytes positive, e.g. -1 becomes 255 and is written
            // "ff" rather than indexing out of range.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /***
     *
     * @Def Set Payment Listener to get response back from API
     *
     * @param listener - onResult(StatusCode, Object)
     *
     * */
    public void setListener(PaymentListener listener) {
        this.listener = listener;
    }

    /***
     *
     * @Def Prepare and send request to server
     *
     * @param orderId - order id
     * @param ppmpf1 - value sent as ppmpf_1
     * @param price - payable price
     *
     * */
    public void buildParams(String ppmpf1, String orderId, String price) {

        // Both timestamps use the device's local time as 14 digits; the expiry is the same moment
        // one calendar day later.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Calendar cal = Calendar.getInstance();
        String txnDateTime = formatter.format(cal.getTime());
        cal.add(Calendar.DATE, 1);
        String expiryDateTime = formatter.format(cal.getTime());

        params = new HashMap<>();
        params.put("pp_Version", "1.1");
        params.put("pp_TxnType", SdkInitializer.decode("CB3CC0CD4A34AD6CF6EAEB509B4DC1B8"));
        params.put("pp_Language", "EN");
        params.put("pp_MerchantID", SdkInitializer.decode("A5D9FCF4C272186FBCDC5E646558A080"));
        params.put("pp_Password", SdkInitializer.decode("1F8E93F477EDD1521F4C1502647747DA"));
        // The transaction reference is the order id prefixed with TXN, e.g. 512 becomes TXN512,
        // while pp_BillReference carries the bare id.
        params.put("pp_TxnRefNo", "TXN" + orderId);
        params.put("pp_Amount", price);
        params.put("pp_TxnCurrency", "PKR");
        params.put("pp_TxnDateTime", txnDateTime);
        params.put("pp_BillReference", orderId);
        params.put("pp_Description", SdkInitializer.decode("68DF39F61B3C697F1E445E6F8DA1458FC6F350FFD40EE205BAAF6A3F610876D4"));
        params.put("pp_TxnExpiryDateTime", expiryDateTime);
        params.put("pp_ReturnURL", SdkInitializer.decode("6A2BD02ACF8B5C02987BDC0FC7B5718DCAB57644FE47B08DDA14D0850ECF9DEFAD481E7EFEEEA9A58513764C439342C3BBC8C2FCA9DF68D12D9C16CA219E5ED6"));

        // The arguments arrive in the order ppmpf1, orderId, price; ppmpf1 is stored under ppmpf_1
        // and is included in the hash like every other entry.
        params.put("ppmpf_1", ppmpf1);

        sendRequest(params);

    }

    /**
     * A raw AsyncTask: doInBackground runs postSoapRequest off the main thread, and onPostExecute
     * delivers the result on the main thread.
     */
    class StatusRequestTask extends AsyncTask {

        private StatusRequestTask() {
        }

        // Escapes a value for use as XML element content
        private String escape(String value) {
            // Converts &, <, > and quotes into entities; String.valueOf turns a missing value into
            // the text null.
            return TextUtils.htmlEncode(String.valueOf(value));
        }

        /**
         * Ignores its arguments and reads everything from the outer params and secureHash. The
         * endpoint string is passed through ServerHost.url before the connection is opened.
         */
        protected String postSoapRequest(String... params) {
            String URL = pk.jalnonix.apicalls.ServerHost.url("https://payments.jazzcash.com.pk/PayAxisExternalStatusService/StatusService_v11.svc?wsdl");

            String xml = "<?xml version='1.0' encoding='utf-8'?>" +
                    "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\">" +
                    "<soapenv:Header />" +
                    "<soapenv:Body>" +
                    "<tem:DoPaymentViaAPI>" +
                    "<tem:pp_Version>" + escape(JazzCashPayment.this.params.get("pp_Version")) + "</tem:pp_Version>" +
                    "<tem:pp_TxnType>" + escape(JazzCashPayment.this.params.get("pp_TxnType")) + "</tem:pp_TxnType>" +
                    "<tem:pp_Language>" + escape(JazzCashPayment.this.params.get("pp_Language")) + "</tem:pp_Language>" +
                    "<tem:pp_MerchantID>" + escape(JazzCashPayment.this.params.get("pp_MerchantID")) + "</tem:pp_MerchantID>" +
                    "<tem:pp_SubMerchantID></tem:pp_SubMerchantID>" +
                    "<tem:pp_Password>" + escape(JazzCashPayment.this.params.get("pp_Password")) + "</tem:pp_Password>" +
                    "<tem:pp_BankID></tem:pp_BankID>" +
                    "<tem:pp_ProductID></tem:pp_ProductID>" +
                    "<tem:pp_TxnRefNo>" + escape(JazzCashPayment.this.params.get("pp_TxnRefNo")) + "</tem:pp_TxnRefNo>" +
                    "<tem:pp_Amount>" + escape(JazzCashPayment.this.params.get("pp_Amount")) + "</tem:pp_Amount>" +
                    "<tem:pp_TxnCurrency>" + escape(JazzCashPayment.this.params.get("pp_TxnCurrency")) + "</tem:pp_TxnCurrency>" +
                    "<tem:pp_TxnDateTime>" + escape(JazzCashPayment.this.params.get("pp_TxnDateTime")) + "</tem:pp_TxnDateTime>" +
                    "<tem:pp_BillReference>" + escape(JazzCashPayment.this.params.get("pp_BillReference")) + "</tem:pp_BillReference>" +
                    "<tem:pp_Description>" + escape(JazzCashPayment.this.params.get("pp_Description")) + "</tem:pp_Description>" +
                    "<tem:pp_TxnExpiryDateTime>" + escape(JazzCashPayment.this.params.get("pp_TxnExpiryDateTime")) + "</tem:pp_TxnExpiryDateTime>" +
                    "<tem:pp_ReturnURL>" + escape(JazzCashPayment.this.params.get("pp_ReturnURL")) + "</tem:pp_ReturnURL>" +
                    "<tem:pp_SecureHash>" + JazzCashPayment.this.secureHash + "</tem:pp_SecureHash>" +
                    "<tem:ppmpf_1>" + escape(JazzCashPayment.this.params.get("ppmpf_1")) + "</tem:ppmpf_1>" +
                    "<tem:ppmpf_2></tem:ppmpf_2>" +
                    "<tem:ppmpf_3></tem:ppmpf_3>" +
                    "<tem:ppmpf_4></tem:ppmpf_4>" +
                    "<tem:ppmpf_5></tem:ppmpf_5>" +
                    "</tem:DoPaymentViaAPI>" +
                    "</soapenv:Body>" +
                    "</soapenv:Envelope>";


            String responseString = "";

            HttpURLConnection urlConnection = null;
            try {
                //Create instance of URL class and the string with URL defined into it
                String wsdl_url = URL;
                URL url = new URL(wsdl_url);
                // Create an instance of HttpURLConnection
                urlConnection = (HttpURLConnection) url.openConnection();

                urlConnection.setRequestMethod("POST");
                urlConnection.setDoOutput(true);
                urlConnection.setRequestProperty("Content-Type", "text/xml;charset=UTF-8");
                urlConnection.setRequestProperty("Content-Length", "" + Integer.toString(xml.getBytes().length));
                // The SOAPAction header names the operation called; it must match the
                // DoPaymentViaAPI element in the body.
                urlConnection.setRequestProperty("SOAPAction", "http://tempuri.org/IStatusService_v11/DoPaymentViaAPI");
                // Connecting and reading may each take up to 60 seconds before an exception ends
                // the request.
                urlConnection.setConnectTimeout(60 * 1000);
                urlConnection.setReadTimeout(60 * 1000);


                DataOutputStream out = new DataOutputStream(urlConnection.getOutputStream());
                out.writeBytes(xml);
                out.flush();
                out.close();


                int responseCode = urlConnection.getResponseCode();
                // A non-200 response is still read, from the error stream, so the listener
                // receives the server's fault text instead of nothing.
                InputStream is = (responseCode == 200) ? urlConnection.getInputStream() : urlConnection.getErrorStream();

                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
                StringBuffer stringBuffer = new StringBuffer();
                String line;
                while ((line = bufferedReader.readLine()) != null) {


                    // Lines are joined with '\r' because readLine strips the original line
                    // endings.
                    stringBuffer.append(line).append('\r');
                }
                bufferedReader.close();
                responseString = stringBuffer.toString();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (urlConnection != null)
                    urlConnection.disconnect();
            }
            return responseString;
        }

        protected void handleResult(String responseString) {
            super.onPostExecute(responseString);
            // The status is always 30, whether the request succeeded or failed; only the response
            // text tells the two apart.
            if (listener != null) listener.onResult(30, responseString);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // The cast works because execute was given a String[], which becomes this params
            // array.
            return postSoapRequest((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            handleResult((String) result);
        }
    }
}
