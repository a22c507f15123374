/*
 * Saves the install referrer string from the incoming intent into shared preferences, then parses
 * it as a URL query and saves each value whose key is listed in Navigator.sources under that key.
 * The preferences object is created lazily into the shared Navigator.userInfoPrefs field when
 * unset. The intent is then handed to the analytics CampaignTrackingReceiver.
 */
package pk.jalnonix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.analytics.CampaignTrackingReceiver;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class Broadcastreceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getExtras().getString("referrer", "");
        if(Navigator.userInfoPrefs==null) {
            Navigator.userInfoPrefs = context.getSharedPreferences("CUSTOMER_DATA_PREF", Context.MODE_PRIVATE);
        }
        // The raw string is stored before parsing, so it persists even if decoding fails.
        Navigator.userInfoPrefs.edit().putString("referrer",referrer).commit();
        try{
            Map<String, String> referrerMap = getHashMapFromQuery(referrer);
            for(String elm:Navigator.sources){
                String val = referrerMap.get(elm);
                if(val!=null){
                    Navigator.userInfoPrefs.edit().putString(elm,val).commit();

                }
            }

        }catch (UnsupportedEncodingException e){
            Log.e("Referrer Error", e.getMessage());

        }catch (IllegalArgumentException e){
            // URLDecoder throws this on malformed percent escapes; catching it lets the analytics
            // hand-off below still run.
            Log.e("Referrer Error", e.getMessage());

        }

        // Pass the intent to other receivers.
        CampaignTrackingReceiver receiver =
                new CampaignTrackingReceiver();
        receiver.onReceive(context, intent);
    }

    public static Map<String, String> getHashMapFromQuery (String query) throws UnsupportedEncodingException {
        Map<String, String> query_pairs = new LinkedHashMap<String, String>();
        String[] pairs = query.split("&");
        for (String pair : pairs){
            String[] keyvalue = pair.split("=");
            // A pair without a value is skipped, so "a=1&b" yields {a=1}; "a=b=c" keeps only "b";
            // a repeated key overwrites the earlier value.
            if(keyvalue.length>1){
                query_pairs.put(URLDecoder.decode(keyvalue[0], "UTF-8"), URLDecoder.decode(keyvalue[1], "UTF-8"));
            }

        }
        return query_pairs;
    }}
