/*
 * Handles a tap on the salon option. It opens competentDialog anchored on the competent button,
 * and once the dialog's callback fires it styles the salon button as chosen, greys the all and
 * competent buttons, and stores beautification_saloon as the provider type. The expert listener
 * performs the mirror-image change.
 */
package com.norsaria.glamour.features.main.homeClient

import android.graphics.Color
import android.view.View
import com.norsaria.glamour.R
import com.norsaria.glamour.utils.competentDialog

class SalonCompetentClickListener(private val fragment: MainFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        fragment.activity?.let {
            competentDialog(
                it,
                fragment.binding.buttonCompetent,
                fragment.getString(R.string.just_saloon),
                fragment.getString(R.string.Request_expert_working_in_salon)
            ) {
                // These styles apply only after the dialog's callback fires. Cancelling the dialog
                // leaves the buttons and the provider type unchanged.
                fragment.binding.buttonSalon.setBackgroundResource(R.drawable.rounded_dark_green)
                fragment.binding.buttonSalon.setTextColor(Color.parseColor("#D4B46D"))
                fragment.binding.buttonSalon.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.f2, 0, 0, 0)
                fragment.binding.buttonAll.setBackgroundResource(R.drawable.text_design_gray)
                fragment.binding.buttonAll.setTextColor(Color.parseColor("#000000"))
                fragment.binding.buttonCompetent.setBackgroundResource(R.drawable.text_design_gray)
                fragment.binding.buttonCompetent.setTextColor(Color.parseColor("#000000"))
                // The competent button gets the scissors icon here, while the expert listener
                // gives it f5, so each tap replaces the other's icon.
                fragment.binding.buttonCompetent.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.scissors,
                    0,
                    0,
                    0
                )
                // This overwrites any beauty_expert value set by the expert listener, so only the
                // last confirmed choice is kept.
                fragment.viewModel.selectedServicesProviderType = "beautification_saloon"
            }

        }
    }
}
