/*
 * Scans OCR text lines from an identity card and picks, by the current side, either a three-line
 * machine-readable zone search or a Kenyan identity number search. Both paths walk every word of
 * every line, stop at the first accepted match, fill the inherited model, and then report it with
 * the inherited bitmap and frame if a bitmap is present. The detection flags and line state are
 * inherited and are not reset here, so once a flag is set, later calls skip the search. Any
 * exception raised while processing comes back out as a negligible scanning exception.
 */
package unnamed;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;
import com.evnefen.identity.DocumentSide;
import com.evnefen.identity.enums.Country;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

public class IdentityCardProcessor extends TextDocumentScanner {
    public DocumentSide side = DocumentSide.Front;


    public final void processFrontSide(ImageFrame.TextLine[] lineBlock) {
        for (var lines :
                lineBlock) {
            for (var keyValue :
                    lines.getWords()) {

                var orcWord = (ImageFrame.OcrWord)keyValue;
                // Only words whose raw length, spaces included, equals lineLength get in. Spaces
                // are stripped afterwards, so in each branch below the stripped text must still
                // have that length.
                if (!mrzDetected && orcWord.getText().length() == lineLength){

                    String text = orcWord.getText().replace(" ", "");

                    if(!firstLineFound && text.length() == lineLength){
                        if(TextPatterns.matches("", text))
                            setFirstLine(text);

                    }
                    else if(!secondLineFound && firstLineFound && text.length() == lineLength && !mrzModel.firstLine.equals(text)){
                        // The second line must differ from the stored first line, so a repeated
                        // OCR word cannot fill both slots.
                        if(TextPatterns.matches("", text))
                            setSecondLine(text);
                    }
                    else if(!thirdLineFound && firstLineFound && secondLineFound && text.length() == lineLength && !mrzModel.firstLine.equals(text)&& !mrzModel.secondLine.equals(text)){
                        // The third line is checked by isValidLine rather than the pattern, and it
                        // must differ from both earlier lines.
                        if(isValidLine(text))
                            setThirdLine(text);
                    }


                    if(isComplete()) {
                        // substring(3, 11) takes the eight characters at indices 3 to 10 of the
                        // raw zone text as the date of birth. An empty expected date accepts any
                        // complete zone; otherwise a mismatch leaves mrzDetected false and the
                        // scan goes on.
                        var dob = mrzModel.rawText.substring(3, 11);
                        var isFitData = expectedDateOfBirth.isEmpty() || expectedDateOfBirth.equals(dob);
                        if (isFitData) {
                            model.fromTD1Model(mrzModel);
                            mrzDetected = true;
                        }
                    }
                }
                // The inner break leaves the word loop and the outer check leaves the line loop,
                // so the first accepted zone wins.
                if (mrzDetected) break;
            }
            if (mrzDetected) break;
        }



        // Without a bitmap the model stays filled and the flag stays set, but nothing is reported.
        if (!mrzDetected || bitmap == null) return;

        onDocumentScanned(model, bitmap, frame);
    }
    public final void processBackSide(ImageFrame.TextLine[] lineBlock) {
        for (var lines :
                lineBlock) {

            for (var words :
                    lines.getWords()) {

                var keyValue = (ImageFrame.OcrWord)words;
                //kenya
                if (!identityNumberDetected) {

                    // Each word is checked as a Kenyan identity number, and it is stored only when
                    // the validators accept it; the first such word ends both loops.
                    var kenya = new CountryValidator();

                    kenya.country = Country.Kenya;

                    if (kenya.isValid(keyValue.getText())) {
                        var kvp2 = keyValue.getText();
                        var country = new CountryValidator();

                        country.country = Country.Kenya;

                        if (country.isValid(kvp2)) {
                            model.setIdentityNumber(kvp2);
                            identityNumberDetected = true;
                        }

                    }
                }

                if (identityNumberDetected) break;
            }
            if (identityNumberDetected) break;
        }
        if (!identityNumberDetected || bitmap == null) return;
        onDocumentScanned(model, bitmap, frame);
    }

    public void process(ImageFrame.TextLine[] lineBlock) {
        try {
            // Ordinal 0 runs the back-side search, 1 the front-side search, and any other ordinal
            // does nothing.
            switch (side.ordinal()) {
                case 0:
                    processBackSide(lineBlock);
                    break;
                case 1:
                    processFrontSide(lineBlock);
                    break;
            }

        } catch (Exception err) {
            // This also catches exceptions from onDocumentScanned. Only the localized message of
            // the original exception is carried over.
            ScanningException ex = new ScanningException(err.getLocalizedMessage());
            ex.setExceptionSeverity(ExceptionSeverity.Negligible);
            // The throw statement ends this branch, because sneakyThrow never returns normally.
            throw sneakyThrow(ex);
        }
    }

    // Rethrows the given exception without declaring it in the signature.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the same exception object is thrown whatever T is
        // inferred as.
        throw (T) thrown;
    }
}
