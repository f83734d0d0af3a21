/*
 * Holds the palette for the app's dark theme. Several names alias earlier colours rather than
 * holding their own values.
 */
package com.allator.app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Values are 0xAARRGGBB with alpha FF, so every colour is fully opaque.
 */
val DarkBackground      = Color(0xFF1A0A1A)
val DarkSurface         = Color(0xFF2D1230)
val CardBackground      = Color(0xFF3D1A40)
val AccentPink          = Color(0xFFE91E63)
val AccentWine          = Color(0xFF8B1A4A)
val AccentDeepWine      = Color(0xFF6A0F3B)
/**
 * Aliases refer to the base values, so changing DarkSurface, AccentWine or CardBackground also
 * changes the gradient ends and chat bubbles.
 */
val GradientStart       = DarkSurface
val GradientEnd         = DarkBackground
val OnlineGreen         = Color(0xFF4CAF50)
val OfflineGrey         = Color(0xFF757575)
val TextWhite           = Color(0xFFFFFFFF)
val TextGrey            = Color(0xFFB0B0B0)
val TextPink            = Color(0xFFFF69B4)
val ChatBubbleSent      = AccentWine
val ChatBubbleReceived  = CardBackground
val DividerColor        = Color(0xFF4A2050)
