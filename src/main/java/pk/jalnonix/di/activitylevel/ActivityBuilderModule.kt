/*
 * Registers the types that receive members through dagger-android. Each abstract method makes
 * Dagger generate a subcomponent: a child of AppComponent tagged with @ActivityScope, whose
 * factory goes into the map that AndroidInjectionModule dispatches on, keyed by the return type. A
 * type with no entry in this or another builder module cannot be injected, and that failure shows
 * up at runtime rather than at compile time. Two entries carry extra modules whose bindings stay
 * private to that one subcomponent.
 */
package pk.jalnonix.di.activitylevel

import com.talmedor.needcharge.di.scope.ActivityScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

import pk.jalnonix.AddBalanceActivity
import pk.jalnonix.AddBalanceOptionsActivity
import pk.jalnonix.BalanceActivity
import pk.jalnonix.BankDetailsActivity
import pk.jalnonix.BankDetailsNonEditableActivity
import pk.jalnonix.CashInvoicesActivity
import pk.jalnonix.CashInvoicesOnlyActivity
import pk.jalnonix.CashMethodActivity
import pk.jalnonix.CashPaymentsActivity
import pk.jalnonix.ConfirmPhoneActivity
import pk.jalnonix.CreditCardActivity
import pk.jalnonix.CreditCardWebview
import pk.jalnonix.EditActivity
import pk.jalnonix.EventRegister
import pk.jalnonix.ForgotPassword
import pk.jalnonix.FullImageViewActivity
import pk.jalnonix.FullScreenPromoActivity
import pk.jalnonix.GetOffersActivity
import pk.jalnonix.InvoiceActivity
import pk.jalnonix.KeenuWebview
import pk.jalnonix.LoginActivityMain
import pk.jalnonix.LuckyDrawNumberActivity
import pk.jalnonix.MovieDetailNewSection.MovieDetailUpdatedActivity
import pk.jalnonix.MovieDetailsTicketActivity
import pk.jalnonix.MovieTrailerDetailsActivity
import pk.jalnonix.Movies
import pk.jalnonix.MyOrdersScreen.MyTicketsActivity
import pk.jalnonix.MyOrdersScreen.MyTicketsActivityBackUp
import pk.jalnonix.MyRatingActivity
import pk.jalnonix.MyRewardsActivity
import pk.jalnonix.OfferDetails
import pk.jalnonix.OffersInvoiceActivity
import pk.jalnonix.OrderActivity
import pk.jalnonix.OrderBus
import pk.jalnonix.QuickAddEasypayActivity
import pk.jalnonix.QuickAddKeenuActivity
import pk.jalnonix.QuickAddMobiCashActivity
import pk.jalnonix.QuickPayEasypayActivity
import pk.jalnonix.QuickPayFinpayActivity
import pk.jalnonix.QuickPayHBLActivity
import pk.jalnonix.QuickPayKeenuActivity
import pk.jalnonix.QuickPayMobiWalletActivity
import pk.jalnonix.ReferYourFriendActivity
import pk.jalnonix.RegisterActivity
import pk.jalnonix.SeatingBus
import pk.jalnonix.SeatingVista
import pk.jalnonix.ShowEventMapsActivity
import pk.jalnonix.ShowListOfPOIs
import pk.jalnonix.ShowListOfPOIsSpecific
import pk.jalnonix.SplashActivity
import pk.jalnonix.StallsDetailActivity
import pk.jalnonix.TransferActivity
import pk.jalnonix.VerifyAccountActivity
import pk.jalnonix.about_screen
import pk.jalnonix.activities.BusScheduleTimingsActivity
import pk.jalnonix.activities.BusSchedulesActivity
import pk.jalnonix.activities.FoodListingActivity
import pk.jalnonix.activities.IdentityVerification
import pk.jalnonix.activities.MainActivityMaterial
import pk.jalnonix.activities.MoviesNewStructure
import pk.jalnonix.activities.OrderTermsActivity
import pk.jalnonix.activities.PrivacyPolicyActivity
import pk.jalnonix.activities.SimSimDownloadActivity
import pk.jalnonix.activities.news.EventoRegisterationActivity
import pk.jalnonix.activities.news.NewsActivity
import pk.jalnonix.activities.news.NewsDetail
import pk.jalnonix.activities.news.NewsListingActivity
import pk.jalnonix.bus.ui.BusScheduleActivity
import pk.jalnonix.di.busScheduleBuilderModule.BusScheduleBuilderModule
import pk.jalnonix.di.busScheduleBuilderModule.BusScheduleModule
import pk.jalnonix.di.mainactivity.MainBuilderModule
import pk.jalnonix.di.mainactivity.MainModule
import pk.jalnonix.feedback_screen
import pk.jalnonix.more_feature.billPaymentsFeature.BillPaymentActivity
import pk.jalnonix.more_feature.third_party_e_ticket.ThridPartyETicketActivity
import pk.jalnonix.payninja_feature.MerchantListActivity
import pk.jalnonix.payninja_feature.PayNinjaActivity
import pk.jalnonix.payninja_feature.PayNinjaMerchantActivity

/**
 * Abstract because it only declares. Dagger reads each method's return type and annotations, and
 * never calls the methods or instantiates the class.
 */
@Module
abstract class ActivityBuilderModule  {


    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeFullImageViewActivity(): FullImageViewActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeMerchantListActivity(): MerchantListActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeThridPartyETicketActivity(): ThridPartyETicketActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeBillPaymentActivity(): BillPaymentActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributePayNinjaActivity(): PayNinjaActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributefeedbackScreen(): feedback_screen

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributQuickAddKeenuActivity(): QuickAddKeenuActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeQuickAddMobiCashActivity(): QuickAddMobiCashActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeQuickAddEasypayActivity(): QuickAddEasypayActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeQuickPayFinpayActivity(): QuickPayFinpayActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeReferYourFriendActivity(): ReferYourFriendActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeSimSimDownloadActivity(): SimSimDownloadActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeMoviesNewStructure(): MoviesNewStructure


    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeShowEventMapsActivity(): ShowEventMapsActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeFoodListingActivity(): FoodListingActivity

    /**
     * Map keys are exact classes, so an entry for one type never covers a subclass or sibling;
     * each of these payment screens needs its own line.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeQuickPayMobiWalletActivity(): QuickPayMobiWalletActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeQuickPayHBLActivity(): QuickPayHBLActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeQuickPayKeenuActivity(): QuickPayKeenuActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeQuickPayEasypayActivity(): QuickPayEasypayActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeIdentityVerification(): IdentityVerification

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeOfferDetailsActivity(): OfferDetails

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeFullScreenPromoActivity(): FullScreenPromoActivity

    @ActivityScope
    @ContributesAndroidInjector

    abstract fun contributeVerifyAccountActivity(): VerifyAccountActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeMyRatingActivity(): MyRatingActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeCashInvoicesOnlyActivity(): CashInvoicesOnlyActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeCashInvoicesActivity(): CashInvoicesActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeMyRewardsActivity(): MyRewardsActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeEventoRegisterationActivity(): EventoRegisterationActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeNewsDetailActivity(): NewsDetail

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeNewsActivity(): NewsActivity




    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeEventRegisterActivity(): EventRegister

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeMyTicketsActivity(): MyTicketsActivity

    /**
     * MyTicketsActivityBackUp is its own class, so it needs this separate entry even though
     * MyTicketsActivity is registered above.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeMyTicketsActivityBackUp(): MyTicketsActivityBackUp

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeTransferActivity(): TransferActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeCreditCardActivity(): CreditCardActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeBankDetailsActivity(): BankDetailsActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeCashMethodActivity(): CashMethodActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributePrivacyPolicyActivity(): PrivacyPolicyActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeStallsDetailActivity(): StallsDetailActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeMovieDetailsTicketActivity(): MovieDetailsTicketActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeMovieTrailerDetailsActivity(): MovieTrailerDetailsActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeMovies(): Movies

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeBalanceActivity(): BalanceActivity



    /**
     * Dagger ignores method names and counts only the return type, so this name need not match
     * AddBalanceOptionsActivity. A second method returning the same type would be a duplicate key
     * that fails the build.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeBalanceOnlyActivity(): AddBalanceOptionsActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeAddBalanceActivity(): AddBalanceActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeMovieDetailUpdatedActivity(): MovieDetailUpdatedActivity


    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeRegisterActivity(): RegisterActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeSplashActivity(): SplashActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeGetOffersActivity(): GetOffersActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeCreditCardWebview(): CreditCardWebview

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeKeenuWebview(): KeenuWebview

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeShowListOfPOIsSpecificActivity(): ShowListOfPOIsSpecific

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeShowListOfPOIs(): ShowListOfPOIs

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeLoginActivityMain(): LoginActivityMain

    @ActivityScope
    @ContributesAndroidInjector(modules = [(MainBuilderModule::class), (MainModule::class)])

    abstract fun contributeMainActivity(): MainActivityMaterial

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeForgotPasswordActivity(): ForgotPassword

    /**
     * BusSchedulesActivity, BusScheduleTimingsActivity and the BusScheduleActivity below are three
     * distinct keys, and the bus-specific modules reach only the last of them.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeBusSchedulesActivity(): BusSchedulesActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeBusScheduleTimingsActivity(): BusScheduleTimingsActivity
    /**
     * BusScheduleBuilderModule and BusScheduleModule bind only inside this subcomponent, as the
     * main activity's modules do. A binding the other bus screens need cannot be placed in them,
     * because those screens would then be unable to inject it.
     */
    @ActivityScope

    @ContributesAndroidInjector(modules = [(BusScheduleBuilderModule::class), (BusScheduleModule::class)])

    abstract fun contributeBusScheduleActivity(): BusScheduleActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeOrderBus(): OrderBus

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeSeatingVista(): SeatingVista

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeSeatingBus(): SeatingBus

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeOrderActivity(): OrderActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeConfirmPhoneActivity(): ConfirmPhoneActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeInvoiceActivity(): InvoiceActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeEditActivity(): EditActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeOrderTermsActivity(): OrderTermsActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeAboutScreen(): about_screen

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeBankDetailsNonEditableActivity(): BankDetailsNonEditableActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeCashPaymentsActivity(): CashPaymentsActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeLuckyDrawNumberActivity(): LuckyDrawNumberActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeNewsListingActivity(): NewsListingActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeOffersInvoiceActivity(): OffersInvoiceActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributePayNinjaMerchantActivity(): PayNinjaMerchantActivity
}
