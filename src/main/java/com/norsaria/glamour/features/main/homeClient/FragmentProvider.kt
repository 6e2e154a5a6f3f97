/*
 * Function object that returns the same fragment it was constructed with on every call.
 */
package com.norsaria.glamour.features.main.homeClient

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment : Fragment) : () -> Fragment{
    override fun invoke(): Fragment {
        return fragment
    }
}
