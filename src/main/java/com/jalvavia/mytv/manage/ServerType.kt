package com.jalvavia.mytv.manage

/** The kind of server a portal is; [value] is its name in the app's flavour keys. */
enum class ServerType(val value: String) {
    IPTV("iptv"),
    STALKER("stalker"),
    XSTREAM("xstream"),
    FORMULA("formula"),
    LIVING("living"),
    FREE("free"),
    NANO("nano"),
    NL_PLAYER("nlplayer"),
    MYTV_PRO_NL("mytvprosnl"),
    FOURK_NL("fourknl"),
    MYTV_ULTRA_NL("mytvultranl"),
}
