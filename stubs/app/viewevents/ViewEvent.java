// Stand-in for Google Mobile Ads internals (an event of an ad view), which no registry here serves.
package app.viewevents;

public final class ViewEvent {
}
