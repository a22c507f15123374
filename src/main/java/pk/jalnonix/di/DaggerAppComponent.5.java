package pk.jalnonix.di;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import java.util.Collections;
import pk.jalnonix.InvoiceActivity;
import pk.jalnonix.KeenuWebview;
import pk.jalnonix.LoginActivityMain;
import pk.jalnonix.MovieDetailNewSection.MovieDetailUpdatedActivity;
import pk.jalnonix.MovieTrailerDetailsActivity;
import pk.jalnonix.Movies;
import pk.jalnonix.MyOrdersScreen.MyTicketsActivity;
import pk.jalnonix.MyOrdersScreen.MyTicketsActivityBackUp;
import pk.jalnonix.MyRatingActivity;
import pk.jalnonix.activities.MoviesNewStructure;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeInvoiceActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeKeenuWebview;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeLoginActivityMain;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeMerchantListActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeMovieDetailUpdatedActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeMovieTrailerDetailsActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeMovies;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeMoviesNewStructure;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeMyRatingActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeMyTicketsActivity;
import pk.jalnonix.di.activitylevel.ActivityBuilderModule_ContributeMyTicketsActivityBackUp;
import pk.jalnonix.payninja_feature.MerchantListActivity;

// Nested subcomponent implementations and factories that inject several activities and the keenu webview
// with the support and framework fragment injectors.
public final class DaggerAppComponent implements AppComponent {

  /**
   * Each call builds a new InvoiceActivity subcomponent. Nothing is cached, so every activity
   * instance gets its own subcomponent.
   */
  private final class InvoiceActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeInvoiceActivity.InvoiceActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeInvoiceActivity.InvoiceActivitySubcomponent create(InvoiceActivity activity) {
      // A null activity fails here with a NullPointerException, before any subcomponent exists.
      Preconditions.checkNotNull(activity);
      return new InvoiceActivitySubcomponentImpl(activity);
    }
  }

  /**
   * This subcomponent has no fields. Every binding it hands out comes from the enclosing
   * DaggerAppComponent, so it adds nothing specific to the activity.
   */
  private final class InvoiceActivitySubcomponentImpl implements ActivityBuilderModule_ContributeInvoiceActivity.InvoiceActivitySubcomponent {
    /**
     * The activity is not stored. inject receives the instance to fill in as its own argument.
     */
    private InvoiceActivitySubcomponentImpl(InvoiceActivity activity) {

    }

    /**
     * This builds a new dispatching injector on every call, so no two injections share one. The
     * class-keyed map comes from the enclosing component. The string-keyed map is always empty, so
     * fragments are matched only by their class.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(){
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(InvoiceActivity activity) {
      // The instance returned by the helper is ignored, and the activity is filled in place.
      injectInvoiceActivity(activity);
    }

    /**
     * This sets both fragment injectors on the given activity and returns that same instance.
     */
    private InvoiceActivity injectInvoiceActivity(InvoiceActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The DaggerAppComponent.this qualifier is required. An unqualified call would resolve to
      // this subcomponent's own method of the same name and pass the androidx-typed injector built
      // above, not the enclosing component's.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * This works like the InvoiceActivity factory: one new subcomponent per call, with a null
   * webview rejected up front.
   */
  private final class KeenuWebviewSubcomponentFactory
      implements ActivityBuilderModule_ContributeKeenuWebview.KeenuWebviewSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeKeenuWebview.KeenuWebviewSubcomponent create(KeenuWebview webview) {
      Preconditions.checkNotNull(webview);
      return new KeenuWebviewSubcomponentImpl(webview);
    }
  }

  /**
   * The webview argument is not kept. Fragment bindings come from the enclosing component's map,
   * as for the other activities here.
   */
  private final class KeenuWebviewSubcomponentImpl implements ActivityBuilderModule_ContributeKeenuWebview.KeenuWebviewSubcomponent {
    private KeenuWebviewSubcomponentImpl(KeenuWebview webview) {

    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(){
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(KeenuWebview webview) {
      injectKeenuWebview(webview);
    }

    private KeenuWebview injectKeenuWebview(KeenuWebview instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // Keep the outer qualifier here too, or the call binds to the method declared just above.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Each call returns a new LoginActivityMain subcomponent, and a null activity throws before
   * construction.
   */
  private final class LoginActivityMainSubcomponentFactory
      implements ActivityBuilderModule_ContributeLoginActivityMain.LoginActivityMainSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeLoginActivityMain.LoginActivityMainSubcomponent create(LoginActivityMain activity) {
      Preconditions.checkNotNull(activity);
      return new LoginActivityMainSubcomponentImpl(activity);
    }
  }

  /**
   * This subcomponent is stateless, like the others, and each inject builds a fresh fragment
   * injector.
   */
  private final class LoginActivityMainSubcomponentImpl implements ActivityBuilderModule_ContributeLoginActivityMain.LoginActivityMainSubcomponent {
    private LoginActivityMainSubcomponentImpl(LoginActivityMain activity) {

    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(){
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(LoginActivityMain activity) {
      injectLoginActivityMain(activity);
    }

    private LoginActivityMain injectLoginActivityMain(LoginActivityMain instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The framework fragment injector must come from the enclosing component, which the
      // qualifier selects over the inner method of the same name.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Each call returns a new MerchantListActivity subcomponent, and a null activity throws
   * immediately.
   */
  private final class MerchantListActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeMerchantListActivity.MerchantListActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeMerchantListActivity.MerchantListActivitySubcomponent create(MerchantListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MerchantListActivitySubcomponentImpl(activity);
    }
  }

  /**
   * This subcomponent keeps no state. The map it dispatches on belongs to the enclosing component.
   */
  private final class MerchantListActivitySubcomponentImpl implements ActivityBuilderModule_ContributeMerchantListActivity.MerchantListActivitySubcomponent {
    private MerchantListActivitySubcomponentImpl(MerchantListActivity activity) {

    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(){
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(MerchantListActivity activity) {
      injectMerchantListActivity(activity);
    }

    private MerchantListActivity injectMerchantListActivity(MerchantListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The qualifier selects the enclosing component's injector, not this class's same-named
      // method.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Each call returns a new MovieDetailUpdatedActivity subcomponent, and a null argument is
   * rejected here.
   */
  private final class MovieDetailUpdatedActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeMovieDetailUpdatedActivity.MovieDetailUpdatedActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeMovieDetailUpdatedActivity.MovieDetailUpdatedActivitySubcomponent create(
        MovieDetailUpdatedActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MovieDetailUpdatedActivitySubcomponentImpl(activity);
    }
  }

  /**
   * This subcomponent holds no state. Its support fragment injector is rebuilt on every inject.
   */
  private final class MovieDetailUpdatedActivitySubcomponentImpl implements ActivityBuilderModule_ContributeMovieDetailUpdatedActivity.MovieDetailUpdatedActivitySubcomponent {
    private MovieDetailUpdatedActivitySubcomponentImpl(MovieDetailUpdatedActivity activity) {

    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(){
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(MovieDetailUpdatedActivity activity) {
      injectMovieDetailUpdatedActivity(activity);
    }

    private MovieDetailUpdatedActivity injectMovieDetailUpdatedActivity(MovieDetailUpdatedActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The outer qualifier is needed, because without it the inner method of the same name is
      // called.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Each call returns a new Movies subcomponent, and a null instance throws a
   * NullPointerException.
   */
  private final class MoviesSubcomponentFactory implements ActivityBuilderModule_ContributeMovies.MoviesSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeMovies.MoviesSubcomponent create(Movies movies) {
      Preconditions.checkNotNull(movies);
      return new MoviesSubcomponentImpl(movies);
    }
  }

  /**
   * The constructor argument is dropped, and only the instance passed to inject is modified.
   */
  private final class MoviesSubcomponentImpl implements ActivityBuilderModule_ContributeMovies.MoviesSubcomponent {
    private MoviesSubcomponentImpl(Movies movies) {

    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(){
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(Movies movies) {
      injectMovies(movies);
    }

    private Movies injectMovies(Movies instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The qualifier selects the enclosing component's injector over the same-named inner method.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Each call returns a new MoviesNewStructure subcomponent, and a null argument throws before
   * construction.
   */
  private final class MoviesNewStructureSubcomponentFactory
      implements ActivityBuilderModule_ContributeMoviesNewStructure.MoviesNewStructureSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeMoviesNewStructure.MoviesNewStructureSubcomponent create(MoviesNewStructure structure) {
      Preconditions.checkNotNull(structure);
      return new MoviesNewStructureSubcomponentImpl(structure);
    }
  }

  /**
   * This subcomponent is stateless. Fragment lookups use only the enclosing component's
   * class-keyed map.
   */
  private final class MoviesNewStructureSubcomponentImpl implements ActivityBuilderModule_ContributeMoviesNewStructure.MoviesNewStructureSubcomponent {
    private MoviesNewStructureSubcomponentImpl(MoviesNewStructure structure) {

    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(){
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(MoviesNewStructure structure) {
      injectMoviesNewStructure(structure);
    }

    private MoviesNewStructure injectMoviesNewStructure(MoviesNewStructure instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // Removing the qualifier would rebind this call to the inner method just above.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Each call returns a new MovieTrailerDetailsActivity subcomponent, and a null activity is
   * rejected here.
   */
  private final class MovieTrailerDetailsActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeMovieTrailerDetailsActivity.MovieTrailerDetailsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeMovieTrailerDetailsActivity.MovieTrailerDetailsActivitySubcomponent create(
        MovieTrailerDetailsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MovieTrailerDetailsActivitySubcomponentImpl(activity);
    }
  }

  /**
   * This subcomponent holds no fields, and each injection builds its own dispatching injector.
   */
  private final class MovieTrailerDetailsActivitySubcomponentImpl implements ActivityBuilderModule_ContributeMovieTrailerDetailsActivity.MovieTrailerDetailsActivitySubcomponent {
    private MovieTrailerDetailsActivitySubcomponentImpl(MovieTrailerDetailsActivity activity) {

    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(){
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(MovieTrailerDetailsActivity activity) {
      injectMovieTrailerDetailsActivity(activity);
    }

    private MovieTrailerDetailsActivity injectMovieTrailerDetailsActivity(MovieTrailerDetailsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The outer qualifier picks the enclosing component's injector, not the inner method of the
      // same name.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Each call returns a new MyRatingActivity subcomponent, and a null activity throws immediately.
   */
  private final class MyRatingActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeMyRatingActivity.MyRatingActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeMyRatingActivity.MyRatingActivitySubcomponent create(MyRatingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MyRatingActivitySubcomponentImpl(activity);
    }
  }

  /**
   * This subcomponent is stateless, and its bindings come from the enclosing component.
   */
  private final class MyRatingActivitySubcomponentImpl implements ActivityBuilderModule_ContributeMyRatingActivity.MyRatingActivitySubcomponent {
    private MyRatingActivitySubcomponentImpl(MyRatingActivity activity) {

    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(){
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(MyRatingActivity activity) {
      injectMyRatingActivity(activity);
    }

    private MyRatingActivity injectMyRatingActivity(MyRatingActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The qualifier is required so that the inner same-named method is not called.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Each call returns a new MyTicketsActivity subcomponent, and a null activity throws a
   * NullPointerException.
   */
  private final class MyTicketsActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeMyTicketsActivity.MyTicketsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeMyTicketsActivity.MyTicketsActivitySubcomponent create(MyTicketsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MyTicketsActivitySubcomponentImpl(activity);
    }
  }

  /**
   * The activity given to the constructor is not kept, and inject fills the instance passed to it.
   */
  private final class MyTicketsActivitySubcomponentImpl implements ActivityBuilderModule_ContributeMyTicketsActivity.MyTicketsActivitySubcomponent {
    private MyTicketsActivitySubcomponentImpl(MyTicketsActivity activity) {

    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(){
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(MyTicketsActivity activity) {
      injectMyTicketsActivity(activity);
    }

    private MyTicketsActivity injectMyTicketsActivity(MyTicketsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The outer qualifier selects the enclosing component's injector over the inner one.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Each call returns a new MyTicketsActivityBackUp subcomponent, and a null activity is rejected
   * before construction.
   */
  private final class MyTicketsActivityBackUpSubcomponentFactory
      implements ActivityBuilderModule_ContributeMyTicketsActivityBackUp.MyTicketsActivityBackUpSubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeMyTicketsActivityBackUp.MyTicketsActivityBackUpSubcomponent create(
        MyTicketsActivityBackUp activity) {
      Preconditions.checkNotNull(activity);
      return new MyTicketsActivityBackUpSubcomponentImpl(activity);
    }
  }

  /**
   * This subcomponent keeps no state. It matches fragments only by class, through the enclosing
   * component's map.
   */
  private final class MyTicketsActivityBackUpSubcomponentImpl implements ActivityBuilderModule_ContributeMyTicketsActivityBackUp.MyTicketsActivityBackUpSubcomponent {
    private MyTicketsActivityBackUpSubcomponentImpl(MyTicketsActivityBackUp activity) {

    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(){
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(MyTicketsActivityBackUp activity) {
      injectMyTicketsActivityBackUp(activity);
    }

    private MyTicketsActivityBackUp injectMyTicketsActivityBackUp(MyTicketsActivityBackUp instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // Without the qualifier this call would resolve to the same-named method declared in this
      // class.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

}
