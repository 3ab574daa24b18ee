/*
 * Click handler that asks the edit-post activity to insert a "#" symbol through insertSymbol. The
 * clicked view is not consulted, so every view it is attached to behaves the same.
 */
package ui.aldatro.editpost.listeners;

import android.view.View;

import com.selrevel.ui.aldatro.editpost.view.EditPostActivity;

public final class HashtagClickListener implements View.OnClickListener {
    public final EditPostActivity activity;

    public HashtagClickListener(EditPostActivity editPostActivity) {
        this.activity = editPostActivity;
    }

    @Override
    public final void onClick(View view) {
        EditPostActivity activity = this.activity;
        activity.insertSymbol("#");
    }
}
