package deviceinfo

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build

/** What the device tells about itself: its MAC (as Android reports it), serial and app version. */
class DeviceInfo(context: Context) {
    @Suppress("DEPRECATION")
    @SuppressLint("HardwareIds", "MissingPermission")
    val mac: String = (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager)
        ?.connectionInfo?.macAddress ?: "02:00:00:00:00:00"

    @Suppress("DEPRECATION")
    val serial: String = Build.SERIAL ?: Build.UNKNOWN

    val versionName: String = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
