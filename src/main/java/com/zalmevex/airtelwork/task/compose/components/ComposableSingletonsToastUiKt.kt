/*
 * Holds one shared Compose lambda that draws a full-width dark grey strip with a small white
 * "Updating." label.
 */
package com.zalmevex.airtelwork.task.compose.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalmevex.airtelwork.task.compose.theme.DarkGrey

internal object ComposableSingletonsToastUiKt {
    /**
     * The AnimatedVisibilityScope receiver means it can only run as AnimatedVisibility content. As
     * a val on an object, the same lambda instance is reused by every caller.
     */
    val toastLambda: @Composable() (AnimatedVisibilityScope.() -> Unit) = {
        Box(Modifier.fillMaxWidth().background(color = DarkGrey), contentAlignment = Alignment.TopStart) {
            // The label sits top-start with 5 dp padding on each side, and the text is a fixed
            // literal.
            Text(
                text = "Updating.",
                modifier = Modifier.padding(5.dp),
                color = Color.White,
                fontSize = 12.sp,
            )
        }
    }
}
