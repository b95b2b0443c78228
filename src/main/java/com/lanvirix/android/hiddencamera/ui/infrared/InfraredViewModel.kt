/*
 * Adds nothing of its own; all behavior comes from BaseViewModel.
 */
package com.lanvirix.android.hiddencamera.ui.infrared

import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel

class InfraredViewModel : BaseViewModel() {
}
