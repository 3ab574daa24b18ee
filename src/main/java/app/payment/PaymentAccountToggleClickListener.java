/*
 * Click handler for the other payment method toggle on PaymentAccountFragment, mirroring the bank
 * one: it clears the inputs and the view model's fields, then shows the debit indicator and hides
 * the bank one.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.selrevel.refactor.payment.PaymentAccountFragment;

import app.databinding.PaymentAccountBinding3;

public final class PaymentAccountToggleClickListener implements View.OnClickListener {
    public final PaymentAccountFragment fragment;

    public PaymentAccountToggleClickListener(PaymentAccountFragment paymentAccountFragment) {
        this.fragment = paymentAccountFragment;
    }

    @Override
    public final void onClick(View view) {
        PaymentAccountFragment paymentAccountFragment = this.fragment;
        Intrinsics.checkNotNullParameter(paymentAccountFragment, "this$0");
        paymentAccountFragment.clearInputs();
        paymentAccountFragment.clearViewModelFields();
        PaymentAccountBinding3 paymentAccountBinding3 = paymentAccountFragment.binding;
        if (paymentAccountBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // INVISIBLE keeps the hidden view's layout space.
        paymentAccountBinding3.indicatorDebit.setVisibility(View.VISIBLE);
        // binding is read again rather than reused; each read is checked, and an unset binding
        // throws UninitializedPropertyAccessException.
        PaymentAccountBinding3 paymentAccountBinding32 = paymentAccountFragment.binding;
        if (paymentAccountBinding32 != null) {
            // After either toggle runs exactly one of the two indicators is visible, which marks
            // the method chosen.
            paymentAccountBinding32.indicatorBank.setVisibility(View.INVISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
