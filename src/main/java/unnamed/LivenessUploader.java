/*
 * Uploads a PNG image for liveness checking once environment settings arrive. onSuccess takes the
 * liveness URL from the environment model and builds a client with 60-second timeouts. It wraps
 * the image bytes as one multipart part named media and posts it with authorization and
 * correlation headers. A successful reply is parsed by Gson into a map and turned into an
 * OzLivenessResponseModel for the success listener. A failed reply or any exception goes to
 * onError.
 */
package unnamed;

import com.evnefen.environment.EvnefenEnvironment;
import com.google.gson.Gson;
import com.evnefen.livenessdetection.EvnefenLivenessDetection;
import com.evnefen.livenessdetection.models.networkingModels.OzLivenessResponseModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okio.ByteString;

public  final class LivenessUploader implements EvnefenEnvironment.OnSuccessListener {
    public final LivenessUploadCallbacks callback;
    public final byte[] imageBytes;
    public final String authToken;

    public LivenessUploader(LivenessUploadCallbacks callback, byte[] imageBytes, String authToken) {
        this.callback = callback;
        this.imageBytes = imageBytes;
        this.authToken = authToken;
    }

    @Override
    public final void onSuccess(EnvironmentModel obj) {
        LivenessUploadCallbacks callback = this.callback;
        byte[] imageBytes =this.imageBytes;
        String authToken = this.authToken;

        // This check sits outside the try block, so a null callback throws NullPointerException to
        // the caller instead of reaching onError, which needs the callback anyway.
        Objects.requireNonNull(callback);

        try {
            String imageURL = obj.livenessUrl;
            HttpClient httpClient = new HttpClient();
            HttpClient.Builder httpClientbuilder = new HttpClient.Builder(httpClient);
            httpClientbuilder.connectTimeout((long)60, TimeUnit.SECONDS);
            httpClientbuilder.readTimeout((long)60, TimeUnit.SECONDS);
            httpClientbuilder.writeTimeout((long)60, TimeUnit.SECONDS);
            HttpClient client = new HttpClient(httpClientbuilder);
            String boundary = UUID.randomUUID().toString();
            BodyType defaultType = MultipartRequestBody.DEFAULT_TYPE;
            ArrayList<MultipartRequestBody.FormPart> parts = new ArrayList<>();
            ByteString boundaryByteString = ByteString.encodeUtf8(boundary);
            BodyType contentType = MultipartRequestBody.FORM_TYPE;
            Objects.requireNonNull(contentType, "type == null");
            // The body type must have the multipart major type; otherwise the
            // IllegalArgumentException is caught below and passed to onError.
            if (!contentType.type.equals("multipart")) {
                throw new IllegalArgumentException("multipart != " + contentType);
            } else {
                BodyType mediaType = BodyType.parse("image/*png");
                HttpBody requestBody = HttpBody.create(mediaType, imageBytes);
                MultipartRequestBody.FormPart part = ((MultipartRequestBody.FormPart) null).createFormPart("media", "filename.png", requestBody);
                parts.add(part);
                if (parts.isEmpty()) {
                    throw new IllegalStateException("Multipart body must have at least one part.");
                } else {
                    MultipartRequestBody multipartBody = new MultipartRequestBody(boundaryByteString, contentType, parts);
                    HttpRequest.Builder RequestBuilder = new HttpRequest.Builder();
                    RequestBuilder.headers.add("Authorization", authToken);
                    RequestBuilder.headers.add("AccessKey", "");
                    RequestBuilder.headers.add("LivenessProviders", "2");
                    // The correlation ID is read from the shared liveness detection instance's
                    // configuration; if that lookup throws, the error also ends up in onError.
                    RequestBuilder.headers.add("CorrelationID", EvnefenLivenessDetection.getBuiltInstance().getConfiguration().correlationID);
                    RequestBuilder.url(imageURL);
                    RequestBuilder.method("POST", multipartBody);
                    HttpReply response = client.newCall(RequestBuilder.build()).execute();
                    // Only a successful status reaches the JSON parser; any other reply sends its
                    // status message to onError.
                    if(response.isSuccessful()){
                        String responseData = response.body.string();
                        // MapTypeToken supplies the Type that makes Gson read the body as a Map,
                        // which fromJsonMap then turns into the model.
                        Type listType = new MapTypeToken().getType();
                        Gson gson = new Gson();
                        Map map = (Map)gson.fromJson(responseData, listType);
                        OzLivenessResponseModel objResponse = OzLivenessResponseModel.fromJsonMap(map);
                        LivenessUploadCallbacks.SuccessListener success = callback.successListener;
                        // The success listener is optional; when it is null, a successful reply is
                        // dropped without notice.
                        if (success != null) {
                            success.onSuccess(objResponse);
                        }
                    }
                    else{
                        callback.onError(response.message);
                    }

                }
            }
        } catch (Exception e) {
            // Network failures, the multipart type check and JSON errors all land here and are
            // reported by their localized message, which may be null.
            callback.onError(e.getLocalizedMessage());
        }
    }
}
