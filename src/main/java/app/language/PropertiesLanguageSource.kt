/*
 * Keeps the language in the OneSignal properties model; while no value is stored, reading falls
 * back to DeviceLanguageProvider's language without saving it.
 */
package app.language

import app.language.api.LanguageSource
import com.onesignal.user.internal.properties.PropertiesModelStore

class PropertiesLanguageSource(
    private val _propertiesModelStore: PropertiesModelStore,
) : LanguageSource {
    private val deviceLanguageProvider = DeviceLanguageProvider()

    override fun setLanguage(value: String) {
        _propertiesModelStore.model.language = value
    }

    override fun getLanguage(): String? =
        _propertiesModelStore.model.language ?: deviceLanguageProvider.language
}
