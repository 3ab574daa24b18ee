/*
 * Orders strings by String.compareTo, comparing UTF-16 code units, so "item10" sorts before
 * "item2"; INSTANCE is a shared stateless singleton.
 */
package app.util.order;

import java.util.Comparator;

public final class NaturalStringOrder implements Comparator<String> {

    public static final NaturalStringOrder INSTANCE = new NaturalStringOrder();

    @Override
    public int compare(String o1, String o2) {
        return o1.compareTo(o2);
    }

}
