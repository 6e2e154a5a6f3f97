/*
 * Advances the "HH:MM:SS" text in the view with id time by one second, carrying seconds into
 * minutes and minutes into hours.
 */
package com.norsaria.glamour.features.main.homeClient

import android.widget.TextView
import com.norsaria.glamour.R
import com.norsaria.glamour.utils.arabicToDecimal

class MainFragmentTimerTick internal constructor(private val timer: MainFragmentTimerRunnable) :
    Runnable {
    override fun run() {
        var Hour: Int
        var M: Int
        var Sec: Int
        Sec = 0
        var min = 0

        val tv = timer.fragment.requireView().findViewById<TextView>(R.id.time)
        val time = tv.text
        val split: List<String> = time.split(":")
        try {
            Hour = split[0].toInt()
            min = split[1].toInt()
            Sec = split[2].toInt()
        } catch (e: Exception) {
            Hour = 0
            min = Hour
        }

        //correction timer
        if (Sec == 59 && min != 59) {
            Sec = 0
            M = min + 1
        } else if (Sec == 59 && min == 59) {
            Sec = 0
            M = 0
            Hour++
        } else {
            Sec++
            M = min
        }

        timer.fragment.requireView().findViewById<TextView>(R.id.time)
            .setText(
                (String.format(
                    "%02d",
                    Hour
                ) + ":" + String.format("%02d", M) + ":" + String.format("%02d", Sec))
                    .arabicToDecimal()
            )


    }
}
