/*
 * Turns the inflated problem-address fragment view into a FragmentProblemAddressBinding, as a
 * one-argument function object pointing at FragmentProblemAddressBinding.bind. invoke looks up
 * each child view by resource ID and binds two nested subtrees through their own binding classes.
 * It then builds the binding from the views it found. Any lookup that returns null stops the whole
 * bind with an exception naming the missing resource.
 */
package app.problemform

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.yandex.mapkit.mapview.MapView
import com.weltevik.managetogether.databinding.FragmentProblemAddressBinding
import app.binding.VariantBinding
import includes.IncludedViewBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class ProblemAddressBinder(ownerClass: Class<*>, name: String, signature: String) :
    FunctionReferenceImpl(1, ownerClass, name, signature, 0), (Any?) -> Any? {
    companion object {
        @JvmField
        val BINDER = ProblemAddressBinder(
            FragmentProblemAddressBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/weltevik/managetogether/databinding/FragmentProblemAddressBinding;"
        )
    }

    /**
     * target must be the fragment's root View, and it must also be a ConstraintLayout, because it
     * is cast further down.
     */
    override fun invoke(target: Any?): Any? {
        val view = target as View
        val titleText = ViewBindings.findChildViewById<TextView>(view, 2131361865)
            ?: missingView(view, 2131361865)
        val variantView = ViewBindings.findChildViewById<View>(view, 2131361871)
            ?: missingView(view, 2131361871)
        // VariantBinding does its own lookups inside the variant subtree, so a missing view there
        // fails inside that call.
        val variantBinding = VariantBinding.bind(variantView)
        val firstButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, 2131361927)
            ?: missingView(view, 2131361927)
        val secondButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, 2131361951)
            ?: missingView(view, 2131361951)
        val thirdButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, 2131361955)
            ?: missingView(view, 2131361955)
        val fourthButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, 2131362025)
            ?: missingView(view, 2131362025)
        val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362111)
            ?: missingView(view, 2131362111)
        // The root is cast rather than looked up, and it fills two constructor slots: the
        // binding's root and a later field.
        val rootLayout = view as ConstraintLayout
        val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, 2131362337)
            ?: missingView(view, 2131362337)
        // Required views that the binding does not keep
        ViewBindings.findChildViewById<Guideline>(view, 2131362371)
            ?: missingView(view, 2131362371)
        ViewBindings.findChildViewById<LinearLayout>(view, 2131362537)
            ?: missingView(view, 2131362537)
        // The map view must be present, but no reference to it reaches the binding.
        ViewBindings.findChildViewById<MapView>(view, 2131362559)
            ?: missingView(view, 2131362559)
        val listContainer = ViewBindings.findChildViewById<LinearLayout>(view, 2131362622)
            ?: missingView(view, 2131362622)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362623)
            ?: missingView(view, 2131362623)
        val includedView = ViewBindings.findChildViewById<View>(view, 2131362675)
            ?: missingView(view, 2131362675)
        val includedBinding = IncludedViewBinding.bind(includedView)
        val firstText = ViewBindings.findChildViewById<TextView>(view, 2131363256)
            ?: missingView(view, 2131363256)
        val secondText = ViewBindings.findChildViewById<TextView>(view, 2131363259)
            ?: missingView(view, 2131363259)
        ViewBindings.findChildViewById<LinearLayout>(view, 2131363357)
            ?: missingView(view, 2131363357)
        // Arguments follow the constructor's parameter order, and only the retained views appear.
        return FragmentProblemAddressBinding(
            rootLayout, titleText, variantBinding, firstButton,
            secondButton, thirdButton, fourthButton, imageView,
            rootLayout, frameLayout, listContainer, recyclerView, includedBinding,
            firstText, secondText
        )
    }

    /**
     * Returning Nothing lets each elvis branch type-check as the non-null view. getResourceName
     * throws its own NotFoundException for an unknown ID.
     */
    private fun missingView(view: View, id: Int): Nothing {
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
