package unnamed;

/**
 * Handler variable of the comments layouts (the comments list and the series detail screen's
 * comments sheet). The bindings only keep it; no view calls it.
 */
public interface CommentsHandler {
}
