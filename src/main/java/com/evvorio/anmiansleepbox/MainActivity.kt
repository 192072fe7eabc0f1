/*
 * Sets up the app's activity: it applies the app theme before super.onCreate, makes the window
 * draw behind dark system bars with transparent backgrounds, then shows the Compose UI returned by
 * AppContent.mainScreen().
 */
package com.evvorio.anmiansleepbox

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // 在 super.onCreate 之前设置应用主题。
        setTheme(R.style.Theme_AnmianSleepBox)

        super.onCreate(savedInstanceState)

        // 状态栏与导航栏均使用透明底色的深色样式。
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(0),
            navigationBarStyle = SystemBarStyle.dark(0),
        )

        setContent(content = AppContent.mainScreen())
    }
}
