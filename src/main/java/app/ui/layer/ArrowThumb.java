/*
 * Edge control with two arrow thumbs: one centered above the element and one, turned 180 degrees,
 * centered below it. layoutChildren pushes the thumbs outward by sizeFactor times the larger
 * stored side, or by radius if that is greater. setSize keeps the requested size in lastWidth and
 * lastHeight for that calculation. Both thumbs share this class's TYPE_ID, so a hit on either can
 * be told apart from other controls.
 */
package app.ui.layer;

import java.util.ArrayList;
import java.util.List;

import ly.img.android.pesdk.ui.layer.ArrowThumbUIElement;

public final class ArrowThumb extends EdgeControls {
    public static final ArrowThumb NONE = null;
    public static final int TYPE_ID = nextTypeId++;
    public final List<ArrowThumbUIElement> thumbs;
    public boolean initiallyPickable;
    public float lastWidth, lastHeight;
    public float sizeFactor;

    public ArrowThumb(int resId) {
        List<ArrowThumbUIElement> thumbs = new ArrayList<>(2);

        for (int i = 0; i < 2; i++) {
            ArrowThumbUIElement uiElement = new ArrowThumbUIElement(ArrowThumbUIElement.THUMB_ALIGNMENT.CENTER, resId);
            width = 28 * density;
            // initiallyPickable has not been assigned yet at this point, so both thumbs start
            // hidden and not pickable.
            uiElement.visible = uiElement.pickable = initiallyPickable;
            thumbs.add(uiElement);
        }

        addAllTo(thumbs, children);

        this.thumbs = thumbs;

        // Recalculate the radius
        radius += 28f * density;

        thumbs.get(0).typeId = thumbs.get(1).typeId = TYPE_ID;

        sizeFactor = 0.1f;
    }

    @Override
    public void layoutChildren(float width, float height) {
        super.layoutChildren(width, height);
        float space = radius;

        // For lastWidth 400, lastHeight 300 and sizeFactor 0.1, v is 40 unless radius is larger.
        float v = Math.max(lastWidth, lastHeight) * sizeFactor;
        v = Math.max(v, space);
        {
            ArrowThumbUIElement thumb = thumbs.get(0);
            thumb.setX(width / 2);
            thumb.setY(-v);
        }
        {
            ArrowThumbUIElement thumb = thumbs.get(1);
            thumb.setX(width / 2);
            thumb.setY(height + v);
            thumb.rotation = 180f;
        }
    }

    @Override
    public void setSize(float width, float height) {
        // The unscaled size is stored before super.setSize, so a layout run from that call already
        // sees the new values.
        lastWidth = width;
        lastHeight = height;
        super.setSize(width, height);
    }
}
