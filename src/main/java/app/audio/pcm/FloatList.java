package app.audio.pcm;

import java.util.Arrays;

/**
 * Stores floats in pairs: pair i sits at elements[2i] and elements[2i+1]. size counts floats, not
 * pairs.
 */
public class FloatList
{
    /**
     * Default initial capacity.
     */
    private static final int DEFAULT_CAPACITY = 1000;

    /**
     * Shared empty array used by new empty lists.
     */
    public static final float[] EMPTY = {};

    /**
     * The array buffer into which the values of the list are stored.
     * The capacity of the list is the length of this array buffer. Any
     * empty list with elements == EMPTY is expanded to at least
     * DEFAULT_CAPACITY when the first element is added.
     */
    public transient float[] elements;

    /**
     * The number of floats stored in the list.
     *
     */
    public int size;

    /**
     * The number of times this list has been <i>structurally modified</i>.
     */
    public transient int modCount = 0;

    public final void ensureCapacity(int minCapacity) {
        // An identity check against the shared EMPTY array. The first growth jumps to at least
        // 1000 floats.
        if (this.elements == EMPTY) {
            minCapacity = Math.max(DEFAULT_CAPACITY, minCapacity);
        }

        // Bumped on every call, even when no growth happens.
        this.modCount++;

        // Compared by subtraction so an overflowed, negative minCapacity still triggers growth.
        // Growth is 1.5x, so 1000 becomes 1500. If that is still short, minCapacity is used.
        if (minCapacity - this.elements.length > 0) {
            // overflow-conscious code
            int oldCapacity = this.elements.length;
            int newCapacity = oldCapacity + (oldCapacity >> 1);
            if (newCapacity - minCapacity < 0) {
                newCapacity = minCapacity;
            }
            // Capacity is capped at Integer.MAX_VALUE - 8, or Integer.MAX_VALUE if more is
            // demanded. A negative minCapacity raises OutOfMemoryError.
            if (newCapacity - (Integer.MAX_VALUE - 8) > 0) {
                if (minCapacity < 0) // overflow
                {
                    throw new OutOfMemoryError();
                }
                newCapacity = (minCapacity > (Integer.MAX_VALUE - 8)) ? Integer.MAX_VALUE : (Integer.MAX_VALUE - 8);
            }
            // minCapacity is usually close to size, so this is a win:
            this.elements = Arrays.copyOf(this.elements, newCapacity);
        }
    }

    /**
     * Returns the pair of values at the specified position in this list.
     *
     * @param index index of the pair to return
     * @param tmpData array the pair is written into
     * @return tmpData holding the pair at the specified position
     * @throws IndexOutOfBoundsException if {@code index >= size / 2}
     */
    public float[] get(int index, float[] tmpData)
    {


        if (index >= (size >> 1))
            throw new IndexOutOfBoundsException(
                    "Index: " + index + ", Size: " + size);

        // The pair index is doubled into a float index. Pair 3 reads elements[6] and elements[7].
        tmpData[0] = this.elements[(index << 1)];
        tmpData[1] = this.elements[(index << 1) + 1];

        return tmpData;
    }

    /**
     * Constructs an empty {@code FloatList}.
     *
     */
    public FloatList()
    {
        this.elements = EMPTY;
    }

    public FloatList(float[] data){
        // Copied, so later changes to data do not show here. An odd length leaves a lone trailing
        // float.
        this.elements = Arrays.copyOf(data, data.length);
        this.size = data.length;
    }

    /**
     * Appends the first two values of the specified array to the end of this list.
     *
     * @param data values to be appended to this list
     * @return {@code true}
     */
    public boolean add(float[] data)
    {
        // increments modCount
        ensureCapacity(this.size + 2);
        // Only data[0] and data[1] are read. An array shorter than 2 throws before the second
        // write.
        this.elements[this.size++] = data[0];
        this.elements[this.size++] = data[1];

        return true;
    }



    /**
     * Returns a copy of all values in this list
     * in proper sequence (from first to last element).
     *
     * <p>No references to the returned array are
     * maintained by this list. The caller is thus free to modify
     * the returned array.
     *
     * @return an array containing all of the values in this list in proper
     * sequence (from first to last element)
     */
    public float[] toArray()
    {
        // Copies only the first size floats and leaves out unused capacity.
        return Arrays.copyOf(this.elements, size);
    }

    @Override
    public boolean equals(Object obj)
    {
        if(obj == this)
        {
            return true;
        }

        if (!(obj instanceof FloatList)) {
            return false;
        }

        return this.elements.equals(obj);
    }

    @Override
    public int hashCode()
    {
        return this.elements.hashCode();
    }
}
