/*
 * Declares Retrofit endpoints that take their target through @Url, resolved against the base URL
 * the caller passes to Retrofit, and return RxJava Observables. getData yields the raw body, while
 * the other endpoints parse the reply into a Gson JsonObject.
 */
package com.norvalix.house.net

import com.google.gson.JsonObject
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Url

interface MHService {

    @GET
    fun getData(@Url url: String): Observable<ResponseBody>

    @POST
    @FormUrlEncoded
    fun postData(@Url url: String, @FieldMap requestMap: MutableMap<String,String>): Observable<JsonObject>

    @PUT
    fun putData(@Url url:String, @Body userinfo: RequestBody):Observable<JsonObject>

    /**
     * Uses the generic HTTP annotation because Retrofit's DELETE shorthand cannot carry the
     * form-encoded field body.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", hasBody = true)
    fun deleteData(@Url url: String, @FieldMap requestMap: MutableMap<String,String>): Observable<JsonObject>

    @Multipart
    @POST
    fun updateFile(@Url url:String,@Part data:MultipartBody.Part) : Observable<JsonObject>

    companion object {

        const val BASE_URL = "http://api.example/"
    }
}
