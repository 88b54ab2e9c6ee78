package ua

/** Second name of [deviceinfo.DeviceInfo]. */
typealias DeviceInfo = deviceinfo.DeviceInfo
