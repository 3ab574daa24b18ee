/*
 * Reacts to a Boolean LiveData emission. When it is true, it opens DirectMessageActivity for the
 * stored user; when it is false, it only writes a debug log line under the fragment's log tag.
 */
package app.notifications.tab;

import android.content.Intent;
import android.util.Log;

import com.selrevel.chat.DirectMessageActivity;
import com.selrevel.refactor.selrevel.notifications.notificationstab.NotificationsTabFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class DirectMessageObserver implements Observer {
    public final NotificationsTabFragment fragment;

    public final int userId;

    public DirectMessageObserver(NotificationsTabFragment fragment, int userId) {
        this.fragment = fragment;
        this.userId = userId;
    }

    @Override
    public final void onChanged(Object it) {
        NotificationsTabFragment fragment = this.fragment;
        int userId = this.userId;
        Boolean value = (Boolean) it;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null emission throws here rather than being treated as false.
        Intrinsics.checkNotNullExpressionValue(value, "it");
        if (value) {
            // The user id is sent as a String under the key "id", so the receiving screen has to
            // read a string extra, not an int.
            fragment.startActivity(new Intent(fragment.requireContext(), DirectMessageActivity.class).putExtra("id", String.valueOf(userId)));
        } else {
            Log.d(fragment.getLogTag(), "ERROR");
        }
    }
}
