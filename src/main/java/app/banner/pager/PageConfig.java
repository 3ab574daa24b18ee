/*
 * Plain mutable pager state with no methods, passed by reference from PageTransformerController
 * into TransformerHolder.
 */
package app.banner.pager;

/**
 * Configuration for the banner's viewpager
 */
public class PageConfig {

    /**
     * -1 initially
     */
    public int currentItem = -1;

    public boolean started = false;

    public int firstPosition = 0;

    public int lastPosition = 0;

    public int maxIndex;

    public final t.a0.b.d.a pageAnimator = new t.a0.b.d.a();

    /**
     * Computed once per instance as 20dp converted to pixels.
     */
    public int defaultMargin = BannerUtils.dp2px(20.0F);

    public int pageMargin;

    public int pageSpacing;

    public int pageWidth;

    public int downX = -1000;

    public int downY = -1000;

    public boolean canLoop;

    public boolean autoPlay;

}
