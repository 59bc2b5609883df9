/*
 * Collects JSON settings and factory lists and turns them into a JsonParser. create assembles one
 * combined factory list: the hierarchy factories reversed, then the plain factories reversed.
 * Three date adapter factories follow only when both the date style and the time style have been
 * changed from 2. The builder's own lists are passed on unchanged alongside that combined list.
 */
package unnamed;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.LongSerializationPolicy;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GsonBuilder {

    public Excluder excluder;
    public LongSerializationPolicy longSerializationPolicy;
    public FieldNamingStrategy fieldNamingPolicy;
    public final Map<Type, InstanceCreator<?>> instanceCreators;

    public int dateStyle;
    public boolean escapeHtmlChars;
    public int timeStyle;
    public final List<TypeAdapterFactory> factories;
    public final List<TypeAdapterFactory> hierarchyFactories;

    public GsonBuilder() {

        excluder = Excluder.DEFAULT;
        longSerializationPolicy = LongSerializationPolicy.DEFAULT;
        fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
        instanceCreators = new HashMap<>();
        hierarchyFactories = new ArrayList<>();
        factories = new ArrayList<>();

        // Both styles start at 2, which create treats as not set.
        dateStyle = 2;
        timeStyle = 2;
        escapeHtmlChars = true;
    }

    public JsonParser create() {

        int mHierarchyFactoryLen =this.hierarchyFactories.size();
        int mFactoryLen = this.factories.size();

        // Three extra slots leave room for the date factories; for example, 2 hierarchy factories
        // and 1 plain factory give a capacity of 6.
        int factoryLen= mHierarchyFactoryLen + mFactoryLen + 3;

        List<TypeAdapterFactory> mTypeAdapterType = new ArrayList<>(factoryLen);

        mTypeAdapterType.addAll(this.hierarchyFactories);
        // Reversing puts the last registered hierarchy factory first. The reverse runs before the
        // plain factories are added, so only the hierarchy entries are reordered here.
        Collections.reverse(mTypeAdapterType);

        List<TypeAdapterFactory> mFactories = this.factories;
        // Reversal works on a copy, so the builder's factories list keeps its registration order.
        List<TypeAdapterFactory> mCollTypeFactArrList = new ArrayList<>(mFactories);

        Collections.reverse(mCollTypeFactArrList);
        mTypeAdapterType.addAll(mCollTypeFactArrList);

        int mDateStyle = this.dateStyle;
        int mTimeStyle = this.timeStyle;

        // Both styles must differ from 2. A dateStyle of 1 with a timeStyle of 2 adds no date
        // factories, while 1 and 3 add all three.
        if (mDateStyle != 2 && mTimeStyle != 2) {

            // java.util.Date, java.sql.Timestamp and java.sql.Date each get their own factory,
            // built with the same two styles.
            DateTypeAdapterFactory dateTypeAf = new DateTypeAdapterFactory(java.util.Date.class, mDateStyle, mTimeStyle);

            DateTypeAdapterFactory timeTypeAf = new DateTypeAdapterFactory(java.sql.Timestamp.class, mDateStyle, mTimeStyle);

            DateTypeAdapterFactory sqlDateTypeAf = new DateTypeAdapterFactory(java.sql.Date.class, mDateStyle, mTimeStyle);

            TypeAdapter<Class> classAdapter = TypeAdapters.CLASS;

            mTypeAdapterType.add(
                    new SingleTypeAdapterFactory(Date.class, dateTypeAf)
            );
            mTypeAdapterType.add(
                            new SingleTypeAdapterFactory(Timestamp.class, timeTypeAf)
            );

            mTypeAdapterType.add(
                            new SingleTypeAdapterFactory(java.sql.Date.class, sqlDateTypeAf)
            );


        }

        return new JsonParser(
                this.excluder,
                fieldNamingPolicy, instanceCreators, false, false,
                false,
                this.escapeHtmlChars, false, false, false,
                this.longSerializationPolicy,
                null,
                this.dateStyle, this.timeStyle, hierarchyFactories, factories, mTypeAdapterType);
    }
}
