package app.vpn.state

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

object ProfileRouteProvider : () -> Any? {
    /**
     * Each call builds a new mutableStateOf value for Screen.Profile.
     */
    override fun invoke(): Any? = mutableStateOf(Screen.Profile, structuralEqualityPolicy())
}
