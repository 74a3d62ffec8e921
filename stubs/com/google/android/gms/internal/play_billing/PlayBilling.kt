// Stand-in declarations: names that only the library roles merged into app/media/TaskWrapper.kt use (nothing constructs those roles); they carry no behaviour.
package com.google.android.gms.internal.play_billing

class zzjz
class zzkd
class zzku
class zzlq

class zzlk {
    fun zzo(context: zzku) {
    }

    fun zza(event: zzjz) {
    }

    fun zzm(result: zzkd) {
    }

    fun zzp(state: zzlq) {
    }

    fun zzf(): Any = this

    companion object {
        @JvmStatic
        fun zzc(): zzlk = zzlk()
    }
}

object zze {
    @JvmStatic
    fun zzm(tag: String, message: String, th: Throwable) {
    }
}
