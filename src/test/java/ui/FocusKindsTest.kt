/*
 * Checks how focus changes drive selection and state in a SmartListView, a profile card and the
 * series screen. Each test calls a view's focus listener directly instead of moving real focus,
 * then runs the main looper so posted work applies. The app is launched once per test instance,
 * and screens are reached through its navigation controller.
 */
package ui

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.jalvavia.customview.smartlistview.SmartListView
import com.jalvavia.mytv.ui.movie.player.MoviePlayerChoiceFragment
import com.jalvavia.mytv.ui.series.SeriesFragment
import com.jalvavia.tvmanager.data.Profile
import com.mytv.pro.general.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profiles.ProfileAdapter
import support.launchApp
import support.shown

@RunWith(RobolectricTestRunner::class)
class FocusKindsTest {
    private val app = launchApp()
    private val activity = app.first

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun smartListTracksFocusAndReselectsItsRow() {
        // The player choice destination is shown as a dialog, so its list is looked up among the
        // dialog's views.
        app.second.navigate(R.id.moviePlayerChoiceFragment)
        idle()
        val list = activity.shown<MoviePlayerChoiceFragment>()!!.requireDialog().findViewById<SmartListView>(R.id.player_list)!!
        val seen = mutableListOf<Boolean>()
        list.onFocusChanged = { seen += it }
        // The row is set before the list gains focus, and gaining focus selects that row again.
        list.selection = 1
        list.onFocusChangeListener.onFocusChange(list, true)
        idle()
        assertTrue(list.focused)
        assertEquals(1, list.selectedItemPosition)
        list.onFocusChangeListener.onFocusChange(list, false)
        assertFalse(list.focused)
        // onFocusChanged is called once for each change, in order.
        assertEquals(listOf(true, false), seen)
    }

    @Test
    fun focusedProfileCardGrowsAndIsSelected() {
        val adapter = ProfileAdapter(listOf(Profile(name = "Home")))
        // A FrameLayout on the activity gives the holder a parent to inflate into.
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)
        val card = holder.binding.root
        card.onFocusChangeListener.onFocusChange(card, true)
        assertTrue(card.isSelected)
        // Focus also switches the container's background to the active drawable, and losing focus
        // switches it back.
        assertEquals(shadowOf(holder.binding.profileContainer.background).createdFromResId, R.drawable.profile_active_background)
        // After 300 ms on the looper clock the focused card has grown to about 1.1 times its size.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        assertEquals(1.1f, card.scaleX, 0.01f)
        card.onFocusChangeListener.onFocusChange(card, false)
        assertFalse(card.isSelected)
        assertEquals(shadowOf(holder.binding.profileContainer.background).createdFromResId, R.drawable.profile_background)
    }

    @Test
    fun seriesScreenTracksItsFocus() {
        // The series screen is opened with a saved profile that holds only id 1.
        support.appContainer().preferences.edit().putString("portalUrl", """{"id":1}""").commit()
        app.second.navigate(R.id.seriesFragment)
        idle()
        val screen = activity.shown<SeriesFragment>()!!
        val header = activity.findViewById<View>(R.id.focus_view)!!
        // Focus on the header view marks the screen focused, and focus leaving the list clears the
        // mark.
        header.onFocusChangeListener.onFocusChange(header, true)
        assertTrue(screen.focused)
        val list = activity.findViewById<View>(R.id.list_view)!!
        list.onFocusChangeListener.onFocusChange(list, false)
        assertFalse(screen.focused)
    }
}
