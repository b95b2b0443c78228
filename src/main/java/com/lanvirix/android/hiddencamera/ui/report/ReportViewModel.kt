/*
 * Hilt-built view model with no dependencies and nothing beyond BaseViewModel.
 */
package com.lanvirix.android.hiddencamera.ui.report

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import r2.BaseViewModel

@HiltViewModel
class ReportViewModel @Inject constructor() : BaseViewModel()
