package com.jalvavia.mytv

import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.mytv.pro.general.R
import events.KeyDownEvent
import org.greenrobot.eventbus.EventBus

/** The app's one activity: it hosts the navigation graph and hands every key press to the screen shown. */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        EventBus.getDefault().post(KeyDownEvent(keyCode, event))
        return super.onKeyDown(keyCode, event)
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        (application as Hilt_MyTvApplication).container.viewModelFactory
}
