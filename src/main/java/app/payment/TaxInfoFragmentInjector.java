/*
 * Declares one method that injects members into a TaxInfoFragment.
 */
package app.payment;

import com.selrevel.refactor.payment.TaxInfoFragment;

public interface TaxInfoFragmentInjector {
    void injectTaxInfoFragment(TaxInfoFragment taxInfoFragment);
}
