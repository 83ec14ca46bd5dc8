/*
 * Defines Material 3 button composables whose labels come from string arguments or resource ids.
 * Three are thin wrappers: a filled button with a resource-colored label, a filled button that
 * hands the current soft keyboard controller to its click handler, and an outlined button with a
 * caller-given border. TimerCountButton keeps its own countdown in remembered state, lowers it
 * once a second in a coroutine, reports each new value through onTimeChange, and switches color
 * and label once the count reaches zero or timing is off.
 */
package com.mitedex.commonres.ui.view.compose

import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mitedex.commonres.ui.theme.bg_gray_42
import com.mitedex.commonres.ui.theme.bg_gray_73
import com.mitedex.commonres.ui.theme.orangeF6
import com.mitedex.commonres.ui.theme.white
import kotlinx.coroutines.delay

@Composable
fun CommonButtonHideSoft(
    clickevent: (SoftwareKeyboardController?) -> Unit,
    shape: Shape,
    modifier: Modifier,
    colors: ButtonColors,
    textContent: Int,
    textColor: Int,
    fontSize: TextUnit,
    style: TextStyle
) {
    // Read during composition because a composition local cannot be read inside the non-composable
    // onClick lambda; the value may be null, so clickevent must handle null.
    val softKeyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current
    Button(
        onClick = {
            clickevent.invoke(softKeyboardController)
        },
        modifier = modifier,
        shape = shape,
        colors = colors
    ) {
        // textContent and textColor are resource ids resolved on each composition, so an id that
        // does not exist throws Resources.NotFoundException here.
        Text(
            text = stringResource(id = textContent),
            color = colorResource(id = textColor),
            fontSize = fontSize,
            style = style,
        )
    }
}

@Composable
fun CommonButton(
    clickevent: () -> Unit,
    shape: Shape,
    modifier: Modifier,
    colors: ButtonColors,
    textContent: Int,
    textColor: Int,
    fontSize: TextUnit,
    style: TextStyle
) {
    Button(
        onClick = {
            clickevent.invoke()
        },
        modifier = modifier,
        shape = shape,
        colors = colors
    ) {
        Text(
            text = stringResource(id = textContent),
            color = colorResource(id = textColor),
            fontSize = fontSize,
            style = style,
        )
    }
}

@Composable
fun CommonBoardButton(
    clickevent: () -> Unit,
    shape: Shape,
    modifier: Modifier,
    textContent: Int,
    textColor: Color,
    fontSize: TextUnit,
    style: TextStyle,
    border: BorderStroke
) {
    OutlinedButton(
        onClick = {
            clickevent.invoke()
        },
        modifier = modifier,
        shape = shape,
        border = border
    ) {
        // Unlike CommonButton, the text color here is a Compose Color used directly, not a
        // resource id.
        Text(
            text = stringResource(id = textContent),
            color = textColor,
            fontSize = fontSize,
            style = style,
        )
    }
}

/**
 * @param countDownNum 倒计时秒数，每秒减一
 * @param isTimeing 是否正在倒计时
 */
@Composable
fun TimerCountButton(
    countDownNum: Int,
    isTimeing: Boolean,
    onTimeChange: (Int) -> Unit,
    textTime: String,
    textContent: String,
    shape: Shape,
    clickBtn: () -> Unit
) {
    // Keyed on isTimeing, so a new isTimeing value resets this state; later changes to
    // countDownNum alone are ignored.
    var isTimeingState by remember(isTimeing) {
        mutableStateOf(isTimeing)
    }
    var isClickButton by remember {
        mutableStateOf(false)
    }
    // Example: with countDownNum = 60 and isTimeing = true, the first tick sets 59 and calls
    // onTimeChange(59). The count reaches 0 after sixty ticks, and the next tick takes the else
    // branch.
    var currentTime by remember(isTimeing) { mutableIntStateOf(countDownNum) }
    // Keyed on isTimeing, so this loop restarts when isTimeing changes and otherwise runs every
    // second until the button leaves composition, even after the countdown ends.
    LaunchedEffect(key1 = isTimeing) {
         // This first delay makes the first decrement land one second after the effect starts, not
         // at once.
         delay(1000)
        while (true) {
            // If isTimeing is false from the start, every tick takes the else branch, and the
            // button shows textContent in orange right away.
            if (currentTime > 0 && isTimeingState) {
                currentTime--
                onTimeChange(currentTime)
            } else {
                isClickButton = true
                isTimeingState = false
            }
            Log.d("TimerCountButton", "isTimeing=${isTimeingState},currentTime=${currentTime}")
            delay(1000)
        }
    }
    // Counting shows gray 42 with gray 73 text; otherwise it shows orange with white text. The
    // same test also chooses the label below.
    val background =
        if (isTimeingState && currentTime > 0) bg_gray_42 else orangeF6
    val colorText =
        if (isTimeingState && currentTime > 0) bg_gray_73 else white
    // contentColor matches the container, but the Text sets its own color, so the label still uses
    // colorText.
    val colors = ButtonDefaults.buttonColors(
        containerColor = background,
        contentColor = background,
        disabledContentColor = background
    )
    // No enabled flag is passed, so clickBtn also fires while the countdown runs. The size is
    // fixed at 240 by 42 dp because no modifier parameter is taken.
    OutlinedButton(
        onClick = {
            clickBtn()
        },
        modifier = Modifier
            .width(240.dp)
            .height(42.dp),
        shape = shape,
        border = BorderStroke(width = 1.dp, color = background),
        colors = colors
    ) {
        Text(
            text = if (isTimeingState && currentTime > 0) textTime else textContent,
            color = colorText,
            fontSize = 16.sp
        )
    }

}
