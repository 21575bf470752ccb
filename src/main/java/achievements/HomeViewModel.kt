package achievements

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.repository.SessionStorage
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import app.ui.RequestFactory
import app.ui.SelectedCabinetSphere
import com.weltevik.managetogether.core.models.ProfileAvatar
import com.weltevik.managetogether.core.models.ProfileInfo
import com.weltevik.managetogether.core.models.ProfileSettings
import org.koin.core.component.get

/**
 * The cabinet's profile view model: loads the user and the profile stats (ProfileLoadAction 0),
 * signs the device out (1, then 2), and holds the profile, avatar, settings answer and the chosen
 * sphere for the cabinet screens. Its load state is a [LoadingState].
 */
class HomeViewModel(
    @JvmField val repository: AppRepository,
    val sessionManager: SessionStorage,
    val context: Context
) : BaseViewModel() {

    /** The cabinet module's form: the session is the repository's. */
    constructor(repository: AppRepository, context: Context) : this(repository, repository.prefRepository, context)

    @JvmField
    var loadingState: LoadingState = LoadingState(false)

    /** The context the requests check the network with (runRequest/launchAction). */
    @JvmField
    val requestKey: Context = context
    val actionState: Context get() = requestKey

    @JvmField
    val profileLiveData = MutableLiveData<ProfileInfo>()

    /** The data of the last answer ProfileResultHandler 3 published (the profile settings). */
    @JvmField
    val responseLiveData = MutableLiveData<Any?>()

    @JvmField
    val selectedSphereLiveData = MutableLiveData<Any?>()

    val avatarLiveData = MutableLiveData<ProfileAvatar?>()

    /** Raised when the cabinet is opened on its loyalty part. */
    val loyaltyVisible = MutableLiveData<Boolean>()

    init {
        // The sphere chosen anywhere in the app reaches the cabinet through the bus.
        disposables.add(get<RequestFactory>().forClass(SelectedCabinetSphere::class.java).subscribe {
            ProfileResultHandler(this, 10).invoke(it)
        })
    }

    override fun createState(): ConfigHolder = loadingState

    fun setAvatar(avatar: ProfileAvatar?) {
        avatarLiveData.value = avatar
    }

    /** Runs [action] (a ProfileLoadAction) when [context] has a network. */
    fun runRequest(context: Context, action: Function0<*>) = runIfConnected(context) { action.invoke() }

    fun launchAction(context: Context, action: Function0<*>) = runRequest(context, action)

    @Suppress("UNCHECKED_CAST")
    fun statusLiveData(): LiveData<ProfileSettings?> = responseLiveData as LiveData<ProfileSettings?>

    /** Opens the support chat (the tech support sheet) over the screen whose [fragmentManager] is given. */
    fun openSupportChat(fragmentManager: androidx.fragment.app.FragmentManager) =
        app.dialog.TechSupportFragment().apply { arguments = android.os.Bundle() }.show(fragmentManager, "TechSupportDialog")
}

/** The cabinet screens' name for [HomeViewModel]. */
typealias AchievementsViewModel = HomeViewModel
