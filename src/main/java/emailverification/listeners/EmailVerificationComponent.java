/*
 * Injection entry point that EmailVerificationContextListener reaches by casting the activity's
 * generated component.
 */
package emailverification.listeners;

import com.selrevel.refactor.emailverification.EmailVerificationActivity;

public interface EmailVerificationComponent {
    void inject(EmailVerificationActivity emailVerificationActivity);
}
