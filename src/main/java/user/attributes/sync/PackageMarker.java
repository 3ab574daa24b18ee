/*
 * Declares an empty, stateless class that SyncRequest pairs with a SyncContext.
 */
package user.attributes.sync;

public class PackageMarker {
}
