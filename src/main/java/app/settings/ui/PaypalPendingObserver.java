/*
 * Rewrites the settings header text each time the observed flag changes. It fills the pending
 * PayPal description string with the view model's current PayPal email and renders it as HTML. The
 * flag's value is never read, so true, false and null all give the same text.
 */
package app.settings.ui;

import kotlin.jvm.internal.Intrinsics;
import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import com.selrevel.R;
import com.selrevel.refactor.selrevel.settings.SettingsActivity;

import androidx.core.text.HtmlCompat;
import androidx.lifecycle.Observer;

public final class PaypalPendingObserver implements Observer {
    public final SettingsActivity activity;

    public PaypalPendingObserver(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onChanged(Object value) {
        SettingsActivity activity = this.activity;
        Boolean bool = (Boolean) value;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        TextView textView = activity.getBinding().headerText;
        // The email is read from the view model at this moment, so a null email is passed to the
        // format string as it is.
        String string = activity.getString(R.string.description_billing_paypal_pending, activity.getViewModel().paypalEmail.getValue());
        // From API 24 on, HtmlCompat is used in compact mode. Older versions fall back to the
        // single-argument Html.fromHtml.
        textView.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_COMPACT) : Html.fromHtml(string));
    }
}
