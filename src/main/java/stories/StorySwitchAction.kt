package stories

/** Runs once a story's fade has started: [kind] 1 goes on to the next story, 0 back to the previous one. */
class StorySwitchAction(private val fragment: StoriesFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) fragment.nextStory() else fragment.previousStory()
    }
}
