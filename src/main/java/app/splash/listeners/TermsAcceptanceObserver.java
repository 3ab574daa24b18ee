/*
 * Acts on the terms-and-conditions response for a logged-in user during splash. Unaccepted terms
 * open AcceptTermsAndCondActivity in a new cleared task, carrying the bullet points to show.
 * Accepted terms are recorded on the token handler, and the flow moves on to observing email
 * verification through LoginStateObserver.
 */
package app.splash.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import com.selrevel.refactor.accepttermandcond.AcceptTermsAndCondActivity;
import com.selrevel.refactor.selrevel.splash.SplashActivity;
import com.selrevel.refactor.model.data.api.dto.accepttermandcond.AcceptTermsAndCondResponse;
import com.selrevel.refactor.model.data.api.dto.accepttermandcond.BulletsPoint;

import java.util.ArrayList;

import androidx.lifecycle.Observer;

public final class TermsAcceptanceObserver implements Observer {

    public final SplashActivity activity;

    public TermsAcceptanceObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        SplashActivity activity = this.activity;
        AcceptTermsAndCondResponse response = (AcceptTermsAndCondResponse) value;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (!response.getData().getAccepted()) {
            Intent intent = new Intent(activity, AcceptTermsAndCondActivity.class);
            ArrayList<BulletsPoint> bulletsPoints = response.getData().getBulletsPoints();
            // A missing bullet list is replaced by an empty one, so the receiving screen always
            // finds the extra.
            intent.putParcelableArrayListExtra("bulletsPoints",
                    bulletsPoints == null ? new ArrayList<>() : bulletsPoints);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        } else {
            activity.tokenAuthHandler.setTosAccepted(true);
            // Each accepted response registers a further observer on the activity's lifecycle, so
            // the email check starts only after acceptance.
            activity.getSplashViewModel().emailVerified.observe(activity, new LoginStateObserver(activity));
        }
    }

}
