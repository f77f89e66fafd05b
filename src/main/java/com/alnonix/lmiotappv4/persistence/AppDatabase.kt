package com.alnonix.lmiotappv4.persistence

import app.data.dao.AreaDao
import app.data.dao.DeviceDao
import app.data.dao.HomeItemDao
import app.data.dao.HostDao
import app.data.dao.SceneDao
import app.data.dao.VoiceDao

import s1.r_2

/**
 * 数据库
 */
abstract class AppDatabase: r_2() {
    /**
     * Pick accessors by return type, not name: getGroupDao yields HostDao, getUserDao SceneDao,
     * getSceneDao AreaDao.
     */
    abstract fun getDeviceDao(): DeviceDao
    abstract fun getGroupDao(): HostDao
    abstract fun getUserDao(): SceneDao
    abstract fun getSceneDao(): AreaDao
    abstract fun getLogDao(): VoiceDao
    abstract fun getRoomDao(): HomeItemDao
}
