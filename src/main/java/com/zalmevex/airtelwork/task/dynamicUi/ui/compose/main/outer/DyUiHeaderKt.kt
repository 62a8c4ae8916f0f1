/*
 * Renders a header described by a DyUiHeader: a top app bar with a navigation icon, an optional
 * close button and one icon button per action item, then a thin divider and, while loading, a
 * progress bar. getIconName picks each action's icon from the item's iconUrl, or otherwise from
 * its key or its first event edge's multiDayViewEnabled flag. Tapping an action passes that item's
 * onEvent to the caller.
 */
package com.zalmevex.airtelwork.task.dynamicUi.ui.compose.main.outer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons as MaterialIcons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.zalmevex.airtelwork.task.R
import com.zalmevex.airtelwork.task.compose.Icons
import com.zalmevex.airtelwork.task.compose.theme.grey
import com.zalmevex.airtelwork.task.compose.theme.white
import com.zalmevex.airtelwork.task.dynamicUi.data.model.ClickEvent
import com.zalmevex.airtelwork.task.dynamicUi.data.model.DyUiHeader
import com.zalmevex.airtelwork.task.dynamicUi.data.model.DyUiHeaderItem

@Composable
fun DyUiHeaderActionButtons(header: DyUiHeader, onClick: (DyUiHeaderItem) -> Unit) {
    // A null actionItems list draws no buttons; buttons appear in list order, each labelled for
    // accessibility by its title.
    header.actionItems?.forEach { item: DyUiHeaderItem ->
        IconButton(onClick = { onClick(item) }) {
            Icon(Icons.getIconPainter(getIconName(item)), item.title)
        }
    }
}

// Falls back to a built-in icon name when the item has no icon URL.
fun getIconName(headerItem: DyUiHeaderItem): String {
    // Only the first edge's data is read; dayView stays null when any step of the chain is null or
    // the key is absent, and a non-Boolean value matches neither flag branch.
    val dayView = headerItem.onEvent?.edges?.firstOrNull()?.data?.get("multiDayViewEnabled")

    // Keys are tested before the flag, so with a blank iconUrl, key "search" gives "search_24"
    // even when dayView is true; an unlisted key with dayView false gives "one_day_view"; an
    // unlisted key with no flag gives "error".
    return when {
        headerItem.iconUrl.isNullOrBlank() -> {
            when {
                headerItem.key == "calendarView" -> "gantt_view"
                headerItem.key == "cardViewTaskList" -> "ctl_view"
                headerItem.key == "search" -> "search_24"
                dayView == false -> "one_day_view"
                dayView == true -> "three_day_view"
                else -> "error"
            }
        }
        else -> headerItem.iconUrl
    }
}
/**
 * Elevation comes from isElevated.value, so a caller can pass its own State to raise the bar to 12
 * dp; the default state stays false, giving a flat bar.
 */
@Composable
fun DyUiHeaderComponent(
    header: DyUiHeader,
    title: String? = null,
    isLoading: Boolean,
    isLoaded: Boolean,
    isElevated: State<Boolean> = mutableStateOf(false),
    onClickNavigationIcon: () -> Unit,
    onClickHeaderActionItem: (ClickEvent) -> Unit,
    showHamburger: Boolean = true,
    showSearchCross: Boolean = false,
    onClickSearchCrossIcon: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        TopAppBar(
            title = { Text(text = title ?: "", maxLines = 2) },
            navigationIcon = {
                IconButton(onClick = {
                    onClickNavigationIcon()
                }) {
                    // Only the icon changes between hamburger and back arrow; both call
                    // onClickNavigationIcon.
                    if (showHamburger) {
                        Icon(painter = painterResource(R.drawable.ic_landing_page_hamburger), "")
                    } else {
                        Icon(MaterialIcons.Default.ArrowBack, "")
                    }
                }
            },
            actions = {
                if (showSearchCross) {
                    IconButton(onClick = {
                        onClickSearchCrossIcon()
                    }) {
                        Icon(MaterialIcons.Default.Close, "")
                    }
                }

                DyUiHeaderActionButtons(header) {
                    // Items without an onEvent are ignored when tapped.
                    val event = it.onEvent ?: return@DyUiHeaderActionButtons
                    onClickHeaderActionItem(event)
                }
            },
            backgroundColor = white,
            contentColor = Color.Black,
            elevation = if (isElevated.value) 12.dp else 0.dp
        )

        Divider(
            modifier = Modifier
                .height(0.2.dp)
                .background(grey)
                .shadow(5.dp)
        )

        // The bar shows only while loading and not yet loaded, so isLoaded true hides it even if
        // isLoading is still true.
        if (isLoading && !isLoaded) {
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth(),
                color = Color.Black
            )
        }
    }

}
