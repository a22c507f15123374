/*
 * Shows a message passed in the starting Intent as a dialog over an otherwise empty screen.
 * onCreate reads the "message" and "isNewVersion" extras, and showMessage builds the dialog. When
 * isNewVersion is true, the OK button becomes an update button that opens the store listing, and a
 * Later button appears. Either button dismisses the dialog and finishes the activity.
 */
package pk.jalnonix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class MessageActivity extends Activity {
	
	Dialog customDialog;
	Boolean isNewVersion = false;
	private static final String APP_PNAME = "pk.chalo";

	  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent it = getIntent();
		String message = it.getStringExtra("message");
		// Defaults to false when the extra is absent, which leaves a single OK button.
		isNewVersion = it.getBooleanExtra("isNewVersion", false);
		showMessage(message);
	}

	/** The pushed message; a new version's message offers the store page. Closing it closes the screen. */
	private void showMessage(String message) {
		customDialog = new Dialog(this, R.style.MyDialogTheme);
		customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		customDialog.setContentView(R.layout.custom_dialog_message_material);
		// Back presses and outside taps cannot close the dialog, so only the buttons end the
		// activity.
		customDialog.setCancelable(false);
		((TextView) customDialog.findViewById(R.id.customDialog_titleText)).setText(R.string.app_name);
		((TextView) customDialog.findViewById(R.id.movie_name)).setText(message);
		Button ok = (Button) customDialog.findViewById(R.id.customDialog_okBtn);
		Button later = (Button) customDialog.findViewById(R.id.customDialog_cancel);
		ok.setText(isNewVersion ? R.string.splash_update : R.string.splash_ok);
		later.setText(R.string.splash_later);
		later.setVisibility(isNewVersion ? View.VISIBLE : View.GONE);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isNewVersion) {
					openStorePage();
				}
				customDialog.dismiss();
				finish();
			}
		});
		later.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				customDialog.dismiss();
				finish();
			}
		});
		customDialog.show();
	}

	private void openStorePage() {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PNAME)));
	}
	
}
