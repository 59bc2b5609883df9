/*
 * Lite message holding barcode detector options, with a shared default instance registered under
 * its class when the class loads. The static setters write a field and set its presence bit in
 * zze. dispatchMethod answers the message runtime's numbered requests with an initialized flag,
 * schema info, a new message, a new builder or the default.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;

public final class DetectorOptions extends BarcodeLiteMessage implements ModelAdapterContract {

    public static DetectorOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DetectorOptionsBuilder newBuilder() {
        return (DetectorOptionsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setTrackingOptions(DetectorOptions options, TrackingOptions value) {
        options.zzk = value;
        // Bit 32 in zze records that tracking options were set.
        options.zze |= 32;
    }

    public static void setDetectorMode(DetectorOptions options, zzdb value) {
        // getClass() throws NullPointerException on a null mode before any field changes, so a
        // failed call leaves bit 2 clear.
        value.getClass();
        options.zze |= 2;
        options.zzg = value;
    }

    private static final DetectorOptions DEFAULT_INSTANCE;

    /**
     * Only the defaults that differ from Java's zero values are set here. zzk and zzn stay null.
     */
    public DetectorOptions() {
        this.zzf = "";
        this.zzg = zzdb.a;
        this.zzh = 10;
        this.zzi = 0.5F;
        this.zzj = 0.05F;
        this.zzl = EmptyBarcodeProtoLists.EMPTY;
        this.zzm = 1;
        this.zzo = 320;
        this.zzp = 4;
        this.zzq = 2;
    }

    // Field names are resolved reflectively by the message schema.
    private ExtraOptions zzn;

    private TrackingOptions zzk;

    private String zzf;

    private zzdb zzg;

    private int zzh;

    private float zzi;

    private float zzj;

    private BarcodeProtoList zzl;

    private int zzm;

    private int zzo;

    private int zzp;

    private int zzq;

    private int zze;


    @Override
    public final Object dispatchMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Requests are 1-based: request 1 maps to case 0. Request 2 has no case and returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;

            case 2:
                Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", "", ""};
                return new BarcodeSchemaInfo(DEFAULT_INSTANCE, "", objects);

            case 3:
                return new DetectorOptions();

            case 4:
                return new DetectorOptionsBuilder(null);

            case 5:
                return DEFAULT_INSTANCE;

            default:
                return null;
        }
    }

    static {
        // The instance is created before registerDefault, so the registry receives a fully built
        // default.
        DEFAULT_INSTANCE = new DetectorOptions();
        BarcodeLiteMessage.registerDefault(DetectorOptions.class, DEFAULT_INSTANCE);
    }
}
