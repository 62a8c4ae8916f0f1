/*
 * Builds a Material Scaffold screen from a DyUiResponse. The header goes to HeaderContent in the
 * top bar, the footer to FooterContent in the bottom bar, and the content body to DyUiBodyContent
 * between them. One lazy list state is created here and passed to the body, while a scroll flag
 * derived from it goes to the header, so the header can react to the body's scrolling. Clicks,
 * page loads and refresh requests from all three parts are forwarded unchanged to the caller's
 * callbacks.
 */
package com.zalmevex.airtelwork.task.dynamicUi.ui.compose.main.outer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.zalmevex.airtelwork.task.dynamicUi.data.model.ClickEvent
import com.zalmevex.airtelwork.task.dynamicUi.data.model.DyUiResponse
import com.zalmevex.airtelwork.task.dynamicUi.vm.BaseDyUiViewModel
import com.zalmevex.airtelwork.task.list.data.DyUiError

/**
 * The header title is the title argument when it is not null, otherwise response.header.title.
 */
@Composable
fun DyUiScaffoldComponent(
    response: DyUiResponse,
    model: BaseDyUiViewModel?,
    title: String? = null,
    isCollapsible: Boolean = false,
    isPinned: Boolean,
    onClickNavigationIcon: () -> Unit,  // Pass the navigation click handler
    onTraverseEdge: (ClickEvent) -> Unit,
    onPageLoadRequested: (Int) -> Unit,
    onRefreshPage: () -> Unit,
    dyUiError : DyUiError,
) {
    // The same remembered state must reach both the body list and the scroll flag, or the header
    // would not follow the list the user scrolls.
    val state = rememberLazyListState()

    // The list counts as scrolled once it has moved past its first item or that item is offset
    // by more than 5 px
    val isScrolled = remember {
        // derivedStateOf makes readers recompose only when the boolean flips, not on every pixel:
        // an offset going from 3 to 4 changes nothing, and from 5 to 6 it flips to true.
        derivedStateOf {
            state.firstVisibleItemIndex > 0 || state.firstVisibleItemScrollOffset > 5
        }
    }

    Scaffold(
        topBar = {
            HeaderContent(
                header = response.header,
                title = (title ?: response.header.title),
                isCollapsible = isCollapsible,
                isPinned = isPinned,
                isScrolled = isScrolled,
                onClickNavigationIcon = { onClickNavigationIcon() },
                onTraverseEdge = { onTraverseEdge(it) }
            )
        },
        bottomBar = {
            FooterContent(
                footer = response.footer,
                onTraverseEdge = { onTraverseEdge(it) }
            )
        },
        content = { contentPadding ->
            Box(modifier = Modifier.padding(contentPadding)) {
                // The enclosing Box applies the Scaffold's content padding so the body is not
                // drawn under either bar.
                DyUiBodyContent(
                    contentBody = response.contentBody,
                    model = model,
                    onTraverseEdge = { onTraverseEdge(it) },
                    state = state,
                    onPageLoadRequested = { onPageLoadRequested(it) },
                    onRefreshPage = { onRefreshPage() },
                    dyUiError = dyUiError
                )
            }
        }
    )
}
