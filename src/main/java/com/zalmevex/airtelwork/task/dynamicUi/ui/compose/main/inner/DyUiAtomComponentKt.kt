/*
 * Composables that draw dynamic-UI atoms: a breadcrumb trail, a props-styled text view and a
 * tappable summary row. Tappable parts take a nullable ClickEvent and become clickable only when
 * it is non-null, passing that event to the caller's onTraverseEdge callback. Colors are hex
 * strings turned into colors by getColor, and AirtelLpTextView takes all its text styling from
 * helpers that read DyUiAtomProps. The functions keep no state and draw only from their arguments.
 */
package com.zalmevex.airtelwork.task.dynamicUi.ui.compose.main.inner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.outlined.Home
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalmevex.airtelwork.task.R
import com.zalmevex.airtelwork.task.dynamicUi.data.model.BreadCrumbItemType
import com.zalmevex.airtelwork.task.dynamicUi.data.model.BreadCrumbProps
import com.zalmevex.airtelwork.task.dynamicUi.data.model.ClickEvent
import com.zalmevex.airtelwork.task.dynamicUi.data.model.DyUiAtomProps
import com.zalmevex.airtelwork.task.dynamicUi.data.model.DyUiDropDownItems

/**
 * Hands AirtelBreadcrumbComponent three slot lambdas (root, separator and a per-item text slot)
 * plus itemList; the item slot is clickable only when that item's own event is non-null.
 */
@Composable
fun AirtelLpBreadcrumbComponent(
    props: BreadCrumbProps?,
    itemList: ArrayList<DyUiDropDownItems>, event: ClickEvent?, onTraverseEdge: (ClickEvent) -> Unit
) {
    val context = LocalContext.current


    AirtelBreadcrumbComponent(
        {
            // An ICON root shows a home icon and ignores rootItem.value; the root uses the
            // component-level event, not a per-item one.
            if (props?.rootItem?.type == BreadCrumbItemType.ICON) {
                Image(
                    rememberVectorPainter(Icons.Outlined.Home),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(0.dp)
                        .then(if (event != null) Modifier.clickable { onTraverseEdge(event) } else Modifier)
                )
            } else {
                // When props, rootItem or its value is null, the root slot draws nothing.
                props?.rootItem?.value?.let {
                    Text(
                        text = it,
                        modifier = Modifier
                            .padding(8.dp)
                            .then(if (event != null) Modifier.clickable { onTraverseEdge(event) } else Modifier)
                    )
                }
            }
        },
        {
            when {
                // An ICON separator shows a forward arrow, otherwise its text value; a null value
                // draws nothing, and the separator is never clickable.
                props?.separatorItem?.type == BreadCrumbItemType.ICON -> {
                    Image(
                        rememberVectorPainter(Icons.Filled.ArrowForward),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(8.dp)
                    )
                }
                else -> {
                    props?.separatorItem?.value?.let {
                        Text(
                            text = it,
                            modifier = Modifier
                                .padding(8.dp),
                        )
                    }
                }
            }
        },
        { text: String, itemEvent: ClickEvent? ->
            Text(
                text = text,
                modifier = Modifier
                    .padding(8.dp)
                    .then(if (itemEvent != null) Modifier.clickable { onTraverseEdge(itemEvent) } else Modifier)
            )
        },
        itemList
    )
}

@Composable
fun AirtelLpTextView(text: String, props: DyUiAtomProps?, modifier: Modifier) {

    // The caller's modifier is used as-is, while alignment, line limit, overflow and style all
    // come from props.
    Text(
        text = text,
        modifier = modifier,
        textAlign = getTextAlignment(props),
        maxLines = getTextMaxLines(props),
        overflow = getTextOverflow(props),
        style = getTextStyling(props)
    )

}

@Composable
fun ExpandedChildRowLayout(
    listOfStrings: ArrayList<String>,
    event: ClickEvent?, onTraverseEdge: (ClickEvent) -> Unit
) {
    // background comes before clickable and padding, so both the color and the tap area cover the
    // 12dp padding too.
    Row(
        modifier = Modifier
            .background(color = "#F2F4F7".getColor())
            .then(if (event != null) Modifier.clickable { onTraverseEdge(event) } else Modifier)
            .padding(horizontal = 12.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Index 1 gets 14sp SemiBold, weight 1 and 16dp side padding; every other index gets 18sp
        // ExtraBold, no weight and 5dp. For ["A","B","C"], B fills the spare width and pushes C to
        // the right edge; with a single string nothing has weight, so the content stays packed at
        // the start.
        listOfStrings.forEachIndexed { index, str ->
            val textStyle = when (index) {
                1 -> {
                    // 2nd item with TextStyle
                    TextStyle(
                        color = "#667085".getColor(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
                else -> {
                    // Other items with TextStyle
                    TextStyle(
                        color = "#667085".getColor(),
                        fontSize = 18.sp,

                        fontWeight = FontWeight.ExtraBold
                    )
                }
            }

            // Only the 2nd item takes the remaining width
            val weight = if (index == 1) 1F else 0F

            // Modifier.weight is only added for a positive weight, because Compose rejects a
            // weight of zero.
            Text(
                text = str,
                modifier = Modifier
                    .then(if (weight > 0F) Modifier.weight(weight) else Modifier)
                    .padding(
                        horizontal = if (index == 1) {
                            16.dp
                        } else {
                            5.dp
                        },
                    ),
                style = textStyle
            )
        }

        // The right chevron appears only when the row is clickable, under the same event check.
        if (event != null) {
            Image(
                painter = painterResource(R.drawable.ic_right_gray),
                contentDescription = "",
                modifier = Modifier
                    .padding(horizontal = 16.dp)
            )
        }
    }
}
