/*
 * Failure listener that only logs: it warns with a fixed message and the exception, tagged with
 * the owning BillingPurchaseStore's tag.
 */
package app.di2;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class DocumentAddFailListener implements OnFailureListener {

    public final BillingPurchaseStore owner;

    public DocumentAddFailListener(BillingPurchaseStore owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.w(owner.tag, "Error adding document", e);
    }
}
