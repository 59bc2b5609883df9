/*
 * Holds a message as serialized bytes, as a parsed message, or both, in volatile fields that are
 * filled lazily. getBytes serializes the message on first use and caches the result under the
 * instance lock. setMessageIfAbsent stores a message only once and also resets the cached bytes.
 * equals compares messages when either side has one, otherwise it compares bytes.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzjb;
import com.google.android.gms.internal.measurement.zzjd;
import com.google.android.gms.internal.measurement.zzkn;

public class LazyMessageHolder {
    public volatile zzjd lazyBytes;
    public volatile MessageLiteValue lazyMessage;

    static {
        // Forces ExtensionRegistry to initialize when this class loads.
        ExtensionRegistry.getInstance();
    }

    public final int getSerializedSize() {
        // Cached bytes win over the message; with neither set, the size is 0.
        if (this.lazyBytes != null) {
            return ((zzjb) this.lazyBytes).zza.length;
        }
        if (this.lazyMessage != null) {
            return this.lazyMessage.getSerializedSize();
        }
        return 0;
    }

    public final void setMessageIfAbsent(MessageLiteValue messageLiteValue) {
        // Double-checked locking: the unlocked check is the fast path, and the check inside the
        // lock keeps two threads from both installing a message.
        if (this.lazyMessage == null) {
            synchronized (this) {
                if (this.lazyMessage == null) {
                    try {
                        if (false) {
                            throw (zzkn) null;
                        }
                        this.lazyMessage = messageLiteValue;
                        // Setting the message also replaces any cached bytes with zzjd.a.
                        this.lazyBytes = zzjd.a;
                    } catch (zzkn e) {
                        this.lazyMessage = messageLiteValue;
                        this.lazyBytes = zzjd.a;
                    }
                }
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyMessageHolder)) {
            return false;
        }
        LazyMessageHolder lazyMessageHolder = (LazyMessageHolder) obj;
        MessageLiteValueOrBuilder messageLiteValue = this.lazyMessage;
        MessageLiteValueOrBuilder messageLiteValue2 = lazyMessageHolder.lazyMessage;
        // If only one side holds a message, the other side is given that message type's default
        // instance. This mutates the other holder, or this one, before comparing.
        if (messageLiteValue != null || messageLiteValue2 != null) {
            if (messageLiteValue != null && messageLiteValue2 != null) {
                return messageLiteValue.equals(messageLiteValue2);
            }
            if (messageLiteValue != null) {
                lazyMessageHolder.setMessageIfAbsent(messageLiteValue.getDefaultInstanceForType());
                return messageLiteValue.equals(lazyMessageHolder.lazyMessage);
            }
            setMessageIfAbsent(messageLiteValue2.getDefaultInstanceForType());
            return this.lazyMessage.equals(messageLiteValue2);
        }
        // With no message on either side, the comparison falls back to the bytes, and getBytes may
        // cache zzjd.a on both holders.
        return getBytes().equals(lazyMessageHolder.getBytes());
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals whichever form a holder carries, at the
        // cost of every holder colliding.
        return 1;
    }

    public final zzjd getBytes() {
        if (this.lazyBytes != null) {
            return this.lazyBytes;
        }
        synchronized (this) {
            if (this.lazyBytes != null) {
                zzjd bytes = this.lazyBytes;
                return bytes;
            }
            // With no message to serialize, zzjd.a is cached and returned.
            if (this.lazyMessage == null) {
                this.lazyBytes = zzjd.a;
            } else {
                this.lazyBytes = this.lazyMessage.toByteString();
            }
            return this.lazyBytes;
        }
    }
}
