/*
 * Draws a single-line outlined text field with a leading icon, a placeholder and one trailing slot
 * whose contents depend on which options the caller supplies. The caller owns the text and gets
 * every edit through onValueChange. The composable keeps only two local flags: one for whether a
 * password is shown in clear, and one for whether the error popup is open. When errorMessage changes,
 * the popup flag is reset to match it, and the trailing error icon toggles it. While the popup is
 * open, it passes errorMessage to ErrorMessage below the field.
 */
package com.selrevel.refactor.welcome.composablecomponents

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import com.selrevel.R
import unnamed.ErrorMessage

@Composable
fun SelrevelInputFieldComposable(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String,
    leadingIcon: @Composable () -> Unit,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    isPassword: Boolean = false,
    errorMessage: String? = null
) {
    // Remembered across recompositions and starting false, so a password field is masked at first;
    // both the trailing toggle and the visualTransformation choice read it.
    val passwordVisible = remember { mutableStateOf(false) }

    // Open state of the error popup, set by the effect below and flipped by the error icon.
    var showErrorPopup = remember { mutableStateOf(false) }

    // Keyed on errorMessage, so this reruns only when the text changes: a new non-null error reopens
    // the popup even if the user closed it, and a null error closes it, while recomposing with the
    // same text leaves the user's choice alone.
    LaunchedEffect(key1 = errorMessage) {
        showErrorPopup.value = errorMessage != null
    }

    Box(
        modifier = modifier
    )
    {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),

            enabled = true,
            textStyle = TextStyle(
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.sfprodisplayregular))
            ),
            placeholder = {
                Text(
                    text = label,
                    color = colorResource(id = R.color.color_grey_500)
                )
            },
            leadingIcon = leadingIcon,
            trailingIcon = {
                if (trailingIcon != null) {
                    // Order of precedence: a caller's trailingIcon beats the error icon, which
                    // beats the password toggle, so a password field with an error shows no
                    // visibility toggle until errorMessage becomes null.
                    trailingIcon.invoke()
                } else if (errorMessage != null) {
                    // Lets the user close and reopen the popup without clearing errorMessage.
                    IconButton(onClick = { showErrorPopup.value = !showErrorPopup.value }) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_error),
                            contentDescription = null
                        )
                    }
                } else if (isPassword) {
                    // Shows the visibility icon while the password is in clear and the
                    // visibility-off icon while it is masked.
                    IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
                        Icon(
                            painter = painterResource(
                                id = if (passwordVisible.value) R.drawable.ic_visibility else R.drawable.ic_visibility_off
                            ),
                            contentDescription = null
                        )
                    }
                }
            },
            visualTransformation = if (isPassword && !passwordVisible.value) {
                // Masking applies only while isPassword is set and the flag is false; in that
                // state the caller's visualTransformation is ignored, but it is used again once
                // the password is revealed.
                PasswordVisualTransformation()
            } else {
                visualTransformation
            },
            keyboardOptions = if (isPassword) {
                // copy keeps the caller's other keyboard options, such as the IME action, and
                // changes only the keyboard type.
                keyboardOptions.copy(keyboardType = KeyboardType.Password)
            } else {
                keyboardOptions
            },
            keyboardActions = keyboardActions,
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = colorResource(id = R.color.color_grey_10_transparent),
                unfocusedContainerColor = colorResource(id = R.color.color_grey_10_transparent),
                focusedTextColor = colorResource(id = R.color.color_white),
                unfocusedTextColor = Color.White,
                cursorColor = Color.White,
                focusedBorderColor = Color.Transparent,
                unfocusedBorderColor = Color.Transparent,
                focusedPlaceholderColor = colorResource(id = R.color.color_grey_500),
                unfocusedPlaceholderColor = colorResource(id = R.color.color_grey_500)
            )
        )
        // The null check is still needed because the flag can stay true for a frame after
        // errorMessage turns null, before the effect runs; it also smart-casts errorMessage to String
        // for ErrorMessage.
        if (showErrorPopup.value && errorMessage != null) {
            // Shows the error message in a popup below the field
            Popup(
                alignment = Alignment.TopCenter,
                offset = IntOffset(4, 80)
            ) {
                // Takes 60% of the width available in the popup and centres the message at the
                // top.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.6f),
                    contentAlignment = Alignment.TopCenter
                ) {
                    ErrorMessage(errorText = errorMessage)
                }
            }
        }
    }
}
