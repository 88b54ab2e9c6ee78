package com.jalvavia.tvmanager.data

/** The kind of portal a profile connects to; stored by name. */
enum class ProfileType { IPTV, STALKER, XSTREAM, FORMULA, LIVING, FREE, NANO, NL_PLAYER, MYTV_PRO_NL, FOURK_NL }
