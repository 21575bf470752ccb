package lanvonia

import com.weltevik.managetogether.core.models.BasicResponse

/**
 * The participation form request's steps: kind 6 on subscribe shows the progress, kind 7 tells
 * the form whether the server took it.
 */
class EcoActionHandler(private val viewModel: EcoActionViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            6 -> viewModel.progressLiveData.value = true
            else -> viewModel.sendSuccess.value = (value as BasicResponse<*, *>).status == true
        }
    }
}

/** The end of the participation form request: the progress goes off. */
class EcoActionFinisher(private val viewModel: EcoActionViewModel, private val kind: Int) : io.reactivex.rxjava3.functions.Action {
    override fun run() {
        viewModel.progressLiveData.value = false
    }
}
