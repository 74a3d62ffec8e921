/*
 * Adapts a single target object and an integer kind into a java.util.function.Consumer, so that
 * passing an element to accept runs one fixed two-argument action on the pair. The kind is stored
 * at construction and read on every call to pick a case. The target is cast to the type that case
 * expects, and the element to the type the case takes. Cases 0 to 23 are listed, and any other
 * kind reaches the default, which copies a map entry's key into a KeyedValue.
 */
package org.apache.commons.compress.archivers;

import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;
import java.util.function.Function;

import org.apache.commons.compress.archivers.dump.DumpArchiveEntry;
import org.apache.commons.compress.archivers.dump.DumpArchiveInputStream;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;
import org.apache.commons.compress.harmony.pack200.CPMethodOrField;
import org.apache.commons.compress.harmony.pack200.CPSignature;
import org.apache.commons.compress.harmony.pack200.CpBands;
import org.apache.commons.io.filefilter.AndFileFilter;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.OrFileFilter;
import org.apache.commons.io.monitor.FileAlterationMonitor;
import org.apache.commons.io.monitor.FileAlterationObserver;
import org.apache.commons.lang3.ArchUtils;
import org.apache.commons.lang3.CharSet;
import org.apache.commons.lang3.EnumUtils;
import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.arch.Processor;
import org.apache.commons.lang3.concurrent.BackgroundInitializer;
import org.apache.commons.lang3.concurrent.MultiBackgroundInitializer;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableConsumer;
import org.apache.commons.lang3.text.StrBuilder;
import org.apache.commons.text.TextStringBuilder;
import org.apache.commons.text.diff.CommandVisitor;
import org.apache.commons.text.diff.EditCommand;
import org.apache.commons.text.diff.EditScript;

import markup.MarkupNode;
import markup.MarkupText;

import model.KeyedValue;

/**
 * Consumer that runs one of several element actions, selected by {@code aux}, against {@code Ahx}.
 */
public final class YJN_2 implements Consumer {
    /**
     * Fixed at construction, so one instance performs the same action on every call.
     */
    public final int aux;
    /**
     * Its runtime type must match the cast in the chosen case, or accept throws
     * ClassCastException; the same holds for the element.
     */
    public final Object Ahx;

    /**
     * Takes the target before the kind. Nothing checks that the kind has a case or that the target
     * fits it, so a mismatch shows up only on the first accept.
     */
    public YJN_2(Object target, int kind) {
        aux = kind;
        Ahx = target;
    }

    @Override
    public final void accept(final Object element) {
        switch (aux) {
            case  0: Lister.aux((Lister) Ahx, (TarArchiveEntry) element); break;
            case  1: DumpArchiveInputStream.ahx((DumpArchiveInputStream) Ahx, (DumpArchiveEntry) element); break;
            case  2: ZipFile.ahx((ZipFile) Ahx, (ZipArchiveEntry) element); break;
            case  3: CpBands.YhZ((CpBands) Ahx, (CPSignature) element); break;
            case  4: CpBands.EJFgt((HashMap) Ahx, (CPMethodOrField) element); break;
            // Cases 5 and 6 attach the element to the target exception as a suppressed exception,
            // so several failures travel with the one exception that is thrown.
            case  5: ((Exception) Ahx).addSuppressed((IOException) element); break;
            case  6: ((IOException) Ahx).addSuppressed((IOException) element); break;
            case  7: ((AndFileFilter) Ahx).addFileFilter((IOFileFilter) element); break;
            case  8: ((OrFileFilter) Ahx).addFileFilter((IOFileFilter) element); break;
            case  9: ((FileAlterationMonitor) Ahx).addObserver((FileAlterationObserver) element); break;
            case 10: ArchUtils.aux((Processor) Ahx, (String) element); break;
            case 11: ((CharSet) Ahx).add((String) element); break;
            case 12: EnumUtils.aux((EnumSet) Ahx, (Enum) element); break;
            case 13: Functions.EJFgt((Functions.FailableConsumer) Ahx, element); break;
            case 14: MultiBackgroundInitializer.Ahx((ExecutorService) Ahx, (BackgroundInitializer) element); break;
            // Cases 15 and 16 print the element followed by a line separator. A null element cast
            // to String still prints, since println(String) accepts null.
            case 15: ((PrintStream) Ahx).println((String) element); break;
            case 16: ((PrintWriter) Ahx).println((String) element); break;
            case 17: ((Function) Ahx).apply(element); break;
            case 18: Failable.ahx((FailableConsumer) Ahx, element); break;
            case 19: ((StrBuilder) Ahx).append(element); break;
            case 20: ((org.apache.commons.text.StrBuilder) Ahx).append(element); break;
            case 21: ((TextStringBuilder) Ahx).append(element); break;
            case 22: EditScript.aux((CommandVisitor) Ahx, (EditCommand) element); break;
            // Case 23 flattens markup into the StringBuilder target. Each call appends at most one
            // piece, and a node that is neither text nor named br adds nothing, so applying it
            // over a sequence of nodes yields plain text with line breaks.
            case 23: MarkupNode node = (MarkupNode) element;
                    StringBuilder builder = (StringBuilder) Ahx;
                    // Text nodes contribute their text, line breaks a newline
                    if (node instanceof MarkupText) {
                        builder.append(((MarkupText) node).text());
                    } else if (node.hasName("br")) {
                        builder.append("\n");
                    }
                    break;
            // Reached for any kind outside 0 to 23, including negative values. The roles swap
            // here: the target is a Map.Entry supplying the key, and the element is the KeyedValue
            // being written.
            default: ((KeyedValue) element).key = (String) ((Map.Entry) Ahx).getKey();
        }
    }
}
