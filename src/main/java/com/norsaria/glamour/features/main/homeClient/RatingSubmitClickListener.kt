/*
 * Handles the rating dialog's submit button. It checks that a star rating and a rating option are
 * both given or both absent, hides the dialog with revealShow, and sends a RatingRequest only when
 * an option is chosen. It then starts card checkout when the viewModel's payingWay is credit_card,
 * and finally refreshes through hasOrder. The fragment's rating_option_id decides both the
 * validation and whether anything is sent.
 */
package com.norsaria.glamour.features.main.homeClient

import android.view.View
import android.widget.EditText
import android.widget.RatingBar

import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.pojo.order.HasOrderResult
import com.norsaria.glamour.data.network.pojo.order.RatingRequest
import com.norsaria.glamour.utils.revealShow
import com.norsaria.glamour.utils.showLoading
import com.norsaria.glamour.utils.showToast
import com.orhanobut.hawk.Hawk

class RatingSubmitClickListener(
    private val bill_rating_bar2: RatingBar,
    private val ratingComment: EditText,
    private val dialogView: View,
    private val alertDialog: AlertDialog,
    private val fragment: MainFragment,
    private val orderReview: HasOrderResult.Data.Order?
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Stars without an option are rejected: for example, rating 3.0 with rating_option_id null
        // shows a toast and returns, leaving the dialog open.
        if (bill_rating_bar2.rating > 0f && fragment.rating_option_id.isNullOrEmpty()) {
            fragment.activity?.showToast(fragment.resources.getString(R.string.you_should_choose_rating_option))
            return
        }
        // An option without stars is rejected the same way, while zero stars and no option passes
        // as a skip.
        if (bill_rating_bar2.rating == 0f && fragment.rating_option_id.isNullOrEmpty().not()) {
            fragment.activity?.showToast(fragment.resources.getString(R.string.you_should_put_rating))
            return
        }
        // Written before the branch, so skipping the rating resets this stored flag just as
        // submitting does.
        Hawk.put("showSerivceFinished", "0")

        if (fragment.rating_option_id.isNullOrEmpty().not()) {
            val request = RatingRequest()
            request.orderId = orderReview?.order_id
            // RatingBar.rating is a Float, so 4 stars is sent as the string "4.0".
            request.rating = bill_rating_bar2.rating.toString()
            request.comment = ratingComment.text?.toString()
            request.ratingOptionId = fragment.rating_option_id
            val mainContainer = fragment.requireView().findViewById<CoordinatorLayout>(R.id.mainContainer)
            revealShow(mainContainer, dialogView, false, alertDialog)

            // The request is sent only after the hide animation has been started.
            fragment.viewModel.rateOrder(request)
        } else {
            val mainContainer = fragment.requireView().findViewById<CoordinatorLayout>(R.id.mainContainer)
            revealShow(mainContainer, dialogView, false, alertDialog)
        }

        // This runs after both branches, so checkout starts whether or not a rating was sent;
        // payingWay must equal exactly "credit_card".
        if (fragment.viewModel.payingWay == "credit_card") {
            fragment.activity?.showLoading()
            fragment.viewModel.prepareCheckoutForOrder(
                orderReview?.payment_amount_due?.toDouble()!!,
                fragment.viewModel.orderId!!
            )
        }
        // Runs last on every path that passed validation.
        fragment.hasOrder()
    }
}
