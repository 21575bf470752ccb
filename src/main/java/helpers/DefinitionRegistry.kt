/*
 * Reads two private fields by reflection: the ViewDragHelper a BottomSheetBehavior keeps in
 * viewDragHelper, and the OverScroller that helper keeps in mScroller. Each lookup yields null
 * instead of throwing when the field is missing, inaccessible or of another type, so callers must
 * handle null. The extension functions and the other getters all delegate to these two lookups.
 */
package helpers

import android.widget.OverScroller
import androidx.customview.widget.ViewDragHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Reaches the drag helper of a BottomSheetBehavior and that helper's scroller, which Material keeps
 * private, so a settling sheet can be stopped where it is (abortAnimation).
 */
object DefinitionRegistry {

    @JvmStatic
    fun getViewDragHelper(behavior: BottomSheetBehavior<*>): ViewDragHelper? =
        runCatching {
            // The field is looked up on BottomSheetBehavior's own declared fields, so a field
            // declared only in a subclass is not found.
            BottomSheetBehavior::class.java.getDeclaredField("viewDragHelper")
                .apply { isAccessible = true }
                .get(behavior) as ViewDragHelper?
        }.getOrNull()

    @JvmStatic
    fun getScroller(helper: ViewDragHelper): OverScroller? =
        runCatching {
            ViewDragHelper::class.java.getDeclaredField("mScroller")
                .apply { isAccessible = true }
                .get(helper) as OverScroller?
        }.getOrNull()

    @JvmStatic
    fun getDragHelper(behavior: BottomSheetBehavior<*>): ViewDragHelper? = getViewDragHelper(behavior)

    @JvmStatic
    fun viewDragHelper(behavior: BottomSheetBehavior<*>): ViewDragHelper? = getViewDragHelper(behavior)

    @JvmStatic
    fun getOverScroller(helper: ViewDragHelper): OverScroller? = getScroller(helper)

    @JvmStatic
    fun overScroller(helper: ViewDragHelper): OverScroller? = getScroller(helper)
}

fun BottomSheetBehavior<*>.dragHelper(): ViewDragHelper? = DefinitionRegistry.getViewDragHelper(this)

fun ViewDragHelper.scroller(): OverScroller? = DefinitionRegistry.getScroller(this)
