/*
 * Wraps ActivityMoreBinding::inflate as a singleton function object for MoreActivity's binding
 * property.
 */
package com.lanvirix.android.hiddencamera.ui.more

import android.view.LayoutInflater
import com.lanvirix.android.hiddencamera.databinding.ActivityMoreBinding

object MoreBindingInflater : (LayoutInflater) -> ActivityMoreBinding by ActivityMoreBinding::inflate
