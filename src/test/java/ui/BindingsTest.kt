/*
 * Inflates data-binding layouts under Robolectric and checks that bound variables reach their
 * views and that binding classes expose views by id. It also checks that SmartListView reports and
 * keeps a clicked row. Each bound test sets a variable and then calls executePendingBindings,
 * which applies the binding at once instead of on a later frame.
 */
package ui

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.robolectric.RuntimeEnvironment
import com.jalvavia.customview.smartlistview.SmartListView
import com.jalvavia.tvmanager.data.series.Series
import com.mytv.pro.general.R
import com.jalvavia.tvmanager.data.Channel
import databinding.ChannelPlayerBinding
import databinding.FavoriteCategoryBinding
import databinding.MainMenuBinding
import databinding.MenuStyleBinding
import databinding.PlayerControlsBinding
import databinding.RootLayoutBinding
import databinding.SeriesItemBinding
import databinding.UpdateProgressBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /**
     * Layouts are inflated with AppTheme applied, so the theme attributes they use resolve.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Each layout is inflated without a parent and is not attached.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T =
        DataBindingUtil.inflate<T>(LayoutInflater.from(context), layout, null, false)!!

    @Test
    fun seriesItemShowsTheTitle() {
        val binding = inflate<SeriesItemBinding>(R.layout.item_series)
        binding.setSeries(Series("101", name = "Harbour Lights", cover = "http://localhost/img/101.jpg"))
        // This applies the pending binding now, so the text can be read on the next line.
        binding.executePendingBindings()
        assertEquals("Harbour Lights", binding.titleText.text.toString())
    }

    @Test
    fun channelPlayerShowsTheChannelName() {
        val binding = inflate<ChannelPlayerBinding>(R.layout.fragment_channel_player)
        binding.setChannel(Channel("10", name = "Morning News"))
        binding.executePendingBindings()
        assertEquals("Morning News", binding.channelNameText.text.toString())
    }

    @Test
    fun updateProgressShowsTheMessageAndMovesTheBar() {
        val binding = inflate<UpdateProgressBinding>(R.layout.update_progress)
        binding.setProgress(40)
        binding.executePendingBindings()
        // Advancing the clock two seconds lets any delayed update of the message or the bar finish
        // before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The percent sign comes before the number in this message.
        assertEquals("App Updating... %40", binding.messageText.text.toString())
        assertEquals(40, binding.progressBar.progress)
    }

    @Test
    fun layoutsWithoutVariablesMapTheirViews() {
        // Layouts without variables still get a binding class with fields for views that have ids.
        // A field name need not follow its id, as play_button maps to playPauseButton.
        assertEquals(R.id.exit, inflate<MainMenuBinding>(R.layout.main_menu).exitButton.id)
        assertEquals(R.id.tv_fav_category_list, inflate<FavoriteCategoryBinding>(R.layout.favorite_category).tvFavCategoryList.id)
        assertEquals(R.id.menu_style_radio_group, inflate<MenuStyleBinding>(R.layout.menu_style).menuStyleRadioGroup.id)
        assertEquals(R.id.play_button, inflate<PlayerControlsBinding>(R.layout.player_controls).playPauseButton.id)
        // root_layout is only inflated, which checks that its binding builds without error.
        inflate<RootLayoutBinding>(R.layout.root_layout)
    }

    @Test
    fun smartListReportsAndKeepsTheChosenRow() {
        val list = SmartListView(context)
        val chosen = mutableListOf<Int>()
        // The lambda receives the position of the clicked row.
        list.setup(ArrayAdapter(context, android.R.layout.simple_list_item_1, listOf("News", "Sports"))) { chosen += it }
        // Clicking position 1 both calls the listener with 1 and leaves 1 as the list's selection.
        list.performItemClick(null, 1, 1L)
        assertEquals(listOf(1), chosen)
        assertEquals(1, list.selection)
    }
}
