/*
 * Click handler for one of two payment method toggles on PaymentAccountFragment: it clears the
 * typed inputs and the view model's fields, then shows the bank indicator and hides the debit one.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.selrevel.refactor.payment.PaymentAccountFragment;

import app.databinding.PaymentAccountBinding3;

public final class PaymentAccountSecondToggleClickListener implements View.OnClickListener {
    public final PaymentAccountFragment fragment;

    public PaymentAccountSecondToggleClickListener(PaymentAccountFragment paymentAccountFragment) {
        this.fragment = paymentAccountFragment;
    }

    @Override
    public final void onClick(View view) {
        PaymentAccountFragment paymentAccountFragment = this.fragment;
        Intrinsics.checkNotNullParameter(paymentAccountFragment, "this$0");
        paymentAccountFragment.clearInputs();
        // Both kinds of clearing happen before the indicators change, so switching method drops
        // anything entered for the other method.
        paymentAccountFragment.clearViewModelFields();
        PaymentAccountBinding3 paymentAccountBinding3 = paymentAccountFragment.binding;
        if (paymentAccountBinding3 == null) {
            // binding stays unset until the fragment assigns it, and reading it earlier throws
            // UninitializedPropertyAccessException; the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // INVISIBLE, so the hidden view still takes up layout space.
        paymentAccountBinding3.indicatorDebit.setVisibility(View.INVISIBLE);
        PaymentAccountBinding3 paymentAccountBinding32 = paymentAccountFragment.binding;
        if (paymentAccountBinding32 != null) {
            paymentAccountBinding32.indicatorBank.setVisibility(View.VISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
