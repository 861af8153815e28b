package network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

/**
 * The app's server: its config, for the config id and the X-BUNDLE and X-LANGUAGE headers.
 */
interface ApiService {
    /**
     * The id goes into the path, and the headers are sent as given with each call.
     */
    @GET("config/{id}")
    fun getConfig(@Path("id") id: String, @HeaderMap headers: Map<String, String>): Call<ResponseBody?>
}
