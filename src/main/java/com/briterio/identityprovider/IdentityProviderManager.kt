package com.briterio.identityprovider

import kotlin.reflect.KClass

/** The app's registered identity providers, highest priority first. */
object IdentityProviderManager {
    @Volatile
    var providers: List<IdentityProvider> = emptyList()
        private set

    /** Registers [provider] in place of a registered one of the same class. */
    @Synchronized
    fun register(provider: IdentityProvider) {
        providers = (providers.filter { it.javaClass != provider.javaClass } + provider).sortedByDescending { it.priority }
    }

    /** The provider of exactly that class, else one of a subclass of it. */
    fun get(kClass: KClass<out IdentityProvider>): IdentityProvider? =
        providers.firstOrNull { it.javaClass == kClass.java } ?: providers.firstOrNull { kClass.isInstance(it) }
}
