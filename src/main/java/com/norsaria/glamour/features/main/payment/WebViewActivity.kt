/*
 * Shows a payment page in a WebView and returns its outcome to the calling activity as a result.
 * onCreate copies the "URL" intent extra into the view model and only then loads it, because
 * initViews reads that value. Each history update shows a loading indicator, and each finished
 * page load dismisses it. When the page reaches the status address, its "result" query parameter
 * decides between RESULT_OK and RESULT_CANCELED, and the activity finishes.
 */
package com.norsaria.glamour.features.main.payment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil

import com.norsaria.glamour.App
import com.norsaria.glamour.R
import com.norsaria.glamour.base.BaseActivity
import com.norsaria.glamour.config.Urls
import com.norsaria.glamour.databinding.ActivityWebViewBinding
import com.norsaria.glamour.utils.dissmisLoading
import com.norsaria.glamour.utils.showLoading

class WebViewActivity : BaseActivity() {

    private val viewModel: WebViewViewModel by viewModels { viewModelFactory }
    private lateinit var binding: ActivityWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view)
        App.setCurrentDisplayedActivity(this)

        // This must run before initViews, because loadUrl reads viewModel.url; a missing extra
        // leaves it null and the string "null" is loaded.
        initViewModel()
        initViews()
    }

    private fun initViews(){
        val webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {

                dissmisLoading(this@WebViewActivity)
            }

            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                showLoading(this@WebViewActivity,true)
                // The status page carries the payment outcome in its "result" query parameter
                if (null != url && url.startsWith(Urls.host("https://payments-host.example/api/payments/status"))){
                    val uri = Uri.parse(url)
                    val result = uri.getQueryParameter("result")
                    // Only the exact value "SUCCESS" gives RESULT_OK with a "result" extra; a
                    // missing parameter or any other value returns RESULT_CANCELED with an empty
                    // intent.
                    if (result == "SUCCESS"){
                        val returnIntent = Intent()
                        returnIntent.putExtra("result","SUCCESS")
                        setResult(RESULT_OK, returnIntent)
                        finish()
                    }else{
                        val returnIntent = Intent()
                        setResult(RESULT_CANCELED, returnIntent)
                        finish()
                    }


                }

                super.doUpdateVisitedHistory(view, url, isReload)
            }

            // Returning false lets the WebView load every link itself, so each navigation stays in
            // this view and passes through doUpdateVisitedHistory.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return false
            }

        }

        binding.paymentWebView.settings.javaScriptEnabled = true
        // Scripts in the page can reach the JavaScriptCallback object under the name HTMLOUT.
        binding.paymentWebView.addJavascriptInterface(JavaScriptCallback(this), "HTMLOUT")
        binding.paymentWebView.webViewClient = webViewClient
        binding.paymentWebView.loadUrl(viewModel.url.toString())
        // Finishing without setResult leaves the caller with the default RESULT_CANCELED.
        binding.webBack.setOnClickListener {
            finish()
        }
    }

    private fun initViewModel() {
        viewModel.url = intent.getStringExtra("URL")
    }
}
