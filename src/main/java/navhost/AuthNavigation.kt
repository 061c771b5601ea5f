package navhost

/** The account screens' actions under the name the screen dispatcher uses. */
typealias AuthNavigation = app.rail.AuthNavigation
