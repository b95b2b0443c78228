/*
 * Shows one guide passed in the launching intent. The title goes into a text view, and the guide's
 * HTML content is cleaned, recoloured for dark mode, given an appended style sheet and loaded into
 * a WebView. The back button and inset spacing are set up after the content, whether or not a
 * guide was passed.
 */
package com.lanvirix.android.hiddencamera.ui.guide

import android.widget.FrameLayout
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.data.models.Guide
import com.lanvirix.android.hiddencamera.databinding.ActivityGuideDetailBinding
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsMargin
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsPadding
import com.lanvirix.android.hiddencamera.arch.extensions.getParcelableCompat
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction

@AndroidEntryPoint
class GuideDetailActivity : Hilt_GuideDetailActivity(R.layout.activity_guide_detail) {
    private val binding by viewBinding(ActivityGuideDetailBinding::inflate)
    /**
     * The base class receives this layout's ad container through this override.
     */
    override val viewAds: FrameLayout get() = binding.viewAds

    override fun afterViewCreated() {
        // When the intent has no "guide" extra the whole block is skipped, so the title and the
        // WebView stay empty.
        intent.getParcelableCompat("guide", Guide::class.java)?.apply {
            binding.apply {
                tvTitle.text = title
                webView.apply {
                    setBackgroundColor(0)
                    setLayerType(1, null)

                }
                // Null content still loads an empty page, so the WebView is cleared rather than
                // left alone.
                val page = content?.let { html ->
                    // The first <h1> heading is dropped; the title is already shown in tvTitle
                    val creator = html.substringAfter("<h1>").substringBefore("</h1>")
                    // Every "<h1>…</h1>" with the same text as the first heading is removed, so
                    // "<h1>Tips</h1><p>x</p>" becomes "<p>x</p>". With no <h1>, creator is the
                    // whole HTML, nothing matches, and the HTML stays unchanged.
                    val dhtml = html.replace("<h1>$creator</h1>", "")
                    // Only the exact text "rgb(0, 0, 0)", spaced as written, turns white; black
                    // written any other way stays black.
                    val darkMode = if (isDarkMode()) dhtml.replace("rgb(0, 0, 0)", "rgb(255, 255, 255)") else dhtml
                    val darkLink = if (isDarkMode()) "#FFFFFF" else "#000000"
                    // The styles are appended after the content. Paragraph text keeps a fixed grey
                    // in both modes, while list items follow darkLink.
                    val data: String = darkMode +
                            "\n<style>\n" +
                            "blockquote {\n" +
                            "  background-color: transparent;\n" +
                            "  font-family: SF Pro;\n" +
                            "  margin: 0px;\n" +
                            "  padding: 0 16px\n" +
                            "}\n" +
                            "h1 {\n" +
                            "  color: ;\n" +
                            "  font-size: 20px;\n" +
                            "}\n" +
                            "p {\n" +
                            "  font-size: 17px;\n" +
                            "  color: #777E90\n" +
                            "}\n" +
                            "img {\n" +
                            "\twidth: 320px;\n" +
                            "    height: auto;\n" +
                            "    border-radius: 7px;\n" +
                            "    display: block;\n" +
                            "    margin: 0 auto;\n" +
                            "}\n" +
                            "p em {\n" +
                            "    color: #AFB5C5;\n" +
                            "    display: flex;\n" +
                            "    justify-content: center;\n" +
                            "}\n" +
                            "ul {list-style-type: circle; color: $darkLink;}" +
                            "li {list-style-type: circle;color: $darkLink;}" +
                            "</style>"
                    data
                } ?: ""
                // The page is passed as a string with an empty base URL, and UTF-8 is named in
                // both the MIME type and the encoding argument.
                webView.loadDataWithBaseURL("", page, "text/html; charset=utf-8", "UTF-8", null)
            }
        }

        binding.apply {
            imgBack.applySystemWindowInsetsMargin(true)
            viewAds.applySystemWindowInsetsPadding(bottom = true)
            imgBack.onClickedWithAvoidRapidAction {
                finish()
            }
        }
    }
}
