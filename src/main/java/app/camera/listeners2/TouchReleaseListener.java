/*
 * Pairs with VideoRecordLongClickListener, which starts recording on a long press, so holding
 * records and lifting calls stopRecording on the activity.
 */
package app.camera.listeners2;

import android.view.MotionEvent;
import android.view.View;

import com.selrevel.ui.camerax.SelrevelCameraActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stops recording when the finger lifts.
 */
public final class TouchReleaseListener implements View.OnTouchListener {

  public final SelrevelCameraActivity activity;

  public TouchReleaseListener(SelrevelCameraActivity activity) {
    this.activity = activity;
  }

  @Override // android.view.View.OnTouchListener
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    SelrevelCameraActivity selrevelCameraActivity = this.activity;
    Intrinsics.checkNotNullParameter(selrevelCameraActivity, "this$0");
    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
      selrevelCameraActivity.stopRecording();
    }
    // Returning false leaves the event unconsumed, so the view's own touch handling, including
    // long-press detection, still runs.
    return false;
  }
}
