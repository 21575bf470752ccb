/*
 * Builds an OpenDataBinding from an inflated open-data layout by looking up each required child
 * view by resource id, throwing as soon as one is absent. Views inside the included details panel
 * are searched under that panel and wrapped in a MultiTabBinding. The zoom controls are handed to
 * MapzoomControlsBinding.bind. Some views are looked up only to check that they exist and are not
 * passed on. Callers use the shared BINDER as a function from root view to binding.
 */
package app.map2

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import app.binding.MapzoomControlsBinding
import app.binding.MultiTabBinding
import app.binding.OpenDataBinding
import com.google.android.material.tabs.TabLayout
import com.weltevik.managetogether.R
import com.yandex.mapkit.mapview.MapView

/**
 * Being a function type, it can be passed wherever a (View) -> OpenDataBinding is expected.
 */
internal class OpenDataBinder :
    ((View) -> OpenDataBinding)
  {
    /**
     * Each lookup either yields a non-null view or throws, so the binding returned never holds a
     * missing view.
     */
    override fun invoke(view: View): OpenDataBinding {
      // id is reassigned before each lookup so the elvis branch reports the id that was just
      // looked up.
      var id: Int
      id = R.id.btnFilter
      val btnFilter = ViewBindings.findChildViewById<AppCompatImageButton>(
          view,
          id
      ) ?: throw missingView(view, id)
      id = R.id.ivClearImageButton
      val ivClearImageButton = ViewBindings.findChildViewById<AppCompatImageView>(
          view,
          id
      ) ?: throw missingView(view, id)
      id = R.id.ibtn_new_request
      val ibtnNewRequest = ViewBindings.findChildViewById<ImageButton>(
          view,
          id
      ) ?: throw missingView(view, id)
      id = R.id.ibtn_call
      val ibtnCall = ViewBindings.findChildViewById<ImageButton>(
          view,
          id
      ) ?: throw missingView(view, id)
      id = R.id.ibtn_route
      val ibtnRoute = ViewBindings.findChildViewById<ImageButton>(
          view,
          id
      ) ?: throw missingView(view, id)
      id = R.id.iv_nav_list
      val ivNavList = ViewBindings.findChildViewById<AppCompatImageView>(
          view,
          id
      ) ?: throw missingView(view, id)
      id = R.id.iv_share
      val ivShare = ViewBindings.findChildViewById<AppCompatImageView>(
          view,
          id
      ) ?: throw missingView(view, id)
      id = R.id.openDataImageButton
      val openDataImageButton = ViewBindings.findChildViewById<AppCompatButton>(
          view,
          id
      ) ?: throw missingView(view, id)
      // The guideline is only checked for presence and the result is dropped, so the layout must
      // still contain it although the binding has no field for it.
      id = R.id.guidelineObjectName
      ViewBindings.findChildViewById<Guideline>(
          view,
          id
      ) ?: throw missingView(view, id)
      id = R.id.inc_open_data_details
      // Root of the included details layout; the following lookups search inside it, so those ids
      // must be defined in the included layout, not the outer one.
      val incopendatadetails = ViewBindings.findChildViewById<View>(
          view,
          id
      ) ?: throw missingView(view, id)
      id = R.id.clDetailsContent
      val clDetailsContent = ViewBindings.findChildViewById<ConstraintLayout>(
          incopendatadetails,
          id
      ) ?: throw missingView(incopendatadetails, id)
      id = R.id.btnCloseMultiButtons
      val btnCloseMultiButtons = ViewBindings.findChildViewById<TextView>(
          incopendatadetails,
          id
      ) ?: throw missingView(incopendatadetails, id)
      id = R.id.ll_enterprise_profile
      val llEnterpriseProfile = ViewBindings.findChildViewById<LinearLayout>(
          incopendatadetails,
          id
      ) ?: throw missingView(incopendatadetails, id)
      id = R.id.ln_progress
      ViewBindings.findChildViewById<LinearLayout>(
          incopendatadetails,
          id
      ) ?: throw missingView(incopendatadetails, id)
      id = R.id.multipleItemsTabs
      val multipleItemsTabs = ViewBindings.findChildViewById<TabLayout>(
          incopendatadetails,
          id
      ) ?: throw missingView(incopendatadetails, id)
      id = R.id.tvAddress
      val tvAddress = ViewBindings.findChildViewById<TextView>(
          incopendatadetails,
          id
      ) ?: throw missingView(incopendatadetails, id)
      id = R.id.tvDistance
      val tvDistance = ViewBindings.findChildViewById<TextView>(
          incopendatadetails,
          id
      ) ?: throw missingView(incopendatadetails, id)
      id = R.id.vpItemPager
      val vpItemPager = ViewBindings.findChildViewById<ViewPager>(
          incopendatadetails,
          id
      ) ?: throw missingView(incopendatadetails, id)
      // Casting the include's root to CoordinatorLayout throws ClassCastException if the included
      // layout uses another root type.
      val multiTabBinding = MultiTabBinding(
          incopendatadetails as CoordinatorLayout,
          clDetailsContent,
          btnCloseMultiButtons,
          llEnterpriseProfile,
          multipleItemsTabs,
          tvAddress,
          tvDistance,
          vpItemPager
      )
      id = R.id.llButtons
      val llButtons = ViewBindings.findChildViewById<LinearLayout>(
          view,
          id
      ) ?: throw missingView(view, id)
      id = R.id.llOpenDataButton
      val llOpenDataButton = ViewBindings.findChildViewById<LinearLayout>(
          view,
          id
      ) ?: throw missingView(view, id)
      id = R.id.mapview
      // Checked for presence only; the map view is not stored in the binding.
      ViewBindings.findChildViewById<MapView>(
          view,
          id
      ) ?: throw missingView(view, id)
      id = R.id.mapzoom_controls_layout
      val mapzoomControlsLayout = ViewBindings.findChildViewById<View>(
          view,
          id
      ) ?: throw missingView(view, id)
      // The zoom controls subtree is passed to its own binding's bind, which does its own lookups
      // there.
      val mapzoomControlsBinding =
          MapzoomControlsBinding.bind(
              mapzoomControlsLayout
          )
      id = R.id.rootLinear
      ViewBindings.findChildViewById<LinearLayout>(
          view,
          id
      ) ?: throw missingView(view, id)
      id = R.id.rv_multiple_items
      ViewBindings.findChildViewById<RecyclerView>(
          view,
          id
      ) ?: throw missingView(view, id)
      id = R.id.txtFilterProgress
      val txtFilterProgress = ViewBindings.findChildViewById<TextView>(
          view,
          id
      ) ?: throw missingView(view, id)
      id = R.id.txtListObject
      ViewBindings.findChildViewById<TextView>(
          view,
          id
      ) ?: throw missingView(view, id)

      // The outer root must be a ConstraintLayout or the cast throws; arguments must stay in the
      // order of OpenDataBinding's constructor.
      return OpenDataBinding(
          view as ConstraintLayout,
          btnFilter,
          ivClearImageButton,
          ibtnNewRequest,
          ibtnCall,
          ibtnRoute,
          ivNavList,
          ivShare,
          openDataImageButton,
          multiTabBinding,
          llButtons,
          llOpenDataButton,
          mapzoomControlsBinding,
          txtFilterProgress
      )
    }

    /**
     * Returns the exception instead of throwing it so each call site can write throw after the
     * elvis; getResourceName turns the id into a readable name for the message.
     */
    private fun missingView(root: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    companion object
    {

      // One instance is enough, since invoke keeps no state between calls.
      internal val BINDER = OpenDataBinder()
    }
  }
