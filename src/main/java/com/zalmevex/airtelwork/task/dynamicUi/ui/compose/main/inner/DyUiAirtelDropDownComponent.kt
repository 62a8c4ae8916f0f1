/*
 * Two Compose widgets that list DyUiDropDownItems in a Material DropdownMenu and pass each chosen
 * item's onSuccess ClickEvent to an optional callback. AirtelDropDownComponent shows the current
 * choice in a read-only TextField inside a clickable Card, measures that field, and gives the menu
 * the same width; choosing an item also replaces the shown choice. AirtelContextMenuIconComponent
 * opens the same kind of menu from an icon and keeps no choice. Each widget keeps its open or
 * closed flag in remembered state, which the small private helpers set or flip.
 */
package com.zalmevex.airtelwork.task.dynamicUi.ui.compose.main.inner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons as MaterialIcons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize

import com.zalmevex.airtelwork.task.compose.Icons
import com.zalmevex.airtelwork.task.dynamicUi.data.model.ClickEvent
import com.zalmevex.airtelwork.task.dynamicUi.data.model.DyUiDropDownItems

import java.util.ArrayList

@Composable
fun AirtelDropDownComponent(
    itemList: ArrayList<DyUiDropDownItems>,
    function: ((ClickEvent) -> Unit)?,
) {
    val expanded = remember { mutableStateOf(false) }
    // Starts on the first item, or null for an empty list; since remember has no keys, a new
    // itemList passed on recomposition does not reset it.
    val selectedItem =
        remember {
            mutableStateOf(
                if (itemList.isEmpty())
                    null
                else
                    itemList[0]
            )
        }
    // Holds the TextField's measured size in pixels; it starts at Size.Zero, so the menu has zero
    // width until the first layout pass reports a size.
    val textFieldSize = remember { mutableStateOf(Size.Zero) }

    val icon =
        if (expanded.value)
            MaterialIcons.Filled.KeyboardArrowUp
        else
            MaterialIcons.Filled.KeyboardArrowDown

    Column {
        // The Card's clickable modifier opens and closes the menu, since the TextField inside is
        // disabled and read-only.
        Card(
            modifier = Modifier.clickable { toggleExpanded(expanded) },
            shape = RoundedCornerShape(8.dp),
            backgroundColor = Color.White,
            elevation = 5.dp,
        ) {
            // With no choice (empty list) or a null label, the field shows an empty string.
            val textFieldValue = selectedItem.value?.label ?: ""

            TextField(value = textFieldValue,
                onValueChange = { },
                modifier = Modifier
                    .background(Color.White)
                    .onGloballyPositioned { coordinates ->
                        textFieldSize.value = coordinates.size.toSize()
                    },
                enabled = false,
                readOnly = true,
                textStyle = TextStyle(Color.Black),
                trailingIcon = {
                    Icon(icon, "contentDescription")
                }, colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.White,
                    disabledIndicatorColor = Color.Unspecified
                )
            )
        }

        // Converts the measured pixel width to dp at the current density; for example, 720 px at
        // density 2.0 gives 360.dp.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { closeDropDown(expanded) },
            modifier =
            Modifier
                .width(with(LocalDensity.current) { textFieldSize.value.width.toDp() }),
            offset = DpOffset(0.dp, 8.dp)
        ) {
            // Each click stores the item as the choice and closes the menu. It forwards onSuccess
            // only when both the event and the callback are non-null. An item with a null label
            // gives an empty row that can still be clicked.
            itemList.forEach { item ->
                DropdownMenuItem(onClick = {
                    selectedItem.value = item
                    expanded.value = false
                    item.onSuccess?.let {
                        function?.invoke(it)
                    }
                }) {
                    item.label?.let {
                        Text(it)
                    }
                }
            }
        }
    }
}

private fun closeDropDown(state: MutableState<Boolean>) {
    state.value = false
}

/**
 * Flips the flag, so one Card click opens a closed menu and the next click closes it.
 */
private fun toggleExpanded(state: MutableState<Boolean>) {
    state.value = !state.value
}

@Composable
fun AirtelContextMenuIconComponent(
    iconNameOrUrl: String,
    itemList: ArrayList<DyUiDropDownItems>,
    function: ((ClickEvent) -> Unit)?,
) {

    // True while the menu is shown; only the icon click sets it, and a dismissal or an item click
    // clears it.
    val state = remember { mutableStateOf(false) }

    Column {
        // With a blank iconNameOrUrl no icon is drawn, so nothing in this widget can open the
        // menu.
        if (iconNameOrUrl.isNotBlank()) {
            val icon = Icons.getIconPainter(iconNameOrUrl)
            Icon(
                painter = icon,
                contentDescription = "",
                modifier = Modifier
                    .clickable {
                        openMenu(state)
                    }
            )
        }

        DropdownMenu(
            expanded = state.value,
            onDismissRequest = { closeMenu(state) },
            offset = DpOffset(0.dp, 8.dp)
        ) {
            // Unlike the dropdown above, this keeps no choice; the menu closes before the callback
            // runs.
            itemList.forEach { item ->
                DropdownMenuItem(onClick = {
                    closeMenu(state)
                    item.onSuccess?.let {
                        function?.invoke(it)
                    }
                }) {
                    item.label?.let {
                        Text(it)
                    }
                }
            }
        }
    }
}

private fun openMenu(state: MutableState<Boolean>) {
    state.value = true
}

private fun closeMenu(state: MutableState<Boolean>) {
    state.value = false
}
