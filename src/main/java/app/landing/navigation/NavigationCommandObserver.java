/*
 * Sends navigation commands, which arrive as (command, argument) pairs from an observed stream, to
 * the landing container. banned, kicked and streamer_banned show alerts through the activity
 * result helper. profile, dm and subscription need a numeric argument and open a live profile, a
 * direct-message screen or the subscribe screen; url opens its argument with ACTION_VIEW. Unknown
 * commands are ignored.
 */
package app.landing.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.selrevel.chat.DirectMessageActivity;
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity;
import com.selrevel.ui.landing.view.LandingContainer;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NavigationCommandObserver implements Observer {
    public final LandingContainer landingContainer;

    @Override
    public final void onChanged(Object value) {
        LandingContainer landingContainer = this.landingContainer;
        Pair pair = (Pair) value;
        Intrinsics.checkNotNullParameter(landingContainer, "this$0");
        // The command must not be null, since a switch on a null String throws
        // NullPointerException.
        String command = (String) pair.getFirst();
        switch (command) {
            case "banned":
                Intrinsics.checkNotNullParameter(landingContainer, "context");
                landingContainer.getActivityResultHelper().showPolicyAlert(landingContainer);
                return;
            case "kicked":
                Intrinsics.checkNotNullParameter(landingContainer, "context");
                landingContainer.getActivityResultHelper().showViewerKickedAlert(landingContainer);
                return;
            case "profile": {
                String argument = (String) pair.getSecond();
                // A null or non-numeric argument ends the command without any
                // feedback.
                if (argument == null) {
                    return;
                }
                // toIntOrNull gives null for text such as "12a" or for values beyond int range
                // such as "3000000000", so those ids are dropped.
                Number number = StringsKt.toIntOrNull(argument);
                if (number == null) {
                    return;
                }
                landingContainer.openLiveProfile(number.intValue());
                return;
            }
            case "dm": {
                String argument = (String) pair.getSecond();
                if (argument == null) {
                    return;
                }
                Number number = StringsKt.toIntOrNull(argument);
                if (number == null) {
                    return;
                }
                int intValue = number.intValue();
                // The id is parsed and then turned back into a string, so "0042" is sent as "42".
                landingContainer.startActivity(new Intent(landingContainer.getBaseContext(), DirectMessageActivity.class).putExtra("userId", String.valueOf(intValue)));
                return;
            }
            case "url": {
                String argument = (String) pair.getSecond();
                if (argument == null) {
                    return;
                }
                // If no installed activity can view the parsed Uri, startActivity throws
                // ActivityNotFoundException.
                landingContainer.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(argument)));
                return;
            }
            case "subscription": {
                String argument = (String) pair.getSecond();
                if (argument == null) {
                    return;
                }
                Number number = StringsKt.toIntOrNull(argument);
                if (number == null) {
                    return;
                }
                int intValue = number.intValue();
                Context baseContext = landingContainer.getBaseContext();
                Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
                Intrinsics.checkNotNullParameter(baseContext, "context");
                Intent intent = new Intent(baseContext, SubscribeToUserActivity.class);
                // Unlike dm, the id goes in as an int extra under the key USER.
                intent.putExtra("USER", intValue);
                landingContainer.startActivity(intent);
                return;
            }
            case "streamer_banned":
                Intrinsics.checkNotNullParameter(landingContainer, "context");
                landingContainer.getActivityResultHelper().showPolicyWarning(landingContainer);
                return;
            default:
                return;
        }
    }

    public NavigationCommandObserver(LandingContainer landingContainer) {
        this.landingContainer = landingContainer;
    }
}
