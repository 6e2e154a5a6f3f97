/*
 * Holds the text keys under which values are saved with Hawk, plus a few fixed numeric codes.
 * LocaleManager reads and writes the language under Lang, and NorsariaConfigUtil clears the value
 * under Token when a session ends. A value is found only under the exact key text it was saved
 * with, so changing a key's text means values saved under the old text are no longer read.
 */
package com.norsaria.glamour.utils

object HawkUtil {

    // Language
    const val Lang: String = "Lang"

    // FireBase Cloud Messaging
    const val Notification: String = "FCMTOKEN"


    /**USER_DATA **/

    const val IS_WAITING_TO_COMPLETE_THIRD_STEP = "is_waiting_to_complete_third_step"
    const val IS_WAITING_TO_COMPLETE_SECOND_STEP = "is_waiting_to_complete_second_step"
    const val IS_WAITING_FOR_ACCOUNT_VERIFY = "is_waiting_for_account_verify"
    const val IS_LOGGED_IN: String = "IS_LOGGED_IN"
    const val CITY: String = "CITY"
    const val MUNICIPALITY: String = "MUNICIPALITY"
    const val NEIGHBORHOOD: String = "NEIGHBORHOOD"
    const val USER_TYPE: String = "USER_TYPE"
    const val Token: String = "Token"
    const val USER: String = "USER"
    /**
     * A separate key from Notification, whose text is FCMTOKEN, so a value put under one is not
     * read under the other.
     */
    const val FCM_TOKEN: String = "FCM_TOKEN"
    const val DEVICE_ID: String = "DEVICE_ID"
    const val Latitude: String = "Latitude"
    const val Longitude: String = "Longitude"
    const val PHONE: String = "PHONE"
    const val SHOW_ORDER_BOTTOM_SHEET = "SHOW_ORDER_BOTTOM_SHEET"
    const val Location = "Location"
    const val CurrentLocation = "CurrentLocation"
    const val LatestLocation = "LatestLocation"
    const val isGps = "isGps"
    const val GoToOrder = "GoToOrder"
    const val OrderId = "OrderId"
    const val OrderPrevLocation = "OrderPrevLocation"
    const val IsNotification = "IsNotification"
    const val CenteredLocation = "CenteredLocation"
    // Client User Type
    const val CUSTOMER = 1
    /**
     * These are numeric user type codes, not storage keys: CUSTOMER is 1, SALON 2 and
     * BEAUTY_EXPERT 3.
     */
    const val SALON = 2
    const val BEAUTY_EXPERT = 3

    const val NotifyId = "NotifyId"
    const val RoomId = "RoomId"
    const val NEED_TO_OPEN_WELCOME_FIRST_TIME_DIALOG = "need_to_open_welcome_first_time_dialog"

    const val SCHEDULED = "SCHEDULED"

    // Basket
    const val BasketData = "BasketData"

    const val BasketModel = "BasketModel"

    const val ErrorAddress = "your_address_is_not_within_the_area_this_restaurant_covers"

}
