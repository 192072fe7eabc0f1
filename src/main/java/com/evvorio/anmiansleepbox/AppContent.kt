/*
 * The main screen: a row of section tabs over the section's list. A start from the reminder
 * notification ("extra_from_reminder") opens tonight's section.
 */
package com.evvorio.anmiansleepbox

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.evvorio.anmiansleepbox.ui.screens.BreathingScreen
import com.evvorio.anmiansleepbox.ui.screens.CaffeineScreen
import com.evvorio.anmiansleepbox.ui.screens.LogScreen
import com.evvorio.anmiansleepbox.ui.screens.SoundScreen
import com.evvorio.anmiansleepbox.ui.screens.TonightScreen
import com.evvorio.anmiansleepbox.ui.screens.WorryScreen
import com.evvorio.anmiansleepbox.ui.screens.sleep.ReminderSettingsScreen

/**
 * Holds the tab titles and the builder of the main screen's content; nothing in it changes after
 * load.
 */
object AppContent {
    /**
     * Each title's position is the tab index that the when below maps to a screen, so reordering
     * this list must be matched there; the seventh title, index 6, falls to the else branch.
     */
    private val sections = listOf("睡眠记录", "今晚", "声音", "咖啡因", "烦恼", "呼吸", "提醒")

    /**
     * Returns a lambda rather than being a composable itself. It casts LocalContext to Activity,
     * so it must run as an activity's content or the cast throws. The extra only sets the first
     * tab. On recreation, rememberSaveable restores the tab last chosen, so a later reminder start
     * reaching the same activity instance does not switch tabs.
     */
    fun mainScreen(): @Composable () -> Unit = {
        val fromReminder = (LocalContext.current as Activity).intent.getBooleanExtra("extra_from_reminder", false)
        var tab by rememberSaveable { mutableIntStateOf(if (fromReminder) 1 else 0) }
        MaterialTheme(colorScheme = darkColorScheme()) {
            Surface(Modifier.fillMaxSize()) {
                Column(Modifier.statusBarsPadding()) {
                    ScrollableTabRow(selectedTabIndex = tab) {
                        sections.forEachIndexed { i, name ->
                            Tab(selected = tab == i, onClick = { tab = i }, text = { Text(name) })
                        }
                    }
                    // Any index past 5 shows the reminder settings; with seven titles that can
                    // only be 6.
                    when (tab) {
                        0 -> LogScreen()
                        1 -> TonightScreen()
                        2 -> SoundScreen()
                        3 -> CaffeineScreen()
                        4 -> WorryScreen()
                        5 -> BreathingScreen()
                        else -> ReminderSettingsScreen()
                    }
                }
            }
        }
    }
}
