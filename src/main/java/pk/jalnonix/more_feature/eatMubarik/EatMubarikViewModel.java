/*
 * View model for the food-ordering screen that keeps the context passed to its constructor and
 * exposes an observable loading value for binding.
 */
package pk.jalnonix.more_feature.eatMubarik;

import android.content.Context;

import androidx.databinding.ObservableInt;

import pk.jalnonix.more_feature.BaseViewModel;

public class EatMubarikViewModel extends BaseViewModel {
    public ObservableInt loading;
    public Context context;

    public EatMubarikViewModel(Context application) {
        super(application);
        this.context = application;
    }

}
