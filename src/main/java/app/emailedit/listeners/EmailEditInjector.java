/*
 * Contract through which the activity's generated component injects dependencies into an
 * email-edit activity.
 */
package app.emailedit.listeners;

import com.selrevel.refactor.emailedit.EmailEditActivity;

public interface EmailEditInjector {

	void inject(EmailEditActivity activity);
}
