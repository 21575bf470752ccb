/*
 * Adapts a stored one-argument mapper into an RxJava Function, with the integer kind choosing
 * which mapper class to cast it to and which result type to expect. The mapper does the actual
 * conversion, and this class only casts its output and rejects null. Each kind must be paired with
 * a mapper of the matching class, because a mismatch shows up only as a ClassCastException when
 * apply runs.
 */
package app.repository

import app.koin.modules.KoinModuleLambda
import com.weltevik.managetogether.core.models.BasicNewResponse
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.City
import com.weltevik.managetogether.core.models.News
import com.weltevik.managetogether.core.models.ProfileInfo
import com.weltevik.managetogether.core.models.ShopItemAttributes
import com.weltevik.managetogether.core.models.ShopOrdersResponse
import com.weltevik.managetogether.core.models.StoryResult
import com.weltevik.managetogether.core.models.SystemData
import io.reactivex.rxjava3.functions.Function as e_2

/**
 * The mapper is held as Function1<Any, Any?>, but apply downcasts it to ResponseTransform,
 * KoinModuleLambda or ResponseMapper, so the instance passed in must be of the class its kind
 * uses.
 */
class MappingFunction(val kind: Int, val mapper: Function1<Any, Any?>) :
    e_2<Any, Any> {

    override fun apply(value: Any): Any{
        // checkNotNull wraps every branch, so a null from the mapper throws IllegalStateException
        // even where the cast allows null, as in kinds 3, 8, 9, 11, 18, 28 and the default.
        return checkNotNull(when (kind) {
            0 -> {
                (mapper as ResponseTransform).invoke(value) as List<*>
            }
            1 -> {
                (mapper as KoinModuleLambda).invoke(value) as List<*>
            }
            // Generic casts such as List<City> are unchecked at runtime. Only the List part is
            // tested, so a list of other elements passes here and fails later, where an element is
            // read.
            2 -> {
                (mapper as ResponseMapper).invoke(value) as List<City>
            }
            3 -> {
                (mapper as ResponseMapper).invoke(value) as Boolean?
            }
            4 -> {
                (mapper as ResponseMapper).invoke(value) as BasicResponse<*, *>
            }
            5 -> {
                (mapper as ResponseTransform).invoke(value) as Pair<*, *>
            }

            6 -> {
                (mapper as ResponseTransform).invoke(value) as Pair<*, *>
            }

            7 -> {
                (mapper as ResponseTransform).invoke(value) as Pair<*, *>
            }

            8 -> {
                (mapper as ResponseMapper).invoke(value) as StoryResult?
            }
            9 -> {
                (mapper as ResponseMapper).invoke(value) as SystemData?
            }
            10 -> {
                (mapper as ResponseTransform).invoke(value) as ArrayList<*>
            }
            11 -> {
                (mapper as ResponseMapper).invoke(value) as ShopItemAttributes?
            }
            12 -> {
                (mapper as ResponseTransform).invoke(value) as Pair<*, *>
            }
            13 -> {
                (mapper as ResponseTransform).invoke(value) as Pair<*, *>
            }
            14 -> {
                (mapper as ResponseTransform).invoke(value) as List<*>
            }
            15 -> {
                (mapper as ResponseTransform).invoke(value) as List<*>
            }
            16 -> {
                (mapper as ResponseMapper).invoke(value) as BasicResponse<*, *>
            }
            17 -> {
                (mapper as ResponseMapper).invoke(value) as BasicResponse<*, *>
            }
            18 -> {
                (mapper as ResponseMapper).invoke(value) as News?
            }

            19 -> {
                (mapper as ResponseMapper).invoke(value) as BasicResponse<*, *>
            }

            20 -> {
                (mapper as ResponseTransform).invoke(value) as List<*>
            }

            21 -> {
                (mapper as ResponseMapper).invoke(value) as BasicNewResponse<*, *>
            }

            22 -> {
                (mapper as ResponseMapper).invoke(value) as List<*>
            }
            23 -> {
                (mapper as ResponseMapper).invoke(value) as BasicNewResponse<*, *>
            }
            // Only Pair is checked here, so a Pair whose first value is not a ShopOrdersResponse
            // is not caught at this cast.
            24 -> {
                (mapper as ResponseTransform).invoke(value) as Pair<ShopOrdersResponse?, *>
            }
            25 -> {
                (mapper as ResponseTransform).invoke(value) as Pair<Int, String>
            }
            // This cast is to a non-null Boolean, so a null result already fails here, before
            // checkNotNull.
            26 -> {
                (mapper as ResponseTransform).invoke(value) as Boolean
            }
            27 -> {
                (mapper as ResponseTransform).invoke(value) as Pair<*, *>
            }
            // Kind 28 is the last explicit case. Any other value, including a negative one, falls
            // to the default below, which expects a ProfileInfo from a ResponseMapper.
            28 -> {
                (mapper as ResponseMapper).invoke(value) as News?
            }
            else -> {
                (mapper as ResponseMapper).invoke(value) as ProfileInfo?
            }

        })
    }
}
