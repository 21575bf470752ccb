/*
 * Builds FragmentIdeaDirectionBinding by hand from an already inflated fragment root. It looks up
 * each required view by ID and throws NullPointerException naming the resource as soon as one is
 * missing. The lookups are nested: four group containers (groupApproved, groupCurrent, groupSend,
 * groupList) are found under the root, and their children are searched only inside each group.
 * Because each search stays within one group, the same ID (roomsList, emptyApproved) can occur in
 * two groups and still resolve to the intended view. Each group is cast to its expected container
 * class and wrapped in a ListPanelBinding or MultiLayoutBinding, and these sub-bindings plus the
 * root's own views form the result.
 */
package app.direction

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.binding.FragmentIdeaDirectionBinding
import app.binding.ListPanelBinding
import app.binding.MultiLayoutBinding

import com.weltevik.managetogether.R

// Binds FragmentIdeaDirectionBinding to an inflated fragment view
class DirectionBindingFactory() : (View) -> FragmentIdeaDirectionBinding {

    /**
     * Lookups run top to bottom, so when several views are missing, the exception names the first
     * one in this order. Nothing is partially returned on failure.
     */
    override fun invoke(view: View): FragmentIdeaDirectionBinding {
        val ideaTop = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ideaTop) ?:
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ideaTop)}")
        val ideaBottom = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ideaBottom) ?:
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ideaBottom)}")
        val groupApproved = ViewBindings.findChildViewById<View>(view, R.id.groupApproved) ?:
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.groupApproved)}")
        // Searched under groupApproved rather than the root, so this is that group's roomsList.
        // The same ID is looked up again under groupList for stageList.
        val approvedList = ViewBindings.findChildViewById<RecyclerView>(groupApproved, R.id.roomsList) ?:
                throw NullPointerException("Missing required view with ID: ${groupApproved.resources.getResourceName(R.id.roomsList)}")
        // The result is discarded. This lookup only enforces that emptyApproved exists inside
        // groupApproved, and the binding keeps no reference to it.
        ViewBindings.findChildViewById<TextView>(groupApproved, R.id.emptyApproved) ?:
                throw NullPointerException("Missing required view with ID: ${groupApproved.resources.getResourceName(R.id.emptyApproved)}")
        // The cast throws ClassCastException if the layout's groupApproved is not a
        // ConstraintLayout. The last argument is 0 here and 1 for roomsCurrent.
        val approvedIdeas = ListPanelBinding(groupApproved as ConstraintLayout, approvedList, 0)
        val groupCurrent = ViewBindings.findChildViewById<View>(view, R.id.groupCurrent) ?:
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.groupCurrent)}")
        val roomsFound = ViewBindings.findChildViewById<RecyclerView>(groupCurrent, R.id.roomsFound) ?:
                throw NullPointerException("Missing required view with ID: ${groupCurrent.resources.getResourceName(R.id.roomsFound)}")
        // groupCurrent must also be a ConstraintLayout; its panel wraps roomsFound instead of a
        // roomsList.
        val roomsCurrent = ListPanelBinding(groupCurrent as ConstraintLayout, roomsFound, 1)
        val groupSend = ViewBindings.findChildViewById<View>(view, R.id.groupSend) ?:
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.groupSend)}")
        // cardSend is only checked for presence, the same as cardPhoto, textIdeaHint and
        // textIdeaCount below.
        ViewBindings.findChildViewById<CardView>(groupSend, R.id.cardSend) ?:
                throw NullPointerException("Missing required view with ID: ${groupSend.resources.getResourceName(R.id.cardSend)}")
        val cardIdea = ViewBindings.findChildViewById<CardView>(groupSend, R.id.cardIdea) ?:
                throw NullPointerException("Missing required view with ID: ${groupSend.resources.getResourceName(R.id.cardIdea)}")
        ViewBindings.findChildViewById<CardView>(groupSend, R.id.cardPhoto) ?:
                throw NullPointerException("Missing required view with ID: ${groupSend.resources.getResourceName(R.id.cardPhoto)}")
        val ideaImage = ViewBindings.findChildViewById<ImageView>(groupSend, R.id.ideaImage) ?:
                throw NullPointerException("Missing required view with ID: ${groupSend.resources.getResourceName(R.id.ideaImage)}")
        val photosList = ViewBindings.findChildViewById<RecyclerView>(groupSend, R.id.photosList) ?:
                throw NullPointerException("Missing required view with ID: ${groupSend.resources.getResourceName(R.id.photosList)}")
        val titleText = ViewBindings.findChildViewById<TextView>(groupSend, R.id.titleText) ?:
                throw NullPointerException("Missing required view with ID: ${groupSend.resources.getResourceName(R.id.titleText)}")
        val textIdea = ViewBindings.findChildViewById<TextView>(groupSend, R.id.textIdea) ?:
                throw NullPointerException("Missing required view with ID: ${groupSend.resources.getResourceName(R.id.textIdea)}")
        ViewBindings.findChildViewById<TextView>(groupSend, R.id.textIdeaHint) ?:
                throw NullPointerException("Missing required view with ID: ${groupSend.resources.getResourceName(R.id.textIdeaHint)}")
        ViewBindings.findChildViewById<TextView>(groupSend, R.id.textIdeaCount) ?:
                throw NullPointerException("Missing required view with ID: ${groupSend.resources.getResourceName(R.id.textIdeaCount)}")
        // groupSend must be a NestedScrollView. Only cardIdea, ideaImage, photosList, titleText
        // and textIdea are passed on; the other views checked in this group are not kept.
        val editIdea = MultiLayoutBinding(groupSend as NestedScrollView, cardIdea, ideaImage, photosList, titleText, textIdea)
        val groupList = ViewBindings.findChildViewById<View>(view, R.id.groupList) ?:
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.groupList)}")
        val radioActual = ViewBindings.findChildViewById<RadioButton>(groupList, R.id.radioActual) ?:
                throw NullPointerException("Missing required view with ID: ${groupList.resources.getResourceName(R.id.radioActual)}")
        val radioPopular = ViewBindings.findChildViewById<RadioButton>(groupList, R.id.radioPopular) ?:
                throw NullPointerException("Missing required view with ID: ${groupList.resources.getResourceName(R.id.radioPopular)}")
        val stageList = ViewBindings.findChildViewById<RecyclerView>(groupList, R.id.roomsList) ?:
                throw NullPointerException("Missing required view with ID: ${groupList.resources.getResourceName(R.id.roomsList)}")
        val skillsConstr = ViewBindings.findChildViewById<RadioGroup>(groupList, R.id.skillsConstr) ?:
                throw NullPointerException("Missing required view with ID: ${groupList.resources.getResourceName(R.id.skillsConstr)}")
        // This emptyApproved is the groupList copy, validated separately from the one in
        // groupApproved and likewise not kept.
        ViewBindings.findChildViewById<TextView>(groupList, R.id.emptyApproved) ?:
                throw NullPointerException("Missing required view with ID: ${groupList.resources.getResourceName(R.id.emptyApproved)}")
        val roomsDescr = ViewBindings.findChildViewById<TextView>(groupList, R.id.roomsDescr) ?:
                throw NullPointerException("Missing required view with ID: ${groupList.resources.getResourceName(R.id.roomsDescr)}")
        // DirectionObserver later reads skillsConstr and roomsDescr through this stageLayout, so
        // changing the argument order here changes which views it gets.
        val stageLayout = MultiLayoutBinding(groupList as NestedScrollView, radioActual, radioPopular, stageList, skillsConstr, roomsDescr)
        val errorDrop = ViewBindings.findChildViewById<TextView>(view, R.id.errorDrop) ?:
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.errorDrop)}")
        // The root itself must be a ConstraintLayout, otherwise the cast throws after every child
        // lookup has already succeeded.
        return FragmentIdeaDirectionBinding(view as ConstraintLayout, ideaTop, ideaBottom, approvedIdeas, roomsCurrent, editIdea, stageLayout, errorDrop)
    }

    companion object {
        /**
         * The class has no fields, so this one shared instance can bind every inflated view.
         */
        val BINDING_FACTORY = DirectionBindingFactory()
    }
}
