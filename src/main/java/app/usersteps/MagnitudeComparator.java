/*
 * Orders MagnitudeVector objects by vector length through compareMagnitude; elements of any other
 * type fail the cast.
 */
package app.usersteps;

import java.util.Comparator;

public class MagnitudeComparator implements Comparator {

    @Override
    public int compare(Object t1, Object t2) {
        return ((MagnitudeVector) t1).compareMagnitude((MagnitudeVector) t2);
    }
}
