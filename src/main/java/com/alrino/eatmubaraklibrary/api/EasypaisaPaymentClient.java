/*
 * Starts a mobile-account payment by posting a SOAP envelope over HttpURLConnection in a
 * background AsyncTask, then hands the raw response text to a ResultListener. startTransaction
 * stores the order fields in instance state and launches a PaymentTask, which reads those fields
 * when it builds the XML. Each field value is XML-escaped before insertion. Any exception during
 * the exchange leaves the result as an empty string, which is still delivered under code 31, the
 * same code as a success.
 */
package com.alrino.eatmubaraklibrary.api;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class EasypaisaPaymentClient {
    private ResultListener listener;
    /**
     * The fields start as empty strings, so a task built without startTransaction still produces
     * well-formed XML.
     */
    private String accountNumber = "";
    private String orderId = "";
    private String amount = "";
    private String phoneNumber = "";
    private String email = "";
    public EasypaisaPaymentClient() {

    }
    public interface ResultListener {
        void onResult(int requestCode, Object response);
    }

    /**
     * Overwrites all five fields, then starts a new task. AsyncTask.execute must be called from
     * the Android main thread.
     */
    public void startTransaction(String accountNumber, String orderId, String amount, String phoneNumber,String email) {
        this.accountNumber = accountNumber;
        this.orderId = orderId;
        this.amount = amount;
        this.phoneNumber = phoneNumber;
        this.email = email;
        new PaymentTask().execute();
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    // Escapes characters that would otherwise break the SOAP envelope
    private static String escapeXml(String value) {
        // String.valueOf turns null into the text "null" instead of throwing. "&" is replaced
        // first so the ampersands added by the later replacements are not escaped again; for
        // example "a<b" becomes "a&lt;b", not "a&amp;lt;b".
        return String.valueOf(value)
                .replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

    class PaymentTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {

            String output = "";
            // The phone number has each "+92" replaced by "0" before escaping; for example
            // "+92123" becomes "0123".
            String xmlInput = "<?xml version='1.0' encoding='utf-8'?><soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:dto=\"http://dto.transaction.partner.pg.systems.com/\" xmlns:dto1=\"http://dto.common.pg.systems.com/\">" +
                    "<soapenv:Header /><soapenv:Body><dto:initiateTransactionRequestType><dto1:username>YOUR_USERNAME</dto1:username><dto1:password>YOUR_PASSWORD</dto1:password><channel>Internet</channel><orderId>" +
                    escapeXml(orderId) +
                    "</orderId><storeId>YOUR_STORE_ID</storeId><transactionAmount>" +
                    escapeXml(amount) +
                    "</transactionAmount><transactionType>MA</transactionType><msisdn>" +
                    escapeXml(phoneNumber.replace("+92","0")) +
                    "</msisdn><mobileAccountNo>" +
                    escapeXml(accountNumber) +
                    "</mobileAccountNo><emailAddress>" +
                    escapeXml(email) +
                    "</emailAddress></dto:initiateTransactionRequestType></soapenv:Body></soapenv:Envelope>";
            String urlString = pk.jalnonix.apicalls.ServerHost.url("https://easypay.easypaisa.com.pk/easypay-service/PartnerBusinessService");
            // Runs before the connection opens and replaces the process-wide default HTTPS socket
            // factory, so it also affects every later HttpsURLConnection in the app.
            initSslContext();
            HttpURLConnection urlConnection = null;
            try {
                URL url = new URL(urlString);

                urlConnection = (HttpURLConnection) url.openConnection();

                urlConnection.setRequestMethod("POST");
                urlConnection.setDoOutput(true);
                urlConnection.setRequestProperty("Content-Type", "text/xml;charset=UTF-8");
                // The length is the UTF-8 byte count, matching the bytes written below. A
                // non-ASCII character such as "é" counts as 2, not 1.
                urlConnection.setRequestProperty("Content-Length", "" + Integer.toString(xmlInput.getBytes("UTF-8").length));
                urlConnection.setUseCaches(false);
                urlConnection.setDoInput(true);
                // Both the connect and read limits are 60000 ms.
                urlConnection.setConnectTimeout(60000);  //60 seconds timeout
                urlConnection.setReadTimeout(60000);

                //Send request
                DataOutputStream wr = new DataOutputStream (urlConnection.getOutputStream());
                wr.write(xmlInput.getBytes("UTF-8"));
                wr.flush();
                wr.close();

                //Get Response
                InputStream is = urlConnection.getInputStream();
                // getInputStream throws for HTTP statuses of 400 and above, so error replies land
                // in the catch and yield an empty output. The reader decodes with the platform
                // default charset.
                BufferedReader rd = new BufferedReader(new InputStreamReader(is));
                String line;
                StringBuffer response = new StringBuffer();
                while((line = rd.readLine()) != null) {
                    response.append(line);
                    // readLine strips line terminators, so each line is followed by '\r'. A
                    // two-line reply "a\nb" becomes "a\rb\r".
                    response.append('\r');
                }
                rd.close();
                output = response.toString();


            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            return output;
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (listener != null) {
                // Runs on the main thread after doInBackground. It reports code 31 for both a
                // filled and an empty result.
                listener.onResult(31, result);
            }
        }

        /**
         * If setup fails, the stack trace is printed and the previous default socket factory stays
         * in place.
         */
        private void initSslContext() {

            SSLContext sc;
            try {
                sc = SSLContext.getInstance("TLS");
                // null trust managers use the platform's default certificate validation
                sc.init(null, null, new SecureRandom());
                HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
    }
}
