/*
 * Shows one third-party payment or e-ticket receipt. The ticket comes from the fragment arguments
 * in onCreate, but onCreateView replaces it with JSON saved under a shared-preferences key when
 * that key exists, and then deletes the key. setCaptions chooses captions, fallback values and row
 * visibility by ticket kind. The resulting ticket goes to ETikcteListViewModel through its Factory
 * and is bound to the layout. An observer on the view model's LiveData closes the screen once the
 * ticket's click flag is set: it pops the back stack inside MyTicketsActivity and finishes the
 * host otherwise.
 */
package pk.jalnonix.more_feature.third_party_e_ticket;

import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import pk.jalnonix.MyOrdersScreen.MyTicketsActivity;
import pk.jalnonix.Navigator;
import pk.jalnonix.R;
import pk.jalnonix.databinding.EticketThirdPartyBinding;
import pk.jalnonix.more_feature.BaseFragment;
import pk.jalnonix.more_feature.third_party_e_ticket.model.ThirdPartyETickets;
import pk.jalnonix.more_feature.third_party_e_ticket.view_model.ETikcteListViewModel;

public class ThirdPartyETikcetFragment extends BaseFragment {

    /**
     * Bundle key for the ticket passed through getInstance and read in onCreate.
     */
    public static String SELECTED_FOOD_OBJ = "selected_food_obj";
    EticketThirdPartyBinding eticketThirdPartyBinding;
    ETikcteListViewModel viewModel;
    private ThirdPartyETickets thirdPartyETickets;
    /**
     * Decides how the screen closes: popping back inside MyTicketsActivity when true, finishing
     * the activity when false.
     */
    private boolean isFromMyTicketAct;
    /**
     * Raw JSON read from preferences; it stays "" when the key is absent.
     */
    String ThirdPartyResponse = "";
    private View rlAddress, rlETAParent, rlItemNameParent, rlOrder, rlAmountParent, view, rlServiceParent, rlfeeParent, rlTotalPaidAmount, rlTrasactionID, rlMerchantName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bind must run before setCaptions, because the branches of setCaptions change the
        // visibility of the row views that bind looks up.
        view = bind(inflater, container);
        // Saved preference JSON takes priority over the argument ticket. If the key holds an empty
        // string, the argument ticket is kept and setCaptions is not applied to it.
        if (Navigator.userInfoPrefs.contains("thirdparty_pref_key")) {
            ThirdPartyResponse = Navigator.userInfoPrefs.getString("thirdparty_pref_key", "");
            if (ThirdPartyResponse != null && !ThirdPartyResponse.equals("")) {
                Gson gson = new Gson();
                thirdPartyETickets = gson.fromJson(ThirdPartyResponse, ThirdPartyETickets.class);
                thirdPartyETickets = setCaptions(thirdPartyETickets);
            }
            // Removes the key synchronously so the saved ticket is shown only once and not on the
            // next opening.
            Navigator.userInfoPrefs.edit().remove("thirdparty_pref_key").commit();
        } else {
            thirdPartyETickets = setCaptions(thirdPartyETickets);
        }
        // The provider returns an existing view model when there is one, so on later view
        // creations the ticket passed to the Factory here is ignored.
        viewModel = ViewModelProviders.of(this, new ETikcteListViewModel.Factory(getActivity()
                .getApplication(), thirdPartyETickets)).get(ETikcteListViewModel.class);
        eticketThirdPartyBinding.setSelectionViewModel(viewModel);
        eticketThirdPartyBinding.setDataModel(thirdPartyETickets);

        if (getActivity() != null)
            getActivity().setTitle("My Payment");

        subscribeUi(viewModel.getMutableLiveData());

        return view;
    }


    /**
     * Picks one of four layouts: food tickets; tickets of the two merchant-style types; any other
     * ticket with a type; and a fallback for a null ticket or an empty type. Generic fields such
     * as restaurant_name and estimated_time_arrival are reused to show other data, under captions
     * that change by branch. The return value can be a new object, so callers must assign it.
     */
    public ThirdPartyETickets setCaptions(ThirdPartyETickets ticket) {
        if (ticket != null && ticket.isETicketFood()) {

            ticket.setOrder_id_cap("Order Id:");
            ticket.setTransaction_id_cap("Transaction Id:");
            ticket.setRestaurant_name_cap("Restaurant Name:");
            ticket.setEstimated_time_arrival_cap("Estimated Time of Arrival:");
            ticket.setAddress_cap("Restaurant Address:");
            ticket.setService_name_cap("Service Name:");
            ticket.setTotal_paid_cap("Amount:");
            // The food address arrives Base64-encoded. It is decoded without line wrapping and
            // turned into text with the platform default charset.
            ticket.setAddress(new String(android.util.Base64.decode(ticket.getAddress(), android.util.Base64.NO_WRAP)));

        } else if (ticket != null && ticket.getType() != null && !ticket.getType().equalsIgnoreCase("") && (ticket.getType().equalsIgnoreCase("merchant") || ticket.getType().equalsIgnoreCase("payninja"))) {

            // The type test is case-insensitive, so "Merchant" or "MERCHANT" also reach this
            // branch.
            rlAddress.setVisibility(View.GONE);
            rlETAParent.setVisibility(View.VISIBLE);
            rlOrder.setVisibility(View.VISIBLE);
            rlAmountParent.setVisibility(View.VISIBLE);
            rlServiceParent.setVisibility(View.GONE);
            // Fee and total rows show only for a non-empty fee other than "0". Because this is a
            // string comparison, "0" hides them while "0.00" shows them.
            if (ticket.getFee() != null && !ticket.getFee().equalsIgnoreCase("") && !ticket.getFee().equalsIgnoreCase("0")) {
                rlfeeParent.setVisibility(View.VISIBLE);
                rlTotalPaidAmount.setVisibility(View.VISIBLE);
            } else {
                rlfeeParent.setVisibility(View.GONE);
                rlTotalPaidAmount.setVisibility(View.GONE);

            }


            ticket.setOrder_id_cap("Merchant:");
            ticket.setTotal_paid_cap("Amount:");

            ticket.setRestaurant_name_cap("Order ID:");
            ticket.setEstimated_time_arrival_cap("Transaction ID:");
            ticket.setAddress_cap("Date Time:");
            // total_paid falls back to amount when it is empty, so the amount row still has a
            // value.
            if (ticket.getTotal_paid() != null && !ticket.getTotal_paid().equalsIgnoreCase("")) {
                ticket.setTotal_paid(ticket.getTotal_paid());
            } else {
                ticket.setTotal_paid(ticket.getAmount());

            }
            if (ticket.getTransaction_id() != null && !ticket.getTransaction_id().equalsIgnoreCase("")) {
                ticket.setTransaction_id(ticket.getTransaction_id());
            }
            if (ticket.getMerchant_name() != null && !ticket.getMerchant_name().equalsIgnoreCase("")) {

                ticket.setRestaurant_name(ticket.getMerchant_name());
            }
            // The ETA slot is used to show the transaction id here.
            if (ticket.getTransaction_id() != null && !ticket.getTransaction_id().equalsIgnoreCase("")) {
                ticket.setEstimated_time_arrival(ticket.getTransaction_id());
            }

            if (ticket.getOrder_id() != null && !ticket.getOrder_id().equalsIgnoreCase("")) {
                ticket.setOrder_id(ticket.getOrder_id());
            }
            if (ticket.getAddress() != null && !ticket.getAddress().equalsIgnoreCase("")) {
                thirdPartyETickets.setAddress(ticket.getAddress());
            }


        } else if (ticket != null && ticket.getType() != null && !ticket.getType().equals("")) {


            // Same fee rule as the merchant branch: a fee of "0" or "" hides both the fee and
            // total rows.
            if (ticket.getFee() != null && !ticket.getFee().equalsIgnoreCase("") && !ticket.getFee().equalsIgnoreCase("0")) {
                rlfeeParent.setVisibility(View.VISIBLE);
                rlTotalPaidAmount.setVisibility(View.VISIBLE);
            } else {
                rlfeeParent.setVisibility(View.GONE);
                rlTotalPaidAmount.setVisibility(View.GONE);
            }
            // The ETA row is hidden by default and shown again only when a transaction id exists.
            rlETAParent.setVisibility(View.GONE);
            ticket.setOrder_id_cap("Order Id:");
            ticket.setTransaction_id_cap("Transaction Id:");
            ticket.setRestaurant_name_cap("Company Name:");
            ticket.setService_name_cap("Service Name:");
            ticket.setAmount_cap("Amount:");
            ticket.setEstimated_time_arrival_cap("Estimated Time of Arrival:");
            ticket.setFee_cap("Convenience fee:");
            ticket.setAddress_cap("Restaurant Address:");

            // When a transaction id exists, the ETA slot is re-captioned and filled with it, for
            // example "Transaction Id:" followed by the id value.
            if (ticket.getTransaction_id() != null && !ticket.getTransaction_id().equalsIgnoreCase("")) {
                ticket.setEstimated_time_arrival_cap("Transaction Id:");

                ticket.setEstimated_time_arrival(ticket.getTransaction_id());
                rlETAParent.setVisibility(View.VISIBLE);
            }

            // Fills the company slot when either source is non-empty, preferring biller_company
            // over company_name.
            if ((ticket.getBiller_company() != null && !ticket.getBiller_company().equalsIgnoreCase("")) || (ticket.getCompany_name() != null && !ticket.getCompany_name().equalsIgnoreCase(""))) {
                ticket.setRestaurant_name_cap("Company Name:");
                if (ticket.getBiller_company() != null && !ticket.getBiller_company().equals("")) {
                    ticket.setRestaurant_name(ticket.getBiller_company());
                } else {
                    ticket.setRestaurant_name(ticket.getCompany_name());
                }

            }

            ticket.setTotal_paid_cap("Total Amount:");
            rlAddress.setVisibility(View.GONE);
        } else {
            // Replaces whatever was passed with a new ticket, so every check below reads this new
            // object and puts "N/A" wherever a field is null or empty.
            ticket = new ThirdPartyETickets();
            rlAddress.setVisibility(View.GONE);
            rlETAParent.setVisibility(View.VISIBLE);
            rlOrder.setVisibility(View.VISIBLE);
            rlAmountParent.setVisibility(View.VISIBLE);
            rlServiceParent.setVisibility(View.GONE);

            ticket.setOrder_id_cap("Merchant:");
            ticket.setTotal_paid_cap("Amount:");

            ticket.setRestaurant_name_cap("Order ID:");
            ticket.setEstimated_time_arrival_cap("Transaction ID:");
            ticket.setAddress_cap("Date Time:");


            if (ticket.getTotal_paid() != null && !ticket.getTotal_paid().equalsIgnoreCase("")) {
                ticket.setTotal_paid(ticket.getTotal_paid());
            } else {
                ticket.setTotal_paid("N/A");

            }
            if (ticket.getTransaction_id() != null && !ticket.getTransaction_id().equalsIgnoreCase("")) {
                ticket.setTransaction_id(ticket.getTransaction_id());
            } else {
                ticket.setTransaction_id("N/A");

            }
            if (ticket.getMerchant_name() != null && !ticket.getMerchant_name().equalsIgnoreCase("")) {

                ticket.setRestaurant_name(ticket.getMerchant_name());
            } else {
                ticket.setRestaurant_name("N/A");

            }
            if (ticket.getTransaction_id() != null && !ticket.getTransaction_id().equalsIgnoreCase("")) {
                ticket.setEstimated_time_arrival(ticket.getTransaction_id());
            } else {
                ticket.setEstimated_time_arrival("N/A");

            }

            if (ticket.getOrder_id() != null && !ticket.getOrder_id().equalsIgnoreCase("")) {
                ticket.setOrder_id(ticket.getOrder_id());
            } else {
                ticket.setOrder_id("N/A");

            }
            if (ticket.getAddress() != null && !ticket.getAddress().equalsIgnoreCase("")) {
                ticket.setAddress(ticket.getAddress());
            } else {
                ticket.setAddress("N/A");

            }
        }

        // Returns the original object for the first three branches and the newly built one for the
        // fallback.
        return ticket;
    }

    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is dereferenced directly, so the fragment must be created through
        // getInstance, which always sets the arguments.
        thirdPartyETickets = getArguments().getParcelable(SELECTED_FOOD_OBJ);
        isFromMyTicketAct = getArguments().getBoolean(MyTicketsActivity.IS_FROM_MY_TICKET_ACTIVITY);


    }

    public static ThirdPartyETikcetFragment getInstance(ThirdPartyETickets foodPlaces, boolean isFromMyTicketActivity) {
        ThirdPartyETikcetFragment fragment = new ThirdPartyETikcetFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(SELECTED_FOOD_OBJ, foodPlaces);
        bundle.putBoolean(MyTicketsActivity.IS_FROM_MY_TICKET_ACTIVITY, isFromMyTicketActivity);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Sets the binding field and caches the row containers that setCaptions toggles later. Returns
     * the layout root, which is not attached to the container.
     */
    private View bind(LayoutInflater inflater, ViewGroup container) {
        eticketThirdPartyBinding = DataBindingUtil.inflate(inflater, R.layout.eticket_third_party, container, false);
        view = eticketThirdPartyBinding.getRoot();
        rlAddress = view.findViewById(R.id.rl_address_parent);
        rlETAParent = view.findViewById(R.id.rl_ETA_parent);
        rlItemNameParent = view.findViewById(R.id.rl_item_name_parent);
        rlAmountParent = view.findViewById(R.id.rl_amount_parent);
        rlOrder = view.findViewById(R.id.rl_order_id_parent);
        rlServiceParent = view.findViewById(R.id.rl_service_parent);
        rlfeeParent = view.findViewById(R.id.rl_fee_parent);
        rlTotalPaidAmount = view.findViewById(R.id.rl_total_amount_parent);
        return view;
    }

    @Override
    public void addFragment(int containerViewId, Fragment fragment, String tag, String name) {
        // Adds the new fragment on top of this one instead of replacing it, and records a back
        // stack entry under name.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(containerViewId, fragment, tag)
                .setCustomAnimations(R.anim.left_to_right, R.anim.right_to_left)
                .addToBackStack(name)
                .commit();
    }


    private void subscribeUi(LiveData<ThirdPartyETickets> yourLiveData) {
        // The fragment itself is the lifecycle owner, so updates stop when the fragment is
        // destroyed.
        yourLiveData.observe(this, new Observer<ThirdPartyETickets>() {
            @Override
            public void onChanged(ThirdPartyETickets myObj) {
                // Ignores null values and any update where the click flag is not set.
                if (myObj != null && myObj.isClickDone()) {

                    if (isFromMyTicketAct) {
                        if (getActivity() instanceof MyTicketsActivity) {
                            ((MyTicketsActivity) getActivity()).setToolBarTitle("My Tickets");
                            ((MyTicketsActivity) getActivity()).showHideTab(true);
                            // Restores the host's toolbar title and tabs before popping this
                            // fragment back to the tickets list.
                            getActivity().getSupportFragmentManager().popBackStack();
                        }
                    } else {
                        // Opened from elsewhere, closing the receipt closes the whole host
                        // activity.
                        getActivity().finish();

                    }
                }

            }
        });
    }

    private void onClickSelectionView() {

    }

    public void onClickProceed() {

    }

}
