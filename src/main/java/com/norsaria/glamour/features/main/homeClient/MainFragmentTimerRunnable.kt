/*
 * Each run posts one elapsed-time tick to the UI thread and reschedules itself one second later.
 */
package com.norsaria.glamour.features.main.homeClient

import kotlin.jvm.internal.Ref

class MainFragmentTimerRunnable internal constructor(
    val fragment: MainFragment,
    private val date: Ref.ObjectRef<*>
) : Runnable {
    override fun run() {
        fragment.activity?.runOnUiThread(MainFragmentTimerTick(this))
        fragment?.timerHandler!!.postDelayed(this, 1000)
    }
}
