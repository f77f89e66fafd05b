/*
 * Room database for the app's devices, hosts, scenes, areas, voice and home items, stored in one
 * file and opened through create.
 */
package com.alnonix.lmiotappv4.persistence

import app.data.dao.AreaDao
import app.data.dao.DeviceDao
import app.data.dao.HomeItemDao
import app.data.dao.HostDao
import app.data.dao.SceneDao
import app.data.dao.VoiceDao

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.db.migration.DatabaseMigrations

/**
 * 数据库
 */
abstract class AppDatabase: RoomDatabase() {
    /**
     * Room generates the implementations of these DAO accessors.
     */
    abstract fun deviceDao(): DeviceDao
    abstract fun hostDao(): HostDao
    abstract fun sceneDao(): SceneDao
    abstract fun areaDao(): AreaDao
    abstract fun voiceDao(): VoiceDao
    abstract fun homeItemDao(): HomeItemDao

    /**
     * Each create call builds a new database instance, so callers should keep and reuse one.
     */
    companion object {
        /**
         * File name of the database in the app's database directory.
         */
        const val NAME = "app_database.db"

        /** The app database (schema 7), upgraded from older versions by DatabaseMigrations. */
        @JvmStatic
        fun create(context: Context): AppDatabase =
            Room.databaseBuilder(context, AppDatabase::class.java, NAME)
                .addMigrations(*DatabaseMigrations.ALL)
                .build()
    }
}
