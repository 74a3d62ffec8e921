package helpers;

import java.io.PrintStream;

/** Prints a message with the exception that ended a step. */
public final class PrintHelper {
    private PrintHelper() {
    }

    public static void printError(Exception e, StringBuilder prefix, PrintStream out) {
        prefix.append(e);
        out.println(prefix.toString());
    }
}
