package app.dates

import app.ui.BaseFragment
import app.ui.views.ViewUtils
import app.ui.setClickListener
import app.ui.holders.IdeaStagesAdapter
import app.ui.holders.IdeaDirectionsAdapter
import app.binding.FragmentIdeaBinding
import app.repository.SessionStorage
import app.ui3.viewBinding
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltevik.managetogether.R
import app.viewmodel.ViewModelFactory
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Every behaviour is delegated to numbered handler classes; the kind numbers passed here must
 * match their branches.
 */
class IdeaFragment : BaseFragment<LoadedResult>() {

    override fun getLayoutId() = R.layout.fragment_idea

    companion object

    /**
     * Activity-scoped, so projectId and loaded data persist across fragment instances within one
     * activity.
     */
    val viewModel: DatesViewModel by sharedViewModel(owner = {
        IdeaLazyProvider(1, this).invoke() as ViewModelOwner
    })

    val serviceContainer: SessionStorage by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        IdeaLazyProvider(0, this).invoke() as SessionStorage
    }


    lateinit var directionsAdapter: IdeaDirectionsAdapter
    lateinit var stagesAdapter: IdeaStagesAdapter

    /**
     * Filled from the active stage's type once data arrives; until then the login check in
     * IdeaActionHandler never matches "idea".
     */
    var directionType = ""

    val binding: FragmentIdeaBinding by viewBinding(IdeaBindingFunction)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        arguments?.let { bundle ->
            with(viewModel) {
                // A missing project_id becomes an empty string, not null, and the view model keeps
                // it.
                projectId = bundle.getString("project_id") ?: ""
            }
        }

        // The request starts before the adapters and observers are set up; the results arrive
        // through LiveData and are delivered once observation begins.
        viewModel.runRequest(viewModel.context) { viewModel.loadIdea() }

        ViewUtils.setVisible(binding.d, false, false)
        stagesAdapter = IdeaStagesAdapter(requireContext())
        with(binding.i) {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            adapter = stagesAdapter
        }

        directionsAdapter = IdeaDirectionsAdapter(requireContext())

        with(binding.h) {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            adapter = directionsAdapter
        }

        directionsAdapter.onItemClick = IdeaActionHandler(0, this)

        binding.c.setClickListener(IdeaActionHandler(1, this))
        binding.b.setClickListener(IdeaActionHandler(2, this))
        // Kinds 0 to 2 of IdeaStateObserver expect LoadedResult, DirectionResponse and LoadState
        // respectively.
        viewModel.stateLiveData.observe(viewLifecycleOwner, IdeaStateObserver(0, this))
        viewModel.loadingSubject.observe(viewLifecycleOwner, IdeaStateObserver(1, this))
        viewModel.statusLiveData.observe(viewLifecycleOwner, IdeaStateObserver(2, this))
    }
}
