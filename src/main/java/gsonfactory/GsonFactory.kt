package gsonfactory

import com.google.gson.GsonBuilder

/**
 * Builds the app's one Gson (GsonUtils, the Retrofit converter): Gson's defaults.
 */
object GsonFactory {

    @JvmStatic
    fun newBuilder() = Builder()

    class Builder {
        fun configure(): GsonBuilder = GsonBuilder()
    }
}
