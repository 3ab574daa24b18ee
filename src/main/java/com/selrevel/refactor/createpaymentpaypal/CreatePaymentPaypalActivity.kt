/*
 * Shows the PayPal input form and connects it to CreatePaymentPaypalViewModel. onCreate inflates
 * the layout into binding; onResume then wires the left and right images to listener classes and
 * subscribes stateObserver to the view model's state.
 */
package com.selrevel.refactor.createpaymentpaypal

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.databinding.InputFormBinding
import app.ui.payment.paypal.PaypalEmailSubmitListener
import app.ui.payment.paypal.PaypalFinishClickListener
import app.ui.payment.paypal.PaypalViewModelObserver
import com.selrevel.R
import com.selrevel.refactor.createpaymentpaypal.CreatePaymentPaypalViewModel.UiState2
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreatePaymentPaypalActivity: Hilt_CreatePaymentPaypalActivity() {

    lateinit var binding: InputFormBinding

    val viewModel: CreatePaymentPaypalViewModel by viewModels()

    private val stateObserver: Observer<UiState2> = PaypalViewModelObserver(this)

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding must be assigned here, before onResume reads leftImage and rightImage from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_payment_paypal)
    }

    override fun onResume() {
        super.onResume()

        binding.leftImage.setOnClickListener(PaypalFinishClickListener(this))
        binding.rightImage.setOnClickListener(PaypalEmailSubmitListener(this, binding))

        // The observation is tied to this activity's lifecycle, so stateObserver only receives
        // UiState2 updates while the activity is started.
        viewModel.state.observe(this, stateObserver)
    }
}
