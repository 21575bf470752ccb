package app.repository

import app.koin.modules.KoinModuleLambda
import com.weltevik.managetogether.core.models.BasicNewResponse
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.News
import com.weltevik.managetogether.core.models.ProfileInfo
import com.weltevik.managetogether.core.models.ShopItemAttributes
import com.weltevik.managetogether.core.models.ShopOrdersResponse
import com.weltevik.managetogether.core.models.StoryResult
import com.weltevik.managetogether.core.models.SystemData
import g7.e_2

/**
 * Adapts a mapper to the e_2 interface; kind must match both the mapper's class and the type it
 * returns, otherwise the casts throw ClassCastException.
 */
class MappingFunction(val kind: Int, val mapper: Function1<Any, Any?>) :
    e_2<Any?, Any?> {

    /**
     * Each branch casts the mapper and its result; the casts to generic types check only the outer
     * class, so a wrong element type shows up later, at the point of use.
     */
    override fun apply(value: Any?): Any?{
        return when (kind) {
            0 -> {
                (mapper as ResponseTransform).invoke(value) as List<App2>
            }
            1 -> {
                (mapper as KoinModuleLambda).invoke(value) as List<Bank>
            }
            // Must wrap a ResponseMapper whose own kind returns a list, such as its category
            // branches.
            2 -> {
                (mapper as ResponseMapper).invoke(value) as List<City>
            }
            3 -> {
                (mapper as ResponseMapper).invoke(value) as Boolean?
            }
            4 -> {
                (mapper as ResponseMapper).invoke(value) as BasicResponse
            }
            5 -> {
                (mapper as ResponseTransform).invoke(value) as Pair<String, Chart>
            }

            6 -> {
                (mapper as ResponseTransform).invoke(value) as Pair<List<Chart>, List<ChartDynamic>>
            }

            7 -> {
                (mapper as ResponseTransform).invoke(value) as Pair<List<AdditionalService>, List<HouseService>>
            }

            8 -> {
                (mapper as ResponseMapper).invoke(value) as StoryResult?
            }
            9 -> {
                (mapper as ResponseMapper).invoke(value) as SystemData?
            }
            10 -> {
                (mapper as ResponseTransform).invoke(value) as ArrayList<PublicServiceHeader>
            }
            11 -> {
                (mapper as ResponseMapper).invoke(value) as ShopItemAttributes?
            }
            12 -> {
                (mapper as ResponseTransform).invoke(value) as Pair<List<Chart>, Map<String, List<Event>>>
            }
            13 -> {
                (mapper as ResponseTransform).invoke(value) as Pair<List<Point>, List<Chart>>
            }
            14 -> {
                (mapper as ResponseTransform).invoke(value) as List<PaymentService>
            }
            15 -> {
                (mapper as ResponseTransform).invoke(value) as List<ApplicationTypeFilter>
            }
            16 -> {
                (mapper as ResponseMapper).invoke(value) as BasicResponse
            }
            17 -> {
                (mapper as ResponseMapper).invoke(value) as BasicResponse
            }
            18 -> {
                (mapper as ResponseMapper).invoke(value) as News?
            }

            19 -> {
                (mapper as ResponseMapper).invoke(value) as BasicResponse
            }

            20 -> {
                (mapper as ResponseTransform).invoke(value) as List<Category>
            }

            21 -> {
                (mapper as ResponseMapper).invoke(value) as BasicNewResponse
            }

            22 -> {
                (mapper as ResponseMapper).invoke(value) as List<Category>
            }
            23 -> {
                (mapper as ResponseMapper).invoke(value) as BasicNewResponse
            }
            24 -> {
                (mapper as ResponseTransform).invoke(value) as Pair<ShopOrdersResponse?, ShopBasket?>
            }
            25 -> {
                (mapper as ResponseTransform).invoke(value) as Pair<Int, String>
            }
            26 -> {
                (mapper as ResponseTransform).invoke(value) as Boolean
            }
            27 -> {
                (mapper as ResponseTransform).invoke(value) as Pair<List<DigitalProfileHistory>, List<Car>>
            }
            28 -> {
                (mapper as ResponseMapper).invoke(value) as News?
            }
            else -> {
                (mapper as ResponseMapper).invoke(value) as ProfileInfo?
            }

        }
    }
}
