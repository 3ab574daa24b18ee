/*
 * Decides where the splash screen goes once Branch finishes initialising. A logged-in user
 * arriving through a link with a canonical identifier is sent to that content as a web URL on the
 * app's own host, and the splash closes. Otherwise, unless the activity is already marked
 * redirected, logged-in users move on to the terms check through TermsAcceptanceObserver and
 * everyone else goes to the welcome screen.
 */
package app.splash.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;

import com.selrevel.R;
import com.selrevel.refactor.selrevel.splash.SplashActivity;
import com.selrevel.refactor.welcome.WelcomeActivity;
import com.instabug.library.logging.InstabugLog;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

public final class BranchReferralInitListener implements Branch.BranchUniversalReferralInitListener {

    public final SplashActivity activity;

    public BranchReferralInitListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitFinished(BranchUniversalObject branchUniversalObject, LinkProperties linkProperties, BranchError branchError) {
        SplashActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A Branch error is only logged; control then falls through to the normal redirect below
        // rather than returning.
        if (branchError != null) {
            InstabugLog.d(new StringBuilder("BranchSDK -> branch init failed. Caused by - ").append(branchError.getMessage()).toString());
        } else if (activity.tokenAuthHandler.getHasLoginToken()) {
            String identifier = branchUniversalObject != null ? branchUniversalObject.getCanonicalIdentifier() : null;
            // An empty identifier is treated like a missing one and also falls through to the
            // normal redirect.
            if (identifier != null && identifier.length() != 0) {
                // open the linked content through the app's own host
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(new StringBuilder("https://")
                        .append(activity.getResources().getString(R.string.hostNameBuildVariant)).append('/')
                        .append(branchUniversalObject != null ? branchUniversalObject.getCanonicalIdentifier() : null).toString()));
                activity.startActivity(intent);
                // Finishing and returning here keeps the redirect below from also launching a
                // second screen.
                activity.finish();
                return;
            }
        }
        if (!activity.redirected) {
            if (activity.tokenAuthHandler.getHasLoginToken()) {
                activity.getAcceptTermsViewModel().getTermsAndCondResponseLiveData().observe(activity, new TermsAcceptanceObserver(activity));
            } else {
                Intrinsics.checkNotNullParameter(activity, "context");
                activity.startActivity(new Intent(activity, WelcomeActivity.class));
            }
        }
    }

}
