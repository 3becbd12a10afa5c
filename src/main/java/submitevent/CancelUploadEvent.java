package submitevent;

/**
 * The user cancelled a running upload.
 */
public class CancelUploadEvent {
}
