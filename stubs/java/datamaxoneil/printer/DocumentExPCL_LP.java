/*
 * Stand-in for datamaxoneil.printer.DocumentExPCL_LP of the Datamax-O'Neil printer SDK, which no registry
 * serves. Written from the app's callers only: a document built line by line, as plain text (UTF-8, one
 * line per writeText); the line parameters do not change the text.
 */
package datamaxoneil.printer;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class DocumentExPCL_LP {
    private final int defaultFontIndex;
    private final ByteArrayOutputStream data = new ByteArrayOutputStream();

    public DocumentExPCL_LP(int defaultFontIndex) {
        this.defaultFontIndex = defaultFontIndex;
    }

    public void writeText(String text, ParametersExPCL_LP parameters) {
        byte[] line = (text + "\n").getBytes(StandardCharsets.UTF_8);
        data.write(line, 0, line.length);
    }

    /** The document's bytes, to be written to a connection. */
    public byte[] getDocumentData() {
        return data.toByteArray();
    }
}
