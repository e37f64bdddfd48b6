/*
 * Room data-access interface for the order_log table. Its suspend queries pick rows whose state or
 * rechargeState is 0. countTry raises retryCount on every unrecharged row that matches an order
 * code and config id, so such a row drops out of getRechargeItems once its count reaches 10.
 */
package com.selmetix.tikoplayer.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.selmetix.tikoplayer.model.OrderLogEntity

@Dao
interface OrderLogDao {
    @Query("SELECT * from order_log WHERE state = 0")
    suspend fun getItems():List<OrderLogEntity>

    @Query("SELECT * from order_log WHERE rechargeState = 0 AND retryCount < 10")
    suspend fun getRechargeItems():List<OrderLogEntity>

    /**
     * Returns newest first by id, and may hold several rows or none.
     */
    @Query("SELECT * from order_log WHERE orderCode = :orderCode AND rechargeConfigId = :rechargeConfigId AND rechargeState = 0 ORDER BY id DESC")
    suspend fun getItem(orderCode: String,rechargeConfigId: Int):List<OrderLogEntity>

    @Query("UPDATE order_log SET retryCount = retryCount + 1 WHERE orderCode = :orderCode AND rechargeConfigId = :rechargeConfigId AND rechargeState = 0")
    suspend fun countTry(orderCode: String, rechargeConfigId: Int)

    @Insert
    suspend fun insert(item: OrderLogEntity)

    @Update
    suspend fun update(item: OrderLogEntity)

    @Delete
    suspend fun delete(item: OrderLogEntity)
}
