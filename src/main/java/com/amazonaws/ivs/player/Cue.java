package com.amazonaws.ivs.player;

/** A timed item in the stream, such as a text or metadata cue. */
public class Cue {
    public final String type;
    public final long startTime;
    public final long endTime;

    public Cue(String type, long startTime, long endTime) {
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
