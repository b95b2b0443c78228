/*
 * A view model that adds no members to what BaseViewModel provides.
 */
package com.lanvirix.android.hiddencamera.ui.news.report

import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel

class ReportViewModel : BaseViewModel() {
}
