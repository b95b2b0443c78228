/*
 * Wraps ActivityManageSubscriptionBinding::inflate as a singleton function object that
 * ManageSubscriptionActivity passes to its binding delegate.
 */
package com.lanvirix.android.hiddencamera.ui.more.manage

import android.view.LayoutInflater
import com.lanvirix.android.hiddencamera.databinding.ActivityManageSubscriptionBinding

object ManageSubscriptionBindingInflater :
    (LayoutInflater) -> ActivityManageSubscriptionBinding by ActivityManageSubscriptionBinding::inflate
