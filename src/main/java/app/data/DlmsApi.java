/*
 * Declares the HTTP endpoints of the logistics API as a Retrofit interface and builds one shared
 * implementation of it. Factory.getInstance creates that implementation once through createApi.
 * createApi wires an OkHttp client in which AuthInterceptor adds the JSON header and token before
 * the logging interceptor runs, and Gson converts bodies both ways. Most paths are relative and
 * resolve under the base URL, while uploadImages, getRegionCodes and getAreaData take a full @Url
 * instead. createApi writes the base URL back into the shared AuthInterceptor, which must happen
 * before any call is made.
 */
package app.data;

import android.content.Context;

import com.google.gson.Gson;
import com.jalvera.dlms.vo.Mibedex;
import com.jalvera.dlms.vo.MibedexReply;
import com.jalvera.dlms.vo.AreaDataConfig;
import com.jalvera.dlms.vo.Config;
import com.jalvera.dlms.vo.Contacts;
import com.jalvera.dlms.vo.Customer;
import com.jalvera.dlms.vo.ImageResult;
import com.jalvera.dlms.vo.ImageToken;
import com.jalvera.dlms.vo.Order;
import com.jalvera.dlms.vo.OrderInfo;
import com.jalvera.dlms.vo.Quote;
import com.jalvera.dlms.vo.SaleWayBill;
import com.jalvera.dlms.vo.Station;
import com.jalvera.dlms.vo.Trace;
import com.jalvera.dlms.vo.User;
import com.jalvera.dlms.vo.UserInfo;
import com.jalvera.dlms.vo.VersionInfo;
import com.jalvera.dlms.vo.body.QuotesQuery;
import com.jalvera.dlms.vo.body.RecordMibedex;
import com.jalvera.dlms.vo.body.SignInParams;

import app.util.GsonProvider;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface DlmsApi {
    /**
     * Interface fields are implicitly static and final, so callers reach the shared API as
     * DlmsApi.factory.getInstance(context).
     */
    Factory factory = Factory.INSTANCE;

    @POST("quotes/query")
    Call<Quote> queryQuotes(@Body QuotesQuery quotesQuery);

    @GET("sites/{stationUUID}/parent")
    Call<Station> getParentStation(@Path("stationUUID") String stationUUID);

    @GET("sites/{stationUUID}/abnormal-problems/{id}")
    Call<Mibedex> getMibedex(
            @Path("stationUUID") String stationUUID,
            @Path("id") int id
    );


    /**
     * page and per_page are primitive ints, so both are always sent, unlike nullable query values,
     * which Retrofit omits when null.
     */
    @GET("sites/{stationUUID}/abnormal-problems/{id}/posts")
    Call<List<MibedexReply>> getMibedexReplies(
            @Path("stationUUID") String stationUUID,
            @Path("id") int id,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * Form-encoded, so replyContent goes in the request body as reply_content; Retrofit leaves out
     * a form field whose value is null.
     */
    @FormUrlEncoded
    @POST("sites/{stationUUID}/abnormal-problems/{id}/posts")
    Call<Void> postMibedexReply(
            @Path("stationUUID") String stationUUID,
            @Path("id") int id,
            @Field("reply_content") String replyContent
    );

    @DELETE("sites/{stationUUID}/usual-addresses/{id}")
    Call<Void> deleteContact(
            @Path("stationUUID") String stationUUID,
            @Path("id") long id
    );

    /**
     * PUT resends every contact field. valueType is sent as the form field type, while getContacts
     * filters by type as a String.
     */
    @FormUrlEncoded
    @PUT("sites/{stationUUID}/usual-addresses/{id}")
    Call<Contacts> updateContact(
            @Path("stationUUID") String stationUUID,
            @Path("id") long id,
            @Field("name") String name,
            @Field("phone") String phone,
            @Field("address_code") String addressCode,
            @Field("address_detail") String detail,
            @Field("type") int valueType
    );

    /**
     * The Gson from GsonProvider serialises the Customer as the JSON body and parses the reply
     * into a new Customer object.
     */
    @POST("sites/{stationUUID}/customers")
    Call<Customer> createCustomer(
            @Path("stationUUID") String stationUUID,
            @Body Customer customer
    );

    @POST("sites/{stationUUID}/waybills")
    Call<Order> createOrder(
            @Path("stationUUID") String stationUUID,
            @Body Order order
    );

    @POST("sites/{stationUUID}/sale-waybills")
    Call<SaleWayBill> createSaleWaybill(
            @Path("stationUUID") String stationUUID,
            @Body SaleWayBill order
    );

    @POST("sites/{stationUUID}/abnormal-problems")
    Call<Mibedex> createMibedex(
            @Path("stationUUID") String stationUUID,
            @Body RecordMibedex mibedex
    );

    /**
     * Multipart request sent to a full URL that replaces the base URL. The token travels as its
     * own part named access_token. Each MultipartBody.Part already carries its own name and
     * content, so images needs no part name. AuthInterceptor adds X-Api-Token here only if this
     * URL shares the API server's host and port.
     */
    @Multipart
    @POST
    Call<List<ImageResult>> uploadImages(
            // 图片server url
            @Url String serverUrl,
            // 图片token
            @Part("access_token") RequestBody accessToken,
            @Part List<MultipartBody.Part> images
    );

    /**
     * Sent through the same interceptor as every other call, so it still carries whatever token is
     * stored, or an empty one if none is.
     */
    @FormUrlEncoded
    @POST("login-tokens")
    Call<UserInfo> login(
            @Field("account") String account,
            @Field("password") String password
    );


    /**
     * 删除用户登陆令牌，即用户执行登出操作
     */
    @DELETE("login-tokens")
    Call<Void> logout();

    @GET("version")
    Call<VersionInfo> getVersionInfo(
            // 当前版本code
            @Query("version_code") int versionCode,
            // 当前操作系统的名称
            @Query("os_name") String osName
    );

    /**
     * 获取开单人所属站点的寄货历史记录
     */
    @GET("sites/{stationUUID}/sale-waybills")
    Call<List<SaleWayBill>> getSaleWaybills(
            @Path("stationUUID") String stationUUID,
            @Query("keyword") String keyword,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * areaDataUrl replaces the base URL and the query parameters are appended to it. The int flags
     * are sent as numbers, and the reply is parsed as a JSON array of string arrays.
     */
    @GET
    Call<List<List<String>>> getRegionCodes(
            // 行政区域数据地址
            @Url String areaDataUrl,
            @Query("parent_code") String parentCode,
            @Query("level") int level,
            @Query("compress") int compress,
            @Query("with_deleted") int withDeleted,
            @Query("with_oversea") int withOversea
    );

    /**
     * PUT sends the whole Customer, whereas updateSaleWaybill below uses PATCH.
     */
    @PUT("sites/{stationUUID}/customers/{customerUUID}")
    Call<Customer> updateCustomer(
            @Path("stationUUID") String stationUUID,
            @Path("customerUUID") String customerUUID,
            @Body Customer customer
    );

    @PUT("sites/{stationUUID}/waybills/{orderUUID}")
    Call<Order> updateOrder(
            @Path("stationUUID") String stationUUID,
            @Path("orderUUID") String orderUUID,
            @Body Order order
    );

    @PATCH("sites/{stationUUID}/sale-waybills/{saleWaybillUUID}")
    Call<SaleWayBill> updateSaleWaybill(
            @Path("stationUUID") String stationUUID,
            @Path("saleWaybillUUID") String saleWaybillUUID,
            @Body SaleWayBill order
    );

    /**
     * Call<Object> lets Gson parse any JSON reply into generic maps, lists and primitives without
     * a dedicated type.
     */
    @PATCH("sites/{stationUUID}/waybills/{orderUUID}/sign")
    Call<Object> signOrder(
            @Path("stationUUID") String stationUUID,
            @Path("orderUUID") String orderUUID,
            @Body SignInParams sign
    );

    /**
     * all is a boxed Boolean. Passing null omits the all parameter entirely, while true or false
     * is sent as text.
     */
    @GET("sites/{stationUUID}/customers")
    Call<List<Customer>> getCustomers(
            @Path("stationUUID") String stationUUID,
            @Query("keyword") String keyword,
            @Query("all") Boolean all,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    @FormUrlEncoded
    @PUT("login-password")
    Call<Void> resetPassword(
            @Field("phone") String phone,
            @Field("verification_code") String verificationCode,
            @Field("new_password") String newPassword
    );

    /**
     * keyword and type are Strings, so passing null for either drops it from the query.
     */
    @GET("sites/{stationUUID}/usual-addresses")
    Call<List<Contacts>> getContacts(
            @Path("stationUUID") String stationUUID,
            @Query("keyword") String keyword,
            @Query("type") String type,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    @FormUrlEncoded
    @POST("sites/{stationUUID}/usual-addresses")
    Call<Contacts> createContact(
            @Path("stationUUID") String stationUUID,
            @Field("name") String name,
            @Field("phone") String phone,
            @Field("address_code") String addressCode,
            @Field("address_detail") String detail,
            @Field("type") int valueType
    );

    @GET("me")
    Call<User> getCurrentUser();

    /**
     * The URL is used as given instead of the base URL; a relative value would be resolved against
     * the base URL.
     */
    @GET
    Call<AreaDataConfig> getAreaData(@Url String areaDataUrl);

    /**
     * 获取指定运单的详细信息
     */
    @GET("sites/{stationUUID}/waybills/{orderUUID}")
    Call<Order> getOrder(
            @Path("stationUUID") String stationUUID,
            @Path("orderUUID") String orderUUID
    );

    @GET("sites/{stationUUID}/waybills")
    Call<List<Order>> getOrders(
            @Path("stationUUID") String stationUUID,
            @Query("type") String type,
            @Query("keyword") String keyword,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    @POST("image-tokens")
    Call<ImageToken> getImageToken();

    @FormUrlEncoded
    @PUT("me")
    Call<User> updateUserName(
            @Field("name") String name
    );

    /**
     * PATCH with no body; the order UUID in the path alone selects the waybill.
     */
    @PATCH("sites/{stationUUID}/waybills/{orderUUID}/notice-delivery")
    Call<Order> noticeDelivery(
            @Path("stationUUID") String stationUUID,
            @Path("orderUUID") String orderUUID
    );

    /**
     * waybillUuid and type may be null to leave those filters out of the query.
     */
    @GET("sites/{stationUUID}/abnormal-problems")
    Call<List<Mibedex>> getAbnormities(
            @Path("stationUUID") String stationUUID,
            @Query("waybill_uuid") String waybillUuid,
            @Query("type") String type,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    @GET("configs")
    Call<Config> getConfig();

    @DELETE("sites/{stationUUID}/waybills/{orderUUID}")
    Call<Void> deleteOrder(
            @Path("stationUUID") String stationUUID,
            @Path("orderUUID") String orderUUID
    );

    @GET("current-user-sites")
    Call<List<Station>> getUserSites();

    @POST("sms")
    @FormUrlEncoded
    Call<Void> sendSms(
            @Field("phone") String phone,
            @Field("type") String type
    );

    @PATCH("sites/{stationUUID}/waybills/{orderUUID}/pay")
    Call<Order> payOrder(
            @Path("stationUUID") String stationUUID,
            @Path("orderUUID") String orderUUID
    );

    // 修改登录账户密码
    @FormUrlEncoded
    @PATCH("me/password")
    Call<Void> changePassword(
            @Field("old_password") String oldPassword,
            @Field("new_password") String newPassword
    );

    @GET("sites/{stationUUID}/abnormal-problems/waybills/{orderUUID}")
    Call<OrderInfo> getOrderInfo(
            @Path("stationUUID") String stationUUID,
            @Path("orderUUID") String orderUUID
    );

    @GET("sites/{stationUUID}/customers/{customerUUID}")
    Call<Customer> getCustomer(
            @Path("stationUUID") String stationUUID,
            @Path("customerUUID") String customerUUID
    );

    @GET("sites/{stationUUID}/waybills/{orderUUID}/records")
    Call<List<Trace>> getOrderTraces(
            @Path("stationUUID") String stationUUID,
            @Path("orderUUID") String orderUUID
    );

    /**
     * Holds the one cached DlmsApi. getInstance builds it lazily, while createApi builds a fresh
     * one on every call.
     */
    final class Factory {
        public static volatile DlmsApi instance;
        public static final Factory INSTANCE = new Factory();

        public final DlmsApi getInstance(Context context) {
            DlmsApi result = instance;
            // Double-checked locking on the volatile instance. The unlocked read skips the lock
            // after creation, and the second read inside the lock keeps two threads from both
            // creating an API. Only the first caller's context is used.
            if (result == null) {
                synchronized (this) {
                    result = instance;
                    if (result == null) {
                        result = instance = createApi(context);
                    }
                }
            }
            return result;
        }

        /**
         * Each call builds a new client and Retrofit, but all of them share the one
         * AuthInterceptor singleton. The last call therefore decides which base URL that
         * interceptor treats as the API server.
         */
        public final DlmsApi createApi(Context context) {
            HttpLoggingInterceptor log = new HttpLoggingInterceptor();
            // Level NONE keeps the logging interceptor in the chain but logs nothing.
            log.setLevel(HttpLoggingInterceptor.Level.NONE);
            Gson gson = GsonProvider.INSTANCE.getGson();


            // Auth is added before logging, so it runs first and the logger sees the rewritten
            // request with its added headers.
            AuthInterceptor authInterceptor = AuthInterceptor.companion.getInstance(context);
            // 转换请求,设置Content-type
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(authInterceptor)
                    .addInterceptor(log)
                    .build();

            // The dlms.api.url system property can override the default base URL. Retrofit rejects
            // a base URL whose path does not end in a slash, and every relative path above, such
            // as quotes/query, is appended to it.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("dlms.api.url", "https://api.example/app/logistics-api/v1/"))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
            // Must come after the build, because retrofit.baseUrl() is the parsed HttpUrl whose
            // host and port intercept compares against. Until this runs apiUrl is null, and any
            // request through the interceptor would throw a NullPointerException.
            authInterceptor.apiUrl = retrofit.baseUrl();
            return retrofit.create(DlmsApi.class);
        }
    }
}
