package com.mytv.pro.general;

/** The data-binding variable ids (what the data-binding compiler would generate). */
public class BR {
    public static final int _all = 0;
}
