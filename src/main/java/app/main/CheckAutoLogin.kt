package app.main

import com.valtavo.peach.db.data.model.IpBundle

/** Whether [bundle] is a real server (not the "no server" value) that auto-connect can use. */
fun checkAutoLogin(bundle: IpBundle): Boolean = bundle.ipId != 0 && !bundle.ip.isNullOrBlank()
