package app.retention;

/**
 * Empty metadata.
 */
public class EmptyMetadata {

}
