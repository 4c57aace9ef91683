package app.login

import ev.f_2
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import uy.y_2
import yy.d_2
import yy.o_2
import yy.u_2

/**
 * Every method takes the full target address as its first argument, and all methods share the same
 * response type.
 */
interface HttpApi {

    @o_2
    fun postJson(@yy.y_2 uri: String, @yy.a_2 body: Map<String, @JvmSuppressWildcards Any>): f_2<y_2<ResponseBody>>

    @yy.f_2
    operator fun get(@yy.y_2 url: String, @u_2 params: Map<String, @JvmSuppressWildcards Any>): f_2<y_2<ResponseBody>>

    @yy.e_2
    @o_2
    fun postForm(@yy.y_2 uri: String, @d_2 map: Map<String, @JvmSuppressWildcards Any>): f_2<y_2<ResponseBody>>


    @yy.l_2
    @o_2
    fun uploadMultipart(@yy.y_2 uri: String, @yy.j_2 map: Map<String, @JvmSuppressWildcards String>, @yy.q_2 parts: List<MultipartBody.Part>): f_2<y_2<ResponseBody>>
}
