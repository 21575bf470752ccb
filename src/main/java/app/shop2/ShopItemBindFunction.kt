/*
 * Builds a FragmentShopItemBinding from the root view of the shop item layout by finding each
 * required child view by resource id and passing the found views, in a fixed order, to the
 * binding's constructor. Every lookup first stores its id in the shared id variable, so when one
 * returns null, missingId can name exactly that resource in the exception. Some lookups keep no
 * result and serve only to require that the view exists. SettingsPreferences hands this object to
 * its binding delegate, so a layout lacking any listed view fails with an exception when this
 * function runs rather than later when the view is used.
 */
package app.shop2

import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import app.binding.FragmentShopItemBinding
import me.relex.circleindicator.CircleIndicator

// Função de bind gerada pelo ViewBinding
object ShopItemBindFunction : (@JvmSuppressWildcards View) -> FragmentShopItemBinding {
    /**
     * Either returns a binding with every field non-null or throws; it never returns a partial
     * binding.
     */
    override fun invoke(view: View): FragmentShopItemBinding {
        // Reassigned before each lookup so the elvis branch always reports the id of the view that
        // was not found.
        var id = 2131361866
        // findChildViewById searches the descendants of view, not view itself, so the root can't
        // satisfy any of these ids.
        val constraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: missingId(view, id)
        id = 2131361867
        // The result is dropped: this lookup, and each like it below, only enforces that the view
        // is present in the layout.
        ViewBindings.findChildViewById<TextView>(view, id) ?: missingId(view, id)
        id = 2131361905
        ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: missingId(view, id)
        id = 2131361906
        ViewBindings.findChildViewById<Group>(view, id) ?: missingId(view, id)
        id = 2131361930
        val firstCheckedOption = ViewBindings.findChildViewById<CheckedTextView>(view, id) ?: missingId(view, id)
        id = 2131361971
        val secondCheckedOption = ViewBindings.findChildViewById<CheckedTextView>(view, id) ?: missingId(view, id)
        id = 2131361984
        val quantityOption = ViewBindings.findChildViewById<CheckedTextView>(view, id) ?: missingId(view, id)
        id = 2131362035
        val checkedActionButton =
            ViewBindings.findChildViewById<AppCompatCheckedTextView>(view, id) ?: missingId(view, id)
        id = 2131362150
        val constraintLayout2 = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: missingId(view, id)
        id = 2131362151
        val textView = ViewBindings.findChildViewById<TextView>(view, id) ?: missingId(view, id)
        id = 2131362157
        val nestedScrollView = ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: missingId(view, id)
        id = 2131362199
        ViewBindings.findChildViewById<LinearLayout>(view, id) ?: missingId(view, id)
        id = 2131362231
        // loadingView, like the other names here, is the field SettingsPreferences reaches through
        // the binding, for example to start its loading animation.
        val loadingView = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: missingId(view, id)
        id = 2131362248
        val firstPlainView = ViewBindings.findChildViewById<View>(view, id) ?: missingId(view, id)
        id = 2131362375
        ViewBindings.findChildViewById<LinearLayout>(view, id) ?: missingId(view, id)
        id = 2131362416
        val circleIndicator = ViewBindings.findChildViewById<CircleIndicator>(view, id) ?: missingId(view, id)
        id = 2131362451
        val firstImageAction = ViewBindings.findChildViewById<ImageView>(view, id) ?: missingId(view, id)
        id = 2131362560
        val secondImageAction = ViewBindings.findChildViewById<ImageView>(view, id) ?: missingId(view, id)
        id = 2131362626
        val thirdImageAction = ViewBindings.findChildViewById<ImageView>(view, id) ?: missingId(view, id)
        id = 2131362707
        val secondPlainView = ViewBindings.findChildViewById<View>(view, id) ?: missingId(view, id)
        id = 2131362723
        val fourthImageAction = ViewBindings.findChildViewById<ImageView>(view, id) ?: missingId(view, id)
        id = 2131362731
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: missingId(view, id)
        id = 2131362788
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: missingId(view, id)
        id = 2131362837
        ViewBindings.findChildViewById<LinearLayout>(view, id) ?: missingId(view, id)
        id = 2131362843
        val constraintLayout3 = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: missingId(view, id)
        id = 2131362844
        val recyclerView2 = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: missingId(view, id)
        id = 2131362845
        val textView2 = ViewBindings.findChildViewById<TextView>(view, id) ?: missingId(view, id)
        id = 2131362853
        val appCompatSpinner = ViewBindings.findChildViewById<AppCompatSpinner>(view, id) ?: missingId(view, id)
        id = 2131362978
        ViewBindings.findChildViewById<TextView>(view, id) ?: missingId(view, id)
        id = 2131362981
        ViewBindings.findChildViewById<TextView>(view, id) ?: missingId(view, id)
        id = 2131363011
        val firstAttributeText = ViewBindings.findChildViewById<TextView>(view, id) ?: missingId(view, id)
        // The lookups are independent, so their order, which is not sorted by id here, only
        // decides which missing view is reported when several are absent.
        id = 2131363301
        val textView3 = ViewBindings.findChildViewById<TextView>(view, id) ?: missingId(view, id)
        id = 2131363022
        val balanceAmountText = ViewBindings.findChildViewById<TextView>(view, id) ?: missingId(view, id)
        id = 2131363024
        val balanceLabelText = ViewBindings.findChildViewById<TextView>(view, id) ?: missingId(view, id)
        id = 2131363032
        val textView4 = ViewBindings.findChildViewById<TextView>(view, id) ?: missingId(view, id)
        id = 2131363108
        ViewBindings.findChildViewById<TextView>(view, id) ?: missingId(view, id)
        id = 2131363109
        ViewBindings.findChildViewById<TextView>(view, id) ?: missingId(view, id)
        id = 2131363133
        val textView5 = ViewBindings.findChildViewById<TextView>(view, id) ?: missingId(view, id)
        id = 2131363134
        ViewBindings.findChildViewById<TextView>(view, id) ?: missingId(view, id)
        id = 2131363175
        val textView6 = ViewBindings.findChildViewById<TextView>(view, id) ?: missingId(view, id)
        id = 2131363218
        val secondAttributeText = ViewBindings.findChildViewById<TextView>(view, id) ?: missingId(view, id)
        id = 2131363320
        ViewBindings.findChildViewById<TextView>(view, id) ?: missingId(view, id)
        id = 2131363256
        val itemNameText = ViewBindings.findChildViewById<TextView>(view, id) ?: missingId(view, id)
        id = 2131363373
        val viewPager = ViewBindings.findChildViewById<ViewPager>(view, id) ?: missingId(view, id)
        // Arguments are positional and must follow FragmentShopItemBinding's constructor order;
        // swapping two of the same type would compile yet bind the wrong views. The root itself
        // becomes the first field, and its cast throws ClassCastException if the layout's root is
        // not a ConstraintLayout.
        return FragmentShopItemBinding(
            view as ConstraintLayout,
            constraintLayout,
            firstCheckedOption,
            secondCheckedOption,
            quantityOption,
            checkedActionButton,
            constraintLayout2,
            textView,
            nestedScrollView,
            loadingView,
            firstPlainView,
            circleIndicator,
            firstImageAction,
            secondImageAction,
            thirdImageAction,
            secondPlainView,
            fourthImageAction,
            progressBar,
            recyclerView,
            constraintLayout3,
            recyclerView2,
            textView2,
            appCompatSpinner,
            firstAttributeText,
            textView3,
            balanceAmountText,
            balanceLabelText,
            textView4,
            textView5,
            textView6,
            secondAttributeText,
            itemNameText,
            viewPager
        )
    }

    /**
     * Returns Nothing, so each ?: branch ends the lookup and the value on its left is known to be
     * non-null.
     */
    private fun missingId(view: View, id: Int): Nothing {
        // getResourceName throws Resources.NotFoundException itself if the id is unknown, before
        // the NullPointerException below is built.
        val resourceName = view.resources.getResourceName(id)
        // The message carries the resource's full name, with package, type and entry, so the
        // failing view can be found in the layout.
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
