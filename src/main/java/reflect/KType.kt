/*
 * Return type of a callable, exposing only annotations.
 */
package reflect

import kotlin.reflect.KAnnotatedElement as KAnnotated

interface KType : KAnnotated
