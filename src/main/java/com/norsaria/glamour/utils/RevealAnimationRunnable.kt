/*
 * Runs a circular hide animation that shrinks a view's visible circle from endRadius to zero
 * around (cx, cy) over 700 ms. When it ends, the given dialog is dismissed if there is one, and
 * the view becomes invisible.
 */
package com.norsaria.glamour.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.TargetApi
import android.app.Dialog
import android.os.Build
import android.view.View
import android.view.ViewAnimationUtils

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
internal class RevealAnimationRunnable(
    private val view: View,
    private val cx: Int,
    private val cy: Int,
    private val endRadius: Int,
    private val dialog: Dialog?
) :
    Runnable {

    override fun run() {
        val anim = ViewAnimationUtils.createCircularReveal(
            view,
            cx,
            cy,
            endRadius.toFloat(),
            0f
        )
        anim.addListener(object : AnimatorListenerAdapter() {

            // Hiding waits for the end; once the reveal clip is removed, a view left visible would
            // show at full size again.
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                dialog?.dismiss()
                view.visibility = View.INVISIBLE
            }
        })
        anim.duration = 700
        anim.start()
    }
}
