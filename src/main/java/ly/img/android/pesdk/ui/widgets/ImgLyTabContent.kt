package ly.img.android.pesdk.ui.widgets

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.LayoutRes
import com.selrevel.R
import ly.img.android.pesdk.ui.panels.item.AbstractItem

class ImgLyTabContent() {

    /**
     * This is the data Source for the standard Tab title element.
     *
     * @param name Set the text of the title
     */
    class TitleDataSource(name: String) : AbstractItem(name) {

        /**
         * Equality and hash use only a, so two titles with the same text are equal.
         */
        override fun equals(other: Any?): Boolean {
            return a == (other as? TitleDataSource)?.a
        }

        override fun hashCode(): Int {
            return a?.hashCode() ?: 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(a)
        }

        override fun N(): Boolean = true

        @LayoutRes
        override fun d(): Int = R.layout.imgly_widget_actionbar_tab

        companion object CREATOR : Parcelable.Creator<TitleDataSource> {
            /**
             * Only a goes into the parcel. A null string is read back as "".
             */
            override fun createFromParcel(parcel: Parcel) = TitleDataSource(parcel.readString() ?: "")
            override fun newArray(size: Int) = arrayOfNulls<TitleDataSource>(size)
        }
    }
}
