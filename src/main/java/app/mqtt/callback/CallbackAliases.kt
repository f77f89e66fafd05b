/*
 * Declares only type aliases, so it adds no behaviour and no new types. Every name here is the
 * same type as its target, and values pass freely between names that share a target. Most names
 * are request-specific labels for one cancel-handler type, CallbackRemover, or for one
 * acknowledgement callback, UnitStringCallbackA. The rest point at UnitAckCallback<U>,
 * ValueResultCallback<T>, AutoListCallback or BackgroundMusicStateCallback. Changing a target's
 * constructor or behaviour changes every alias that names it.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.auto.AutoList
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicPlayStateRecv
import com.taltatro.mqtt.sdk.bean.host.HostRegister
import com.taltatro.mqtt.sdk.bean.host.HostSlaveList

// The names callers import for the two shapes of this folder: a result adapter (continuation,
// holder) -> IBaseCallback, and a cancel handler (request id) -> BaseApi.removeCallback. Each name
// points at the one declaration of its shape.

typealias AutoConditionEditCancelHandler = CallbackRemover
/**
 * Names ending in CancelHandler or CallbackRemover, or beginning with RemoveCallback, are all
 * CallbackRemover; the wording carries no difference.
 */
typealias AutoDeleteCancelHandler = CallbackRemover
typealias AutoDetailCancelHandler = CallbackRemover
typealias AutoEditCancelHandler = CallbackRemover
typealias BackupDeleteCancelHandler = CallbackRemover
typealias BackupDetailCallbackRemover = CallbackRemover
typealias BackupListCallbackRemover = CallbackRemover
typealias BackupListCancelHandler = CallbackRemover
typealias BackupUploadCallbackRemover = CallbackRemover
typealias BindSceneCancelHandler = CallbackRemover
typealias ControlSceneCancelHandler = CallbackRemover
typealias DeleteAutoCancelHandler = CallbackRemover
typealias DeleteRoomObjectsCancelHandler = CallbackRemover
typealias DeleteSceneCancelHandler = CallbackRemover
typealias EditAutoNameCancelHandler = CallbackRemover
typealias EditAutoStatusCancelHandler = CallbackRemover
typealias EditNotificationCancelHandler = CallbackRemover
typealias EditSceneCancelHandler = CallbackRemover
typealias GetAutoListCancelHandler = CallbackRemover
typealias GetBindScenesCancelHandler = CallbackRemover
typealias GetLoopModeCancelHandler = CallbackRemover
typealias HostListCallbackRemover = CallbackRemover
typealias ImportRoomObjectCancelHandler = CallbackRemover
typealias InfraredStudyKeyListCancelHandler = CallbackRemover
typealias InfraredSubDeviceListCancelHandler = CallbackRemover
typealias LoginCallbackRemover = CallbackRemover
typealias NextSongCancelHandler = CallbackRemover
typealias NotificationStatusCancelHandler = CallbackRemover
typealias PlayOrPauseCancelHandler = CallbackRemover
typealias PrevSongCancelHandler = CallbackRemover
typealias ReadAllCancelHandler = CallbackRemover
typealias ReadCancelHandler = CallbackRemover
typealias RecordListCancelHandler = CallbackRemover
typealias RegisterCallbackRemover = CallbackRemover
typealias RemoveAddDeviceCallbackOnCancel = CallbackRemover
/**
 * The One and Seven suffixes here do not make separate types.
 */
typealias RemoveCallbackCancelOne = CallbackRemover
typealias RemoveCallbackCancelSeven = CallbackRemover
typealias RemoveCallbackTimeoutSeven = CallbackRemover
typealias RemoveListCallbackOnCancel = CallbackRemover
typealias SbkPlayOneCancelHandler = CallbackRemover
typealias SbkPlaySceneCancelHandler = CallbackRemover
typealias SbkScenesCancelHandler = CallbackRemover
typealias SbkSongInfoCancelHandler = CallbackRemover
typealias SbkSongListCancelHandler = CallbackRemover
typealias SceneDetailCancelHandler = CallbackRemover
typealias SceneListCancelHandler = CallbackRemover
typealias SetLoopModeCancelHandler = CallbackRemover
typealias SetVolumeCancelHandler = CallbackRemover
typealias UnbindSceneCancelHandler = CallbackRemover
typealias UnreadCountCancelHandler = CallbackRemover
typealias WisePlaySongCancelHandler = CallbackRemover
typealias WisePlayStatusCancelHandler = CallbackRemover
typealias WiseSingerCancelHandler = CallbackRemover
typealias WiseSongListCancelHandler = CallbackRemover
typealias WiseSongNameCancelHandler = CallbackRemover

/**
 * Every alias in this block names UnitStringCallbackA except ImportRoomObjectCallback, which takes
 * a type argument.
 */
typealias AddChildHostCallback = UnitStringCallbackA
typealias BindSceneCallback = UnitStringCallbackA
typealias ControlSceneCallback = UnitStringCallbackA
typealias DeleteAutoCallback = UnitStringCallbackA
typealias DeleteChildHostCallback = UnitStringCallbackA
typealias DeleteUserCallback = UnitStringCallbackA
typealias EditAutoNameCallback = UnitStringCallbackA
typealias EditAutoStatusCallback = UnitStringCallbackA
typealias EditDutiesCallback = UnitStringCallbackA
typealias EditNotificationCallback = UnitStringCallbackA
typealias EditSecurityModeCallback = UnitStringCallbackA
typealias EditTypeCallback = UnitStringCallbackA
/**
 * U is the holder's value type. UnitAckCallback writes Unit on success and null on failure, so U
 * has to accept both, as Unit? does.
 */
typealias ImportRoomObjectCallback<U> = UnitAckCallback<U>
typealias NextSongCallback = UnitStringCallbackA
typealias PlayOrPauseCallback = UnitStringCallbackA
typealias PlaySceneCallback = UnitStringCallbackA
typealias PlaySongCallback = UnitStringCallbackA
typealias PrevSongCallback = UnitStringCallbackA
typealias ReadAllCallback = UnitStringCallbackA
typealias ReadCallback = UnitStringCallbackA
typealias RegisterOtherUserCallback = UnitStringCallbackA
typealias ResetGroupCallback = UnitStringCallbackA
typealias RestartCallback = UnitStringCallbackA
typealias SearchChildHostCallback = UnitStringCallbackA
typealias SetHostMqttUrlCallback = UnitStringCallbackA
typealias SetLoopModeCallback = UnitStringCallbackA
typealias SetVolumeCallback = UnitStringCallbackA
/**
 * StringResultCallbackSeven is UnitStringCallbackA like its neighbours, whereas the String-keeping
 * BackupDeleteCallback below is a ValueResultCallback.
 */
typealias StringResultCallbackSeven = UnitStringCallbackA
typealias SyncChildHostDataCallback = UnitStringCallbackA
typealias TextResultCallbackOne = UnitStringCallbackA
typealias TransferCallback = UnitStringCallbackA
typealias UnitResultCallbackP7 = UnitStringCallbackA
typealias UpgradeCallback = UnitStringCallbackA
typealias WebLoginCallback = UnitStringCallbackA

/**
 * These three, like ImportRoomObjectCallback, leave U to the call site rather than fixing it.
 */
typealias DeleteRoomObjectsCallback<U> = UnitAckCallback<U>
typealias DeleteSceneCallback<U> = UnitAckCallback<U>
typealias EditSceneCallback<U> = UnitAckCallback<U>

/**
 * The String payload is kept as it is: the holder's value is the reply text on success and null on
 * failure.
 */
typealias BackupDeleteCallback = ValueResultCallback<String>
/**
 * GetAutoListCallback points at AutoListCallback rather than at a ValueResultCallback of an auto
 * list type.
 */
typealias GetAutoListCallback = AutoListCallback
/**
 * On success the holder carries the parsed HostRegister.Recv; on failure its value is null and
 * only code and message remain.
 */
typealias HostRegisterCallback = ValueResultCallback<HostRegister.Recv>
typealias HostSlaveListCallback = ValueResultCallback<HostSlaveList.Recv>
/**
 * SingerCallback and SongNameCallback are the same type. A function taking one accepts the other,
 * and two overloads that differ only in these names would clash.
 */
typealias SingerCallback = BackgroundMusicStateCallback
typealias SongNameCallback = BackgroundMusicStateCallback
