/*
 * Builds the side menu view from the user data in Navigator.userInfoPrefs and a few Navigator
 * statics. onCreateView chooses between two states of the same views by loginType: values 1, 2 and
 * 3 show the logged-in state with balance, name, email, phone and picture, and any other value,
 * including a missing key read as 0, shows the logged-out state. Pictures go to
 * Navigator.imageLoader together with a placeholder bitmap. A nested AsyncTask provides a
 * background path that fetches, square-crops and rounds a picture into profilePic.
 */
package pk.jalnonix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class SlidingMenuFragment extends Fragment{

	private LinearLayout loginMenuOption;
	private ImageView profilePic;
	private RelativeLayout shareMenuOptions , refreshButton;

	@Override
	public View onCreateView(LayoutInflater inf, ViewGroup container, Bundle savedInstanceState)
	{
		// With a null root the inflated view is left unattached, and the returned view is added by
		// the fragment host.
		View v = inf.inflate(R.layout.leftmenu_new, null);
		ImageView login_logout_Icon = (ImageView)v.findViewById(R.id.login_logout_Icon);
		profilePic = (ImageView)v.findViewById(R.id.about_pic);
		loginMenuOption =(LinearLayout) v.findViewById(R.id.loginMenuOption);
		// refreshButton and shareMenuOptions are looked up by the same id, so both fields hold one
		// holder view, whose visibility and click handling are set through refreshButton.
		refreshButton = (RelativeLayout) v.findViewById(R.id.shareMenuOptionHolder);
		TextView login_logout_Text = (TextView)v.findViewById(R.id.login_logout_Text);
		TextView emailId = (TextView)v.findViewById(R.id.emailID);
		TextView name =(TextView) v.findViewById(R.id.name);
		TextView balanceMenu =(TextView)v.findViewById(R.id.balanceMenu);
		TextView balanceHeading =(TextView)v.findViewById(R.id.balanceHeading);
		TextView phoneNo =(TextView)v.findViewById(R.id.phone);
		ImageView iconincom =(ImageView)v.findViewById(R.id.iconincom);
		shareMenuOptions = (RelativeLayout) v.findViewById(R.id.shareMenuOptionHolder);
		if(Navigator.userInfoPrefs.getInt("loginType", 0)==1 ||Navigator.userInfoPrefs.getInt("loginType", 0)==2 || Navigator.userInfoPrefs.getInt("loginType", 0)==3 )
		{
			refreshButton.setVisibility(View.VISIBLE);
			balanceMenu.setVisibility(View.VISIBLE);
			balanceHeading.setVisibility(View.VISIBLE);
			balanceMenu.setText(Navigator.getFromattedAmount());
			login_logout_Icon.setImageDrawable(getResources().getDrawable(R.drawable.logout));
			login_logout_Text.setText("Logout");
			name.setText(Navigator.userInfoPrefs.getString("name", ""));
			emailId.setText(Navigator.userInfoPrefs.getString("email", ""));
			
			// iconincom is hidden only when a verified number is stored and is_phone_confirmed
			// equals "yes" in any case; otherwise it keeps its layout visibility.
			if(!Navigator.userInfoPrefs.getString("verified_phoneno","").equals("") && Navigator.is_phone_confirmed.equalsIgnoreCase("yes")){
				iconincom.setVisibility(View.GONE);
			}
			
			// If the stored number is empty, phoneNo keeps whatever text the layout gives it.
			if(!Navigator.userInfoPrefs.getString("verified_phoneno","").equals("")){
				phoneNo.setText(Navigator.userInfoPrefs.getString("verified_phoneno","Phone No."));
			}
			
			int user_authType = Navigator.userInfoPrefs.getInt("loginType", 0);
			String user_pick_URL = Navigator.userInfoPrefs.getString("user_picture", "");
			if(user_pick_URL.equals(""))
				user_pick_URL = "";
			// Both branches decode the same placeholder; when no URL is stored, the loader gets an
			// empty string, as in the logged-out branch.
			if(!user_pick_URL.equals("")) {

				Bitmap defaultIcon = BitmapFactory.decodeResource(getResources(), R.drawable.person_placeholder);
				Navigator.imageLoader.DisplayImageRounded(user_pick_URL, profilePic, defaultIcon);
			}
			else {
				Bitmap defaultIcon = BitmapFactory.decodeResource(getResources(), R.drawable.person_placeholder);
				Navigator.imageLoader.DisplayImageRounded("", profilePic, defaultIcon);
			}
		}
		else
		{
			login_logout_Icon.setImageDrawable(getResources().getDrawable(R.drawable.login));
			login_logout_Text.setText("Login");
			emailId.setVisibility(View.GONE);
			phoneNo.setVisibility(View.GONE);
			iconincom.setVisibility(View.GONE);
			refreshButton.setVisibility(View.GONE);
			name.setText("Not logged in");
			Bitmap defaultIcon = BitmapFactory.decodeResource(getResources(), R.drawable.person_placeholder);
			Navigator.imageLoader.DisplayImageRounded("", profilePic, defaultIcon);
		}
		
		// A tap hides the holder only until the next onCreateView, which sets its visibility again
		// from loginType.
		refreshButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				refreshButton.setVisibility(View.GONE);
			}
		});

		return v;
	}
    
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	/**
	 * doInBackground does the download and both crops off the UI thread and stores the result in
	 * roundedBitmap; onPostExecute runs on the UI thread after it, so the field is written before
	 * profilePic reads it.
	 */
	private class LongOperation extends AsyncTask<String, Void, String> {
		private Bitmap roundedBitmap;
		private String url;
        
		public LongOperation( String url) {
			this.url =  url;
        }

		@Override
        protected String doInBackground(String... params) {
			roundedBitmap = Navigator.cropToSquare(Navigator.getBitmapFromURL(url));
			roundedBitmap = RoundedImageView.getCroppedBitmap(roundedBitmap, 86);
			return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
        	profilePic.setImageBitmap(roundedBitmap);
        }

        @Override
        protected void onPreExecute() {}

        @Override
        protected void onProgressUpdate(Void... values) {}
    }
	
	/**
	 * Passes 0 as the layout resource and returns convertView unchanged, so getView creates no
	 * view of its own and returns null when nothing is recycled.
	 */
	public class SampleAdapter extends ArrayAdapter<SampleItem> {

        public SampleAdapter(Context context) {
            super(context, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return convertView;
        }
    }

    /**
     * Pairs a tag string with an int, both set once in the constructor.
     */
    private class SampleItem {
        public String tag;
        public int iconRes;
        
        public SampleItem(String tag, int iconRes) {
            this.tag = tag;
            this.iconRes = iconRes;
        }
    }

}
