package pk.jalnonix.di;

import android.app.Application;
import android.app.Fragment;

import androidx.lifecycle.ViewModel;

import com.db.DatabaseHelperORMLITE;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;
import pk.jalnonix.AddBalanceOptionsActivity;
import pk.jalnonix.activities.MainActivityMaterial;
import pk.jalnonix.bus.repository.BusRepository;
import pk.jalnonix.bus.ui.BusScheduleActivity;
import pk.jalnonix.bus.ui.BusScheduleActivity_MembersInjector;
import pk.jalnonix.bus.ui.BusScheduleFragment;
import pk.jalnonix.bus.ui.BusScheduleFragment_MembersInjector;
import pk.jalnonix.bus.ui.BusScheduleItemFragment;
import pk.jalnonix.bus.ui.BusScheduleItemFragment_MembersInjector;
import pk.jalnonix.bus.usecase.BusUseCase;
import pk.jalnonix.bus.vm.BusScheduleActivityViewModel;
import pk.jalnonix.bus.vm.BusScheduleActivityViewModel_Factory;
import pk.jalnonix.bus.vm.BusScheduleItemViewModel;
import pk.jalnonix.bus.vm.BusScheduleItemViewModel_Factory;
import pk.jalnonix.bus.vm.BusScheduleViewModel;
import pk.jalnonix.bus.vm.BusScheduleViewModel_Factory;
import pk.jalnonix.bus.vm.BusSelectionViewModel;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeBalanceOnlyActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeBusScheduleActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeMainActivity;
import pk.jalnonix.di.busScheduleBuilderModule.BusScheduleBuilderModule_ContributeBusScheduleFragment;
import pk.jalnonix.di.busScheduleBuilderModule.BusScheduleBuilderModule_ContributeBusScheduleItemFragment;
import pk.jalnonix.di.busScheduleBuilderModule.BusScheduleModule;
import pk.jalnonix.di.busScheduleBuilderModule.BusScheduleModule_ProvideBusUsecaseFactory;
import pk.jalnonix.di.mainactivity.MainBuilderModule_ContributeBusSchedulesFragment;
import pk.jalnonix.di.mainactivity.MainBuilderModule_ContributeHotelFragment;
import pk.jalnonix.di.mainactivity.MainBuilderModule_ContributeTopUpFragment;
import pk.jalnonix.di.mainactivity.MainModule;
import pk.jalnonix.di.vm.ViewModelFactory;
import pk.jalnonix.hotel.model.ParseErrors;
import pk.jalnonix.hotel.usecase.HotelUsecase;
import pk.jalnonix.hotel.vm.HotelViewModel;
import pk.jalnonix.mobiletopup.vm.MobileTopupViewModel;

/**
 * The raw Provider casts in the view-model maps need both suppressions; the unchecked warnings
 * they raise are expected.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  private Provider<BusRepository> provideBusRepositoryProvider;

  // Passed as-is into each bus use case. Field names are kept as they stand, because other code in
  // this class refers to them by name.
  private Provider<DatabaseHelperORMLITE> dataBaseHelper$jalnoNix_JalnoNixReleaseProvider;

  private Provider<ParseErrors> parseErrors$jalnoNix_JalnoNixReleaseProvider;
  private Provider<Application> applicationProvider;

  private final class BusScheduleActivitySubcomponentFactory implements ActivityBuilderModule_ContributeBusScheduleActivity.BusScheduleActivitySubcomponent.Factory {

    @Override
    public ActivityBuilderModule_ContributeBusScheduleActivity.BusScheduleActivitySubcomponent create(BusScheduleActivity activity) {
      // A null activity fails here with NullPointerException, before any subcomponent state is
      // built.
      Preconditions.checkNotNull(activity);
      // Each activity instance gets a fresh module and subcomponent, so anything scoped in it
      // lives only as long as that activity's injection graph.
      return new BusScheduleActivitySubcomponentImpl(new BusScheduleModule(), activity);
    }

  }

  private final class BusScheduleActivitySubcomponentImpl implements ActivityBuilderModule_ContributeBusScheduleActivity.BusScheduleActivitySubcomponent {
    private Provider<BusScheduleBuilderModule_ContributeBusScheduleFragment.BusScheduleFragmentSubcomponent.Factory> busScheduleFragmentSubcomponentFactoryProvider;

    private Provider<BusScheduleBuilderModule_ContributeBusScheduleItemFragment.BusScheduleItemFragmentSubcomponent.Factory> busScheduleItemFragmentSubcomponentFactoryProvider;

    private Provider<BusUseCase> provideBusUsecaseProvider;

    private Provider<BusScheduleActivityViewModel> busScheduleActivityViewModelProvider;

    private Provider<BusScheduleViewModel> busScheduleViewModelProvider;

    private Provider<BusScheduleItemViewModel> busScheduleItemViewModelProvider;

    private BusScheduleActivitySubcomponentImpl(BusScheduleModule busScheduleModule, BusScheduleActivity busScheduleActivity) {
      initialize(busScheduleModule, busScheduleActivity);
    }

    /**
     * Order matters. The view-model factories capture provideBusUsecaseProvider's value at create
     * time, so it must be assigned before them. Moving it later would hand them null.
     */
    private void initialize(final BusScheduleModule busScheduleModule, final BusScheduleActivity busScheduleActivity) {
      // Every get() returns a new factory object. Nothing is cached between fragment injections.
      this.busScheduleFragmentSubcomponentFactoryProvider = new Provider<BusScheduleBuilderModule_ContributeBusScheduleFragment.BusScheduleFragmentSubcomponent.Factory>() {
        @Override
        public BusScheduleBuilderModule_ContributeBusScheduleFragment.BusScheduleFragmentSubcomponent.Factory get() {
          return new BusScheduleFragmentSubcomponentFactory();
        }
      };
      this.busScheduleItemFragmentSubcomponentFactoryProvider = new Provider<BusScheduleBuilderModule_ContributeBusScheduleItemFragment.BusScheduleItemFragmentSubcomponent.Factory>() {
        @Override
        public BusScheduleBuilderModule_ContributeBusScheduleItemFragment.BusScheduleItemFragmentSubcomponent.Factory get() {
          return new BusScheduleItemFragmentSubcomponentFactory();
        }
      };
      // DoubleCheck memoizes the use case, so all view models created through this subcomponent
      // share one BusUseCase instance. Without it, each view model would build its own.
      this.provideBusUsecaseProvider = DoubleCheck.provider(BusScheduleModule_ProvideBusUsecaseFactory.create(busScheduleModule, provideBusRepositoryProvider, parseErrors$jalnoNix_JalnoNixReleaseProvider, dataBaseHelper$jalnoNix_JalnoNixReleaseProvider));
      this.busScheduleActivityViewModelProvider = BusScheduleActivityViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, provideBusUsecaseProvider);
      // Unlike the other two view models, this one receives no use case.
      this.busScheduleViewModelProvider = BusScheduleViewModel_Factory.create(DaggerAppComponent.this.applicationProvider);
      this.busScheduleItemViewModelProvider = BusScheduleItemViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, provideBusUsecaseProvider);
    }

    @Override
    public void inject(BusScheduleActivity activity) {
      injectBusScheduleActivity(activity);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      // A new dispatcher is built on every call. The second, empty map means no string-keyed
      // injector bindings exist.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * A new factory is built per call. All factories read the same providers, so they still share
     * the memoized use case.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // Keys are exact classes, and exactly three entries are registered. The raw cast is needed
      // because Provider<BusScheduleViewModel> is not a Provider<ViewModel> under Java generics.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3).put(BusScheduleActivityViewModel.class, (Provider) busScheduleActivityViewModelProvider).put(BusScheduleViewModel.class, (Provider) busScheduleViewModelProvider).put(BusScheduleItemViewModel.class, (Provider) busScheduleItemViewModelProvider).build();
    }

    /**
     * The framework fragments use the same binding map as the support fragments.
     */
    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    private BusScheduleActivity injectBusScheduleActivity(BusScheduleActivity instance) {
      // Only fields are set here. The instance is returned unchanged, not copied.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BusScheduleActivity_MembersInjector.injectFactory(instance, getViewModelFactory());
      return instance;
    }

    private final class BusScheduleFragmentSubcomponentFactory implements BusScheduleBuilderModule_ContributeBusScheduleFragment.BusScheduleFragmentSubcomponent.Factory {

      @Override
      public BusScheduleBuilderModule_ContributeBusScheduleFragment.BusScheduleFragmentSubcomponent create(BusScheduleFragment busScheduleFragment) {
        Preconditions.checkNotNull(busScheduleFragment);
        return new BusScheduleFragmentSubcomponentImpl(busScheduleFragment);
      }

    }

    private final class BusScheduleFragmentSubcomponentImpl implements BusScheduleBuilderModule_ContributeBusScheduleFragment.BusScheduleFragmentSubcomponent {
      /**
       * The fragment argument is unused, so this subcomponent holds no per-fragment state.
       */
      private BusScheduleFragmentSubcomponentImpl(BusScheduleFragment busScheduleFragment) {

      }

      @Override
      public void inject(BusScheduleFragment fragment) {
        injectBusScheduleFragment(fragment);
      }

      private BusScheduleFragment injectBusScheduleFragment(BusScheduleFragment instance) {
        // Child fragments and view models resolve through the enclosing activity subcomponent.
        // Fragment view models therefore share that activity's BusUseCase.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, BusScheduleActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        BusScheduleFragment_MembersInjector.injectFactory(instance, BusScheduleActivitySubcomponentImpl.this.getViewModelFactory());
        return instance;
      }
    }

    private final class BusScheduleItemFragmentSubcomponentFactory implements BusScheduleBuilderModule_ContributeBusScheduleItemFragment.BusScheduleItemFragmentSubcomponent.Factory {

      @Override
      public BusScheduleBuilderModule_ContributeBusScheduleItemFragment.BusScheduleItemFragmentSubcomponent create(BusScheduleItemFragment busScheduleItemFragment) {
        Preconditions.checkNotNull(busScheduleItemFragment);
        return new BusScheduleItemFragmentSubcomponentImpl(busScheduleItemFragment);
      }

    }

    private final class BusScheduleItemFragmentSubcomponentImpl implements BusScheduleBuilderModule_ContributeBusScheduleItemFragment.BusScheduleItemFragmentSubcomponent {
      private BusScheduleItemFragmentSubcomponentImpl(BusScheduleItemFragment busScheduleItemFragment) {

      }

      @Override
      public void inject(BusScheduleItemFragment fragment) {
        injectBusScheduleItemFragment(fragment);
      }

      private BusScheduleItemFragment injectBusScheduleItemFragment(BusScheduleItemFragment instance) {
        // The same arrangement applies as for BusScheduleFragment: the item fragment reuses the
        // activity-level dispatcher and view-model bindings.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, BusScheduleActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        BusScheduleItemFragment_MembersInjector.injectFactory(instance, BusScheduleActivitySubcomponentImpl.this.getViewModelFactory());
        return instance;
      }
    }
  }

  private final class AddBalanceOptionsActivitySubcomponentFactory implements ActivityBuilderModule_ContributeBalanceOnlyActivity.AddBalanceOptionsActivitySubcomponent.Factory {

    @Override
    public ActivityBuilderModule_ContributeBalanceOnlyActivity.AddBalanceOptionsActivitySubcomponent create(AddBalanceOptionsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AddBalanceOptionsActivitySubcomponentImpl(activity);
    }

  }

  // This subcomponent has no bindings of its own. Fragment injection falls back to the
  // application-level map.
  private final class AddBalanceOptionsActivitySubcomponentImpl implements ActivityBuilderModule_ContributeBalanceOnlyActivity.AddBalanceOptionsActivitySubcomponent {
    private AddBalanceOptionsActivitySubcomponentImpl(AddBalanceOptionsActivity addBalanceOptionsActivity) {

    }

    @Override
    public void inject(AddBalanceOptionsActivity activity) {
      injectAddBalanceOptionsActivity(activity);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The call is qualified to the outer component's map, so fragments under this activity see
      // only application-level bindings.
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    private AddBalanceOptionsActivity injectAddBalanceOptionsActivity(AddBalanceOptionsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The framework injector comes from the outer component's method rather than one built here.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // This subcomponent holds its own provideBusUsecaseProvider field. That field is separate from
  // the one in BusScheduleActivitySubcomponentImpl, so the two activities do not share that
  // provider.
  private final class MainActivityMaterialSubcomponentImpl implements ActivityBuilderModule_ContributeMainActivity.MainActivityMaterialSubcomponent {
    private Provider<MainBuilderModule_ContributeTopUpFragment.MobileTopUpFragmentSubcomponent.Factory> mobileTopUpFragmentSubcomponentFactoryProvider;

    private Provider<MainBuilderModule_ContributeBusSchedulesFragment.BusSelectionFragmentSubcomponent.Factory> busSelectionFragmentSubcomponentFactoryProvider;

    private Provider<MainBuilderModule_ContributeHotelFragment.HotelFragmentSubcomponent.Factory> hotelFragmentSubcomponentFactoryProvider;

    private Provider<HotelUsecase> provideHotelUsecaseProvider;

    private Provider<MobileTopupViewModel> mobileTopupViewModelProvider;

    private Provider<BusUseCase> provideBusUsecaseProvider;

    private Provider<BusSelectionViewModel> busSelectionViewModelProvider;

    private Provider<HotelViewModel> hotelViewModelProvider;

    private MainActivityMaterialSubcomponentImpl(MainModule mainModule, MainActivityMaterial mainActivityMaterial) {
      initialize(mainModule, mainActivityMaterial);
    }

  }
}
