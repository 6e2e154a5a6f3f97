/*
 * Shows a salon's reviews as a summary (average rating, total count, and per-star counts with
 * progress bars) above a scrolling list of the reviews. The secondary constructor stores the
 * response in the arguments as Gson JSON, and onCreate parses it back into data. onViewCreated
 * relies on that order: it runs initRecycler and then initViews, and both read the same
 * rating_details reviews list.
 */
package com.norsaria.glamour.features.main.salonDetails.comments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.pojo.auth.EnterUserInfoResponse
import com.norsaria.glamour.features.main.salonDetails.comments.adapter.CommentsAdapter
import java.util.Locale

/**
 * Reviews and rating totals come only from the response given to the constructor, which keeps it
 * in the arguments, so a fragment that the system recreates reads the same response.
 */
class CommentsFragment() : Fragment() {

    /**
     * lateinit, so reading it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var data: EnterUserInfoResponse

    constructor(data: EnterUserInfoResponse) : this() {
        // The key "data" must match the one read in onCreate, or the fragment finds no response to
        // parse.
        arguments = Bundle().apply { putString("data", Gson().toJson(data)) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException if the fragment was built with the
        // no-argument constructor and no arguments were set.
        data = Gson().fromJson(requireArguments().getString("data"), EnterUserInfoResponse::class.java)
    }

    /**
     * Per-star counters: number1 holds the 1-star bucket and number5 the 5-star bucket. They are
     * fields, so they outlive the view.
     */
    var number1: Int? = 0
    var number2: Int? = 0
    var number3: Int? = 0
    var number4: Int? = 0
    var number5: Int? = 0
    var number: Int? = 1
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_comments, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
        initViews()

    }

    private fun initViews() {

        number1?.toInt()
        // Reset before counting, so a recreated view does not add to the totals left by an earlier
        // pass.
        number1 = 0
        number2 = 0
        number3 = 0
        number4 = 0
        number5 = 0
        // Locale.ENGLISH keeps "." as the decimal separator on every device. For example, 3.67 is
        // shown as "3.7".
        val rating: String = String.format(Locale.ENGLISH,"%.01f",data.user?.rating_details?.avg_rating?.toFloat())
        requireView().findViewById<TextView>(R.id.avg_rating).text=rating
        // Shows 0 stars when any link in the chain is null.
        requireView().findViewById<RatingBar>(R.id.ratingBar).rating=data.user?.rating_details?.avg_rating?.toFloat() ?: 0F
        requireView().findViewById<TextView>(R.id.total_reviews).text=data.user?.rating_details?.total_reviews
        // Count reviews per star bucket; half-star ratings round up to the next whole star
        data.user?.rating_details?.reviews?.forEach {
            it.rating?.apply {
                // Matching is on exact strings. For example, "2.5" adds to number3, while a value
                // such as "4" or "3.75" matches no branch and is not counted.
                when(this){
                    "0.5" ->number1=number1!!+1
                    "1.0" ->number1=number1!!+1
                    "1.5" ->number2=number2!!+1
                    "2.0" ->number2=number2!!+1
                    "2.5" ->number3=number3!!+1
                    "3.0" ->number3=number3!!+1
                    "3.5" ->number4=number4!!+1
                    "4.0" ->number4=number4!!+1
                    "4.5" ->number5=number5!!+1
                    "5.0" ->number5=number5!!+1
                }
            }
        }
        requireView().findViewById<TextView>(R.id.number_1).text=number1.toString()
        requireView().findViewById<TextView>(R.id.number_2).text=number2.toString()
        requireView().findViewById<TextView>(R.id.number_3).text=number3.toString()
        requireView().findViewById<TextView>(R.id.number_4).text=number4.toString()
        requireView().findViewById<TextView>(R.id.number_5).text=number5.toString()
        // Bars take the raw counts, so how full they look depends on each bar's max.
        requireView().findViewById<ProgressBar>(R.id.progressBar1).progress=number1?:0
        requireView().findViewById<ProgressBar>(R.id.progressBar2).progress=number2?:0
        requireView().findViewById<ProgressBar>(R.id.progressBar3).progress=number3?:0
        requireView().findViewById<ProgressBar>(R.id.progressBar4).progress=number4?:0
        requireView().findViewById<ProgressBar>(R.id.progressBar5).progress=number5?:0
    }

    private fun initRecycler() {
        // Skipped when the fragment is not attached, since the adapter needs requireActivity.
        if (activity != null) {
            // The adapter gets the same list that initViews counts, so the list and the summary
            // agree.
            val commentsAdapter = CommentsAdapter(data.user?.rating_details?.reviews,requireActivity())
            val layO = LinearLayoutManager(activity as Context, RecyclerView.VERTICAL, false)
            requireView().findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = layO
            requireView().findViewById<RecyclerView>(R.id.recyclerView)?.itemAnimator = DefaultItemAnimator()
            requireView().findViewById<RecyclerView>(R.id.recyclerView)?.adapter = commentsAdapter
        }
    }
}
