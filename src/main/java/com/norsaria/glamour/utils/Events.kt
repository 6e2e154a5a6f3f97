/*
 * Process-wide event bus built from RxJava PublishSubjects, one per kind of order, payment,
 * location, session or socket event. A producer calls a notify method, which pushes a string into
 * its subject with onNext; a consumer gets that same subject from the matching accessor and
 * subscribes. A PublishSubject delivers only values sent after a subscription, so a consumer that
 * subscribes after a notify call never sees that value. The accessors return the subject itself,
 * so a holder can emit into it as well as listen.
 */
package com.norsaria.glamour.utils

import io.reactivex.subjects.PublishSubject
import java.util.UUID

/**
 * As a Kotlin object, each subject is one instance shared by all callers for the life of the
 * process; nothing here calls onComplete or onError, so subscriptions stay open until the
 * subscriber disposes them.
 */
object Events {
    private val event_provider_order_created: PublishSubject<String> = PublishSubject.create()
    private val event_provider_order_updated: PublishSubject<String> = PublishSubject.create()
    private val event_customer_order_canceled: PublishSubject<String> = PublishSubject.create()
    private val event_provider_change_location: PublishSubject<String> = PublishSubject.create()

    /**
     * Each of the 18 subjects below has exactly one notify method and one accessor, though the two
     * names often differ.
     */
    private val event_update_screen: PublishSubject<String> = PublishSubject.create()

    private val event_serivce_provider_accepted: PublishSubject<String> = PublishSubject.create()
    private val event_serivce_delivered: PublishSubject<String> = PublishSubject.create()
    private val event_complaint_has_arisen: PublishSubject<String> = PublishSubject.create()
    private val event_serivce_finished: PublishSubject<String> = PublishSubject.create()
    private val event_order_has_been_cancelled_by_admin: PublishSubject<String> = PublishSubject.create()
    private val event_customer_payment_waiting_customer_confirmation: PublishSubject<String> = PublishSubject.create()
    private val event_provider_start_order: PublishSubject<String> = PublishSubject.create()
    private val event_no_provider_in_your_place: PublishSubject<String> = PublishSubject.create()
    private val event_paid_success: PublishSubject<String> = PublishSubject.create()
    private val event_your_offer_was_selected: PublishSubject<String> = PublishSubject.create()

    /**
     * Written by notifyOrderWasCanceled and read through event_order_was_canceled.
     */
    private val ORDER_WAS_CANCELED_DUE_TO_INACTIVITY : PublishSubject<String> = PublishSubject.create()
    private val logged_in_via_another_device : PublishSubject<String> = PublishSubject.create()

    private val disconnect_socket : PublishSubject<String> = PublishSubject.create()



    /**
     * Feeds ORDER_WAS_CANCELED_DUE_TO_INACTIVITY, which is a different subject from the one
     * notifyOrderCanceled and notify_order_has_been_cancelled_by_admin use.
     */
    fun notifyOrderWasCanceled(value: String) {
        ORDER_WAS_CANCELED_DUE_TO_INACTIVITY.onNext(value)
    }

    /**
     * Feeds event_your_offer_was_selected, which subscribers reach through event_offer_accept.
     */
    fun notifyYourOfferSelected(value: String) {
        event_your_offer_was_selected.onNext(value)
    }

    fun notifyLoggedInViaAnotherDevice(value: String) {
        logged_in_via_another_device.onNext(value)
    }


    fun notifyUpdateScreen(value: String) {
        event_update_screen.onNext(value)
    }

    /**
     * Feeds event_paid_success, which is read through event_paid_success().
     */
    fun paidSuccessfully(value: String) {
        event_paid_success.onNext(value)
    }



    fun notifyOrderCreated(value: String) {
        event_provider_order_created.onNext(value)
    }

    fun notifyOrderUpdated(value: String) {
        event_provider_order_updated.onNext(value)
    }

    /**
     * Feeds event_customer_order_canceled, which subscribers reach through eventOrderCanceled.
     */
    fun notifyOrderCanceled(value: String) {
        event_customer_order_canceled.onNext(value)
    }

    fun notifyProviderChangeLocation(value: String) {
        event_provider_change_location.onNext(value)
    }

    fun notifySerivceProviderAccepted(value: String) {
        event_serivce_provider_accepted.onNext(value)
    }

    fun notifySerivceDelivered(value: String) {
        event_serivce_delivered.onNext(value)
    }

    fun notifyComplaintHasArisen(value: String) {
        event_complaint_has_arisen.onNext(value)
    }

    fun notifySerivceFinished(value: String) {
        event_serivce_finished.onNext(value)
    }

    fun notify_no_provider_in_your_place(value: String) {
        event_no_provider_in_your_place.onNext(value)
    }

    fun notify_order_has_been_cancelled_by_admin(value: String) {
        event_order_has_been_cancelled_by_admin.onNext(value)
    }

    /**
     * Takes no argument and emits a random UUID string, so each notification carries a distinct
     * value.
     */
    fun notify_customer_payment_waiting_customer_confirmation() {
        event_customer_payment_waiting_customer_confirmation.onNext(UUID.randomUUID().toString())
    }

    /**
     * Feeds event_provider_start_order, which subscribers reach through
     * event_event_provider_start_order.
     */
    fun notify_provider_start_order(value: String) {
        event_provider_start_order.onNext(value)
    }

    /**
     * Feeds disconnect_socket, which subscribers reach through eventDisconnectSocket.
     */
    fun notifyDisconnectSocket(value: String) {
        disconnect_socket.onNext(value)
    }



    fun eventUpdateScreen(): PublishSubject<String> {
        return event_update_screen
    }

    fun eventOrderCreated(): PublishSubject<String> {
        return event_provider_order_created
    }

    fun eventOrderUpdated(): PublishSubject<String> {
        return event_provider_order_updated
    }

    fun eventOrderCanceled(): PublishSubject<String> {
        return event_customer_order_canceled
    }

    fun eventProviderChangeLocation(): PublishSubject<String> {
        return event_provider_change_location
    }

    fun eventSerivceProviderAccepted(): PublishSubject<String> {
        return event_serivce_provider_accepted
    }

    fun eventSerivceDelivered(): PublishSubject<String> {
        return event_serivce_delivered
    }

    fun eventComplaintHasArisen(): PublishSubject<String> {
        return event_complaint_has_arisen
    }

    fun eventSerivceFinished(): PublishSubject<String> {
        return event_serivce_finished
    }

    fun event_order_has_been_cancelled_by_admin(): PublishSubject<String> {
        return event_order_has_been_cancelled_by_admin
    }

    fun event_customer_payment_waiting_customer_confirmation(): PublishSubject<String> {
        return event_customer_payment_waiting_customer_confirmation
    }

    fun event_event_provider_start_order(): PublishSubject<String> {
        return event_provider_start_order
    }

    fun event_no_provider_in_your_place(): PublishSubject<String> {
        return event_no_provider_in_your_place
    }

    fun event_paid_success(): PublishSubject<String> {
        return event_paid_success
    }

    /**
     * Returns the subject that notifyYourOfferSelected feeds.
     */
    fun event_offer_accept(): PublishSubject<String> {
        return event_your_offer_was_selected
    }

    /**
     * Returns the subject that notifyOrderWasCanceled feeds, not the one notifyOrderCanceled uses.
     */
    fun event_order_was_canceled(): PublishSubject<String> {
        return ORDER_WAS_CANCELED_DUE_TO_INACTIVITY
    }

    fun eventLoggedInViaAnotherDevice(): PublishSubject<String> {
        return logged_in_via_another_device
    }


    fun eventDisconnectSocket(): PublishSubject<String> {
        return disconnect_socket
    }
}
