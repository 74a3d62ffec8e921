package app.callback

import com.google.gson.reflect.TypeToken as aux_2
import mx.zalnerio.descargarvideos.models.storymodels.ModelInstagramResponse

/**
 * Fixes the nullable ModelInstagramResponse type argument and declares no members.
 */
class InstagramResponseCallback : aux_2<ModelInstagramResponse?>()
