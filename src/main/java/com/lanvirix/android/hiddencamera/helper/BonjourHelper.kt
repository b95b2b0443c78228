/*
 * Gives a helper, built from a Context and reached only through the companion SingletonHolder, a
 * settable Rx2Dnssd reference.
 */
package com.lanvirix.android.hiddencamera.helper

import android.content.Context
import com.lanvirix.android.hiddencamera.rx2dnssd.Rx2Dnssd
import com.lanvirix.android.hiddencamera.utils.SingletonHolder

class BonjourHelper private constructor(val context: Context) {

    companion object : SingletonHolder<BonjourHelper, Context>(::BonjourHelper)

    var rxDnssd: Rx2Dnssd? = null

}
