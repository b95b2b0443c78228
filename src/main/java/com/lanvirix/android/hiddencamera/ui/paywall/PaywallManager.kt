/*
 * Holds the purchase flag that paywall launches check, shared through the companion instance.
 */
package com.lanvirix.android.hiddencamera.ui.paywall

import com.lanvirix.android.hiddencamera.utils.SingletonHolder

class PaywallManager {
    var isPurchased = false

    companion object : SingletonHolder<PaywallManager, Unit>(::PaywallManager)
}
