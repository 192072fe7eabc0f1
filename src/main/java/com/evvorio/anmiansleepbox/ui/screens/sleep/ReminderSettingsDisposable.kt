/*
 * Ends a lifecycle subscription for a Compose DisposableEffect: dispose() detaches the stored
 * observer from the owner's lifecycle, so it receives no further lifecycle events.
 */
package com.evvorio.anmiansleepbox.ui.screens.sleep

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ReminderSettingsDisposable(
    val owner: LifecycleOwner,
    val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
