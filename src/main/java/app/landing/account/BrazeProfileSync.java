/*
 * On a successful PasswordResponse, copies the user's profile into the Braze (Appboy) SDK and then
 * passes the user's revenue badge to the landing screen. The copy is skipped when the SDK's
 * current user id already equals the response's Braze id. Otherwise changeUser switches the SDK to
 * that id, and the avatar, email, username, external id, first name, region and date of birth are
 * written to the new current user. Non-success responses do nothing.
 */
package app.landing.account;

import android.content.Context;

import app.landing.LandingScreen;

import com.appboy.Appboy;
import com.appboy.AppboyUser;
import com.appboy.enums.Month;
import com.braze.BrazeUser;
import com.selrevel.core.models.UserAttributes;
import com.selrevel.datasource.api.data.profile.PasswordResponse;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class BrazeProfileSync implements Consumer {
    public final LandingPresenter presenter;
    public final Context context;

    public BrazeProfileSync(LandingPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public final void accept(Object value) throws ParseException {
        LandingPresenter presenter = this.presenter;
        Context context = this.context;
        PasswordResponse response = (PasswordResponse) value;
        boolean isSuccess = response instanceof PasswordResponse.Success;
        if (isSuccess) {
            AppboyUser currentUser = (BrazeUser) Appboy.getInstance(context).getCurrentUser();
            String currentUserId = currentUser != null ? currentUser.mUserId : null;
            // Braze already tracks this user: nothing to sync
            boolean alreadySynced = false;
            // An absent or empty current id counts as not synced, so changeUser runs.
            if (currentUserId != null && currentUserId.length() != 0) {
                AppboyUser sameUser = (BrazeUser) Appboy.getInstance(context).getCurrentUser();
                alreadySynced = Intrinsics.areEqual(sameUser != null ? sameUser.mUserId : null,
                        ((PasswordResponse.Success) response).getData().getAttributes().getBrazeId());
            }
            if (!alreadySynced) {
                UserAttributes attributes = ((PasswordResponse.Success) response).getData().getAttributes();
                // changeUser runs before getCurrentUser below so that the attributes land on the
                // user with the response's Braze id, not the previous one.
                Appboy.getInstance(context).changeUser(attributes.getBrazeId());
                AppboyUser user = (BrazeUser) Appboy.getInstance(context).getCurrentUser();
                if (user != null) {
                    user.setAvatarImageUrl(attributes.getAvatar());
                }
                if (user != null) {
                    user.setEmail(attributes.getEmail());
                }
                if (user != null) {
                    user.setCustomUserAttribute("username", attributes.getUserName());
                }
                if (user != null) {
                    user.setCustomUserAttribute("external_id", attributes.getBrazeId());
                }
                if (user != null) {
                    user.setCustomUserAttribute("fullName", attributes.getFirstName());
                }
                if (user != null) {
                    user.setCustomUserAttribute("region", attributes.getRegion());
                }
                // The dob is parsed as yyyy-MM-dd, for example "1990-04-15"; a null dob skips the
                // birthday.
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String dob = attributes.getDob();
                if (dob != null) {
                    // A dob that does not match the pattern makes parse throw ParseException,
                    // which leaves accept before the revenue badge update below.
                    Date date = format.parse(dob);
                    if (date != null) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        if (user != null) {
                            // Calendar fields 1, 2 and 5 are YEAR, zero-based MONTH and
                            // DAY_OF_MONTH, so 1990-04-15 yields 1990, month index 3 and 15.
                            user.setDateOfBirth(calendar.get(1), Month.getMonth(calendar.get(2)), calendar.get(5));
                        }
                    }
                }
            }
        }
        // Runs whether the Braze copy happened or was skipped, provided no parse failure was
        // thrown above.
        if (isSuccess) {
            ((LandingScreen) presenter.screen).onRevenueChanged(
                    ((PasswordResponse.Success) response).getIncluded().getRevenueBadge().getUserRevenueBadge());
        }
    }
}
