package app.callback

import com.google.gson.reflect.TypeToken as aux_2
import mx.zalnerio.descargarvideos.models.storymodels.ModelInstagramResponse

/**
 * Binds aux_2 to ModelInstagramResponse and adds no members of its own.
 */
class InstagramResponseAdapter : aux_2<ModelInstagramResponse>()
