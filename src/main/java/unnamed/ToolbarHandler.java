package unnamed;

/**
 * Handler variable of the selrevel_complete_toolbar layout: the camera, live, love, messages and
 * revenue-share buttons call it.
 */
public interface ToolbarHandler {
    void onCamClick();

    void onLiveClick();

    void onLoveClick();

    void onToolbarClick();
}
