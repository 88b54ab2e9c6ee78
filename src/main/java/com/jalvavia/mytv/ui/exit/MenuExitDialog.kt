package com.jalvavia.mytv.ui.exit

import com.mytv.pro.general.R

/** The exit dialog with the device actions (exit, restart, settings, sleep, reboot, power off). */
class MenuExitDialog : BaseExitDialog() {
    override fun getTitleRes() = R.string.exit

    override fun getMessageRes() = R.string.exit_app

    override fun getPositiveRes() = R.string.confirm

    override fun getNegativeRes() = R.string.cancel
}
