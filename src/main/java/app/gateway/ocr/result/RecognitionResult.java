package app.gateway.ocr.result;

import java.io.Serializable;

/**
 * Common parent of every OCR result type (ID card front and back, business licence). The
 * callbacks are typed on it, and each subclass holds the fields Gson fills in from the JSON of
 * its detect type.
 */
public abstract class RecognitionResult implements Serializable {
}
