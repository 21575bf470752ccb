package pointpicker

import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import com.weltevik.managetogether.core.models.CategoryObject
import com.weltevik.managetogether.core.models.ProblemAddressObj
import com.weltevik.managetogether.core.models.Theme

/**
 * Picks the point of a problem on the map: asks the address at a point for the chosen [problem]
 * theme, and the form's categories.
 */
class PointViewModel(val repository: AppRepository) : BaseViewModel() {

    var problem: Theme? = null
    val loading = MutableLiveData<Boolean>()
    val address = MutableLiveData<ProblemAddressObj>()
    val error = MutableLiveData<Throwable>()
    val categories = MutableLiveData<List<CategoryObject>>()

    private val state = ConfigHolder()

    override fun createState(): ConfigHolder = state
}
