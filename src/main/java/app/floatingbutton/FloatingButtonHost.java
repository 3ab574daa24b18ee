package app.floatingbutton;

public interface FloatingButtonHost {


    /**
     * shows a floating button on the top of current foreground activity
     */
    void show();


    /**
     * hide floating button if its currently showing
     */
    void hide();


    /**
     * @return true if floating button is active
     */
    boolean isActive();


    /**
     * FloatingButtonManager implements this as a no-op.
     */
    void onComplete(Object reference);
}
