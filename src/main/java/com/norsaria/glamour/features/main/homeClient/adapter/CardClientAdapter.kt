/*
 * Shows price offers as cards in a RecyclerView and reports user actions through one callback.
 * Each card shows the provider's image, name, rounded rating and cost. Tapping the info icon or
 * the info area reports click type 0. The accept button first asks for confirmation and reports
 * type 1 only after that. Every report carries the offer and its adapter position.
 */
package com.norsaria.glamour.features.main.homeClient.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.pojo.order.OffersResult
import com.norsaria.glamour.di.module.GlideApp
import com.norsaria.glamour.utils.confirmationDialog
import kotlin.math.round

class CardClientAdapter(
    var activity: Activity,
    var data: List<OffersResult.Data.Offer>?,
    val eventsListener: (
        offer: OffersResult.Data.Offer?, position: Int, clickType: Int
    ) -> Unit
) :
    RecyclerView.Adapter<CardClientAdapter.CardViewHolder>() {


    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): CardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_card_record, parent, false)
        return CardViewHolder(view)
    }

    override fun onBindViewHolder(@NonNull holder: CardViewHolder, position: Int) {
        // The listener is handed to the holder on each bind, so fresh click handlers are installed
        // for the current item every time.
        holder.bind(data?.get(position), position, eventsListener)
    }


    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are bound.
        return data?.size ?: 0
    }


    /**
     * An inner class, so the accept handler can use the adapter's activity for the confirmation
     * dialog and its strings.
     */
    inner class CardViewHolder(@NonNull view: View) : RecyclerView.ViewHolder(view) {
        var infoImageView: ImageView = view.findViewById(R.id.imageView35)
        var serviceProviderImageView: ImageView = view.findViewById(R.id.profile_image3)
        var serviceProviderNameTextView: TextView = view.findViewById(R.id.textView37)
        var serviceProviderRatingBar: RatingBar = view.findViewById(R.id.rating_bar2)
        var priceOfferTextView: TextView = view.findViewById(R.id.textView39)
        var infoView: ConstraintLayout = view.findViewById(R.id.info_view_group)
        var acceptOfferButton: Button = view.findViewById(R.id.button3)
        fun bind(
            item: OffersResult.Data.Offer?, position: Int, clickListener: (
                offer: OffersResult.Data.Offer?, position: Int, clickType: Int
            ) -> Unit
        ) {

            GlideApp.with(serviceProviderImageView).load(item?.service_provider?.image).into(serviceProviderImageView)
            serviceProviderNameTextView.text = item?.service_provider?.name
            // A missing or non-numeric rating such as "abc" yields null, and the bar shows 0.
            // Otherwise the value is rounded to a whole number: "3.6" gives 4.0, and "2.5" gives
            // 2.0, because kotlin.math.round rounds halves to the even neighbour.
            val rate = item?.service_provider?.rating?.toDoubleOrNull()
            rate?.let {
                serviceProviderRatingBar.rating = round(it).toFloat()
            } ?: run {
                serviceProviderRatingBar.rating = 0f
            }
            // A null cost prints as the text "null" before the currency string.
            priceOfferTextView.text = "${item?.cost} ${priceOfferTextView.context.getString(R.string.riyal)}"
            // Listeners are reassigned on each bind, so a recycled holder reports only its latest
            // item and position.
            acceptOfferButton.setOnClickListener {
                confirmationDialog(
                    activity,
                    acceptOfferButton,
                    activity.resources.getString(R.string.Accept_the_offer),
                    activity.resources.getString(R.string.Are_you_sure_to_accept_the_offer)
                ) {
                    // 1: offer accepted
                    clickListener(item, position, 1)
                }


            }
            infoImageView.setOnClickListener {
                // 0: open offer info
                clickListener(item, position, 0)
            }
            // The whole info area reports the same type 0 as the icon, so both taps reach the
            // callback the same way.
            infoView.setOnClickListener {
                clickListener(item, position, 0)
            }
        }
    }
}
