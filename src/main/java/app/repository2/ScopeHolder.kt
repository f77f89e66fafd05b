/*
 * Takes a coroutine scope, imported as ScopeOwner, as a constructor argument.
 */
package app.repository2

import kotlinx.coroutines.CoroutineScope as ScopeOwner

class ScopeHolder(scope: ScopeOwner)
