package com.amazonaws.ivs.player;

import android.os.Handler;

/**
 * Turns the player's events into analytics events, posted to Analytics' EventHandler: video init on
 * a load, video play on the first playing after it, a minute watched every minute of playing, buffer
 * empty (and buffer 2 secs once it lasts two seconds) and buffer refill when playback stalls on its
 * own, and video error. Buffering right after a user control (seek, quality) is no stall.
 */
public class PlayerStateTracker {

    /** The player events the tracker follows. */
    public enum Event {
        LOAD,
        ERROR,
        CONTROL,
        IDLE,
        BUFFERING,
        PLAYING
    }

    private static final int MINUTE_MS = 60_000;
    private static final int BUFFER_2_SECS_MS = 2_000;

    private final Handler handler;
    private boolean loaded;
    private boolean played;
    private boolean playing;
    private boolean stalled;
    private boolean controlled;

    public PlayerStateTracker(Handler handler) {
        this.handler = handler;
    }

    public void advance(Event event) {
        switch (event) {
            case LOAD:
                stop();
                loaded = true;
                played = false;
                handler.sendEmptyMessage(Analytics.EventHandler.MSG_INVALILDATE_PROPERTIES);
                send(Analytics.Event.VIDEO_INIT);
                break;
            case ERROR:
                stop();
                send(Analytics.Event.VIDEO_ERROR);
                break;
            case CONTROL:
                controlled = true;
                break;
            case IDLE:
                stop();
                loaded = false;
                break;
            case BUFFERING:
                if (playing && !controlled) {
                    stalled = true;
                    send(Analytics.Event.BUFFER_EMPTY);
                    handler.sendMessageDelayed(handler.obtainMessage(Analytics.EventHandler.MSG_SEND_EVENT, Analytics.Event.BUFFER_2_SECS), BUFFER_2_SECS_MS);
                }
                stopMinutes();
                playing = false;
                break;
            case PLAYING:
                if (!loaded || playing)
                    break;
                if (!played) {
                    played = true;
                    send(Analytics.Event.VIDEO_PLAY);
                }
                if (stalled) {
                    handler.removeMessages(Analytics.EventHandler.MSG_SEND_EVENT, Analytics.Event.BUFFER_2_SECS);
                    send(Analytics.Event.BUFFER_REFILL);
                    stalled = false;
                }
                controlled = false;
                playing = true;
                handler.sendMessageDelayed(handler.obtainMessage(Analytics.EventHandler.MSG_SEND_RECURRING_EVENT, MINUTE_MS, -1, Analytics.Event.MINUTE_WATCHED), MINUTE_MS);
                break;
        }
    }

    private void send(Analytics.Event event) {
        handler.sendMessage(handler.obtainMessage(Analytics.EventHandler.MSG_SEND_EVENT, event));
    }

    private void stopMinutes() {
        handler.removeMessages(Analytics.EventHandler.MSG_SEND_RECURRING_EVENT);
    }

    private void stop() {
        stopMinutes();
        handler.removeMessages(Analytics.EventHandler.MSG_SEND_EVENT, Analytics.Event.BUFFER_2_SECS);
        playing = false;
        stalled = false;
        controlled = false;
    }
}
