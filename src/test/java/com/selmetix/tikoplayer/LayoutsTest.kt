/*
 * Inflates the app's layouts under its theme so that any missing view or id the code depends on
 * makes the test fail. The view-binding layouts are checked by their generated inflate functions.
 * The main tab strip is checked for the text it reads from its attributes. Plain adapter item
 * layouts are inflated into a throwaway parent and searched for each id the adapters look up.
 */
package com.selmetix.tikoplayer

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.selmetix.common.databinding.DialogAppUpdateBinding
import com.selmetix.common.databinding.LayoutEmptyViewBinding
import com.selmetix.common.databinding.LayoutErrorViewBinding
import com.selmetix.common.databinding.LayoutLoadingViewBinding
import com.selmetix.common.databinding.SrlAnimFooterBinding
import com.selmetix.common.databinding.SrlAnimHeaderBinding
import com.selmetix.tikoplayer.databinding.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    @Test
    fun layoutsHoldTheViewsTheCodeLooksUp() {
        // Layouts that refer to theme attributes resolve them only through a themed context, so
        // inflating with the bare application could fail or style the views differently.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_TiKoPlayer)
        val inflater = LayoutInflater.from(context)
        // bind() throws on a missing id or a view of another type
        listOf<(LayoutInflater) -> ViewBinding>(
            DialogAppUpdateBinding::inflate, LayoutEmptyViewBinding::inflate, LayoutErrorViewBinding::inflate,
            LayoutLoadingViewBinding::inflate, SrlAnimFooterBinding::inflate, SrlAnimHeaderBinding::inflate,
            ActivityWelcomeBinding::inflate, DialogEpisodeLlistBinding::inflate, DialogRechargeBinding::inflate,
            FragmentEpisodeListBinding::inflate, LayoutListPlayerRecyclerviewItemBinding::inflate,
            LayoutListPlayerViewBinding::inflate, LayoutNoMoreBinding::inflate, LayoutVideoControllerBinding::inflate,
            LayoutVideoGuildBinding::inflate, TabEpisodeTitleBinding::inflate, TabRecordTitleBinding::inflate,
            ViewHeaderHomeBinding::inflate, WidgetHomeVideoViewBinding::inflate, WidgetHorViewBinding::inflate,
            WidgetTabMainBottomItemBinding::inflate, WidgetVideoBinding::inflate, ActivityAccountRecordBinding::inflate,
            ActivityPrivacyBinding::inflate, ActivityWatchWindBinding::inflate, FragmentMineBinding::inflate,
        ).forEach { it(inflater) }
        // each tab takes its icon and text from the MainBottomTab attributes by styleable index
        val main = ActivityMainBinding.inflate(inflater)
        // The safe call makes a missing tv_text give the string "null", so the check fails on the
        // text instead of throwing a NullPointerException.
        assertEquals(context.getString(R.string.str_main_tab_home), main.tabMain.findViewById<TextView>(R.id.tv_text)?.text.toString())

        // Passing a parent with attachToRoot false reads each root's layout_ attributes as
        // FrameLayout parameters without adding the view to the parent.
        val parent = FrameLayout(context)
        // Each entry maps a layout to the ids expected inside it; for example, item_record must
        // hold tv_title, tv_order, tv_date and tv_value.
        mapOf(
            R.layout.item_episode to listOf(R.id.cl_root, R.id.tv_index, R.id.iv_lock, R.id.lottieView),
            R.layout.item_home_banner to listOf(R.id.iv_banner, R.id.iv_play, R.id.tv_name),
            R.layout.item_home_title to listOf(R.id.tv_title, R.id.tv_more),
            R.layout.item_home_video to listOf(R.id.iv_pic, R.id.tv_name, R.id.tv_label),
            R.layout.item_home_video_full to listOf(R.id.iv_pic, R.id.tv_name, R.id.tv_des),
            R.layout.item_hor_view to listOf(R.id.iv_pic, R.id.tv_name, R.id.tv_label),
            R.layout.item_record to listOf(R.id.tv_title, R.id.tv_order, R.id.tv_date, R.id.tv_value),
            R.layout.item_video_more to listOf(R.id.iv_pic, R.id.tv_name, R.id.tv_label, R.id.tv_episode, R.id.tv_total),
        ).forEach { (layout, ids) ->
            val view = inflater.inflate(layout, parent, false)
            // findViewById searches the inflated root and all its descendants; a null result for
            // any listed id fails the test.
            ids.forEach { assertNotNull(view.findViewById<View>(it)) }
        }
    }
}
