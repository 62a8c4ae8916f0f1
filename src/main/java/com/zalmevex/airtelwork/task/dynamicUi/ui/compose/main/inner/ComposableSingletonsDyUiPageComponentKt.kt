/*
 * Keeps two composable lambdas in static fields: one as lazy-list item content, one as a row's
 * content showing the clear-all-filters string coloured by getColor("#000000").
 */
package com.zalmevex.airtelwork.task.dynamicUi.ui.compose.main.inner

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalmevex.airtelwork.task.R

internal object ComposableSingletonsDyUiPageComponentKt {

  /**
   * Points at the lambda held by ComposableSingletonsDyUiPageComponent1, so its body lives there.
   */
  @JvmField
  val lambda1: @Composable LazyItemScope.() -> Unit =
    ComposableSingletonsDyUiPageComponent1

  /** Content of the "clear all filters" outlined button. */
  @JvmField
  val lambda2: @Composable RowScope.() -> Unit =
    {
      Text(
        text = stringResource(R.string.clear_all_filters),
        color = getColor("#000000")
      )
    }
}
