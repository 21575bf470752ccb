/*
 * Routes the results of the digital account view model's network calls back into that view model,
 * picking the behaviour by the mode fixed at construction. The view model builds one handler per
 * callback: a subscribe hook that raises the loading flag, a success handler that stores
 * categories or card data, or an error handler. Handlers write the view model's LiveData,
 * preferences and current state. The card-details success path also starts a follow-up category
 * load through fetchDigitalAccount.
 */
package app.models

import timber.log.Timber
import app.belvatix.BelvaTixCallbacks
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.weltevik.managetogether.core.models.BasicNewResponse
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.DigitalAccountCardResponse
import com.weltevik.managetogether.core.models.MessageData
import retrofit2.HttpException

class CardResponseHandler(private val owner: DigitalAccountViewModel, private val mode: Int) :
    Function1<Any?, Unit> {

    /**
     * The type of p1 depends on the mode: a subscription, a response, or a Throwable in mode 4; a
     * mismatched type fails the cast.
     */
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> owner.setLoading(true)
            1 -> {
                val response = p1 as BasicResponse<*, *>?
                owner.categories.value = response?.data as List<*>? ?: emptyList<Any>()
                // Null data stores an empty category list and an empty string; two items that
                // convert to A and B store "A,B".
                val joined = (response?.data as List<*>?)?.let {
                    it.joinToString(",") { item -> BelvaTixCallbacks(26).invoke(item!!) as CharSequence }
                } ?: ""
                owner.preferences.setDigitalSystems(joined)
            }

            2 -> owner.setLoading(true)
            3 -> {
                val response = p1 as BasicNewResponse<*, *>
                // A card counts only when status is true and data holds one, and then the category
                // list is reloaded before CardSuccess is emitted. Otherwise a server message takes
                // priority over the generic ErrorElse.
                val state: ServiceCardState =
                    if (response.status && (response.data as DigitalAccountCardResponse?)?.card != null) {
                        owner.fetchDigitalAccount()
                        CardSuccess((response.data as DigitalAccountCardResponse).card!!)
                    } else if (response.message != null) {
                        MessageState(response.message as MessageData)
                    } else {
                        ErrorElse()
                    }
                owner.actionEvents.value = state
            }

            4 -> {
                val e = p1 as Throwable
                Timber.e(e)
                // Any failure clears the card state. Only an HttpException also emits an action
                // event, built from the error body's message, or ErrorElse when the body lacks a
                // message or is not valid JSON.
                owner.currentState = NoValue.INSTANCE
                owner.setState(NoValue.INSTANCE)
                if (e is HttpException) {
                    val errorBody = e.response()?.errorBody()?.string()
                    val response: BasicNewResponse<*, *>? = try {
                        GsonBuilder().create().fromJson(errorBody, BasicMessageResponse().type)
                    } catch (ex: JsonParseException) {
                        null
                    }
                    owner.actionEvents.value =
                        if (response?.message != null) MessageState(response?.message as MessageData) else ErrorElse()
                }
            }

            5 -> owner.setLoading(true)
            6 -> {
                val response = p1 as BasicResponse<*, *>
                val card = (response.data as DigitalAccountCardResponse?)?.card
                val newState: ValueBase
                if (card == null) {
                    owner.preferences.setDigitalCardNumber("")
                    newState = NoValue.INSTANCE
                } else {
                    owner.preferences.setDigitalCardNumber(card.card_number)
                    newState = DataState(card)
                }
                // currentState is set before setState because createState reads it. A null card
                // clears the stored card number to an empty string.
                owner.currentState = newState
                owner.fetchDigitalAccount()
                owner.setState(owner.currentState)
            }

            else -> owner.setLoading(true)
        }
    }
}
