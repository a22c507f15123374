package pk.jalnonix.di;
import android.app.Fragment;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import java.util.Collections;

import pk.jalnonix.AddBalanceActivity;
import pk.jalnonix.BalanceActivity;
import pk.jalnonix.BankDetailsActivity;
import pk.jalnonix.MovieDetailsTicketActivity;
import pk.jalnonix.MyRewardsActivity;
import pk.jalnonix.OrderActivity;
import pk.jalnonix.activities.BusScheduleTimingsActivity;
import pk.jalnonix.activities.BusSchedulesActivity;
import pk.jalnonix.activities.news.NewsActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeAddBalanceActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeBalanceActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeBankDetailsActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeBillPaymentActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeBusScheduleTimingsActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeBusSchedulesActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeMovieDetailsTicketActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeMyRewardsActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeNewsActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeOrderActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributefeedbackScreen;
import pk.jalnonix.feedback_screen;
import pk.jalnonix.more_feature.billPaymentsFeature.BillPaymentActivity;

/*
 * Dagger-generated component wiring. Each activity subcomponent has an implementation and a
 * factory; the implementation injects the activity's support and framework fragment injectors.
 */
public final class DaggerAppComponent implements AppComponent {



  /**
   * One subcomponent per BillPaymentActivity injection. It holds no fields, so building a new one
   * for each create call costs only the object itself.
   */
  private final class BillPaymentActivitySubcomponentImpl implements ActivityBuilderModule_ContributeBillPaymentActivity.BillPaymentActivitySubcomponent {

    /**
     * The activity argument is not kept. Injection acts only on the instance later passed to
     * inject, which may differ from this one.
     */
    private BillPaymentActivitySubcomponentImpl(BillPaymentActivity activity) {


    }

    /**
     * Builds a new dispatcher on every call from the component-wide class-keyed factory map, with
     * an empty string-keyed map. Fragments of this activity therefore resolve only bindings held
     * by DaggerAppComponent. Inside this class, this method hides the outer method of the same
     * name.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Entry point used when the activity is injected. The instance returned by the helper is
     * discarded here.
     */
    @Override
    public void inject(BillPaymentActivity activity) {
      injectBillPaymentActivity(activity);
    }

    /**
     * Both fragment injector fields are set before this returns, and the same instance comes back
     * unchanged.
     */
    private BillPaymentActivity injectBillPaymentActivity(BillPaymentActivity instance) {
      // This unqualified call resolves to this subcomponent's own method above, so the androidx
      // fragment dispatcher goes into the support slot.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The DaggerAppComponent.this qualifier is needed because the same-named method in this
      // class hides the outer one. Without it, the androidx dispatcher would be picked for the
      // framework fragment slot.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Nothing is cached, so every create call returns a separate subcomponent.
   */
  private final class BillPaymentActivitySubcomponentFactory implements ActivityBuilderModule_ContributeBillPaymentActivity.BillPaymentActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeBillPaymentActivity.BillPaymentActivitySubcomponent create(BillPaymentActivity activity) {
      // A null activity throws NullPointerException here, before any subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new BillPaymentActivitySubcomponentImpl(activity);
    }
  }



  /**
   * Same wiring as the bill-payment subcomponent, applied to BankDetailsActivity. It holds no
   * fields and does not keep the activity.
   */
  private final class BankDetailsActivitySubcomponentImpl implements ActivityBuilderModule_ContributeBankDetailsActivity.BankDetailsActivitySubcomponent {

    private BankDetailsActivitySubcomponentImpl(BankDetailsActivity activity) {


    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(BankDetailsActivity activity) {
      injectBankDetailsActivity(activity);
    }

    private BankDetailsActivity injectBankDetailsActivity(BankDetailsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The qualifier reaches the outer component's injector, which the same-named method in this
      // class would otherwise hide.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  private final class BankDetailsActivitySubcomponentFactory implements ActivityBuilderModule_ContributeBankDetailsActivity.BankDetailsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeBankDetailsActivity.BankDetailsActivitySubcomponent create(BankDetailsActivity activity) {
      // A null activity fails here, before construction.
      Preconditions.checkNotNull(activity);
      return new BankDetailsActivitySubcomponentImpl(activity);
    }
  }



  /**
   * Same wiring, applied to feedback_screen. The lowercase class name is carried unchanged into
   * the subcomponent and factory names.
   */
  private final class feedback_screenSubcomponentImpl implements ActivityBuilderModule_ContributefeedbackScreen.feedback_screenSubcomponent {

    private feedback_screenSubcomponentImpl(feedback_screen feedbackScreen) {


    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(feedback_screen feedbackScreen) {
      injectfeedback_screen(feedbackScreen);
    }

    private feedback_screen injectfeedback_screen(feedback_screen instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The outer component's injector goes into the framework slot, and this class's own injector
      // goes into the support slot.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  private final class feedback_screenSubcomponentFactory implements ActivityBuilderModule_ContributefeedbackScreen.feedback_screenSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributefeedbackScreen.feedback_screenSubcomponent create(feedback_screen feedbackScreen) {
      // A null feedback_screen fails here, before construction.
      Preconditions.checkNotNull(feedbackScreen);
      return new feedback_screenSubcomponentImpl(feedbackScreen);
    }
  }



  /**
   * Same wiring, applied to NewsActivity. Each create call gives a fresh, stateless subcomponent.
   */
  private final class NewsActivitySubcomponentImpl implements ActivityBuilderModule_ContributeNewsActivity.NewsActivitySubcomponent {

    private NewsActivitySubcomponentImpl(NewsActivity activity) {


    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(NewsActivity activity) {
      injectNewsActivity(activity);
    }

    private NewsActivity injectNewsActivity(NewsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The qualifier is required so that this uses the outer injector and not the hiding method
      // in this class.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  private final class NewsActivitySubcomponentFactory implements ActivityBuilderModule_ContributeNewsActivity.NewsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeNewsActivity.NewsActivitySubcomponent create(NewsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NewsActivitySubcomponentImpl(activity);
    }
  }



  /**
   * Same wiring, applied to MyRewardsActivity. The activity is not stored.
   */
  private final class MyRewardsActivitySubcomponentImpl implements ActivityBuilderModule_ContributeMyRewardsActivity.MyRewardsActivitySubcomponent {

    private MyRewardsActivitySubcomponentImpl(MyRewardsActivity activity) {


    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(MyRewardsActivity activity) {
      injectMyRewardsActivity(activity);
    }

    private MyRewardsActivity injectMyRewardsActivity(MyRewardsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The framework slot takes the component-level injector, not the androidx one built in this
      // class.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  private final class MyRewardsActivitySubcomponentFactory implements ActivityBuilderModule_ContributeMyRewardsActivity.MyRewardsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeMyRewardsActivity.MyRewardsActivitySubcomponent create(MyRewardsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MyRewardsActivitySubcomponentImpl(activity);
    }
  }



  /**
   * Same wiring, applied to AddBalanceActivity. Every injection builds a new dispatcher from the
   * component-wide map.
   */
  private final class AddBalanceActivitySubcomponentImpl implements ActivityBuilderModule_ContributeAddBalanceActivity.AddBalanceActivitySubcomponent {

    private AddBalanceActivitySubcomponentImpl(AddBalanceActivity activity) {


    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(AddBalanceActivity activity) {
      injectAddBalanceActivity(activity);
    }

    private AddBalanceActivity injectAddBalanceActivity(AddBalanceActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The qualifier selects the outer component's injector for the framework slot.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  private final class AddBalanceActivitySubcomponentFactory implements ActivityBuilderModule_ContributeAddBalanceActivity.AddBalanceActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeAddBalanceActivity.AddBalanceActivitySubcomponent create(AddBalanceActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AddBalanceActivitySubcomponentImpl(activity);
    }
  }



  /**
   * Same wiring, applied to BalanceActivity. The subcomponent holds no state.
   */
  private final class BalanceActivitySubcomponentImpl implements ActivityBuilderModule_ContributeBalanceActivity.BalanceActivitySubcomponent {

    private BalanceActivitySubcomponentImpl(BalanceActivity activity) {


    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(BalanceActivity activity) {
      injectBalanceActivity(activity);
    }

    private BalanceActivity injectBalanceActivity(BalanceActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // Removing the qualifier would bind this class's androidx injector in place of the outer
      // one.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  private final class BalanceActivitySubcomponentFactory implements ActivityBuilderModule_ContributeBalanceActivity.BalanceActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeBalanceActivity.BalanceActivitySubcomponent create(BalanceActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BalanceActivitySubcomponentImpl(activity);
    }
  }



  /**
   * Same wiring, applied to OrderActivity. The activity passed to create is not kept.
   */
  private final class OrderActivitySubcomponentImpl implements ActivityBuilderModule_ContributeOrderActivity.OrderActivitySubcomponent {

    private OrderActivitySubcomponentImpl(OrderActivity activity) {


    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(OrderActivity activity) {
      injectOrderActivity(activity);
    }

    private OrderActivity injectOrderActivity(OrderActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The qualifier reaches the outer component's injector, bypassing the same-named method
      // here.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  private final class OrderActivitySubcomponentFactory implements ActivityBuilderModule_ContributeOrderActivity.OrderActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeOrderActivity.OrderActivitySubcomponent create(OrderActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OrderActivitySubcomponentImpl(activity);
    }
  }



  /**
   * Same wiring, applied to MovieDetailsTicketActivity. A new dispatcher is built per injection.
   */
  private final class MovieDetailsTicketActivitySubcomponentImpl implements ActivityBuilderModule_ContributeMovieDetailsTicketActivity.MovieDetailsTicketActivitySubcomponent {

    private MovieDetailsTicketActivitySubcomponentImpl(MovieDetailsTicketActivity activity) {


    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(MovieDetailsTicketActivity activity) {
      injectMovieDetailsTicketActivity(activity);
    }

    private MovieDetailsTicketActivity injectMovieDetailsTicketActivity(MovieDetailsTicketActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The framework slot takes the outer component's injector, reached through the qualifier.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  private final class MovieDetailsTicketActivitySubcomponentFactory implements ActivityBuilderModule_ContributeMovieDetailsTicketActivity.MovieDetailsTicketActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeMovieDetailsTicketActivity.MovieDetailsTicketActivitySubcomponent create(MovieDetailsTicketActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MovieDetailsTicketActivitySubcomponentImpl(activity);
    }
  }



  /**
   * Same wiring, applied to BusSchedulesActivity. It holds no fields and does not keep the
   * activity.
   */
  private final class BusSchedulesActivitySubcomponentImpl implements ActivityBuilderModule_ContributeBusSchedulesActivity.BusSchedulesActivitySubcomponent {

    private BusSchedulesActivitySubcomponentImpl(BusSchedulesActivity activity) {


    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(BusSchedulesActivity activity) {
      injectBusSchedulesActivity(activity);
    }

    private BusSchedulesActivity injectBusSchedulesActivity(BusSchedulesActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The qualifier is needed because this class's method of the same name hides the outer one.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  private final class BusSchedulesActivitySubcomponentFactory implements ActivityBuilderModule_ContributeBusSchedulesActivity.BusSchedulesActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeBusSchedulesActivity.BusSchedulesActivitySubcomponent create(BusSchedulesActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BusSchedulesActivitySubcomponentImpl(activity);
    }
  }



  /**
   * Same wiring, applied to BusScheduleTimingsActivity. Each create call yields an independent
   * subcomponent.
   */
  private final class BusScheduleTimingsActivitySubcomponentImpl implements ActivityBuilderModule_ContributeBusScheduleTimingsActivity.BusScheduleTimingsActivitySubcomponent {

    private BusScheduleTimingsActivitySubcomponentImpl(BusScheduleTimingsActivity activity) {


    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(BusScheduleTimingsActivity activity) {
      injectBusScheduleTimingsActivity(activity);
    }

    private BusScheduleTimingsActivity injectBusScheduleTimingsActivity(BusScheduleTimingsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The outer component's injector goes into the framework slot, reached through the
      // qualifier.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  private final class BusScheduleTimingsActivitySubcomponentFactory implements ActivityBuilderModule_ContributeBusScheduleTimingsActivity.BusScheduleTimingsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeBusScheduleTimingsActivity.BusScheduleTimingsActivitySubcomponent create(BusScheduleTimingsActivity activity) {
      // A null activity fails here, before any subcomponent is constructed.
      Preconditions.checkNotNull(activity);
      return new BusScheduleTimingsActivitySubcomponentImpl(activity);
    }
  }

}
