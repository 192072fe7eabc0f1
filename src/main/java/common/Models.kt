/*
 * The records SleepStore keeps as JSON through Gson, and DayLabels, the day keys of SleepLog.
 */
package common

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** One night: times in epoch milliseconds, quality 1 to 5. */
class SleepLog(
    val id: Long,
    val dayKey: String,
    val bedTime: Long,
    val startTime: Long,
    val endTime: Long,
    val awakenings: Int,
    val quality: Int,
    val tags: List<String>,
)

/** A monitored night; createdAt orders the list, newest first. */
class NightMonitor(
    val id: Long,
    val startTime: Long,
    val endTime: Long,
    val durationSeconds: Int,
    val movement: Float,
    val noiseDb: Float,
    val awakenings: Int,
    val efficiency: Float,
    val cycles: Int,
    val stages: List<Float>,
    val timeline: List<Float>,
    val soundName: String,
    val score: Int,
    val isDemo: Boolean,
) {
    val createdAt: Long = System.currentTimeMillis()
}

/** A started bedtime session. */
class SleepSession(val id: Long, val startTime: Long)

/** A named sound mix; a higher order comes first. */
class SoundProfile(val name: String, val volumes: Map<String, Float>, val order: Long)

class Caffeine(val name: String, val mg: Int, val timestamp: Long)

/** Seconds of each breathing phase. */
class BreathPattern(val name: String, val inhale: Int, val hold: Int, val exhale: Int)

object DayLabels {
    /** The yyyy-MM-dd key of the day daysBack days before today. */
    fun label(daysBack: Int): String {
        val day = Calendar.getInstance()
        day.add(Calendar.DAY_OF_YEAR, -daysBack)
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.time)
    }
}
