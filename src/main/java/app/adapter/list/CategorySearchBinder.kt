/*
 * Fills one search-result row: it shows the main category name and a tinted icon found by resource
 * name, and sets the click action on the row's content layout. It then builds a fresh nested
 * ListDelegationAdapter with one delegate that accepts only Theme items, attaches it with a
 * vertical LinearLayoutManager to the row's list view, and hands it the row's themes. The third
 * callback goes to the row's click action, the first two to the nested delegate's bind block.
 */
package app.adapter.list

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter as a_2
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerListBinding2
import app.map2.ComponentFactory
import app.photos.DismissHandler
import app.ui.setOnClickAction
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.CategorySearchObject
import com.weltevik.managetogether.core.models.Theme
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as b
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding as c_2
import androidx.viewbinding.ViewBinding
import ui.searchevents.SearchCallbackHandler

/**
 * Binds a searched category with its list of themes.
 */

class CategorySearchBinder(
    val item: b<*, *>,
    val onFirstSelected: SearchCallbackHandler,
    val onSecondSelected: SearchCallbackHandler,
    val onThirdSelected: SearchCallbackHandler
): Function1<List<Any>, Unit> {

    override fun invoke(list: List<Any>) {
        val search : CategorySearchObject
        // The bound item must be a CategorySearchObject; any other type makes the cast below
        // throw.
        val data = item.item
        var drawable: Drawable? = null

        // Item data
        search = data as CategorySearchObject

        val binding : RecyclerListBinding2 = item.binding as RecyclerListBinding2
        val text = binding.footerView
        val bgView = binding.iconOne
        text.text = search.mainCatName

        val context: Context = item.context
        // The icon name is built from this id, so id 7 gives the lookup name drawable/ic_7.
        val categoryId = search.mainCatId

        // Получение иконки проблемы
        val resourceId = context.resources.getIdentifier(
            "drawable/ic_" + categoryId, null, context.packageName
        )

        // A resource id of 0 means no icon is named "ic_" plus the category id; the image is then
        // cleared.
        if (resourceId != 0) {
            val source = ContextCompat.getDrawable(context, resourceId)
            val primaryColor = ContextCompat.getColor(context, R.color.primaryNormal)
            if (source != null) {
                val finalDrawable = DrawableCompat.wrap(source)
                drawable = finalDrawable
                // Mutating before tinting keeps the tint on this wrapped copy rather than on
                // drawables shared with other users of the resource.
                finalDrawable.mutate()
                DrawableCompat.setTint(finalDrawable, primaryColor)
                DrawableCompat.setTintMode(finalDrawable, PorterDuff.Mode.SRC_IN)
            }
        }

        if (drawable != null) {
            bgView.setImageDrawable(drawable)
        } else {
            // Clearing the image keeps a recycled row from showing the previous item's icon.
            bgView.setImageDrawable(null)
        }
        val layout = binding.contentLayout
        layout.setOnClickAction(
            DismissHandler(10, onThirdSelected, item)
        )
        val componentHost = ComponentFactory(12)
        val index = 11
        val arg1 = onFirstSelected
        val arg2 = onSecondSelected
        val argHandler = DismissHandler(index, arg1, arg2)
        val adapterDelegate = c_2<Theme, Any, ViewBinding>(
            { inflater, parent -> componentHost(inflater, parent) as ViewBinding },
            { data, _, _ -> data is Theme },
            block = argHandler,
            layoutInflater = LayoutInflaterProvider.themeInflater
        )
        // Adapter, delegate and layout manager are created anew on every bind, so nothing from the
        // row's earlier item stays in the nested list.
        val adapter = a_2(adapterDelegate)
        val view = binding.listView
        view.layoutManager = LinearLayoutManager(view.context)
        view.adapter = adapter
        view.visibility = View.VISIBLE

        val itemList = search.themes
        adapter.items = itemList
    }

}
