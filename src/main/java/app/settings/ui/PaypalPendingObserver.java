package app.settings.ui;

import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import com.selrevel.R;
import com.selrevel.refactor.selrevel.settings.SettingsActivity;

import androidx.lifecycle.Observer;

/**
 * Fills the PayPal pending text whenever the observed flag emits.
 */
public final class PaypalPendingObserver implements Observer {
    public final SettingsActivity activity;

    public PaypalPendingObserver(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SettingsActivity activity = this.activity;
        Boolean bool = (Boolean) obj;
        int i = SettingsActivity.NO_FLAGS;
        a0.l.b.f.i(activity, "this$0");
        TextView textView = activity.getBinding().paypalPendingText;
        // The emitted Boolean is unused; the text always uses the current paypalEmail.
        String string = activity.getString(R.string.description_billing_paypal_pending, activity.getViewModel().paypalEmail.d());
        // 63 is the compact HTML mode
        textView.setText(Build.VERSION.SDK_INT >= 24 ? r.k.j.b.a(string, 63) : Html.fromHtml(string));
    }
}
