/*
 * Holds a step's name, set at construction, and a separately assigned detail.
 */
package app.usersteps;

public class StepInfo {
    public String detail;
    public String name;

    public StepInfo(String stepName) {
        name = stepName;
    }
}
