/*
 * Hilt-provided view model for the Bluetooth screen that holds an injected LocalRepository and
 * declares no members beyond BaseViewModel.
 */
package com.lanvirix.android.hiddencamera.ui.bluetooth

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import com.lanvirix.android.hiddencamera.data.local.LocalRepository

import viewmodel.BaseViewModel

@HiltViewModel
class BluetoothViewModel @Inject constructor(
    private val localRepository: LocalRepository
) : BaseViewModel()
