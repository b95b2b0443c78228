/*
 * Carries a public NetworkRepository supplied by Hilt and otherwise inherits everything from
 * BaseViewModel.
 */
package com.lanvirix.android.hiddencamera.ui.report.community.report

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import m2.NetworkRepository
import r2.BaseViewModel

@HiltViewModel
class ReportNewSpyViewModel @Inject constructor(
    val networkRepository: NetworkRepository
) : BaseViewModel()
