package ly.img.android.pesdk.backend.model.state.manager;

import app.pipette.base.TouchableLayer;

import java.util.ArrayList;
import java.util.Iterator;

import ly.img.android.Feature;
import ly.img.android.IMGLYProduct;

import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;

/**
 * A list of layer settings that reuses its iterators from a pool and, if enabled,
 * exposes a watermark layer after the last regular layer.
 */
public final class LayerList extends ArrayList<AbsLayerSettings> {
    /**
     * Static pool of 100 slots shared by all LayerList instances. Access is guarded by
     * synchronizing on the array.
     */
    public static final PooledIterator[] iteratorPool = new PooledIterator[100];
    public final boolean hasWatermark;
    public AbsLayerSettings watermarkLayer;

    public static class PooledIterator implements Iterator {
        public volatile boolean pooled = false;
        public LayerList list = null;
        public int size = 0;
        public int index = 0;

        public PooledIterator(LayerList list) {
            this.list = list;
            // The size is captured once and already includes the watermark, because size() is
            // overridden.
            this.size = list.size();
            this.index = 0;
        }

        @Override
        public boolean hasNext() {
            if (index < size) {
                return true;
            } else {
                // An iterator goes back to the pool once hasNext returns false. The pooled flag
                // keeps it from being inserted twice. If all 100 slots are full it is dropped, and
                // an iterator abandoned before the end never returns.
                if (!pooled) { // this check is needed because this could be run concurrently
                    synchronized (iteratorPool) {
                        pooled = true;
                        list = null;

                        int i = 0;
                        while (i < 100) {
                            if (iteratorPool[i] == null) {
                                iteratorPool[i] = this;
                                break;
                            }
                            i++;
                        }
                    }
                }
                return false;
            }
        }

        @Override
        public Object next() {
            LayerList current = list;
            // After the iterator is pooled, list is null and next returns null.
            return current != null ? current.get(index++) : null;
        }

    }

    @Override
    public final Iterator<AbsLayerSettings> iterator() {
        // Takes the first occupied slot and clears it. An entry that is not flagged pooled is
        // dropped and the search goes on.
        synchronized (iteratorPool) {
            for (int i = 0; i < 100; i++) {
                PooledIterator inst = iteratorPool[i];
                if (inst != null) {
                    iteratorPool[i] = null;
                    if (inst.pooled) {
                        inst.list = this;
                        inst.size = size();
                        inst.index = 0;
                        return inst;
                    }
                }
            }
        }
        return new PooledIterator(this);
    }

    /**
     * Constructor to set the {@link LayerListSettings} model
     *
     * @param layerListSettings must not bee null
     */
    public LayerList(LayerListSettings layerListSettings) {
        // A licence without white label shows the watermark.
        hasWatermark = !IMGLYProduct.PESDK.hasFeature(Feature.WHITE_LABEL) && !IMGLYProduct.VESDK.hasFeature(Feature.WHITE_LABEL);
        // WatermarkLayerSettings is an inner class, so it can only be created with this LayerList
        // instance.
        watermarkLayer = hasWatermark ? new WatermarkLayerSettings(layerListSettings) : null;
    }

    /**
     * Overwrite {@link java.util.ArrayList#add(Object)}, to prevent inserting a
     * {@link ly.img.android.pesdk.backend.model.state.manager.LayerList.WatermarkLayerSettings}.
     *
     * @return false if the object is a watermark layer
     */
    @Override
    public boolean add(AbsLayerSettings object) {
        // Watermark instances are never stored. add returns false for them.
        return !(object instanceof WatermarkLayerSettings) && super.add(object);
    }

    /**
     * Overwrite {@link java.util.ArrayList#get(int)}, to inject the watermark after the last layer
     */
    @Override
    public AbsLayerSettings get(int index) {
        // With 3 stored layers and a watermark, size() is 4 and get(3) returns the watermark.
        if (index == super.size() && hasWatermark) {
            return watermarkLayer;
        }
        return super.get(index);
    }

    /**
     * Returns the index of the last layer, not counting the watermark layer
     */
    public int getLastIndex() {
        // With 3 stored layers this returns 2, with or without a watermark.
        return super.size() - 1;
    }

    /**
     * Returns the size + 1 if {@link #hasWatermark}
     *
     * @return the {@link #size()} of this {@link LayerList} + 1 if has watermark
     */
    @Override
    public int size() {
        return super.size() + (hasWatermark ? 1 : 0);
    }


    /**
     * Layer settings of the watermark layer
     */
    public class WatermarkLayerSettings extends AbsLayerSettings {
        public LayerListSettings settings;

        public WatermarkLayerSettings(LayerListSettings backendSettings) {
            this.settings = backendSettings;
        }

        @Override
        public TouchableLayer createRenderer() {
            // The preview draws no watermark; the export draws it (RoxWatermarkOperation).
            return NULL_RENDERER;
        }

        @Override
        public boolean equals(Object o) {
            // All watermark instances are equal to each other, which matches the class-based
            // hashCode.
            return this == o || (o != null && WatermarkLayerSettings.class == o.getClass());
        }

        /**
         * Returns the {@link #hashCode()} of the class
         */
        @Override
        public int hashCode() {
            return WatermarkLayerSettings.class.hashCode();
        }

        @Override
        public String getTitle() {
            return null;
        }

        @Override
        public boolean isTransient() {
            return true;
        }

        @Override
        public boolean isValid() {
            return false;
        }

        @Override
        public boolean isBound() {
            // Binds to the layer list's state handler on first check, so this method always
            // reports true.
            if (!super.isBound()) {
                // bind to the state handler of the layer list settings
                setStateHandler(settings.getStateHandler());
            }
            return true;
        }

        @Override
        public boolean needsStaticReference() {
            return false;
        }
    }

}
