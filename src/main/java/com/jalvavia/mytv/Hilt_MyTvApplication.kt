package com.jalvavia.mytv

import android.app.Application
import application.AppContainer

/** Base of the application (where Hilt would generate one): it holds the app container. */
abstract class Hilt_MyTvApplication : Application() {
    val container: AppContainer by lazy { AppContainer(this) }

    override fun onCreate() {
        super.onCreate()
        container.inject(this)
    }
}
