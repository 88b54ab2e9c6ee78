/*
 * Shows a label for whichever player control has focus and hides it when focus leaves. On gaining
 * focus it shows the shared info text, enlarges the view by 10%, picks the label from the view's
 * id, and re-anchors the info text's constraints to that view. On losing focus it reverses the
 * scale and hides the text. It is a (View, Boolean) -> Unit function and keeps no state of its
 * own: it reads controller.binding on every call.
 */
package com.jalvavia.mytv.player

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mytv.pro.general.R
import extensions.hide
import extensions.show

internal class ExoMediaControllerFocusChangeListener(
    private val controller: ExoMediaController,
) : Function2<View, Boolean, Unit> {

    override fun invoke(view: View, hasFocus: Boolean) {
        val infoText = controller.binding.infoText
        if (hasFocus) {
            infoText.show()
            view.animate()
                .scaleX(1.1f)
                .scaleY(1.1f)
                .start()
            // An id not in this list leaves the previous label text in place, but the text is
            // still shown and moved under the new view.
            when (view.id) {
                R.id.audios -> {
                    infoText.text = view.context.getString(R.string.audios)
                }

                R.id.forward_button -> {
                    infoText.text = view.context.getString(R.string.forward)
                }

                R.id.info -> {
                    infoText.text = view.context.getString(R.string.info)
                }

                R.id.next_button -> {
                    infoText.text = view.context.getString(R.string.next)
                }

                R.id.play_button -> {
                    infoText.text = view.context.getString(R.string.play_pause)
                }

                R.id.previous_button -> {
                    infoText.text = view.context.getString(R.string.previous)
                }

                R.id.rewind_button -> {
                    infoText.text = view.context.getString(R.string.rewind)
                }

                R.id.sizes -> {
                    infoText.text = view.context.getString(R.string.sizes)
                }

                R.id.stop_button -> {
                    infoText.text = view.context.getString(R.string.stop)
                }

                R.id.subtitles -> {
                    infoText.text = view.context.getString(R.string.subtitles)
                }

            }
            // Anchor the info text to the focused view
            val llp = controller.binding.container.findViewById<AppCompatTextView>(R.id.info_text)!!
                .layoutParams as ConstraintLayout.LayoutParams
            // All four constraints point at the focused view, with topToBottom placing the text
            // just below it, so the label follows focus from button to button.
            llp.endToEnd = view.id
            llp.startToEnd = view.id
            llp.startToStart = view.id
            llp.topToBottom = view.id
            // Assigning layoutParams back makes the view request a new layout, so the changed
            // constraints take effect. findViewById on infoText returns infoText itself when its
            // id matches.
            controller.binding.infoText.findViewById<AppCompatTextView>(R.id.info_text)!!
                .layoutParams = llp
        } else {
            // Undoes the 1.1 enlargement from the focus branch, so a control that loses focus
            // returns to its normal size.
            view.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .start()
            infoText.hide()
        }
    }
}
