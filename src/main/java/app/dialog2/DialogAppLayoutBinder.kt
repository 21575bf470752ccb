/*
 * Builds a DialogAppLayoutBinding by hand from an already inflated dialog layout. bind looks up
 * every expected view by resource id through requireChild. It then passes the found views to the
 * binding's constructor, with the root cast to ConstraintLayout. A layout lacking any one of these
 * ids fails with a NullPointerException naming the id. A root that is not a ConstraintLayout fails
 * with ClassCastException.
 */
package app.dialog2

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import app.binding.DialogAppLayoutBinding

object DialogAppLayoutBinder {
    // Looks up each view in layout order; the first missing one aborts the binding.
    fun bind(root: View): DialogAppLayoutBinding {
        val actions = root.requireChild<RecyclerView>(2131361842)
        val area = root.requireChild<View>(2131361902)
        val btnCabinet = root.requireChild<Button>(2131361929)
        val btnClearCountableText = root.requireChild<ImageButton>(2131361939)
        val btnClearText = root.requireChild<ImageButton>(2131361948)
        // The result is dropped, yet the view must still exist: a layout without it fails the
        // binding just like a missing stored view. The same holds for the other unassigned lookups
        // below.
        root.requireChild<AppCompatImageView>(2131361951)
        val btnLater = root.requireChild<Button>(2131361982)
        val btnLocation = root.requireChild<Button>(2131361990)
        val btnMoreInformation = root.requireChild<Button>(2131362019)
        val btnOk = root.requireChild<Button>(2131362045)
        val buttons = root.requireChild<LinearLayout>(2131362051)
        val cl = root.requireChild<ConstraintLayout>(2131362231)
        val comment = root.requireChild<EditText>(2131362288)
        val commentPlus = root.requireChild<EditText>(2131362308)
        val content = root.requireChild<FrameLayout>(2131362335)
        root.requireChild<FrameLayout>(2131362336)
        val image = root.requireChild<ImageView>(2131362459)
        val imageOval = root.requireChild<ShapeableImageView>(2131362460)
        val margin = root.requireChild<View>(2131362516)
        val messageBoard = root.requireChild<LinearLayout>(2131362529)
        val messageButtons = root.requireChild<LinearLayout>(2131362532)
        val messageP1 = root.requireChild<LinearLayout>(2131362538)
        val messageP2 = root.requireChild<LinearLayout>(2131362551)
        val recycler = root.requireChild<RecyclerView>(2131362764)
        val scroll = root.requireChild<NestedScrollView>(2131362815)
        root.requireChild<Barrier>(2131362956)
        val txtCounterMessage = root.requireChild<TextView>(2131363025)
        val textLabel = root.requireChild<TextView>(2131363050)
        val textTitle = root.requireChild<TextView>(2131363167)
        val tvBalance = root.requireChild<TextView>(2131363243)
        val tvDescription = root.requireChild<TextView>(2131363256)
        val tvTitle = root.requireChild<TextView>(2131363271)
        root.requireChild<LinearLayout>(2131363357)
        // Arguments are matched only by position, so their order must follow
        // DialogAppLayoutBinding's parameters. Swapping two views of the same type would still
        // compile but bind the wrong views.
        return DialogAppLayoutBinding(
            root as ConstraintLayout,
            actions,
            area,
            btnCabinet,
            btnClearCountableText,
            btnClearText,
            btnLater,
            btnLocation,
            btnMoreInformation,
            btnOk,
            buttons,
            cl,
            comment,
            commentPlus,
            content,
            image,
            imageOval,
            margin,
            messageBoard,
            messageButtons,
            messageP1,
            messageP2,
            recycler,
            scroll,
            txtCounterMessage,
            textLabel,
            textTitle,
            tvBalance,
            tvDescription,
            tvTitle,
        )
    }

    /**
     * findChildViewById searches the receiver's descendants for the id. The cast to T is
     * unchecked, so the type named at each call must match the view in the layout. The error
     * message turns the numeric id into its resource name so the missing view can be found.
     */
    private fun <T : View> View.requireChild(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
