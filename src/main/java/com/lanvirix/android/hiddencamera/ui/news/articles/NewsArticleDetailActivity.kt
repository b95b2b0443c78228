/*
 * Shows one news article whose id comes from an intent extra, and does nothing further if that
 * extra is missing. The id goes to NewsViewModel, and the resulting flow is collected in
 * lifecycleScope, so collection ends when the activity is destroyed. On success, the article's
 * HTML is adjusted for the current theme, a stylesheet is appended, and the result is loaded into
 * the WebView. The title is bound and a tracking event is sent. The progress dialog is shown
 * before the request and hidden on both success and error.
 */
package com.lanvirix.android.hiddencamera.ui.news.articles

import android.graphics.Color
import android.view.View
import android.webkit.WebSettings
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.data.tracking.news.NewsEvent
import com.lanvirix.android.hiddencamera.data.tracking.news.NewsParam
import com.lanvirix.android.hiddencamera.databinding.ActivityNewsArticleDetailBinding
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import com.lanvirix.android.hiddencamera.ui.news.NewsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsMargin
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsPadding
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.extensions.onError
import com.lanvirix.android.hiddencamera.arch.extensions.onSuccess
import com.lanvirix.android.hiddencamera.arch.util.viewBinding

@AndroidEntryPoint
class NewsArticleDetailActivity : Hilt_NewsArticleDetailActivity(R.layout.activity_news_article_detail) {

    val binding: ActivityNewsArticleDetailBinding by viewBinding(ActivityNewsArticleDetailBinding::inflate)
    /**
     * Hands the binding's ad container to the base class through its viewAds property.
     */
    override val viewAds: FrameLayout get() = binding.viewAds

    private val viewModel: NewsViewModel by viewModels()

    override fun afterViewCreated() {
        // Ui
        binding.imgBack.applySystemWindowInsetsMargin(top = true)
        // Bottom inset padding keeps the ad content clear of the system navigation bar.
        binding.viewAds.applySystemWindowInsetsPadding(bottom = true)

        binding.webView.isVerticalScrollBarEnabled = false

        // Action
        binding.imgBack.onClickedWithAvoidRapidAction {
            finish()
        }

        // Data
        intent.getStringExtra(ARTICLE_DETAIL_ID_KEY)?.also { id ->
            handleProgressDialogStatus(true)
            // onSuccess and onError only attach handlers to the flow; nothing runs until launchIn
            // starts collection.
            viewModel.getDetailsNewsInformation(id)
                .onSuccess { result ->
                    val newsInformation = result.data
                    // If data is null, neither the title nor tracking is touched and only the
                    // dialog is hidden. If only content is null, the WebView stays empty but the
                    // title is still bound.
                    if (newsInformation != null) {
                        newsInformation.content?.also { content ->
                            // Setting WebView
                            binding.webView.run {
                                this.setBackgroundColor(Color.TRANSPARENT)
                                this.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

                                with(settings) {
                                    loadsImagesAutomatically = true
                                    blockNetworkImage = false
                                    blockNetworkLoads = false
                                    // Lets the page load http resources even though the page
                                    // itself is loaded from a string.
                                    mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                                }

                                // In dark mode the first h1 block is removed and inline black text
                                // is turned white. For example, "<h1>Tips</h1><p style="color:
                                // rgb(0, 0, 0)">x</p>" becomes "<p style="color: rgb(255, 255,
                                // 255)">x</p>". If there is no "<h1>", the search target does not
                                // occur in the content, so the content is left as is.
                                val contentTmp = if (isDarkMode()) {
                                    val heading = content.substringAfter("<h1>").substringBefore("</h1>")
                                    val contentDeleted = content.replace("<h1>$heading</h1>", "")
                                    contentDeleted.replace("rgb(0, 0, 0)", "rgb(255, 255, 255)")
                                } else {
                                    // Light mode drops the same heading but leaves inline colours,
                                    // since black already suits a light background.
                                    content.replace("<h1>${content.substringAfter("<h1>").substringBefore("</h1>")}</h1>", "")
                                }
                                // The list marker and list text colour follow the theme so that
                                // bullets stay visible.
                                val colorText = if (isDarkMode()) "#FFFFFF" else "#000000"

                                // The style block follows the content; it still applies to the
                                // whole document when rendered.
                                val htmlStyle = """
${contentTmp}
<style>
blockquote {
  background-color: transparent;
  font-family: SF Pro;
  margin: 0px;
  padding: 0 16px
}
h1 {
  color: ;
  font-size: 20px;
}
p {
  font-size: 17px;
  color: #777E90
}
img {
	width: 320px;
    height: auto;
    border-radius: 7px;
    display: block;
    margin: 0 auto;
}
p em {
    color: #AFB5C5;
    display: flex;
    justify-content: center;
}
ul {list-style-type: circle; color: ${colorText};}li {list-style-type: circle;color: ${colorText};}</style>
                        """.trimIndent()
                                // The HTML string is loaded directly, declared as UTF-8, with an
                                // empty base URL and no history URL.
                                loadDataWithBaseURL(
                                    "",
                                    htmlStyle,
                                    "text/html; charset=utf-8",
                                    "UTF-8",
                                    null
                                )
                            }
                        }

                        // Bind Title
                        binding.tvTitle.text = newsInformation.title ?: getString(R.string.app_name)

                        // tracking
                        viewModel.newsTrackingService.trackEvent(
                            event = NewsEvent.NEWS_ARTICLE_SELECTED,
                            params = mapOf(
                                NewsParam.ARTICLE_TITLE to (newsInformation.title ?: getString(R.string.app_name))
                            )
                        )
                    }
                    // This runs whether or not data was present, so the dialog never stays open
                    // after a successful emission.
                    handleProgressDialogStatus(false)
                }
                .onError { error ->
                    handleProgressDialogStatus(false)
                    // Falls back to a generic message when the error carries no message.
                    handleShowError(error.message ?: getString(R.string.common_error_msg))
                }.launchIn(lifecycleScope)
        }
    }

    companion object {
        /**
         * The extra key read in afterViewCreated; the caller must put the article id under this
         * key.
         */
        private const val ARTICLE_DETAIL_ID_KEY = "article_detail_id"
    }
}
