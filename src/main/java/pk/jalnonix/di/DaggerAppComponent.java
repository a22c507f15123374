package pk.jalnonix.di;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import pk.jalnonix.AddBalanceActivity;
import pk.jalnonix.AddBalanceOptionsActivity;
import pk.jalnonix.BalanceActivity;
import pk.jalnonix.BankDetailsActivity;
import pk.jalnonix.CashInvoicesActivity;
import pk.jalnonix.CashInvoicesOnlyActivity;
import pk.jalnonix.CashMethodActivity;
import pk.jalnonix.ConfirmPhoneActivity;
import pk.jalnonix.CreditCardActivity;
import pk.jalnonix.CreditCardWebview;
import pk.jalnonix.EditActivity;
import pk.jalnonix.EventRegister;
import pk.jalnonix.ForgotPassword;
import pk.jalnonix.FullImageViewActivity;
import pk.jalnonix.FullScreenPromoActivity;
import pk.jalnonix.GetOffersActivity;
import pk.jalnonix.InvoiceActivity;
import pk.jalnonix.KeenuWebview;
import pk.jalnonix.LoginActivityMain;
import pk.jalnonix.MovieDetailNewSection.MovieDetailUpdatedActivity;
import pk.jalnonix.MovieDetailsTicketActivity;
import pk.jalnonix.MovieTrailerDetailsActivity;
import pk.jalnonix.Movies;
import pk.jalnonix.MyOrdersScreen.MyTicketsActivity;
import pk.jalnonix.MyOrdersScreen.MyTicketsActivityBackUp;
import pk.jalnonix.MyRatingActivity;
import pk.jalnonix.MyRewardsActivity;
import pk.jalnonix.OfferDetails;
import pk.jalnonix.OrderActivity;
import pk.jalnonix.OrderBus;
import pk.jalnonix.QuickAddEasypayActivity;
import pk.jalnonix.QuickAddKeenuActivity;
import pk.jalnonix.QuickAddMobiCashActivity;
import pk.jalnonix.QuickPayEasypayActivity;
import pk.jalnonix.QuickPayFinpayActivity;
import pk.jalnonix.QuickPayHBLActivity;
import pk.jalnonix.QuickPayKeenuActivity;
import pk.jalnonix.QuickPayMobiWalletActivity;
import pk.jalnonix.ReferYourFriendActivity;
import pk.jalnonix.RegisterActivity;
import pk.jalnonix.SeatingBus;
import pk.jalnonix.SeatingVista;
import pk.jalnonix.ShowEventMapsActivity;
import pk.jalnonix.ShowListOfPOIs;
import pk.jalnonix.ShowListOfPOIsSpecific;
import pk.jalnonix.SplashActivity;
import pk.jalnonix.StallsDetailActivity;
import pk.jalnonix.TransferActivity;
import pk.jalnonix.VerifyAccountActivity;
import pk.jalnonix.activities.BusScheduleTimingsActivity;
import pk.jalnonix.activities.BusSchedulesActivity;
import pk.jalnonix.activities.FoodListingActivity;
import pk.jalnonix.activities.IdentityVerification;
import pk.jalnonix.activities.MainActivityMaterial;
import pk.jalnonix.activities.MoviesNewStructure;
import pk.jalnonix.activities.OrderTermsActivity;
import pk.jalnonix.activities.PrivacyPolicyActivity;
import pk.jalnonix.activities.SimSimDownloadActivity;
import pk.jalnonix.activities.news.EventoRegisterationActivity;
import pk.jalnonix.activities.news.NewsActivity;
import pk.jalnonix.activities.news.NewsDetail;
import pk.jalnonix.bus.ui.BusScheduleActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeAddBalanceActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeBalanceActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeBalanceOnlyActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeBankDetailsActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeBillPaymentActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeBusScheduleActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeBusScheduleTimingsActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeBusSchedulesActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeCashInvoicesActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeCashInvoicesOnlyActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeCashMethodActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeConfirmPhoneActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeCreditCardActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeCreditCardWebview;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeEditActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeEventRegisterActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeEventoRegisterationActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeFoodListingActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeForgotPasswordActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeFullImageViewActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeFullScreenPromoActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeGetOffersActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeIdentityVerification;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeTransferActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeVerifyAccountActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributefeedbackScreen;
import pk.jalnonix.di.activitylevel.RepositoryModule;
import pk.jalnonix.feedback_screen;
import pk.jalnonix.more_feature.billPaymentsFeature.BillPaymentActivity;
import pk.jalnonix.more_feature.third_party_e_ticket.ThridPartyETicketActivity;
import pk.jalnonix.payninja_feature.MerchantListActivity;
import pk.jalnonix.payninja_feature.PayNinjaActivity;

/**
 * Root object graph for the app. Each field holds a provider of one activity's subcomponent
 * factory, so a factory is only asked for when that activity is injected, not when the graph is
 * built.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * One provider per activity type that takes member injection. The field's own type fixes which
   * activity its factory can inject, and it must be keyed under that same class in the map below.
   */
  private Provider<ActivityBuilderModule_ContributeAddBalanceActivity.AddBalanceActivitySubcomponent.Factory> addBalanceActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeBalanceOnlyActivity.AddBalanceOptionsActivitySubcomponent.Factory> addBalanceOptionsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeBalanceActivity.BalanceActivitySubcomponent.Factory> balanceActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeBankDetailsActivity.BankDetailsActivitySubcomponent.Factory> bankDetailsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeBillPaymentActivity.BillPaymentActivitySubcomponent.Factory> billPaymentActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeBusScheduleActivity.BusScheduleActivitySubcomponent.Factory> busScheduleActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeBusScheduleTimingsActivity.BusScheduleTimingsActivitySubcomponent.Factory> busScheduleTimingsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeBusSchedulesActivity.BusSchedulesActivitySubcomponent.Factory> busSchedulesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeCashInvoicesActivity.CashInvoicesActivitySubcomponent.Factory> cashInvoicesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeCashInvoicesOnlyActivity.CashInvoicesOnlyActivitySubcomponent.Factory> cashInvoicesOnlyActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeCashMethodActivity.CashMethodActivitySubcomponent.Factory> cashMethodActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeConfirmPhoneActivity.ConfirmPhoneActivitySubcomponent.Factory> confirmPhoneActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeCreditCardActivity.CreditCardActivitySubcomponent.Factory> creditCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeCreditCardWebview.CreditCardWebviewSubcomponent.Factory> creditCardWebviewSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeEditActivity.EditActivitySubcomponent.Factory> editActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeEventRegisterActivity.EventRegisterSubcomponent.Factory> eventRegisterSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeEventoRegisterationActivity.EventoRegisterationActivitySubcomponent.Factory> eventoRegisterationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributefeedbackScreen.feedback_screenSubcomponent.Factory> feedback_screenSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeFoodListingActivity.FoodListingActivitySubcomponent.Factory> foodListingActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeForgotPasswordActivity.ForgotPasswordSubcomponent.Factory> forgotPasswordSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeFullImageViewActivity.FullImageViewActivitySubcomponent.Factory> fullImageViewActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeFullScreenPromoActivity.FullScreenPromoActivitySubcomponent.Factory> fullScreenPromoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeGetOffersActivity.GetOffersActivitySubcomponent.Factory> getOffersActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeIdentityVerification.IdentityVerificationSubcomponent.Factory> identityVerificationSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeTransferActivity.TransferActivitySubcomponent.Factory> transferActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeVerifyAccountActivity.VerifyAccountActivitySubcomponent.Factory> verifyAccountActivitySubcomponentFactoryProvider;

  /**
   * Private so that the Builder is the only way in. This ensures the Application has already been
   * checked for presence before any provider is wired.
   */
  private DaggerAppComponent(AppModule appModuleParam, RepositoryModule repositoryModuleParam,
      Application applicationParam) {

    // All provider fields are assigned here. They must be set before any injector map is built, or
    // the map would hold unset providers.
    initialize(appModuleParam, repositoryModuleParam, applicationParam);

  }

  /**
   * Callers must supply the Application through the returned builder before calling build().
   * Otherwise build() fails instead of returning a partly wired graph.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Maps each injectable class to the provider of its subcomponent factory. A class missing from
   * this map cannot be injected through the dispatching injectors below. The map is rebuilt on
   * every call, so each caller gets its own instance rather than a shared one.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The capacity of 67 matches the number of put calls that follow, one per activity. Adding or
    // removing an entry should keep the two in step. Each class key must appear only once. The raw
    // Provider casts are needed because a provider of a specific factory type is not a subtype of
    // a provider of AndroidInjector.Factory<?> under Java's invariant generics. They are
    // unchecked, so only the naming of the key class and the field keeps each key matched to the
    // factory for that same class. A mismatch would compile and only show up when that class is
    // injected.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(67).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(MainActivityMaterial.class, (Provider) mainActivityMaterialSubcomponentFactoryProvider).put(AddBalanceOptionsActivity.class, (Provider) addBalanceOptionsActivitySubcomponentFactoryProvider).put(BusScheduleActivity.class, (Provider) busScheduleActivitySubcomponentFactoryProvider).put(PrivacyPolicyActivity.class, (Provider) privacyPolicyActivitySubcomponentFactoryProvider).put(ShowListOfPOIsSpecific.class, (Provider) showListOfPOIsSpecificSubcomponentFactoryProvider).put(OfferDetails.class, (Provider) offerDetailsSubcomponentFactoryProvider).put(CashMethodActivity.class, (Provider) cashMethodActivitySubcomponentFactoryProvider).put(FullImageViewActivity.class, (Provider) fullImageViewActivitySubcomponentFactoryProvider).put(NewsDetail.class, (Provider) newsDetailSubcomponentFactoryProvider).put(ForgotPassword.class, (Provider) forgotPasswordSubcomponentFactoryProvider).put(PayNinjaActivity.class, (Provider) payNinjaActivitySubcomponentFactoryProvider).put(EventRegister.class, (Provider) eventRegisterSubcomponentFactoryProvider).put(BusScheduleTimingsActivity.class, (Provider) busScheduleTimingsActivitySubcomponentFactoryProvider).put(MovieDetailsTicketActivity.class, (Provider) movieDetailsTicketActivitySubcomponentFactoryProvider).put(OrderActivity.class, (Provider) orderActivitySubcomponentFactoryProvider).put(BalanceActivity.class, (Provider) balanceActivitySubcomponentFactoryProvider).put(AddBalanceActivity.class, (Provider) addBalanceActivitySubcomponentFactoryProvider).put(MyRewardsActivity.class, (Provider) myRewardsActivitySubcomponentFactoryProvider).put(NewsActivity.class, (Provider) newsActivitySubcomponentFactoryProvider).put(feedback_screen.class, (Provider) feedback_screenSubcomponentFactoryProvider).put(BankDetailsActivity.class, (Provider) bankDetailsActivitySubcomponentFactoryProvider).put(BillPaymentActivity.class, (Provider) billPaymentActivitySubcomponentFactoryProvider).put(BusSchedulesActivity.class, (Provider) busSchedulesActivitySubcomponentFactoryProvider).put(CashInvoicesActivity.class, (Provider) cashInvoicesActivitySubcomponentFactoryProvider).put(CashInvoicesOnlyActivity.class, (Provider) cashInvoicesOnlyActivitySubcomponentFactoryProvider).put(ConfirmPhoneActivity.class, (Provider) confirmPhoneActivitySubcomponentFactoryProvider).put(CreditCardActivity.class, (Provider) creditCardActivitySubcomponentFactoryProvider).put(EditActivity.class, (Provider) editActivitySubcomponentFactoryProvider).put(CreditCardWebview.class, (Provider) creditCardWebviewSubcomponentFactoryProvider).put(EventoRegisterationActivity.class, (Provider) eventoRegisterationActivitySubcomponentFactoryProvider).put(FoodListingActivity.class, (Provider) foodListingActivitySubcomponentFactoryProvider).put(FullScreenPromoActivity.class, (Provider) fullScreenPromoActivitySubcomponentFactoryProvider).put(GetOffersActivity.class, (Provider) getOffersActivitySubcomponentFactoryProvider).put(IdentityVerification.class, (Provider) identityVerificationSubcomponentFactoryProvider).put(InvoiceActivity.class, (Provider) invoiceActivitySubcomponentFactoryProvider).put(KeenuWebview.class, (Provider) keenuWebviewSubcomponentFactoryProvider).put(LoginActivityMain.class, (Provider) loginActivityMainSubcomponentFactoryProvider).put(MerchantListActivity.class, (Provider) merchantListActivitySubcomponentFactoryProvider).put(MovieDetailUpdatedActivity.class, (Provider) movieDetailUpdatedActivitySubcomponentFactoryProvider).put(Movies.class, (Provider) moviesSubcomponentFactoryProvider).put(MoviesNewStructure.class, (Provider) moviesNewStructureSubcomponentFactoryProvider).put(MovieTrailerDetailsActivity.class, (Provider) movieTrailerDetailsActivitySubcomponentFactoryProvider).put(MyRatingActivity.class, (Provider) myRatingActivitySubcomponentFactoryProvider).put(MyTicketsActivity.class, (Provider) myTicketsActivitySubcomponentFactoryProvider).put(MyTicketsActivityBackUp.class, (Provider) myTicketsActivityBackUpSubcomponentFactoryProvider).put(OrderBus.class, (Provider) orderBusSubcomponentFactoryProvider).put(OrderTermsActivity.class, (Provider) orderTermsActivitySubcomponentFactoryProvider).put(QuickAddEasypayActivity.class, (Provider) quickAddEasypayActivitySubcomponentFactoryProvider).put(QuickAddKeenuActivity.class, (Provider) quickAddKeenuActivitySubcomponentFactoryProvider).put(QuickAddMobiCashActivity.class, (Provider) quickAddMobiCashActivitySubcomponentFactoryProvider).put(QuickPayFinpayActivity.class, (Provider) quickPayFinpayActivitySubcomponentFactoryProvider).put(QuickPayHBLActivity.class, (Provider) quickPayHBLActivitySubcomponentFactoryProvider).put(QuickPayKeenuActivity.class, (Provider) quickPayKeenuActivitySubcomponentFactoryProvider).put(QuickPayEasypayActivity.class, (Provider) quickPayEasypayActivitySubcomponentFactoryProvider).put(QuickPayMobiWalletActivity.class, (Provider) quickPayMobiWalletActivitySubcomponentFactoryProvider).put(ReferYourFriendActivity.class, (Provider) referYourFriendActivitySubcomponentFactoryProvider).put(RegisterActivity.class, (Provider) registerActivitySubcomponentFactoryProvider).put(SeatingBus.class, (Provider) seatingBusSubcomponentFactoryProvider).put(SeatingVista.class, (Provider) seatingVistaSubcomponentFactoryProvider).put(ShowEventMapsActivity.class, (Provider) showEventMapsActivitySubcomponentFactoryProvider).put(ShowListOfPOIs.class, (Provider) showListOfPOIsSubcomponentFactoryProvider).put(SimSimDownloadActivity.class, (Provider) simSimDownloadActivitySubcomponentFactoryProvider).put(StallsDetailActivity.class, (Provider) stallsDetailActivitySubcomponentFactoryProvider).put(ThridPartyETicketActivity.class, (Provider) thridPartyETicketActivitySubcomponentFactoryProvider).put(TransferActivity.class, (Provider) transferActivitySubcomponentFactoryProvider).put(VerifyAccountActivity.class, (Provider) verifyAccountActivitySubcomponentFactoryProvider).build();
  }

  /**
   * Activities look up their factory by their exact runtime class in the class-keyed map. The
   * second argument is the name-keyed map, which is empty, so class keys are the only way a
   * factory is found. With Dagger's dispatching injector, inject() on an unlisted class throws
   * IllegalArgumentException, while maybeInject() returns false.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Built from the same class-keyed map as the activity injector and an empty name-keyed map. A
   * receiver is found only if its exact class is one of the keys listed above.
   */
  private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver(
      ) {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Same lookup as the other injectors: android.app.Fragment instances resolve only if their exact
   * class is a key in the shared map. The name-keyed map is again empty.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Services resolve through the same shared class-keyed map. A service class not among its keys
   * has no factory to inject it.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Content providers use the same class-keyed map and an empty name-keyed map. As with the other
   * types, only an exact class key gives a factory.
   */
  private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider(
      ) {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Collects the one runtime input the graph needs, the Application. The modules are created
   * inside build() rather than passed in.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application applicationParam) {
      // Rejects null at the point of the call with a NullPointerException. That way a missing
      // Application is reported where it was passed, not later inside the graph.
      this.application = Preconditions.checkNotNull(applicationParam);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if application() was never called. The field is still null in
      // that case, because the setter never stores null.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Every call makes fresh module instances and a new component. Calling build() twice gives
      // two independent graphs that share only the Application.
      return new DaggerAppComponent(new AppModule(), new RepositoryModule(), application);
    }
  }
}
