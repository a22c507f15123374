package pk.jalnonix.di;
import android.app.Fragment;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import java.util.Collections;

import javax.inject.Provider;
import pk.jalnonix.CashMethodActivity;
import pk.jalnonix.EventRegister;
import pk.jalnonix.ForgotPassword;
import pk.jalnonix.FullImageViewActivity;
import pk.jalnonix.OfferDetails;
import pk.jalnonix.ShowListOfPOIsSpecific;
import pk.jalnonix.activities.PrivacyPolicyActivity;
import pk.jalnonix.activities.news.NewsDetail;
import pk.jalnonix.bus.ui.BusScheduleActivity;
import pk.jalnonix.bus.usecase.BusUseCase;
import pk.jalnonix.bus.vm.BusScheduleActivityViewModel;
import pk.jalnonix.bus.vm.BusScheduleItemViewModel;
import pk.jalnonix.bus.vm.BusScheduleViewModel;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeBusScheduleActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeCashMethodActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeEventRegisterActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeForgotPasswordActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeFullImageViewActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeNewsDetailActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeOfferDetailsActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributePayNinjaActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributePrivacyPolicyActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeShowListOfPOIsSpecificActivity;
import pk.jalnonix.di.busScheduleBuilderModule.BusScheduleBuilderModule_ContributeBusScheduleFragment;
import pk.jalnonix.di.busScheduleBuilderModule.BusScheduleBuilderModule_ContributeBusScheduleItemFragment;
import pk.jalnonix.di.busScheduleBuilderModule.BusScheduleModule;
import pk.jalnonix.payninja_feature.PayNinjaActivity;

/**
 * Root component. The per-activity factories and subcomponents below are inner (non-static)
 * classes, so each one reaches DaggerAppComponent.this and shares the app-wide map of injector
 * factories rather than holding its own copy.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Factory used to inject EventRegister. Each call to create returns a new subcomponent, so two
   * instances of the activity share no subcomponent state.
   */
  private final class EventRegisterSubcomponentFactory
      implements ActivityBuilderModule_ContributeEventRegisterActivity.EventRegisterSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeEventRegisterActivity.EventRegisterSubcomponent create(EventRegister eventRegister) {
      // A null activity fails here with NullPointerException, before any subcomponent exists,
      // rather than later inside inject.
      Preconditions.checkNotNull(eventRegister);
      return new EventRegisterSubcomponentImpl(eventRegister);
    }
  }

  private final class EventRegisterSubcomponentImpl
      implements ActivityBuilderModule_ContributeEventRegisterActivity.EventRegisterSubcomponent {
    /**
     * The activity argument is accepted but not stored; the instance is only used when inject is
     * called.
     */
    private EventRegisterSubcomponentImpl(EventRegister eventRegister) {
    }

    // Support fragment injector built from the app-wide injector map
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      // A new injector is built on every call and is not cached. The second, empty map means no
      // fragment is resolved by string key, so lookups go only through the class-keyed map from
      // the app component. Injecting a support fragment whose class is not in that map makes the
      // injector throw IllegalArgumentException.
      return DispatchingAndroidInjector_Factory.newInstance(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          Collections.emptyMap());
    }

    @Override
    public void inject(EventRegister eventRegister) {
      injectEventRegister(eventRegister);
    }

    /**
     * Fills the two fragment-injector fields declared by the DaggerAppCompatActivity base class.
     * It returns the same instance it was given, and inject ignores the result.
     */
    private EventRegister injectEventRegister(EventRegister instance) {
      // androidx fragments are dispatched through the injector built by this subcomponent.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // android.app.Fragment, the framework type imported above, is dispatched through the app
      // component's own injector, not one built here.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Same pattern as the EventRegister pair: null check in create, activity argument dropped,
   * support injector built locally, framework injector taken from the app component.
   */
  private final class PayNinjaActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributePayNinjaActivity.PayNinjaActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributePayNinjaActivity.PayNinjaActivitySubcomponent create(PayNinjaActivity payNinjaActivity) {
      Preconditions.checkNotNull(payNinjaActivity);
      return new PayNinjaActivitySubcomponentImpl(payNinjaActivity);
    }
  }

  private final class PayNinjaActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributePayNinjaActivity.PayNinjaActivitySubcomponent {
    private PayNinjaActivitySubcomponentImpl(PayNinjaActivity payNinjaActivity) {
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          Collections.emptyMap());
    }

    @Override
    public void inject(PayNinjaActivity payNinjaActivity) {
      injectPayNinjaActivity(payNinjaActivity);
    }

    private PayNinjaActivity injectPayNinjaActivity(PayNinjaActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Same pattern as the EventRegister pair, applied to ForgotPassword.
   */
  private final class ForgotPasswordSubcomponentFactory
      implements ActivityBuilderModule_ContributeForgotPasswordActivity.ForgotPasswordSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeForgotPasswordActivity.ForgotPasswordSubcomponent create(ForgotPassword forgotPassword) {
      Preconditions.checkNotNull(forgotPassword);
      return new ForgotPasswordSubcomponentImpl(forgotPassword);
    }
  }

  private final class ForgotPasswordSubcomponentImpl
      implements ActivityBuilderModule_ContributeForgotPasswordActivity.ForgotPasswordSubcomponent {
    private ForgotPasswordSubcomponentImpl(ForgotPassword forgotPassword) {
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          Collections.emptyMap());
    }

    @Override
    public void inject(ForgotPassword forgotPassword) {
      injectForgotPassword(forgotPassword);
    }

    private ForgotPassword injectForgotPassword(ForgotPassword instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Same pattern as the EventRegister pair, applied to NewsDetail.
   */
  private final class NewsDetailSubcomponentFactory
      implements ActivityBuilderModule_ContributeNewsDetailActivity.NewsDetailSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeNewsDetailActivity.NewsDetailSubcomponent create(NewsDetail newsDetail) {
      Preconditions.checkNotNull(newsDetail);
      return new NewsDetailSubcomponentImpl(newsDetail);
    }
  }

  private final class NewsDetailSubcomponentImpl
      implements ActivityBuilderModule_ContributeNewsDetailActivity.NewsDetailSubcomponent {
    private NewsDetailSubcomponentImpl(NewsDetail newsDetail) {
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          Collections.emptyMap());
    }

    @Override
    public void inject(NewsDetail newsDetail) {
      injectNewsDetail(newsDetail);
    }

    private NewsDetail injectNewsDetail(NewsDetail instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Same pattern as the EventRegister pair, applied to FullImageViewActivity.
   */
  private final class FullImageViewActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeFullImageViewActivity.FullImageViewActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeFullImageViewActivity.FullImageViewActivitySubcomponent create(FullImageViewActivity fullImageViewActivity) {
      Preconditions.checkNotNull(fullImageViewActivity);
      return new FullImageViewActivitySubcomponentImpl(fullImageViewActivity);
    }
  }

  private final class FullImageViewActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeFullImageViewActivity.FullImageViewActivitySubcomponent {
    private FullImageViewActivitySubcomponentImpl(FullImageViewActivity fullImageViewActivity) {
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          Collections.emptyMap());
    }

    @Override
    public void inject(FullImageViewActivity fullImageViewActivity) {
      injectFullImageViewActivity(fullImageViewActivity);
    }

    private FullImageViewActivity injectFullImageViewActivity(FullImageViewActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Same pattern as the EventRegister pair, applied to CashMethodActivity.
   */
  private final class CashMethodActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeCashMethodActivity.CashMethodActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeCashMethodActivity.CashMethodActivitySubcomponent create(CashMethodActivity cashMethodActivity) {
      Preconditions.checkNotNull(cashMethodActivity);
      return new CashMethodActivitySubcomponentImpl(cashMethodActivity);
    }
  }

  private final class CashMethodActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeCashMethodActivity.CashMethodActivitySubcomponent {
    private CashMethodActivitySubcomponentImpl(CashMethodActivity cashMethodActivity) {
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          Collections.emptyMap());
    }

    @Override
    public void inject(CashMethodActivity cashMethodActivity) {
      injectCashMethodActivity(cashMethodActivity);
    }

    private CashMethodActivity injectCashMethodActivity(CashMethodActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Same pattern as the EventRegister pair, applied to OfferDetails.
   */
  private final class OfferDetailsSubcomponentFactory
      implements ActivityBuilderModule_ContributeOfferDetailsActivity.OfferDetailsSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeOfferDetailsActivity.OfferDetailsSubcomponent create(OfferDetails offerDetails) {
      Preconditions.checkNotNull(offerDetails);
      return new OfferDetailsSubcomponentImpl(offerDetails);
    }
  }

  private final class OfferDetailsSubcomponentImpl
      implements ActivityBuilderModule_ContributeOfferDetailsActivity.OfferDetailsSubcomponent {
    private OfferDetailsSubcomponentImpl(OfferDetails offerDetails) {
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          Collections.emptyMap());
    }

    @Override
    public void inject(OfferDetails offerDetails) {
      injectOfferDetails(offerDetails);
    }

    private OfferDetails injectOfferDetails(OfferDetails instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Same pattern as the EventRegister pair, applied to ShowListOfPOIsSpecific.
   */
  private final class ShowListOfPOIsSpecificSubcomponentFactory
      implements ActivityBuilderModule_ContributeShowListOfPOIsSpecificActivity.ShowListOfPOIsSpecificSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeShowListOfPOIsSpecificActivity.ShowListOfPOIsSpecificSubcomponent create(ShowListOfPOIsSpecific showListOfPOIsSpecific) {
      Preconditions.checkNotNull(showListOfPOIsSpecific);
      return new ShowListOfPOIsSpecificSubcomponentImpl(showListOfPOIsSpecific);
    }
  }

  private final class ShowListOfPOIsSpecificSubcomponentImpl
      implements ActivityBuilderModule_ContributeShowListOfPOIsSpecificActivity.ShowListOfPOIsSpecificSubcomponent {
    private ShowListOfPOIsSpecificSubcomponentImpl(ShowListOfPOIsSpecific showListOfPOIsSpecific) {
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          Collections.emptyMap());
    }

    @Override
    public void inject(ShowListOfPOIsSpecific showListOfPOIsSpecific) {
      injectShowListOfPOIsSpecific(showListOfPOIsSpecific);
    }

    private ShowListOfPOIsSpecific injectShowListOfPOIsSpecific(ShowListOfPOIsSpecific instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Same pattern as the EventRegister pair, applied to PrivacyPolicyActivity.
   */
  private final class PrivacyPolicyActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributePrivacyPolicyActivity.PrivacyPolicyActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributePrivacyPolicyActivity.PrivacyPolicyActivitySubcomponent create(PrivacyPolicyActivity privacyPolicyActivity) {
      Preconditions.checkNotNull(privacyPolicyActivity);
      return new PrivacyPolicyActivitySubcomponentImpl(privacyPolicyActivity);
    }
  }

  private final class PrivacyPolicyActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributePrivacyPolicyActivity.PrivacyPolicyActivitySubcomponent {
    private PrivacyPolicyActivitySubcomponentImpl(PrivacyPolicyActivity privacyPolicyActivity) {
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          Collections.emptyMap());
    }

    @Override
    public void inject(PrivacyPolicyActivity privacyPolicyActivity) {
      injectPrivacyPolicyActivity(privacyPolicyActivity);
    }

    private PrivacyPolicyActivity injectPrivacyPolicyActivity(PrivacyPolicyActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Unlike the other activity subcomponents, this one is built from a BusScheduleModule as well as
   * the activity. It also keeps its own providers, so each instance has a separate provider chain
   * for the bus use case and view models.
   */
  private final class BusScheduleActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeBusScheduleActivity.BusScheduleActivitySubcomponent {
    /**
     * These fields are not final because initialize assigns them rather than the constructor body.
     * They stay null until initialize returns.
     */
    private Provider<BusUseCase> provideBusUsecaseProvider;

    private Provider<BusScheduleActivityViewModel> busScheduleActivityViewModelProvider;

    private Provider<BusScheduleItemViewModel> busScheduleItemViewModelProvider;

    private Provider<BusScheduleViewModel> busScheduleViewModelProvider;

    /**
     * The factories for the two bus fragment subcomponents are held per activity subcomponent. A
     * factory is only obtained when a provider's get is called.
     */
    private Provider<
            BusScheduleBuilderModule_ContributeBusScheduleFragment.BusScheduleFragmentSubcomponent.Factory>
        busScheduleFragmentSubcomponentFactoryProvider;

    private Provider<
            BusScheduleBuilderModule_ContributeBusScheduleItemFragment.BusScheduleItemFragmentSubcomponent.Factory>
        busScheduleItemFragmentSubcomponentFactoryProvider;

    private BusScheduleActivitySubcomponentImpl(
        BusScheduleModule busScheduleModule, BusScheduleActivity busScheduleActivity) {
      // Every provider field is assigned in initialize, so nothing in construction may read them
      // before this call completes.
      initialize(busScheduleModule, busScheduleActivity);
    }
  }
}
