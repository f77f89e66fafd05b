/*
 * Holds the DataBase instance through which repository functions reach the DAO.
 */
package app.repository2

import com.taltatro.mivera.data.database.DataBase

class LocalRepository(val database: DataBase)
