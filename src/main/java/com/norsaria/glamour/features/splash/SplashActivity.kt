/*
 * Routes startup to one screen based on flags stored in Hawk, then closes itself, and keeps its
 * window in sticky immersive mode while shown. Pending registration steps are checked before the
 * login flag, so their order decides precedence, and a stored user type then chooses between the
 * customer and salon home screens.
 */
package com.norsaria.glamour.features.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.norsaria.glamour.base.BaseActivity
import com.norsaria.glamour.features.account.AccountActivity
import com.norsaria.glamour.features.account.activation.ActivationActivity
import com.norsaria.glamour.features.account.register.RegisterActivity
import com.norsaria.glamour.features.account.register.RegisterSalonActivity
import com.norsaria.glamour.features.main.homeClient.MainActivity
import com.norsaria.glamour.features.main.homeSalon.HomeActivity
import com.norsaria.glamour.utils.HawkUtil
import com.norsaria.glamour.utils.animateStart
import com.orhanobut.hawk.Hawk

class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each missing key reads as false, so a fresh install falls through to AccountActivity.
        val isWaitingForAccountVerify = Hawk.get<Boolean>("is_waiting_for_account_verify", false)
        val isWaitingToCompleteSecondStep = Hawk.get<Boolean>("is_waiting_to_complete_second_step", false)
        val isWaitingToCompleteThirdStep = Hawk.get<Boolean>("is_waiting_to_complete_third_step", false)
        val isLoggedIn = Hawk.get<Boolean>("IS_LOGGED_IN", false)

        // The first true flag wins, so a user who is both waiting for verification and logged in
        // goes to ActivationActivity.
        if (isWaitingForAccountVerify == true) {
            val intent = Intent(this, ActivationActivity::class.java)
            startActivity(intent)
        } else if (isWaitingToCompleteSecondStep == true) {
            val intent = Intent(this, RegisterActivity::class.java)
            startActivity(intent)
        } else if (isWaitingToCompleteThirdStep == true) {
            val intent = Intent(this, RegisterSalonActivity::class.java)
            startActivity(intent)
        } else if (isLoggedIn == true) {
            // A missing type defaults to CUSTOMER and opens MainActivity, while any other stored
            // value opens HomeActivity.
            val userType = Hawk.get<Int>("USER_TYPE", HawkUtil.CUSTOMER)

            if (userType != null && userType == HawkUtil.CUSTOMER) {
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
            } else {
                val intent = Intent(this, HomeActivity::class.java)
                startActivity(intent)
            }
        } else {
            val intent = Intent(this, AccountActivity::class.java)
            startActivity(intent)
        }

        animateStart(this)
        // Finishing removes the splash from the back stack, so Back from the target screen does
        // not return here.
        finish()
    }

    override fun onResume() {
        super.onResume()
        setToImmersiveMode()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Reapplies the flags 300 ms after each focus change, whether focus was gained or lost.
        Handler(Looper.getMainLooper()).postDelayed({
            setToImmersiveMode()
        }, 300)
    }

    private fun setToImmersiveMode() {
        // The layout flags keep content sized as if the bars were absent, and IMMERSIVE_STICKY
        // lets a swipe reveal them only briefly.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                .or(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
                .or(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .or(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) // hide nav bar
                .or(View.SYSTEM_UI_FLAG_FULLSCREEN) // hide status bar
                .or(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }
}
