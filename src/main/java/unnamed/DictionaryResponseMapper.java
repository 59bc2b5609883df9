/*
 * Turns a DictionaryResponse into a model and saves it through a DictionarySource's storage,
 * acting as a ResponseFunction. The constructor fixes both the variant and the target, so one
 * instance always does the same work each time invoke is called.
 */
package unnamed;

import com.jalmevex.networkingmodel.dictionaries.DictionaryResponse;

public final class DictionaryResponseMapper<T, R> implements ResponseFunction {
    public final int variant;
    public final Object target;

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Object obj2 = this.target;
        // All five variants do the same thing. The target must be a DictionarySource and the
        // argument a DictionaryResponse, or the casts throw ClassCastException.
        switch (i) {
            case 0:
                DictionaryResponse dictionaryResponse = (DictionaryResponse) obj;
                return ((DictionarySource) obj2).storage.store(DictionaryMapping.toModel(dictionaryResponse));
            case 1:
                DictionaryResponse dictionaryResponse2 = (DictionaryResponse) obj;
                return ((DictionarySource) obj2).storage.store(DictionaryMapping.toModel(dictionaryResponse2));
            case 2:
                DictionaryResponse dictionaryResponse3 = (DictionaryResponse) obj;
                return ((DictionarySource) obj2).storage.store(DictionaryMapping.toModel(dictionaryResponse3));
            case 3:
                DictionaryResponse dictionaryResponse4 = (DictionaryResponse) obj;
                return ((DictionarySource) obj2).storage.store(DictionaryMapping.toModel(dictionaryResponse4));
            case 4:
                DictionaryResponse dictionaryResponse5 = (DictionaryResponse) obj;
                return ((DictionarySource) obj2).storage.store(DictionaryMapping.toModel(dictionaryResponse5));
            // Any variant outside 0 to 4 is rejected with a NullPointerException.
            default:
                throw new NullPointerException();
        }
    }

    public DictionaryResponseMapper(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }
}
