/*
 * Options marker for log directories; it carries no settings.
 */
package app.cache.files.logs;

public class LogsOptions { }
