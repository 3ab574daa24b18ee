/*
 * Declares a static, initially null instance slot and no other state.
 */
package app.media2;

public class IxneNorState {

    public static IxneNorState instance;

}
