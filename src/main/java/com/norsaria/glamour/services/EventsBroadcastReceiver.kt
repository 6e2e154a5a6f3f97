/*
 * Routes broadcast intents to Events notification calls, choosing the call by the intent's action
 * string. Most actions forward the "data" string extra as the payload, some pass an empty string,
 * and one passes nothing. A null intent or an action that matches no branch does nothing.
 * MyLocationListener is one sender, using the "changeLocation" action.
 */
package com.norsaria.glamour.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.norsaria.glamour.utils.Events

class EventsBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // Inside run, action is the intent's own action; a null action matches no branch below.
        intent?.run {
            if (action == "create")
                // For the actions read with !!, the sender must put a "data" extra; if it is
                // missing, a NullPointerException is thrown here.
                Events.notifyOrderCreated(intent.getStringExtra("data")!!)
            else if (action == "update")
                Events.notifyOrderUpdated(intent.getStringExtra("data")!!)
            else if (action == "cancel")
                Events.notifyOrderCanceled(intent.getStringExtra("data")!!)
            else if (action == "changeLocation")
                // MyLocationListener sends this action with the new LatLng serialized by Gson as
                // the data extra.
                Events.notifyProviderChangeLocation(intent.getStringExtra("data")!!)
            else if (action == "serivce_provider_accepted")
                Events.notifySerivceProviderAccepted(intent.getStringExtra("data")!!)
            else if (action == "serivce_delivered")
                Events.notifySerivceDelivered(intent.getStringExtra("data")!!)
            else if (action == "complaint_has_arisen")
                Events.notifyComplaintHasArisen(intent.getStringExtra("data")!!)
            else if (action == "serivce_finished")
                Events.notifySerivceFinished(intent.getStringExtra("data")!!)
            else if (action == "order_has_been_cancelled_by_admin")
                Events.notify_order_has_been_cancelled_by_admin(intent.getStringExtra("data")!!)
            else if (action == "customer_payment_waiting_customer_confirmation")
                // This action carries no payload, so the notify call takes no argument.
                Events.notify_customer_payment_waiting_customer_confirmation()
            else if (action == "provider_start_order")
                Events.notify_provider_start_order(intent.getStringExtra("data")!!)
            else if (action == "no_provider_in_your_place")
                Events.notify_no_provider_in_your_place(intent.getStringExtra("data")!!)
            else if (action == "paid_success")
                // This action and the three after it ignore any extra and pass an empty string.
                Events.paidSuccessfully("")
            else if (action == "update_screen")
                Events.notifyUpdateScreen("")
            else if (action == "offer_accept")
                Events.notifyYourOfferSelected("")
            else if (action == "ORDER_WAS_CANCELED_DUE_TO_INACTIVITY")
                Events.notifyOrderWasCanceled("")
            else if (action == "logged_in_via_another_device") {
                // Unlike the other payload actions, this one reads data without !!, and a missing
                // extra is skipped without a call.
                val data = intent.getStringExtra("data")
                if(data != null){
                    Events.notifyLoggedInViaAnotherDevice(data)
                }
            }
            else if (action == "disconnect_socket") {
                Events.notifyDisconnectSocket("")
            }
        }
    }
}
