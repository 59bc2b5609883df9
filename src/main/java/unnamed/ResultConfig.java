/*
 * Immutable holder for eleven values copied from a ResultConfigBuilder once, in the constructor.
 * The boxed Boolean and Integer fields can hold null, so callers must check before unboxing.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_common.zzbm;

public final class ResultConfig {
    public final String name;
    public final String title;
    public final String description;
    public final String code;
    public final zzbm format;
    public final String source;
    public final Boolean enabled;
    public final Boolean visible;
    public final Boolean required;
    public final Integer minWidth;
    public final Integer maxWidth;

    /**
     * Later changes to the builder don't reach this object, though the format object is the same
     * reference the builder holds.
     */
    public ResultConfig(ResultConfigBuilder builder) {
        this.name = builder.name;
        this.title = builder.title;
        this.description = builder.description;
        this.code = builder.code;
        this.format = builder.format;
        this.source = builder.source;
        this.enabled = builder.enabled;
        this.visible = builder.visible;
        this.required = builder.required;
        this.minWidth = builder.minWidth;
        this.maxWidth = builder.maxWidth;
    }
}
