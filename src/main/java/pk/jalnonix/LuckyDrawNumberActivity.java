/*
 * Collects three different mobile numbers, typed or picked from the device contacts, and posts
 * them with any contact names to a server endpoint. The three-slot array duplicatePhoneNo holds
 * one LuckyDrawNumberModel per field. The Done handlers and onActivityResult fill a slot only
 * after a length check and a duplicate check. Picking starts in getContactsDailog, which asks
 * Navigator for READ_CONTACTS before launching the picker with a per-field request code.
 * onSubmitResult syncs the slots with the field text, validates them, and calls
 * callPostContactsWebService, whose MyAsyncTask reports back through processFinish; the shared
 * Navigator.fullScreenPromotionOBJ supplies the title, image and message.
 */
package pk.jalnonix;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.models.FullScreenPromotion;
import com.models.LuckyDrawNumberModel;
import com.models.ResponseObj;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pk.jalnonix.activities.BaseActivity;

public class LuckyDrawNumberActivity extends BaseActivity implements MyAsyncResponse {
	private MyAsyncTask ast;
	private EditText et_phn1, et_phn2, et_phn3;
	private ImageView btn_phn1, btn_phn2, btn_phn3;
	private Button btnDone;
	private Toolbar toolbar;
	private TabLayout tabanim_tabs;
	private View progressBar;
	private TextView tvMessage;
	private ImageView ivIllustration;

	FullScreenPromotion fullScreenPromotion;
	/**
	 * Slot i mirrors field et_phn(i+1). All three start as fresh models, so every slot is non-null
	 * before any input, and the duplicate checks and onSubmitResult can call getMobileNo on them
	 * directly. Entries are replaced by new models on accepted input and rewritten in place only
	 * in onSubmitResult.
	 */
	LuckyDrawNumberModel[] duplicatePhoneNo= {new LuckyDrawNumberModel(),new LuckyDrawNumberModel(),new LuckyDrawNumberModel()};
	private boolean isRuntimePermissionRequested;

	/**
	 * Each picker button gets its own request code, so onActivityResult can tell which field and
	 * slot the picked contact belongs to.
	 */
	private final static int PICK_CONTACT_1 = 1311;
	private final static int PICK_CONTACT_2 = 2311;
	private final static int PICK_CONTACT_3 = 3311;
	/**
	 * Passed to Navigator.checkForPermission and matched again in onRequestPermissionsResult.
	 */
	private final static int REQUEST_CODE_PERMISSION_GET_CONTACTS = 1109;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.lucky_draw_get_number_layout);

		// Copies the reference into a field, so later nulling of the static in onBackPressed,
		// processFinish or onDestroy does not clear what this screen already holds.
		if(Navigator.fullScreenPromotionOBJ!=null){
			fullScreenPromotion=Navigator.fullScreenPromotionOBJ;
		}

		// This order is required: initilization binds the views that setToolbar and addEvent use,
		// and calling either one earlier would hit null view fields.
		initilization();
		setToolbar();
		addEvent();
	}

	private void setToolbar()
	{
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setBackgroundColor(getResources().getColor(R.color.white));
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				onBackPressed();
			}
		});
		tabanim_tabs.setVisibility(View.GONE);
		// Uses the promotion's screen title only when it is non-null and non-empty; otherwise a
		// fixed title is shown.
		if (fullScreenPromotion != null && fullScreenPromotion.getScreenTitle() != null && !fullScreenPromotion.getScreenTitle().equals("")) {
			setTitle(fullScreenPromotion.getScreenTitle());
		} else {
			setTitle("REFEER YOUR FRIENDS");
		}
	}

	private void addEvent(){
		// With a promotion present, its second message must be non-empty or the activity finishes
		// at once. Without any promotion, the screen stays open and keeps the layout's own text
		// and image.
		if(fullScreenPromotion!=null) {
			if (fullScreenPromotion.getImage() != null) {
				Glide.with(getActivity())
						.load(fullScreenPromotion.getImage())
						.apply(new RequestOptions().placeholder(R.drawable.promotion_placeholder))
						.transition(DrawableTransitionOptions.withCrossFade())
						.into(ivIllustration);
			}

			if (fullScreenPromotion.getMessage_2() != null && !fullScreenPromotion.getMessage_2().equals("")) {
					tvMessage.setText(fullScreenPromotion.getMessage_2());
			} else {
					finish();
			}
		}

		// All three picker buttons share one handler; the clicked view's id later selects the
		// request code in showContactsChooser.
		btn_phn1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getContactsDailog(v);
			}
		});
		
		btn_phn2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getContactsDailog(v);
			}
		});
		
		btn_phn3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getContactsDailog(v);
			}
		});
		
		et_phn1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Acts only on IME_ACTION_DONE. An empty field shows a toast and returns false,
				// leaving the key to default handling. Every other Done press is consumed (returns
				// true), including one with an invalid or duplicate number, so focus stays put
				// until the number is accepted.
				LuckyDrawNumberModel number=new LuckyDrawNumberModel();

				if(actionId==EditorInfo.IME_ACTION_DONE){
					if (et_phn1.getText().toString().length() == 0) {
						Toast.makeText(getApplicationContext(),
								getResources().getString(R.string.enter_mob_number),
								Toast.LENGTH_LONG).show();
						return false;
					}else {
						if (isValidPhone(et_phn1.getText().toString())) {
							String mobileNo=et_phn1.getText().toString();
							boolean isReplace=false;
							number.setMobileNo(mobileNo);
							// The duplicate scan runs only once slot 0 already holds a number. It
							// compares against all three slots case-insensitively, including slot
							// 0 itself, so pressing Done again on an already stored number in
							// field 1 counts as a duplicate and leaves the slot unchanged.
							// Example: slot 0 holds 03001234567 and the user types 03001234567
							// again; the unique-number toast appears.
							if(duplicatePhoneNo[0]!=null && duplicatePhoneNo[0].getMobileNo()!=null && !duplicatePhoneNo[0].getMobileNo().equalsIgnoreCase("")) {
								for (int i = 0; i < duplicatePhoneNo.length; i++) {
									if (mobileNo.equalsIgnoreCase(duplicatePhoneNo[i].getMobileNo())) {
										Toast.makeText(getApplicationContext(),
												getResources().getString(R.string.enter_unique_mob_number),
												Toast.LENGTH_SHORT).show();
										isReplace = true;
										break;
									}
								}

								if (!isReplace) {
									duplicatePhoneNo[0] = number;
									et_phn1.setText(number.getMobileNo());
									et_phn2.requestFocus();
								}
							}else{
								// With slot 0 still empty, no comparison is made and the number is
								// stored straight away.
								duplicatePhoneNo[0] = number;
								et_phn1.setText(number.getMobileNo());
								et_phn2.requestFocus();
							}
						} else {
							Toast.makeText(getApplicationContext(), getResources().getString(R.string.enter_valid_mob_number),
									Toast.LENGTH_LONG).show();
						}
					}
					// Returning true here consumes the Done action whether or not the number was
					// stored.
					return true;
				}
				return false;
			}
		});
		
		et_phn2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean isReplace = false;
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				LuckyDrawNumberModel number=new LuckyDrawNumberModel();
				boolean isDuplicate = false;
				if (actionId == EditorInfo.IME_ACTION_DONE) {
						if (et_phn2.getText().toString().length() == 0) {
							Toast.makeText(getApplicationContext(), getResources().getString(R.string.enter_mob),Toast.LENGTH_LONG).show();
							return false;
						} else {
							if (isValidPhone(et_phn2.getText().toString())) {
								String mobileNo=et_phn2.getText().toString();
								number.setMobileNo(mobileNo);
								// As in field 1, the scan depends on slot 0 being filled. If field
								// 1 is still empty, field 2's number is stored without being
								// compared with slot 2.
								if(duplicatePhoneNo[0]!=null && duplicatePhoneNo[0].getMobileNo()!=null && !duplicatePhoneNo[0].getMobileNo().equalsIgnoreCase("")) {
									for (int i = 0; i < duplicatePhoneNo.length; i++) {
										if (mobileNo.equalsIgnoreCase(duplicatePhoneNo[i].getMobileNo())) {
											Toast.makeText(getApplicationContext(),
													getResources().getString(R.string.enter_unique_mob_number),
													Toast.LENGTH_SHORT).show();
											isDuplicate = true;
											break;
										}else if(i==1){
											isReplace=true;
										}
									}

									// Only a number that matched no slot replaces slot 1, and
									// focus then moves on to field 3.
									if (!isDuplicate) {
										duplicatePhoneNo[1] = number;
										et_phn2.setText(number.getMobileNo());
										et_phn3.requestFocus();
									}
								}else{
									duplicatePhoneNo[1] = number;
									et_phn2.setText(number.getMobileNo());
									et_phn3.requestFocus();
								}

							} else {
								Toast.makeText(getApplicationContext(), getResources().getString(R.string.enter_valid_mob_number),
										Toast.LENGTH_LONG).show();
							}
						}
						return true;
				}
				return false;
			}
		});
		
		et_phn3.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				LuckyDrawNumberModel number=new LuckyDrawNumberModel();
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					if (et_phn3.getText().toString().length() == 0) {
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.enter_mob),Toast.LENGTH_LONG).show();
						return false;
					} else {
						if (isValidPhone(et_phn3.getText().toString())) {
							String mobileNo=et_phn3.getText().toString();
							boolean isReplace=false;
							number.setMobileNo(mobileNo);
							// Same rule as the other fields: with slot 0 filled, the new number
							// must differ from every stored slot, including this field's own
							// earlier value.
							if(duplicatePhoneNo[0]!=null && duplicatePhoneNo[0].getMobileNo()!=null && !duplicatePhoneNo[0].getMobileNo().equalsIgnoreCase("")) {
								for (int i = 0; i < duplicatePhoneNo.length; i++) {
									if (mobileNo.equalsIgnoreCase(duplicatePhoneNo[i].getMobileNo())) {
										Toast.makeText(getApplicationContext(),
												getResources().getString(R.string.enter_unique_mob_number),
												Toast.LENGTH_SHORT).show();
										isReplace = true;
										break;
									}
								}

								// Field 3 is the last one, so an accepted number ends entry by
								// clearing focus from all fields and hiding the keyboard instead
								// of moving focus forward.
								if (!isReplace) {
									duplicatePhoneNo[2] = number;
									et_phn3.setText(number.getMobileNo());
									et_phn1.clearFocus();
									et_phn2.clearFocus();
									et_phn3.clearFocus();
									hideKeyboard();
								}
							}else{
								duplicatePhoneNo[2] = number;
								et_phn3.setText(number.getMobileNo());
								et_phn1.clearFocus();
								et_phn2.clearFocus();
								et_phn3.clearFocus();
								hideKeyboard();
							}
						} else {
							Toast.makeText(getApplicationContext(), getResources().getString(R.string.enter_valid_mob_number),
									Toast.LENGTH_LONG).show();
						}
					}
					return true;
				}
				return false;
			}
		});
		
		btnDone.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				StringBuilder sb = new StringBuilder();
				onSubmitResult();
			}
		});
		
	}
	
	/**
	 * First rejects input made entirely of letters, then requires a length of 11 to 13 characters
	 * inclusive. Nothing else is checked. For example, 03001234567 (11 characters) and
	 * +923001234567 (13) pass, 12345 fails on length, and abc12345678 (11) passes because the
	 * regex must match the whole string.
	 */
	private boolean isValidPhone(String phone) {
		
		if(Pattern.matches("[a-zA-Z]+", phone)) {
	         return false;
	      }
	      if(phone.length() < 11 || phone.length() > 13) {
	         return false;
	         
	      }
	      return true; 
	      }
	
	/**
	 * Clears the shared promotion so that a later launch of this screen does not pick up a stale
	 * one.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Navigator.fullScreenPromotionOBJ = null;
		finish();
	}
	
	private void initilization()
	{
		toolbar = (Toolbar) findViewById(R.id.toolbar);

		tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
		progressBar = findViewById(R.id.progressBar);

		tvMessage = (TextView)findViewById(R.id.tv_msg);
		ivIllustration= (ImageView) findViewById(R.id.illustration);

		et_phn1 = (EditText) findViewById(R.id.et_phn1);
		et_phn2 = (EditText) findViewById(R.id.et_phn2);
		et_phn3 = (EditText) findViewById(R.id.et_phn3);
		
		btn_phn1 = (ImageView)findViewById(R.id.btn_phn1);
		btn_phn2 = (ImageView)findViewById(R.id.btn_phn2);
		btn_phn3 = (ImageView)findViewById(R.id.btn_phn3);
		
		btnDone = (Button)findViewById(R.id.btn_done);
	}

	/**
	 * Opens the picker for the clicked button only when Navigator.checkForPermission returns true;
	 * otherwise only the flag is reset.
	 */
	private void getContactsDailog(View v) {
		if (Navigator.checkForPermission(getActivity(), Manifest.permission.READ_CONTACTS, REQUEST_CODE_PERMISSION_GET_CONTACTS, getString(R.string.get_contacts_msg_network))) {
			showContactsChooser(v);
		} else {
			isRuntimePermissionRequested = false;
		}
	}

	/**
	 * Only grantResults[0] is examined. An empty results array, which comes with a cancelled
	 * request, is treated the same as a denial and shows the toast.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
		case REQUEST_CODE_PERMISSION_GET_CONTACTS :
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				showContactsChooser(null);
			} else {
				Toast.makeText(this, getString(R.string.permission_denied_contacts), Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
		// Runs for every request code, including those passed to the superclass.
		isRuntimePermissionRequested = false;
	}

	/**
	 * Maps the button id to its request code. A null view, or any other view, launches no picker.
	 */
	public void showContactsChooser(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		if(v!=null && (v.getId() == R.id.btn_phn1)) {
			startActivityForResult(intent, PICK_CONTACT_1);
		}else if(v!=null && (v.getId() == R.id.btn_phn2)) {
			startActivityForResult(intent, PICK_CONTACT_2);
		}else if(v!=null && (v.getId() == R.id.btn_phn3)){
			startActivityForResult(intent, PICK_CONTACT_3);
		}
	}
	
	/**
	 * Every case queries the picked contact URI for the display name and _ID, then resolves a
	 * phone number through getPhoneNo. The stored model keeps the contact name, which typed
	 * numbers never set. Results other than RESULT_OK, such as the user backing out of the picker,
	 * are ignored.
	 */
	@Override
	protected void onActivityResult(int reqCode, int resultCode, Intent data) {
		super.onActivityResult(reqCode, resultCode, data);
		// One model per result; only the matched case fills it.
		LuckyDrawNumberModel number=new LuckyDrawNumberModel();

		switch (reqCode) {
		case (PICK_CONTACT_1):
			if (resultCode == Activity.RESULT_OK) {
				Uri contactData = data.getData();
				Cursor c = getContentResolver().query(contactData, null, null, null, null);
				// When the query returns no row, nothing is stored, and the cursor is still closed
				// after this block.
				if (c.moveToFirst()) {
					String contactName = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
					String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
					String phoneNo = getPhoneNo(id);
					// The cursor is closed here because the early return skips the close after the
					// block.
					if (phoneNo == null || phoneNo.equals("")) {
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.enter_valid_mob_number)
								,Toast.LENGTH_SHORT).show();
						c.close();
						return;
					}
					boolean isReplace=false;
					number.setMobileNo(phoneNo);
					number.setUserName(contactName);
					// Same duplicate rule as typed input: the scan runs only when slot 0 is
					// filled, and it compares against all three slots without regard to case.
					if(duplicatePhoneNo[0]!=null && duplicatePhoneNo[0].getMobileNo()!=null && !duplicatePhoneNo[0].getMobileNo().equalsIgnoreCase("")) {
						for (int i = 0; i < duplicatePhoneNo.length; i++) {
							if (phoneNo.equalsIgnoreCase(duplicatePhoneNo[i].getMobileNo())) {
								Toast.makeText(getApplicationContext(),
										getResources().getString(R.string.enter_unique_mob_number),
										Toast.LENGTH_SHORT).show();
								isReplace = true;
								break;
							}
						}

						if (!isReplace) {
							duplicatePhoneNo[0] = number;
							et_phn1.setText(number.getMobileNo());
							et_phn2.requestFocus();
							et_phn1.clearFocus();
							et_phn3.clearFocus();
						}
					}else{
						duplicatePhoneNo[0] = number;
						et_phn1.setText(number.getMobileNo());
						et_phn2.requestFocus();
						et_phn1.clearFocus();
						et_phn3.clearFocus();
					}
				}
				c.close();
			}
			break;

		case(PICK_CONTACT_2):

			// Declared directly in the switch block, so it stays in scope in the next case label,
			// which resets it before use.
			boolean isReplace = false;
			if (resultCode == Activity.RESULT_OK) {
				Uri contactData = data.getData();
				Cursor c = getContentResolver().query(contactData, null, null, null, null);
				if (c.moveToFirst()) {
					String contactName = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
					String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
					String phoneNo = getPhoneNo(id);
					if (phoneNo == null || phoneNo.equals("")) {
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.enter_valid_mob_number)
								,Toast.LENGTH_SHORT).show();
						c.close();
						return;
					}
					number.setMobileNo(phoneNo);
					number.setUserName(contactName);
					if(duplicatePhoneNo[0]!=null && duplicatePhoneNo[0].getMobileNo()!=null && !duplicatePhoneNo[0].getMobileNo().equalsIgnoreCase("")) {
							for (int i = 0; i < duplicatePhoneNo.length; i++) {
							if (phoneNo.equalsIgnoreCase(duplicatePhoneNo[i].getMobileNo())) {
								Toast.makeText(getApplicationContext(),
										getResources().getString(R.string.enter_unique_mob_number),
										Toast.LENGTH_SHORT).show();
								isReplace = true;
								break;
							}
						}

						if (!isReplace) {
							duplicatePhoneNo[1] = number;
							et_phn2.setText(number.getMobileNo());
							et_phn3.requestFocus();
							et_phn1.clearFocus();
							et_phn2.clearFocus();
						}
					}else{
						duplicatePhoneNo[1] = number;
						et_phn2.setText(number.getMobileNo());
						et_phn3.requestFocus();
						et_phn1.clearFocus();
						et_phn2.clearFocus();
					}
				}
				c.close();
			}
			break;
		
		case (PICK_CONTACT_3):
			
			isReplace = false;
			if (resultCode == Activity.RESULT_OK) {
				Uri contactData = data.getData();
				Cursor c = getContentResolver().query(contactData, null, null, null, null);
				if (c.moveToFirst()) {
					String contactName = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
					String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
					String phoneNo = getPhoneNo(id);
					if (phoneNo == null || phoneNo.equals("")) {
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.enter_valid_mob_number)
								, Toast.LENGTH_SHORT).show();
						c.close();
						return;
					}
					boolean isreplace = false;
					number.setMobileNo(phoneNo);
					number.setUserName(contactName);
					if (duplicatePhoneNo[0] != null && duplicatePhoneNo[0].getMobileNo() != null && !duplicatePhoneNo[0].getMobileNo().equalsIgnoreCase("")) {
						for (int i = 0; i < duplicatePhoneNo.length; i++) {
							if (phoneNo.equalsIgnoreCase(duplicatePhoneNo[i].getMobileNo())) {
								Toast.makeText(getApplicationContext(),
										getResources().getString(R.string.enter_unique_mob_number),
										Toast.LENGTH_SHORT).show();
								isreplace = true;
								break;
							}
						}

						if (!isreplace) {
							duplicatePhoneNo[2] = number;
							et_phn3.setText(number.getMobileNo());
							// Field 3 keeps focus while the other two are cleared, and then the
							// keyboard is hidden.
							et_phn3.requestFocus();
							et_phn1.clearFocus();
							et_phn2.clearFocus();
							hideKeyboard();
						}
					} else {
						duplicatePhoneNo[2] = number;
						et_phn3.setText(number.getMobileNo());
						et_phn3.requestFocus();
						et_phn1.clearFocus();
						et_phn2.clearFocus();
						hideKeyboard();
					}
				}
				c.close();
			}
			break;
		}
	}
	
	/**
	 * The checks run in field order, and each one is guarded by !isNotValid, so only the first
	 * failure's message is shown. Example: field 1 empty and field 2 too short gives only the
	 * enter-number message, with focus on field 1. Only empty fields get focus; fields that are
	 * too short or too long do not.
	 */
	private void onSubmitResult() {
		Boolean isNotValid = false;
		String msgValue = "";
		Integer ErrorReasonCode = 0;

		String phn1 = et_phn1.getText().toString();
		String phn2 = et_phn2.getText().toString();
		String phn3 = et_phn3.getText().toString();
		// Copies the current field text into the slots before checking, so the duplicate check
		// also covers numbers typed without pressing Done.
		// A slot whose number no longer matches its field is reset, so an edited number does not
		// keep the name of a previously picked contact.
		if (!phn1.equals(duplicatePhoneNo[0].getMobileNo())) {
			duplicatePhoneNo[0] = new LuckyDrawNumberModel();
		}
		if (!phn2.equals(duplicatePhoneNo[1].getMobileNo())) {
			duplicatePhoneNo[1] = new LuckyDrawNumberModel();
		}
		if (!phn3.equals(duplicatePhoneNo[2].getMobileNo())) {
			duplicatePhoneNo[2] = new LuckyDrawNumberModel();
		}
		// After the reset, each slot holds exactly the visible text, so the uniqueness check and
		// the upload both use what the user sees.
		duplicatePhoneNo[0].setMobileNo(phn1);
		duplicatePhoneNo[1].setMobileNo(phn2);
		duplicatePhoneNo[2].setMobileNo(phn3);
		
	       if(phn1.equals("") && !isNotValid)
		   {
				   et_phn1.requestFocus();
				   isNotValid = true;
				   msgValue = getString(R.string.enter_mob_number);
			}
		  else if (!(isValidPhone(phn1)) && !isNotValid)
			{
				isNotValid = true;
				msgValue = getString(R.string.enter_valid_mob_number);
			}
	       if(phn2.equals("") && !isNotValid)
		   {
				   et_phn2.requestFocus();
				   isNotValid = true;
				   msgValue = getString(R.string.enter_mob_number);
		   }
		  else if (!isValidPhone(phn2) && !isNotValid)
			{
				isNotValid = true;
				msgValue = getString(R.string.enter_valid_mob_number);
			}
	       if(phn3.equals("") && !isNotValid)
		   {
				   et_phn3.requestFocus();
				   isNotValid = true;
				   msgValue = getString(R.string.enter_mob_number);
			}
	      else if (!isValidPhone(phn3) && !isNotValid)
			{
				isNotValid = true;
				msgValue = getString(R.string.enter_valid_mob_number);
			}
		  if(!isNotValid){
			  // Compares every pair (0,1), (0,2) and (1,2) with exact, case-sensitive equals,
			  // unlike the case-insensitive Done handlers. The break leaves only the inner loop,
			  // but isNotValid stays true. Example: the same number in fields 1 and 3 matches at
			  // i=0, j=2.
			  for(int i=0;i<duplicatePhoneNo.length-1;i++) {
				  for (int j = i + 1; j < duplicatePhoneNo.length; j++) {
					  if (duplicatePhoneNo[i].getMobileNo().equals(duplicatePhoneNo[j].getMobileNo()) && (i!=j)) {
						  msgValue = getResources().getString(R.string.enter_unique_mob_number);
						  isNotValid = true;
						  break;
						}
					}
				}
		   }
		  
		  if(isNotValid)
			 {
				  Toast.makeText(getApplicationContext(), msgValue,Toast.LENGTH_LONG).show();
			 }
		  else if(!isNotValid){
				  callPostContactsWebService();
			}
	}
	
	private void hideKeyboard() {
	    // Only hide when some view has focus
	    View view = this.getCurrentFocus();
	    if (view != null) {
	        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	    }
	}
	
	/**
	 * Returns the empty string when the contact has no phone rows, and every caller treats that as
	 * an invalid number.
	 */
	private String getPhoneNo(String id) {
		ContentResolver cr = getContentResolver();
		Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
		String phoneNo = "";
		// Keeps the last number found for the contact
		while (pCur.moveToNext()) {
		    phoneNo = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
		    int type = pCur.getInt(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
		    switch (type) {
		        case 1:
		            break;
		    }
		}
		pCur.close();
		return phoneNo;
	}

	public void callPostContactsWebService() {
		// When there is no network, only a toast is shown and no request is built.
		if (Navigator.isNetworkConnected(getActivity())) {
			String function = "";
			// Made visible here and hidden again in processFinish.
			progressBar.setVisibility(View.VISIBLE);
			ArrayList<NameValuePair> nvPairs = new ArrayList<>();
			JSONObject jParams = new JSONObject();
			JSONArray jArray = new JSONArray();

			nvPairs.add(new BasicNameValuePair("AppId", "1"));
			nvPairs.add(new BasicNameValuePair("DeviceId", Navigator.deviceID));
			nvPairs.add(new BasicNameValuePair("AppKey", "YOUR_APP_KEY"));
			nvPairs.add(new BasicNameValuePair("ApplicationKey", "12345"));
			// The user id comes from stored preferences and defaults to the empty string. Email is
			// added only when a non-empty stored email exists.
			nvPairs.add(new BasicNameValuePair("UserId", Navigator.userInfoPrefs.getString("ChaloUserId", "")));
			nvPairs.add(new BasicNameValuePair("City", ""));
			if (!Navigator.userInfoPrefs.getString("email", "").equals("")) {
				nvPairs.add(new BasicNameValuePair("Email", Navigator.userInfoPrefs.getString("email", "")));
			}

			try {
				// Sends all three slots as objects with phoneNumber and Name. If getUserName
				// returns null, JSONObject.put removes the Name key instead of writing it.
				for(int i=0; i<duplicatePhoneNo.length;i++) {
					JSONObject item = new JSONObject();
					item.put("phoneNumber", duplicatePhoneNo[i].getMobileNo());
					item.put("Name", duplicatePhoneNo[i].getUserName());
					jArray.put(item);
				}
				byte[] data = jArray.toString().getBytes();
				// The array text is Base64-encoded with DEFAULT flags, which do not include
				// NO_WRAP, so the value may contain line breaks. It is sent as the single
				// users_data field.
				String temp = Base64.encodeToString(data, 0, data.length, Base64.DEFAULT);
				jParams.put("users_data", temp);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			function = getResources().getString(R.string.rest_post_luckyDraw_contacts);
			Navigator.ExecuteClientParams params = new Navigator.ExecuteClientParams();
			params.method = "POST";
			params.function = function;
			params.getParams = nvPairs;
			params.postParams = jParams;
			// The same function name is stored in Navigator and on the task, which hands it back
			// to processFinish as apiCalled.
			Navigator.apiCalled = function;

			ast = new MyAsyncTask();
			// Registering this activity as the delegate is what routes the task's result into
			// processFinish.
			ast.delegate = this;
			ast.apiCalled = function;
			ast.execute(params);
		} else {
			Toast.makeText(LuckyDrawNumberActivity.this, getResources()
					.getString(R.string.network_error), Toast.LENGTH_SHORT)
					.show();

		}
	}
	
	@Override
	public void processFinish(String output, String error, String apiCalled) {
		// Runs on both success and failure. With null output, only the spinner is hidden and the
		// promotion is kept.
		progressBar.setVisibility(View.GONE);
		if (output != null) {
			Gson gson = new Gson();
			ResponseObj obj = gson.fromJson(output, ResponseObj.class);
			// A dialog appears only for that response code together with a non-empty message; any
			// other response just clears the promotion.
			if(obj.getCode().equals("11")){
				if(obj.getMsg()!=null && !obj.getMsg().equalsIgnoreCase("")) {
					showSubmitNumbersDialog(obj.getMsg());
				}
			}
			// This clear must stay after showSubmitNumbersDialog, which reads the promotion's
			// screen title from Navigator.fullScreenPromotionOBJ.
			Navigator.fullScreenPromotionOBJ = null;

		}
	}

	/**
	 * The dialog has no window title and cannot be closed by touching outside it. OK dismisses it
	 * and finishes the activity. The cancel button is hidden, so OK is the only button shown.
	 */
	public void showSubmitNumbersDialog(String message){
		final Dialog customCancelDialog = new Dialog(LuckyDrawNumberActivity.this);
		customCancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		customCancelDialog.setContentView(R.layout.custom_dialog_message_material);
		customCancelDialog.setCanceledOnTouchOutside(false);
		customCancelDialog.getWindow().getAttributes().y = 10;

		TextView titleText = (TextView) customCancelDialog.findViewById(R.id.customDialog_titleText);
		// Falls back to an empty heading when no promotion or screen title is available.
		if (Navigator.fullScreenPromotionOBJ != null && Navigator.fullScreenPromotionOBJ.getScreenTitle() != null) {
			titleText.setText(Navigator.fullScreenPromotionOBJ.getScreenTitle());
		} else {
			titleText.setText("");
		}

		TextView bodyText = (TextView) customCancelDialog.findViewById(R.id.movie_name);

		if(message!=null && !message.equalsIgnoreCase("")){
			bodyText.setText(message);

		}else{
			customCancelDialog.dismiss();
		}

		Button btnOk = (Button) customCancelDialog.findViewById(R.id.customDialog_okBtn);
		btnOk.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				customCancelDialog.dismiss();
				finish();
			}
		});

		Button btnCancel = (Button) customCancelDialog.findViewById(R.id.customDialog_cancel);
		btnCancel.setVisibility(View.GONE);
		btnCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				customCancelDialog.dismiss();
			}
		});
		customCancelDialog.show();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the shared promotion here too, so a stale object is not left behind when the
		// activity goes away by any path other than back.
		Navigator.fullScreenPromotionOBJ = null;
	}
}
