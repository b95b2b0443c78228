package com.lanvirix.android.hiddencamera.arch.extensions

import android.content.res.Resources
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lanvirix.android.hiddencamera.utils.DebounceOnClickListener
import com.lottiefiles.welverio.core.widget.WelveRioAnimation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Clicks closer together than [interval] ms after an accepted click are dropped.
 */
fun View.onClickedWithAvoidRapidAction(interval: Long = 600L, action: (View) -> Unit) {
    setOnClickListener(DebounceOnClickListener(interval, action))
}

@JvmName("onClickedWithAvoidRapidActionOf")
fun onClickedWithAvoidRapidAction(view: View, action: (View) -> Unit) = view.onClickedWithAvoidRapidAction(action = action)

fun View.makeViewVisible() { visibility = View.VISIBLE }
fun View.makeViewGone() { visibility = View.GONE }
fun View.makeViewInvisible() { visibility = View.INVISIBLE }

@JvmName("makeViewVisibleOf")
fun makeViewVisible(view: View) = view.makeViewVisible()
@JvmName("makeViewGoneOf")
fun makeViewGone(view: View) = view.makeViewGone()
@JvmName("makeViewInvisibleOf")
fun makeViewInvisible(view: View) = view.makeViewInvisible()

fun View.visible() = makeViewVisible()
fun View.gone() = makeViewGone()
fun View.invisible() = makeViewInvisible()

/**
 * Naming one edge alone means only that edge; with none named the top edge takes the inset.
 */
fun View.applySystemWindowInsetsMargin(top: Boolean? = null, bottom: Boolean? = null) {
    val applyTop = top ?: (bottom != true)
    val applyBottom = bottom ?: (top == false)
    ViewCompat.setOnApplyWindowInsetsListener(this, InsetsListener(0, applyTop, applyBottom))
    ViewCompat.requestApplyInsets(this)
}

/**
 * Naming one edge alone means only that edge; with none named both edges take the inset.
 */
fun View.applySystemWindowInsetsPadding(top: Boolean? = null, bottom: Boolean? = null) {
    val applyTop = top ?: (bottom == null)
    val applyBottom = bottom ?: (top == null)
    ViewCompat.setOnApplyWindowInsetsListener(this, InsetsListener(1, applyTop, applyBottom))
    ViewCompat.requestApplyInsets(this)
}

fun View.applyWindowInsets(applyTopInsets: Boolean = false, applyBottomInsets: Boolean = false) {
    ViewCompat.setOnApplyWindowInsetsListener(this, InsetsListener(0, applyTopInsets, applyBottomInsets))
    ViewCompat.requestApplyInsets(this)
}

/**
 * Colours (and with [style] also styles) the first occurrence of [text] in the view's text.
 */
fun TextView.highlight(text: String, @ColorRes colorResId: Int, style: Int? = null) {
    val content = this.text?.toString() ?: return
    val start = content.indexOf(text)
    if (text.isEmpty() || start < 0) return
    val spannable = SpannableString(content)
    spannable.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, colorResId)),
        start, start + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    style?.let { spannable.setSpan(StyleSpan(it), start, start + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
    this.text = spannable
}

/**
 * Strikes through [subText] where it occurs in the view's text, or the whole text when it does not.
 */
fun TextView.setStrikethroughSubtext(subText: String?) {
    val content = this.text?.toString() ?: return
    val start = subText?.let { content.indexOf(it) } ?: -1
    if (subText.isNullOrEmpty() || start < 0) {
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        return
    }
    val spannable = SpannableString(content)
    spannable.setSpan(StrikethroughSpan(), start, start + subText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = spannable
}

fun TabLayout.onTabSelectedListener(
    onTabSelected: (Int) -> Unit,
    onTabUnSelected: ((Int) -> Unit)? = null
) {
    addOnTabSelectedListener(DebouncedTabListener(0, Ref.ObjectRef<Job?>(), onTabSelected, onTabUnSelected))
}

fun ViewPager.onPageSelected(onSelected: (Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = onSelected(position)
    })
}

fun WelveRioAnimation.loadSrc(fileName: String) {
    CoroutineScope(Dispatchers.Main).launch { LoadSrcTask(this@loadSrc, fileName).execute() }
}

fun Int?.orZero(): Int = this ?: 0

fun Float.getDp(): Float = this * Resources.getSystem().displayMetrics.density

@JvmName("getDpOf")
fun getDp(value: Float): Float = value.getDp()

val Float.dp: Float @JvmName("dpOf") get() = getDp()
