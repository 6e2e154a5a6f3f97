/*
 * RxJava error consumer that logs each throwable's toString under the tag Throwable.
 */
package com.norsaria.glamour.features.main.homeClient

import android.util.Log
import io.reactivex.functions.Consumer

object LogErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Log.e("Throwable", t.toString())
        }
    }
