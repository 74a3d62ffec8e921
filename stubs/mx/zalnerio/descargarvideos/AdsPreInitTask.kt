// Stand-in for the ads pre-init step (mediation set-up of the ads SDK): nothing to prepare here.
package mx.zalnerio.descargarvideos

import kotlinx.coroutines.CoroutineScope

class AdsPreInitTask(private val controller: AppController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
