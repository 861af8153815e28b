package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage

/** An image loaded by Coil from a URL, asset or file. */
@Composable
fun UrlImage(model: Any?, contentDescription: String?, modifier: Modifier = Modifier) =
    AsyncImage(model, contentDescription, modifier)
