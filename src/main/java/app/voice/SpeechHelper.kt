/*
 * Sets up one shared iFlytek speech recognizer and one synthesizer, each built lazily from
 * condomContext on first access, so that field must be assigned before either is used. speak plays
 * text only when nothing is already playing. SpeechListener is an open listener that logs every
 * recognition callback, so subclasses can override just the ones they need.
 */
package app.voice

import android.os.Build
import android.os.Bundle
import android.util.Log
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.iflytek.cloud.SpeechSynthesizer
import com.oasisfeng.condom.CondomContext
import java.util.regex.Pattern
import log.AppLog

/**
 * 语音助手
 */
object SpeechHelper {

    /**
     * Must be assigned before the first access to either lazy engine, or lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var condomContext: CondomContext

    val speechRecognizer: SpeechRecognizer by lazy {
        // The init callback is an empty lambda, so any initialization code it reports is
        // discarded.
        SpeechRecognizer.createRecognizer(condomContext) { }.apply {
            setParameter("engine_type", "cloud")
            setParameter("result_type", "plain")
            setParameter("language", "zh_cn")
            setParameter("accent", "mandarin")
            setParameter("asr_ptt", "0")
            setParameter("vad_bos", "3000")
            setParameter("vad_eos", "2000")
        }
    }

    val speechSynthesizer: SpeechSynthesizer by lazy {
        SpeechSynthesizer.createSynthesizer(condomContext) { }.apply {
            setParameter("voice_name", "xiaoyan")//发音人
            setParameter("speed", "50")//语速
            setParameter("volume", "80")//音量
            setParameter("request_audio_focus", "true")//焦点监听
            setParameter("engine_type", "cloud")
        }
    }

    /**
     * 语音合成
     */
    fun speak(tts: String) {
        // A request made while speech is playing is dropped, not queued.
        if (speechSynthesizer.isSpeaking.not()) {
            // With a null listener, completion and errors of synthesis are not reported.
            speechSynthesizer.startSpeaking(tts, null)
        }
    }

    open class SpeechListener : RecognizerListener {
        override fun onBeginOfSpeech() = AppLog.verbose(msg = "onBeginOfSpeech")

        override fun onError(speechError: SpeechError) = AppLog.error(AppLog.callerTag(), speechError.errorDescription)

        override fun onEndOfSpeech() = AppLog.verbose(msg = "onEndOfSpeech")

        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) = AppLog.verbose(msg = "onEvent")

        override fun onResult(recognizerResult: RecognizerResult, isLast: Boolean) = AppLog.verbose(msg = "onResult")

        override fun onVolumeChanged(volume: Int, bytes: ByteArray) {
            // The log tag is the simple name of the calling class, without anonymous-class suffixes
            val stackTrace = Throwable().stackTrace
            // Index 2 is read below, so fewer than three frames would go out of bounds.
            if (stackTrace.size < 3) {
                throw IllegalStateException("Don't have enough elements. Are you using proguard?")
            }
            // Frame 0 is this method, so frame 2 is two calls above it.
            var tag = stackTrace[2].className
            // The pattern strips trailing "$digits" groups, e.g. "app.voice.Foo$1$2" becomes
            // "app.voice.Foo", then "Foo".
            val matcher = Pattern.compile("(\\\$\\d+)+\$").matcher(tag)
            if (matcher.find()) {
                tag = matcher.replaceAll("")
            }
            tag = tag.substring(tag.lastIndexOf(".") + 1)
            // Log tags are limited to 23 characters before API 24
            if (tag.length >= 24 && Build.VERSION.SDK_INT < 24) {
                tag = tag.substring(0, 23)
            }
            // The tag is built even when logging is disabled; only the write is skipped.
            if (AppLog.enabled) {
                Log.v(tag, "onVolumeChanged")
            }
        }
    }
}
