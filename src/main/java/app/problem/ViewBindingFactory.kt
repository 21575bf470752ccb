/*
 * Inflates the layout of one of four activities and collects its views into a typed binding
 * object, chosen by index: 0 for SendProblemActivity, 1 for HowToActivity, 2 for PhotoActivity and
 * any other index for IntroContainerActivity. Each branch casts the host to the activity class its
 * index expects, inflates the layout without a parent and looks up every required child by ID. An
 * absent ID becomes a NullPointerException naming the resource, while a view of the wrong class
 * fails its cast. The root is cast to the layout's top-level class and handed with the children to
 * the binding constructor; the intro branch first builds a nested ScrollContentBinding from its
 * scroll layout.
 */
package app.problem

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.binding.CameraBinding
import app.binding.CarouselBinding
import app.binding.IntroContainerBinding
import app.binding.LoadingFrameBinding
import app.binding.ScrollContentBinding
import app.ui.BaseDialogActivity
import com.weltevik.managetogether.R
import com.weltevik.managetogether.presentation.common.photo.PhotoActivity
import com.weltevik.managetogether.presentation.how_to.HowToActivity
import com.weltevik.managetogether.presentation.intro.IntroContainerActivity
import com.weltevik.managetogether.presentation.problem.SendProblemActivity
import com.otaliastudios.cameraview.CameraView
import me.relex.circleindicator.CircleIndicator3

/**
 * host must be the activity subclass that matches index, because each branch casts it; a mismatch
 * throws ClassCastException when invoke runs.
 */
class ViewBindingFactory(
    val host: BaseDialogActivity,
    val index: Int,
) : Function0<Any?> {
    /**
     * Each call inflates and returns a new view tree; nothing is cached between calls.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                val inflater = (host as SendProblemActivity).layoutInflater
                // With a null parent and attachToRoot false, inflate returns the layout's own root
                // view, which stays unattached until the caller adds it, for example as the
                // content view.
                val root = inflater.inflate(R.layout.activity_send_problem, null, false)
                // activity_send_problem must have a FrameLayout as its root, otherwise this cast
                // throws.
                val layout = root as FrameLayout
                // findChildViewById searches below the given root; a null result turns into a
                // NullPointerException whose message ends with the full resource name of the
                // missing ID.
                val progressBar =
                    ViewBindings.findChildViewById<View>(root, R.id.progressBar)
                        as ProgressBar? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.progressBar)}")
                // LoadingFrameBinding takes the root first and the progress bar second.
                LoadingFrameBinding(layout, progressBar)
            }
            1 -> {
                val inflater = (host as HowToActivity).layoutInflater
                val root = inflater.inflate(R.layout.activity_how_to, null, false)
                // The close_button view is stored under the name toolbar and must be an
                // AppCompatImageView.
                val toolbar =
                    ViewBindings.findChildViewById<View>(root, R.id.close_button)
                        as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.close_button)}")
                val empty =
                    ViewBindings.findChildViewById<View>(root, R.id.empty)
                        as TextView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.empty)}")
                // indicator must be a CircleIndicator3 and viewpager a ViewPager2, or the casts
                // throw before the binding is built.
                val indicator =
                    ViewBindings.findChildViewById<View>(root, R.id.indicator)
                        as CircleIndicator3? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.indicator)}")
                val viewpager =
                    ViewBindings.findChildViewById<View>(root, R.id.viewpager)
                        as ViewPager2? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.viewpager)}")
                // The root of activity_how_to must be a LinearLayout; the children follow in the
                // order close button, empty text, indicator, view pager.
                CarouselBinding(
                    (root) as LinearLayout,
                    toolbar,
                    empty,
                    indicator,
                    viewpager,
                )
            }
            2 -> {
                // The photo branch passes each lookup straight into the constructor instead of
                // naming it first.
                val inflater = (host as PhotoActivity).layoutInflater
                val root = inflater.inflate(R.layout.activity_photo, null, false)
                // Arguments are evaluated left to right, so a wrong root class is reported before
                // any missing child, and among children the first missing ID in this order is the
                // one reported; camera_container and zoom_bar are kept as plain View, so any view
                // class satisfies them.
                CameraBinding(
                    (root) as ConstraintLayout,
                    ViewBindings.findChildViewById<View>(root, R.id.camera_container) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.camera_container)}"),
                    ViewBindings.findChildViewById<View>(root, R.id.capture_button) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.capture_button)}"),
                    ViewBindings.findChildViewById<View>(root, R.id.close_button) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.close_button)}"),
                    ViewBindings.findChildViewById<View>(root, R.id.image_focus) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.image_focus)}"),
                    ViewBindings.findChildViewById<View>(root, R.id.reverse_button) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.reverse_button)}"),
                    ViewBindings.findChildViewById<View>(root, R.id.viewfinder) as CameraView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.viewfinder)}"),
                    ViewBindings.findChildViewById<View>(root, R.id.white_layout) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.white_layout)}"),
                    ViewBindings.findChildViewById<View>(root, R.id.zoom_bar) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.zoom_bar)}"),
                )
            }
            else -> {
                // Every index other than 0, 1 and 2 ends here, so an unexpected index leads to
                // casting host to IntroContainerActivity.
                val inflater = (host as IntroContainerActivity).layoutInflater
                val root = inflater.inflate(R.layout.activity_intro_container, null, false)
                // the container only has to be present; the binding does not keep it
                ViewBindings.findChildViewById<View>(root, R.id.container)
                    as FrameLayout? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.container)}")
                // image_view_toolbar and iv_telegram are searched under the DrawerLayout root,
                // before the included scroll layout is resolved.
                val imageViewToolbar =
                    ViewBindings.findChildViewById<View>(root, R.id.image_view_toolbar)
                        as ImageView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.image_view_toolbar)}")
                val ivTelegram =
                    ViewBindings.findChildViewById<View>(root, R.id.iv_telegram)
                        as ImageView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_telegram)}")
                // lay_intro_toolbar is kept as a plain View here because it serves as the search
                // root for the following lookups and is only cast to NestedScrollView when the
                // scroll binding is built.
                val layIntroToolbar =
                    ViewBindings.findChildViewById<View>(root, R.id.lay_intro_toolbar) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.lay_intro_toolbar)}")
                // From here on IDs are searched under layIntroToolbar rather than root, and each
                // error message takes its resource name from that view's resources.
                val imageView4 =
                    ViewBindings.findChildViewById<View>(layIntroToolbar, R.id.image_view_4)
                        as ImageView? ?: throw NullPointerException("Missing required view with ID: ${layIntroToolbar.resources.getResourceName(R.id.image_view_4)}")
                val layAbout =
                    ViewBindings.findChildViewById<View>(layIntroToolbar, R.id.lay_about)
                        as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${layIntroToolbar.resources.getResourceName(R.id.lay_about)}")
                val layInfo =
                    ViewBindings.findChildViewById<View>(layIntroToolbar, R.id.lay_info)
                        as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${layIntroToolbar.resources.getResourceName(R.id.lay_info)}")
                val layReal =
                    ViewBindings.findChildViewById<View>(layIntroToolbar, R.id.lay_real)
                        as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ${layIntroToolbar.resources.getResourceName(R.id.lay_real)}")
                val layRealDes =
                    ViewBindings.findChildViewById<View>(layIntroToolbar, R.id.lay_real_des)
                        as RelativeLayout? ?: throw NullPointerException("Missing required view with ID: ${layIntroToolbar.resources.getResourceName(R.id.lay_real_des)}")
                // img_header and img_header_bg are held as imageView42 and imageView43 and follow
                // imageView4 in the scroll binding's argument order.
                val imageView42 =
                    ViewBindings.findChildViewById<View>(layIntroToolbar, R.id.img_header)
                        as ImageView? ?: throw NullPointerException("Missing required view with ID: ${layIntroToolbar.resources.getResourceName(R.id.img_header)}")
                val imageView43 =
                    ViewBindings.findChildViewById<View>(layIntroToolbar, R.id.img_header_bg)
                        as ImageView? ?: throw NullPointerException("Missing required view with ID: ${layIntroToolbar.resources.getResourceName(R.id.img_header_bg)}")
                val imvBack =
                    ViewBindings.findChildViewById<View>(layIntroToolbar, R.id.imv_back)
                        as ImageView? ?: throw NullPointerException("Missing required view with ID: ${layIntroToolbar.resources.getResourceName(R.id.imv_back)}")
                // This ID is progress_bar, distinct from the progressBar ID that
                // activity_send_problem uses in branch 0.
                val progressBar =
                    ViewBindings.findChildViewById<View>(layIntroToolbar, R.id.progress_bar)
                        as ProgressBar? ?: throw NullPointerException("Missing required view with ID: ${layIntroToolbar.resources.getResourceName(R.id.progress_bar)}")
                // The lookup IDs must match the layout exactly, including the mixed case in
                // txt_displayedUser.
                val displayedUsers =
                    ViewBindings.findChildViewById<View>(layIntroToolbar, R.id.txt_displayedUser)
                        as TextView? ?: throw NullPointerException("Missing required view with ID: ${layIntroToolbar.resources.getResourceName(R.id.txt_displayedUser)}")
                val openEvent =
                    ViewBindings.findChildViewById<View>(layIntroToolbar, R.id.txt_openEvent)
                        as TextView? ?: throw NullPointerException("Missing required view with ID: ${layIntroToolbar.resources.getResourceName(R.id.txt_openEvent)}")
                val txtStatus =
                    ViewBindings.findChildViewById<View>(layIntroToolbar, R.id.txt_status)
                        as TextView? ?: throw NullPointerException("Missing required view with ID: ${layIntroToolbar.resources.getResourceName(R.id.txt_status)}")
                val layTitle =
                    ViewBindings.findChildViewById<View>(layIntroToolbar, R.id.lay_title)
                        as RelativeLayout? ?: throw NullPointerException("Missing required view with ID: ${layIntroToolbar.resources.getResourceName(R.id.lay_title)}")
                val txtStatusBlue =
                    ViewBindings.findChildViewById<View>(layIntroToolbar, R.id.txt_status_blue)
                        as TextView? ?: throw NullPointerException("Missing required view with ID: ${layIntroToolbar.resources.getResourceName(R.id.txt_status_blue)}")
                val bannerContainer =
                    ViewBindings.findChildViewById<View>(layIntroToolbar, R.id.banner_container)
                        as RelativeLayout? ?: throw NullPointerException("Missing required view with ID: ${layIntroToolbar.resources.getResourceName(R.id.banner_container)}")
                val laySpflash =
                    ViewBindings.findChildViewById<View>(layIntroToolbar, R.id.lay_spflash)
                        as RelativeLayout? ?: throw NullPointerException("Missing required view with ID: ${layIntroToolbar.resources.getResourceName(R.id.lay_spflash)}")
                val layAuth =
                    ViewBindings.findChildViewById<View>(layIntroToolbar, R.id.lay_auth)
                        as RelativeLayout? ?: throw NullPointerException("Missing required view with ID: ${layIntroToolbar.resources.getResourceName(R.id.lay_auth)}")
                val messagesTextView =
                    ViewBindings.findChildViewById<View>(layIntroToolbar, R.id.messages_text_view)
                        as TextView? ?: throw NullPointerException("Missing required view with ID: ${layIntroToolbar.resources.getResourceName(R.id.messages_text_view)}")
                val layEmergencyNumbers =
                    ViewBindings.findChildViewById<View>(layIntroToolbar, R.id.lay_emergency_numbers)
                        as RelativeLayout? ?: throw NullPointerException("Missing required view with ID: ${layIntroToolbar.resources.getResourceName(R.id.lay_emergency_numbers)}")
                val emergencyNumbersTextView =
                    ViewBindings.findChildViewById<View>(layIntroToolbar, R.id.emergency_numbers_text_view)
                        as TextView? ?: throw NullPointerException("Missing required view with ID: ${layIntroToolbar.resources.getResourceName(R.id.emergency_numbers_text_view)}")
                val txtHint =
                    ViewBindings.findChildViewById<View>(layIntroToolbar, R.id.txt_hint)
                        as TextView? ?: throw NullPointerException("Missing required view with ID: ${layIntroToolbar.resources.getResourceName(R.id.txt_hint)}")
                val listBtnAction =
                    ViewBindings.findChildViewById<View>(layIntroToolbar, R.id.list_btn_action)
                        as RelativeLayout? ?: throw NullPointerException("Missing required view with ID: ${layIntroToolbar.resources.getResourceName(R.id.list_btn_action)}")
                val txtCaption =
                    ViewBindings.findChildViewById<View>(layIntroToolbar, R.id.txt_caption)
                        as TextView? ?: throw NullPointerException("Missing required view with ID: ${layIntroToolbar.resources.getResourceName(R.id.txt_caption)}")
                // R.id.content here comes from the app's R class and is expected to be a
                // RelativeLayout inside the scroll layout.
                val content =
                    ViewBindings.findChildViewById<View>(layIntroToolbar, R.id.content)
                        as RelativeLayout? ?: throw NullPointerException("Missing required view with ID: ${layIntroToolbar.resources.getResourceName(R.id.content)}")
                val layFooter =
                    ViewBindings.findChildViewById<View>(layIntroToolbar, R.id.lay_footer)
                        as RelativeLayout? ?: throw NullPointerException("Missing required view with ID: ${layIntroToolbar.resources.getResourceName(R.id.lay_footer)}")
                val txtFooter =
                    ViewBindings.findChildViewById<View>(layIntroToolbar, R.id.txt_footer)
                        as TextView? ?: throw NullPointerException("Missing required view with ID: ${layIntroToolbar.resources.getResourceName(R.id.txt_footer)}")
                val layBottom =
                    ViewBindings.findChildViewById<View>(layIntroToolbar, R.id.lay_bottom)
                        as RelativeLayout? ?: throw NullPointerException("Missing required view with ID: ${layIntroToolbar.resources.getResourceName(R.id.lay_bottom)}")
                // The scroll view comes first, then the 27 children in the order they were looked
                // up; several share a type, so swapping two of them would still compile but bind
                // the wrong views. The NestedScrollView cast runs only after all children are
                // found, so a wrong root class in the scroll layout is reported after missing
                // children.
                val layScrollContentBinding =
                    ScrollContentBinding(
                        (layIntroToolbar) as NestedScrollView,
                        imageView4,
                        layAbout,
                        layInfo,
                        layReal,
                        layRealDes,
                        imageView42,
                        imageView43,
                        imvBack,
                        progressBar,
                        displayedUsers,
                        openEvent,
                        txtStatus,
                        layTitle,
                        txtStatusBlue,
                        bannerContainer,
                        laySpflash,
                        layAuth,
                        messagesTextView,
                        layEmergencyNumbers,
                        emergencyNumbersTextView,
                        txtHint,
                        listBtnAction,
                        txtCaption,
                        content,
                        layFooter,
                        txtFooter,
                        layBottom,
                    )
                // The root of activity_intro_container must be a DrawerLayout; it is passed twice
                // to IntroContainerBinding, as the binding root and again as the drawer.
                val drawerLayout = (root) as DrawerLayout
                // nav_view is looked up after the scroll binding is built, so a missing view in
                // the scroll layout is reported before a missing nav_view.
                val navView =
                    ViewBindings.findChildViewById<View>(root, R.id.nav_view)
                        as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.nav_view)}")
                // Argument order is drawer root, toolbar image, iv_telegram image, scroll binding,
                // drawer again, nav view.
                IntroContainerBinding(
                    drawerLayout,
                    imageViewToolbar,
                    ivTelegram,
                    layScrollContentBinding,
                    drawerLayout,
                    navView,
                )
            }
        }
    }
}
