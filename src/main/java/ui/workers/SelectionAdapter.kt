/*
 * Shows a list of WorkerItem rows in a RecyclerView using one of two layouts, chosen by each
 * item's own viewType. Type 0 builds a VariantBinding row held by ItemViewHolder, type 1 builds a
 * MultiTabBinding row held by WorkerViewHolder, and any other value throws. onCreateViewHolder
 * finds every required child view by id and throws NullPointerException naming the missing
 * resource, so a broken layout fails when the row is created rather than when it is bound.
 * onBindViewHolder then copies the item's details into those views: a title, seven chips checked
 * by tag, a subtitle, a note and a checkbox. The items list and handler are passed to every
 * holder. itemListener is read only when a type 1 holder is created.
 */
package ui.workers

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewbinding.ViewBindings
import app.addresses.AddressesClickHandler
import app.addresses.AddressesFragment
import app.binding.ChipGroupBinding
import app.binding.MultiTabBinding
import app.binding.VariantBinding
import app.calendar.dialog.DispatchLambda
import app.calendar.dialog.LambdaDispatcher
import app.ui.views.ViewInflater
import app.ui.PhotoLoader
import app.ui.views.ViewUtils
import com.google.android.material.chip.Chip
import com.weltevik.managetogether.R

class SelectionAdapter(context: Context, handler: AddressesFragment) : Adapter<ViewHolder>() {

    /**
     * Assigned in init from the constructor argument and passed to every holder built in
     * onCreateViewHolder.
     */
    val handler: AddressesFragment

    /**
     * Entries must be WorkerItem at runtime, since getItemViewType and onBindViewHolder cast each
     * one and throw ClassCastException on anything else. The adapter only reads this list, and the
     * same list object is handed to each holder it creates.
     */
    val items: ArrayList<Any?> = ArrayList<Any?>()

    /**
     * Read only when a type 1 holder is created. A value set later reaches only holders created
     * after that point.
     */
    var itemListener: LambdaDispatcher? = null

    var selectionListener: AddressesClickHandler? = null

    init {
        this.handler = handler
    }

    public override fun getItemCount(): Int {
        return items!!.size
    }

    /**
     * The item decides its own layout, so every viewType must be 0 or 1; onCreateViewHolder throws
     * IllegalArgumentException for any other value.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items!!.get(position)
        return (item as WorkerItem).viewType
    }

    /**
     * Dispatches on the holder's class rather than on the view type, so a holder of any other
     * class is left unbound.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val items = items
        if (holder is ItemViewHolder) {
            val workerItem = items!!.get(position)
            val details = (workerItem as WorkerItem).details
            val viewHolder = holder
            val binding = viewHolder.binding
            // details and selectedIds are asserted non-null, so a WorkerItem without details, or
            // with null selectedIds, throws NullPointerException here.
            binding!!.label!!.setText(details!!.title)

            val multiField = binding.tertiary as ChipGroupBinding

            // Each chip's tag must be text of an integer, or toInt throws NumberFormatException. A
            // chip is checked when selectedIds holds that number: a chip tagged "3" is checked for
            // selectedIds [1, 3] and unchecked for [2].
            val chipOne = multiField.chipOne as Chip
            chipOne.setChecked(details.selectedIds!!.contains(chipOne.getTag().toString().toInt()))

            val chipTwo = multiField.chipTwo as Chip
            chipTwo.setChecked(details.selectedIds!!.contains(chipTwo.getTag().toString().toInt()))

            val chipThree = multiField.chipThree as Chip
            chipThree.setChecked(details.selectedIds!!.contains(chipThree.getTag().toString().toInt()))

            val chipFour = multiField.chipFour as Chip
            chipFour.setChecked(details.selectedIds!!.contains(chipFour.getTag().toString().toInt()))

            val chipFive = multiField.chipFive as Chip
            chipFive.setChecked(details.selectedIds!!.contains(chipFive.getTag().toString().toInt()))

            val chipSix = multiField.chipSix as Chip
            chipSix.setChecked(details.selectedIds!!.contains(chipSix.getTag().toString().toInt()))

            val chipSeven = multiField.chipSeven as Chip
            chipSeven.setChecked(details.selectedIds!!.contains(chipSeven.getTag().toString().toInt()))

            val subtitle = details.subtitle

            // A null subtitle clears the view's text, so a reused holder shows nothing from the
            // row it was last given.
            subtitle?.let {
                (binding.quaternary as AppCompatTextView).setText(it)
            } ?: (binding.quaternary as AppCompatTextView).setText("")

            // A null note works the same way: the text already in the view is cleared.
            details.note?.let {
                (binding.extra as AppCompatTextView).setText(it)
            } ?: (binding.extra as AppCompatTextView).setText("")

            val secondary = binding.secondary as AppCompatCheckBox

            // Set on every bind, so a reused holder never keeps the checked state of its previous
            // row.
            secondary.setChecked(details.checked)
        } else if (holder is WorkerViewHolder) {
            val workerItem = items!!.get(position) as WorkerItem
            val details = workerItem.details

            val holder = holder
            val binding = holder.binding
            // Marks the row as having transient state, which makes RecyclerView keep this view out
            // of its recycle pool instead of reusing it.
            holder.itemView.setHasTransientState(true)
            // Runs before the title is written, so the field ends up showing details.title
            // whatever text bindAutoComplete leaves in it.
            ViewUtils.bindAutoComplete(binding!!.labelTwo as AutoCompleteTextView, workerItem.text)
            (binding.labelTwo as AutoCompleteTextView).setText(details!!.title)

            val multiField = binding.extraField as ChipGroupBinding

            val chipOne = multiField.chipOne as Chip
            chipOne.setChecked(details.selectedIds!!.contains(chipOne.getTag().toString().toInt()))

            val chipTwo = multiField.chipTwo as Chip
            chipTwo.setChecked(details.selectedIds!!.contains(chipTwo.getTag().toString().toInt()))

            val chipThree = multiField.chipThree as Chip
            chipThree.setChecked(details.selectedIds!!.contains(chipThree.getTag().toString().toInt()))

            val chipFour = multiField.chipFour as Chip
            chipFour.setChecked(details.selectedIds!!.contains(chipFour.getTag().toString().toInt()))

            val chipFive = multiField.chipFive as Chip
            chipFive.setChecked(details.selectedIds!!.contains(chipFive.getTag().toString().toInt()))

            val chipSix = multiField.chipSix as Chip
            chipSix.setChecked(details.selectedIds!!.contains(chipSix.getTag().toString().toInt()))

            val chipSeven = multiField.chipSeven as Chip
            chipSeven.setChecked(details.selectedIds!!.contains(chipSeven.getTag().toString().toInt()))

            val subtitle = details.subtitle

            subtitle?.let {
                (binding.viewTwo as AppCompatTextView).setText(it)
            }

            details.note?.let {
                (binding.viewThree as AppCompatTextView).setText(it)
            }

            val labelOne = binding.labelOne as AppCompatCheckBox

            labelOne.setChecked(details.checked)

            val rootView = binding.rootView as AppCompatImageView

            // The image's click action is rebuilt on every bind with this row's position and this
            // adapter.
            PhotoLoader.setOnClickAction(rootView, DispatchLambda(position, 13, this))
        }
    }

    /**
     * Builds each binding by hand from the inflated layout. Every required child is found by id,
     * and a missing one throws NullPointerException with the resource name, so an incomplete
     * layout fails at creation.
     */
    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val items = items
        // Type 0 takes the outer else branch with the checkbox layout, type 1 takes the
        // auto-complete layout, and any other type throws.
        if (viewType != 0) {
            if (viewType == 1) {
                val view = ViewInflater.inflate(parent, R.layout.item_extended_auto, parent, false)

                val logo = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131361951)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361951))

                val root = view as CardView

                val checkbox = ViewBindings.findChildViewById<AppCompatCheckBox>(view, 2131362123)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362123))

                val autoField = ViewBindings.findChildViewById<AutoCompleteTextView>(view, 2131362283)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362283))

                val tertiaryView = ViewBindings.findChildViewById<View>(view, 2131362412)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362412))

                // The chip group gets its own sub-binding, and onBindViewHolder reads the seven
                // chips from it.
                val tertiary = ChipGroupBinding.bind(tertiaryView)

                // Required by the layout but not kept in the binding
                ViewBindings.findChildViewById<TextView>(view, 2131362987)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362987))

                val option = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363160)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363160))

                val quaternary = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363162)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363162))

                ViewBindings.findChildViewById<TextView>(view, 2131363284)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363284))

                ViewBindings.findChildViewById<TextView>(view, 2131363285)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363285))

                val divider = ViewBindings.findChildViewById<View>(view, 2131363349)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363349))

                // onBindViewHolder casts this binding's fields back to an AutoCompleteTextView, a
                // ChipGroupBinding, a checkbox and an image view. Reordering these arguments can
                // therefore turn those casts into ClassCastException.
                val worker = MultiTabBinding(
                    root,
                    logo,
                    checkbox,
                    autoField,
                    tertiary,
                    option,
                    quaternary,
                    divider
                )

                // Receives the shared items list, the handler and whatever itemListener holds at
                // this moment.
                val holder = WorkerViewHolder(worker, handler, items, itemListener)

                return holder
            } else {
                throw IllegalArgumentException("Invalid view type")
            }
        } else {
            // Type 0 row: the checkbox layout, bound into a VariantBinding.
            val view = ViewInflater.inflate(parent, R.layout.item_extended_checkbox, parent, false)
            val worker = view as CardView
            val checkbox = ViewBindings.findChildViewById<AppCompatCheckBox>(view, 2131362120)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362120))
            val tertiaryView = ViewBindings.findChildViewById<View>(view, 2131362412)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362412))
            val tertiary = ChipGroupBinding.bind(tertiaryView)
            val divider = ViewBindings.findChildViewById<TextView>(view, 2131362982)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362982))
            // Required by the layout but not kept in the binding
            ViewBindings.findChildViewById<TextView>(view, 2131362987)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362987))
            val service = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363160)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363160))
            val note = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363162)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363162))
            ViewBindings.findChildViewById<TextView>(view, 2131363284)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363284))
            ViewBindings.findChildViewById<TextView>(view, 2131363285)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363285))

            val divider2 = ViewBindings.findChildViewById<View>(view, 2131363349)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363349))

            // The argument order decides which view onBindViewHolder reaches as label, tertiary,
            // quaternary, extra and secondary.
            val detail = VariantBinding(worker, checkbox, tertiary, divider, service, note, divider2)

            // Unlike the type 1 holder, this one is given no itemListener.
            val holder = ItemViewHolder(detail, handler, items)

            return holder
        }
    }


}
