package app.di2;

import android.util.Log;

public final class DocumentAddExceptionLogger implements t.q.a.f.o.f {

    public final BillingPurchaseStore owner;

    public DocumentAddExceptionLogger(BillingPurchaseStore owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Exception e) {
        // Only logs at warning level under owner.tag. The exception is not rethrown.
        Log.w(owner.tag, "Error adding document", e);
    }
}
