// The VPN start-up's name for the shared helper that also keeps the OpenConnect profiles (see
// components.TextFieldHelper).
package vpncore

typealias TextFieldHelper = components.TextFieldHelper
