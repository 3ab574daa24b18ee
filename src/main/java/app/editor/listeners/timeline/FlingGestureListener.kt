package app.editor.listeners.timeline

import android.view.GestureDetector

/**
 * Base of the timeline and trimmer fling handlers: each subclass answers only the fling, which
 * scrolls its view; every other gesture keeps the detector's default answer.
 */
abstract class FlingGestureListener : GestureDetector.SimpleOnGestureListener()
