/*
 * Stores samples in a TreeSet ordered by index and folds them into one BigDecimal in average,
 * which is synchronized on this instance.
 */
package app.audio.pcm;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Iterator;
import java.util.TreeSet;

public class WeightedAverage {
    public static final MathContext mathContext = MathContext.DECIMAL32;

    /**
     * Equality, hash and order all use index alone, so the set keeps one sample per index, and a
     * later add with an existing index is ignored.
     */
    public class Sample implements Comparable {
        public int index;
        public BigDecimal value;
        public BigDecimal weight;

        public Sample(long value, long weight, int index) {
            this.index = index;
            this.value = new BigDecimal(value);
            this.weight = new BigDecimal(weight);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj != null && Sample.class == obj.getClass() && this.index == ((Sample) obj).index;
        }

        public int hashCode() {
            return this.index;
        }

        public int compareTo(Object other) {
            return this.index - ((Sample) other).index;
        }
    }

    public TreeSet<Sample> entries = new TreeSet<>();

    /**
     * Folds in index order: acc = acc * weight + value and product *= weight, then returns acc /
     * product rounded to 7 digits (DECIMAL32). E.g. (6, 2) then (4, 2) give acc 16, product 4,
     * result 4. An empty set gives 0, and any zero weight makes the division throw
     * ArithmeticException.
     */
    public synchronized BigDecimal average() {
        BigDecimal multiply = BigDecimal.ONE;
        BigDecimal bigDecimal = BigDecimal.ZERO;
        Iterator<Sample> it = this.entries.iterator();
        while (it.hasNext()) {
            Sample next = it.next();
            bigDecimal = bigDecimal.multiply(next.weight).add(next.value);
            multiply = multiply.multiply(next.weight);
        }
        return bigDecimal.divide(multiply, mathContext);
    }
}
