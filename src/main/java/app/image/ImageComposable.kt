package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage

/** An image loaded by Coil, drawn at alpha. */
@Composable
fun ImageComposable(model: Any?, contentDescription: String?, modifier: Modifier = Modifier, alpha: Float = 1f) =
    AsyncImage(model, contentDescription, modifier, alpha = alpha)
