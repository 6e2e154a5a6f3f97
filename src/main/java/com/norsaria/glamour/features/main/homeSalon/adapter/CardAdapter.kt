/*
 * RecyclerView adapter that inflates one item_card_record_salon card per entry in data.offers.
 * Each card's button3 calls the shared result callback. No offer fields are bound to the views, so
 * every card looks and acts the same, and the callback is not told which position was tapped.
 */
package com.norsaria.glamour.features.main.homeSalon.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.pojo.main.SalonOffersResult

class CardAdapter( private val data: SalonOffersResult, val activity: Activity,var result : ()-> Unit) : RecyclerView.Adapter<CardAdapter.CardViewHolder>() {

    inner class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var button3: Button = view.findViewById(R.id.button3)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val cadView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_card_record_salon, parent, false)
        return CardViewHolder(cadView)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {

        val obj = data.offers?.get(position)

        // The listener is set again on every bind, replacing the one left on a recycled holder, so
        // each click fires result exactly once.
        holder.button3.setOnClickListener {
            result()
        }

    }


    override fun getItemCount(): Int {
        // A null offers list gives zero items, so onBindViewHolder is never called with a null
        // list.
        return data.offers?.size ?: 0
    }
}
