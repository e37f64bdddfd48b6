/*
 * A RecyclerView adapter that shows one player page per FilmEpisodes entry and passes user input
 * to outside callbacks. setData replaces the list and redraws every row. Each bound row gets a
 * dark cover, a touch listener that feeds one shared GestureDetector so that a confirmed single
 * tap calls pauseCall, and the shared seekBarChangeListener. Button clicks in each holder go to
 * playerControllerListener. The holder also has methods that owning code calls to switch the
 * loading, full-screen, rotation and speed displays; these methods only change visibility,
 * rotation and text.
 */
package com.selmetix.tikoplayer.widget.player

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.selmetix.tikoplayer.R
import com.selmetix.tikoplayer.model.FilmEpisodes

class ListPlayerAdapter(private val context: Context) :
    RecyclerView.Adapter<ListPlayerAdapter.MyViewHolder>() {
    /**
     * Backing list; setData replaces its whole contents, and getItem and getItemCount read it.
     */
    private val mVideoList: MutableList<FilmEpisodes> = mutableListOf()
    /**
     * One detector, created in init, is shared by every row, so touches from any row go through
     * it.
     */
    private var mGestureDetector: GestureDetector? = null
    /**
     * These callbacks are read when the event happens, so setting them after rows are bound still
     * takes effect; if one is left null, the matching tap or press does nothing.
     */
    var pauseCall: (() -> Unit)? = null
    var seekBarChangeListener: SeekBar.OnSeekBarChangeListener? = null
    var playerControllerListener: PlayerControllerListener? = null
    /**
     * Throws IndexOutOfBoundsException when position is outside 0 until getItemCount().
     */
    fun getItem(position: Int): FilmEpisodes {
        return mVideoList[position]
    }

    override fun getItemCount(): Int {
        return mVideoList.size
    }

    private var coverPath: String = ""

    init {
        // A confirmed single tap on the item triggers the pause callback
        mGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true here makes the touch listener consume ACTION_DOWN, so the row keeps
            // receiving the rest of the gesture; without it no tap would be recognised.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            // This fires only after the double-tap timeout passes with no second tap, so the pause
            // comes slightly after the finger lifts.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                pauseCall?.invoke()
                return true
            }
        })
    }

    fun setCoverPath(path: String) {
        coverPath = path
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<FilmEpisodes>) {
        mVideoList.clear()
        mVideoList.addAll(data)
        notifyDataSetChanged()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.coverView.setBackgroundColor(Color.parseColor("#010101"))
        // The listener returns the detector's result, which is true for the down event and for
        // confirmed taps.
        holder.containerView.setOnTouchListener { v, event ->
            mGestureDetector?.onTouchEvent(event) ?: false
        }
        holder.seekBar?.setOnSeekBarChangeListener(seekBarChangeListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_list_player_recyclerview_item, parent, false)

        return MyViewHolder(itemView)
    }

    /**
     * Declared inner so its click handlers can reach the adapter's playerControllerListener.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These four views must exist in the layout; if one is missing, building the holder
         * throws.
         */
        private val pbLoading: ProgressBar = itemView.findViewById(R.id.pb_loading)!!
        private val mThumb: ImageView = itemView.findViewById(R.id.img_thumb)!!
        private val mPlayerViewRoot: FrameLayout = itemView.findViewById(R.id.list_player_root)!!
        private val mRootView: ConstraintLayout = itemView.findViewById(R.id.root_view)!!

        /**
         * The remaining lookups are nullable, so a layout without these views still works and
         * calls on them are skipped.
         */
        private val ivBack: ImageView? = itemView.findViewById(R.id.iv_back)
        private val ivBackL: ImageView? = itemView.findViewById<ImageView>(R.id.iv_back_l)
        private val clFull: View? = itemView.findViewById<View>(R.id.cl_full)

        var episodes: View? = itemView.findViewById(R.id.episodes)
        var bottom: View? = itemView.findViewById(R.id.bottom)
        var seekBar: AppCompatSeekBar? = itemView.findViewById(R.id.seek_bar)
        var ivPause: ImageView? = itemView.findViewById(R.id.iv_pause)
        var tvTitle: TextView? = itemView.findViewById(R.id.tv_title)
        var tvVideoName: TextView? = itemView.findViewById(R.id.tv_video_name)
        var ivEpisodes: ImageView? = itemView.findViewById(R.id.iv_episodes)
        private val ivTop: ImageView? = itemView.findViewById(R.id.iv_top)
        var btnRenderRota: ImageView? = itemView.findViewById(R.id.btn_renderRota)
        private val tvSpeed: TextView? = itemView.findViewById(R.id.tv_speed)
        var btnPlay: ImageView? = itemView.findViewById(R.id.btn_play)

        init {
            // The close button leaves full-screen by bringing back the header views.
            itemView.findViewById<View>(R.id.btn_close)?.setOnClickListener {
                fullScreen(false)
            }
            btnPlay?.setOnClickListener {
                playerControllerListener?.playOrPause()
            }
            ivBack?.setOnClickListener {
                playerControllerListener?.back()
            }
            // In the 270-degree layout this button replaces ivBack, and a tap asks the listener to
            // rotate rather than go back.
            ivBackL?.setOnClickListener {
                playerControllerListener?.renderRota()
            }
            tvSpeed?.setOnClickListener {
                playerControllerListener?.speed()
            }
            episodes?.setOnClickListener {
                playerControllerListener?.showEpisodeDialog()
            }
            btnRenderRota?.setOnClickListener {
                playerControllerListener?.renderRota()
            }
        }


        /**
         * Example: isLoad true with isShowCover false hides the thumbnail and shows the spinner;
         * the pause icon is hidden in every case.
         */
        fun setIsLoading(isLoad: Boolean, isShowCover: Boolean = true) {
            mThumb.visibility = if (isLoad && isShowCover) View.VISIBLE else View.GONE
            pbLoading.visibility = if (isLoad) View.VISIBLE else View.GONE
            ivPause?.visibility = View.GONE
        }

        /**
         * true hides the header views and shows clFull; false reverses both.
         */
        fun fullScreen(isFull: Boolean) {
            if (isFull) {
                ivBack?.visibility = View.GONE
                tvTitle?.visibility = View.GONE
                ivEpisodes?.visibility = View.GONE
                tvVideoName?.visibility = View.GONE
                ivTop?.visibility = View.GONE
                clFull?.visibility = View.VISIBLE
            } else {
                ivBack?.visibility = View.VISIBLE
                tvTitle?.visibility = View.VISIBLE
                ivEpisodes?.visibility = View.VISIBLE
                tvVideoName?.visibility = View.VISIBLE
                ivTop?.visibility = View.VISIBLE
                clFull?.visibility = View.GONE
            }
        }

        val containerView: ViewGroup
            get() = mRootView

        val coverView: ImageView
            get() = mThumb

        /**
         * Only 270 switches to the reduced layout, where ivBackL replaces ivBack and the seek bar,
         * bottom bar, episode and title views are hidden; any other value, 90 included, restores
         * them. The button's final rotation equals the given value.
         */
        fun renderRota(rotation: Int) {
            if (rotation > 0) {
                btnRenderRota?.rotation = 180F
            } else {
                btnRenderRota?.rotation = rotation.toFloat()
            }

            btnRenderRota?.rotation = rotation.toFloat()
            if (rotation == 270) {
                ivBack?.visibility = View.GONE
                ivBackL?.visibility = View.VISIBLE
                tvTitle?.visibility = View.GONE
                seekBar?.visibility = View.GONE
                bottom?.visibility = View.GONE
                episodes?.visibility = View.GONE
                ivEpisodes?.visibility = View.GONE
                tvVideoName?.visibility = View.GONE
                ivTop?.visibility = View.GONE
                clFull?.visibility = View.GONE

            } else {
                ivBack?.visibility = View.VISIBLE
                ivBackL?.visibility = View.GONE
                tvTitle?.visibility = View.VISIBLE
                seekBar?.visibility = View.VISIBLE
                bottom?.visibility = View.VISIBLE
                episodes?.visibility = View.VISIBLE
                ivEpisodes?.visibility = View.VISIBLE
                tvVideoName?.visibility = View.VISIBLE
                ivTop?.visibility = View.VISIBLE
                clFull?.visibility = View.GONE

            }
        }

        @SuppressLint("SetTextI18n")
        fun setSpeed(value: Float) {
            tvSpeed?.setText("${value}X")
        }
    }
}
