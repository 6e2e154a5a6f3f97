/*
 * Builds and holds the application's object graph: providers for the network and local
 * repositories, a coroutine context and twenty view models, a shared ViewModelFactory over a
 * class-keyed map of those view models, and one injector factory for each of twenty-three
 * activity, service and fragment classes. Construction goes through Builder, which makes a new
 * AppModule and hands it to initialize, where every provider field is assigned once in dependency
 * order. inject(App) gives the application a DispatchingAndroidInjector over the class map; later
 * injection requests look up their class there, obtain a fresh subcomponent, and receive the
 * shared ViewModelFactory. ServiceGenerator, LocalRepository, the coroutine context and
 * ViewModelFactory are cached through DoubleCheck per component instance; the remaining providers
 * are not cached here.
 */
package com.norsaria.glamour.di.component;

import androidx.lifecycle.ViewModel;

import com.norsaria.glamour.App;
import com.norsaria.glamour.App_MembersInjector;
import com.norsaria.glamour.base.BaseActivity_MembersInjector;
import com.norsaria.glamour.base.BaseFragment_MembersInjector;
import com.norsaria.glamour.base.ViewModelFactory;
import com.norsaria.glamour.base.ViewModelFactory_Factory;
import com.norsaria.glamour.data.local.LocalRepository;
import com.norsaria.glamour.data.manager.DataRepository;
import com.norsaria.glamour.data.manager.DataRepository_Factory;
import com.norsaria.glamour.data.network.control.RemoteRepository;
import com.norsaria.glamour.data.network.control.RemoteRepository_Factory;
import com.norsaria.glamour.data.network.control.ServiceGenerator;
import com.norsaria.glamour.data.network.control.ServiceGenerator_Factory;
import com.norsaria.glamour.di.module.ActivityModuleBuilder_ContributeAccountActivity.AccountActivitySubcomponent;
import com.norsaria.glamour.di.module.ActivityModuleBuilder_ContributeActivationActivity.ActivationActivitySubcomponent;
import com.norsaria.glamour.di.module.ActivityModuleBuilder_ContributeCurrentOrdersActivity.CurrentOrdersActivitySubcomponent;
import com.norsaria.glamour.di.module.ActivityModuleBuilder_ContributeFavListActivity.FavListActivitySubcomponent;
import com.norsaria.glamour.di.module.ActivityModuleBuilder_ContributeFinancialAccountActivity.FinancialAccountActivitySubcomponent;
import com.norsaria.glamour.di.module.ActivityModuleBuilder_ContributeHomeActivity.HomeActivitySubcomponent;
import com.norsaria.glamour.di.module.ActivityModuleBuilder_ContributeJoinUsActivity.JoinUsActivitySubcomponent;
import com.norsaria.glamour.di.module.ActivityModuleBuilder_ContributeMainActivity.MainActivitySubcomponent;
import com.norsaria.glamour.di.module.ActivityModuleBuilder_ContributeNotificationsActivity.NotificationsActivitySubcomponent;
import com.norsaria.glamour.di.module.ActivityModuleBuilder_ContributeOffersListActivity.OffersListActivitySubcomponent;
import com.norsaria.glamour.di.module.ActivityModuleBuilder_ContributePaymentMethodsActivity.PaymentMethodsActivitySubcomponent;
import com.norsaria.glamour.di.module.ActivityModuleBuilder_ContributePreviousOrdersActivity.PreviousOrdersActivitySubcomponent;
import com.norsaria.glamour.di.module.ActivityModuleBuilder_ContributeRegisterActivity.RegisterActivitySubcomponent;
import com.norsaria.glamour.di.module.ActivityModuleBuilder_ContributeRegisterSalonActivity.RegisterSalonActivitySubcomponent;
import com.norsaria.glamour.di.module.ActivityModuleBuilder_ContributeSalonDetailsActivity.SalonDetailsActivitySubcomponent;
import com.norsaria.glamour.di.module.ActivityModuleBuilder_ContributeScheduledOrdersActivity.ScheduledOrdersActivitySubcomponent;
import com.norsaria.glamour.di.module.ActivityModuleBuilder_ContributeSplashActivity.SplashActivitySubcomponent;
import com.norsaria.glamour.di.module.ActivityModuleBuilder_ContributeUpdateProfileActivity.UpdateProfileActivitySubcomponent;
import com.norsaria.glamour.di.module.ActivityModuleBuilder_ContributeWebViewActivity.WebViewActivitySubcomponent;
import com.norsaria.glamour.di.module.AppModule;
import com.norsaria.glamour.di.module.AppModule_ProvideCoroutineContextFactory;
import com.norsaria.glamour.di.module.AppModule_ProvideLocalRepositoryFactory;
import com.norsaria.glamour.di.module.FragmentModule_ContributeHomeFragment$app_release.HomeFragmentSubcomponent;
import com.norsaria.glamour.di.module.FragmentModule_ContributeMainFragment$app_release.MainFragmentSubcomponent;
import com.norsaria.glamour.di.module.ServiceModule_ContributeFirebaseMessaging.FirebaseMessagingSubcomponent;
import com.norsaria.glamour.di.module.ServiceModule_ContributeLocationService.LocationServiceSubcomponent;
import com.norsaria.glamour.features.account.AccountActivity;
import com.norsaria.glamour.features.account.AccountViewModel;
import com.norsaria.glamour.features.account.AccountViewModel_Factory;
import com.norsaria.glamour.features.account.activation.ActivationActivity;
import com.norsaria.glamour.features.account.activation.ActivationViewModel;
import com.norsaria.glamour.features.account.activation.ActivationViewModel_Factory;
import com.norsaria.glamour.features.account.register.RegisterActivity;
import com.norsaria.glamour.features.account.register.RegisterSalonActivity;
import com.norsaria.glamour.features.account.register.RegisterSalonViewModel;
import com.norsaria.glamour.features.account.register.RegisterSalonViewModel_Factory;
import com.norsaria.glamour.features.account.register.RegisterViewModel;
import com.norsaria.glamour.features.account.register.RegisterViewModel_Factory;
import com.norsaria.glamour.features.main.currentOrders.CurrentOrdersActivity;
import com.norsaria.glamour.features.main.currentOrders.CurrentOrdersModel;
import com.norsaria.glamour.features.main.currentOrders.CurrentOrdersModel_Factory;
import com.norsaria.glamour.features.main.favList.FavListActivity;
import com.norsaria.glamour.features.main.favList.FavListViewModel;
import com.norsaria.glamour.features.main.favList.FavListViewModel_Factory;
import com.norsaria.glamour.features.main.financialAccount.FinancialAccountActivity;
import com.norsaria.glamour.features.main.financialAccount.FinancialAccountModule;
import com.norsaria.glamour.features.main.financialAccount.FinancialAccountModule_Factory;
import com.norsaria.glamour.features.main.homeClient.MainActivity;
import com.norsaria.glamour.features.main.homeClient.MainActivityViewModel;
import com.norsaria.glamour.features.main.homeClient.MainActivityViewModel_Factory;
import com.norsaria.glamour.features.main.homeClient.MainFragment;
import com.norsaria.glamour.features.main.homeClient.MainViewModel;
import com.norsaria.glamour.features.main.homeClient.MainViewModel_Factory;
import com.norsaria.glamour.features.main.homeSalon.HomeActivity;
import com.norsaria.glamour.features.main.homeSalon.HomeActivityViewModel;
import com.norsaria.glamour.features.main.homeSalon.HomeActivityViewModel_Factory;
import com.norsaria.glamour.features.main.homeSalon.HomeFragment;
import com.norsaria.glamour.features.main.homeSalon.HomeViewModel;
import com.norsaria.glamour.features.main.homeSalon.HomeViewModel_Factory;
import com.norsaria.glamour.features.main.joinUs.JoinUsActivity;
import com.norsaria.glamour.features.main.joinUs.JoinUsViewModel;
import com.norsaria.glamour.features.main.joinUs.JoinUsViewModel_Factory;
import com.norsaria.glamour.features.main.notifications.NotificationsActivity;
import com.norsaria.glamour.features.main.notifications.NotificationsViewModel;
import com.norsaria.glamour.features.main.notifications.NotificationsViewModel_Factory;
import com.norsaria.glamour.features.main.offersList.OffersListActivity;
import com.norsaria.glamour.features.main.offersList.OffersListModel;
import com.norsaria.glamour.features.main.offersList.OffersListModel_Factory;
import com.norsaria.glamour.features.main.payment.PaymentMethodsActivity;
import com.norsaria.glamour.features.main.payment.PaymentMethodsViewModel;
import com.norsaria.glamour.features.main.payment.PaymentMethodsViewModel_Factory;
import com.norsaria.glamour.features.main.payment.WebViewActivity;
import com.norsaria.glamour.features.main.payment.WebViewViewModel;
import com.norsaria.glamour.features.main.payment.WebViewViewModel_Factory;
import com.norsaria.glamour.features.main.previousOrders.PreviousOrdersActivity;
import com.norsaria.glamour.features.main.previousOrders.PreviousOrdersModel;
import com.norsaria.glamour.features.main.previousOrders.PreviousOrdersModel_Factory;
import com.norsaria.glamour.features.main.salonDetails.SalonDetailsActivity;
import com.norsaria.glamour.features.main.salonDetails.SalonDetailsViewModel;
import com.norsaria.glamour.features.main.salonDetails.SalonDetailsViewModel_Factory;
import com.norsaria.glamour.features.main.scheduledOrders.ScheduledOrdersActivity;
import com.norsaria.glamour.features.main.scheduledOrders.ScheduledOrdersModel;
import com.norsaria.glamour.features.main.scheduledOrders.ScheduledOrdersModel_Factory;
import com.norsaria.glamour.features.main.updateProfile.UpdateProfileActivity;
import com.norsaria.glamour.features.main.updateProfile.UpdateProfileViewModel;
import com.norsaria.glamour.features.main.updateProfile.UpdateProfileViewModel_Factory;
import com.norsaria.glamour.features.splash.SplashActivity;
import com.norsaria.glamour.services.FirebaseMessaging;
import com.norsaria.glamour.services.LocationService;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

/**
 * Unchecked and raw warnings are silenced because both maps in this class pass typed providers
 * through raw (Provider) casts to fit wildcard value types; each cast holds because every provider
 * is stored under the class it serves.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Uncached provider for the CurrentOrdersModel map entry; it captures dataRepositoryProvider and
  // provideCoroutineContextProvider, so it is assigned only after both exist.
  private Provider<CurrentOrdersModel> currentOrdersModelProvider;

  // Wrapped in DoubleCheck in initialize, so all twenty view-model providers share the single
  // CoroutineContext that AppModule returns on the first request.
  private Provider<CoroutineContext> provideCoroutineContextProvider;

  // Backs the ActivationViewModel entry of the view-model map; not cached, so each get() goes back
  // to ActivationViewModel_Factory.
  private Provider<ActivationViewModel> activationViewModelProvider;

  private Provider<UpdateProfileViewModel> updateProfileViewModelProvider;

  private Provider<PaymentMethodsViewModel> paymentMethodsViewModelProvider;

  // Backs the AccountViewModel entry; like every view-model field here it depends on the data
  // repository and the coroutine context only.
  private Provider<AccountViewModel> accountViewModelProvider;

  // Provider of the class-to-provider map that ViewModelFactory receives; it holds providers
  // rather than view models, so no view model exists until a consumer calls get() on an entry.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<MainViewModel> mainViewModelProvider;

  private Provider<HomeViewModel> homeViewModelProvider;

  private Provider<FavListViewModel> favListViewModelProvider;

  private Provider<SalonDetailsViewModel> salonDetailsViewModelProvider;

  // Uncached, so each view model created through the map receives its own DataRepository, while
  // the ServiceGenerator, LocalRepository and CoroutineContext behind those objects stay shared.
  private Provider<DataRepository> dataRepositoryProvider;

  private Provider<NotificationsViewModel> notificationsViewModelProvider;

  private Provider<RegisterSalonViewModel> registerSalonViewModelProvider;

  private Provider<MainActivityViewModel> mainActivityViewModelProvider;

  // DoubleCheck-cached, which makes this the one ViewModelFactory object handed to every activity
  // and fragment injected by this component.
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<JoinUsViewModel> joinUsViewModelProvider;

  private Provider<OffersListModel> offersListModelProvider;

  private Provider<RegisterViewModel> registerViewModelProvider;

  private Provider<ScheduledOrdersModel> scheduledOrdersModelProvider;

  // Cached LocalRepository from AppModule; because Builder makes a new AppModule per component,
  // two components would not share this object.
  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<HomeActivityViewModel> homeActivityViewModelProvider;

  // Cached ServiceGenerator, created lazily on first request and then reused by every
  // RemoteRepository this component produces.
  private Provider<ServiceGenerator> serviceGeneratorProvider;

  private Provider<PreviousOrdersModel> previousOrdersModelProvider;

  private Provider<WebViewViewModel> webViewViewModelProvider;

  // FinancialAccountModule is handled exactly like the view models: same two dependencies and a
  // slot in the view-model map under its own class.
  private Provider<FinancialAccountModule> financialAccountModuleProvider;

  // Uncached RemoteRepository provider built over serviceGeneratorProvider; it must be assigned
  // before dataRepositoryProvider, which captures it.
  private Provider<RemoteRepository> remoteRepositoryProvider;

  // The twenty-three fields from here on hold providers of subcomponent factories; each is keyed
  // by its target class in getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf, and a class added
  // here but left out of that map is never reached.
  private Provider<SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<AccountActivitySubcomponent.Factory> accountActivitySubcomponentFactoryProvider;

  private Provider<ActivationActivitySubcomponent.Factory> activationActivitySubcomponentFactoryProvider;

  private Provider<RegisterActivitySubcomponent.Factory> registerActivitySubcomponentFactoryProvider;

  private Provider<RegisterSalonActivitySubcomponent.Factory> registerSalonActivitySubcomponentFactoryProvider;

  private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  private Provider<SalonDetailsActivitySubcomponent.Factory> salonDetailsActivitySubcomponentFactoryProvider;

  private Provider<OffersListActivitySubcomponent.Factory> offersListActivitySubcomponentFactoryProvider;

  private Provider<ScheduledOrdersActivitySubcomponent.Factory> scheduledOrdersActivitySubcomponentFactoryProvider;

  private Provider<PreviousOrdersActivitySubcomponent.Factory> previousOrdersActivitySubcomponentFactoryProvider;

  private Provider<NotificationsActivitySubcomponent.Factory> notificationsActivitySubcomponentFactoryProvider;

  private Provider<CurrentOrdersActivitySubcomponent.Factory> currentOrdersActivitySubcomponentFactoryProvider;

  private Provider<UpdateProfileActivitySubcomponent.Factory> updateProfileActivitySubcomponentFactoryProvider;

  private Provider<FinancialAccountActivitySubcomponent.Factory> financialAccountActivitySubcomponentFactoryProvider;

  private Provider<FavListActivitySubcomponent.Factory> favListActivitySubcomponentFactoryProvider;

  private Provider<JoinUsActivitySubcomponent.Factory> joinUsActivitySubcomponentFactoryProvider;

  private Provider<PaymentMethodsActivitySubcomponent.Factory> paymentMethodsActivitySubcomponentFactoryProvider;

  private Provider<WebViewActivitySubcomponent.Factory> webViewActivitySubcomponentFactoryProvider;

  // Service factories are registered in the same class map as activities, even though the
  // subcomponents they lead to set no members.
  private Provider<LocationServiceSubcomponent.Factory> locationServiceSubcomponentFactoryProvider;

  private Provider<FirebaseMessagingSubcomponent.Factory> firebaseMessagingSubcomponentFactoryProvider;

  // Fragment factories share the dispatcher map with activities and services; MainFragment and
  // HomeFragment are the only fragment keys in it.
  private Provider<MainFragmentSubcomponent.Factory> mainFragmentSubcomponentFactoryProvider;

  private Provider<HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

  // Private so that instances come only from Builder.build; initialize must complete here before
  // any inject call, since every inject path reads fields it assigns.
  private DaggerAppComponent(AppModule appModuleParam) {
    initialize(appModuleParam);
  }

  // The returned Builder has no setters; its build() always supplies a new AppModule, so
  // builder().build() and create() yield equivalent components.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Each call produces a separate component with its own cached ServiceGenerator, LocalRepository,
  // CoroutineContext and ViewModelFactory, so two calls give two independent graphs.
  public static AppComponent create() {
    return new Builder().build();
  }

  // Builds a new map on every call from each injectable class to the provider of its subcomponent
  // factory; the 23 passed to newMapBuilder equals the number of put calls. The raw (Provider)
  // casts widen each typed provider to Provider<AndroidInjector.Factory<?>>, which works because
  // every factory's create takes exactly the class used as its key. A DispatchingAndroidInjector
  // asked for a class absent from this map rejects the request.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(23)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
        .put(AccountActivity.class, (Provider) accountActivitySubcomponentFactoryProvider)
        .put(ActivationActivity.class, (Provider) activationActivitySubcomponentFactoryProvider)
        .put(RegisterActivity.class, (Provider) registerActivitySubcomponentFactoryProvider)
        .put(RegisterSalonActivity.class, (Provider) registerSalonActivitySubcomponentFactoryProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider)
        .put(SalonDetailsActivity.class, (Provider) salonDetailsActivitySubcomponentFactoryProvider)
        .put(OffersListActivity.class, (Provider) offersListActivitySubcomponentFactoryProvider)
        .put(ScheduledOrdersActivity.class, (Provider) scheduledOrdersActivitySubcomponentFactoryProvider)
        .put(PreviousOrdersActivity.class, (Provider) previousOrdersActivitySubcomponentFactoryProvider)
        .put(NotificationsActivity.class, (Provider) notificationsActivitySubcomponentFactoryProvider)
        .put(CurrentOrdersActivity.class, (Provider) currentOrdersActivitySubcomponentFactoryProvider)
        .put(UpdateProfileActivity.class, (Provider) updateProfileActivitySubcomponentFactoryProvider)
        .put(FinancialAccountActivity.class, (Provider) financialAccountActivitySubcomponentFactoryProvider)
        .put(FavListActivity.class, (Provider) favListActivitySubcomponentFactoryProvider)
        .put(JoinUsActivity.class, (Provider) joinUsActivitySubcomponentFactoryProvider)
        .put(PaymentMethodsActivity.class, (Provider) paymentMethodsActivitySubcomponentFactoryProvider)
        .put(WebViewActivity.class, (Provider) webViewActivitySubcomponentFactoryProvider)
        .put(LocationService.class, (Provider) locationServiceSubcomponentFactoryProvider)
        .put(FirebaseMessaging.class, (Provider) firebaseMessagingSubcomponentFactoryProvider)
        .put(MainFragment.class, (Provider) mainFragmentSubcomponentFactoryProvider)
        .put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider)
        .build();
  }

  // Creates a new DispatchingAndroidInjector on every call, over a freshly built class map and an
  // empty string-keyed map, so only class-keyed lookups can succeed. App and each injected
  // activity therefore get distinct dispatcher objects, although all of them reach the same
  // provider fields of this component.
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Assigns every provider field exactly once, creating each provider only after the providers it
  // is given. Each create call receives the current value of a field, so moving, for example, the
  // dataRepositoryProvider assignment below the view-model assignments would pass them a field
  // that is still null. appModuleParam is read only by the LocalRepository and CoroutineContext
  // providers.
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    // Subcomponent factory providers are anonymous classes whose get() returns a new factory each
    // time; the factory classes have no fields, so skipping caching costs one small allocation per
    // injection.
    this.splashActivitySubcomponentFactoryProvider = new Provider<SplashActivitySubcomponent.Factory>() {
      @Override
      public SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory();
      }
    };
    // Same pattern for AccountActivity; the factory returned needs the outer instance because its
    // subcomponent reads this component's fields.
    this.accountActivitySubcomponentFactoryProvider = new Provider<AccountActivitySubcomponent.Factory>() {
      @Override
      public AccountActivitySubcomponent.Factory get() {
        return new AccountActivitySubcomponentFactory();
      }
    };
    this.activationActivitySubcomponentFactoryProvider = new Provider<ActivationActivitySubcomponent.Factory>() {
      @Override
      public ActivationActivitySubcomponent.Factory get() {
        return new ActivationActivitySubcomponentFactory();
      }
    };
    this.registerActivitySubcomponentFactoryProvider = new Provider<RegisterActivitySubcomponent.Factory>() {
      @Override
      public RegisterActivitySubcomponent.Factory get() {
        return new RegisterActivitySubcomponentFactory();
      }
    };
    this.registerSalonActivitySubcomponentFactoryProvider = new Provider<RegisterSalonActivitySubcomponent.Factory>() {
      @Override
      public RegisterSalonActivitySubcomponent.Factory get() {
        return new RegisterSalonActivitySubcomponentFactory();
      }
    };
    // MainActivity's factory provider; its subcomponent injects the activity exactly as the splash
    // screen's does.
    this.mainActivitySubcomponentFactoryProvider = new Provider<MainActivitySubcomponent.Factory>() {
      @Override
      public MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    this.homeActivitySubcomponentFactoryProvider = new Provider<HomeActivitySubcomponent.Factory>() {
      @Override
      public HomeActivitySubcomponent.Factory get() {
        return new HomeActivitySubcomponentFactory();
      }
    };
    this.salonDetailsActivitySubcomponentFactoryProvider = new Provider<SalonDetailsActivitySubcomponent.Factory>() {
      @Override
      public SalonDetailsActivitySubcomponent.Factory get() {
        return new SalonDetailsActivitySubcomponentFactory();
      }
    };
    this.offersListActivitySubcomponentFactoryProvider = new Provider<OffersListActivitySubcomponent.Factory>() {
      @Override
      public OffersListActivitySubcomponent.Factory get() {
        return new OffersListActivitySubcomponentFactory();
      }
    };
    this.scheduledOrdersActivitySubcomponentFactoryProvider = new Provider<ScheduledOrdersActivitySubcomponent.Factory>() {
      @Override
      public ScheduledOrdersActivitySubcomponent.Factory get() {
        return new ScheduledOrdersActivitySubcomponentFactory();
      }
    };
    this.previousOrdersActivitySubcomponentFactoryProvider = new Provider<PreviousOrdersActivitySubcomponent.Factory>() {
      @Override
      public PreviousOrdersActivitySubcomponent.Factory get() {
        return new PreviousOrdersActivitySubcomponentFactory();
      }
    };
    this.notificationsActivitySubcomponentFactoryProvider = new Provider<NotificationsActivitySubcomponent.Factory>() {
      @Override
      public NotificationsActivitySubcomponent.Factory get() {
        return new NotificationsActivitySubcomponentFactory();
      }
    };
    this.currentOrdersActivitySubcomponentFactoryProvider = new Provider<CurrentOrdersActivitySubcomponent.Factory>() {
      @Override
      public CurrentOrdersActivitySubcomponent.Factory get() {
        return new CurrentOrdersActivitySubcomponentFactory();
      }
    };
    this.updateProfileActivitySubcomponentFactoryProvider = new Provider<UpdateProfileActivitySubcomponent.Factory>() {
      @Override
      public UpdateProfileActivitySubcomponent.Factory get() {
        return new UpdateProfileActivitySubcomponentFactory();
      }
    };
    // FinancialAccountActivity's factory provider, distinct from the FinancialAccountModule
    // view-model provider assigned further down.
    this.financialAccountActivitySubcomponentFactoryProvider = new Provider<FinancialAccountActivitySubcomponent.Factory>() {
      @Override
      public FinancialAccountActivitySubcomponent.Factory get() {
        return new FinancialAccountActivitySubcomponentFactory();
      }
    };
    this.favListActivitySubcomponentFactoryProvider = new Provider<FavListActivitySubcomponent.Factory>() {
      @Override
      public FavListActivitySubcomponent.Factory get() {
        return new FavListActivitySubcomponentFactory();
      }
    };
    this.joinUsActivitySubcomponentFactoryProvider = new Provider<JoinUsActivitySubcomponent.Factory>() {
      @Override
      public JoinUsActivitySubcomponent.Factory get() {
        return new JoinUsActivitySubcomponentFactory();
      }
    };
    this.paymentMethodsActivitySubcomponentFactoryProvider = new Provider<PaymentMethodsActivitySubcomponent.Factory>() {
      @Override
      public PaymentMethodsActivitySubcomponent.Factory get() {
        return new PaymentMethodsActivitySubcomponentFactory();
      }
    };
    this.webViewActivitySubcomponentFactoryProvider = new Provider<WebViewActivitySubcomponent.Factory>() {
      @Override
      public WebViewActivitySubcomponent.Factory get() {
        return new WebViewActivitySubcomponentFactory();
      }
    };
    // LocationService follows the activity pattern here, but the subcomponent its factory builds
    // has an empty inject.
    this.locationServiceSubcomponentFactoryProvider = new Provider<LocationServiceSubcomponent.Factory>() {
      @Override
      public LocationServiceSubcomponent.Factory get() {
        return new LocationServiceSubcomponentFactory();
      }
    };
    // FirebaseMessaging's factory provider; like the location service, it ends in a subcomponent
    // that sets nothing.
    this.firebaseMessagingSubcomponentFactoryProvider = new Provider<FirebaseMessagingSubcomponent.Factory>() {
      @Override
      public FirebaseMessagingSubcomponent.Factory get() {
        return new FirebaseMessagingSubcomponentFactory();
      }
    };
    // Fragment factory providers differ only in the subcomponent they build, whose inject sets the
    // ViewModelFactory and no dispatcher.
    this.mainFragmentSubcomponentFactoryProvider = new Provider<MainFragmentSubcomponent.Factory>() {
      @Override
      public MainFragmentSubcomponent.Factory get() {
        return new MainFragmentSubcomponentFactory();
      }
    };
    this.homeFragmentSubcomponentFactoryProvider = new Provider<HomeFragmentSubcomponent.Factory>() {
      @Override
      public HomeFragmentSubcomponent.Factory get() {
        return new HomeFragmentSubcomponentFactory();
      }
    };
    // ServiceGenerator comes first because RemoteRepository on the next line captures this
    // provider; DoubleCheck makes it a lazily created single instance.
    this.serviceGeneratorProvider = DoubleCheck.provider(ServiceGenerator_Factory.create());
    // Not cached, so each get() asks RemoteRepository_Factory for a RemoteRepository, all built
    // over the one ServiceGenerator above.
    this.remoteRepositoryProvider = RemoteRepository_Factory.create(serviceGeneratorProvider);
    // LocalRepository comes from AppModule and is cached, so every DataRepository built below is
    // given the same LocalRepository object.
    this.provideLocalRepositoryProvider = DoubleCheck.provider(AppModule_ProvideLocalRepositoryFactory.create(appModuleParam));
    // DataRepository combines the remote and local providers and is uncached; it must follow the
    // two assignments above because it captures their fields as they stand now.
    this.dataRepositoryProvider = DataRepository_Factory.create(remoteRepositoryProvider, provideLocalRepositoryProvider);
    // Cached so every view model built by the providers below receives the one CoroutineContext
    // that AppModule yields on first request.
    this.provideCoroutineContextProvider = DoubleCheck.provider(AppModule_ProvideCoroutineContextFactory.create(appModuleParam));
    // Each view-model provider from here to the map takes the same two dependencies,
    // dataRepositoryProvider and provideCoroutineContextProvider; none is cached, so every get()
    // on a map entry goes back to that entry's factory.
    this.accountViewModelProvider = AccountViewModel_Factory.create(dataRepositoryProvider, provideCoroutineContextProvider);
    this.salonDetailsViewModelProvider = SalonDetailsViewModel_Factory.create(dataRepositoryProvider, provideCoroutineContextProvider);
    this.activationViewModelProvider = ActivationViewModel_Factory.create(dataRepositoryProvider, provideCoroutineContextProvider);
    this.registerViewModelProvider = RegisterViewModel_Factory.create(dataRepositoryProvider, provideCoroutineContextProvider);
    this.registerSalonViewModelProvider = RegisterSalonViewModel_Factory.create(dataRepositoryProvider, provideCoroutineContextProvider);
    this.mainViewModelProvider = MainViewModel_Factory.create(dataRepositoryProvider, provideCoroutineContextProvider);
    this.homeViewModelProvider = HomeViewModel_Factory.create(dataRepositoryProvider, provideCoroutineContextProvider);
    // MainActivityViewModel and HomeActivityViewModel are separate map entries from MainViewModel
    // and HomeViewModel, so activity and fragment view models of the same screen resolve
    // independently.
    this.mainActivityViewModelProvider = MainActivityViewModel_Factory.create(dataRepositoryProvider, provideCoroutineContextProvider);
    this.homeActivityViewModelProvider = HomeActivityViewModel_Factory.create(dataRepositoryProvider, provideCoroutineContextProvider);
    this.offersListModelProvider = OffersListModel_Factory.create(dataRepositoryProvider, provideCoroutineContextProvider);
    this.scheduledOrdersModelProvider = ScheduledOrdersModel_Factory.create(dataRepositoryProvider, provideCoroutineContextProvider);
    this.previousOrdersModelProvider = PreviousOrdersModel_Factory.create(dataRepositoryProvider, provideCoroutineContextProvider);
    this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(dataRepositoryProvider, provideCoroutineContextProvider);
    this.currentOrdersModelProvider = CurrentOrdersModel_Factory.create(dataRepositoryProvider, provideCoroutineContextProvider);
    this.updateProfileViewModelProvider = UpdateProfileViewModel_Factory.create(dataRepositoryProvider, provideCoroutineContextProvider);
    // FinancialAccountModule is created like the view models and stored in the map under
    // FinancialAccountModule.class.
    this.financialAccountModuleProvider = FinancialAccountModule_Factory.create(dataRepositoryProvider, provideCoroutineContextProvider);
    this.favListViewModelProvider = FavListViewModel_Factory.create(dataRepositoryProvider, provideCoroutineContextProvider);
    this.joinUsViewModelProvider = JoinUsViewModel_Factory.create(dataRepositoryProvider, provideCoroutineContextProvider);
    this.paymentMethodsViewModelProvider = PaymentMethodsViewModel_Factory.create(dataRepositoryProvider, provideCoroutineContextProvider);
    this.webViewViewModelProvider = WebViewViewModel_Factory.create(dataRepositoryProvider, provideCoroutineContextProvider);
    // Gathers the twenty view-model providers into a provider of a map keyed by view-model class;
    // the 20 given to builder equals the number of put calls, and the raw casts mirror those of
    // the injector map.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(20)
        .put(AccountViewModel.class, (Provider) accountViewModelProvider)
        .put(SalonDetailsViewModel.class, (Provider) salonDetailsViewModelProvider)
        .put(ActivationViewModel.class, (Provider) activationViewModelProvider)
        .put(RegisterViewModel.class, (Provider) registerViewModelProvider)
        .put(RegisterSalonViewModel.class, (Provider) registerSalonViewModelProvider)
        .put(MainViewModel.class, (Provider) mainViewModelProvider)
        .put(HomeViewModel.class, (Provider) homeViewModelProvider)
        .put(MainActivityViewModel.class, (Provider) mainActivityViewModelProvider)
        .put(HomeActivityViewModel.class, (Provider) homeActivityViewModelProvider)
        .put(OffersListModel.class, (Provider) offersListModelProvider)
        .put(ScheduledOrdersModel.class, (Provider) scheduledOrdersModelProvider)
        .put(PreviousOrdersModel.class, (Provider) previousOrdersModelProvider)
        .put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider)
        .put(CurrentOrdersModel.class, (Provider) currentOrdersModelProvider)
        .put(UpdateProfileViewModel.class, (Provider) updateProfileViewModelProvider)
        .put(FinancialAccountModule.class, (Provider) financialAccountModuleProvider)
        .put(FavListViewModel.class, (Provider) favListViewModelProvider)
        .put(JoinUsViewModel.class, (Provider) joinUsViewModelProvider)
        .put(PaymentMethodsViewModel.class, (Provider) paymentMethodsViewModelProvider)
        .put(WebViewViewModel.class, (Provider) webViewViewModelProvider)
        .build();
    // Assigned last because ViewModelFactory needs the finished map provider; DoubleCheck means
    // the factory is created once on first injection and then reused.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  // Entry point for the application object; delegates to injectApp, the only place where App
  // receives a dispatcher.
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  // Stores a dispatcher in App so that later per-object injection requests are routed by class
  // through the 23-entry map; returning the instance only allows chaining.
  private App injectApp(App instance) {
    App_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  // Builder with no setters: build() creates its own AppModule, so a customised module cannot be
  // supplied through this path.
  private static final class Builder implements AppComponent.Builder {
    @Override
    public AppComponent build() {
      return new DaggerAppComponent(new AppModule());
    }
  }

  // Each factory below turns one screen or service object into its subcomponent; create passes the
  // argument to Preconditions.checkNotNull, which throws NullPointerException on null, and
  // otherwise returns a new implementation.
  private final class SplashActivitySubcomponentFactory implements SplashActivitySubcomponent.Factory {
    @Override
    public SplashActivitySubcomponent create(SplashActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The instance reaches the constructor, but the implementation keeps no reference; inject
      // later receives the object again as its own argument.
      return new SplashActivitySubcomponentImpl(arg0);
    }
  }

  // Same null check and construction for AccountActivity; a new AccountActivitySubcomponentImpl
  // exists per create call.
  private final class AccountActivitySubcomponentFactory implements AccountActivitySubcomponent.Factory {
    @Override
    public AccountActivitySubcomponent create(AccountActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AccountActivitySubcomponentImpl(arg0);
    }
  }

  private final class ActivationActivitySubcomponentFactory implements ActivationActivitySubcomponent.Factory {
    @Override
    public ActivationActivitySubcomponent create(ActivationActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ActivationActivitySubcomponentImpl(arg0);
    }
  }

  private final class RegisterActivitySubcomponentFactory implements RegisterActivitySubcomponent.Factory {
    @Override
    public RegisterActivitySubcomponent create(RegisterActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new RegisterActivitySubcomponentImpl(arg0);
    }
  }

  private final class RegisterSalonActivitySubcomponentFactory implements RegisterSalonActivitySubcomponent.Factory {
    @Override
    public RegisterSalonActivitySubcomponent create(RegisterSalonActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new RegisterSalonActivitySubcomponentImpl(arg0);
    }
  }

  // Factory for MainActivity, the host of MainFragment; the fragment is still injected through its
  // own entry in the class map.
  private final class MainActivitySubcomponentFactory implements MainActivitySubcomponent.Factory {
    @Override
    public MainActivitySubcomponent create(MainActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MainActivitySubcomponentImpl(arg0);
    }
  }

  // Factory for HomeActivity, the host of HomeFragment; the two are resolved through separate
  // keys.
  private final class HomeActivitySubcomponentFactory implements HomeActivitySubcomponent.Factory {
    @Override
    public HomeActivitySubcomponent create(HomeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new HomeActivitySubcomponentImpl(arg0);
    }
  }

  private final class SalonDetailsActivitySubcomponentFactory implements SalonDetailsActivitySubcomponent.Factory {
    @Override
    public SalonDetailsActivitySubcomponent create(SalonDetailsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SalonDetailsActivitySubcomponentImpl(arg0);
    }
  }

  private final class OffersListActivitySubcomponentFactory implements OffersListActivitySubcomponent.Factory {
    @Override
    public OffersListActivitySubcomponent create(OffersListActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OffersListActivitySubcomponentImpl(arg0);
    }
  }

  private final class ScheduledOrdersActivitySubcomponentFactory implements ScheduledOrdersActivitySubcomponent.Factory {
    @Override
    public ScheduledOrdersActivitySubcomponent create(ScheduledOrdersActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ScheduledOrdersActivitySubcomponentImpl(arg0);
    }
  }

  private final class PreviousOrdersActivitySubcomponentFactory implements PreviousOrdersActivitySubcomponent.Factory {
    @Override
    public PreviousOrdersActivitySubcomponent create(PreviousOrdersActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PreviousOrdersActivitySubcomponentImpl(arg0);
    }
  }

  private final class NotificationsActivitySubcomponentFactory implements NotificationsActivitySubcomponent.Factory {
    @Override
    public NotificationsActivitySubcomponent create(NotificationsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NotificationsActivitySubcomponentImpl(arg0);
    }
  }

  private final class CurrentOrdersActivitySubcomponentFactory implements CurrentOrdersActivitySubcomponent.Factory {
    @Override
    public CurrentOrdersActivitySubcomponent create(CurrentOrdersActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CurrentOrdersActivitySubcomponentImpl(arg0);
    }
  }

  private final class UpdateProfileActivitySubcomponentFactory implements UpdateProfileActivitySubcomponent.Factory {
    @Override
    public UpdateProfileActivitySubcomponent create(UpdateProfileActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new UpdateProfileActivitySubcomponentImpl(arg0);
    }
  }

  private final class FinancialAccountActivitySubcomponentFactory implements FinancialAccountActivitySubcomponent.Factory {
    @Override
    public FinancialAccountActivitySubcomponent create(FinancialAccountActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new FinancialAccountActivitySubcomponentImpl(arg0);
    }
  }

  private final class FavListActivitySubcomponentFactory implements FavListActivitySubcomponent.Factory {
    @Override
    public FavListActivitySubcomponent create(FavListActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new FavListActivitySubcomponentImpl(arg0);
    }
  }

  private final class JoinUsActivitySubcomponentFactory implements JoinUsActivitySubcomponent.Factory {
    @Override
    public JoinUsActivitySubcomponent create(JoinUsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new JoinUsActivitySubcomponentImpl(arg0);
    }
  }

  private final class PaymentMethodsActivitySubcomponentFactory implements PaymentMethodsActivitySubcomponent.Factory {
    @Override
    public PaymentMethodsActivitySubcomponent create(PaymentMethodsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PaymentMethodsActivitySubcomponentImpl(arg0);
    }
  }

  private final class WebViewActivitySubcomponentFactory implements WebViewActivitySubcomponent.Factory {
    @Override
    public WebViewActivitySubcomponent create(WebViewActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new WebViewActivitySubcomponentImpl(arg0);
    }
  }

  // Service factories keep the null check even though the subcomponent they create does nothing on
  // inject.
  private final class LocationServiceSubcomponentFactory implements LocationServiceSubcomponent.Factory {
    @Override
    public LocationServiceSubcomponent create(LocationService arg0) {
      Preconditions.checkNotNull(arg0);
      return new LocationServiceSubcomponentImpl(arg0);
    }
  }

  private final class FirebaseMessagingSubcomponentFactory implements FirebaseMessagingSubcomponent.Factory {
    @Override
    public FirebaseMessagingSubcomponent create(FirebaseMessaging arg0) {
      Preconditions.checkNotNull(arg0);
      return new FirebaseMessagingSubcomponentImpl(arg0);
    }
  }

  // Fragment factories follow the same shape; the difference lies only in what the fragment
  // subcomponent sets.
  private final class MainFragmentSubcomponentFactory implements MainFragmentSubcomponent.Factory {
    @Override
    public MainFragmentSubcomponent create(MainFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MainFragmentSubcomponentImpl(arg0);
    }
  }

  private final class HomeFragmentSubcomponentFactory implements HomeFragmentSubcomponent.Factory {
    @Override
    public HomeFragmentSubcomponent create(HomeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new HomeFragmentSubcomponentImpl(arg0);
    }
  }

  // Activity subcomponents hold no state; each inject fills two members on the activity, and the
  // factory above makes a new implementation per injection.
  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    /**
     * The constructor discards its argument, so nothing ties this subcomponent to one activity
     * object.
     */
    private SplashActivitySubcomponentImpl(SplashActivity arg0Param) {

    }

    @Override
    public void inject(SplashActivity arg0) {
      injectSplashActivity(arg0);
    }

    /**
     * Sets members in two steps on the same object and returns it unchanged apart from those
     * fields.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // Gives the activity a fresh dispatcher, so objects that look up their injector through this
      // activity resolve classes from the same 23-entry map.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // Sets the shared ViewModelFactory through BaseActivity's injector; since the provider is
      // DoubleCheck-cached, every activity receives the identical factory object.
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // AccountActivity is keyed by AccountActivity.class in the injector map; its subcomponent fills
  // the same two members as the splash screen's.
  private final class AccountActivitySubcomponentImpl implements AccountActivitySubcomponent {
    private AccountActivitySubcomponentImpl(AccountActivity arg0Param) {

    }

    @Override
    public void inject(AccountActivity arg0) {
      injectAccountActivity(arg0);
    }

    private AccountActivity injectAccountActivity(AccountActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Activation screen subcomponent: dispatcher first, then the cached ViewModelFactory, with no
  // screen-specific members.
  private final class ActivationActivitySubcomponentImpl implements ActivationActivitySubcomponent {
    private ActivationActivitySubcomponentImpl(ActivationActivity arg0Param) {

    }

    @Override
    public void inject(ActivationActivity arg0) {
      injectActivationActivity(arg0);
    }

    private ActivationActivity injectActivationActivity(ActivationActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // RegisterActivity and RegisterSalonActivity have separate subcomponents that set identical
  // members.
  private final class RegisterActivitySubcomponentImpl implements RegisterActivitySubcomponent {
    private RegisterActivitySubcomponentImpl(RegisterActivity arg0Param) {

    }

    @Override
    public void inject(RegisterActivity arg0) {
      injectRegisterActivity(arg0);
    }

    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class RegisterSalonActivitySubcomponentImpl implements RegisterSalonActivitySubcomponent {
    private RegisterSalonActivitySubcomponentImpl(RegisterSalonActivity arg0Param) {

    }

    @Override
    public void inject(RegisterSalonActivity arg0) {
      injectRegisterSalonActivity(arg0);
    }

    private RegisterSalonActivity injectRegisterSalonActivity(RegisterSalonActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // MainActivity receives a dispatcher, which matters because MainFragment's injection is also
  // resolved through the class map.
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivity arg0Param) {

    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // HomeActivity is injected like MainActivity; HomeFragment is resolved through its own key in
  // the same map.
  private final class HomeActivitySubcomponentImpl implements HomeActivitySubcomponent {
    private HomeActivitySubcomponentImpl(HomeActivity arg0Param) {

    }

    @Override
    public void inject(HomeActivity arg0) {
      injectHomeActivity(arg0);
    }

    private HomeActivity injectHomeActivity(HomeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // The salon details screen gets only the two common members; anything else it needs must come
  // through ViewModelFactory.
  private final class SalonDetailsActivitySubcomponentImpl implements SalonDetailsActivitySubcomponent {
    private SalonDetailsActivitySubcomponentImpl(SalonDetailsActivity arg0Param) {

    }

    @Override
    public void inject(SalonDetailsActivity arg0) {
      injectSalonDetailsActivity(arg0);
    }

    private SalonDetailsActivity injectSalonDetailsActivity(SalonDetailsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Offers, scheduled, previous and current order screens each have their own subcomponent, all
  // setting the same two members.
  private final class OffersListActivitySubcomponentImpl implements OffersListActivitySubcomponent {
    private OffersListActivitySubcomponentImpl(OffersListActivity arg0Param) {

    }

    @Override
    public void inject(OffersListActivity arg0) {
      injectOffersListActivity(arg0);
    }

    private OffersListActivity injectOffersListActivity(OffersListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ScheduledOrdersActivitySubcomponentImpl implements ScheduledOrdersActivitySubcomponent {
    private ScheduledOrdersActivitySubcomponentImpl(ScheduledOrdersActivity arg0Param) {

    }

    @Override
    public void inject(ScheduledOrdersActivity arg0) {
      injectScheduledOrdersActivity(arg0);
    }

    private ScheduledOrdersActivity injectScheduledOrdersActivity(ScheduledOrdersActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class PreviousOrdersActivitySubcomponentImpl implements PreviousOrdersActivitySubcomponent {
    private PreviousOrdersActivitySubcomponentImpl(PreviousOrdersActivity arg0Param) {

    }

    @Override
    public void inject(PreviousOrdersActivity arg0) {
      injectPreviousOrdersActivity(arg0);
    }

    private PreviousOrdersActivity injectPreviousOrdersActivity(PreviousOrdersActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Notifications screen subcomponent; identical injection steps, keyed by
  // NotificationsActivity.class.
  private final class NotificationsActivitySubcomponentImpl implements NotificationsActivitySubcomponent {
    private NotificationsActivitySubcomponentImpl(NotificationsActivity arg0Param) {

    }

    @Override
    public void inject(NotificationsActivity arg0) {
      injectNotificationsActivity(arg0);
    }

    private NotificationsActivity injectNotificationsActivity(NotificationsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class CurrentOrdersActivitySubcomponentImpl implements CurrentOrdersActivitySubcomponent {
    private CurrentOrdersActivitySubcomponentImpl(CurrentOrdersActivity arg0Param) {

    }

    @Override
    public void inject(CurrentOrdersActivity arg0) {
      injectCurrentOrdersActivity(arg0);
    }

    private CurrentOrdersActivity injectCurrentOrdersActivity(CurrentOrdersActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Profile update screen; its view model is reached through the shared factory rather than being
  // injected directly.
  private final class UpdateProfileActivitySubcomponentImpl implements UpdateProfileActivitySubcomponent {
    private UpdateProfileActivitySubcomponentImpl(UpdateProfileActivity arg0Param) {

    }

    @Override
    public void inject(UpdateProfileActivity arg0) {
      injectUpdateProfileActivity(arg0);
    }

    private UpdateProfileActivity injectUpdateProfileActivity(UpdateProfileActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Financial account screen; its map entry is FinancialAccountModule, created through the shared
  // factory like the view models.
  private final class FinancialAccountActivitySubcomponentImpl implements FinancialAccountActivitySubcomponent {
    private FinancialAccountActivitySubcomponentImpl(FinancialAccountActivity arg0Param) {

    }

    @Override
    public void inject(FinancialAccountActivity arg0) {
      injectFinancialAccountActivity(arg0);
    }

    private FinancialAccountActivity injectFinancialAccountActivity(FinancialAccountActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Favourites list screen, injected with the same dispatcher and ViewModelFactory pair.
  private final class FavListActivitySubcomponentImpl implements FavListActivitySubcomponent {
    private FavListActivitySubcomponentImpl(FavListActivity arg0Param) {

    }

    @Override
    public void inject(FavListActivity arg0) {
      injectFavListActivity(arg0);
    }

    private FavListActivity injectFavListActivity(FavListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class JoinUsActivitySubcomponentImpl implements JoinUsActivitySubcomponent {
    private JoinUsActivitySubcomponentImpl(JoinUsActivity arg0Param) {

    }

    @Override
    public void inject(JoinUsActivity arg0) {
      injectJoinUsActivity(arg0);
    }

    private JoinUsActivity injectJoinUsActivity(JoinUsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Payment methods screen and the web view screen after it each get their own subcomponent with
  // the same two members.
  private final class PaymentMethodsActivitySubcomponentImpl implements PaymentMethodsActivitySubcomponent {
    private PaymentMethodsActivitySubcomponentImpl(PaymentMethodsActivity arg0Param) {

    }

    @Override
    public void inject(PaymentMethodsActivity arg0) {
      injectPaymentMethodsActivity(arg0);
    }

    private PaymentMethodsActivity injectPaymentMethodsActivity(PaymentMethodsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class WebViewActivitySubcomponentImpl implements WebViewActivitySubcomponent {
    private WebViewActivitySubcomponentImpl(WebViewActivity arg0Param) {

    }

    @Override
    public void inject(WebViewActivity arg0) {
      injectWebViewActivity(arg0);
    }

    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // LocationService is registered in the dispatcher map, but its inject sets nothing, so injection
  // succeeds while leaving every member of the service as it was.
  private final class LocationServiceSubcomponentImpl implements LocationServiceSubcomponent {
    private LocationServiceSubcomponentImpl(LocationService arg0Param) {

    }

    @Override
    public void inject(LocationService arg0) {
    }
  }

  // Same as the location service: the class is resolvable through the map, yet inject has an empty
  // body.
  private final class FirebaseMessagingSubcomponentImpl implements FirebaseMessagingSubcomponent {
    private FirebaseMessagingSubcomponentImpl(FirebaseMessaging arg0Param) {

    }

    @Override
    public void inject(FirebaseMessaging arg0) {
    }
  }

  // Fragment subcomponents set only the ViewModelFactory through BaseFragment's injector; unlike
  // the activities, no dispatcher is stored in the fragment.
  private final class MainFragmentSubcomponentImpl implements MainFragmentSubcomponent {
    private MainFragmentSubcomponentImpl(MainFragment arg0Param) {

    }

    @Override
    public void inject(MainFragment arg0) {
      injectMainFragment(arg0);
    }

    private MainFragment injectMainFragment(MainFragment instance) {
      // The cached provider yields the same factory object the host activity received, so a
      // fragment and its activity share one ViewModelFactory.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // HomeFragment's subcomponent mirrors MainFragment's: one member, the shared factory.
  private final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
    private HomeFragmentSubcomponentImpl(HomeFragment arg0Param) {

    }

    @Override
    public void inject(HomeFragment arg0) {
      injectHomeFragment(arg0);
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      // Sets the shared factory on the fragment and returns the same instance for chaining.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }
}
