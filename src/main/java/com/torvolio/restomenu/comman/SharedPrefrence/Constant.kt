/*
 * Groups fixed string names with a shared, mutable table of English UI texts keyed by integer id.
 * Most names hold a value equal to their own identifier.
 */
package com.torvolio.restomenu.comman.SharedPrefrence

object Constant {
    const val bearerTokens = "bearerTokens"
    /**
     * The value is "isLogin", not the constant's name, so search for that value when tracing
     * stored data.
     */
    const val KEY_ISLOGIN = "isLogin"
    const val id = "id"
    const val customer_Email = "customer_Email"
    const val customer_PhoneNumber = "customer_PhoneNumber"
    const val customer_FName = "customer_FName"
    /**
     * This is a var, not a const, so code can reassign it at runtime and every reader then sees
     * the new value. It is also not inlined at compile time like the constants around it.
     */
    var tokenFireBase = "tokenFireBase"
    const val POINTCHART = "POINTCHART"
    const val AppUpdateDate = "AppUpdateDate"
    const val PointsAmountDataCopy = "PointsAmountDataCopy"
    const val PointsAmountData = "PointsAmountData"
    const val googlePassLink = "googlePassLink"
    const val CUSTOMER_DATA = "CUSTOMER_DATA"
    const val CreatePass = "CreatePass"
    const val LOGIN_CODE = "LOGIN_CODE"

    /**
     * The ids are not contiguous: 6, 19 and 49 are absent, so a lookup for them returns null. The
     * map is one shared, mutable instance, so an entry changed anywhere is seen everywhere.
     * Putting id 6 would add a new text instead of throwing, and any code that walks the map sees
     * entries in insertion order, 1 to 65.
     */
    val staticTextMap = mutableMapOf(
        1 to "Login",
        2 to "Email",
        3 to "Enter your email",
        4 to "Enter your password",
        5 to "Forgot Password?",
        7 to "Don’t have an account? Create new account",
        8 to "Or",
        9 to "Login with Google",
        10 to "Login with Apple",
        11 to "Login with SMS",
        12 to "Register",
        13 to "Name",
        14 to "Your name",
        15 to "Phone Number",
        16 to "Example : 5143812345",
        17 to "Retype Password",
        18 to "Enter your password again",
        20 to "Have an account? Login here",
        21 to "Sign Up with Google",
        22 to "Sign Up with Apple",
        23 to "Home",
        24 to "Scan",
        25 to "Setting",
        26 to "All",
        27 to "Redeemed",
        28 to "Earned",
        29 to "Points",
        30 to "Points Chart",
        31 to "Redeem",
        32 to "Scan to reward & redeem points",
        33 to "Settings",
        34 to "Account",
        35 to "Edit Profile",
        36 to "Edit Email",
        37 to "Reset Password",
        38 to "App Settings",
        39 to "Notifications",
        40 to "Terms & Conditions",
        41 to "Privacy Policy",
        42 to "Call us",
        43 to "Log Out",
        44 to "Delete Account",
        45 to "Apply",
        46 to "Forget Password",
        47 to "Reset",
        48 to "Get Code",
        50 to "Verify Code",
        51 to "Enter 4 digit code that we have sent to your number",
        52 to "Verify",
        53 to "Password",
        54 to "Important Documents",
        55 to "Cancel",
        56 to "Do you want to delete Account ?",
        57 to "Card Number",
        58 to "Yes",
        59 to "Ok",
        60 to "New Update Available :",
        61 to "Update",
        62 to "Add to Apple Wallet",
        63 to "Add to Google Wallet",
        64 to "Do you want to logout ?",
        65 to "Delete",
    )

}
