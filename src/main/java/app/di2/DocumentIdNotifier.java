package app.di2;

import android.util.Log;

public final class DocumentIdNotifier implements t.q.a.f.o.g_2 {

    public final BillingPurchaseStore owner;

    public DocumentIdNotifier(BillingPurchaseStore owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The success value must be a t.q.c.u.f, or this cast throws ClassCastException.
        t.q.c.u.f document = (t.q.c.u.f) obj;
        Log.d(owner.tag, "DocumentSnapshot added with ID: " + document.a());
    }
}
