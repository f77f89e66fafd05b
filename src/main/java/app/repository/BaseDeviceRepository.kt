package app.repository

import app.base.BaseRepository

/** Base of the device repositories. */
open class BaseDeviceRepository : BaseRepository()
