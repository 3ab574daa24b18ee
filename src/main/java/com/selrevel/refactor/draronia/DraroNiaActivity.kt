/*
 * Shows a screen explaining how a payout is made and wires three views to close, support and email
 * click listeners, each given this activity. The body text depends on the launching intent's
 * boolean "type" extra. sendEmail builds a plain-text send intent for one address and hands it to
 * a system chooser.
 */
package com.selrevel.refactor.draronia

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.ImageTextRowBinding
import app.draronia.listeners.DraroNiaCloseClickListener
import app.draronia.listeners.DraroNiaEmailClickListener
import app.draronia.listeners.DraroNiaSupportClickListener
import com.selrevel.R
import com.selrevel.ui.base.BaseActivity

class DraroNiaActivity : BaseActivity() {

    lateinit var binding: ImageTextRowBinding

    companion object {
        const val defaultId = 0
    }

    /**
     * text defaults to empty, so callers can pass just an address and subject. The address goes
     * into both the mailto data and the EXTRA_EMAIL array.
     */
    fun sendEmail(address: String, subject: String, text: String = "") {
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.data = Uri.parse("mailto: $address")
        emailIntent.type = "text/plain"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        emailIntent.putExtra(Intent.EXTRA_TEXT, text)

        // createChooser makes the user pick a mail app from a picker titled with
        // choose_email_client, rather than opening a default handler.
        startActivity(
            Intent.createChooser(
                emailIntent,
                getString(
                    R.string.choose_email_client
                )
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_draronia)

        binding.firstImage.setOnClickListener(DraroNiaCloseClickListener(this))
        binding.secondText.setOnClickListener(DraroNiaSupportClickListener(this))

        // A missing "type" extra counts as true and shows the PayPal message. Only an explicit
        // false selects the Stripe one.
        val message = if(intent.getBooleanExtra("type", true)) R.string.how_get_paid_messsage_paypal else R.string.how_get_paid_messsage_stripe
        binding.firstText.setText(getString(message))

        binding.secondImage.setOnClickListener(DraroNiaEmailClickListener(this))
    }
}
