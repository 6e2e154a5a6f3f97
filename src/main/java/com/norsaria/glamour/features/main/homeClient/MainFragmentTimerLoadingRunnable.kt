/*
 * Each run posts one countdown tick to the UI thread and re-posts itself on the fragment's timer
 * handler one second later.
 */
package com.norsaria.glamour.features.main.homeClient

import android.widget.TextView
import kotlin.jvm.internal.Ref

class MainFragmentTimerLoadingRunnable internal constructor(
    val fragment: MainFragment,
    private val date: Ref.ObjectRef<*>,
    val time: TextView
) : Runnable {
    var asd = ""
    override fun run() {
        fragment.activity?.runOnUiThread(MainFragmentTimerLoadingTick(this))
        fragment?.timerHandler!!.postDelayed(this, 1000)
    }
}
