/*
 * Opens a chooser for sending an email to the support address, and shows a short toast when no app
 * can take the message.
 */
package emailverification.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.selrevel.R;
import com.selrevel.refactor.emailverification.EmailVerificationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SupportEmailClickListener implements View.OnClickListener {
    public final EmailVerificationActivity activity;

    public SupportEmailClickListener(EmailVerificationActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        EmailVerificationActivity emailVerificationActivity = this.activity;
        Intrinsics.checkNotNullParameter(emailVerificationActivity, "this$0");
        Intent intent = new Intent("android.intent.action.SEND");
        // The message/rfc822 type limits the chooser to apps that accept email messages. Only the
        // recipient extra is set, with no subject or body.
        intent.setType("message/rfc822");
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@helpdesk.example"});
        try {
            emailVerificationActivity.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(emailVerificationActivity, emailVerificationActivity.getString(R.string.no_email_client), Toast.LENGTH_SHORT).show();
        }
    }
}
