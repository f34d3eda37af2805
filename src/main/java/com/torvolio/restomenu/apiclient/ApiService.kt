/*
 * Declares the backend endpoints as Retrofit methods. Callers get an implementation from
 * APIclient.getClient().create and enqueue the returned Call, and APIclient's executor runs the
 * callback on the main thread. TV calls start with TokenApi, whose token then goes into the bearer
 * of the QR code, login and logout calls; admin calls cover accounts, businesses, languages and
 * screens. Paths have no leading slash, so Retrofit appends them to the base URL's path. A
 * RequestBody parameter is sent as the caller built it, content type included, while typed request
 * objects are written as JSON by the Gson converter.
 */
package com.torvolio.restomenu.apiclient

import com.torvolio.restomenu.ui.activity.auth.adminlogin.model.AdminLoginResponce
import com.torvolio.restomenu.ui.activity.auth.login.model.GetQrCodeApiResponse
import com.torvolio.restomenu.ui.activity.auth.login.model.LogOutResponse
import com.torvolio.restomenu.ui.activity.auth.login.model.LoginResponse
import com.torvolio.restomenu.ui.activity.auth.login.model.ScanQrCodeApiResponse
import com.torvolio.restomenu.ui.activity.auth.login.model.TokenResponse
import com.torvolio.restomenu.ui.activity.auth.register.model.AddBusinessRequest
import com.torvolio.restomenu.ui.activity.auth.register.model.AddScreen
import com.torvolio.restomenu.ui.activity.auth.register.model.CreateCustomerRequest
import com.torvolio.restomenu.ui.activity.auth.register.model.RegisterResponce
import com.torvolio.restomenu.ui.activity.auth.register.model.updateBusinessRequest
import com.torvolio.restomenu.ui.activity.home.business.model.AddBusinessResponce
import com.torvolio.restomenu.ui.activity.home.business.model.AddScreenResponce
import com.torvolio.restomenu.ui.activity.home.business.model.GetAllBusinessResponce
import com.torvolio.restomenu.ui.activity.home.business.model.GetAllLanguageResponce
import com.torvolio.restomenu.ui.activity.home.business.model.UpdateBusinessResponce
import com.torvolio.restomenu.ui.activity.home.home.model.GenerateNewCodeResponce
import com.torvolio.restomenu.ui.activity.home.home.model.GetAllScreenResponce
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The backend calls of the app. Every bearer is the whole Authorization value, "Bearer xyz".
 */
interface ApiService {

    // ---------------- TV ----------------

    // The body is {"userNameTKey": …, "passwordTKey": …}.
    @POST("api/token")
    fun TokenApi(@Body body: RequestBody): Call<TokenResponse>

    /**
     * A GET that sends nothing besides the Authorization header.
     */
    @GET("api/tv/qrcode")
    fun getQrCodeFromAPI(@Header("Authorization") bearer: String): Call<GetQrCodeApiResponse>

    /**
     * Retrofit URL-encodes qrCode and sends it as ?qrCode=…, so a code with reserved characters
     * reaches the server intact.
     */
    @GET("api/tv/qrcode/scan")
    fun scanQrCodeAPI(
        @Query("qrCode") qrCode: String,
        @Header("Authorization") bearer: String
    ): Call<ScanQrCodeApiResponse>

    // The body is a LoginDataModel as JSON.
    @POST("api/tv/login")
    fun loginApi(@Body body: RequestBody, @Header("Authorization") bearer: String): Call<LoginResponse>

    /**
     * screenId fills the path, so screen 12 posts to api/tv/screens/12/logout with no body.
     */
    @POST("api/tv/screens/{screenId}/logout")
    fun logoutScreenApi(
        @Path("screenId") screenId: Int,
        @Header("Authorization") bearer: String
    ): Call<LogOutResponse>

    // ---------------- Admin ----------------

    // A form body, so the password never lands in a URL.
    @FormUrlEncoded
    @POST("api/accounts/login")
    fun adminLoginApi(
        @Field("email") email: String,
        @Field("password") password: String,
        @Header("Authorization") bearer: String
    ): Call<AdminLoginResponce>

    /**
     * Posts to the accounts collection itself, whereas adminLoginApi posts form fields to its
     * login sub-path.
     */
    @POST("api/accounts")
    fun CreateCustomerApi(
        @Body request: CreateCustomerRequest,
        @Header("Authorization") bearer: String
    ): Call<RegisterResponce>

    /**
     * BusinessActivity passes the saved account_ID, so account 5 reads api/accounts/5/businesses.
     */
    @GET("api/accounts/{accountId}/businesses")
    fun getAllBusinessApi(
        @Path("accountId") accountId: Int,
        @Header("Authorization") bearer: String
    ): Call<GetAllBusinessResponce>

    /**
     * Takes no id, path parameter or body, only the bearer.
     */
    @GET("api/languages")
    fun getAllLanguageApi(@Header("Authorization") bearer: String): Call<GetAllLanguageResponce>

    /**
     * No id in the path; the whole business, logo bytes included, travels in the JSON body.
     */
    @POST("api/businesses")
    fun addBusinessApi(
        @Body request: AddBusinessRequest,
        @Header("Authorization") bearer: String
    ): Call<AddBusinessResponce>

    // The business to change is named by business_ID in the body.
    @PUT("api/businesses")
    fun updateBusinessApi(
        @Body request: updateBusinessRequest,
        @Header("Authorization") bearer: String
    ): Call<UpdateBusinessResponce>

    /**
     * businessId fills the path, so business 7 reads api/businesses/7/screens.
     */
    @GET("api/businesses/{businessId}/screens")
    fun getAllScreen(
        @Path("businessId") businessId: Int,
        @Header("Authorization") bearer: String
    ): Call<GetAllScreenResponce>

    /**
     * The path names no business, so the JSON body alone carries what the new screen belongs to.
     */
    @POST("api/screens")
    fun AddScreenApi(
        @Body request: AddScreen,
        @Header("Authorization") bearer: String
    ): Call<AddScreenResponce>

    /**
     * A POST with no body; only screenId in the path selects the screen.
     */
    @POST("api/screens/{screenId}/code")
    fun generateCodeApi(
        @Path("screenId") screenId: Int,
        @Header("Authorization") bearer: String
    ): Call<GenerateNewCodeResponce>
}
