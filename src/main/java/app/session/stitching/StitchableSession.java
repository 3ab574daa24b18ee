package app.session.stitching;

/** The SDK's core session as its modules (APM, network logs) see it. */
public interface StitchableSession {

    String getId();

    /** When the session started, in ms. */
    long getStartedAt();
}
