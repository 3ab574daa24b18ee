package user.attributes.sync;

/**
 * Pairs a {@link SyncContext} with a {@link PackageMarker}.
 */
public class SyncRequest {
    public final SyncContext context;
    public final PackageMarker marker;

    /**
     * Both references are stored as given; neither is checked for null.
     */
    public SyncRequest(SyncContext context, PackageMarker marker) {
        this.context = context;
        this.marker = marker;
    }
}
