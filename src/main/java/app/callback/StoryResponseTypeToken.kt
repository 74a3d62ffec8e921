package app.callback

import app.json.BaseResponseCallback
import mx.zalnerio.descargarvideos.models.storymodels.ModelInstagramResponse

internal class StoryResponseTypeToken :
    BaseResponseCallback<ModelInstagramResponse?>()
