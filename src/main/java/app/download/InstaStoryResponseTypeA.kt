/*
 * Subclassing TypeToken keeps ModelInstagramResponse's full type at runtime for Gson parsing.
 */
package app.download

import com.google.gson.reflect.TypeToken

import mx.zalnerio.descargarvideos.models.storymodels.ModelInstagramResponse

class InstaStoryResponseTypeA : TypeToken<ModelInstagramResponse>()
