/*
 * Runs as an IotaConnectWifiTask that posts a payment to a device, polls the device for the
 * transaction's outcome, and hands the final BalanceResponse to a delegate. onConnect relies on
 * onPreConnect having stored the transaction ID, data and key and seeded a default response with
 * code 17. onConnect posts a Pay form. When the device answers code 11, it keeps posting Balance
 * forms until a final code arrives or the retries run out. onDisconnect delivers whatever
 * balanceResponse holds at that point, and both closing callbacks reset the door key's lockState
 * to 0.
 */
package pk.jalnonix.payninja_feature;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import pk.jalnonix.payninja_feature.models.BalanceResponse;
import pk.jalnonix.payninja_feature.models.PayResponse;
import pk.calratra.sdk.IotaConnectWifiTask;

public class UnLockDoorTask extends IotaConnectWifiTask<UnLockDoorTask.IDoorKeyStateChanged> {

    private DoorKey doorKey;
    private String transactionID;
    private String data;
    private String key;
    private BalanceResponse balanceResponse;

    /**
     * Package-private. The same DoorKey is given to the base class and kept here so that lockState
     * can be updated.
     */
    UnLockDoorTask(Context context, DoorKey doorKey) {
        super(context,doorKey);
        this.doorKey = doorKey;
    }

    @Override
    public int onPreConnect(String... params) {
        Log.d("UnLockDoorSteps","Start: "+Thread.currentThread().getId()+"" + " ====");
            // Expects at least three params, in the order transaction ID, data, key; fewer throw
            // ArrayIndexOutOfBoundsException.
            this.transactionID = params[0];
            this.data = params[1];
            this.key = params[2];
        balanceResponse = new BalanceResponse();
            // Code 17 is the default delivered on disconnect if no later response replaces it.
            balanceResponse.code = 17;
        return 1;
    }

    @Override
    public int onConnect() throws IOException {
        Log.d("Connection successful","Connect201");
        // Unlock Door
        RequestBody formBody = new FormBody.Builder()
                .add("type", "Pay")
                .add("transactionID",transactionID)
                .add("data", data)
                .add("key", key)
                .build();
        OkHttpClient client =  WebService.getOkHttpClient(true);

        // The same endpoint serves both request kinds, which are told apart by the type field.
        Request request = new Request.Builder()
                .url(pk.jalnonix.apicalls.ServerHost.url("http://192.168.4.1/PAY"))
                .post(formBody)
                .build();
        try (Response response = client.newCall(request).execute()) {
        Log.d("Connection successful", "WithoutPullTransactionid" + transactionID);
        // A lost context ends the call with 0 before the body is read.
        if(getContext() == null)
            return 0;
        if(response!=null) {
            if (response.isSuccessful() && response.body() != null) {
                String str = response.body().string();
                if (str != null) {
                    Log.d("IotaConnectWifiTask","" + str);
                    Log.d("ResponseWithOutPull","" + str);
                    PayResponse result = new Gson().fromJson(str, PayResponse.class);
                    if(result != null) {
                        // Code 11 in answer to the Pay request starts polling; other codes skip
                        // it.
                        if (result != null && result.code == 11) {
                            int milliSecond = 500;
                            boolean okay = false;
                            // At most 60 polls with a 500 ms wait before each, so about 30 seconds
                            // of waiting plus request time before giving up.
                            for (int maxTryCount = 0; maxTryCount < 60 && !okay; maxTryCount++) {
                                threadSleep(milliSecond);
                                Log.d("IotaConnectWifiTask"," Resume after " + milliSecond + "ms");
                                // Poll the transaction result
                                RequestBody formBodyPull = new FormBody.Builder()
                                        .add("type", "Balance")
                                        .add("transactionID", transactionID)
                                        .build();
                                Request requestTransactionID = new Request.Builder()
                                        .url(pk.jalnonix.apicalls.ServerHost.url("http://192.168.4.1/PAY"))
                                        .post(formBodyPull)
                                        .build();
                                try {
                                    Log.d("Connection successful", "WithPullTransactionId" + transactionID);
                                    try (Response responseData = client.newCall(requestTransactionID).execute()) {
                                    if(responseData != null) {
                                        if (responseData.isSuccessful() && responseData.body() != null) {
                                            String resultPull = responseData.body().string();
                                            if(resultPull != null) {
                                                Log.d("IotaConnectWifiTask",  "" + resultPull);
                                                BalanceResponse balanceResponses = new Gson().fromJson(resultPull, BalanceResponse.class);
                                                if (balanceResponses != null) {
                                                    if(balanceResponses.code != 0) {
                                                        switch (balanceResponses.code) {
                                                            // Code 11 sets lockState to 2 and falls through to
                                                            // accept the response like the other listed codes.
                                                            // Codes 12 to 16 and 18 to 20 also stop polling,
                                                            // while 0 or any unlisted code, such as 17, leaves
                                                            // okay false and polls again.
                                                            case 11:
                                                                doorKey.lockState = 2;
                                                            case 18:
                                                            case 19:
                                                            case 20:
                                                            case 12:
                                                            case 13:
                                                            case 14:
                                                            case 15:
                                                            case 16:
                                                                balanceResponse = balanceResponses;
                                                                okay = true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    }
                                } catch (Exception e) {
                                    Log.e("Pull Request Exception", "" + e);
                                    String message = e.getMessage();
                                    // Either of these connection-loss messages ends onConnect with
                                    // 1 at once. Any other exception is only logged, and the next
                                    // poll is tried.
                                    if (message != null && (message.contains("Machine is not on the network") || message.contains("Software caused connection abort"))) {
                                        return 1;
                                    }
                                }
                            }
                            if(!okay){
                                publishProgress("lock_state","No response received");
                                // balanceResponse is still the seeded object here, so its code
                                // changes from 17 to 16 for the delegate.
                                balanceResponse.code = 16;
                            }
                        }
                        if(result != null) {
                            // A code 18 in answer to the Pay request is final: the same body is
                            // parsed again as the BalanceResponse.
                            if (result.code == 18) {
                                balanceResponse = new Gson().fromJson(str, BalanceResponse.class);
                            }
                        }
                    }
                    // Returns 0 whenever a body was read, whatever the codes. An unsuccessful
                    // response or a missing body falls through to 1.
                    return 0;
                }
            }
        }
        }
        return 1;
    }

    @Override
    public void onConnectionFailed(IotaConnectWifiTask<IDoorKeyStateChanged>.IotaFailure failure) {
        // Resets lockState before the failure is reported, which happens only when both the
        // delegate and the context are still present.
        doorKey.lockState = 0;
            Context context = getContext();
            IDoorKeyStateChanged delegate = getDelegate();
            if (delegate != null && context != null) {
                delegate.onStateChangedFailed(context, doorKey, failure);
            }
    }

    @Override
    public void onDisconnect() {
        // lockState is reset before onResponse, so the delegate sees 0 even after a code 11 set it
        // to 2.
        doorKey.lockState = 0;
            IDoorKeyStateChanged delegate = getDelegate();
            if (delegate != null && balanceResponse != null) {
                delegate.onResponse(balanceResponse);
            }
    }




    /**
     * Outcome callbacks: onResponse gets the final or default BalanceResponse on disconnect, and
     * onStateChangedFailed is called when the connection fails.
     */
    public interface IDoorKeyStateChanged extends IotaConnectWifiTask.IIotaStateChanged {
        void onResponse(BalanceResponse balanceResponse);
        void onStateChangedFailed(Context context, DoorKey doorKey, IotaConnectWifiTask<IDoorKeyStateChanged>.IotaFailure failure);
    }

}
