/*
 * Holds only a Hilt-injected NetworkRepository on top of BaseViewModel, left public rather than
 * wrapped in methods.
 */
package com.lanvirix.android.hiddencamera.ui.report.community.detail.content

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import m2.NetworkRepository
import r2.BaseViewModel

@HiltViewModel
class ReportContentSpyViewModel @Inject constructor(
    val networkRepository: NetworkRepository
) : BaseViewModel()
