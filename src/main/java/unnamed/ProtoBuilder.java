package unnamed;

public final class ProtoBuilder extends ModelAdapterBase<SettingsMessage2, ProtoBuilder> implements ModelAdapterContract {

    public ProtoBuilder() {
        super(SettingsMessage2.getDefaultInstance());
    }

    public ProtoBuilder(BuilderMarker marker) {
        this();
    }
}
