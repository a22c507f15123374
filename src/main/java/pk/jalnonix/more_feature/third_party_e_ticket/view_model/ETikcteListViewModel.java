/*
 * Holds one ThirdPartyETickets object in a MutableLiveData that the constructor fills with the
 * object it is given. The nested Factory stores the application and that same object, so a
 * ViewModelProvider can build this view model with constructor arguments it could not supply
 * itself. onClickDone changes the held object and posts it again so observers see the change.
 */
package pk.jalnonix.more_feature.third_party_e_ticket.view_model;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import pk.jalnonix.more_feature.billPaymentsFeature.BillPaymentAdapter;
import pk.jalnonix.more_feature.third_party_e_ticket.model.ThirdPartyETickets;

public class ETikcteListViewModel extends AndroidViewModel {


    public Context context;
    //first we have to make a mutable live data for onject
    private MutableLiveData<ThirdPartyETickets> mutableLiveData;
    private BillPaymentAdapter adapter;
    boolean isCallWebService;


    public MutableLiveData<ThirdPartyETickets> getMutableLiveData() {

        return mutableLiveData;
    }

    public void setMutableLiveData(MutableLiveData<ThirdPartyETickets> mutableLiveData) {

        this.mutableLiveData = mutableLiveData;
    }


    public ETikcteListViewModel(@NonNull Application application, ThirdPartyETickets tikcteListViewModel) {
        super(application);
        this.context = application;

        //then we have to intialize on object with contructor
        mutableLiveData = new MutableLiveData<>();
        //lastly set some intial value to it
        getMutableLiveData().setValue(tikcteListViewModel);

    }


    public void onClickDone() {
        // The held value must be non-null here; it is whatever object the factory passed in, or
        // whatever was last given to setMutableLiveData's live data.
        ThirdPartyETickets vm = mutableLiveData.getValue();
        vm.setClickDone(true);
        // Setting the same instance again is what triggers observers, because changing a field on
        // the object alone does not notify the LiveData; setValue must run on the main thread.
        mutableLiveData.setValue(vm);
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        ThirdPartyETickets tikcteListViewModel = null;
        private final Application mApplication;

        public Factory(Application application, ThirdPartyETickets tikcteListViewModel) {
            mApplication = application;
            this.tikcteListViewModel = tikcteListViewModel;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored and an ETikcteListViewModel is always returned, so the
            // unchecked cast only holds when this factory is asked for that class.
            return (T) new ETikcteListViewModel(mApplication, tikcteListViewModel);
        }
    }
}
