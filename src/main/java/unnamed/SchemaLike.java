package unnamed;

public interface SchemaLike<T extends sv2> {

}
