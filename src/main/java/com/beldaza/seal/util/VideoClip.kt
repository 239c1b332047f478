/*
 * One part of a video to download, from start to end in seconds.
 */
package com.beldaza.seal.util

data class VideoClip(val range: ClosedFloatingPointRange<Float>)
