/*
 * Keeps the PageConfig given at construction in a final field.
 */
package app.banner.pager;

public class TransformerHolder {

    public final PageConfig config;

    public TransformerHolder(PageConfig config) {
        super();

        this.config = config;
    }

}
