/*
 * Converts a network result into the value a stream needs, with kind choosing the conversion. Most
 * kinds unwrap the data of a BasicResponse through a nullable cast, some return the whole
 * BasicResponse or BasicNewResponse, and list-valued kinds turn null data into an empty list. Kind
 * 26 parses a geocoder JSON body into AddressOnMap entries. Any other kind treats its input as a
 * Koin Module and registers a definition in it.
 */
package app.repository

import app.di2.NetworkStateViewModel
import app.koin.modules.ArityLambda
import com.weltevik.managetogether.core.models.AddressOnMap
import com.weltevik.managetogether.core.models.BasicNewResponse
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.JSData
import com.weltevik.managetogether.core.models.News
import com.weltevik.managetogether.core.models.OpenDataCategoryFilterResponse
import com.weltevik.managetogether.core.models.OpenDataCategoryResponse
import com.weltevik.managetogether.core.models.OpenDataLegendResponse
import com.weltevik.managetogether.core.models.ProfileInfo
import com.weltevik.managetogether.core.models.ProfilePointHistory
import com.weltevik.managetogether.core.models.ProfileSettings
import com.weltevik.managetogether.core.models.RateResponse
import com.weltevik.managetogether.core.models.ShopBuyResponse
import com.weltevik.managetogether.core.models.ShopFavoriteResponse
import com.weltevik.managetogether.core.models.ShopItemAttributes
import com.weltevik.managetogether.core.models.ShopLikeResponse
import com.weltevik.managetogether.core.models.ShopOrdersResponse
import com.weltevik.managetogether.core.models.SingleNews
import com.weltevik.managetogether.core.models.StoryResult
import com.weltevik.managetogether.core.models.SystemData
import okhttp3.ResponseBody
import app.registry.addDefinition
import app.registry.rootScopeQualifier
import com.weltevik.managetogether.core.models.CategoryObject
import com.weltevik.managetogether.core.models.OpenDataCategory
import com.weltevik.managetogether.core.models.OpenDataLegend
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import timber.log.Timber
import org.json.JSONException
import org.json.JSONObject

class ResponseMapper(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val basicResponse = value as BasicResponse<*, *>
                // A nullable cast such as ShopLikeResponse? returns null when data is null and
                // throws ClassCastException only when data holds another type.
                basicResponse.data as ShopLikeResponse?
            }
            1 -> {
                val basicResponse = value as BasicResponse<*, *>
                (basicResponse.data as ShopFavoriteResponse?)
            }
            2 -> {
                val basicResponse = value as BasicResponse<*, *>
                val list = (basicResponse.data as OpenDataCategoryFilterResponse?)?.categories
                // Null data and a null categories field both give an empty list, so kinds 2, 3 and
                // 11 never return null.
                list ?: emptyList<CategoryObject>()
            }
            3 -> {
                val basicResponse = value as BasicResponse<*, *>
                val list = (basicResponse.data as OpenDataCategoryResponse?)?.categories
                list ?: emptyList<OpenDataCategory>()
            }
            4 -> {
                val basicResponse = value as BasicResponse<*, *>
                val legend = (basicResponse.data as OpenDataLegendResponse?)?.legend
                // The legend is read as a list of lists and only its first entry is kept. A legend
                // of [[a, b], [c]] gives [a, b], while a null legend, an empty legend or a null
                // first entry each give an empty list.
                if (legend != null) {
                    (legend.firstOrNull() as List<*>?) ?: emptyList<OpenDataLegend>()
                } else {
                    emptyList<OpenDataLegend>()
                }
            }
            5 -> {
                val basicResponse = value as BasicResponse<*, *>
                // The Map cast is unchecked, so only the looked-up value is type-tested: null data
                // or a missing key yields null, and a non-Boolean value throws ClassCastException.
                val data = basicResponse.data as Map<String, Any?>?
                data?.get("show_similar_message") as Boolean?
            }
            6 -> {
                // Kinds 6, 10, 12, 14, 22 and 23 only check that value is a BasicResponse and
                // return it whole, leaving status and data to the caller.
                value as BasicResponse<*, *>
            }
            7 -> {
                val basicResponse = value as BasicResponse<*, *>
                basicResponse.data as ShopItemAttributes?
            }
            8 -> {
                val basicResponse = value as BasicResponse<*, *>
                basicResponse.data as StoryResult?
            }
            9 -> {
                val basicResponse = value as BasicResponse<*, *>
                basicResponse.data as SystemData?
            }
            10 -> {
                value as BasicResponse<*, *>
            }
            11 -> {
                val basicResponse = value as BasicResponse<*, *>
                (basicResponse.data as List<*>?)
                    ?: emptyList<Any>()
            }
            12 -> {
                value as BasicResponse<*, *>
            }
            13 -> {
                val basicResponse = value as BasicResponse<*, *>
                basicResponse.data as News?

            }
            14 -> {
                value as BasicResponse<*, *>
            }
            15 -> {
                // Kinds 15 and 16 do the same for BasicNewResponse.
                value as BasicNewResponse<*, *>
            }
            16 -> {
                value as BasicNewResponse<*, *>
            }
            17 -> {
                val basicResponse = value as BasicResponse<*, *>
                // The pair joins the envelope's own status with the rate status from its data.
                // When the data or its status is null, the second part is the empty string, giving
                // Pair(status, "").
                val status = basicResponse.status
                val rateStatus =
                    (basicResponse.data as RateResponse?)?.status
                        ?: ""
                Pair(status, rateStatus)
            }

            18 -> {
                val basicResponse: BasicResponse<*, *> = value as BasicResponse<*, *>
                basicResponse.data as News?
            }

            19 -> {
                val basicResponse: BasicResponse<*, *> = value as BasicResponse<*, *>
                basicResponse.data as ProfileInfo?
            }

            20 -> {
                val basicResponse: BasicResponse<*, *> = value as BasicResponse<*, *>
                (basicResponse.data as SingleNews?)
            }

            21 -> {
                val basicResponse: BasicResponse<*, *> = value as BasicResponse<*, *>

                (basicResponse.data as ProfileSettings?)
            }

            22 -> {
                value as BasicResponse<*, *>
            }

            23 -> {
                value as BasicResponse<*, *>
            }

            24 -> {
                val basicResponse: BasicResponse<*, *> = value as BasicResponse<*, *>
                // Null data is replaced by a ShopOrdersResponse built from two empty lists, so
                // this kind never yields null.
                val data = basicResponse.data as ShopOrdersResponse?
                data ?: ShopOrdersResponse(emptyList(), emptyList())
            }

            25 -> {
                val basicResponse: BasicResponse<*, *> = value as BasicResponse<*, *>
                basicResponse.data as ShopBuyResponse?
            }

            26 -> {
                val result = value as ResponseBody
                // string() reads the whole body into memory and consumes it, so the same
                // ResponseBody cannot be read again afterwards.
                val response = result.string()
                val addresses = arrayListOf<AddressOnMap>()

                // Parsing is guarded as a whole. A JSONException at any feature stops the loop and
                // is logged, and the addresses already collected are still returned, so a bad
                // third entry yields a list of the first two, and a body without the expected path
                // yields an empty list.
                try {
                    val jsonObject = JSONObject(response)
                    val outer = jsonObject.getJSONObject("response")
                    val geoObjectCollection = outer.getJSONObject("GeoObjectCollection")
                    val featureMemberArr = geoObjectCollection.getJSONArray("featureMember")

                    for (i in 0 until featureMemberArr.length()){
                        val featureObj = featureMemberArr.getJSONObject(i)
                        val geoObject = featureObj.getJSONObject("GeoObject")


                        val geoDataObj = geoObject.getJSONObject("metaDataProperty")
                        val gCObj = geoDataObj.getJSONObject("GeocoderMetaData")
                        val address =
                            gCObj.get("text").toString().replace("Россия, ", "")


                        val point = geoObject.getJSONObject("Point")
                        // "pos" holds two numbers separated by a space
                        val pos = point.get("pos").toString().split(" ")
                        // The first number becomes the longitude and the second the latitude. A
                        // token that does not parse becomes 0.0, so "37.6 x" gives lon 37.6 and
                        // lat 0.0.
                        val lon = pos[0].toDoubleOrNull() ?: 0.0
                        val lat = pos[1].toDoubleOrNull() ?: 0.0
                        val addressOnMap = AddressOnMap(address, lon, lat)
                        addresses.add(addressOnMap)
                    }

                } catch (e: JSONException){
                    Timber.e(e)
                }


                addresses

            }

            27 -> {
                val basicResponse = value as BasicResponse<*, *>
                basicResponse.data as ProfilePointHistory?
            }

            28 -> {
                val basicResponse = value as BasicResponse<*, *>
                basicResponse.data as JSData?
            }
            else -> {
                // module body: registers a factory definition for NetworkStateViewModel
                val receiver1 = value as Module
                val viewModelFactory = ArityLambda(kind = 19)
                // Kind.Factory makes Koin build a fresh instance from ArityLambda(kind = 19) on
                // each request, in the root scope and with a null qualifier.
                val definition = BeanDefinition(rootScopeQualifier, NetworkStateViewModel::class, null, viewModelFactory, Kind.Factory)
                addDefinition(receiver1, definition)
                // Registration matters only for its effect on the module, so Unit is returned. Any
                // kind outside 0–28 reaches this branch and needs value to be a Module.
                Unit
            }
        }
    }
}
