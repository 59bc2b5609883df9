/*
 * Field extractor that turns an object into a list of values.
 */
package unnamed;

import java.util.List;

public interface ListExtractor extends FieldExtractor {
    List extractList(Object object);


}
