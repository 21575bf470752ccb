package app.dates

import app.ui.DefaultConfigMode
import io.reactivex.rxjava3.functions.Action

/** The end of the idea request: the screen shows its content again (as loadIdea's doFinally). */
class IdeaLoadingAction(private val viewModel: DatesViewModel, private val kind: Int) : Action {
    override fun run() {
        viewModel.statusLiveData.postValue(DefaultConfigMode.SECOND)
    }
}
