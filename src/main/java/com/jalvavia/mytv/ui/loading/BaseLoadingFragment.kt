/*
 * Base for the loading screen. Subclasses supply the view model and decide what to do with login
 * data. This class turns view-model state and effects into UI actions through two collectors. A
 * Success status hands its data to onLoginResult, and effects drive navigation, snackbars, error
 * logging and title updates. Back press stores the profile as no longer loading, then cancels.
 */
package com.jalvavia.mytv.ui.loading

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.mytv.pro.general.R
import com.jalvavia.base.BaseFragment
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPref
import com.jalvavia.mytv.ui.loading.viewmodel.LoadingViewModel
import com.jalvavia.tvmanager.data.Profile
import contract.LoadingEffect
import contract.LoadingIntent
import contract.LoadingStatus
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentLoadingBinding
import kotlinx.serialization.decodeFromString
import logging.Logger
import navigation.navigate

@AndroidEntryPoint
abstract class BaseLoadingFragment : BaseFragment<FragmentLoadingBinding>(R.layout.fragment_loading) {

    /**
     * Called on every dispatch and collection. Intents and collectors only reach one model if this
     * returns the same instance each time.
     */
    abstract fun getViewModel(): LoadingViewModel

    /**
     * Handles the data of a successful login.
     */
    abstract fun onLoginResult(
        loginData: Any
    )

    final override fun onBackPressed(callback: OnBackPressedCallback) {
        super.onBackPressed(callback)
        // SetProfile is dispatched before Cancel, so the view model gets the profile with
        // isLoading false before it is told to stop. The profile JSON is read from the "portalUrl"
        // preference.
        getViewModel().dispatch(
            LoadingIntent.SetProfile(
                json.decodeFromString<Profile>(
                    requireContext().sharedPref.getString("portalUrl", "")!!
                ).copy(isLoading = false)
            )
        )
        getViewModel().dispatch(LoadingIntent.Cancel)
    }

    final override fun onRetryClick() {
        getViewModel().dispatch(LoadingIntent.Retry)
    }


    final override fun onCreateViewExtra() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            getViewModel().state.collect {
                // This when is a statement, so any status other than Success or Starting is
                // silently ignored.
                when (val type = it.status) {
                    is LoadingStatus.Success -> {
                        // Login data arrives untyped, and each subclass casts it to the type its
                        // view model produces.
                        onLoginResult(type.data)
                    }

                    LoadingStatus.Starting -> {

                        if (Logger.count() > 0) {
                            Logger.debug("Loading Fragment starting..")
                        }

                    }
                }
            }
        }
        // Effects get their own coroutine because collecting state suspends for as long as that
        // flow runs. Both collectors end with the view, so a view made again gets only its own.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            getViewModel().effect.collect {
                when (it) {
                    is LoadingEffect.LogError -> {
                        if (Logger.count() > 0) {
                            Logger.error(it.message)
                        }
                    }


                    LoadingEffect.NavigateToLogin -> navigate(
                        R.id.action_loadingFragment_to_loginFragment
                    )

                    LoadingEffect.NavigateToTv -> navigate(R.id.action_loadingFragment_to_tvFragment)
                    is LoadingEffect.ShowMessage -> Snackbar.make(
                        requireView(),
                        it.message.toString(),
                        Snackbar.LENGTH_LONG
                    ).show()

                    is LoadingEffect.UpdateTitle -> {
                        // binding!! throws if no binding is present. The catch logs that exception
                        // instead of crashing the collector.
                        try {
                            (binding!! as FragmentLoadingBinding).title.text = it.title.toString()
                        } catch (e: Exception) {
                            Logger.exception(e)
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_CONSTANT = 0
    }
}
