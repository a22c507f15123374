/*
 * Hands Retrofit's request and response body conversion to a GsonConverterFactory built around the
 * Gson passed to create, so type adapters registered on that Gson apply to every body.
 */
package pk.jalnonix.remote.client

import com.google.gson.Gson

import java.lang.reflect.Type

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit converter that reads and writes bodies with the app's configured Gson.
 */
class GsonCustomConverterFactory private constructor(gson: Gson) : Converter.Factory() {
    /**
     * Built once per factory; both overrides pass their arguments through unchanged, so the
     * converter for any type is whatever Gson's own factory returns.
     */
    private val gsonFactory = GsonConverterFactory.create(gson)

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        return gsonFactory.responseBodyConverter(type, annotations, retrofit)
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        return gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }

    companion object {
        /**
         * The constructor is private, so create is the only way in; JvmStatic lets Java callers
         * write GsonCustomConverterFactory.create(gson).
         */
        @JvmStatic
        fun create(gson: Gson): GsonCustomConverterFactory {
            return GsonCustomConverterFactory(gson)
        }
    }
}
