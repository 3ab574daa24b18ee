/*
 * Reacts to each boolean emission observed for the landing container. It swaps the toolbar message
 * icon, copies the view model's channel name into ApplicationState and, on the first emission
 * only, builds and connects the app-wide Pusher client. The client authorizes channel
 * subscriptions through an HttpAuthorizer that sends the stored login token as a bearer header.
 * ApplicationState.pusherConnected is the shared flag that keeps later emissions from building a
 * second client.
 */
package app.landing.navigation;

import android.content.Context;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.di2.PusherConnectionListener;

import com.selrevel.R;
import com.selrevel.ui.base.ApplicationState;
import com.selrevel.ui.landing.view.LandingContainer;

import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.util.HttpAuthorizer;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChatStateObserver implements Observer {
    public final LandingContainer landingContainer;

    @Override
    public final void onChanged(Object value) {
        LandingContainer landingContainer = this.landingContainer;
        Boolean bool = (Boolean) value;
        Intrinsics.checkNotNullParameter(landingContainer, "this$0");
        LandingScreen landingView = landingContainer.getLandingView();
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        ((ImageView) landingView.getBinding().headerBinding.toolbar.findViewById(R.id.tool_bar_msg)).setImageResource(bool.booleanValue() ? R.drawable.ic_send_dot : R.drawable.ic_send_black);
        ApplicationState e = ApplicationState.getInstance();
        String str = landingContainer.getLandingViewModel().getChannelName();
        Intrinsics.checkNotNullParameter(str, "channelName");
        // The channel name is overwritten on every emission, including after Pusher is connected.
        e.channelName = str;
        // Set up the Pusher connection only once
        if (!e.pusherConnected) {
            // The flag is set before connecting, so a failed connection is not attempted again by
            // later emissions of this observer.
            e.pusherConnected = true;
            Context applicationContext = e.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            Intrinsics.checkNotNullParameter(applicationContext, "context");
            // A missing token leaves only the "Bearer " prefix in the Authorization header built
            // below.
            String string = applicationContext.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).getString("login_token", "");
            if (string == null) {
                string = "";
            }
            Context applicationContext2 = e.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext2, "applicationContext");
            Intrinsics.checkNotNullParameter(applicationContext2, "context");
            HttpAuthorizer cVar = new HttpAuthorizer("https://api.example/dm/broadcasting/auth");
            Pair<String, String>[] pairArr = new Pair[3];
            pairArr[0] = new Pair<>("Authorization", "Bearer " + string);
            pairArr[1] = new Pair<>("Content-Type", "application/x-www-form-urlencoded");
            pairArr[2] = new Pair<>("Accept", "application/json");
            // The Pusher client sends these headers with each channel authorization request.
            cVar.setHeaders(MapsKt.mapOf(pairArr));
            PusherOptions dVar = new PusherOptions().setAuthorizer(cVar);
            Intrinsics.checkNotNullExpressionValue(dVar, "PusherOptions().setAuthorizer(authorizer)");
            dVar.setCluster("us2");
            Context applicationContext3 = e.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext3, "applicationContext");
            Intrinsics.checkNotNullParameter(applicationContext3, "context");
            Pusher pusher = new Pusher("YOUR_PUSHER_APP_KEY", dVar);
            Intrinsics.checkNotNullParameter(pusher, "<set-?>");
            // The client is kept in ApplicationState so that other code reaches the same instance;
            // connect reports to a PusherConnectionListener built on that same state.
            e.setPusher(pusher);
            e.getPusher().connect(new PusherConnectionListener(e));
        }
    }

    public ChatStateObserver(LandingContainer landingContainer) {
        this.landingContainer = landingContainer;
    }
}
