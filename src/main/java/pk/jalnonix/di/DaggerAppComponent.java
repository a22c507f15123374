/*
 * Builds the app's object graph and injects Android components from it. The Builder takes the
 * Application, the constructor runs initialize once, and initialize assigns every provider field
 * before any map or dispatcher can read them. The HTTP, JSON, error-parsing and database objects
 * sit behind DoubleCheck providers, so each is built on first use and then reused for the life of
 * this component. Injection goes through a class-keyed map of providers: a dispatcher finds the
 * activity's class, takes a fresh factory, null-checks the activity, builds a subcomponent and
 * sets the activity's fragment-injector fields. The bus schedule and main screens add their own
 * fragment keys, use cases and view-model factories on top of the shared providers.
 */
package pk.jalnonix.di;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.db.DatabaseHelperORMLITE;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import pk.jalnonix.AddBalanceActivity;
import pk.jalnonix.AddBalanceOptionsActivity;
import pk.jalnonix.BalanceActivity;
import pk.jalnonix.BankDetailsActivity;
import pk.jalnonix.BankDetailsNonEditableActivity;
import pk.jalnonix.CashInvoicesActivity;
import pk.jalnonix.CashInvoicesOnlyActivity;
import pk.jalnonix.CashMethodActivity;
import pk.jalnonix.CashPaymentsActivity;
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
import pk.jalnonix.LuckyDrawNumberActivity;
import pk.jalnonix.MovieDetailNewSection.MovieDetailUpdatedActivity;
import pk.jalnonix.MovieDetailsTicketActivity;
import pk.jalnonix.MovieTrailerDetailsActivity;
import pk.jalnonix.Movies;
import pk.jalnonix.MyOrdersScreen.MyTicketsActivity;
import pk.jalnonix.MyOrdersScreen.MyTicketsActivityBackUp;
import pk.jalnonix.MyRatingActivity;
import pk.jalnonix.MyRewardsActivity;
import pk.jalnonix.Navigator;
import pk.jalnonix.OfferDetails;
import pk.jalnonix.OffersInvoiceActivity;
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
import pk.jalnonix.about_screen;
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
import pk.jalnonix.activities.news.NewsListingActivity;
import pk.jalnonix.bus.api.BusApi;
import pk.jalnonix.bus.repository.BusRepository;
import pk.jalnonix.bus.ui.BusScheduleActivity;
import pk.jalnonix.bus.ui.BusScheduleActivity_MembersInjector;
import pk.jalnonix.bus.ui.BusScheduleFragment;
import pk.jalnonix.bus.ui.BusScheduleFragment_MembersInjector;
import pk.jalnonix.bus.ui.BusScheduleItemFragment;
import pk.jalnonix.bus.ui.BusScheduleItemFragment_MembersInjector;
import pk.jalnonix.bus.ui.BusSelectionFragment;
import pk.jalnonix.bus.ui.BusSelectionFragment_MembersInjector;
import pk.jalnonix.bus.usecase.BusUseCase;
import pk.jalnonix.bus.vm.BusScheduleActivityViewModel;
import pk.jalnonix.bus.vm.BusScheduleActivityViewModel_Factory;
import pk.jalnonix.bus.vm.BusScheduleItemViewModel;
import pk.jalnonix.bus.vm.BusScheduleItemViewModel_Factory;
import pk.jalnonix.bus.vm.BusScheduleViewModel;
import pk.jalnonix.bus.vm.BusScheduleViewModel_Factory;
import pk.jalnonix.bus.vm.BusSelectionViewModel;
import pk.jalnonix.bus.vm.BusSelectionViewModel_Factory;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributQuickAddKeenuActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeAboutScreen;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeAddBalanceActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeBalanceActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeBalanceOnlyActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeBankDetailsActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeBankDetailsNonEditableActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeBillPaymentActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeBusScheduleActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeBusScheduleTimingsActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeBusSchedulesActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeCashInvoicesActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeCashInvoicesOnlyActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeCashMethodActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeCashPaymentsActivity;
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
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeInvoiceActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeKeenuWebview;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeLoginActivityMain;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeLuckyDrawNumberActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeMainActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeMerchantListActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeMovieDetailUpdatedActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeMovieDetailsTicketActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeMovieTrailerDetailsActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeMovies;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeMoviesNewStructure;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeMyRatingActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeMyRewardsActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeMyTicketsActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeMyTicketsActivityBackUp;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeNewsActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeNewsDetailActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeNewsListingActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeOfferDetailsActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeOffersInvoiceActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeOrderActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeOrderBus;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeOrderTermsActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributePayNinjaActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributePayNinjaMerchantActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributePrivacyPolicyActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeQuickAddEasypayActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeQuickAddMobiCashActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeQuickPayEasypayActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeQuickPayFinpayActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeQuickPayHBLActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeQuickPayKeenuActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeQuickPayMobiWalletActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeReferYourFriendActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeRegisterActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeSeatingBus;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeSeatingVista;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeShowEventMapsActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeShowListOfPOIs;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeShowListOfPOIsSpecificActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeSimSimDownloadActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeSplashActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeStallsDetailActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeThridPartyETicketActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeTransferActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeVerifyAccountActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributefeedbackScreen;
import pk.jalnonix.di.activitylevel.RepositoryModule;
import pk.jalnonix.di.activitylevel.RepositoryModule_ProvideBusApiFactory;
import pk.jalnonix.di.activitylevel.RepositoryModule_ProvideBusRepositoryFactory;
import pk.jalnonix.di.activitylevel.RepositoryModule_ProvideHotelApiFactory;
import pk.jalnonix.di.activitylevel.RepositoryModule_ProvideHotelRepositoryFactory;
import pk.jalnonix.di.busScheduleBuilderModule.BusScheduleBuilderModule_ContributeBusScheduleFragment;
import pk.jalnonix.di.busScheduleBuilderModule.BusScheduleBuilderModule_ContributeBusScheduleItemFragment;
import pk.jalnonix.di.busScheduleBuilderModule.BusScheduleModule;
import pk.jalnonix.di.busScheduleBuilderModule.BusScheduleModule_ProvideBusUsecaseFactory;
import pk.jalnonix.di.mainactivity.MainBuilderModule_ContributeBusSchedulesFragment;
import pk.jalnonix.di.mainactivity.MainBuilderModule_ContributeHotelFragment;
import pk.jalnonix.di.mainactivity.MainBuilderModule_ContributeTopUpFragment;
import pk.jalnonix.di.mainactivity.MainModule;
import pk.jalnonix.di.mainactivity.MainModule_ProvideBusUsecaseFactory;
import pk.jalnonix.di.mainactivity.MainModule_ProvideHotelUsecaseFactory;
import pk.jalnonix.di.vm.ViewModelFactory;
import pk.jalnonix.feedback_screen;
import pk.jalnonix.hotel.api.HotelApi;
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
import pk.jalnonix.more_feature.billPaymentsFeature.BillPaymentActivity;
import pk.jalnonix.more_feature.third_party_e_ticket.ThridPartyETicketActivity;
import pk.jalnonix.payninja_feature.MerchantListActivity;
import pk.jalnonix.payninja_feature.PayNinjaActivity;
import pk.jalnonix.payninja_feature.PayNinjaMerchantActivity;

import retrofit2.Retrofit;

/**
 * Root object graph for the app. Each field holds a provider of one activity's subcomponent
 * factory, so a factory is only asked for when that activity is injected, not when the graph is
 * built.
 *
 * Holds one provider per activity subcomponent factory plus the app-wide objects they draw on.
 * Anything wrapped in DoubleCheck is cached per instance of this component, so building a second
 * DaggerAppComponent gives a second set of "single" objects, including a second database helper
 * and second HTTP clients.
 *
 * Application-wide component: it hands out the OkHttpClient binding and fills the injector fields
 * of the application and of each activity listed below. The activity subcomponents are inner
 * classes so they can reach this component's own bindings.
 *
 * Root component. Each nested factory builds a subcomponent for one activity type, and each
 * subcomponent injects fields only into the instance it is handed. The nested classes are
 * non-static so they can reach this component's factory map and fragment injector through
 * DaggerAppComponent.this.
 *
 * Nested subcomponent implementations and factories that inject several activities and the keenu webview
 * with the support and framework fragment injectors.
 *
 * Each activity listed here gets a nested subcomponent and a factory that builds it. Every inject
 * method fills in the two fragment-injector fields that DaggerAppCompatActivity declares, then
 * hands the activity back.
 *
 * Dagger-generated component wiring. Each activity subcomponent has an implementation and a
 * factory; the implementation injects the activity's support and framework fragment injectors.
 *
 * Root component. The per-activity factories and subcomponents below are inner (non-static)
 * classes, so each one reaches DaggerAppComponent.this and shares the app-wide map of injector
 * factories rather than holding its own copy.
 *
 * Implementation of AppComponent. Each provider field holds the factory for one activity's
 * subcomponent, and the maps built below pair that provider with the activity class it serves. A
 * class appears in a map only if someone puts it there; there is no fallback entry.
 *
 * The raw Provider casts in the view-model maps need both suppressions; the unchecked warnings
 * they raise are expected.
 *
 * Dagger component that implements AppComponent. Each field holds a Provider of one activity's
 * subcomponent Factory, not the Factory itself, so the map below can hand out bindings without
 * creating any factory up front. The fields are not final and have no initializer, so they stay
 * null until assigned. Any map built before that would hold null providers.
 *
 * Covers the raw Provider casts used when building the view model map.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  /**
   * These provider fields have no initializer, so they are null until assigned. The map below
   * stores whatever reference a field holds at the moment the map is built, so a field must be
   * assigned before any map that reads it is built.
   *
   * One provider per activity type that takes member injection. The field's own type fixes which
   * activity its factory can inject, and it must be keyed under that same class in the map below.
   */
  private Provider<ActivityBuilderModule_ContributeAboutScreen.about_screenSubcomponent.Factory> about_screenSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeAddBalanceActivity.AddBalanceActivitySubcomponent.Factory> addBalanceActivitySubcomponentFactoryProvider;

  /**
   * The module is named for BalanceOnly, but its subcomponent is for AddBalanceOptionsActivity.
   * The map registers this provider under AddBalanceOptionsActivity.class, not under
   * BalanceActivity.
   *
   * This type comes from ContributeBalanceOnlyActivity, but the map registers it under
   * AddBalanceOptionsActivity.class. The map uses raw casts, so the compiler will not catch a
   * mismatched field and key if one side is renamed and the other is not.
   */
  private Provider<ActivityBuilderModule_ContributeBalanceOnlyActivity.AddBalanceOptionsActivitySubcomponent.Factory> addBalanceOptionsActivitySubcomponentFactoryProvider;

  // Wraps the Application given to the Builder in an InstanceFactory, so every get() returns that
  // same object. The context provider and the six view-model factories in the bus schedule and
  // main subcomponents read it. It must be assigned before the context provider, which captures
  // this reference when it is created.
  private Provider<Application> applicationProvider;

  private Provider<ActivityBuilderModule_ContributeBalanceActivity.BalanceActivitySubcomponent.Factory> balanceActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeBankDetailsActivity.BankDetailsActivitySubcomponent.Factory> bankDetailsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeBankDetailsNonEditableActivity.BankDetailsNonEditableActivitySubcomponent.Factory> bankDetailsNonEditableActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeBillPaymentActivity.BillPaymentActivitySubcomponent.Factory> billPaymentActivitySubcomponentFactoryProvider;

  /**
   * This provider is for BusScheduleActivity in bus.ui, the only activity here whose subcomponent
   * also registers fragment injectors.
   *
   * BusScheduleActivity from bus.ui is a different class from BusSchedulesActivity and
   * BusScheduleTimingsActivity in the activities package. Each of the three has its own provider
   * and its own map key.
   */
  private Provider<ActivityBuilderModule_ContributeBusScheduleActivity.BusScheduleActivitySubcomponent.Factory> busScheduleActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeBusSchedulesActivity.BusSchedulesActivitySubcomponent.Factory> busSchedulesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeBusScheduleTimingsActivity.BusScheduleTimingsActivitySubcomponent.Factory> busScheduleTimingsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeCashInvoicesActivity.CashInvoicesActivitySubcomponent.Factory> cashInvoicesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeCashInvoicesOnlyActivity.CashInvoicesOnlyActivitySubcomponent.Factory> cashInvoicesOnlyActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeCashMethodActivity.CashMethodActivitySubcomponent.Factory> cashMethodActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeCashPaymentsActivity.CashPaymentsActivitySubcomponent.Factory> cashPaymentsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeConfirmPhoneActivity.ConfirmPhoneActivitySubcomponent.Factory> confirmPhoneActivitySubcomponentFactoryProvider;

  // Not wrapped in DoubleCheck, so each get() asks the module again, using the application
  // provider. Its only reader is the database helper provider, which is cached, so per component
  // the module is asked for a context once on that path.
  private Provider<Context> context$jalnoNix_JalnoNixReleaseProvider;

  private Provider<ActivityBuilderModule_ContributeCreditCardActivity.CreditCardActivitySubcomponent.Factory> creditCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeCreditCardWebview.CreditCardWebviewSubcomponent.Factory> creditCardWebviewSubcomponentFactoryProvider;

  /**
   * Cached once per component through DoubleCheck, so every injection point sharing this component
   * sees the same helper object.
   *
   * Passed as-is into each bus use case. Field names are kept as they stand, because other code in
   * this class refers to them by name.
   */
  private Provider<DatabaseHelperORMLITE> dataBaseHelper$jalnoNix_JalnoNixReleaseProvider;

  private Provider<ActivityBuilderModule_ContributeEditActivity.EditActivitySubcomponent.Factory> editActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeEventoRegisterationActivity.EventoRegisterationActivitySubcomponent.Factory> eventoRegisterationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeEventRegisterActivity.EventRegisterSubcomponent.Factory> eventRegisterSubcomponentFactoryProvider;

  /**
   * The name feedback_screen is kept as is because it must match the activity class it is keyed
   * under in the map.
   *
   * The lower-case name follows the feedback_screen class as it stands. The map key is
   * feedback_screen.class, so the field, the key and that class have to stay in step.
   */
  private Provider<ActivityBuilderModule_ContributefeedbackScreen.feedback_screenSubcomponent.Factory> feedback_screenSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeFoodListingActivity.FoodListingActivitySubcomponent.Factory> foodListingActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeForgotPasswordActivity.ForgotPasswordSubcomponent.Factory> forgotPasswordSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeFullImageViewActivity.FullImageViewActivitySubcomponent.Factory> fullImageViewActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeFullScreenPromoActivity.FullScreenPromoActivitySubcomponent.Factory> fullScreenPromoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeGetOffersActivity.GetOffersActivitySubcomponent.Factory> getOffersActivitySubcomponentFactoryProvider;

  // One cached Gson per component. Both Retrofit providers and the error parser are created with
  // this provider, so all three are handed the same Gson instance.
  private Provider<Gson> gson$jalnoNix_JalnoNixReleaseProvider;

  // Cached logging interceptor. Both OkHttpClient providers are created from this one provider, so
  // the main client and the bus client are handed the same interceptor object.
  private Provider<HttpLoggingInterceptor> httpLoggingInterceptor$jalnoNix_JalnoNixReleaseProvider;

  private Provider<ActivityBuilderModule_ContributeIdentityVerification.IdentityVerificationSubcomponent.Factory> identityVerificationSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeInvoiceActivity.InvoiceActivitySubcomponent.Factory>
      invoiceActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeKeenuWebview.KeenuWebviewSubcomponent.Factory>
      keenuWebviewSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeLoginActivityMain.LoginActivityMainSubcomponent.Factory> loginActivityMainSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeLuckyDrawNumberActivity.LuckyDrawNumberActivitySubcomponent.Factory> luckyDrawNumberActivitySubcomponentFactoryProvider;

  // Its factory hands the subcomponent a new MainModule on every create(), so the main screen's
  // hotel and bus use cases are cached per main-screen subcomponent, not per app.
  private Provider<ActivityBuilderModule_ContributeMainActivity.MainActivityMaterialSubcomponent.Factory> mainActivityMaterialSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeMerchantListActivity.MerchantListActivitySubcomponent.Factory> merchantListActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeMovieDetailsTicketActivity.MovieDetailsTicketActivitySubcomponent.Factory> movieDetailsTicketActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeMovieDetailUpdatedActivity.MovieDetailUpdatedActivitySubcomponent.Factory> movieDetailUpdatedActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeMoviesNewStructure.MoviesNewStructureSubcomponent.Factory> moviesNewStructureSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeMovies.MoviesSubcomponent.Factory> moviesSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeMovieTrailerDetailsActivity.MovieTrailerDetailsActivitySubcomponent.Factory> movieTrailerDetailsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeMyRatingActivity.MyRatingActivitySubcomponent.Factory> myRatingActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeMyRewardsActivity.MyRewardsActivitySubcomponent.Factory> myRewardsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeMyTicketsActivityBackUp.MyTicketsActivityBackUpSubcomponent.Factory> myTicketsActivityBackUpSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeMyTicketsActivity.MyTicketsActivitySubcomponent.Factory> myTicketsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeNewsActivity.NewsActivitySubcomponent.Factory> newsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeNewsDetailActivity.NewsDetailSubcomponent.Factory> newsDetailSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeNewsListingActivity.NewsListingActivitySubcomponent.Factory> newsListingActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeOfferDetailsActivity.OfferDetailsSubcomponent.Factory> offerDetailsSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeOffersInvoiceActivity.OffersInvoiceActivitySubcomponent.Factory> offersInvoiceActivitySubcomponentFactoryProvider;

  // Backs okhttpClient() and feeds the main Retrofit. Because it is cached, repeated calls to
  // okhttpClient() return one object for the lifetime of this component.
  private Provider<OkHttpClient> okHttpClient$jalnoNix_JalnoNixReleaseProvider;

  // A second cached client, used only by the bus Retrofit. It is a distinct object from the main
  // client, even though both are built from the same interceptor provider.
  private Provider<OkHttpClient> okHttpClientBus$jalnoNix_JalnoNixReleaseProvider;

  private Provider<ActivityBuilderModule_ContributeOrderActivity.OrderActivitySubcomponent.Factory> orderActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeOrderBus.OrderBusSubcomponent.Factory> orderBusSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeOrderTermsActivity.OrderTermsActivitySubcomponent.Factory> orderTermsActivitySubcomponentFactoryProvider;

  // Cached error parser built from the shared Gson. The hotel and bus use cases in the main
  // subcomponent and the bus use case in the bus schedule subcomponent all take this one provider.
  private Provider<ParseErrors> parseErrors$jalnoNix_JalnoNixReleaseProvider;

  private Provider<ActivityBuilderModule_ContributePayNinjaActivity.PayNinjaActivitySubcomponent.Factory> payNinjaActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributePayNinjaMerchantActivity.PayNinjaMerchantActivitySubcomponent.Factory> payNinjaMerchantActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributePrivacyPolicyActivity.PrivacyPolicyActivitySubcomponent.Factory> privacyPolicyActivitySubcomponentFactoryProvider;

  // Unscoped, so each get() asks the repository module for a new bus API over the cached bus
  // Retrofit. Only the bus repository provider reads it.
  private Provider<BusApi> provideBusApiProvider;

  // Unscoped bus repository over the bus API provider. Each bus use case is DoubleCheck-wrapped in
  // its subcomponent, so a repository is drawn from here once per use case, when that use case is
  // first built.
  private Provider<BusRepository> provideBusRepositoryProvider;

  // Unscoped hotel API over the main Retrofit. The hotel repository provider is its only reader.
  private Provider<HotelApi> provideHotelApiProvider;

  // Unscoped hotel repository. The main subcomponent's cached hotel use case draws one from it the
  // first time that use case is asked for.
  private Provider<HotelRepository> provideHotelRepositoryProvider;

  private Provider<ActivityBuilderModule_ContributeQuickAddEasypayActivity.QuickAddEasypayActivitySubcomponent.Factory> quickAddEasypayActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributQuickAddKeenuActivity.QuickAddKeenuActivitySubcomponent.Factory> quickAddKeenuActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeQuickAddMobiCashActivity.QuickAddMobiCashActivitySubcomponent.Factory> quickAddMobiCashActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeQuickPayEasypayActivity.QuickPayEasypayActivitySubcomponent.Factory> quickPayEasypayActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeQuickPayFinpayActivity.QuickPayFinpayActivitySubcomponent.Factory> quickPayFinpayActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeQuickPayHBLActivity.QuickPayHBLActivitySubcomponent.Factory> quickPayHBLActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeQuickPayKeenuActivity.QuickPayKeenuActivitySubcomponent.Factory> quickPayKeenuActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeQuickPayMobiWalletActivity.QuickPayMobiWalletActivitySubcomponent.Factory> quickPayMobiWalletActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeReferYourFriendActivity.ReferYourFriendActivitySubcomponent.Factory> referYourFriendActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeRegisterActivity.RegisterActivitySubcomponent.Factory> registerActivitySubcomponentFactoryProvider;

  // Cached main Retrofit, built from the shared Gson and the main client. The hotel API provider
  // is its only reader in this class.
  private Provider<Retrofit> retrofit$jalnoNix_JalnoNixReleaseProvider;

  // Cached bus Retrofit. It takes the same Gson as the main Retrofit but the separate bus client,
  // and only the bus API reads it.
  private Provider<Retrofit> retrofitBus$jalnoNix_JalnoNixReleaseProvider;

  private Provider<ActivityBuilderModule_ContributeSeatingBus.SeatingBusSubcomponent.Factory> seatingBusSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeSeatingVista.SeatingVistaSubcomponent.Factory> seatingVistaSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeShowEventMapsActivity.ShowEventMapsActivitySubcomponent.Factory> showEventMapsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeShowListOfPOIsSpecificActivity.ShowListOfPOIsSpecificSubcomponent.Factory> showListOfPOIsSpecificSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeShowListOfPOIs.ShowListOfPOIsSubcomponent.Factory> showListOfPOIsSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeSimSimDownloadActivity.SimSimDownloadActivitySubcomponent.Factory> simSimDownloadActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeStallsDetailActivity.StallsDetailActivitySubcomponent.Factory> stallsDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeThridPartyETicketActivity.ThridPartyETicketActivitySubcomponent.Factory> thridPartyETicketActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeTransferActivity.TransferActivitySubcomponent.Factory> transferActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeVerifyAccountActivity.VerifyAccountActivitySubcomponent.Factory> verifyAccountActivitySubcomponentFactoryProvider;

  // Private, so builder().build() is the only way in, and build() has already confirmed that an
  // Application was supplied.
  private DaggerAppComponent(AppModule appModuleParam, RepositoryModule repositoryModuleParam,
      Application applicationParam) {

    // All wiring happens inside the constructor, so no map or dispatcher can be built from this
    // object before initialize has assigned every provider field.
    initialize(appModuleParam, repositoryModuleParam, applicationParam);

  }

  // Returns a new Builder on each call, so two callers never share a half-filled builder.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Called again by each outer dispatcher getter and by the support-fragment dispatcher in every
  // activity subcomponent except the bus schedule and main ones. Each call allocates a new map
  // over the current field values. Its keys are activity classes only; the bus schedule and main
  // subcomponents build larger maps that add their own fragment classes.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The capacity of 74 matches the number of put calls that follow, one per activity. Adding or
    // removing an entry should keep the two in step. Each class key must appear only once. The raw
    // Provider casts are needed because a provider of a specific factory type is not a subtype of
    // a provider of AndroidInjector.Factory<?> under Java's invariant generics. They are
    // unchecked, so only the naming of the key class and the field keeps each key matched to the
    // factory for that same class. A mismatch would compile and only show up when that class is
    // injected.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(74).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(MainActivityMaterial.class, (Provider) mainActivityMaterialSubcomponentFactoryProvider).put(AddBalanceOptionsActivity.class, (Provider) addBalanceOptionsActivitySubcomponentFactoryProvider).put(BusScheduleActivity.class, (Provider) busScheduleActivitySubcomponentFactoryProvider).put(PrivacyPolicyActivity.class, (Provider) privacyPolicyActivitySubcomponentFactoryProvider).put(ShowListOfPOIsSpecific.class, (Provider) showListOfPOIsSpecificSubcomponentFactoryProvider).put(OfferDetails.class, (Provider) offerDetailsSubcomponentFactoryProvider).put(CashMethodActivity.class, (Provider) cashMethodActivitySubcomponentFactoryProvider).put(FullImageViewActivity.class, (Provider) fullImageViewActivitySubcomponentFactoryProvider).put(NewsDetail.class, (Provider) newsDetailSubcomponentFactoryProvider).put(ForgotPassword.class, (Provider) forgotPasswordSubcomponentFactoryProvider).put(PayNinjaActivity.class, (Provider) payNinjaActivitySubcomponentFactoryProvider).put(EventRegister.class, (Provider) eventRegisterSubcomponentFactoryProvider).put(BusScheduleTimingsActivity.class, (Provider) busScheduleTimingsActivitySubcomponentFactoryProvider).put(MovieDetailsTicketActivity.class, (Provider) movieDetailsTicketActivitySubcomponentFactoryProvider).put(OrderActivity.class, (Provider) orderActivitySubcomponentFactoryProvider).put(BalanceActivity.class, (Provider) balanceActivitySubcomponentFactoryProvider).put(AddBalanceActivity.class, (Provider) addBalanceActivitySubcomponentFactoryProvider).put(MyRewardsActivity.class, (Provider) myRewardsActivitySubcomponentFactoryProvider).put(NewsActivity.class, (Provider) newsActivitySubcomponentFactoryProvider).put(feedback_screen.class, (Provider) feedback_screenSubcomponentFactoryProvider).put(BankDetailsActivity.class, (Provider) bankDetailsActivitySubcomponentFactoryProvider).put(BillPaymentActivity.class, (Provider) billPaymentActivitySubcomponentFactoryProvider).put(BusSchedulesActivity.class, (Provider) busSchedulesActivitySubcomponentFactoryProvider).put(CashInvoicesActivity.class, (Provider) cashInvoicesActivitySubcomponentFactoryProvider).put(CashInvoicesOnlyActivity.class, (Provider) cashInvoicesOnlyActivitySubcomponentFactoryProvider).put(ConfirmPhoneActivity.class, (Provider) confirmPhoneActivitySubcomponentFactoryProvider).put(CreditCardActivity.class, (Provider) creditCardActivitySubcomponentFactoryProvider).put(EditActivity.class, (Provider) editActivitySubcomponentFactoryProvider).put(CreditCardWebview.class, (Provider) creditCardWebviewSubcomponentFactoryProvider).put(EventoRegisterationActivity.class, (Provider) eventoRegisterationActivitySubcomponentFactoryProvider).put(FoodListingActivity.class, (Provider) foodListingActivitySubcomponentFactoryProvider).put(FullScreenPromoActivity.class, (Provider) fullScreenPromoActivitySubcomponentFactoryProvider).put(GetOffersActivity.class, (Provider) getOffersActivitySubcomponentFactoryProvider).put(IdentityVerification.class, (Provider) identityVerificationSubcomponentFactoryProvider).put(InvoiceActivity.class, (Provider) invoiceActivitySubcomponentFactoryProvider).put(KeenuWebview.class, (Provider) keenuWebviewSubcomponentFactoryProvider).put(LoginActivityMain.class, (Provider) loginActivityMainSubcomponentFactoryProvider).put(MerchantListActivity.class, (Provider) merchantListActivitySubcomponentFactoryProvider).put(MovieDetailUpdatedActivity.class, (Provider) movieDetailUpdatedActivitySubcomponentFactoryProvider).put(Movies.class, (Provider) moviesSubcomponentFactoryProvider).put(MoviesNewStructure.class, (Provider) moviesNewStructureSubcomponentFactoryProvider).put(MovieTrailerDetailsActivity.class, (Provider) movieTrailerDetailsActivitySubcomponentFactoryProvider).put(MyRatingActivity.class, (Provider) myRatingActivitySubcomponentFactoryProvider).put(MyTicketsActivity.class, (Provider) myTicketsActivitySubcomponentFactoryProvider).put(MyTicketsActivityBackUp.class, (Provider) myTicketsActivityBackUpSubcomponentFactoryProvider).put(OrderBus.class, (Provider) orderBusSubcomponentFactoryProvider).put(OrderTermsActivity.class, (Provider) orderTermsActivitySubcomponentFactoryProvider).put(QuickAddEasypayActivity.class, (Provider) quickAddEasypayActivitySubcomponentFactoryProvider).put(QuickAddKeenuActivity.class, (Provider) quickAddKeenuActivitySubcomponentFactoryProvider).put(QuickAddMobiCashActivity.class, (Provider) quickAddMobiCashActivitySubcomponentFactoryProvider).put(QuickPayFinpayActivity.class, (Provider) quickPayFinpayActivitySubcomponentFactoryProvider).put(QuickPayHBLActivity.class, (Provider) quickPayHBLActivitySubcomponentFactoryProvider).put(QuickPayKeenuActivity.class, (Provider) quickPayKeenuActivitySubcomponentFactoryProvider).put(QuickPayEasypayActivity.class, (Provider) quickPayEasypayActivitySubcomponentFactoryProvider).put(QuickPayMobiWalletActivity.class, (Provider) quickPayMobiWalletActivitySubcomponentFactoryProvider).put(ReferYourFriendActivity.class, (Provider) referYourFriendActivitySubcomponentFactoryProvider).put(RegisterActivity.class, (Provider) registerActivitySubcomponentFactoryProvider).put(SeatingBus.class, (Provider) seatingBusSubcomponentFactoryProvider).put(SeatingVista.class, (Provider) seatingVistaSubcomponentFactoryProvider).put(ShowEventMapsActivity.class, (Provider) showEventMapsActivitySubcomponentFactoryProvider).put(ShowListOfPOIs.class, (Provider) showListOfPOIsSubcomponentFactoryProvider).put(SimSimDownloadActivity.class, (Provider) simSimDownloadActivitySubcomponentFactoryProvider).put(StallsDetailActivity.class, (Provider) stallsDetailActivitySubcomponentFactoryProvider).put(ThridPartyETicketActivity.class, (Provider) thridPartyETicketActivitySubcomponentFactoryProvider).put(TransferActivity.class, (Provider) transferActivitySubcomponentFactoryProvider).put(VerifyAccountActivity.class, (Provider) verifyAccountActivitySubcomponentFactoryProvider).put(about_screen.class, (Provider) about_screenSubcomponentFactoryProvider).put(BankDetailsNonEditableActivity.class, (Provider) bankDetailsNonEditableActivitySubcomponentFactoryProvider).put(CashPaymentsActivity.class, (Provider) cashPaymentsActivitySubcomponentFactoryProvider).put(LuckyDrawNumberActivity.class, (Provider) luckyDrawNumberActivitySubcomponentFactoryProvider).put(NewsListingActivity.class, (Provider) newsListingActivitySubcomponentFactoryProvider).put(OffersInvoiceActivity.class, (Provider) offersInvoiceActivitySubcomponentFactoryProvider).put(PayNinjaMerchantActivity.class, (Provider) payNinjaMerchantActivitySubcomponentFactoryProvider).build();
  }

  // Activity dispatcher: a new instance over a new map on each call, paired with an empty
  // string-keyed map, so lookup is by class key alone. Example: when a LoginActivityMain is
  // injected, the entry for LoginActivityMain.class yields its provider, get() makes a factory,
  // create() null-checks and builds a subcomponent, and inject() sets the activity's two fragment
  // fields.
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Built over the same class map as the activity dispatcher but typed for BroadcastReceiver, so a
  // receiver can be dispatched only if its class is among that map's keys.
  private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver(
      ) {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Typed for framework android.app.Fragment. Navigator receives one, and every activity
  // subcomponent except the bus schedule and main ones passes one to its activity as the framework
  // fragment injector. They reach it through DaggerAppComponent.this because each of those inner
  // classes declares a method with the same name.
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Service dispatcher over the same class map; Navigator is the only receiver.
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Content-provider dispatcher, again over the same class map and given only to Navigator. Each
  // of the five getters builds its own map, so Navigator ends up holding five separate map objects
  // with identical entries.
  private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider(
      ) {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Wires the subcomponent factory providers and the app-level singletons.
  private void initialize(AppModule appModuleParam, RepositoryModule repositoryModuleParam,
      Application application) {
    // Each subcomponent-factory provider is an anonymous inner class whose get() returns a new
    // factory and caches nothing. Because it is inner to this component, every factory it returns
    // is bound to DaggerAppComponent.this and can reach this component's map and dispatchers.
    splashActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory();
      }
    };
    // Its factory, like the bus schedule one, passes a new module into each subcomponent it
    // builds. The remaining activity factories pass only the activity.
    mainActivityMaterialSubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeMainActivity.MainActivityMaterialSubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeMainActivity.MainActivityMaterialSubcomponent.Factory get() {
        return new MainActivityMaterialSubcomponentFactory();
      }
    };
    addBalanceOptionsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeBalanceOnlyActivity.AddBalanceOptionsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeBalanceOnlyActivity.AddBalanceOptionsActivitySubcomponent.Factory get() {
        return new AddBalanceOptionsActivitySubcomponentFactory();
      }
    };
    // The factory returned here builds the only subcomponent that also carries a
    // BusScheduleModule, its own fragment bindings and a view-model map.
    busScheduleActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeBusScheduleActivity.BusScheduleActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeBusScheduleActivity.BusScheduleActivitySubcomponent.Factory get() {
        return new BusScheduleActivitySubcomponentFactory();
      }
    };
    privacyPolicyActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributePrivacyPolicyActivity.PrivacyPolicyActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributePrivacyPolicyActivity.PrivacyPolicyActivitySubcomponent.Factory get() {
        return new PrivacyPolicyActivitySubcomponentFactory();
      }
    };
    showListOfPOIsSpecificSubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeShowListOfPOIsSpecificActivity.ShowListOfPOIsSpecificSubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeShowListOfPOIsSpecificActivity.ShowListOfPOIsSpecificSubcomponent.Factory get() {
        return new ShowListOfPOIsSpecificSubcomponentFactory();
      }
    };
    offerDetailsSubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeOfferDetailsActivity.OfferDetailsSubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeOfferDetailsActivity.OfferDetailsSubcomponent.Factory get() {
        return new OfferDetailsSubcomponentFactory();
      }
    };
    cashMethodActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeCashMethodActivity.CashMethodActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeCashMethodActivity.CashMethodActivitySubcomponent.Factory get() {
        return new CashMethodActivitySubcomponentFactory();
      }
    };
    fullImageViewActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeFullImageViewActivity.FullImageViewActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeFullImageViewActivity.FullImageViewActivitySubcomponent.Factory get() {
        return new FullImageViewActivitySubcomponentFactory();
      }
    };
    newsDetailSubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeNewsDetailActivity.NewsDetailSubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeNewsDetailActivity.NewsDetailSubcomponent.Factory get() {
        return new NewsDetailSubcomponentFactory();
      }
    };
    forgotPasswordSubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeForgotPasswordActivity.ForgotPasswordSubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeForgotPasswordActivity.ForgotPasswordSubcomponent.Factory get() {
        return new ForgotPasswordSubcomponentFactory();
      }
    };
    payNinjaActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributePayNinjaActivity.PayNinjaActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributePayNinjaActivity.PayNinjaActivitySubcomponent.Factory get() {
        return new PayNinjaActivitySubcomponentFactory();
      }
    };
    eventRegisterSubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeEventRegisterActivity.EventRegisterSubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeEventRegisterActivity.EventRegisterSubcomponent.Factory get() {
        return new EventRegisterSubcomponentFactory();
      }
    };
    busScheduleTimingsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeBusScheduleTimingsActivity.BusScheduleTimingsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeBusScheduleTimingsActivity.BusScheduleTimingsActivitySubcomponent.Factory get() {
        return new BusScheduleTimingsActivitySubcomponentFactory();
      }
    };
    movieDetailsTicketActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeMovieDetailsTicketActivity.MovieDetailsTicketActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeMovieDetailsTicketActivity.MovieDetailsTicketActivitySubcomponent.Factory get() {
        return new MovieDetailsTicketActivitySubcomponentFactory();
      }
    };
    orderActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeOrderActivity.OrderActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeOrderActivity.OrderActivitySubcomponent.Factory get() {
        return new OrderActivitySubcomponentFactory();
      }
    };
    balanceActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeBalanceActivity.BalanceActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeBalanceActivity.BalanceActivitySubcomponent.Factory get() {
        return new BalanceActivitySubcomponentFactory();
      }
    };
    addBalanceActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeAddBalanceActivity.AddBalanceActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeAddBalanceActivity.AddBalanceActivitySubcomponent.Factory get() {
        return new AddBalanceActivitySubcomponentFactory();
      }
    };
    myRewardsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeMyRewardsActivity.MyRewardsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeMyRewardsActivity.MyRewardsActivitySubcomponent.Factory get() {
        return new MyRewardsActivitySubcomponentFactory();
      }
    };
    newsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeNewsActivity.NewsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeNewsActivity.NewsActivitySubcomponent.Factory get() {
        return new NewsActivitySubcomponentFactory();
      }
    };
    feedback_screenSubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributefeedbackScreen.feedback_screenSubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributefeedbackScreen.feedback_screenSubcomponent.Factory get() {
        return new feedback_screenSubcomponentFactory();
      }
    };
    bankDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeBankDetailsActivity.BankDetailsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeBankDetailsActivity.BankDetailsActivitySubcomponent.Factory get() {
        return new BankDetailsActivitySubcomponentFactory();
      }
    };
    billPaymentActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeBillPaymentActivity.BillPaymentActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeBillPaymentActivity.BillPaymentActivitySubcomponent.Factory get() {
        return new BillPaymentActivitySubcomponentFactory();
      }
    };
    busSchedulesActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeBusSchedulesActivity.BusSchedulesActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeBusSchedulesActivity.BusSchedulesActivitySubcomponent.Factory get() {
        return new BusSchedulesActivitySubcomponentFactory();
      }
    };
    cashInvoicesActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeCashInvoicesActivity.CashInvoicesActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeCashInvoicesActivity.CashInvoicesActivitySubcomponent.Factory get() {
        return new CashInvoicesActivitySubcomponentFactory();
      }
    };
    cashInvoicesOnlyActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeCashInvoicesOnlyActivity.CashInvoicesOnlyActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeCashInvoicesOnlyActivity.CashInvoicesOnlyActivitySubcomponent.Factory get() {
        return new CashInvoicesOnlyActivitySubcomponentFactory();
      }
    };
    confirmPhoneActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeConfirmPhoneActivity.ConfirmPhoneActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeConfirmPhoneActivity.ConfirmPhoneActivitySubcomponent.Factory get() {
        return new ConfirmPhoneActivitySubcomponentFactory();
      }
    };
    creditCardActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeCreditCardActivity.CreditCardActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeCreditCardActivity.CreditCardActivitySubcomponent.Factory get() {
        return new CreditCardActivitySubcomponentFactory();
      }
    };
    editActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeEditActivity.EditActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeEditActivity.EditActivitySubcomponent.Factory get() {
        return new EditActivitySubcomponentFactory();
      }
    };
    creditCardWebviewSubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeCreditCardWebview.CreditCardWebviewSubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeCreditCardWebview.CreditCardWebviewSubcomponent.Factory get() {
        return new CreditCardWebviewSubcomponentFactory();
      }
    };
    eventoRegisterationActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeEventoRegisterationActivity.EventoRegisterationActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeEventoRegisterationActivity.EventoRegisterationActivitySubcomponent.Factory get() {
        return new EventoRegisterationActivitySubcomponentFactory();
      }
    };
    foodListingActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeFoodListingActivity.FoodListingActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeFoodListingActivity.FoodListingActivitySubcomponent.Factory get() {
        return new FoodListingActivitySubcomponentFactory();
      }
    };
    fullScreenPromoActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeFullScreenPromoActivity.FullScreenPromoActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeFullScreenPromoActivity.FullScreenPromoActivitySubcomponent.Factory get() {
        return new FullScreenPromoActivitySubcomponentFactory();
      }
    };
    getOffersActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeGetOffersActivity.GetOffersActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeGetOffersActivity.GetOffersActivitySubcomponent.Factory get() {
        return new GetOffersActivitySubcomponentFactory();
      }
    };
    identityVerificationSubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeIdentityVerification.IdentityVerificationSubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeIdentityVerification.IdentityVerificationSubcomponent.Factory get() {
        return new IdentityVerificationSubcomponentFactory();
      }
    };
    invoiceActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeInvoiceActivity.InvoiceActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeInvoiceActivity.InvoiceActivitySubcomponent.Factory get() {
        return new InvoiceActivitySubcomponentFactory();
      }
    };
    keenuWebviewSubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeKeenuWebview.KeenuWebviewSubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeKeenuWebview.KeenuWebviewSubcomponent.Factory get() {
        return new KeenuWebviewSubcomponentFactory();
      }
    };
    loginActivityMainSubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeLoginActivityMain.LoginActivityMainSubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeLoginActivityMain.LoginActivityMainSubcomponent.Factory get() {
        return new LoginActivityMainSubcomponentFactory();
      }
    };
    merchantListActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeMerchantListActivity.MerchantListActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeMerchantListActivity.MerchantListActivitySubcomponent.Factory get() {
        return new MerchantListActivitySubcomponentFactory();
      }
    };
    movieDetailUpdatedActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeMovieDetailUpdatedActivity.MovieDetailUpdatedActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeMovieDetailUpdatedActivity.MovieDetailUpdatedActivitySubcomponent.Factory get() {
        return new MovieDetailUpdatedActivitySubcomponentFactory();
      }
    };
    moviesSubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeMovies.MoviesSubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeMovies.MoviesSubcomponent.Factory get() {
        return new MoviesSubcomponentFactory();
      }
    };
    moviesNewStructureSubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeMoviesNewStructure.MoviesNewStructureSubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeMoviesNewStructure.MoviesNewStructureSubcomponent.Factory get() {
        return new MoviesNewStructureSubcomponentFactory();
      }
    };
    movieTrailerDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeMovieTrailerDetailsActivity.MovieTrailerDetailsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeMovieTrailerDetailsActivity.MovieTrailerDetailsActivitySubcomponent.Factory get() {
        return new MovieTrailerDetailsActivitySubcomponentFactory();
      }
    };
    myRatingActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeMyRatingActivity.MyRatingActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeMyRatingActivity.MyRatingActivitySubcomponent.Factory get() {
        return new MyRatingActivitySubcomponentFactory();
      }
    };
    myTicketsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeMyTicketsActivity.MyTicketsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeMyTicketsActivity.MyTicketsActivitySubcomponent.Factory get() {
        return new MyTicketsActivitySubcomponentFactory();
      }
    };
    myTicketsActivityBackUpSubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeMyTicketsActivityBackUp.MyTicketsActivityBackUpSubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeMyTicketsActivityBackUp.MyTicketsActivityBackUpSubcomponent.Factory get() {
        return new MyTicketsActivityBackUpSubcomponentFactory();
      }
    };
    orderBusSubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeOrderBus.OrderBusSubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeOrderBus.OrderBusSubcomponent.Factory get() {
        return new OrderBusSubcomponentFactory();
      }
    };
    orderTermsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeOrderTermsActivity.OrderTermsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeOrderTermsActivity.OrderTermsActivitySubcomponent.Factory get() {
        return new OrderTermsActivitySubcomponentFactory();
      }
    };
    quickAddEasypayActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeQuickAddEasypayActivity.QuickAddEasypayActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeQuickAddEasypayActivity.QuickAddEasypayActivitySubcomponent.Factory get() {
        return new QuickAddEasypayActivitySubcomponentFactory();
      }
    };
    quickAddKeenuActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributQuickAddKeenuActivity.QuickAddKeenuActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributQuickAddKeenuActivity.QuickAddKeenuActivitySubcomponent.Factory get() {
        return new QuickAddKeenuActivitySubcomponentFactory();
      }
    };
    quickAddMobiCashActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeQuickAddMobiCashActivity.QuickAddMobiCashActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeQuickAddMobiCashActivity.QuickAddMobiCashActivitySubcomponent.Factory get() {
        return new QuickAddMobiCashActivitySubcomponentFactory();
      }
    };
    quickPayFinpayActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeQuickPayFinpayActivity.QuickPayFinpayActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeQuickPayFinpayActivity.QuickPayFinpayActivitySubcomponent.Factory get() {
        return new QuickPayFinpayActivitySubcomponentFactory();
      }
    };
    quickPayHBLActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeQuickPayHBLActivity.QuickPayHBLActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeQuickPayHBLActivity.QuickPayHBLActivitySubcomponent.Factory get() {
        return new QuickPayHBLActivitySubcomponentFactory();
      }
    };
    quickPayKeenuActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeQuickPayKeenuActivity.QuickPayKeenuActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeQuickPayKeenuActivity.QuickPayKeenuActivitySubcomponent.Factory get() {
        return new QuickPayKeenuActivitySubcomponentFactory();
      }
    };
    quickPayEasypayActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeQuickPayEasypayActivity.QuickPayEasypayActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeQuickPayEasypayActivity.QuickPayEasypayActivitySubcomponent.Factory get() {
        return new QuickPayEasypayActivitySubcomponentFactory();
      }
    };
    quickPayMobiWalletActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeQuickPayMobiWalletActivity.QuickPayMobiWalletActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeQuickPayMobiWalletActivity.QuickPayMobiWalletActivitySubcomponent.Factory get() {
        return new QuickPayMobiWalletActivitySubcomponentFactory();
      }
    };
    referYourFriendActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeReferYourFriendActivity.ReferYourFriendActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeReferYourFriendActivity.ReferYourFriendActivitySubcomponent.Factory get() {
        return new ReferYourFriendActivitySubcomponentFactory();
      }
    };
    registerActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeRegisterActivity.RegisterActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeRegisterActivity.RegisterActivitySubcomponent.Factory get() {
        return new RegisterActivitySubcomponentFactory();
      }
    };
    seatingBusSubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeSeatingBus.SeatingBusSubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeSeatingBus.SeatingBusSubcomponent.Factory get() {
        return new SeatingBusSubcomponentFactory();
      }
    };
    seatingVistaSubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeSeatingVista.SeatingVistaSubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeSeatingVista.SeatingVistaSubcomponent.Factory get() {
        return new SeatingVistaSubcomponentFactory();
      }
    };
    showEventMapsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeShowEventMapsActivity.ShowEventMapsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeShowEventMapsActivity.ShowEventMapsActivitySubcomponent.Factory get() {
        return new ShowEventMapsActivitySubcomponentFactory();
      }
    };
    showListOfPOIsSubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeShowListOfPOIs.ShowListOfPOIsSubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeShowListOfPOIs.ShowListOfPOIsSubcomponent.Factory get() {
        return new ShowListOfPOIsSubcomponentFactory();
      }
    };
    simSimDownloadActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeSimSimDownloadActivity.SimSimDownloadActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeSimSimDownloadActivity.SimSimDownloadActivitySubcomponent.Factory get() {
        return new SimSimDownloadActivitySubcomponentFactory();
      }
    };
    stallsDetailActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeStallsDetailActivity.StallsDetailActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeStallsDetailActivity.StallsDetailActivitySubcomponent.Factory get() {
        return new StallsDetailActivitySubcomponentFactory();
      }
    };
    thridPartyETicketActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeThridPartyETicketActivity.ThridPartyETicketActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeThridPartyETicketActivity.ThridPartyETicketActivitySubcomponent.Factory get() {
        return new ThridPartyETicketActivitySubcomponentFactory();
      }
    };
    transferActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeTransferActivity.TransferActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeTransferActivity.TransferActivitySubcomponent.Factory get() {
        return new TransferActivitySubcomponentFactory();
      }
    };
    verifyAccountActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeVerifyAccountActivity.VerifyAccountActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeVerifyAccountActivity.VerifyAccountActivitySubcomponent.Factory get() {
        return new VerifyAccountActivitySubcomponentFactory();
      }
    };
    // The lower-case about_screen names follow the activity class as it stands. The field,
    // factory, subcomponent and map key all have to name that same class.
    about_screenSubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeAboutScreen.about_screenSubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeAboutScreen.about_screenSubcomponent.Factory get() {
        return new about_screenSubcomponentFactory();
      }
    };
    bankDetailsNonEditableActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeBankDetailsNonEditableActivity.BankDetailsNonEditableActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeBankDetailsNonEditableActivity.BankDetailsNonEditableActivitySubcomponent.Factory get() {
        return new BankDetailsNonEditableActivitySubcomponentFactory();
      }
    };
    cashPaymentsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeCashPaymentsActivity.CashPaymentsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeCashPaymentsActivity.CashPaymentsActivitySubcomponent.Factory get() {
        return new CashPaymentsActivitySubcomponentFactory();
      }
    };
    luckyDrawNumberActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeLuckyDrawNumberActivity.LuckyDrawNumberActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeLuckyDrawNumberActivity.LuckyDrawNumberActivitySubcomponent.Factory get() {
        return new LuckyDrawNumberActivitySubcomponentFactory();
      }
    };
    newsListingActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeNewsListingActivity.NewsListingActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeNewsListingActivity.NewsListingActivitySubcomponent.Factory get() {
        return new NewsListingActivitySubcomponentFactory();
      }
    };
    offersInvoiceActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeOffersInvoiceActivity.OffersInvoiceActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeOffersInvoiceActivity.OffersInvoiceActivitySubcomponent.Factory get() {
        return new OffersInvoiceActivitySubcomponentFactory();
      }
    };
    // The last of the 74 factory providers. None of the shared providers below depend on any of
    // them, so the two groups could be ordered either way against each other.
    payNinjaMerchantActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributePayNinjaMerchantActivity.PayNinjaMerchantActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributePayNinjaMerchantActivity.PayNinjaMerchantActivitySubcomponent.Factory get() {
        return new PayNinjaMerchantActivitySubcomponentFactory();
      }
    };
    // Each shared provider is created from provider fields already assigned above it. create()
    // captures the reference it is given, so moving a line above its inputs would capture null and
    // fail on the first get(). The interceptor comes first because both HTTP clients need it.
    httpLoggingInterceptor$jalnoNix_JalnoNixReleaseProvider = DoubleCheck.provider(AppModule_HttpLoggingInterceptor$jalnoNix_JalnoNixReleaseFactory.create(appModuleParam));
    // The main client takes the cached interceptor provider, and DoubleCheck keeps the first
    // client built.
    okHttpClient$jalnoNix_JalnoNixReleaseProvider = DoubleCheck.provider(AppModule_OkHttpClient$jalnoNix_JalnoNixReleaseFactory.create(appModuleParam,
        httpLoggingInterceptor$jalnoNix_JalnoNixReleaseProvider));
    // Wraps the Application as a fixed-value provider. Its readers are the context provider
    // further down and the subcomponents, which run later, so its position among the HTTP lines is
    // free.
    applicationProvider = InstanceFactory.create(application);
    // Gson has to be assigned before the two Retrofit providers and the error parser, which all
    // capture this field.
    gson$jalnoNix_JalnoNixReleaseProvider = DoubleCheck.provider(AppModule_Gson$jalnoNix_JalnoNixReleaseFactory.create(appModuleParam));
    // Needs Gson and the main client already assigned. The Retrofit is built on the first get()
    // and kept from then on.
    retrofit$jalnoNix_JalnoNixReleaseProvider = DoubleCheck.provider(AppModule_Retrofit$jalnoNix_JalnoNixReleaseFactory.create(appModuleParam,
        gson$jalnoNix_JalnoNixReleaseProvider, okHttpClient$jalnoNix_JalnoNixReleaseProvider));
    // The hotel API and repository are left unscoped, so they are rebuilt on every request, while
    // the Retrofit beneath them stays cached.
    provideHotelApiProvider = RepositoryModule_ProvideHotelApiFactory.create(repositoryModuleParam,
        retrofit$jalnoNix_JalnoNixReleaseProvider);
    provideHotelRepositoryProvider = RepositoryModule_ProvideHotelRepositoryFactory.create(repositoryModuleParam,
        provideHotelApiProvider);
    // Cached error parser over the shared Gson. It is assigned before any subcomponent can exist,
    // so the bus and hotel use cases capture a non-null provider.
    parseErrors$jalnoNix_JalnoNixReleaseProvider = DoubleCheck.provider(AppModule_ParseErrors$jalnoNix_JalnoNixReleaseFactory.create(appModuleParam,
        gson$jalnoNix_JalnoNixReleaseProvider));
    // Separate bus client sharing the interceptor. It must come after the interceptor and before
    // the bus Retrofit.
    okHttpClientBus$jalnoNix_JalnoNixReleaseProvider = DoubleCheck.provider(AppModule_OkHttpClientBus$jalnoNix_JalnoNixReleaseFactory.create(appModuleParam,
        httpLoggingInterceptor$jalnoNix_JalnoNixReleaseProvider));
    // The bus Retrofit pairs the same Gson with the bus client, so the two Retrofit objects share
    // a Gson instance but not an HTTP client.
    retrofitBus$jalnoNix_JalnoNixReleaseProvider = DoubleCheck.provider(AppModule_RetrofitBus$jalnoNix_JalnoNixReleaseFactory.create(appModuleParam,
        gson$jalnoNix_JalnoNixReleaseProvider, okHttpClientBus$jalnoNix_JalnoNixReleaseProvider));
    // Bus API over the bus Retrofit, unscoped like the hotel API.
    provideBusApiProvider = RepositoryModule_ProvideBusApiFactory.create(repositoryModuleParam,
        retrofitBus$jalnoNix_JalnoNixReleaseProvider);
    // Unscoped bus repository. The bus schedule and main subcomponents both build their bus use
    // cases from this one provider field.
    provideBusRepositoryProvider = RepositoryModule_ProvideBusRepositoryFactory.create(repositoryModuleParam,
        provideBusApiProvider);
    // The context is derived from the Application provider. It is unscoped, but its only reader,
    // the database helper, is cached.
    context$jalnoNix_JalnoNixReleaseProvider = AppModule_Context$jalnoNix_JalnoNixReleaseFactory.create(appModuleParam,
        applicationProvider);
    // Comes last because it needs the context provider. The use cases that take the helper are
    // created only inside subcomponents, after this method has returned.
    dataBaseHelper$jalnoNix_JalnoNixReleaseProvider = DoubleCheck.provider(AppModule_DataBaseHelper$jalnoNix_JalnoNixReleaseFactory.create(appModuleParam,
        context$jalnoNix_JalnoNixReleaseProvider));
  }

  // Returns the main HTTP client. The first call builds it through the interceptor provider, and
  // later calls return that same object for this component.
  @Override
  public OkHttpClient okhttpClient() {
    return okHttpClient$jalnoNix_JalnoNixReleaseProvider.get();
  }

  // Entry point for the application object. It hands off to injectNavigator, which sets all of
  // Navigator's dispatcher fields.
  @Override
  public void inject(Navigator navigator) {
    injectNavigator(navigator);
  }

  // Sets Navigator's five dispatcher fields through DaggerApplication's members injector. Each
  // field gets its own dispatcher over its own new copy of the class map.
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
    // Calls the setInjected method that the DaggerApplication base class uses to record that
    // injection is done. It runs after all five fields are set, so that record never comes before
    // them.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    return instance;
  }

  /**
   * Collects the one runtime input the graph needs, the Application. The modules are created
   * inside build() rather than passed in.
   */
  // application() must be called with a non-null value before build().
  private static final class Builder implements AppComponent.Builder {
    /**
     * Holds the Application most recently passed in. Calling application() again replaces it, and
     * build() uses whichever value was set last.
     */
    private Application application;

    @Override
    public Builder application(Application applicationParam) {
      // Rejects null at the point of the call with a NullPointerException. That way a missing
      // Application is reported where it was passed, not later inside the graph.
      // Rejects null at once with NullPointerException instead of deferring the failure to
      // build().
      this.application = Preconditions.checkNotNull(applicationParam);
      // Returns this builder so application() and build() can be chained in one expression.
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if application() was never called. The field is still null in
      // that case, because the setter never stores null.
      // Throws if application() was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Every call makes fresh module instances and a new component. Calling build() twice gives
      // two independent graphs that share only the Application.
      // Each build() creates new module instances, so nothing is shared between two components.
      return new DaggerAppComponent(new AppModule(), new RepositoryModule(), application);
    }
  }

  // Factory for the verify-account subcomponent. The provider field's get() returns a new one each
  // time; the class has no fields, so a fresh factory carries no state from one injection to the
  // next.
  private final class VerifyAccountActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeVerifyAccountActivity.VerifyAccountActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeVerifyAccountActivity.VerifyAccountActivitySubcomponent create(
        VerifyAccountActivity activity) {
      // A null activity throws NullPointerException here, before any subcomponent is built, so the
      // failure is reported where the factory was called.
      Preconditions.checkNotNull(activity);
      return new VerifyAccountActivitySubcomponentImpl(activity);
    }
  }

  // One instance serves one create() call. It keeps no providers of its own and reaches every
  // binding through DaggerAppComponent.this, which an inner class holds implicitly.
  private final class VerifyAccountActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeVerifyAccountActivity.VerifyAccountActivitySubcomponent {
    private VerifyAccountActivitySubcomponentImpl(VerifyAccountActivity activity) {}

    /**
     * Each call builds a new androidx fragment dispatcher over a new copy of the outer map, whose
     * keys are the 74 activity classes. A support fragment is resolved only if its class is one of
     * those keys.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Called through the subcomponent interface after create(); all the work is done in the
     * private method below.
     */
    @Override
    public void inject(VerifyAccountActivity activity) {
      injectVerifyAccountActivity(activity);
    }

    private VerifyAccountActivity injectVerifyAccountActivity(VerifyAccountActivity instance) {
      // Sets the support fragment injector from this subcomponent's androidx dispatcher. This call
      // and the next write separate fields declared by DaggerAppCompatActivity, so their order
      // does not change the result.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // DaggerAppComponent.this is needed here. This inner class has its own
      // getDispatchingAndroidInjectorOfFragment returning the androidx type, so an unqualified
      // call would pick that one instead of the outer android.app.Fragment dispatcher.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Register-screen factory, handed out by its provider field and keyed under
  // RegisterActivity.class. Dispatch reaches it only while that key and this factory's parameter
  // type name the same class.
  private final class RegisterActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeRegisterActivity.RegisterActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeRegisterActivity.RegisterActivitySubcomponent create(
        RegisterActivity activity) {
      // A null activity is refused with NullPointerException, as in every factory in this
      // component.
      Preconditions.checkNotNull(activity);
      return new RegisterActivitySubcomponentImpl(activity);
    }
  }

  // A new instance per create(), so two register activities alive at the same time never share a
  // subcomponent or its dispatchers.
  private final class RegisterActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeRegisterActivity.RegisterActivitySubcomponent {
    private RegisterActivitySubcomponentImpl(RegisterActivity activity) {}

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * The activity dispatcher calls this once per RegisterActivity, after finding its factory by
     * class key.
     */
    @Override
    public void inject(RegisterActivity activity) {
      injectRegisterActivity(activity);
    }

    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // The framework fragment field gets the outer android.app.Fragment dispatcher, which is
      // built during this call over the same 74-entry map.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Transfer-screen factory. Like every factory here it is stateless, so it makes no difference
  // which factory object builds a given subcomponent.
  private final class TransferActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeTransferActivity.TransferActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeTransferActivity.TransferActivitySubcomponent create(
        TransferActivity activity) {
      // A null activity fails at once with NullPointerException.
      Preconditions.checkNotNull(activity);
      return new TransferActivitySubcomponentImpl(activity);
    }
  }

  private final class TransferActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeTransferActivity.TransferActivitySubcomponent {
    private TransferActivitySubcomponentImpl(TransferActivity activity) {}

    /**
     * Nothing is cached: every call allocates a map and a dispatcher, so each injected activity
     * holds its own dispatcher objects.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(TransferActivity activity) {
      injectTransferActivity(activity);
    }

    /**
     * Fills both fragment-injector fields on the activity it is given and returns that same
     * activity.
     */
    private TransferActivity injectTransferActivity(TransferActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // The framework dispatcher comes from the enclosing component. The qualified call is needed
      // because this class shadows the method name.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Refer-a-friend factory, reached only through its provider field and the
  // ReferYourFriendActivity.class key.
  private final class ReferYourFriendActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeReferYourFriendActivity.ReferYourFriendActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeReferYourFriendActivity.ReferYourFriendActivitySubcomponent create(
        ReferYourFriendActivity activity) {
      // NullPointerException on null, before the subcomponent constructor runs.
      Preconditions.checkNotNull(activity);
      return new ReferYourFriendActivitySubcomponentImpl(activity);
    }
  }

  private final class ReferYourFriendActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeReferYourFriendActivity.ReferYourFriendActivitySubcomponent {
    private ReferYourFriendActivitySubcomponentImpl(ReferYourFriendActivity activity) {}

    /**
     * Uses the same outer map as the other single-activity subcomponents; no fragment keys are
     * added here.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(ReferYourFriendActivity activity) {
      injectReferYourFriendActivity(activity);
    }

    private ReferYourFriendActivity injectReferYourFriendActivity(ReferYourFriendActivity instance) {
      // The support fragment injector stored on the activity is this newly built androidx
      // dispatcher.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Factory for the third-party e-ticket screen. The class name is used exactly as written,
  // because the map key, the field type and the factory parameter must all name the same class.
  private final class ThridPartyETicketActivitySubcomponentFactory
      implements
          ActivityBuilderModule_ContributeThridPartyETicketActivity.ThridPartyETicketActivitySubcomponent.Factory {
    @Override
    public
        ActivityBuilderModule_ContributeThridPartyETicketActivity.ThridPartyETicketActivitySubcomponent
        create(ThridPartyETicketActivity activity) {
      // Rejects a null activity with NullPointerException.
      Preconditions.checkNotNull(activity);
      return new ThridPartyETicketActivitySubcomponentImpl(activity);
    }
  }

  private final class ThridPartyETicketActivitySubcomponentImpl
      implements
          ActivityBuilderModule_ContributeThridPartyETicketActivity.ThridPartyETicketActivitySubcomponent {
    private ThridPartyETicketActivitySubcomponentImpl(ThridPartyETicketActivity activity) {}

    /**
     * Builds the androidx dispatcher again on every call from the outer component's class map.
     */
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
      // Support injector first, framework injector second. Both are set before inject() returns,
      // so the activity sees both fields filled.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Factory for the download screen bound here: one new subcomponent per create(), with nothing
  // cached between calls.
  private final class SimSimDownloadActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeSimSimDownloadActivity.SimSimDownloadActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeSimSimDownloadActivity.SimSimDownloadActivitySubcomponent create(
        SimSimDownloadActivity activity) {
      // A null activity throws NullPointerException.
      Preconditions.checkNotNull(activity);
      return new SimSimDownloadActivitySubcomponentImpl(activity);
    }
  }

  private final class SimSimDownloadActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeSimSimDownloadActivity.SimSimDownloadActivitySubcomponent {
    private SimSimDownloadActivitySubcomponentImpl(SimSimDownloadActivity activity) {}

    /**
     * Outer-map androidx dispatcher, rebuilt on each call.
     */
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
      // Takes the outer framework dispatcher through the qualified call, because the unqualified
      // name would mean this class's androidx method.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Stall-detail factory, keyed under StallsDetailActivity.class in the outer map.
  private final class StallsDetailActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeStallsDetailActivity.StallsDetailActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeStallsDetailActivity.StallsDetailActivitySubcomponent create(
        StallsDetailActivity activity) {
      // A null activity stops here with NullPointerException.
      Preconditions.checkNotNull(activity);
      return new StallsDetailActivitySubcomponentImpl(activity);
    }
  }

  private final class StallsDetailActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeStallsDetailActivity.StallsDetailActivitySubcomponent {
    private StallsDetailActivitySubcomponentImpl(StallsDetailActivity activity) {}

    /**
     * Each dispatcher it returns wraps a map built at call time from the outer provider fields,
     * which initialize has already assigned.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(StallsDetailActivity activity) {
      injectStallsDetailActivity(activity);
    }

    private StallsDetailActivity injectStallsDetailActivity(StallsDetailActivity instance) {
      // Stores the new support dispatcher on the activity; it stays there unless the activity is
      // injected again.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Factory for ShowListOfPOIs. This is a separate class from ShowListOfPOIsSpecific, with its own
  // provider, factory and map key.
  private final class ShowListOfPOIsSubcomponentFactory
      implements ActivityBuilderModule_ContributeShowListOfPOIs.ShowListOfPOIsSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeShowListOfPOIs.ShowListOfPOIsSubcomponent create(
        ShowListOfPOIs activity) {
      // NullPointerException on a null activity.
      Preconditions.checkNotNull(activity);
      return new ShowListOfPOIsSubcomponentImpl(activity);
    }
  }

  private final class ShowListOfPOIsSubcomponentImpl
      implements ActivityBuilderModule_ContributeShowListOfPOIs.ShowListOfPOIsSubcomponent {
    private ShowListOfPOIsSubcomponentImpl(ShowListOfPOIs activity) {}

    /**
     * New androidx dispatcher over the outer map on each call.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(ShowListOfPOIs activity) {
      injectShowListOfPOIs(activity);
    }

    private ShowListOfPOIs injectShowListOfPOIs(ShowListOfPOIs instance) {
      // Both fragment injectors are set in one pass, and neither depends on the other being set
      // first.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Event-maps factory. The map key ShowEventMapsActivity.class is what routes injection here.
  private final class ShowEventMapsActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeShowEventMapsActivity.ShowEventMapsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeShowEventMapsActivity.ShowEventMapsActivitySubcomponent create(
        ShowEventMapsActivity activity) {
      // A null activity is rejected before the subcomponent is constructed.
      Preconditions.checkNotNull(activity);
      return new ShowEventMapsActivitySubcomponentImpl(activity);
    }
  }

  private final class ShowEventMapsActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeShowEventMapsActivity.ShowEventMapsActivitySubcomponent {
    private ShowEventMapsActivitySubcomponentImpl(ShowEventMapsActivity activity) {}

    /**
     * Creates a new androidx dispatcher over a new outer map on each call.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(ShowEventMapsActivity activity) {
      injectShowEventMapsActivity(activity);
    }

    private ShowEventMapsActivity injectShowEventMapsActivity(ShowEventMapsActivity instance) {
      // Sets this activity's support fragment injector, then the framework one from the outer
      // component.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Factory for the seating screen keyed right after SeatingBus in the map. The two have separate
  // factories and subcomponents and share nothing except the outer component.
  private final class SeatingVistaSubcomponentFactory
      implements ActivityBuilderModule_ContributeSeatingVista.SeatingVistaSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeSeatingVista.SeatingVistaSubcomponent create(
        SeatingVista activity) {
      // NullPointerException on null.
      Preconditions.checkNotNull(activity);
      return new SeatingVistaSubcomponentImpl(activity);
    }
  }

  private final class SeatingVistaSubcomponentImpl
      implements ActivityBuilderModule_ContributeSeatingVista.SeatingVistaSubcomponent {
    private SeatingVistaSubcomponentImpl(SeatingVista activity) {}

    /**
     * New outer-map androidx dispatcher on every call.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(SeatingVista activity) {
      injectSeatingVista(activity);
    }

    private SeatingVista injectSeatingVista(SeatingVista instance) {
      // Fills the support fragment injector first, then the framework one.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Seating-bus factory: a new subcomponent per create(), with no state kept.
  private final class SeatingBusSubcomponentFactory
      implements ActivityBuilderModule_ContributeSeatingBus.SeatingBusSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeSeatingBus.SeatingBusSubcomponent create(
        SeatingBus activity) {
      // A null SeatingBus throws NullPointerException before construction.
      Preconditions.checkNotNull(activity);
      return new SeatingBusSubcomponentImpl(activity);
    }
  }

  private final class SeatingBusSubcomponentImpl
      implements ActivityBuilderModule_ContributeSeatingBus.SeatingBusSubcomponent {
    private SeatingBusSubcomponentImpl(SeatingBus activity) {}

    /**
     * The dispatcher built here shares no objects with the one handed to any other activity.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(SeatingBus activity) {
      injectSeatingBus(activity);
    }

    private SeatingBus injectSeatingBus(SeatingBus instance) {
      // The support injector, then the framework injector from DaggerAppComponent.this.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Factory for OrderBus. Its parameter is named bus, but it is the OrderBus activity being
  // injected.
  private final class OrderBusSubcomponentFactory
      implements ActivityBuilderModule_ContributeOrderBus.OrderBusSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeOrderBus.OrderBusSubcomponent create(OrderBus bus) {
      // Throws NullPointerException for a null OrderBus.
      Preconditions.checkNotNull(bus);
      return new OrderBusSubcomponentImpl(bus);
    }
  }

  private final class OrderBusSubcomponentImpl
      implements ActivityBuilderModule_ContributeOrderBus.OrderBusSubcomponent {
    private OrderBusSubcomponentImpl(OrderBus bus) {}

    /**
     * The map call is qualified, but this class declares no map method of its own, so the
     * unqualified form used in some other subcomponents reaches the same outer method.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(OrderBus bus) {
      injectOrderBus(bus);
    }

    private OrderBus injectOrderBus(OrderBus instance) {
      // The explicit OrderBus type argument only states the generic parameter the compiler would
      // infer anyway; the same field is written either way.
      DaggerAppCompatActivity_MembersInjector.<OrderBus>injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // Framework injector from the outer component, again with the type argument spelled out.
      DaggerAppCompatActivity_MembersInjector.<OrderBus>injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Order-terms factory; each create() makes a new subcomponent.
  private final class OrderTermsActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeOrderTermsActivity.OrderTermsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeOrderTermsActivity.OrderTermsActivitySubcomponent create(OrderTermsActivity activity) {
      // A null activity throws NullPointerException.
      Preconditions.checkNotNull(activity);
      return new OrderTermsActivitySubcomponentImpl(activity);
    }
  }

  private final class OrderTermsActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeOrderTermsActivity.OrderTermsActivitySubcomponent {
    private OrderTermsActivitySubcomponentImpl(OrderTermsActivity activity) {}

    /**
     * The qualifier on the outer map call changes nothing, because this class has no map method to
     * shadow it.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(OrderTermsActivity activity) {
      injectOrderTermsActivity(activity);
    }

    private OrderTermsActivity injectOrderTermsActivity(OrderTermsActivity instance) {
      // Sets the support injector, with the activity type given as an explicit type argument.
      DaggerAppCompatActivity_MembersInjector.<OrderTermsActivity>injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.<OrderTermsActivity>injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Factory for the first quick-add screen. Each quick-add activity has its own factory,
  // subcomponent and map key, even though they are all injected the same way.
  private final class QuickAddEasypayActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeQuickAddEasypayActivity.QuickAddEasypayActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeQuickAddEasypayActivity.QuickAddEasypayActivitySubcomponent create(
        QuickAddEasypayActivity activity) {
      // NullPointerException on a null activity.
      Preconditions.checkNotNull(activity);
      return new QuickAddEasypayActivitySubcomponentImpl(activity);
    }
  }

  private final class QuickAddEasypayActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeQuickAddEasypayActivity.QuickAddEasypayActivitySubcomponent {
    private QuickAddEasypayActivitySubcomponentImpl(QuickAddEasypayActivity activity) {}

    /**
     * Builds a new androidx dispatcher from the outer map on each call.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(QuickAddEasypayActivity activity) {
      injectQuickAddEasypayActivity(activity);
    }

    private QuickAddEasypayActivity injectQuickAddEasypayActivity(QuickAddEasypayActivity instance) {
      // Support injector, with the activity type as the explicit type argument.
      DaggerAppCompatActivity_MembersInjector.<QuickAddEasypayActivity>injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.<QuickAddEasypayActivity>injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Second quick-add factory, reached through its own provider field and map key.
  private final class QuickAddKeenuActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributQuickAddKeenuActivity.QuickAddKeenuActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributQuickAddKeenuActivity.QuickAddKeenuActivitySubcomponent create(
        QuickAddKeenuActivity activity) {
      // A null activity is refused before construction.
      Preconditions.checkNotNull(activity);
      return new QuickAddKeenuActivitySubcomponentImpl(activity);
    }
  }

  private final class QuickAddKeenuActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributQuickAddKeenuActivity.QuickAddKeenuActivitySubcomponent {
    private QuickAddKeenuActivitySubcomponentImpl(QuickAddKeenuActivity activity) {}

    /**
     * New outer-map dispatcher per call; this subcomponent adds no fragment keys.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(QuickAddKeenuActivity activity) {
      injectQuickAddKeenuActivity(activity);
    }

    private QuickAddKeenuActivity injectQuickAddKeenuActivity(QuickAddKeenuActivity instance) {
      // Both injector fields are set before the method returns.
      DaggerAppCompatActivity_MembersInjector.<QuickAddKeenuActivity>injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.<QuickAddKeenuActivity>injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Third quick-add factory; stateless, with one new subcomponent per create().
  private final class QuickAddMobiCashActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeQuickAddMobiCashActivity.QuickAddMobiCashActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeQuickAddMobiCashActivity.QuickAddMobiCashActivitySubcomponent create(
        QuickAddMobiCashActivity activity) {
      // Throws NullPointerException for null.
      Preconditions.checkNotNull(activity);
      return new QuickAddMobiCashActivitySubcomponentImpl(activity);
    }
  }

  private final class QuickAddMobiCashActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeQuickAddMobiCashActivity.QuickAddMobiCashActivitySubcomponent {
    private QuickAddMobiCashActivitySubcomponentImpl(QuickAddMobiCashActivity activity) {}

    /**
     * Rebuilds the map and the dispatcher on every call, so no dispatcher is shared between
     * activity instances.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(QuickAddMobiCashActivity activity) {
      injectQuickAddMobiCashActivity(activity);
    }

    private QuickAddMobiCashActivity injectQuickAddMobiCashActivity(
        QuickAddMobiCashActivity instance) {
      // Support injector first; the next line adds the framework injector from the outer
      // component.
      DaggerAppCompatActivity_MembersInjector.<QuickAddMobiCashActivity>injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.<QuickAddMobiCashActivity>injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // First quick-pay factory. Each quick-pay screen gets its own factory and class key.
  private final class QuickPayFinpayActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeQuickPayFinpayActivity.QuickPayFinpayActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeQuickPayFinpayActivity.QuickPayFinpayActivitySubcomponent create(
        QuickPayFinpayActivity activity) {
      // NullPointerException on null.
      Preconditions.checkNotNull(activity);
      return new QuickPayFinpayActivitySubcomponentImpl(activity);
    }
  }

  private final class QuickPayFinpayActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeQuickPayFinpayActivity.QuickPayFinpayActivitySubcomponent {
    private QuickPayFinpayActivitySubcomponentImpl(QuickPayFinpayActivity activity) {}

    /**
     * Androidx dispatcher over the outer activity map.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(QuickPayFinpayActivity activity) {
      injectQuickPayFinpayActivity(activity);
    }

    private QuickPayFinpayActivity injectQuickPayFinpayActivity(
        QuickPayFinpayActivity instance) {
      // Stores the support dispatcher on the activity.
      DaggerAppCompatActivity_MembersInjector.<QuickPayFinpayActivity>injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.<QuickPayFinpayActivity>injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Another quick-pay factory, separate from its neighbours and keyed under its own activity
  // class.
  private final class QuickPayHBLActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeQuickPayHBLActivity.QuickPayHBLActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeQuickPayHBLActivity.QuickPayHBLActivitySubcomponent create(
        QuickPayHBLActivity activity) {
      // Rejects null with NullPointerException.
      Preconditions.checkNotNull(activity);
      return new QuickPayHBLActivitySubcomponentImpl(activity);
    }
  }

  private final class QuickPayHBLActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeQuickPayHBLActivity.QuickPayHBLActivitySubcomponent {
    private QuickPayHBLActivitySubcomponentImpl(QuickPayHBLActivity activity) {}

    /**
     * New dispatcher per call from DaggerAppComponent.this's map.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(QuickPayHBLActivity activity) {
      injectQuickPayHBLActivity(activity);
    }

    private QuickPayHBLActivity injectQuickPayHBLActivity(QuickPayHBLActivity instance) {
      // Sets both fragment injectors; they are independent fields.
      DaggerAppCompatActivity_MembersInjector.<QuickPayHBLActivity>injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.<QuickPayHBLActivity>injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Quick-pay factory for this activity class; it is a distinct binding from the matching
  // quick-add factory, which has its own key.
  private final class QuickPayKeenuActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeQuickPayKeenuActivity.QuickPayKeenuActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeQuickPayKeenuActivity.QuickPayKeenuActivitySubcomponent create(
        QuickPayKeenuActivity activity) {
      // NullPointerException on null.
      Preconditions.checkNotNull(activity);
      return new QuickPayKeenuActivitySubcomponentImpl(activity);
    }
  }

  private final class QuickPayKeenuActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeQuickPayKeenuActivity.QuickPayKeenuActivitySubcomponent {
    private QuickPayKeenuActivitySubcomponentImpl(QuickPayKeenuActivity activity) {}

    /**
     * Outer map, rebuilt on each call.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(QuickPayKeenuActivity activity) {
      injectQuickPayKeenuActivity(activity);
    }

    private QuickPayKeenuActivity injectQuickPayKeenuActivity(QuickPayKeenuActivity instance) {
      DaggerAppCompatActivity_MembersInjector.<QuickPayKeenuActivity>injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The framework injector comes from the outer component through the qualified call.
      DaggerAppCompatActivity_MembersInjector.<QuickPayKeenuActivity>injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Quick-pay factory for this class. Its map entry comes later than the other quick-pay entries,
  // but map order affects only iteration, not lookup by key.
  private final class QuickPayEasypayActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeQuickPayEasypayActivity.QuickPayEasypayActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeQuickPayEasypayActivity.QuickPayEasypayActivitySubcomponent create(
        QuickPayEasypayActivity activity) {
      // A null activity throws here.
      Preconditions.checkNotNull(activity);
      return new QuickPayEasypayActivitySubcomponentImpl(activity);
    }
  }

  private final class QuickPayEasypayActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeQuickPayEasypayActivity.QuickPayEasypayActivitySubcomponent {
    private QuickPayEasypayActivitySubcomponentImpl(QuickPayEasypayActivity activity) {}

    /**
     * Fresh androidx dispatcher per call.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(QuickPayEasypayActivity activity) {
      injectQuickPayEasypayActivity(activity);
    }

    private QuickPayEasypayActivity injectQuickPayEasypayActivity(
        QuickPayEasypayActivity instance) {
      // Support injector with an explicit type argument.
      DaggerAppCompatActivity_MembersInjector.<QuickPayEasypayActivity>injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.<QuickPayEasypayActivity>injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Last quick-pay factory; it follows the same create-then-inject path as the others.
  private final class QuickPayMobiWalletActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeQuickPayMobiWalletActivity.QuickPayMobiWalletActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeQuickPayMobiWalletActivity.QuickPayMobiWalletActivitySubcomponent create(
        QuickPayMobiWalletActivity activity) {
      // NullPointerException on null.
      Preconditions.checkNotNull(activity);
      return new QuickPayMobiWalletActivitySubcomponentImpl(activity);
    }
  }

  private final class QuickPayMobiWalletActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeQuickPayMobiWalletActivity.QuickPayMobiWalletActivitySubcomponent {
    private QuickPayMobiWalletActivitySubcomponentImpl(QuickPayMobiWalletActivity activity) {}

    /**
     * Outer-map dispatcher, new each call.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(QuickPayMobiWalletActivity activity) {
      injectQuickPayMobiWalletActivity(activity);
    }

    private QuickPayMobiWalletActivity injectQuickPayMobiWalletActivity(
        QuickPayMobiWalletActivity instance) {
      // Sets the support fragment injector; the next line sets the framework one.
      DaggerAppCompatActivity_MembersInjector.<QuickPayMobiWalletActivity>injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.<QuickPayMobiWalletActivity>injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Invoice factory. This is a separate binding from OffersInvoiceActivity's, which has its own
  // factory and key.
  private final class InvoiceActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeInvoiceActivity.InvoiceActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeInvoiceActivity.InvoiceActivitySubcomponent create(InvoiceActivity activity) {
      // NullPointerException on a null activity.
      Preconditions.checkNotNull(activity);
      return new InvoiceActivitySubcomponentImpl(activity);
    }
  }

  private final class InvoiceActivitySubcomponentImpl implements ActivityBuilderModule_ContributeInvoiceActivity.InvoiceActivitySubcomponent {
    private InvoiceActivitySubcomponentImpl(InvoiceActivity activity) {

    }

    /**
     * Calls the outer map method unqualified; with no map method in this class, the name resolves
     * to DaggerAppComponent's.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(){
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(InvoiceActivity activity) {
      injectInvoiceActivity(activity);
    }

    private InvoiceActivity injectInvoiceActivity(InvoiceActivity instance) {
      // Support injector from this subcomponent, framework injector on the next line from the
      // outer component.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Factory for a web-view activity. Its parameter is named webview but is the activity instance
  // itself.
  private final class KeenuWebviewSubcomponentFactory
      implements ActivityBuilderModule_ContributeKeenuWebview.KeenuWebviewSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeKeenuWebview.KeenuWebviewSubcomponent create(KeenuWebview webview) {
      // A null activity throws NullPointerException.
      Preconditions.checkNotNull(webview);
      return new KeenuWebviewSubcomponentImpl(webview);
    }
  }

  private final class KeenuWebviewSubcomponentImpl implements ActivityBuilderModule_ContributeKeenuWebview.KeenuWebviewSubcomponent {
    private KeenuWebviewSubcomponentImpl(KeenuWebview webview) {

    }

    /**
     * New androidx dispatcher over the outer map each call.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(){
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(KeenuWebview webview) {
      injectKeenuWebview(webview);
    }

    private KeenuWebview injectKeenuWebview(KeenuWebview instance) {
      // Sets both fragment-injector fields on the web-view activity.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Login factory; LoginActivityMain.class is its map key.
  private final class LoginActivityMainSubcomponentFactory
      implements ActivityBuilderModule_ContributeLoginActivityMain.LoginActivityMainSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeLoginActivityMain.LoginActivityMainSubcomponent create(LoginActivityMain activity) {
      // Rejects null before the subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new LoginActivityMainSubcomponentImpl(activity);
    }
  }

  private final class LoginActivityMainSubcomponentImpl implements ActivityBuilderModule_ContributeLoginActivityMain.LoginActivityMainSubcomponent {
    private LoginActivityMainSubcomponentImpl(LoginActivityMain activity) {

    }

    /**
     * Outer-map dispatcher, rebuilt for every login injection.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(){
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(LoginActivityMain activity) {
      injectLoginActivityMain(activity);
    }

    private LoginActivityMain injectLoginActivityMain(LoginActivityMain instance) {
      // Support injector first, framework second, and each is built during this call.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Merchant-list factory. This is a separate binding from the merchant activity keyed last in the
  // map.
  private final class MerchantListActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeMerchantListActivity.MerchantListActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeMerchantListActivity.MerchantListActivitySubcomponent create(MerchantListActivity activity) {
      // NullPointerException on null.
      Preconditions.checkNotNull(activity);
      return new MerchantListActivitySubcomponentImpl(activity);
    }
  }

  private final class MerchantListActivitySubcomponentImpl implements ActivityBuilderModule_ContributeMerchantListActivity.MerchantListActivitySubcomponent {
    private MerchantListActivitySubcomponentImpl(MerchantListActivity activity) {

    }

    /**
     * New dispatcher per call over the outer map.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(){
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(MerchantListActivity activity) {
      injectMerchantListActivity(activity);
    }

    private MerchantListActivity injectMerchantListActivity(MerchantListActivity instance) {
      // Both injector fields are set before returning.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Factory for MovieDetailUpdatedActivity from the MovieDetailNewSection package.
  // MovieDetailsTicketActivity is a different class with its own factory.
  private final class MovieDetailUpdatedActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeMovieDetailUpdatedActivity.MovieDetailUpdatedActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeMovieDetailUpdatedActivity.MovieDetailUpdatedActivitySubcomponent create(
        MovieDetailUpdatedActivity activity) {
      // A null activity throws NullPointerException.
      Preconditions.checkNotNull(activity);
      return new MovieDetailUpdatedActivitySubcomponentImpl(activity);
    }
  }

  private final class MovieDetailUpdatedActivitySubcomponentImpl implements ActivityBuilderModule_ContributeMovieDetailUpdatedActivity.MovieDetailUpdatedActivitySubcomponent {
    private MovieDetailUpdatedActivitySubcomponentImpl(MovieDetailUpdatedActivity activity) {

    }

    /**
     * Outer-map androidx dispatcher, created on each call.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(){
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(MovieDetailUpdatedActivity activity) {
      injectMovieDetailUpdatedActivity(activity);
    }

    private MovieDetailUpdatedActivity injectMovieDetailUpdatedActivity(MovieDetailUpdatedActivity instance) {
      // Sets the support injector, then the framework one.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Factory for Movies. The parameter named movies is the activity instance.
  private final class MoviesSubcomponentFactory implements ActivityBuilderModule_ContributeMovies.MoviesSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeMovies.MoviesSubcomponent create(Movies movies) {
      // Null is refused with NullPointerException.
      Preconditions.checkNotNull(movies);
      return new MoviesSubcomponentImpl(movies);
    }
  }

  private final class MoviesSubcomponentImpl implements ActivityBuilderModule_ContributeMovies.MoviesSubcomponent {
    private MoviesSubcomponentImpl(Movies movies) {

    }

    /**
     * New dispatcher over a new outer map per call.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(){
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(Movies movies) {
      injectMovies(movies);
    }

    private Movies injectMovies(Movies instance) {
      // Support and framework injectors, set in that order as independent fields.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Factory for MoviesNewStructure in the activities package. Its parameter is named structure but
  // is the activity.
  private final class MoviesNewStructureSubcomponentFactory
      implements ActivityBuilderModule_ContributeMoviesNewStructure.MoviesNewStructureSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeMoviesNewStructure.MoviesNewStructureSubcomponent create(MoviesNewStructure structure) {
      // NullPointerException on null.
      Preconditions.checkNotNull(structure);
      return new MoviesNewStructureSubcomponentImpl(structure);
    }
  }

  private final class MoviesNewStructureSubcomponentImpl implements ActivityBuilderModule_ContributeMoviesNewStructure.MoviesNewStructureSubcomponent {
    private MoviesNewStructureSubcomponentImpl(MoviesNewStructure structure) {

    }

    /**
     * Fresh outer-map dispatcher.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(){
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(MoviesNewStructure structure) {
      injectMoviesNewStructure(structure);
    }

    private MoviesNewStructure injectMoviesNewStructure(MoviesNewStructure instance) {
      // Fills both fragment-injector fields on the activity.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Trailer-details factory, keyed under MovieTrailerDetailsActivity.class.
  private final class MovieTrailerDetailsActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeMovieTrailerDetailsActivity.MovieTrailerDetailsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeMovieTrailerDetailsActivity.MovieTrailerDetailsActivitySubcomponent create(
        MovieTrailerDetailsActivity activity) {
      // A null activity throws here.
      Preconditions.checkNotNull(activity);
      return new MovieTrailerDetailsActivitySubcomponentImpl(activity);
    }
  }

  private final class MovieTrailerDetailsActivitySubcomponentImpl implements ActivityBuilderModule_ContributeMovieTrailerDetailsActivity.MovieTrailerDetailsActivitySubcomponent {
    private MovieTrailerDetailsActivitySubcomponentImpl(MovieTrailerDetailsActivity activity) {

    }

    /**
     * Outer map, rebuilt each call.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(){
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(MovieTrailerDetailsActivity activity) {
      injectMovieTrailerDetailsActivity(activity);
    }

    private MovieTrailerDetailsActivity injectMovieTrailerDetailsActivity(MovieTrailerDetailsActivity instance) {
      // Sets the support injector; the framework injector follows.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Rating-screen factory; a new subcomponent per create().
  private final class MyRatingActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeMyRatingActivity.MyRatingActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeMyRatingActivity.MyRatingActivitySubcomponent create(MyRatingActivity activity) {
      // NullPointerException on null.
      Preconditions.checkNotNull(activity);
      return new MyRatingActivitySubcomponentImpl(activity);
    }
  }

  private final class MyRatingActivitySubcomponentImpl implements ActivityBuilderModule_ContributeMyRatingActivity.MyRatingActivitySubcomponent {
    private MyRatingActivitySubcomponentImpl(MyRatingActivity activity) {

    }

    /**
     * New androidx dispatcher per call.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(){
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(MyRatingActivity activity) {
      injectMyRatingActivity(activity);
    }

    private MyRatingActivity injectMyRatingActivity(MyRatingActivity instance) {
      // Both fields are set from dispatchers built during this call.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Factory for MyTicketsActivity. MyTicketsActivityBackUp is a different class with its own
  // factory, so each keeps its own map key.
  private final class MyTicketsActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeMyTicketsActivity.MyTicketsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeMyTicketsActivity.MyTicketsActivitySubcomponent create(MyTicketsActivity activity) {
      // Rejects null.
      Preconditions.checkNotNull(activity);
      return new MyTicketsActivitySubcomponentImpl(activity);
    }
  }

  private final class MyTicketsActivitySubcomponentImpl implements ActivityBuilderModule_ContributeMyTicketsActivity.MyTicketsActivitySubcomponent {
    private MyTicketsActivitySubcomponentImpl(MyTicketsActivity activity) {

    }

    /**
     * Outer-map dispatcher, new per call.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(){
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(MyTicketsActivity activity) {
      injectMyTicketsActivity(activity);
    }

    private MyTicketsActivity injectMyTicketsActivity(MyTicketsActivity instance) {
      // Support injector, then the framework injector from DaggerAppComponent.this.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Factory for MyTicketsActivityBackUp, separate from the MyTicketsActivity binding.
  private final class MyTicketsActivityBackUpSubcomponentFactory
      implements ActivityBuilderModule_ContributeMyTicketsActivityBackUp.MyTicketsActivityBackUpSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeMyTicketsActivityBackUp.MyTicketsActivityBackUpSubcomponent create(
        MyTicketsActivityBackUp activity) {
      // NullPointerException on null.
      Preconditions.checkNotNull(activity);
      return new MyTicketsActivityBackUpSubcomponentImpl(activity);
    }
  }

  private final class MyTicketsActivityBackUpSubcomponentImpl implements ActivityBuilderModule_ContributeMyTicketsActivityBackUp.MyTicketsActivityBackUpSubcomponent {
    private MyTicketsActivityBackUpSubcomponentImpl(MyTicketsActivityBackUp activity) {

    }

    /**
     * New dispatcher over the outer map.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(){
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(MyTicketsActivityBackUp activity) {
      injectMyTicketsActivityBackUp(activity);
    }

    private MyTicketsActivityBackUp injectMyTicketsActivityBackUp(MyTicketsActivityBackUp instance) {
      // Sets both fragment injectors.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Subcomponent for IdentityVerification, declared before its factory. Java lets a class refer to
  // a member class declared later, so the order of declaration has no effect.
  private final class IdentityVerificationSubcomponentImpl implements ActivityBuilderModule_ContributeIdentityVerification.IdentityVerificationSubcomponent {
    private IdentityVerificationSubcomponentImpl(IdentityVerification instance) {

    }

  /**
   * Reached through the interface after the factory below has built this instance.
   */
  @Override
  public void inject(IdentityVerification instance) {
    injectIdentityVerification(instance);
  }

 /**
  * Sets the two DaggerAppCompatActivity fields and returns the same activity.
  */
 private IdentityVerification injectIdentityVerification(IdentityVerification instance) {
  DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
  // The qualified call selects the outer android.app.Fragment dispatcher over this class's
  // androidx one.
  DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
  return instance;
}

/**
 * Declared after its first use above; member order in a class body does not affect how a name
 * resolves.
 */
private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
  return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
}

}

  // Identity-verification factory; it builds the subcomponent declared just above.
  private final class IdentityVerificationSubcomponentFactory implements ActivityBuilderModule_ContributeIdentityVerification.IdentityVerificationSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeIdentityVerification.IdentityVerificationSubcomponent create(IdentityVerification instance) {
      // NullPointerException on a null activity.
      Preconditions.checkNotNull(instance);
      return new IdentityVerificationSubcomponentImpl(instance);
    }
  }

  // Offers-listing subcomponent. As with the others, one instance is built per create().
  private final class GetOffersActivitySubcomponentImpl implements ActivityBuilderModule_ContributeGetOffersActivity.GetOffersActivitySubcomponent {
    private GetOffersActivitySubcomponentImpl(GetOffersActivity instance) {

    }

  /**
   * Called after the factory has produced this subcomponent.
   */
  @Override
  public void inject(GetOffersActivity instance) {
    injectGetOffersActivity(instance);
  }

 private GetOffersActivity injectGetOffersActivity(GetOffersActivity instance) {
  // Support injector from the local androidx dispatcher defined further down.
  DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
  DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
  return instance;
}

/**
 * New dispatcher over the outer map on each call.
 */
private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
  return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
}

}

  // Factory for GetOffersActivity, keyed under that class in the outer map.
  private final class GetOffersActivitySubcomponentFactory implements ActivityBuilderModule_ContributeGetOffersActivity.GetOffersActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeGetOffersActivity.GetOffersActivitySubcomponent create(GetOffersActivity instance) {
      // Rejects null.
      Preconditions.checkNotNull(instance);
      return new GetOffersActivitySubcomponentImpl(instance);
    }
  }

  // Full-screen promo subcomponent, one per injection.
  private final class FullScreenPromoActivitySubcomponentImpl implements ActivityBuilderModule_ContributeFullScreenPromoActivity.FullScreenPromoActivitySubcomponent {
    private FullScreenPromoActivitySubcomponentImpl(FullScreenPromoActivity instance) {

    }

  @Override
  public void inject(FullScreenPromoActivity instance) {
    injectFullScreenPromoActivity(instance);
  }

 /**
  * Sets both injector fields and returns the activity.
  */
 private FullScreenPromoActivity injectFullScreenPromoActivity(FullScreenPromoActivity instance) {
  DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
  // Framework injector from the outer component.
  DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
  return instance;
}

/**
 * Outer-map androidx dispatcher, rebuilt each call.
 */
private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
  return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
}

}

  // Promo factory; stateless and created anew by its provider on each get().
  private final class FullScreenPromoActivitySubcomponentFactory implements ActivityBuilderModule_ContributeFullScreenPromoActivity.FullScreenPromoActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeFullScreenPromoActivity.FullScreenPromoActivitySubcomponent create(FullScreenPromoActivity instance) {
      // NullPointerException on null.
      Preconditions.checkNotNull(instance);
      return new FullScreenPromoActivitySubcomponentImpl(instance);
    }
  }

  // Food-listing subcomponent from the activities package.
  private final class FoodListingActivitySubcomponentImpl implements ActivityBuilderModule_ContributeFoodListingActivity.FoodListingActivitySubcomponent {
    private FoodListingActivitySubcomponentImpl(FoodListingActivity instance) {

    }

  @Override
  public void inject(FoodListingActivity instance) {
    injectFoodListingActivity(instance);
  }

 private FoodListingActivity injectFoodListingActivity(FoodListingActivity instance) {
  // Support fragment injector from this class's dispatcher method.
  DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
  DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
  return instance;
}

/**
 * New dispatcher per call from the outer map.
 */
private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
  return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
}

}

  // Food-listing factory.
  private final class FoodListingActivitySubcomponentFactory implements ActivityBuilderModule_ContributeFoodListingActivity.FoodListingActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeFoodListingActivity.FoodListingActivitySubcomponent create(FoodListingActivity instance) {
      // A null activity throws here.
      Preconditions.checkNotNull(instance);
      return new FoodListingActivitySubcomponentImpl(instance);
    }
  }

  // Subcomponent for the event-registration activity in the news package. This is a different
  // class from EventRegister, which has its own binding.
  private final class EventoRegisterationActivitySubcomponentImpl implements ActivityBuilderModule_ContributeEventoRegisterationActivity.EventoRegisterationActivitySubcomponent {
    private EventoRegisterationActivitySubcomponentImpl(EventoRegisterationActivity instance) {

    }

  @Override
  public void inject(EventoRegisterationActivity instance) {
    injectEventoRegisterationActivity(instance);
  }

 private EventoRegisterationActivity injectEventoRegisterationActivity(EventoRegisterationActivity instance) {
  // Support injector first, framework injector next.
  DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
  DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
  return instance;
}

/**
 * Outer-map dispatcher, new per call.
 */
private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
  return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
}

}

  // Factory for that news-package registration activity.
  private final class EventoRegisterationActivitySubcomponentFactory implements ActivityBuilderModule_ContributeEventoRegisterationActivity.EventoRegisterationActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeEventoRegisterationActivity.EventoRegisterationActivitySubcomponent create(EventoRegisterationActivity instance) {
      // NullPointerException on null.
      Preconditions.checkNotNull(instance);
      return new EventoRegisterationActivitySubcomponentImpl(instance);
    }
  }

  // Credit-card web-view subcomponent. It is separate from CreditCardActivity's, and each has its
  // own key.
  private final class CreditCardWebviewSubcomponentImpl implements ActivityBuilderModule_ContributeCreditCardWebview.CreditCardWebviewSubcomponent {
    private CreditCardWebviewSubcomponentImpl(CreditCardWebview instance) {

    }

  @Override
  public void inject(CreditCardWebview instance) {
    injectCreditCardWebview(instance);
  }

 private CreditCardWebview injectCreditCardWebview(CreditCardWebview instance) {
  // Sets the support injector from this class's dispatcher.
  DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
  DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
  return instance;
}

/**
 * New dispatcher over the outer map each call.
 */
private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
  return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
}

}

  // Credit-card web-view factory.
  private final class CreditCardWebviewSubcomponentFactory implements ActivityBuilderModule_ContributeCreditCardWebview.CreditCardWebviewSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeCreditCardWebview.CreditCardWebviewSubcomponent create(CreditCardWebview instance) {
      // Rejects null.
      Preconditions.checkNotNull(instance);
      return new CreditCardWebviewSubcomponentImpl(instance);
    }
  }

  // Edit-screen subcomponent, one per create().
  private final class EditActivitySubcomponentImpl implements ActivityBuilderModule_ContributeEditActivity.EditActivitySubcomponent {
    private EditActivitySubcomponentImpl(EditActivity instance) {

    }

  @Override
  public void inject(EditActivity instance) {
    injectEditActivity(instance);
  }

 private EditActivity injectEditActivity(EditActivity instance) {
  // Fills both injector fields.
  DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
  DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
  return instance;
}

/**
 * Rebuilds the map and dispatcher on every call.
 */
private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
  return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
}

}

  // Edit-screen factory.
  private final class EditActivitySubcomponentFactory implements ActivityBuilderModule_ContributeEditActivity.EditActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeEditActivity.EditActivitySubcomponent create(EditActivity instance) {
      // NullPointerException on null.
      Preconditions.checkNotNull(instance);
      return new EditActivitySubcomponentImpl(instance);
    }
  }

  // Credit-card activity subcomponent.
  private final class CreditCardActivitySubcomponentImpl implements ActivityBuilderModule_ContributeCreditCardActivity.CreditCardActivitySubcomponent {
    private CreditCardActivitySubcomponentImpl(CreditCardActivity instance) {

    }

  @Override
  public void inject(CreditCardActivity instance) {
    injectCreditCardActivity(instance);
  }

 private CreditCardActivity injectCreditCardActivity(CreditCardActivity instance) {
  // Support injector, then the framework one from DaggerAppComponent.this.
  DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
  DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
  return instance;
}

/**
 * New outer-map dispatcher per call.
 */
private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
  return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
}

}

  // Credit-card activity factory.
  private final class CreditCardActivitySubcomponentFactory implements ActivityBuilderModule_ContributeCreditCardActivity.CreditCardActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeCreditCardActivity.CreditCardActivitySubcomponent create(CreditCardActivity instance) {
      // A null activity throws here.
      Preconditions.checkNotNull(instance);
      return new CreditCardActivitySubcomponentImpl(instance);
    }
  }

  // Phone-confirmation subcomponent.
  private final class ConfirmPhoneActivitySubcomponentImpl implements ActivityBuilderModule_ContributeConfirmPhoneActivity.ConfirmPhoneActivitySubcomponent {
    private ConfirmPhoneActivitySubcomponentImpl(ConfirmPhoneActivity instance) {

    }

  @Override
  public void inject(ConfirmPhoneActivity instance) {
    injectConfirmPhoneActivity(instance);
  }

 private ConfirmPhoneActivity injectConfirmPhoneActivity(ConfirmPhoneActivity instance) {
  // Sets both fragment injectors.
  DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
  DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
  return instance;
}

/**
 * Outer-map androidx dispatcher.
 */
private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
  return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
}

}

  // Phone-confirmation factory.
  private final class ConfirmPhoneActivitySubcomponentFactory implements ActivityBuilderModule_ContributeConfirmPhoneActivity.ConfirmPhoneActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeConfirmPhoneActivity.ConfirmPhoneActivitySubcomponent create(ConfirmPhoneActivity instance) {
      // Rejects null.
      Preconditions.checkNotNull(instance);
      return new ConfirmPhoneActivitySubcomponentImpl(instance);
    }
  }

  // Subcomponent for CashInvoicesOnlyActivity, a separate class from CashInvoicesActivity below.
  private final class CashInvoicesOnlyActivitySubcomponentImpl implements ActivityBuilderModule_ContributeCashInvoicesOnlyActivity.CashInvoicesOnlyActivitySubcomponent {
    private CashInvoicesOnlyActivitySubcomponentImpl(CashInvoicesOnlyActivity instance) {

    }

  @Override
  public void inject(CashInvoicesOnlyActivity instance) {
    injectCashInvoicesOnlyActivity(instance);
  }

 private CashInvoicesOnlyActivity injectCashInvoicesOnlyActivity(CashInvoicesOnlyActivity instance) {
  // Support injector, then the framework injector.
  DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
  DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
  return instance;
}

/**
 * New dispatcher per call.
 */
private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
  return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
}

}

  // Factory for CashInvoicesOnlyActivity.
  private final class CashInvoicesOnlyActivitySubcomponentFactory implements ActivityBuilderModule_ContributeCashInvoicesOnlyActivity.CashInvoicesOnlyActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeCashInvoicesOnlyActivity.CashInvoicesOnlyActivitySubcomponent create(CashInvoicesOnlyActivity instance) {
      // NullPointerException on null.
      Preconditions.checkNotNull(instance);
      return new CashInvoicesOnlyActivitySubcomponentImpl(instance);
    }
  }

  // Subcomponent for CashInvoicesActivity.
  private final class CashInvoicesActivitySubcomponentImpl implements ActivityBuilderModule_ContributeCashInvoicesActivity.CashInvoicesActivitySubcomponent {
    private CashInvoicesActivitySubcomponentImpl(CashInvoicesActivity instance) {

    }

  @Override
  public void inject(CashInvoicesActivity instance) {
    injectCashInvoicesActivity(instance);
  }

 private CashInvoicesActivity injectCashInvoicesActivity(CashInvoicesActivity instance) {
  // Sets both injector fields.
  DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
  DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
  return instance;
}

/**
 * Outer map, rebuilt each call.
 */
private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
  return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
}

}

  // Factory for CashInvoicesActivity.
  private final class CashInvoicesActivitySubcomponentFactory implements ActivityBuilderModule_ContributeCashInvoicesActivity.CashInvoicesActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeCashInvoicesActivity.CashInvoicesActivitySubcomponent create(CashInvoicesActivity instance) {
      // Rejects null.
      Preconditions.checkNotNull(instance);
      return new CashInvoicesActivitySubcomponentImpl(instance);
    }
  }

  // Bill-payment subcomponent from the billPaymentsFeature package.
  private final class BillPaymentActivitySubcomponentImpl implements ActivityBuilderModule_ContributeBillPaymentActivity.BillPaymentActivitySubcomponent {

    private BillPaymentActivitySubcomponentImpl(BillPaymentActivity activity) {


    }

    /**
     * Qualified outer map call, equivalent to the unqualified form because this class has no map
     * method.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(BillPaymentActivity activity) {
      injectBillPaymentActivity(activity);
    }

    private BillPaymentActivity injectBillPaymentActivity(BillPaymentActivity instance) {
      // Support injector first, framework second.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Bill-payment factory.
  private final class BillPaymentActivitySubcomponentFactory implements ActivityBuilderModule_ContributeBillPaymentActivity.BillPaymentActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeBillPaymentActivity.BillPaymentActivitySubcomponent create(BillPaymentActivity activity) {
      // NullPointerException on null.
      Preconditions.checkNotNull(activity);
      return new BillPaymentActivitySubcomponentImpl(activity);
    }
  }

  // Bank-details subcomponent. The non-editable bank-details activity has its own binding.
  private final class BankDetailsActivitySubcomponentImpl implements ActivityBuilderModule_ContributeBankDetailsActivity.BankDetailsActivitySubcomponent {

    private BankDetailsActivitySubcomponentImpl(BankDetailsActivity activity) {


    }

    /**
     * New dispatcher over the outer map per call.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(BankDetailsActivity activity) {
      injectBankDetailsActivity(activity);
    }

    private BankDetailsActivity injectBankDetailsActivity(BankDetailsActivity instance) {
      // Sets both fragment injectors on the activity.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Bank-details factory.
  private final class BankDetailsActivitySubcomponentFactory implements ActivityBuilderModule_ContributeBankDetailsActivity.BankDetailsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeBankDetailsActivity.BankDetailsActivitySubcomponent create(BankDetailsActivity activity) {
      // Rejects null.
      Preconditions.checkNotNull(activity);
      return new BankDetailsActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for feedback_screen. Its lower-case class name matches the activity class it is
  // keyed under.
  private final class feedback_screenSubcomponentImpl implements ActivityBuilderModule_ContributefeedbackScreen.feedback_screenSubcomponent {

    private feedback_screenSubcomponentImpl(feedback_screen feedbackScreen) {


    }

    /**
     * Outer-map androidx dispatcher.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(feedback_screen feedbackScreen) {
      injectfeedback_screen(feedbackScreen);
    }

    private feedback_screen injectfeedback_screen(feedback_screen instance) {
      // Fills both injector fields.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Factory for feedback_screen.
  private final class feedback_screenSubcomponentFactory implements ActivityBuilderModule_ContributefeedbackScreen.feedback_screenSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributefeedbackScreen.feedback_screenSubcomponent create(feedback_screen feedbackScreen) {
      // NullPointerException on null.
      Preconditions.checkNotNull(feedbackScreen);
      return new feedback_screenSubcomponentImpl(feedbackScreen);
    }
  }

  // News-activity subcomponent. NewsDetail and NewsListingActivity have their own.
  private final class NewsActivitySubcomponentImpl implements ActivityBuilderModule_ContributeNewsActivity.NewsActivitySubcomponent {

    private NewsActivitySubcomponentImpl(NewsActivity activity) {


    }

    /**
     * New outer-map dispatcher per call.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(NewsActivity activity) {
      injectNewsActivity(activity);
    }

    private NewsActivity injectNewsActivity(NewsActivity instance) {
      // Support injector, then framework.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // News-activity factory.
  private final class NewsActivitySubcomponentFactory implements ActivityBuilderModule_ContributeNewsActivity.NewsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeNewsActivity.NewsActivitySubcomponent create(NewsActivity activity) {
      // Rejects null.
      Preconditions.checkNotNull(activity);
      return new NewsActivitySubcomponentImpl(activity);
    }
  }

  // Rewards-screen subcomponent.
  private final class MyRewardsActivitySubcomponentImpl implements ActivityBuilderModule_ContributeMyRewardsActivity.MyRewardsActivitySubcomponent {

    private MyRewardsActivitySubcomponentImpl(MyRewardsActivity activity) {


    }

    /**
     * Rebuilt on each call from DaggerAppComponent.this's map.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(MyRewardsActivity activity) {
      injectMyRewardsActivity(activity);
    }

    private MyRewardsActivity injectMyRewardsActivity(MyRewardsActivity instance) {
      // Sets both fields.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Rewards factory.
  private final class MyRewardsActivitySubcomponentFactory implements ActivityBuilderModule_ContributeMyRewardsActivity.MyRewardsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeMyRewardsActivity.MyRewardsActivitySubcomponent create(MyRewardsActivity activity) {
      // NullPointerException on null.
      Preconditions.checkNotNull(activity);
      return new MyRewardsActivitySubcomponentImpl(activity);
    }
  }

  // Add-balance subcomponent. It is distinct from AddBalanceOptionsActivity's, which has its own
  // factory further down.
  private final class AddBalanceActivitySubcomponentImpl implements ActivityBuilderModule_ContributeAddBalanceActivity.AddBalanceActivitySubcomponent {

    private AddBalanceActivitySubcomponentImpl(AddBalanceActivity activity) {


    }

    /**
     * Outer-map dispatcher, new per call.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(AddBalanceActivity activity) {
      injectAddBalanceActivity(activity);
    }

    private AddBalanceActivity injectAddBalanceActivity(AddBalanceActivity instance) {
      // Support injector, then framework.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Add-balance factory.
  private final class AddBalanceActivitySubcomponentFactory implements ActivityBuilderModule_ContributeAddBalanceActivity.AddBalanceActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeAddBalanceActivity.AddBalanceActivitySubcomponent create(AddBalanceActivity activity) {
      // Rejects null.
      Preconditions.checkNotNull(activity);
      return new AddBalanceActivitySubcomponentImpl(activity);
    }
  }

  // Balance-screen subcomponent.
  private final class BalanceActivitySubcomponentImpl implements ActivityBuilderModule_ContributeBalanceActivity.BalanceActivitySubcomponent {

    private BalanceActivitySubcomponentImpl(BalanceActivity activity) {


    }

    /**
     * New dispatcher per call.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(BalanceActivity activity) {
      injectBalanceActivity(activity);
    }

    private BalanceActivity injectBalanceActivity(BalanceActivity instance) {
      // Sets both injector fields.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Balance factory, keyed under BalanceActivity.class.
  private final class BalanceActivitySubcomponentFactory implements ActivityBuilderModule_ContributeBalanceActivity.BalanceActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeBalanceActivity.BalanceActivitySubcomponent create(BalanceActivity activity) {
      // NullPointerException on null.
      Preconditions.checkNotNull(activity);
      return new BalanceActivitySubcomponentImpl(activity);
    }
  }

  // Order-screen subcomponent. OrderBus and OrderTermsActivity have separate ones.
  private final class OrderActivitySubcomponentImpl implements ActivityBuilderModule_ContributeOrderActivity.OrderActivitySubcomponent {

    private OrderActivitySubcomponentImpl(OrderActivity activity) {


    }

    /**
     * Outer-map androidx dispatcher.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(OrderActivity activity) {
      injectOrderActivity(activity);
    }

    private OrderActivity injectOrderActivity(OrderActivity instance) {
      // Support injector, then the framework injector.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Order factory.
  private final class OrderActivitySubcomponentFactory implements ActivityBuilderModule_ContributeOrderActivity.OrderActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeOrderActivity.OrderActivitySubcomponent create(OrderActivity activity) {
      // Rejects null.
      Preconditions.checkNotNull(activity);
      return new OrderActivitySubcomponentImpl(activity);
    }
  }

  // Movie-ticket details subcomponent.
  private final class MovieDetailsTicketActivitySubcomponentImpl implements ActivityBuilderModule_ContributeMovieDetailsTicketActivity.MovieDetailsTicketActivitySubcomponent {

    private MovieDetailsTicketActivitySubcomponentImpl(MovieDetailsTicketActivity activity) {


    }

    /**
     * New dispatcher per call over the outer map.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(MovieDetailsTicketActivity activity) {
      injectMovieDetailsTicketActivity(activity);
    }

    private MovieDetailsTicketActivity injectMovieDetailsTicketActivity(MovieDetailsTicketActivity instance) {
      // Sets both fields.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Movie-ticket details factory.
  private final class MovieDetailsTicketActivitySubcomponentFactory implements ActivityBuilderModule_ContributeMovieDetailsTicketActivity.MovieDetailsTicketActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeMovieDetailsTicketActivity.MovieDetailsTicketActivitySubcomponent create(MovieDetailsTicketActivity activity) {
      // NullPointerException on null.
      Preconditions.checkNotNull(activity);
      return new MovieDetailsTicketActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for BusSchedulesActivity in the activities package. It takes no BusScheduleModule
  // and no view-model factory, unlike the bus.ui BusScheduleActivity.
  private final class BusSchedulesActivitySubcomponentImpl implements ActivityBuilderModule_ContributeBusSchedulesActivity.BusSchedulesActivitySubcomponent {

    private BusSchedulesActivitySubcomponentImpl(BusSchedulesActivity activity) {


    }

    /**
     * Outer-map dispatcher, so no bus fragment keys are present here.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(BusSchedulesActivity activity) {
      injectBusSchedulesActivity(activity);
    }

    private BusSchedulesActivity injectBusSchedulesActivity(BusSchedulesActivity instance) {
      // Sets only the two fragment-injector fields.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Factory for BusSchedulesActivity.
  private final class BusSchedulesActivitySubcomponentFactory implements ActivityBuilderModule_ContributeBusSchedulesActivity.BusSchedulesActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeBusSchedulesActivity.BusSchedulesActivitySubcomponent create(BusSchedulesActivity activity) {
      // Rejects null.
      Preconditions.checkNotNull(activity);
      return new BusSchedulesActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for BusScheduleTimingsActivity; like BusSchedulesActivity it uses only the outer
  // map.
  private final class BusScheduleTimingsActivitySubcomponentImpl implements ActivityBuilderModule_ContributeBusScheduleTimingsActivity.BusScheduleTimingsActivitySubcomponent {

    private BusScheduleTimingsActivitySubcomponentImpl(BusScheduleTimingsActivity activity) {


    }

    /**
     * New dispatcher per call.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(BusScheduleTimingsActivity activity) {
      injectBusScheduleTimingsActivity(activity);
    }

    private BusScheduleTimingsActivity injectBusScheduleTimingsActivity(BusScheduleTimingsActivity instance) {
      // Support injector, then framework.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Factory for BusScheduleTimingsActivity.
  private final class BusScheduleTimingsActivitySubcomponentFactory implements ActivityBuilderModule_ContributeBusScheduleTimingsActivity.BusScheduleTimingsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeBusScheduleTimingsActivity.BusScheduleTimingsActivitySubcomponent create(BusScheduleTimingsActivity activity) {
      // NullPointerException on null.
      Preconditions.checkNotNull(activity);
      return new BusScheduleTimingsActivitySubcomponentImpl(activity);
    }
  }

  // EventRegister factory. Its parameter is named eventRegister and is the activity being
  // injected.
  private final class EventRegisterSubcomponentFactory
      implements ActivityBuilderModule_ContributeEventRegisterActivity.EventRegisterSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeEventRegisterActivity.EventRegisterSubcomponent create(EventRegister eventRegister) {
      // Rejects null.
      Preconditions.checkNotNull(eventRegister);
      return new EventRegisterSubcomponentImpl(eventRegister);
    }
  }

  // EventRegister subcomponent; one instance per create().
  private final class EventRegisterSubcomponentImpl
      implements ActivityBuilderModule_ContributeEventRegisterActivity.EventRegisterSubcomponent {
    private EventRegisterSubcomponentImpl(EventRegister eventRegister) {
    }

    // Support fragment injector built from the app-wide injector map
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The map comes from the enclosing component and the string-keyed map is empty.
      return DispatchingAndroidInjector_Factory.newInstance(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          Collections.emptyMap());
    }

    @Override
    public void inject(EventRegister eventRegister) {
      injectEventRegister(eventRegister);
    }

    /**
     * Sets both fragment-injector fields.
     */
    private EventRegister injectEventRegister(EventRegister instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Factory for the payment feature's main activity. Its merchant activity has a separate factory
  // keyed last in the map.
  private final class PayNinjaActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributePayNinjaActivity.PayNinjaActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributePayNinjaActivity.PayNinjaActivitySubcomponent create(PayNinjaActivity payNinjaActivity) {
      // NullPointerException on null.
      Preconditions.checkNotNull(payNinjaActivity);
      return new PayNinjaActivitySubcomponentImpl(payNinjaActivity);
    }
  }

  private final class PayNinjaActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributePayNinjaActivity.PayNinjaActivitySubcomponent {
    private PayNinjaActivitySubcomponentImpl(PayNinjaActivity payNinjaActivity) {
    }

    /**
     * New outer-map dispatcher per call.
     */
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
      // Support injector, then framework.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Forgot-password factory.
  private final class ForgotPasswordSubcomponentFactory
      implements ActivityBuilderModule_ContributeForgotPasswordActivity.ForgotPasswordSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeForgotPasswordActivity.ForgotPasswordSubcomponent create(ForgotPassword forgotPassword) {
      // Rejects null.
      Preconditions.checkNotNull(forgotPassword);
      return new ForgotPasswordSubcomponentImpl(forgotPassword);
    }
  }

  private final class ForgotPasswordSubcomponentImpl
      implements ActivityBuilderModule_ContributeForgotPasswordActivity.ForgotPasswordSubcomponent {
    private ForgotPasswordSubcomponentImpl(ForgotPassword forgotPassword) {
    }

    /**
     * Outer-map dispatcher.
     */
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
      // Sets both fields.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // News-detail factory, keyed under NewsDetail.class.
  private final class NewsDetailSubcomponentFactory
      implements ActivityBuilderModule_ContributeNewsDetailActivity.NewsDetailSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeNewsDetailActivity.NewsDetailSubcomponent create(NewsDetail newsDetail) {
      // NullPointerException on null.
      Preconditions.checkNotNull(newsDetail);
      return new NewsDetailSubcomponentImpl(newsDetail);
    }
  }

  private final class NewsDetailSubcomponentImpl
      implements ActivityBuilderModule_ContributeNewsDetailActivity.NewsDetailSubcomponent {
    private NewsDetailSubcomponentImpl(NewsDetail newsDetail) {
    }

    /**
     * New dispatcher per call.
     */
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
      // Support injector, then the framework one.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Full-image view factory.
  private final class FullImageViewActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeFullImageViewActivity.FullImageViewActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeFullImageViewActivity.FullImageViewActivitySubcomponent create(FullImageViewActivity fullImageViewActivity) {
      // Rejects null.
      Preconditions.checkNotNull(fullImageViewActivity);
      return new FullImageViewActivitySubcomponentImpl(fullImageViewActivity);
    }
  }

  private final class FullImageViewActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeFullImageViewActivity.FullImageViewActivitySubcomponent {
    private FullImageViewActivitySubcomponentImpl(FullImageViewActivity fullImageViewActivity) {
    }

    /**
     * Outer map, rebuilt each call.
     */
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
      // Sets both fragment injectors.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Cash-method factory.
  private final class CashMethodActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeCashMethodActivity.CashMethodActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeCashMethodActivity.CashMethodActivitySubcomponent create(CashMethodActivity cashMethodActivity) {
      // NullPointerException on null.
      Preconditions.checkNotNull(cashMethodActivity);
      return new CashMethodActivitySubcomponentImpl(cashMethodActivity);
    }
  }

  private final class CashMethodActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeCashMethodActivity.CashMethodActivitySubcomponent {
    private CashMethodActivitySubcomponentImpl(CashMethodActivity cashMethodActivity) {
    }

    /**
     * New outer-map dispatcher.
     */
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
      // Support injector, then framework.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Offer-details factory, keyed under OfferDetails.class.
  private final class OfferDetailsSubcomponentFactory
      implements ActivityBuilderModule_ContributeOfferDetailsActivity.OfferDetailsSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeOfferDetailsActivity.OfferDetailsSubcomponent create(OfferDetails offerDetails) {
      // Rejects null.
      Preconditions.checkNotNull(offerDetails);
      return new OfferDetailsSubcomponentImpl(offerDetails);
    }
  }

  private final class OfferDetailsSubcomponentImpl
      implements ActivityBuilderModule_ContributeOfferDetailsActivity.OfferDetailsSubcomponent {
    private OfferDetailsSubcomponentImpl(OfferDetails offerDetails) {
    }

    /**
     * Outer-map dispatcher per call.
     */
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
      // Sets both fields.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Factory for ShowListOfPOIsSpecific, separate from ShowListOfPOIs.
  private final class ShowListOfPOIsSpecificSubcomponentFactory
      implements ActivityBuilderModule_ContributeShowListOfPOIsSpecificActivity.ShowListOfPOIsSpecificSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeShowListOfPOIsSpecificActivity.ShowListOfPOIsSpecificSubcomponent create(ShowListOfPOIsSpecific showListOfPOIsSpecific) {
      // NullPointerException on null.
      Preconditions.checkNotNull(showListOfPOIsSpecific);
      return new ShowListOfPOIsSpecificSubcomponentImpl(showListOfPOIsSpecific);
    }
  }

  private final class ShowListOfPOIsSpecificSubcomponentImpl
      implements ActivityBuilderModule_ContributeShowListOfPOIsSpecificActivity.ShowListOfPOIsSpecificSubcomponent {
    private ShowListOfPOIsSpecificSubcomponentImpl(ShowListOfPOIsSpecific showListOfPOIsSpecific) {
    }

    /**
     * New dispatcher per call.
     */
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
      // Support injector, then framework.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Privacy-policy factory.
  private final class PrivacyPolicyActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributePrivacyPolicyActivity.PrivacyPolicyActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributePrivacyPolicyActivity.PrivacyPolicyActivitySubcomponent create(PrivacyPolicyActivity privacyPolicyActivity) {
      // Rejects null.
      Preconditions.checkNotNull(privacyPolicyActivity);
      return new PrivacyPolicyActivitySubcomponentImpl(privacyPolicyActivity);
    }
  }

  private final class PrivacyPolicyActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributePrivacyPolicyActivity.PrivacyPolicyActivitySubcomponent {
    private PrivacyPolicyActivitySubcomponentImpl(PrivacyPolicyActivity privacyPolicyActivity) {
    }

    /**
     * Outer-map androidx dispatcher.
     */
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
      // Sets both fragment injectors.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Unlike the other activity subcomponents, this one is built from a BusScheduleModule as well as
   * the activity. It also keeps its own providers, so each instance has a separate provider chain
   * for the bus use case and view models.
   *
   * Subcomponent for BusScheduleActivity. It is an inner class rather than a static one, so each
   * instance is bound to the DaggerAppComponent that created it. That binding is what lets it read
   * the outer providers through DaggerAppComponent.this.
   */
  private final class BusScheduleActivitySubcomponentImpl implements ActivityBuilderModule_ContributeBusScheduleActivity.BusScheduleActivitySubcomponent {
    /**
     * Provider of the BusScheduleFragment subcomponent factory. It is keyed under that class only
     * in this subcomponent's map, so only dispatchers built here can reach it.
     */
    private Provider<BusScheduleBuilderModule_ContributeBusScheduleFragment.BusScheduleFragmentSubcomponent.Factory> busScheduleFragmentSubcomponentFactoryProvider;

    /**
     * Same arrangement for BusScheduleItemFragment. These two fragment keys are why this map holds
     * 76 entries instead of the outer 74.
     */
    private Provider<BusScheduleBuilderModule_ContributeBusScheduleItemFragment.BusScheduleItemFragmentSubcomponent.Factory> busScheduleItemFragmentSubcomponentFactoryProvider;

    /**
     * Cached per subcomponent. The activity view model and the item view model both take this
     * provider, so within one activity injection they share a single BusUseCase, while another
     * activity instance gets its own.
     */
    private Provider<BusUseCase> provideBusUsecaseProvider;

    /**
     * Unscoped, so each get() makes a new view model from the application and the shared use case.
     */
    private Provider<BusScheduleActivityViewModel> busScheduleActivityViewModelProvider;

    /**
     * Built from the application alone; it does not take the bus use case.
     */
    private Provider<BusScheduleViewModel> busScheduleViewModelProvider;

    /**
     * Unscoped item view model, backed by the same cached use case as the activity view model.
     */
    private Provider<BusScheduleItemViewModel> busScheduleItemViewModelProvider;

    /**
     * Receives the BusScheduleModule from the factory, which makes a new one on each create(), and
     * runs initialize at once.
     */
    private BusScheduleActivitySubcomponentImpl(
        BusScheduleModule busScheduleModule, BusScheduleActivity busScheduleActivity) {
      initialize(busScheduleModule, busScheduleActivity);
    }

    /**
     * Assigns the fragment factory providers first, then the use case, then the view models that
     * capture the use case provider. The view-model lines must stay after the use case line, or
     * they would capture null.
     */
    private void initialize(final BusScheduleModule busScheduleModule, final BusScheduleActivity busScheduleActivity) {
      // The fragment factories are inner classes of this subcomponent, so each reaches this
      // instance's map and view-model factory through BusScheduleActivitySubcomponentImpl.this.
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
      // Reads the repository, error-parser and database-helper providers from the enclosing
      // component. All were assigned in the outer initialize, which finishes before any
      // subcomponent can be created.
      this.provideBusUsecaseProvider = DoubleCheck.provider(BusScheduleModule_ProvideBusUsecaseFactory.create(busScheduleModule, provideBusRepositoryProvider, parseErrors$jalnoNix_JalnoNixReleaseProvider, dataBaseHelper$jalnoNix_JalnoNixReleaseProvider));
      // The application provider belongs to the enclosing component; the use case provider is this
      // subcomponent's own cached one.
      this.busScheduleActivityViewModelProvider = BusScheduleActivityViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, provideBusUsecaseProvider);
      this.busScheduleViewModelProvider = BusScheduleViewModel_Factory.create(DaggerAppComponent.this.applicationProvider);
      this.busScheduleItemViewModelProvider = BusScheduleItemViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, provideBusUsecaseProvider);
    }

    @Override
    public void inject(BusScheduleActivity activity) {
      injectBusScheduleActivity(activity);
    }

    /**
     * Shadows the outer map method. It repeats all 74 activity entries from the enclosing
     * component and appends the two fragment entries, so the dispatchers built here can inject
     * both the activities and these fragments.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(76)
          .put(SplashActivity.class,
              (Provider) DaggerAppComponent.this.splashActivitySubcomponentFactoryProvider)
          .put(MainActivityMaterial.class,
              (Provider) DaggerAppComponent.this.mainActivityMaterialSubcomponentFactoryProvider)
          .put(AddBalanceOptionsActivity.class,
              (Provider) DaggerAppComponent.this.addBalanceOptionsActivitySubcomponentFactoryProvider)
          .put(BusScheduleActivity.class,
              (Provider) DaggerAppComponent.this.busScheduleActivitySubcomponentFactoryProvider)
          .put(PrivacyPolicyActivity.class,
              (Provider) DaggerAppComponent.this.privacyPolicyActivitySubcomponentFactoryProvider)
          .put(ShowListOfPOIsSpecific.class,
              (Provider) DaggerAppComponent.this.showListOfPOIsSpecificSubcomponentFactoryProvider)
          .put(OfferDetails.class,
              (Provider) DaggerAppComponent.this.offerDetailsSubcomponentFactoryProvider)
          .put(CashMethodActivity.class,
              (Provider) DaggerAppComponent.this.cashMethodActivitySubcomponentFactoryProvider)
          .put(FullImageViewActivity.class,
              (Provider) DaggerAppComponent.this.fullImageViewActivitySubcomponentFactoryProvider)
          .put(NewsDetail.class,
              (Provider) DaggerAppComponent.this.newsDetailSubcomponentFactoryProvider)
          .put(ForgotPassword.class,
              (Provider) DaggerAppComponent.this.forgotPasswordSubcomponentFactoryProvider)
          .put(PayNinjaActivity.class,
              (Provider) DaggerAppComponent.this.payNinjaActivitySubcomponentFactoryProvider)
          .put(EventRegister.class,
              (Provider) DaggerAppComponent.this.eventRegisterSubcomponentFactoryProvider)
          .put(BusScheduleTimingsActivity.class,
              (Provider) DaggerAppComponent.this.busScheduleTimingsActivitySubcomponentFactoryProvider)
          .put(MovieDetailsTicketActivity.class,
              (Provider) DaggerAppComponent.this.movieDetailsTicketActivitySubcomponentFactoryProvider)
          .put(OrderActivity.class,
              (Provider) DaggerAppComponent.this.orderActivitySubcomponentFactoryProvider)
          .put(BalanceActivity.class,
              (Provider) DaggerAppComponent.this.balanceActivitySubcomponentFactoryProvider)
          .put(AddBalanceActivity.class,
              (Provider) DaggerAppComponent.this.addBalanceActivitySubcomponentFactoryProvider)
          .put(MyRewardsActivity.class,
              (Provider) DaggerAppComponent.this.myRewardsActivitySubcomponentFactoryProvider)
          .put(NewsActivity.class,
              (Provider) DaggerAppComponent.this.newsActivitySubcomponentFactoryProvider)
          .put(feedback_screen.class,
              (Provider) DaggerAppComponent.this.feedback_screenSubcomponentFactoryProvider)
          .put(BankDetailsActivity.class,
              (Provider) DaggerAppComponent.this.bankDetailsActivitySubcomponentFactoryProvider)
          .put(BillPaymentActivity.class,
              (Provider) DaggerAppComponent.this.billPaymentActivitySubcomponentFactoryProvider)
          .put(BusSchedulesActivity.class,
              (Provider) DaggerAppComponent.this.busSchedulesActivitySubcomponentFactoryProvider)
          .put(CashInvoicesActivity.class,
              (Provider) DaggerAppComponent.this.cashInvoicesActivitySubcomponentFactoryProvider)
          .put(CashInvoicesOnlyActivity.class,
              (Provider) DaggerAppComponent.this.cashInvoicesOnlyActivitySubcomponentFactoryProvider)
          .put(ConfirmPhoneActivity.class,
              (Provider) DaggerAppComponent.this.confirmPhoneActivitySubcomponentFactoryProvider)
          .put(CreditCardActivity.class,
              (Provider) DaggerAppComponent.this.creditCardActivitySubcomponentFactoryProvider)
          .put(EditActivity.class,
              (Provider) DaggerAppComponent.this.editActivitySubcomponentFactoryProvider)
          .put(CreditCardWebview.class,
              (Provider) DaggerAppComponent.this.creditCardWebviewSubcomponentFactoryProvider)
          .put(EventoRegisterationActivity.class,
              (Provider) DaggerAppComponent.this.eventoRegisterationActivitySubcomponentFactoryProvider)
          .put(FoodListingActivity.class,
              (Provider) DaggerAppComponent.this.foodListingActivitySubcomponentFactoryProvider)
          .put(FullScreenPromoActivity.class,
              (Provider) DaggerAppComponent.this.fullScreenPromoActivitySubcomponentFactoryProvider)
          .put(GetOffersActivity.class,
              (Provider) DaggerAppComponent.this.getOffersActivitySubcomponentFactoryProvider)
          .put(IdentityVerification.class,
              (Provider) DaggerAppComponent.this.identityVerificationSubcomponentFactoryProvider)
          .put(InvoiceActivity.class,
              (Provider) DaggerAppComponent.this.invoiceActivitySubcomponentFactoryProvider)
          .put(KeenuWebview.class,
              (Provider) DaggerAppComponent.this.keenuWebviewSubcomponentFactoryProvider)
          .put(LoginActivityMain.class,
              (Provider) DaggerAppComponent.this.loginActivityMainSubcomponentFactoryProvider)
          .put(MerchantListActivity.class,
              (Provider) DaggerAppComponent.this.merchantListActivitySubcomponentFactoryProvider)
          .put(MovieDetailUpdatedActivity.class,
              (Provider) DaggerAppComponent.this.movieDetailUpdatedActivitySubcomponentFactoryProvider)
          .put(Movies.class,
              (Provider) DaggerAppComponent.this.moviesSubcomponentFactoryProvider)
          .put(MoviesNewStructure.class,
              (Provider) DaggerAppComponent.this.moviesNewStructureSubcomponentFactoryProvider)
          .put(MovieTrailerDetailsActivity.class,
              (Provider) DaggerAppComponent.this.movieTrailerDetailsActivitySubcomponentFactoryProvider)
          .put(MyRatingActivity.class,
              (Provider) DaggerAppComponent.this.myRatingActivitySubcomponentFactoryProvider)
          .put(MyTicketsActivity.class,
              (Provider) DaggerAppComponent.this.myTicketsActivitySubcomponentFactoryProvider)
          .put(MyTicketsActivityBackUp.class,
              (Provider) DaggerAppComponent.this.myTicketsActivityBackUpSubcomponentFactoryProvider)
          .put(OrderBus.class,
              (Provider) DaggerAppComponent.this.orderBusSubcomponentFactoryProvider)
          .put(OrderTermsActivity.class,
              (Provider) DaggerAppComponent.this.orderTermsActivitySubcomponentFactoryProvider)
          .put(QuickAddEasypayActivity.class,
              (Provider) DaggerAppComponent.this.quickAddEasypayActivitySubcomponentFactoryProvider)
          .put(QuickAddKeenuActivity.class,
              (Provider) DaggerAppComponent.this.quickAddKeenuActivitySubcomponentFactoryProvider)
          .put(QuickAddMobiCashActivity.class,
              (Provider) DaggerAppComponent.this.quickAddMobiCashActivitySubcomponentFactoryProvider)
          .put(QuickPayFinpayActivity.class,
              (Provider) DaggerAppComponent.this.quickPayFinpayActivitySubcomponentFactoryProvider)
          .put(QuickPayHBLActivity.class,
              (Provider) DaggerAppComponent.this.quickPayHBLActivitySubcomponentFactoryProvider)
          .put(QuickPayKeenuActivity.class,
              (Provider) DaggerAppComponent.this.quickPayKeenuActivitySubcomponentFactoryProvider)
          .put(QuickPayEasypayActivity.class,
              (Provider) DaggerAppComponent.this.quickPayEasypayActivitySubcomponentFactoryProvider)
          .put(QuickPayMobiWalletActivity.class,
              (Provider) DaggerAppComponent.this.quickPayMobiWalletActivitySubcomponentFactoryProvider)
          .put(ReferYourFriendActivity.class,
              (Provider) DaggerAppComponent.this.referYourFriendActivitySubcomponentFactoryProvider)
          .put(RegisterActivity.class,
              (Provider) DaggerAppComponent.this.registerActivitySubcomponentFactoryProvider)
          .put(SeatingBus.class,
              (Provider) DaggerAppComponent.this.seatingBusSubcomponentFactoryProvider)
          .put(SeatingVista.class,
              (Provider) DaggerAppComponent.this.seatingVistaSubcomponentFactoryProvider)
          .put(ShowEventMapsActivity.class,
              (Provider) DaggerAppComponent.this.showEventMapsActivitySubcomponentFactoryProvider)
          .put(ShowListOfPOIs.class,
              (Provider) DaggerAppComponent.this.showListOfPOIsSubcomponentFactoryProvider)
          .put(SimSimDownloadActivity.class,
              (Provider) DaggerAppComponent.this.simSimDownloadActivitySubcomponentFactoryProvider)
          .put(StallsDetailActivity.class,
              (Provider) DaggerAppComponent.this.stallsDetailActivitySubcomponentFactoryProvider)
          .put(ThridPartyETicketActivity.class,
              (Provider) DaggerAppComponent.this.thridPartyETicketActivitySubcomponentFactoryProvider)
          .put(TransferActivity.class,
              (Provider) DaggerAppComponent.this.transferActivitySubcomponentFactoryProvider)
          .put(VerifyAccountActivity.class,
              (Provider) DaggerAppComponent.this.verifyAccountActivitySubcomponentFactoryProvider)
          .put(about_screen.class,
              (Provider) DaggerAppComponent.this.about_screenSubcomponentFactoryProvider)
          .put(BankDetailsNonEditableActivity.class,
              (Provider) DaggerAppComponent.this.bankDetailsNonEditableActivitySubcomponentFactoryProvider)
          .put(CashPaymentsActivity.class,
              (Provider) DaggerAppComponent.this.cashPaymentsActivitySubcomponentFactoryProvider)
          .put(LuckyDrawNumberActivity.class,
              (Provider) DaggerAppComponent.this.luckyDrawNumberActivitySubcomponentFactoryProvider)
          .put(NewsListingActivity.class,
              (Provider) DaggerAppComponent.this.newsListingActivitySubcomponentFactoryProvider)
          .put(OffersInvoiceActivity.class,
              (Provider) DaggerAppComponent.this.offersInvoiceActivitySubcomponentFactoryProvider)
          .put(PayNinjaMerchantActivity.class,
              (Provider) DaggerAppComponent.this.payNinjaMerchantActivitySubcomponentFactoryProvider)
          .put(BusScheduleFragment.class, (Provider) busScheduleFragmentSubcomponentFactoryProvider)
          .put(BusScheduleItemFragment.class, (Provider) busScheduleItemFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Androidx dispatcher over this subcomponent's 76-entry map. It serves as the activity's
     * support injector and as the child injector for both fragments.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * A new ViewModelFactory per call, but over the same view-model provider fields, so factories
     * from one subcomponent are still backed by the one cached use case.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * One entry per view-model class. A ViewModel class outside these three keys is absent from
     * the map handed to ViewModelFactory.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3).put(BusScheduleActivityViewModel.class, (Provider) busScheduleActivityViewModelProvider).put(BusScheduleViewModel.class, (Provider) busScheduleViewModelProvider).put(BusScheduleItemViewModel.class, (Provider) busScheduleItemViewModelProvider).build();
    }

    /**
     * Framework android.app.Fragment dispatcher over this subcomponent's own map rather than the
     * outer one. It needs a separate name because Java cannot overload two no-argument methods
     * that differ only in return type.
     */
    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Sets three fields: the two fragment injectors, both over this subcomponent's map, and the
     * view-model factory that BusScheduleActivity declares.
     */
    private BusScheduleActivity injectBusScheduleActivity(BusScheduleActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      // The factory set here is a different object from those the fragments receive, but all are
      // built over the same provider fields.
      BusScheduleActivity_MembersInjector.injectFactory(instance, getViewModelFactory());
      return instance;
    }

    /**
     * Its provider creates a new one on each get(). As an inner class of the subcomponent, it ties
     * the fragments it serves to the activity subcomponent that made it.
     */
    private final class BusScheduleFragmentSubcomponentFactory implements BusScheduleBuilderModule_ContributeBusScheduleFragment.BusScheduleFragmentSubcomponent.Factory {

      @Override
      public BusScheduleBuilderModule_ContributeBusScheduleFragment.BusScheduleFragmentSubcomponent create(BusScheduleFragment busScheduleFragment) {
        // A null fragment throws NullPointerException here.
        Preconditions.checkNotNull(busScheduleFragment);
        return new BusScheduleFragmentSubcomponentImpl(busScheduleFragment);
      }

    }

    private final class BusScheduleFragmentSubcomponentImpl implements BusScheduleBuilderModule_ContributeBusScheduleFragment.BusScheduleFragmentSubcomponent {
      private BusScheduleFragmentSubcomponentImpl(BusScheduleFragment busScheduleFragment) {

      }

      @Override
      public void inject(BusScheduleFragment fragment) {
        injectBusScheduleFragment(fragment);
      }

      /**
       * Gives the fragment a child fragment injector over the activity subcomponent's 76-entry
       * map, so a BusScheduleFragment or BusScheduleItemFragment nested inside it can be injected
       * as well.
       */
      private BusScheduleFragment injectBusScheduleFragment(BusScheduleFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, BusScheduleActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        // Uses the same view-model providers as the activity, through a new ViewModelFactory.
        BusScheduleFragment_MembersInjector.injectFactory(instance, BusScheduleActivitySubcomponentImpl.this.getViewModelFactory());
        return instance;
      }
    }

    /**
     * Counterpart of the BusScheduleFragment factory, for BusScheduleItemFragment.
     */
    private final class BusScheduleItemFragmentSubcomponentFactory implements BusScheduleBuilderModule_ContributeBusScheduleItemFragment.BusScheduleItemFragmentSubcomponent.Factory {

      @Override
      public BusScheduleBuilderModule_ContributeBusScheduleItemFragment.BusScheduleItemFragmentSubcomponent create(BusScheduleItemFragment busScheduleItemFragment) {
        // Rejects a null fragment.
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
        // Child injector over the activity subcomponent's map; the view-model factory follows as a
        // separate field.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, BusScheduleActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        BusScheduleItemFragment_MembersInjector.injectFactory(instance, BusScheduleActivitySubcomponentImpl.this.getViewModelFactory());
        return instance;
      }
    }
  }

  // Besides the main-screen factory, this is the only activity factory that supplies a module.
  // Each create() makes a new BusScheduleModule and a new subcomponent, whose DoubleCheck-wrapped
  // use case lives only as long as that subcomponent.
  private final class BusScheduleActivitySubcomponentFactory implements ActivityBuilderModule_ContributeBusScheduleActivity.BusScheduleActivitySubcomponent.Factory {

    @Override
    public ActivityBuilderModule_ContributeBusScheduleActivity.BusScheduleActivitySubcomponent create(BusScheduleActivity activity) {
      Preconditions.checkNotNull(activity);
      // The new subcomponent runs initialize in its constructor, so its providers are ready before
      // inject() is called.
      return new BusScheduleActivitySubcomponentImpl(new BusScheduleModule(), activity);
    }

  }

  // Factory for AddBalanceOptionsActivity. Its parameter type is what ties it to that class's map
  // key.
  private final class AddBalanceOptionsActivitySubcomponentFactory implements ActivityBuilderModule_ContributeBalanceOnlyActivity.AddBalanceOptionsActivitySubcomponent.Factory {

    @Override
    public ActivityBuilderModule_ContributeBalanceOnlyActivity.AddBalanceOptionsActivitySubcomponent create(AddBalanceOptionsActivity activity) {
      // NullPointerException on null.
      Preconditions.checkNotNull(activity);
      return new AddBalanceOptionsActivitySubcomponentImpl(activity);
    }

  }

  // Subcomponent for AddBalanceOptionsActivity; one instance per create().
  private final class AddBalanceOptionsActivitySubcomponentImpl implements ActivityBuilderModule_ContributeBalanceOnlyActivity.AddBalanceOptionsActivitySubcomponent {
    private AddBalanceOptionsActivitySubcomponentImpl(AddBalanceOptionsActivity addBalanceOptionsActivity) {

    }

    @Override
    public void inject(AddBalanceOptionsActivity activity) {
      injectAddBalanceOptionsActivity(activity);
    }

    /**
     * New outer-map dispatcher per call.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Sets both fragment injectors.
     */
    private AddBalanceOptionsActivity injectAddBalanceOptionsActivity(AddBalanceOptionsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * This subcomponent holds its own provideBusUsecaseProvider field. That field is separate from
   * the one in BusScheduleActivitySubcomponentImpl, so the two activities do not share that
   * provider.
   *
   * This is an inner class, not a static one, so it reads the enclosing component's provider
   * fields directly. Injectors reached through this subcomponent's map therefore share the
   * app-level providers rather than holding copies.
   *
   * One instance per MainActivityMaterial. It owns the use cases and view model providers that its
   * fragments receive.
   */
  private final class MainActivityMaterialSubcomponentImpl implements ActivityBuilderModule_ContributeMainActivity.MainActivityMaterialSubcomponent {
    /**
     * Unscoped top-up view model built from the application alone.
     */
    private Provider<MobileTopupViewModel> mobileTopupViewModelProvider;

    /**
     * Hotel use case, cached for this subcomponent. The hotel view model's provider captures it,
     * so every hotel view model from one main-screen injection shares one use case.
     */
    private Provider<HotelUsecase> provideHotelUsecaseProvider;

    private Provider<HotelViewModel> hotelViewModelProvider;

    private Provider<BusUseCase> provideBusUsecaseProvider;

    private Provider<BusSelectionViewModel> busSelectionViewModelProvider;

    /**
     * Fragment factory providers, each keyed under its fragment class in this subcomponent's
     * 77-entry map.
     */
    private Provider<MainBuilderModule_ContributeTopUpFragment.MobileTopUpFragmentSubcomponent.Factory> mobileTopUpFragmentSubcomponentFactoryProvider;

    private Provider<MainBuilderModule_ContributeHotelFragment.HotelFragmentSubcomponent.Factory> hotelFragmentSubcomponentFactoryProvider;

    private Provider<MainBuilderModule_ContributeBusSchedulesFragment.BusSelectionFragmentSubcomponent.Factory> busSelectionFragmentSubcomponentFactoryProvider;

    /**
     * The MainModule comes from the factory, new on each create(), and initialize runs
     * immediately.
     */
    private MainActivityMaterialSubcomponentImpl(MainModule mainModule, MainActivityMaterial material) {

      initialize(mainModule, material);

    }

    @SuppressWarnings("unchecked")
    private void initialize(MainModule mainModule, MainActivityMaterial material) {
      // Fragment factory providers go first, then the use cases, then the view models that capture
      // those use case providers; a view-model line placed above its use case would capture null.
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
      // applicationProvider and the repository, error-parser and database-helper providers here
      // are the enclosing component's fields. They resolve without a qualifier because this class
      // declares none of those names.
      this.mobileTopupViewModelProvider = MobileTopupViewModel_Factory.create(applicationProvider);
      // Wrapped in DoubleCheck, so the hotel repository is drawn once, when the use case is first
      // built.
      this.provideHotelUsecaseProvider = DoubleCheck.provider(MainModule_ProvideHotelUsecaseFactory.create(mainModule, provideHotelRepositoryProvider, parseErrors$jalnoNix_JalnoNixReleaseProvider));
      this.hotelViewModelProvider = HotelViewModel_Factory.create(applicationProvider, provideHotelUsecaseProvider);
      // A bus use case separate from the bus schedule subcomponent's, built from the same
      // repository, error-parser and database-helper providers.
      this.provideBusUsecaseProvider = DoubleCheck.provider(MainModule_ProvideBusUsecaseFactory.create(mainModule, provideBusRepositoryProvider, parseErrors$jalnoNix_JalnoNixReleaseProvider, dataBaseHelper$jalnoNix_JalnoNixReleaseProvider));
      this.busSelectionViewModelProvider = BusSelectionViewModel_Factory.create(applicationProvider, provideBusUsecaseProvider);
    }

    @Override
    public void inject(MainActivityMaterial material) {
      injectMainActivityMaterial(material);
    }

    /**
     * Like the bus schedule screen and unlike the rest, both fragment injectors come from this
     * subcomponent's own 77-entry map, so the top-up, hotel and bus-selection fragments can be
     * found by either dispatcher.
     */
    private MainActivityMaterial injectMainActivityMaterial(MainActivityMaterial instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // Uses a separate method name because Java will not overload two no-argument methods that
      // differ only in return type.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getFrameworkDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    // Maps each injectable activity and fragment class to its injector factory provider.
    private Map<
            Class<?>,
            Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The size hint of 77 matches the number of put calls below: 74 activities plus 3 fragments.
      // Adding or removing a binding without updating it only costs a resize or some spare
      // capacity, not correctness. Each class must appear once, because a second put with the same
      // key would replace the first. The (Provider) raw casts are needed because Java generics are
      // invariant. A Provider of a specific subcomponent Factory is not a
      // Provider<AndroidInjector.Factory<?>>, so the type arguments are dropped and the pairing of
      // key and provider is unchecked at compile time. The map is rebuilt on every call and reads
      // the fields at that moment, so it reflects their current values. No factory is created
      // here; one is produced only when a provider's get() is called.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(77)
          .put(
              SplashActivity.class,
              (Provider) splashActivitySubcomponentFactoryProvider)
          .put(
              MainActivityMaterial.class,
              (Provider) mainActivityMaterialSubcomponentFactoryProvider)
          .put(
              AddBalanceOptionsActivity.class,
              (Provider) addBalanceOptionsActivitySubcomponentFactoryProvider)
          .put(
              BusScheduleActivity.class,
              (Provider) busScheduleActivitySubcomponentFactoryProvider)
          .put(
              PrivacyPolicyActivity.class,
              (Provider) privacyPolicyActivitySubcomponentFactoryProvider)
          .put(
              ShowListOfPOIsSpecific.class,
              (Provider) showListOfPOIsSpecificSubcomponentFactoryProvider)
          .put(
              OfferDetails.class,
              (Provider) offerDetailsSubcomponentFactoryProvider)
          .put(
              CashMethodActivity.class,
              (Provider) cashMethodActivitySubcomponentFactoryProvider)
          .put(
              FullImageViewActivity.class,
              (Provider) fullImageViewActivitySubcomponentFactoryProvider)
          .put(
              NewsDetail.class,
              (Provider) newsDetailSubcomponentFactoryProvider)
          .put(
              ForgotPassword.class,
              (Provider) forgotPasswordSubcomponentFactoryProvider)
          .put(
              PayNinjaActivity.class,
              (Provider) payNinjaActivitySubcomponentFactoryProvider)
          .put(
              EventRegister.class,
              (Provider) eventRegisterSubcomponentFactoryProvider)
          .put(
              BusScheduleTimingsActivity.class,
              (Provider) busScheduleTimingsActivitySubcomponentFactoryProvider)
          .put(
              MovieDetailsTicketActivity.class,
              (Provider) movieDetailsTicketActivitySubcomponentFactoryProvider)
          .put(
              OrderActivity.class,
              (Provider) orderActivitySubcomponentFactoryProvider)
          .put(
              BalanceActivity.class,
              (Provider) balanceActivitySubcomponentFactoryProvider)
          .put(
              AddBalanceActivity.class,
              (Provider) addBalanceActivitySubcomponentFactoryProvider)
          .put(
              MyRewardsActivity.class,
              (Provider) myRewardsActivitySubcomponentFactoryProvider)
          .put(
              NewsActivity.class,
              (Provider) newsActivitySubcomponentFactoryProvider)
          .put(
              feedback_screen.class,
              (Provider) feedback_screenSubcomponentFactoryProvider)
          .put(
              BankDetailsActivity.class,
              (Provider) bankDetailsActivitySubcomponentFactoryProvider)
          .put(
              BillPaymentActivity.class,
              (Provider) billPaymentActivitySubcomponentFactoryProvider)
          .put(
              BusSchedulesActivity.class,
              (Provider) busSchedulesActivitySubcomponentFactoryProvider)
          .put(
              CashInvoicesActivity.class,
              (Provider) cashInvoicesActivitySubcomponentFactoryProvider)
          .put(
              CashInvoicesOnlyActivity.class,
              (Provider) cashInvoicesOnlyActivitySubcomponentFactoryProvider)
          .put(
              ConfirmPhoneActivity.class,
              (Provider) confirmPhoneActivitySubcomponentFactoryProvider)
          .put(
              CreditCardActivity.class,
              (Provider) creditCardActivitySubcomponentFactoryProvider)
          .put(
              EditActivity.class,
              (Provider) editActivitySubcomponentFactoryProvider)
          .put(
              CreditCardWebview.class,
              (Provider) creditCardWebviewSubcomponentFactoryProvider)
          .put(
              EventoRegisterationActivity.class,
              (Provider) eventoRegisterationActivitySubcomponentFactoryProvider)
          .put(
              FoodListingActivity.class,
              (Provider) foodListingActivitySubcomponentFactoryProvider)
          .put(
              FullScreenPromoActivity.class,
              (Provider) fullScreenPromoActivitySubcomponentFactoryProvider)
          .put(
              GetOffersActivity.class,
              (Provider) getOffersActivitySubcomponentFactoryProvider)
          .put(
              IdentityVerification.class,
              (Provider) identityVerificationSubcomponentFactoryProvider)
          .put(
              InvoiceActivity.class,
              (Provider) invoiceActivitySubcomponentFactoryProvider)
          .put(
              KeenuWebview.class,
              (Provider) keenuWebviewSubcomponentFactoryProvider)
          .put(
              LoginActivityMain.class,
              (Provider) loginActivityMainSubcomponentFactoryProvider)
          .put(
              MerchantListActivity.class,
              (Provider) merchantListActivitySubcomponentFactoryProvider)
          .put(
              MovieDetailUpdatedActivity.class,
              (Provider) movieDetailUpdatedActivitySubcomponentFactoryProvider)
          .put(
              Movies.class,
              (Provider) moviesSubcomponentFactoryProvider)
          .put(
              MoviesNewStructure.class,
              (Provider) moviesNewStructureSubcomponentFactoryProvider)
          .put(
              MovieTrailerDetailsActivity.class,
              (Provider) movieTrailerDetailsActivitySubcomponentFactoryProvider)
          .put(
              MyRatingActivity.class,
              (Provider) myRatingActivitySubcomponentFactoryProvider)
          .put(
              MyTicketsActivity.class,
              (Provider) myTicketsActivitySubcomponentFactoryProvider)
          .put(
              MyTicketsActivityBackUp.class,
              (Provider) myTicketsActivityBackUpSubcomponentFactoryProvider)
          .put(
              OrderBus.class,
              (Provider) orderBusSubcomponentFactoryProvider)
          .put(
              OrderTermsActivity.class,
              (Provider) orderTermsActivitySubcomponentFactoryProvider)
          .put(
              QuickAddEasypayActivity.class,
              (Provider) quickAddEasypayActivitySubcomponentFactoryProvider)
          .put(
              QuickAddKeenuActivity.class,
              (Provider) quickAddKeenuActivitySubcomponentFactoryProvider)
          .put(
              QuickAddMobiCashActivity.class,
              (Provider) quickAddMobiCashActivitySubcomponentFactoryProvider)
          .put(
              QuickPayFinpayActivity.class,
              (Provider) quickPayFinpayActivitySubcomponentFactoryProvider)
          .put(
              QuickPayHBLActivity.class,
              (Provider) quickPayHBLActivitySubcomponentFactoryProvider)
          .put(
              QuickPayKeenuActivity.class,
              (Provider) quickPayKeenuActivitySubcomponentFactoryProvider)
          .put(
              QuickPayEasypayActivity.class,
              (Provider) quickPayEasypayActivitySubcomponentFactoryProvider)
          .put(
              QuickPayMobiWalletActivity.class,
              (Provider) quickPayMobiWalletActivitySubcomponentFactoryProvider)
          .put(
              ReferYourFriendActivity.class,
              (Provider) referYourFriendActivitySubcomponentFactoryProvider)
          .put(
              RegisterActivity.class,
              (Provider) registerActivitySubcomponentFactoryProvider)
          .put(
              SeatingBus.class,
              (Provider) seatingBusSubcomponentFactoryProvider)
          .put(
              SeatingVista.class,
              (Provider) seatingVistaSubcomponentFactoryProvider)
          .put(
              ShowEventMapsActivity.class,
              (Provider) showEventMapsActivitySubcomponentFactoryProvider)
          .put(
              ShowListOfPOIs.class,
              (Provider) showListOfPOIsSubcomponentFactoryProvider)
          .put(
              SimSimDownloadActivity.class,
              (Provider) simSimDownloadActivitySubcomponentFactoryProvider)
          .put(
              StallsDetailActivity.class,
              (Provider) stallsDetailActivitySubcomponentFactoryProvider)
          .put(
              ThridPartyETicketActivity.class,
              (Provider) thridPartyETicketActivitySubcomponentFactoryProvider)
          .put(
              TransferActivity.class,
              (Provider) transferActivitySubcomponentFactoryProvider)
          .put(
              VerifyAccountActivity.class,
              (Provider) verifyAccountActivitySubcomponentFactoryProvider)
          .put(
              about_screen.class,
              (Provider) about_screenSubcomponentFactoryProvider)
          .put(
              BankDetailsNonEditableActivity.class,
              (Provider) bankDetailsNonEditableActivitySubcomponentFactoryProvider)
          .put(
              CashPaymentsActivity.class,
              (Provider) cashPaymentsActivitySubcomponentFactoryProvider)
          .put(
              LuckyDrawNumberActivity.class,
              (Provider) luckyDrawNumberActivitySubcomponentFactoryProvider)
          .put(
              NewsListingActivity.class,
              (Provider) newsListingActivitySubcomponentFactoryProvider)
          .put(
              OffersInvoiceActivity.class,
              (Provider) offersInvoiceActivitySubcomponentFactoryProvider)
          .put(
              PayNinjaMerchantActivity.class,
              (Provider) payNinjaMerchantActivitySubcomponentFactoryProvider)
          .put(MobileTopUpFragment.class, (Provider) mobileTopUpFragmentSubcomponentFactoryProvider)
          .put(HotelFragment.class, (Provider) hotelFragmentSubcomponentFactoryProvider)
          .put(BusSelectionFragment.class, (Provider) busSelectionFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Each call builds a new dispatcher over this subcomponent's map, which adds the three
     * fragments to the activities.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    // Injector for framework (android.app) fragments.
    private DispatchingAndroidInjector<Fragment> getFrameworkDispatchingAndroidInjectorOfFragment() {
      // Built over the same 77-entry map as the androidx dispatcher, but typed for
      // android.app.Fragment.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Keys are the three view-model classes used by the main screen's fragments; each value is an
     * unscoped provider assigned in initialize.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3).put(MobileTopupViewModel.class, (Provider) mobileTopupViewModelProvider).put(HotelViewModel.class, (Provider) hotelViewModelProvider).put(BusSelectionViewModel.class, (Provider) busSelectionViewModelProvider).build();
    }

    /**
     * A new factory per call over providers that persist, so the cached hotel and bus use cases
     * are shared by every fragment of this main screen.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Each fragment factory is inner to the main subcomponent, so its subcomponents reach
     * getViewModelFactory and the 77-entry dispatcher without a qualifier.
     */
    private final class MobileTopUpFragmentSubcomponentFactory implements MainBuilderModule_ContributeTopUpFragment.MobileTopUpFragmentSubcomponent.Factory {
      @Override
      public MainBuilderModule_ContributeTopUpFragment.MobileTopUpFragmentSubcomponent create(
          MobileTopUpFragment fragment) {
        // A null fragment throws NullPointerException.
        Preconditions.checkNotNull(fragment);
        return new MobileTopUpFragmentSubcomponentImpl(fragment);
      }
    }

    private final class HotelFragmentSubcomponentFactory implements MainBuilderModule_ContributeHotelFragment.HotelFragmentSubcomponent.Factory {
      @Override
      public MainBuilderModule_ContributeHotelFragment.HotelFragmentSubcomponent create(
          HotelFragment fragment) {
        // Rejects a null hotel fragment.
        Preconditions.checkNotNull(fragment);
        return new HotelFragmentSubcomponentImpl(fragment);
      }
    }

    private final class BusSelectionFragmentSubcomponentFactory implements MainBuilderModule_ContributeBusSchedulesFragment.BusSelectionFragmentSubcomponent.Factory {
      @Override
      public MainBuilderModule_ContributeBusSchedulesFragment.BusSelectionFragmentSubcomponent create(
          BusSelectionFragment fragment) {
        // Rejects a null bus-selection fragment.
        Preconditions.checkNotNull(fragment);
        return new BusSelectionFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MobileTopUpFragmentSubcomponentImpl implements MainBuilderModule_ContributeTopUpFragment.MobileTopUpFragmentSubcomponent {
      private MobileTopUpFragmentSubcomponentImpl(MobileTopUpFragment fragment) {


      }

      @Override
      public void inject(MobileTopUpFragment fragment) {
        injectMobileTopUpFragment(fragment);
      }

      /**
       * Sets only the view-model factory. Unlike the hotel and bus-selection fragments, this
       * fragment gets no child fragment injector here.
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
        // Child injector over the main subcomponent's map, so fragment classes keyed there can be
        // injected when nested inside the hotel fragment.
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
        // Same child injector as the hotel fragment's, followed by the view-model factory built
        // over the shared providers.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        BusSelectionFragment_MembersInjector.injectFactory(instance, getViewModelFactory());
        return instance;
      }
    }
  }

  // Splash subcomponent; its dispatcher method is declared after its first use, which Java allows.
  private final class SplashActivitySubcomponentImpl implements ActivityBuilderModule_ContributeSplashActivity.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity activity) {


    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // Support injector from this class, then the framework one from the outer component.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * New outer-map dispatcher per call.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }
  }

  // Splash factory, keyed first in every map.
  private final class SplashActivitySubcomponentFactory implements ActivityBuilderModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeSplashActivity.SplashActivitySubcomponent create(
        SplashActivity activity) {
      // NullPointerException on null.
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(activity);
    }
  }

  // Passes a new MainModule on each create(), so every main-screen injection gets its own
  // subcomponent and its own cached hotel and bus use cases.
  private final class MainActivityMaterialSubcomponentFactory implements ActivityBuilderModule_ContributeMainActivity.MainActivityMaterialSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeMainActivity.MainActivityMaterialSubcomponent create(
        MainActivityMaterial material) {
      Preconditions.checkNotNull(material);
      // The subcomponent's constructor runs initialize before returning, so inject() finds every
      // provider assigned.
      return new MainActivityMaterialSubcomponentImpl(new MainModule(), material);
    }
  }

  // Factory for about_screen.
  private final class about_screenSubcomponentFactory implements ActivityBuilderModule_ContributeAboutScreen.about_screenSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeAboutScreen.about_screenSubcomponent create(about_screen activity) {
      // Rejects null.
      Preconditions.checkNotNull(activity);
      return new about_screenSubcomponentImpl(activity);
    }
  }

  private final class about_screenSubcomponentImpl implements ActivityBuilderModule_ContributeAboutScreen.about_screenSubcomponent {
    private about_screenSubcomponentImpl(about_screen activity) {}

    /**
     * Outer-map androidx dispatcher.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(about_screen activity) {
      injectabout_screen(activity);
    }

    private about_screen injectabout_screen(about_screen instance) {
      // Sets both fragment injectors.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Factory for the non-editable bank-details screen, a separate binding from
  // BankDetailsActivity's.
  private final class BankDetailsNonEditableActivitySubcomponentFactory implements ActivityBuilderModule_ContributeBankDetailsNonEditableActivity.BankDetailsNonEditableActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeBankDetailsNonEditableActivity.BankDetailsNonEditableActivitySubcomponent create(BankDetailsNonEditableActivity activity) {
      // NullPointerException on null.
      Preconditions.checkNotNull(activity);
      return new BankDetailsNonEditableActivitySubcomponentImpl(activity);
    }
  }

  private final class BankDetailsNonEditableActivitySubcomponentImpl implements ActivityBuilderModule_ContributeBankDetailsNonEditableActivity.BankDetailsNonEditableActivitySubcomponent {
    private BankDetailsNonEditableActivitySubcomponentImpl(BankDetailsNonEditableActivity activity) {}

    /**
     * New dispatcher per call.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(BankDetailsNonEditableActivity activity) {
      injectBankDetailsNonEditableActivity(activity);
    }

    private BankDetailsNonEditableActivity injectBankDetailsNonEditableActivity(BankDetailsNonEditableActivity instance) {
      // Support injector, then framework.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Cash-payments factory.
  private final class CashPaymentsActivitySubcomponentFactory implements ActivityBuilderModule_ContributeCashPaymentsActivity.CashPaymentsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeCashPaymentsActivity.CashPaymentsActivitySubcomponent create(CashPaymentsActivity activity) {
      // Rejects null.
      Preconditions.checkNotNull(activity);
      return new CashPaymentsActivitySubcomponentImpl(activity);
    }
  }

  private final class CashPaymentsActivitySubcomponentImpl implements ActivityBuilderModule_ContributeCashPaymentsActivity.CashPaymentsActivitySubcomponent {
    private CashPaymentsActivitySubcomponentImpl(CashPaymentsActivity activity) {}

    /**
     * Outer-map dispatcher.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(CashPaymentsActivity activity) {
      injectCashPaymentsActivity(activity);
    }

    private CashPaymentsActivity injectCashPaymentsActivity(CashPaymentsActivity instance) {
      // Sets both fields.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Lucky-draw factory.
  private final class LuckyDrawNumberActivitySubcomponentFactory implements ActivityBuilderModule_ContributeLuckyDrawNumberActivity.LuckyDrawNumberActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeLuckyDrawNumberActivity.LuckyDrawNumberActivitySubcomponent create(LuckyDrawNumberActivity activity) {
      // NullPointerException on null.
      Preconditions.checkNotNull(activity);
      return new LuckyDrawNumberActivitySubcomponentImpl(activity);
    }
  }

  private final class LuckyDrawNumberActivitySubcomponentImpl implements ActivityBuilderModule_ContributeLuckyDrawNumberActivity.LuckyDrawNumberActivitySubcomponent {
    private LuckyDrawNumberActivitySubcomponentImpl(LuckyDrawNumberActivity activity) {}

    /**
     * New dispatcher over the outer map.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(LuckyDrawNumberActivity activity) {
      injectLuckyDrawNumberActivity(activity);
    }

    private LuckyDrawNumberActivity injectLuckyDrawNumberActivity(LuckyDrawNumberActivity instance) {
      // Support injector, then framework.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // News-listing factory.
  private final class NewsListingActivitySubcomponentFactory implements ActivityBuilderModule_ContributeNewsListingActivity.NewsListingActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeNewsListingActivity.NewsListingActivitySubcomponent create(NewsListingActivity activity) {
      // Rejects null.
      Preconditions.checkNotNull(activity);
      return new NewsListingActivitySubcomponentImpl(activity);
    }
  }

  private final class NewsListingActivitySubcomponentImpl implements ActivityBuilderModule_ContributeNewsListingActivity.NewsListingActivitySubcomponent {
    private NewsListingActivitySubcomponentImpl(NewsListingActivity activity) {}

    /**
     * Outer-map dispatcher, rebuilt each call.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(NewsListingActivity activity) {
      injectNewsListingActivity(activity);
    }

    private NewsListingActivity injectNewsListingActivity(NewsListingActivity instance) {
      // Sets both fragment injectors.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Offers-invoice factory, distinct from InvoiceActivity's.
  private final class OffersInvoiceActivitySubcomponentFactory implements ActivityBuilderModule_ContributeOffersInvoiceActivity.OffersInvoiceActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeOffersInvoiceActivity.OffersInvoiceActivitySubcomponent create(OffersInvoiceActivity activity) {
      // NullPointerException on null.
      Preconditions.checkNotNull(activity);
      return new OffersInvoiceActivitySubcomponentImpl(activity);
    }
  }

  private final class OffersInvoiceActivitySubcomponentImpl implements ActivityBuilderModule_ContributeOffersInvoiceActivity.OffersInvoiceActivitySubcomponent {
    private OffersInvoiceActivitySubcomponentImpl(OffersInvoiceActivity activity) {}

    /**
     * New dispatcher per call.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(OffersInvoiceActivity activity) {
      injectOffersInvoiceActivity(activity);
    }

    private OffersInvoiceActivity injectOffersInvoiceActivity(OffersInvoiceActivity instance) {
      // Support injector, then framework.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Factory for the payment feature's merchant activity, the last key in every map.
  private final class PayNinjaMerchantActivitySubcomponentFactory implements ActivityBuilderModule_ContributePayNinjaMerchantActivity.PayNinjaMerchantActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributePayNinjaMerchantActivity.PayNinjaMerchantActivitySubcomponent create(PayNinjaMerchantActivity activity) {
      // Rejects null.
      Preconditions.checkNotNull(activity);
      return new PayNinjaMerchantActivitySubcomponentImpl(activity);
    }
  }

  private final class PayNinjaMerchantActivitySubcomponentImpl implements ActivityBuilderModule_ContributePayNinjaMerchantActivity.PayNinjaMerchantActivitySubcomponent {
    private PayNinjaMerchantActivitySubcomponentImpl(PayNinjaMerchantActivity activity) {}

    /**
     * Outer-map androidx dispatcher.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(PayNinjaMerchantActivity activity) {
      injectPayNinjaMerchantActivity(activity);
    }

    private PayNinjaMerchantActivity injectPayNinjaMerchantActivity(PayNinjaMerchantActivity instance) {
      // Sets both fragment-injector fields, following the same path as every single-activity
      // subcomponent.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }
}
