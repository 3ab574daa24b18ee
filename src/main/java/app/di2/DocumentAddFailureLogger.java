package app.di2;

import android.util.Log;

public final class DocumentAddFailureLogger implements t.q.a.f.o.f {

    public final BillingPurchaseStore owner;

    public DocumentAddFailureLogger(BillingPurchaseStore owner) {
        this.owner = owner;
    }

    /**
     * Only logs at warning level under owner.tag. The exception is not rethrown.
     */
    @Override
    public final void a(Exception e) {
        Log.w(owner.tag, "Error adding document", e);
    }
}
