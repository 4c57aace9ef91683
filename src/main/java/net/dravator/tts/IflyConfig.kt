package net.dravator.tts

/**
 * The iFlytek SDK's init parameters. The app's own app id is not in this tree, so it stays empty.
 */
object IflyConfig {
    private const val APP_ID = ""

    fun getInitParams(): String = "appid=$APP_ID"
}
