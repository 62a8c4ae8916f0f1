/*
 * Builds two full-screen Compose states on a Material Scaffold: an error screen with HeaderContent
 * over ErrorBodyContent, and a loading screen with HeaderContentWhileLoading over an indeterminate
 * progress indicator. Neither composable holds state; each only forwards the caller's navigation
 * and skip callbacks into the header and body.
 */
package com.zalmevex.airtelwork.task.compose.components

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import com.zalmevex.airtelwork.task.landingpage.old_backward_compat.Header
import com.zalmevex.airtelwork.task.landingpage.old_backward_compat.components.ErrorBodyContent
import com.zalmevex.airtelwork.task.landingpage.old_backward_compat.components.HeaderContent
import com.zalmevex.airtelwork.task.landingpage.old_backward_compat.components.HeaderContentWhileLoading

@Composable
fun ErrorContent(
    errorMessage: String,
    title: String? = null,
    onClickNavigationIcon: () -> Unit,
    onSkipButtonClicked: () -> Unit,
    showSkipButton: Boolean = true
) {
    // The header gets an empty Header and a no-op call-to-action, so only navigation and skip taps
    // reach the caller; showSkipButton is passed straight through.
    Scaffold(
        topBar = {
            HeaderContent(
                header = Header(null),
                title = title,
                false,
                onClickNavigationIcon = { onClickNavigationIcon() },
                onClickCta = { /*No-Op */ },
                showSkipButton = showSkipButton
            )
        },
        content = {
            ErrorBodyContent(
                errorMessage = errorMessage,
                onSkipButtonClicked = { onSkipButtonClicked() }
            )
        },
    )
}

@Composable
fun LoadingContent(
    title: String? = null,
    showNavigationIcon: Boolean,
    onClickNavigationIcon: () -> Unit,
) {
    // The body takes no arguments, so every loading screen shows the same indicator whatever title
    // is given.
    Scaffold(
        topBar = {
            HeaderContentWhileLoading(
                title = title,
                showNavigationIcon = showNavigationIcon,
                onClickNavigationIcon = { onClickNavigationIcon() }
            )


        },
        content = { AirtelProgressLoadedIndeterminate() }
    )
}
