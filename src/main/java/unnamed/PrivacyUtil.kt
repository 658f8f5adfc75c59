package unnamed

/** Whether the user has agreed to the user agreement and privacy policy; the launcher records it, the mine tab's withdrawal clears it. */
object PrivacyUtil {
    private const val KEY_AGREED = "privacy_agreed"

    fun isAgreed() = PrefsHelper.getBoolean(KEY_AGREED, false)

    fun setAgreed() = PrefsHelper.putBoolean(KEY_AGREED, true)

    fun withdraw() = PrefsHelper.putBoolean(KEY_AGREED, false)
}
