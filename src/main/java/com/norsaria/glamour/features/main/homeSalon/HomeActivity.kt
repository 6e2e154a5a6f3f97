/*
 * Runs the home screen for a salon account: it hosts HomeFragment, builds the navigation drawer
 * from server details and reacts to HomeActivityViewModel LiveData results. Each onStart reloads
 * the stored user and calls getDetails, whose success clears and rebuilds the drawer rows, stats
 * and social links. Toggling online goes through the view model, and a success starts or stops
 * LocationService, with location permissions checked first. The "pay dues" row chains debt, then
 * payment brands, then checkout, ending in WebViewActivity under request code 100. The companion's
 * currentFragment is static and is used to forward permission results to HomeFragment.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.github.javiersantos.appupdater.AppUpdater
import com.github.javiersantos.appupdater.enums.Display
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norsaria.glamour.App
import com.norsaria.glamour.R
import com.norsaria.glamour.base.BaseActivity
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.control.error.Errors
import com.norsaria.glamour.data.network.pojo.auth.User
import com.norsaria.glamour.data.network.pojo.home.Details
import com.norsaria.glamour.data.network.services.Socket
import com.norsaria.glamour.features.account.AccountActivity
import com.norsaria.glamour.features.main.DrawerItemSalonCustomAdapter
import com.norsaria.glamour.features.main.currentOrders.CurrentOrdersActivity
import com.norsaria.glamour.features.main.financialAccount.FinancialAccountActivity
import com.norsaria.glamour.features.main.offersList.OffersListActivity
import com.norsaria.glamour.features.main.payment.PaymentMethodsActivity
import com.norsaria.glamour.features.main.payment.WebViewActivity
import com.norsaria.glamour.features.main.previousOrders.PreviousOrdersActivity
import com.norsaria.glamour.features.main.scheduledOrders.ScheduledOrdersActivity
import com.norsaria.glamour.features.main.updateProfile.UpdateProfileActivity
import com.norsaria.glamour.services.LocationService
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.NotificationUtil
import com.norsaria.glamour.utils.InternetCheck
import com.norsaria.glamour.utils.addFragment
import com.norsaria.glamour.utils.animateStart
import com.norsaria.glamour.utils.changeLanguage
import com.norsaria.glamour.utils.confirmationDialog
import com.norsaria.glamour.utils.confirmationRemoveDialog
import com.norsaria.glamour.utils.dissmisLoading
import com.norsaria.glamour.utils.getUser
import com.norsaria.glamour.utils.isServiceRunning
import com.norsaria.glamour.utils.loadImage
import com.norsaria.glamour.utils.openInPlay
import com.norsaria.glamour.utils.saveUser
import com.norsaria.glamour.utils.showCommunicateDialog
import com.norsaria.glamour.utils.showLoading
import com.norsaria.glamour.utils.showSuggestDialog
import com.norsaria.glamour.utils.showToast
import com.orhanobut.hawk.Hawk
import de.hdodenhof.circleimageview.CircleImageView

class HomeActivity : BaseActivity() {

    /**
     * Within this class this dialog is only dismissed and cleared, in onResume.
     */
    var d: AlertDialog? = null

    /**
     * Null until the first successful details response; initSideBar reads the counts, balance and
     * social links from it.
     */
    internal var details: Details? = null

    /**
     * Assigned in setupDrawerToggle, which runs only from initViews after a details success, so
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mDrawerToggle: ActionBarDrawerToggle

    private var mDrawerTitle: CharSequence? = null
    private var mTitle: CharSequence? = null
    private var mDrawerList: ListView? = null

    /**
     * Set in initViews together with the click listener, so it is already initialized whenever
     * DrawerItemClickListener runs.
     */
    private lateinit var adapter: DrawerItemSalonCustomAdapter
    private lateinit var mNavigationDrawerItemTitles: Array<String>

    /**
     * The three lists are parallel: index i of each gives the title, icon and badge text of drawer
     * row i. initSideBar clears all three together before initViews refills them in the order that
     * selectItem's positions expect.
     */
    val drawerItem: ArrayList<String> = ArrayList()
    val drawerText = ArrayList<String>()
    val drawerItemImage = ArrayList<Int>()
    var homeFragment: HomeFragment? = null

    val numbe = ""

    /**
     * View returned by the confirm dialog helpers; showLogoutProgress and the confirm callbacks
     * swap its progress bar and content. outerAlertDialog holds the dialog passed to the confirm
     * callback.
     */
    internal var logoutDialogView: View? = null
    internal var outerAlertDialog: AlertDialog? = null


    /**
     * Loaded from storage in onCreate and again in every onStart. Its online field holds "1" or
     * "0", and the toggle observer writes it back with saveUser.
     */
    internal var user: User? = null
    /**
     * Set true when a toggle succeeds as online; enabledLocation does nothing while it is false,
     * and startServe sets it back to false.
     */
    internal var startLocation = false
    /**
     * Kept per activity instance and not saved in the bundle, so a recreated activity may ask for
     * background location once more.
     */
    private var backgroundRequested = false

    /**
     * Created lazily with viewModelFactory and kept across configuration changes, which is why the
     * observers below skip values that were already held before they subscribed.
     */
    internal val viewModel: HomeActivityViewModel by viewModels { viewModelFactory }
    /**
     * This class only saves it into the state bundle and restores it from there.
     */
    protected var resourcePath: String? = null
    private val STATE_RESOURCE_PATH = "STATE_RESOURCE_PATH"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // The static App field now points at this activity.
        App.currentDisplayedActivity = this

        // Qualified: inside an activity a bare getUser() is the platform's Context.getUser().
        user = com.norsaria.glamour.utils.getUser()
        Hawk.get("Token", "")

        // Only resourcePath is restored here, and the fragment manager restores HomeFragment.
        // Everything else is rebuilt on each create and on each onStart.
        if (savedInstanceState != null) {
            resourcePath = savedInstanceState.getString(STATE_RESOURCE_PATH)
        }
        // Looking up by tag first keeps a HomeFragment that the fragment manager restored after
        // recreation from being added a second time.
        homeFragment = supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment?
        if (homeFragment == null) {
            homeFragment = HomeFragment()
            addFragment(this, R.id.content_frame, homeFragment!!, "HomeFragment")
        }
        // The static currentFragment is what onRequestPermissionsResult casts and forwards to.
        currentFragment = homeFragment!!

        // Sends the stored language to the view model before the observers are registered.
        updateLanguage()
        initViewModel()

        // The update button opens the store listing through openInPlay, and the prompt is shown as
        // a cancelable dialog.
        val appUpdater = AppUpdater(this)
        appUpdater.setTitleOnUpdateAvailable(resources.getString(R.string.updateAvailable))
                .setContentOnUpdateAvailable(resources.getString(R.string.updateAvailableMsg))
                .setTitleOnUpdateNotAvailable(resources.getString(R.string.updateNotAvailable))
                .setContentOnUpdateNotAvailable(resources.getString(R.string.updateNotAvailableMsg))
                .setButtonUpdate(resources.getString(R.string.update))
                .setButtonUpdateClickListener { dialog, which -> openInPlay(this@HomeActivity) }
                .setButtonDismiss(resources.getString(R.string.cancel))
                .setButtonDismissClickListener(DismissDialogListener)
                .setButtonDoNotShowAgain(resources.getString(R.string.donotShowAgain))
                .setIcon(R.drawable.glamour_round)
                .setCancelable(true)
                .setDisplay(Display.DIALOG)
                .start()
    }

    private fun updateLanguage() {
        // Falls back to "ar" when no language has been stored.
        viewModel.updateLanguage(Hawk.get("Lang", "ar"))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_RESOURCE_PATH, resourcePath)
    }

    override fun onResume() {
        super.onResume()
        // Dismisses any leftover dialog on each return to the foreground.
        d?.dismiss()

        d = null

        // Runs on every resume on API 29 and up; the backgroundRequested flag keeps it to a single
        // prompt per instance.
        if (Build.VERSION.SDK_INT >= 29) checkBackground()
    }


    /**
     * ACCESS_BACKGROUND_LOCATION exists from API 29, which is why onResume only calls this method
     * behind an SDK_INT >= 29 guard.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun checkBackground() {
        // Example: fine granted, coarse denied and background denied on the first resume gives a
        // request under code 2000. On the next resume the flag is set, so nothing is asked.
        val backgroundPermission = ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
        val fineLocation =
                ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                )

        val coarseLocation =
                ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                )

        // Background access is asked for once per screen, only when foreground location (fine or
        // coarse) is already granted and background is not. Request code 2000 tells this prompt
        // apart from the 1002 one in checkPermission.
        if (!backgroundRequested && (fineLocation == PERMISSION_GRANTED || coarseLocation == PERMISSION_GRANTED) && backgroundPermission != PERMISSION_GRANTED) {
            backgroundRequested = true
            ActivityCompat.requestPermissions(
                    this,
                    Array(1) { Manifest.permission.ACCESS_BACKGROUND_LOCATION },
                    2000
            )
        }
    }

    /**
     * Every request code, including 1002 and 2000, goes on to the fragment. The cast expects
     * currentFragment to be null or a HomeFragment.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        (currentFragment as HomeFragment?)?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    private fun initViewModel() {
        // A success whose result equals "user_is_now_offline", compared without case, means
        // offline. Any other success, including a null result, is taken as online: the null-safe
        // String?.equals returns false for null.
        viewModel.toggleOnlineMutableLiveData.observe(this, Observer {
            when (it) {

                is Resource.Success -> {
                    if (it.data?.result.equals("user_is_now_offline", true)) {
                        // Stores the offline state first, then stops tracking and turns the
                        // fragment's switch off.
                        user?.online = "0"
                        saveUser(user)
                        stopLocationService()
                        homeFragment?.setOnlineStatus(false)
                    } else {
                        user?.online = "1"
                        saveUser(user)

                        // Sets the flag before the service start so that enabledLocation can still
                        // start the service once permission and connectivity allow it.
                        startLocation = true
                        startLocationService()
                        homeFragment?.setOnlineStatus(true)
                    }
                }

                is Resource.ValidationError -> {
                    // Validation errors carry an Errors object, and its global code picks the
                    // reaction.
                    when ((it.error as Errors).global) {
                        "token_invalid" -> {
                            // Clears the stored token and user, finishes every activity in the
                            // task and sends the user back to AccountActivity.
                            Hawk.put("Token", null)
                            Hawk.put("USER", null)
                            showToast(resources.getString(R.string.token_not_provided))
                            finishAffinity()
                            startActivity(Intent(this, AccountActivity::class.java))
                            animateStart()
                        }
                        "you_are_not_yet_verified_by_admins_as_a_service_provider" -> {
                            showToast(
                                resources.getString(R.string.you_are_not_yet_verified_by_admins_as_a_salon),
                                ToastableType.Warning
                            )
                        }
                        else -> showToast(resources.getString(R.string.someError))
                    }
                    // Because the toggle failed, the switch goes back to the last stored state.
                    // Example: a stored online of "1" keeps it on.
                    homeFragment?.setOnlineStatus(user?.online == "1")
                }

                is Resource.DataError -> {
                }

                else -> {
                    // Every Resource type not matched above, apart from DataError, resets the
                    // switch to offline and shows a network warning.
                    homeFragment?.setOnlineStatus(false)
                    showToast(resources.getString(R.string.network_error), ToastableType.Warning)
                }

            }
        })

        viewModel.getDetailsMutableLiveData.observe(this, Observer {
            when (it) {
                is Resource.Success -> {
                    // Stores the new details and then rebuilds the drawer. initSideBar clears and
                    // refills the row lists before the user data is filled in.
                    details = it.data?.details
                    initSideBar()
                    initUserDataInDrawer()
                }

                is Resource.DataError -> {
                }
                else -> {
                    showToast(resources.getString(R.string.network_error), ToastableType.Warning)
                }

            }
        })

        // Logout, account removal and services responses are each handled by a separate observer
        // class that is given this activity.
        viewModel.logoutMutableLiveData.observe(this, HomeActivityLogoutObserver(this))

        viewModel.removeAccountMutableLiveData.observe(this, HomeActivityLogoutErrorObserver(this))

        viewModel.servicesMutableLiveData.observe(this, ServicesResponseObserver(this))

        // LiveData hands its latest value to a new observer. Capturing that value first and
        // skipping it by identity stops a result from before a recreation from restarting the
        // payment flow. Example: after a rotation with a held debt Success, the new observer gets
        // that same object and returns at once.
        val replayedDebt = viewModel.debtMutableLiveData.value
        viewModel.debtMutableLiveData.observe(this, Observer {
            if (it === replayedDebt) return@Observer
            when (it) {
                is Resource.Success -> {
                    // Example: debt "150.5" becomes 150.5, which is above 0, so amount is set.
                    // Brands are fetched if none are cached; otherwise checkout is prepared right
                    // away. Debt "0" shows the no-debt info toast.
                    it.data?.debt?.toDouble()?.let { debt ->
                        if (debt > 0) {
                            viewModel.amount = debt
                            if (viewModel.paymentBrands == null) {
                                viewModel.getPaymentBrands()
                            } else {
                                dissmisLoading()
                                showLoading()
                                viewModel.prepareCheckout(viewModel.amount!!)
                            }
                        } else {
                            dissmisLoading()
                            showToast(getString(R.string.there_is_no_debt_to_pay), ToastableType.Info)

                        }
                    }
                    // A missing debt skips the let block above, so this branch covers it with an
                    // error toast.
                    if (it.data?.debt == null) {
                        dissmisLoading()
                        showToast(resources.getString(R.string.someError), ToastableType.Warning)
                    }
                }
                else -> {
                    dissmisLoading()
                    showToast(resources.getString(R.string.network_error), ToastableType.Warning)

                }
            }
        })

        // Skips the replayed value in the same way. On success, checkout uses the amount that the
        // debt observer set before it called getPaymentBrands, which the !! depends on.
        val replayedBrands = viewModel.paymentBrandsMutableLiveData.value
        viewModel.paymentBrandsMutableLiveData.observe(this, Observer {
            if (it === replayedBrands) return@Observer
            when (it) {
                is Resource.Success -> {
                    dissmisLoading()
                    showLoading()
                    viewModel.prepareCheckout(viewModel.amount!!)
                }
                else -> {
                    dissmisLoading()
                    showToast(resources.getString(R.string.network_error), ToastableType.Warning)

                }
            }
        })

        // Skips the replayed value in the same way. On success, the checkout postUrl goes to
        // WebViewActivity under "URL", and request code 100 is matched in onActivityResult.
        val replayedCheckout = viewModel.prepareCheckoutMutableLiveData.value
        viewModel.prepareCheckoutMutableLiveData.observe(this, Observer {
            if (it === replayedCheckout) return@Observer
            when (it) {
                is Resource.Success -> {
                    dissmisLoading()
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra("URL", it.data?.response?.result?.checkoutData?.postUrl)
                    startActivityForResult(intent, 100)
                }
                else -> {
                    dissmisLoading()
                    showToast(resources.getString(R.string.network_error), ToastableType.Warning)
                }
            }
        })
    }

    /**
     * Swaps the logout dialog's progress bar and its content. INVISIBLE keeps their space in the
     * layout, and nothing happens when no dialog view is stored.
     */
    internal fun showLogoutProgress(show: Boolean) {
        if (show) {
            logoutDialogView?.findViewById<ProgressBar>(R.id.logout_progressBar)?.visibility = View.VISIBLE
            logoutDialogView?.findViewById<View>(R.id.logout_view)?.visibility = View.INVISIBLE

        } else {
            logoutDialogView?.findViewById<ProgressBar>(R.id.logout_progressBar)?.visibility = View.INVISIBLE
            logoutDialogView?.findViewById<View>(R.id.logout_view)?.visibility = View.VISIBLE
        }
    }

    /**
     * Appends 14 rows in a fixed order, so positions 0 to 13 line up with selectItem's cases. Only
     * the current, offers and scheduled rows get the count badges. Each details success builds a
     * new adapter and toggle over the same list instances.
     */
    private fun initViews(notice: String, notice2: String, notice3: String) {

        mTitle = getTitle()
        mDrawerTitle = mTitle

        mNavigationDrawerItemTitles = resources.getStringArray(R.array.navigation_drawer_items_array)

        mDrawerList = findViewById(R.id.left_drawer)

        drawerItem.add(resources.getString(R.string.home))
        drawerItemImage.add(R.drawable.b6)
        drawerText.add(numbe)

        drawerItem.add(resources.getString(R.string.previousRequests))
        drawerItemImage.add(R.drawable.c6)
        drawerText.add(numbe)

        drawerItem.add(resources.getString(R.string.currentRequests))
        drawerItemImage.add(R.drawable.c5)
        drawerText.add(notice)

        drawerItem.add(resources.getString(R.string.sentOffers))
        drawerItemImage.add(R.drawable.c7)
        drawerText.add(notice2)

        drawerItem.add(resources.getString(R.string.scheduledRequests))
        drawerItemImage.add(R.drawable.c8)
        drawerText.add(notice3)

        drawerItem.add(resources.getString(R.string.financialAccount))
        drawerItemImage.add(R.drawable.b9)
        drawerText.add(numbe)

        drawerItem.add(resources.getString(R.string.payTheDues))
        drawerItemImage.add(R.drawable.c4)
        drawerText.add(numbe)

        drawerItem.add(resources.getString(R.string.paymentMethods))
        drawerItemImage.add(R.drawable.c1)
        drawerText.add(numbe)

        drawerItem.add(resources.getString(R.string.suggestedService))
        drawerItemImage.add(R.drawable.c2)
        drawerText.add(numbe)

        drawerItem.add(resources.getString(R.string.applicationLanguage))
        drawerItemImage.add(R.drawable.c3)
        drawerText.add(numbe)

        drawerItem.add(resources.getString(R.string.connectWithUs))
        drawerItemImage.add(R.drawable.b8)
        drawerText.add(numbe)

        drawerItem.add(resources.getString(R.string.Share_the_app))
        drawerItemImage.add(R.drawable.share)
        drawerText.add(numbe)

        drawerItem.add(resources.getString(R.string.sign_out))
        drawerItemImage.add(R.drawable.b7)
        drawerText.add(numbe)

        drawerItem.add(resources.getString(R.string.Remove_account))
        drawerItemImage.add(R.drawable.user_delete)
        drawerText.add(numbe)

        findViewById<Toolbar>(R.id.toolbar).navigationIcon = null

        // The adapter is given the live lists themselves, so the clearing in initSideBar also
        // empties what an earlier adapter shows.
        adapter = DrawerItemSalonCustomAdapter(this, R.layout.item_list_view, drawerItem, drawerItemImage, drawerText)
        mDrawerList?.adapter = adapter

        mDrawerList?.onItemClickListener = DrawerItemClickListener()
        setupDrawerToggle()
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        // Registers the toggle so that the toolbar indicator follows the drawer opening and
        // closing.
        drawer.setDrawerListener(mDrawerToggle)
    }

    private fun setupDrawerToggle() {

        mDrawerToggle = ActionBarDrawerToggle(this, findViewById(R.id.drawer_layout), findViewById(R.id.toolbar), R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        // Aligns the indicator with the drawer's current open or closed state.
        mDrawerToggle.syncState()
    }

    /**
     * Inner class, so it can reach selectItem and the outer adapter.
     */
    private inner class DrawerItemClickListener : AdapterView.OnItemClickListener {

        override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
            selectItem(position, view)

            // Highlights the tapped row after its action runs, then redraws the list.
            adapter.selectedItem = position
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Position 0 (home) has no case, so tapping it only closes the drawer.
     */
    private fun selectItem(position: Int, view: View) {
        when (position) {
            1 -> {
                startActivity(Intent(this, PreviousOrdersActivity::class.java))
                animateStart()
            }
            2 -> {
                startActivity(Intent(this, CurrentOrdersActivity::class.java))
                animateStart()
            }
            3 -> {
                startActivity(Intent(this, OffersListActivity::class.java))
                animateStart()
            }
            4 -> {
                startActivity(Intent(this, ScheduledOrdersActivity::class.java))
                animateStart()
            }
            5 -> {
                startActivity(Intent(this, FinancialAccountActivity::class.java))
                animateStart()
            }
            6 -> {
                // Starts the debt chain handled by the debt, brands and checkout observers in
                // initViewModel.
                showLoading()
                viewModel.getDebt()
            }
            7 -> {
                startActivity(Intent(this, PaymentMethodsActivity::class.java))
            }
            8 -> {
                // The services list is cached in the view model. When it is null it is fetched and
                // ServicesResponseObserver takes over; otherwise the suggest dialog opens at once.
                val services = viewModel.services
                if (services == null) {
                    showLoading()
                    viewModel.getServices()
                } else
                    showSuggestDialog(this, findViewById(R.id.facebook), viewModel.services, SuggestServiceLambda(this))
            }
            9 -> {
                // The dialog helpers here and below all receive the facebook view as their view
                // argument.
                changeLanguage(this, findViewById(R.id.facebook))
            }
            10 -> {
                showCommunicateDialog(this, findViewById(R.id.facebook), ContactUsLambda(this, view))
            }
            11 -> {

                // Shares this app's store listing, built from the package name.
                ShareCompat.IntentBuilder.from(this)
                        .setType("text/plain")
                        .setChooserTitle("")
                        .setText("http://play.google.com/store/apps/details?id=${packageName}")
                        .startChooser()

            }
            12 -> {
                // Confirming stores the dialog, shows the progress bar and calls logout.
                // HomeActivityLogoutObserver handles the reply.
                logoutDialogView = confirmationDialog(this, findViewById(R.id.facebook)) { _, _, _, alertDialog ->
                    outerAlertDialog = alertDialog
                    logoutDialogView?.findViewById<ProgressBar>(R.id.logout_progressBar)?.visibility = View.VISIBLE
                    logoutDialogView?.findViewById<View>(R.id.logout_view)?.visibility = View.INVISIBLE
                    viewModel.logout()
                }
            }

            13 -> {
                // Same flow as logout, except that it removes the account and
                // HomeActivityLogoutErrorObserver handles the reply.
                logoutDialogView = confirmationRemoveDialog(this, findViewById(R.id.facebook)) { _, _, _, alertDialog ->
                    outerAlertDialog = alertDialog
                    logoutDialogView?.findViewById<ProgressBar>(R.id.logout_progressBar)?.visibility = View.VISIBLE
                    logoutDialogView?.findViewById<View>(R.id.logout_view)?.visibility = View.INVISIBLE
                    viewModel.removeAccount()
                }
            }
        }
        // Runs for every position, including 0 and any position without a case.
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
    }

    private fun initUserDataInDrawer() {
        val version = findViewById<TextView>(R.id.version)
        // Builds the version label from a string resource and a fixed suffix.
        version.setText(resources.getString(R.string.version_number) + " 1.0.4")

        // Fills the drawer and the fragment with the user and wires the online switch.
        runOnUiThread(HomeActivityUserDrawerRunnable(this))

    }

    /**
     * Fetches fresh details; onStart calls it so that the drawer counts refresh each time the
     * screen comes back.
     */
    fun getSideData(){
        viewModel.getDetails()
    }

    /**
     * The server reply reaches the toggleOnlineMutableLiveData observer in initViewModel.
     */
    fun toggleOnline() {
        viewModel.toggleOnline()
    }

    /**
     * Clears the rows first, so that a repeated details success does not duplicate them. Missing
     * counts fall back to "0" through 0.toString().
     */
    private fun initSideBar() {
        drawerItem.clear()
        drawerText.clear()
        drawerItemImage.clear()
        findViewById<TextView>(R.id.students_count).text = details?.orders_count
        findViewById<TextView>(R.id.hours_count).text = details?.customers_count
        // Example: a balance of "120" shows as "120" followed by a space and the SAR string.
        findViewById<TextView>(R.id.total_cost_per_hour).text = "${details?.balance} ${resources.getString(R.string.SAR)}"

        homeFragment?.setCurrentOrderCount(details?.current_orders ?: 0.toString())
        initViews(details?.current_orders ?: 0.toString(), details?.offers_count
                ?: 0.toString(), details?.scheduled_orders ?: 0.toString())


        // The links are set again on each details success. A view holds a single click listener,
        // so each call replaces the one before it.
        findViewById<View>(R.id.facebook).setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(details?.facebook))
            startActivity(browserIntent)
        }
        findViewById<View>(R.id.twitter).setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(details?.twitter))
            startActivity(browserIntent)
        }
        findViewById<View>(R.id.instagram).setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(details?.instagram))
            startActivity(browserIntent)
        }
        findViewById<View>(R.id.youtube).setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(details?.youtube))
            startActivity(browserIntent)
        }

        // Tapping the profile image opens UpdateProfileActivity; onStart reloads the user when the
        // screen comes back.
        findViewById<View>(R.id.imageView27).setOnClickListener {
            startActivity(Intent(this, UpdateProfileActivity::class.java))
        }

    }

    /**
     * Stops tracking, removes notification id 0 and disconnects the static socket.
     */
    fun stopLocationService() {
        stopService(Intent(this, LocationService::class.java))
        NotificationUtil.remove(this, 0)
        Socket.staticDisconnect()
    }

    /**
     * Goes ahead only when the service is not running and the stored user's online flag is "1";
     * the permission check then runs HomeActivityCheckPermission once permissions are granted.
     */
    fun startLocationService() {
        if (!isServiceRunning(this, LocationService::class.java)) {
            if (user?.online != null && user?.online.equals("1")) {
                checkPermission()
            }
        }
    }

    private fun checkPermission() {
        checkPermission(HomeActivityCheckPermission(this))
    }

    /**
     * Both fine and coarse must already be granted for funResult to run. Otherwise permissions are
     * requested and funResult is not called here. On API 29 only, background location is
     * requested in the same prompt.
     */
    private fun checkPermission(funResult: () -> Unit, code: Int = 1002) {
        val fineLocation =
                ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                )

        val coarseLocation =
                ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                )

        if (fineLocation == PERMISSION_GRANTED && coarseLocation == PERMISSION_GRANTED ) {
            funResult()
        } else {

            // Above API 29, checkBackground in onResume asks for background location on its own,
            // under code 2000.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                ActivityCompat.requestPermissions(
                        this, arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ), code
                )
            } else {
                ActivityCompat.requestPermissions(
                        this, arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                ), code
                )
            }
        }
    }

    /**
     * Does nothing unless a toggle success set startLocation. The connectivity check reports to
     * the consumer, and the service starts only when internet is true. Any throwable is printed
     * and swallowed.
     */
    internal fun enabledLocation() {
        try {
            if(startLocation){
                InternetCheck(InternetCheck.Consumer { internet ->
                    if (internet == true) {
                        startServe()
                    }
                })
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


    /**
     * Clearing the flag means a later enabledLocation call does not start the service again until
     * the next online toggle.
     */
    fun startServe(){
        startService(Intent(this, LocationService::class.java))
        startLocation = false
    }

    /**
     * The first match wins: an expanded bottom sheet collapses, then an expanded cancel sheet,
     * then an open drawer closes, and only otherwise does the screen close.
     */
    override fun onBackPressed() {
        when {
            HomeFragment.sheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED -> {
                HomeFragment.sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            HomeFragment.cancelSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED -> {
                HomeFragment.cancelSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(Gravity.START) -> {
                findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.START)
            }

            else -> {
                // Both branches end the task with finishAffinity. When the top fragment is
                // HomeFragment or Glide's request manager fragment, the static currentFragment is
                // also cleared first.
                if (supportFragmentManager.fragments.last() is HomeFragment || supportFragmentManager.fragments.last() is SupportRequestManagerFragment) {
                    supportFragmentManager.fragments.clear()
                    currentFragment = null
                    finish()
                    finishAffinity()
                } else {
                    finishAffinity()
                }
            }
        }
    }

    companion object {

        /**
         * These are static, shared across instances, and kept beyond this activity's lifetime;
         * onBackPressed or onDestroy clears currentFragment.
         */
        var currentFragment: Fragment? = null
        var activity: Activity? = null
    }

    /**
     * Runs on every return to the screen, so profile edits made elsewhere appear in the drawer and
     * the fragment, and the details are fetched again.
     */
    override fun onStart() {
        super.onStart()
        user = com.norsaria.glamour.utils.getUser()
        homeFragment?.user = user
        findViewById<CircleImageView>(R.id.user_image).loadImage(user?.image)
        homeFragment?.loadUserImage(user?.image)
        getSideData()
        // An empty rating shows as 0. Otherwise the string is parsed, for example "4.5" gives 4.5,
        // and a null rating also gives 0.
        if (user?.rating == "") {
            findViewById<RatingBar>(R.id.rating_bar).rating = 0F
            homeFragment?.setRatingBarValue(0F)
        } else {
            findViewById<RatingBar>(R.id.rating_bar).rating = user?.rating?.toFloat() ?: 0F
            homeFragment?.setRatingBarValue(user?.rating?.toFloat() ?: 0F)
        }
        findViewById<TextView>(R.id.user_name).text = user?.name
        findViewById<TextView>(R.id.number_text).text = user?.phone
        homeFragment?.setUserName(user?.name)
        homeFragment?.setUserPhone(user?.phone)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 100 comes from the checkout WebViewActivity. RESULT_OK shows success, and any other
        // result, including a cancel, shows an error.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                showToast(resources.getString(R.string.success), ToastableType.Success)
            } else {
                showToast(resources.getString(R.string.someError), ToastableType.Error)
            }
        }
    }

    override fun onDestroy() {
        // Clears the shared static only while it still points at this instance's fragment, so a
        // newer activity's fragment reference is kept.
        if (currentFragment === homeFragment) currentFragment = null
        super.onDestroy()
    }
}
