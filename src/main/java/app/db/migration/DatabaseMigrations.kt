/*
 * Upgrades the Room database schema one version at a time from 1 to 7: each Migration object
 * handles a single step, and ALL lists them in version order so they can be chained for a database
 * at any older version. Most steps only append nullable TEXT columns with ALTER TABLE ADD COLUMN.
 * Step 4→5 rebuilds six tables. area, device and scene are dropped and created again empty, while
 * host, home_item and voice keep their rows by copying into a temporary *_4_5 table, dropping the
 * original and renaming the copy. Its statements go partly through execSQL and partly in batches
 * through DialogHelper.executeAll.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.db.DialogHelper

/**
 * Room 迁移集合
 */
object DatabaseMigrations {

    /** 版本 1 → 2：为 home_item 表添加三个可空字符串列 */
    val MIGRATION_1_2 = object : Migration(1, 2) {
        // None of these columns has a constraint or default, so existing home_item rows read NULL
        // in all three.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE home_item ADD COLUMN status TEXT")
            database.execSQL("ALTER TABLE home_item ADD COLUMN online TEXT")
            database.execSQL("ALTER TABLE home_item ADD COLUMN onNet TEXT")
        }
    }

    /** 版本 2 → 3：为 device 表添加 content 列 */
    val MIGRATION_2_3 = object : Migration(2, 3) {
        // Existing device rows read NULL in content.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE device ADD COLUMN content TEXT")
        }
    }

    /** 版本 3 → 4：为 device 表添加 dateCode 列 */
    val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE device ADD COLUMN dateCode TEXT")
        }
    }

    /** 版本 4 → 5：重建 area / device / scene / host / home_item / voice 六张表 */
    val MIGRATION_4_5 = object : Migration(4, 5) {
        // Within each table, the copy into the *_4_5 table must run before the old table is
        // dropped, or its rows are lost. The rename can only follow the drop, because the original
        // name must be free first.
        override fun migrate(database: SupportSQLiteDatabase) {

            // ── area 表 ──
            database.execSQL("DROP TABLE area")
            // area was dropped just above and is created empty, so no area rows survive this step.
            // DROP TABLE without IF EXISTS throws if area is missing.
            database.execSQL(
                "CREATE TABLE  `area` (`entityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`hostId` TEXT NOT NULL, " +
                    "`id` TEXT NOT NULL, " +
                    "`parentId` TEXT NOT NULL, " +
                    "`parentName` TEXT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`typeCode` TEXT, `level` TEXT, `img` TEXT NOT NULL, " +
                    "`createDate` TEXT, `status` TEXT, `lockFlag` TEXT, `remark` TEXT, " +
                    "`totalDeviceCount` INTEGER NOT NULL, " +
                    "`onlineDeviceCount` INTEGER NOT NULL)"
            )
            // The unique index on id makes any later insert of a second area with the same id
            // fail.
            database.execSQL(
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_area_id` ON `area` (`id`)"
            )

            // ── device 表 ──
            database.execSQL("DROP TABLE device")
            // device is recreated empty like area. content and dateCode, added in steps 2→3 and
            // 3→4, are part of the new definition.
            database.execSQL(
                "CREATE TABLE  `device` (`entityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`hostId` TEXT NOT NULL, " +
                    "`deviceId` TEXT NOT NULL, " +
                    "`deviceName` TEXT NOT NULL, " +
                    "`deviceType` TEXT NOT NULL, " +
                    "`zoneId` TEXT NOT NULL, " +
                    "`deviceImg` TEXT, " +
                    "`status` TEXT, `online` TEXT, `onNet` TEXT, " +
                    "`communicationMode` TEXT, `hardwareVersion` TEXT, " +
                    "`softwareVersion` TEXT, `stackVersion` TEXT, " +
                    "`manufacturerName` TEXT, `modelId` TEXT, " +
                    "`rssi` TEXT, `mac` TEXT, `ep` TEXT, " +
                    "`primaryAreaId` TEXT, `primaryAreaName` TEXT, " +
                    "`secondaryAreaId` TEXT, `secondaryAreaName` TEXT, " +
                    "`createDate` TEXT, `dateCode` TEXT, `content` TEXT)"
            )
            // The device index has to come after the device table is created. scene then follows
            // the same drop-and-recreate pattern, so scene rows are not kept either.
            DialogHelper.executeAll(
                database,
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_device_deviceId` ON `device` (`deviceId`)",

                // ── scene 表 ──
                "DROP TABLE scene",
                "CREATE TABLE  `scene` (`entityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`hostId` TEXT NOT NULL, " +
                    "`id` TEXT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`typeId` TEXT NOT NULL, " +
                    "`img` TEXT, `userId` TEXT, `type` TEXT, `status` TEXT, `execType` TEXT, " +
                    "`createDate` TEXT, `updateDate` TEXT, `remark` TEXT, " +
                    "`primaryAreaId` TEXT, `primaryAreaName` TEXT, " +
                    "`secondaryAreaId` TEXT, `secondaryAreaName` TEXT, " +
                    "`reserved1` TEXT, `reserved2` TEXT, `reserved3` TEXT, " +
                    "`reserved4` TEXT, `reserved5` TEXT, `reserved6` TEXT)",
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_scene_id` ON `scene` (`id`)"
            )

            // ── host 表 ──
            DialogHelper.executeAll(
                database,
                "CREATE TABLE  `host_4_5` (`entityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`id` TEXT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`userTypeCode` TEXT NOT NULL, " +
                    "`usable` TEXT NOT NULL, " +
                    "`online` TEXT NOT NULL, " +
                    "`hostIp` TEXT NOT NULL, " +
                    "`accountCount` TEXT, " +
                    "`homeName` TEXT NOT NULL)",
                "CREATE UNIQUE INDEX `index_host_4_5_id` ON `host_4_5` (`id`)",
                "INSERT OR IGNORE INTO host_4_5 " +
                    "(entityId,id,name,userTypeCode,usable,online,hostIp,accountCount,homeName) " +
                    "SELECT entityId,ifnull(id,''),ifnull(name,''),ifnull(userTypeCode,''),ifnull(usable,''),ifnull(online,''),ifnull(hostIp,''),ifnull(accountCount,''),ifnull(homeName,'') " +
                    "FROM host",
                "DROP TABLE host"
            )
            // The host rows were copied with INSERT OR IGNORE, and ifnull turned NULL into '' for
            // the NOT NULL columns. A row whose id collides under the unique index is skipped: for
            // example, two hosts with NULL id both become '' and only one is kept. After the
            // rename, index_host_id follows the index_<table>_<column> naming used for the other
            // tables.
            DialogHelper.executeAll(
                database,
                "ALTER TABLE host_4_5 RENAME TO host",
                "CREATE UNIQUE INDEX `index_host_id` ON `host` (`id`)",

                // ── home_item 表 ──
                "CREATE TABLE  `home_item_4_5` (`entityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`status` TEXT, " +
                    "`online` TEXT, " +
                    "`onNet` TEXT, " +
                    "`hostId` TEXT NOT NULL, " +
                    "`itemType` INTEGER NOT NULL, " +
                    "`order` INTEGER NOT NULL, " +
                    "`id` TEXT NOT NULL, " +
                    "`icon` TEXT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`areaName` TEXT NOT NULL)",
                "INSERT INTO home_item_4_5 " +
                    "(entityId,hostId,itemType,`order`,id,icon,name,areaName,status,online,onNet) " +
                    "SELECT entityId,ifnull(hostId,''),itemType,`order`,ifnull(id,''),ifnull(icon,''),ifnull(name,''),ifnull(areaName,''),ifnull(status,''),ifnull(online,''),ifnull(onNet,'') " +
                    "FROM home_item"
            )
            // home_item is dropped only now, after home_item_4_5 holds its rows. In the home_item
            // and voice copies, itemType, `order`, type and isEnable are taken without ifnull, so
            // a NULL there violates NOT NULL and the migration throws. The nullable status, online
            // and onNet still change from NULL to ''.
            DialogHelper.executeAll(
                database,
                "DROP TABLE home_item",
                "ALTER TABLE home_item_4_5 RENAME TO home_item",

                // ── voice 表 ──
                "CREATE TABLE  `voice_4_5` (`entityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`hostId` TEXT NOT NULL, " +
                    "`command` TEXT NOT NULL, " +
                    "`type` INTEGER NOT NULL, " +
                    "`sceneId` TEXT NOT NULL, " +
                    "`isEnable` INTEGER NOT NULL)",
                "INSERT INTO voice_4_5 " +
                    "(entityId,hostId,command,type,sceneId,isEnable) " +
                    "SELECT entityId,ifnull(hostId,''),ifnull(command,''),type,ifnull(sceneId,''),isEnable " +
                    "FROM voice"
            )
            // voice is dropped only after voice_4_5 has received its rows, and the rename restores
            // the voice name.
            database.execSQL("DROP TABLE voice")
            database.execSQL("ALTER TABLE voice_4_5 RENAME TO voice")
        }
    }

    /**
     * 版本 5 → 6：
     *  - device 表：新增 manufacturerId / imageType / firmwareVersion 三列
     */
    val MIGRATION_5_6 = object : Migration(5, 6) {
        // Three nullable columns are added, and device rows from before version 6 read NULL in
        // each.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE device ADD COLUMN manufacturerId TEXT")
            database.execSQL("ALTER TABLE device ADD COLUMN imageType TEXT")
            database.execSQL("ALTER TABLE device ADD COLUMN firmwareVersion TEXT")
        }
    }

    /**
     * 版本 6 → 7：
     *  - host 表新增 zigbeeMac（Zigbee 模组 MAC 地址）和 zigbeeChannel（Zigbee 信道）两列
     *    NOT NULL DEFAULT '' 保证存量行不为 null
     */
    val MIGRATION_6_7 = object : Migration(6, 7) {
        // SQLite rejects ADD COLUMN ... NOT NULL without a non-null default, so DEFAULT '' is also
        // what lets these statements succeed.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE host ADD COLUMN zigbeeMac TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE host ADD COLUMN zigbeeChannel TEXT NOT NULL DEFAULT ''")
        }
    }

    /** Every migration above, in version order, for the database builder. */
    val ALL = arrayOf(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7)
}
