package mx.zalnerio.descargarvideos.webservices;

/** Finds the media of a pasted link by its site and saves it. */
public class DownloadVideosMain {
}
