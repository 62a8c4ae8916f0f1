/*
 * Shows a full-screen error state: a Scaffold whose top bar is the shared dynamic-UI header and
 * whose content is a centered icon, message and "Proceed" button. DyUiErrorComponent builds the
 * frame and hands its callbacks to both parts, so the header's skip action and the body button
 * both call the same onSkipButtonClicked. The navigation callback reaches only the header. No
 * state is kept; each recomposition rebuilds the screen from the parameters.
 */
package com.zalmevex.airtelwork.task.dynamicUi.ui.compose.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalmevex.airtelwork.task.R
import com.zalmevex.airtelwork.task.compose.theme.offWhite
import com.zalmevex.airtelwork.task.dynamicUi.data.model.DyUiHeader
import com.zalmevex.airtelwork.task.dynamicUi.ui.compose.main.outer.DyUiHeaderComponent

/**
 * Centers one column on an offWhite background that fills all the space the Scaffold content slot
 * gives it.
 */
@Composable
fun DyUiErrorBodyComponent(msg: String, onSkipButtonClicked: () -> Unit) {
    Box(
        modifier = Modifier
            .background(offWhite)
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Image(
                painter = painterResource(id = R.drawable.ic_error_24),
                contentDescription = "Warning",
                modifier = Modifier.padding(16.dp)
            )

            // Centered text with 24dp side padding wraps long messages inside the screen; an empty
            // msg still leaves the icon and button in place.
            Text(
                text = msg,
                modifier = Modifier.padding(horizontal = 24.dp),
                style = TextStyle(
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center
                )
            )

            // Shown whatever showSkipButton is, since that flag only reaches the header; this
            // button always leads to onSkipButtonClicked.
            Button(onClick = onSkipButtonClicked, modifier = Modifier.padding(16.dp)) {
                Text("Proceed")
            }
        }
    }
}

/**
 * The title defaults to null and goes only to the header, never to the body.
 */
@Composable
fun DyUiErrorComponent(
    errorMessage: String,
    title: String? = null,
    onClickNavigationIcon: () -> Unit,
    onSkipButtonClicked: () -> Unit,
    showSkipButton: Boolean = true
) {
    // Header events other than navigation and skip are dropped by the empty onClickEvent lambda.
    Scaffold(
        topBar = {
            DyUiHeaderComponent(
                DyUiHeader("", null, null), title, false, false,
                onClickNavigationIcon = {
                    onClickNavigationIcon.invoke()
                },
                onClickEvent = {},
                showSkipButton = showSkipButton,
                onSkipClicked = { onSkipButtonClicked.invoke() }
            )
        },
        content = {
            DyUiErrorBodyComponent(
                errorMessage,
                {
                    // Forwards to the caller's callback, the same one the header's onSkipClicked
                    // uses.
                    onSkipButtonClicked.invoke()
                }
            )

        })

}
