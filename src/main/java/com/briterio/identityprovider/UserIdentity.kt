package com.briterio.identityprovider

/** Who is signed in, and through which provider ([identityProvider]). */
data class UserIdentity(
    val identityProvider: String,
    val id: String?,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val metadata: Map<String, String?>? = null
)
