/*
 * Handles a tap on the expert option. It opens competentDialog anchored on the competent button,
 * and only when the dialog's callback fires does it style the competent button as chosen, grey out
 * the all and salon buttons, and store beauty_expert as the provider type. The salon listener
 * performs the mirror-image change.
 */
package com.norsaria.glamour.features.main.homeClient

import android.graphics.Color
import android.view.View
import com.norsaria.glamour.R
import com.norsaria.glamour.utils.competentDialog

class ExpertCompetentClickListener(private val fragment: MainFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        fragment.activity?.let {
            competentDialog(
                it,
                fragment.binding.buttonCompetent,
                fragment.getString(R.string.expert),
                fragment.getString(R.string.Request_a_freelance_expert_working_from_home)
            ) {
                // Change app competent view then.
                fragment.binding.buttonCompetent.setBackgroundResource(R.drawable.rounded_dark_green)
                fragment.binding.buttonCompetent.setTextColor(Color.parseColor("#D4B46D"))
                fragment.binding.buttonAll.setBackgroundResource(R.drawable.text_design_gray)
                fragment.binding.buttonAll.setTextColor(Color.parseColor("#000000"))
                // The icons set here are f5 on the competent button and barber_chair on the salon
                // button. The salon listener sets f2 and scissors instead, so each tap fully
                // replaces the other's look.
                fragment.binding.buttonCompetent.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.f5, 0, 0, 0)
                fragment.binding.buttonSalon.setBackgroundResource(R.drawable.text_design_gray)
                fragment.binding.buttonSalon.setTextColor(Color.parseColor("#000000"))
                fragment.binding.buttonSalon.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.barber_chair, 0, 0, 0)
                // Later code reads the provider type from the view model. The last confirmed
                // choice wins, since this value and beautification_saloon overwrite each other.
                fragment.viewModel.selectedServicesProviderType = "beauty_expert"
            }
        }
    }
}
