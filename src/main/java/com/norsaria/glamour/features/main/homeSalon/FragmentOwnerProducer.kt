/*
 * Wraps a fragment as a function that returns that same instance on every call.
 */
package com.norsaria.glamour.features.main.homeSalon

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
