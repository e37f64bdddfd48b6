package com.selmetix.tikoplayer.base

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.selmetix.tikoplayer.R

/**
 * Dialog shown as a sheet along the bottom edge, as wide as the screen and as tall as its content.
 */
open class BaseBottomDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the style applies to it.
        setStyle(STYLE_NO_TITLE, R.style.DialogFragment)
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart; with no dialog this is skipped.
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
