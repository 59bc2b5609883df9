package unnamed;

public final class StubValueObject {

  // Instances are not meant to be compared or hashed.
  @Override
  public final boolean equals(Object obj) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
