package app.log;

import java.io.PrintStream;

/** Prints a message prefix followed by the exception. */
public final class ErrorLogger {
    public static void print(Throwable throwable, StringBuilder prefix, PrintStream out) {
        prefix.append(throwable);
        out.println(prefix);
    }
}
