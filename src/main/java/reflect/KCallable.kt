package reflect

import kotlin.reflect.KAnnotatedElement as KAnnotated

/**
 * A function or property that can be inspected and invoked. [R] is the type returned by [call] and
 * [callBy]; [parameters] and [typeParameters] are untyped lists here.
 */
interface KCallable<out R> : KAnnotated {
    /**
     * The name of this callable as it was declared in the source code.
     */
    val name: String

    /**
     * The parameters of this callable.
     */
    val parameters: List<Any>

    /**
     * The return type of this callable.
     */
    val returnType: KType

    /**
     * Type parameters of this callable.
     */
    val typeParameters: List<Any>

    /**
     * Calls this callable with the specified [args].
     */
    fun call(vararg args: Any?): R

    /**
     * Calls this callable with the specified [args] map where the keys are the parameters of the callable
     * and the values are the arguments to be passed into the callable.
     */
    fun callBy(args: Map<Any, Any?>): R

    /**
     * The visibility of this callable, or null.
     */
    val visibility: KVisibility?

    /**
     * Returns true if this callable is `final`, that is, it can't be overridden in a subclass.
     */
    val isFinal: Boolean

    /**
     * Returns true if this callable is `open`, that is, it can be overridden in a subclass.
     */
    val isOpen: Boolean

    /**
     * Returns true if this callable is *abstract*, that is, it doesn't have the implementation and must be overridden in a subclass.
     */
    val isAbstract: Boolean

    /**
     * Returns true if this callable is *suspend*.
     */
    val isSuspend: Boolean
}
