/*
 * Turns the rating bar's value into a word label shown in typeOfRating2. Each whole number and the
 * half step above it share one label, read from the fragment's resources. This keeps the text in
 * step with the stars as they change.
 */
package com.norsaria.glamour.features.main.homeClient

import android.widget.RatingBar
import android.widget.TextView

import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.pojo.order.HasOrderResult

class ShowRatingBarListener(
    private val typeOfRating2: TextView,
    private val fragment: MainFragment,
    private val orderReview: HasOrderResult.Data.Order?
) : RatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        // Matching uses exact float equality. Only the listed values change the label, so any
        // other rating, such as 0.5 or 0.7, leaves the previous text in place.
        when (rating) {
            // A zero rating clears the label rather than showing a word.
            0F -> typeOfRating2.text = ""
            1F -> typeOfRating2.text =
                fragment.resources.getText(R.string.very_bad)
            // Half steps take the label of the whole number below them. For example, 1.5 shows
            // very_bad and 3.5 shows good.
            1.5F -> typeOfRating2.text =
                fragment.resources.getText(R.string.very_bad)
            2F -> typeOfRating2.text =
                fragment.resources.getText(R.string.bad)
            2.5F -> typeOfRating2.text =
                fragment.resources.getText(R.string.bad)
            3F -> typeOfRating2.text =
                fragment.resources.getText(R.string.good)
            3.5F -> typeOfRating2.text =
                fragment.resources.getText(R.string.good)
            4F -> typeOfRating2.text =
                fragment.resources.getText(R.string.very_good)
            4.5F -> typeOfRating2.text =
                fragment.resources.getText(R.string.very_good)
            // 5 and 5.5 both show excellent, the highest label.
            5F -> typeOfRating2.text =
                fragment.resources.getText(R.string.excellent)
            5.5F -> typeOfRating2.text =
                fragment.resources.getText(R.string.excellent)
        }
    }

}
