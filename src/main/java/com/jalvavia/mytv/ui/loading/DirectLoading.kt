/*
 * Login-only screen. When its view is created it reads the stored profile, starts a login with the
 * profile's URL, and passes each result to LoginObserver. Back press marks the stored profile as
 * not loading, saves it, shows a message and returns to the login screen.
 */
package com.jalvavia.mytv.ui.loading

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import com.google.android.material.snackbar.Snackbar
import com.mytv.pro.general.R
import com.jalvavia.base.BaseFragment
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPref
import com.jalvavia.stalker.viewmodel.StalkerLoginVM
import com.jalvavia.tvmanager.data.Profile
import databinding.FragmentDirectLoadingBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import navigation.navigate
import observer.LoginObserver

/**
 * just for login
 */
@AndroidEntryPoint
class DirectLoading : BaseFragment<FragmentDirectLoadingBinding>(R.layout.fragment_direct_loading) {

    private val loginViewModel by viewModels<StalkerLoginVM>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The login flow is turned into LiveData and observed with viewLifecycleOwner, so
        // observation stops when the fragment's view is destroyed.
        loginViewModel.login(
            json.decodeFromString<Profile>(
                requireContext().sharedPref.getString("portalUrl", "")!!
            ).url.toString()
        ).asLiveData()
            .observe(viewLifecycleOwner, LoginObserver(0, this@DirectLoading))
    }

    companion object {
        const val DEFAULT_CONSTANT = 0
    }

    override fun onBackPressed(callback: OnBackPressedCallback) {
        super.onBackPressed(callback)
        val profile = json.decodeFromString<Profile>(
            requireContext().sharedPref.getString("portalUrl", "")!!
        )
        // The decoded profile is changed in place and written back, so any other fields stored
        // under "portalUrl" are kept.
        profile.isLoading = false
        val preferences = requireContext().sharedPref
        val encoded = json.encodeToString(profile)
        val editor = preferences.edit()
        editor.putString("portalUrl", encoded)
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.apply()
        Snackbar.make(
            requireView(),
            "Your portal can't login! Please check your portal's info",
            Snackbar.LENGTH_LONG
        ).show()
        navigate(R.id.action_directLoading_to_loginFragment)
    }
}
