/*
 * Handles go-to-previous-video events for WatchActivity: once the owner's lifecycle reaches
 * minState, a ToPreVideo event moves the video pager back one page, unless it came within 500 ms
 * of the previous event.
 */
package com.selmetix.tikoplayer.feature.watch

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import com.selmetix.tikoplayer.bus.Event
import kotlinx.coroutines.flow.FlowCollector

/**
 * 跳转上一个视频
 */
 class ToPreVideoCollector(
     private val lifecycleOwner: LifecycleOwner,
     private val minState: Lifecycle.State,
     private val activity: WatchActivity
 ) : FlowCollector<Event> {
     override suspend fun emit(value: Event) {
         lifecycleOwner.lifecycle.whenStateAtLeast(minState) {
             when (value) {
                 is Event.ToPreVideo -> {
                     Log.d("Wind","ToPreVideo")
                     with(activity) {
                         // 与上一次事件间隔超过500毫秒才跳转
                         if ((value.time - preVideoTime) > 500L) {
                             with(binding) {
                                 // On the first page (index 0) nothing happens.
                                 if (vpVideo.currentItem > 0) {
                                     jumpToPage(vpVideo.currentItem - 1, false)
                                 }
                             }
                         }
                         // The time is stored even when the jump is skipped, so events that keep
                         // arriving less than 500 ms apart are all ignored.
                         preVideoTime = value.time
                     }
                 }
                 else -> {
                 }
             }
         }
     }
 }
