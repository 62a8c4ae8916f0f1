/*
 * Renders a horizontally scrolling strip of filter chips from a DyUiFilterTray. The strip shows an
 * optional sort chip first, then one chip per quick filter, then an optional all-filters chip.
 * Each chip is drawn by DyUiFilterCell, which colours its border, fill and text from a selected
 * flag and forwards taps to a caller callback. The bar keeps no state of its own: selection comes
 * from the tray data, or from the view model's selectedFiltersState for the all-filters chip. A
 * null callback makes the matching chip do nothing when tapped.
 */
package com.zalmevex.airtelwork.task.dynamicUi.ui.compose.main.inner

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.zalmevex.airtelwork.task.R
import com.zalmevex.airtelwork.task.compose.Icons
import com.zalmevex.airtelwork.task.compose.theme.awNewBlue
import com.zalmevex.airtelwork.task.compose.theme.awNewLightBlue
import com.zalmevex.airtelwork.task.dynamicUi.data.model.DyUiFilterTray
import com.zalmevex.airtelwork.task.dynamicUi.data.model.DyUiQuickFilter
import com.zalmevex.airtelwork.task.dynamicUi.vm.BaseDyUiViewModel
import com.zalmevex.airtelwork.util.isNotNull
import androidx.compose.material.icons.Icons as MaterialIcons

@Composable
fun DyUiFilterBar(
    filterData: DyUiFilterTray,
    model: BaseDyUiViewModel?,
    onSortClick: (() -> Unit)?,
    onQuickFilterClick: ((DyUiQuickFilter) -> Unit)?,
    onAllFiltersClick: (() -> Unit)?,
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(8.dp),
    ) {
        // The sort chip appears only when the sort list is non-null and non-empty. It is marked
        // selected if any sort option has selected == true, so a null flag counts as unselected,
        // and its label is the fixed string resource rather than a title from the data.
        filterData.sort?.takeIf { it.isNotEmpty() }?.let { sortItems ->
            item {
                DyUiFilterCell(
                    title = stringResource(R.string.sort_by),
                    icon = "filter",
                    selected = sortItems.any { it.selected == true },
                    showClose = false,
                    onItemClicked = { onSortClick?.invoke() }
                )
            }
        }
        // Quick filters are emitted by index in list order, and a null title shows as an empty
        // label. A click passes the tapped DyUiQuickFilter itself back, so toggling is left to the
        // caller.
        filterData.quickFilters?.takeIf { it.isNotEmpty() }?.let { filters ->
            items(filters.size) { index ->
                val quickFilter = filters[index]
                DyUiFilterCell(
                    title = quickFilter.title.orEmpty(),
                    icon = null,
                    selected = quickFilter.selected == true,
                    showClose = true,
                    onItemClicked = {
                        onQuickFilterClick?.invoke(quickFilter)
                    }
                )
            }
        }
        // The all-filters chip shows whenever allFilters is non-null, and its title falls back to
        // the more-filters string. Its highlight comes from whether the view model's
        // selectedFiltersState holds a non-null value, so a null model leaves it unselected.
        if (isNotNull(filterData.allFilters)) {
            item {
                DyUiFilterCell(
                    title = filterData.allFilters?.title ?: stringResource(R.string.more_filters),
                    icon = "filter",
                    selected = isNotNull(model?.selectedFiltersState?.value),
                    showClose = false,
                    onItemClicked = { onAllFiltersClick?.invoke() }
                )
            }
        }
    }
}

@Composable
fun DyUiFilterCell(
    title: String,
    icon: String?,
    selected: Boolean,
    showClose: Boolean,
    onItemClicked: () -> Unit
) {
    // Selected chips get an awNewBlue border with an awNewLightBlue fill, and unselected chips get
    // a light grey border on white.
    val selectedColor = if (selected) awNewBlue else Color.LightGray
    val isdSelectedColor = if (selected) awNewLightBlue else Color.White

    // Outer padding comes before border and background so the 5dp gap stays outside the outline.
    // In the Row below, clickable and then the inner padding follow, so the whole outlined box is
    // tappable.
    val modifier =
        Modifier
            .padding(5.dp)
            .border(
                1.dp,
                selectedColor,
                RoundedCornerShape(2.dp)
            )
            .background(isdSelectedColor)

    Row(
        modifier
            .clickable {
                onItemClicked()
            }
            .padding(horizontal = 16.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically

    ) {
        // A null icon, as quick filters pass, draws no leading icon; otherwise the name is
        // resolved through Icons.getIconPainter.
        icon?.let {
            Icon(
                Icons.getIconPainter(it),
                contentDescription = "",
                modifier = Modifier
                    .padding(horizontal = 5.dp)
                    .size(18.dp)
            )
        }

        Text(
            text = title,
            color = if (selected) awNewBlue else Color.Black,
            fontWeight = FontWeight.Medium
        )

        // The close mark has no click handler of its own, so tapping it triggers the chip's
        // onItemClicked like any other spot on the chip.
        if (showClose && selected) {
            Icon(
                MaterialIcons.Default.Close,
                contentDescription = "",
                modifier = Modifier
                    .padding(horizontal = 5.dp)
                    .size(18.dp)
            )
        }

    }


}
