/*
 * Places a single measured child at the origin, with classId choosing among absolute place,
 * direction-aware placeRelative and a hand-written mirrored placement. Measure policies construct
 * it with a class id and pass it to layout, and the placement scope invokes it. Ids 0, 6 and 8
 * onward use place. Ids 1, 2, 4, 5 and 7 use placeRelative, which mirrors in right-to-left
 * layouts.
 */
package androidx.compose.material3

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection

class PlacementLambda(private val placeable: Placeable, private val classId: Int) :
    Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        when (classId) {
            0 -> scope.place(placeable, 0, 0)
            1 -> scope.placeRelative(placeable, 0, 0)
            2 -> scope.placeRelative(placeable, 0, 0)
            3 -> {
                val parentLayoutDirection = scope.parentLayoutDirection
                // A parentWidth of 0 skips mirroring, so the child then lands at x 0.
                if (parentLayoutDirection != LayoutDirection.Ltr && scope.parentWidth != 0) {
                    // Mirror the origin for right-to-left parents
                    val mirroredX = scope.parentWidth - placeable.width
                    scope.handleMotionFrameOfReferencePlacement(placeable)
                    placeable.placeAt(
                        IntOffset(mirroredX, 0) + placeable.apparentToRealOffset,
                        0.0f,
                        null,
                    )
                } else {
                    scope.handleMotionFrameOfReferencePlacement(placeable)
                    placeable.placeAt(
                        IntOffset(0, 0) + placeable.apparentToRealOffset,
                        0.0f,
                        null,
                    )
                }
            }
            4 -> scope.placeRelative(placeable, 0, 0)
            5 -> scope.placeRelative(placeable, 0, 0)
            6 -> scope.place(placeable, 0, 0)
            7 -> scope.placeRelative(placeable, 0, 0)
            8 -> scope.place(placeable, 0, 0)
            9 -> scope.place(placeable, 0, 0)
            10 -> scope.place(placeable, 0, 0)
            11 -> scope.place(placeable, 0, 0)
            12 -> scope.place(placeable, 0, 0)
            else -> scope.place(placeable, 0, 0)
        }
    }
}
