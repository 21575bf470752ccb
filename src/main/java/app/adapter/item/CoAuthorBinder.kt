/*
 * Binds one co-author row. It reads the holder's item as ReportCoAuthors, loads the avatar or a
 * fallback drawable, writes the name and a "status, date" subtitle, and toggles views by editable.
 * FilterSelectHandler in kind 0 registers it through the holder's bind.
 */
package app.adapter.item

import app.avatar.AvatarDialogAction
import app.binding.ItemCoAuthorBinding
import app.image.ImageLoader
import app.rx.tasks.CallbackDispatcher
import app.ui.setOnClickAction
import app.ui.views.setVisible
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.weltevik.managetogether.core.models.ReportCoAuthors

internal class CoAuthorBinder(
    private val binding: AdapterDelegateViewBindingViewHolder<*, *>,
    private val coAuthors: ArrayList<ReportCoAuthors?>?,
    private val editable: Boolean,
    private val onClick: AvatarDialogAction,
) : (List<Any>) -> Unit {
    override fun invoke(p1: List<Any>) {
        binding.run {
            val coAuthor = item as ReportCoAuthors
            val coAuthorBinding = binding as ItemCoAuthorBinding
            if (coAuthor.avatarLink != null) {
                // The same drawable id serves as the loading placeholder here and as the image
                // when there is no link.
                ImageLoader.load(coAuthorBinding.avatar, coAuthor.avatarLink!!, 2131231118)
            } else {
                coAuthorBinding.avatar.setImageResource(2131231118)
            }
            coAuthorBinding.title.setText(coAuthor.userFio)
            coAuthorBinding.subtitle.setText("${coAuthor.userAuthorStatus}, ${coAuthor.publicationDate}")
            // A null personalCard hides the badge.
            coAuthorBinding.badge.setVisible(coAuthor.personalCard?.isShow ?: false)
            coAuthorBinding.root.setOnClickAction(CallbackDispatcher(12, onClick, this))
            // Rows are compared with equals, so any row equal to the first list element hides its
            // divider. When coAuthors is null or empty, firstOrNull is null and every row shows a
            // divider.
            coAuthorBinding.divider.setVisible(coAuthors?.firstOrNull() != coAuthor)
            // editable swaps the trailing views: subtitle and extra show only when it is false,
            // and rating only when it is true. A null qualityRate shows as 0.0.
            coAuthorBinding.subtitle.setVisible(!editable, true)
            coAuthorBinding.extra.setVisible(!editable)
            coAuthorBinding.rating.setVisible(editable)
            coAuthorBinding.rating.rating = coAuthor.qualityRate ?: 0.0f
        }
    }

}
