/*
 * The main screen's sections, each a plain list read from SleepStore with a form that writes back
 * through it. A change bumps the section's version, which reloads its list.
 */
package com.evvorio.anmiansleepbox.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.evvorio.anmiansleepbox.data.sleep.SleepStore
import common.BreathPattern
import common.Caffeine
import common.DayLabels
import common.NightMonitor
import common.SleepLog
import common.SleepSession
import common.SoundProfile
import common.Worry
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Every section reads and writes through this one shared store; some of its calls take a Context
 * and others do not.
 */
private val store = SleepStore.INSTANCE

/**
 * Formats epoch milliseconds in the device's default time zone; Locale.US keeps the digits ASCII
 * whatever the system language. A new formatter is built on each call.
 */
private fun clock(millis: Long) = SimpleDateFormat("MM-dd HH:mm", Locale.US).format(Date(millis))

/**
 * Whole hours, then the leftover minutes, with seconds truncated: 5400000 gives "1 小时 30 分". Hours
 * do not wrap, so 90000000 gives 25 hours.
 */
private fun span(millis: Long) = "${millis / 3600000} 小时 ${millis / 60000 % 60} 分"

/**
 * A padded LazyColumn; each screen fills it through LazyListScope with item and items blocks.
 */
@Composable
private fun Section(content: androidx.compose.foundation.lazy.LazyListScope.() -> Unit) {
    LazyColumn(Modifier.padding(16.dp), content = content)
}

/**
 * The text takes the remaining width through weight, and the button appears only when action is
 * non-null. onAction defaults to doing nothing.
 */
@Composable
private fun Line(text: String, action: String? = null, onAction: () -> Unit = {}) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text, Modifier.weight(1f))
        if (action != null) TextButton(onClick = onAction) { Text(action) }
    }
}

/**
 * Each section follows one pattern. Its lists are remembered under version, and every write
 * increments version, which discards the remembered lists and reads them again from the store.
 */
@Composable
fun LogScreen() {
    val context = LocalContext.current
    var version by remember { mutableIntStateOf(0) }
    // logs is the snapshot taken at this version. The add button appends to that snapshot and
    // saves the whole list back.
    val logs = remember(version) { store.loadLogs(context) }
    var minutes by remember { mutableStateOf("") }
    Section {
        item {
            OutlinedTextField(minutes, { minutes = it }, label = { Text("昨晚睡了多少分钟") })
            // For "480", end is now and start is 28800000 ms earlier. bedTime is set equal to
            // startTime, so such a log adds zero to the fall-asleep average in
            // SleepReminder.formatAdvice. The day key is yesterday's, awakenings 0, quality 3,
            // with no tags.
            Row {
                // Only a whole number of minutes makes a log.
                Button(enabled = minutes.toIntOrNull() != null, onClick = {
                    val end = System.currentTimeMillis()
                    val start = end - minutes.toInt() * 60000L
                    store.saveLogs(context, logs + SleepLog(store.nextId(), DayLabels.label(1), start, start, end, 0, 3, emptyList()))
                    minutes = ""
                    version++
                }) { Text("添加记录") }
                // The clear button shows only when hasUserData returns true; the version bump
                // after clearing reloads the list.
                if (store.hasUserData(context)) {
                    TextButton(onClick = { store.clearDemoData(context); version++ }) { Text("清除示例数据") }
                }
            }
        }
        // Each row shows the stored day key and endTime minus startTime.
        items(logs) { Line("${it.dayKey}  睡了 ${span(it.endTime - it.startTime)}") }
    }
}

@Composable
fun TonightScreen() {
    val context = LocalContext.current
    var version by remember { mutableIntStateOf(0) }
    // Sessions and monitors share one version, so any write here reloads both lists.
    val sessions = remember(version) { store.loadSessions(context) }
    val monitors = remember(version) { store.loadMonitors(context) }
    Section {
        item {
            Row {
                Button(onClick = {
                    store.addSession(context, SleepSession(store.nextId(), System.currentTimeMillis()))
                    version++
                }) { Text("开始今晚") }
                // start comes from the first session in the store's order. The monitor stores the
                // span in whole seconds and counts cycles as whole 90-minute spans (5400000 ms).
                // With no session, 28800000 ms gives 28800 seconds and 5 cycles, since 5.33
                // truncates. Every other measurement is zero or empty.
                TextButton(onClick = {
                    // The night since the latest session, or the last eight hours without one.
                    val end = System.currentTimeMillis()
                    val start = sessions.firstOrNull()?.startTime ?: (end - 8 * 3600000L)
                    store.addMonitor(context, NightMonitor(store.nextId(), start, end, ((end - start) / 1000).toInt(),
                        0f, 0f, 0, 0f, ((end - start) / 5400000L).toInt(), emptyList(), emptyList(), "", 0, false))
                    version++
                }) { Text("结束并记录监测") }
            }
        }
        items(sessions) { Line("开始于 ${clock(it.startTime)}") }
        // Deletion goes by the monitor's id, not by its position in the list.
        items(monitors) { m ->
            Line("监测 ${clock(m.startTime)}  ${span(m.durationSeconds * 1000L)}  ${m.soundName}", "删除") {
                store.deleteMonitor(context, m.id)
                version++
            }
        }
    }
}

/**
 * These store calls take no Context. volumes maps a sound name to a level from 0 to 1.
 */
@Composable
fun SoundScreen() {
    var version by remember { mutableIntStateOf(0) }
    val profiles = remember(version) { store.loadSoundProfiles() }
    val volumes = remember(version) { store.loadMixerVolumes() }
    var name by remember { mutableStateOf("") }
    Section {
        // These three names are the only keys the sliders write. A name missing from the map shows
        // 0% and a slider at 0; a level of 0.5 shows 50%.
        items(listOf("雨声", "海浪", "白噪音")) { sound ->
            Column {
                Text("$sound ${((volumes[sound] ?: 0f) * 100).toInt()}%")
                // Every drag step saves the whole map with this one key replaced, then bumps
                // version, so the map is read back from the store on each change.
                Slider(volumes[sound] ?: 0f, { store.saveMixerVolumes(volumes + (sound to it)); version++ })
            }
        }
        item {
            OutlinedTextField(name, { name = it }, label = { Text("混音名称") })
            // The profile keeps the trimmed name and the current volumes snapshot. Its order is
            // the save time, so by the rule in Models a later profile sorts first. Deletion below
            // goes by name.
            Button(enabled = name.isNotBlank(), onClick = {
                store.saveSoundProfile(SoundProfile(name.trim(), volumes, System.currentTimeMillis()))
                name = ""
                version++
            }) { Text("保存混音") }
        }
        items(profiles) { p ->
            Line(p.name, "删除") {
                store.deleteSoundProfile(p.name)
                version++
            }
        }
    }
}

@Composable
fun CaffeineScreen() {
    val context = LocalContext.current
    var version by remember { mutableIntStateOf(0) }
    // Entries are shown in the order the store returns them.
    val entries = remember(version) { store.loadCaffeine(context) }
    var mg by remember { mutableStateOf("") }
    Section {
        item {
            OutlinedTextField(mg, { mg = it }, label = { Text("咖啡因（毫克）") })
            // Every entry is named "咖啡". The whole list, with the new entry appended, is passed to
            // saveRecentCaffeine.
            Button(enabled = mg.toIntOrNull() != null, onClick = {
                store.saveRecentCaffeine(context, entries + Caffeine("咖啡", mg.toInt(), System.currentTimeMillis()))
                mg = ""
                version++
            }) { Text("添加") }
        }
        items(entries) { Line("${clock(it.timestamp)}  ${it.name} ${it.mg} mg") }
    }
}

@Composable
fun WorryScreen() {
    var version by remember { mutableIntStateOf(0) }
    val worries = remember(version) { store.loadWorries() }
    var text by remember { mutableStateOf("") }
    var plan by remember { mutableStateOf("") }
    Section {
        item {
            OutlinedTextField(text, { text = it }, label = { Text("在担心什么") })
            OutlinedTextField(plan, { plan = it }, label = { Text("明天可以做什么") })
            // Only the worry text is required; the plan may be blank. A new worry gets level 0 and
            // starts not done.
            Button(enabled = text.isNotBlank(), onClick = {
                val now = System.currentTimeMillis()
                store.addWorry(Worry(store.nextId(), now, text.trim(), plan.trim(), 0, false))
                text = ""
                plan = ""
                version++
            }) { Text("写下") }
        }
        items(worries) { w ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The checkbox toggles through the store by id, and the version bump reloads the
                // list to show the new state.
                Checkbox(w.isDone, { store.toggleWorry(w.id); version++ })
                Line("${w.text}  ${w.plan}", "删除") {
                    store.deleteWorry(w.id)
                    version++
                }
            }
        }
    }
}

@Composable
fun BreathingScreen() {
    var version by remember { mutableIntStateOf(0) }
    val patterns = remember(version) { store.loadBreathPatterns() }
    // The draft is read once, with no version key, and only seeds the fields' first values;
    // without a draft they start as an empty name and "4-7-8".
    val draft = remember { store.loadBreathPatternDraft() }
    var name by remember { mutableStateOf(draft?.name ?: "") }
    var phases by remember { mutableStateOf(draft?.let { "${it.inhale}-${it.hold}-${it.exhale}" } ?: "4-7-8") }
    // Recomputed on each recomposition. "4-7-8" gives [4, 7, 8]. "4-x-8" drops the x and leaves
    // two numbers, and "4-7-8-2" gives four, so neither enables the buttons.
    val seconds = phases.split("-").mapNotNull { it.trim().toIntOrNull() }
    // Indexes seconds directly, so it must only be called when seconds has exactly three entries,
    // as the complete check ensures.
    fun pattern() = BreathPattern(name.trim(), seconds[0], seconds[1], seconds[2])
    Section {
        item {
            OutlinedTextField(name, { name = it }, label = { Text("名称") })
            OutlinedTextField(phases, { phases = it }, label = { Text("吸-停-呼（秒）") })
            Row {
                // A pattern needs a name and three whole seconds.
                val complete = name.isNotBlank() && seconds.size == 3
                // Saving bumps version to reload the list. Saving a draft does not, since the list
                // does not show drafts.
                Button(enabled = complete, onClick = { store.saveBreathPattern(pattern()); version++ }) { Text("保存") }
                TextButton(enabled = complete, onClick = { store.saveBreathPatternDraft(pattern()) }) { Text("存为草稿") }
            }
        }
        items(patterns) { p ->
            Line("${p.name}  ${p.inhale}-${p.hold}-${p.exhale}", "删除") {
                // Deletion goes by name, so the name serves as the pattern's key here.
                store.deleteBreathPattern(p.name)
                version++
            }
        }
    }
}
