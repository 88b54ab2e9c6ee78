/*
 * Shows a portal account's expiry date on a user-info screen. When the view is created, the
 * fragment hides the start-date field and decodes the stored profile. It then collects the
 * repository's account-info flow for the profile's MAC address inside the fragment's scope. Each
 * emitted state goes to the nested collector, which writes the expiry text on success and
 * otherwise only logs.
 */
package com.jalvavia.mytv.ui.userinfo

import android.view.KeyEvent
import androidx.fragment.app.viewModels
import com.jalvavia.extension.json
import com.mytv.pro.general.R
import com.jalvavia.extension.sharedPref
import com.jalvavia.mytv.ui.base.BaseFragment
import com.jalvavia.mytv.ui.menu.showMainMenu
import com.jalvavia.mytv.ui.tv.viewmodel.StalkerTvVM
import com.jalvavia.stalker.api.model.account.AccountJs
import com.jalvavia.tvmanager.data.Profile
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentUserInfoBinding
import extensions.hide
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import logging.Logger
import state.AccountState
import state.State

@AndroidEntryPoint
class StalkerUserInfoFragment : BaseFragment<FragmentUserInfoBinding>(R.layout.fragment_user_info) {

    override val viewModel by viewModels<StalkerTvVM>()

    /**
     * Only the menu key is acted on; every other key is ignored here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent) {
        if (keyCode == KeyEvent.KEYCODE_MENU) showMainMenu(this)
    }

    override fun onViewCreatedExtra() {
        binding!!.startDateText.hide()

        fragmentScope.launch {
            val vm = viewModel
            // The stored "portalUrl" preference holds the serialized profile
            val portalUrl = requireContext().sharedPref().getString("portalUrl", "")
            val profile = json.decodeFromString<Profile>(portalUrl!!)
            // collect suspends for as long as the flow emits, passing each state to the collector
            // in order.
            vm.repository.getAccountInfo(profile.mac.toString()).collect(
                ExpireDateCollector(this@StalkerUserInfoFragment)
            )
        }
    }

    // Shows the account's expiry date and logs loading and failure states
    private class ExpireDateCollector(private val fragment: StalkerUserInfoFragment) : FlowCollector<AccountState<AccountJs>> {
        override suspend fun emit(value: AccountState<AccountJs>) {
            when(value.status) {
                State.SUCCESS -> {
                    // If data or account is null, the text reads "Expire Date: null".
                    fragment.binding!!.expireDateText.text = "Expire Date: ${value.data?.account?.expDate}"
                }
                State.FAILED -> Logger.error(value.message)
                State.LOADING -> {
                    // The debug message is logged only when at least one logging tree is present.
                    if (Logger.treeCount() > 0) {
                        Logger.debug("Loading.. user info")
                    }
                }
            }
        }
    }
}
