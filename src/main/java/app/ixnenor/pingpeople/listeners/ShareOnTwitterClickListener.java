/*
 * Builds a tweet-intent URL from the URL-encoded topic text and the share link, then opens it with
 * an ACTION_VIEW intent. When a Twitter app can handle the intent, the intent is pinned to that
 * package so the app opens instead of a browser.
 */
package app.ixnenor.pingpeople.listeners;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.pingpeople.SelectPeopleDialog;

import java.util.List;
import java.util.Locale;



public final class ShareOnTwitterClickListener implements View.OnClickListener {

    public final SelectPeopleDialog dialog;

    public ShareOnTwitterClickListener(SelectPeopleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        String contentBody = dialog.createShareContent();
        // The text and the link are encoded separately, because each becomes its own query
        // parameter.
        String contentBodyTwitter = dialog.urlEncode(dialog.getArgs().getRoom().getTopic() + ". " + dialog.getString(R.string.happening_now_in) + " @exampleapp ");

        String twitterUrl = String.format(
            "https://twitter.com/intent/tweet?text=%s&url=%s", contentBodyTwitter, dialog.urlEncode(contentBody)
        );

        Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(twitterUrl));
        // Flags 0 asks for every activity that matches the intent.
        List activities = dialog.requireActivity().getPackageManager().queryIntentActivities(browserIntent, 0);

        // Prefer the Twitter app when it can handle the intent
        for (Object item : activities) {
            ResolveInfo info = (ResolveInfo) item;
            CharSequence packageName = info.activityInfo.packageName;
            Locale locale = Locale.ROOT;
            // Locale.ROOT keeps the lowercase conversion independent of the device language.
            String lowerCasePackageName = ((String) packageName).toLowerCase(locale);
            if (lowerCasePackageName.startsWith("com.twitter")) {
                // When several matching packages are found, the last one in the list wins.
                browserIntent.setPackage(info.activityInfo.packageName);
            }
        }

        // Without a match the intent stays implicit, and the system chooses a handler such as a
        // browser.
        dialog.startActivity(browserIntent);
    }
}
