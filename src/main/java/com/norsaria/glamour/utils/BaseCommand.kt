/*
 * Closed set of four commands; Error carries text, Success an optional toast message.
 */
package com.norsaria.glamour.utils

sealed class BaseCommand{

    class SignUp() : BaseCommand()
    class SignIn() : BaseCommand()
    class Error(val errorString: String) : BaseCommand()
    class Success(val toastMessage:String?) : BaseCommand()

}
