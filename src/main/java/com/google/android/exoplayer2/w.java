package com.google.android.exoplayer2;

import android.content.Context;

/** ExoPlayer's SimpleExoPlayer under its obfuscated name, built with the default builder. */
public class w extends SimpleExoPlayer implements j_2 {
    public w(Context context) {
        super(new SimpleExoPlayer.Builder(context));
    }
}
