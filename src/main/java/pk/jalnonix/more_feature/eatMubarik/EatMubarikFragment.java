/*
 * Lets a user place a food order through an external ordering widget and turns the finished order
 * into an invoice. getInstance stores the user's info in the arguments, onCreate reads it back,
 * and onViewCreated wires one button. A tap either asks the host, through FoodFragmentCallback, to
 * supply a location when both coordinates are zero, or starts the widget for a result;
 * onLocationChanged swaps in new user info and starts the widget again. onActivityResult packs the
 * returned order into a map and posts it with holdFoodInfo. A usable reply builds InvoiceData and
 * opens InvoiceActivity, while a missing result or a failed call goes back through the activity.
 */
package pk.jalnonix.more_feature.eatMubarik;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.models.InvoiceData;
import com.alrino.eatmubaraklibrary.EatMubarakWidget;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import pk.jalnonix.FoodFragmentCallback;
import pk.jalnonix.InvoiceActivity;
import pk.jalnonix.Navigator;
import pk.jalnonix.R;
import pk.jalnonix.activities.MainActivityMaterial;
import pk.jalnonix.apicalls.WebService;
import pk.jalnonix.model.HoldSeats.HoldSeatsResponse;
import pk.jalnonix.more_feature.BaseFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EatMubarikFragment extends BaseFragment {

    private View view;
    UserInfo userInfoOBJ;

    private int intentCode = 11;
    private String delvryaddress = "";
    private String restaurentName = "";
    private View wait;
    private FragmentActivity mainActivityMaterial;
    private Button bClickHere;
    private String category_id = "";
    /**
     * Set only when the host activity implements FoodFragmentCallback, and stays null otherwise;
     * the no-location branch of the button handler calls it.
     */
    private FoodFragmentCallback callback;
    private InvoiceData invoiceData;
    private EatMubarikViewModel eatMubarikViewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof FoodFragmentCallback) {
            callback = ((FoodFragmentCallback) context);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments bundle that getInstance creates, so the fragment must be built
        // through that factory.
        userInfoOBJ = getArguments().getParcelable("UserInfo");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.eat_mubarik_fragment, null);

        return view;
    }

    private void getFoodInfoData() {
        UserInfo userInfo = new UserInfo();
        com.alrino.eatmubaraklibrary.UserInfo userInfoNew = new com.alrino.eatmubaraklibrary.UserInfo();
        // Only the first "0" is replaced, so a number written as "0300xxxxxxx" reaches the widget
        // as "+92300xxxxxxx".
        String mobilNumber = userInfoOBJ.getUserContact().replaceFirst("0", "+92");
        userInfoNew.setUserContact(mobilNumber);
        userInfoNew.setUserEmail(userInfoOBJ.getUserEmail());
        userInfoNew.setUserName(userInfoOBJ.getUserName());
        // The widget's result comes back to onActivityResult, which checks neither request code
        // 1134 nor the result code, only whether an Intent came back. setLocation receives
        // longitude before latitude.
        startActivityForResult(EatMubarakWidget.Builder.getBuilder()
                        .setUserInfo(userInfoNew)
                        .setLocation(userInfoOBJ.getLongitude(), userInfoOBJ.getLatitude())
                        .setApiKey("YOUR_EAT_MUBARAK_API_KEY")
                        .setStaging(false)
                        .setTimeOut(30)
                        .build(getActivity())
                , 1134);
    }

    /**
     * Stores the new user info and starts the widget at once, so the host can call this after it
     * has obtained coordinates for the user.
     */
    public void onLocationChanged(UserInfo userInfoOBJ) {
        this.userInfoOBJ = userInfoOBJ;
        getFoodInfoData();
    }

    public static EatMubarikFragment getInstance(UserInfo userInfo) {
        EatMubarikFragment eatMubarikFragment = new EatMubarikFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("UserInfo", userInfo);
        eatMubarikFragment.setArguments(bundle);
        return eatMubarikFragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up first because clickListeners uses bClickHere.
        initialization(view);
        clickListeners();
    }

    private void initialization(View view) {
        wait = view.findViewById(R.id.wait);
        mainActivityMaterial = getActivity();
        bClickHere = view.findViewById(R.id.bClickHere);
    }

    private void clickListeners() {
        bClickHere.setOnClickListener((view) -> {
            // Both coordinates at exactly zero mean no location has been set, so the host is asked
            // for one instead of starting the widget.
            if (userInfoOBJ.latitude == 0 && userInfoOBJ.longitude == 0) {
                callback.clickHere();
            } else {
                getFoodInfoData();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a returned Intent nothing is sent and the screen goes back.
        if (data != null) {
            showProgress();
            Map<String, String> map = new HashMap<>();
            // The deliveryAddress and restaurantName extras must be present. Line breaks in the
            // address become spaces, so "House 5\nBlock B" is sent as "House 5 Block B".
            String deliveryAddress = data.getStringExtra("deliveryAddress").replace("\n", " ");
            deliveryAddress.getBytes(StandardCharsets.UTF_8);
            String restaurantName = data.getStringExtra("restaurantName");
            restaurantName.getBytes(StandardCharsets.UTF_8);
            delvryaddress = data.getStringExtra("deliveryAddress").replace("\n", " ");
            restaurentName = data.getStringExtra("restaurantName");
            String deliveryEta = data.getStringExtra("deliveryEta");
            this.category_id = "4";
            map.put("service", "Order Food");
            map.put("orderId", data.getStringExtra("orderId"));
            map.put("orderAmount", data.getStringExtra("orderAmount"));
            map.put("restaurantName", this.restaurentName);
            // The address is sent as Base64 of its default-charset bytes; NO_WRAP keeps the
            // encoded text on one line with no trailing newline.
            map.put("deliveryAddress", Base64.encodeToString(delvryaddress.getBytes(), Base64.NO_WRAP));
            map.put("deliveryEta", deliveryEta);
            map.put("category_id", "4");
            String cod = data.getStringExtra("isCod");

            // Retrofit runs the request off the main thread and delivers these callbacks on it, so
            // they can update views and navigate directly.
            WebService.getInstance().getApiInstance().holdFoodInfo(map).enqueue(new Callback<HoldSeatsResponse>() {
                @Override
                public void onResponse(Call<HoldSeatsResponse> call, Response<HoldSeatsResponse> response) {

                    hideProgress();
                    HoldSeatsResponse holdSeatsResponse = response.body();
                    // A null body, such as from an error status, only hides the progress view and
                    // leaves the screen as it is.
                    if (holdSeatsResponse != null) {
                        // "51": the user is not logged in
                        if (holdSeatsResponse.getCode().equalsIgnoreCase("51")) {
                            pk.jalnonix.Navigator.showLoginScreen(requireContext());
                        } else {
                            if (holdSeatsResponse.getData() != null) {
                                invoiceData = new InvoiceData();
                                invoiceData.setHoldSeatsResponse(holdSeatsResponse);

                                // Net amount and price both take total_paid from the hold reply,
                                // and the invoice date is the food delivery ETA.
                                invoiceData.setNetAmountApplied(invoiceData.getHoldSeatsResponse().getData().getTotal_paid());

                                invoiceData.setPrice(invoiceData.getHoldSeatsResponse().getData().getTotal_paid());
                                invoiceData.setFee(invoiceData.getHoldSeatsResponse().getData().getFee());
                                invoiceData.setDate(invoiceData.getHoldSeatsResponse().getData().getFoodInfo().getDeliveryEta());
                                opneInvoiceScreen();
                            } else {
                                // A reply without data sends the user back instead of on to the
                                // invoice.
                                mainActivityMaterial.onBackPressed();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<HoldSeatsResponse> call, Throwable t) {
                    hideProgress();
                    t.printStackTrace();

                    mainActivityMaterial.onBackPressed();
                }
            });
        } else {
            mainActivityMaterial.onBackPressed();
        }
    }

    /**
     * Passes the built InvoiceData and a third_party_hold flag to InvoiceActivity. invoiceData
     * must already have been set from a successful hold reply.
     */
    private void opneInvoiceScreen() {
        Intent intent = new Intent(getActivity(), InvoiceActivity.class);
        intent.putExtra("invoiceData", invoiceData);
        intent.putExtra("third_party_hold", true);
        intent.putExtra("", "FOOD");
        startActivity(intent);
    }

}
