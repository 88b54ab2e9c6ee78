/*
 * Dialog base that picks the first profile from the shared profile list and offers three choice
 * buttons and a connect button. Each choice marks that profile active, saves it as JSON under the
 * "portalUrl" key and navigates to a destination the subclass supplies; connect stores the profile
 * and closes the dialog once the connection check emits.
 */
package com.jalvavia.mytv.ui.login.connection

import androidx.core.content.edit
import androidx.fragment.app.activityViewModels
import com.mytv.pro.general.R
import com.jalvavia.base.BaseDialogFragment
import com.jalvavia.device.viewmodel.DeviceVM
import com.jalvavia.extension.getAppSharedPreferences
import com.jalvavia.extension.json
import com.jalvavia.tvmanager.viewmodel.ProfileVM
import com.jalvavia.tvmanager.data.Profile
import databinding.FragmentPortalChoiceBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import navigation.navigateTo

abstract class BaseChoiceFragment :
    BaseDialogFragment<FragmentPortalChoiceBinding>(R.layout.fragment_portal_choice) {

    /**
     * activityViewModels shares these instances with the host activity and its other fragments, so
     * the profile list is the activity's.
     */
    private val profileVM: ProfileVM by activityViewModels()
    private val deviceVM: DeviceVM by activityViewModels()

    lateinit var selectedProfile: Profile

    override fun onViewCreatedExtra() {
        profileVM.profiles.observe(viewLifecycleOwner) { profiles ->

            if (profiles.isNotEmpty()) {

                // Only the first profile is used. An empty list leaves selectedProfile as it was;
                // until a profile has come, the buttons do nothing.
                selectedProfile = profiles.first()

                binding!!.thirdChoiceButton.text =
                    selectedProfile.name
            }
        }

        binding!!.firstChoiceButton.setOnClickListener {
            // Guard against clicks before the observer has delivered a non-empty list; reading the
            // lateinit property would throw otherwise.
            if (!::selectedProfile.isInitialized) return@setOnClickListener
            saveSelectedProfile()
            navigateTo(firstChoiceActionId())
        }

        binding!!.secondChoiceButton.setOnClickListener {
            if (!::selectedProfile.isInitialized) return@setOnClickListener
            saveSelectedProfile()
            navigateTo(secondChoiceActionId())
        }

        binding!!.thirdChoiceButton.setOnClickListener {
            if (!::selectedProfile.isInitialized) return@setOnClickListener
            saveSelectedProfile()
            navigateTo(thirdChoiceActionId())
        }

        binding!!.connectButton.setOnClickListener {
            if (!::selectedProfile.isInitialized) return@setOnClickListener
            profileVM.insertProfile(selectedProfile)

            uiScope.launch {
                // dismiss runs on every emission; if the flow completes without emitting, the
                // dialog stays open.
                deviceVM.repository.checkConnection(selectedProfile).collect {
                    dismiss()
                }
            }
        }
    }

    abstract fun firstChoiceActionId(): Int

    abstract fun secondChoiceActionId(): Int

    abstract fun thirdChoiceActionId(): Int

    /**
     * Markiert das gewählte Profil als aktiv und speichert es.
     */
    fun saveSelectedProfile() {

        // profile is the same object as selectedProfile, so setting isActive changes the selected
        // profile itself; the JSON is what MytvProLoginFragment reads at startup to skip its login
        // screen.
        val profile = selectedProfile

        profile.isActive = true

        requireContext()
            .getAppSharedPreferences()
            .edit {

                putString(
                    "portalUrl",
                    json.encodeToString(profile)
                )
            }
    }
}
