/*
 * Draws the building blocks of a screen described by data models: a top bar with optional action
 * icons and a loading bar, a bottom row of tappable footer items, a full-screen error view, and a
 * body whose drawing is handed to DyUiBodyMapper. Clicks are not acted on here. Each item's
 * onEvent, when it has one, is passed up through onTraverseEdge or onClickHeaderActionItem, so the
 * caller decides what happens. The only state read here is the elevated flag and the list scroll
 * state that callers pass in.
 */
package com.zalmevex.airtelwork.task.dynamicUi.ui.compose.main.outer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons as MaterialIcons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalmevex.airtelwork.task.R
import com.zalmevex.airtelwork.task.compose.Icons
import com.zalmevex.airtelwork.task.compose.theme.offWhite
import com.zalmevex.airtelwork.task.compose.theme.offWhiteDark
import com.zalmevex.airtelwork.task.dynamicUi.data.model.ClickEvent
import com.zalmevex.airtelwork.task.dynamicUi.data.model.DyUiBody
import com.zalmevex.airtelwork.task.dynamicUi.data.model.DyUiFooter
import com.zalmevex.airtelwork.task.dynamicUi.data.model.DyUiHeader
import com.zalmevex.airtelwork.task.dynamicUi.data.model.DyUiHeaderItem
import com.zalmevex.airtelwork.task.dynamicUi.ui.compose.main.inner.DyUiBodyMapper
import com.zalmevex.airtelwork.task.dynamicUi.vm.BaseDyUiViewModel
import com.zalmevex.airtelwork.task.list.data.DyUiError

@Composable
fun DyUiBodyContent(
  contentBody: DyUiBody,
  model: BaseDyUiViewModel?,
  onTraverseEdge: (ClickEvent) -> Unit,
  state: LazyListState = rememberLazyListState(),
  onPageLoadRequested: (Int?) -> Unit,
  onRefreshPage: () -> Unit,
  dyUiError: DyUiError
) {
  // DyUiBodyMapper is called with positional arguments, so their order must match its parameters.
  // The page-load lambda forwards the nullable page unchanged. The refresh lambda drops its Int
  // argument. The last two slots get null and an empty lambda.
  DyUiBodyMapper(
      contentBody,
      model,
      state,
      onTraverseEdge,
      { page: Int? -> onPageLoadRequested(page) },
      { _: Int -> onRefreshPage() },
      dyUiError,
      null,
      { _: Int -> }
  )
}

@Composable
fun FooterContent(footer: DyUiFooter, onTraverseEdge: (ClickEvent) -> Unit) {
  // A null or empty footer list draws nothing at all, not even the white card.
  if (!footer.items.isNullOrEmpty()) {
    Card(modifier = Modifier.fillMaxWidth(), backgroundColor = Color.White, elevation = 10.dp) {
      Row(
          modifier = Modifier.fillMaxWidth().padding(8.dp),
          horizontalArrangement = Arrangement.SpaceEvenly,
          verticalAlignment = Alignment.CenterVertically
      ) {
        // weight(1f) on each Column gives every item an equal share of the row width, so with four
        // items each one gets a quarter.
        footer.items.forEach { item ->
          Column(
              modifier = Modifier.clickable {
                // An item with no onEvent still takes the click but sends nothing upward.
                item.onEvent?.let { onTraverseEdge(it) }
              }.weight(1f),
              verticalArrangement = Arrangement.Top,
              horizontalAlignment = Alignment.CenterHorizontally
          ) {

            //icon
            Image(painter = Icons.getIconPainter(item.iconUrl ?:""), contentDescription = "open")

            //title
            if (!item.title.isNullOrBlank()) {
              // Null or blank titles are skipped, leaving an icon-only item. A long title is
              // clipped to one line with no ellipsis.
              Text(
                  text = item.title,
                  modifier = Modifier.padding(horizontal = 5.dp),
                  overflow = TextOverflow.Clip,
                  maxLines = 1
              )
            }
          }
        }
      }
    }
  }
}

@Composable
fun ErrorBodyContent(msg: String, onSkipButtonClicked: () -> Unit) {
  // fillMaxSize with Center alignment keeps the icon, message and button block centred on the
  // whole screen.
  Box(
      modifier = Modifier.background(color = offWhite).fillMaxSize(),
      contentAlignment = Alignment.Center
  ) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

      // Warning image
      Image(
          painter = painterResource(id = R.drawable.ic_error_24), contentDescription = "Warning",
          modifier = Modifier.padding(16.dp)
      )

      // Warning message
      Text(
          text = msg,
          modifier = Modifier.padding(horizontal = 24.dp),
          style = TextStyle(textAlign = TextAlign.Center, fontSize = 15.sp)
      )

      // Go back button
      Button(
          onClick = onSkipButtonClicked,
          modifier = Modifier.padding(16.dp)
      ) {
        Text(text = "Go Back")
      }
    }
  }
}

/**
 * elevated is taken as a State so that a changing flag can switch the bar between a 12 dp shadow
 * and none. The default mutableStateOf(false) is created anew on each call and is never changed,
 * so callers that omit it get a flat bar.
 */
@Composable
fun HeaderContent(
  header: DyUiHeader,
  title: String? = null,
  isLoading: Boolean,
  showHamburger: Boolean,
  elevated: State<Boolean> = mutableStateOf(false),
  onClickNavigationIcon: () -> Unit,
  onClickHeaderActionItem: (ClickEvent) -> Unit
) {
  Column(
      verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
  ) {
    TopAppBar(title = {
      Text(
          text = title ?: ""
      )
    }, navigationIcon = {
      IconButton(onClick = { onClickNavigationIcon() }) {
        // showHamburger only picks which icon is drawn. Both icons sit in the same IconButton and
        // call the same onClickNavigationIcon, so the caller gives the tap its meaning.
        if (showHamburger) {
          Icon(
              painter = painterResource(id = R.drawable.ic_landing_page_hamburger),
              contentDescription = ""
          )
        } else {
          Icon(
              imageVector = MaterialIcons.Default.ArrowBack,
              contentDescription = ""
          )
        }
      }
    }, actions = {
      HeaderActionButtons(header, onClick = { item ->
        item.onEvent?.let {
          // Action items without onEvent are still tappable but send nothing upward.
          onClickHeaderActionItem(it)
        }
      })
    },
        backgroundColor = Color.White,
        contentColor = Color.Black,
        elevation = if (elevated.value) 12.dp else 0.dp
    )
    // The linear progress bar is drawn below the app bar, and only while isLoading is true.
    if (isLoading) {
      LinearProgressIndicator(
          modifier = Modifier.fillMaxWidth(),
          color = Color.Black
      )
    }
  }
}

@Composable
fun HeaderActionButtons(header: DyUiHeader, onClick: (DyUiHeaderItem) -> Unit) {
  // A null actionItems list shows no action icons. Otherwise the icons appear in list order, and
  // each title is used as the icon's content description.
  header.actionItems?.let {
    for (headerItem in it) {
      IconButton(onClick = { onClick(headerItem) }) {
        Icon(painter = Icons.getIconPainter(headerItem.iconUrl ?:""), contentDescription = headerItem.title)
      }
    }
  }
}

/**
 * Needs no DyUiHeader. It uses the same Column and TopAppBar layout as HeaderContent, but with the
 * offWhiteDark background, no elevation and no actions. Its navigation button has no icon inside,
 * yet a tap on it still calls onClickNavigationIcon.
 */
@Composable
fun HeaderContentWhileLoading(
    title: String? = null,
    onClickNavigationIcon: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            title = {
                Text(text = title ?: "")
            },
            navigationIcon = {
                IconButton(
                    onClick = { onClickNavigationIcon() }
                ) {
                }
            },
            backgroundColor = offWhiteDark,
            contentColor = Color.Black,
            elevation = 0.dp
        )
    }
}
