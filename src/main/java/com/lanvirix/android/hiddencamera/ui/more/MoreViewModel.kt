/*
 * A ViewModel with no logic of its own; Hilt injects LocalRepository through the annotated
 * constructor.
 */
package com.lanvirix.android.hiddencamera.ui.more

import androidx.hilt.lifecycle.ViewModelInject
import base.BaseViewModel
import com.lanvirix.android.hiddencamera.data.local.LocalRepository

class MoreViewModel @ViewModelInject constructor(
    val localRepository: LocalRepository
) : BaseViewModel() {

}
