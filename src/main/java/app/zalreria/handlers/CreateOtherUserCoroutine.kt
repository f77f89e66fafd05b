/*
 * Creates a third-party user on a host and emits the repository's result unchanged on the view
 * model's update result flow.
 */
package app.zalreria.handlers

import com.alnonix.lmiotappv4.ui.user.ZalreRiaViewModel
import com.taltatro.mqtt.sdk.constant.ThirdPartyUserType

public suspend fun createOtherUser(
  model: ZalreRiaViewModel,
  hostId: String,
  userId: String,
  userName: String,
  userType: ThirdPartyUserType
) {
  model.mutableUpdateResult.emit(model.hostRepository.createOtherUser(hostId, userId, userName, userType))
}
