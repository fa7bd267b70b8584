// Stand-in for Firebase Analytics internals (the event that started the upload controller), which
// no registry here serves.
package event;

public final class UploadEvent {
}
