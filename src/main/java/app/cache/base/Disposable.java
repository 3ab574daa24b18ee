/*
 * An item that can be disposed, such as a cached file to delete.
 */
package app.cache.base;

public interface Disposable {
  void dispose();
}
