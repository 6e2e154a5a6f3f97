/*
 * Shows the user's saved payment cards and lets them delete a card, make one the default, or add a
 * new one through a hosted checkout page. onCreate binds the layout, registers observers on the
 * view model's live data, then shows a loader and requests the card list. Each observer hides the
 * loader and either updates the list or shows a network-error toast. Adding a card fetches payment
 * brands first if none are cached, then prepares a checkout whose post URL opens in
 * WebViewActivity. A RESULT_OK return from that page reloads the list.
 */
package com.norsaria.glamour.features.main.payment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.norsaria.glamour.App
import com.norsaria.glamour.R
import com.norsaria.glamour.base.BaseActivity
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.databinding.ActivityPaymentMethodsBinding
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.deleteConfirmationDialog
import com.norsaria.glamour.utils.dissmisLoading
import com.norsaria.glamour.utils.showLoading
import com.norsaria.glamour.utils.showToast

class PaymentMethodsActivity : BaseActivity() {
    private lateinit var binding: ActivityPaymentMethodsBinding
    /**
     * Obtained through viewModels with viewModelFactory, so the same model instance outlives
     * configuration changes of this activity.
     */
    internal val viewModel: PaymentMethodsViewModel by viewModels {viewModelFactory}
    private lateinit var adapter:CreditCardAdapter
    /**
     * Stays false until the first successful list arrives; only that first success can switch an
     * empty result to the no-data view.
     */
    private var responseReturned: Boolean = false
    /**
     * Adapter position of the card whose deletion is in flight; null means no delete is pending,
     * and the delete observer ignores successes while it is null.
     */
    var deletePosition: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_methods)
        binding.paymentMethodsViewModel = viewModel
        App.setCurrentDisplayedActivity(this)
        // Live data observers only deliver once the activity is started, so adapter, assigned in
        // initViews right after, exists before any observer touches it.
        initViewModel()
        initViews()
        showLoading(this)
        viewModel.fetchPaymentMethods()
    }
    private fun initViews() {
        binding.paymentMethodsBack.setOnClickListener {
            finish()
        }

        binding.addCreditCardButton.setOnClickListener {
            // With no cached brands the brands observer chains into prepareCheckout itself, so
            // both branches end in the same checkout request.
            if (viewModel.paymentBrands == null) {
                showLoading(this)
                viewModel.fetchPaymentBrands()
            } else {
                showLoading(this)
                viewModel.prepareCheckout()
            }
        }

        // type 0 asks to delete the card, type 1 makes it the default one
        adapter =
            CreditCardAdapter(ArrayList()
            ) { item, position, type ->
                when (type) {
                    // The position is recorded only after the user confirms, so cancelling the
                    // dialog leaves no pending delete.
                    0 -> deleteConfirmationDialog(
                        this@PaymentMethodsActivity,
                        binding.addCreditCardButton
                    ) {
                        showLoading(this@PaymentMethodsActivity)
                        deletePosition = position
                        // Item and its payment_method_id must be non-null here, or the !! throws.
                        viewModel.deletePaymentMethod(item?.payment_method_id!!)
                    }
                    1 ->{
                        showLoading(this@PaymentMethodsActivity)
                        viewModel.makePaymentMethodDefault(item?.payment_method_id!!)
                    }
                }

            }
        binding.paymentMethodsRecycler.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.paymentMethodsRecycler.adapter = adapter
    }

    private fun initViewModel() {
        //listen to payment brands
        val replayedBrands = viewModel.paymentBrandsMutableLiveData.value
        viewModel.paymentBrandsMutableLiveData.observe(this, Observer { res ->
            if (res === replayedBrands) return@Observer
            when (res) {
                is Resource.Success -> {
                    dissmisLoading(this)
                    showLoading(this)
                    // The loader is swapped rather than kept so the checkout request gets its own
                    // loading state.
                    viewModel.prepareCheckout()
                }
                else -> {
                    dissmisLoading(this)
                    showToast(
                        this,
                        resources.getString(R.string.network_error),
                        ToastableType.Warning
                    )
                }
            }

        })
        //listen to prepare checkout
        val replayedCheckout = viewModel.prepareCheckoutMutableLiveData.value
        viewModel.prepareCheckoutMutableLiveData.observe(this, Observer { res ->
            if (res === replayedCheckout) return@Observer
            when (res) {
                is Resource.Success -> {
                    dissmisLoading(this)
                    // The post URL is read through nullable fields, so a success with missing
                    // checkout data passes a null URL to WebViewActivity.
                    viewModel.url = res.data?.response?.result?.checkoutData?.postUrl

                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra(
                        "URL", viewModel.url
                    )
                    // Request code 100 is not checked on return; onActivityResult reacts to the
                    // result code alone.
                    startActivityForResult(
                        intent, 100
                    )
                }
                else -> {
                    dissmisLoading(this)
                    showToast(
                        this,
                        resources.getString(R.string.network_error),
                        ToastableType.Warning
                    )
                }
            }
        })

        viewModel.paymentMethodsMutableLiveData.observe(this, Observer { res->
            when (res) {
                is Resource.Success -> {
                    if (!responseReturned) {
                        if (res.data?.paymentMethods.isNullOrEmpty()){
                            binding.paymentMethodsRecycler.visibility = View.GONE
                            binding.noDataView.visibility = View.VISIBLE
                        }
                    }
                    responseReturned = true
                    dissmisLoading(this)
                    // The whole list is replaced and redrawn, which also covers a replayed value
                    // after rotation.
                    adapter.data=res.data?.paymentMethods
                    adapter.notifyDataSetChanged()
                    // A non-empty list always restores the recycler, for example after the first
                    // card is added while the no-data view was showing.
                    if (!res.data?.paymentMethods.isNullOrEmpty()){
                       binding.paymentMethodsRecycler.visibility = View.VISIBLE
                        binding.noDataView.visibility = View.GONE
                    }
                }
                else -> {
                    dissmisLoading(this)
                    showToast(
                        this,
                        resources.getString(R.string.network_error),
                        ToastableType.Warning
                    )
                }
            }
        })
        viewModel.deletePaymentMethodMutableLiveData.observe(this, Observer { res->
            when (res) {
                is Resource.Success -> {
                    // A replayed delete success reaching a fresh activity finds deletePosition
                    // null and is ignored.
                    if (deletePosition == null) return@Observer
                    dissmisLoading(this)
                    // Removes by position from a copy: with three cards and deletePosition 1, data
                    // becomes the first and third cards and notifyItemRemoved(1) animates that row
                    // out.
                    adapter.data = adapter.data?.toMutableList()?.apply { removeAt(deletePosition!!) }
                    adapter.notifyItemRemoved(deletePosition!!)
                    // Cleared so a later success without a new confirmation does not remove
                    // another row.
                    deletePosition = null
                    if (adapter.data.isNullOrEmpty()) {
                        binding.paymentMethodsRecycler.visibility = View.GONE
                        binding.noDataView.visibility = View.VISIBLE
                    }

                }
                else -> {
                    dissmisLoading(this)
                    showToast(
                        this,
                        resources.getString(R.string.network_error),
                        ToastableType.Warning
                    )
                }
            }
        })

        // Success only hides the loader; the list is not refetched, so rows keep whatever default
        // state the adapter shows.
        viewModel.makePaymentMethodDefaultMutableLiveData.observe(this, Observer { res->
            when (res) {
                is Resource.Success -> {
                    dissmisLoading(this)
                }
                else -> {
                    dissmisLoading(this)
                    showToast(
                        this,
                        resources.getString(R.string.network_error),
                        ToastableType.Warning
                    )
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request returning RESULT_OK, not only the checkout page, triggers a fresh fetch
        // whose observer hides this loader.
        when (resultCode) {
            RESULT_OK -> {
                showLoading(this)
                viewModel.fetchPaymentMethods()
            }
        }
    }

}
