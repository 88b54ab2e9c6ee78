/*
 * Login screen that shows the version and MAC text, then either jumps to a loading screen when a
 * saved profile is marked active or waits for the connect button, which stores, connects and saves
 * a fixed profile. Saved profiles are JSON under the "portalUrl" preference key. Back opens an
 * exit dialog.
 */
package com.jalvavia.mytv.ui.login

import android.view.KeyEvent
import androidx.core.content.edit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.mytv.pro.general.R
import com.jalvavia.device.viewmodel.DeviceVM
import com.jalvavia.extension.getAppSharedPreferences
import com.jalvavia.extension.json
import com.jalvavia.mytv.ui.exit.SimpleExitDialog
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.ProfileType
import com.jalvavia.tvmanager.viewmodel.ProfileVM
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import navigation.navigateTo
import deviceinfo.DeviceInfo

@AndroidEntryPoint
class MytvProLoginFragment : Hilt_MytvProLoginFragment(R.layout.fragment_mytv_pro_login) {

    private val profileVM: ProfileVM by viewModels()
    private val deviceVM: DeviceVM by viewModels()

    /**
     * Both must be assigned before onViewCreatedExtra runs, which reads them first; otherwise it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var deviceInfo: DeviceInfo
    lateinit var stalkerMac: String

    override fun onKeyDown(keyCode: Int, event: KeyEvent) {
        super.onKeyDown(keyCode, event)

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitRequested = true
            SimpleExitDialog().show(parentFragmentManager, "simpleExit")
        }
    }

    override fun onViewCreatedExtra() {
        binding!!.versionText.text = "Version:${deviceInfo.versionName}"
        binding!!.macText.text = stalkerMac

        try {
            // The key is named portalUrl but holds a whole Profile encoded as JSON; with nothing
            // saved, the empty default fails to decode and control goes to the catch block.
            val savedProfileJson =
                requireContext().getAppSharedPreferences().getString("portalUrl", "")!!
            val savedProfile = json.decodeFromString<Profile>(savedProfileJson)

            // A null isActive throws here and, like a decode failure, is only logged; isDirect
            // treats null as false, so only an explicit true picks the direct route.
            if (savedProfile.isActive!!) {
                if (savedProfile.isDirect == true) {
                    navigateTo(R.id.action_mytvProLoginFragment_to_directLoading)
                } else {
                    navigateTo(R.id.action_mytvProLoginFragment_to_loadingFragment)
                }
            }

        } catch (e: Exception) {
            if (Logger.treeCount() > 0) {
                Logger.log("There is no active connection: ${e.message}")
            }
        }

        val profile = Profile(
            id = 1L,
            name = "Profile Mytv PRO",
            url = "https://portal.example:443/c/",
            portalUrl = "https://portal.example:443/portal.php",
            portalPath = "portal.php",
            type = ProfileType.FOURK_NL,
            isActive = true
        )

        binding!!.connectButton.setOnClickListener {
            lifecycleScope.launch {
                profileVM.repository.profileDao.insertAndGetId(profile)

                // collect() with no action suspends until the connect flow completes, so the
                // profile is saved and navigation happens only after connecting finishes; an
                // exception from connect ends the coroutine before both.
                deviceVM.repository.connect(profile).collect()

                requireContext()
                    .getAppSharedPreferences()
                    .edit {

                        putString(
                            "portalUrl",
                            json.encodeToString(profile)
                        )
                    }

                navigateTo(R.id.action_mytvProLoginFragment_to_loadingFragment)
            }
        }
        binding!!.exitButton.setOnClickListener { requireActivity().finish() }
    }
}
