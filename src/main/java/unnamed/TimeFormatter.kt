/*
 * Three formatters turn a time span into fixed-width text, using Locale.US so the digits stay
 * ASCII: milliseconds as minutes'seconds"hundredths, seconds as minutes:seconds, and milliseconds
 * as hours:minutes:seconds.
 */
package unnamed

import java.util.Locale

/** Time spans as the screens show them. */
object TimeFormatter {
    /** Milliseconds as minutes'seconds"hundredths, e.g. 600000 as 10'00"00. */
    fun format(millis: Long): String {
        // Negative spans are clamped, so they print as 00'00"00.
        val total = millis.coerceAtLeast(0)
        // Minutes are not wrapped at 60, so 3723000 gives 62'03"00.
        return String.format(Locale.US, "%02d'%02d\"%02d", total / 60000, total / 1000 % 60, total / 10 % 100)
    }
}

object TimeFormatUtils {
    /** Seconds as minutes:seconds, e.g. 600 as 10:00. */
    fun formatSeconds(seconds: Int): String = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
}

object DurationFormatter {
    /** Milliseconds as hours:minutes:seconds, e.g. 3723000 as 01:02:03. */
    @JvmStatic
    fun formatDuration(millis: Long): String {
        val seconds = millis / 1000
        // Hours are not wrapped at 24, and leftover milliseconds are dropped, so 999 gives
        // 00:00:00.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
