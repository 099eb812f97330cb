/*
 * Carries one serializable object in a single data flavor by serializing it once at construction
 * and deserializing those bytes on each request.
 */
package com.shared.ui.swing.dnd;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Transfers a serializable object in one flavor. The object is serialized when the transferable is
 * made, and every getTransferData gives a new copy of it, so pasting twice inserts two copies.
 */
public class ObjectTransferable implements Transferable {
    private final byte[] data;
    private final DataFlavor flavor;

    public ObjectTransferable(Serializable object, DataFlavor flavor) {
        this.flavor = flavor;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ObjectOutputStream objectOut = new ObjectOutputStream(out)) {
            objectOut.writeObject(object);
        } catch (IOException e) {
            // A failure to serialize anything in the object graph surfaces from the constructor as
            // an unchecked IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
        // Read only after the try block has closed the stream, so everything it buffered is
        // already in the byte array.
        data = out.toByteArray();
    }

    @Override
    public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[] {flavor};
    }

    @Override
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        // DataFlavor.equals compares MIME type and representation class, so a separately built
        // flavor with the same type also matches.
        return this.flavor.equals(flavor);
    }

    @Override
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
        if (!isDataFlavorSupported(flavor)) {
            throw new UnsupportedFlavorException(flavor);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (ClassNotFoundException e) {
            // A class that cannot be found while reading is reported as an IOException, the
            // checked failure this method may throw besides an unsupported flavor.
            throw new IOException(e);
        }
    }
}
