/*
 * Opens CameraStreamActivity on click by launching it through the fragment's
 * onStreamResultContracts launcher rather than starting it directly, so the result goes to
 * whatever callback that launcher was registered with.
 */
package app.stream.listeners2;

import android.content.Intent;
import android.view.View;

import com.selrevel.refactor.stream.activities.CameraStreamActivity;
import com.selrevel.refactor.stream.fragments.StreamsFeedFragment;

public final class CameraStreamClickListener implements View.OnClickListener {
    public final StreamsFeedFragment fragment;

    public CameraStreamClickListener(StreamsFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The fragment's context builds the Intent, so the click is expected while the fragment is
        // attached.
        Intent destination =
                new Intent(fragment.getContext(), CameraStreamActivity.class);

        fragment.onStreamResultContracts.launch(destination);
    }
}
