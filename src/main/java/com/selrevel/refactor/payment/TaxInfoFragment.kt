package com.selrevel.refactor.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.databinding.PaymentAccountBinding
import app.payment.TaxInfoEinClickListener
import app.payment.TaxTypeObserver
import com.selrevel.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Step 2 of the payout account form: the tax id and, for an EIN, the company name. The EIN or SSN
 * choice comes back from SelectEinOrSsnBottomSheetDialog through this destination's saved state.
 */
@AndroidEntryPoint
class TaxInfoFragment : Hilt_TaxInfoFragment() {
    companion object {
        /** The key under which the sheet hands back "EIN" or "SSN". */
        const val TAX_TYPE = "tax_type"
    }

    lateinit var binding: PaymentAccountBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tax_info, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The same view model as the other steps, so the tax fields sit beside the profile ones.
        binding.setViewModel((activity as PaymentAccountActivity).getViewModel())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cvvInput.setOnClickListener(TaxInfoEinClickListener(this))
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>(TAX_TYPE)
            ?.observe(viewLifecycleOwner, TaxTypeObserver(this))
    }
}
