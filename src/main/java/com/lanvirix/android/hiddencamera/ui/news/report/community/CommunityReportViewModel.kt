/*
 * A view model whose only content is the NetworkRepository passed to its constructor, exposed as a
 * public property.
 */
package com.lanvirix.android.hiddencamera.ui.news.report.community

import com.lanvirix.android.hiddencamera.data.repositories.NetworkRepository
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel

class CommunityReportViewModel(val networkRepository: NetworkRepository) : BaseViewModel()
