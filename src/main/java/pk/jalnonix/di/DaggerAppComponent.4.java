package pk.jalnonix.di;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import java.util.Collections;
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
import pk.jalnonix.activities.OrderTermsActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributQuickAddKeenuActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeOrderBus;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeOrderTermsActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeQuickAddEasypayActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeQuickAddMobiCashActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeQuickPayEasypayActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeQuickPayFinpayActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeQuickPayHBLActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeQuickPayKeenuActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeQuickPayMobiWalletActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeReferYourFriendActivity;

/**
 * Root component. Each nested factory builds a subcomponent for one activity type, and each
 * subcomponent injects fields only into the instance it is handed. The nested classes are
 * non-static so they can reach this component's factory map and fragment injector through
 * DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Factory for the OrderBus subcomponent. Each call returns a new subcomponent, so no two
   * injected instances share one.
   */
  private final class OrderBusSubcomponentFactory
      implements ActivityBuilderModule_ContributeOrderBus.OrderBusSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeOrderBus.OrderBusSubcomponent create(OrderBus bus) {
      // A null bus fails here with NullPointerException, before any subcomponent is built, so null
      // never reaches the injection step.
      Preconditions.checkNotNull(bus);
      return new OrderBusSubcomponentImpl(bus);
    }
  }

  /**
   * Subcomponent for OrderBus. It holds no state of its own; everything it injects is obtained
   * from the enclosing component at injection time.
   */
  private final class OrderBusSubcomponentImpl
      implements ActivityBuilderModule_ContributeOrderBus.OrderBusSubcomponent {
    /**
     * The bus is taken to match the factory signature but is not stored. Nothing this subcomponent
     * provides depends on the particular instance.
     */
    private OrderBusSubcomponentImpl(OrderBus bus) {}

    /**
     * Builds a new DispatchingAndroidInjector on every call instead of caching one. The
     * class-keyed factory map comes from the outer component and the class-name-keyed map is
     * empty. A fragment can therefore be injected here only if the outer map has an entry for its
     * class.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(OrderBus bus) {
      // The returned instance is ignored. Injection works by setting fields on the same object the
      // caller passed in.
      injectOrderBus(bus);
    }

    /**
     * Sets both fragment-injector fields on the given instance and returns that same object.
     */
    private OrderBus injectOrderBus(OrderBus instance) {
      // The support-library fragment injector is built by this subcomponent, from the outer
      // component's map.
      DaggerAppCompatActivity_MembersInjector.<OrderBus>injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The framework fragment injector comes from the outer component, not from this
      // subcomponent's method of the same name. The qualified DaggerAppComponent.this call is what
      // selects it, so dropping the qualifier would silently switch to the local method.
      DaggerAppCompatActivity_MembersInjector.<OrderBus>injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Same rules as the OrderBus factory: a null activity throws NullPointerException, and otherwise
   * a new subcomponent is created per call.
   */
  private final class OrderTermsActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeOrderTermsActivity.OrderTermsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeOrderTermsActivity.OrderTermsActivitySubcomponent create(OrderTermsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OrderTermsActivitySubcomponentImpl(activity);
    }
  }

  private final class OrderTermsActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeOrderTermsActivity.OrderTermsActivitySubcomponent {
    /**
     * The activity is not kept; this subcomponent stays stateless like the others.
     */
    private OrderTermsActivitySubcomponentImpl(OrderTermsActivity activity) {}

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(OrderTermsActivity activity) {
      injectOrderTermsActivity(activity);
    }

    private OrderTermsActivity injectOrderTermsActivity(OrderTermsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.<OrderTermsActivity>injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // Qualified call: the outer component's fragment injector, not this subcomponent's.
      DaggerAppCompatActivity_MembersInjector.<OrderTermsActivity>injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Null-checked factory returning a new subcomponent per QuickAddEasypayActivity.
   */
  private final class QuickAddEasypayActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeQuickAddEasypayActivity.QuickAddEasypayActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeQuickAddEasypayActivity.QuickAddEasypayActivitySubcomponent create(
        QuickAddEasypayActivity activity) {
      Preconditions.checkNotNull(activity);
      return new QuickAddEasypayActivitySubcomponentImpl(activity);
    }
  }

  private final class QuickAddEasypayActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeQuickAddEasypayActivity.QuickAddEasypayActivitySubcomponent {
    private QuickAddEasypayActivitySubcomponentImpl(QuickAddEasypayActivity activity) {}

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(QuickAddEasypayActivity activity) {
      injectQuickAddEasypayActivity(activity);
    }

    private QuickAddEasypayActivity injectQuickAddEasypayActivity(QuickAddEasypayActivity instance) {
      DaggerAppCompatActivity_MembersInjector.<QuickAddEasypayActivity>injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // Framework fragment injector taken from the outer component through the qualified call.
      DaggerAppCompatActivity_MembersInjector.<QuickAddEasypayActivity>injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Null-checked factory returning a new subcomponent per QuickAddKeenuActivity. The contributing
   * module's type name is used exactly as declared.
   */
  private final class QuickAddKeenuActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributQuickAddKeenuActivity.QuickAddKeenuActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributQuickAddKeenuActivity.QuickAddKeenuActivitySubcomponent create(
        QuickAddKeenuActivity activity) {
      Preconditions.checkNotNull(activity);
      return new QuickAddKeenuActivitySubcomponentImpl(activity);
    }
  }

  private final class QuickAddKeenuActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributQuickAddKeenuActivity.QuickAddKeenuActivitySubcomponent {
    private QuickAddKeenuActivitySubcomponentImpl(QuickAddKeenuActivity activity) {}

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(QuickAddKeenuActivity activity) {
      injectQuickAddKeenuActivity(activity);
    }

    private QuickAddKeenuActivity injectQuickAddKeenuActivity(QuickAddKeenuActivity instance) {
      DaggerAppCompatActivity_MembersInjector.<QuickAddKeenuActivity>injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // Framework fragment injector taken from the outer component through the qualified call.
      DaggerAppCompatActivity_MembersInjector.<QuickAddKeenuActivity>injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Null-checked factory returning a new subcomponent per QuickAddMobiCashActivity.
   */
  private final class QuickAddMobiCashActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeQuickAddMobiCashActivity.QuickAddMobiCashActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeQuickAddMobiCashActivity.QuickAddMobiCashActivitySubcomponent create(
        QuickAddMobiCashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new QuickAddMobiCashActivitySubcomponentImpl(activity);
    }
  }

  private final class QuickAddMobiCashActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeQuickAddMobiCashActivity.QuickAddMobiCashActivitySubcomponent {
    private QuickAddMobiCashActivitySubcomponentImpl(QuickAddMobiCashActivity activity) {}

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
      DaggerAppCompatActivity_MembersInjector.<QuickAddMobiCashActivity>injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // Framework fragment injector taken from the outer component through the qualified call.
      DaggerAppCompatActivity_MembersInjector.<QuickAddMobiCashActivity>injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Null-checked factory returning a new subcomponent per QuickPayFinpayActivity.
   */
  private final class QuickPayFinpayActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeQuickPayFinpayActivity.QuickPayFinpayActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeQuickPayFinpayActivity.QuickPayFinpayActivitySubcomponent create(
        QuickPayFinpayActivity activity) {
      Preconditions.checkNotNull(activity);
      return new QuickPayFinpayActivitySubcomponentImpl(activity);
    }
  }

  private final class QuickPayFinpayActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeQuickPayFinpayActivity.QuickPayFinpayActivitySubcomponent {
    private QuickPayFinpayActivitySubcomponentImpl(QuickPayFinpayActivity activity) {}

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
      DaggerAppCompatActivity_MembersInjector.<QuickPayFinpayActivity>injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // Framework fragment injector taken from the outer component through the qualified call.
      DaggerAppCompatActivity_MembersInjector.<QuickPayFinpayActivity>injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Null-checked factory returning a new subcomponent per QuickPayHBLActivity.
   */
  private final class QuickPayHBLActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeQuickPayHBLActivity.QuickPayHBLActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeQuickPayHBLActivity.QuickPayHBLActivitySubcomponent create(
        QuickPayHBLActivity activity) {
      Preconditions.checkNotNull(activity);
      return new QuickPayHBLActivitySubcomponentImpl(activity);
    }
  }

  private final class QuickPayHBLActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeQuickPayHBLActivity.QuickPayHBLActivitySubcomponent {
    private QuickPayHBLActivitySubcomponentImpl(QuickPayHBLActivity activity) {}

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(QuickPayHBLActivity activity) {
      injectQuickPayHBLActivity(activity);
    }

    private QuickPayHBLActivity injectQuickPayHBLActivity(QuickPayHBLActivity instance) {
      DaggerAppCompatActivity_MembersInjector.<QuickPayHBLActivity>injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // Framework fragment injector taken from the outer component through the qualified call.
      DaggerAppCompatActivity_MembersInjector.<QuickPayHBLActivity>injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Null-checked factory returning a new subcomponent per QuickPayKeenuActivity.
   */
  private final class QuickPayKeenuActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeQuickPayKeenuActivity.QuickPayKeenuActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeQuickPayKeenuActivity.QuickPayKeenuActivitySubcomponent create(
        QuickPayKeenuActivity activity) {
      Preconditions.checkNotNull(activity);
      return new QuickPayKeenuActivitySubcomponentImpl(activity);
    }
  }

  private final class QuickPayKeenuActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeQuickPayKeenuActivity.QuickPayKeenuActivitySubcomponent {
    private QuickPayKeenuActivitySubcomponentImpl(QuickPayKeenuActivity activity) {}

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
      // Framework fragment injector taken from the outer component through the qualified call.
      DaggerAppCompatActivity_MembersInjector.<QuickPayKeenuActivity>injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Null-checked factory returning a new subcomponent per QuickPayEasypayActivity.
   */
  private final class QuickPayEasypayActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeQuickPayEasypayActivity.QuickPayEasypayActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeQuickPayEasypayActivity.QuickPayEasypayActivitySubcomponent create(
        QuickPayEasypayActivity activity) {
      Preconditions.checkNotNull(activity);
      return new QuickPayEasypayActivitySubcomponentImpl(activity);
    }
  }

  private final class QuickPayEasypayActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeQuickPayEasypayActivity.QuickPayEasypayActivitySubcomponent {
    private QuickPayEasypayActivitySubcomponentImpl(QuickPayEasypayActivity activity) {}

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
      DaggerAppCompatActivity_MembersInjector.<QuickPayEasypayActivity>injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // Framework fragment injector taken from the outer component through the qualified call.
      DaggerAppCompatActivity_MembersInjector.<QuickPayEasypayActivity>injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Null-checked factory returning a new subcomponent per QuickPayMobiWalletActivity.
   */
  private final class QuickPayMobiWalletActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeQuickPayMobiWalletActivity.QuickPayMobiWalletActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeQuickPayMobiWalletActivity.QuickPayMobiWalletActivitySubcomponent create(
        QuickPayMobiWalletActivity activity) {
      Preconditions.checkNotNull(activity);
      return new QuickPayMobiWalletActivitySubcomponentImpl(activity);
    }
  }

  private final class QuickPayMobiWalletActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeQuickPayMobiWalletActivity.QuickPayMobiWalletActivitySubcomponent {
    private QuickPayMobiWalletActivitySubcomponentImpl(QuickPayMobiWalletActivity activity) {}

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
      DaggerAppCompatActivity_MembersInjector.<QuickPayMobiWalletActivity>injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // Framework fragment injector taken from the outer component through the qualified call.
      DaggerAppCompatActivity_MembersInjector.<QuickPayMobiWalletActivity>injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Factory for ReferYourFriendActivity. Like the others, it rejects a null activity with
   * NullPointerException and returns a new subcomponent on every call.
   */
  private final class ReferYourFriendActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeReferYourFriendActivity.ReferYourFriendActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeReferYourFriendActivity.ReferYourFriendActivitySubcomponent create(
        ReferYourFriendActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ReferYourFriendActivitySubcomponentImpl(activity);
    }
  }
}
