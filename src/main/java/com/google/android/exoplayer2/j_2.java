package com.google.android.exoplayer2;

/** ExoPlayer's ExoPlayer interface under its obfuscated name. */
public interface j_2 extends ExoPlayer {
}
