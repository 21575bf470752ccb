/*
 * Turns log-in request outcomes into AuthViewModel LiveData values, which LogInFragment observes
 * through LoginClickHandler. For a successful login response, kind 1 registers the push token
 * through LoginRequestTask kind 0. It uses the stored token, or fetches one from Firebase when
 * none is stored. It then removes stories.seen and publishes SingletonHolderM on rxBus. A failed
 * response posts the server message and a false result.
 */
package app.viewmodel2

import app.ui.SingletonHolderM
import com.google.firebase.messaging.FirebaseMessaging
import com.weltevik.managetogether.core.models.BasicNewResponse
import com.weltevik.managetogether.core.models.MessageData
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber

// Results of the log-in requests; kind selects the action.
class LoginViewModelHandler(
    private val viewModel: AuthViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * Kind 0 and the else branch receive the Disposable at subscription start and set
     * errorLiveData to true.
     */
    override fun invoke(it: Any?) { when (kind) { 0 -> { val viewModel = viewModel; val it: Disposable = it as Disposable;
            viewModel.errorLiveData.value = true
        }
        1 -> { val viewModel = viewModel; val response = it as BasicNewResponse<*, *>;
            if (response.status) {
                // A missing key and a null value both become empty, which leads to a fresh
                // Firebase fetch.
                val vmToken: String = viewModel.preferences.preferences.getString("pushToken", "") ?: ""
                if (vmToken.isNotEmpty()) {
                    viewModel.runIfConnected(viewModel.context, LoginRequestTask(viewModel, vmToken, 0))
                } else {
                    FirebaseMessaging.getInstance().token
                        .addOnSuccessListener { LoginViewModelHandler(viewModel, 3)(it) }
                        .addOnFailureListener { LoginViewModelHandler(viewModel, 4)(it) }
                }
                viewModel.preferences.preferences.edit().remove("stories.seen").apply()
                viewModel.rxBus.publish(SingletonHolderM)
            } else {
                val messageData = response.message as MessageData?
                viewModel.messageLiveData.value = "${messageData?.title}. ${messageData?.text}"
                viewModel.resultLiveData.value = false
            }
        }
        2 -> { val viewModel = viewModel; val it: Throwable = it as Throwable;
            // A null message makes LoginClickHandler kind 0 show its fallback text.
            viewModel.messageLiveData.value = null
            viewModel.resultLiveData.value = false
            Timber.e(it)
        }
        3 -> { val viewModel = viewModel; val token: String = it as String;
            viewModel.preferences.setPushToken(token)
            viewModel.runIfConnected(viewModel.context, LoginRequestTask(viewModel, token, 0))
        }
        4 -> { val viewModel = viewModel; val it: Throwable = it as Throwable;
            // Push-token failures from Firebase or registerDevice are only logged, and the result
            // posted is true.
            viewModel.resultLiveData.value = true
            Timber.e(it)
        }
        else -> { val viewModel = viewModel; val it: Disposable = it as Disposable;
            viewModel.errorLiveData.value = true
        } } }
}
