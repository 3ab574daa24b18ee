/*
 * Click handler on TaxInfoFragment that navigates, through the fragment's NavController, along the
 * action R.id.action_taxInfoFragment_to_selectEinOrSsnBottomSheetDialog.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.R;
import com.selrevel.refactor.payment.TaxInfoFragment;

public final class TaxInfoEinClickListener implements View.OnClickListener {
    public final TaxInfoFragment fragment;

    public TaxInfoEinClickListener(TaxInfoFragment taxInfoFragment) {
        this.fragment = taxInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        TaxInfoFragment taxInfoFragment = this.fragment;
        Intrinsics.checkNotNullParameter(taxInfoFragment, "this$0");
        Intrinsics.checkParameterIsNotNull(taxInfoFragment, "$this$findNavController");
        // findNavController walks up from the fragment to its navigation host and throws
        // IllegalStateException if there is none.
        NavController findNavController = NavHostFragment.findNavController(taxInfoFragment);
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        // The three nulls pass no arguments, navigation options or extras.
        findNavController.navigate(R.id.action_taxInfoFragment_to_selectEinOrSsnBottomSheetDialog, null, null, null);
    }
}
