/*
 * Base for boolean conditions; subclasses read the public context field, which nothing here
 * assigns.
 */
package predicate.memory;

import android.content.Context;

public abstract class Predicate2 {
    public Context context;

    public abstract boolean isConditionMet();
}
