/*
 * Holds an Android application Context together with an optional supplier of hermetic file
 * overrides, and builds equals, hashCode and toString from both. equals accepts any
 * FlagsContextBase and compares through its getters, so an instance of another subclass with
 * matching values counts as equal.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.measurement.zzhz;

import javax.annotation.Nullable;

public final class FlagsContext extends FlagsContextBase {
    public final Context appContext;
    public final @Nullable Supplier<zzhz<HermeticFileOverride>> hermeticFileOverrides;

    public FlagsContext(Context appContext, @Nullable Supplier<zzhz<HermeticFileOverride>> hermeticFileOverrides) {
        this.appContext = appContext;
        this.hermeticFileOverrides = hermeticFileOverrides;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof FlagsContextBase)) {
            return false;
        }
        FlagsContextBase that = (FlagsContextBase) object;
        // The context is compared first, through this.appContext.equals, so a null appContext
        // makes equals throw NullPointerException.
        if (this.appContext.equals(that.getAppContext())) {
            Supplier<zzhz<HermeticFileOverride>> supplier = this.hermeticFileOverrides;
            // A null supplier equals only a null supplier; otherwise the supplier's own equals
            // decides.
            if (supplier == null) {
                if (that.getHermeticFileOverrides() == null) {
                    return true;
                }
                return false;
            } else if (supplier.equals(that.getHermeticFileOverrides())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The context hash is XORed with 1000003 and multiplied by it, then XORed with the
        // supplier hash. A null supplier contributes 0, matching the null rule in equals.
        int hash = (this.appContext.hashCode() ^ 1000003) * 1000003;
        Supplier<zzhz<HermeticFileOverride>> supplier = this.hermeticFileOverrides;
        return hash ^ (supplier == null ? 0 : supplier.hashCode());
    }

    @Override
    public final String toString() {
        String contextText = String.valueOf(this.appContext);
        String overridesText = String.valueOf(this.hermeticFileOverrides);
        // The capacity adds 46 characters of fixed text: 21 for "FlagsContext{context=", 24 for ",
        // hermeticFileOverrides=" and 1 for the closing brace.
        StringBuilder builder = new StringBuilder(contextText.length() + 46 + overridesText.length());
        Helpers.appendAll(builder, "FlagsContext{context=", contextText, ", hermeticFileOverrides=", overridesText);
        return builder.append("}").toString();
    }

    @Override
    public final Context getAppContext() {
        return this.appContext;
    }

    @Override
    public final @Nullable Supplier<zzhz<HermeticFileOverride>> getHermeticFileOverrides() {
        return this.hermeticFileOverrides;
    }
}
