/*
 * Keeps one process-wide Room database for OrderLogEntity rows and hands out its OrderLogDao.
 * Callers go through getDatabase, which builds the database on first use with double-checked
 * locking on the companion object.
 */
package com.selmetix.tikoplayer.dao

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.selmetix.tikoplayer.model.OrderLogEntity

@StabilityInferred(parameters=1)
@Database(entities = [OrderLogEntity::class], version = 1, exportSchema = false)
abstract class OrderLogDatabase:RoomDatabase() {
    abstract fun orderLogDao():OrderLogDao
    companion object{

        /**
         * Volatile, so a thread that reads it outside the lock sees a fully published instance.
         */
        @Volatile
        private var instance:OrderLogDatabase? = null

        fun getDatabase(context: Context):OrderLogDatabase{
            val tempInstance= instance
            if(tempInstance!=null){
                return tempInstance
            }
            synchronized(this){
                // Another thread may have built it while this one waited for the lock.
                instance?.let { return it }
                // The application context keeps the singleton from holding an activity. On a
                // schema version change with no migration, Room drops and recreates the tables,
                // and stored rows are lost.
                val newItem = Room.databaseBuilder(
                    context.applicationContext,
                    OrderLogDatabase::class.java,"order_log_v2_database")
                    .fallbackToDestructiveMigration()
                    .build()
                instance = newItem
                return instance!!
            }
        }
    }
}
