@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)

package com.mitedex.commonres.ui.view.compose

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults.indicatorLine
import androidx.compose.material.TextFieldDefaults as M2TextFieldDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitedex.commonres.ui.theme.*

var VERIFYCODE_NUM =  6

/**
 * A single-line text field with a placeholder from the label string resource. The value is owned
 * by the caller and updated through onValueChanged.
 */
@Composable
fun CommonTextField(
    label: Int,
    value: String,
    modifier: Modifier,
    onValueChanged: (String) -> Unit,
) {
    //注意keyboardType要按实际情况设定
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next
    )
    // Text and cursor are white. Focused, disabled and unfocused states use the listed colors.
    val textFieldColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = white,
        unfocusedTextColor = white,
        cursorColor = white,
        focusedBorderColor = orangeF6,
        disabledBorderColor = bg_gray_4D,
        unfocusedBorderColor = bg_gray_4D,
    )
    TextField(
        value = value,
        onValueChange = onValueChanged,
        modifier = modifier,
        placeholder = {
            Text(
                text = stringResource(id = label),
                color = textWhite,
                fontSize = 13.sp
            )
        },
        singleLine = true,
        keyboardOptions = keyboardOptions,
        colors = textFieldColors
    )
}

/**
 * A Material-styled text field whose content padding the caller controls. Colors, label,
 * placeholder and icons behave as in the Material decoration box.
 */
@Composable
fun CommonEditText2(

    value: String,
    onValueChange: (String) -> Unit,

    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,

    // The color or brush used for the text inside this text field. If not
    // explicitly provided, will use [TextFieldColors.textColor] if defined in
    // [colors] or the current [LocalContentColor] otherwise
    textStyle: TextStyle = LocalTextStyle.current,

    // label to be displayed inside the text field container. The default
    // text style for internal [Text] is [Typography.caption] when the text
    // field is in focus and [Typography.subtitle1] when the text field is not
    // in focus
    label: @Composable (() -> Unit)? = null,

    // placeholder to be displayed when the text field is in focus and the input
    // text is empty. The default text style for internal [Text] is
    // [Typography.subtitle1]
    placeholder: @Composable (() -> Unit)? = null,

    // leading icon for the text field, displayed at the start of the text field
    leadingIcon: @Composable (() -> Unit)? = null,

    // trailing icon for the text field, displayed at the end of the text field
    trailingIcon: @Composable (() -> Unit)? = null,

    // indicates if the text field's current value is in error. If set to true, the label, bottom
    // indicator and trailing icon by default will be displayed in error color
    isError: Boolean = false,

    // Transforms the visual representation of the input [value].
    // For example, you can use
    // [androidx.compose.ui.text.input.PasswordVisualTransformation] to create a
    // password text field. By default no visual transformation is applied.
    visualTransformation: VisualTransformation = VisualTransformation.None,

    // The options to accommodate user input. By default the options accept
    // default inputs with no suggestions.
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,

    // The keyboard actions to accommodate various user actions with the on
    // screen keyboard.
    keyboardActions: KeyboardActions = KeyboardActions(),

    // Set this to true when the user inputted text needs to fit in a single
    // line, which limits the text field from being expanded vertically. If
    // set to false, the text field will be able to wrap user inputted text into
    // multiple lines by default.
    singleLine: Boolean = false,

    // The maximum lines that the text field's height can be expanded to. Must
    // be bigger than zero. If [singleLine] is set to true, maxLines will
    // automatically be set to 1.
    maxLines: Int = Int.MAX_VALUE,

    // used to pass interaction events based on user actions to the TextField
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },

    // The shape of the text field's container
    shape: Shape =
        MaterialTheme.shapes.small.copy(bottomEnd = ZeroCornerSize, bottomStart = ZeroCornerSize),

    colors: TextFieldColors = M2TextFieldDefaults.textFieldColors(),
    paddingValues: PaddingValues = PaddingValues(0.dp)
) {
    // If color is not provided via the text style, use the text color of [colors] as a default
    val textColor = textStyle.color.takeOrElse {
        // The fallback is used only when textStyle has no color (Unspecified). It then depends on
        // enabled through colors.
        colors.textColor(enabled).value
    }
    // The merge keeps every other field of textStyle and replaces only the color with the resolved
    // one.
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))

    // This is built from BasicTextField plus the Material decoration box, so the inner padding
    // comes from paddingValues, which defaults to 0dp. Background and indicator come first in the
    // chain. defaultMinSize comes last, so size constraints in the caller's modifier take
    // precedence over the Material minimum.
    BasicTextField(
        value = value,
        modifier = modifier
            .background(colors.backgroundColor(enabled).value, shape)
            .indicatorLine(enabled, isError, interactionSource, colors)
            .defaultMinSize(
                minWidth = M2TextFieldDefaults.MinWidth,
                minHeight = M2TextFieldDefaults.MinHeight
            ),
        onValueChange = onValueChange,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = mergedTextStyle,
        cursorBrush = SolidColor(colors.cursorColor(isError).value),
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        singleLine = singleLine,
        maxLines = maxLines,
        decorationBox = @Composable { innerTextField ->
            // places leading icon, text field with label/placeholder, trailing icon and bottom
            // indicator in place
            M2TextFieldDefaults.TextFieldDecorationBox(
                value = value,
                innerTextField = innerTextField,
                singleLine = singleLine,
                enabled = enabled,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = isError,
                label = label,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                colors = colors,
                contentPadding = paddingValues
            )
        }
    )
}


/**
 * A masked password field with a text element from textContent after it, both in one vertically
 * centered row.
 */
@Composable
fun PassWordWithTextField(

    label: Int,
    value: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    cornerRadius: Float,
    textContent: Int,
    color: Color,
    fontSize: TextUnit,
    modifierText: Modifier

) {
    Row(
        modifier = Modifier
            .background(Color.Transparent, shape = RoundedCornerShape(cornerRadius))
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically

    ) {
        //注意keyboardType要按实际情况设定
        val keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done
        )
        // These are the same white text and cursor colors as CommonTextField.
        val textFieldColors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = white,
            unfocusedTextColor = white,
            cursorColor = white,
            focusedBorderColor = orangeF6,
            disabledBorderColor = bg_gray_4D,
            unfocusedBorderColor = bg_gray_4D,
        )
        TextField(
            value = value,
            onValueChange = onValueChanged,
            modifier = modifier,
            placeholder = {
                Text(
                    text = stringResource(id = label),
                    color = textWhite,
                    fontSize = 13.sp
                )
            },
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = keyboardOptions,
            singleLine = true,
            colors = textFieldColors
        )
        // The text element sits after the field in the row and is styled by modifierText, color
        // and fontSize.
        BaseTextWithModifier(textContent, color, fontSize, modifierText)
    }

}

/**
 * A single-line outlined field on a transparent rounded background. The caller supplies
 * keyboardOptions, for example a numeric keyboard type.
 */
@Composable
fun EditNumberFieldNoIcon(
    label: Int,
    keyboardOptions: KeyboardOptions,
    value: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    cornerRadius: Float
) {

    Box(
        modifier = Modifier.background(Color.Transparent, shape = RoundedCornerShape(cornerRadius)),
        contentAlignment = Alignment.TopStart
    ) {

        val textStyle = TextStyle(
            fontSize = 13.sp
        )
        // Every border state uses bg_edit_round, so the outline does not change color on focus.
        val textFieldColors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = textWhite,
            unfocusedTextColor = textWhite,
            cursorColor = white,
            focusedBorderColor = bg_edit_round,
            disabledBorderColor = bg_edit_round,
            unfocusedBorderColor = bg_edit_round,
        )
        OutlinedTextField(
            value = value,
            onValueChange = onValueChanged,
            modifier = modifier,
            textStyle = textStyle,
            placeholder = {
                Text(
                    text = stringResource(id = label),
                    color = textWhite,
                    fontSize = 13.sp
                )
            },
            keyboardOptions = keyboardOptions,
            singleLine = true,
            colors = textFieldColors
        )
    }
}

/**
 * The same as EditNumberFieldNoIcon except that the rounded background is textBlack2C.
 */
@Composable
fun EditNumberField(
    label: Int,
    keyboardOptions: KeyboardOptions,
    value: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    cornerRadius: Float
) {

    // The rounded textBlack2C background is drawn behind the outlined field with cornerRadius.
    Box(
        modifier = Modifier
            .background(textBlack2C, shape = RoundedCornerShape(cornerRadius))
            .wrapContentSize(),
        contentAlignment = Alignment.TopStart
    ) {

        val textStyle = TextStyle(
            fontSize = 13.sp
        )
        // Every border state uses bg_edit_round, so the outline does not change color on focus.
        val textFieldColors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = textWhite,
            unfocusedTextColor = textWhite,
            cursorColor = white,
            focusedBorderColor = bg_edit_round,
            disabledBorderColor = bg_edit_round,
            unfocusedBorderColor = bg_edit_round,
        )
        OutlinedTextField(
            value = value,
            onValueChange = onValueChanged,
            modifier = modifier,
            textStyle = textStyle,
            placeholder = {
                Text(
                    text = stringResource(id = label),
                    color = textWhite,
                    fontSize = 13.sp
                )
            },
            keyboardOptions = keyboardOptions,
            singleLine = true,
            colors = textFieldColors
        )
    }
}

/**
 * A masked password field with a trailing icon that toggles plain display. It starts masked,
 * because isVisiable is false on first composition.
 */
@Composable
fun PasswordTextField(
    visiableIcon: Int, inVisiableIcon: Int,
    value: String,
    modifier: Modifier,
    onValueChanged: (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    var isVisiable by remember { mutableStateOf(false) }
    // This transformation only changes what is drawn. onValueChanged still receives the plain
    // characters.
    val visualTransformation =
        if (isVisiable) VisualTransformation.None else PasswordVisualTransformation()

    //注意keyboardType要按实际情况设定
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Password,
        imeAction = ImeAction.Done
    )
    val textFieldColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = white,
        unfocusedTextColor = white,
        cursorColor = white,
        focusedBorderColor = orangeF6,
    )

    // The trailing icon shows visiableIcon while text is plain and inVisiableIcon while it is
    // masked.
    TextField(
        value = value,
        onValueChange = onValueChanged,
        modifier = modifier,
        trailingIcon = {
            val image: Painter =
                painterResource(id = if (isVisiable) visiableIcon else inVisiableIcon)
            Icon(
                painter = image,
                contentDescription = "Visibility Toggle",
                modifier = Modifier
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null
                    ) {
                        // indication is null, so tapping the icon flips the mode with no ripple.
                        isVisiable = !isVisiable  // 切换可见模式
                    }
                    .focusRequester(focusRequester)
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            // When the icon gains focus, the soft keyboard is requested if a
                            // controller exists.
                            keyboardController?.show()
                        }
                    }


            )
        },
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        singleLine = true,
        colors = textFieldColors
    )
}

/**
 * A phone number field with the area string drawn in orange before it. Both sit on one
 * bg_edit_round rounded background.
 */
@Composable
fun PhoneNumWithAreField2(
    area: String, label: Int,
    keyboardOptions: KeyboardOptions,
    value: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    cornerRadius: Float
) {

    Box(
        modifier = modifier
            .background(bg_edit_round, shape = RoundedCornerShape(cornerRadius))
            .wrapContentSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The row's start and end padding keep the area text and the field off the rounded edge.
        Row(
            modifier = Modifier
                .background(bg_edit_round, shape = RoundedCornerShape(cornerRadius))
                .padding(start = 4.dp, end = 2.dp)
                .align(Alignment.Center)
                .wrapContentSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = area,
                color = orangeF6,
                fontSize = 13.sp
            )


            val textStyle = TextStyle(
                fontSize = 13.sp
            )
            val textFieldColors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = textWhite,
                unfocusedTextColor = textWhite,
                cursorColor = white,
                focusedBorderColor = bg_edit_round,
                disabledBorderColor = bg_edit_round,
                unfocusedBorderColor = bg_edit_round,
            )
            // This field ignores the caller's modifier and only repeats the rounded bg_edit_round
            // background.
            OutlinedTextField(
                value = value,
                onValueChange = onValueChanged,
                modifier = Modifier.background(bg_edit_round, shape = RoundedCornerShape(cornerRadius)),
                textStyle = textStyle,
                placeholder = {
                    Text(
                        text = stringResource(id = label),
                        color = textWhite,
                        fontSize = 13.sp
                    )
                },
                keyboardOptions = keyboardOptions,
                singleLine = true,
                colors = textFieldColors
            )
        }
    }
}


//输入框
@Composable
fun BaseVerificationCodeTextField(
    modifier: Modifier = Modifier,
    codeLength: Int =VERIFYCODE_NUM,
    onVerify: (String) -> Unit = {},
    owner: LifecycleOwner,
    codeBox: @Composable RowScope.(
        codeLength: Int,
        index: Int,
        code: String
    ) -> Unit
) {
    // The typed code lives only in this composable. It is changed by accepted edits and by the
    // clear event.
    var text by remember { mutableStateOf("") }  //验证码内容

    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // A "CLEAR_VERIFY_NUM" event resets the typed code to empty. The observer is bound to owner
    // and is removed when this composable leaves composition.
    DisposableEffect(owner) {
        val observer = Observer<String> {
            text= ""
            // Logs the value after the clear.
            Log.d("BaseVerificationCodeTextField","text="+text)
        }
        LiveEventBus
            .get("CLEAR_VERIFY_NUM", String::class.java)
            .observe(owner, observer)
        onDispose {
            LiveEventBus
                .get("CLEAR_VERIFY_NUM", String::class.java)
                .removeObserver(observer)
        }
    }


    // Keyed on Unit, this runs once when the field enters composition. It runs after the
    // focusRequester modifier below is attached, so requestFocus has a target.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // Each edit is accepted whole or dropped whole. A pasted "1234567" with a code length of 6 is
    // rejected, not cut short, and "12a4" is rejected for its letter. An empty string passes,
    // because all() on an empty string is true, so deleting back to nothing works.
    BasicTextField(
        value = text,
        onValueChange = {
            //长度不超过codeLength且都是数字时才更新text
            if (it.length <= codeLength && it.all { c -> c.isDigit() }) {
                text = it
                //与实际验证码长度相等时候，结束输入
                if (text.length == codeLength) {
                    // This fires only when the length equals codeLength exactly. Deleting one
                    // digit and typing it again fires onVerify a second time with the new code.
                    // Focus is cleared only after the callback has run.
                    onVerify(text)
                    // 清除焦点
                    focusManager.clearFocus()
                }
            }
        },
        //维护焦点
        modifier = modifier
            .padding(horizontal = 4.dp)
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged { focusState ->
                if (focusState.isFocused) {
                    // When focus arrives from the LaunchedEffect, the keyboard is shown without a
                    // tap. The controller can be null, so the call is skipped in that case.
                    keyboardController?.show()
                }
            }
            .wrapContentHeight(),
        readOnly = false,
        //设置键盘为数字弹出模式
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        singleLine = true,
        decorationBox = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Transparent),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // One box is drawn per code position. Each box gets its index and the whole code
                // and decides what to show. Text never grows past codeLength, so an index below
                // code.length always has a digit.
                repeat(codeLength) { index ->
                    codeBox(codeLength, index, text)
                }
            }
        },
    )
}
@Composable
fun VerifyCodeTextField(
    modifier: Modifier = Modifier,
    onVerify: (String) -> Unit = {},
    owner: LifecycleOwner
) {
    // Boxes are a fixed 60dp x 49dp. With the default six positions, that asks for 360dp of width
    // before SpaceAround spreads what is left.
    BaseVerificationCodeTextField(
        modifier = modifier,
        onVerify = onVerify,
        owner=  owner,
        codeBox = { codeLength,index, code ->

            Box(
                modifier = Modifier
                    .width(  60.dp)
                    .height(49.dp)
                    .padding(start = 1.dp, end = 1.dp, top = 0.dp, bottom = 0.dp)
                    .background(bg_item),
                contentAlignment = Alignment.Center
            ) {
                // Positions past the typed digits show empty text, so every box still renders.
                if (index < code.length) {
                    Text(
                        modifier = Modifier
                            .padding(bottom = 0.dp),
                        text = code[index].toString(),
                        style = TextStyle(
                            fontSize = 14.sp,
                            color = textWhite,
                            fontWeight = FontWeight.W400
                        ),
                    )
                } else
                    Text(
                        modifier = Modifier
                            .padding(bottom = 0.dp),
                        text = "",
                        style = TextStyle(
                            fontSize = 14.sp,
                            color = textWhite,
                            fontWeight = FontWeight.W400
                        ),
                    )
            }
        }
    )
}
