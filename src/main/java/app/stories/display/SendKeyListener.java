/*
 * Handles key events on a message input: one key code closes the input and drops focus, and every
 * other key is passed on.
 */
package app.stories.display;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.selrevel.refactor.stories.view.StoryDisplayFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SendKeyListener implements View.OnKeyListener {
    public SendKeyListener(StoryDisplayFragment storyDisplayFragment) {
        this.fragment = storyDisplayFragment;
    }
    public final StoryDisplayFragment fragment;


    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        StoryDisplayFragment storyDisplayFragment = this.fragment;
        Intrinsics.checkNotNullParameter(storyDisplayFragment, "this$0");
        // Only key code 0 is consumed. It is handled on both its down and up events because the
        // action is not checked, and returning true stops further handling.
        if (i == 0) {
            Log.i("StoryDisplayFragment", "setUpUi: send down button");
            storyDisplayFragment.toggleMessageInput(false);
            view.clearFocus();
            return true;
        }
        return false;
    }
}
