/*
 * Closes the edit activity once a save outcome arrives as a pair of a success flag and the
 * returned MisabexData. On success, the caption from the returned data goes back under
 * "editedCaption" as an OK result. On failure, a short toast is shown instead.
 */
package app.misabex.edit.listeners;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.selrevel.refactor.misabex.edit.EditMisabexActivity;
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexData;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class SaveResultObserver implements Observer<Pair<? extends Boolean, ? extends MisabexData>> {
    public final EditMisabexActivity activity;

    public SaveResultObserver(EditMisabexActivity editMisabexActivity) {
        this.activity = editMisabexActivity;
    }

    @Override
    public final void onChanged(Pair<? extends Boolean, ? extends MisabexData> pair) {
        String caption;
        MisabexData.MisabexAttributes attributes;
        Activity editMisabexActivity = this.activity;
        Intrinsics.checkNotNullParameter(editMisabexActivity, "this$0");
        // Only the Boolean decides the branch; the data is read only when it is true.
        if (pair.getFirst().booleanValue()) {
            Intent intent = new Intent();
            MisabexData second = pair.getSecond();
            // A missing MisabexData or missing attributes still counts as success, with a null
            // "editedCaption" extra.
            if (second == null || (attributes = second.getAttributes()) == null) {
                caption = null;
            } else {
                caption = attributes.getCaption();
            }
            intent.putExtra("editedCaption", caption);
            // On failure no result is set, so the caller sees the default canceled result.
            editMisabexActivity.setResult(Activity.RESULT_OK, intent);
        } else {
            Toast.makeText(editMisabexActivity, "Sorry we found a problem", Toast.LENGTH_SHORT).show();
        }
        // The activity finishes in both branches, so a failed save closes the screen right after
        // the toast is queued.
        editMisabexActivity.finish();
    }
}
