package app.bell

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.alnonix.lmiotappv4.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * The app's short sounds on one SoundPool: the click (soundId), the door bell (firstSoundId) and
 * the sensor alarm (secondSoundId), each with the stream it plays on, and the alert vibration.
 * The pool is built again on first use after release().
 */
object SoundPlayer {

    private var pool: SoundPool? = null

    val soundPool: SoundPool
        get() = pool ?: SoundPool.Builder()
            .setMaxStreams(3)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            .build().also { pool = it }

    @JvmField
    var soundId = 0

    @JvmField
    var streamId = 0

    @JvmField
    var firstSoundId = 0

    @JvmField
    var firstStreamId = 0

    @JvmField
    var secondSoundId = 0

    @JvmField
    var secondStreamId = 0

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private val context: Context
        get() = BaseApplication.instance.applicationContext

    val vibrator: Vibrator
        get() = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    /** The ringer is silenced: no sound, no vibration. */
    fun isMuted(): Boolean =
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).ringerMode ==
                AudioManager.RINGER_MODE_SILENT

    /** Plays a loaded sound once or looping; returns its stream id (0 when it could not play). */
    fun play(soundId: Int, loop: Boolean): Int =
        soundPool.play(soundId, 1.0f, 1.0f, 1, if (loop) -1 else 0, 1.0f)

    /** The click: sound and vibration, each as the personal settings say. */
    fun play() {
        scope.launch {
            DataStoreUtils.observe(DataStoreUtils.personalSound).take(1).collect(SoundPlayEmitter())
            DataStoreUtils.observe(DataStoreUtils.personalVibrate).take(1).collect(VibrateEmitter())
        }
    }

    /** Vibrates in a repeating pattern until reset() or stop(). */
    fun startAlert() {
        if (isMuted()) return
        val pattern = longArrayOf(0, 500, 500)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, 0))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(pattern, 0)
        }
    }

    /** Starts the alert vibration again (a new alarm while one shows). */
    fun refresh() {
        reset()
        startAlert()
    }

    /** Ends the alert vibration. */
    fun reset() {
        vibrator.cancel()
    }

    /** Stops every playing stream and the vibration. */
    fun stop() {
        pool?.let { p ->
            listOf(streamId, firstStreamId, secondStreamId).filter { it != 0 }.forEach { p.stop(it) }
        }
        streamId = 0
        firstStreamId = 0
        secondStreamId = 0
        reset()
    }

    /** Stops everything and frees the pool; loaded sounds must be loaded again. */
    fun release() {
        stop()
        pool?.release()
        pool = null
        soundId = 0
        firstSoundId = 0
        secondSoundId = 0
    }
}
