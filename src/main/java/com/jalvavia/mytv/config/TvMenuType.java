package com.jalvavia.mytv.config;

/** The TV screen's menu style, stored by name in TvConfig's "menuType"; MODERN is the default. */
public enum TvMenuType {
    MODERN
}
