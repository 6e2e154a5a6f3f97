/*
 * Checks the routing of EventsBroadcastReceiver from intent actions to the PublishSubjects in
 * Events, through the eighteen action and subject pairs in subjects. received subscribes to every
 * subject, runs the send block, disposes the subscriptions and keeps only the subjects that
 * emitted. Its result therefore shows exactly which events fired and with what. broadcast builds
 * an intent with an optional data extra and calls onReceive directly.
 */
package com.norsaria.glamour.services

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.norsaria.glamour.utils.Events
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Push notifications and both sockets reach the screens only through this routing. */
@RunWith(RobolectricTestRunner::class)
class EventsBroadcastReceiverTest {
    /**
     * Keys are the action strings exactly as sent, spelling included; values are the shared
     * subjects the screens listen on.
     */
    private val subjects: Map<String, PublishSubject<String>> = mapOf(
        "create" to Events.eventOrderCreated(),
        "update" to Events.eventOrderUpdated(),
        "cancel" to Events.eventOrderCanceled(),
        "changeLocation" to Events.eventProviderChangeLocation(),
        "serivce_provider_accepted" to Events.eventSerivceProviderAccepted(),
        "serivce_delivered" to Events.eventSerivceDelivered(),
        "complaint_has_arisen" to Events.eventComplaintHasArisen(),
        "serivce_finished" to Events.eventSerivceFinished(),
        "order_has_been_cancelled_by_admin" to Events.event_order_has_been_cancelled_by_admin(),
        "customer_payment_waiting_customer_confirmation" to Events.event_customer_payment_waiting_customer_confirmation(),
        "provider_start_order" to Events.event_event_provider_start_order(),
        "no_provider_in_your_place" to Events.event_no_provider_in_your_place(),
        "paid_success" to Events.event_paid_success(),
        "update_screen" to Events.eventUpdateScreen(),
        "offer_accept" to Events.event_offer_accept(),
        "ORDER_WAS_CANCELED_DUE_TO_INACTIVITY" to Events.event_order_was_canceled(),
        "logged_in_via_another_device" to Events.eventLoggedInViaAnotherDevice(),
        "disconnect_socket" to Events.eventDisconnectSocket()
    )

    private fun received(send: () -> Unit): Map<String, List<String>> {
        val got = subjects.mapValues { mutableListOf<String>() }
        // Subscribing before send matters because a PublishSubject gives late subscribers nothing;
        // disposing afterwards stops these lists from collecting in later calls.
        val subscriptions = subjects.map { (action, subject) -> subject.subscribe { got.getValue(action).add(it) } }
        send()
        subscriptions.forEach { it.dispose() }
        // Dropping empty lists means an action that raises nothing yields an empty map.
        return got.filterValues { it.isNotEmpty() }
    }

    private fun broadcast(action: String, data: String? = null) {
        val intent = Intent(action)
        if (data != null) intent.putExtra("data", data)
        EventsBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(), intent)
    }

    @Test
    fun eachActionReachesOnlyItsOwnEvent() {
        // Only these actions must pass the data extra through unchanged; the others need only emit
        // once, whatever value they carry.
        val carriesData = setOf("create", "update", "cancel", "changeLocation", "serivce_provider_accepted",
            "serivce_delivered", "complaint_has_arisen", "serivce_finished", "order_has_been_cancelled_by_admin",
            "provider_start_order", "no_provider_in_your_place", "logged_in_via_another_device")
        for (action in subjects.keys) {
            val got = received { broadcast(action, "{\"order_id\":\"7\"}") }
            // The action is the failure message; keys equal to just that action mean no other
            // subject fired.
            assertEquals(action, setOf(action), got.keys)
            assertEquals(action, 1, got.getValue(action).size)
            if (action in carriesData) assertEquals(action, "{\"order_id\":\"7\"}", got.getValue(action)[0])
        }
    }

    @Test
    fun unknownActionsAndALoginNoticeWithoutDataRaiseNothing() {
        assertEquals(emptyMap<String, List<String>>(), received { broadcast("something_else", "x") })
        // logged_in_via_another_device raises its event with data, as the first test shows, but
        // must raise nothing without it.
        assertEquals(emptyMap<String, List<String>>(), received { broadcast("logged_in_via_another_device") })
    }
}
