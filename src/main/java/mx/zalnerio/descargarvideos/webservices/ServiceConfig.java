package mx.zalnerio.descargarvideos.webservices;

/** Download settings class; the messages read initTrigger so that it is initialised first. */
public class ServiceConfig {
    public static int initTrigger;
}
