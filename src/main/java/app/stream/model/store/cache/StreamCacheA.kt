/*
 * StreamCacheA is declared empty: no fields, constructor parameters or methods.
 */
package app.stream.model.store.cache

class StreamCacheA
