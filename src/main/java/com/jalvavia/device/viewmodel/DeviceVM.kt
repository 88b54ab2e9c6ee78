package com.jalvavia.device.viewmodel

import androidx.lifecycle.ViewModel
import com.jalvavia.device.repository.DeviceRepository

/** Gives screens the device service. */
class DeviceVM(val repository: DeviceRepository) : ViewModel()
