/*
 * Stand-in for datamaxoneil.connection.ConnectionBase of the Datamax-O'Neil printer SDK, which no registry
 * serves. Written from the app's callers only: a link to a printer.
 */
package datamaxoneil.connection;

import java.io.IOException;

public abstract class ConnectionBase {

    public abstract boolean getIsOpen();

    public abstract boolean open() throws IOException;

    public abstract boolean getIsActive();

    public abstract void write(byte[] data) throws IOException;

    public abstract void close();
}
