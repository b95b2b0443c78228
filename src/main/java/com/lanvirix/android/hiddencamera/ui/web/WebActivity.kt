/*
 * Displays either a terms-of-use or a privacy-policy page in a WebView, with a matching title. The
 * intent extras choose the page, and initWebView then configures the view and loads it. Both the
 * back gesture and the back icon close the activity.
 */
package com.lanvirix.android.hiddencamera.ui.web

import android.view.View
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.addCallback
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsMargin
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.databinding.ActivityWebviewBinding
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebActivity : Hilt_WebActivity(R.layout.activity_webview) {
    val binding by viewBinding(ActivityWebviewBinding::inflate)

    override val viewAds: FrameLayout
        get() = binding.viewAds

    override fun afterViewCreated() {
        binding.imgBack.applySystemWindowInsetsMargin(top = true)
        binding.viewAds.applySystemWindowInsetsMargin(bottom = true)
        val extras = intent
        // Terms of use is shown when "support_type" is 1 or missing and no page is passed under
        // URL_LINK; otherwise the privacy policy, from URL_LINK when one is passed.
        val urlLink = extras?.getStringExtra(URL_LINK)
        // For example, support_type 2 with no URL_LINK gives the privacy title and the default
        // privacy page.
        if (extras != null && extras.getIntExtra("support_type", 1) == 1 && urlLink == null) {
            binding.tvTitle.text = getString(R.string.terms_of_use)
            initWebView("https://app-vendor.example/terms")
        } else {
            binding.tvTitle.text = getString(R.string.privacy_policy)
            initWebView(urlLink ?: "https://app-vendor.example/privacy-policy")
        }

        // This callback replaces the default back handling, so back always closes the activity
        // instead of stepping through the WebView history.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
        binding.imgBack.onClickedWithAvoidRapidAction { finish() }
    }

    fun initWebView(url: String) {
        with(binding) {
            // An empty WebViewClient keeps link navigation inside this WebView rather than handing
            // it to another app.
            webView.webViewClient = object : WebViewClient() {}
            webView.settings.loadsImagesAutomatically = true
            webView.settings.javaScriptEnabled = true
            webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            webView.loadUrl(url)
        }
    }

    companion object {
        /**
         * Intent extra key for a page address that replaces the default privacy page and also
         * forces the privacy title.
         */
        const val URL_LINK = "url_link"
    }
}
