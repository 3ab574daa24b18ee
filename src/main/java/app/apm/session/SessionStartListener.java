/*
 * Callback told of a newly started session and its previous session.
 */
package app.apm.session;

import app.session.stitching.StitchableSession;

public interface SessionStartListener {
   void onNewSessionStarted(StitchableSession session, StitchableSession previousSession);
}
