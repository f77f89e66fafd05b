/*
 * Room database base class whose only member returns the DeviceDao.
 */
package com.taltatro.mivera.data.database

import androidx.room.RoomDatabase
import device.db.DeviceDao

abstract class DataBase : RoomDatabase() {
    abstract fun dao(): DeviceDao
}
