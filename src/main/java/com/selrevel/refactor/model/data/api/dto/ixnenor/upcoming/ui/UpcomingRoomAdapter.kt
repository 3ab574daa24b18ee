/*
 * Shows upcoming rooms in a RecyclerView, one row per UpcomingRoom, with a title, a formatted
 * next-date line and a check mark on the selected row. The adapter keeps no selection state. Each
 * bind asks the callbacks whether a room is selected. A row tap reports the room to the callbacks
 * and then redraws every row. Day and month names come from string resources through the
 * callbacks, so the adapter needs no Context of its own.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.upcoming.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.ixnenor.upcoming.model.UpcomingRoom
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import unnamed.AdapterUpcomingRoomBinding
import app.anim.hide
import app.anim.show

/**
 * The list is read by position on every bind and by size in getItemCount, so any change made to it
 * from outside needs a matching notify call to keep the rows in step.
 */
class UpcomingRoomAdapter(
    private val upcomingRooms: ArrayList<UpcomingRoom>,
    private val callbacks: UpcomingRoomAdapterCallbacks
) : RecyclerView.Adapter<UpcomingRoomAdapter.UpcomingRoomViewHolder>() {

    /**
     * The host screen implements this interface. isSelected is called once per bind and must
     * reflect the latest onSelectUpcomingRoom call, or the check marks come out wrong.
     */
    interface UpcomingRoomAdapterCallbacks {
        fun getString(stringId: Int): String
        fun isSelected(id: String): Boolean
        fun onSelectUpcomingRoom(upcomingRoom: UpcomingRoom)
    }

    /**
     * These alias Calendar's values and serve as branch keys below. DAY_OF_WEEK runs from SUNDAY
     * as 1 to SATURDAY as 7, while MONTH is zero-based, so JANUARY is 0 and DECEMBER is 11.
     */
    companion object {
        const val SUNDAY = Calendar.SUNDAY
        const val MONDAY = Calendar.MONDAY
        const val TUESDAY = Calendar.TUESDAY
        const val WEDNESDAY = Calendar.WEDNESDAY
        const val THURSDAY = Calendar.THURSDAY
        const val FRIDAY = Calendar.FRIDAY
        const val SATURDAY = Calendar.SATURDAY

        const val JANUARY = Calendar.JANUARY
        const val FEBRUARY = Calendar.FEBRUARY
        const val MARCH = Calendar.MARCH
        const val APRIL = Calendar.APRIL
        const val MAY = Calendar.MAY
        const val JUNE = Calendar.JUNE
        const val JULY = Calendar.JULY
        const val AUGUST = Calendar.AUGUST
        const val SEPTEMBER = Calendar.SEPTEMBER
        const val OCTOBER = Calendar.OCTOBER
        const val NOVEMBER = Calendar.NOVEMBER
        const val DECEMBER = Calendar.DECEMBER
    }

    override fun getItemCount(): Int {
        return upcomingRooms.size
    }

    override fun onBindViewHolder(holder: UpcomingRoomViewHolder, position: Int) {
        val upcomingRoom = upcomingRooms[position]
        holder.bind(upcomingRoom)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpcomingRoomViewHolder {
        val binding = AdapterUpcomingRoomBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return UpcomingRoomViewHolder(binding)
    }

    inner class UpcomingRoomViewHolder(
        private val binding: AdapterUpcomingRoomBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(upcomingRoom: UpcomingRoom) {
            // The listener is set on every bind because row views are recycled, and a listener
            // left over from an earlier bind would report the room that row used to show.
            binding.root.setOnClickListener {
                callbacks.onSelectUpcomingRoom(upcomingRoom)
                // Every row is rebound, so each asks isSelected again after the selection callback
                // has run, and the row that was checked before can lose its mark.
                notifyDataSetChanged()
            }
            val title = upcomingRoom.attributes.title
            binding.title.text = title
            // A missing dateNext leaves the date line blank and skips setupTime altogether.
            val date = if (upcomingRoom.attributes.dateNext != null) {
                setupTime(upcomingRoom.attributes.dateNext!!)
            } else {
                ""
            }
            binding.date.text = date
            val selected = callbacks.isSelected(upcomingRoom.id)
            // Check visibility and both text colours are set in each branch because a recycled
            // view may still carry the other state's look.
            binding.apply {
                if (selected) {
                    check.show()
                    this.title.setTextColor(root.resources.getColor(R.color.color_black))
                    this.date.setTextColor(root.resources.getColor(R.color.color_grey_700))
                } else {
                    check.hide()
                    this.title.setTextColor(root.resources.getColor(R.color.color_grey_700))
                    this.date.setTextColor(root.resources.getColor(R.color.color_grey_500))
                }
            }
        }

        /**
         * Maps a Calendar.DAY_OF_WEEK value to its short-name string resource; for example, 2
         * gives the Monday label.
         */
        fun getDayLabel(dayOnTheWeek: Int): String {
            val stringId = when (dayOnTheWeek) {
                SUNDAY -> R.string.day_sunday_short
                MONDAY -> R.string.day_monday_short
                TUESDAY -> R.string.day_tuesday_short
                WEDNESDAY -> R.string.day_wednesday_short
                THURSDAY -> R.string.day_thursday_short
                FRIDAY -> R.string.day_friday_short
                SATURDAY -> R.string.day_saturday_short
                else -> 0
            }
            return callbacks.getString(stringId)
        }

        /**
         * Maps a zero-based Calendar.MONTH value to its short-name string resource, so 0 gives
         * January's label and 11 gives December's.
         */
        fun getMonthLabel(monthOnTheYear: Int): String {
            val stringId = when (monthOnTheYear) {
                JANUARY -> R.string.month_january_short
                FEBRUARY -> R.string.month_february_short
                MARCH -> R.string.month_march_short
                APRIL -> R.string.month_april_short
                MAY -> R.string.month_may_short
                JUNE -> R.string.month_june_short
                JULY -> R.string.month_july_short
                AUGUST -> R.string.month_august_short
                SEPTEMBER -> R.string.month_september_short
                OCTOBER -> R.string.month_october_short
                NOVEMBER -> R.string.month_november_short
                DECEMBER -> R.string.month_december_short
                else -> 0
            }
            return callbacks.getString(stringId)
        }

        // Formats a server timestamp as " <day> <date> <month> <year> | hh:mm AM/PM"; empty if it can't be parsed
        fun setupTime(date: String): String {
            return try {
                // The Z pattern letter reads a numeric offset such as +0530, and the parsed Date
                // is a single instant whatever offset was written.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
                val date = simpleDateFormat.parse(date)
                // Calendar.getInstance uses the device's default time zone, so every label shows
                // local wall-clock time rather than the time in the string's own offset.
                val calendar = Calendar.getInstance()

                calendar.time = date

                val dayLabel = getDayLabel(calendar[Calendar.DAY_OF_WEEK])
                val dateLabel = calendar[Calendar.DATE]
                val monthLabel = getMonthLabel(calendar[Calendar.MONTH])
                val yearLabel = calendar[Calendar.YEAR]

                // Calendar.HOUR reports twelve o'clock as 0
                val hourLabel = calendar[Calendar.HOUR].let { if (it == 0) 12 else it }
                val minuteLabel = calendar[Calendar.MINUTE]
                // Both parts are padded to two digits: an instant at 13:05 local time gives HOUR 1
                // and MINUTE 5, which become "01" and "05", and AM_PM marks it PM, so the result
                // ends in "01:05 PM".
                val calendarMinuteLabel = if (minuteLabel < 10) "0$minuteLabel" else minuteLabel.toString()
                val calendarHourLabel = if (hourLabel < 10) "0$hourLabel" else hourLabel.toString()
                val calendarTime = ":$calendarMinuteLabel"
                // The day of the month is not padded, so the fifth shows as 5.
                val calendarDate = "${dayLabel} ${dateLabel} ${monthLabel} ${yearLabel}"
                val isAM = calendar[Calendar.AM_PM] == Calendar.AM
                val typeTime = if (isAM) "AM" else "PM"

                " $calendarDate | $calendarHourLabel$calendarTime ${typeTime}"
            } catch (exception: Exception) {
                // Any failure, in parsing or in a label lookup, is only logged, and the row shows
                // an empty date line.
                exception.printStackTrace()
                ""
            }
        }
    }
}
