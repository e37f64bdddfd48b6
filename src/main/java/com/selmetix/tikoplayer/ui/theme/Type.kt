/*
 * One Compose font family in four weights, built from the app's font resources; text picks the
 * file by its FontWeight.
 */
package com.selmetix.tikoplayer.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.selmetix.tikoplayer.R

@get:JvmName("firaSansFamily")
val firaSansFamily = FontFamily(
    Font(R.font.regular, FontWeight.Normal),
    Font(R.font.medium, FontWeight.Medium),
    Font(R.font.semi_bold, FontWeight.SemiBold),
    Font(R.font.bold, FontWeight.Bold)
)

/**
 * A Java-callable twin of the renamed getter.
 */
fun getFiraSansFamily(): FontFamily = firaSansFamily
