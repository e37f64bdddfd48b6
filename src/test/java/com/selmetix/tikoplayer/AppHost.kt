package com.selmetix.tikoplayer

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The host's part, for the start program and the tests: the backend stand-in on this machine, the
 * app's activities started, stacked and finished as Android would, the visible screen as text, and
 * touch (tap a text or a view id, swipe, seek, type, back), time and screenshots. No job logic.
 */
class AppHost {
    private class Entry(val controller: ActivityController<out Activity>, val intent: Intent, val requestCode: Int)

    val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayDeque<Entry>()
    private val looper get() = shadowOf(Looper.getMainLooper())
    private var toastsSeen = 0
    val toasts = mutableListOf<String>()
    val activity: Activity get() = stack.last().controller.get()
    /** No activity of the app is left: back has left it. */
    val closed get() = stack.isEmpty()

    private companion object { var running: AppHost? = null }

    /**
     * Points the app at the backend stand-in and starts the launcher activity, or the one a link names;
     * a screen named by an `intent:` URI opens over the app started from its launcher, as on a phone where it has run.
     */
    fun start(link: String? = null): AppHost {
        // an earlier test's screens stop listening on the app's event bus
        running?.let { runCatching { it.close() } }
        running = this
        StandIn.use()
        // the device: online, no VPN
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_VPN,
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_VPN, 0, false, NetworkInfo.State.DISCONNECTED))
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        if (link == null) {
            launch(launcher, -1)
        } else if (link.startsWith("intent:")) {
            // a screen nothing links to, e.g. the list player
            launch(launcher, -1)
            settle()
            launch(Intent.parseUri(link, Intent.URI_INTENT_SCHEME).setPackage(app.packageName), -1)
        } else {
            launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName), -1)
        }
        return settle()
    }

    private fun launch(intent: Intent, requestCode: Int): Boolean {
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo ?: return false
        // a copy names the class, so a result still finds the intent the app started
        val named = if (intent.component == null) Intent(intent).setClassName(info.packageName, info.name) else intent
        val top = stack.lastOrNull()
        if (top != null && info.launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) {
            val same = stack.indexOfLast { it.controller.get().javaClass.name == info.name }
            if (same >= 0) {
                while (stack.size > same + 1) stack.removeLast().controller.pause().stop().destroy()
                stack.last().controller.newIntent(intent).resume()
                return true
            }
        }
        top?.controller?.pause()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<out Activity>
        stack.addLast(Entry(Robolectric.buildActivity(cls, named).setup(), intent, requestCode))
        top?.controller?.stop()
        // an activity without history (the start screen) ends once another covers it
        if (top != null && app.packageManager.getActivityInfo(top.controller.get().componentName, 0).flags and ActivityInfo.FLAG_NO_HISTORY != 0) {
            stack.remove(top)
            top.controller.destroy()
        }
        return true
    }

    private fun finishTop() {
        val done = stack.removeLast()
        val result = shadowOf(done.controller.get())
        done.controller.pause()
        stack.lastOrNull()?.let { under ->
            if (done.requestCode >= 0) {
                shadowOf(under.controller.get()).receiveResult(done.intent, result.resultCode, result.resultIntent)
            }
            under.controller.restart().resume()
        }
        done.controller.stop().destroy()
    }

    /**
     * Runs the main thread until nothing is left to do and no answer is on its way; unless told to keep
     * the clock, the app's time moves a frame at a time meanwhile (a moment passes).
     */
    fun settle(quietMs: Long = 300, keepClock: Boolean = false): AppHost {
        var quietSince = System.currentTimeMillis()
        val end = quietSince + 20_000
        while (System.currentTimeMillis() < end) {
            var busy = !looper.isIdle
            looper.idle()
            if (!keepClock) looper.idleFor(Duration.ofMillis(16))
            while (stack.isNotEmpty() && stack.last().controller.get().isFinishing) {
                finishTop(); busy = true
            }
            val started = shadowOf(app).nextStartedActivity
            if (started != null) {
                busy = true
                val forResult = stack.lastOrNull()?.let { shadowOf(it.controller.get()).peekNextStartedActivityForResult() }
                val code = if (forResult != null && forResult.intent.filterEquals(started)) {
                    shadowOf(stack.last().controller.get()).nextStartedActivityForResult.requestCode
                } else -1
                if (!launch(started, code)) {
                    println("(outside the app: $started)")
                    if (code >= 0) shadowOf(stack.last().controller.get()).receiveResult(started, Activity.RESULT_CANCELED, null)
                }
            }
            ShadowToast.shownToastCount().let { n ->
                if (n > toastsSeen) {
                    toastsSeen = n
                    toasts += ShadowToast.getTextOfLatestToast()
                        ?: ShadowToast.getLatestToast().view?.let { v -> texts(v).joinToString(" ") } ?: ""
                    busy = true
                }
            }
            if (busy) quietSince = System.currentTimeMillis()
            else if (System.currentTimeMillis() - quietSince > quietMs) break
            else Thread.sleep(10)
        }
        return this
    }

    /** Lets the given time pass on the app's clock. */
    fun wait(ms: Long): AppHost {
        val end = SystemClock.uptimeMillis() + ms // each frame the app asks for moves the clock on too
        while (SystemClock.uptimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(minOf(end - SystemClock.uptimeMillis(), 100)))
            settle(50, keepClock = true)
        }
        return settle(keepClock = true)
    }

    /** Lets the app run until the screen shows this text, for at most half a minute (answers come from other threads). */
    fun until(text: String): AppHost {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shot("target/screenshots/until.png") // drawing lays the Compose screens out
            if (settle(50).screen().contains(text)) return this
            Thread.sleep(20)
        }
        throw AssertionError(screen())
    }

    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    private fun roots(): List<View> = dialogs().reversed().map { it.window!!.decorView } +
        listOfNotNull(stack.lastOrNull()?.controller?.get()?.window?.decorView)

    private fun idName(v: View) = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null

    private fun visibleViews(v: View, out: MutableList<View>) {
        if (v.visibility != View.VISIBLE) return
        out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) visibleViews(v.getChildAt(i), out)
    }

    private fun texts(v: View): List<String> = mutableListOf<View>().also { visibleViews(v, it) }
        .mapNotNull { (it as? TextView)?.text?.toString()?.takeIf(String::isNotBlank) }

    private fun composeNodes(v: View): List<SemanticsNode> {
        val root = (v as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode ?: return emptyList()
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        walk(root)
        return out
    }

    private fun clickNode(n: SemanticsNode): SemanticsNode? {
        var c: SemanticsNode? = n
        while (c != null && !c.config.contains(SemanticsActions.OnClick)) c = c.parent
        return c
    }

    private fun nodeText(n: SemanticsNode) =
        (n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
            ?: n.config.getOrNull(SemanticsProperties.EditableText)?.text
            ?: n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
            ?: n.config.getOrNull(SemanticsProperties.ToggleableState)?.let { if (it == ToggleableState.On) "[x]" else "[ ]" })

    /** The visible screen: each text and view id, topmost window first. */
    fun screen(): String = buildString {
        for (root in roots()) {
            appendLine("--- ${if (root === roots().last()) activity.javaClass.simpleName else "dialog"} ---")
            val views = mutableListOf<View>().also { visibleViews(root, it) }
            for (v in views) {
                val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
                val id = idName(v)
                if (text != null || id != null) appendLine(listOfNotNull(id?.let { "#$it" }, text?.let { "\"$it\"" }).joinToString(" "))
                // a Compose screen lays out its changes when drawn, which nothing does here
                (v as? ViewRootForTest)?.measureAndLayoutForTest()
                for (n in composeNodes(v)) nodeText(n)?.takeIf { it.isNotBlank() }?.let {
                    appendLine(if (clickNode(n) != null) "[\"$it\"]" else "\"$it\"")
                }
            }
        }
        toasts.forEach { appendLine("(toast) $it") }
    }

    private fun clickable(v: View): View? {
        var p: View? = v
        while (p != null && !(p.isClickable && p.hasOnClickListeners())) p = p.parent as? View
        return p ?: v.takeIf { it.isClickable }
    }

    /** Taps the view with this id, or the text shown, in the topmost window that has it. */
    fun tap(target: String): AppHost {
        toasts.clear()
        for (root in roots()) {
            val views = mutableListOf<View>().also { visibleViews(root, it) }
            val byId = views.firstOrNull { idName(it) == target.removePrefix("#") }
            val byText = views.firstOrNull { (it as? TextView)?.text?.toString()?.trim() == target }
            (byId ?: byText)?.let { v ->
                // a view that only follows touches gets a finger's tap on its middle
                clickable(v)?.performClick() ?: finger(root, v, listOf(0.5f to 0.5f, 0.5f to 0.5f)).also {
                    looper.idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout().toLong())) // no second tap
                }
                return settle()
            }
            for (v in views) for (n in composeNodes(v)) {
                if (nodeText(n)?.trim() != target) continue
                (clickNode(n) ?: continue).config[SemanticsActions.OnClick].action?.invoke()
                return settle()
            }
        }
        throw IllegalArgumentException("nothing to tap: $target\n${screen()}")
    }

    /** The topmost window's view with this id, or the window itself when no id is given. */
    private fun area(id: String?): Pair<View, View> {
        for (root in roots()) {
            if (id == null) return root to root
            mutableListOf<View>().also { visibleViews(root, it) }.firstOrNull { idName(it) == id.removePrefix("#") }?.let { return root to it }
        }
        throw IllegalArgumentException("no view $id\n${screen()}")
    }

    /** A finger put down on the view, moved through points given as fractions of its visible area a frame apart, and lifted at the last. */
    private fun finger(root: View, v: View, points: List<Pair<Float, Float>>) {
        val box = Rect().also { v.getGlobalVisibleRect(it) }
        val down = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (fx, fy) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, box.left + fx * box.width(), box.top + fy * box.height(), 0)
            event.source = InputDevice.SOURCE_TOUCHSCREEN
            root.dispatchTouchEvent(event)
            event.recycle()
            if (i < points.lastIndex) looper.idleFor(Duration.ofMillis(16))
        }
    }

    /** A finger's drag (up, down, left or right) across the view with this id, else across the middle of the screen. */
    fun swipe(direction: String, id: String? = null): AppHost {
        toasts.clear()
        val (root, v) = area(id)
        val (from, to) = when (direction) {
            "up" -> (0.5f to 0.8f) to (0.5f to 0.2f)
            "down" -> (0.5f to 0.2f) to (0.5f to 0.8f)
            "left" -> (0.8f to 0.5f) to (0.2f to 0.5f)
            "right" -> (0.2f to 0.5f) to (0.8f to 0.5f)
            else -> throw IllegalArgumentException("swipe up|down|left|right [ID]")
        }
        finger(root, v, (0..12).map { i -> (from.first + (to.first - from.first) * i / 12) to (from.second + (to.second - from.second) * i / 12) })
        return settle()
    }

    /** Drags the seek bar with this id to this position, as a finger does: picked up, moved, let go. */
    fun seek(id: String, to: Int): AppHost {
        val seek = area(id).second as SeekBar
        shadowOf(seek).onSeekBarChangeListener.run {
            onStartTrackingTouch(seek)
            seek.progress = to
            onStopTrackingTouch(seek)
        }
        return settle()
    }

    /** Types text into the field with this id. */
    fun type(id: String, text: String): AppHost {
        (area(id).second as EditText).setText(text)
        return settle()
    }

    /** Recreates the top activity with its saved state, as the system does after a restart. */
    fun recreate(): AppHost {
        stack.last().controller.recreate()
        return settle()
    }

    /** The back key: closes the topmost dialog, or goes back in the activity. */
    fun back(): AppHost {
        toasts.clear()
        val dialog = dialogs().lastOrNull()
        when {
            dialog != null -> dialog.onBackPressed()
            activity is ComponentActivity -> (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            else -> activity.onBackPressed()
        }
        return settle()
    }

    /** Ends this run's activities, so none of them goes on listening in the next test. */
    fun close() {
        while (stack.isNotEmpty()) stack.removeLast().controller.close()
    }

    /** Saves the visible windows as a PNG. */
    fun shot(file: String): File {
        val base = roots().last()
        val bmp = Bitmap.createBitmap(maxOf(base.width, 1), maxOf(base.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp).apply { drawColor(Color.BLACK) }
        base.draw(canvas)
        for (d in dialogs()) {
            val v = d.window!!.decorView
            val bottom = (d.window!!.attributes.gravity and Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
            canvas.save()
            canvas.translate((bmp.width - v.width) / 2f, if (bottom) (bmp.height - v.height).toFloat() else (bmp.height - v.height) / 2f)
            v.draw(canvas)
            canvas.restore()
        }
        return File(file).apply {
            absoluteFile.parentFile?.mkdirs()
            outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
