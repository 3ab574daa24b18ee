/*
 * Reacts to a terms response: when the user has not accepted, it opens the accept-terms screen in
 * a fresh task, passing the bullet points to show.
 */
package app.terms2;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.accepttermandcond.AcceptTermsAndCondActivity;
import com.selrevel.refactor.model.data.api.dto.accepttermandcond.AcceptTermsAndCondResponse;
import com.selrevel.refactor.model.data.api.dto.accepttermandcond.BulletsPoint;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TermsAcceptObserver implements Observer {
    public final Activity activity;

    public TermsAcceptObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        Intrinsics.checkNotNullParameter(activity, "$this_verifyUserIsLogged");
        // The observed value must be an AcceptTermsAndCondResponse, or the cast throws.
        AcceptTermsAndCondResponse response = (AcceptTermsAndCondResponse)it;
        if (!response.getData().getAccepted()) {
            Intent intent = new Intent(activity, AcceptTermsAndCondActivity.class);
            ArrayList<BulletsPoint> bulletsPoints = response.getData().getBulletsPoints();
            // A missing bullet list is sent as an empty one, so the extra is always present.
            if (bulletsPoints == null) {
                bulletsPoints = new ArrayList<>();
            }

            intent.putParcelableArrayListExtra("bulletsPoints", bulletsPoints);
            // CLEAR_TASK together with NEW_TASK discards the existing task, so Back cannot return
            // to the earlier screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }

    }
}
