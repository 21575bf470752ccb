package app.rx.tasks

/** Picking an entry in the co-authors dialog scrolls the fragment's co-author row to it. */
class FragmentCallback(private val fragment: MessageDetailsFragment, private val kind: Int) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.binding.coAuthorsList.smoothScrollToPosition(position)
    }
}
