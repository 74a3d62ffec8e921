package mx.zalnerio.descargarvideos.models.snapchatmodels;

/** The __NEXT_DATA__ JSON of a Snapchat profile page; the app reads no field of it. */
public class SnapChatStoryModel {
}
