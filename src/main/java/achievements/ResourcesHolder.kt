package achievements

import android.content.res.Resources

/** The resources of the cabinet view model's context, for screens that format its values. */
class ResourcesHolder(val resources: Resources) {
    companion object {
        fun create(viewModel: HomeViewModel): ResourcesHolder = ResourcesHolder(viewModel.context.resources)
    }
}
