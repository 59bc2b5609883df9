package unnamed;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.ByteString;

/**
 * A multipart request body of the scanning SDK, over OkHttp's: its parts in order, between the
 * given boundary, under a multipart type (DEFAULT_TYPE multipart/mixed, FORM_TYPE
 * multipart/form-data).
 */
public class MultipartRequestBody extends HttpBody {
    public static final BodyType DEFAULT_TYPE = BodyType.parse("multipart/mixed");
    public static final BodyType FORM_TYPE = BodyType.parse("multipart/form-data");

    public MultipartRequestBody(ByteString boundary, BodyType type, List<FormPart> parts) {
        super(build(boundary, type, parts));
    }

    private static RequestBody build(ByteString boundary, BodyType type, List<FormPart> parts) {
        MultipartBody.Builder builder = new MultipartBody.Builder(boundary.utf8()).setType(type.mediaType);
        for (FormPart part : parts) {
            builder.addPart(part.part);
        }
        return builder.build();
    }

    /**
     * One part of a form: a named field, here a file with its name.
     */
    public static class FormPart {
        public final MultipartBody.Part part;

        public FormPart(MultipartBody.Part part) {
            this.part = part;
        }

        public static FormPart createFormPart(String name, String filename, HttpBody body) {
            return new FormPart(MultipartBody.Part.createFormData(name, filename, body.body));
        }
    }
}
