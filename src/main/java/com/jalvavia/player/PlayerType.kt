package com.jalvavia.player

/** Second name of [com.jalvavia.mytv.config.PlayerType]. */
typealias PlayerType = com.jalvavia.mytv.config.PlayerType
