/*
 * Adapts a target object and an integer kind into a Commons IO IOConsumer, whose accept may throw
 * IOException so the selected action can pass I/O failures to the caller. Each call casts the
 * target and the element to the types of the case chosen by the kind. Kinds 10 and above, or
 * negative kinds, reach the default.
 */
package org.apache.commons.compress.archivers;

import java.io.IOException;
import java.io.Writer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.input.ObservableInputStream;
import org.apache.commons.io.input.ProxyInputStream;
import org.apache.commons.io.input.UncheckedBufferedReader;
import org.apache.commons.io.input.UncheckedFilterReader;
import org.apache.commons.io.input.XmlStreamReader;
import org.apache.commons.io.output.FilterCollectionWriter;
import org.apache.commons.io.output.ProxyOutputStream;
import org.apache.commons.io.output.ProxyWriter;

/**
 * I/O consumer that runs one of several element actions, selected by {@code aux}, against {@code Ahx}.
 */
public final class YhXde_2 implements IOConsumer {
    public final int aux;
    public final Object Ahx;

    public YhXde_2(Object target, int kind) {
        aux = kind;
        Ahx = target;
    }

    @Override
    public final void accept(Object element) throws IOException {
        switch (aux) {
            case  0: Lister.Ahx((Lister) Ahx, (ArchiveEntry) element); break;
            case  1: ObservableInputStream.YhXde((IOException) Ahx, (ObservableInputStream.Observer) element); break;
            // Cases 2 and 9 and the default hand the element, an IOException, to the
            // handleIOException method of the target stream or writer, which decides how the
            // failure is reported.
            case  2: ((ProxyInputStream) Ahx).handleIOException((IOException) element); break;
            case  3: UncheckedBufferedReader.cOPde((UncheckedBufferedReader) Ahx, (Integer) element); break;
            case  4: UncheckedFilterReader.YJN((UncheckedFilterReader) Ahx, (Integer) element); break;
            case  5: XmlStreamReader.ahx((StringBuilder) Ahx, (String) element); break;
            // In cases 6 to 8 the target holds the text, as a String, CharSequence or char array,
            // and the element is the Writer.
            case  6: FilterCollectionWriter.ahx((String) Ahx, (Writer) element); break;
            case  7: FilterCollectionWriter.COZ((CharSequence) Ahx, (Writer) element); break;
            case  8: FilterCollectionWriter.YhXde((char[]) Ahx, (Writer) element); break;
            case  9: ((ProxyOutputStream) Ahx).handleIOException((IOException) element); break;
            default: ((ProxyWriter) Ahx).handleIOException((IOException) element);
        }
    }
}
