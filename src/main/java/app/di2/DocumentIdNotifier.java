/*
 * On success it receives a DocumentReference and writes its ID to the debug log, tagged with the
 * owning BillingPurchaseStore's tag. It keeps no other state and has no other effect.
 */
package app.di2;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;

public final class DocumentIdNotifier implements OnSuccessListener<DocumentReference> {

    public final BillingPurchaseStore owner;

    public DocumentIdNotifier(BillingPurchaseStore owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(DocumentReference document) {
        Log.d(owner.tag, "DocumentSnapshot added with ID: " + document.getId());
    }
}
