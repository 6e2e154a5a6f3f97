package com.norsaria.glamour.features.main.payment

import android.content.Context
import android.webkit.JavascriptInterface

class JavaScriptCallback(ctx: Context) {

        /**
         * Called from the page's JavaScript; prints the given HTML.
         */
        @JavascriptInterface
        fun showHTML(html: String?) {
            println(html)
        }
    }
