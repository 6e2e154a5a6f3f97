/*
 * An RxJava Action whose only effect, when run, is to set MainFragment.authenticating back to
 * false.
 */
package com.norsaria.glamour.features.main.salonDetails

import com.norsaria.glamour.features.main.homeClient.MainFragment
import io.reactivex.functions.Action

internal object AuthenticateWithDetailsAction : Action {
    override fun run() {
        MainFragment.authenticating = false
    }
}
