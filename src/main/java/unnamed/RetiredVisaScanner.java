/*
 * Fills a South African retired-person visa model from recognized text lines and submits it once
 * every field is set. The constructor seeds a form-data object from the model's non-null values;
 * scan gives that object to the inherited recognizer, copies all nine fields back onto the model,
 * and checks completeness on the model. Any failure is rethrown as a negligible-severity scanning
 * exception.
 */
package unnamed;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;
import com.evnefen.identity.countries.SouthAfrica.RetiredPersonVisa.SouthAfricaRetiredPersonVisaModel;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.util.List;

public class RetiredVisaScanner extends ScanTask<SouthAfricaRetiredPersonVisaModel> {

  public RetiredVisaScanner(String name, SouthAfricaRetiredPersonVisaModel model) {
    super(name);
    this.model = model;

    VisaFormData visaFormData = new VisaFormData();

    // Null getters are skipped, so those fields keep whatever VisaFormData initializes them to.
    if (model.getNames() != null) {
            visaFormData.names = model.getNames();
          }
    if (model.getPassportNumber() != null) {
            visaFormData.passportNumber = model.getPassportNumber();
          }
    if (model.getReferenceNumber() != null) {
            visaFormData.referenceNumber = model.getReferenceNumber();
          }
    if (model.getNumberOfEntries() != null) {
            visaFormData.numberOfEntries = model.getNumberOfEntries();
          }
    if (model.getValidFrom() != null) {
            visaFormData.validFrom = model.getValidFrom();
          }
    if (model.getDateOfExpiry() != null) {
            visaFormData.dateOfExpiry = model.getDateOfExpiry();
          }
    if (model.getIssuedAt() != null) {
            visaFormData.issuedAt = model.getIssuedAt();
          }
    if (model.getControlNumber() != null) {
            visaFormData.controlNumber = model.getControlNumber();
          }
    if (model.getBarcodeData() != null) {
            visaFormData.barcodeData = model.getBarcodeData();
          }

    this.visaData = visaFormData;
  }

  public VisaFormData visaData;

  public SouthAfricaRetiredPersonVisaModel model;

  public void scan(
      ImageFrame.TextLine[] lines, List<ScanResult> results) {
    try {
      // The inherited formData now points at the constructor's object itself, not a copy.
      formData = visaData;
      recognize(lines, results);

      // copyToModel returns the field model, so this local is the same instance that isComplete
      // reads below.
      SouthAfricaRetiredPersonVisaModel model = copyToModel(formData);

      // Submission happens only when all nine fields are non-null; otherwise scan returns with the
      // model partly updated.
      if (isComplete()) {
        submit(model, super.errorDispatcher, hasOverdueInstallments, this.validator);
      }
    } catch (Exception ex) {
      ScanningException e = new ScanningException(ex.getLocalizedMessage());
      e.setExceptionSeverity(ExceptionSeverity.Negligible);
      // sneakyThrow never returns; the throw only satisfies the compiler's flow analysis.
      throw sneakyThrow(e);
    }

  }

  @Override
  public boolean isComplete() {
    // A single null among the nine fields gives false; for example, a missing control number fails
    // even with the other eight set.
    boolean isComplete = model.getNames() != null;
    isComplete = model.getPassportNumber() != null ? isComplete : false;
    isComplete = model.getNumberOfEntries() != null ? isComplete : false;
    isComplete = model.getIssuedAt() != null ? isComplete : false;
    isComplete = model.getReferenceNumber() != null ? isComplete : false;
    isComplete = model.getDateOfExpiry() != null ? isComplete : false;
    isComplete = model.getValidFrom() != null ? isComplete : false;
    isComplete = model.getControlNumber() != null ? isComplete : false;
    isComplete = model.getBarcodeData() != null ? isComplete : false;

    return isComplete;
  }

  /**
   * Copies every field unconditionally, so a null in the form data clears the model's value,
   * unlike the constructor.
   */
  public final SouthAfricaRetiredPersonVisaModel copyToModel(VisaFormData f) {
    model.setNames(f.names);
    model.setPassportNumber(f.passportNumber);
    model.setNumberOfEntries(f.numberOfEntries);
    model.setValidFrom(f.validFrom);
    model.setReferenceNumber(f.referenceNumber);
    model.setDateOfExpiry(f.dateOfExpiry);
    model.setIssuedAt(f.issuedAt);
    model.setControlNumber(f.controlNumber);
    model.setBarcodeData(f.barcodeData);

    return model;
  }

  // Rethrows any throwable without the caller having to declare it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is erased, so the cast does nothing at runtime and the throwable propagates unchanged.
    throw (T) thrown;
  }
  
}
