package app.cache.files;

import app.cache.base.CacheOptions;

/**
 * Options type for file cache sources; it declares no fields.
 */
public class FileCacheOptions implements CacheOptions {
}
