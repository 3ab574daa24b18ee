package emailverification.listeners;

import com.selrevel.ui.base.ApplicationState;

import app.pusher.MediaSettings;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

/**
 * Holds no state, so one shared instance is used. It copies each observed flag into the media
 * settings' e-mail validation period.
 */
public final class AuthStateObserver implements Observer {
    public static final AuthStateObserver instance = new AuthStateObserver();

    @Override
    public final void onChanged(Object value) {
        Boolean canValidate = (Boolean) value;
        MediaSettings mediaSettings = ApplicationState.getInstance().getPreferences();
        Intrinsics.checkNotNullExpressionValue(canValidate, "it");
        mediaSettings.setEmailValidationPeriodActive(canValidate.booleanValue());
    }
}
