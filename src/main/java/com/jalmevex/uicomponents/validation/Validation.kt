package com.jalmevex.uicomponents.validation

import unnamed.Filter

/**
 * The actions run when a check passes or fails. The first name of each group is the main one;
 * the others are the spellings its callers use.
 */
abstract class ValidationActions {
    private val passActions = mutableListOf<() -> Unit>()
    private val failActions = mutableListOf<() -> Unit>()

    fun onValid(action: () -> Unit) { passActions += action }
    fun onSuccess(action: () -> Unit) = onValid(action)
    fun doOnSuccess(action: () -> Unit) = onValid(action)
    fun success(action: () -> Unit) = onValid(action)
    fun ok(action: () -> Unit) = onValid(action)
    /** The other-person address form's only form-wide action, which moves on to the next step. */
    fun onFailed(action: () -> Unit) = onValid(action)

    fun onInvalid(action: () -> Unit) { failActions += action }
    fun onFailure(action: () -> Unit) = onInvalid(action)
    fun onError(action: () -> Unit) = onInvalid(action)
    fun doOnError(action: () -> Unit) = onInvalid(action)
    fun fail(action: () -> Unit) = onInvalid(action)
    fun onFail(action: () -> Unit) = onInvalid(action)
    fun onDone(action: () -> Unit) = onInvalid(action)
    fun whenInvalid(action: () -> Unit) = onInvalid(action)
    fun unless(action: () -> Unit) = onInvalid(action)

    /** Runs the pass or the fail actions and hands the result back. */
    internal fun report(valid: Boolean): Boolean {
        (if (valid) passActions else failActions).forEach { it() }
        return valid
    }
}

/**
 * A form: each field is declared with its value and rules, then [run] checks every field in order.
 * A failed rule runs its own actions and the field's; at the end the form's success actions run
 * when every rule passed, else its failure actions.
 */
class Validation : ValidationActions() {
    private val fields = mutableListOf<Builder>()

    fun field(value: Any?, block: Builder.() -> Unit) { fields += Builder(value).apply(block) }
    fun input(value: Any?, block: Builder.() -> Unit) = field(value, block)
    fun inputs(value: Any?, block: Builder.() -> Unit) = field(value, block)
    fun value(value: Any?, block: Builder.() -> Unit) = field(value, block)
    fun add(value: Any?, block: Builder.() -> Unit) = field(value, block)
    fun check(value: Any?, block: Builder.() -> Unit) = field(value, block)
    fun validate(value: Any?, block: Builder.() -> Unit) = field(value, block)
    fun validateField(value: Any?, block: Builder.() -> Unit) = field(value, block)
    fun validateValue(value: Any?, block: Builder.() -> Unit) = field(value, block)
    fun fieldIfValid(value: Any?, block: Builder.() -> Unit) = field(value, block)
    fun notNullAndBlank(value: Any?, block: Builder.() -> Unit) = field(value, block)

    /** Checks every field, none skipped, and returns whether all passed. */
    fun run(): Boolean = report(fields.map { it.evaluate() }.all { it })

    /** The actions of one group of rules. */
    open class FailureBuilder : ValidationActions()

    class RuleScope<T> : FailureBuilder()

    /** One field: its value and the groups of rules it must pass. */
    open class RuleBuilder internal constructor(private val value: Any?) : FailureBuilder() {
        private val checks = mutableListOf<Pair<List<Filter<*>>, FailureBuilder>>()

        protected fun addRules(rules: List<Filter<*>>, scope: RuleScope<Any?>.() -> Unit) {
            checks += rules to RuleScope<Any?>().apply(scope)
        }

        fun rules(rules: Array<Filter<Any?>>, scope: RuleScope<Any?>.() -> Unit) = addRules(rules.toList(), scope)

        fun rulesIf(condition: Boolean, rules: Array<Filter<Any?>>, scope: RuleScope<Any?>.() -> Unit) {
            if (condition) rules(rules, scope)
        }

        fun satisfies(rules: Array<Filter<Any?>>, scope: RuleScope<Any?>.() -> Unit = {}) = rules(rules, scope)

        /** A group fails when any of its rules fails; the field fails when any group fails. */
        internal fun evaluate(): Boolean =
            report(checks.map { (rules, scope) -> scope.report(rules.all { it.isValid(value) }) }.all { it })
    }

    class Builder internal constructor(value: Any?) : RuleBuilder(value) {
        @JvmName("rulesOf")
        fun rules(vararg rules: Filter<Any?>, scope: RuleScope<Any?>.() -> Unit = {}) = addRules(rules.toList(), scope)
        fun rule(vararg rules: Filter<Any?>, scope: RuleScope<Any?>.() -> Unit = {}) = addRules(rules.toList(), scope)
        fun check(vararg rules: Filter<Any?>, scope: RuleScope<Any?>.() -> Unit = {}) = addRules(rules.toList(), scope)
        /** The rules apply only when [condition] holds (an optional field is checked once it is filled). */
        fun checkWhen(condition: Filter<Any?>, vararg rules: Filter<Any?>, scope: RuleScope<Any?>.() -> Unit = {}) =
            addRules(listOf(Filter<Any?> { !condition.isValid(it) || rules.all { r -> r.isValid(it) } }), scope)
        fun against(vararg rules: Filter<Any?>, scope: RuleScope<Any?>.() -> Unit = {}) = addRules(rules.toList(), scope)
        fun isRequired(vararg rules: Filter<Any?>, scope: RuleScope<Any?>.() -> Unit = {}) = addRules(rules.toList(), scope)
        fun withRules(vararg rules: Filter<Any?>, scope: RuleScope<Any?>.() -> Unit = {}) = addRules(rules.toList(), scope)
        fun rulesWith(vararg rules: Filter<Any?>, scope: RuleScope<Any?>.() -> Unit = {}) = addRules(rules.toList(), scope)
        fun requireFilters(vararg rules: Filter<Any?>, scope: RuleScope<Any?>.() -> Unit = {}) = addRules(rules.toList(), scope)
        fun doIf(vararg rules: Filter<Any?>, scope: RuleScope<Any?>.() -> Unit = {}) = addRules(rules.toList(), scope)
        fun validation(vararg rules: Filter<Any?>, scope: RuleScope<Any?>.() -> Unit = {}) = addRules(rules.toList(), scope)
    }
}
