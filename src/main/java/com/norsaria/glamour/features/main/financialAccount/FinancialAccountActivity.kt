/*
 * Shows a month-filtered, paged list of account transactions with balance, credit and debit
 * totals, and runs a debt payment flow. onCreate binds the layout and registers the view model
 * observers before it builds the month spinner and the recycler, then requests page 1. Each
 * transaction response is appended to `data`, the list handed to the adapter, while `currentPage`
 * and `canLoadMore` drive scroll paging. The pay button chains several steps: a debt lookup, a
 * payment brands fetch unless the brands are already on the view model, checkout preparation, and
 * then a web view whose successful result reloads the list from page 1.
 */
package com.norsaria.glamour.features.main.financialAccount

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norsaria.glamour.App
import com.norsaria.glamour.R
import com.norsaria.glamour.base.BaseActivity
import com.norsaria.glamour.config.Urls
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.pojo.home.Transaction
import com.norsaria.glamour.databinding.ActivityFinancialAccountBinding
import com.norsaria.glamour.features.main.financialAccount.adpter.FinancialAccountAdapter
import com.norsaria.glamour.features.main.payment.WebViewActivity
import com.norsaria.glamour.utils.RecyclerScroller
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.animateStart
import com.norsaria.glamour.utils.component.NorsariaSpinner
import com.norsaria.glamour.utils.dissmisLoading
import com.norsaria.glamour.utils.getDefaultSpinnerAdapter
import com.norsaria.glamour.utils.showLoading
import com.norsaria.glamour.utils.showToast

class FinancialAccountActivity : BaseActivity() {
    private lateinit var binding: ActivityFinancialAccountBinding
    /**
     * The view model comes from BaseActivity's factory and outlives configuration changes, so its
     * live data may already hold a value from an earlier run; the observers in initViewModel guard
     * against that.
     */
    private val viewModel: FinancialAccountModule by viewModels { viewModelFactory }
    /**
     * Cleared and appended in place, never reassigned, so the list object given to the adapter in
     * initRecycler stays the one being filled.
     */
    var data: MutableList<Transaction>? = ArrayList();
    var months:MutableList<String>?=null;
    /**
     * Month filter sent as the `month` query value; the empty string stands for the "all" choice.
     */
    var month:String =""
    private var currentPage: Int =1;
    private var canLoadMore:Boolean=false;
    /**
     * Index-aligned with `months`: spinner position 0 ("all") maps to "", and position 3 (March)
     * maps to "3".
     */
    var months_number = mutableListOf(
        "",
        "1","2","3","4","5","6","7","8","9","10","11","12"
    );
    private var responseReturned=false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_financial_account)
        App.setCurrentDisplayedActivity(this)
        binding.financialAccountViewModel=viewModel;
        initViewModel()
        // The back arrow finishes the activity with the same transition as onBackPressed.
        findViewById<ImageView>(R.id.back1).setOnClickListener {
            finish()
            animateStart(this)
        }
        // The order must match `months_number`, because the spinner position indexes both lists.
        months= mutableListOf(
            resources.getString(R.string.all),
            resources.getString(R.string.january),
            resources.getString(R.string.february),
            resources.getString(R.string.march),
            resources.getString(R.string.april),
            resources.getString(R.string.may),
            resources.getString(R.string.june),
            resources.getString(R.string.july),
            resources.getString(R.string.august),
            resources.getString(R.string.september),
            resources.getString(R.string.october),
            resources.getString(R.string.november),
            resources.getString(R.string.december),

            );

        NorsariaSpinner(
            findViewById(R.id.gender_spinner2),
            getDefaultSpinnerAdapter(
                this,
                resources.getString(R.string.all),
                months ?: ArrayList()
            ),
            callback = object : NorsariaSpinner.Callback {
                override fun onItemSelected(position: Int) {
                    // For example, picking March (position 3) sets month to "3". It also resets to
                    // page 1 and empties `data` before the reload, so the new month's rows replace
                    // the old ones instead of being appended after them.
                    month = months_number[position]
                    currentPage=1;
                    data?.clear()
                    loadTransactions();
                }
            },
            resources.getColor(R.color.black)
        )
        // The recycler and its adapter are set up before the first load, so the first response has
        // an adapter to notify.
        initRecycler()
        showLoading()
        loadTransactions()

        // The loading indicator stays up through the whole debt, brands and checkout chain until a
        // step ends it or fails.
        binding.button18.setOnClickListener {
            showLoading()

            viewModel.getDebt()
        }
    }
    private fun loadTransactions() {
        // With currentPage 2 and the "all" filter, the query ends in `page=2&month=`.
        viewModel.getTransactions(
            Urls.host("https://app-host.example/api/auth/transactions?page=${currentPage}&month=${month}"),
        )
    }
    private fun initViewModel() {
        // LiveData redelivers its current value to a new observer. The value held at registration
        // is captured so the observer can skip that same object instead of handling a stale result
        // again.
        val replayed = viewModel.getTransactionsMutableLiveData.value
        viewModel.getTransactionsMutableLiveData.observe(this) {
            if (it === replayed) return@observe
            when (it) {
                is Resource.Success -> {
                    // The empty view follows the first page of each month's list.
                    if (currentPage == 1) {
                        val empty = it.data?.transactions.isNullOrEmpty()
                        binding.recyclerView2.visibility = if (empty) View.GONE else View.VISIBLE
                        binding.noDataView.visibility = if (empty) View.VISIBLE else View.GONE
                    }
                    // responseReturned is set here only.
                    responseReturned=true
                    dissmisLoading(this)
                    // Paging continues only when the server reports more_available exactly "1";
                    // any other value or null stops it.
                    canLoadMore = it.data?.more_available=="1";

                    // Pages are appended; a null transactions list adds nothing.
                    data?.addAll(it.data?.transactions?: ArrayList());
                    // The totals come from the latest response and overwrite the previous ones on
                    // every page.
                    findViewById<TextView>(R.id.total_amount).text =
                        it.data?.balance + " " + resources.getString(R.string.SAR)
                    findViewById<TextView>(R.id.credit_text).text =
                        "(" + it.data?.credit + " " + resources.getString(R.string.SAR)+")"
                    findViewById<TextView>(R.id.debit_text).text =
                        "(" + it.data?.debit + " " + resources.getString(R.string.SAR)+")"
                    // The whole set is refreshed because rows were appended without tracking their
                    // positions.
                    findViewById<RecyclerView>(R.id.recyclerView2).adapter?.notifyDataSetChanged()
                }
                is Resource.DataError -> {
                    dissmisLoading(this);
                    // A failed later page keeps the rows already loaded; the empty view appears
                    // only when nothing has been loaded.
                    if (data.isNullOrEmpty()) {
                        binding.recyclerView2.visibility = View.GONE
                        binding.noDataView.visibility = View.VISIBLE
                    }
                    showToast(this, resources.getString(R.string.network_error), ToastableType.Warning)
                }
                else -> {
                    dissmisLoading(this);
                    showToast(
                        this,
                        resources.getString(R.string.network_error),
                        ToastableType.Warning
                    )
                }
            }
        }

        val replayedDebt = viewModel.debtMutableLiveData.value
        viewModel.debtMutableLiveData.observe(this){
            if (it === replayedDebt) return@observe
            when(it){
                is Resource.Success->{
                    // A positive debt is kept in viewModel.amount. If no payment brands are
                    // cached, they are fetched first, and the brands observer continues the flow.
                    // Otherwise the flow goes straight to checkout. A debt of "0" shows the
                    // no-debt toast instead.
                    it.data?.debt?.toDouble()?.let { it1 ->
                        if (it1 > 0) {
                            viewModel.amount=it1;
                            if(viewModel.paymentBrands==null)
                                viewModel.getPaymentBrands()
                            else{
                                dissmisLoading(this)
                                showLoading()
                                viewModel.prepareCheckout(viewModel.amount!!)
                            }
                        } else {
                            dissmisLoading(this)
                            showToast(
                                this,
                                getString(R.string.there_is_no_debt_to_pay),
                                ToastableType.Info
                            )
                        }
                    }
                    // A null debt skips the let block above, so it gets its own no-debt toast
                    // here.
                    if (it.data?.debt == null) {
                        dissmisLoading(this)
                        showToast(
                            this,
                            getString(R.string.there_is_no_debt_to_pay),
                            ToastableType.Info
                        )
                    }
                }
                else->{
                    dissmisLoading(this)
                    showToast(
                        this,
                        resources.getString(R.string.network_error),
                        ToastableType.Warning
                    )
                }
            }
        }
        val replayedBrands = viewModel.paymentBrandsMutableLiveData.value
        viewModel.paymentBrandsMutableLiveData.observe(this) {
            if (it === replayedBrands) return@observe
            when (it) {
                is Resource.Success -> {
                    // The brands step resumes with the amount the debt observer stored; `amount!!`
                    // depends on that observer having run first.
                    dissmisLoading(this)
                    showLoading()
                    viewModel.prepareCheckout(viewModel.amount!!)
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
        }
        val replayedCheckout = viewModel.prepareCheckoutMutableLiveData.value
        viewModel.prepareCheckoutMutableLiveData.observe(this) {
            // The same replay guard keeps a retained checkout result from reopening the payment
            // web view when the activity is recreated.
            if (it === replayedCheckout) return@observe
            when (it) {
                is Resource.Success -> {
                    dissmisLoading(this)
                    val intent =
                        Intent(
                            this,
                            WebViewActivity::class.java
                        )
                    // The checkout's postUrl is passed under the "URL" extra; if the response path
                    // holds a null, the extra is null.
                    intent.putExtra(
                        "URL",
                        it.data?.response?.result?.checkoutData?.postUrl
                    )
                    // Request code 100 is the code onActivityResult checks for.
                    startActivityForResult(
                        intent,
                        100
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
        }
    }

    private fun initRecycler() {
        // The adapter receives `data`, which loadTransactions results fill and the month and
        // reload paths clear.
        val adapter= FinancialAccountAdapter(data,this)
        val layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        findViewById<RecyclerView>(R.id.recyclerView2)?.let {
            it.layoutManager=layoutManager
            it.itemAnimator= DefaultItemAnimator()
            it.adapter=adapter
        }
        // The loadNext callback only advances the page when the last response allowed it;
        // otherwise scrolling sends no request.
        findViewById<RecyclerView>(R.id.recyclerView2).setOnScrollListener(
            RecyclerScroller(loadFirst = null, loadPrevious = null, loadNext = {
                if (canLoadMore) {
                    currentPage++;
                    loadTransactions();
                }
            })
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        animateStart(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the payment web view's result is handled here.
        if (requestCode == 100) {
            // After a successful payment, the list and totals reload from page 1 with the current
            // month filter, so the new balance shows.
            if (resultCode == RESULT_OK) {
                // Success
                showToast(
                    this,
                    resources.getString(R.string.success),
                    ToastableType.Success
                )
                showLoading()
                currentPage = 1
                // `this.data` is needed because the `data` parameter (the result Intent) shadows
                // the field.
                this.data?.clear()
                loadTransactions();
            } else
                showToast(
                    this,
                    resources.getString(R.string.someError),
                    ToastableType.Error
                )
        }
    }
}
