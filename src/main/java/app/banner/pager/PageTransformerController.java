package app.banner.pager;

import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Objects;

/**
 * Class for managing page transformers
 */
public class PageTransformerController {

    public final TransformerHolder holder;

    public final CompositePageTransformer transformers;

    /**
     * Margin transformer
     */
    public MarginPageTransformer marginTransformer;

    /**
     * Currently used transformer, used to remove it from the list
     */
    public ViewPager2.PageTransformer currentTransformer;

    /**
     * Page configuration reference
     */
    public PageConfig config;

    public PageTransformerController() {
        super();

        this.config = new PageConfig();
        this.holder = new TransformerHolder(config);

        this.transformers = new CompositePageTransformer();
    }

    /**
     * Creates a config only if the field was set to null; holder then still points at the earlier
     * instance.
     */
    public PageConfig getConfig() {
        if (config == null) {
            config = new PageConfig();
        }

        return config;
    }

    /**
     * Only one transformer set here is in the composite at a time; the previous one is removed
     * first.
     */
    public void applyTransformer(boolean reveal, float width) {
        // Remove current page transformer from the list
        if (currentTransformer != null) {
            transformers.removeTransformer(currentTransformer);
        }

        if (reveal) {
            // With reveal, a null config throws here after the old transformer was removed,
            // leaving none from this method.
            Objects.requireNonNull(config);
        }

        currentTransformer = reveal
                ? new t.a0.a.g.a(0, width, 0.0F, 1.0F, 0.0F)
                : new t.a0.a.g.b(width);

        // Add the new one
        transformers.addTransformer(currentTransformer);
    }

}
