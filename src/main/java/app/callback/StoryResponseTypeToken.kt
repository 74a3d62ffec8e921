package app.callback

import com.google.gson.reflect.TypeToken as BaseResponseCallback
import mx.zalnerio.descargarvideos.models.storymodels.ModelInstagramResponse

internal class StoryResponseTypeToken :
    BaseResponseCallback<ModelInstagramResponse?>()
