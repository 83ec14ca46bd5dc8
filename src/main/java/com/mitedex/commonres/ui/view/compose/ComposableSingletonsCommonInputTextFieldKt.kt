/*
 * Renders one cell of a code-entry row from the total cell count, this cell's index and the text
 * typed so far. The cell compares its index with the text length to pick a state, and that state
 * sets its border colour, elevation and content. Content is the typed character, a blinking bar or
 * nothing. A remembered flag toggled by a coroutine drives the blink, and the card sits inside a
 * key on its elevation.
 */
package com.mitedex.commonres.ui.view.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mitedex.commonres.ui.theme.bg_gray_4c
import com.mitedex.commonres.ui.theme.bg_gray_main_20
import com.mitedex.commonres.ui.theme.white
import kotlinx.coroutines.delay

internal object `ComposableSingletons$CommonInputTextFieldKt` {

    /**
     * With code "12": index 1 is ENTERED and shows '2', index 2 is INPUTTING, and index 3 is
     * PENDING. Font size is 40sp only when count is 4, otherwise 36sp.
     */
    internal val `lambda-1`: @Composable RowScope.(Int, Int, String) -> Unit = { count, index, code ->
        val fontSize = if (count == 4) 40.sp else 36.sp
        val codeState = when {
            // This branch guarantees index is within code, which the character lookup in the
            // ENTERED content relies on.
            index < code.length -> CodeState.ENTERED
            // With an empty code, index 0 is the inputting cell.
            index == code.length -> CodeState.INPUTTING
            else -> CodeState.PENDING
        }
        val backgroundColor = when (codeState) {
            // Background is the same for every state, so state changes only the border, elevation
            // and content.
            CodeState.ENTERED -> bg_gray_main_20
            CodeState.INPUTTING -> bg_gray_main_20
            CodeState.PENDING -> bg_gray_main_20
        }
        val boardColor = when (codeState) {
            CodeState.ENTERED -> white
            CodeState.INPUTTING -> white
            // Only pending cells get the gray border; typed and active cells use white.
            CodeState.PENDING -> bg_gray_4c
        }
        val elevation = when (codeState) {
            CodeState.ENTERED -> 3.dp
            // The active cell is raised to 6dp against 3dp for the rest.
            CodeState.INPUTTING -> 6.dp
            CodeState.PENDING -> 3.dp
        }
        val textColor = when (codeState) {
            CodeState.ENTERED -> Color.White
            CodeState.INPUTTING -> Color.White
            CodeState.PENDING -> Color.White
        }

        // Blinking cursor for the cell currently being entered
        var isVisible by remember { mutableStateOf(true) }
        val blinkInterval = 1000L
        LaunchedEffect(blinkInterval) {
            // The key is a constant, so the loop starts once per cell and runs until the cell
            // leaves composition. It runs in every cell, not only the inputting one. It flips
            // before waiting, so the bar is hidden right after launch and reappears one second
            // later.
            while (true) {
                isVisible = !isVisible
                delay(blinkInterval)
            }
        }

        key(elevation) {
            Card(
                modifier = Modifier
                    .drawBehind { drawRect(boardColor) }
                    .width(50.dp)
                    .height(77.dp)
                    .background(bg_gray_main_20),
                shape = RoundedCornerShape(9.dp),
                colors = CardDefaults.cardColors(containerColor = backgroundColor),
                elevation = CardDefaults.cardElevation(defaultElevation = elevation),
                border = BorderStroke(1.dp, boardColor),
            ) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    when (codeState) {
                        // The lookup stays in range because ENTERED implies index < code.length.
                        CodeState.ENTERED -> Text(
                            text = code[index].toString(),
                            fontWeight = FontWeight.Bold,
                            style = TextStyle(color = textColor, fontSize = fontSize, textAlign = TextAlign.Center),
                        )

                        // The bar is shown only on alternate seconds, at a fixed 24sp whatever the
                        // count.
                        CodeState.INPUTTING -> if (isVisible) {
                            Text(
                                text = "|",
                                style = TextStyle(color = textColor, fontSize = 24.sp, textAlign = TextAlign.Center),
                            )
                        }

                        // A pending cell is left empty, so only its border marks it.
                        CodeState.PENDING -> {}
                    }
                }
            }
        }
    }
}
