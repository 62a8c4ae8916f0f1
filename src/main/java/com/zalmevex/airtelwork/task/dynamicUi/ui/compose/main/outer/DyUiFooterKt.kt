/*
 * Renders a white, elevated footer card with one clickable column per footer item, each showing an
 * icon and an optional one-line title. Tapping a column passes that item's click event, when it
 * has one, to the caller's callback through handleItemClick. When the item list is null or empty,
 * nothing is drawn.
 */
package com.zalmevex.airtelwork.task.dynamicUi.ui.compose.main.outer

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.zalmevex.airtelwork.task.compose.Icons
import com.zalmevex.airtelwork.task.dynamicUi.data.model.ClickEvent
import com.zalmevex.airtelwork.task.dynamicUi.data.model.DyUiFooter
import com.zalmevex.airtelwork.task.dynamicUi.data.model.DyUiFooterItem

@Composable
fun DyUiFooterComponent(footer: DyUiFooter, onTraverseEdge: (ClickEvent) -> Unit){
    // Returning early emits no card at all, so an empty footer takes up no space instead of
    // showing a bare elevated bar.
    if (footer.items.isNullOrEmpty()) {
        return
    }
    Card(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = Color.White,
        elevation = 10.dp,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            for (item in footer.items) {
                Column(
                    modifier = Modifier
                        .clickable { handleItemClick(item, onTraverseEdge) }
                        .weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(painter = Icons.getIconPainter(item.iconUrl ?: ""), contentDescription = "open")
                    // A missing or blank title leaves the column showing only its icon, and a long
                    // title is cut off at one line with no ellipsis.
                    if (!item.title.isNullOrBlank()) {
                        Text(
                            modifier = Modifier.padding(horizontal = 5.dp),
                            text = item.title,
                            maxLines = 1,
                            overflow = TextOverflow.Clip,
                        )
                    }
                }
            }
        }
    }
}


private fun handleItemClick(item: DyUiFooterItem,
                            onTraverseEdge: (ClickEvent) -> Unit){
    // An item without onEvent still reacts to taps but sends nothing; otherwise its event goes to
    // the callback unchanged.
    item.onEvent?.run { onTraverseEdge(this) }
}
