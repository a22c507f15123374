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
import pk.jalnonix.bus.ui.BusScheduleFragment;
import pk.jalnonix.bus.ui.BusScheduleItemFragment;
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
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributefeedbackScreen;
import pk.jalnonix.feedback_screen;
import pk.jalnonix.more_feature.billPaymentsFeature.BillPaymentActivity;
import pk.jalnonix.more_feature.third_party_e_ticket.ThridPartyETicketActivity;
import pk.jalnonix.payninja_feature.MerchantListActivity;
import pk.jalnonix.payninja_feature.PayNinjaActivity;

/**
 * Implementation of AppComponent. Each provider field holds the factory for one activity's
 * subcomponent, and the maps built below pair that provider with the activity class it serves. A
 * class appears in a map only if someone puts it there; there is no fallback entry.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * These provider fields have no initializer, so they are null until assigned. The map below
   * stores whatever reference a field holds at the moment the map is built, so a field must be
   * assigned before any map that reads it is built.
   */
  private Provider<ActivityBuilderModule_ContributeEventRegisterActivity.EventRegisterSubcomponent.Factory>
      eventRegisterSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeEditActivity.EditActivitySubcomponent.Factory>
      editActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeCreditCardWebview.CreditCardWebviewSubcomponent.Factory>
      creditCardWebviewSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeKeenuWebview.KeenuWebviewSubcomponent.Factory>
      keenuWebviewSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeCreditCardActivity.CreditCardActivitySubcomponent.Factory>
      creditCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeCashMethodActivity.CashMethodActivitySubcomponent.Factory>
      cashMethodActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeAddBalanceActivity.AddBalanceActivitySubcomponent.Factory>
      addBalanceActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeBankDetailsActivity.BankDetailsActivitySubcomponent.Factory>
      bankDetailsActivitySubcomponentFactoryProvider;

  /**
   * The module is named for BalanceOnly, but its subcomponent is for AddBalanceOptionsActivity.
   * The map registers this provider under AddBalanceOptionsActivity.class, not under
   * BalanceActivity.
   */
  private Provider<ActivityBuilderModule_ContributeBalanceOnlyActivity.AddBalanceOptionsActivitySubcomponent.Factory>
      addBalanceOptionsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeIdentityVerification.IdentityVerificationSubcomponent.Factory>
      identityVerificationSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeEventoRegisterationActivity.EventoRegisterationActivitySubcomponent.Factory>
      eventoRegisterationActivitySubcomponentFactoryProvider;

  /**
   * BalanceActivity has its own provider here, separate from the add-balance and balance-options
   * providers. Swapping these fields would send injection to the wrong activity without any
   * compile error.
   */
  private Provider<ActivityBuilderModule_ContributeBalanceActivity.BalanceActivitySubcomponent.Factory>
      balanceActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeCashInvoicesActivity.CashInvoicesActivitySubcomponent.Factory>
      cashInvoicesActivitySubcomponentFactoryProvider;

  /**
   * CashInvoicesOnlyActivity and CashInvoicesActivity each get their own provider and their own
   * map key, so changing one has no effect on the other.
   */
  private Provider<ActivityBuilderModule_ContributeCashInvoicesOnlyActivity.CashInvoicesOnlyActivitySubcomponent.Factory>
      cashInvoicesOnlyActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeInvoiceActivity.InvoiceActivitySubcomponent.Factory>
      invoiceActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeBillPaymentActivity.BillPaymentActivitySubcomponent.Factory>
      billPaymentActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeForgotPasswordActivity.ForgotPasswordSubcomponent.Factory>
      forgotPasswordSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeFoodListingActivity.FoodListingActivitySubcomponent.Factory>
      foodListingActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeGetOffersActivity.GetOffersActivitySubcomponent.Factory>
      getOffersActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeFullImageViewActivity.FullImageViewActivitySubcomponent.Factory>
      fullImageViewActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeFullScreenPromoActivity.FullScreenPromoActivitySubcomponent.Factory>
      fullScreenPromoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeConfirmPhoneActivity.ConfirmPhoneActivitySubcomponent.Factory>
      confirmPhoneActivitySubcomponentFactoryProvider;

  /**
   * This provider is for BusSchedulesActivity in the activities package. It is distinct from
   * BusScheduleActivity in bus.ui below, which is the activity whose subcomponent is defined in
   * this file. The names differ by one letter.
   */
  private Provider<ActivityBuilderModule_ContributeBusSchedulesActivity.BusSchedulesActivitySubcomponent.Factory>
      busSchedulesActivitySubcomponentFactoryProvider;

  /**
   * This provider is for BusScheduleActivity in bus.ui, the only activity here whose subcomponent
   * also registers fragment injectors.
   */
  private Provider<ActivityBuilderModule_ContributeBusScheduleActivity.BusScheduleActivitySubcomponent.Factory>
      busScheduleActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeBusScheduleTimingsActivity.BusScheduleTimingsActivitySubcomponent.Factory>
      busScheduleTimingsActivitySubcomponentFactoryProvider;

  /**
   * The name feedback_screen is kept as is because it must match the activity class it is keyed
   * under in the map.
   */
  private Provider<ActivityBuilderModule_ContributefeedbackScreen.feedback_screenSubcomponent.Factory>
      feedback_screenSubcomponentFactoryProvider;

  /**
   * Subcomponent for BusScheduleActivity. It is an inner class rather than a static one, so each
   * instance is bound to the DaggerAppComponent that created it. That binding is what lets it read
   * the outer providers through DaggerAppComponent.this.
   */
  private final class BusScheduleActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeBusScheduleActivity.BusScheduleActivitySubcomponent {
    /**
     * Builds a new map on every call; nothing is cached. The values are providers, not factories,
     * so no subcomponent factory is created until a provider's get() is called for a matching
     * class. Keys are exact Class objects, so a subclass of a listed activity does not match its
     * parent's entry.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(69)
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
          .put(BusScheduleFragment.class, (Provider) busScheduleFragmentSubcomponentFactoryProvider)
          .put(BusScheduleItemFragment.class, (Provider) busScheduleItemFragmentSubcomponentFactoryProvider)
          .build();
    }

  }


}
