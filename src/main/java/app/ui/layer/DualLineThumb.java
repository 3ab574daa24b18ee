/*
 * Edge control with two short lines, each rotated 90 degrees. One line sits at the left edge and
 * one at the right edge, and both are pickable, visible and tagged with this class's TYPE_ID.
 * layoutChildren sets each line's y to half the height minus half the line's width. For a height
 * of 200 and a line width of 56, y is 72.
 */
package app.ui.layer;

import java.util.ArrayList;
import java.util.List;

import ly.img.android.pesdk.ui.layer.EdgeUIElement;
import ly.img.android.pesdk.ui.layer.LineUIElement;

public final class DualLineThumb extends EdgeControls {
    public static final int TYPE_ID = nextTypeId++;
    public final List<LineUIElement> lines;

    public DualLineThumb() {
        List<LineUIElement> thumbs = new ArrayList<>(2);

        for (int i = 0; i < 2; i++) {
            LineUIElement uiElement = new LineUIElement(EdgeUIElement.handleColor, 4f);
            uiElement.width = 28 * density;
            uiElement.pickable = true;
            uiElement.visible = true;
            anchor[0] = 0.5f;
            anchor[1] = 0.5f;
            uiElement.rotation = 90f;
            thumbs.add(uiElement);
        }

        addAllTo(thumbs, children);

        this.lines = thumbs;

        // Recalculate the radius
        radius += 28f * density;

        lines.get(0).typeId = lines.get(1).typeId = TYPE_ID;
    }

    @Override
    public void layoutChildren(float width, float height) {
        super.layoutChildren(width, height);
        {
            LineUIElement line = lines.get(0);
            line.setX(1);
            line.setY(height / 2f - (line.getWidth() / 2f));
        }
        {
            LineUIElement line = lines.get(1);
            line.setX(width + 1);
            line.setY(height / 2f - (line.getWidth() / 2f));
        }
    }
}
