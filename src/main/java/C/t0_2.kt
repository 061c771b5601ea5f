/* The city-pick action under its minified name, as the city list's callers type it (see app.peach.ui.CityClickAction). */
package C

typealias t0_2 = app.peach.ui.CityClickAction
