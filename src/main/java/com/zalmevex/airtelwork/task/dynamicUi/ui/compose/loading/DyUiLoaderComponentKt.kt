package com.zalmevex.airtelwork.task.dynamicUi.ui.compose.loading

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import com.zalmevex.airtelwork.task.compose.components.AirtelProgressLoadedIndeterminate
import com.zalmevex.airtelwork.task.dynamicUi.ui.compose.main.inner.HeaderContentWhileLoading

/** Full-screen loading state: the loading header on top and an indeterminate progress loader as content. */
@Composable
fun DyUiLoadingComponent(subTitle: String? = null, hideBackButton: Boolean, onClickNavigationIcon: () -> Unit) {
    // The header stays visible while loading, so navigation remains available unless
    // hideBackButton is set; a null subTitle is passed through unchanged.
    Scaffold(
        topBar = {
            HeaderContentWhileLoading(subTitle, hideBackButton = hideBackButton, onClickNavigationIcon)
        },
        content = {
            AirtelProgressLoadedIndeterminate()
        }
    )
}
