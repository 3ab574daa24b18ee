/*
 * Dialog click handler whose onClick takes no action; one shared INSTANCE serves all uses because
 * the class holds no state.
 */
package app.stream.listeners;

import android.content.DialogInterface;

import com.selrevel.refactor.stream.activities.StreamingActivity;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String[] permissions = StreamingActivity.requiredPermissions;
    }
}
