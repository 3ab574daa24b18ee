/*
 * Clickable text span that opens the terms of use page through an ACTION_VIEW intent started from
 * the given terms activity.
 */
package app.terms

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import com.selrevel.refactor.accepttermandcond.AcceptTermsAndCondActivity

class TermsOfUseSpan(private val activity: AcceptTermsAndCondActivity) : ClickableSpan(){

    /**
     * The clicked view is ignored; the activity starts the browser intent.
     */
    override fun onClick(widget: View) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.sample-app.example/termsofuse"))
        activity.startActivity(browserIntent)
    }
}
