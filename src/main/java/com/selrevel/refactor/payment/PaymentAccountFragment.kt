/*
 * Card entry form whose layout is bound to the activity's shared view model, so values typed here
 * sit beside the profile fields set by PaymentProfileFragment. It inserts a slash into the expiry
 * date as the month is typed, and it passes itself to the debit card and bank account toggle
 * listeners. clearInputs resets the edit texts and clearViewModelFields resets the view model's
 * card fields; neither one calls the other.
 */
package com.selrevel.refactor.payment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.PaymentAccountBinding3
import app.payment.PaymentAccountSecondToggleClickListener
import app.payment.PaymentAccountToggleClickListener
import com.selrevel.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentAccountFragment : Hilt_PaymentAccountFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: PaymentAccountBinding3

    /**
     * The cast throws if the fragment is attached to any activity other than
     * PaymentAccountActivity; only the five card fields become null, and the profile strings are
     * left as they are.
     */
    fun clearViewModelFields() {
        val paymentActivity = activity as PaymentAccountActivity
        paymentActivity.getViewModel().cardNumber = null
        paymentActivity.getViewModel().expiryDate = null
        paymentActivity.getViewModel().cvc = null
        paymentActivity.getViewModel().postalCode = null
        paymentActivity.getViewModel().country = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_payment_account,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner

        //share viewModel across fragments, takes viewModel from shared activity
        binding.setViewModel((activity as PaymentAccountActivity).getViewModel())

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Reads binding, so call this only after onCreateView has run.
     */
    fun clearInputs() {
        binding.cardNumberEdit.text.clear()
        binding.expiryDateEdit.text.clear()
        binding.cvcEdit.text.clear()
        binding.postalCodeEdit.text.clear()
        binding.countryEdit.text.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.expiryDateEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                var working = s.toString()
                // Add the separator once the two month digits have been typed
                if (working.length == 2 && before == DEFAULT_INDEX) {
                    // The append fires onTextChanged again at length 3, which does not match the
                    // check, so it does not loop.
                    binding.expiryDateEdit.append("/")
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.textDebitCard.setOnClickListener(PaymentAccountToggleClickListener(this))
        binding.textBankAccount.setOnClickListener(PaymentAccountSecondToggleClickListener(this))

    }
}
