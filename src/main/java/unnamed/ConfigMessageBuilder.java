/*
 * Builds a ConfigMessage2 through chained calls. Each mutator writes one field or list of the
 * message held in this.message through a static ConfigMessage2 method and returns this, and each
 * getter reads that same message directly. The constructors hand ConfigMessage2.defaultInstance()
 * to GeneratedBuilder as the starting point. The state all methods share is the inherited message
 * and the shared flag. Every mutator tests shared first, then calls copyMessage and clears the
 * flag, and only after that performs its write; getters never look at the flag.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ConfigMessageBuilder extends GeneratedBuilder<ConfigMessage2, ConfigMessageBuilder> implements MessageBuilderMarker {
    public final ConfigMessageBuilder addString(String string) {
        // The copy step comes before the write so that the write lands on whatever instance
        // copyMessage leaves in this.message. Clearing shared right afterwards means the branch
        // runs once, and later mutators skip it until something sets shared again.
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.addString(this.message, string);
        // Returning this lets calls chain. For example, in builder.addString("a").addLong(5L) with
        // shared set, the first call copies once; the second finds shared false and writes
        // directly.
        return this;
    }

    public final ConfigMessageBuilder addLong(long value) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.addLong(this.message, value);
        return this;
    }

    /**
     * Clearing a field is a write too, so clear methods take the same copy step as setters before
     * calling ConfigMessage2.
     */
    public final ConfigMessageBuilder clearRecordTitle() {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.clearRecordTitle(this.message);
        return this;
    }

    /**
     * Getters read this.message as it stands, without the copy step. They see every earlier write
     * from this builder and leave shared unchanged.
     */
    public final long getRecordStamp() {
        return this.message.getRecordStamp();
    }

    public final ConfigMessageBuilder setRecordSpan(long value) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.setRecordSpan(this.message, value);
        return this;
    }

    /**
     * Setting a boolean and clearing it (clearRecordFlag below) are two separate ConfigMessage2
     * methods, each reached through its own builder call.
     */
    public final ConfigMessageBuilder setRecordFlag(boolean value) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.setRecordFlag(this.message, value);
        return this;
    }

    public final ConfigMessageBuilder setRecordWindow(long value) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.setRecordWindow(this.message, value);
        return this;
    }

    public final ConfigMessageBuilder clearRecordWindow() {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.clearRecordWindow(this.message);
        return this;
    }

    public final ConfigMessageBuilder clearRecordFlag() {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.clearRecordFlag(this.message);
        return this;
    }

    public final ConfigMessageBuilder setRecordOffset(long value) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.setRecordOffset(this.message, value);
        return this;
    }

    public final ConfigMessageBuilder setRecordLabel(String string) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.setRecordLabel(this.message, string);
        return this;
    }

    public final ConfigMessageBuilder clearRecordOffset() {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.clearRecordOffset(this.message);
        return this;
    }

    public final ConfigMessageBuilder clearRecordLabel() {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.clearRecordLabel(this.message);
        return this;
    }

    public final ConfigMessageBuilder setRecordCount(long value) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.setRecordCount(this.message, value);
        return this;
    }

    /**
     * Integer and long setters pass the value through unchanged; no range is checked in this
     * class.
     */
    public final ConfigMessageBuilder setRecordIndex(int value) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.setRecordIndex(this.message, value);
        return this;
    }

    public final ConfigMessageBuilder setRecordSource(String string) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.setRecordSource(this.message, string);
        return this;
    }

    public final ConfigMessageBuilder clearRecordSource() {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.clearRecordSource(this.message);
        return this;
    }

    public final String getRecordSource() {
        return this.message.getRecordSource();
    }

    public final ConfigMessageBuilder setRecordTarget(String string) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.setRecordTarget(this.message, string);
        return this;
    }

    public final ConfigMessageBuilder setRecordEnabled(boolean value) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.setRecordEnabled(this.message, value);
        return this;
    }

    /**
     * The whole iterable goes to ConfigMessage2 in one call. The copy step therefore runs at most
     * once for the batch, not once per element, and any subtype of RecordEntryBase is accepted.
     */
    public final ConfigMessageBuilder addAllRecordEntries(Iterable<? extends RecordEntryBase> iterable) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.addAllRecordEntries(this.message, iterable);
        return this;
    }

    public final ConfigMessageBuilder clearRecordEntries() {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.clearRecordEntries(this.message);
        return this;
    }

    public final ConfigMessageBuilder clearRecordCount() {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.clearRecordCount(this.message);
        return this;
    }

    public final ConfigMessageBuilder setRecordKind(String string) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.setRecordKind(this.message, string);
        return this;
    }

    public final ConfigMessageBuilder setRecordLevel(int value) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.setRecordLevel(this.message, value);
        return this;
    }

    public final ConfigMessageBuilder clearRecordLevel() {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.clearRecordLevel(this.message);
        return this;
    }

    public final ConfigMessageBuilder setRecordLimit(long value) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.setRecordLimit(this.message, value);
        return this;
    }

    public final ConfigMessageBuilder setRecordBudget(long value) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.setRecordBudget(this.message, value);
        return this;
    }

    public final ConfigMessageBuilder clearRecordLocale() {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2 configMessage2 = this.message;
        throw null;
    }

    public final ConfigMessageBuilder clearRecordOwner() {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.clearRecordOwner(this.message);
        return this;
    }

    public final ConfigMessageBuilder setRecordOwner(int value) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.setRecordOwner(this.message, value);
        return this;
    }

    public final ConfigMessageBuilder setRecordHost(String string) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.setRecordHost(this.message, string);
        return this;
    }

    /**
     * The elements are boxed Integer values. None is inspected here; the iterable reaches
     * ConfigMessage2.addAllRecordCodes unchanged.
     */
    public final ConfigMessageBuilder addAllRecordCodes(Iterable<? extends Integer> iterable) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.addAllRecordCodes(this.message, iterable);
        return this;
    }

    public final ConfigMessageBuilder setRecordDelay(long value) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.setRecordDelay(this.message, value);
        return this;
    }

    public final ConfigMessageBuilder setRecordTimeout(long value) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.setRecordTimeout(this.message, value);
        return this;
    }

    public final String getRecordHost() {
        return this.message.getRecordHost();
    }

    public final ConfigMessageBuilder setRecordPath(String string) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.setRecordPath(this.message, string);
        return this;
    }

    public final ConfigMessageBuilder setRecordUri(String string) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.setRecordUri(this.message, string);
        return this;
    }

    /**
     * Callers get a read-only view, and any attempt to add, remove or set through it throws
     * UnsupportedOperationException. Changes to the entries must go through the add, set and clear
     * methods of this builder.
     */
    public final List<RecordEntry> getRecordEntriesList() {
        return Collections.unmodifiableList(((ConfigMessage2) this.message).getRecordEntriesList());
    }

    /**
     * getRecordEntriesCount and getRecordEntry read the same message, so a count taken here
     * matches the entries until the next mutator runs.
     */
    public final int getRecordEntriesCount() {
        return this.message.getRecordEntriesCount();
    }

    public final RecordEntry getRecordEntry(int index) {
        return this.message.getRecordEntry(index);
    }

    /**
     * build() is called on the nested builder after the copy step has already run. A null
     * recordEntryBuilder therefore throws NullPointerException with shared already cleared.
     */
    public final ConfigMessageBuilder setRecordEntry(int index, RecordEntryBuilder recordEntryBuilder) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.setRecordEntry(this.message, index, recordEntryBuilder.build());
        return this;
    }

    public final ConfigMessageBuilder clearRecordTimeout() {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.clearRecordTimeout(this.message);
        return this;
    }

    /**
     * Uses the same build() step as setRecordEntry, but appends the built entry instead of
     * replacing one at an index.
     */
    public final ConfigMessageBuilder addRecordEntry(RecordEntryBuilder recordEntryBuilder) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.addRecordEntry(this.message, recordEntryBuilder.build());
        return this;
    }

    public final ConfigMessageBuilder setRecordAlias(String string) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.setRecordAlias(this.message, string);
        return this;
    }

    /**
     * Items take RecordEntry elements, whereas addAllRecordEntries takes RecordEntryBase. The two
     * lists are written by different ConfigMessage2 methods.
     */
    public final ConfigMessageBuilder addAllRecordItems(Iterable<? extends RecordEntry> iterable) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.addAllRecordItems(this.message, iterable);
        return this;
    }

    public final ConfigMessageBuilder clearRecordItems() {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.clearRecordItems(this.message);
        return this;
    }

    public final ConfigMessageBuilder setRecordRoot(String string) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.setRecordRoot(this.message, string);
        return this;
    }

    /**
     * The index is forwarded unchecked, so how an out-of-range index is handled is decided by
     * ConfigMessage2.removeRecordItem.
     */
    public final ConfigMessageBuilder removeRecordItem(int index) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.removeRecordItem(this.message, index);
        return this;
    }

    /**
     * Applies the same read-only wrapping as getRecordEntriesList, here to the steps list.
     */
    public final List<RecordStep> getRecordStepsList() {
        return Collections.unmodifiableList(((ConfigMessage2) this.message).getRecordStepsList());
    }

    public final ConfigMessageBuilder setRecordVersion(String string) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.setRecordVersion(this.message, string);
        return this;
    }

    public final int getRecordStepsCount() {
        return this.message.getRecordStepsCount();
    }

    public final ConfigMessageBuilder setRecordRevision(int value) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.setRecordRevision(this.message, value);
        return this;
    }

    public final RecordStep getRecordStep(int index) {
        return this.message.getRecordStep(index);
    }

    public final ConfigMessageBuilder setRecordName(String string) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.setRecordName(this.message, string);
        return this;
    }

    /**
     * Unlike setRecordEntry, this takes an already built RecordStep rather than a builder, so no
     * build() call happens here.
     */
    public final ConfigMessageBuilder setRecordStep(int index, RecordStep recordStep) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.setRecordStep(this.message, index, recordStep);
        return this;
    }

    public final String getRecordTitle() {
        return this.message.getRecordTitle();
    }

    public final ConfigMessageBuilder addRecordStep(RecordStep recordStep) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.addRecordStep(this.message, recordStep);
        return this;
    }

    public final ConfigMessageBuilder setRecordSuffix(String string) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.setRecordSuffix(this.message, string);
        return this;
    }

    /**
     * Takes a TimestampBuilder, builds it, and adds the result through the same
     * ConfigMessage2.addRecordStep call that addRecordStep uses.
     */
    public final ConfigMessageBuilder addRecordStepBuilder(TimestampBuilder timestampBuilder) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.addRecordStep(this.message, timestampBuilder.build());
        return this;
    }

    public final ConfigMessageBuilder setRecordPrefix(String string) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.setRecordPrefix(this.message, string);
        return this;
    }

    public final ConfigMessageBuilder setRecordSize(int value) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.setRecordSize(this.message, value);
        return this;
    }

    public final ConfigMessageBuilder setRecordHeight(long value) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.setRecordHeight(this.message, value);
        return this;
    }

    public final ConfigMessageBuilder setRecordWidth(long value) {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.setRecordWidth(this.message, value);
        return this;
    }

    public final ConfigMessageBuilder clearRecordPrefix() {
        if (this.shared) {
            copyMessage();
            this.shared = false;
        }
        ConfigMessage2.clearRecordPrefix(this.message);
        return this;
    }

    public final long getRecordHeight() {
        return this.message.getRecordHeight();
    }

    /**
     * Starts from the default instance handed to GeneratedBuilder; no field is written until a
     * mutator runs.
     */
    public ConfigMessageBuilder(BuilderToken token) {
        super(ConfigMessage2.defaultInstance());
    }

    /**
     * Same starting point as the other constructor: ConfigMessage2.defaultInstance() goes to the
     * superclass.
     */
    public ConfigMessageBuilder() {
        super(ConfigMessage2.defaultInstance());
    }
}
