/*
 * Three radio-button composables keep a local selection state, flip it on each click and pass the
 * new value to onSelect. The first two seed that state from isSelect and reseed it when isSelect
 * changes. The third starts unselected and has no input to reseed it. Each colors the selected
 * state and shows gray for the unselected and disabled states.
 */
package com.mitedex.commonres.ui.view.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.mitedex.commonres.ui.theme.orangeF6

//单独的radiobutton
@Composable
fun SimpleRadioButton(isSelect: Boolean, onSelect: (Boolean) -> Unit) {
    // The state is seeded from isSelect and reseeded whenever isSelect changes.
    val select = remember(isSelect) { mutableStateOf(isSelect) }
    val colors = RadioButtonDefaults.colors(
        selectedColor = orangeF6,
        unselectedColor = Color.Gray,
        disabledUnselectedColor = Color.Gray,
        disabledSelectedColor = Color.Gray
    )
    Box(Modifier.size(24.dp)) {
        // Clicking flips the value instead of only selecting it, so clicking a selected button
        // shows it unselected and calls onSelect(false).
        RadioButton(
            select.value, onClick = {
                select.value = !select.value
                onSelect(select.value)
            }, colors = colors
        )
    }
}
//radiobutton后面显示文字，点击文字也会切换选中状态
@Composable
fun RadioButtonWithLabel(
    @StringRes textContent: Int,
    color: Color,
    fontSize: TextUnit,
    isSelect: Boolean,
    onSelect: (Boolean) -> Unit
) {
    // Keyed on isSelect, so resending an unchanged value keeps the local toggle: with isSelect
    // false, a click sets select to true, and recomposing with false again leaves it true.
    val select = remember(isSelect) { mutableStateOf(isSelect) }
    val colors = RadioButtonDefaults.colors(
        selectedColor = Color(0xFFFF6B00),
        unselectedColor = Color.Gray,
        disabledUnselectedColor = Color.Gray,
        disabledSelectedColor = Color.Gray
    )
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(24.dp)) {
            RadioButton(
                select.value, onClick = {
                    select.value = !select.value
                    onSelect(select.value)
                }, colors = colors
            )
        }
        // The label click flips the same select state as the button, so both stay in step.
        BaseTextClick(textContent, color, fontSize) {
            select.value = !select.value
            onSelect(select.value)
        }
    }
}
//radiobutton后面显示文字，文字不可点击
@Composable
fun RadioButtonWithClickLabel(
    @StringRes textContent: Int,
    color: Color,
    fontSize: TextUnit,
    onSelect: (Boolean) -> Unit
) {
    // With no key, this state starts false once and then changes only through clicks.
    var select = remember { mutableStateOf(false) }
    val colors = RadioButtonDefaults.colors(
        selectedColor = Color(0xFFFF6B00),
        unselectedColor = Color.Gray,
        disabledUnselectedColor = Color.Gray,
        disabledSelectedColor = Color.Gray
    )
    Row(verticalAlignment = Alignment.CenterVertically) {
        // With no 24.dp box around it, the button keeps RadioButton's own size.
        RadioButton(select.value, onClick = {
            select.value = !select.value
            onSelect(select.value)
        }, colors = colors)
        // The label gets no click handler, so only the button toggles the state.
        BaseText(textContent, color, fontSize)
    }
}
