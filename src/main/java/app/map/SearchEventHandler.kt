/*
 * Routes every search-sheet event through one callable whose type code picks the branch: 0 is a
 * suggestion tap, 1 is clear, 2 is close, 3 is a new suggestion list, and any other value is a
 * found point. The payload is cast to the type that branch expects, so a mismatched code throws
 * ClassCastException.
 */
package app.map

import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.VisibleRegionUtils
import com.yandex.mapkit.search.SuggestItem

class SearchEventHandler(
    private val fragment: SearchDialogFragment,
    private val type: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val item = p1 as SuggestItem
                fragment.viewModel.apply {
                    // Searches for the suggestion's display text, or empty text when it is null,
                    // inside the visible region turned into a polygon; visibleRegion must be set
                    // or this throws. The view model keeps the session and receives the answer in
                    // onSearchResponse.
                    searchSession = searchManager.submit(
                        item.displayText.orEmpty(),
                        VisibleRegionUtils.toPolygon(fragment.visibleRegion!!),
                        searchOptions,
                        this
                    )
                }
            }

            1 -> {
                val view = p1 as View
                fragment.binding.searchInput.text?.clear()
            }

            2 -> {
                val view = p1 as View
                fragment.dismiss()
            }

            3 -> {
                val data = p1 as List<SuggestItem>
                // An empty list only swaps visibility and leaves the adapter's old rows in place.
                if (data.isEmpty()) {
                    with(fragment.binding) {
                        tvNoMessages.isVisible = true
                        resultRecyclerView.isVisible = false
                    }
                } else {
                    with(fragment.binding) {
                        tvNoMessages.isVisible = false
                        resultRecyclerView.isVisible = true
                    }

                    with(fragment.resultAdapter) {
                        // Replaces the whole list and redraws every row.
                        items.clear()
                        items.addAll(data)
                        notifyDataSetChanged()
                    }
                }
            }

            else -> {
                val point = p1 as Point
                val bundle = bundleOf(
                    "latitude" to point.latitude,
                    "longitude" to point.longitude
                )
                // Latitude and longitude go as doubles under the result key "point" to the parent
                // fragment manager's listener, then the sheet closes.
                fragment.parentFragmentManager.setFragmentResult(
                    "point",
                    bundle
                )

                fragment.dismiss()
            }
        }
    }
}
