package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtil {
    /** The form of TodayStepData.today. */
    const val PATTERN = "yyyy-MM-dd"

    private val WEEK_NAMES = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    fun parse(text: String, pattern: String): Date = SimpleDateFormat(pattern, Locale.CHINA).parse(text)!!

    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(date)

    fun getWeekName(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    }

    /** The weekday names of the last count days, today first. */
    fun getWeekList(count: Int): List<String> {
        val calendar = Calendar.getInstance()
        return List(count) {
            val name = getWeekName(calendar.time)
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            name
        }
    }
}
