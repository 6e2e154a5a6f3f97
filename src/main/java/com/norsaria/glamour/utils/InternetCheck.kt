package com.norsaria.glamour.utils

import android.os.AsyncTask
import com.norsaria.glamour.App

/**
 * Checks off the main thread whether the device has a usable network (Wi-Fi, cellular or
 * Ethernet) and hands the answer to consumer on the main thread. Starts when created.
 */
class InternetCheck(private val consumer: Consumer) : AsyncTask<Void, Void, Boolean>() {

    fun interface Consumer {
        fun accept(internet: Boolean?)
    }

    init {
        execute()
    }

    override fun doInBackground(vararg voids: Void?): Boolean = Network.isConnected(App.context)

    override fun onPostExecute(internet: Boolean?) {
        consumer.accept(internet)
    }
}
