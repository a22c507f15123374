package pk.jalnonix.di;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import java.util.Collections;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import pk.jalnonix.Navigator;
import pk.jalnonix.ReferYourFriendActivity;
import pk.jalnonix.RegisterActivity;
import pk.jalnonix.SeatingBus;
import pk.jalnonix.SeatingVista;
import pk.jalnonix.ShowEventMapsActivity;
import pk.jalnonix.ShowListOfPOIs;
import pk.jalnonix.StallsDetailActivity;
import pk.jalnonix.TransferActivity;
import pk.jalnonix.VerifyAccountActivity;
import pk.jalnonix.activities.SimSimDownloadActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeReferYourFriendActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeRegisterActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeSeatingBus;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeSeatingVista;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeShowEventMapsActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeShowListOfPOIs;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeSimSimDownloadActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeStallsDetailActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeThridPartyETicketActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeTransferActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeVerifyAccountActivity;
import pk.jalnonix.more_feature.third_party_e_ticket.ThridPartyETicketActivity;

/**
 * Application-wide component: it hands out the OkHttpClient binding and fills the injector fields
 * of the application and of each activity listed below. The activity subcomponents are inner
 * classes so they can reach this component's own bindings.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every okhttpClient() call goes through this provider and nothing is cached here, so whether
   * callers share one client depends on how the provider was built.
   */
  private Provider<OkHttpClient> okHttpClient$jalnoNix_JalnoNixReleaseProvider;

  @Override
  public OkHttpClient okhttpClient() {
    return okHttpClient$jalnoNix_JalnoNixReleaseProvider.get();
  }

  /**
   * Entry point for the application object; the work happens on the instance passed in.
   */
  @Override
  public void inject(Navigator navigator) {
    injectNavigator(navigator);
  }

  /**
   * Sets all five dispatching injectors on the application, then marks it injected. Returns the
   * same instance it was given.
   */
  private Navigator injectNavigator(Navigator instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(
        instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, getDispatchingAndroidInjectorOfContentProvider());
    // Must stay after the five injector assignments: DaggerApplication reads this flag to decide
    // whether it still needs injecting, so setting it earlier could let it skip injection while an
    // injector field is still unset.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    return instance;
  }

  /**
   * Builds the per-activity subcomponent when the dispatching injector meets a
   * VerifyAccountActivity.
   */
  private final class VerifyAccountActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeVerifyAccountActivity.VerifyAccountActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeVerifyAccountActivity.VerifyAccountActivitySubcomponent create(
        VerifyAccountActivity activity) {
      // A null activity fails here with a NullPointerException instead of later, part-way through
      // injection.
      Preconditions.checkNotNull(activity);
      return new VerifyAccountActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Only supplies the two fragment injectors a DaggerAppCompatActivity expects; it holds no other
   * bindings of its own.
   */
  private final class VerifyAccountActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeVerifyAccountActivity.VerifyAccountActivitySubcomponent {
    /**
     * The activity only satisfies the factory signature; no reference to it is kept.
     */
    private VerifyAccountActivitySubcomponentImpl(VerifyAccountActivity activity) {}

    /**
     * Has the same name as the outer component's method and hides it inside this class; this one
     * serves androidx fragments only.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      // A new dispatcher is built on every call. The empty second map means no string-keyed
      // fragment bindings are offered.
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(VerifyAccountActivity activity) {
      injectVerifyAccountActivity(activity);
    }

    /**
     * Returns the same instance it was given, now holding both fragment injectors.
     */
    private VerifyAccountActivity injectVerifyAccountActivity(VerifyAccountActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // The DaggerAppComponent.this qualifier is required: without it the call resolves to the
      // androidx method just above instead of the outer component's framework-fragment injector.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Same null check and construction as the VerifyAccountActivity factory, for RegisterActivity.
   */
  private final class RegisterActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeRegisterActivity.RegisterActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeRegisterActivity.RegisterActivitySubcomponent create(
        RegisterActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RegisterActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same wiring as VerifyAccountActivitySubcomponentImpl: androidx fragments from the local
   * dispatcher, framework fragments from the outer component.
   */
  private final class RegisterActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeRegisterActivity.RegisterActivitySubcomponent {
    private RegisterActivitySubcomponentImpl(RegisterActivity activity) {}

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(RegisterActivity activity) {
      injectRegisterActivity(activity);
    }

    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // Qualified with DaggerAppComponent.this for the same reason as in
      // VerifyAccountActivitySubcomponentImpl.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Same null check and construction as the other factories, for TransferActivity.
   */
  private final class TransferActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeTransferActivity.TransferActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeTransferActivity.TransferActivitySubcomponent create(
        TransferActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TransferActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same wiring as VerifyAccountActivitySubcomponentImpl, for TransferActivity.
   */
  private final class TransferActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeTransferActivity.TransferActivitySubcomponent {
    private TransferActivitySubcomponentImpl(TransferActivity activity) {}

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(TransferActivity activity) {
      injectTransferActivity(activity);
    }

    private TransferActivity injectTransferActivity(TransferActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // Must name the outer component, or the local androidx method would be picked up.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Same wiring as VerifyAccountActivitySubcomponentImpl, for ReferYourFriendActivity.
   */
  private final class ReferYourFriendActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeReferYourFriendActivity.ReferYourFriendActivitySubcomponent {
    private ReferYourFriendActivitySubcomponentImpl(ReferYourFriendActivity activity) {}

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(ReferYourFriendActivity activity) {
      injectReferYourFriendActivity(activity);
    }

    private ReferYourFriendActivity injectReferYourFriendActivity(ReferYourFriendActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // Must name the outer component, or the local androidx method would be picked up.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Same null check and construction as the other factories, for ThridPartyETicketActivity.
   */
  private final class ThridPartyETicketActivitySubcomponentFactory
      implements
          ActivityBuilderModule_ContributeThridPartyETicketActivity.ThridPartyETicketActivitySubcomponent.Factory {
    @Override
    public
        ActivityBuilderModule_ContributeThridPartyETicketActivity.ThridPartyETicketActivitySubcomponent
        create(ThridPartyETicketActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ThridPartyETicketActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same wiring as VerifyAccountActivitySubcomponentImpl, for ThridPartyETicketActivity.
   */
  private final class ThridPartyETicketActivitySubcomponentImpl
      implements
          ActivityBuilderModule_ContributeThridPartyETicketActivity.ThridPartyETicketActivitySubcomponent {
    private ThridPartyETicketActivitySubcomponentImpl(ThridPartyETicketActivity activity) {}

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(ThridPartyETicketActivity activity) {
      injectThridPartyETicketActivity(activity);
    }

    private ThridPartyETicketActivity injectThridPartyETicketActivity(
        ThridPartyETicketActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // Must name the outer component, or the local androidx method would be picked up.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Same null check and construction as the other factories, for SimSimDownloadActivity.
   */
  private final class SimSimDownloadActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeSimSimDownloadActivity.SimSimDownloadActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeSimSimDownloadActivity.SimSimDownloadActivitySubcomponent create(
        SimSimDownloadActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SimSimDownloadActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same wiring as VerifyAccountActivitySubcomponentImpl, for SimSimDownloadActivity.
   */
  private final class SimSimDownloadActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeSimSimDownloadActivity.SimSimDownloadActivitySubcomponent {
    private SimSimDownloadActivitySubcomponentImpl(SimSimDownloadActivity activity) {}

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(SimSimDownloadActivity activity) {
      injectSimSimDownloadActivity(activity);
    }

    private SimSimDownloadActivity injectSimSimDownloadActivity(SimSimDownloadActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // Must name the outer component, or the local androidx method would be picked up.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Same null check and construction as the other factories, for StallsDetailActivity.
   */
  private final class StallsDetailActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeStallsDetailActivity.StallsDetailActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeStallsDetailActivity.StallsDetailActivitySubcomponent create(
        StallsDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StallsDetailActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same wiring as VerifyAccountActivitySubcomponentImpl, for StallsDetailActivity.
   */
  private final class StallsDetailActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeStallsDetailActivity.StallsDetailActivitySubcomponent {
    private StallsDetailActivitySubcomponentImpl(StallsDetailActivity activity) {}

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(StallsDetailActivity activity) {
      injectStallsDetailActivity(activity);
    }

    private StallsDetailActivity injectStallsDetailActivity(StallsDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // Must name the outer component, or the local androidx method would be picked up.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Same null check and construction as the other factories, for ShowListOfPOIs.
   */
  private final class ShowListOfPOIsSubcomponentFactory
      implements ActivityBuilderModule_ContributeShowListOfPOIs.ShowListOfPOIsSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeShowListOfPOIs.ShowListOfPOIsSubcomponent create(
        ShowListOfPOIs activity) {
      Preconditions.checkNotNull(activity);
      return new ShowListOfPOIsSubcomponentImpl(activity);
    }
  }

  /**
   * Same wiring as VerifyAccountActivitySubcomponentImpl, for ShowListOfPOIs.
   */
  private final class ShowListOfPOIsSubcomponentImpl
      implements ActivityBuilderModule_ContributeShowListOfPOIs.ShowListOfPOIsSubcomponent {
    private ShowListOfPOIsSubcomponentImpl(ShowListOfPOIs activity) {}

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(ShowListOfPOIs activity) {
      injectShowListOfPOIs(activity);
    }

    private ShowListOfPOIs injectShowListOfPOIs(ShowListOfPOIs instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // Must name the outer component, or the local androidx method would be picked up.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Same null check and construction as the other factories, for ShowEventMapsActivity.
   */
  private final class ShowEventMapsActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeShowEventMapsActivity.ShowEventMapsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeShowEventMapsActivity.ShowEventMapsActivitySubcomponent create(
        ShowEventMapsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ShowEventMapsActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same wiring as VerifyAccountActivitySubcomponentImpl, for ShowEventMapsActivity.
   */
  private final class ShowEventMapsActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeShowEventMapsActivity.ShowEventMapsActivitySubcomponent {
    private ShowEventMapsActivitySubcomponentImpl(ShowEventMapsActivity activity) {}

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(ShowEventMapsActivity activity) {
      injectShowEventMapsActivity(activity);
    }

    private ShowEventMapsActivity injectShowEventMapsActivity(ShowEventMapsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // Must name the outer component, or the local androidx method would be picked up.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Same null check and construction as the other factories, for SeatingVista.
   */
  private final class SeatingVistaSubcomponentFactory
      implements ActivityBuilderModule_ContributeSeatingVista.SeatingVistaSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeSeatingVista.SeatingVistaSubcomponent create(
        SeatingVista activity) {
      Preconditions.checkNotNull(activity);
      return new SeatingVistaSubcomponentImpl(activity);
    }
  }

  /**
   * Same wiring as VerifyAccountActivitySubcomponentImpl, for SeatingVista.
   */
  private final class SeatingVistaSubcomponentImpl
      implements ActivityBuilderModule_ContributeSeatingVista.SeatingVistaSubcomponent {
    private SeatingVistaSubcomponentImpl(SeatingVista activity) {}

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(SeatingVista activity) {
      injectSeatingVista(activity);
    }

    private SeatingVista injectSeatingVista(SeatingVista instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // Must name the outer component, or the local androidx method would be picked up.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Same null check and construction as the other factories, for SeatingBus.
   */
  private final class SeatingBusSubcomponentFactory
      implements ActivityBuilderModule_ContributeSeatingBus.SeatingBusSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeSeatingBus.SeatingBusSubcomponent create(
        SeatingBus activity) {
      Preconditions.checkNotNull(activity);
      return new SeatingBusSubcomponentImpl(activity);
    }
  }

  /**
   * Same wiring as VerifyAccountActivitySubcomponentImpl, for SeatingBus.
   */
  private final class SeatingBusSubcomponentImpl
      implements ActivityBuilderModule_ContributeSeatingBus.SeatingBusSubcomponent {
    private SeatingBusSubcomponentImpl(SeatingBus activity) {}

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(SeatingBus activity) {
      injectSeatingBus(activity);
    }

    private SeatingBus injectSeatingBus(SeatingBus instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // Must name the outer component, or the local androidx method would be picked up.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }
}
