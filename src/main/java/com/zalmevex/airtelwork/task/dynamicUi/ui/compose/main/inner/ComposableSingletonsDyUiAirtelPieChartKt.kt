/*
 * Holds one empty composable lambda in a static field, so one instance is reused.
 */
package com.zalmevex.airtelwork.task.dynamicUi.ui.compose.main.inner

import androidx.compose.runtime.Composable

internal object ComposableSingletonsDyUiAirtelPieChartKt {

  /** Empty composable content. */
  @JvmField
  val lambda1: @Composable () -> Unit = {}
}
