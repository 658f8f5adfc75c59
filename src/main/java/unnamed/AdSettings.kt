package unnamed

/** The ad places' settings. */
object AdSettings {
    val appConfig = AppConfig()

    class AppConfig {
        /** Seconds the extra-reward dialog's banner shows before its content; 0 for none. */
        var ksptxtc_gban_djs = 3

        /** Seconds the extra-reward button counts down before it plays the video; 0 for none. */
        var ksptxtc_qwcan_djs = 5

        /** Withdrawals left today. */
        var sytxcs = 0
    }
}
