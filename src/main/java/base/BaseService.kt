package base

import android.app.Service
import com.jalvavia.mytv.Hilt_MyTvApplication

/** Base of the app's services: fills the service's injected fields from the app container. */
abstract class BaseService : Service() {
    override fun onCreate() {
        super.onCreate()
        (application as Hilt_MyTvApplication).container.inject(this)
    }
}
