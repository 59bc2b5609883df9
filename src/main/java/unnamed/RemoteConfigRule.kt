/*
 * Parses a JSON object of keyword rules into one shared set held in the companion. loadRules
 * clears the set, then adds one rule per key whose value is an object with a non-empty "k" string;
 * getRules exposes the live set and copyRules a snapshot. Every accessor first asks CrashShield
 * whether the instance or class is shielded and returns null if so, and reports a thrown error to
 * CrashShield instead of propagating it.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

class RemoteConfigRule private constructor(private val key: String, private val keywords: List<String>, private val value: String) {

    fun getKeywords(): List<String?>? {
        if (CrashShield.isShielded(this)) return null
        return try {
            ArrayList(keywords)
        } catch (e: Throwable) {
            CrashShield.reportCrash(e, this)
            null
        }
    }

    fun getKey(): String? {
        if (CrashShield.isShielded(this)) return null
        return try {
            key
        } catch (e: Throwable) {
            CrashShield.reportCrash(e, this)
            null
        }
    }

    companion object {

        /**
         * CopyOnWriteArraySet lets readers iterate while loadRules rewrites it, at the cost of
         * copying the backing array on each add.
         */
        private val rules: MutableSet<RemoteConfigRule> = CopyOnWriteArraySet()

        @JvmStatic
        fun getRules(): MutableSet<RemoteConfigRule>? {
            if (CrashShield.isShielded(RemoteConfigRule::class.java)) return null
            return try {
                rules
            } catch (e: Throwable) {
                CrashShield.reportCrash(e, RemoteConfigRule::class.java)
                null
            }
        }

        @JvmStatic
        fun copyRules(): Set<RemoteConfigRule?>? {
            if (CrashShield.isShielded(RemoteConfigRule::class.java)) return null
            try {
                return HashSet(getRules()!!)
            } catch (e: Throwable) {
                CrashShield.reportCrash(e, RemoteConfigRule::class.java)
            }
            return null
        }

        // Each entry maps a rule key to an object with comma-separated keywords "k" and a value "v"
        @JvmStatic
        fun loadRules(rulesFromServer: String) {
            if (CrashShield.isShielded(RemoteConfigRule::class.java)) return
            try {
                // Clearing comes before parsing, so malformed JSON, whose JSONException is
                // swallowed below, leaves the set empty rather than holding the old rules.
                getRules()!!.clear()
                val fetchedRuleApp: JSONObject = JSONObject(rulesFromServer)

                val ruleKeys = fetchedRuleApp.keys()
                while (ruleKeys.hasNext()) {
                    val ruleKey = ruleKeys.next()
                    val rule = fetchedRuleApp.optJSONObject(ruleKey)
                    if (rule != null) {
                        val keywrds = rule.optString("k")
                        val v = rule.optString("v")
                        if (keywrds.isEmpty()) {
                            continue
                        }
                        // Example: {"a":{"k":"x,y","v":"1"}} gives a rule with key a, keywords [x,
                        // y] and value 1; split keeps empty pieces, so "x,,y" yields three
                        // keywords.
                        getRules()!!.add(RemoteConfigRule(ruleKey, keywrds.split(","), v))
                    }
                }
            } catch (e: JSONException) {
            } catch (e: Throwable) {
                CrashShield.reportCrash(e, RemoteConfigRule::class.java)
            }
        }
    }
}
