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
    class TitleDataSource(name: String) : AbstractItem(name, null) {

        /**
         * Equality and hash use only the title, so two titles with the same text are equal.
         */
        override fun equals(other: Any?): Boolean {
            return title == (other as? TitleDataSource)?.title
        }

        override fun hashCode(): Int {
            return title?.hashCode() ?: 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
        }

        override fun isEnabled(): Boolean = true

        @LayoutRes
        override fun getLayoutResId(): Int = R.layout.imgly_widget_actionbar_tab

        companion object CREATOR : Parcelable.Creator<TitleDataSource> {
            /**
             * Only the title goes into the parcel. A null string is read back as "".
             */
            override fun createFromParcel(parcel: Parcel) = TitleDataSource(parcel.readString() ?: "")
            override fun newArray(size: Int) = arrayOfNulls<TitleDataSource>(size)
        }
    }
}
