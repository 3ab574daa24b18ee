/*
 * Exposes a fixed pair of integer resource identifiers as a public array.
 */
package app.ve.flow.observers;

public final class ResourceIds {

    public static final int[] ids = {2130970464, 2130970465};
}
