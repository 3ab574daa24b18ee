/*
 * Handles a click by starting an ACTION_VIEW intent for a fixed custom-scheme camp URI that
 * carries isCreate=1. The intent is launched from the owning fragment's context, and whichever
 * activity handles that URI opens.
 */
package app.camps.createroom.sheet;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selrevel.refactor.ixnenor.campsfromcreateroom.sheet.CampsFromCreateRoomFragment;

/**
 * Listens for click events and opens the camp deep link with the `isCreate` argument.
 */
public final class CreateCampClickListener implements View.OnClickListener {
    public final CampsFromCreateRoomFragment fragment;

    @Override
    public final void onClick(View view) {
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // click arrives.
        Context context = fragment.requireContext();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("exampleapp://camp?isCreate=1"));
        context.startActivity(intent);
    }

    public CreateCampClickListener(CampsFromCreateRoomFragment fragment) {
        this.fragment = fragment;
    }
}
