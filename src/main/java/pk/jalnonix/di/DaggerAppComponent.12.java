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
import pk.jalnonix.SplashActivity;
import pk.jalnonix.activities.MainActivityMaterial;
import pk.jalnonix.bus.repository.BusRepository;
import pk.jalnonix.bus.ui.BusSelectionFragment;
import pk.jalnonix.bus.ui.BusSelectionFragment_MembersInjector;
import pk.jalnonix.bus.usecase.BusUseCase;
import pk.jalnonix.bus.vm.BusSelectionViewModel;
import pk.jalnonix.bus.vm.BusSelectionViewModel_Factory;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeMainActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeSplashActivity;
import pk.jalnonix.di.activitylevel.RepositoryModule;
import pk.jalnonix.di.mainactivity.MainBuilderModule_ContributeBusSchedulesFragment;
import pk.jalnonix.di.mainactivity.MainBuilderModule_ContributeHotelFragment;
import pk.jalnonix.di.mainactivity.MainBuilderModule_ContributeTopUpFragment;
import pk.jalnonix.di.mainactivity.MainModule;
import pk.jalnonix.di.mainactivity.MainModule_ProvideBusUsecaseFactory;
import pk.jalnonix.di.mainactivity.MainModule_ProvideHotelUsecaseFactory;
import pk.jalnonix.di.vm.ViewModelFactory;
import pk.jalnonix.hotel.model.ParseErrors;
import pk.jalnonix.hotel.repository.HotelRepository;
import pk.jalnonix.hotel.ui.HotelFragment;
import pk.jalnonix.hotel.ui.HotelFragment_MembersInjector;
import pk.jalnonix.hotel.usecase.HotelUsecase;
import pk.jalnonix.hotel.vm.HotelViewModel;
import pk.jalnonix.hotel.vm.HotelViewModel_Factory;
import pk.jalnonix.mobiletopup.ui.MobileTopUpFragment;
import pk.jalnonix.mobiletopup.ui.MobileTopUpFragment_MembersInjector;
import pk.jalnonix.mobiletopup.vm.MobileTopupViewModel;
import pk.jalnonix.mobiletopup.vm.MobileTopupViewModel_Factory;

/**
 * Covers the raw Provider casts used when building the view model map.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> applicationProvider;

  private Provider<HotelRepository> provideHotelRepositoryProvider;

  private Provider<BusRepository> provideBusRepositoryProvider;

  private Provider<ParseErrors> parseErrors$jalnoNix_JalnoNixReleaseProvider;

  private Provider<DatabaseHelperORMLITE> dataBaseHelper$jalnoNix_JalnoNixReleaseProvider;

  // application() must be called with a non-null value before build().
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // Rejects null at once with NullPointerException instead of deferring the failure to
      // build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws if application() was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build() creates new module instances, so nothing is shared between two components.
      return new DaggerAppComponent(new AppModule(), new RepositoryModule(), application);
    }
  }

  private final class SplashActivitySubcomponentImpl implements ActivityBuilderModule_ContributeSplashActivity.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity activity) {


    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The empty second map means no string-keyed injector factories. Lookup goes only through
      // the class-keyed map of the outer component.
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }
  }

  private final class SplashActivitySubcomponentFactory implements ActivityBuilderModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeSplashActivity.SplashActivitySubcomponent create(
        SplashActivity activity) {
      // A null activity fails here with NullPointerException before any subcomponent exists.
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(activity);
    }
  }

  // One instance per MainActivityMaterial. It owns the use cases and view model providers that its
  // fragments receive.
  private final class MainActivityMaterialSubcomponentImpl implements ActivityBuilderModule_ContributeMainActivity.MainActivityMaterialSubcomponent {

    private Provider<MobileTopupViewModel> mobileTopupViewModelProvider;

    private Provider<HotelUsecase> provideHotelUsecaseProvider;

    private Provider<HotelViewModel> hotelViewModelProvider;

    private Provider<BusUseCase> provideBusUsecaseProvider;

    private Provider<BusSelectionViewModel> busSelectionViewModelProvider;

    private Provider<MainBuilderModule_ContributeTopUpFragment.MobileTopUpFragmentSubcomponent.Factory> mobileTopUpFragmentSubcomponentFactoryProvider;

    private Provider<MainBuilderModule_ContributeHotelFragment.HotelFragmentSubcomponent.Factory> hotelFragmentSubcomponentFactoryProvider;

    private Provider<MainBuilderModule_ContributeBusSchedulesFragment.BusSelectionFragmentSubcomponent.Factory> busSelectionFragmentSubcomponentFactoryProvider;

    private MainActivityMaterialSubcomponentImpl(MainModule mainModule, MainActivityMaterial material) {

      initialize(mainModule, material);

    }

    /**
     * All providers are wired once, in dependency order, before any inject call can use them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(MainModule mainModule, MainActivityMaterial material) {
      // Each get() returns a new, stateless factory. These are inner classes so the fragment
      // subcomponents can reach this activity's view model providers.
      this.mobileTopUpFragmentSubcomponentFactoryProvider = new Provider<MainBuilderModule_ContributeTopUpFragment.MobileTopUpFragmentSubcomponent.Factory>() {
        @Override
        public MainBuilderModule_ContributeTopUpFragment.MobileTopUpFragmentSubcomponent.Factory get() {
          return new MobileTopUpFragmentSubcomponentFactory();
        }
      };
      this.hotelFragmentSubcomponentFactoryProvider = new Provider<MainBuilderModule_ContributeHotelFragment.HotelFragmentSubcomponent.Factory>() {
        @Override
        public MainBuilderModule_ContributeHotelFragment.HotelFragmentSubcomponent.Factory get() {
          return new HotelFragmentSubcomponentFactory();
        }
      };
      this.busSelectionFragmentSubcomponentFactoryProvider = new Provider<MainBuilderModule_ContributeBusSchedulesFragment.BusSelectionFragmentSubcomponent.Factory>() {
        @Override
        public MainBuilderModule_ContributeBusSchedulesFragment.BusSelectionFragmentSubcomponent.Factory get() {
          return new BusSelectionFragmentSubcomponentFactory();
        }
      };
      // View model providers are unscoped, so each get() builds a new view model.
      this.mobileTopupViewModelProvider = MobileTopupViewModel_Factory.create(applicationProvider);
      // DoubleCheck makes this use case a single instance for the life of this activity
      // subcomponent, so every HotelViewModel built here shares one HotelUsecase. Unwrapping it
      // would give each view model its own use case.
      this.provideHotelUsecaseProvider = DoubleCheck.provider(MainModule_ProvideHotelUsecaseFactory.create(mainModule, provideHotelRepositoryProvider, parseErrors$jalnoNix_JalnoNixReleaseProvider));
      // Must run after provideHotelUsecaseProvider is assigned. The factory keeps the provider
      // reference it is handed, and swapping these lines would hand it null.
      this.hotelViewModelProvider = HotelViewModel_Factory.create(applicationProvider, provideHotelUsecaseProvider);
      // Scoped like the hotel use case: one BusUseCase per activity subcomponent, shared by every
      // BusSelectionViewModel built from it.
      this.provideBusUsecaseProvider = DoubleCheck.provider(MainModule_ProvideBusUsecaseFactory.create(mainModule, provideBusRepositoryProvider, parseErrors$jalnoNix_JalnoNixReleaseProvider, dataBaseHelper$jalnoNix_JalnoNixReleaseProvider));
      // Same ordering rule as the hotel view model: this must follow the assignment of
      // provideBusUsecaseProvider.
      this.busSelectionViewModelProvider = BusSelectionViewModel_Factory.create(applicationProvider, provideBusUsecaseProvider);
    }

    @Override
    public void inject(MainActivityMaterial material) {
      injectMainActivityMaterial(material);
    }

    private MainActivityMaterial injectMainActivityMaterial(MainActivityMaterial instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getFrameworkDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Each call builds a new dispatcher over the outer component's map.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    // Injector for framework (android.app) fragments.
    private DispatchingAndroidInjector<Fragment> getFrameworkDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // The raw casts are needed because Provider<HotelViewModel> is not a Provider<ViewModel>
      // under Java generics. The size 3 matches the three puts, so adding a view model means
      // adding a put and raising it.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3).put(MobileTopupViewModel.class, (Provider) mobileTopupViewModelProvider).put(HotelViewModel.class, (Provider) hotelViewModelProvider).put(BusSelectionViewModel.class, (Provider) busSelectionViewModelProvider).build();
    }

    /**
     * A new factory and map are built on each call, but they wrap the same provider fields, so
     * scoped use cases stay shared across fragments.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private final class MobileTopUpFragmentSubcomponentFactory implements MainBuilderModule_ContributeTopUpFragment.MobileTopUpFragmentSubcomponent.Factory {
      @Override
      public MainBuilderModule_ContributeTopUpFragment.MobileTopUpFragmentSubcomponent create(
          MobileTopUpFragment fragment) {
        // A null fragment throws NullPointerException here.
        Preconditions.checkNotNull(fragment);
        return new MobileTopUpFragmentSubcomponentImpl(fragment);
      }
    }

    private final class HotelFragmentSubcomponentFactory implements MainBuilderModule_ContributeHotelFragment.HotelFragmentSubcomponent.Factory {
      @Override
      public MainBuilderModule_ContributeHotelFragment.HotelFragmentSubcomponent create(
          HotelFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new HotelFragmentSubcomponentImpl(fragment);
      }
    }

    private final class BusSelectionFragmentSubcomponentFactory implements MainBuilderModule_ContributeBusSchedulesFragment.BusSelectionFragmentSubcomponent.Factory {
      @Override
      public MainBuilderModule_ContributeBusSchedulesFragment.BusSelectionFragmentSubcomponent create(
          BusSelectionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new BusSelectionFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Holds no state. The fragment passed in is only needed to satisfy the factory signature.
     */
    private final class MobileTopUpFragmentSubcomponentImpl implements MainBuilderModule_ContributeTopUpFragment.MobileTopUpFragmentSubcomponent {
      private MobileTopUpFragmentSubcomponentImpl(MobileTopUpFragment fragment) {


      }

      @Override
      public void inject(MobileTopUpFragment fragment) {
        injectMobileTopUpFragment(fragment);
      }

      /**
       * This fragment receives only the view model factory, with no child fragment injector.
       */
      private MobileTopUpFragment injectMobileTopUpFragment(MobileTopUpFragment instance) {
        MobileTopUpFragment_MembersInjector.injectFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    private final class HotelFragmentSubcomponentImpl implements MainBuilderModule_ContributeHotelFragment.HotelFragmentSubcomponent {
      private HotelFragmentSubcomponentImpl(HotelFragment fragment) {


      }

      @Override
      public void inject(HotelFragment fragment) {
        injectHotelFragment(fragment);
      }

      private HotelFragment injectHotelFragment(HotelFragment instance) {
        // The child injector lets fragments nested in this one be injected through the same
        // class-keyed map.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        HotelFragment_MembersInjector.injectFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    private final class BusSelectionFragmentSubcomponentImpl implements MainBuilderModule_ContributeBusSchedulesFragment.BusSelectionFragmentSubcomponent {
      private BusSelectionFragmentSubcomponentImpl(BusSelectionFragment fragment) {


      }

      @Override
      public void inject(BusSelectionFragment fragment) {
        injectBusSelectionFragment(fragment);
      }

      private BusSelectionFragment injectBusSelectionFragment(BusSelectionFragment instance) {
        // Set before the factory, as for HotelFragment.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        BusSelectionFragment_MembersInjector.injectFactory(instance, getViewModelFactory());
        return instance;
      }
    }
  }

  private final class MainActivityMaterialSubcomponentFactory implements ActivityBuilderModule_ContributeMainActivity.MainActivityMaterialSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeMainActivity.MainActivityMaterialSubcomponent create(
        MainActivityMaterial material) {
      Preconditions.checkNotNull(material);
      // A fresh MainModule per activity means the DoubleCheck-scoped use cases are not shared
      // between two MainActivityMaterial instances.
      return new MainActivityMaterialSubcomponentImpl(new MainModule(), material);
    }
  }
}
