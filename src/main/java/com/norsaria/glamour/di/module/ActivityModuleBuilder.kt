/*
 * Registers each screen activity with dagger-android so it can receive field injection from the
 * application graph. For every @ContributesAndroidInjector method, Dagger generates a subcomponent
 * and a factory keyed by the activity's class. The subcomponent is a child of whichever component
 * installs this module, and AndroidInjectionModule collects the factories into a map. An activity
 * injected through dagger-android but absent here fails at runtime, because no factory matches its
 * class. No modules or scope are given, so each activity sees only the parent's bindings and
 * shares @Singleton objects with all other activities.
 */
package com.norsaria.glamour.di.module

import com.norsaria.glamour.features.account.AccountActivity
import com.norsaria.glamour.features.account.activation.ActivationActivity
import com.norsaria.glamour.features.account.register.RegisterActivity
import com.norsaria.glamour.features.account.register.RegisterSalonActivity
import com.norsaria.glamour.features.main.currentOrders.CurrentOrdersActivity
import com.norsaria.glamour.features.main.favList.FavListActivity
import com.norsaria.glamour.features.main.financialAccount.FinancialAccountActivity
import com.norsaria.glamour.features.main.homeClient.MainActivity
import com.norsaria.glamour.features.main.homeSalon.HomeActivity
import com.norsaria.glamour.features.main.joinUs.JoinUsActivity
import com.norsaria.glamour.features.main.notifications.NotificationsActivity
import com.norsaria.glamour.features.main.offersList.OffersListActivity
import com.norsaria.glamour.features.main.payment.PaymentMethodsActivity
import com.norsaria.glamour.features.main.payment.WebViewActivity
import com.norsaria.glamour.features.main.previousOrders.PreviousOrdersActivity
import com.norsaria.glamour.features.main.salonDetails.SalonDetailsActivity
import com.norsaria.glamour.features.main.scheduledOrders.ScheduledOrdersActivity
import com.norsaria.glamour.features.main.updateProfile.UpdateProfileActivity
import com.norsaria.glamour.features.splash.SplashActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivityModuleBuilder {


    /**
     * The return type alone selects the activity. The method name and declaration order play no
     * part, and Dagger never calls these methods.
     */
    @ContributesAndroidInjector
    abstract fun contributeSplashActivity(): SplashActivity

    @ContributesAndroidInjector
    abstract fun contributeHomeActivity(): HomeActivity

    @ContributesAndroidInjector
    abstract fun contributeRegisterActivity(): RegisterActivity

    @ContributesAndroidInjector
    abstract fun contributeAccountActivity(): AccountActivity

    @ContributesAndroidInjector
    abstract fun contributeActivationActivity(): ActivationActivity

    @ContributesAndroidInjector
    abstract fun contributeRegisterSalonActivity(): RegisterSalonActivity

    @ContributesAndroidInjector
    abstract fun contributeSalonDetailsActivity(): SalonDetailsActivity

    @ContributesAndroidInjector
    abstract fun contributeFavListActivity(): FavListActivity

    @ContributesAndroidInjector
    abstract fun contributeOffersListActivity(): OffersListActivity

    /**
     * WebViewActivity and PaymentMethodsActivity sit in the same package, yet each needs its own
     * entry, since factories are matched by exact class, not by package or supertype.
     */
    @ContributesAndroidInjector
    abstract fun contributeWebViewActivity(): WebViewActivity

    @ContributesAndroidInjector
    abstract fun contributeUpdateProfileActivity(): UpdateProfileActivity

    @ContributesAndroidInjector
    abstract fun contributeFinancialAccountActivity(): FinancialAccountActivity

    @ContributesAndroidInjector
    abstract fun contributeNotificationsActivity(): NotificationsActivity

    @ContributesAndroidInjector
    abstract fun contributePaymentMethodsActivity(): PaymentMethodsActivity

    @ContributesAndroidInjector
    abstract fun contributeScheduledOrdersActivity(): ScheduledOrdersActivity

    @ContributesAndroidInjector
    abstract fun contributeCurrentOrdersActivity(): CurrentOrdersActivity

    @ContributesAndroidInjector
    abstract fun contributePreviousOrdersActivity(): PreviousOrdersActivity

    @ContributesAndroidInjector
    abstract fun contributeJoinUsActivity(): JoinUsActivity

    /**
     * A new activity needs one more method like this one. Listing the same activity twice makes
     * Dagger report a duplicate binding when the graph is compiled.
     */
    @ContributesAndroidInjector
    abstract fun contributeMainActivity(): MainActivity

}
