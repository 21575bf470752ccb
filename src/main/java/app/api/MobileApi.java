/*
 * Declares the client's HTTP calls as a Retrofit interface: each abstract method stands for one
 * request, and the Retrofit instance that implements it builds the URL, query, form, multipart or
 * JSON body from the annotated parameters. Most methods add a session token as api_token and a D
 * query value. Most return a BasicResponse or BasicNewResponse whose first type argument is the
 * payload and whose second is the error or message part, so the return type decides how the shared
 * converter parses each reply. Results are RxJava types, so nothing goes over the network until
 * subscription, and subscribing again repeats the request. Null query, field and part values are
 * dropped, while a null path or body value makes Retrofit throw while building the request.
 */
package app.api;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import com.weltevik.managetogether.core.models.ActiveCommentObject;
import com.weltevik.managetogether.core.models.AdditionalValue;
import com.weltevik.managetogether.core.models.AuthUser;
import com.weltevik.managetogether.core.models.AvailableAmountResponse;
import com.weltevik.managetogether.core.models.BasicNewResponse;
import com.weltevik.managetogether.core.models.BasicResponse;
import com.weltevik.managetogether.core.models.CalendarModel;
import com.weltevik.managetogether.core.models.CategoryObject;
import com.weltevik.managetogether.core.models.CategorySearchObject;
import com.weltevik.managetogether.core.models.ClusterObject;
import com.weltevik.managetogether.core.models.Comment;
import com.weltevik.managetogether.core.models.CompanyData;
import com.weltevik.managetogether.core.models.CompanyStatus;
import com.weltevik.managetogether.core.models.CompanyStatusResponse;
import com.weltevik.managetogether.core.models.DataIcsForAddCalendar;
import com.weltevik.managetogether.core.models.DigitalAccountCardResponse;
import com.weltevik.managetogether.core.models.DigitalExternalSystems;
import com.weltevik.managetogether.core.models.DirectionIdea;
import com.weltevik.managetogether.core.models.DirectionResponse;
import com.weltevik.managetogether.core.models.DraftResponse;
import com.weltevik.managetogether.core.models.EcoAction;
import com.weltevik.managetogether.core.models.LanvoNiaFilter;
import com.weltevik.managetogether.core.models.LanvoNiaMap;
import com.weltevik.managetogether.core.models.EcoQr;
import com.weltevik.managetogether.core.models.EposEvent;
import com.weltevik.managetogether.core.models.ErrorEcoSendFormResponse;
import com.weltevik.managetogether.core.models.ErrorResponse;
import com.weltevik.managetogether.core.models.EventRegisterBody;
import com.weltevik.managetogether.core.models.EventResponse;
import com.weltevik.managetogether.core.models.ExternalCalvaDorResponse;
import com.weltevik.managetogether.core.models.ExternalEventsResponse;
import com.weltevik.managetogether.core.models.ExternalSystemRequest;
import com.weltevik.managetogether.core.models.ExternalTripEventsResponse;
import com.weltevik.managetogether.core.models.FilterMessagesItem;
import com.weltevik.managetogether.core.models.FormResponse;
import com.weltevik.managetogether.core.models.GeneratedQR;
import com.weltevik.managetogether.core.models.GetEvacuationServiceDescriptionData;
import com.weltevik.managetogether.core.models.GetTransportEvacuationData;
import com.weltevik.managetogether.core.models.GovernmentNumberBody;
import com.weltevik.managetogether.core.models.IdeaResponse;
import com.weltevik.managetogether.core.models.IdeasResponse;
import com.weltevik.managetogether.core.models.InfoDataQrResponse;
import com.weltevik.managetogether.core.models.Information;
import com.weltevik.managetogether.core.models.JSData;
import com.weltevik.managetogether.core.models.LikeResponse;
import com.weltevik.managetogether.core.models.MapCommentsList;
import com.weltevik.managetogether.core.models.MessageData;
import com.weltevik.managetogether.core.models.MessageResponse;
import com.weltevik.managetogether.core.models.MessageSearchResponse;
import com.weltevik.managetogether.core.models.MyHealthModel;
import com.weltevik.managetogether.core.models.MyHealthResponse;
import com.weltevik.managetogether.core.models.MyIdeaResponse;
import com.weltevik.managetogether.core.models.News;
import com.weltevik.managetogether.core.models.ObjectDataMap;
import com.weltevik.managetogether.core.models.OpenDataAddFilter;
import com.weltevik.managetogether.core.models.OpenDataCategoryFilterResponse;
import com.weltevik.managetogether.core.models.OpenDataCategoryResponse;
import com.weltevik.managetogether.core.models.OpenDataControl;
import com.weltevik.managetogether.core.models.OpenDataLegendResponse;
import com.weltevik.managetogether.core.models.OpenDataObjectInfoResponse;
import com.weltevik.managetogether.core.models.OpenDataResponse;
import com.weltevik.managetogether.core.models.PayTravelResponse;
import com.weltevik.managetogether.core.models.PersonalQrListResponse;
import com.weltevik.managetogether.core.models.PersonalQrResponse;
import com.weltevik.managetogether.core.models.PollMyHealthModel;
import com.weltevik.managetogether.core.models.ProblemAddressObj;
import com.weltevik.managetogether.core.models.ProblemResponse;
import com.weltevik.managetogether.core.models.ProfileAvatarRequest;
import com.weltevik.managetogether.core.models.ProfileInfo;
import com.weltevik.managetogether.core.models.ProfilePointHistory;
import com.weltevik.managetogether.core.models.ProfileSettings;
import com.weltevik.managetogether.core.models.BelvaTixData;
import com.weltevik.managetogether.core.models.PeldaNoAddresses;
import com.weltevik.managetogether.core.models.PeldaNoDetailsResponse;
import com.weltevik.managetogether.core.models.PeldaNoWorkersResponse;
import com.weltevik.managetogether.core.models.GaldaviaOrganizationResponse;
import com.weltevik.managetogether.core.models.GaldaviaSimpleResponse;
import com.weltevik.managetogether.core.models.GaldaviaUserPreferences;
import com.weltevik.managetogether.core.models.GaldaviaUserRegistration;
import com.weltevik.managetogether.core.models.QRDataResponse;
import com.weltevik.managetogether.core.models.QRExternalSystemDataRequest;
import com.weltevik.managetogether.core.models.RSAAGBasicResponse;
import com.weltevik.managetogether.core.models.RateFieldRequest;
import com.weltevik.managetogether.core.models.RateQuality;
import com.weltevik.managetogether.core.models.RateRequest;
import com.weltevik.managetogether.core.models.RateResponse;
import com.weltevik.managetogether.core.models.ReasonsResponse;
import com.weltevik.managetogether.core.models.SendSignDispensaryEventModel;
import com.weltevik.managetogether.core.models.ShopAddress;
import com.weltevik.managetogether.core.models.ShopBuyResponse;
import com.weltevik.managetogether.core.models.ShopFavoriteResponse;
import com.weltevik.managetogether.core.models.ShopItemAttributes;
import com.weltevik.managetogether.core.models.ShopItemMainResponse;
import com.weltevik.managetogether.core.models.ShopItemOrderData;
import com.weltevik.managetogether.core.models.ShopItemResponse;
import com.weltevik.managetogether.core.models.ShopLikeResponse;
import com.weltevik.managetogether.core.models.ShopOrderBuyRequest;
import com.weltevik.managetogether.core.models.ShopOrderRequest;
import com.weltevik.managetogether.core.models.ShopOrdersResponse;
import com.weltevik.managetogether.core.models.SingleCommentObject;
import com.weltevik.managetogether.core.models.SingleEcoAction;
import com.weltevik.managetogether.core.models.SingleNews;
import com.weltevik.managetogether.core.models.StoryResult;
import com.weltevik.managetogether.core.models.SuggestedAddress;
import com.weltevik.managetogether.core.models.SuggestedCompany;
import com.weltevik.managetogether.core.models.SystemData;
import com.weltevik.managetogether.core.models.TechSupportModel;
import com.weltevik.managetogether.core.models.ThemeAccessResponse;
import com.weltevik.managetogether.core.models.ThemeResponseObject;
import com.weltevik.managetogether.core.models.GarlaNorAmount;
import com.weltevik.managetogether.core.models.GarlaNorDataPay;
import com.weltevik.managetogether.core.models.GarlaNorRequest;
import com.weltevik.managetogether.core.models.GarlaNorResponse;
import com.weltevik.managetogether.core.models.GarlaNorTrip;
import com.weltevik.managetogether.core.models.TransportTravelCard;
import com.weltevik.managetogether.core.models.TransportTrip;
import com.weltevik.managetogether.core.models.VoteData;
import com.weltevik.managetogether.core.models.VoteRequest;
import com.weltevik.managetogether.core.models.VoteResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// интерфейс запросов мобильного приложения к серверу
public interface MobileApi {

    /**
     * Login and password go in the form body, not the URL, and only D goes in the query; no
     * api_token is sent because the AuthUser in the reply is what the session starts from. A null
     * password is dropped by Retrofit rather than sent as an empty field.
     */
    @FormUrlEncoded
    @POST("https://portal.example/lapi/login")
    Single<BasicNewResponse<AuthUser, MessageData>> login(@Field("login") String login, @Field("password") String password, @Query("D") String xToken);

    /**
     * Reads the current user's profile; api_token is what selects the user, and if it is null the
     * request goes out with only D.
     */
    @GET("https://portal.example/lapi/profile")
    Single<BasicResponse<ProfileInfo, Void>> getProfile(@Query("api_token") String token, @Query("D") String xToken);

    /**
     * Needs no session: only D is sent, and the reply lists the open-data categories.
     */
    @GET("https://portal.example/lapi/open_data")
    Single<BasicResponse<OpenDataCategoryResponse, Void>> getOpenData(@Query("D") String xToken);

    /**
     * The category id is a primitive int put into the path, so it is always present; for example
     * 12 gives .../open_data/category/12 with D appended as a query.
     */
    @GET("https://portal.example/lapi/open_data/category/{cat_id}")
    Single<BasicResponse<OpenDataAddFilter, Void>> getOpenDataCategoryAddFilter(@Path("cat_id") int catId, @Query("D") String xToken);

    /**
     * The URL already carries a valueless ajax flag, and Retrofit appends the other queries after
     * it with "&". A null catId or zoom is simply left out, so catId 5 with zoom null yields
     * ...map-legend?ajax&cat_id=5&D=...
     */
    @GET("https://portal.example/lapi/category/map-legend?ajax")
    Single<BasicResponse<OpenDataLegendResponse, Void>> getOpenDataLegend(@Query("cat_id") Integer catId, @Query("zoom") Integer zoom, @Query("D") String xToken);

    /**
     * The object id is boxed, but a null path value makes Retrofit throw IllegalArgumentException
     * when it builds the request, so callers must pass a real id. The trailing slash after the id
     * is part of the path that is sent.
     */
    @GET("https://portal.example/lapi/open_data/object/{object_id}/")
    Single<BasicResponse<OpenDataObjectInfoResponse, Void>> getOpenDataObjectInfo(@Path("object_id") Integer objectId, @Query("D") String xToken);

    /**
     * Reads the filter catalogue for the regional open-data map; the chosen filters are later sent
     * as the filter_data string of getOpenDataRegion.
     */
    @GET("https://portal.example/lapi/region/open_data")
    Single<BasicResponse<OpenDataCategoryFilterResponse, Void>> getOpenDataCategoryFilters(@Query("D") String xToken);

    /**
     * year=-1 and status=all are fixed in the URL, and the parameters are appended after them. The
     * bounding box and zoom are primitives, so they are always sent; with the default string
     * conversion a zoom of 12f goes out as 12.0. A null categoryId or filters string is omitted,
     * and filters is sent as one URL-encoded value.
     */
    @GET("https://portal.example/lapi/region/open_data/get?year=-1&status=all")
    Single<BasicResponse<OpenDataResponse, Void>> getOpenDataRegion(@Query("cat_id") Integer categoryId,
                                                                    @Query("zoom") float zoom,
                                                                    @Query("min_lon") double minLon,
                                                                    @Query("min_lat") double minLat,
                                                                    @Query("max_lon") double maxLon,
                                                                    @Query("max_lat") double maxLat,
                                                                    @Query("filter_data") String filters,
                                                                    @Query("api_token") String token,
                                                                    @Query("D") String xToken);

    /**
     * Unlike its neighbours, the reply is a bare list with no BasicResponse wrapper. The map is
     * serialized as the JSON body by the configured converter, and a null map makes Retrofit
     * throw.
     */
    @POST("https://portal.example/lapi/category/control_children")
    Single<List<OpenDataControl>> getOpenDataControlChildren(@Body HashMap<String, Object> body, @Query("D") String xToken);

    /**
     * The query names alone place each value, so the min_lat-first parameter order here does not
     * clash with the lon-first order of getOpenDataRegion. The argument called theme is sent as
     * cat_id and the one called controlCategory as theme_id. Any of the boxed ids or year left
     * null drops that query.
     */
    @GET("https://portal.example/lapi/region/problem")
    Single<BasicResponse<ActiveCommentObject, Void>> getProblemsOnMap(@Query("min_lat") double minLat, @Query("min_lon") double minLon, @Query("max_lat") double maxLat, @Query("max_lon") double maxLon, @Query("zoom") float zoom,
                                                                      @Query("cat_id") Integer theme,
                                                                      @Query("theme_id") Integer controlCategory,
                                                                      @Query("year") Integer year,
                                                                      @Query("api_token") String api_token,
                                                                      @Query("D") String xToken);

    /**
     * Reads one page of problem comments inside the bounding box; page is a primitive and always
     * sent, while a null selectedId or theme is left out.
     */
    @GET("https://portal.example/lapi/region/problem/get")
    Single<BasicResponse<MapCommentsList, Void>> getMapComments(@Query("min_lat") double minLat, @Query("min_lon") double minLon, @Query("max_lat") double maxLat, @Query("max_lon") double maxLon, @Query("zoom") float zoom,
                                                                @Query("selected_id") String selectedId,
                                                                @Query("cat_id") Integer theme,
                                                                @Query("page") int page,
                                                                @Query("api_token") String api_token,
                                                                @Query("D") String xToken);

    /**
     * Entries of the QueryMap are appended as extra query pairs next to result_type and
     * filter_type. Retrofit throws on a null map or on a null key or value, so callers must omit
     * absent filters rather than map them to null.
     */
    @GET("https://portal.example/lapi/messages/filters/v2")
    Single<BasicNewResponse<List<FilterMessagesItem>, MessageData>> getMessageFilters(@Query("result_type") String result_type,
                                                                                      @Query("filter_type") String filter_type,
                                                                                      @QueryMap Map<String, String> data,
                                                                                      @Query("api_token") String api_token,
                                                                                      @Query("D") String xToken);

    /**
     * Takes chain_status and area and district narrowing plus a free filter map. Page is always
     * sent, a null area_id or district_id is dropped, and the map obeys the same no-null rule as
     * getMessageFilters.
     */
    @GET("https://portal.example/lapi/messages/reports/")
    Single<BasicResponse<ActiveCommentObject, Void>> getReports(@Query("chain_status") String chain_status, @Query("page") int page,
                                                                @Query("area_id") Integer area_id, @Query("district_id") Integer district_id,
                                                                @QueryMap Map<String, String> data,
                                                                @Query("api_token") String api_token,
                                                                @Query("D") String xToken);

    /**
     * Hits the same path as getReports but narrows by category and object instead of by status and
     * area. cat_id and object_id are primitives, so a 0 is sent as 0 rather than omitted; only
     * year can be dropped by passing null.
     */
    @GET("https://portal.example/lapi/messages/reports/")
    Single<BasicResponse<ActiveCommentObject, Void>> getReportsByObject(@Query("page") int page,
                                                                        @Query("cat_id") int cat_id,
                                                                        @Query("object_id") int object_id,
                                                                        @Query("year") Integer year,
                                                                        @Query("api_token") String api_token,
                                                                        @Query("D") String xToken);

    /**
     * Takes the same parameters as getReports but on the reports/my path, so the token's owner
     * limits the result to their own reports.
     */
    @GET("https://portal.example/lapi/messages/reports/my")
    Single<BasicResponse<ActiveCommentObject, Void>> getMyReports(@Query("chain_status") String chain_status, @Query("page") int page,
                                                                  @Query("area_id") Integer area_id, @Query("district_id") Integer district_id,
                                                                  @QueryMap Map<String, String> data,
                                                                  @Query("api_token") String api_token,
                                                                  @Query("D") String xToken);

    /**
     * The report number is placed in the path and URL-encoded by Retrofit. A null number throws
     * before any request is made.
     */
    @GET("https://portal.example/lapi/messages/reports/{comment_number}")
    Single<BasicResponse<SingleCommentObject, Void>> getReportByNumber(@Path("comment_number") String comment_number,
                                                                       @Query("api_token") String api_token,
                                                                       @Query("D") String xToken);

    /**
     * chain_status=draft is fixed in the URL, so no status argument exists. The reply is parsed as
     * DraftResponse, not the ActiveCommentObject that getMyReports uses on the same path.
     */
    @GET("https://portal.example/lapi/messages/reports/my?chain_status=draft")
    Single<BasicResponse<DraftResponse, Void>> getDraftReports(@Query("page") int page, @Query("api_token") String api_token, @Query("D") String xToken);

    /**
     * Lists reports the user follows; the boxed area and district ids are optional and page is
     * always sent, with the same filter-map rules as getReports.
     */
    @GET("https://portal.example/lapi/messages/reports/follow")
    Single<BasicResponse<ActiveCommentObject, Void>> getFollowedReports(@Query("chain_status") String chain_status,
                                                                        @Query("area_id") Integer area_id, @Query("district_id") Integer district_id,
                                                                        @Query("page") int page,
                                                                        @QueryMap Map<String, String> data,
                                                                        @Query("api_token") String api_token,
                                                                        @Query("D") String xToken);

    /**
     * Id and status are primitive form fields, so both are always in the body, while api_token
     * travels in the query. The payload is typed Object, so the caller only inspects the wrapper.
     */
    @FormUrlEncoded
    @POST("https://portal.example/lapi/messages/set_follow_status")
    Single<BasicResponse<Object, Void>> setFollowStatus(@Field("id") int id, @Field("status") int status, @Query("api_token") String api_token, @Query("D") String xToken);

    /**
     * Uses the same endpoint as getMapComments but passes category and other filters through the
     * map and sends no page. A null value in the map makes Retrofit throw, so callers pass only
     * set filters.
     */
    @GET("https://portal.example/lapi/region/problem/get")
    Single<BasicResponse<MapCommentsList, Void>> getMapCommentsFiltered(@Query("min_lat") double minLat, @Query("min_lon") double minLon, @Query("max_lat") double maxLat, @Query("max_lon") double maxLon, @Query("zoom") float zoom,
                                                                        @Query("selected_id") String selectedId,
                                                                        @QueryMap Map<String, String> filters,
                                                                        @Query("api_token") String api_token,
                                                                        @Query("D") String xToken);

    /**
     * is_my=0 is fixed in the URL. context[] is sent once as a single value, and a null phrase or
     * context is left out of the request.
     */
    @GET("https://portal.example/lapi/search/go_search?is_my=0")
    Single<MessageSearchResponse> searchMessages(@Query("phrase") String phrase, @Query("context[]") String context, @Query("api_token") String token, @Query("D") String xToken);

    /**
     * Differs from searchMessages only in the fixed is_my=1, which restricts the search to the
     * token owner's messages.
     */
    @GET("https://portal.example/lapi/search/go_search?is_my=1")
    Single<MessageSearchResponse> searchMyMessages(@Query("phrase") String phrase, @Query("context[]") String context, @Query("api_token") String token, @Query("D") String xToken);

    /**
     * Sends no is_my and no api_token, so it is the session-less form of the same search.
     */
    @GET("https://portal.example/lapi/search/go_search")
    Single<MessageSearchResponse> search(@Query("phrase") String phrase, @Query("context[]") String context, @Query("D") String xToken);

    /**
     * The platform and version pair is fixed in the URL and sent on every call. A null token drops
     * api_token, giving an anonymous news request.
     */
    @GET("https://portal.example/lapi/?platform=android&version=2.8.0")
    Single<BasicResponse<News, Void>> getNews(@Query("api_token") String token, @Query("D") String xToken);

    /**
     * cntRows is a primitive and always sent. newsId is boxed, so passing null omits news_id
     * entirely; for example null with 10 sends only cnt_rows=10 and D.
     */
    @GET("https://portal.example/lapi/news/early_news")
    Single<BasicResponse<News, Void>> getEarlyNews(@Query("news_id") Integer newsId, @Query("cnt_rows") int cntRows, @Query("D") String xToken);

    /**
     * The news id is a String path segment; Retrofit URL-encodes it, and a null id throws.
     */
    @GET("https://portal.example/lapi/news/{news_id}")
    Single<BasicResponse<SingleNews, Void>> getNewsById(@Path("news_id") String id, @Query("D") String xToken);

    /**
     * Reads the crowd-ideas overview without any session token.
     */
    @GET("https://portal.example/lapi/crowd")
    Single<BasicResponse<IdeasResponse, Void>> getIdeas(@Query("D") String xToken);

    /**
     * page and per_page are primitives and always sent; page 2 with 20 per page asks for ideas 21
     * to 40 of the project, in the order named by sort_by. A null sort_by or project id is
     * dropped.
     */
    @GET("https://portal.example/lapi/crowd/ideas")
    Single<BasicResponse<List<DirectionIdea>, Void>> getProjectIdeas(@Query("project_id") String projectId, @Query("page") int page, @Query("per_page") int cntOnPage, @Query("sort_by") String sortBy, @Query("api_token") String token, @Query("D") String xToken);

    /**
     * Query pairs appear in parameter order, so api_token comes first here. A null projectId or
     * directionId widens the list instead of being sent empty.
     */
    @GET("https://portal.example/lapi/crowd/ideas/my")
    Single<BasicResponse<MyIdeaResponse, Void>> getMyIdeas(@Query("api_token") String token, @Query("project_id") String projectId, @Query("direction_id") String directionId, @Query("page") int page, @Query("D") String xToken);

    /**
     * Reads one crowd project by its id; the id is a required path segment.
     */
    @GET("https://portal.example/lapi/crowd/{project_id}")
    Single<BasicResponse<IdeaResponse, Void>> getIdeasByProject(@Path("project_id") String id, @Query("D") String xToken);

    /**
     * Reads a direction of a project without a session; both ids are required path segments.
     */
    @GET("https://portal.example/lapi/crowd/{project_id}/{direction_id}")
    Single<BasicResponse<DirectionResponse, Void>> getDirection(@Path("project_id") String projectId,
                                                                @Path("direction_id") String directionId,
                                                                @Query("D") String xToken);

    /**
     * Uses the same path as getDirection but adds api_token, so the server can include data tied
     * to the user.
     */
    @GET("https://portal.example/lapi/crowd/{project_id}/{direction_id}")
    Single<BasicResponse<DirectionResponse, Void>> getDirectionWithToken(@Path("project_id") String projectId,
                                                                         @Path("direction_id") String directionId,
                                                                         @Query("api_token") String token,
                                                                         @Query("D") String xToken);

    /**
     * Sends the idea form as a JSON object built from the map. The payload reuses ProblemResponse,
     * the type the report forms also return.
     */
    @POST("https://portal.example/lapi/crowd/save_ideas")
    Single<BasicResponse<ProblemResponse, Void>> saveIdeas(@Body HashMap<String, Object> params, @Query("api_token") String token, @Query("D") String xToken);

    /**
     * Sends the like as a JSON object of integer values, and the payload is a bare Integer read
     * from the wrapper.
     */
    @POST("https://portal.example/lapi/crowd/set_group_like")
    Single<BasicResponse<Integer, Void>> setGroupLike(@Body HashMap<String, Integer> params, @Query("api_token") String token, @Query("D") String xToken);

    /**
     * Has the same body and result shape as setGroupLike but a different path, so picking the
     * wrong method likes a different kind of target.
     */
    @POST("https://portal.example/lapi/crowd/set_like")
    Single<BasicResponse<Integer, Void>> setIdeaLike(@Body HashMap<String, Integer> params, @Query("api_token") String token, @Query("D") String xToken);

    /**
     * Lists the votings open to the token's owner.
     */
    @GET("https://portal.example/lapi/votings")
    Single<BasicResponse<VoteResponse, Void>> getVotings(@Query("api_token") String token, @Query("D") String xToken);

    /**
     * The vote id is a primitive int in the path, so it is always present.
     */
    @GET("https://portal.example/lapi/votings/{vote_id}")
    Single<BasicResponse<VoteData, Void>> getVote(@Path("vote_id") int voteId, @Query("api_token") String token, @Query("D") String xToken);

    /**
     * Sends the VoteRequest as JSON and gets the updated VoteData back, so the caller can redraw
     * the vote without calling getVote again.
     */
    @POST("https://portal.example/lapi/votings/add_vote")
    Single<BasicResponse<VoteData, Void>> addVote(@Body VoteRequest request, @Query("api_token") String token, @Query("D") String xToken);

    /**
     * gift_id is a primitive form field, always sent; the token rides in the query.
     */
    @FormUrlEncoded
    @POST("https://portal.example/lapi/shop/set_like")
    Single<BasicResponse<ShopLikeResponse, Void>> setShopLike(@Field("gift_id") int gift_id, @Query("api_token") String token, @Query("D") String xToken);

    /**
     * Uses the same form shape as setShopLike, and only the path and reply type differ.
     */
    @FormUrlEncoded
    @POST("https://portal.example/lapi/shop/add_to_favorite")
    Single<BasicResponse<ShopFavoriteResponse, Void>> addShopToFavorite(@Field("gift_id") int gift_id, @Query("api_token") String token, @Query("D") String xToken);

    /**
     * Is a POST form even though it only reads, with the gift id in the body rather than the
     * query.
     */
    @FormUrlEncoded
    @POST("https://portal.example/lapi/shop/get_properties")
    Single<BasicResponse<ShopItemAttributes, Void>> getShopItemProperties(@Field("gift_id") int gift_id, @Query("api_token") String token, @Query("D") String xToken);

    /**
     * Returns an Observable rather than a Single; the Retrofit adapter emits one response and then
     * completes. Each filter left null is dropped from the URL, so an unfiltered listing passes
     * nulls for all of them.
     */
    @GET("https://portal.example/lapi/shop")
    Observable<BasicResponse<ShopItemResponse, Void>> getShopItems(@Query("search_text") String searchText,
                                                               @Query("label_ids") String labelCode,
                                                               @Query("order") String order,
                                                               @Query("max_price") Integer maxPrice,
                                                               @Query("min_price") Integer minPrice,
                                                               @Query("category_id") Integer categoryId,
                                                               @Query("api_token") String apiToken,
                                                               @Query("D") String xToken);

    /**
     * This also uses the Observable return wrapper like getShopItems, not Single.
     */
    @GET("https://portal.example/lapi/shop/gifts/{giftId}")
    Observable<BasicResponse<ShopItemMainResponse, Void>> getShopGift(@Path("giftId") int giftId,
                                                                      @Query("api_token") String token,
                                                                      @Query("D") String xToken);

    /**
     * Reads the results the user can view; setVisited later reports one of them as seen.
     */
    @GET("https://portal.example/lapi/results/get_results")
    Single<BasicResponse<StoryResult, Void>> getResults(@Query("api_token") String token, @Query("D") String xToken);

    /**
     * Reads the health-service poll data for the token's owner.
     */
    @GET("https://portal.example/lapi/health_service")
    Single<BasicResponse<PollMyHealthModel, Void>> getHealthService(@Query("api_token") String token, @Query("D") String xToken);

    /**
     * Reads the root of the galdavia section, parsed as BelvaTixData.
     */
    @GET("https://portal.example/lapi/galdavia")
    Single<BasicResponse<BelvaTixData, Void>> getBelvaTix(@Query("api_token") String token, @Query("D") String xToken);

    /**
     * Reads the organization linked to the user in the galdavia section.
     */
    @GET("https://portal.example/lapi/galdavia/organization")
    Single<BasicResponse<GaldaviaOrganizationResponse, Void>> getGaldaviaOrganization(@Query("api_token") String token, @Query("D") String xToken);

    /**
     * Reads the user's galdavia preferences.
     */
    @GET("https://portal.example/lapi/galdavia/settings")
    Single<BasicResponse<GaldaviaUserPreferences, Void>> getGaldaviaSettings(@Query("api_token") String token, @Query("D") String xToken);

    /**
     * page is always sent. A null status omits status_id, so no status narrowing is requested.
     */
    @GET("https://portal.example/lapi/galdavia/my")
    Single<BasicResponse<PersonalQrListResponse, Void>> getPersonalQrList(@Query("status_id") Integer status, @Query("page") int page, @Query("api_token") String token, @Query("D") String xToken);

    /**
     * The QR hash is a required path segment, URL-encoded by Retrofit.
     */
    @GET("https://portal.example/lapi/galdavia/my/{hash}")
    Single<BasicResponse<PersonalQrResponse, Void>> getPersonalQr(@Path("hash") String hash, @Query("api_token") String token, @Query("D") String xToken);

    /**
     * Sends the hash as the form field qr_hash; only the path tells this apart from
     * revokeGaldaviaQr.
     */
    @FormUrlEncoded
    @POST("https://portal.example/lapi/galdavia/my/remove")
    Single<BasicResponse<GaldaviaSimpleResponse, Void>> removePersonalQr(@Field("qr_hash") String hash, @Query("api_token") String token, @Query("D") String xToken);

    /**
     * Uses the same field name and reply type as removePersonalQr, so swapping the two calls
     * silently changes the action.
     */
    @FormUrlEncoded
    @POST("https://portal.example/lapi/galdavia/my/revoke")
    Single<BasicResponse<GaldaviaSimpleResponse, Void>> revokeGaldaviaQr(@Field("qr_hash") String hash, @Query("api_token") String token, @Query("D") String xToken);

    /**
     * The organization id is a String path segment; status is optional and page is always sent.
     */
    @GET("https://portal.example/lapi/galdavia/organization/{orgId}/qrs")
    Single<BasicResponse<PersonalQrListResponse, Void>> getOrganizationQrs(@Path("orgId") String org, @Query("status_id") Integer status, @Query("page") int page, @Query("api_token") String token, @Query("D") String xToken);

    /**
     * Both the organization id and the QR hash are required path segments; the reply type is the
     * one that moderateOrganization also returns.
     */
    @GET("https://portal.example/lapi/galdavia/organization/{orgId}/qrs/{hash}")
    Single<BasicResponse<PeldaNoDetailsResponse, Void>> getOrganizationQrDetails(@Path("orgId") String org, @Path("hash") String hash, @Query("api_token") String token, @Query("D") String xToken);

    /**
     * Takes the same optional status and required page as getOrganizationQrs, though here page is
     * declared first, which only changes the query order.
     */
    @GET("https://portal.example/lapi/galdavia/organization/{orgId}/users")
    Single<BasicResponse<PeldaNoWorkersResponse, Void>> getOrganizationUsers(@Path("orgId") String org, @Query("page") int page, @Query("status_id") Integer status, @Query("api_token") String token, @Query("D") String xToken);

    /**
     * Reads the addresses of one organization, which saveOrganizationAddresses later writes.
     */
    @GET("https://portal.example/lapi/galdavia/organization/{orgId}/addresses")
    Single<BasicResponse<PeldaNoAddresses, Void>> getOrganizationAddresses(@Path("orgId") String org, @Query("api_token") String token, @Query("D") String xToken);

    /**
     * api_token travels as a form field here, not a query, so the token appears in the request
     * body; D stays in the query.
     */
    @FormUrlEncoded
    @POST("https://portal.example/lapi/galdavia/get_org_addresses")
    Single<BasicResponse<List<CompanyData>, Void>> getCompanyAddresses(@Field("org_uuid") String org, @Field("api_token") String token, @Query("D") String xToken);

    /**
     * This GET shares its path with createGaldavia. GET reads the reasons and POST creates the
     * pass.
     */
    @GET("https://portal.example/lapi/galdavia/create")
    Single<BasicResponse<ReasonsResponse, Void>> getGaldaviaReasons(@Query("api_token") String token, @Query("D") String xToken);

    /**
     * Two parameters share the field name date[], and Retrofit emits them in declaration order,
     * dateFrom first and then dateTo. The address list expands into one address_ids[] field per
     * element: [3, 7] gives two entries with values 3 and 7, null elements are skipped, and a null
     * list drops the field. qr_type is a primitive and always sent.
     */
    @FormUrlEncoded
    @POST("https://portal.example/lapi/galdavia/create")
    Single<BasicResponse<GeneratedQR, Void>> createGaldavia(@Field("user_position") String userPosition,
                                                           @Field("address_ids[]") List<Integer> addressGaldavia,
                                                           @Field("org_uuid") String orgUuid,
                                                           @Field("date[]") String dateFrom,
                                                           @Field("date[]") String dateTo,
                                                           @Field("qr_type") int qrType,
                                                           @Query("api_token") String token,
                                                           @Query("D") String xToken);

    /**
     * This uses the same endpoint as createGaldavia but sends a JSON body built from the map
     * instead of form fields.
     */
    @POST("https://portal.example/lapi/galdavia/create")
    Single<BasicResponse<GeneratedQR, Void>> createGaldaviaByMap(@Body HashMap<String, Object> data, @Query("api_token") String token, @Query("D") String xToken);

    /**
     * Is a POST with no body parameter, so Retrofit sends an empty body and the phrase travels as
     * a query.
     */
    @POST("https://portal.example/lapi/galdavia/predict_address")
    Single<BasicResponse<List<SuggestedAddress>, Void>> predictGaldaviaAddress(@Query("phrase") String phrase, @Query("D") String xToken);

    /**
     * The phrase goes in the form body while with_addresses, a primitive always sent, goes in the
     * query.
     */
    @FormUrlEncoded
    @POST("https://portal.example/lapi/galdavia/search_organization")
    Single<BasicResponse<List<SuggestedCompany>, Void>> searchOrganizations(@Field("phrase") String phrase, @Query("with_addresses") int with_addresses,
                                                                            @Query("D") String xToken);

    /**
     * Sends the address choice as a JSON object and returns the updated registration data.
     */
    @POST("https://portal.example/lapi/galdavia/settings/set_address")
    Single<BasicResponse<GaldaviaUserRegistration, Void>> setGaldaviaAddress(@Body HashMap<String, Object> body, @Query("api_token") String token, @Query("D") String xToken);

    /**
     * is_update is boxed, so null omits the field. api_token is a form field here rather than a
     * query.
     */
    @FormUrlEncoded
    @POST("https://portal.example/lapi/galdavia/settings/add_organization")
    Single<BasicResponse<CompanyStatusResponse, Void>> addOrganization(@Field("org_uuid") String org,
                                                                       @Field("user_position") String position,
                                                                       @Field("is_update") Integer isUpdate,
                                                                       @Field("api_token") String api_token, @Query("D") String xToken);

    /**
     * Shares the path and field names with addOrganization, but is_update is a primitive and
     * always sent, and the payload is untyped Object.
     */
    @FormUrlEncoded
    @POST("https://portal.example/lapi/galdavia/settings/add_organization")
    Single<BasicResponse<Object, Void>> updateOrganization(@Field("org_uuid") String org,
                                                           @Field("user_position") String position,
                                                           @Field("is_update") int isUpdate,
                                                           @Field("api_token") String api_token, @Query("D") String xToken);

    /**
     * permission_id is a primitive form field; api_token is again a form field.
     */
    @FormUrlEncoded
    @POST("https://portal.example/lapi/galdavia/settings/remove_organization")
    Single<BasicResponse<CompanyStatus, Void>> removeOrganization(@Field("permission_id") int permission_id,
                                                                  @Field("api_token") String api_token,
                                                                  @Query("D") String xToken);

    /**
     * Sends the address selection as a JSON object built from the map; the reply is the simple
     * galdavia status.
     */
    @POST("https://portal.example/lapi/galdavia/organization/save_addresses")
    Single<BasicResponse<GaldaviaSimpleResponse, Void>> saveOrganizationAddresses(@Body HashMap<String, Object> data, @Query("api_token") String token, @Query("D") String xToken);

    /**
     * Sends the moderator change as a JSON object; it has the same shape as setOrganizationBlock
     * and differs only in path.
     */
    @POST("https://portal.example/lapi/galdavia/organization/set_moderator")
    Single<BasicResponse<GaldaviaSimpleResponse, Void>> setOrganizationModerator(@Body HashMap<String, Object> data, @Query("api_token") String token, @Query("D") String xToken);

    /**
     * Sends the block change as a JSON object with the same reply type as
     * setOrganizationModerator.
     */
    @POST("https://portal.example/lapi/galdavia/organization/set_block")
    Single<BasicResponse<GaldaviaSimpleResponse, Void>> setOrganizationBlock(@Body HashMap<String, Object> data, @Query("api_token") String token, @Query("D") String xToken);

    /**
     * Returns the full QR details, the same type as getOrganizationQrDetails, so the caller can
     * show the moderated entry without a second call.
     */
    @POST("https://portal.example/lapi/galdavia/organization/moderation")
    Single<BasicResponse<PeldaNoDetailsResponse, Void>> moderateOrganization(@Body HashMap<String, Object> data, @Query("api_token") String token, @Query("D") String xToken);

    @HTTP(method = "DELETE", path = "https://portal.example/lapi/events/ticket", hasBody = true)
    Single<BasicNewResponse<ErrorResponse, MessageData>> deleteEventTicket(@Body EventRegisterBody ticketId, @Query("api_token") String token, @Query("D") String xToken);

    /**
     * Has the same body and reply types as deleteEventTicket; only the method and the trailing
     * slash of the path differ.
     */
    @POST("https://portal.example/lapi/events/ticket/")
    Single<BasicNewResponse<ErrorResponse, MessageData>> createEventTicket(@Body EventRegisterBody ticketId, @Query("api_token") String token, @Query("D") String xToken);

    /**
     * Sends the request options as a JSON body and gets filter groups back; getEventFilters parses
     * the same element type from another endpoint.
     */
    @POST("https://portal.example/lapi/eco_actions/filters")
    Single<BasicResponse<List<LanvoNiaFilter>, Void>> getLanvoNiaFilters(@Body HashMap<String, Object> data, @Query("api_token") String token, @Query("D") String xToken);

    /**
     * Sends a report's answer rating as JSON; the caller's RateRequest shape defines the body.
     */
    @POST("https://portal.example/lapi/messages/reports/set_answer_quality")
    Single<BasicResponse<RateResponse, Void>> setAnswerQuality(@Body RateRequest data, @Query("api_token") String api_token, @Query("D") String xToken);

    /**
     * Needs no api_token; only the RateFieldRequest body and D are sent.
     */
    @POST("https://portal.example/lapi/messages/reports/get_default_quality")
    Single<BasicResponse<List<RateQuality>, Void>> getDefaultRateQuality(@Body RateFieldRequest data, @Query("D") String xToken);

    /**
     * qr_request_service is shared by requestEposEvent, requestQrData, requestEcoQr and
     * requestTransportTrip, which send the same body type; which method the caller picks decides
     * how the reply is parsed. Here errors come back as a list of strings.
     */
    @POST("https://portal.example/lapi/personal_card/qr_request_service")
    Single<BasicResponse<EposEvent, List<String>>> requestEposEvent(@Body QRExternalSystemDataRequest data, @Query("api_token") String token, @Query("D") String xToken);

    /**
     * Puts the body last, which does not affect the request, and parses the same endpoint into
     * BasicNewResponse with MessageData.
     */
    @POST("https://portal.example/lapi/personal_card/qr_request_service")
    Single<BasicNewResponse<QRDataResponse, MessageData>> requestQrData(@Query("api_token") String token, @Query("D") String xToken, @Body QRExternalSystemDataRequest data);

    /**
     * user_id is always sent. The return type differs from the Single wrapper used elsewhere.
     */
    @GET("https://portal.example/api/v1/mobile/push/register")
    Completable registerPushDevice(@Query("user_id") int userId, @Query("device_id") String deviceId, @Query("device_token") String deviceToken, @Query("D") String xToken);

    /**
     * A Completable ignores the reply body and only signals completion or an error; a non-2xx
     * status arrives as an HttpException. Unlike registration, no user_id is sent.
     */
    @GET("https://portal.example/api/v1/mobile/push/delete")
    Completable deletePushRegistration(@Query("device_id") String deviceId, @Query("device_token") String deviceToken, @Query("D") String xToken);

    /**
     * Also an Observable; per_page and page are primitives and always sent, and a null statusId
     * omits status_id.
     */
    @GET("https://portal.example/lapi/shop/orders")
    Observable<BasicResponse<ShopOrdersResponse, Void>> getShopOrders(@Query("status_id") Integer statusId, @Query("api_token") String token, @Query("per_page") int per_page, @Query("page") int page, @Query("D") String xToken);

    /**
     * Reads the JS commands without any session token.
     */
    @GET("https://portal.example/api/v1/mobile/get/data/JSCommands")
    Single<BasicResponse<JSData, Void>> getJsCommands(@Query("D") String xToken);

    /**
     * The error part is a plain String rather than Void, so the caller can read a message when the
     * list fails.
     */
    @GET("https://portal.example/lapi/feedback/categories")
    Single<BasicResponse<List<TechSupportModel>, String>> getFeedbackCategories(@Query("api_token") String token, @Query("D") String xToken);

    /**
     * Posts to the same form endpoint as the sendForm variants but with the step field set. object
     * is boxed and dropped when null, while category and theme are primitives and always sent.
     */
    @FormUrlEncoded
    @POST("https://portal.example/lapi/form")
    Single<BasicResponse<ThemeAccessResponse, Void>> checkThemeAccess(@Field("step") String step,
                                                                      @Field("object") Integer object,
                                                                      @Field("category") int category,
                                                                      @Field("form_type") String form_type,
                                                                      @Field("theme") int theme,
                                                                      @Query("api_token") String api_token,
                                                                      @Query("D") String xToken);

    /**
     * The map becomes the JSON body. The error part is typed ErrorEcoSendFormResponse, so
     * validation failures are parsed as structured data, not discarded.
     */
    @POST("https://portal.example/lapi/form/save_lapi")
    Single<BasicResponse<ProblemResponse, ErrorEcoSendFormResponse>> saveForm(@Body HashMap<String, Object> data,
                                                                              @Query("api_token") String api_token,
                                                                              @Query("D") String xToken);

    /**
     * Latitude and longitude are boxed, so passing null drops both fields and no location is sent;
     * category is always present.
     */
    @FormUrlEncoded
    @POST("https://portal.example/lapi/form")
    Single<BasicResponse<FormResponse<ThemeResponseObject, String>, Void>> sendFormLocation(@Field("text") String text, @Field("category") int category,
                                                                                            @Field("object") Integer object, @Field("latitude") Double latitude,
                                                                                            @Field("longitude") Double longitude,
                                                                                            @Field("form_type") String form_type,
                                                                                            @Field("field_init_load") String field_init_load,
                                                                                            @Query("api_token") String api_token, @Query("D") String xToken);

    /**
     * Sends only the text and form type and expects category objects inside FormResponse.
     */
    @FormUrlEncoded
    @POST("https://portal.example/lapi/form")
    Single<BasicResponse<FormResponse<List<CategoryObject>, String>, Void>> sendForm(@Field("text") String text, @Field("form_type") String form_type,
                                                                                     @Query("api_token") String api_token, @Query("D") String xToken);

    /**
     * Builds exactly the same request and reply type as sendForm, so either method produces the
     * same HTTP call.
     */
    @FormUrlEncoded
    @POST("https://portal.example/lapi/form")
    Single<BasicResponse<FormResponse<List<CategoryObject>, String>, Void>> sendFormCategories(@Field("text") String text, @Field("form_type") String form_type,
                                                                                               @Query("api_token") String api_token, @Query("D") String xToken);

    /**
     * shw_prnt_cat, category and theme are primitives and always sent, so a 0 is transmitted
     * rather than omitted.
     */
    @FormUrlEncoded
    @POST("https://portal.example/lapi/form")
    Single<BasicResponse<FormResponse<List<AdditionalValue>, String>, Void>> sendFormPnw(@Field("text") String text, @Field("category") int category,
                                                                                         @Field("theme") int theme, @Field("form_type") String form_type,
                                                                                         @Field("field_init_load") String field_init_load, @Field("shw_prnt_cat") int shw_prnt_cat,
                                                                                         @Query("api_token") String api_token, @Query("D") String xToken);

    /**
     * Combines the object id, category, theme and coordinates; the object and both coordinates are
     * boxed and dropped when null.
     */
    @FormUrlEncoded
    @POST("https://portal.example/lapi/form")
    Single<BasicResponse<FormResponse<List<AdditionalValue>, String>, Void>> sendFormObject(@Field("text") String text, @Field("object") Integer object, @Field("category") int category,
                                                                                            @Field("theme") int theme, @Field("latitude") Double latitude, @Field("longitude") Double longitude,
                                                                                            @Field("form_type") String form_type, @Field("field_init_load") String field_init_load,
                                                                                            @Query("api_token") String api_token, @Query("D") String xToken);

    /**
     * theme is boxed here, so null omits it, unlike sendFormPnw where theme is always sent. The
     * second type argument of FormResponse is Object, not String.
     */
    @FormUrlEncoded
    @POST("https://portal.example/lapi/form")
    Single<BasicResponse<FormResponse<List<AdditionalValue>, Object>, Void>> sendFormAdditional(@Field("text") String text,
                                                                               @Field("category") int category,
                                                                               @Field("theme") Integer theme,
                                                                               @Field("form_type") String form_type,
                                                                               @Field("field_init_load") String field_init_load,
                                                                               @Query("api_token") String api_token,
                                                                               @Query("D") String xToken);


    /**
     * Sends the ObjectDataMap as JSON and expects an ArrayList of clusters for the map view.
     */
    @POST("https://portal.example/lapi/form/get_map")
    Single<BasicResponse<ArrayList<ClusterObject>, Void>> getFormClusters(@Body ObjectDataMap dataMap,
                                                                           @Query("api_token") String api_token,
                                                                           @Query("D") String xToken);

    /**
     * The argument named objId is sent as theme_id, and the Long named emptyObject is sent as
     * obj_id and dropped when null. It is a POST with no body parameter, so the body is empty.
     */
    @POST("https://portal.example/lapi/form/get_comments_map")
    Single<BasicResponse<List<Comment>, Void>> getCommentsObject(@Query("theme_id") int objId,
                                                                  @Query("obj_id") Long emptyObject,
                                                                  @Query("arr_comment_numbers") String comments,
                                                                  @Query("api_token") String api_token,
                                                                  @Query("D") String xToken);

    /**
     * All values are primitives, so every query is always present; the reply maps string keys to
     * booleans. As a POST with no body parameter it sends an empty body.
     */
    @POST("https://portal.example/lapi/form/check_similar_reports")
    Single<BasicResponse<Map<String, Boolean>, Void>> getObjectInfo(@Query("latitude") double latitude,
                                                                     @Query("longitude") double longitude,
                                                                     @Query("theme_id") int themeId,
                                                                     @Query("obj_id") long objId,
                                                                     @Query("zoom") int zoom,
                                                                     @Query("api_token") String api_token,
                                                                     @Query("D") String xToken);

    /**
     * Reads the profile settings that setProfileSettings later writes.
     */
    @GET("https://portal.example/lapi/profile/settings")
    Single<BasicResponse<ProfileSettings, Void>> getProfileSettings(@Query("api_token") String api_token,
                                                                     @Query("D") String xToken);

    /**
     * Its integer map becomes the JSON body and the reply lists the external systems; parameter
     * order differs from most methods but only changes the query order.
     */
    @POST("https://portal.example/lapi/personal_card/external_systems")
    Single<BasicResponse<List<DigitalExternalSystems>, Void>> postProfileSettings(@Query("D") String xToken,
                                                                                   @Query("api_token") String api_token,
                                                                                   @Body HashMap<String, Integer> data);

    /**
     * Has the same request and reply shape as postProfileSettings on a different path, and returns
     * the updated list.
     */
    @POST("https://portal.example/lapi/personal_card/external_systems/set_read_status")
    Single<BasicResponse<List<DigitalExternalSystems>, Void>> setReadSystems(@Query("D") String xToken,
                                                                              @Query("api_token") String api_token,
                                                                              @Body HashMap<String, Integer> data);

    /**
     * Sends the filter options as JSON and gets the matching eco actions.
     */
    @POST("https://portal.example/lapi/eco_actions/actions")
    Single<BasicResponse<List<EcoAction>, Void>> getLanvoNia(@Body HashMap<String, Object> data,
                                                                @Query("api_token") String api_token,
                                                                @Query("D") String xToken);

    /**
     * Posts the same kind of map body as getLanvoNia but gets map objects for the eco actions.
     */
    @POST("https://portal.example/lapi/eco_actions/objects")
    Single<BasicResponse<List<LanvoNiaMap>, Void>> getLanvoNiaMap(@Body HashMap<String, Object> data,
                                                                       @Query("api_token") String api_token,
                                                                       @Query("D") String xToken);

    /**
     * The eco action id is a String path segment, URL-encoded and required.
     */
    @GET("https://portal.example/lapi/eco_actions/{eco_id}")
    Single<BasicResponse<SingleEcoAction, Void>> getEcoAction(@Path("eco_id") String ecoId,
                                                               @Query("api_token") String api_token,
                                                               @Query("D") String xToken);

    /** The eco action's participation form: name, phone, email, comment and the chosen inventory ids. */
    @POST("https://portal.example/lapi/eco_actions/{eco_id}/form")
    Single<BasicResponse<Object, Void>> sendEcoForm(@Path("eco_id") String ecoId,
                                                   @Body HashMap<String, Object> data,
                                                   @Query("api_token") String api_token,
                                                   @Query("D") String xToken);

    /**
     * The payload is typed String, not a like object, so the caller reads a plain value from the
     * wrapper.
     */
    @POST("https://portal.example/lapi/eco_actions/set_like")
    Single<BasicResponse<String, Void>> setEcoActionLike(@Body HashMap<String, Integer> data,
                                                          @Query("api_token") String api_token,
                                                          @Query("D") String xToken);

    /**
     * Sends a JSON body and a category_id query together; the token parameter is named at but
     * still goes out as api_token.
     */
    @POST("https://portal.example/lapi/profile/events_filters")
    Single<BasicResponse<List<LanvoNiaFilter>, Object>> getEventFilters(@Body HashMap<String, Object> data,
                                                                          @Query("api_token") String at,
                                                                          @Query("category_id") String catId,
                                                                          @Query("D") String xToken);

    /**
     * Uses the shared qr_request_service endpoint again; here the error part is a list of
     * string-to-string maps.
     */
    @POST("https://portal.example/lapi/personal_card/qr_request_service")
    Single<BasicResponse<EcoQr, List<HashMap<String, String>>>> requestEcoQr(@Body QRExternalSystemDataRequest data, @Query("api_token") String token, @Query("D") String xToken);

    /**
     * Each RequestBody becomes a named multipart part, and a null part is left out of the request.
     * api_token and D travel in the query, not as parts.
     */
    @Multipart
    @POST("https://portal.example/lapi/profile/save_settings")
    Single<BasicResponse<ProfileSettings, Void>> setProfileSettings(@Part("sphere_activity_id") RequestBody sphereActivityId,
                                                                    @Part("visibility_achievs") RequestBody visibilityAchievs,
                                                                    @Part("visibility_comments") RequestBody visibilityComments,
                                                                    @Part("visibility_profile") RequestBody visibilityProfile,
                                                                    @Part("visibility_sphere_activity") RequestBody visibilitySphereActivity,
                                                                    @Part("visibility_stay_addr") RequestBody visibilityStayAddr,
                                                                    @Query("api_token") String api_token,
                                                                    @Query("D") String xToken);

    /**
     * A POST with only query parameters, so the body is empty; both type_id and user_val are
     * primitives and always sent.
     */
    @POST("https://portal.example/lapi/profile/save_push")
    Single<BasicNewResponse<Void, MessageData>> setPushSettings(@Query("type_id") int type_id,
                                                                 @Query("user_val") int user_val,
                                                                 @Query("api_token") String api_token,
                                                                 @Query("D") String xToken);

    /**
     * Has the same shape as setPushSettings and differs only in path, which decides whether push
     * or mailing settings change.
     */
    @POST("https://portal.example/lapi/profile/save_mailing")
    Single<BasicNewResponse<Void, MessageData>> setMailingSettings(@Query("type_id") int type_id,
                                                                 @Query("user_val") int user_val,
                                                                 @Query("api_token") String api_token,
                                                                 @Query("D") String xToken);

    /**
     * The payload is a list of Void, so only the wrapper's status matters to the caller.
     */
    @POST("https://portal.example/lapi/polls/event")
    Single<BasicResponse<List<Void>, Void>> sendPollsEvent(@Body SendSignDispensaryEventModel model,
                                                            @Query("api_token") String api_token,
                                                            @Query("D") String xToken);

    /**
     * The parameter named cntPage is sent as the page query.
     */
    @GET("https://portal.example/lapi/profile/gifts")
    Single<BasicResponse<ProfilePointHistory, Void>> getProfileGifts(@Query("page") int cntPage,
                                                                      @Query("api_token") String api_token,
                                                                      @Query("D") String xToken);

    /**
     * A POST with only queries, so the body is empty; it returns AuthUser in BasicResponse, unlike
     * login's BasicNewResponse.
     */
    @POST("https://portal.example/lapi/check_token")
    Single<BasicResponse<AuthUser, Void>> checkToken(@Query("api_token") String api_token,
                                                     @Query("D") String xToken);

    /**
     * Returns the raw ResponseBody, which the caller must read and close as OkHttp requires. No
     * api_token is sent, unlike setAvatar.
     */
    @POST("https://portal.example/lapi/profile/avatar")
    Single<ResponseBody> loadAvatar(@Body ProfileAvatarRequest request,
                                 @Query("D") String xToken);

    /**
     * Returns a raw body like loadAvatar, but sends the token so the change applies to the token's
     * owner.
     */
    @POST("https://portal.example/lapi/profile/set_avatar")
    Single<ResponseBody> setAvatar(@Body ProfileAvatarRequest request,
                                @Query("api_token") String api_token,
                                @Query("D") String xToken);

    /**
     * Sends no body; the token alone selects the avatar to delete.
     */
    @POST("https://portal.example/lapi/profile/delete_avatar")
    Single<ResponseBody> deleteAvatar(@Query("api_token") String api_token,
                                   @Query("D") String xToken);

    /**
     * type=png is fixed in the URL; the user id is a primitive path segment, and the raw bytes
     * come back in the ResponseBody.
     */
    @GET("https://portal.example/lapi/profile/avatar_by_id/{user_id}?type=png")
    Single<ResponseBody> getAvatarById(@Path("user_id") int userId,
                                    @Query("D") String xToken);

    /**
     * Unlike most methods it sends no D value, and its message part is MessageResponse rather than
     * MessageData.
     */
    @GET("https://portal.example/lapi/profile/get_evacuation_service_description")
    Single<BasicNewResponse<GetEvacuationServiceDescriptionData, MessageResponse>> getEvacuationServiceDescription(
            @Query("api_token") String token);

    /**
     * Also sends no D; the GovernmentNumberBody goes as JSON in the body.
     */
    @POST("https://portal.example/lapi/profile/get_transport_evacuation_status")
    Single<BasicNewResponse<GetTransportEvacuationData, MessageResponse>> getTransportEvacuationStatus(
            @Query("api_token") String token, @Body GovernmentNumberBody phoneModel);

    /**
     * Paging travels in the query and the card identity in the GarlaNorRequest body; per_page and
     * page are primitives and always sent.
     */
    @POST("https://portal.example/lapi/personal_card/transport_card/trips")
    Single<BasicNewResponse<List<GarlaNorTrip>, MessageData>> getTransportTrips(
            @Query("api_token") String token,
            @Query("per_page") int per_page,
            @Query("page") int page,
            @Query("D") String xToken,
            @Body GarlaNorRequest body);

    /**
     * The payload is Void, so the outcome is read from the MessageData part only.
     */
    @POST("https://portal.example/lapi/personal_card/transport_card/digital/get")
    Single<BasicNewResponse<Void, MessageData>> getDigitalGarlaNor(@Query("api_token") String apiToken,
                                                                        @Query("D") String xToken,
                                                                        @Body GarlaNorRequest request);

    /**
     * Sends the same request body type as the other transport-card calls; only the path selects
     * the bind action.
     */
    @POST("https://portal.example/lapi/personal_card/transport_card/bind")
    Single<BasicNewResponse<Void, MessageData>> bindGarlaNor(@Query("api_token") String apiToken,
                                                                  @Query("D") String xToken,
                                                                  @Body GarlaNorRequest request);


    /**
     * Returns one card's details for the card described in the body.
     */
    @POST("https://portal.example/lapi/personal_card/transport_card/info")
    Single<BasicNewResponse<GarlaNorResponse, MessageData>> getGarlaNorInfo(@Query("api_token") String apiToken,
                                                                                     @Query("D") String xToken,
                                                                                     @Body GarlaNorRequest request);

    /**
     * Returns a list of cards, parsed from the same request body type as getGarlaNorInfo.
     */
    @POST("https://portal.example/lapi/personal_card/transport_card/list")
    Single<BasicNewResponse<List<GarlaNorResponse>, MessageData>> getGarlaNorList(@Query("api_token") String apiToken,
                                                                                           @Query("D") String xToken,
                                                                                           @Body GarlaNorRequest request);

    /**
     * Returns a TransportTravelCard for the card in the body, with no paging.
     */
    @POST("https://portal.example/lapi/personal_card/transport_card/abonements")
    Single<BasicNewResponse<TransportTravelCard, MessageData>> getTransportAbonements(@Query("api_token") String apiToken,
                                                                                     @Query("D") String xToken,
                                                                                     @Body GarlaNorRequest request);

    /**
     * Adds per_page and page queries to the abonements request; both are primitives and always
     * sent.
     */
    @POST("https://portal.example/lapi/personal_card/transport_card/current_abonements")
    Single<BasicNewResponse<TransportTravelCard, MessageData>> getCurrentAbonements(@Query("api_token") String apiToken,
                                                                                    @Query("per_page") int per_page,
                                                                                    @Query("page") int page,
                                                                                    @Query("D") String xToken,
                                                                                    @Body GarlaNorRequest request);

    /**
     * Deleting is a POST on its own path, with the card chosen by the body.
     */
    @POST("https://portal.example/lapi/personal_card/transport_card/delete")
    Single<BasicNewResponse<Void, MessageData>> deleteGarlaNor(@Query("api_token") String apiToken,
                                                                    @Query("D") String xToken,
                                                                    @Body GarlaNorRequest request);

    /**
     * buyGarlaNorService and this method share a body type and a response type and differ
     * only in path.
     */
    @POST("https://portal.example/lapi/personal_card/transport_card/add_money")
    Single<BasicNewResponse<GarlaNorDataPay, MessageData>> addGarlaNorMoney(@Query("api_token") String apiToken,
                                                                                      @Query("D") String xToken,
                                                                                      @Body GarlaNorAmount garlaNor);

    /**
     * Its GarlaNorAmount body and GarlaNorDataPay reply are the same as those of the add_money
     * call.
     */
    @POST("https://portal.example/lapi/personal_card/transport_card/buy_service")
    Single<BasicNewResponse<GarlaNorDataPay, MessageData>> buyGarlaNorService(@Query("api_token") String apiToken,
                                                                                        @Query("D") String xToken,
                                                                                        @Body GarlaNorAmount garlaNor);

    /**
     * Returns the amounts that can be used for the card in the body.
     */
    @POST("https://portal.example/lapi/personal_card/transport_card/available_amounts")
    Single<BasicNewResponse<AvailableAmountResponse, MessageData>> getAvailableAmounts(@Query("api_token") String apiToken,
                                                                                       @Query("D") String xToken,
                                                                                       @Body GarlaNorRequest body);

    /**
     * Activation returns no payload; only the MessageData part carries the outcome.
     */
    @POST("https://portal.example/lapi/personal_card/transport_card/digital/activate")
    Single<BasicNewResponse<Void, MessageData>> activateDigitalGarlaNor(@Query("api_token") String apiToken,
                                                                             @Query("D") String xToken,
                                                                             @Body GarlaNorRequest request);

    /**
     * Sends the InfoDataQrResponse as JSON and gets a PayTravelResponse back.
     */
    @POST("https://portal.example/lapi/personal_card/transport_card/digital/pay_fare")
    Single<BasicNewResponse<PayTravelResponse, MessageData>> payTravelFare(@Query("api_token") String apiToken,
                                                                    @Query("D") String xToken,
                                                                    @Body InfoDataQrResponse body);

    /**
     * Uses the shared qr_request_service endpoint again and parses the reply as a TransportTrip,
     * with errors as a list of strings.
     */
    @POST("https://portal.example/lapi/personal_card/qr_request_service")
    Single<BasicResponse<TransportTrip, List<String>>> requestTransportTrip(@Body QRExternalSystemDataRequest data, @Query("api_token") String token, @Query("D") String xToken);

    /**
     * consumed_services is shared with getExternalTrips; the same ExternalSystemRequest body is
     * parsed into a different reply type by each method.
     */
    @POST("https://portal.example/lapi/personal_card/consumed_services")
    Single<BasicResponse<ExternalCalvaDorResponse, List<String>>> getExternalEventsData(
            @Query("api_token") String api_token, @Query("D") String xToken, @Body ExternalSystemRequest systemRequest);

    /**
     * result_id is a string query and the body is empty; the reply returns the StoryResult type
     * that getResults reads.
     */
    @POST("https://portal.example/lapi/messages/set_result_visited")
    Single<BasicResponse<StoryResult, Void>> setVisited(@Query("api_token") String apiToken, @Query("result_id") String result, @Query("D") String xToken);

    /**
     * A POST with only queries, so the body is empty; the reply carries the new card.
     */
    @POST("https://portal.example/lapi/personal_card/new_card")
    Single<BasicNewResponse<DigitalAccountCardResponse, MessageData>> createDigitalCard(@Query("api_token") String apiToken, @Query("D") String xToken);

    /**
     * Reads the personal card without creating one.
     */
    @GET("https://portal.example/lapi/personal_card")
    Single<BasicResponse<DigitalAccountCardResponse, Void>> getPersonalCard(@Query("api_token") String apiToken, @Query("D") String xToken);

    /**
     * The string map becomes the JSON body; errors come back as a plain String.
     */
    @POST("https://portal.example/lapi/form/search")
    Single<BasicResponse<List<CategorySearchObject>, String>> getCategoriesByTitle(@Body HashMap<String, String> data,
                                                                                    @Query("api_token") String apiToken,
                                                                                    @Query("D") String xToken);

    /**
     * The boxed filters are dropped when null, while perPage, page and categoryId are always sent.
     * For example, perPage 20, page 1 and categoryId 3 with only paidBit 0 set send just those
     * four values plus the token and D.
     */
    @GET("https://portal.example/lapi/events")
    Single<BasicResponse<ExternalEventsResponse, List<String>>> getEvents(@Query("api_token") String apiToken,
                                                                          @Query("per_page") int perPage,
                                                                          @Query("page") int page,
                                                                          @Query("category_id") int categoryId,
                                                                          @Query("subcategory_ids") String subcategoryIds,
                                                                          @Query("area_id") Integer areaId,
                                                                          @Query("paid_bit") Integer paidBit,
                                                                          @Query("pushkin") Integer pushkin,
                                                                          @Query("only_short_event") String onlyShortEvent,
                                                                          @Query("D") String xToken);

    /**
     * D is declared before the paging values, which only changes the query order; categoryId is
     * always sent.
     */
    @GET("https://portal.example/lapi/events/tickets")
    Single<BasicResponse<ExternalEventsResponse, List<String>>> getEventTickets(@Query("api_token") String apiToken,
                                                                          @Query("category_id") int categoryId,
                                                                          @Query("D") String xToken,
                                                                          @Query("page") int page,
                                                                          @Query("per_page") int perPage);


    /**
     * Takes the same filters as getEvents plus search_text; a null search omits it, and the error
     * part here is Void rather than a string list.
     */
    @GET("https://portal.example/lapi/events/search")
    Single<BasicResponse<ExternalEventsResponse, Void>> searchEvents(@Query("api_token") String apiToken,
                                                                          @Query("per_page") int perPage,
                                                                          @Query("page") int page,
                                                                          @Query("category_id") int categoryId,
                                                                          @Query("subcategory_ids") String subcategoryIds,
                                                                          @Query("area_id") Integer areaId,
                                                                          @Query("paid_bit") Integer paidBit,
                                                                          @Query("pushkin") Integer pushkin,
                                                                          @Query("only_short_event") String onlyShortEvent,
                                                                          @Query("search_text") String search,
                                                                          @Query("D") String xToken);

    /**
     * The event id is a String path segment and required.
     */
    @GET("https://portal.example/lapi/events/event/{id}")
    Single<BasicResponse<EventResponse, List<String>>> getEventData(@Path("id") String eventId, @Query("api_token") String apiToken, @Query("D") String xToken);

    /**
     * The path segment is named token, apart from the api_token query. The boolean header is a
     * primitive, so X-NO-STATUS-CODE is always sent as "true" or "false".
     */
    @POST("https://portal.example/eventsapi/event/{token}/checkin")
    Single<BasicResponse<EventResponse, List<String>>> checkInEvent(@Path("token") String token, @Query("api_token") String api_token,
                                                                    @Query("D") String D,
                                                                    @Header("X-NO-STATUS-CODE") boolean noStatusCode);

    /**
     * PUT with no body parameter, so Retrofit sends an empty body; the event id is a primitive
     * path segment.
     */
    @PUT("https://portal.example/eventsapi/event-like/{id}")
    Single<BasicResponse<EventResponse, List<String>>> likeEvent(
            @Path("id") int eventId, @Query("api_token") String apiToken, @Query("D") String D);

    /**
     * Uses the same path as likeEvent; only the DELETE method turns the like off.
     */
    @DELETE("https://portal.example/eventsapi/event-like/{id}")
    Single<BasicResponse<EventResponse, List<String>>> unlikeEvent(
            @Path("id") int eventId, @Query("api_token") String apiToken, @Query("D") String D);


    /**
     * id is a primitive form field and always sent; the reply carries the new like state.
     */
    @FormUrlEncoded
    @POST("https://portal.example/lapi/messages/emotion")
    Single<BasicResponse<LikeResponse, Void>> setLike(@Field("id") int id, @Query("api_token") String api_token, @Query("D") String xToken);

    /**
     * A POST with only queries, so the body is empty.
     */
    @POST("https://portal.example/lapi/shop/get_addresses")
    Single<BasicResponse<List<ShopAddress>, Void>> getShopAddresses(@Query("api_token") String api_token,
                                                                     @Query("D") String xToken);

    /**
     * Talks to a separate geocoding host, so it sends no D or api_token and the caller supplies
     * the key. encoded=true means Retrofit does not percent-encode the address, so the caller must
     * pass it already encoded. The JSON comes back as a raw body that the caller parses and
     * closes.
     */
    @GET("https://geocode-maps.yandex.ru/1.x/?format=json")
    Single<ResponseBody> getYandexGeocode(@Query("apikey") String key,
                                              @Query(value = "geocode", encoded = true) String address,
                                              @Query("results") int resultCount,
                                              @Query("kind") String kind);

    /**
     * A POST with only query values and an empty body; theme_id is optional, while lat and lon are
     * primitives and always sent.
     */
    @POST("https://portal.example/api/v1/mobile/form/map/get/data")
    Single<BasicResponse<ProblemAddressObj, Void>> getProblemAddressData(@Query("theme_id") Integer theme_id, @Query("lat") double latitude, @Query("lon") double longitude, @Query("D") String xToken);

    /**
     * Sends the order as JSON and returns the purchase result.
     */
    @POST("https://portal.example/lapi/shop/add_order")
    Single<BasicResponse<ShopBuyResponse, Void>> addShopOrder(@Body ShopOrderBuyRequest body, @Query("api_token") String api_token, @Query("D") String xToken);

    /**
     * The order id travels in a JSON integer map; the reply has no payload, only MessageData.
     */
    @POST("https://portal.example/lapi/shop/orders/cancel")
    Single<BasicNewResponse<Void, MessageData>> cancelShopOrder(@Body HashMap<String, Integer> body, @Query("api_token") String api_token, @Query("D") String xToken);

    /**
     * Sends a ShopOrderRequest as JSON and returns order data for one product.
     */
    @POST("https://portal.example/lapi/shop/get_product")
    Single<BasicNewResponse<ShopItemOrderData, MessageData>> getShopProduct(@Body ShopOrderRequest body, @Query("api_token") String api_token, @Query("D") String xToken);

    /**
     * The path is relative, so it resolves against the base URL of the Retrofit instance, unlike
     * the absolute URLs elsewhere. Each named RequestBody becomes a part and a null one is
     * skipped. The image list adds parts that carry their own names, and the reply is a bare
     * ProblemResponse.
     */
    @Multipart
    @POST("mobile/addProblem/")
    Single<ProblemResponse> addProblem(@Part("user_id") RequestBody userId,
                                       @Part("category_id") RequestBody categoryId,
                                       @Part("theme_id") RequestBody themeId,
                                       @Part("photo_ids") RequestBody photoIds,
                                       @Part("photos_data") RequestBody photosData,
                                       @Part("extra_fields") RequestBody extraFields,
                                       @Part List<MultipartBody.Part> images,
                                       @Query("D") String xToken);

    /**
     * Sends the same parts in the same order as addProblem to another relative path, so only the
     * path decides whether a report or a draft is stored.
     */
    @Multipart
    @POST("mobile/safeDraft")
    Single<ProblemResponse> saveSafeDraft(@Part("user_id") RequestBody userId,
                                          @Part("category_id") RequestBody categoryId,
                                          @Part("theme_id") RequestBody themeId,
                                          @Part("photo_ids") RequestBody photo_ids,
                                          @Part("photos_data") RequestBody photos_data,
                                          @Part("extra_fields") RequestBody extraFields,
                                          @Part List<MultipartBody.Part> images,
                                          @Query("D") String xToken);

    /**
     * Sends no photos, unlike addDisprove; the argument called replayHash goes out as the
     * answer_cab_id part.
     */
    @Multipart
    @POST("https://portal.example/api/v1/mobile/addApprove/")
    Single<ProblemResponse> addApprove(@Part("user_id") RequestBody userId,
                                       @Part("theme_id") RequestBody themeId,
                                       @Part("answer_cab_id") RequestBody replayHash,
                                       @Part("extra_fields") RequestBody extraFields,
                                       @Query("D") String xToken);

    /**
     * Takes the same parts as addApprove plus photos_data and the image parts, which makes it the
     * variant that can carry evidence.
     */
    @Multipart
    @POST("https://portal.example/api/v1/mobile/addDisprove/")
    Single<ProblemResponse> addDisprove(@Part("user_id") RequestBody userId,
                                        @Part("theme_id") RequestBody themeId,
                                        @Part("answer_cab_id") RequestBody replayHash,
                                        @Part("photos_data") RequestBody photosData,
                                        @Part("extra_fields") RequestBody extraFields,
                                        @Part List<MultipartBody.Part> images,
                                        @Query("D") String xToken);

    /**
     * Reads system data without a session token.
     */
    @GET("https://portal.example/api/v1/mobile/get/data/system")
    Single<BasicResponse<SystemData, Void>> getSystemData(@Query("D") String xToken);

    /**
     * The reply is untyped Object and user_id is a primitive, so it is always sent.
     */
    @GET("https://portal.example/api/v1/mobile/push/clearBadge")
    Single<Object> clearPushBadge(@Query("user_id") int userId, @Query("D") String xToken);

    // для удаления черновика
    @GET("mobile/deleteDraft")
    Single<Object> deleteDraft(@Query("draft_id") int draftId, @Query("D") String xToken);

    /**
     * The reply is a bare MyHealthResponse rather than a wrapped one.
     */
    @POST("https://portal.example/lapi/health_service/get_med_research_by_year_and_gender")
    Single<MyHealthResponse> getMedResearch(@Body MyHealthModel model, @Query("api_token") String api_token, @Query("D") String xToken);

    /**
     * Calls a different host and sends no D; the client_id and client_secret form fields come from
     * the caller.
     */
    @FormUrlEncoded
    @POST("https://account.example/api/reset_password_for_mobile")
    Single<RSAAGBasicResponse> resetPassword(@Field("email") String email,
                                             @Field("client_id") String client_id,
                                             @Field("client_secret") String client_secret);


    /**
     * Category, text and data are named parts and the photo list adds self-named parts, while the
     * token rides in the query.
     */
    @Multipart
    @POST("https://portal.example/lapi/feedback")
    Single<BasicNewResponse<Void, MessageData>> sendFeedback(@Part("category") RequestBody category,
                                                             @Part("text") RequestBody text,
                                                             @Part("data") RequestBody data,
                                                             @Part List<MultipartBody.Part> photoIds,
                                                             @Query("api_token") String apiToken,
                                                             @Query("D") String xToken);

    /**
     * json is a primitive and always sent; eventId and timeStart are boxed, so null omits them.
     */
    @GET("https://portal.example/lapi/events/get_calendar_ics")
    Single<BasicNewResponse<DataIcsForAddCalendar, MessageData>> getCalendarIcs(@Query("json") int json,
                                                                                 @Query("api_token") String apiToken,
                                                                                 @Query("event_id") Integer eventId,
                                                                                 @Query("user_start_at") Long timeStart,
                                                                                 @Query("D") String xToken);

    /**
     * Reads the list of information links for the web views.
     */
    @GET("https://portal.example/lapi/mobile/get_web_view_links")
    Single<BasicResponse<List<Information>, Void>> getWebViewLinks(@Query("api_token") String apiToken,
                                                                   @Query("D") String xToken);

    /**
     * month and year are sent as strings exactly as given; each boxed or string filter is dropped
     * when null.
     */
    @GET("https://portal.example/lapi/events/events_by_days")
    Single<BasicResponse<CalendarModel, Void>> getCalendar(@Query("month") String month,
                                                            @Query("year") String year,
                                                            @Query("category_id") Integer categoryId,
                                                            @Query("subcategory_ids") String subcName,
                                                            @Query("area_id") Integer areaId,
                                                            @Query("paid_bit") Integer paidBit,
                                                            @Query("pushkin") Integer pushkin,
                                                            @Query("only_have_user_ticket") String onlyHaveUserTicket,
                                                            @Query("only_short_event") String onlyShortEvent,
                                                            @Query("api_token") String apiToken,
                                                            @Query("D") String xToken);

    /**
     * Uses the same consumed_services endpoint as getExternalEventsData, but the reply is parsed
     * as trip events.
     */
    @POST("https://portal.example/lapi/personal_card/consumed_services")
    Single<BasicResponse<ExternalTripEventsResponse, List<String>>> getExternalTrips(
            @Query("api_token") String api_token,
            @Query("D") String xToken,
            @Body ExternalSystemRequest systemRequest);

    /**
     * Declared for AppRepository.loadMapMessages, which no endpoint above serves: the reports near
     * a point of the report form (step main_message, form_type map), with the selected filters. Null values are left out.
     */
    @FormUrlEncoded
    @POST("https://portal.example/lapi/form")
    Single<BasicResponse<ActiveCommentObject, Void>> getFormMessages(@Field("place_id") String placeId,
                                                                     @Field("category") Integer category,
                                                                     @Field("page") int page,
                                                                     @Field("per_page") int perPage,
                                                                     @Field("longitude") Double longitude,
                                                                     @Field("latitude") Double latitude,
                                                                     @Field("step") String step,
                                                                     @Field("form_type") String formType,
                                                                     @QueryMap Map<String, String> filters,
                                                                     @Query("api_token") String apiToken,
                                                                     @Query("D") String xToken);
}
