/* Stands in for androidx.compose.ui.graphics.painter.Painter (`d0.b_2`). */
package d0

typealias b_2 = androidx.compose.ui.graphics.painter.Painter
