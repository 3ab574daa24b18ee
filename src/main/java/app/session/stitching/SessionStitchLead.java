/*
 * StitchableSession extended with the single boolean query isStitchedSessionLead.
 */
package app.session.stitching;

public interface SessionStitchLead extends StitchableSession {
    boolean isStitchedSessionLead();
}
