/*
 * Sets the owner's sessionStarted flag when a START session state arrives; other states leave it
 * unchanged.
 */
package app.floatingbutton;

import com.instabug.library.model.session.SessionState;

public class SessionStateListener implements x.e.y.d {

    public final IxneNorState owner;
    public SessionStateListener(IxneNorState owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object session) throws Exception {
        // A value that is not a SessionState throws ClassCastException.
        if (((SessionState) session).equals(SessionState.START)) {
            owner.sessionStarted = true;
        }
    }
}
