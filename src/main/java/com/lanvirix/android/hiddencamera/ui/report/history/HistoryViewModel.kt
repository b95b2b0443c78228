/*
 * Hilt-built view model that exposes the injected LocalRepository and one entries holder, a J_2
 * created with Any as its type argument and no constructor arguments.
 */
package com.lanvirix.android.hiddencamera.ui.report.history

import androidx.lifecycle.J_2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.lanvirix.android.hiddencamera.data.local.LocalRepository
import r2.BaseViewModel

@HiltViewModel
class HistoryViewModel @Inject constructor(
    val localRepository: LocalRepository
) : BaseViewModel() {

    val entries = J_2<Any>()

}
