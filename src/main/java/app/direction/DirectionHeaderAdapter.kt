package app.direction

import android.content.Context
import android.text.Html
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.IdeaCard

/**
 * The one header row above the idea list of the idea stage: the project's description, a field to
 * write an idea and its send button (clickListener gets the text), and the rules link (actionSupplier).
 */
class DirectionHeaderAdapter(val context: Context, val project: IdeaCard) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var clickListener: ((String) -> Unit)? = null
    var actionSupplier: (() -> Any?)? = null

    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val descr = TextView(context)
        val rules = TextView(context)
        val input = EditText(context)
        val send = Button(context)
        input.id = R.id.idea_input
        input.setHint(R.string.direction_idea_hint)
        send.setText(R.string.direction_send)
        rules.setOnClickListener { actionSupplier?.invoke() }
        // An empty idea is not sent; a sent one clears the field.
        send.setOnClickListener {
            val text = input.text.toString().trim()
            if (text.isNotEmpty()) {
                clickListener?.invoke(text)
                input.text.clear()
            }
        }
        layout.addView(descr)
        layout.addView(rules)
        layout.addView(input)
        layout.addView(send)
        return object : RecyclerView.ViewHolder(layout) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val layout = holder.itemView as LinearLayout
        (layout.getChildAt(0) as TextView).text = Html.fromHtml(project.project_descr.orEmpty(), Html.FROM_HTML_MODE_LEGACY)
        (layout.getChildAt(1) as TextView).setText(R.string.direction_rules_title)
    }
}
