package app.core

import android.widget.OverScroller
import androidx.customview.widget.ViewDragHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import helpers.DefinitionRegistry

/** The sheet's package-private drag helper (see [DefinitionRegistry]). */
val BottomSheetBehavior<*>.viewDragHelper: ViewDragHelper?
    get() = DefinitionRegistry.getViewDragHelper(this)

/** The scroller of the drag helper's settle animation. */
val ViewDragHelper.overScroller: OverScroller?
    get() = DefinitionRegistry.getScroller(this)
