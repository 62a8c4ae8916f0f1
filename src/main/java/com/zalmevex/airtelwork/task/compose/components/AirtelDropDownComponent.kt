/*
 * Two Compose menus share one pattern: a remembered expanded flag opens a DropdownMenu built from
 * the item list. Tapping a row closes the menu and passes that item's onSuccess event to
 * onItemClick when both are non-null. The first menu opens from an icon and keeps no selection.
 * The second shows the current selection with an arrow inside a card and toggles on tap. It
 * replaces the selection with the tapped item and sizes the menu to the measured width of the
 * selection row.
 */
package com.zalmevex.airtelwork.task.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize

import com.zalmevex.airtelwork.task.compose.Icons
import com.zalmevex.airtelwork.task.landingpage.data.model.ClickEvent
import com.zalmevex.airtelwork.task.landingpage.data.model.DropDownItems

@Composable
fun AirtelContextMenuIconComponent(iconNameOrUrl: String, itemList: ArrayList<DropDownItems>, onItemClick: ((ClickEvent) -> Unit)?){
    // Kept across recompositions; only a tap on the icon sets it true, while dismissal or choosing
    // an item sets it false.
    val expanded = remember { mutableStateOf(false) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A blank iconNameOrUrl draws no icon, so this menu then has nothing that can open it.
        if (iconNameOrUrl.isNotBlank()) {
            val iconPainter = Icons.getIconPainter(iconNameOrUrl)
            Icon(
                painter = iconPainter,
                contentDescription = "",
                modifier = Modifier.clickable(onClick = { expanded.value = true }))
        }
        DropdownMenu(expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            offset = DpOffset(0.dp,8.dp)) {
            // An item with a null label gives an empty row that still fires its event.
            itemList.forEach { items ->
                DropdownMenuItem(onClick = {
                    expanded.value = false
                    items.onSuccess?.let { onItemClick?.invoke(it)   }
                }) {
                    items.label?.let { Text(it) }
                }
            }
        }
    }
}

@Composable
fun AirtelDropDownComponent(itemList: ArrayList<DropDownItems>, onItemClick: ((ClickEvent) -> Unit)?){
    val expanded = remember { mutableStateOf(false) }
    // Starts on the first item, or null for an empty list, which shows an empty label; remember
    // keeps this first value even if a later call passes a different list.
    val defaultSelectedItem = remember { mutableStateOf(itemList.firstOrNull()) }
    val selectedItemSize = remember { mutableStateOf(Size.Zero) }

    val emitIcon = if (expanded.value) androidx.compose.material.icons.Icons.Filled.KeyboardArrowUp else androidx.compose.material.icons.Icons.Filled.KeyboardArrowDown

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Toggling means a second tap on the card closes the open menu.
        Card(modifier = Modifier.clickable(onClick = { expanded.value = !expanded.value }),
            shape = RoundedCornerShape(8.dp),
            backgroundColor = Color.White,
            elevation = 5.dp) {
            // Records the selected row's size so the menu can match its width
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    selectedItemSize.value = coordinates.size.toSize()
                }
            ) {
                Text(defaultSelectedItem.value?.label ?: "")
                Icon(emitIcon, contentDescription = "")
            }
        }

        DropdownMenu(expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier.width(with(LocalDensity.current) { selectedItemSize.value.width.toDp() }),
            offset = DpOffset(0.dp,8.dp)) {
            itemList.forEach { items ->
                DropdownMenuItem(onClick = {
                    defaultSelectedItem.value = items
                    expanded.value = false
                    items.onSuccess?.let { onItemClick?.invoke(it)   }
                }) {
                    items.label?.let { Text(it) }
                }
            }
        }
    }

}
