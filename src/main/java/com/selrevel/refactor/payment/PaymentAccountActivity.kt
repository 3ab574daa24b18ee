/*
 * Hosts the payment account screen. It inflates the toolbar container layout and owns the
 * activity-scoped PaymentAccountViewModel, which the payment fragments fetch through getViewModel.
 * It passes itself to the subtitle click listener and the loading observer, so those can call back
 * into setSummaryText and showError.
 */
package com.selrevel.refactor.payment

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.ToolbarContainerBinding
import app.payment.PaymentAccountLoadingObserver
import app.payment.PaymentNextClickListener
import com.selrevel.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentAccountActivity : Hilt_PaymentAccountActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private lateinit var binding: ToolbarContainerBinding
    /**
     * Scoped to the activity, so every fragment that reads it through getViewModel edits the same
     * instance.
     */
    private val paymentViewModel: PaymentAccountViewModel by viewModels()
    var stateFlag = DEFAULT_VALUE + 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_payment_account,
            null,
            false
        )
        setContentView(binding.root)

        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        binding.lifecycleOwner = this
        binding.subtitleView.setOnClickListener(PaymentNextClickListener(this))

        // Stays attached until the activity is destroyed; PaymentAccountViewModel sets
        // loadingEvent to false once a postUserStripe result is stored.
        paymentViewModel.loadingEvent.observe(this, PaymentAccountLoadingObserver(this))
    }

    fun setSummaryText(text: String) {
        binding.titleView.text = text
    }

    fun showError(error: String) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show()
    }

    fun getViewModel(): PaymentAccountViewModel {
        return paymentViewModel
    }

}
