/*
 * Stand-in for coil's AsyncImage: a node that names the image URL it would load.
 */
package coil.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.emitNode
import androidx.compose.ui.layout.ContentScale
import coil.request.ImageRequest

@Composable
fun AsyncImage(model: Any?, contentDescription: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) =
    emitNode("Image", modifier, { text = contentDescription; props["url"] = (model as? ImageRequest)?.data ?: model })
