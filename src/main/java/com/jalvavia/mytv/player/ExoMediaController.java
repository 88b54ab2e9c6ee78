/*
 * Drives the on-screen playback controls for a MediaPlayerHolder's ExoPlayer. It wires focus
 * listeners and a seek listener onto the bound buttons and time bar, toggles play and pause,
 * refreshes the time bar and position texts, and shows or hides the control layout. Visibility
 * rests on one CountDownTimer in hideTimer, which is started at construction, replaced by each
 * showControls call and cancelled by hideControls. Player reads go through the nullable exoPlayer,
 * so most calls do nothing or return null when no player is attached; updateProgress instead
 * throws when there is no player, and seekTo throws on a null position.
 */
package com.jalvavia.mytv.player;

import android.os.CountDownTimer;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.mytv.pro.general.R;

import databinding.MoviePlayerBindingBase;

import extensions.ViewExtensions;

import java.util.Formatter;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import mediaplayer.MediaPlayerHolder;

import com.google.android.exoplayer2.source.TrackGroupArray;

import playercontrols.FocusListenerA;
import playercontrols.FocusListenerB;
import playercontrols.FocusListenerC;
import playercontrols.FocusListenerD;
import playercontrols.HideTimerTask;
import playercontrols.SeekBarListener;
import playercontrols.ShowTimerTask;

import tc.PlaybackController;

/**
 * Controller for the custom Exo media controller.
 */
public final class ExoMediaController {

    public final MediaPlayerHolder player;

    public final MoviePlayerBindingBase binding;

    public final FragmentManager fragmentManager;

    public final int hideDelayMs = 5000;

    /**
     * Always holds the most recently started timer, so cancelling it stops only the current
     * countdown.
     */
    public CountDownTimer hideTimer;

    /** What the player binding seeks through. */
    public final PlaybackController playbackController = new PlaybackController(this);

    /**
     * Field initializers such as playbackController run before this body, so PlaybackController
     * receives this while player, binding and fragmentManager are still null.
     */
    public ExoMediaController(MediaPlayerHolder player, MoviePlayerBindingBase binding,
                              FragmentManager fragmentManager) {
        this.player = player;
        this.binding = binding;
        this.fragmentManager = fragmentManager;

        // One focus listener is shared by all ten buttons, each wrapped in one of four wrapper
        // classes with an int of 0, 1 or 2, so every button gets a distinct class-and-int pair.
        ExoMediaControllerFocusChangeListener focusChangeListener = new ExoMediaControllerFocusChangeListener(this);
        binding.rewindButton.setOnFocusChangeListener(new FocusListenerA(focusChangeListener, 0));
        binding.forwardButton.setOnFocusChangeListener(new FocusListenerB(focusChangeListener, 0));
        binding.playPauseButton.setOnFocusChangeListener(new FocusListenerC(focusChangeListener, 0));
        binding.nextButton.setOnFocusChangeListener(new FocusListenerD(focusChangeListener, 0));

        binding.previousButton.setOnFocusChangeListener(new FocusListenerA(focusChangeListener, 1));
        binding.audioButton.setOnFocusChangeListener(new FocusListenerB(focusChangeListener, 1));
        binding.subtitleButton.setOnFocusChangeListener(new FocusListenerC(focusChangeListener, 1));
        binding.infoButton.setOnFocusChangeListener(new FocusListenerD(focusChangeListener, 1));

        binding.settingsButton.setOnFocusChangeListener(new FocusListenerA(focusChangeListener, 2));
        binding.favoriteButton.setOnFocusChangeListener(new FocusListenerB(focusChangeListener, 2));

        // Enable forward & rewind
        binding.timeBar.setEnabled(true);
        // Set forward & rewind key time
        binding.timeBar.setKeyTimeIncrement(10000);
        // Add listener to handle seek
        binding.timeBar.addListener(new SeekBarListener(this));
        // Starting a timer here means hideTimer is non-null once construction ends, which
        // hideControls and showControls rely on when they cancel it without a null check.
        CountDownTimer initialHideTimer = new InitialHideTimer().start();
        Intrinsics.checkNotNullExpressionValue(initialHideTimer, "object : CountDownTimer(…Finish() {}\n    }.start()");
        this.hideTimer = initialHideTimer;
    }

    /**
     * Splits milliseconds into whole hours, minutes and seconds, dropping any part below one
     * second, and never wraps hours at 24. For example, 3,725,000 ms is 3725 s, which gives 1 h, 2
     * min and 5 s and so "1:02:05", while 125,000 ms has zero hours and yields "02:05". A new
     * Formatter on the default locale is built on every call, so no state is shared between calls.
     */
    public final static String formatTime(long timeMs) {
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;

        StringBuilder formatBuilder = new StringBuilder();
        Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());

        // Clear string builder before using it
        formatBuilder.setLength(0);

        String formattedTime;
        // Only a positive hour count switches to the three-field form, and the hour field is not
        // zero-padded.
        if (hours > 0) {
            // Format as H:MM:SS or HH:MM:SS
            formattedTime = formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            // Format as MM:SS
            formattedTime = formatter.format("%02d:%02d", minutes, seconds).toString();
        }
        Intrinsics.checkNotNullExpressionValue(formattedTime, "{\n\t\t\tformatter.format(\"%…, seconds).toString()\n\t\t}");
        return formattedTime;
    }

    /**
     * Toggles playback, then logs the player state.
     */
    public final void logPlayerState() {
        MediaPlayerHolder player = this.player;
        SimpleExoPlayer mediaPlayer1 = player.exoPlayer;
        if (mediaPlayer1 != null && mediaPlayer1.isPlaying()) {
            SimpleExoPlayer mediaPlayer2 = player.exoPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.pause();
            }
        } else {
            SimpleExoPlayer mediaPlayer3 = player.exoPlayer;
            if (mediaPlayer3 != null) {
                mediaPlayer3.play();
            }
        }

        if (Logger.loggerCount() > 0) {
            Logger.log(String.valueOf(player.currentItem.value));
        }

        if (Logger.loggerCount() > 0) {
            ExoPlayer mediaPlayer4 = player.exoPlayer;
            TrackGroupArray state;
            Integer length;
            if (mediaPlayer4 != null && (state = mediaPlayer4.getCurrentTrackGroups()) != null) {
                length = state.length;
            } else {
                length = null;
            }
            Logger.log(String.valueOf(length));
        }
        ExoPlayer mediaPlayer4 = player.exoPlayer;
        TrackGroupArray state;
        Integer length;
        if (mediaPlayer4 != null && (state = mediaPlayer4.getCurrentTrackGroups()) != null) {
            length = state.length;
        } else {
            length = null;
        }
        // A missing player or track-group array counts as zero groups and skips the loop; with
        // three groups, it logs "0 -> …" through "2 -> …".
        int windowCount = length == null ? 0 : length;
        for (int i = 0; i < windowCount; i++) {
            if (Logger.loggerCount() > 0) {
                ExoPlayer mediaPlayer5 = player.exoPlayer;
                TrackGroupArray currentState;
                if (mediaPlayer5 != null) {
                    currentState = mediaPlayer5.getCurrentTrackGroups();
                } else {
                    currentState = null;
                }
                Intrinsics.checkNotNull(currentState);
                Logger.log(i + " -> " + currentState.get(i).getFormat(0));
            }
        }
    }

    /**
     * Boxed so that callers can tell a missing player (null) apart from position zero.
     */
    public final Long getCurrentPosition() {
        SimpleExoPlayer mediaPlayer2 = player.exoPlayer;
        return mediaPlayer2 != null ? Long.valueOf(mediaPlayer2.getCurrentPosition()) : null;
    }

    /**
     * Cancels the pending timer before hiding so that its callbacks cannot run afterwards.
     */
    public final void hideControls() {
        this.hideTimer.cancel();
        ConstraintLayout layout = this.binding.layout;
        Intrinsics.checkNotNullExpressionValue(layout, "binding.layout");
        ViewExtensions.hide(layout);
    }

    /**
     * Only View.VISIBLE counts as shown; INVISIBLE and GONE both return false.
     */
    public final boolean isControlsVisible() {
        View view = this.binding.layout;
        Intrinsics.checkNotNullExpressionValue(view, "binding.layout");
        return view.getVisibility() == View.VISIBLE;
    }

    public final void seekTo(Long positionMs) {
        Intrinsics.checkNotNull(positionMs);
        player.seekTo(positionMs);
    }

    /**
     * Needs an attached player, because with none the duration stays null and checkNotNull throws.
     * A positive duration pushes the position, buffered position and duration into the time bar
     * and writes position and duration as text. An unknown duration, which ExoPlayer reports as a
     * negative constant, leaves both untouched.
     */
    public final void updateProgress() {
        SimpleExoPlayer mediaPlayer2 = player.exoPlayer;
    
        Long valueOf;
        if (mediaPlayer2 != null) {
            valueOf = Long.valueOf(mediaPlayer2.getCurrentPosition());
        } else {
            valueOf = null;
        }
    
        Long valueOf2 = null;
        SimpleExoPlayer mediaPlayer3 = player.exoPlayer;
        if (mediaPlayer3 != null) {
            valueOf2 = Long.valueOf(mediaPlayer3.getDuration());
        }
    
        Intrinsics.checkNotNull(valueOf2);
        long totalDuration = valueOf2;
    
        if (totalDuration > 0) {
    
            Intrinsics.checkNotNull(valueOf);
            long currentSeconds = (valueOf * 1000) /totalDuration;
    
            DefaultTimeBar seekBar = binding.timeBar;
            seekBar.showScrubber();
            binding.timeBar.setPosition(valueOf);
            // mediaPlayer3 cannot be null here, since a null player has already thrown at the
            // duration check.
            binding.timeBar.setBufferedPosition(mediaPlayer3.getBufferedPosition());
            binding.timeBar.setDuration(totalDuration);
    
            // Update the display
            binding.positionText.setText(formatTime(valueOf));
            binding.durationText.setText(formatTime(totalDuration));
        }
    
        if (valueOf != null) {
            long currentSeconds2 = valueOf.longValue();
        }
    }

    /**
     * If the controls are already visible, it refreshes progress, cancels the running timer and
     * starts a ShowTimerTask; if they are hidden, it starts a HideTimerTask without refreshing
     * progress. Both paths end by showing the layout, with hideTimer holding the timer just
     * started.
     */
    public final void showControls() {
        if (isControlsVisible()) {
            updateProgress();
            hideTimer.cancel();
            ConstraintLayout layout = binding.layout;
            Intrinsics.checkNotNullExpressionValue(layout, "binding.layout");
            ViewExtensions.show(layout);
            hideTimer = new ShowTimerTask(this, hideDelayMs).start();
        } else {
            hideTimer = new HideTimerTask(this, hideDelayMs).start();
        }
    
        ConstraintLayout layout = binding.layout;
        Intrinsics.checkNotNullExpressionValue(layout, "binding.layout");
        ViewExtensions.show(layout);
    }

    /**
     * Pauses, seeks the holder to 0 ms and refreshes the button. Because updatePlayPauseButton
     * already calls showControls, the second showControls call finds the layout visible and takes
     * the refresh-and-restart path.
     */
    public final void resetAndShow() {
        MediaPlayerHolder player = this.player;
        
        // Reset video position to start
        SimpleExoPlayer mediaPlayer = player.exoPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        player.seekTo(0L);
        updatePlayPauseButton();
        showControls();
    }

    /**
     * Updates the UI based on player state and shows controls
     */
    public final void updatePlayPauseButton() {
        // A null player is not equal to true, so it gets the play icon just as a paused player
        // does.
        SimpleExoPlayer mediaPlayer = player.exoPlayer;
        if (Intrinsics.areEqual(mediaPlayer != null ? Boolean.valueOf(mediaPlayer.isPlaying()) : null, Boolean.valueOf(true))) {
            binding.playPauseButton.setIconResource(R.drawable.ic_media_pause);
        } else {
            binding.playPauseButton.setIconResource(R.drawable.ic_media_play);
        }
        // Focus moves to play/pause before the controls are shown, so the next key press reaches
        // that button.
        binding.playPauseButton.requestFocus();
        showControls();
    }

    // The names the player binding calls.
    public final void togglePlayPause() {
        logPlayerState();
    }

    public final void refreshControls() {
        updatePlayPauseButton();
    }

    public final void onResetClick() {
        resetAndShow();
    }
}
