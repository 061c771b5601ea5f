// The login route's name for the shared form helper (see components.TextFieldHelper).
package util

typealias TextFieldHelper = components.TextFieldHelper
