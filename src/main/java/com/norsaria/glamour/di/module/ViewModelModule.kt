/*
 * Collects each screen's ViewModel into one Dagger multibound map keyed by class, and exposes
 * ViewModelFactory as the ViewModelProvider.Factory. Each @IntoMap method adds one entry: the key
 * comes from @ViewModelKey, and the value is the concrete class upcast to ViewModel. @Binds
 * requires the graph to be able to build that concrete class, usually through an @Inject
 * constructor. The bindings carry no scope, so the component itself keeps no single instance.
 * Holding a ViewModel across configuration changes falls to the ViewModelStore that
 * ViewModelProvider uses.
 */
package com.norsaria.glamour.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.norsaria.glamour.base.ViewModelFactory
import com.norsaria.glamour.di.utils.ViewModelKey
import com.norsaria.glamour.features.account.AccountViewModel
import com.norsaria.glamour.features.account.activation.ActivationViewModel
import com.norsaria.glamour.features.account.register.RegisterSalonViewModel
import com.norsaria.glamour.features.account.register.RegisterViewModel
import com.norsaria.glamour.features.main.currentOrders.CurrentOrdersModel
import com.norsaria.glamour.features.main.favList.FavListViewModel
import com.norsaria.glamour.features.main.financialAccount.FinancialAccountModule
import com.norsaria.glamour.features.main.homeClient.MainActivityViewModel
import com.norsaria.glamour.features.main.homeClient.MainViewModel
import com.norsaria.glamour.features.main.homeSalon.HomeActivityViewModel
import com.norsaria.glamour.features.main.homeSalon.HomeViewModel
import com.norsaria.glamour.features.main.joinUs.JoinUsViewModel
import com.norsaria.glamour.features.main.notifications.NotificationsViewModel
import com.norsaria.glamour.features.main.offersList.OffersListModel
import com.norsaria.glamour.features.main.payment.PaymentMethodsViewModel
import com.norsaria.glamour.features.main.payment.WebViewViewModel
import com.norsaria.glamour.features.main.previousOrders.PreviousOrdersModel
import com.norsaria.glamour.features.main.salonDetails.SalonDetailsViewModel
import com.norsaria.glamour.features.main.scheduledOrders.ScheduledOrdersModel
import com.norsaria.glamour.features.main.updateProfile.UpdateProfileViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface ViewModelModule {

    @Binds
    fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    /**
     * The key must name the same class the screen later requests. Keying MainViewModel under
     * another class would leave a request for MainViewModel::class without a match. Two methods
     * with the same key fail at compile time as duplicate map keys.
     */
    @ViewModelKey(MainViewModel::class)
    @Binds
    @IntoMap
    fun bindMainViewModel(mainViewModel: MainViewModel): ViewModel

    /**
     * MainActivityViewModel and MainViewModel share a package but are separate types, so each gets
     * its own key and entry.
     */
    @ViewModelKey(MainActivityViewModel::class)
    @Binds
    @IntoMap
    fun bindMainActivityViewModel(mainViewModel: MainActivityViewModel): ViewModel

    @ViewModelKey(HomeViewModel::class)
    @Binds
    @IntoMap
    fun bindHomeViewModel(homeViewModel: HomeViewModel): ViewModel

    @ViewModelKey(HomeActivityViewModel::class)
    @Binds
    @IntoMap
    fun bindHomeActivityViewModel(homeActivityViewModel: HomeActivityViewModel): ViewModel

    @ViewModelKey(AccountViewModel::class)
    @Binds
    @IntoMap
    fun bindAccountViewModel(accountViewModel: AccountViewModel): ViewModel

    @ViewModelKey(ActivationViewModel::class)
    @Binds
    @IntoMap
    fun bindActivationViewModel(activationViewModel: ActivationViewModel): ViewModel

    @ViewModelKey(RegisterViewModel::class)
    @Binds
    @IntoMap
    fun bindRegisterViewModel(registerViewModel: RegisterViewModel): ViewModel

    @ViewModelKey(RegisterSalonViewModel::class)
    @Binds
    @IntoMap
    fun bindRegisterSalonViewModel(registerSalonViewModel: RegisterSalonViewModel): ViewModel

    @ViewModelKey(SalonDetailsViewModel::class)
    @Binds
    @IntoMap
    fun bindSalonDetailsViewModel(salonDetailsViewModel: SalonDetailsViewModel): ViewModel

    @ViewModelKey(FavListViewModel::class)
    @Binds
    @IntoMap
    fun bindFavListViewModel(favListViewModel: FavListViewModel): ViewModel

    /**
     * The method name says ViewModel, but the key and the bound type are both OffersListModel, so
     * screens must request OffersListModel::class.
     */
    @ViewModelKey(OffersListModel::class)
    @Binds
    @IntoMap
    fun bindOffersListViewModel(offersListModel: OffersListModel): ViewModel

    @ViewModelKey(WebViewViewModel::class)
    @Binds
    @IntoMap
    fun bindWebViewViewModel(webViewViewModel: WebViewViewModel): ViewModel

    @ViewModelKey(UpdateProfileViewModel::class)
    @Binds
    @IntoMap
    fun bindUpdateProfileViewModel(updateProfileViewModel: UpdateProfileViewModel): ViewModel

    /**
     * FinancialAccountModule is bound here as a ViewModel, so it must extend ViewModel. Its key is
     * its own class.
     */
    @ViewModelKey(FinancialAccountModule::class)
    @Binds
    @IntoMap
    fun bindFinancialAccountModule(financialAccountModule: FinancialAccountModule): ViewModel

    @ViewModelKey(NotificationsViewModel::class)
    @Binds
    @IntoMap
    fun bindNotificationsViewModel(notificationsViewModel: NotificationsViewModel): ViewModel

    @ViewModelKey(PaymentMethodsViewModel::class)
    @Binds
    @IntoMap
    fun bindPaymentMethodsViewModel(paymentMethodsViewModel: PaymentMethodsViewModel): ViewModel

    @ViewModelKey(ScheduledOrdersModel::class)
    @Binds
    @IntoMap
    fun bindScheduledOrdersModel(scheduledOrdersModel: ScheduledOrdersModel): ViewModel

    @ViewModelKey(CurrentOrdersModel::class)
    @Binds
    @IntoMap
    fun bindCurrentOrdersModel(currentOrdersModel: CurrentOrdersModel): ViewModel

    @ViewModelKey(PreviousOrdersModel::class)
    @Binds
    @IntoMap
    fun bindPreviousOrdersModel(previousOrdersModel: PreviousOrdersModel): ViewModel

    /**
     * Each new screen ViewModel needs one method in this pattern. Without it, a lookup by its
     * class finds no entry in the map.
     */
    @ViewModelKey(JoinUsViewModel::class)
    @Binds
    @IntoMap
    fun bindJoinUsViewModel(joinUsViewModel: JoinUsViewModel): ViewModel

}
