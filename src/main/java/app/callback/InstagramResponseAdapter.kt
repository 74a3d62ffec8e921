package app.callback

import com.google.gson.reflect.TypeToken
import mx.zalnerio.descargarvideos.models.storymodels.ModelInstagramResponse

/**
 * Binds TypeToken to ModelInstagramResponse and adds no members of its own.
 */
class InstagramResponseAdapter : TypeToken<ModelInstagramResponse>()
