/*
 * Hosts the client home screen: it puts MainFragment in the content frame, builds the side drawer,
 * and runs the drawer actions, including logout, account removal, service suggestions, contact
 * messages and paying dues. Actions call MainActivityViewModel, and the results come back through
 * LiveData observers that show dialogs, toasts or a new screen. Paying dues runs as a chain:
 * getDebt, then getPaymentBrands if brands are not loaded yet, then prepareCheckout, then a web
 * view started with request code 100, whose result is shown in onActivityResult. The drawer rows
 * are rebuilt once getSideData returns the sidebar details. The companion currentFragment lets
 * permission results reach MainFragment.
 */
package com.norsaria.glamour.features.main.homeClient

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ShareCompat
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
import com.norsaria.glamour.data.network.pojo.auth.User
import com.norsaria.glamour.data.network.pojo.home.ContactUsRequest
import com.norsaria.glamour.data.network.pojo.home.Details
import com.norsaria.glamour.data.network.pojo.home.SuggestServiceRequest
import com.norsaria.glamour.features.account.AccountActivity
import com.norsaria.glamour.features.main.DrawerItemCustomAdapter
import com.norsaria.glamour.features.main.favList.FavListActivity
import com.norsaria.glamour.features.main.financialAccount.FinancialAccountActivity
import com.norsaria.glamour.features.main.joinUs.JoinUsActivity
import com.norsaria.glamour.features.main.payment.PaymentMethodsActivity
import com.norsaria.glamour.features.main.payment.WebViewActivity
import com.norsaria.glamour.features.main.previousOrders.PreviousOrdersActivity
import com.norsaria.glamour.features.main.scheduledOrders.ScheduledOrdersActivity
import com.norsaria.glamour.features.main.updateProfile.UpdateProfileActivity
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.addFragment
import com.norsaria.glamour.utils.animateStart
import com.norsaria.glamour.utils.changeLanguage
import com.norsaria.glamour.utils.confirmationDialog
import com.norsaria.glamour.utils.confirmationRemoveDialog
import com.norsaria.glamour.utils.dissmisLoading
import com.norsaria.glamour.utils.loadImage
import com.norsaria.glamour.utils.openInPlay
import com.norsaria.glamour.utils.revealShow
import com.norsaria.glamour.utils.showCommunicateDialog
import com.norsaria.glamour.utils.showLoading
import com.norsaria.glamour.utils.showSuggestDialog
import com.norsaria.glamour.utils.showToast
import com.orhanobut.hawk.Hawk
import de.hdodenhof.circleimageview.CircleImageView

class MainActivity : BaseActivity() {
    private lateinit var mDrawerToggle: ActionBarDrawerToggle
    private var mDrawerList: ListView? = null
    /**
     * mTitle and mDrawerTitle are both set from the activity title in initViews.
     */
    private var mTitle: CharSequence? = null
    private var mDrawerTitle: CharSequence? = null
    /**
     * drawerItem, drawerItemImage and drawerText are parallel lists: index i in each one describes
     * drawer row i, and selectItem relies on that index order.
     */
    val drawerItem = ArrayList<String>()
    val drawerItemImage = ArrayList<Int>()
    val drawerText = ArrayList<String>()
    /**
     * This is either the fragment the fragment manager restored under the tag "MainFragment" or a
     * new one added in onCreate, and it receives the user again on every onStart.
     */
    var mainFragment: MainFragment? = null
    private var mNavigationDrawerItemTitles: Array<String>? = null
    /**
     * Sidebar details filled by getSideData; they feed the counters, the balance and the
     * social-link buttons.
     */
    private var details: Details? = null
    private var user: User? = null
    /**
     * Created through viewModels with viewModelFactory, so it is scoped to this activity and keeps
     * its loaded services, payment brands and amount across configuration changes.
     */
    private val viewModel: MainActivityViewModel by viewModels { viewModelFactory }
    /**
     * The view returned by the sign-out or remove-account confirmation dialog, whichever opened
     * last; showLogoutProgress toggles views inside it, and the success observers pass it to
     * revealShow.
     */
    internal var logoutDialogView: View? = null
    /**
     * Set from the confirmation dialog callback, and passed to revealShow together with
     * logoutDialogView when logout or removal succeeds.
     */
    internal var outerAlertDialog: AlertDialog? = null
    /**
     * Count text for every drawer row except scheduled requests, which gets the notice passed to
     * initViews.
     */
    val numbe = ""

    private lateinit var adapter: DrawerItemCustomAdapter
    /**
     * The order of steps matters: the fragment and currentFragment are set first, observers are
     * registered before any request is sent, and the drawer is built with a notice of "0" until
     * getSideData brings the real scheduled count.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Registers this activity with App as the one currently shown.
        App.setCurrentDisplayedActivity(this@MainActivity)
        // Qualified: inside an Activity a bare getUser() is Context.getUser(), the system user.
        user = com.norsaria.glamour.utils.getUser()
        mainFragment = supportFragmentManager.findFragmentByTag("MainFragment") as MainFragment?
        // The fragment is added, unless the fragment manager restored it, and stored in
        // currentFragment before anything else, so onRequestPermissionsResult can forward to it
        // and selectItem can open its bottom sheet.
        if (mainFragment == null) {
            mainFragment = MainFragment()
            addFragment(this@MainActivity,R.id.content_frame, mainFragment!!, "MainFragment")
        }
        currentFragment = mainFragment
        Hawk.get("Token", "")
        initViewModel()
        initViews("0")


        getSideData()
        updateLanguage()


        // Checks for a newer release and shows the result as a dialog; the update button opens the
        // store listing through openInPlay, and the cancel button only dismisses the dialog.
        AppUpdater(this)
            .setTitleOnUpdateAvailable(resources.getString(R.string.updateAvailable))
            .setContentOnUpdateAvailable(resources.getString(R.string.updateAvailableMsg))
            .setTitleOnUpdateNotAvailable(resources.getString(R.string.updateNotAvailable))
            .setContentOnUpdateNotAvailable(resources.getString(R.string.updateNotAvailableMsg))
            .setButtonUpdate(resources.getString(R.string.update))
            .setButtonUpdateClickListener(object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface?, i: Int) {
                    openInPlay(this@MainActivity)
                }

            })
            .setButtonDismiss(resources.getString(R.string.cancel))
            .setButtonDismissClickListener(object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface?, i: Int) {
                    di?.dismiss()
                }

            })
            .setButtonDoNotShowAgain(resources.getString(R.string.donotShowAgain))
            .setIcon(R.drawable.glamour_round)
            .setCancelable(true)
            .setDisplay(Display.DIALOG)
            .start()


    }

    /**
     * Sends the stored "Lang" value to the view model, with "ar" when nothing is stored.
     */
    private fun updateLanguage() {
        viewModel.updateLanguage(Hawk.get("Lang", "ar"))
    }

    /**
     * Registers every long-lived observer. The observers for debt, brands and checkout ignore the
     * value the LiveData already holds when observe is called, because LiveData hands that value
     * to a new observer at once and it would replay an old result.
     */
    private fun initViewModel() {
        // Loading shows the spinner in the confirmation dialog. Success closes the dialog, clears
        // all stored data except the language, and moves to AccountActivity. Any other state
        // restores the dialog and shows a network warning.
        viewModel.logoutMutableLiveData.observe(this, Observer {
            if (it is Resource.Loading) {
                showLogoutProgress(true)
            } else if (it is Resource.Success) {
                showLogoutProgress(false)

                this@MainActivity.runOnUiThread(Runnable {
                    revealShow(
                        this,
                        findViewById(R.id.facebook),
                        logoutDialogView!!,
                        false,
                        outerAlertDialog
                    )
                    // The language is read before deleteAll and written back afterwards, so the
                    // next screen keeps the chosen language while the token and the rest of the
                    // stored data are cleared.
                    val lang = Hawk.get("Lang", "")
                    Hawk.deleteAll()
                    Hawk.put("Lang", lang)
                    startActivity(Intent(this@MainActivity, AccountActivity::class.java))
                    finish()
                })
            } else {
                showLogoutProgress(false)
                showToast(this, resources.getString(R.string.network_error), ToastableType.Warning)

            }
        })
        // Works the same as logout, but a ValidationError gets its own error toast saying the user
        // lacks permission, and the dialog is restored.
        viewModel.removeAccountMutableLiveData.observe(this, Observer {
            if (it is Resource.Loading) {
                showLogoutProgress(true)
            } else if (it is Resource.Success) {
                showLogoutProgress(false)

                this@MainActivity.runOnUiThread(Runnable {
                    revealShow(
                        this,
                        findViewById(R.id.facebook),
                        logoutDialogView!!,
                        false,
                        outerAlertDialog
                    )
                    val lang = Hawk.get("Lang", "")
                    Hawk.deleteAll()
                    Hawk.put("Lang", lang)
                    startActivity(Intent(this@MainActivity, AccountActivity::class.java))
                    finish()
                })
            } else if (it is Resource.ValidationError) {
                showLogoutProgress(false)
                showToast(
                    this,
                    getString(R.string.you_dont_have_permission_to_proceed),
                    ToastableType.Error
                )

            } else {
                showLogoutProgress(false)
                showToast(this, resources.getString(R.string.network_error), ToastableType.Warning)

            }
        })
        // Answers getServices, which is called only from drawer row 8 when no services are loaded
        // yet. Success opens the suggestion dialog with the loaded list. Any other state shows a
        // network warning.
        viewModel.servicesMutableLiveData.observe(this, Observer {
            if (it is Resource.Success) {
                dissmisLoading(this@MainActivity)
                // This submit handler matches the one in selectItem row 8; the two must be kept in
                // step when either one changes.
                showSuggestDialog(
                    this@MainActivity,
                    findViewById(R.id.facebook),
                    viewModel.services
                ) { selectedSubCategory, title, notes, dialogView, dialog, progress, sendButton ->
                    val request = SuggestServiceRequest()
                    request.serviceTitle = title
                    request.notes = notes
                    request.categoryId = selectedSubCategory
                    // The current value is kept so the new observer can skip the replay LiveData
                    // delivers when observe is called and react only to this request's result.
                    val previous = viewModel.suggestServiceMutableLiveData.value
                    viewModel.suggestService(request)
                    // Removing earlier observers first means that one submit gets one callback,
                    // even after several submits from the dialog.
                    viewModel.suggestServiceMutableLiveData.removeObservers(this@MainActivity)
                    viewModel.suggestServiceMutableLiveData.observe(
                        this@MainActivity,
                        Observer {
                            if (it === previous) return@Observer
                            if (it is Resource.Success) {

                                revealShow(
                                    this@MainActivity,
                                    findViewById(R.id.facebook),
                                    dialogView,
                                    false,
                                    dialog
                                )
                                val msg = getString(R.string.sent_successfully)
                                showToast(this@MainActivity, msg, ToastableType.Success)
                            } else {
                                // On failure the dialog stays open: the progress bar is hidden and
                                // the send button shown again so the user can retry.
                                progress.visibility = View.INVISIBLE
                                sendButton.visibility = View.VISIBLE
                                val msg = getString(R.string.network_error)
                                showToast(this@MainActivity, msg, ToastableType.Warning)
                            }
                        })
                }
            } else {
                dissmisLoading(this@MainActivity)
                showToast(this, resources.getString(R.string.network_error), ToastableType.Warning)
            }
        })
        // First step of paying dues. A positive debt is stored as the amount, then either payment
        // brands are fetched (first time only) or checkout starts directly. A debt of zero or less,
        // or none, only shows an info toast.
        val replayedDebt = viewModel.debtMutableLiveData.value
        viewModel.debtMutableLiveData.observe(this@MainActivity, Observer {
            if (it === replayedDebt) return@Observer
            if (it is Resource.Success) {
                // Example: a debt of 150.5 becomes the amount; on the first pay the brands are
                // fetched and their observer starts checkout, and on later pays checkout starts
                // here.
                it.data?.debt?.toDouble()?.let { debt ->
                    if (debt > 0) {
                        viewModel.amount = debt
                        if (viewModel.paymentBrands == null) {
                            viewModel.getPaymentBrands()
                        } else {
                            dissmisLoading(this@MainActivity)
                            // Loading is dismissed and then shown again, so an indicator stays on
                            // screen while prepareCheckout runs.
                            showLoading()
                            viewModel.prepareCheckout(viewModel.amount!!)
                        }
                    } else {
                        dissmisLoading(this@MainActivity)
                        showToast(
                            this@MainActivity,
                            getString(R.string.there_is_no_debt_to_pay),
                            ToastableType.Info
                        )
                    }
                }
                if (it.data?.debt == null) {
                    dissmisLoading(this@MainActivity)
                    showToast(
                        this@MainActivity,
                        getString(R.string.there_is_no_debt_to_pay),
                        ToastableType.Info
                    )
                }
            } else {
                dissmisLoading(this@MainActivity)
                showToast(this@MainActivity, resources.getString(R.string.network_error), ToastableType.Warning)
            }
        })
        val replayedBrands = viewModel.paymentBrandsMutableLiveData.value
        // Reached only after getPaymentBrands from the debt observer, so viewModel.amount has
        // already been set to the positive debt.
        viewModel.paymentBrandsMutableLiveData.observe(this@MainActivity, Observer {
            if (it === replayedBrands) return@Observer
            if (it is Resource.Success) {
                dissmisLoading(this@MainActivity)
                showLoading()
                viewModel.prepareCheckout(viewModel.amount!!)
            } else {
                dissmisLoading(this@MainActivity)
                showToast(this@MainActivity, resources.getString(R.string.network_error), ToastableType.Warning)
            }
        })
        val replayedCheckout = viewModel.prepareCheckoutMutableLiveData.value
        // The checkout post URL goes to WebViewActivity as the "URL" extra; request code 100 is
        // the value onActivityResult checks for.
        viewModel.prepareCheckoutMutableLiveData.observe(this@MainActivity, Observer {
            if (it === replayedCheckout) return@Observer
            if (it is Resource.Success) {
                dissmisLoading(this@MainActivity)
                val intent = Intent(this@MainActivity, WebViewActivity::class.java)
                intent.putExtra(
                    "URL",
                    it.data?.response?.result?.checkoutData?.postUrl
                )
                startActivityForResult(intent, 100)
            } else {
                dissmisLoading(this@MainActivity)
                showToast(this@MainActivity, resources.getString(R.string.network_error), ToastableType.Warning)
            }
        })
    }

    /**
     * Swaps the progress bar and logout_view inside the last confirmation dialog; it does nothing
     * while no dialog has been opened, because logoutDialogView is then null.
     */
    internal fun showLogoutProgress(show: Boolean) {
        if (show) {
            logoutDialogView?.findViewById<ProgressBar>(R.id.logout_progressBar)?.visibility =
                View.VISIBLE
            logoutDialogView?.findViewById<View>(R.id.logout_view)?.visibility = View.INVISIBLE
        } else {
            logoutDialogView?.findViewById<ProgressBar>(R.id.logout_progressBar)?.visibility =
                View.INVISIBLE
            logoutDialogView?.findViewById<View>(R.id.logout_view)?.visibility = View.VISIBLE
        }
    }

    /**
     * Fills the header from the user and appends all 15 drawer rows to the three lists, with
     * positions 0 to 14 in the order selectItem expects. Callers must clear the lists first, or
     * the rows are added again after the old ones. Each call also makes a new adapter, item
     * listener and drawer toggle.
     */
    private fun initViews(notice: String) {
        // The version label is the version_number string followed by a fixed " 1.0.4", not a value
        // read from the package.
        findViewById<TextView>(R.id.version).setText(resources.getString(R.string.version_number)+" 1.0.4")
        if (user != null) {
            findViewById<CircleImageView>(R.id.user_image).loadImage(user?.image)
            findViewById<TextView>(R.id.user_name).setText(user?.name)
            findViewById<TextView>(R.id.number_text).setText(user?.phone)
        }
        mDrawerTitle = title
        mTitle = mDrawerTitle
        mNavigationDrawerItemTitles =
            resources.getStringArray(R.array.navigation_drawer_items_array)
        mDrawerList = findViewById(R.id.left_drawer)
        drawerItem.add(resources.getString(R.string.home))
        drawerItemImage.add(R.drawable.b6)
        drawerText.add(numbe)
        drawerItem.add(getString(R.string.request_now))
        drawerItemImage.add(R.drawable.request_side)
        drawerText.add(numbe)
        drawerItem.add(resources.getString(R.string.previousRequests))
        drawerItemImage.add(R.drawable.c6)
        drawerText.add(numbe)
        drawerItem.add(resources.getString(R.string.scheduledRequests))
        drawerItemImage.add(R.drawable.c8)
        // Row 3 (scheduled requests) is the only row whose count text is the notice, for example
        // "2" scheduled orders from the details.
        drawerText.add(notice)
        drawerItem.add(getString(R.string.my_fav))
        drawerItemImage.add(R.drawable.fav)
        drawerText.add(numbe)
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
        drawerItem.add(getString(R.string.join_us))
        drawerItemImage.add(R.drawable.join_as_service_provider)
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

        val toolbar: Toolbar = findViewById(R.id.toolbar2)
        // The navigation icon is removed here; setupDrawerToggle then runs syncState, which sets
        // the toggle's own indicator on the toolbar.
        toolbar.setNavigationIcon(null)
        adapter = DrawerItemCustomAdapter(
            this@MainActivity,
            R.layout.item_list_view,
            drawerItem,
            drawerItemImage,
            drawerText
        )
        mDrawerList?.setAdapter(adapter)
        mDrawerList?.setOnItemClickListener(DrawerItemClickListener())

// Initializing
        setupDrawerToggle()

// Set the drawer toggle as the DrawerListener
        val mDrawerLayout: DrawerLayout = findViewById(R.id.drawer_layout)
        // The toggle is registered as the drawer listener so the toolbar indicator follows the
        // drawer as it opens and closes.
        mDrawerLayout.setDrawerListener(mDrawerToggle)

    }

    /**
     * Binds drawer_layout to toolbar2, with open and close descriptions; syncState matches the
     * indicator to the drawer's current state.
     */
    private fun setupDrawerToggle() {
        mDrawerToggle = ActionBarDrawerToggle(
            this@MainActivity,
            findViewById(R.id.drawer_layout),
            findViewById(R.id.toolbar2),
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        mDrawerToggle.syncState()
    }

    /**
     * Runs the action for drawer row position, using the order set in initViews, then closes the
     * drawer for every position, including row 0, which has no action of its own.
     */
    private fun selectItem(position: Int, view: View?) {
        when (position) {
            /*home*/
            0 -> {

            }
            /*request now*/
            1 -> {
                if (mainFragment != null)
                    // The null check and the safe call both skip the bottom sheet when no fragment
                    // is set.
                    mainFragment?.openBottomSheet()
            }
            /*previous orders*/
            2 -> {
                val intent = Intent(this, PreviousOrdersActivity::class.java)
                startActivity(intent)
                this@MainActivity.animateStart()
            }
            3 -> {
                val intent = Intent(this, ScheduledOrdersActivity::class.java)
                startActivity(intent)
                this@MainActivity.animateStart()
            }
            4 -> {
                val intent = Intent(this, FavListActivity::class.java)
                startActivity(intent)
                this@MainActivity.animateStart()
            }

            /*financial account*/
            5 -> {
                val intent = Intent(this, FinancialAccountActivity::class.java)
                startActivity(intent)
                this@MainActivity.animateStart()
            }
            6 -> {
                // Starts the pay-dues chain; the loading indicator shown here is dismissed by
                // whichever observer ends the chain.
                showLoading()
                viewModel.getDebt()

            }
            7 -> {
                val intent = Intent(this, PaymentMethodsActivity::class.java)
                startActivity(intent)
            }
            /*Suggest Service*/
            8 -> {
                // When services are loaded, the dialog opens at once; if not, they are fetched
                // first and the servicesMutableLiveData observer opens the dialog.
                if (viewModel.services == null) {
                    showLoading()
                    viewModel.getServices()
                } else {
                    showSuggestDialog(
                        this@MainActivity,
                        findViewById(R.id.facebook),
                        viewModel.services
                    ) { selectedSubCategory, title, notes, dialogView, dialog, progress, sendButton ->
                        val request = SuggestServiceRequest()
                        request.serviceTitle = title
                        request.notes = notes
                        request.categoryId = selectedSubCategory
                        val previous = viewModel.suggestServiceMutableLiveData.value
                        viewModel.suggestService(request)
                        viewModel.suggestServiceMutableLiveData.removeObservers(this@MainActivity)
                        viewModel.suggestServiceMutableLiveData.observe(
                            this@MainActivity,
                            Observer {
                                if (it === previous) return@Observer
                                if (it is Resource.Success) {

                                    revealShow(
                                        this@MainActivity,
                                        findViewById(R.id.facebook),
                                        dialogView,
                                        false,
                                        dialog
                                    )
                                    val msg = getString(R.string.sent_successfully)
                                    showToast(
                                        this@MainActivity,
                                        msg,
                                        ToastableType.Success
                                    )
                                } else {
                                    progress.visibility = View.INVISIBLE
                                    sendButton.visibility = View.VISIBLE
                                    val msg = getString(R.string.network_error)
                                    showToast(this@MainActivity, msg, ToastableType.Warning)
                                }
                            })
                    }
                }
            }
            9 -> {
                val intent = Intent(this@MainActivity, JoinUsActivity::class.java)
                startActivity(intent)
                this@MainActivity.animateStart()
            }
            10 -> {
                // Opens the language chooser, anchored on the facebook view like the other dialogs
                // here.
                changeLanguage(
                    this@MainActivity,
                    findViewById(R.id.facebook)
                )
            }
            11 -> {
                // The subject and message from the contact dialog are sent as a ContactUsRequest,
                // using the same previous-value skip and observer replacement as the suggestion
                // flow.
                showCommunicateDialog(
                    this@MainActivity,
                    findViewById(R.id.facebook)
                ) { title, notes, dialogView, dialog, progress, sendButton ->
                    val request = ContactUsRequest()
                    request.subject = title
                    request.message = notes
                    val previous = viewModel.contactUsMutableLiveData.value
                    viewModel.contactUs(request)
                    viewModel.contactUsMutableLiveData.removeObservers(this@MainActivity)
                    viewModel.contactUsMutableLiveData.observe(
                        this@MainActivity,
                        Observer {
                            if (it === previous) return@Observer
                            if (it is Resource.Success) {

                                revealShow(
                                    this@MainActivity,
                                    findViewById(R.id.facebook),
                                    dialogView,
                                    false,
                                    dialog
                                )
                                val msg = getString(R.string.sent_successfully)
                                showToast(
                                    this@MainActivity,
                                    msg,
                                    ToastableType.Success
                                )
                            } else {
                                progress.visibility = View.INVISIBLE
                                sendButton.visibility = View.VISIBLE
                                val msg = getString(R.string.network_error)
                                showToast(this@MainActivity, msg, ToastableType.Warning)
                            }
                        })
                }
            }
            12 -> {
                // Opens the system share chooser with a plain-text store link built from this
                // app's package name.
                ShareCompat.IntentBuilder.from(this)
                    .setType("text/plain")
                    .setChooserTitle("")
                    .setText("http://play.google.com/store/apps/details?id=" + this.packageName)
                    .startChooser()
            }
            /*sign out*/
            13 -> {
                // The callback runs when the user confirms: it keeps the dialog for the success
                // path, shows the spinner at once, and calls logout; the result comes back to
                // logoutMutableLiveData.
                logoutDialogView = confirmationDialog(
                    this@MainActivity,
                    findViewById(R.id.facebook)
                ) { view, dialogView, isCancel, alertDialog ->
                    outerAlertDialog = alertDialog
                    logoutDialogView?.findViewById<ProgressBar>(R.id.logout_progressBar)?.visibility =
                        View.VISIBLE
                    logoutDialogView?.findViewById<View>(R.id.logout_view)?.visibility =
                        View.INVISIBLE
                    viewModel.logout()
                }
            }
            14 -> {
                // Same flow as sign out, but it calls removeAccount, and the result comes back to
                // removeAccountMutableLiveData.
                logoutDialogView = confirmationRemoveDialog(
                    this@MainActivity,
                    findViewById(R.id.facebook)
                ) { view, dialogView, isCancel, alertDialog ->
                    outerAlertDialog = alertDialog
                    logoutDialogView?.findViewById<ProgressBar>(R.id.logout_progressBar)?.visibility =
                        View.VISIBLE
                    logoutDialogView?.findViewById<View>(R.id.logout_view)?.visibility =
                        View.INVISIBLE
                    viewModel.removeAccount()
                }
            }

        }
        val mDrawerLayout: DrawerLayout = findViewById(R.id.drawer_layout)
        mDrawerLayout.closeDrawers()
    }

    /**
     * Checks run in order: an expanded main bottom sheet is collapsed first, then an open drawer
     * is closed, and only after that does back close the whole task through finishAffinity.
     */
    override fun onBackPressed() {
        if (MainFragment.sheetBehavior != null && MainFragment.sheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            MainFragment.sheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        } else if (MainFragment.cancelSheetBehavior != null && MainFragment.cancelSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            // Back does nothing while the second bottom sheet is expanded
        } else if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(Gravity.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.START)
        } else if (supportFragmentManager.fragments.last() is MainFragment || supportFragmentManager.fragments.last() is SupportRequestManagerFragment) {
            // When MainFragment or Glide's request-manager fragment is the last fragment,
            // currentFragment is also reset before the task is closed.
            supportFragmentManager.fragments.clear()
            currentFragment = null
            finishAffinity()
        } else {
            finishAffinity()
        }
    }


    private inner class DrawerItemClickListener : AdapterView.OnItemClickListener {

        /**
         * After running the action, the tapped position is stored on the adapter and the list is
         * redrawn to show it as selected.
         */
        override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
            selectItem(position, view)
            adapter.selectedItem = position
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Shared across instances, so it still refers to the last fragment set here until
     * onBackPressed or onDestroy clears it.
     */
    companion object {
        /**
         * Read by onRequestPermissionsResult, set in onCreate, and reset in onBackPressed and
         * onDestroy.
         */
        var currentFragment: Fragment? = null

    }

    /**
     * Permission results are passed on to MainFragment only while currentFragment is a
     * MainFragment; for any other fragment, or null, only the superclass handles them.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (currentFragment is MainFragment)
            if (currentFragment != null) (currentFragment as MainFragment).onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
            )
    }

    /**
     * Each call requests the details and adds an observer. A success stores the details and
     * rebuilds the sidebar, and other errors that are not data errors show a network warning.
     */
    fun getSideData() {
        viewModel.getDetails()
        viewModel.getDetailsMutableLiveData.observe(this, Observer {

            if (it is Resource.Success) {
                details = it.data?.details
                initSideBar()
            } else if (it is Resource.DataError) {
                // Data errors are not reported to the user
            } else {
                showToast(this, resources.getString(R.string.network_error), ToastableType.Warning)
            }

        })
    }

    /**
     * The three lists are cleared first because initViews appends rows; without this the drawer
     * would show every row twice.
     */
    private fun initSideBar() {
        drawerItem.clear()
        drawerText.clear()
        drawerItemImage.clear()
        findViewById<TextView>(R.id.students_count).setText(details?.orders_count)
        findViewById<TextView>(R.id.hours_count).setText(details?.service_providers_count)
        // The balance is shown with the SAR label after it, for example "120 SAR".
        findViewById<TextView>(R.id.total_cost_per_hour).setText(details?.balance + " " +  resources.getString(R.string.SAR))

        // A null scheduled count becomes "0" for the notice on drawer row 3.
        initViews(details?.scheduled_orders ?: 0.toString())
        // Each social icon opens its link from details with ACTION_VIEW; the link is read at click
        // time, so it follows the latest details.
        findViewById<ImageView>(R.id.facebook).setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    details?.facebook
                )
            )
            startActivity(intent)
        }
        findViewById<ImageView>(R.id.twitter).setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    details?.twitter
                )
            )
            startActivity(intent)
        }
        findViewById<ImageView>(R.id.instagram).setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    details?.instagram
                )
            )
            startActivity(intent)
        }
        findViewById<ImageView>(R.id.youtube).setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    details?.youtube
                )
            )
            startActivity(intent)
        }
        // The profile icon opens UpdateProfileActivity; onStart reloads the user when this screen
        // comes back.
        findViewById<ImageView>(R.id.imageView27).setOnClickListener {
            startActivity(Intent(this, UpdateProfileActivity::class.java))
        }
    }

    /**
     * The user is read again on every start, so header changes made on other screens appear here,
     * and mainFragment is given the same user.
     */
    override fun onStart() {
        super.onStart()
        user = com.norsaria.glamour.utils.getUser()
        if (mainFragment != null)
            mainFragment?.user = user
        findViewById<CircleImageView>(R.id.user_image).loadImage(user?.image)
        // An empty or missing rating shows 0 stars; any other value is parsed, for example "4.5"
        // gives 4.5 stars.
        findViewById<RatingBar>(R.id.rating_bar).rating = if (user?.rating == ""){0.0f }else{user?.rating?.toFloat() ?: 0.0f}
        findViewById<TextView>(R.id.user_name).setText(user?.name)
        findViewById<TextView>(R.id.number_text).setText(user?.phone)

    }

    /**
     * Only request code 100, the checkout web view, is handled: RESULT_OK shows success, and any
     * other result code, including cancel, shows an error.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                showToast(this@MainActivity,resources.getString(R.string.success), ToastableType.Success)
            } else {
                showToast(this@MainActivity,resources.getString(R.string.someError), ToastableType.Error)
            }
        }
    }

    override fun onDestroy() {
        // currentFragment is cleared only while it still points to this instance's fragment, so a
        // fragment set by another MainActivity instance is left in place.
        if (currentFragment === mainFragment) currentFragment = null
        super.onDestroy()
    }
}
