/*
 * Wraps an int array of drawable states so it can pass through a Parcel: writeToParcel writes the
 * array and the Parcel constructor reads it back. The companion also builds a name-to-id map of
 * the android.R.attr fields whose names start with state_.
 */
package ly.img.android.pesdk.backend.model.constant

import android.R
import android.os.Parcel
import android.os.Parcelable

class DrawableState : Parcelable {
    @JvmField
    val states: IntArray

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrawableState> = object : Parcelable.Creator<DrawableState> {
            override fun createFromParcel(source: Parcel): DrawableState {
                return DrawableState(source)
            }

            override fun newArray(size: Int): Array<DrawableState?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Built once when the companion loads: each android.R.attr field whose name starts with
         * state_ is read with getInt(null) and keyed by its field name.
         */
        @JvmField
        val stateAttributes =
                R.attr::class.java.fields.filter {
                    it.name.startsWith("state_")
                }.fold(hashMapOf<String, Int>(), { h, f ->
                    h["${f.name}"] = f.getInt(null)
                    h
                })
    }

    constructor(parcel: Parcel) {
        // The !! makes a parcel that yields a null array throw here instead of giving an empty
        // state.
        states = parcel.createIntArray()!!
    }

    constructor(vararg array: Int) {
        // Stores the vararg array as is; no copy is made here.
        states = array
    }

    constructor(array: Array<Int>) {
        // Unboxes each element into a new IntArray of the same length, e.g. arrayOf(1, 2) becomes
        // intArrayOf(1, 2).
        val intArray = IntArray(array.size)
        for (i in intArray.indices) {
            intArray[i] = array[i]
        }
        states = intArray
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeIntArray(states)
    }
}
