/*
 * Shares one string-keyed LruCache of at most 12 typefaces.
 */
package app.audio.pcm;

import android.graphics.Typeface;
import android.util.LruCache;

public final class TypefaceCache {

  public static final LruCache<String, Typeface> cache = new LruCache<>(12);


}
