/*
 * A RecyclerView subclass that stores calendar settings as public flags and keeps a private
 * selection tracker keyed by Long. setDates resets that tracker's selection. The two getters read
 * the same keys, once as epoch-millisecond dates and once as Int positions. The tracker is
 * lateinit, so the getters throw until it has been assigned.
 */
package app.calendar.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import app.calendar.selection.CalendarSelectionManager
import java.util.Date

class CalendarView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    var pastDaysCount = 0
    var futureDaysCount = 0
    var includeCurrentDate = false
    var initialPositionIndex = 0
    var multiSelection = false
    private lateinit var selectionTracker: SelectionTracker<Long>
    lateinit var calendarSelectionManager: CalendarSelectionManager
    var deselection = false
    var longPress = false

    lateinit var calendarViewManager: CalendarViewManager
    lateinit var calendarChangesObserver: CalendarChangesObserver

    fun setDates(newDateList: List<Date>) {
        // This guard lets setDates run before the tracker exists; the getters below have no such
        // guard.
        if (::selectionTracker.isInitialized) {
            selectionTracker.also {
                it.clearSelection()
                // With longPress false, key 0 is selected again right after clearing, so one item
                // stays selected.
                if (!longPress)
                    it.select(0)
            }
        }
    }

    fun getDates(): List<Date>? {
        return null
    }

    /**
     * Each key becomes a Date of that many milliseconds, so the key 0 chosen by setDates gives the
     * epoch start.
     */
    fun getSelectedDates(): List<Date> = mutableListOf<Date>().also {
        selectionTracker.selection.forEach { date -> it.add(Date(date)) }
    }

    fun getSelectedIndexes(): List<Int> = mutableListOf<Int>().also {
        // toInt keeps only the low 32 bits of each Long key.
        selectionTracker.selection.forEach { date -> it.add(date.toInt()) }
    }

}
