/*
 * Converts between JSON numbers and Java floats. JSON null maps to Java null in both directions.
 */
package unnamed;

import com.google.gson.stream.JsonToken;

public class FloatTypeAdapter extends ValueAdapter {
	public FloatTypeAdapter(JsonMapper mapper) {
	}

	@Override
	public Object read(JsonInput reader) {
		if (reader.peek() == JsonToken.NULL) {
			reader.nextNull();
			return null;
		}
		// The value is read as a double and narrowed to float, so any extra precision is lost.
		return (float)reader.nextDouble();
	}

	@Override
	public void write(JsonOutput writer, Object value) {
		Number number = (Number) value;
		if (number == null) {
			writer.nullValue();
			return;
		}
		float floatValue = number.floatValue();
		// The check runs on the float form, but the original Number object is the one written.
		JsonMapper.checkValidFloatingPoint(floatValue);
		writer.value(number);
	}
}
