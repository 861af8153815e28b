package images

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage

/** An image loaded by Coil, padded horizontally. */
@Composable
fun ImageComposable(image: Any?, contentDescription: String?, modifier: Modifier = Modifier, paddingHorizontal: Dp) =
    AsyncImage(image, contentDescription, modifier.padding(horizontal = paddingHorizontal))
