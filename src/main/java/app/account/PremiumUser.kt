package app.account

/**
 * Whether the stored account has a running premium plan: user type "3" is the free plan and user
 * status "3" an ended one; an account with no type is not logged in.
 */
fun isPremiumUser(userType: String?, userStatus: String?): Boolean =
    !userType.isNullOrBlank() && userType != "3" && userStatus != "3"
