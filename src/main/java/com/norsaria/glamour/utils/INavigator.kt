/*
 * Lets a screen ask to move to sign-up, sign-in or home.
 */
package com.norsaria.glamour.utils

interface INavigator {
    fun openSignUp()
    fun openSignIn()
    fun openHomeFragment()
}
