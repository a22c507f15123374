/*
 * Shows the user's saved delivery addresses in a vertical list, using AppState.addresses when it
 * already holds entries and otherwise asking AddressApi for them. AddressApi answers through
 * onResult with a result code: 0 carries a message string, 14 a fetched address list and 15 a
 * delete result. Cases 14 and 15 update the shared static AppState.addresses and push it into the
 * adapter. A long press leads through confirmDelete to a delete request, and selectedIndex carries
 * that position until case 15 arrives. In select mode (newInstance(true, ...)) the screen is
 * retitled, and a tap notifies the close listener and goes back. The add button opens
 * SaveAddressFragment, which hands the updated list back through onAddressSaved.
 */
package com.alrino.eatmubaraklibrary.api;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.alrino.eatmubaraklibrary.R;
import com.alrino.eatmubaraklibrary.model.address.AddressData;
import com.alrino.eatmubaraklibrary.model.address.DeleteAddressResponse;
import com.alrino.eatmubaraklibrary.model.address.GetAddressResponse;
import com.alrino.eatmubaraklibrary.model.category.TypeResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class AddressListFragment extends Fragment implements View.OnClickListener,
        AddressAdapter.AddressClickListener, AddressApi.ResponseListener,
        SaveAddressFragment.OnAddressSavedListener
{
        /**
         * Empty list handed to the adapter at creation; later refreshes go through
         * replaceAddresses with AppState.addresses, not through this field.
         */
        private ArrayList<AddressData> addresses = new ArrayList<>();
        private AddressAdapter addressAdapter;
        private LinearLayout errorLayout;
        private TextView errorText;
        private TextView errorDetailText;
        private AddressApi addressRepository;
        /**
         * Position of the address whose delete is waiting for the server. It is set in the
         * positive click of confirmDelete and consumed and reset to -1 in case 15; -1 means no
         * delete is pending.
         */
        private int selectedIndex=-1;
        private ProgressHud progressDialog;
        private boolean selectMode = false;
        /**
         * Bundle keys for the arguments. newInstance reads them from a fresh instance and onCreate
         * reads them from this one, so both sides see the same default values.
         */
        private String modeArgKey = "ORDER";
        private String paramsArgKey = "DETAIL";
        private OnAddressListCloseListener closeListener;
        /**
         * onCreate replaces this with the map from the arguments. In select mode it must hold
         * "BRANCH_INDEX" as an integer string.
         */
        private HashMap<String, String> params = new LinkedHashMap<>();
        /**
         * Must be set before onCreateView when in select mode, because bindViews reads its
         * restaurant branches.
         */
        public TypeResponse typeResponse;
        public interface OnAddressListCloseListener{
                void onClose();
        }
        /**
         * Stores the mode and params in the fragment arguments so onCreate can read them back,
         * including after the system recreates the fragment.
         */
        public static AddressListFragment newInstance(boolean forOrder, HashMap<String, String> params){
                AddressListFragment fragment = new AddressListFragment();
                Bundle b = new Bundle();
                b.putBoolean(fragment.modeArgKey,forOrder);
                b.putSerializable(fragment.paramsArgKey,params);
                fragment.setArguments(b);
                return fragment;
        }
        /**
         * Runs from onCreateView before addressRepository and progressDialog are created, so
         * nothing here may use them.
         */
        private void bindViews(View v){
                errorLayout = v.findViewById(R.id.layout_error);
                errorText = v.findViewById(R.id.text_error);
                errorDetailText = v.findViewById(R.id.text_error_detail);
                LinearLayoutManager linearLayoutManager = new
                        LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                        false);
                RecyclerView recyclerView = v.findViewById(R.id.recyclerView);
                recyclerView.setLayoutManager(linearLayoutManager);
                addressAdapter = new AddressAdapter(getActivity(), addresses, selectMode, params);
                if(selectMode){
                        TextView title = v.findViewById(R.id.main_title);
                        TextView heading = v.findViewById(R.id.text_heading);
                        title.setText("Select Address");
                        heading.setText("CHOOSE YOUR DELIVERY ADDRESS");
                        // "BRANCH_INDEX" is parsed as a list index, so "2" picks the third branch.
                        // A missing or non-numeric value, or an unset typeResponse, throws here.
                        addressAdapter.restaurantBranches = typeResponse.getRestaurantBranches().get(Integer.parseInt(params.get("BRANCH_INDEX")));
                }
                addressAdapter.setListener(this);
                recyclerView.setAdapter(addressAdapter);
                ImageView back = v.findViewById(R.id.btn_back);
                ImageView addAddress = v.findViewById(R.id.btn_add_address);
                addAddress.setOnClickListener(this);
                back.setOnClickListener(this);


        }
        /**
         * position indexes AppState.addresses, so the adapter must show addresses in that same
         * order.
         */
        private void confirmDelete(int position){
                final ColorDialog dialog = new ColorDialog(getActivity());
                dialog.setBackgroundColor(Color.WHITE);
                dialog.setTitleColor(Color.BLACK);
                dialog.setMessageColor(Color.BLACK);
                dialog.setTitle("Delete");
                dialog.setMessage("Do you want to remove this address?");
                dialog.setPositiveButton("Yes", new ColorDialog.PositiveClickListener() {
                        @Override
                        public void onPositiveClick(ColorDialog dialog) {
                                // The address id is sent as an int. The request does not return a
                                // result here; its outcome reaches onResult as code 15.
                                addressRepository.deleteAddress(Integer.parseInt(
                                        AppState.addresses.get(position).getId()),
                                        AppState.paymentMethod);
                                dialog.dismiss();
                                // Remembers the position so case 15 removes the same entry once
                                // the server confirms the delete.
                                selectedIndex = position;
                                progressDialog.show();
                        }
                });
                dialog.setNegativeButton("No", new ColorDialog.NegativeClickListener() {
                        @Override
                        public void onNegativeClick(ColorDialog dialog) {
                                dialog.dismiss();
                        }
                });
                dialog.show();
        }

        /**
         * A tap does anything only in select mode with a close listener set. The listener is told
         * first, then the back press pops this fragment.
         */
        @Override
        public void onAddressSelected(int position) {
                if(selectMode){
                        if(closeListener!=null){
                                closeListener.onClose();
                                getActivity().onBackPressed();
                        }
                }
        }

        @Override
        public void onResult(int resultCode, Object response) {
                // A response can arrive after the fragment has left its activity. Returning here
                // keeps the toasts and view updates below from running without a context.
                if(getActivity()==null) return;
                try{
                        switch (resultCode){
                                case 0:
                                        Toast.makeText(getActivity(), (String) response, Toast.LENGTH_SHORT).show();
                                        break;
                                case 14:
                                        GetAddressResponse getAddressResponse = (GetAddressResponse) response;
                                        if(getAddressResponse.getResponse().getStatus().equalsIgnoreCase("200")){

                                                // The response data is turned into a Gson tree so
                                                // AddressParser can build AddressData objects from
                                                // it.
                                                Gson gson = new Gson();
                                                JsonElement addressJson =
                                                        gson.toJsonTree(getAddressResponse.getResponse().getData());
                                                AppState.addresses = new
                                                        AddressParser().parseAddresses(addressJson);
                                                if(AppState.addresses.size()>0){
                                                        addressAdapter.replaceAddresses(AppState.addresses);
                                                        // Leaving here skips the errorDetailText hiding
                                                        // below, which only the empty and failed paths
                                                        // reach.
                                                        break;
                                                }
                                                else{
                                                        errorLayout.setVisibility(View.VISIBLE);
                                                        errorText.setText("No saved addresses.");
                                                }
                                        }
                                        else{
                                                errorLayout.setVisibility(View.VISIBLE);
                                                errorText.setText("No saved addresses.");
                                        }
                                        errorDetailText.setVisibility(View.GONE);
                                        break;
                                case 15:
                                        DeleteAddressResponse deleteAddressResponse =
                                                (DeleteAddressResponse) response;
                                        if(deleteAddressResponse.getResponse().getStatus().
                                                equalsIgnoreCase("200")){
                                                // Only a delete started through confirmDelete sets
                                                // an index; a -1 leaves the list as it is and just
                                                // refreshes the adapter.
                                                if(selectedIndex!=-1){
                                                        AppState.addresses.remove(selectedIndex);
                                                }
                                                addressAdapter.replaceAddresses(AppState.addresses);
                                                if(AppState.addresses.size()==0){
                                                        errorLayout.setVisibility(View.VISIBLE);
                                                        errorText.setText("No saved addresses.");
                                                        errorDetailText.setVisibility(View.GONE);
                                                }
                                                selectedIndex = -1;

                                        }
                                        else{
                                                Toast.makeText(getActivity(), "Some error occurred in deleting address.", Toast.LENGTH_SHORT).show();
                                                progressDialog.dismiss();
                                                // The hud is dismissed just above, so returning
                                                // skips the shared dismiss at the end.
                                                return;
                                        }

                                        break;

                        }
                }
                catch (Exception e){
                        // Any exception, such as a failed cast or a response missing its status,
                        // ends here as a toast; the dismiss below still runs.
                        Toast.makeText(getActivity(), "Unable to process data.", Toast.LENGTH_SHORT).show();
                }
                progressDialog.dismiss();

        }
        public void setCloseListener(OnAddressListCloseListener listener){
                this.closeListener = listener;
        }
        @Override
        public void onAddressSaved(ArrayList<AddressData> addresses) {
                // Takes the list from SaveAddressFragment as the new shared list. The error layout
                // is hidden even when that list is empty.
                AppState.addresses = addresses;
                addressAdapter.replaceAddresses(AppState.addresses);
                errorLayout.setVisibility(View.GONE);
        }

        @Override
        public void onAddressLongPressed(int position) {
                confirmDelete(position);
        }
        @Override
        public void onClick(View v) {
                int id = v.getId();
                // The save screen is added over this one in R.id.frameLayout with a back-stack
                // entry, so going back returns here. commitAllowingStateLoss lets the commit go
                // through even after state has been saved.
                if (id == R.id.btn_add_address) {
                                SaveAddressFragment saveAddressFragment = new SaveAddressFragment();
                                saveAddressFragment.setAddressSavedListener(this);

                                getFragmentManager().beginTransaction()
                                        .addToBackStack("AddressListFragment")
                                        .add(R.id.frameLayout, saveAddressFragment)
                                        .commitAllowingStateLoss();
                }
                else if (id == R.id.btn_back) {
                                getActivity().onBackPressed();
                }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // getArguments() must not be null, so instances need to be built with newInstance.
                selectMode = getArguments().getBoolean(modeArgKey);
                params = (HashMap<String, String>)
                        getArguments().getSerializable(paramsArgKey);

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                View v  = inflater.inflate( R.layout.eatmubarak_widget_fragment_address_list,container,false);
                WidgetUtils.setTitleBar("My Address",false);
                // Posts a "ToolBarGone" event on the shared bus.
                EventBusHolder.getBus().post(new BusEvent("ToolBarGone"));
                bindViews(v);
                // The repository gets its listener before any request is made, so no response is
                // missed.
                addressRepository = new AddressApi();
                addressRepository.setListener(this);
                progressDialog = ProgressHud.create(getActivity())
                        .setStyle(ProgressHud.HudStyle.SPIN_INDETERMINATE)
                        .setLabel("Please wait")
                        .setCancelable(false)
                        .setLabelStyle(2)
                        .setDimAmount(0.5f);
                //use addresses that were already loaded
                if(AppState.addresses.size()>0){
                        // Reuses addresses already loaded elsewhere, with no network call and no
                        // progress hud.
                        addressAdapter.replaceAddresses(AppState.addresses);
                }
                else{
                        //get addresses
                        addressRepository.getAddresses(AppState.orderStatus, AppState.paymentMethod);
                        // Dismissed in onResult once the fetch answers.
                        progressDialog.show();
                }


                return v;
        }
}
