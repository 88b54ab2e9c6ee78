package playercontrols

import android.os.CountDownTimer
import android.view.View
import com.google.android.exoplayer2.ui.TimeBar
import com.jalvavia.mytv.player.ExoMediaController

/** Hands a control's focus changes to the controller's focus listener (the kind only tells the shrinker's merged lambdas apart). */
open class FocusListenerA(private val listener: (View, Boolean) -> Unit, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) = listener(view, hasFocus)
}

class FocusListenerB(listener: (View, Boolean) -> Unit, kind: Int) : FocusListenerA(listener, kind)
class FocusListenerC(listener: (View, Boolean) -> Unit, kind: Int) : FocusListenerA(listener, kind)
class FocusListenerD(listener: (View, Boolean) -> Unit, kind: Int) : FocusListenerA(listener, kind)

/** Seeks the player where the time bar's scrubbing stops. */
class SeekBarListener(private val controller: ExoMediaController) : TimeBar.OnScrubListener {
    override fun onScrubStart(timeBar: TimeBar, position: Long) {}
    override fun onScrubMove(timeBar: TimeBar, position: Long) {}
    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) = controller.seekTo(position)
}

/** Keeps the controls' progress up to date while they show, and hides them when the time is up. */
open class HideTimerTask(private val controller: ExoMediaController, ms: Int) : CountDownTimer(ms.toLong(), 1000) {
    override fun onTick(millisUntilFinished: Long) = controller.updateProgress()
    override fun onFinish() = controller.hideControls()
}

class ShowTimerTask(controller: ExoMediaController, ms: Int) : HideTimerTask(controller, ms)
