/*
 * Stand-in for datamaxoneil.printer.ParametersExPCL_LP of the Datamax-O'Neil printer SDK, which no
 * registry serves. Written from the app's callers only: how a line of text is to look. The stand-in's
 * documents are plain text, so these settings are kept but do not change what is printed.
 */
package datamaxoneil.printer;

public class ParametersExPCL_LP {
    private int fontIndex;
    private boolean isBold;
    private byte lineSpacing;

    public void setFontIndex(int fontIndex) {
        this.fontIndex = fontIndex;
    }

    public void setIsBold(boolean isBold) {
        this.isBold = isBold;
    }

    public void setLineSpacing(byte lineSpacing) {
        this.lineSpacing = lineSpacing;
    }
}
