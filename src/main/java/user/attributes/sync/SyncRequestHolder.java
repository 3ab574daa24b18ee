package user.attributes.sync;

/**
 * Holds a mutable reference to a {@link SyncRequest}.
 */
public class SyncRequestHolder {
    /**
     * Public and non-final, so callers may swap or clear the request.
     */
    public SyncRequest context = null;

    public SyncRequestHolder(SyncRequest context) {
        this.context = context;
    }
}
