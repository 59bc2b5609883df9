package unnamed;

/**
 * The passport (TD3) zone parser under the names that its scanners use: td3Model is the parsed
 * record, the first line is the name line and the second the data line.
 */
public class MrzScanProcessor<T> extends MrzCardScanner<T> {

    public int lineLength = mrzLength;
    public IdCardRecord td3Model = cardData;
    public boolean firstLineFound, secondLineFound;

    /** The allowed issuing countries under the name that the passport scanners override; any when null. */
    public String[] getFilePaths() {
        return null;
    }

    @Override
    public String[] getAllowedCountryCodes() {
        return getFilePaths();
    }

    public boolean isFirstLine(String line) { return isValidNameLine(line); }

    public boolean isSecondLine(String line) { return isValidDataLine(line); }

    public void setFirstLine(String line) {
        parseNameLine(line);
        firstLineFound = nameParsed;
    }

    public void setSecondLine(String line) {
        parseDataLine(line);
        secondLineFound = mrzValid;
    }
}
