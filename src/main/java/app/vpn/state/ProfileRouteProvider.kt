package app.vpn.state

import I.X_2
import I.q_2

object ProfileRouteProvider : () -> Any? {
    /**
     * Each call builds a new q_2.C value for Screen.Profile.
     */
    override fun invoke(): Any? = q_2.C(Screen.Profile, X_2.h)
}
