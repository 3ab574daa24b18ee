/*
 * On click, navigates from the camera video fragment to the media picker destination, using the
 * NavController that owns the fragment.
 */
package app.camera.listeners2;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.R;
import com.selrevel.ui.camerax.SelrevelCameraVideoFragment;

public final class MediaPickerClickListener2 implements View.OnClickListener {
    public final SelrevelCameraVideoFragment fragment;

    public MediaPickerClickListener2(SelrevelCameraVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NavController controller = NavHostFragment.findNavController(this.fragment);
        // Passes no arguments, nav options or navigator extras, so the action's defaults from the
        // navigation graph apply.
        controller.navigate(R.id.action_selrevelCameraVideoFragment_to_mediaPickerFragment, null, null, null);
    }
}
