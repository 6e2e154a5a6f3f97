/*
 * Event kinds for opening the sign-in, sign-up or home screens and for calling sign-in or sign-up.
 */
package com.norsaria.glamour.utils

enum class EventType {
    OPEN_SIGN_IN,OPEN_SIGN_UP,OPEN_HOME,CALL_SIGN_IN,CALL_SIGN_UP
}
