/*
 * Shows one map object's attributes as a list, reading the object from a ViewModel it shares with
 * its parent fragment. Once the activity is created, it asks that ViewModel to load and then
 * observes two states. A card arriving through errorState fills the list through displayObjects.
 * An empty state with no card hides the list behind a message. displayObjects sorts attributes
 * into text rows, titled groups and schedule rows, in that order, and taps on rows come back
 * through the adapter's two listeners, which open an information page or a mail chooser.
 */
package app.openobject.ui

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui3.viewBinding
import app.information.FunctionObserver as ViewStateObserver
import app.information.FunctionObserver
import app.mapobjects.MapObjectViewModel
import app.mapobjects.MapObjectState
import app.screens.InformationScreen
import app.ui.BaseFragment
import app.ui.DefaultConfigMode
import app.ui.views.gone
import app.ui.views.visible
import com.google.gson.GsonBuilder
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.OpenDataObjectInfo
import com.weltevik.managetogether.core.models.OpenDataObjectInfoAttr
import com.weltevik.managetogether.core.models.OpenDataObjectInfoAttrList
import app.binding.FragmentObjectInfoBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ObjectInfoFragment : BaseFragment<MapObjectState>() {
    override fun getLayoutId() = R.layout.fragment_object_info
    /**
     * requireParentFragment makes the parent fragment the owner of this ViewModel, so its state is
     * shared through that parent, and this fragment must be hosted inside another fragment.
     */
    private val viewModel: MapObjectViewModel by viewModel(ownerProducer = { requireParentFragment() })
    private val binding by viewBinding(FragmentObjectInfoBinding::bind)
    private lateinit var infoAdapter: DetailAdapter

    companion object {
        /** The info page of one object; its name is read back from "data_name". */
        fun newInstance(dataName: String) = ObjectInfoFragment().apply {
            arguments = Bundle().apply { putString("data_name", dataName) }
        }
    }

    /**
     * Stays empty unless the arguments carry a name; it is only passed on to schedule rows.
     */
    private var dataName: String = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            dataName = it.getString("data_name", "")
        }
        // The adapter is created here, before any observer can call displayObjects, which fills
        // it.
        infoAdapter = DetailAdapter(requireContext())
        infoAdapter.itemClickListener = ::onInfoClicked
        infoAdapter.itemLongClickListener = ::onEmailClicked
        with(binding.list) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = infoAdapter
        }
        // Loading starts before the observers attach, and LiveData hands them its latest value
        // once they do, so a result that arrives early is not lost.
        viewModel.loadMapObjects(null)
        viewModel.emptyState.observe(viewLifecycleOwner, viewStateObserver)
        viewModel.errorState.observe(viewLifecycleOwner, FunctionObserver {
            displayObjects(it as OpenDataObjectInfo?)
        })
    }

    private fun onInfoClicked(value: String?) {
        if (null != value) {
            val title = viewModel.context.getString(R.string.map_object_department)
            // The object's id comes first, then the key of the tapped row, which the adapter's
            // click handler passes in.
            val url = String.format("https://portal.example/info/objects/%d/?mobile[]=%s", viewModel.mapObject?.objectId, value)
            viewModel.navigator().show(InformationScreen(url, title))
        }
    }

    /**
     * Wired as the adapter's long-click listener, it receives a row's value with HTML stripped, or
     * an empty string when the row has none.
     */
    private fun onEmailClicked(value: String?) {
        if (null != value) {
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(value))
            // message/rfc822 narrows the chooser to apps that handle mail.
            emailIntent.type = "message/rfc822"
            startActivity(Intent.createChooser(emailIntent, getString(2131951887)))
        }
    }

    /**
     * An empty state hides the list and shows the message while the object's card has not come; a
     * card shown stays (the reports page shares the state), as does the list shown again
     * (AlternateConfigMode).
     */
    private val viewStateObserver = ViewStateObserver {
        if (it == DefaultConfigMode.SECOND && viewModel.errorState.value == null) displayObjects(null)
    }

    /**
     * Rebuilds the adapter's items from scratch on each call, so a later card replaces the list
     * rather than extending it; null shows only the message.
     */
    private fun displayObjects(info: OpenDataObjectInfo?) {
        if (null != info) {
            binding.messageText.gone()
            binding.list.visible()
            val attrs = mutableListOf<OpenDataObjectInfoAttr>()
            // Text rows come from string and list values; INVALID_TABLE ones are dropped here,
            // though they still become schedule rows below.
            attrs.addAll(info.attrList.filter { it.attr_val is String || it.attr_val is List<*> })
            attrs.removeAll(attrs.filter { it.attr_type == "INVALID_TABLE" })
            val lists = mutableListOf<OpenDataObjectInfoAttr>()
            // List values are read a second time as groups, so each list attribute is tried both
            // ways and only the shape that parses yields rows.
            lists.addAll(info.attrList.filter { it.attr_val is List<*> })
            val values = mutableListOf<OpenDataObjectInfoAttr>()
            values.addAll(info.attrList.filter { it.attr_type == "TABLE" || it.attr_type == "INVALID_TABLE" })
            val gson = GsonBuilder().create()
            // The type tokens give Gson the element types needed to turn the generic maps and
            // lists already in attr_val into typed lists.
            val listType = object : TypeToken<List<OpenDataObjectInfoAttrList>>() {}.type
            val stringListType = object : TypeToken<List<String>>() {}.type
            infoAdapter.items.clear()

            attrs.forEach {
                when (it.attr_val) {
                    is String -> infoAdapter.addTextItem(it.attr_name, it.attr_val as String, it.attr_id)
                    is List<*> -> {
                        try {
                            // The JSON round trip converts the parsed value to List<String>; a
                            // list of objects throws here and is only logged, leaving it to the
                            // group pass. For example, ["a","b"] becomes the row value "a, b".
                            val json = gson.toJson(it.attr_val)
                            val list: List<String> = gson.fromJson(json, stringListType)
                            // An empty list adds no row.
                            if (list.isNotEmpty()) {
                                val value = list.joinToString()
                                infoAdapter.addTextItem(it.attr_name, value, it.attr_id)
                            }
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                }
            }
            lists.forEach {
                when (it.attr_val) {
                    is List<*> -> {
                        try {
                            val json = gson.toJson(it.attr_val)
                            // A list of plain strings fails to parse as groups and is only logged,
                            // since the text pass has already shown it.
                            val list: List<OpenDataObjectInfoAttrList> = gson.fromJson(json, listType)
                            list.forEach { dp ->
                                infoAdapter.addAllItem(ObjectInfoItem(title = dp.attr_val, type = 2))
                                dp.contract_attrs.forEach { ca ->
                                    infoAdapter.addTextItem(ca.attr_name, ca.attr_val, ca.attr_id)
                                }
                            }
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                }
            }

            values.forEach {
                // LinkedTreeMap is the map type Gson builds for JSON objects, and only the first
                // entry of its "data" array reaches the row. For example, {"data":[r1,r2]} passes
                // r1, while a missing or non-list "data" passes null.
                if (it.attr_val is LinkedTreeMap<*, *>) {
                    val data = (it.attr_val as Map<*, *>)["data"] as? ArrayList<*>
                    infoAdapter.addScheduleItem(it.attr_name, dataName, it.attr_id, data?.firstOrNull() as? LinkedTreeMap<String, Any>)
                } else {
                    infoAdapter.addScheduleItem(it.attr_name, dataName, it.attr_id, null)
                }
            }

            // Redraws the whole list once, after all three passes have filled it.
            infoAdapter.notifyDataSetChanged()
        } else {
            binding.list.gone()
            binding.messageText.visible()
        }
    }
}
