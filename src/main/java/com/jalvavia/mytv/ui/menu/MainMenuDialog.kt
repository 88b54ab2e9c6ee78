package com.jalvavia.mytv.ui.menu

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.jalvavia.base.BaseDialogFragment
import com.jalvavia.mytv.ui.exit.MenuExitDialog
import com.jalvavia.tvmanager.service.ChannelUpdateService
import com.mytv.pro.general.R
import databinding.MainMenuBinding
import navigation.navigate

/**
 * The main menu over the TV screen (Back or Menu there), the series screen, series search and the
 * account info (Menu there); Back here closes it, and TV returns to the TV screen under the screen
 * it was opened on. MainMenuBinding hands
 * its buttons on in ExitDialogBinding's fields: tv = sleepButton, settings = settingsButton,
 * movie = rebootButton, series = restartButton, connections = cancelButton, login = powerOffButton,
 * exit = exitButton; refresh is found by its id.
 */
class MainMenuDialog : BaseDialogFragment<MainMenuBinding>(R.layout.main_menu) {
    override fun initViews() {
        val menu = viewBinding!!
        menu.sleepButton.setOnClickListener {
            findNavController().popBackStack(R.id.tvFragment, false)
            dismiss()
        }
        menu.settingsButton.setOnClickListener { open(R.id.moviePlayerChoiceFragment) }
        menu.rebootButton.setOnClickListener { open(R.id.movieSearchFragment) }
        menu.restartButton.setOnClickListener { open(R.id.seriesFragment) }
        menu.cancelButton.setOnClickListener { open(R.id.portalChoiceFragment) }
        menu.powerOffButton.setOnClickListener { open(R.id.userInfoFragment) }
        requireView().findViewById<View>(R.id.refresh)!!.setOnClickListener {
            requireContext().startService(Intent(requireContext(), ChannelUpdateService::class.java))
            dismiss()
        }
        menu.exitButton.setOnClickListener {
            MenuExitDialog().show(parentFragmentManager, "exit")
            dismiss()
        }
    }

    private fun open(destination: Int) {
        navigate(destination)
        dismiss()
    }
}

/** Opens the main menu over [screen]. */
fun showMainMenu(screen: Fragment) = MainMenuDialog().show(screen.parentFragmentManager, "mainMenu")
