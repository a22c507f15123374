/*
 * Handles a tap on a posted notification. It removes the notification whose id is in the extras,
 * collapses system dialogs, then opens the "url" extra in whatever app handles ACTION_VIEW. It
 * shows a toast instead when that string is absent, does not match Patterns.WEB_URL, or no
 * activity can be started for it.
 */
package pk.jalnonix;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.widget.Toast;

public class NotificationReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		
		CancelNotification(context, intent.getExtras()
				.getInt("id"));
		context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
		
		String url = "";
		
		if(intent.getExtras().containsKey("url")){
			
			url = intent.getExtras().getString("url");
		}
		
		if(Patterns.WEB_URL.matcher(url).matches()){
			
			try{
				
				
				Intent urlIntent = new Intent(
						Intent.ACTION_VIEW, Uri.parse(url));
				// A receiver's context has no activity task, so starting an activity from it needs
				// FLAG_ACTIVITY_NEW_TASK.
				urlIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(urlIntent);
			}
			catch(Exception e){
				
				Toast.makeText(context, "Sorry, url is not valid for this download", Toast.LENGTH_SHORT).show();
			}
		}
		else{
			
			Toast.makeText(context, "Sorry, url is not valid for this download", Toast.LENGTH_SHORT).show();	
		}
	}

	public static void CancelNotification(Context ctx, int notifyId) {
		String ns = Context.NOTIFICATION_SERVICE;
		NotificationManager nMgr = (NotificationManager) ctx
				.getSystemService(ns);
		nMgr.cancel(notifyId);
	}

}
