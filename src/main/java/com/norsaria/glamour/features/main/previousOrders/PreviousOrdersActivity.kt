/*
 * Shows the user's finished orders as a paged list and lets them rate one. onCreate binds the
 * layout, attaches three LiveData observers (orders, rating options, rating result), builds the
 * list, and requests page 1. Tapping an item's rate action fetches rating options and stores the
 * order id; the options response opens the rating dialog. A successful rating clears the list and
 * reloads it from page 1. All three observers ignore the value already held when they attach, so
 * only fresh responses act.
 */
package com.norsaria.glamour.features.main.previousOrders

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norsaria.glamour.App
import com.norsaria.glamour.R
import com.norsaria.glamour.base.BaseActivity
import com.norsaria.glamour.config.Urls
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.pojo.order.OrderModel
import com.norsaria.glamour.data.network.pojo.order.RatingOption
import com.norsaria.glamour.data.network.pojo.order.RatingRequest
import com.norsaria.glamour.databinding.ActivityPreviousOrdersBinding
import com.norsaria.glamour.features.main.previousOrders.adapter.PreviousOrdersAdapter
import com.norsaria.glamour.utils.RecyclerScroller
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.animateStart
import com.norsaria.glamour.utils.component.NorsariaSpinner
import com.norsaria.glamour.utils.getDefaultSpinnerAdapter
import com.norsaria.glamour.utils.revealShow
import com.norsaria.glamour.utils.showToast

class PreviousOrdersActivity : BaseActivity() {
    /**
     * Built from this activity's viewModelStore and the factory in viewModelFactory, so the model
     * outlives configuration changes.
     */
    private val viewModelLazy = ViewModelLazy(
        PreviousOrdersModel::class,
        { viewModelStore }, { viewModelFactory })
    private lateinit var binding: ActivityPreviousOrdersBinding
    /**
     * This same list instance is handed to the adapter; pages are appended and cleared in place
     * rather than replaced, so the adapter keeps seeing current items.
     */
    var data: MutableList<OrderModel>? = arrayListOf()
    private var ratingOptions: List<RatingOption?> = arrayListOf()
    private var rating_option_id: String? = null
    private var orderId: String? = null
    /**
     * Becomes true after the first successful orders response, so only that first response can
     * switch to the empty view.
     */
    private var responseReturned = false
    /**
     * Incremented by the scroll callback and reset to 1 after a successful rating.
     */
    private var currentPage = 1
    private var canLoadMore = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_previous_orders)
        App.setCurrentDisplayedActivity(this)
        binding.previousOrdersViewModel = viewModel
        initViewModel()
        initRecycler()
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
            animateStart(this)
        }
        loadPage()

    }

    private fun initViewModel() {
        // LiveData delivers its current value to a new observer, for example after rotation since
        // the model survives; the identity check skips that replay.
        val replayed = viewModel.getOrdersTypeMutableLiveData.value
        viewModel.getOrdersTypeMutableLiveData.observe(this) {
            if (it === replayed) return@observe
            when (it) {
                is Resource.Success -> {
                    if (!responseReturned) {
                        if (it.data == null || it.data?.orders == null || it.data!!.orders!!.isEmpty())
                        {
                            binding.recyclerView2.visibility = View.GONE
                            binding.noDataView.visibility = View.VISIBLE
                        }
                    }
                    responseReturned = true
                    // "1" allows the next page; "0" or a missing field stops further
                    // scroll-triggered loads.
                    canLoadMore = it.data?.more_available == "1"
                    // A null orders list appends nothing, but the adapter is still notified.
                    data?.addAll(it.data?.orders ?: ArrayList())
                    findViewById<RecyclerView>(R.id.recyclerView2).adapter?.notifyDataSetChanged()
                }
                is Resource.DataError -> {
                    // An error only shows the empty view when nothing is loaded yet; items already
                    // shown stay visible.
                    if (data.isNullOrEmpty()) {
                        binding.recyclerView2.visibility = View.GONE
                        binding.noDataView.visibility = View.VISIBLE
                    }
                    showToast(resources.getString(R.string.network_error), ToastableType.Warning)
                }
                else -> showToast(
                    resources.getString(R.string.network_error),
                    ToastableType.Warning
                )
            }

        }
        val replayedOptions = viewModel.getRatingOptionsMutableLiveData.value
        viewModel.getRatingOptionsMutableLiveData.observe(this) {
            if (it === replayedOptions) return@observe
            when (it) {
                is Resource.Success -> {
                    // Null options become an empty list, and the dialog still opens with no
                    // choices to pick.
                    ratingOptions = it.data?.ratingOptions ?: ArrayList()
                    showRatingDialog(orderId)
                }
                else -> showToast(
                    resources.getString(R.string.network_error),
                    ToastableType.Warning
                )
            }

        }
        val replayedRating = viewModel.rateOrderMutableLiveData.value
        viewModel.rateOrderMutableLiveData.observe(this) {
            if (it === replayedRating) return@observe
            when (it) {
                is Resource.Success -> {
                    // Only this result string, in any letter case, counts as success; any other
                    // successful payload is ignored silently.
                    if (it.data?.result.equals("thank_you_for_rating", true)) {
                        rating_option_id = null
                        ratingAlertDialog?.dismiss()
                        orderId = null
                        // The reload starts again from the first page.
                        currentPage = 1
                        // Cleared before reloading so page 1 is not appended after the old items.
                        data?.clear()
                        loadPage()
                        showToast(
                            resources.getString(R.string.thank_you_for_rating),
                            ToastableType.Success
                        )

                    }
                }
                else -> showToast(
                    resources.getString(R.string.network_error),
                    ToastableType.Warning
                )
            }

        }
    }

    private fun loadPage() {
        // The current page number and the FINISHED type are sent as query parameters.
        viewModel.getOrdersType(Urls.host("https://shop.example/api/orders?page=$currentPage&type=FINISHED"))
    }

    private fun getRatingOption() {
        viewModel.getRatingOptions()
    }

    /**
     * Kept so the rating-result observer can close the dialog after a successful submit.
     */
    var ratingAlertDialog: AlertDialog? = null
    private fun showRatingDialog(orderId: String?) {
        val alertDialog: AlertDialog
        // Reset for each new dialog so an option chosen earlier does not carry over.
        rating_option_id = null
        val builder = AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
        val inflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.dialog_client_rating, null)
        builder.setView(dialogView)
        alertDialog = builder.create()
        ratingAlertDialog = alertDialog
        alertDialog.setCancelable(true)
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val spinner = dialogView.findViewById<Spinner>(R.id.rating_spinner)
        spinner.let {
            val defaultAdapter = getDefaultSpinnerAdapter(
                this,
                getString(R.string.choose_rating_type),
                ratingOptions.map { ji -> ji?.option }.toMutableList()
            )
            // The reported position is used directly as an index into ratingOptions, so positions
            // must match the order of that list.
            val callback = object : NorsariaSpinner.Callback {
                override fun onItemSelected(position: Int) {
                    rating_option_id = ratingOptions[position]?.rating_option_id
                }
            }
            spinner.let {
                NorsariaSpinner(
                    it,
                    defaultAdapter,
                    callback,
                    resources.getColor(R.color.colorHint)
                )
            }

        }
        val RatingTextView = dialogView.findViewById<TextView>(R.id.type_of_rating)
        val Ratingtext = dialogView.findViewById<EditText>(R.id.textView83)
        val billRatingBar = dialogView.findViewById<RatingBar>(R.id.bill_rating_bar)

        // Half stars share a label with the whole star below them; for example, 3.5 shows "good".
        // 0 clears the text, and values not listed, such as 0.5, leave it unchanged.
        billRatingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, rating, _ ->
            when (rating) {
                1f, 1.5f -> RatingTextView.text = resources.getText(R.string.very_bad)
                2f, 2.5f -> RatingTextView.text = resources.getText(R.string.bad)
                3f, 3.5f -> RatingTextView.text = resources.getText(R.string.good)
                4f, 4.5f -> RatingTextView.text = resources.getText(R.string.very_good)
                5f, 5.5f -> RatingTextView.text = resources.getText(R.string.excellent)
                0f -> RatingTextView.text = ""
            }
        }
        dialogView.findViewById<Button>(R.id.confirm).setOnClickListener {
            // Stars without an option, or an option without stars, each show a warning. With both
            // set the request is sent; with neither the dialog just closes.
            if (billRatingBar.rating > 0 && rating_option_id.isNullOrEmpty()) {
                showToast(resources.getString(R.string.you_should_choose_rating_option))
            } else
                if (billRatingBar.rating == 0f && !rating_option_id.isNullOrEmpty()) {
                    showToast(resources.getString(R.string.you_should_put_rating))
                } else {
                    if (!rating_option_id.isNullOrEmpty()) {
                        val request = RatingRequest()
                        request.orderId = orderId
                        // The float is sent as its string form; for example, 4 stars becomes
                        // "4.0".
                        request.rating = billRatingBar.rating.toString()
                        request.comment = Ratingtext.text?.toString()
                        request.ratingOptionId = rating_option_id
                        // The dialog stays open here; the rating-result observer dismisses it once
                        // success arrives.
                        viewModel.rateOrder(request)

                    } else {
                        alertDialog.dismiss()
                    }

                }

        }
        // Plays the reveal animation from the app bar when the dialog appears.
        alertDialog.setOnShowListener { dialog ->
            revealShow(
                this,
                binding.appBarLayout,
                dialogView,
                true,
                null
            )
        }
        // Back is consumed on both press and release, so default handling never closes the dialog
        // directly; only the release runs the reverse reveal, which is given the dialog.
        alertDialog.setOnKeyListener { dialog, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (keyEvent.action == KeyEvent.ACTION_UP) revealShow(
                    this,
                    binding.appBarLayout,
                    dialogView,
                    false,
                    alertDialog
                )
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        try {
            alertDialog.show()
        } catch (e: WindowManager.BadTokenException) {
            // the activity window is no longer valid, so the dialog is skipped
        }


    }

    private fun initRecycler() {
        // The callback receives the tapped order's id. The options request starts first, and
        // orderId is read later, when the options response opens the dialog.
        val adapter = PreviousOrdersAdapter(data, this) {
            getRatingOption()
            orderId = it
        }
        val mLayoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        findViewById<RecyclerView>(R.id.recyclerView2)?.layoutManager = mLayoutManager
        findViewById<RecyclerView>(R.id.recyclerView2)?.itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.recyclerView2)?.adapter = adapter
        // Each callback from RecyclerScroller loads the next page only while canLoadMore holds;
        // for example, with page 2 shown and more_available "1", it requests page 3.
        findViewById<RecyclerView>(R.id.recyclerView2).setOnScrollListener(
            RecyclerScroller(null, null) {
                if (canLoadMore) {
                    currentPage += 1
                    loadPage()
                }
            }

        )
    }

    /**
     * Resolved on first use in onCreate, when the activity's store and factory are available.
     */
    private val viewModel by lazy {
        viewModelLazy.value
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Plays the same transition as the toolbar back icon.
        animateStart(this)
    }


}
