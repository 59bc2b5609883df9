package unnamed

/**
 * The scanned document's OCR rows, as DocumentDetailsPresenter is handed them; that presenter
 * builds the label-to-value rows itself, so this holds no state.
 */
class DocumentOcrMapper
