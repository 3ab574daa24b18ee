/*
 * Base for cache sources: holds their options and yields the disposable items that collect finds.
 */
package app.cache.base;

import java.util.Collection;

public abstract class CacheSource {

  public final CacheOptions options;

  public CacheSource(CacheOptions options) { this.options = options; }

  public abstract Collection<Disposable> collect();
}
