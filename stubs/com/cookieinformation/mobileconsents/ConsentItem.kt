// Stand-in for Cookie Information's Mobile Consents SDK, which is not served here. Written from the calls
// this app makes: a fixed consent solution of four categories, a small consent screen (ConsentActivity) and
// the choices stored in the app's preferences.
package com.cookieinformation.mobileconsents

import java.util.UUID

/** A consent category of the consent solution. */
class ConsentItem(val id: UUID, val type: Type, val title: String) {

    enum class Type {
        TypeNecessary,
        TypeFunctional,
        TypeStatistical,
        TypeMarketing
    }

    companion object {
        /** The categories of this app's consent solution; necessary cookies cannot be refused. */
        val categories: List<ConsentItem> = listOf(
            ConsentItem(idOf(Type.TypeNecessary), Type.TypeNecessary, "Necessary"),
            ConsentItem(idOf(Type.TypeFunctional), Type.TypeFunctional, "Functional"),
            ConsentItem(idOf(Type.TypeStatistical), Type.TypeStatistical, "Statistical"),
            ConsentItem(idOf(Type.TypeMarketing), Type.TypeMarketing, "Marketing")
        )

        private fun idOf(type: Type): UUID = UUID.nameUUIDFromBytes(type.name.toByteArray())
    }
}
