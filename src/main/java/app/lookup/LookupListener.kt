package app.lookup

import kotlin.reflect.jvm.internal.impl.incremental.components.Position
import kotlin.reflect.jvm.internal.impl.incremental.components.ScopeKind

interface LookupListener {
    fun isEnabled(): Boolean

    object NoOpLookupListener : LookupListener {
        override fun isEnabled(): Boolean = false

        override fun recordLookup(
            filePath: String,
            position: Position,
            scopeFqName: String,
            scopeKind: ScopeKind,
            name: String,
        ) = Unit
    }

    fun recordLookup(
        filePath: String,
        position: Position,
        scopeFqName: String,
        scopeKind: ScopeKind,
        name: String,
    )
}
