/*
 * Room DAO interface that declares no query or update methods.
 */
package com.valvolia.storagedb.dao.product

import androidx.room.Dao

@Dao
interface UnTipBindDeviceDao
