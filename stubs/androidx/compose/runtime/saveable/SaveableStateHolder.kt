/*
 * Stand-in for Compose's saveable state holder: the saved states it keeps, by key.
 */
package androidx.compose.runtime.saveable

class SaveableStateHolderImpl(val savedStates: MutableMap<Any, Map<String, List<Any?>>> = LinkedHashMap())
