// The form screens' name for the app button style (see buttons.ButtonVariant).
package app.rail

typealias ButtonStyle = buttons.ButtonVariant
