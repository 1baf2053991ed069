/*
 * Stand-in for com.datecs.api.printer.PrinterInformation of the Datecs printer SDK, which no registry
 * serves. Written from the app's callers only, which keep it but read nothing from it.
 */
package com.datecs.api.printer;

public class PrinterInformation {

    PrinterInformation() {
    }
}
