// The payment screen's name for the app button style (see buttons.ButtonVariant).
package widgets

typealias ButtonType = buttons.ButtonVariant
