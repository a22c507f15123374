/*
 * Hands every received broadcast unchanged to a new analytics CampaignTrackingReceiver, which does
 * all the campaign handling.
 */
package pk.jalnonix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.analytics.CampaignTrackingReceiver;

public class BroadcastreceiverCampaign extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
// Pass the intent to other receivers.
        CampaignTrackingReceiver receiver =
                new CampaignTrackingReceiver();
        receiver.onReceive(context, intent);
    }
}
