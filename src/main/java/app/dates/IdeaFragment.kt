/*
 * Shows one project idea with its header, statistics, stages and directions, loaded through
 * DatesViewModel. In onActivityCreated it reads the project id, starts loading, prepares both
 * lists, and wires click handlers and three observers. Results reach the view model through
 * IdeaResponseHandler and are drawn by IdeaStateObserver. directionType and the two adapters are
 * shared state that the observer writes and IdeaActionHandler reads.
 */
package app.dates

import app.ui.BaseFragment
import app.ui.views.ViewUtils
import app.ui.setOnClickAction
import app.viewmodel.getViewModel
import app.ui.holders.IdeaStageAdapter
import app.ui.holders.IdeaDirectionAdapter
import app.binding.FragmentIdeaBinding
import app.repository.SessionStorage
import app.ui3.viewBinding
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltevik.managetogether.R
import app.viewmodel.ViewModelFactory

class IdeaFragment : BaseFragment<LoadedResult>() {

    override fun getLayoutId() = R.layout.fragment_idea

    companion object

    /**
     * The factory from IdeaLazyProvider kind 1 is built on the activity's ViewModelStore and the
     * activity. With LazyThreadSafetyMode.NONE there is no locking, so first access must stay on
     * one thread.
     */
    val viewModel: DatesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel({ IdeaLazyProvider(1, this).invoke() }, DatesViewModel::class, null)
    }

    /**
     * Resolved from Koin on first use through IdeaLazyProvider kind 0. IdeaActionHandler reads
     * isLoggedIn from it.
     */
    val serviceContainer: SessionStorage by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        IdeaLazyProvider(0, this).invoke() as SessionStorage
    }


    lateinit var directionsAdapter: IdeaDirectionAdapter
    lateinit var stagesAdapter: IdeaStageAdapter

    /**
     * Empty until IdeaStateObserver copies the active stage's stage_type into it. Both the click
     * handling and the direction header text branch on this value.
     */
    var directionType = ""

    val binding: FragmentIdeaBinding by viewBinding(IdeaBindingFunction)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        arguments?.let { bundle ->
            with(viewModel) {
                // projectId is set before loadIdea is called so the request can use it. A missing
                // argument gives an empty string.
                projectId = bundle.getString("project_id") ?: ""
            }
        }

        viewModel.runIfConnected(viewModel.context) { viewModel.loadIdea() }

        // The content card stays hidden until a response with an active stage makes
        // IdeaStateObserver show it.
        ViewUtils.setVisible(binding.cvContent, false, false)
        stagesAdapter = IdeaStageAdapter(requireContext())
        with(binding.recyclerSolutions) {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            adapter = stagesAdapter
        }

        directionsAdapter = IdeaDirectionAdapter().apply { directions = arrayListOf() }

        with(binding.recyclerStages) {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            adapter = directionsAdapter
        }

        directionsAdapter.listener = IdeaActionHandler(0, this)

        // btnExit gets kind 1, which opens the project web page, and ivBlur gets kind 2, which
        // exits through the router.
        binding.btnExit.setOnClickAction(IdeaActionHandler(1, this))
        binding.ivBlur.setOnClickAction(IdeaActionHandler(2, this))
        // The adapters must be assigned before these observers are registered, because observer
        // kind 1 writes to both lateinit adapters. stateLiveData drives the dialog, loadingSubject
        // the content, and statusLiveData the progress switch.
        viewModel.stateLiveData.observe(viewLifecycleOwner, IdeaStateObserver(0, this))
        viewModel.loadingSubject.observe(viewLifecycleOwner, IdeaStateObserver(1, this))
        viewModel.statusLiveData.observe(viewLifecycleOwner, IdeaStateObserver(2, this))
    }
}
