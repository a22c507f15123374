/*
 * Shows a referral screen: a one-image tutorial pager whose headings are built from referral
 * amounts held on Navigator, a banner ad, and a share button that opens a dialog for sending the
 * referral message by SMS or by any text-sharing app. onCreate runs a fixed sequence: view lookup,
 * click wiring, filling the tutorial text and lists, attaching the pager adapter, then the ad
 * request. The images and imagesHeading lists are shared by reference with ImagePagerAdapter,
 * which reads images for the page count and both lists by position. The share dialog lives in the
 * dialogShare field, which the button and dialog handlers check before showing or dismissing it.
 */
package pk.jalnonix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Telephony;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;

public class ShareActivity extends Activity {
	private ShareActivity context;
	private static final String STATE_POSITION = "STATE_POSITION";
	ArrayList<Integer> images = new ArrayList<>();
	ArrayList<String> imagesHeading = new ArrayList<>();
	ViewPager pager;
	GestureDetector gestureDetector;
	MovieTrailerDetailsActivity.DateTimeCardAdapter mAdapter;
	Integer startFromPageNo;
	private LinearLayout imageGallery;
	private LinearLayoutManager mLayoutManager;
	private RecyclerView mRecyclerView;
	private Button shareButtonLayout;
	private TextView balance;
	private Dialog dialogShare;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		// View lookups come first because addEvents and addTutorials dereference shareButtonLayout
		// and balance, which stay null until intilization runs.
		intilization();
		addEvents();
		addTutorials();
		// The lists are filled before the adapter is attached, so the pager already has its page
		// when it first asks for the count.
		setAdapters();
		showDFPAd();
	}

	private void showDFPAd() {

		PublisherAdView adView = (PublisherAdView) findViewById(R.id.publisherAdView);
		PublisherAdRequest request = new PublisherAdRequest.Builder()
				.build();
		adView.loadAd(request);
	}

	private void setAdapters() {
		ImagePagerAdapter adapter = new ImagePagerAdapter(images, imagesHeading);
		pager.setAdapter(adapter);
		pager.setCurrentItem(0);
	}

	private void addEvents() {

		shareButtonLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps are ignored while a share dialog is on screen, so repeated taps cannot
				// stack several dialogs.
				if (dialogShare != null && dialogShare.isShowing()) {
					return;
				}
				showDialogShare();
			}
		});
	}

	protected void showDialogShare() {
		// A new Dialog is built on every call and replaces the field, so the dismiss checks in the
		// handlers act on the latest one.
		dialogShare = new Dialog(this);
		dialogShare.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogShare.setContentView(R.layout.custom_dialog_share);
		dialogShare.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimationrtr;
		TextView shareMessage = (TextView) dialogShare.findViewById(R.id.shareMessage);
		shareMessage.setText(Navigator.shareMessage);
		Button shareContacts = (Button) dialogShare
				.findViewById(R.id.shareContacts);
		Button shareOthers = (Button) dialogShare.findViewById(R.id.shareOthers);
		shareContacts.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The SMS activity is started first, and the dialog is then dismissed if it is
				// still showing.
				sendSms();
				if (dialogShare != null && dialogShare.isShowing()) {
					dialogShare.dismiss();
				}
			}
		});
		shareOthers.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				// Message and URL are joined with a space and a newline, e.g. message "Join" and
				// URL "U" give "Join \nU"; the SMS path joins them with a single space instead.
				sendIntent.putExtra(Intent.EXTRA_TEXT, Navigator.referrerFlowMessage + " \n" + Navigator.referrerFlowUrl);
				sendIntent.setType("text/plain");
				startActivity(sendIntent);
				if (dialogShare != null && dialogShare.isShowing()) {
					dialogShare.dismiss();
				}
			}
		});
		Button cancel = (Button) dialogShare.findViewById(R.id.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogShare.dismiss();
			}
		});
		dialogShare.show();
	}

	protected void sendSms() {

		if (Build.VERSION.SDK_INT >= 19) { // At least KitKat
			String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(this);

			Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
			sendIntent.setType("text/plain");
			sendIntent.setData(Uri.parse("smsto:"));
			sendIntent.putExtra("sms_body", Navigator.referrerFlowMessage + " " + Navigator.referrerFlowUrl);

			if (defaultSmsPackageName != null) { // Can be null if there is no default; then the user picks any app that supports this intent.
				sendIntent.setPackage(defaultSmsPackageName);
			}
			startActivity(sendIntent);

		} else { // Older versions
			// Before API 19 there is no default-SMS-app lookup, so a view intent typed as the
			// SMS/MMS directory carries the same body.
			Intent smsIntent = new Intent(Intent.ACTION_VIEW);
			smsIntent.setType("vnd.android-dir/mms-sms");
			smsIntent.putExtra("sms_body", Navigator.referrerFlowMessage + " " + Navigator.referrerFlowUrl);
			startActivity(smsIntent);
		}

	}

	private void addTutorials() {
		images.add(R.drawable.referalflow1);
		imagesHeading.add(getResources().getString(R.string.share1));
		imagesHeading.add(getResources().getString(R.string.share2));

		// The amounts are compared as strings, ignoring case: referral "100" and referee "100"
		// give the heading ending "worth 100 amount for you and your friend(s)", while "100" and
		// "50" give one ending "worth 100 for you & 50 for your friend(s)".
		if(Navigator.referralAmount.equalsIgnoreCase(Navigator.referreAmount)){
			imagesHeading.add("Get JalnoNix balance worth " + Navigator.referralAmount + " amount for you and your friend(s)");
		}
		else {
			imagesHeading.add("Get JalnoNix balance worth " + Navigator.referralAmount + " for you & " + Navigator.referreAmount + " for your friend(s)");
		}
		// The text is set first because setColor is then handed the view's current text along with
		// the amount.
		balance.setText("Follow these steps to get " + Navigator.referralAmount +" on each SIGN UP.");
		Navigator.setColor(balance, balance.getText().toString(), Navigator.referralAmount, getResources().getColor(R.color.black), 1.5f);

	}

	private void intilization() {
		context = this;
		pager = (ViewPager) findViewById(R.id.pager);
		shareButtonLayout = (Button) findViewById(R.id.shareButtonLayout);
		balance =(TextView) findViewById(R.id.balance);
	}

	@Override
	public void onSaveInstanceState(Bundle out) {
		super.onSaveInstanceState(out);
		// Only the pager position is written, under STATE_POSITION; the adapter adds nothing
		// because its saveState returns null.
		out.putInt(STATE_POSITION, pager.getCurrentItem());
	}

	/**
	 * Pages are built on demand from the activity's image and heading lists, and each page's own
	 * view serves as its key.
	 */
	private class ImagePagerAdapter extends PagerAdapter {

		private ArrayList<Integer> imagesList;
		private ArrayList<String> imagesHeading;
		private LayoutInflater inflater;

		ImagePagerAdapter(ArrayList<Integer> imagesList, ArrayList<String> imagesHeading) {
			this.imagesList = imagesList;
			this.imagesHeading = imagesHeading;
			inflater = getLayoutInflater();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The key from instantiateItem is the page view itself, so it can be cast and removed
			// directly.
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public Object instantiateItem(ViewGroup view, final int position) {
			// Inflating with attachToRoot false lets the page be added to the container below and
			// then returned as its key.
			View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
			ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
			TextView imagesHeading = (TextView) imageLayout.findViewById(R.id.imageHeading);

			imageView.setImageResource(images.get(position));
			imagesHeading.setVisibility(View.VISIBLE);
			// The local TextView shadows the field of the same name, so this. is needed to reach
			// the heading list; the heading is read at the same position as the image.
			imagesHeading.setText(this.imagesHeading.get(position));
			view.addView(imageLayout, 0);

			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Since every key is its page view, a page matches its key only when the two are
			// equal.
			return view.equals(object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}
	}

}
