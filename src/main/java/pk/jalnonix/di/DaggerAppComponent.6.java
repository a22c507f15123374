package pk.jalnonix.di;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import java.util.Collections;
import pk.jalnonix.CashInvoicesActivity;
import pk.jalnonix.CashInvoicesOnlyActivity;
import pk.jalnonix.ConfirmPhoneActivity;
import pk.jalnonix.CreditCardActivity;
import pk.jalnonix.CreditCardWebview;
import pk.jalnonix.EditActivity;
import pk.jalnonix.FullScreenPromoActivity;
import pk.jalnonix.GetOffersActivity;
import pk.jalnonix.activities.FoodListingActivity;
import pk.jalnonix.activities.IdentityVerification;
import pk.jalnonix.activities.news.EventoRegisterationActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeCashInvoicesActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeCashInvoicesOnlyActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeConfirmPhoneActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeCreditCardActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeCreditCardWebview;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeEditActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeEventoRegisterationActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeFoodListingActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeFullScreenPromoActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeGetOffersActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeIdentityVerification;

/**
 * Each activity listed here gets a nested subcomponent and a factory that builds it. Every inject
 * method fills in the two fragment-injector fields that DaggerAppCompatActivity declares, then
 * hands the activity back.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Subcomponent for IdentityVerification. One instance is made per create call on its factory,
   * and nothing is cached between calls.
   */
  private final class IdentityVerificationSubcomponentImpl implements ActivityBuilderModule_ContributeIdentityVerification.IdentityVerificationSubcomponent {
    private IdentityVerificationSubcomponentImpl(IdentityVerification instance) {

    }

  /**
   * The injected activity is returned by the helper below but dropped here, because this interface
   * method returns void.
   */
  @Override
  public void inject(IdentityVerification instance) {
    injectIdentityVerification(instance);
  }

 /**
  * Both fragment-injector fields are set before the activity is returned. This lets the activity
  * dispatch fragment injection through either field.
  */
 private IdentityVerification injectIdentityVerification(IdentityVerification instance) {
  // The unqualified call resolves to this nested class's own
  // getDispatchingAndroidInjectorOfFragment. Java lets a method in an inner class hide same-named
  // methods of the enclosing class.
  DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
  // The explicit DaggerAppComponent.this qualifier is what reaches the enclosing component's
  // method. Removing it would silently switch this field to the nested method used on the previous
  // line.
  DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
  return instance;
}

/**
 * A fresh DispatchingAndroidInjector is built on every call, so the two fields above never share
 * an instance through this method. The class-keyed map comes from the enclosing component, and the
 * second map passed is empty, so it adds no entries of its own.
 */
private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
  return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
}

}

  /**
   * Factory for the IdentityVerification subcomponent. Each create call yields a new, independent
   * subcomponent.
   */
  private final class IdentityVerificationSubcomponentFactory implements ActivityBuilderModule_ContributeIdentityVerification.IdentityVerificationSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeIdentityVerification.IdentityVerificationSubcomponent create(IdentityVerification instance) {
      // A null activity fails here with NullPointerException, so it never reaches the subcomponent
      // constructor.
      Preconditions.checkNotNull(instance);
      return new IdentityVerificationSubcomponentImpl(instance);
    }
  }

  /**
   * Same shape as the IdentityVerification subcomponent, for GetOffersActivity.
   */
  private final class GetOffersActivitySubcomponentImpl implements ActivityBuilderModule_ContributeGetOffersActivity.GetOffersActivitySubcomponent {
    private GetOffersActivitySubcomponentImpl(GetOffersActivity instance) {

    }

  @Override
  public void inject(GetOffersActivity instance) {
    injectGetOffersActivity(instance);
  }

 private GetOffersActivity injectGetOffersActivity(GetOffersActivity instance) {
  DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
  // The qualified call targets the enclosing component, not the nested method used on the line
  // above.
  DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
  return instance;
}

/**
 * Builds a new injector per call from the enclosing component's class-keyed map and an empty
 * second map.
 */
private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
  return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
}

}

  private final class GetOffersActivitySubcomponentFactory implements ActivityBuilderModule_ContributeGetOffersActivity.GetOffersActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeGetOffersActivity.GetOffersActivitySubcomponent create(GetOffersActivity instance) {
      // A null activity throws NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new GetOffersActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Same shape as the IdentityVerification subcomponent, for FullScreenPromoActivity.
   */
  private final class FullScreenPromoActivitySubcomponentImpl implements ActivityBuilderModule_ContributeFullScreenPromoActivity.FullScreenPromoActivitySubcomponent {
    private FullScreenPromoActivitySubcomponentImpl(FullScreenPromoActivity instance) {

    }

  @Override
  public void inject(FullScreenPromoActivity instance) {
    injectFullScreenPromoActivity(instance);
  }

 private FullScreenPromoActivity injectFullScreenPromoActivity(FullScreenPromoActivity instance) {
  DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
  // The qualifier selects the enclosing component's method over the nested one of the same name.
  DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
  return instance;
}

private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
  return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
}

}

  private final class FullScreenPromoActivitySubcomponentFactory implements ActivityBuilderModule_ContributeFullScreenPromoActivity.FullScreenPromoActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeFullScreenPromoActivity.FullScreenPromoActivitySubcomponent create(FullScreenPromoActivity instance) {
      // A null activity is rejected with NullPointerException.
      Preconditions.checkNotNull(instance);
      return new FullScreenPromoActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Same shape as the IdentityVerification subcomponent, for FoodListingActivity.
   */
  private final class FoodListingActivitySubcomponentImpl implements ActivityBuilderModule_ContributeFoodListingActivity.FoodListingActivitySubcomponent {
    private FoodListingActivitySubcomponentImpl(FoodListingActivity instance) {

    }

  @Override
  public void inject(FoodListingActivity instance) {
    injectFoodListingActivity(instance);
  }

 private FoodListingActivity injectFoodListingActivity(FoodListingActivity instance) {
  DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
  // The qualifier selects the enclosing component's method over the nested one of the same name.
  DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
  return instance;
}

private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
  return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
}

}

  private final class FoodListingActivitySubcomponentFactory implements ActivityBuilderModule_ContributeFoodListingActivity.FoodListingActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeFoodListingActivity.FoodListingActivitySubcomponent create(FoodListingActivity instance) {
      // A null activity is rejected with NullPointerException.
      Preconditions.checkNotNull(instance);
      return new FoodListingActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Same shape as the IdentityVerification subcomponent, for EventoRegisterationActivity.
   */
  private final class EventoRegisterationActivitySubcomponentImpl implements ActivityBuilderModule_ContributeEventoRegisterationActivity.EventoRegisterationActivitySubcomponent {
    private EventoRegisterationActivitySubcomponentImpl(EventoRegisterationActivity instance) {

    }

  @Override
  public void inject(EventoRegisterationActivity instance) {
    injectEventoRegisterationActivity(instance);
  }

 private EventoRegisterationActivity injectEventoRegisterationActivity(EventoRegisterationActivity instance) {
  DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
  // The qualifier selects the enclosing component's method over the nested one of the same name.
  DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
  return instance;
}

private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
  return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
}

}

  private final class EventoRegisterationActivitySubcomponentFactory implements ActivityBuilderModule_ContributeEventoRegisterationActivity.EventoRegisterationActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeEventoRegisterationActivity.EventoRegisterationActivitySubcomponent create(EventoRegisterationActivity instance) {
      // A null activity is rejected with NullPointerException.
      Preconditions.checkNotNull(instance);
      return new EventoRegisterationActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Same shape as the IdentityVerification subcomponent, for CreditCardWebview.
   */
  private final class CreditCardWebviewSubcomponentImpl implements ActivityBuilderModule_ContributeCreditCardWebview.CreditCardWebviewSubcomponent {
    private CreditCardWebviewSubcomponentImpl(CreditCardWebview instance) {

    }

  @Override
  public void inject(CreditCardWebview instance) {
    injectCreditCardWebview(instance);
  }

 private CreditCardWebview injectCreditCardWebview(CreditCardWebview instance) {
  DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
  // The qualifier selects the enclosing component's method over the nested one of the same name.
  DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
  return instance;
}

private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
  return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
}

}

  private final class CreditCardWebviewSubcomponentFactory implements ActivityBuilderModule_ContributeCreditCardWebview.CreditCardWebviewSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeCreditCardWebview.CreditCardWebviewSubcomponent create(CreditCardWebview instance) {
      // A null activity is rejected with NullPointerException.
      Preconditions.checkNotNull(instance);
      return new CreditCardWebviewSubcomponentImpl(instance);
    }
  }

  /**
   * Same shape as the IdentityVerification subcomponent, for EditActivity.
   */
  private final class EditActivitySubcomponentImpl implements ActivityBuilderModule_ContributeEditActivity.EditActivitySubcomponent {
    private EditActivitySubcomponentImpl(EditActivity instance) {

    }

  @Override
  public void inject(EditActivity instance) {
    injectEditActivity(instance);
  }

 private EditActivity injectEditActivity(EditActivity instance) {
  DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
  // The qualifier selects the enclosing component's method over the nested one of the same name.
  DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
  return instance;
}

private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
  return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
}

}

  private final class EditActivitySubcomponentFactory implements ActivityBuilderModule_ContributeEditActivity.EditActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeEditActivity.EditActivitySubcomponent create(EditActivity instance) {
      // A null activity is rejected with NullPointerException.
      Preconditions.checkNotNull(instance);
      return new EditActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Same shape as the IdentityVerification subcomponent, for CreditCardActivity.
   */
  private final class CreditCardActivitySubcomponentImpl implements ActivityBuilderModule_ContributeCreditCardActivity.CreditCardActivitySubcomponent {
    private CreditCardActivitySubcomponentImpl(CreditCardActivity instance) {

    }

  @Override
  public void inject(CreditCardActivity instance) {
    injectCreditCardActivity(instance);
  }

 private CreditCardActivity injectCreditCardActivity(CreditCardActivity instance) {
  DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
  // The qualifier selects the enclosing component's method over the nested one of the same name.
  DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
  return instance;
}

private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
  return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
}

}

  private final class CreditCardActivitySubcomponentFactory implements ActivityBuilderModule_ContributeCreditCardActivity.CreditCardActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeCreditCardActivity.CreditCardActivitySubcomponent create(CreditCardActivity instance) {
      // A null activity is rejected with NullPointerException.
      Preconditions.checkNotNull(instance);
      return new CreditCardActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Same shape as the IdentityVerification subcomponent, for ConfirmPhoneActivity.
   */
  private final class ConfirmPhoneActivitySubcomponentImpl implements ActivityBuilderModule_ContributeConfirmPhoneActivity.ConfirmPhoneActivitySubcomponent {
    private ConfirmPhoneActivitySubcomponentImpl(ConfirmPhoneActivity instance) {

    }

  @Override
  public void inject(ConfirmPhoneActivity instance) {
    injectConfirmPhoneActivity(instance);
  }

 private ConfirmPhoneActivity injectConfirmPhoneActivity(ConfirmPhoneActivity instance) {
  DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
  // The qualifier selects the enclosing component's method over the nested one of the same name.
  DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
  return instance;
}

private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
  return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
}

}

  private final class ConfirmPhoneActivitySubcomponentFactory implements ActivityBuilderModule_ContributeConfirmPhoneActivity.ConfirmPhoneActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeConfirmPhoneActivity.ConfirmPhoneActivitySubcomponent create(ConfirmPhoneActivity instance) {
      // A null activity is rejected with NullPointerException.
      Preconditions.checkNotNull(instance);
      return new ConfirmPhoneActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Same shape as the IdentityVerification subcomponent, for CashInvoicesOnlyActivity.
   */
  private final class CashInvoicesOnlyActivitySubcomponentImpl implements ActivityBuilderModule_ContributeCashInvoicesOnlyActivity.CashInvoicesOnlyActivitySubcomponent {
    private CashInvoicesOnlyActivitySubcomponentImpl(CashInvoicesOnlyActivity instance) {

    }

  @Override
  public void inject(CashInvoicesOnlyActivity instance) {
    injectCashInvoicesOnlyActivity(instance);
  }

 private CashInvoicesOnlyActivity injectCashInvoicesOnlyActivity(CashInvoicesOnlyActivity instance) {
  DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
  // The qualifier selects the enclosing component's method over the nested one of the same name.
  DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
  return instance;
}

private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
  return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
}

}

  private final class CashInvoicesOnlyActivitySubcomponentFactory implements ActivityBuilderModule_ContributeCashInvoicesOnlyActivity.CashInvoicesOnlyActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeCashInvoicesOnlyActivity.CashInvoicesOnlyActivitySubcomponent create(CashInvoicesOnlyActivity instance) {
      // A null activity is rejected with NullPointerException.
      Preconditions.checkNotNull(instance);
      return new CashInvoicesOnlyActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Same shape as the IdentityVerification subcomponent, for CashInvoicesActivity.
   */
  private final class CashInvoicesActivitySubcomponentImpl implements ActivityBuilderModule_ContributeCashInvoicesActivity.CashInvoicesActivitySubcomponent {
    private CashInvoicesActivitySubcomponentImpl(CashInvoicesActivity instance) {

    }

  @Override
  public void inject(CashInvoicesActivity instance) {
    injectCashInvoicesActivity(instance);
  }

 private CashInvoicesActivity injectCashInvoicesActivity(CashInvoicesActivity instance) {
  DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
  // The qualifier selects the enclosing component's method over the nested one of the same name.
  DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
  return instance;
}

private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
  return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
}

}

  private final class CashInvoicesActivitySubcomponentFactory implements ActivityBuilderModule_ContributeCashInvoicesActivity.CashInvoicesActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeCashInvoicesActivity.CashInvoicesActivitySubcomponent create(CashInvoicesActivity instance) {
      // A null activity is rejected with NullPointerException.
      Preconditions.checkNotNull(instance);
      return new CashInvoicesActivitySubcomponentImpl(instance);
    }
  }
}
