package com.jalvavia.mytv.ui.login.connection

import com.mytv.pro.general.R

/** The portal choice dialog: log in through loading, log in directly, or open the TV screen. */
class PortalChoiceFragment : BaseChoiceFragment() {
    override fun firstChoiceActionId() = R.id.action_portalChoiceFragment_to_loadingFragment

    override fun secondChoiceActionId() = R.id.action_portalChoiceFragment_to_directLoading

    override fun thirdChoiceActionId() = R.id.action_portalChoiceFragment_to_tvFragment
}
