package pk.jalnonix.di;
import android.app.Application;
import android.content.Context;

import com.db.DatabaseHelperORMLITE;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;
import okhttp3.logging.HttpLoggingInterceptor;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributQuickAddKeenuActivity;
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
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeInvoiceActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeKeenuWebview;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeLoginActivityMain;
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
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeOfferDetailsActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeOrderActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeOrderBus;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeOrderTermsActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributePayNinjaActivity;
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

/**
 * Holds one provider per activity subcomponent factory plus the app-wide objects they draw on.
 * Anything wrapped in DoubleCheck is cached per instance of this component, so building a second
 * DaggerAppComponent gives a second set of "single" objects, including a second database helper
 * and second HTTP clients.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ActivityBuilderModule_ContributeAddBalanceActivity.AddBalanceActivitySubcomponent.Factory> addBalanceActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuilderModule_ContributeBalanceOnlyActivity.AddBalanceOptionsActivitySubcomponent.Factory> addBalanceOptionsActivitySubcomponentFactoryProvider;
  /**
   * Set from the Application handed to initialize; it is the root that the context provider and,
   * through it, the database helper depend on.
   */
  private Provider<Application> applicationProvider;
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
  /**
   * Not wrapped in DoubleCheck, so this provider adds no caching of its own; each get() goes back
   * to the module factory with the current application.
   */
  private Provider<Context> context$jalnoNix_JalnoNixReleaseProvider;
  private Provider<ActivityBuilderModule_ContributeCreditCardActivity.CreditCardActivitySubcomponent.Factory> creditCardActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuilderModule_ContributeCreditCardWebview.CreditCardWebviewSubcomponent.Factory> creditCardWebviewSubcomponentFactoryProvider;
  /**
   * Cached once per component through DoubleCheck, so every injection point sharing this component
   * sees the same helper object.
   */
  private Provider<DatabaseHelperORMLITE> dataBaseHelper$jalnoNix_JalnoNixReleaseProvider;
  private Provider<ActivityBuilderModule_ContributeEditActivity.EditActivitySubcomponent.Factory> editActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuilderModule_ContributeEventRegisterActivity.EventRegisterSubcomponent.Factory> eventRegisterSubcomponentFactoryProvider;
  private Provider<ActivityBuilderModule_ContributeEventoRegisterationActivity.EventoRegisterationActivitySubcomponent.Factory> eventoRegisterationActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuilderModule_ContributefeedbackScreen.feedback_screenSubcomponent.Factory> feedback_screenSubcomponentFactoryProvider;
  private Provider<ActivityBuilderModule_ContributeFoodListingActivity.FoodListingActivitySubcomponent.Factory> foodListingActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuilderModule_ContributeForgotPasswordActivity.ForgotPasswordSubcomponent.Factory> forgotPasswordSubcomponentFactoryProvider;
  private Provider<ActivityBuilderModule_ContributeFullImageViewActivity.FullImageViewActivitySubcomponent.Factory> fullImageViewActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuilderModule_ContributeFullScreenPromoActivity.FullScreenPromoActivitySubcomponent.Factory> fullScreenPromoActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuilderModule_ContributeGetOffersActivity.GetOffersActivitySubcomponent.Factory> getOffersActivitySubcomponentFactoryProvider;
  /**
   * One cached Gson feeds both Retrofit builders and the error parser, so a change to its
   * configuration changes serialization for both backends and for error parsing at once.
   */
  private Provider<Gson> gson$jalnoNix_JalnoNixReleaseProvider;
  /**
   * Cached once and handed to both HTTP client factories, so both clients log through this same
   * interceptor instance.
   */
  private Provider<HttpLoggingInterceptor> httpLoggingInterceptor$jalnoNix_JalnoNixReleaseProvider;
  private Provider<ActivityBuilderModule_ContributeIdentityVerification.IdentityVerificationSubcomponent.Factory> identityVerificationSubcomponentFactoryProvider;

  // Wires the subcomponent factory providers and the app-level singletons.
  private void initialize(AppModule appModuleParam, RepositoryModule repositoryModuleParam,
      Application application) {
    // The subcomponent factory providers come first and read no other field, so their order among
    // themselves is free. They only need to exist before an activity asks for injection, which
    // cannot happen until initialize has returned.
    splashActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory get() {
        // Each get() builds a new factory object; nothing is cached here, so two calls never
        // return the same factory and callers should not compare them by identity.
        return new SplashActivitySubcomponentFactory();
      }
    };
    // Same pattern as the splash provider above: a fresh factory per get(), with no shared state
    // between calls.
    mainActivityMaterialSubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeMainActivity.MainActivityMaterialSubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeMainActivity.MainActivityMaterialSubcomponent.Factory get() {
        return new MainActivityMaterialSubcomponentFactory();
      }
    };
    // The field name follows the subcomponent type, AddBalanceOptionsActivitySubcomponent, not the
    // module name ContributeBalanceOnlyActivity; search by the subcomponent name when tracing this
    // binding.
    addBalanceOptionsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeBalanceOnlyActivity.AddBalanceOptionsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeBalanceOnlyActivity.AddBalanceOptionsActivitySubcomponent.Factory get() {
        return new AddBalanceOptionsActivitySubcomponentFactory();
      }
    };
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
    // Distinct from addBalanceOptionsActivitySubcomponentFactoryProvider above; the two bind
    // different subcomponent types and are not interchangeable.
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
    // This provider and myTicketsActivityBackUpSubcomponentFactoryProvider below bind two separate
    // subcomponent types; each activity is matched to its own factory, so removing one does not
    // redirect its activity to the other.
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
    // The module class name is used exactly as declared,
    // ActivityBuilderModule_ContributQuickAddKeenuActivity, while the field and factory follow the
    // QuickAddKeenuActivity subcomponent name.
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
    // From here on, order matters: each factory create call captures the provider reference it is
    // given at that moment. If a dependency field were assigned after its dependent, the dependent
    // would keep the earlier null and fail on its first get(). The interceptor must therefore
    // precede both client lines below. DoubleCheck runs the module method only on the first get()
    // and guards that first call with a lock, so concurrent first callers still share one
    // interceptor.
    httpLoggingInterceptor$jalnoNix_JalnoNixReleaseProvider = DoubleCheck.provider(AppModule_HttpLoggingInterceptor$jalnoNix_JalnoNixReleaseFactory.create(appModuleParam));
    // Main HTTP client, built lazily on the first get() that reaches it, which in practice is the
    // first use of the hotel Retrofit chain.
    okHttpClient$jalnoNix_JalnoNixReleaseProvider = DoubleCheck.provider(AppModule_OkHttpClient$jalnoNix_JalnoNixReleaseFactory.create(appModuleParam,
        httpLoggingInterceptor$jalnoNix_JalnoNixReleaseProvider));
    // Wraps the exact Application object passed to initialize; every get() returns that same
    // object without calling any module method. It must be assigned before the context provider,
    // which captures it.
    applicationProvider = InstanceFactory.create(application);
    // Assigned ahead of the Retrofit and parseErrors lines because all three capture this
    // provider; moving it below them would hand them a null reference.
    gson$jalnoNix_JalnoNixReleaseProvider = DoubleCheck.provider(AppModule_Gson$jalnoNix_JalnoNixReleaseFactory.create(appModuleParam));
    // Pairs the shared Gson with the main client, not the bus client. Both provider arguments must
    // already be assigned, which is why this follows the interceptor, client and Gson lines.
    retrofit$jalnoNix_JalnoNixReleaseProvider = DoubleCheck.provider(AppModule_Retrofit$jalnoNix_JalnoNixReleaseFactory.create(appModuleParam,
        gson$jalnoNix_JalnoNixReleaseProvider, okHttpClient$jalnoNix_JalnoNixReleaseProvider));
    // Not wrapped in DoubleCheck, so this provider adds no caching of its own. The Retrofit
    // underneath is cached, so repeated gets still draw on the same Retrofit instance.
    provideHotelApiProvider = RepositoryModule_ProvideHotelApiFactory.create(repositoryModuleParam,
        retrofit$jalnoNix_JalnoNixReleaseProvider);
    // Built on provideHotelApiProvider from the line above and equally uncached here; assigning it
    // before that line would capture a null api provider.
    provideHotelRepositoryProvider = RepositoryModule_ProvideHotelRepositoryFactory.create(repositoryModuleParam,
        provideHotelApiProvider);
    // Cached once and built on the same Gson as the Retrofit instances, so error bodies are read
    // with the same configuration used for normal responses.
    parseErrors$jalnoNix_JalnoNixReleaseProvider = DoubleCheck.provider(AppModule_ParseErrors$jalnoNix_JalnoNixReleaseFactory.create(appModuleParam,
        gson$jalnoNix_JalnoNixReleaseProvider));
    // A second, separate client for the bus backend, sharing only the logging interceptor with the
    // main client; changes made to one client factory do not carry over to the other.
    okHttpClientBus$jalnoNix_JalnoNixReleaseProvider = DoubleCheck.provider(AppModule_OkHttpClientBus$jalnoNix_JalnoNixReleaseFactory.create(appModuleParam,
        httpLoggingInterceptor$jalnoNix_JalnoNixReleaseProvider));
    // Bus Retrofit reuses the shared Gson but must receive okHttpClientBus, not the main client;
    // the Retrofit and client pairing is what keeps hotel and bus traffic on their own clients.
    retrofitBus$jalnoNix_JalnoNixReleaseProvider = DoubleCheck.provider(AppModule_RetrofitBus$jalnoNix_JalnoNixReleaseFactory.create(appModuleParam,
        gson$jalnoNix_JalnoNixReleaseProvider, okHttpClientBus$jalnoNix_JalnoNixReleaseProvider));
    // The bus api is built from retrofitBus, never from the main Retrofit; like the hotel api it
    // is not wrapped in DoubleCheck here.
    provideBusApiProvider = RepositoryModule_ProvideBusApiFactory.create(repositoryModuleParam,
        retrofitBus$jalnoNix_JalnoNixReleaseProvider);
    // Depends on provideBusApiProvider from the line above, so it has to stay after it; it is not
    // cached at this level.
    provideBusRepositoryProvider = RepositoryModule_ProvideBusRepositoryFactory.create(repositoryModuleParam,
        provideBusApiProvider);
    // Must come after applicationProvider, which it captures. With no DoubleCheck here, each get()
    // asks the module again for a Context derived from that application.
    context$jalnoNix_JalnoNixReleaseProvider = AppModule_Context$jalnoNix_JalnoNixReleaseFactory.create(appModuleParam,
        applicationProvider);
    // Cached once per component and created only on the first get(), which is also the first point
    // where the context provider is asked for a value. Assigning it before the context line would
    // capture a null provider and fail on that first get().
    dataBaseHelper$jalnoNix_JalnoNixReleaseProvider = DoubleCheck.provider(AppModule_DataBaseHelper$jalnoNix_JalnoNixReleaseFactory.create(appModuleParam,
        context$jalnoNix_JalnoNixReleaseProvider));
  }
}
