/* Stands in for LayoutDirection under a renamed name (geometry.Bounds), as PopupLayout.updateParameters takes it. */
package geometry

typealias Bounds = androidx.compose.ui.unit.LayoutDirection
