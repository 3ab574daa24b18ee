package app.stream.listeners;

import com.selrevel.refactor.stream.activities.LandingStreamActivity;

/* Hilt injector for LandingStreamActivity */
public interface LandingStreamComponent {
    /**
     * Called at most once per activity instance, guarded by the injected flag in
     * HiltLandingStreamInjector.
     */
    void inject(LandingStreamActivity landingStreamActivity);
}
