/*
 * Updates the AuthViewModel from one incoming object, with the id choosing how. Id 0 passes a user
 * event's user to events. Id 1 turns a registration response into a registration or error state.
 * Id 2 replaces the stored addresses. Any other id shows loading. Each branch except 0 sets
 * uiState and then passes that same state to setState.
 */
package quarinex

import app.ui.GaldaviaUserEvent
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.MapAddress
import com.weltevik.managetogether.core.models.GaldaviaUserRegistration

class AuthEventHandler(private val state: AuthViewModel, private val id:Int): Function1<Any, Unit>{

    override fun invoke(obj: Any) {
       when(id){
           0->{
               val user=(obj as GaldaviaUserEvent).user
               // A user event that carries no user posts nothing.
               if(user!=null)
               state.events.value=user
           }
           1->{
               val response = obj as BasicResponse<*, *>
               // Both a true status and non-null data are needed; if either is missing, the
               // registration error message is shown.
               if(response.status && response.data != null){
                   state.uiState = UserRegistrationState(response.data as GaldaviaUserRegistration)
                   state.setState(state.uiState)
               }else{
                   state.uiState = ErrorState(state.context.getString(R.string.registration_error))
                   state.setState(state.uiState)
               }
           }
           2 ->{
               val list = obj as List<MapAddress>
               val data = state.addresses
               // The shared list is cleared and refilled in place, so the new state wraps the same
               // list that state.addresses holds.
               data.clear()
               data.addAll(list)
               state.uiState = UserLiveAddressState(data)
               state.setState(state.uiState)
           }
           else->{
               val loading = LoadingUiState(true)
               state.uiState = loading
               state.setState(loading)
           }
       }
    }
}
