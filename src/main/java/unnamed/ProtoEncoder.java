/*
 * Serializes a ClientInfo into bytes, either as UTF-8 JSON text or through a table of per-class
 * encoders that write to a byte stream. Each encode call first resets the shared config builder
 * and stores a new ResultConfig into client.settings, and only then wraps client in a
 * GogNanoStreamProvider, so the message is built after the settings change. The encoder tables
 * come from EncoderConfigurator.INSTANCE on every call. Both client and the config builder are
 * changed by each call and kept between calls.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public final class ProtoEncoder {
    public final int encodingFlags;
    public final ClientInfo client;
    public ResultConfigBuilder config = new ResultConfigBuilder();

    public ProtoEncoder(ClientInfo client, int encodingFlags) {
        this.client = client;
        ProtoInitializer.getVersion();
        this.encodingFlags = encodingFlags;
    }

    /**
     * flags picks the format: 1 == (1 ^ flags) is true only for 0, since 1 ^ 0 is 1, while 1 ^ 1
     * is 0 and 1 ^ 2 is 3. Any nonzero flags takes the encoder-table branch.
     */
    public final byte[] encode(int flags, boolean optimized) {
        ResultConfigBuilder configBuilder = this.config;
        // JSON output is used only for flags == 0
        configBuilder.jsonEncoding = 1 == (1 ^ flags);

        configBuilder.enabled = Boolean.FALSE;

        ResultConfigBuilder resultConfigBuilder = this.config;

        this.client.settings = new ResultConfig(resultConfigBuilder);

        ProtoInitializer.getVersion();
        if (flags == 0) {
            GogNanoStreamProvider nanoMessage = new GogNanoStreamProvider(client);

            TypeAdapterRegistry jsonEncoderBuilder = new TypeAdapterRegistry();
            EncoderConfigurator encoderConfigurator = (EncoderConfigurator) EncoderConfigurator.INSTANCE;
            encoderConfigurator.configure(jsonEncoderBuilder);
            // Forced on after configuration, so null values are written rather than skipped.
            jsonEncoderBuilder.serializeNulls = true;
            StringWriter writer = new StringWriter();
            // An IOException during writing is ignored, so whatever text the writer already holds
            // is still returned.
            try {
                Map valueSerializers = jsonEncoderBuilder.valueSerializers;
                Map objectSerializers = jsonEncoderBuilder.objectSerializers;
                u27<Object> defaultSerializer = jsonEncoderBuilder.defaultSerializer;
                boolean serializeNulls = jsonEncoderBuilder.serializeNulls;
                JsonEncoder jsonEncoder = new JsonEncoder(writer, valueSerializers, objectSerializers, defaultSerializer, serializeNulls);
                jsonEncoder.writeValue(nanoMessage, false);
                jsonEncoder.finish();
                jsonEncoder.out.flush();
            } catch (IOException ignored) {
            }
            try {
                String string = writer.toString();
                return string.getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset that every Java platform must support, so this exception is
                // not expected.
                throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
            }
        } else {
            ClientInfo clientInfo = this.client;

            GogNanoStreamProvider nanoMessage = new GogNanoStreamProvider(clientInfo);
            EncoderConfigurator encoderConfigurator = (EncoderConfigurator) EncoderConfigurator.INSTANCE;
            EncoderMaps encoderMap = new EncoderMaps();

            encoderConfigurator.configure(encoderMap);
            Map valueEncoders = encoderMap.valueEncoders;
            // The configured maps are copied into new HashMaps before they are handed to the
            // encoding context.
            HashMap valueEncoderMap = new HashMap<>(valueEncoders);
            Map objectEncoders = encoderMap.objectEncoders;

            HashMap objectEncoderMap = new HashMap<>(objectEncoders);
            u27 defaultEncoder = encoderMap.defaultEncoder;

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            try {
                EncodingContext protoEncoderContext = new EncodingContext(outputStream, valueEncoderMap, objectEncoderMap, defaultEncoder);
                Class<? extends GogNanoStreamProvider> aClass = nanoMessage.getClass();
                // The lookup uses the exact runtime class of the provider; when there is no entry,
                // an EncodingException names that class.
                s27 valueEncoder = (u27) valueEncoderMap.get(aClass);
                if (valueEncoder != null) {
                    valueEncoder.a(nanoMessage, protoEncoderContext);
                } else {
                    String valueOf = String.valueOf(nanoMessage.getClass());

                    valueOf.length();
                    // The capacity is the class text length plus 15, the length of the "No encoder
                    // for " prefix.
                    StringBuilder base = new StringBuilder((valueOf.length() + 15));
                    base.append("No encoder for ");
                    base.append(valueOf);
                    String errorMessage = base.toString();
                    throw new EncodingException(errorMessage);
                }
            } catch (IOException e) {
            }
            // IOExceptions from encoding are ignored, so the bytes written up to the failure are
            // returned.
            return outputStream.toByteArray();
        }
    }
}
