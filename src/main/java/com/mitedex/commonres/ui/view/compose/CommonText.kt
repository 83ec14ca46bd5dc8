/*
 * Composable text helpers for this UI: thin wrappers that pass a string (or a string resource id
 * resolved at composition) to Material Text, with optional modifier, weight, style or a
 * ripple-free tap. TimerVerifyText keeps its own countdown state, ticked by a once-started
 * coroutine and restarted by taps, and reports each change to the caller. registerTypeText and
 * UserAgreementAndOptimize build annotated strings whose tags mark the tappable spans;
 * ClickableText maps a tap offset back to a tag, which chooses the callback to run.
 */
package com.mitedex.commonres.ui.view.compose

import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.mitedex.commonres.ui.theme.bg_gray_88
import com.mitedex.commonres.ui.theme.textWhite
import com.mitedex.commonres.ui.theme.white
import kotlinx.coroutines.delay

/**
 * The Int is a string resource id, looked up with stringResource on each composition; color and
 * size go to Text unchanged.
 */
@Composable
fun BaseText(
    textContent: Int,
    color: Color,
    fontSize: TextUnit
) {
    Text(
        text = stringResource(id = textContent),
        color = color,
        fontSize = fontSize
    )
}

/**
 * Passing indication = null to clickable removes the ripple while keeping the tap; the interaction
 * source is remembered so the same instance is reused across recompositions.
 */
@Composable
fun BaseTextClick(
    textContent: Int,
    color: Color,
    fontSize: TextUnit,
    click: () -> Unit
) {
    val noRippleInteractionSource = remember { MutableInteractionSource() }
    Text(
        modifier = Modifier.clickable(
            interactionSource = noRippleInteractionSource,
            indication = null,  // 设置为 null 去掉点击波纹效果
            onClick = click
        ),
        text = stringResource(id = textContent),
        color = color,
        fontSize = fontSize
    )
}

/**
 * Resource-id form; the String overload below takes the same other parameters, and Kotlin picks
 * between them by the type of textContent.
 */
@Composable
fun BaseTextWithModifier(
    textContent: Int,
    color: Color,
    fontSize: TextUnit,
    modifier: Modifier
) {
    Text(
        modifier = modifier,
        text = stringResource(id = textContent),
        color = color,
        fontSize = fontSize
    )
}

/**
 * Does the same as the String overload of BaseTextWithModifier; both pass the text to Text
 * unchanged.
 */
@Composable
fun BaseTextWithModifierByText(
    textContent: String,
    color: Color,
    fontSize: TextUnit,
    modifier: Modifier
) {
    Text(
        modifier = modifier,
        text = textContent,
        color = color,
        fontSize = fontSize
    )
}

@Composable
fun BaseTextWithModifier(
    textContent: String,
    color: Color,
    fontSize: TextUnit,
    modifier: Modifier
) {
    Text(
        modifier = modifier,
        text = textContent ,
        color = color,
        fontSize = fontSize
    )
}

/**
 * Like BaseTextWithModifier with a resource id, plus an explicit font weight.
 */
@Composable
fun BaseTextWithWeight(
    textContent: Int,
    color: Color,
    fontSize: TextUnit,
    modifier: Modifier,
    fontWeight: FontWeight
) {
    Text(
        modifier = modifier,
        text = stringResource(id = textContent),
        color = color,
        fontSize = fontSize,
        fontWeight =fontWeight
    )
}

/**
 * Adds font style on top of weight; no default values are declared, so every argument must be
 * given.
 */
@Composable
fun BaseTextWithStyle(
    textContent: Int,
    color: Color,
    fontSize: TextUnit,
    modifier: Modifier,
    fontStyle: FontStyle,
    fontWeight: FontWeight
) {
    Text(
        modifier = modifier,
        text = stringResource(id = textContent),
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight
    )
}

/**
 * @param countDownNum: 倒计时的时间秒数
 * @param isSendCode：是否是已经点击发送验证码操作。当该Item手动触发发送验证码后，修改该值为true
 * @param onTimeChange：倒计时的变化回调
 * @param onClickEvent：当点击 发送验证码时的回调，需要外部发送验证码
 * @param textTime：倒计时的UI显示
 * @param textContent：非倒计时的UI显示
 */
@Composable
fun TimerVerifyText(
    countDownNum: Int,
    isSendCode: Boolean,
    onClickEvent: (Int) -> Unit,
    onTimeChange: (Int) -> Unit,
    textTime: String,
    textContent: String
) {
    // remember has no key, so isSendCode is read only on first composition; later changes to that
    // argument do not restart or stop the countdown.
    val isGetVerify = remember {
        mutableStateOf(isSendCode)
    }
    val time = remember {
        mutableIntStateOf(countDownNum)
    }

    // Keyed on Unit, this loop starts once when the text enters composition and is cancelled only
    // when it leaves, so it ticks once per second for that whole time, even while idle.
    LaunchedEffect(key1 = Unit) {
        delay(1000)
        while (true) {
            // Example with countDownNum = 60: after a tap, ticks report 59, 58, … 0; at 0 the text
            // already shows textContent, and the next tick takes the branch below.
            if (time.intValue > 0 && isGetVerify.value) {
                time.intValue--
                onTimeChange(time.intValue)
            } else if (isGetVerify.value) {
                // Ending the countdown here is what re-enables taps; the caller is told
                // countDownNum, the value the next countdown will start from.
                isGetVerify.value = false
                onTimeChange(countDownNum)
            }
            delay(1000)
        }
    }

    // While counting, textTime is shown; this composable does not insert the seconds into it, so
    // the caller must rebuild textTime from onTimeChange.
    Text(
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = {
                if (!isGetVerify.value) {
                    // Taps are ignored while a countdown is active, including the one tick where
                    // time is 0 but isGetVerify is still true.
                    isGetVerify.value = true
                    // The callback gets time before the reset: countDownNum on the first tap, then
                    // 0 after any countdown has run to its end.
                    onClickEvent(time.intValue)
                    // Restarting from countDownNum means the next loop tick reports countDownNum -
                    // 1.
                    time.intValue = countDownNum
                }
            }
        ),
        text = if (isGetVerify.value && time.intValue > 0) textTime else textContent,
        color = textWhite,
        fontSize = 16.sp
    )
}

@Composable
fun registerTypeText(text: String, click: () -> Unit) {
    // One "text" annotation spans the whole string, so a tap on any character of it counts as a
    // hit.
    val annotatedString = buildAnnotatedString {
        pushStringAnnotation(
            tag = "text",
            annotation = ""
        )
        withStyle(
            style = SpanStyle(
                color = white,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(text)
        }
        pop()
    }

    // The base style comes from the ambient text style, with gray colour and 13.sp overridden; the
    // span style then sets white, bold, underlined text.
    val style = LocalTextStyle.current
    val textStyle = style.copy(
        color = bg_gray_88,
        fontSize = 13.sp,
        textIndent = TextIndent(firstLine = 0.sp),
    )
    Row(verticalAlignment = Alignment.CenterVertically) {

        ClickableText(
            modifier = Modifier.alpha(1f),
            text = annotatedString,
            style = textStyle,
            onClick = remember(annotatedString, click) {
                {
                    // Using start = end = tap offset returns only annotations covering that
                    // character.
                    val annotation =
                        annotatedString.getStringAnnotations(tag = "text", start = it, end = it)
                            .firstOrNull()
                    annotation?.apply {
                        click()
                    }
                }
            }
        )
    }
}

@Composable
fun UserAgreementAndOptimize(
    arrays: Int,
    clickText1: String,
    clickText2: String,
    isAgreePrivacy: Boolean,
    onSelect: (Boolean) -> Unit,
    onTextSelect: (Boolean) -> Unit,
    clickAgree: () -> Unit,
    clickOptimize: () -> Unit,
){
    // Both states start from isAgreePrivacy and start again from it whenever it changes, so the
    // radio button and text taps follow the caller's state.
    val isAgree = remember(isAgreePrivacy) { mutableStateOf(isAgreePrivacy) }
    val textSelect = remember(isAgreePrivacy) { mutableStateOf(isAgreePrivacy) }
    // Each array element becomes one span; the element's exact text decides its tag.
    var listPrivacyText = stringArrayResource(id = arrays)
    val annotatedString = buildAnnotatedString {
        listPrivacyText.forEach {
            // Elements are matched by whole-string equality, so each element equal to clickText1
            // is tagged, and if clickText1 equals clickText2 the agreement branch wins.
            if (it == clickText1){
                pushStringAnnotation(
                    tag = "agreement",
                    annotation = ""
                )
                withStyle(
                    style = SpanStyle(
                        color = white,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        textDecoration = TextDecoration.Underline
                    )
                ) {
                    append(it)
                }
                pop()
            } else if (it == clickText2){
                pushStringAnnotation(
                    tag = "Optimize",
                    annotation = ""
                )
                withStyle(
                    style = SpanStyle(
                        color = white,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        textDecoration = TextDecoration.Underline
                    )
                ) {
                    append(it)
                }
                pop()
            }else{
                // All other elements are tagged "other" in gray, so taps on plain wording can
                // still be detected.
                pushStringAnnotation(
                    tag = "other",
                    annotation = ""
                )
                withStyle(
                    style = SpanStyle(
                        color = bg_gray_88,
                        fontSize = 12.sp
                    )
                ) {
                    append(it)
                }
                pop()
            }
        }
    }

    val style = LocalTextStyle.current
    val textStyle = style.copy(
        color = bg_gray_88,
        fontSize = 12.sp,
        textIndent = TextIndent(firstLine = 0.sp),
    )
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The radio button shows isAgree, which only changes when isAgreePrivacy changes; a
        // selection is only forwarded to onSelect.
        SimpleRadioButton(
            isAgree.value,
            remember(onSelect) {
                { it: Boolean ->
                    onSelect(it)
                }
            }
        )
        ClickableText(
            modifier = Modifier.alpha(1f),
            text = annotatedString,
            style = textStyle,
            onClick = remember(annotatedString, clickAgree, clickOptimize, textSelect, onTextSelect) {
                {
                    // Every element carries exactly one tag and spans do not overlap, so at most
                    // one of the three lookups below finds an annotation for a given tap.
                    val annotation =
                        annotatedString.getStringAnnotations(tag = "agreement", start = it, end = it)
                            .firstOrNull()
                    annotation?.apply {
                        clickAgree()
                    }

                    val annotation2 =
                        annotatedString.getStringAnnotations(tag = "Optimize", start = it, end = it)
                            .firstOrNull()
                    annotation2?.apply {
                        clickOptimize()
                    }

                    val annotation3 =
                        annotatedString.getStringAnnotations(tag = "other", start = it, end = it)
                            .firstOrNull()
                    annotation3?.apply {
                        // A tap on plain wording flips the local flag and reports the new value;
                        // it starts from isAgreePrivacy again whenever that argument changes.
                        textSelect.value = !textSelect.value
                        onTextSelect(textSelect.value)
                        Log.d("ClickableText", "other select->$this, select=${textSelect.value}")
                    }
                }
            }
        )
    }
}
