/*
 * RxJava Action that clears the shared authenticating flag in MainFragment's companion when run.
 */
package com.norsaria.glamour.features.main.homeClient

import com.norsaria.glamour.features.main.homeClient.MainFragment.Companion.authenticating
import io.reactivex.functions.Action

object AuthenticateWithDetailsAction : Action {
    override fun run() {
        authenticating = false
        }
    }
