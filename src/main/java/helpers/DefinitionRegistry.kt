package helpers

import android.widget.OverScroller
import androidx.customview.widget.ViewDragHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Reaches the drag helper of a bottom sheet and its scroller, which the material library keeps
 * package-private, so a settling sheet can be stopped where the user released it.
 */
object DefinitionRegistry {

    /** The sheet's ViewDragHelper, or null before the sheet is laid out. */
    @JvmStatic
    fun getViewDragHelper(behavior: BottomSheetBehavior<*>): ViewDragHelper? {
        val field = BottomSheetBehavior::class.java.getDeclaredField("viewDragHelper")
        field.isAccessible = true
        return field.get(behavior) as ViewDragHelper?
    }

    /** The scroller that runs the drag helper's settle animation. */
    @JvmStatic
    fun getScroller(helper: ViewDragHelper): OverScroller? {
        val field = ViewDragHelper::class.java.getDeclaredField("mScroller")
        field.isAccessible = true
        return field.get(helper) as OverScroller?
    }
}
