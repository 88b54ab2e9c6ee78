package application

import android.app.Application

/** Base of the application (where Hilt would generate one): it holds the app container. */
abstract class ProgressBindingBase : Application() {
    val container: AppContainer by lazy { AppContainer(this) }

    override fun onCreate() {
        super.onCreate()
        container.inject(this)
    }
}
