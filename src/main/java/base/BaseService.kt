package base

import android.app.Service
import application.ProgressBindingBase

/** Base of the app's services: fills the service's injected fields from the app container. */
abstract class BaseService : Service() {
    override fun onCreate() {
        super.onCreate()
        (application as ProgressBindingBase).container.inject(this)
    }
}
