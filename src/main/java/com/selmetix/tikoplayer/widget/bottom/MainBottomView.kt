package com.selmetix.tikoplayer.widget.bottom

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.request.repeatCount
import com.selmetix.tikoplayer.databinding.WidgetTabMainBottomBinding
import kotlinx.coroutines.flow.MutableStateFlow

class MainBottomView(context: Context, attrs: AttributeSet): LinearLayoutCompat(context, attrs) {

    val isHomeTop: MutableStateFlow<Boolean> by lazy {
        MutableStateFlow(true)
    }
    /**
     * Must stay above the init block, which reads it through tabClick.
     */
    private val binding = WidgetTabMainBottomBinding.inflate(LayoutInflater.from(context), this, true)
    private var onItemSelectedListener: OnTabItemSelectedListener? = null
    init {
        initAttr(attrs)
    }

    /**
     *  Description:首页，观看，列表，我的 这四个切换
     */
    private fun initAttr(attrs: AttributeSet) {
        binding.tabHome.setOnClickListener {
            tabClick(0)
        }
        binding.tabWatch.setOnClickListener {
            tabClick(1)
        }
        binding.tabList.setOnClickListener {
            tabClick(2)
        }
        binding.tabMine.setOnClickListener {
            tabClick(3)
        }
        // No listener is set yet, so this first selection fires no callback.
        tabClick(0)
        setUnReadMsgCount(0)
    }

    private fun loadGif(imageView:ImageView,@DrawableRes drawableResId:Int){
        val loader = ImageLoader.Builder(imageView.context)
            .components {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .build()
        val request = ImageRequest.Builder(imageView.context)
            .data(drawableResId)
            .target(imageView)
            .apply {
                // Plays the animation once without repeating.
                repeatCount(0)
            }
            .build()
        loader.enqueue(request)
    }

    /**
     * This initializer runs after the init block, so it resets the position chosen there to 0.
     */
    var selPosition = 0
    private fun tabClick(position: Int) {
        binding.tabHome.setSel(position == 0,isHomeTop.value)
        binding.tabWatch.setSel(position == 1)
        binding.tabList.setSel(position == 2)
        binding.tabMine.setSel(position == 3)
        // selPosition still holds the old index here, so onItemSelected gets the previous index,
        // then the new one.
        if (selPosition == position) {
            onItemSelectedListener?.onItemReSelected(position)
        } else {
            onItemSelectedListener?.onItemSelected(selPosition, position)
        }
        selPosition = position
    }

    /**
     * Setting goes through tabClick, so listeners fire; setting the current index reports a
     * reselect.
     */
    var currentItem: Int
    get() = selPosition
    set(value) {
        tabClick(value)
    }

    fun setHomeTop(isTop: Boolean) {
        // Only the flow changes; the home tab picks up the value at the next tabClick.
        isHomeTop.value = isTop
    }


    fun setOnItemSelectedListener(listener: OnTabItemSelectedListener) {
        onItemSelectedListener = listener
    }

    fun setUnReadMsgCount(count:Int){
    }
}
