/*
 * Injects dependencies into the email-edit activity once its context becomes available. It casts
 * the activity's generated component to EmailEditInjector and passes it the activity.
 */
package app.emailedit.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selrevel.refactor.emailedit.EmailEditActivity;
import com.selrevel.refactor.emailedit.Hilt_EmailEditActivity;

public class HiltActivityContextListener implements OnContextAvailableListener {

	public final Hilt_EmailEditActivity activity;

	public HiltActivityContextListener(Hilt_EmailEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onContextAvailable(Context context) {
		Hilt_EmailEditActivity activity = this.activity;
		// Inject the activity only once, on the first available context.
		if (!activity.injected) {
			// Setting the flag before injecting means any later context callback skips this block.
			activity.injected = true;
			((EmailEditInjector) activity.generatedComponent()).inject((EmailEditActivity) activity);
		}
	}
}
