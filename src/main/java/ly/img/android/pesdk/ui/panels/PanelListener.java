package ly.img.android.pesdk.ui.panels;

/** Told when a tool panel of the editor has been shown (its show animation started) or is being hidden. */
public interface PanelListener {

    /** Listens to nothing. */
    PanelListener NONE = new PanelListener() {
        @Override
        public void panelShown(AbstractToolPanel panel) {
        }

        @Override
        public void panelHidden(AbstractToolPanel panel) {
        }
    };

    void panelShown(AbstractToolPanel panel);

    void panelHidden(AbstractToolPanel panel);
}
