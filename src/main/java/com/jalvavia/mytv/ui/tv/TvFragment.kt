/*
 * Shows live TV for the profile stored as JSON under the "portalUrl" preference. Categories for
 * that profile's id are collected into a list of names. A click on a category loads its channels
 * into a second list, and a click on a channel resolves its link and plays it. Each click index is
 * read against the same list whose names were shown. A player is made for each view and released
 * when the view is destroyed, and both Back and the Menu key open the main menu.
 */
package com.jalvavia.mytv.ui.tv

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.widget.ArrayAdapter
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.mytv.based.BaseSagaFragment
import com.jalvavia.mytv.manage.ServerType
import com.jalvavia.mytv.ui.menu.showMainMenu
import com.jalvavia.mytv.ui.tv.viewmodel.ChannelVM
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.service.ChannelUpdateService
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import com.mytv.pro.general.R
import databinding.ChannelPlayerBinding
import entity.Category
import events.KeyDownEvent
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import mediaplayer.MediaPlayerHolder
import org.greenrobot.eventbus.Subscribe

/**
 * The TV screen: the portal's TV categories, the channels of the one chosen, and the chosen channel
 * playing with its name. Back or Menu opens the main menu.
 */
class TvFragment : BaseSagaFragment<ChannelPlayerBinding>(R.layout.fragment_channel_player) {
    private val categoryVM: CategoryVM by viewModels()
    private val channelVM: ChannelVM by viewModels()
    lateinit var player: MediaPlayerHolder

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The refresh service stores the portal's categories and channels, which this screen shows.
        context.startService(Intent(context, ChannelUpdateService::class.java))
    }

    override fun onViewInitialized() {
        // The profile is read once per view. Its id selects the categories, and the profile is
        // passed on to each channel and play call.
        val profile = json.decodeFromString<Profile>(sharedPreferences(requireContext()).getString("portalUrl", "")!!)
        channelVM.serverType = ServerType.STALKER
        player = MediaPlayerHolder(requireContext())
        binding.exoPlayerView.player = player.exoPlayer
        // Tied to viewLifecycleOwner, so the callback goes away with the view. While it is
        // registered, Back opens the menu instead of leaving this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { showMenu() }
        viewLifecycleOwner.lifecycleScope.launch {
            // collect runs for as long as the view's scope lives. Each new category list replaces
            // the adapter, and its click handler indexes that same list.
            categoryVM.observeCategories(profile.id.toString(), CategoryType.TV, true).collect { categories ->
                binding.tvCategoryList.setup(names(categories.map { it.name })) { showChannels(profile, categories[it]) }
            }
        }
    }

    private fun showChannels(profile: Profile, category: Category) = viewLifecycleOwner.lifecycleScope.launch {
        // Launched in the view's scope, so the load is cancelled if the view is destroyed before
        // it returns.
        val channels = channelVM.getChannels(profile, category)
        binding.channelList.setup(names(channels.map { it.name })) { play(profile, channels[it]) }
    }

    private fun play(profile: Profile, channel: Channel) = viewLifecycleOwner.lifecycleScope.launch {
        // If the profile has no url, the !! throws inside this coroutine and nothing is played.
        val link = channelVM.getPlayLink(channel.cmd, channel.cmd, profile.url!!, channel)
        player.play(channelVM.buildMediaItem(link, channelVM.defaultMediaType).mediaItem)
        binding.setChannel(channel)
    }

    /** The remote's Menu key opens the main menu, as Back does. */
    @Subscribe
    fun onKeyDown(event: KeyDownEvent) {
        // Other keys are ignored here; Back reaches the dispatcher callback instead.
        if (event.keyCode == KeyEvent.KEYCODE_MENU) showMenu()
    }

    private fun showMenu() = showMainMenu(this)

    private fun names(names: List<String?>) = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, names)

    override fun onDestroyView() {
        // The player is released before super.onDestroyView(). player is lateinit, so this expects
        // onViewInitialized to have run for this view.
        player.release()
        super.onDestroyView()
    }
}
