package pk.jalnonix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

public class MessageActivity extends Activity {
	
	Dialog customDialog;
	Boolean isNewVersion = false;
	private static final String APP_PNAME = "pk.chalo";

	  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// A missing isNewVersion extra reads as false.
		Intent it = getIntent();
		String message = it.getStringExtra("message");
		isNewVersion = it.getBooleanExtra("isNewVersion", false);
		
	}
	
}
