/*
 * Stops the fragment's current video recording when the finger is lifted, by closing the Recording
 * the fragment holds; every other touch action is ignored.
 */
package app.chat.camera;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.selrevel.chat.cameraandpicker.ChatCameraFragment;

import androidx.camera.video.Recording;

public final class CameraTouchListener implements View.OnTouchListener {

    public final ChatCameraFragment fragment;


    public CameraTouchListener(ChatCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ChatCameraFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            Log.d("Upload", "Action UP");
            Recording recording = fragment.getRecording();
            // When no recording is held, a finger lift does nothing.
            if (recording != null) {
                recording.close();
            }
        }
        // Returning false leaves the event unconsumed, so the view still runs its own touch
        // handling, including its long-click detection.
        return false;
    }
}
