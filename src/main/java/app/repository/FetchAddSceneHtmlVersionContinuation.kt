package app.repository

import com.alnonix.lmiotappv4.network.http.bean.alnonix.H5PageUpdate

suspend fun AddSceneAutoRepository.fetchAddSceneLocalHtmlVersion(): H5PageUpdate {
    // No OEM code is passed here; fileRepository supplies the update info.
    return this.fileRepository.getH5PageUpdate()
}
