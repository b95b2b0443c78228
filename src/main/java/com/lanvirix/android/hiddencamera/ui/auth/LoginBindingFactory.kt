/*
 * Turns a root view into its login binding via FragmentLoginBinding.bind.
 */
package com.lanvirix.android.hiddencamera.ui.auth

import android.view.View
import com.lanvirix.android.hiddencamera.databinding.FragmentLoginBinding

object LoginBindingFactory : (View) -> FragmentLoginBinding by FragmentLoginBinding::bind
