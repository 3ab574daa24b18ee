/*
 * Marker interface with no members, implemented by the experiments module.
 */
package app.apm.experiments;

public interface ExperimentsComponent {
}
