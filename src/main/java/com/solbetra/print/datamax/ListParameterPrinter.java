/*
 * Mutable holder for one printer parameter: a name that defaults to an empty string and a bold
 * flag that defaults to false.
 */
package com.solbetra.print.datamax;

public class ListParameterPrinter {
    private String nama = "";
    private boolean bold= false;

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public boolean getBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }
}
