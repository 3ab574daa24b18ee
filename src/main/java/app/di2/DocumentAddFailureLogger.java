/*
 * Logs each failure as a warning with a fixed message and the exception, using the tag of the
 * owning BillingPurchaseStore, and takes no other action.
 */
package app.di2;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class DocumentAddFailureLogger implements OnFailureListener {

    public final BillingPurchaseStore owner;

    public DocumentAddFailureLogger(BillingPurchaseStore owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.w(owner.tag, "Error adding document", e);
    }
}
