/*
 * Lowers the "HH:MM" countdown text by one each tick, borrowing 59 from the first field when the
 * second is zero. On reaching "00:00" it calls revealShow with the fragment's loading dialog, sets
 * showOrNo to 0 and calls hasOrder.
 */
package com.norsaria.glamour.features.main.homeClient

import com.norsaria.glamour.utils.arabicToDecimal
import com.norsaria.glamour.utils.revealShow

/**
 * This class runs the timer to check the time until its zero
 */
class MainFragmentTimerLoadingTick internal constructor(private val timer: MainFragmentTimerLoadingRunnable) :
    Runnable {
    override fun run() {
        val time = timer.time.text
        val split: List<String>? = time?.split(":")
        var Hour: Int?
        var M: Int?
        if (split != null) {
            try {
                Hour = split[0]?.toInt()
                M = split[1]?.toInt()
            } catch (e: Exception) {
                Hour = 0
                M = 0
            }
            when {
                M == 0 -> {
                    Hour = Hour?.minus(1)
                    M = 59
                }
                M != 0 -> M = M?.minus(1)
            }
            timer.time.text = (String.format("%02d", Hour) + ":" + String.format("%02d", M)).arabicToDecimal()
            if(timer.time.text=="00:00"){
                timer.fragment.binding.myNotification.revealShow(timer.fragment.dialogLodingView!!,false,timer.fragment.dialogLodingAlert)
                timer.fragment.showOrNo=0
                timer.fragment.hasOrder()
            }
        }
    }
}
