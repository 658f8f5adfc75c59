/*
 * Hands out one random user ID that is stored in the settings and reused on later calls. clear()
 * removes it, so the next getUserId makes a new one.
 */
package unnamed

import kotlin.random.Random

/** The user's ID: made once, kept in the settings, and made anew after the account is cancelled. */
class UserManager private constructor() {

    fun getUserId(): String {
        var id = PrefsHelper.getString(KEY_USER_ID, "")
        if (id.isEmpty()) {
            // The upper bound is exclusive, so IDs run from 10000000 to 99999999 and always have
            // eight digits.
            id = Random.nextInt(10_000_000, 100_000_000).toString()
            PrefsHelper.putString(KEY_USER_ID, id)
        }
        return id
    }

    fun clear() = PrefsHelper.remove(KEY_USER_ID)

    companion object {
        private const val KEY_USER_ID = "user_id"
        val instance = UserManager()
    }
}
