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
import com.weltevik.managetogether.core.models.ProfileAchieve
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

    /** The cabinet info screen's values: photo, name, about text, habit counters and achievements. */
    val profilePhoto = MutableLiveData<String?>()
    val fullName = MutableLiveData<String>()
    val about = MutableLiveData<String>()
    val stats = MutableLiveData(ProfileStats())
    val achievements = MutableLiveData<List<ProfileAchieve>>()
    val selectedAchievement = MutableLiveData<ProfileAchieve>()

    fun openAchievement(item: ProfileAchieve) {
        selectedAchievement.value = item
    }

    /** Opens the system gallery to pick a new profile photo; the picked image becomes [profilePhoto]. */
    fun uploadGalleryImage(
        childFragmentManager: androidx.fragment.app.FragmentManager,
        requireActivity: android.app.Activity,
        parentView: android.view.View,
    ) {
        lateinit var launcher: androidx.activity.result.ActivityResultLauncher<String>
        launcher = (requireActivity as androidx.activity.ComponentActivity).activityResultRegistry.register(
            "profilePhoto", androidx.activity.result.contract.ActivityResultContracts.GetContent()
        ) { uri ->
            launcher.unregister()
            if (uri != null) profilePhoto.value = uri.toString()
        }
        launcher.launch("image/*")
    }

    /** Keeps [fullName] (trimmed) and returns what the screen shows. */
    fun updateFullName(fullName: String): CharSequence {
        this.fullName.value = fullName.trim()
        return fullName.trim()
    }

    /** Keeps [about] (trimmed) and returns what the screen shows. */
    fun updateAbout(about: String): CharSequence {
        this.about.value = about.trim()
        return about.trim()
    }

    /** Counts one more of the habit named by [nameResId] (R.string.alcohol or R.string.smoking). */
    fun toggleHabit(nameResId: Int) {
        val current = stats.value ?: ProfileStats()
        stats.value = when (nameResId) {
            com.weltevik.managetogether.R.string.alcohol -> current.copy(alcoholCount = current.alcoholCount + 1)
            com.weltevik.managetogether.R.string.smoking -> current.copy(smokingCount = current.smokingCount + 1)
            else -> current
        }
    }

    /** Opens the profile's settings sheet, as the cabinet's settings button does. */
    fun toEditProfile(fragmentManager: androidx.fragment.app.FragmentManager) =
        app.cabinet.CabinetSettingsFragment().show(fragmentManager, "cabinetSettings")

    /** Signs the device out: ProfileLoadAction 1, whose success runs 2. */
    fun signOut() = runRequest(context, ProfileLoadAction(this, 1))

    /** The loaded profile as the cabinet info screen shows it: the user's name, rank and achievements. */
    private val profileToScreen = androidx.lifecycle.Observer<ProfileInfo> { info ->
        fullName.value = info.profile?.user_fio.orEmpty()
        about.value = info.rank?.rank_name.orEmpty()
        achievements.value = info.achieves.orEmpty()
    }

    init {
        profileLiveData.observeForever(profileToScreen)
    }

    override fun onCleared() {
        profileLiveData.removeObserver(profileToScreen)
        super.onCleared()
    }
}

/** The cabinet screens' name for [HomeViewModel]. */
typealias AchievementsViewModel = HomeViewModel
