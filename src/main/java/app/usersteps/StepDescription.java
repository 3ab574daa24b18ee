/*
 * Pairs a step description with its target; toString joins them as "description - target".
 */
package app.usersteps;

public class StepDescription {
    public String description;
    public String target;

    @Override
    public String toString() {
        return this.description + " - " + this.target;
    }
}
