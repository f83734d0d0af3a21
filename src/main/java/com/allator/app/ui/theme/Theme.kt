/*
 * Gives AllaTorTheme one fixed dark colour scheme with no light variant.
 */
package com.allator.app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable

/**
 * Every on-colour is TextWhite, so all text renders white.
 */
private val DarkColorScheme = darkColorScheme(
    primary = AccentPink,
    onPrimary = TextWhite,
    secondary = AccentWine,
    onSecondary = TextWhite,
    tertiary = TextPink,
    onTertiary = TextWhite,
    background = DarkBackground,
    onBackground = TextWhite,
    surface = DarkSurface,
    onSurface = TextWhite
)

@Composable
fun AllaTorTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = DarkColorScheme,
        content = content
    )
}
