/*
 * Builds the account summary shown at the bottom of the rail from stored preferences, combining a
 * premium check, an expired-free test and two optional date strings into a plan label and an
 * optional detail line.
 */
package app.rail

import app.account.isPremiumUser
import com.valtavo.peach.datastore.PeachPreferences

data class RailAccount(
    val planLabel: String,
    val isPremium: Boolean,
    val email: String,
    val detail: String?,
) {
    companion object {
        fun fromPreferences(prefs: PeachPreferences): RailAccount {
            val isPremium = isPremiumUser(prefs.getUserType(), prefs.getUserStatus())
            // Expired only when status is "3" while type is not "3"; the label checks premium
            // first, so a premium user is never labelled Expired.
            val isExpiredFree = prefs.getUserStatus() == "3" && prefs.getUserType() != "3"
            // Blank strings become null here so they can never produce a detail line with an empty
            // value.
            val expireInDays = prefs.getExpireInDays()?.takeUnless(String::isBlank)
            val validityDate = prefs.getValidityDate()?.takeUnless(String::isBlank)
            val planLabel =
                when {
                    isPremium -> "Premium"
                    isExpiredFree -> "Expired"
                    else -> "Free plan"
                }
            val email = prefs.getCustomerUserName().orEmpty()
            val detail =
                when {
                    // The day count wins over the validity date; a premium user with neither falls
                    // through to the later branches and usually gets no detail.
                    isPremium && expireInDays != null -> "Expires in $expireInDays days"
                    isPremium && validityDate != null -> "Renews $validityDate"
                    isExpiredFree -> "Premium has ended"
                    else -> null
                }

            return RailAccount(
                planLabel = planLabel,
                isPremium = isPremium,
                email = email,
                detail = detail,
            )
        }
    }
}
