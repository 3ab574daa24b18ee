/*
 * Empty type; LogUploader accepts one in its constructor but does not keep it.
 */
package app.features.data;

public class FeatureConfig {
}
