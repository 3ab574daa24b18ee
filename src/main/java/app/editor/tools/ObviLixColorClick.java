package app.editor.tools;

import app.ui.panels.layout.FilterListAdapter;
import ly.img.android.pesdk.ui.adapter.DataSourceInterface;
import ly.img.android.pesdk.ui.panels.ObviLixToolPanel;
import ly.img.android.pesdk.ui.panels.item.ColorItem;

public final class ObviLixColorClick implements FilterListAdapter.ColorClickListener {
    public final ObviLixToolPanel panel;

    public ObviLixColorClick(ObviLixToolPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onItemClick(DataSourceInterface dataSourceInterface) {
        ObviLixToolPanel panel = this.panel;
        ColorItem item = (ColorItem) dataSourceInterface;
        // This only stores the value derived from the clicked color in panel.color. Nothing else on
        // the panel is updated here.
        panel.color = item.getColor().color;
    }
}
