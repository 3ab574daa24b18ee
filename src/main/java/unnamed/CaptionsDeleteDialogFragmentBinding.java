/*
 * Holds the three buttons of a dialog layout found under a given root. bind looks each one up by
 * id and fails fast, naming the absent view, so any binding it returns has all three views set.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selrevel.R;

/**
 * View binding of captions_delete_dialog_fragment: the delete-all, delete-selected and cancel
 * buttons of the video editor's captions delete dialog.
 */
public final class CaptionsDeleteDialogFragmentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView alertDeleteAllButton;

    @NonNull
    public final TextView alertDeleteSelectedButton;

    @NonNull
    public final TextView alertCancelButton;

    private CaptionsDeleteDialogFragmentBinding(@NonNull View rootView,
            @NonNull TextView alertDeleteAllButton, @NonNull TextView alertDeleteSelectedButton,
            @NonNull TextView alertCancelButton) {
        this.rootView = rootView;
        this.alertDeleteAllButton = alertDeleteAllButton;
        this.alertDeleteSelectedButton = alertDeleteSelectedButton;
        this.alertCancelButton = alertCancelButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CaptionsDeleteDialogFragmentBinding bind(@NonNull View rootView) {
        // The order of these ids fixes the array indexes the constructor call relies on: 0 is
        // delete-all, 1 is delete-selected and 2 is cancel.
        int[] ids = {R.id.alertDeleteAllButton, R.id.alertDeleteSelectedButton, R.id.alertCancelButton};
        TextView[] views = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                // The first missing id ends the loop at once. None of the later ids are looked up.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // This point is reached only when the loop found all three views.
        return new CaptionsDeleteDialogFragmentBinding(rootView, views[0], views[1], views[2]);
    }
}
