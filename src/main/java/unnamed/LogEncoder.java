/*
 * Serializes a scan session into a log payload and hands it to a transport. The constructor
 * resolves a transport factory for l82.g, always builds a proto sender, and builds a JSON sender
 * only when l82.f supports json. encodeLogRecord writes the chosen format onto the session, wraps
 * it as a bw3 request and encodes it. Config value 0 gives UTF-8 JSON and other values go through
 * the pp3 encoders. onEvent picks the sender by the same config value.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public final class LogEncoder implements EventListener2 {
    public final ConfigSwitch config;
    /**
     * Null when json is unsupported; JSON-mode records are then skipped.
     */
    public s37 jsonEncoder;
    public final s37 protoEncoder;

    public LogEncoder(Context context, ConfigSwitch configSwitch) {
        s37 jsonProvider;
        this.config = configSwitch;
        l82 destination = l82.g;
        s92.b(context);
        h82 transportFactory = s92.a().c(destination);
        // The JSON sender exists only when l82.f holds an entry equal to d82("json").
        if (l82.f.contains(new d82("json"))) {
            jsonProvider = new vw6(new ry3(transportFactory));
        } else {
            jsonProvider = null;
        }
        this.jsonEncoder = jsonProvider;
        this.protoEncoder = new vw6(new sy3(transportFactory));
    }

    public static PrioritizedEvent encodeLogRecord(ConfigSwitch configSwitch, ScanSession scanSession) {
        byte[] bytes;
        int encoding = configSwitch.a();
        boolean isJson = true;
        // encoding ^ 1 equals 1 only when encoding is 0, so isJson is true for 0. For 1 it yields
        // 0 and for 2 it yields 3, both false.
        if (1 != (encoding ^ 1)) {
            isJson = false;
        }
        // These are set before ScanOptions is built from the cache on the following line.
        scanSession.cache.i = isJson;
        scanSession.cache.g = Boolean.FALSE;
        scanSession.config.a = new ScanOptions(scanSession.cache);
        String failureMessage = "Failed to covert logging to UTF-8 byte array";
        xy3.a();
        bw3 logRequest = new bw3(scanSession.config);
        // Config value 0 takes the JSON path; any other value takes the pp3 path.
        if (encoding == 0) {
            TypeAdapterRegistry registry = new TypeAdapterRegistry();
            ((su3) su3.a).a(registry);
            // Nulls are written out rather than omitted in the JSON text.
            registry.serializeNulls = true;
            StringWriter stringWriter = new StringWriter();
            try {
                Map map = registry.valueSerializers;
                Map map2 = registry.objectSerializers;
                u27<Object> valueEncoder = registry.defaultSerializer;
                boolean serializeNulls = registry.serializeNulls;
                f37 jsonContext = new f37(stringWriter, map, map2, valueEncoder, serializeNulls);
                // The request is written, then i() and the flush of writer b run, so the
                // StringWriter holds the text before it is read.
                jsonContext.g(logRequest, false);
                jsonContext.i();
                jsonContext.b.flush();
            } catch (IOException ignored) {
                // Write failures are ignored.
            }
            try {
                // An unsupported charset surfaces as an unchecked UnsupportedOperationException
                // carrying the cause.
                bytes = stringWriter.toString().getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
                throw new UnsupportedOperationException(failureMessage, e);
            }
        } else {
            pp3 builder = new pp3();
            ((su3) su3.a).a(builder);
            // The encoder maps are copied into new HashMaps before np3 receives them.
            HashMap hashMap = new HashMap(builder.a);
            HashMap hashMap2 = new HashMap(builder.b);
            u27 valueEncoder2 = builder.c;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                np3 encoderContext = new np3(byteArrayOutputStream, hashMap, hashMap2, valueEncoder2);
                // The encoder is looked up by the request's exact runtime class. If none is
                // registered, an EncodingException naming that class is thrown.
                u27 valueEncoder3 = (u27) hashMap.get(logRequest.getClass());
                if (valueEncoder3 == null) {
                    String valueOf = String.valueOf(logRequest.getClass());
                    // The capacity is the class text plus 15, the length of "No encoder for ".
                    StringBuilder sb = new StringBuilder(valueOf.length() + 15);
                    sb.append("No encoder for ");
                    sb.append(valueOf);
                    throw new EncodingException(sb.toString());
                }
                valueEncoder3.a(logRequest, encoderContext);
            } catch (IOException ignored) {
                // Write failures are ignored.
            }
            // Whatever reached the stream before any IOException becomes the payload.
            bytes = byteArrayOutputStream.toByteArray();
        }
        // Both formats are sent as low-priority events.
        return PrioritizedEvent.lowPriority(bytes);
    }

    @Override
    public final void onEvent(ScanSession logRecord) {
        // config.a() is read again here, separately from the read inside encodeLogRecord.
        if (this.config.a() == 0) {
            s37 provider = this.jsonEncoder;
            // Without a JSON sender the record is dropped before any encoding.
            if (provider != null) {
                ((g82) provider.get()).a(encodeLogRecord(this.config, logRecord));
                return;
            }
            return;
        }
        ((g82) this.protoEncoder.get()).a(encodeLogRecord(this.config, logRecord));
    }
}
