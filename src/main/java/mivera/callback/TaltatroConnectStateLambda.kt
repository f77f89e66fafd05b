package mivera.callback

/**
 * Same as ConnectStateLambda, for TaltatroStateListener: reports connect state 1.
 */
internal object TaltatroConnectStateLambda : (TaltatroStateListener) -> Unit {
    override fun invoke(listener: TaltatroStateListener) {
        listener.onConnectState(1)
    }
}
