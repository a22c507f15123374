package pk.jalnonix.di;

import dagger.android.AndroidInjector;
import dagger.internal.MapBuilder;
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
import pk.jalnonix.bus.ui.BusSelectionFragment;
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
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeMainActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributefeedbackScreen;
import pk.jalnonix.feedback_screen;
import pk.jalnonix.hotel.ui.HotelFragment;
import pk.jalnonix.mobiletopup.ui.MobileTopUpFragment;
import pk.jalnonix.more_feature.billPaymentsFeature.BillPaymentActivity;
import pk.jalnonix.more_feature.third_party_e_ticket.ThridPartyETicketActivity;
import pk.jalnonix.payninja_feature.MerchantListActivity;
import pk.jalnonix.payninja_feature.PayNinjaActivity;

/**
 * Dagger component that implements AppComponent. Each field holds a Provider of one activity's
 * subcomponent Factory, not the Factory itself, so the map below can hand out bindings without
 * creating any factory up front. The fields are not final and have no initializer, so they stay
 * null until assigned. Any map built before that would hold null providers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * This type comes from ContributeBalanceOnlyActivity, but the map registers it under
   * AddBalanceOptionsActivity.class. The map uses raw casts, so the compiler will not catch a
   * mismatched field and key if one side is renamed and the other is not.
   */
  private Provider<ActivityBuilderModule_ContributeBalanceOnlyActivity.AddBalanceOptionsActivitySubcomponent.Factory>
      addBalanceOptionsActivitySubcomponentFactoryProvider;

  /**
   * BusScheduleActivity from bus.ui is a different class from BusSchedulesActivity and
   * BusScheduleTimingsActivity in the activities package. Each of the three has its own provider
   * and its own map key.
   */
  private Provider<ActivityBuilderModule_ContributeBusScheduleActivity.BusScheduleActivitySubcomponent.Factory>
      busScheduleActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeCashMethodActivity.CashMethodActivitySubcomponent.Factory>
      cashMethodActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeIdentityVerification.IdentityVerificationSubcomponent.Factory>
      identityVerificationSubcomponentFactoryProvider;

  /**
   * This is keyed under BillPaymentActivity from the more_feature package. No class in the base
   * package takes part in that pairing.
   */
  private Provider<ActivityBuilderModule_ContributeBillPaymentActivity.BillPaymentActivitySubcomponent.Factory>
      billPaymentActivitySubcomponentFactoryProvider;

  /**
   * The lower-case name follows the feedback_screen class as it stands. The map key is
   * feedback_screen.class, so the field, the key and that class have to stay in step.
   */
  private Provider<ActivityBuilderModule_ContributefeedbackScreen.feedback_screenSubcomponent.Factory>
      feedback_screenSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeAddBalanceActivity.AddBalanceActivitySubcomponent.Factory>
      addBalanceActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeBalanceActivity.BalanceActivitySubcomponent.Factory>
      balanceActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeBusSchedulesActivity.BusSchedulesActivitySubcomponent.Factory>
      busSchedulesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeBusScheduleTimingsActivity.BusScheduleTimingsActivitySubcomponent.Factory>
      busScheduleTimingsActivitySubcomponentFactoryProvider;

  /**
   * EventRegister and EventoRegisterationActivity are separate classes with separate providers.
   * Merging or swapping them would send one screen the other's injector.
   */
  private Provider<ActivityBuilderModule_ContributeEventRegisterActivity.EventRegisterSubcomponent.Factory>
      eventRegisterSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeBankDetailsActivity.BankDetailsActivitySubcomponent.Factory>
      bankDetailsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeEventoRegisterationActivity.EventoRegisterationActivitySubcomponent.Factory>
      eventoRegisterationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeCreditCardActivity.CreditCardActivitySubcomponent.Factory>
      creditCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeCreditCardWebview.CreditCardWebviewSubcomponent.Factory>
      creditCardWebviewSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeKeenuWebview.KeenuWebviewSubcomponent.Factory>
      keenuWebviewSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeCashInvoicesActivity.CashInvoicesActivitySubcomponent.Factory>
      cashInvoicesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeCashInvoicesOnlyActivity.CashInvoicesOnlyActivitySubcomponent.Factory>
      cashInvoicesOnlyActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeInvoiceActivity.InvoiceActivitySubcomponent.Factory>
      invoiceActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeGetOffersActivity.GetOffersActivitySubcomponent.Factory>
      getOffersActivitySubcomponentFactoryProvider;

  /**
   * The field type names the subcomponent ForgotPasswordSubcomponent, and the map key is
   * ForgotPassword.class rather than an Activity-suffixed class.
   */
  private Provider<ActivityBuilderModule_ContributeForgotPasswordActivity.ForgotPasswordSubcomponent.Factory>
      forgotPasswordSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeFullImageViewActivity.FullImageViewActivitySubcomponent.Factory>
      fullImageViewActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeFullScreenPromoActivity.FullScreenPromoActivitySubcomponent.Factory>
      fullScreenPromoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeEditActivity.EditActivitySubcomponent.Factory>
      editActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeConfirmPhoneActivity.ConfirmPhoneActivitySubcomponent.Factory>
      confirmPhoneActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeFoodListingActivity.FoodListingActivitySubcomponent.Factory>
      foodListingActivitySubcomponentFactoryProvider;

  /**
   * This is an inner class, not a static one, so it reads the enclosing component's provider
   * fields directly. Injectors reached through this subcomponent's map therefore share the
   * app-level providers rather than holding copies.
   */
  private final class MainActivityMaterialSubcomponentImpl
      implements ActivityBuilderModule_ContributeMainActivity.MainActivityMaterialSubcomponent {
    // Maps each injectable activity and fragment class to its injector factory provider.
    private Map<
            Class<?>,
            Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The size hint of 70 matches the number of put calls below: 67 activities plus 3 fragments.
      // Adding or removing a binding without updating it only costs a resize or some spare
      // capacity, not correctness. Each class must appear once, because a second put with the same
      // key would replace the first. The (Provider) raw casts are needed because Java generics are
      // invariant. A Provider of a specific subcomponent Factory is not a
      // Provider<AndroidInjector.Factory<?>>, so the type arguments are dropped and the pairing of
      // key and provider is unchecked at compile time. The map is rebuilt on every call and reads
      // the fields at that moment, so it reflects their current values. No factory is created
      // here; one is produced only when a provider's get() is called.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(70)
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
          .put(MobileTopUpFragment.class, (Provider) mobileTopUpFragmentSubcomponentFactoryProvider)
          .put(HotelFragment.class, (Provider) hotelFragmentSubcomponentFactoryProvider)
          .put(BusSelectionFragment.class, (Provider) busSelectionFragmentSubcomponentFactoryProvider)
          .build();
    }

  }
}
