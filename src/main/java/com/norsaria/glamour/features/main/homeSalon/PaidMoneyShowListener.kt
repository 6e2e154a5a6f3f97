/*
 * A show listener for the payment dialog that does nothing.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.content.DialogInterface

internal object PaidMoneyShowListener: DialogInterface.OnShowListener {
    override fun onShow(p0: DialogInterface?) {
    }
}
