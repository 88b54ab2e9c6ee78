package com.jalvavia.mytv.ui.login.viewmodel

/** Second name of [com.jalvavia.tvmanager.viewmodel.ProfileVM]. */
typealias ProfileVM = com.jalvavia.tvmanager.viewmodel.ProfileVM
