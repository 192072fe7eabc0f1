/*
 * Bedtime reminder and wake window settings. Saving stores them through SleepStore and sets the
 * alarms again; the values shown are read anew whenever the screen resumes.
 */
package com.evvorio.anmiansleepbox.ui.screens.sleep

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.evvorio.anmiansleepbox.data.reminder.SleepReminder
import com.evvorio.anmiansleepbox.data.sleep.SleepStore

/**
 * Minutes of the day as zero-padded text: 450 gives "07:30".
 */
private fun hhmm(minutes: Int) = "%02d:%02d".format(minutes / 60, minutes % 60)

/** Minutes of the day of "HH:mm", or null. */
private fun minutesOf(text: String): Int? {
    // Each side of the colon is trimmed before parsing, so " 7 : 5 " gives 425. "24:00" and
    // "07:30:00" give null, the first by range and the second because it has three parts.
    val parts = text.split(":").map { it.trim().toIntOrNull() }
    val h = parts.getOrNull(0)
    val m = parts.getOrNull(1)
    return if (parts.size == 2 && h != null && m != null && h in 0..23 && m in 0..59) h * 60 + m else null
}

/**
 * A label that fills the row, with a switch at its end; onChange receives the switch's new state.
 */
@Composable
private fun Toggle(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        Switch(checked, onChange)
    }
}

/**
 * Every field is remembered under loaded, so each resume re-reads the store and drops edits that
 * were not saved.
 */
@Composable
fun ReminderSettingsScreen() {
    val context = LocalContext.current
    val store = SleepStore.INSTANCE
    var loaded by remember { mutableIntStateOf(0) }
    var remind by remember(loaded) { mutableStateOf(store.isReminderEnabled()) }
    var smart by remember(loaded) { mutableStateOf(store.isRemindSmart()) }
    var remindAt by remember(loaded) { mutableStateOf(hhmm(store.getRemindHour() * 60 + store.getRemindMinute())) }
    var wake by remember(loaded) { mutableStateOf(store.isWakeWindowEnabled()) }
    var wakeStart by remember(loaded) { mutableStateOf(hhmm(store.getWakeWindowStart())) }
    var wakeEnd by remember(loaded) { mutableStateOf(hhmm(store.getWakeWindowEnd())) }
    val owner = LocalLifecycleOwner.current
    // Keyed by owner, so the observer is added again only if the lifecycle owner changes. Each
    // ON_RESUME increments loaded. The effect hands owner and observer to
    // ReminderSettingsDisposable.
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) loaded++ }
        owner.lifecycle.addObserver(observer)
        ReminderSettingsDisposable(owner, observer)
    }
    // Parsed on each recomposition. The button is enabled only when all three parse, so the !! in
    // its click never meets null.
    val at = minutesOf(remindAt)
    val start = minutesOf(wakeStart)
    val end = minutesOf(wakeEnd)
    Column(Modifier.padding(16.dp)) {
        Toggle("入睡提醒", remind) { remind = it }
        OutlinedTextField(remindAt, { remindAt = it }, label = { Text("提醒时间 HH:mm") })
        Toggle("智能建议", smart) { smart = it }
        Toggle("起床窗口", wake) { wake = it }
        OutlinedTextField(wakeStart, { wakeStart = it }, label = { Text("窗口开始 HH:mm") })
        OutlinedTextField(wakeEnd, { wakeEnd = it }, label = { Text("窗口结束 HH:mm") })
        // The settings are stored before scheduling, because both schedule calls read them back
        // from the store. For example, 1350 is saved as hour 22, minute 30. Times are stored even
        // when a switch is off, and scheduling then cancels that alarm.
        Button(enabled = at != null && start != null && end != null, onClick = {
            store.saveReminder(remind, at!! / 60, at % 60, smart)
            store.saveWakeWindow(wake, start!!, end!!)
            SleepReminder.INSTANCE.scheduleReminder(context)
            SleepReminder.INSTANCE.scheduleWakeAlarm(context)
        }) { Text("保存") }
    }
}
